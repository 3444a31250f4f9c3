/*
 * Pay adapter that hands the activity to its base class and binds itself to the shared GuoPanSdk
 * instance.
 */
package com.n7277p.channel;

import android.app.Activity;

import com.n7277p.sdk.adapter.BasePayAdapter;

/**
 * SDK 支付适配器
 *
 */
public class GuoPanPay extends BasePayAdapter {
    /**
     * 支付适配器构造函数，初始化渠道 SDK
     *
     * @param activity 上下文
     */
    public GuoPanPay(Activity activity) {
        super(activity);
        mChannelSdk = GuoPanSdk.getInstance();
    }

}
