/*
 * Forwards pay to mChannelSdk; the constructor ignores its activity and leaves mChannelSdk null,
 * so a subclass must set it before pay runs.
 */
package com.n7277p.sdk.adapter;

import android.app.Activity;

import com.n7277p.sdk.open.BaseChannelSdk;
import com.n7277p.sdk.open.N7277OrderInfo;

/**
 * 支付适配器基类，把支付接口转给渠道 SDK
 */
public abstract class BasePayAdapter {
    protected BaseChannelSdk mChannelSdk;

    public BasePayAdapter(Activity activity) {
    }

    public void pay(N7277OrderInfo orderInfo) {
        mChannelSdk.pay(orderInfo);
    }
}
