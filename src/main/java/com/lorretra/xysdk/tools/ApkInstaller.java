package com.lorretra.xysdk.tools;

import android.app.Activity;

/**
 * 安装下载好的 APK
 */
public class ApkInstaller {

    public static void install(Activity activity, String apkPath) {
        FunctionHelper.install(activity, apkPath);
    }
}
