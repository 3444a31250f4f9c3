package com.veltevio.sdk.access;

/**
 * Events raised inside the SDK (the player logs out or switches account in the SDK's own UI).
 */
public interface IGPSDKInnerEventObserver {
    void onSdkLogout();

    void onSdkSwitchAccount();
}
