/*
 * Reports integration problems only as error-level log lines tagged LaunchReporter.
 */
package com.n7277p.sdk;

import com.n7277p.sdk.open.N7277Log;

/**
 * 接入问题上报（错误日志）
 */
public class LaunchReporter {

    public static void report(String msg) {
        N7277Log.eLog("LaunchReporter", msg);
    }
}
