/*
 * Forwards login, logout, exit and role submission to mChannelSdk, returning its submit result.
 * The constructor does not set mChannelSdk, so subclasses must assign it before any of these
 * calls.
 */
package com.n7277p.sdk.adapter;

import android.app.Activity;

import com.n7277p.sdk.open.BaseChannelSdk;
import com.n7277p.sdk.open.N7277RoleInfo;

/**
 * 用户适配器基类，把用户接口转给渠道 SDK
 */
public abstract class BaseUserAdapter {
    protected BaseChannelSdk mChannelSdk;

    public BaseUserAdapter(Activity activity) {
    }

    public void login() {
        mChannelSdk.login();
    }

    public void logout() {
        mChannelSdk.logout();
    }

    public void exit() {
        mChannelSdk.exit();
    }

    public boolean submitExtraData(N7277RoleInfo roleInfo) {
        return mChannelSdk.submitExtraData(roleInfo);
    }
}
