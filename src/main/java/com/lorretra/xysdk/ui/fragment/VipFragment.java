/*
 * VIP page. It shows the current level and growth progress, a grid of privileges for the level's
 * group, a collapsible privilege pager, and a rules table of all levels. loadData runs once per
 * canLoad grant and fires two requests: account info and the level list. Account info is skipped
 * in favour of cached ConfigConstants values when no update is needed. Each response hops to the
 * UI thread through XySdkConfig.currentActivity and is dropped if the fragment has lost its
 * context. updateData later refreshes only the account part.
 */
package com.lorretra.xysdk.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorretra.xysdk.bean.AccountResultBean;
import com.lorretra.xysdk.bean.LevelListResultBean;
import com.lorretra.xysdk.config.ApiCallbacks;
import com.lorretra.xysdk.config.ConfigConstants;
import com.lorretra.xysdk.config.PrivilegeCallbacks;
import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.ui.adapter.PrivilegePagerAdapter;
import com.lorretra.xysdk.ui.adapter.VipLevelAdapter;
import com.lorretra.xysdk.ui.adapter.VipPrivilegeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP 页面：当前等级与成长值，所在等级组的特权（点开看单项特权说明），特权详情翻页，各等级的规则表
 */
public class VipFragment extends BaseFragment2 {

    private TextView currentVipText;
    private TextView growthValueText;
    private ProgressBar expProgressBar;
    private TextView remainExpText;
    private RecyclerView featureList;
    private TextView showPrivilegeButton;
    private ViewPager privilegePager;
    private RecyclerView rulesList;
    private TextView noDataText;

    private VipPrivilegeAdapter privilegeAdapter;
    private PrivilegePagerAdapter pagerAdapter;

    @Override
    protected void getParameter(Bundle arguments) {

    }

