/*
 * Dialog that binds a phone number to the account in two steps. The send-code button validates the
 * number, starts a 60-second countdown on that button and asks the server for an SMS code. The
 * finish button validates the number and a six-character code, then sends the bind request.
 * initView must run before initListener and initData, because both dereference the views it looks
 * up. The bind result goes through BindPhoneCallback to BindResultRunnable on the UI thread; on
 * success that runnable clears the inputs through initData and calls the listener given to
 * setListener.
 */
package com.lorretra.xysdk.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretra.xysdk.bean.SmsInfoBean;
import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.StatisticsHelper;
import com.lorretra.xysdk.tools.FunctionHelper;
import com.lorretra.xysdk.tools.VerificationCodeTimer;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.utils.TipsHelper;

import com.lorretra.xysdk.config.ApiCallbacks.ChangeSuccessListener2;
import com.lorretra.xysdk.config.ApiCallbacks.ResultCallback;

/**
 * 绑定手机号
 *
 */
public class BindPhoneDialog extends BaseAlertDialog {
    /**
     * 绑定成功回调
     */
    ChangeSuccessListener2 listener;
    /**
     * 手机号容器
     */
    private RelativeLayout phoneContainer;
    /**
     * 手机号输入框
     */
    private EditText phoneEdit;
    /**
     * 验证码容器
     */
    private RelativeLayout authContainer;
    /**
     * 验证码输入框
     */
    private EditText authEdit;
    /**
     * 关闭按钮
     */
    private TextView closeBtn;
    /**
     * 发送验证码按钮
     */
    private TextView authBtn;
    /**
     * 确定按钮
     */
    private TextView finishBtn;
    /**
     * 验证码倒计时计时器
     */
    private VerificationCodeTimer timer;

    public BindPhoneDialog(Context context) {
        super(context);
    }

    @Override
    public String getLayout() {
        return "xy_dialog_bind_phone";
    }

    @Override
    public void initData() {
        // Also called by BindResultRunnable after a successful bind, so both fields are left empty
        // once the number is bound.
        phoneEdit.setText("");
        authEdit.setText("");
    }

    @Override
    protected void initListener() {
        // 手机输入框获取焦点时，显示边框
        phoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                phoneContainer.setHovered(hasFocus);
            }
        });
        // 验证码输入框获取焦点时，显示边框
        authEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                authContainer.setHovered(hasFocus);
            }
        });
        // 点击关闭
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // 获取验证码
        authBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the raw, untrimmed text; requestAuth does its own format check before
                // anything is sent.
                requestAuth(phoneEdit.getText().toString());
            }
        });
        // 点击完成
        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestData();
            }
        });
    }

    @Override
    public void initView(Window window) {
        // Each widget is found by its resource name through ResourceUtils; all seven fields must
        // be set here before initListener attaches listeners to them.
        phoneContainer = (RelativeLayout)
                window.findViewById(ResourceUtils.getWidgetId(getContext(), "container_phone"));
        phoneEdit = (EditText)
                window.findViewById(ResourceUtils.getWidgetId(getContext(), "et_phone"));
        authContainer = (RelativeLayout)
                window.findViewById(ResourceUtils.getWidgetId(getContext(), "container_auth"));
        authEdit = (EditText)
                window.findViewById(ResourceUtils.getWidgetId(getContext(), "et_auth"));
        closeBtn = (TextView)
                window.findViewById(ResourceUtils.getWidgetId(getContext(), "btn_close"));
        authBtn = (TextView)
                window.findViewById(ResourceUtils.getWidgetId(getContext(), "btn_auth"));
        finishBtn = (TextView)
                window.findViewById(ResourceUtils.getWidgetId(getContext(), "btn_finish"));
    }

    /**
     * 开始倒计时
     *
     * @param phone 手机号
     */
    private void requestAuth(String phone) {
        // 检验手机号格式
        if (!FunctionHelper.isPhoneNumber(phone)) {
            // A malformed number is rejected with a format tip before anything else, so no
            // countdown starts and no SMS is requested.
            TipsHelper.showCenterTipsById(getContext(), "xy_tips_phone_format_error");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // The button is made unclickable before the countdown starts, so further taps do nothing
        // while it runs.
        authBtn.setClickable(false);
        // Created once on first use and reused on later taps: 1000 × 60 = 60,000 ms in total with
        // a 1,000 ms tick, and authBtn is handed to the timer.
        if (timer == null) {
            timer = new VerificationCodeTimer(1000 * 60,
                    1000, authBtn, getContext());
        }
        timer.start();
        // "4" is the SMS identifier sent with this request; CancelAccountDialog sends "6" through
        // the same server call.
        sendSmsRequest(phone, "4");
    }

    /**
     * 发送短信绑定手机号
     */
    private void requestData() {
        // Trimmed here, so leading or trailing spaces do not break the 11-character check that
        // follows.
        String phone = phoneEdit.getText().toString().trim();
        // 检验手机号
        if (phone.length() != 11 || !FunctionHelper.isPhoneNumber(phone)) {
            TipsHelper.showCenterTipsById(getContext(), "xy_tips_pls_ensure_phone");
            return;
        }
        String auth = authEdit.getText().toString().trim();
        // 检验验证码
        if (auth.length() != 6) {
            TipsHelper.showCenterTipsById(getContext(), "xy_tips_pls_ensure_phone_auth");
            return;
        }
        // The click statistic is recorded before the request is sent, so it is counted whatever
        // the outcome.
        StatisticsHelper.clickStatistics(getContext(), "bindingphone", "11", "");
        // The trimmed phone number also goes to the callback, so that BindResultRunnable can store
        // it in XySdkConfig.phoneNumber on success.
        ServerApi.bindPhone(auth, phone, new BindPhoneCallback(this, phone));
    }

    /**
     * 发送验证码
     *
     * @param phone   手机号
     * @param message 验证码短信的标识码
     */
    private void sendSmsRequest(String phone, String message) {
        // Both outcomes are posted to the current activity's UI thread before any tip is shown;
        // every failure code shows the network-connection tip, and success shows a tip chosen by
        // the bean's success flag.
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

    /**
     * 设置绑定成功回调
     *
     * @param listener 回调
     */
    public void setListener(ChangeSuccessListener2 listener) {
        // It may be left unset, because the success path checks for null before calling it.
        this.listener = listener;
    }
}
