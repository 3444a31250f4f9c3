/*
 * Keeps the channel parameters from the assets properties file in one static field; params is null
 * until load runs, so load must come before any reader.
 */
package com.n7277p.sdk;

import android.content.Context;

import com.n7277p.minigame.tools.ParamsTools;
import com.n7277p.sdk.open.N7277Params;

/**
 * 渠道配置，读取 assets 中的配置文件
 */
public class ChannelConfig {
    public static final String CONFIG_FILE = "n7277p_config.properties";

    public static N7277Params params;

    public static void load(Context context) {
        params = new N7277Params(ParamsTools.getAssetPropConfig(context, CONFIG_FILE));
    }
}
