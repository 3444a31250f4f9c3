package com.veltevio.sdkf.util;

/** Network state as the core sees it. */
public enum SdkState {
    NA, ONLINE, OFFLINE
}
