/*
 * Base class for dialog screens built on the support DialogFragment. onCreate passes non-null
 * arguments to getParameter. onCreateView removes the dialog's title and background, inflates
 * layoutId() into rootView, then calls initView and initData in that order and returns the view
 * initView gives back. onStart sizes the window from initWindowWidth and initWindowHeight.
 * Subclasses must find their controls in initView, because initData runs straight after it.
 */
package com.lorretra.xysdk.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 弹框页面的基类：读取参数，加载 layoutId() 的布局到 rootView，然后 initView()、initData()。
 * initWindowWidth()/initWindowHeight() 大于 0 时按它设置弹框窗口的大小。
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments getParameter is never called, so subclass fields need usable defaults.
        if (arguments == null) {
            return;
        }
        getParameter(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(initModule(), "onCreateView");
        // getDialog is null when the fragment is not shown as a dialog, and then the window setup
        // is skipped; requestWindowFeature has to run before the dialog's content is set.
        if (getDialog() != null) {
            // 布局自带标题和背景
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // rootView is assigned before initView runs, so subclasses can search it there.
        rootView = inflater.inflate(layoutId(), container, false);
        View view = initView();
        initData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // By onStart the dialog window exists; if there is no dialog, sizing is skipped.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        int width = initWindowWidth();
        int height = initWindowHeight();
        // If both values are 0 or less the layout's size is kept; if only one is positive, the
        // other becomes WRAP_CONTENT, so width 600 with height 0 gives 600 x WRAP_CONTENT.
        if (width > 0 || height > 0) {
            getDialog().getWindow().setLayout(width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT,
                    height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    protected abstract void getParameter(Bundle bundle);

    protected abstract void initData();

    /**
     * 弹框所属模块的名称，用作日志标签
     */
    protected abstract String initModule();

    /**
     * 从 rootView 中找到各控件，返回作为弹框内容的视图
     */
    protected abstract View initView();

    /**
     * 窗口高度（像素），0 表示按布局
     */
    protected abstract int initWindowHeight();

    /**
     * 窗口宽度（像素），0 表示按布局
     */
    protected abstract int initWindowWidth();

    protected abstract int layoutId();
}
