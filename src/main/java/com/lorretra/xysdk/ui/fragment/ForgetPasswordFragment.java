/*
 * Resets a password by phone. requestAuth sends an SMS code with type "2" and starts a 60-second
 * countdown on the code button. requestData checks the phone, the code and both password fields
 * before calling resetPwd. The reply's rc decides the outcome. 0 shows success and then hides the
 * page through the host; if the phone matches the logged-in account, the saved password value is
 * also updated. -8 and -3 show the SMS and phone-not-found tips, and any other value shows an
 * unknown-error tip. initData pre-fills the logged-in phone and clears the other fields.
 */
package com.lorretra.xysdk.ui.fragment;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorretra.xysdk.bean.BaseResult;
import com.lorretra.xysdk.bean.SmsInfoBean;
import com.lorretra.xysdk.config.ApiCallbacks;
import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.AccountStore;
import com.lorretra.xysdk.tools.FunctionHelper;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.tools.VerificationCodeTimer;
import com.lorretra.xysdk.utils.TelInputFilters;
import com.lorretra.xysdk.utils.TipsHelper;

import java.util.regex.Pattern;

/**
 * 找回密码页面（修改密码页的“忘记密码”打开）：手机验证码（短信类型 2）+ 新密码重置密码
 */
public class ForgetPasswordFragment extends BaseFragment2 {

    private EditText phoneEdit;
    private EditText authEdit;
    private EditText newPasswordEdit;
    private EditText twicePasswordEdit;
    private TextView authButton;
    private TextView finishButton;
    private VerificationCodeTimer authCountDownTimer;

    /**
     * 获取验证码
     */
    private void requestAuth() {
        String phone = phoneEdit.getText().toString().trim();
        // The format is checked first, so an invalid phone neither starts the timer nor sends an
        // SMS.
        if (!FunctionHelper.isPhoneNumber(phone)) {
            TipsHelper.showCenterTipsById(getContext(), "xy_tips_phone_format_error");
            return;
        }
        // The button is made unclickable at once so repeated taps do not send several codes.
        authButton.setClickable(false);
        // One timer is created on first use and reused by later requests. It runs 60000 ms in 1000
        // ms steps and is given this button.
        if (authCountDownTimer == null) {
            authCountDownTimer = new VerificationCodeTimer(60000L, 1000L, authButton, getContext());
        }
        authCountDownTimer.start();
        // The timer starts before the reply arrives, so it keeps running even if the request
        // fails. A failure only shows the network tip.
        ServerApi.sendSms(phone, "2", new ApiCallbacks.ResultCallback<SmsInfoBean>() {
            @Override
            public void onFailure(int code, String message) {
                XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TipsHelper.showNetworkConnectError(getContext());
                    }
                });
            }

            @Override
            public void onSuccess(final SmsInfoBean result) {
                XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // result.getSuccess decides whether the success tip or the error tip
                        // appears.
                        TipsHelper.showSmsSuccessOrError(getContext(), result.getSuccess());
                    }
                });
            }
        });
    }

    private void requestData() {
        final String phone = phoneEdit.getText().toString().trim();
        String auth = authEdit.getText().toString().trim();
        // The new password is not trimmed, so spaces count and then fail the format check below.
        final String newPassword = newPasswordEdit.getText().toString();
        if (!FunctionHelper.isPhoneNumber(phone)) {
            TipsHelper.showCenterTipsById(getContext(), "xy_tips_phone_format_error");
            return;
        }
        if (TextUtils.isEmpty(auth)) {
            TipsHelper.showCenterTipsById(getContext(), "xy_tips_pls_fill_phone_auth");
            return;
        }
        // The order of the checks decides which tip appears: phone, code, both passwords filled,
        // match, then format. For example, abc12 typed twice passes the match check but fails the
        // 6-to-18-character format check.
        if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(twicePasswordEdit.getText().toString())) {
            TipsHelper.showCenterTipsById(getContext(), "xy_tips_pls_fill_all_info");
            return;
        }
        if (!newPassword.equals(twicePasswordEdit.getText().toString())) {
            TipsHelper.showCenterTipsById(getContext(), "xy_tips_new_password_no_match");
            return;
        }
        // Allows 6 to 18 characters, each a letter, digit, underscore, slash or dot.
        if (!Pattern.compile("^[a-zA-Z0-9_/.]{6,18}$").matcher(newPassword).matches()) {
            TipsHelper.showCenterTipsById(getContext(), "xy_tips_password_format_error");
            return;
        }
        ServerApi.resetPwd(newPassword, phone, auth, new ApiCallbacks.ResultCallback<BaseResult>() {
            @Override
            public void onFailure(int code, String message) {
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
                        switch (result.getRc()) {
                            case 0:
                                // 重置的是当前账号：记住新密码，自动登录使用
                                if (phone.equals(XySdkConfig.phoneNumber)) {
                                    // Only when the reset phone equals XySdkConfig.phoneNumber,
                                    // the value FunctionHelper.get32MD5Str gives for the new
                                    // password is stored under XySdkConfig.userName. Resets for
                                    // other numbers leave the stored data unchanged.
                                    AccountStore.setAccountOrder(XySdkConfig.userName, FunctionHelper.get32MD5Str(newPassword));
                                }
                                TipsHelper.showCenterTipsById(getContext(), "xy_tips_change_password_success", new ApiCallbacks.TipsFinishedListener() {
                                    @Override
                                    public void onTipsFinished() {
                                        // The page is hidden only after the success tip finishes,
                                        // through the host listener.
                                        fragmentChangeListener.onFragmentHide(ForgetPasswordFragment.this);
                                    }
                                });
                                break;
                            case -8:
                                TipsHelper.showSmsError(getContext());
                                break;
                            case -3:
                                TipsHelper.showPhoneNotExist(getContext());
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

    @Override
    protected void getParameter(Bundle arguments) {

    }

    @Override
    protected void initView(View view) {
        phoneEdit = view.findViewById(ResourceUtils.getWidgetId(getContext(), "et_phone"));
        authEdit = view.findViewById(ResourceUtils.getWidgetId(getContext(), "et_auth"));
        authButton = view.findViewById(ResourceUtils.getWidgetId(getContext(), "btn_auth"));
        newPasswordEdit = view.findViewById(ResourceUtils.getWidgetId(getContext(), "et_new"));
        twicePasswordEdit = view.findViewById(ResourceUtils.getWidgetId(getContext(), "et_twice"));
        finishButton = view.findViewById(ResourceUtils.getWidgetId(getContext(), "btn_finish"));
        // The phone field uses TelInputFilters.getTelFilter to limit what can be typed.
        phoneEdit.setFilters(new InputFilter[]{TelInputFilters.getTelFilter()});
    }

    @Override
    protected void initData() {
        // Pre-filled with XySdkConfig.phoneNumber, the same value compared on success to decide
        // whether the saved password is updated.
        phoneEdit.setText(XySdkConfig.phoneNumber);
        authEdit.setText("");
        newPasswordEdit.setText("");
        twicePasswordEdit.setText("");
        authButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAuth();
            }
        });
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
    }

    @Override
    protected int layoutId() {
        return ResourceUtils.getLayId(context, "xy_fragment_sdk_forget_password");
    }

    /**
     * Nothing is fetched on load; all requests start from the two buttons.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Returning to this page changes nothing; the fields keep their content.
     */
    @Override
    public void updateData() {

    }

    @Override
    protected String logTag() {
        return ForgetPasswordFragment.class.getName();
    }
}
