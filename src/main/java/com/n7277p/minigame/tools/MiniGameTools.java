/*
 * Reads one key from the channel properties file in assets, returning null when ParamsTools yields
 * no map or the key is absent.
 */
package com.n7277p.minigame.tools;

import android.content.Context;

import com.n7277p.sdk.ChannelConfig;

import java.util.Map;

public class MiniGameTools {

    /**
     * 读取渠道配置文件中的逻辑渠道号
     */
    public static String getLogicChannel(Context context, String key) {
        Map<String, String> config = ParamsTools.getAssetPropConfig(context, ChannelConfig.CONFIG_FILE);
        return config == null ? null : config.get(key);
    }
}
