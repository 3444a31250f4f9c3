/*
 * Small persistent values in private SharedPreferences. Long values live in XYSDKProperty. Per-key
 * popup counts live in XYSDKPopupWindow as a key_date and key_count pair. A count only applies
 * while its stored date equals today's yyyyMMdd, so each key starts from zero on a new day.
 */
package com.lorretra.xysdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 应用内的小型持久化数据（SharedPreferences），以及弹窗每日显示次数
 */
public class ContextPropertyUtils {
    private static final String FILE = "XYSDKProperty";
    private static final String POPUP_FILE = "XYSDKPopupWindow";

    private static SharedPreferences prefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static void setLong(Context context, String key, long value) {
        prefs(context, FILE).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return prefs(context, FILE).getLong(key, defaultValue);
    }

    /**
     * 今天该弹窗显示的次数还没有达到 maxCount
     */
    public static boolean needShowPopupWindowToday(Context context, String key, int maxCount) {
        // For example, with maxCount 3, a count of 2 for today returns true and a count of 3
        // returns false.
        return getShowPopupWindowCountToday(context, key) < maxCount;
    }

    static int getShowPopupWindowCountToday(Context context, String key) {
        SharedPreferences sp = prefs(context, POPUP_FILE);
        // A missing date, or one from another day, counts as 0, so an old key_count is ignored
        // rather than cleared.
        if (!today().equals(sp.getString(key + "_date", ""))) {
            return 0;
        }
        return sp.getInt(key + "_count", 0);
    }

    /**
     * 该弹窗今天的显示次数加一
     */
    static void addShowPopupWindowCountToday(Context context, String key) {
        // The count is built on the date-checked value, so the first show of a new day stores 1
        // along with the new date.
        int count = getShowPopupWindowCountToday(context, key) + 1;
        prefs(context, POPUP_FILE).edit()
                .putString(key + "_date", today())
                .putInt(key + "_count", count)
                .apply();
    }

    private static String today() {
        // The date comes from the device's default time zone; Locale.US keeps the digits in ASCII.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
