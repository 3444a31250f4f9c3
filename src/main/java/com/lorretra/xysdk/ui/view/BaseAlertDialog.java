/*
 * Template for SDK dialogs: a subclass gives a layout name and three init hooks, and the base
 * builds the content and runs the hooks in a fixed order on first show.
 */
package com.lorretra.xysdk.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.lorretra.xysdk.tools.ResourceUtils;

/**
 * SDK 弹框的基类。弹框第一次 show() 时（onCreate）加载 getLayout() 指定名称的布局，
 * 然后依次 initView(window)、initListener()、initData()，所以 show() 返回后各控件都已可用。
 * 主题按名称查找，一个参数的构造使用 XYSDKHintDialog。
 */
public abstract class BaseAlertDialog extends Dialog {

    public BaseAlertDialog(Context context) {
        this(context, "XYSDKHintDialog");
    }

    public BaseAlertDialog(Context context, String styleName) {
        // The theme is looked up by resource name through ResourceUtils rather than by a compiled
        // R id.
        super(context, ResourceUtils.getIdByName(context, "style", styleName));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ResourceUtils.getLayId(getContext(), getLayout()));
        // Views are found first so that initListener and initData can rely on them being non-null.
        initView(getWindow());
        initListener();
        initData();
    }

    /**
     * 布局资源的名称
     */
    protected abstract String getLayout();

    protected abstract void initView(Window window);

    protected abstract void initListener();

    protected abstract void initData();
}
