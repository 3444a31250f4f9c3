package com.veltevio.sdk.access;

/**
 * 0 = init success, 1 = init failed.
 */
public class GPSDKInitResult {
    public int mInitErrCode;
}
