/*
 * Read-only lookup over the channel config map; a null map becomes an empty one, so lookups return
 * null rather than throwing.
 */
package com.n7277p.sdk.open;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 渠道配置参数（assets 中的配置文件）
 */
public class N7277Params {
    private final Map<String, String> mParams;

    public N7277Params(Map<String, String> params) {
        mParams = params == null ? new HashMap<String, String>() : params;
    }

    public String getString(String key) {
        return mParams.get(key);
    }

    public String getCurrChannel() {
        return getString("channel");
    }

    public int getCheck() {
        String check = getString("check");
        // Empty or missing check reads as 0; "1" gives 1, and non-numeric text throws
        // NumberFormatException.
        return TextUtils.isEmpty(check) ? 0 : Integer.parseInt(check);
    }
}
