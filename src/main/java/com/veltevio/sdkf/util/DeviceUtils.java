/*
 * Collects device, network and build facts for the core: a log-level mapping, an emulator check,
 * identifiers, network state, carrier, time zone and screen size. The network helpers share
 * activeNetwork, which tolerates a missing ConnectivityManager. The device token hashes ANDROID_ID
 * together with the package name, so two apps on one device get different tokens.
 */
package com.veltevio.sdkf.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.veltevio.sdkf.core.LogLevel;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.TimeZone;

public class DeviceUtils {
    /** The core's version, digits only (it goes into tags). */
    private static final String SDK_VERSION = "100";

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    /** The android.util.Log priority of the level. */
    public static int levelValue(LogLevel level) {
        // Any level not listed, Error included, falls through to Log.ERROR; a null level throws
        // NullPointerException at the switch.
        switch (level) {
            case Verbose:
                return Log.VERBOSE;
            case Debug:
                return Log.DEBUG;
            case Info:
                return Log.INFO;
            case Warning:
                return Log.WARN;
            default:
                return Log.ERROR;
        }
    }

    public static boolean isEmulator() {
        // A guess based on build strings: true when the fingerprint starts with "generic", the
        // model contains "Emulator" or the product contains "sdk".
        return Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator") || Build.PRODUCT.contains("sdk");
    }

    /** Settings.Secure.ANDROID_ID, null when the device has none. */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** A token for this device and app: MD5 of the device id and the package name. */
    public static String getDeviceToken(Context context) {
        try {
            // If ANDROID_ID is null, the string "null" is joined with the package name, so the
            // token is still 32 hex digits.
            byte[] md5 = MessageDigest.getInstance("MD5").digest((getDeviceId(context) + context.getPackageName()).getBytes("UTF-8"));
            // Unsigned hex formatting: %032x keeps leading zero bytes, so the token is always 32
            // characters long.
            return String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            return null;
        }
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static SdkState getSdkState(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Connected means ONLINE; no active network, or one that is not connected, means OFFLINE;
        // NA is never returned here.
        return info != null && info.isConnected() ? SdkState.ONLINE : SdkState.OFFLINE;
    }

    public static String getNetworkOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // "NA" only when there is no telephony service; otherwise the network operator's name,
        // which may be empty.
        return tm == null ? "NA" : tm.getNetworkOperatorName();
    }

    public static String getTimezone(Context context) {
        // The JVM's default zone id, for example "Europe/Berlin"; the context is not used.
        return TimeZone.getDefault().getID();
    }

    public static String getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width by height in pixels for the current orientation, for example "1080x2340".
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    /** "connection": wifi, mobile or none; "state": the connection state or NA. */
    public static HashMap<String, String> getNetworkInfo(Context context) {
        NetworkInfo info = activeNetwork(context);
        HashMap<String, String> map = new HashMap<String, String>();
        // Unlike getSdkState, a network that exists but is not connected is still labelled wifi or
        // mobile here.
        map.put("connection", info == null ? "none" : info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile");
        // The name of the NetworkInfo.State value, for example CONNECTED or DISCONNECTED.
        map.put("state", info == null ? "NA" : info.getState().name());
        return map;
    }

    /** The SIM operator's name, or current when there is none. */
    public static String getCarrier(Context context, String current) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getSimOperatorName();
        // TextUtils.isEmpty covers both null and the empty string, so without a SIM name the
        // caller's current value comes back unchanged.
        return TextUtils.isEmpty(name) ? current : name;
    }
}
