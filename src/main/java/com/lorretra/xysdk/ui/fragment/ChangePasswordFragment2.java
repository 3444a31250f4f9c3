/*
 * Runs the change-password form: it validates the three password fields locally, then sends the
 * old and new password through ServerApi.changePassword and reports the outcome. initView must run
 * before initData, because initData attaches click listeners to the fields that initView fills.
 * The finish button starts the request, and the cancel-account and forget-password buttons open
 * other fragments through the inherited fragmentChangeListener. Server callbacks are moved onto
 * the UI thread through XySdkConfig.currentActivity before any tip is shown.
 */
package com.lorretra.xysdk.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretra.xysdk.bean.BaseResult;
import com.lorretra.xysdk.config.ApiCallbacks;
import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.AccountStore;
import com.lorretra.xysdk.tools.FunctionHelper;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.tools.StatisticsHelper;
import com.lorretra.xysdk.utils.TipsHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChangePasswordFragment2 extends BaseFragment2 {

    private EditText oldPasswordInput;
    private EditText newPasswordInput;
    private EditText confirmPasswordInput;
    private TextView cancelAccountButton;
    private TextView forgetButton;
    private TextView finishButton;

    /**
     * The checks run in a fixed order and stop at the first failure: first any empty field, then a
     * new/confirm mismatch, then the format rule. So an empty confirm field shows the fill-all
     * tip, not the mismatch tip.
     */
    private void requestData() {
        String oldPassword = oldPasswordInput.getText().toString();
        String newPassword = newPasswordInput.getText().toString();
        String confirmPassword = confirmPasswordInput.getText().toString();
        if (TextUtils.isEmpty(oldPassword) ||
                TextUtils.isEmpty(newPassword) ||
                TextUtils.isEmpty(confirmPassword)) {
            TipsHelper.showCenterTipsById(getContext(), "xy_tips_pls_fill_all_info");
            return;
        }
        // The comparison is case-sensitive and exact, so "Abc123" and "abc123" count as a
        // mismatch.
        if (!newPassword.equals(confirmPassword)) {
            TipsHelper.showCenterTipsById(getContext(), "xy_tips_new_password_no_match");
            return;
        }
        // Only the new password is format-checked; the old one is sent as typed. Allowed are 6 to
        // 18 characters from letters, digits, underscore, slash and dot: "abc12" fails on length
        // and "abc-123" fails on the hyphen.
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9_/.]{6,18}$");
        Matcher matcher = pattern.matcher(newPassword);
        if (!matcher.matches()) {
            TipsHelper.showCenterTipsById(getContext(), "xy_tips_password_format_error");
            return;
        }
        // The click is recorded only after every local check has passed, so rejected input is
        // never counted.
        StatisticsHelper.clickStatistics(getContext(), "changepassword", "20", "");
        ServerApi.changePassword(oldPassword, newPassword, new ApiCallbacks.ResultCallback<BaseResult>() {
            @Override
            public void onFailure(int code, String message) {
                // The callback may arrive off the main thread, so the tip is posted to
                // XySdkConfig.currentActivity. Every failure code shows the same network-error
                // tip, and the message is ignored.
                XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TipsHelper.showNetworkConnectError(getContext());
                    }
                });
            }

            @Override
            public void onSuccess(final BaseResult result) {
                XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The result code picks the tip: 0 is success, -4 is a wrong old password,
                        // and any other code shows the generic unknown-error tip.
                        switch (result.getRc()) {
                            // On success the local account record for XySdkConfig.userName is
                            // updated with FunctionHelper.get32MD5Str of the new password, so
                            // later stored-credential use matches the server.
                            case 0:
                                //change password successful
                                AccountStore.setAccountOrder(XySdkConfig.userName, FunctionHelper.get32MD5Str(newPassword));
                                TipsHelper.showCenterTipsById(getContext(), "xy_tips_change_password_success", new ApiCallbacks.TipsFinishedListener() {
                                    @Override
                                    public void onTipsFinished() {
                                    }
                                });
                                break;
                            case -4:
                                //old password error
                                TipsHelper.showCenterTipsById(getContext(), "xy_tips_old_password_error");
                                break;
                            default:
                                TipsHelper.showUnknownError(getContext());
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * Only the three inputs and three text buttons are kept as fields, because initData and
     * requestData use them later; the other views are looked up into locals.
     */
    @Override
    protected void initView(View view) {
        // 原密码输入框 RelativeLayout
        RelativeLayout oldPasswordContainer = view.findViewById(ResourceUtils.getWidgetId(getContext(), "container_old"));
        // 原密码输入框
        oldPasswordInput = view.findViewById(ResourceUtils.getWidgetId(getContext(), "et_old"));
        // 新密码输入框 RelativeLayout
        RelativeLayout newPasswordContainer = view.findViewById(ResourceUtils.getWidgetId(getContext(), "container_new"));
        // 新密码输入框
        newPasswordInput = view.findViewById(ResourceUtils.getWidgetId(getContext(), "et_new"));
        // 再次输入新密码输入框 RelativeLayout
        RelativeLayout confirmPasswordContainer = view.findViewById(ResourceUtils.getWidgetId(getContext(), "container_twice"));
        // 再次输入新密码输入框
        confirmPasswordInput = view.findViewById(ResourceUtils.getWidgetId(getContext(), "et_twice"));
        // 关闭按钮
        ImageView closeButton = view.findViewById(ResourceUtils.getWidgetId(getContext(), "btn_close"));
        // 取消账号
        cancelAccountButton = view.findViewById(ResourceUtils.getWidgetId(getContext(), "btn_cancel_account"));
        // 忘记密码
        forgetButton = view.findViewById(ResourceUtils.getWidgetId(getContext(), "btn_forget"));
        // 完成按钮
        finishButton = view.findViewById(ResourceUtils.getWidgetId(getContext(), "btn_finish"));
    }

    @Override
    protected void initData() {
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
        /*
        * 取消账号
        * */
        cancelAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each new fragment gets this fragment's own listener, so it can in turn show or
                // hide fragments through the same host.
                CancelAccountFragment cancelAccountFragment = new CancelAccountFragment();
                cancelAccountFragment.setFragmentChangeListener(fragmentChangeListener);
                fragmentChangeListener.onFragmentShow(cancelAccountFragment);
            }
        });
        /*
        * 忘记密码
        * */
        forgetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForgetPasswordFragment forgetPasswordFragment = new ForgetPasswordFragment();
                forgetPasswordFragment.setFragmentChangeListener(fragmentChangeListener);
                fragmentChangeListener.onFragmentShow(forgetPasswordFragment);
            }
        });
    }

    @Override
    protected void getParameter(Bundle bundle) {

    }

    @Override
    protected int layoutId() {
        // The layout is found by name at runtime through ResourceUtils, not through a generated R
        // constant.
        return ResourceUtils.getLayId(context, "xy_fragment_sdk_change_password");
    }

    @Override
    public void updateData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected String logTag() {
        return ChangePasswordFragment2.class.getName();
    }

}
