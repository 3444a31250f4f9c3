/*
 * Holds global switches for test mode and log output, plus the SDK version string.
 */
package com.veltevio.sdk.config;

public class CheckList {
    /**
     * 开启测试，日志打印
     */
    public static boolean isLogOpen = false;
    public static boolean isTest = false;

    public final static String GUOPAN_SDK_VERSION = "4.0.2";
}
