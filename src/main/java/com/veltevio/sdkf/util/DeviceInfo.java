/*
 * Reads device and app facts from TelephonyManager, Build and PackageManager. Missing services,
 * packages or signatures give null instead of an exception.
 */
package com.veltevio.sdkf.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.math.BigInteger;
import java.security.MessageDigest;

/** Device and app facts collected once by SdkCore.init; null when not available. */
public class DeviceInfo {

    public static String getSimOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Null when the telephony service is missing; otherwise the SIM's MCC and MNC, which may
        // be empty without a SIM.
        return tm == null ? null : tm.getSimOperator();
    }

    public static String getBuildTag(Context context) {
        // The context is not used; the value comes from the build's static fields, and
        // getBuildType works the same way.
        return Build.TAGS;
    }

    public static String getBuildType(Context context) {
        return Build.TYPE;
    }

    /** The store that installed the app. */
    public static String getReleaseChannel(Context context) {
        // Null when no installer package is recorded, for example for an app installed through
        // adb.
        return context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }

    public static String getAppBuild(Context context) {
        try {
            // versionCode as text, for example "42".
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** SHA-1 of the app's first signing certificate, in hex. */
    public static String getAppSignature(Context context) {
        try {
            // GET_SIGNATURES fills info.signatures, and only the first certificate is hashed.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return null;
            }
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(info.signatures[0].toByteArray());
            // %040x pads the 20-byte SHA-1 to 40 hex digits, keeping any leading zeros.
            return String.format("%040x", new BigInteger(1, sha1));
        } catch (Exception e) {
            return null;
        }
    }
}
