/*
 * Shows a queue of popup fragments one at a time in the activity's content area, then finishes.
 * Each fragment reports back through FragmentChangeListener. Hiding the current fragment, or
 * pressing back, shows the next one. Close-all drops the queue and ends at once.
 */
package com.lorretra.xysdk.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.lorretra.xysdk.config.ApiCallbacks.FragmentChangeListener;
import com.lorretra.xysdk.tools.PopupManage;
import com.lorretra.xysdk.ui.fragment.BaseFragment2;

import java.util.ArrayList;
import java.util.List;

/**
 * 依次显示 PopupManage 收集的弹窗页面，全部关闭后结束
 */
public class PopupManageActivity extends FragmentActivity implements FragmentChangeListener {

    /**
     * Fragments still waiting; they are taken from the front, so they appear in list order.
     */
    private final List<BaseFragment2> pendingFragments = new ArrayList<>();

    private BaseFragment2 currentFragment;

    private void showNext() {
        if (pendingFragments.isEmpty()) {
            finish();
            return;
        }
        onFragmentShow(pendingFragments.remove(0));
    }

    @Override
    public void onFragmentShow(BaseFragment2 fragment) {
        fragment.setFragmentChangeListener(this);
        currentFragment = fragment;
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onFragmentHide(BaseFragment2 fragment) {
        getSupportFragmentManager().beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss();
        // Only hiding the shown fragment advances the queue; hiding any other fragment just
        // removes it, without skipping ahead.
        if (fragment == currentFragment) {
            currentFragment = null;
            showNext();
        }
    }

    @Override
    public void onFragmentCloseAll(BaseFragment2 fragment) {
        pendingFragments.clear();
        finish();
    }

    @Override
    public void onBackPressed() {
        if (currentFragment != null) {
            onFragmentHide(currentFragment);
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copied into the local list, so removing shown items leaves PopupManage's own list
        // untouched.
        pendingFragments.addAll(PopupManage.getInstance().getLstFragments());
        showNext();
    }
}
