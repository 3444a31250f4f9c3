/*
 * Keeps the process's Application in a static field and reads the version name, APK path and
 * target SDK from a Context's package data.
 */
package com.veltevio.sdk.util;

import android.app.Application;
import android.content.Context;

public class ApplicationUtils {
    /**
     * Null until setApplication runs; ManifestUtils reads it, so setApplication must be called
     * first.
     */
    private static Application sApplication;

    public static void setApplication(Application application) {
        sApplication = application;
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Any lookup failure gives an empty string, never null.
            return "";
        }
    }

    public static String getSourceApkPath(Context context) {
        // The path of the installed base APK, which can be opened as a zip file.
        return context.getApplicationInfo().sourceDir;
    }

    public static int getTargetSdkVersion(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }
}
