/*
 * User adapter that binds to the shared GuoPanSdk instance and calls its init with the activity,
 * so creating it starts channel setup.
 */
package com.n7277p.channel;

import android.app.Activity;

import com.n7277p.sdk.adapter.BaseUserAdapter;

/**
 * SDK 用户适配器
 *
 */
public class GuoPanUser extends BaseUserAdapter {

    /**
     * 用户适配器构造函数，初始化渠道 SDK
     *
     * @param activity 上下文
     */
    public GuoPanUser(Activity activity) {
        super(activity);
        mChannelSdk = GuoPanSdk.getInstance();
        mChannelSdk.init(activity); // 初始化渠道 SDK
    }

}
