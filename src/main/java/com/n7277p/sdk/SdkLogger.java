/*
 * Debug-logs its arguments: a single one via String.valueOf, several as Arrays.toString, e.g. "[a,
 * 1]".
 */
package com.n7277p.sdk;

import android.util.Log;

import java.util.Arrays;

public class SdkLogger {
    private static final String TAG = "SdkLogger";

    public static void log(Object... args) {
        Log.d(TAG, args.length == 1 ? String.valueOf(args[0]) : Arrays.toString(args));
    }
}
