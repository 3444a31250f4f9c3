/*
 * Screen for moving the account's bound phone to a new number. initView wires two code-request
 * buttons and a finish button. Each code button validates its phone, becomes unclickable, starts a
 * 60-second countdown and sends an SMS request. The finish button runs requestData, which checks
 * the current phone, both six-character codes and an 11-digit new phone before calling
 * ServerApi.rebindPhone. Server callbacks are posted to the UI thread through
 * XySdkConfig.currentActivity before they touch views. On success the new number is stored in
 * XySdkConfig.phoneNumber, the form is reset, and the fragment asks to be hidden once the tip
 * finishes.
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
import com.lorretra.xysdk.tools.FunctionHelper;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.tools.StatisticsHelper;
import com.lorretra.xysdk.tools.VerificationCodeTimer;
import com.lorretra.xysdk.utils.TelInputFilters;
import com.lorretra.xysdk.utils.TextFormatUtils;
import com.lorretra.xysdk.utils.TipsHelper;

/**
 * 更换绑定手机页面（个人中心、设置中的“更换手机”一行打开）：
 * 原手机验证码（短信类型 3）+ 新手机号及其验证码（短信类型 4），提交换绑
 */
public class AuthFragment extends BaseFragment2 {

    /**
     * Shows the prefix label followed by the masked current number; it is refreshed by initData.
     */
    private TextView currentPhoneText;
    private EditText oldAuthEdit;
    private EditText newPhoneEdit;
    private EditText newAuthEdit;
    private TextView oldAuthButton;
    private TextView newAuthButton;
    private TextView finishButton;
    /**
     * Each timer is created on the first tap of its button and reused, so later taps restart the
     * same countdown.
     */
    private VerificationCodeTimer oldTimer;
    private VerificationCodeTimer newTimer;

    /**
     * Shared by both code buttons. Each outcome only shows a tip; the button countdown already
     * started is left as it is.
     */
    private void sendSmsRequest(String phone, String template) {
        ServerApi.sendChangeSms(phone, template, new ApiCallbacks.ResultCallback<SmsInfoBean>() {
            @Override
            public void onFailure(int code, String message) {
                // Posted to the current activity's UI thread because the tip touches views.
                XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any failure code shows the same network error tip.
                        TipsHelper.showNetworkConnectError(getContext());
                    }
                });
            }

