/*
 * Loads saved settings from the CRASHEYE_SETTINGS preferences into a PrefsSnapshot, filling any
 * absent key from SdkCore.Defaults.
 */
package com.veltevio.sdkf.core;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {

    /** The settings stored in CRASHEYE_SETTINGS, or null when none are stored. */
    public static PrefsSnapshot load(Context context) {
        SharedPreferences sp = context.getSharedPreferences("CRASHEYE_SETTINGS", Context.MODE_PRIVATE);
        // maxRetries marks that settings were ever saved; without it the caller gets null, even if
        // other keys are present.
        if (!sp.contains("maxRetries")) {
            return null;
        }
        PrefsSnapshot s = new PrefsSnapshot();
        // Each getter throws ClassCastException if its key was stored with a different type.
        s.verboseLevel = sp.getInt("verboseLevel", SdkCore.Defaults.verboseLevel);
        s.warningLevel = sp.getInt("warningLevel", SdkCore.Defaults.warningLevel);
        s.maxRetries = sp.getInt("maxRetries", SdkCore.Defaults.maxRetries);
        s.retryInterval = sp.getInt("retryInterval", SdkCore.Defaults.retryInterval);
        s.batchSize = sp.getInt("batchSize", SdkCore.Defaults.batchSize);
        s.maxBreadcrumbs = sp.getInt("maxBreadcrumbs", SdkCore.Defaults.maxBreadcrumbs);
        s.enabledFlag = sp.getBoolean("enabledFlag", SdkCore.Defaults.enabledFlag);
        s.defaultMode = sp.getString("defaultMode", SdkCore.Defaults.defaultMode);
        // defaultPayload falls back to an empty JSON object, not to a value from SdkCore.Defaults.
        s.defaultPayload = sp.getString("defaultPayload", "{}");
        return s;
    }
}
