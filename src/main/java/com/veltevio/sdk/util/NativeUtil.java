package com.veltevio.sdk.util;

import android.content.Context;

/**
 * Entry into the native library apk-protect (loaded by ThirdSdkApplication).
 */
public class NativeUtil {

    public static native void javaInit(Context context);
}
