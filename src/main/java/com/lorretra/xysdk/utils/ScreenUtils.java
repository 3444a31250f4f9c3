/*
 * Reads screen width, height and orientation from the context's current resources.
 */
package com.lorretra.xysdk.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与方向
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isLandscape(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Landscape if the configuration says so or the current metrics are wider than tall, so
        // either source alone is enough.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                || dm.widthPixels > dm.heightPixels;
    }
}
