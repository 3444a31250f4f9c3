package com.veltevio.sdk.access;

import android.app.Activity;

import com.veltevio.sdk.bridge.GPApiWrapper;

/**
 * Hands out the GP API on the main thread (the SDK's screens are opened from its callbacks).
 */
public class GPApiFactory {

    public static void getGPApiForMarshmellow(Activity activity, final Callback callback) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onCallBack(GPApiWrapper.getInstance());
            }
        });
    }
}
