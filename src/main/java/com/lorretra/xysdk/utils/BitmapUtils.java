/*
 * Blurs a bitmap by running the box average over it twice, once along rows and once along columns.
 */
package com.lorretra.xysdk.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 图片处理
 */
public class BitmapUtils {

    /**
     * 高斯模糊的近似：横向、纵向各做一次半径为 radius 的均值模糊
     */
    public static Bitmap blurBitmap(Bitmap bitmap, int radius, Context context) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Two buffers of w*h pixels: the first pass writes pixels into tmp, and the second writes
        // tmp back into pixels.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        boxBlur(pixels, tmp, w, h, radius, true);
        boxBlur(tmp, pixels, w, h, radius, false);
        // The result is always a new ARGB_8888 bitmap; the input bitmap is only read.
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges, and n counts only the pixels actually
                // summed. With r = 2 at i = 0, k runs over 0..2, so n = 3; r = 0 copies each pixel
                // unchanged.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    // The unsigned shift keeps alpha in 0–255 instead of sign-extending it.
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                int idx = horizontal ? line * w + i : i * w + line;
                // Each channel is averaged with integer division, which truncates; for example,
                // red values 10, 11 and 11 average to 10.
                out[idx] = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
