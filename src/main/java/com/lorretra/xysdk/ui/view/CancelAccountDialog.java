/*
 * Dialog for deleting the current account. It shows XySdkConfig.userName and sends an SMS code to
 * the bound XySdkConfig.phoneNumber, with a 60-second countdown on the code button. Before it asks
 * for a second confirmation, the agreement box must be checked and a password and a code entered.
 * Only after that confirmation does requestEnsure send the user name, password and code to the
 * server. Server replies are moved onto the current activity's UI thread, where the result code
 * picks a tip; on success, once the tip finishes, the dialog closes and the exit listener is told.
 * initView must run before initListener and initData, because both read the views it looks up.
 */
package com.lorretra.xysdk.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretra.xysdk.bean.BaseResult;
import com.lorretra.xysdk.bean.SmsInfoBean;
import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.StatisticsHelper;
import com.lorretra.xysdk.tools.VerificationCodeTimer;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.utils.TipsHelper;
import com.lorretra.xysdk.utils.TextFormatUtils;
import com.lorretra.xysdk.utils.AppNavigator;

import com.lorretra.xysdk.config.ApiCallbacks.AccountExitListener;
import com.lorretra.xysdk.config.ApiCallbacks.ResultCallback;
import com.lorretra.xysdk.config.ApiCallbacks.TipsFinishedListener;

/**
 * 注销账号
 *
 */
public class CancelAccountDialog extends BaseAlertDialog {
    /**
     * 退出账号的回调
     */
    private AccountExitListener listener;
    /**
     * 关闭按钮
     */
    private TextView closeBtn;
    /**
     * 账号 name
     */
    private TextView account;
    /**
     * 密码容器
     */
    private RelativeLayout passwordContainer;
    /**
     * 密码输入框
     */
    private EditText passwordEdit;
    /**
     * 验证码容器
     */
    private RelativeLayout authContainer;
    /**
     * 验证码输入框
     */
    private EditText authEdit;
    /**
     * 验证码按钮
     */
    private TextView authBtn;
    /**
     * 是否同意协议复选框
     */
    private CheckBox agreeChk;
    /**
     * 协议
     */
    private TextView protocol;
    /**
     * 确定按钮
     */
    private TextView ensureBtn;
    /**
     * 验证码计时器
     */
    private VerificationCodeTimer timer;
    /**
     * Confirmation dialog, created on first use and reused for every later confirmation.
     */
    private CommonEnsureDialog commonEnsureDialog;

    public CancelAccountDialog(Context context) {
        super(context);
    }

    @Override
    public String getLayout() {
        return "xy_dialog_cancel_account";
    }

    @Override
    public void initData() {
        // Prefixes the localized account label to the stored user name, then clears the password
        // and code inputs.
        account.setText(TextFormatUtils.getString(account.getContext(), "xy_account") + XySdkConfig.userName);
        passwordEdit.setText("");
        authEdit.setText("");
    }

