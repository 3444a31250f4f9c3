/*
 * Adds two things to the lazy-loading BaseFragment: a host listener that pages use to show and
 * hide other pages, and a stack depth. The listener stays null until setFragmentChangeListener is
 * called. Subclasses must implement updateData.
 */
package com.lorretra.xysdk.ui.fragment;

import com.lorretra.xysdk.config.ApiCallbacks.FragmentChangeListener;

/**
 * 用户中心等页面的基类：在 BaseFragment 的懒加载流程之上，加入页面切换的宿主和页面层级。
 * 宿主（SdkUserCenterActivity、弹窗页）通过 FragmentChangeListener 显示、隐藏页面，
 * 页面重新回到栈顶时宿主调用 updateData() 刷新。
 */
public abstract class BaseFragment2 extends BaseFragment {

    /**
     * 页面切换的宿主，由打开本页的一方设置
     */
    protected FragmentChangeListener fragmentChangeListener;

    /**
     * 本页在页面栈中的层级，打开下一页时传给它 getIndex() + 1
     */
    private int index;

    public void setFragmentChangeListener(FragmentChangeListener fragmentChangeListener) {
        this.fragmentChangeListener = fragmentChangeListener;
    }

    /**
     * Returns 0 when setIndex has never been called.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * 页面再次显示（上层页面关闭、或被重新打开）时刷新内容
     */
    public abstract void updateData();
}
