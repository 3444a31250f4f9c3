/*
 * Expanded floating menu whose layout depends on the side the ball last stuck to. Each entry first
 * removes this window through FloatWindowManager and then opens its target; the close button swaps
 * back to the small ball. A non-empty url shows a dot on the account entry and is passed on as the
 * user view's link. The inflated size is published in the static WIDTH and HEIGHT.
 */
package com.lorretra.xysdk.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lorretra.xysdk.XYSDK;
import com.lorretra.xysdk.tools.ResourceUtils;

/**
 * 悬浮大窗口：在小球的位置、小球所在一侧展开的菜单：个人中心、优惠券、充值、游戏中心；点小球图标收起。
 * url 为小球气泡消息所在的个人中心页面（XYSDK.showUserView 的 link），有则个人中心入口显示红点并直接打开它。
 */
public class FloatBigWindowView extends LinearLayout {
    /**
     * Rewritten by every constructor call from the layout params of the inflated side layout, so
     * they hold whatever that XML sets, which may be a pixel size or a negative match or wrap
     * constant.
     */
    public static int WIDTH;
    public static int HEIGHT;

    private final Activity activity;

    public FloatBigWindowView(final Activity activity, final String url) {
        super(activity);
        this.activity = activity;
        // 1:靠左，3:靠右
        String layout = FloatWindowManager.getFloatWindowStatus() == 3
                ? "xysdk_float_window_big_right" : "xysdk_float_window_big_left";
        // Inflated into this LinearLayout itself, so findViewById on this view finds the children.
        LayoutInflater.from(activity).inflate(ResourceUtils.getIdByName(activity, "layout", layout), this);
        View view = findView("xysdk_big_window_layout");
        WIDTH = view.getLayoutParams().width;
        HEIGHT = view.getLayoutParams().height;

        // The dot shows only when url is non-empty, the same case in which the account entry opens
        // that link.
        findView("xysdk_account_point").setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        findView("xysdk_account").setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every entry removes the big window first and only then opens its target.
                FloatWindowManager.removeBigWindow(activity);
                if (TextUtils.isEmpty(url)) {
                    XYSDK.showUserView(activity);
                } else {
                    XYSDK.showUserView(activity, url);
                }
            }
        });
        findView("xysdk_coupons").setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatWindowManager.removeBigWindow(activity);
                // The coupons page is chosen by passing its page name as the link.
                XYSDK.showUserView(activity, "coupons Fragment");
            }
        });
        View recharge = findView("xysdk_floating_recharge");
        // The recharge entry is hidden when XYSDK reports recharge as off, but its listener is
        // still attached.
        recharge.setVisibility(XYSDK.checkReChargeOpen() ? View.VISIBLE : View.GONE);
        recharge.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatWindowManager.removeBigWindow(activity);
                XYSDK.showRecharge(activity);
            }
        });
        findView("xysdk_more").setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatWindowManager.removeBigWindow(activity);
                // "More" opens the centre view, not a user page.
                FloatWindowManager.createCenterView(activity);
            }
        });
        findView("xysdk_close_btn").setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                collapse();
            }
        });
    }

    // 收起大窗口，小球回到原处
    private void collapse() {
        FloatWindowManager.removeBigWindow(activity);
        FloatWindowManager.createSmallWindow(activity);
    }

    private View findView(String name) {
        return findViewById(ResourceUtils.getIdByName(activity, "id", name));
    }
}
