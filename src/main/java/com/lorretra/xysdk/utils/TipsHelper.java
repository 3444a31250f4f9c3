/*
 * Shows short tip dialogs over a Context, either centered or at the side, built on TipsDialog.
 * Every path first calls canShowDialogOnContext and returns without showing anything when the
 * context is null or is an Activity that is finishing or destroyed. The message is either a
 * literal string or a string resource name, which is turned into text by
 * TextFormatUtils.getString. The fixed-message helpers such as showBindError only choose a
 * resource name and pass it to showCenterTipsById.
 */
package com.lorretra.xysdk.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.lorretra.xysdk.ui.view.TipsDialog;
import com.lorretra.xysdk.config.ApiCallbacks;

/**
 * 提示相关的工具类
 */
public class TipsHelper {
    /**
     * Returns false for null, for a finishing Activity, or for a destroyed Activity. Any
     * non-Activity context, such as an application context, passes the check.
     */
    private static boolean canShowDialogOnContext(Context context) {
        if (context == null)
            return false;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return false;
            }
            // isDestroyed only exists from API 17, so the version test must run first or the call
            // would fail on older devices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                    && activity.isDestroyed()) {
                return false;
            }
        }
        return true;
    }

    //绑定失败
    public static void showBindError(Context context) {
        showCenterTipsById(context, "xy_tips_bind_error");
    }

    //居中显示提示
    public static void showCenterTips(Context context, String tipsMessage) {
        showCenterTips(context, tipsMessage, null);
    }

    public static void showCenterTips(Context context, String tipsMessage,
                                      ApiCallbacks.TipsFinishedListener listener) {
        if (!canShowDialogOnContext(context))
            return;

        // Each call builds a new dialog, and nothing is reused between calls.
        TipsDialog tipsDialog = new TipsDialog(context, "XYTipsDialog");
        // The centered tip uses a light 0.25 dim, closes itself after 2000 and is placed in the
        // center. The side variant differs only in setShowInCenter(false).
        tipsDialog.setDimAmount(0.25f)
                .setAutoCloseTime(2000)
                .setShowInCenter(true)
        ;
        // listener may be null, which is what the shorter overloads pass.
        tipsDialog.setListener(listener);
        tipsDialog.showDialog(tipsMessage);
    }

    //居中显示提示，参数为字符串资源名
    public static void showCenterTipsById(Context context, String stringResId) {
        showCenterTipsById(context, stringResId, null);
    }
    public static void showCenterTipsById(Context context, String stringResId,
                                          ApiCallbacks.TipsFinishedListener listener) {
        // Turns the resource name into its text before delegating, so the name must resolve
        // through ResourceUtils.
        showCenterTips(context, TextFormatUtils.getString(context, stringResId),
                listener);
    }

    //居中显示提示，无透明背景
    public static void showCenterTipsWithNoDim(Context context, String stringResId) {
        // The WithNoDim variants skip setDimAmount and take no listener; apart from that they
        // match showCenterTips.
        if (!canShowDialogOnContext(context))
            return;
        TipsDialog tipsDialog = new TipsDialog(context, "XYTipsDialog");
        tipsDialog.setAutoCloseTime(2000)
                .setShowInCenter(true)
        ;
        tipsDialog.showDialog(TextFormatUtils.getString(context, stringResId));
    }
    //网络连接错误
    public static void showNetworkConnectError(Context context) {
        showCenterTipsById(context, "xy_tips_network_connect_error");
    }

    //电话已经被绑定
    public static void showPhoneHasBeenBind(Context context) {
        showCenterTipsById(context, "xy_tips_phone_has_been_bind");
    }

    //电话不存在
    public static void showPhoneNotExist(Context context) {
        showCenterTipsById(context, "xy_tips_phone_no_exist");
    }

    //显示边上的提示
    public static void showSideTips(Context context, String tipsMessage) {
        showSideTips(context, tipsMessage, null);
    }

    public static void showSideTips(Context context, String tipsMessage,
                                    ApiCallbacks.TipsFinishedListener listener) {
        if (!canShowDialogOnContext(context))
            return;
        TipsDialog tipsDialog = new TipsDialog(context, "XYTipsDialog");
        tipsDialog.setDimAmount(0.25f)
                .setAutoCloseTime(2000)
                .setShowInCenter(false)
        ;
        tipsDialog.setListener(listener);
        tipsDialog.showDialog(tipsMessage);
    }
    //显示边上的提示
    public static void showSideTipsById(Context context, String stringResId) {
        showSideTipsById(context, stringResId, null);
    }
    public static void showSideTipsById(Context context, String stringResId,
                                        ApiCallbacks.TipsFinishedListener listener) {
        showSideTips(context, TextFormatUtils.getString(context, stringResId),
                listener);
    }
    //显示边上的提示，无透明背景
    public static void showSideTipsWithNoDim(Context context, String stringResId) {
        if (!canShowDialogOnContext(context))
            return;
        TipsDialog tipsDialog = new TipsDialog(context, "XYTipsDialog");
        tipsDialog.setAutoCloseTime(2000)
                .setShowInCenter(false)
        ;
        tipsDialog.showDialog(TextFormatUtils.getString(context, stringResId));
    }


    public static void showSmsError(Context context) {
        showCenterTipsById(context, "xy_tips_auth_sms_error");
    }

    //显示验证码发送结果
    public static void showSmsSuccessOrError(Context context,boolean success) {
        // The flag picks either the success or the error resource name.
        showCenterTipsById(context, success ? "xy_tips_send_sms_success" :
                "xy_tips_send_sms_error");
    }
    //未知错误
    public static void showUnknownError(Context context) {
        showCenterTipsById(context, "xy_tips_unknown_error");
    }
}
