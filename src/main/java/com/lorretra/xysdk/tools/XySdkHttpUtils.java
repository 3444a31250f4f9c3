/*
 * Asks XySdkConfig to switch to another server address and logs the address it returns.
 */
package com.lorretra.xysdk.tools;

import android.util.Log;

import com.lorretra.xysdk.config.XySdkConfig;

/**
 * 网络请求失败后切换 XY 服务器地址
 */
public class XySdkHttpUtils {

    public static void exchangeServerAddr() {
        String server = XySdkConfig.exchangeServerAddr();
        Log.i("XySdkHttpUtils", "server address: " + server);
    }
}
