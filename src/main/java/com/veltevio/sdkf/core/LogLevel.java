/*
 * Log severities from lowest to highest; DeviceUtils.levelValue maps each to an android.util.Log
 * priority.
 */
package com.veltevio.sdkf.core;

public enum LogLevel {
    Verbose, Debug, Info, Warning, Error
}
