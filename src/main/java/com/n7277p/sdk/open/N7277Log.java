package com.n7277p.sdk.open;

import android.util.Log;

/**
 * N7277 日志
 */
public class N7277Log {
    private static final String TAG = "N7277SDK";

    public static void dLog(String msg) {
        dLog(TAG, msg);
    }

    public static void dLog(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void wLog(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void eLog(String msg) {
        eLog(TAG, msg);
    }

    public static void eLog(String tag, String msg) {
        // msg may be an exception message, which can be null
        Log.e(tag, String.valueOf(msg));
    }
}
