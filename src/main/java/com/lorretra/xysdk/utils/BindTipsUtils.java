/*
 * Static helpers over private-mode SharedPreferences. Generic get, set and remove calls work on
 * any named file and key. Fixed keys in the XYSDKTips file hold the bind-phone prompt switch and
 * the QR code display count. Daily popup counting is handed to ContextPropertyUtils.
 */
package com.lorretra.xysdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK 的本地存储（SharedPreferences）：账号信息、提示开关、二维码显示次数
 */
public class BindTipsUtils {
    private static final String TIPS_FILE = "XYSDKTips";

    /**
     * The file name chooses the store; each call looks the preferences up again instead of caching
     * them.
     */
    private static SharedPreferences prefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String file, String key, String defaultValue) {
        return prefs(context, file).getString(key, defaultValue);
    }

    public static void setString(Context context, String file, String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a read straight
        // after sees the new value, but no success result is returned.
        prefs(context, file).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String file, String key, int defaultValue) {
        return prefs(context, file).getInt(key, defaultValue);
    }

    public static void setInt(Context context, String file, String key, int value) {
        prefs(context, file).edit().putInt(key, value).apply();
    }

    public static void remove(Context context, String file, String key) {
        prefs(context, file).edit().remove(key).apply();
    }

    /**
     * 登录后是否提示绑定手机
     */
    public static boolean getBindTips(Context context, boolean defaultValue) {
        // Returns defaultValue until setBindTips has stored a value.
        return prefs(context, TIPS_FILE).getBoolean("bind_tips", defaultValue);
    }

    public static void setBindTips(Context context, boolean show) {
        prefs(context, TIPS_FILE).edit().putBoolean("bind_tips", show).apply();
    }

    public static int showQrCodeCount(Context context) {
        // Returns 0 until a count has been stored.
        return prefs(context, TIPS_FILE).getInt("qr_code_count", 0);
    }

    public static void setShowQrCodeCount(Context context, int count) {
        prefs(context, TIPS_FILE).edit().putInt("qr_code_count", count).apply();
    }

    /**
     * 弹窗今天的显示次数加一（ContextPropertyUtils.needShowPopupWindowToday 读取）
     */
    public static void addShowPopupWindowCountToday(Context context, String key) {
        // The count is kept in ContextPropertyUtils's popup file, alongside the date it applies
        // to.
        ContextPropertyUtils.addShowPopupWindowCountToday(context, key);
    }
}
