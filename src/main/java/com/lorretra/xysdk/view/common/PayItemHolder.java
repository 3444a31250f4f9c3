/*
 * Holds the pay-method list as a static array. initPayitemList replaces it with four fixed entries
 * whose icons are resolved through the current activity's application context.
 */
package com.lorretra.xysdk.view.common;

import android.content.Context;

import com.lorretra.xysdk.bean.PayItem;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.ResourceUtils;

/**
 * 可用的支付方式：初始化时由服务器下发，取不到时使用默认列表
 */
public class PayItemHolder {
    /**
     * Starts empty rather than null, so reads before initialisation see no items.
     */
    public static PayItem[] payItems = new PayItem[0];

    /**
     * 默认支付方式：手机上支付宝、微信支付，模拟器上扫码支付
     */
    public static void initPayitemList() {
        // XySdkConfig.currentActivity must be set before this call.
        Context context = XySdkConfig.currentActivity.getApplicationContext();
        payItems = new PayItem[]{
                new PayItem(ResourceUtils.getDrawableId(context, "xysdk_alipay"), "支付宝", 1),
                new PayItem(ResourceUtils.getDrawableId(context, "xysdk_wechatpay"), "微信支付", 1),
                new PayItem(ResourceUtils.getDrawableId(context, "xysdk_pay_icon"), "支付宝扫码支付", 2),
                new PayItem(ResourceUtils.getDrawableId(context, "xysdk_wechat_qr"), "微信扫码支付", 2),
        };
    }
}
