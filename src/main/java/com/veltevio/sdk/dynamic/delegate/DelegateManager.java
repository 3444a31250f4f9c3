package com.veltevio.sdk.dynamic.delegate;

import com.veltevio.sdk.bridge.IBridgeApi;
import com.veltevio.sdk.util.LogTool;

/**
 * Loads the bridge implementation (the third-party SDK delegate) by its class name, so that the
 * GP layer does not name it.
 */
public class DelegateManager {
    private static final String TAG = "DelegateManager";
    private static final String BRIDGE_CLASS = "com.veltevio.sdk.xiaoyao.XiaoyaoApi";
    private static IBridgeApi sBridge;

    public static void init() {
        try {
            sBridge = (IBridgeApi) Class.forName(BRIDGE_CLASS).getMethod("getInstance").invoke(null);
        } catch (Exception e) {
            LogTool.e(TAG, "bridge " + BRIDGE_CLASS + " not loaded: " + e);
        }
    }

    /** The bridge, or null when init has not run or the class is not in the app. */
    public static IBridgeApi getBridge() {
        return sBridge;
    }
}
