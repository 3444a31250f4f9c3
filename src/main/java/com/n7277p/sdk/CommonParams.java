/*
 * Builds request parameter maps: the shared app_id, channel and timestamp fields, and a wrapper
 * that carries a whole map as one encrypted JSON value.
 */
package com.n7277p.sdk;

import com.n7277p.minigame.tools.EncryptUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 每个请求都带的公共参数
 */
public class CommonParams {

    public static Map<String, String> getCommonParams() {
        // A new map on each call, so callers can add keys without affecting other requests.
        Map<String, String> params = new HashMap<String, String>();
        params.put("app_id", ChannelConfig.params.getString("AppID"));
        params.put("channel", ChannelConfig.params.getCurrChannel());
        // Unix time in whole seconds as text, e.g. 5999 ms gives "5".
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return params;
    }

    /** The whole parameter set as encrypted JSON, sent as "params". */
    public static Map<String, String> getEncryptedParams(Map<String, String> params) {
        Map<String, String> encrypted = new HashMap<String, String>();
        encrypted.put("params", EncryptUtils.encrypt(JsonUtils.toJsonString(params)));
        return encrypted;
    }
}
