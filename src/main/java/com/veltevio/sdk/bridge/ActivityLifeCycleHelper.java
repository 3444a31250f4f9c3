package com.veltevio.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.veltevio.sdk.dynamic.delegate.DelegateManager;
import com.veltevio.sdk.util.ApplicationUtils;
import com.veltevio.sdkf.core.Reporter;

/**
 * Watches the app's activities: keeps the one on top for the bridge, and hands the game's main
 * activity's resume, pause and destroy to the bridge. The SDK's own screens are activities too,
 * and the bridge's onDestroy shuts the third-party SDK down, so only the main activity is handed on.
 * A session of the session store (sdkf) runs while the main activity is resumed.
 */
public class ActivityLifeCycleHelper implements Application.ActivityLifecycleCallbacks {
    private static Activity sTopActivity;

    public static void startSupervision() {
        ApplicationUtils.getApplication().registerActivityLifecycleCallbacks(new ActivityLifeCycleHelper());
    }

    public static Activity getTopActivity() {
        return sTopActivity;
    }

    private static IBridgeApi bridgeFor(Activity activity) {
        return isGameActivity(activity) ? DelegateManager.getBridge() : null;
    }

    private static boolean isGameActivity(Activity activity) {
        return TextUtils.equals(activity.getClass().getCanonicalName(), IBridgeApi.MAIN_ACTIVITY_NAME);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        sTopActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        sTopActivity = activity;
        if (isGameActivity(activity)) {
            Reporter.startSession(activity);
        }
        IBridgeApi bridge = bridgeFor(activity);
        if (bridge != null) {
            bridge.onResume(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        IBridgeApi bridge = bridgeFor(activity);
        if (bridge != null) {
            bridge.onPause(activity);
        }
        if (isGameActivity(activity)) {
            Reporter.endSession();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        IBridgeApi bridge = bridgeFor(activity);
        if (bridge != null) {
            bridge.onDestroy(activity);
        }
        if (sTopActivity == activity) {
            sTopActivity = null;
        }
    }
}
