package com.n7277p.sdk.open;

import android.app.Activity;

import com.n7277p.sdk.ChannelConfig;

/**
 * 渠道 SDK 基类
 */
public abstract class BaseChannelSdk {

    protected static BaseChannelSdk instance;

    protected Activity mActivity;

    /**
     * Sets mActivity, then registers the listeners, then starts channel init (the order
     * GuoPanSdk relies on).
     */
    public void init(Activity activity) {
        mActivity = activity;
        registerSDKListener();
        initSDK(activity, ChannelConfig.params);
    }

    public abstract void initSDK(Activity activity, N7277Params n7277Params);

    public abstract void registerSDKListener();

    public abstract void login();

    public abstract void logout();

    public abstract void exit();

    public abstract void pay(N7277OrderInfo orderInfo);

    public abstract boolean submitExtraData(N7277RoleInfo data);
}
