/*
 * Looks up resources by name in the application's own package and turns raw attribute strings into
 * colors and pixel sizes. Every typed getter delegates to getIdByName, which returns 0 and logs a
 * warning when no resource matches. getColorByValue and getDimenByValue accept either "@" followed
 * by a numeric id or a literal value; a literal falls back to a color-name lookup or to
 * parseDimension.
 */
package com.lorretra.xysdk.tools;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;

/**
 * 按名称查找资源：Resources.getIdentifier，包名为应用自己的包名；找不到时返回 0
 */
public class ResourceUtils {
    private static final String TAG = "ResourceUtils";

    public static int getIdByName(Context context, String type, String name) {
        // getIdentifier searches the resource table under the running package's name, so resources
        // that exist only under another package are not found.
        int id = context.getResources().getIdentifier(name, type, context.getPackageName());
        // 0 is never a valid resource id, so it marks a miss; it is still returned, and the caller
        // has to handle it.
        if (id == 0) {
            Log.w(TAG, "resource not found: " + type + "/" + name);
        }
        return id;
    }

    public static int getWidgetId(Context context, String name) {
        return getIdByName(context, "id", name);
    }

    /**
     * Same lookup as getLayoutId; both return the same id.
     */
    public static int getLayId(Context context, String name) {
        return getIdByName(context, "layout", name);
    }

    public static int getLayoutId(Context context, String name) {
        return getIdByName(context, "layout", name);
    }

    public static int getDrawableId(Context context, String name) {
        return getIdByName(context, "drawable", name);
    }

    public static int getDimenId(Context context, String name) {
        return getIdByName(context, "dimen", name);
    }

    /**
     * Same lookup as getColorId.
     */
    public static int getColorID(Context context, String name) {
        return getIdByName(context, "color", name);
    }

    public static int getColorId(Context context, String name) {
        return getIdByName(context, "color", name);
    }

    public static int getAnimId(Context context, String name) {
        return getIdByName(context, "anim", name);
    }

    public static int getStringID(Context context, String name) {
        return getIdByName(context, "string", name);
    }

    /**
     * 属性的原始取值转为颜色："@资源id"、"#RRGGBB"/"#AARRGGBB" 或颜色资源名
     */
    public static int getColorByValue(Context context, String value) {
        // For "@2131099700" the digits after "@" are parsed as a decimal resource id; a
        // non-numeric tail throws NumberFormatException.
        if (value.startsWith("@")) {
            return context.getResources().getColor(Integer.parseInt(value.substring(1)));
        }
        if (value.startsWith("#")) {
            // Color.parseColor accepts #RRGGBB and #AARRGGBB; a malformed string throws
            // IllegalArgumentException.
            return Color.parseColor(value);
        }
        // Anything else is treated as a color resource name; an unknown name gives id 0, and
        // getColor throws Resources.NotFoundException for it.
        return context.getResources().getColor(getColorId(context, value));
    }

    /**
     * 属性的原始取值转为像素："@资源id" 或 "12dp"/"12dip"/"12px"/"12sp"
     */
    public static float getDimenByValue(Context context, String value) {
        // getDimension returns the resource value already scaled to pixels, as a float.
        if (value.startsWith("@")) {
            return context.getResources().getDimension(Integer.parseInt(value.substring(1)));
        }
        return parseDimension(context, value);
    }

    public static float parseDimension(Context context, String value) {
        // Trimming lets padded input such as " 12dp " parse.
        String v = value.trim();
        int unit;
        String number;
        // Each suffix is cut off by its own length: "12dip" and "12dp" both leave "12".
        if (v.endsWith("dip")) {
            unit = TypedValue.COMPLEX_UNIT_DIP;
            number = v.substring(0, v.length() - 3);
        } else if (v.endsWith("dp")) {
            unit = TypedValue.COMPLEX_UNIT_DIP;
            number = v.substring(0, v.length() - 2);
        } else if (v.endsWith("sp")) {
            unit = TypedValue.COMPLEX_UNIT_SP;
            number = v.substring(0, v.length() - 2);
        } else if (v.endsWith("px")) {
            unit = TypedValue.COMPLEX_UNIT_PX;
            number = v.substring(0, v.length() - 2);
        } else {
            // With no recognised suffix the whole string is read as raw pixels, so "12" means the
            // same as "12px".
            unit = TypedValue.COMPLEX_UNIT_PX;
            number = v;
        }
        // applyDimension scales by the display metrics; with a density of 2.0, "12dp" gives 24.0,
        // while px stays unchanged. An unsupported unit such as "12pt" reaches Float.parseFloat
        // whole and throws NumberFormatException.
        return TypedValue.applyDimension(unit, Float.parseFloat(number),
                context.getResources().getDisplayMetrics());
    }
}
