/*
 * Tracks which SDK API names have been called and keeps them in the SharedPreferences file
 * AllApiStatus, under key apiStatus, as comma-separated text. recordApi adds a new name to
 * calledApis with a timestamp in callTimes. Recording onResume starts loadApiStatus, which fills
 * savedApis from storage on a background thread, and recording onExitResult writes that name to
 * storage at once. flushApiStatus rewrites the stored text as calledApis followed by the savedApis
 * not called again. The static methods read ChannelConfig.params to decide which checks apply.
 */
package com.n7277p.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.n7277p.sdk.open.N7277Log;
import com.n7277p.sdk.open.N7277SDK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ApiStatusManager {
    private static ApiStatusManager instance;
    /**
     * Captured once when the singleton is built; every background write and read opens
     * SharedPreferences through it, so it must be non-null by then.
     */
    private Context mContext = N7277SDK.getInstance().getApplication();

    public List<String> calledApis = new CopyOnWriteArrayList<>();

    /**
     * Runs only for channels "0", "59" and "38". A report goes to LaunchReporter when the intent
     * lacks ACTION_MAIN or CATEGORY_LAUNCHER, or when ActivityManifestChecker.isDeclared returns
     * false.
     */
    public static void checkLaunchActivity(Activity activity) {
        List<String> checkedChannels = Arrays.asList("0", "59", "38");
        if (!checkedChannels.contains(ChannelConfig.params.getCurrChannel())) {
            SdkLogger.log("channel(" + ChannelConfig.params.getCurrChannel() + ") 不需要检查Activity");
            return;
        }

        boolean isLaunchActivity = true;
        Intent intent = activity.getIntent();
        String action = intent.getAction();
        Set<String> category = intent.getCategories();
        if (!Intent.ACTION_MAIN.equals(action))
            isLaunchActivity = false;
        // getCategories can be null for an intent without categories, and that counts as not being
        // the launcher.
        if (category == null || !category.contains(Intent.CATEGORY_LAUNCHER))
            isLaunchActivity = false;

        if (isLaunchActivity) {
            N7277Log.eLog("Launch activity Check", "<<<<<<<Is launch activity <<<<<<<");
        } else {
            N7277Log.eLog("Launch activity Check", "<<<<<<<not launch activity <<<<<<<");
        }
        boolean isDeclared = ActivityManifestChecker.isDeclared(activity);
        if (!isLaunchActivity || !isDeclared) {
            N7277Log.eLog("launch Activity检查", activity.getClass().getName() + "该Activity没按文档设置");
            LaunchReporter.report(activity.getClass().getName() + "该Activity没按文档设置");
        }
    }

    public Map<String, Long> callTimes = new HashMap<>();

    public List<String> savedApis = new CopyOnWriteArrayList<>();

    /**
     * A name already present in the stored text, matched as a substring, is not written again; the
     * read and the write run on a new thread.
     */
    private void saveApiStatus(final String apiName) {
        if (TextUtils.isEmpty(apiName)) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences sharedPreferences = mContext.getSharedPreferences("AllApiStatus", Activity.MODE_PRIVATE);
                String apisStatusStr = sharedPreferences.getString("apiStatus", null);
                if (!TextUtils.isEmpty(apisStatusStr)) {
                    if (apisStatusStr.contains(apiName)) return;
                }
                // 去重 存储
                String result = TextUtils.isEmpty(apisStatusStr) ? apiName : (apisStatusStr.endsWith(",") ? apisStatusStr + apiName : apisStatusStr + "," + apiName);
                SharedPreferences.Editor apiStatusEditor = sharedPreferences.edit();
                apiStatusEditor.putString("apiStatus", result);
                apiStatusEditor.commit();
            }
        }).start();
    }

    public static ApiStatusManager getInstance() {
        if (instance == null) {
            instance = new ApiStatusManager();
        }
        return instance;
    }

    /**
     * True for the "visual" channel or any non-zero check flag; getCurrChannel must not return
     * null here, since equals is called on it.
     */
    public static boolean shouldSkipCheck() {
        String channel = ChannelConfig.params.getCurrChannel();
        int check = ChannelConfig.params.getCheck();
        return channel.equals("visual") || (check != 0);
    }

    /**
     * Adds to savedApis rather than replacing it. It runs at most once per manager, because
     * recordApi reaches it only the first time onResume is recorded; calls recorded before the
     * thread finishes do not see the stored names.
     */
    private void loadApiStatus() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences sharedPreferences = mContext.getSharedPreferences("AllApiStatus", Activity.MODE_PRIVATE);
                String apiStatusStr = sharedPreferences.getString("apiStatus", null);
                if (apiStatusStr != null) {
                    savedApis.addAll(Arrays.asList(apiStatusStr.split(",")));
                }
            }
        }).start();
    }

    public final void recordApi(String api) {
        // Names already called, or already loaded from storage, are ignored, so callTimes keeps
        // the time of the first call only.
        if (calledApis.contains(api)) return;
        if (savedApis.contains(api)) return;
        calledApis.add(api);
        callTimes.put(api,System.currentTimeMillis());
        if (api.equals("onResume")) {
            loadApiStatus();
        }
        // onExitResult is persisted straight away, so it is stored even if flushApiStatus never
        // runs afterwards.
        if ("onExitResult".equals(api)) saveApiStatus(api);
    }

    /**
     * Rebuilds the stored value from memory. For example, calledApis [onResume, login] and
     * savedApis [login, pay] store "onResume,login,pay".
     */
    public final void flushApiStatus() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences sharedPreferences = mContext.getSharedPreferences("AllApiStatus", Activity.MODE_PRIVATE);

                for (String api : calledApis) {
                    // Dropping called names from savedApis keeps each name only once in the joined
                    // text.
                    if (savedApis.contains(api)) savedApis.remove(api);
                }

                List<String> apis = new ArrayList<>();
                apis.addAll(calledApis);
                apis.addAll(savedApis);
                StringBuilder joined = new StringBuilder();
                for (String api : apis) {
                    joined.append(api + ",");
                }
                String result = joined.toString();
                // Strips the trailing comma; when both lists are empty an empty string is stored.
                if (result.length() > 0) {
                    result = result.substring(0, result.length() - 1);
                }
                SharedPreferences.Editor apiStatusEditor = sharedPreferences.edit();
                apiStatusEditor.putString("apiStatus", result);
                apiStatusEditor.commit();
            }
        }).start();
    }
}