    @Override
    protected void initListener() {
        // 点击关闭按钮
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // 密码输入框获得焦点，添加边框
        passwordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                passwordContainer.setHovered(hasFocus);
            }
        });
        // 验证码输入框获得焦点，添加边框
        authEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                authContainer.setHovered(hasFocus);
            }
        });
        // 点击获取验证码，发送短信
        authBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestAuth();
            }
        });
        // 点击协议
        protocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppNavigator.openXYDisclaimerWeb(getContext(), "cancelaccount");
            }
        });
        // 点击确定
        ensureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 如果未同意，提示同意协议
                if (!agreeChk.isChecked()) {
                    // The localized template gets the protocol view's current text through
                    // String.format, so the tip names the agreement as it appears on screen.
                    TipsHelper.showCenterTips(getContext(),
                            String.format(TextFormatUtils.getString(getContext(),
                                    "xy_tips_pls_read_and_agree"), protocol.getText()));
                    return;
                }
                // 密码为空，弹出提示
                if (TextUtils.isEmpty(passwordEdit.getText().toString())) {
                    TipsHelper.showCenterTipsById(getContext(), "xy_tips_password_empty");
                    return;
                }
                // 验证码为空，弹出提示
                if (TextUtils.isEmpty(authEdit.getText().toString())) {
                    TipsHelper.showCenterTipsById(getContext(), "xy_tips_pls_fill_phone_auth");
                    return;
                }
                // Passing every check only opens the confirmation dialog; nothing is sent to the
                // server yet.
                onShowEnsureDialog();
            }
        });
    }

    @Override
    public void initView(Window window) {
        closeBtn = (TextView)
                window.findViewById(ResourceUtils.getWidgetId(getContext(), "btn_close"));
        account = (TextView)
                window.findViewById(ResourceUtils.getWidgetId(getContext(), "tv_account"));
        passwordContainer = (RelativeLayout)
                window.findViewById(ResourceUtils.getWidgetId(getContext(), "container_password"));
        passwordEdit = (EditText)
                window.findViewById(ResourceUtils.getWidgetId(getContext(), "et_password"));
        authContainer = (RelativeLayout)
                window.findViewById(ResourceUtils.getWidgetId(getContext(), "container_auth"));
        authEdit = (EditText)
                window.findViewById(ResourceUtils.getWidgetId(getContext(), "et_auth"));
        authBtn = (TextView)
                window.findViewById(ResourceUtils.getWidgetId(getContext(), "btn_auth"));
        // These two views are looked up on the dialog itself with getIdByName, while the others go
        // through the window with getWidgetId.
        agreeChk = (CheckBox) findViewById(ResourceUtils.getIdByName(getContext(), "id", "chk_agree"));
        protocol = (TextView) findViewById(ResourceUtils.getIdByName(getContext(), "id", "tv_protocol"));
        ensureBtn = (TextView)
                window.findViewById(ResourceUtils.getWidgetId(getContext(), "btn_ensure"));

    }

    /**
     * 注销账号的回调
     *
     * @param listener 回调
     */
    public void setListener(AccountExitListener listener) {
        this.listener = listener;
    }

    /**
     * 开始获取验证码的倒计时
     */
    private void requestAuth() {
        // The code always goes to the stored bound number, never to a typed one. An account with
        // no bound phone gets a tip to bind one, and no countdown or request follows.
        if (TextUtils.isEmpty(XySdkConfig.phoneNumber)) {
            TipsHelper.showCenterTipsById(getContext(), "xy_tips_bing_phone_and_cancel_account");
            return;
        }
        // The button is made unclickable before the countdown, so further taps do nothing while it
        // runs.
        authBtn.setClickable(false);
        // Created once and reused: 1000 × 60 = 60,000 ms with a 1,000 ms tick, the same setup as
        // in BindPhoneDialog.
        if (timer == null) {
            timer = new VerificationCodeTimer(1000 * 60,
                    1000, authBtn, getContext());
        }
        timer.start();
        // "6" is the SMS identifier sent with this request; BindPhoneDialog sends "4" through the
        // same call.
        sendSmsRequest(XySdkConfig.phoneNumber, "6");
    }

    private void onShowEnsureDialog() {
        if (commonEnsureDialog == null) {
            commonEnsureDialog = new CommonEnsureDialog(getContext());
        }
        // If the confirmation is already on screen, another tap on the ensure button does nothing.
        if (!commonEnsureDialog.isShowing()) {
            commonEnsureDialog.show();
            // The message and the ensure-button listener are set again after each show();
            // setOnClickListener replaces the previous listener, so one tap sends exactly one
            // request.
            commonEnsureDialog.getContentView().setText("是否确认注销账号？\n账户信息将被清除且无法找回，请谨慎操作！");
            commonEnsureDialog.getEnsureBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirmation closes first, then the deletion request is sent.
                    commonEnsureDialog.dismiss();
                    requestEnsure();
                }
            });
        }
    }

    /**
     * 请求确定注销账号
     */
    private void requestEnsure() {
        // The click statistic is recorded before the request, whatever its outcome.
        StatisticsHelper.clickStatistics(getContext(), "cancelaccount", "23", "");
        // Password and code are read untrimmed at confirmation time, so edits made while the
        // confirmation was open are included.
        ServerApi.cancelAccount(XySdkConfig.userName,
                passwordEdit.getText().toString(),
                authEdit.getText().toString(),
                new ResultCallback<BaseResult>() {
                    @Override
                    public void onFailure(final int rc, String msg) {
                        // On the UI thread, error code 1 shows the network-connection tip, and
                        // every other failure code shows the unknown-error tip.
                        XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (1 == rc) {
                                    TipsHelper.showNetworkConnectError(getContext());
                                } else {
                                    TipsHelper.showUnknownError(getContext());
                                }
                            }
                        });
                    }

                    @Override
                    public void onSuccess(final BaseResult baseResult) {
                        // The result code is read on the UI thread, so every tip and the dismissal
                        // below touch views from that thread.
                        XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                switch (baseResult.getRc()) {
                                    case 0:
                                        // 注销成功，显示提示，提示结束后关闭Dialog，退出账号
                                        TipsHelper.showCenterTipsById(getContext(),
                                                "xy_tips_cancel_account_success",
                                                new TipsFinishedListener() {
                                                    @Override
                                                    public void onTipsFinished() {
                                                        dismiss();
                                                        if (listener != null) {
                                                            listener.onExitAccount();
                                                        }
                                                    }
                                                });
                                        break;
                                    case -4:
                                        // 密码错误
                                        TipsHelper.showCenterTipsById(getContext(), "xy_tips_password_error");
                                        break;
                                    case -8:
                                        // 验证码错误
                                        TipsHelper.showSmsError(getContext());
                                        break;
                                    case -19:
                                        // 有XY币存在，不允许注销
                                        TipsHelper.showCenterTipsById(getContext(), "xy_tips_xyb_exist_not_allow_cancel_account");
                                        break;
                                    // Any code not listed, including other negative codes, falls
                                    // through to the unknown-error tip and leaves the dialog open.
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
     * 发送验证码请求
     *
     * @param phone   手机号
     * @param message 验证码短信的标识码
     */
    private void sendSmsRequest(String phone, String message) {
        // Handled as in BindPhoneDialog: every failure code shows the network-connection tip, and
        // success shows the tip chosen by the bean's success flag, both posted to the UI thread.
        // The countdown keeps running in either case.
        ServerApi.sendChangeSms(phone, message, new ResultCallback<SmsInfoBean>() {
            @Override
            public void onFailure(int rc, String msg) {
                XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TipsHelper.showNetworkConnectError(getContext());
                    }
                });
            }

            @Override
            public void onSuccess(final SmsInfoBean smsInfoBean) {
                XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TipsHelper.showSmsSuccessOrError(getContext(), smsInfoBean.getSuccess());
                    }
                });
            }
        });
    }
}
