package com.veltevio.sdk.access;

/**
 * 0 = the GP server took the player info.
 */
public class GPUploadPlayerInfoResult {
    public int mErrCode;
}
