/*
 * Forwards both toast forms to ToastUtils.XYToast; the text-only form passes zero for points, exp
 * and coupons.
 */
package com.lorretra.xysdk.view.common;

import android.content.Context;

/**
 * SDK 样式的提示：只有一行文字，或带获得的奖励（同 ToastUtils）
 */
public class ToastUtils2 {

    public static void XYToast(Context context, String text) {
        ToastUtils.XYToast(context, text, 0, 0, 0);
    }

    public static void XYToast(Context context, String title, int points, int exp, int coupons) {
        ToastUtils.XYToast(context, title, points, exp, coupons);
    }
}
