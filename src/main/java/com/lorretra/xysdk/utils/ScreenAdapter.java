/*
 * Shrinks a view uniformly, about its centre, so it fits the screen, and never enlarges it. The
 * measuring runs in a posted runnable so the view has been laid out and has a real width and
 * height.
 */
package com.lorretra.xysdk.utils;

import android.view.View;

/**
 * 手机上把对话框内容按比例缩小到屏幕以内
 */
public class ScreenAdapter {

    public static void adjustViewScaleToFitScreen(final View view) {
        view.post(new Runnable() {
            @Override
            public void run() {
                int width = view.getWidth();
                int height = view.getHeight();
                // An unmeasured view is left unscaled, and this check is not retried later.
                if (width == 0 || height == 0) {
                    return;
                }
                int screenWidth = ScreenUtils.getScreenWidth(view.getContext());
                int screenHeight = ScreenUtils.getScreenHeight(view.getContext());
                // Example: a 1200x800 view on a 1080x1920 screen gives min(0.9, 2.4) = 0.9; the
                // cap of 1 keeps smaller views at their own size.
                float scale = Math.min(1f, Math.min(screenWidth * 1f / width, screenHeight * 1f / height));
                view.setPivotX(width / 2f);
                view.setPivotY(height / 2f);
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        });
    }
}
