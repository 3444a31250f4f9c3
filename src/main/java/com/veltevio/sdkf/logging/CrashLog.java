/*
 * Writes error and warning messages to logcat under the fixed tag CrashLog.
 */
package com.veltevio.sdkf.logging;

import android.util.Log;

public class CrashLog {
    private static final String TAG = "CrashLog";

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }
}
