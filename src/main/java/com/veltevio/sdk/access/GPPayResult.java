package com.veltevio.sdk.access;

/**
 * 0 = paid, 1000 = pay failed.
 */
public class GPPayResult {
    public int mErrCode;
}
