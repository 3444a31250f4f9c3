/*
 * Base for popups that wrap their content and use a transparent background. The constructor
 * inflates the subclass layout, but control setup waits for the first showAtLocation, when
 * subclass fields are assigned. dismiss() clears the activity reference, which subclasses check.
 */
package com.lorretra.xysdk.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 弹出窗口基类：子类给出布局并在其中初始化控件
 */
public abstract class BasePopup extends PopupWindow {
    protected Activity context;
    protected View contentView;
    private boolean viewInitialized = false;

    /**
     * @param autoHide 点击窗口外部时自动关闭
     */
    public BasePopup(Activity context, boolean autoHide) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        // getLayoutID() runs inside the base constructor, before any subclass field is set, so
        // overrides must return a constant.
        contentView = LayoutInflater.from(context).inflate(getLayoutID(), null);
        setContentView(contentView);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touch and focus both follow autoHide, so only auto-hiding popups close on
        // outside taps and take focus.
        setOutsideTouchable(autoHide);
        setFocusable(autoHide);
    }

    abstract int getLayoutID();

    /**
     * 在第一次显示前调用，此时子类构造方法已执行完毕
     */
    abstract void initView();

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The flag makes initView run once, even when the same popup is shown again.
        if (!viewInitialized) {
            viewInitialized = true;
            initView();
        }
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * 关闭后context置空，子类的异步回调据此不再更新界面
     */
    @Override
    public void dismiss() {
        super.dismiss();
        context = null;
    }
}
