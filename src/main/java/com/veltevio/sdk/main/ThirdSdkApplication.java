/*
 * Registers this Application with ApplicationUtils and starts ActivityLifeCycleHelper supervision
 * while the base context is attached. Only in the process whose name equals the package name, and
 * only once per process, it loads the native library, runs NativeUtil.javaInit and copies the CP
 * app id and key from manifest metadata into Config. In every process it then calls
 * Reflection.unseal and DelegateManager.init, in that order.
 */
package com.veltevio.sdk.main;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.veltevio.sdk.bridge.ActivityLifeCycleHelper;
import com.veltevio.sdk.config.Config;
import com.veltevio.sdk.dynamic.delegate.DelegateManager;
import com.veltevio.sdk.target30.Reflection;
import com.veltevio.sdk.util.ApplicationUtils;
import com.veltevio.sdk.util.LogTool;
import com.veltevio.sdk.util.ManifestUtils;
import com.veltevio.sdk.util.NativeUtil;
import com.n7277p.minigame.MiniGameApplication;

public class ThirdSdkApplication extends MiniGameApplication {
    private static boolean sHasBypass;
    /**
     * Static, so the one-time block is skipped if attachBaseContext runs again in the same
     * process; a new process starts with it false.
     */
    private static boolean isInit;


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        ApplicationUtils.setApplication(this);
        ActivityLifeCycleHelper.startSupervision();

        if (isUIProcess(base)) {
            if (!isInit) {
                Log.d("ThirdSdkApplication","ThirdSdkApplication attachBaseContext isUIProcess():"+ true);
                isInit = true;
                System.loadLibrary("apk-protect");
                NativeUtil.javaInit(base);
                Bundle bundle = ManifestUtils.getManifestMetaData();
                if (bundle == null) {
                    LogTool.e("IBridgeApi", "GP metaData is *NULL*!");
                } else {
                    // Bundle.getInt returns 0 for a missing key, so an absent gp_cp_appid becomes
                    // the string "0" rather than null.
                    Config.CP_APP_ID = String.valueOf(bundle.getInt("gp_cp_appid"));
                    Config.CP_APP_KEY = bundle.getString("gp_cp_appkey");
                }
            }
        }
        Reflection.unseal(getApplicationContext());
        DelegateManager.init();

    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    /**
     * Finds the name of the current process by matching this pid against the running process list.
     * If no entry matches, the name stays empty and the result is false.
     */
    public boolean isUIProcess(Context context) {
        String name = "";
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : manager.getRunningAppProcesses()) {
            if (runningAppProcessInfo.pid == pid) {
                name = runningAppProcessInfo.processName;
                break;
            }
        }
        Log.d("lkx_debug","ThirdSdkApplication isUIProcess runningAppProcessName:"+name+",packageName:"+context.getPackageName());
        return TextUtils.equals(name, context.getPackageName());
    }
}
