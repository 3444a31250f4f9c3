/*
 * Registers the Application with N7277SDK and loads ChannelConfig in attachBaseContext, which runs
 * before any activity, so channel parameters exist before SDK code reads them.
 */
package com.n7277p.minigame;

import android.app.Application;
import android.content.Context;

import com.n7277p.sdk.ChannelConfig;
import com.n7277p.sdk.open.N7277SDK;

/**
 * 小游戏 Application：把 Application 交给 N7277SDK，并读取渠道配置
 */
public class MiniGameApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        N7277SDK.getInstance().setApplication(this);
        ChannelConfig.load(base);
    }
}
