/*
 * Shows the download QR popup centred over the SDK's current activity. The work is posted to the
 * UI thread so callers on any thread can use it. Nothing happens when no activity is set or that
 * activity is finishing.
 */
package com.lorretra.xysdk.utils;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;

import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.view.DownloadQrPopup;

/**
 * 在模拟器上弹出游戏手机版的下载二维码
 */
public class QrCodeOpener {

    public static void openQRCode(final String packageName) {
        final Activity activity = XySdkConfig.currentActivity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The package name is only logged; the popup is built without it.
                Log.i("QrCodeOpener", "open QR code of " + packageName);
                DownloadQrPopup popup = new DownloadQrPopup(activity, true, true);
                popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        });
    }
}
