/*
 * Asks the package manager for this activity's ActivityInfo; success means the component is
 * declared, and NameNotFoundException means it is not.
 */
package com.n7277p.sdk;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * 检查 Activity 是否在 AndroidManifest.xml 中声明
 */
public class ActivityManifestChecker {

    public static boolean isDeclared(Activity activity) {
        try {
            activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
