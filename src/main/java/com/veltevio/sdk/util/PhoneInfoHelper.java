/*
 * Returns the OS release and API level and, through TelephonyManager, the device and subscriber
 * identifiers.
 */
package com.veltevio.sdk.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class PhoneInfoHelper {

    public static String getSysVerName() {
        // The user-visible version string, such as "9" on API 28.
        return Build.VERSION.RELEASE;
    }

    public static int getSysVerCode() {
        return Build.VERSION.SDK_INT;
    }

    /** "" when READ_PHONE_STATE is not granted (always so from Android 10). */
    public static String getImei(Context context) {
        try {
            // Only SecurityException is caught; a missing telephony service would make the cast
            // value null, and the call would then throw.
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException e) {
            return "";
        }
    }

    /** "" when READ_PHONE_STATE is not granted. */
    public static String getImsi(Context context) {
        try {
            // Same pattern as getImei, but for the SIM subscriber id; the value may be null when
            // no SIM is present.
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
        } catch (SecurityException e) {
            return "";
        }
    }
}
