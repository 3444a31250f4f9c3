/*
 * Holds process-wide static state for the SDK: app, device, network and session values, most
 * starting at "NA" until init fills them in. The first successful init call collects one-time data
 * (package info, build and SIM details, device id and token) and copies a stored settings snapshot
 * into Defaults. Every init call then refreshes values that can change, such as locale, network,
 * timezone and screen, and opens the user preferences. The user identifier is read and written
 * through those preferences. An identifier set before they are open is held in pendingUserId and
 * written during init. buildTag and parseTag write and read tags of the form matched by
 * VERSIONED_TAG_PATTERN.
 */
package com.veltevio.sdkf.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.veltevio.sdkf.logging.CrashLog;
import com.veltevio.sdkf.util.DeviceInfo;
import com.veltevio.sdkf.util.DeviceUtils;
import com.veltevio.sdkf.util.SdkState;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkCore {
    /**
     * Replaced by the package versionName during init only while it is still "NA" or empty, so a
     * value assigned before init is kept.
     */
    public static String appVersion = "NA";

    public static boolean debugEnabled = false;
    public static int maxEventCount = -1;
    public static Context appContext = null;

    public static String connectionType = "NA";
    static String networkState = "NA";
    static String versionCode = "NA";
    static String carrier = "NA";
    static String appChannel = "NA";
    static String osVersion = "NA", deviceModel = "NA", countryCode = "NA", networkOperator = "NA";
    static String manufacturer;
    static String timezone = "NA", screenSize = "NA", deviceUuid = "", processName = "";
    public static String deviceId;

    static String deviceToken;
    static SessionState sessionState = new SessionState();
    static Reporter reportState = new Reporter();
    static boolean sendingReports,
            trackingEnabled, uploading;
    public static String userAgent = "", packageName = "NA";
    public static String installerSource = "NA", deviceSource = "external", region = "cn";
    /**
     * Stays -1 until an init call gets past the device id check, then is set to 1.
     */
    public static int sessionTimeout = 1000, initStage = -1;
    public static long sessionStartTime = 0;

    static SdkState networkStatus = SdkState.NA;
    /**
     * Null until init reaches its refresh section. While null, getUserIdentifier returns "NA" and
     * setUserIdentifier buffers the value instead of storing it.
     */
    private static SharedPreferences userPrefs;

    // Extracts the type from a tag of the form {^1^type^version}
    protected static final TagType parseTag(String tag) {
        // find() allows any prefix, but the pattern ends with $, so the tag must close the string.
        // For example, "x{^1^abc^12}" yields group 1 "abc", while an uppercase type or a non-digit
        // version falls through to invalid.
        Matcher matcher = VERSIONED_TAG_PATTERN.matcher(tag);
        if (matcher.find()) {
            return TagType.fromName(matcher.group(1));
        }

        return TagType.invalid;
    }

    public static String getUserIdentifier() {
        String id = null;
        if (userPrefs != null) {
            id = userPrefs.getString("USER_IDENTIFIER", null);
        }
        // Returns "NA" both when preferences are not open yet and when no identifier has been
        // stored.
        return id == null ? "NA" : id;
    }

    public static final String buildTag(TagType type) {
        // parseTag only accepts the result when type.toString() is lowercase letters and the SDK
        // version is digits only, because VERSIONED_TAG_PATTERN requires that.
        return "{^" + "1" + "^" + type.toString() + "^" + DeviceUtils.getSdkVersion() + "}";
    }

    /**
     * Set only after a device id is obtained, so a failed first attempt repeats the whole one-time
     * collection on the next call.
     */
    private static boolean initialized = false;

    // Defaults, replaced by the stored settings snapshot during init
    public static class Defaults {
        static Integer
                verboseLevel = DeviceUtils.levelValue(LogLevel.Verbose)
                , warningLevel = DeviceUtils.levelValue(LogLevel.Verbose)
        ;
        public static Integer
                maxRetries = -1
                , retryInterval = -1
                , batchSize = -1
                , maxBreadcrumbs = 5
        ;
        static Boolean
                enabledFlag = true;
        /**
         * If the snapshot's payload string fails to parse, this keeps its previous object while
         * the other snapshot fields are already copied.
         */
        static JSONObject
                defaultPayload = new JSONObject();
        static String
                defaultMode = "none";
    }

    /**
     * Returns false only when DeviceUtils.getDeviceId returns null. In that case initialized stays
     * false and the refresh section below is skipped. Every other call returns true.
     */
    protected static boolean init(final Context context) {
        if (!initialized) {
            appContext = context.getApplicationContext();
            deviceUuid = Env.getDeviceUuid(context);
            processName = "NA";
            // A lookup failure is logged and skipped, so appVersion, versionCode and packageName
            // keep their current values, "NA" by default.
            try {
                final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                if (appVersion.equals("NA") || appVersion.isEmpty()) {
                    appVersion = packageInfo.versionName;
                }
                versionCode = String.valueOf(packageInfo.versionCode);
                packageName = packageInfo.packageName;
            } catch (Exception e) {
                CrashLog.error("Error collecting information about the package!");
                if (DebugFlags.enabled) {
                    e.printStackTrace();
                }
            }
            deviceModel = Build.MODEL;
            manufacturer = Build.MANUFACTURER;
            osVersion = Build.VERSION.RELEASE;

            // Null results are normalised to "NA". appBuild and appSignature below are stored as
            // returned, without that substitution.
            simOperator = DeviceInfo.getSimOperator(context);
            if (simOperator == null) {
                simOperator = "NA";
            }

            deviceBuildTag = DeviceInfo.getBuildTag(context);
            if (deviceBuildTag == null) {
                deviceBuildTag = "NA";
            }

            buildType = DeviceInfo.getBuildType(context);
            if (buildType == null) {
                buildType = "NA";
            }

            releaseChannel = DeviceInfo.getReleaseChannel(context);
            if (releaseChannel == null) {
                releaseChannel = "NA";
            }

            appBuild = DeviceInfo.getAppBuild(context);
            appSignature = DeviceInfo.getAppSignature(context);
            emulator = DeviceUtils.isEmulator();

            // Recreated here in case these shared objects were set to null after their field
            // initializers ran.
            if (sessionState == null) {
                sessionState = new SessionState();
            }

            if (reportState == null) {
                reportState = new Reporter();
            }

            if (eventQueue == null) {
                eventQueue = new EventQueue();
            }

            deviceId = DeviceUtils.getDeviceId(context);

            // Returning here skips initialized = true and the refresh section.
            if (deviceId == null) {
                return false;
            }

            deviceToken = DeviceUtils.getDeviceToken(context);

            // With no snapshot, Defaults keeps its field initializer values.
            PrefsSnapshot snapshot = Prefs.load(context);
            if (snapshot != null) {
                Defaults.verboseLevel = snapshot.verboseLevel;
                Defaults.warningLevel = snapshot.warningLevel;

                Defaults.maxRetries = snapshot.maxRetries;
                Defaults.retryInterval = snapshot.retryInterval;
                Defaults.batchSize = snapshot.batchSize;

                Defaults.enabledFlag = snapshot.enabledFlag;

                Defaults.maxBreadcrumbs = snapshot.maxBreadcrumbs;
                Defaults.defaultMode = snapshot.defaultMode;

                try {
                    Defaults.defaultPayload = new JSONObject(snapshot.defaultPayload);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

            initialized = true;
        }

        // Everything from here runs on every init call, even after initialization, so these values
        // track the current device state.
        networkStatus = DeviceUtils.getSdkState(context);

        countryCode = Locale.getDefault().getCountry();
        // An empty country from the default locale is stored as "NA".
        if (countryCode == null || countryCode.length() == 0) {
            countryCode = "NA";
        }

        networkOperator = DeviceUtils.getNetworkOperator(context);
        timezone = DeviceUtils.getTimezone(context);
        screenSize = DeviceUtils.getScreenSize(context);
        final HashMap<String, String> networkInfo = DeviceUtils.getNetworkInfo(context);
        // Both values come from fixed map keys. A missing key leaves the field null.
        connectionType = networkInfo.get("connection");
        networkState = networkInfo.get("state");
        // The current value is passed in, which is "NA" on the first call.
        carrier = DeviceUtils.getCarrier(context, carrier);
        // A private preferences file. Once assigned, identifier reads and writes go
        // straight to it.
        userPrefs = appContext.getSharedPreferences("CRASHEYE_USER_SETTINGS", Context.MODE_PRIVATE);

        // do not remove that will make us able to set user id before sdk is initialized
        if (pendingUserId != null) {
            // This must follow the userPrefs assignment. Otherwise setUserIdentifier would just
            // buffer the value again.
            setUserIdentifier(pendingUserId);
            pendingUserId = null;
        }

        initStage = 1;

        return true;
    }

    /**
     * Only the most recent identifier set before init is kept.
     */
    private static String pendingUserId = null;

    public static void setUserIdentifier(String userIdentifier) {
        if (userPrefs != null) {
            // commit() writes synchronously and returns only after the value is stored.
            userPrefs.edit().putString("USER_IDENTIFIER", userIdentifier).commit();
        } else {
            pendingUserId = userIdentifier;
        }
    }

    public static boolean isInitialized() {
        // Logs a warning on every call made while uninitialized.
        if (!initialized)
            CrashLog.warn("Crasheye SDK is not initialized!");

        return initialized;
    }

    /**
     * Volatile so a reassignment is visible across threads. init also recreates it if it is null.
     */
    public static volatile EventQueue eventQueue = new EventQueue();
    public static long lastEventTime = 0;
    public static boolean crashPending = false;
    public static ArrayList pendingEvents = new ArrayList(2);
    public static boolean sessionActive = false;
    /**
     * Matches the literal format number 1, then a lowercase type captured as group 1, then a
     * numeric version, at the end of the input.
     */
    public static final Pattern VERSIONED_TAG_PATTERN = Pattern.compile("\\{\\^1\\^([a-z]+?)\\^[0-9]+?\\}$");
    public static boolean paused = false;

    /**
     * Filled by the one-time part of init. The first four are reset to "NA" when DeviceInfo
     * returns null.
     */
    static String
            simOperator = "NA"
            , deviceBuildTag = "NA"
            , buildType = "NA"
            , releaseChannel = "NA"
            , appBuild = "NA"
            , appSignature = "NA";

    static boolean emulator;
}
