package com.veltevio.sdk.target30;

import android.content.Context;
import android.os.Build;

import com.veltevio.sdk.util.LogTool;

import java.lang.reflect.Method;

/**
 * Lifts the hidden-API restrictions of Android P and later for this process, by calling
 * VMRuntime.setHiddenApiExemptions through reflection on reflection.
 */
public class Reflection {
    private static final String TAG = "Reflection";

    /**
     * @return 0 when the restrictions are lifted (or there are none), -1 when that failed
     */
    public static int unseal(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return 0;
        }
        try {
            Method forName = Class.class.getDeclaredMethod("forName", String.class);
            Method getDeclaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
            Class<?> vmRuntimeClass = (Class<?>) forName.invoke(null, "dalvik.system.VMRuntime");
            Method getRuntime = (Method) getDeclaredMethod.invoke(vmRuntimeClass, "getRuntime", null);
            Method setHiddenApiExemptions = (Method) getDeclaredMethod.invoke(vmRuntimeClass, "setHiddenApiExemptions", new Class[]{String[].class});
            setHiddenApiExemptions.invoke(getRuntime.invoke(null), new Object[]{new String[]{"L"}});
            return 0;
        } catch (Throwable e) {
            LogTool.e(TAG, "unseal failed: " + e);
            return -1;
        }
    }
}
