/*
 * Shows a centred short toast built from the xy_view_toast layout, with a title and up to three
 * reward lines. setItem hides each line whose count is zero or less; otherwise it sets the line's
 * text and left icon.
 */
package com.lorretra.xysdk.view.common;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretra.xysdk.tools.ResourceUtils;

/**
 * SDK 样式的提示（布局 xy_view_toast）：标题，以及获得的积分、体验值、优惠券数量
 */
public class ToastUtils {
    /** 体验值、积分、优惠券的小图标（初始化时设置） */
    public static int expIconId;
    /**
     * These icon ids stay 0 until set, and a 0 id shows the line without an icon.
     */
    public static int pointsIconId;
    public static int couponIconId;

    public static void XYToast(Context context, String title, int points, int exp, int coupons) {
        View view = LayoutInflater.from(context).inflate(ResourceUtils.getLayId(context, "xy_view_toast"), null);
        ((TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_title"))).setText(title);
        setItem(context, view, "tv_point", pointsIconId, points > 0 ? "积分 +" + points : null);
        // For example, exp 20 shows "体验值 +20" with the experience icon, while exp 0 hides that
        // line.
        setItem(context, view, "tv_exp", expIconId, exp > 0 ? "体验值 +" + exp : null);
        setItem(context, view, "tv_count", couponIconId, coupons > 0 ? "优惠券 +" + coupons : null);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    private static void setItem(Context context, View root, String idName, int iconId, String text) {
        TextView item = (TextView) root.findViewById(ResourceUtils.getWidgetId(context, idName));
        // null marks a count of zero or less passed to XYToast.
        if (text == null) {
            item.setVisibility(View.GONE);
            return;
        }
        item.setVisibility(View.VISIBLE);
        item.setText(text);
        item.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
    }
}
