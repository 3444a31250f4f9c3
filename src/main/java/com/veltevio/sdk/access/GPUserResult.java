package com.veltevio.sdk.access;

/**
 * 0 = login success, any other value is a failure.
 */
public class GPUserResult {
    public int mErrCode;
}
