/*
 * Shows a VIP level-up popup for one LevelUpBaseBean.Info, which is passed in as a Serializable
 * argument. newInstance stores the info, getParameter reads it back, and initData writes the level
 * into the title and the badge. initData also wires two buttons: the exit button hides the
 * fragment through fragmentChangeListener, and the privilege button first triggers that exit and
 * then opens a VIP page.
 */
package com.lorretra.xysdk.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorretra.xysdk.XYSDK;
import com.lorretra.xysdk.bean.LevelUpBaseBean;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.utils.AppNavigator;

/**
 * VIP 升级提示弹窗页面（登录后 PopupManage 收集，PopupManageActivity 显示）
 */
public class LevelUpFragment extends BaseFragment2 {

    private LevelUpBaseBean.Info levelUpInfo;

    private TextView titleView;
    private TextView levelView;
    private View exitButton;
    private View showPrivilegeButton;

    public static LevelUpFragment newInstance(LevelUpBaseBean.Info info) {
        Bundle args = new Bundle();
        args.putSerializable("level_up_info", info);
        LevelUpFragment fragment = new LevelUpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getParameter(Bundle arguments) {
        // initData reads levelUpInfo without a null check, so the fragment must be created through
        // newInstance, the shown code that sets this key.
        levelUpInfo = (LevelUpBaseBean.Info) arguments.getSerializable("level_up_info");
    }

    @Override
    protected void initView(View view) {
        titleView = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_title"));
        levelView = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_level"));
        exitButton = view.findViewById(ResourceUtils.getWidgetId(context, "iv_exit"));
        showPrivilegeButton = view.findViewById(ResourceUtils.getWidgetId(context, "btn_show_privilege"));
    }

    @Override
    protected void initData() {
        // For example, level 3 puts VIP3 at the end of the title and sets the badge text to VIP3.
        titleView.setText("恭喜你！升级为VIP" + levelUpInfo.getLevel());
        levelView.setText("VIP" + levelUpInfo.getLevel());

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragmentChangeListener != null) {
                    fragmentChangeListener.onFragmentHide(LevelUpFragment.this);
                }
            }
        });

        // 查看新等级的特权：关闭弹窗，打开用户中心的 VIP 页面
        showPrivilegeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the exit button's handler, so the popup is hidden before the next page
                // opens.
                exitButton.performClick();
                String packageName = getContext().getPackageName();
                // Which VIP page opens depends on the host app. When its package name equals the
                // fixed market package, the market's own vip page opens; any other host gets the
                // SDK user center opened at its VIP Fragment.
                if ("com.lorretra.market".equals(packageName)) {
                    AppNavigator.startMarketPageView(getActivity(), "vip");
                } else {
                    XYSDK.showUserView(getActivity(), "VIP Fragment");
                }
            }
        });
    }

    @Override
    protected int layoutId() {
        return ResourceUtils.getLayId(context, "xy_fragment_level_up");
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void updateData() {

    }

    @Override
    protected String logTag() {
        return LevelUpFragment.class.getName();
    }
}