    @Override
    protected void initView(View view) {
        currentVipText = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_current_vip"));
        growthValueText = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_growth_value"));
        expProgressBar = (ProgressBar) view.findViewById(ResourceUtils.getWidgetId(context, "pb_exp"));
        remainExpText = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_remaining_experience"));
        featureList = (RecyclerView) view.findViewById(ResourceUtils.getWidgetId(context, "rcv_feature"));
        showPrivilegeButton = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "btn_show_privilege"));
        privilegePager = (ViewPager) view.findViewById(ResourceUtils.getWidgetId(context, "vp_privilege"));
        rulesList = (RecyclerView) view.findViewById(ResourceUtils.getWidgetId(context, "rcv_vip_rules"));
        noDataText = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_no_data"));
    }

    @Override
    protected void initData() {
        // The privilege grid shows four items per row.
        featureList.setLayoutManager(new GridLayoutManager(context, 4));
        rulesList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        pagerAdapter = new PrivilegePagerAdapter();
        // The pager pages call back here to step one page back or forward from the current one.
        pagerAdapter.setOnItemsLister(new PrivilegeCallbacks.PrivilegePagerListener() {
            @Override
            public void onLast() {
                privilegePager.setCurrentItem(privilegePager.getCurrentItem() - 1);
            }

            @Override
            public void onNext() {
                privilegePager.setCurrentItem(privilegePager.getCurrentItem() + 1);
            }
        });
        privilegePager.setAdapter(pagerAdapter);

        showPrivilegeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the pager: if it is visible it becomes GONE and the button offers to
                // show details; if it is hidden or gone it becomes VISIBLE and the button offers
                // to collapse them.
                boolean show = privilegePager.getVisibility() != View.VISIBLE;
                privilegePager.setVisibility(show ? View.VISIBLE : View.GONE);
                showPrivilegeButton.setText(show ? "收起特权详情" : "查看特权详情");
            }
        });
    }

    @Override
    protected int layoutId() {
        return ResourceUtils.getLayId(context, "xy_fragment_sdk_vip");
    }

    @Override
    protected void loadData() {
        if (!initialized || !canLoad) {
            return;
        }
        // Clearing canLoad makes further loadData calls return early until the flag is set true
        // again.
        canLoad = false;
        requestAccount();
        requestLevelList();
    }

    private void requestAccount() {
        // When no refresh is needed, the cached ConfigConstants values are shown straight away
        // without a request.
        if (!ConfigConstants.needUpdateAccount()) {
            showAccount();
            return;
        }
        // showAccount reads its numbers from ConfigConstants rather than from the result object
        // passed here.
        ServerApi.getAccountInfo(new ApiCallbacks.ResultCallback<AccountResultBean>() {
            @Override
            public void onSuccess(AccountResultBean result) {
                XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null context means the fragment is no longer attached, so its views
                        // are left alone.
                        if (getContext() == null) {
                            return;
                        }
                        showAccount();
                    }
                });
            }
        });
    }

    private void requestLevelList() {
        ServerApi.getLevelListNew(new ApiCallbacks.ResultCallback<LevelListResultBean>() {
            @Override
            public void onFailure(int code, String msg) {
                XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getContext() == null) {
                            return;
                        }
                        showNoData("网络请求失败，请稍后重试");
                    }
                });
            }

            @Override
            public void onSuccess(final LevelListResultBean result) {
                XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getContext() == null) {
                            return;
                        }
                        showLevels(result);
                    }
                });
            }
        });
    }

    /**
     * 当前等级、成长值和升级还需的成长值
     */
    private void showAccount() {
        // vipLevel is stored as a string and parsed here, and the same parse is repeated in
        // showLevels.
        int level = Integer.parseInt(ConfigConstants.vipLevel);
        int currentExp = ConfigConstants.currentVipExp;
        int maxExp = ConfigConstants.maxVipExp;
        currentVipText.setText("VIP" + level);
        growthValueText.setText(currentExp + "/" + maxExp);
        // Progress is a percentage truncated to int; for example, 30 of 120 gives 25. A maxExp of
        // 0 or less shows a full bar instead of dividing by zero.
        expProgressBar.setProgress(maxExp > 0 ? (int) (100 * ((float) currentExp / maxExp)) : 100);
        // For example, with level 3 and 30/120, the text asks for 90 more growth to reach VIP4.
        // When currentExp is already at or above maxExp, the top-level text is shown.
        if (maxExp > currentExp) {
            remainExpText.setText("还需" + (maxExp - currentExp) + "成长值升级至VIP" + (level + 1));
        } else {
            remainExpText.setText("已达到最高等级");
        }
    }

    private void showLevels(LevelListResultBean result) {
        List<LevelListResultBean.LevelInfo> levels = result.getLevellist();
        if (levels == null || levels.isEmpty()) {
            showNoData("暂无VIP等级信息");
            return;
        }
        noDataText.setVisibility(View.GONE);

        // 规则表的第一行是表头，不对应任何等级
        List<LevelListResultBean.LevelInfo> rows = new ArrayList<>();
        rows.add(null);
        // After the null header row, row i holds levels.get(i - 1).
        rows.addAll(levels);
        rulesList.setAdapter(new VipLevelAdapter(rows));

        int level = Integer.parseInt(ConfigConstants.vipLevel);
        LevelListResultBean.LevelGroupInfo group = getLevelGroup(result.getLevelgroups(), level);
        // With no matching group (null or empty group list), the privilege grid keeps whatever
        // adapter it had, or none.
        if (group != null) {
            // The adapter is built once with the level at that moment; later calls only swap the
            // group through setCurrentInfo.
            if (privilegeAdapter == null) {
                privilegeAdapter = new VipPrivilegeAdapter(context, level);
            }
            privilegeAdapter.setCurrentInfo(group);
            featureList.setAdapter(privilegeAdapter);
        }

        pagerAdapter.addAll(ConfigConstants.getPrivilegesList(), true);
        // addAll fills the pager from ConfigConstants, and notifyDataSetChanged makes the
        // ViewPager rebuild its pages.
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * 等级所在的等级组；高于所有组时取最后一组
     */
    private LevelListResultBean.LevelGroupInfo getLevelGroup(List<LevelListResultBean.LevelGroupInfo> groups, int level) {
        if (groups == null || groups.isEmpty()) {
            return null;
        }
        for (LevelListResultBean.LevelGroupInfo group : groups) {
            // Ranges are inclusive at both ends, and the first matching group wins. With groups
            // 1–3 and 4–6, level 5 gets the second group; level 9, or level 0, matches none and
            // falls through to the last group.
            if (group.getLevelstart() <= level && level <= group.getLevelend()) {
                return group;
            }
        }
        return groups.get(groups.size() - 1);
    }

    private void showNoData(String tips) {
        // Only the message is shown; the rules list and grid keep any content they already had.
        noDataText.setVisibility(View.VISIBLE);
        noDataText.setText(tips);
    }

    @Override
    public void updateData() {
        // Only the account part is refreshed; the level list and privileges are not requested
        // again.
        if (initialized) {
            requestAccount();
        }
    }

    @Override
    protected String logTag() {
        return VipFragment.class.getName();
    }
}
