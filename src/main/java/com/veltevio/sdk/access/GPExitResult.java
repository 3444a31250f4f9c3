package com.veltevio.sdk.access;

public class GPExitResult {
    /** The player leaves the game. */
    public static final int GPSDKExitResultCodeExitGame = 1;

    public int mResultCode;
}