            @Override
            public void onSuccess(final SmsInfoBean result) {
                XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The result's success flag decides whether the sent tip or the error tip
                        // is shown.
                        TipsHelper.showSmsSuccessOrError(getContext(), result.getSuccess());
                    }
                });
            }
        });
    }

    /**
     * Runs its checks in order; the first failing check shows its tip and returns without sending
     * anything.
     */
    private void requestData() {
        // Without a stored bound number there is no old phone whose code could be verified.
        if (TextUtils.isEmpty(XySdkConfig.phoneNumber)) {
            TipsHelper.showPhoneNotExist(getContext());
            return;
        }
        String oldAuth = oldAuthEdit.getText().toString().trim();
        // Only the length is checked here; whether the characters are digits is not.
        if (oldAuth.length() != 6) {
            TipsHelper.showCenterTipsById(getContext(), "xy_tips_pls_ensure_old_phone_auth");
            return;
        }
        final String phone = newPhoneEdit.getText().toString().trim();
        // The new phone must be exactly 11 characters and also pass FunctionHelper.isPhoneNumber.
        if (phone.length() != 11 || !FunctionHelper.isPhoneNumber(phone)) {
            TipsHelper.showCenterTipsById(getContext(), "xy_tips_pls_ensure_new_phone");
            return;
        }
        String newAuth = newAuthEdit.getText().toString().trim();
        if (newAuth.length() != 6) {
            TipsHelper.showCenterTipsById(getContext(), "xy_tips_pls_ensure_new_phone_auth");
            return;
        }
        // The click statistic is recorded only after all input checks pass.
        StatisticsHelper.clickStatistics(getContext(), "rebindingphone", "12", "");
        ServerApi.rebindPhone(oldAuth, phone, newAuth, new ApiCallbacks.ResultCallback<BaseResult>() {
            @Override
            public void onFailure(final int code, String message) {
                XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Code 1 shows the network error tip; every other failure code shows the
                        // bind error tip.
                        if (1 == code) {
                            TipsHelper.showNetworkConnectError(getContext());
                        } else {
                            TipsHelper.showBindError(getContext());
                        }
                    }
                });
            }

            @Override
            public void onSuccess(final BaseResult result) {
                XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The result code picks the outcome: 0 is success, -8 shows the SMS error
                        // tip, -11 shows the already-bound tip, and anything else shows the
                        // unknown error tip.
                        switch (result.getRc()) {
                            case 0:
                                // Stored before initData runs, so the refreshed label shows the
                                // new masked number.
                                XySdkConfig.phoneNumber = phone;
                                TipsHelper.showCenterTipsById(getContext(), "xy_tips_bind_success", new ApiCallbacks.TipsFinishedListener() {
                                    @Override
                                    public void onTipsFinished() {
                                        // The fragment is hidden only after the success tip
                                        // finishes.
                                        fragmentChangeListener.onFragmentHide(AuthFragment.this);
                                    }
                                });
                                // Runs right away, so the inputs are cleared while the success tip
                                // is still showing.
                                initData();
                                break;
                            case -8:
                                TipsHelper.showSmsError(getContext());
                                break;
                            case -11:
                                TipsHelper.showPhoneHasBeenBind(getContext());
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
        currentPhoneText = view.findViewById(ResourceUtils.getWidgetId(getContext(), "tv_current_phone_number"));
        oldAuthEdit = view.findViewById(ResourceUtils.getWidgetId(getContext(), "et_old_auth"));
        newPhoneEdit = view.findViewById(ResourceUtils.getWidgetId(getContext(), "et_new_phone"));
        newAuthEdit = view.findViewById(ResourceUtils.getWidgetId(getContext(), "et_new_auth"));
        oldAuthButton = view.findViewById(ResourceUtils.getWidgetId(getContext(), "btn_old_auth"));
        newAuthButton = view.findViewById(ResourceUtils.getWidgetId(getContext(), "btn_new_auth"));
        finishButton = view.findViewById(ResourceUtils.getWidgetId(getContext(), "btn_finish"));
        // Only the new phone field is filtered; the old phone comes from stored config and is
        // never typed.
        newPhoneEdit.setFilters(new InputFilter[]{TelInputFilters.getTelFilter()});
        oldAuthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old-phone code is sent to the stored bound number, not to anything typed on
                // screen.
                String phone = XySdkConfig.phoneNumber;
                if (!FunctionHelper.isPhoneNumber(phone)) {
                    TipsHelper.showCenterTipsById(getContext(), "xy_tips_phone_format_error");
                    return;
                }
                // Made unclickable before the countdown starts; nothing in this class makes it
                // clickable again.
                oldAuthButton.setClickable(false);
                if (oldTimer == null) {
                    // 60000 ms in total with a tick every 1000 ms, which gives a 60-second
                    // countdown.
                    oldTimer = new VerificationCodeTimer(60000L, 1000L, oldAuthButton, getContext());
                }
                oldTimer.start();
                sendSmsRequest(phone, "3");// 老手机号更换
            }
        });
        newAuthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The untrimmed field text is validated and sent as the target number.
                String phone = newPhoneEdit.getText().toString();
                if (!FunctionHelper.isPhoneNumber(phone)) {
                    TipsHelper.showCenterTipsById(getContext(), "xy_tips_phone_format_error");
                    return;
                }
                newAuthButton.setClickable(false);
                if (newTimer == null) {
                    newTimer = new VerificationCodeTimer(60000L, 1000L, newAuthButton, getContext());
                }
                newTimer.start();
                sendSmsRequest(phone, "4");// 新手机号更换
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
    protected void initData() {
        // The prefix is always shown; the masked number is appended only when a bound number
        // exists.
        String descPrefix = TextFormatUtils.getString(getContext(), "xy_prefix_bind_phone");
        if (!TextUtils.isEmpty(XySdkConfig.phoneNumber)) {
            currentPhoneText.setText(descPrefix + TextFormatUtils.getMaskPhoneNumber(XySdkConfig.phoneNumber));
        } else {
            currentPhoneText.setText(descPrefix);
        }
        // All three inputs are cleared here, which also happens after a successful rebind and on
        // every updateData.
        oldAuthEdit.setText("");
        newPhoneEdit.setText("");
        newAuthEdit.setText("");
    }

    @Override
    protected int layoutId() {
        return ResourceUtils.getLayId(context, "xy_fragment_sdk_change_phone");
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void updateData() {
        // Refreshing reads the stored phone again and clears the form, exactly as initData does.
        initData();
    }

    @Override
    protected String logTag() {
        // The fully qualified class name serves as the log tag.
        return AuthFragment.class.getName();
    }
}
