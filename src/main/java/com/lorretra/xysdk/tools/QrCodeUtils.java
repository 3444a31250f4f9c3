/*
 * Renders text as a square QR code bitmap with ZXing. The short overload fixes a one-module quiet
 * zone and calls the full overload, which encodes the content as UTF-8 with the given margin and
 * copies the resulting bit matrix into a black-and-white ARGB bitmap one pixel at a time. Empty
 * content, a size of zero or less, or an encoding failure all give null, so callers must check the
 * result.
 */
package com.lorretra.xysdk.tools;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码图片（ZXing）
 */
public class QrCodeUtils {

    public static Bitmap createQRCode(String content, int size) {
        return createQRCode(content, size, 1);
    }

    /**
     * @param margin 四周留白（模块数）；生成失败返回 null
     */
    public static Bitmap createQRCode(String content, int size, int margin) {
        // Null content, empty content or a size of zero or less returns null before any encoding
        // is tried.
        if (content == null || content.length() == 0 || size <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 is requested so that non-ASCII content is encoded as UTF-8 bytes rather than in
        // the writer's default charset.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, margin);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // Row-major buffer, so pixel (x, y) is at index y * width + x; in a 200-wide matrix,
            // (3, 2) is index 403.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Set modules become opaque black and every other pixel opaque white.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals the width because the buffer has no padding between rows.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            Log.w("QrCodeUtils", "createQRCode failed", e);
            return null;
        }
    }
}
