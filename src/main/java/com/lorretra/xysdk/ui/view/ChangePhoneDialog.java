/*
 * Phone rebinding dialog: it shows the masked current number, lets the user request SMS codes for
 * both the bound number and a new one, and then submits both codes with the new number. Each code
 * button validates its number, disables itself, starts its own 60-second VerificationCodeTimer and
 * calls ServerApi.sendChangeSms with a template id. The finish button runs local checks and passes
 * the result to ServerApi.rebindPhone with a ChangePhoneCallback built from this dialog and the
 * new number. Network replies are moved to XySdkConfig.activity's UI thread before tips are shown,
 * and the listeners need the views that initView resolves.
 */
package com.lorretra.xysdk.ui.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretra.xysdk.bean.SmsInfoBean;
import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.FunctionHelper;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.tools.StatisticsHelper;
import com.lorretra.xysdk.tools.VerificationCodeTimer;
import com.lorretra.xysdk.utils.TelInputFilters;
import com.lorretra.xysdk.utils.TextFormatUtils;
import com.lorretra.xysdk.utils.TipsHelper;

import com.lorretra.xysdk.config.ApiCallbacks.ResultCallback;
import com.lorretra.xysdk.config.ApiCallbacks.ChangeSuccessListener2;

/**
 * 更换手机号
 */
public class ChangePhoneDialog extends BaseAlertDialog {

    /**
     * One countdown per code button, created on the first click and reused afterwards, so later
     * clicks restart the same timer instead of creating new ones.
     */
    private VerificationCodeTimer oldTimer, newTimer;
    private TextView currentPhone;
    private RelativeLayout oldAuthContainer, newPhoneContainer, newAuthContainer;
    private EditText oldAuthEdit, newPhoneEdit, newAuthEdit;
    private TextView closeBtn, oldAuthBtn, newAuthBtn, finishBtn;
    ChangeSuccessListener2 listener;

    public ChangePhoneDialog(Context context) {
        super(context);
    }

    @Override
    public String getLayout() {
        return "xy_dialog_change_phone";
    }

    @Override
    public void initData() {
        String descPrefix = TextFormatUtils.getString(getContext(), "xy_prefix_bind_phone");
        // The prefix always shows; the masked number is appended only when XySdkConfig.phoneNumber
        // is non-empty, so an account with no number sees the bare prefix.
        if (!TextUtils.isEmpty(XySdkConfig.phoneNumber)) {
            String mobile = TextFormatUtils.getMaskPhoneNumber(XySdkConfig.phoneNumber);
            currentPhone.setText(descPrefix + mobile);
        } else {
            currentPhone.setText(descPrefix);
        }
        // Clears the three inputs so codes from an earlier opening do not carry over.
        oldAuthEdit.setText("");
        newPhoneEdit.setText("");
        newAuthEdit.setText("");
    }

    @Override
    public void initView(Window window) {
        currentPhone = (TextView) window.findViewById(ResourceUtils.getWidgetId(getContext(), "tv_current_phone_number"));
        oldAuthContainer = (RelativeLayout) window.findViewById(ResourceUtils.getWidgetId(getContext(), "container_old_auth"));
        oldAuthEdit = (EditText) window.findViewById(ResourceUtils.getWidgetId(getContext(), "et_old_auth"));
        newPhoneContainer = (RelativeLayout) window.findViewById(ResourceUtils.getWidgetId(getContext(), "container_new_phone"));
        newPhoneEdit = (EditText) window.findViewById(ResourceUtils.getWidgetId(getContext(), "et_new_phone"));
        newAuthContainer = (RelativeLayout) window.findViewById(ResourceUtils.getWidgetId(getContext(), "container_new_auth"));
        newAuthEdit = (EditText) window.findViewById(ResourceUtils.getWidgetId(getContext(), "et_new_auth"));
        closeBtn = (TextView) window.findViewById(ResourceUtils.getWidgetId(getContext(), "btn_close"));
        oldAuthBtn = (TextView) window.findViewById(ResourceUtils.getWidgetId(getContext(), "btn_old_auth"));
        newAuthBtn = (TextView) window.findViewById(ResourceUtils.getWidgetId(getContext(), "btn_new_auth"));
        finishBtn = (TextView) window.findViewById(ResourceUtils.getWidgetId(getContext(), "btn_finish"));
        // Replaces any filters set in the layout with the single phone filter from
        // TelInputFilters.
        newPhoneEdit.setFilters(new InputFilter[]{TelInputFilters.getTelFilter()});
    }

    @Override
    protected void initListener() {
        oldAuthEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                oldAuthContainer.setHovered(hasFocus);
            }
        });
        newPhoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                newPhoneContainer.setHovered(hasFocus);
            }
        });
        newAuthEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                newAuthContainer.setHovered(hasFocus);
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        oldAuthBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code for the old number goes to the number stored in XySdkConfig, not to
                // anything typed, and a missing or malformed stored number is rejected before the
                // button is locked.
                String phone = XySdkConfig.phoneNumber;
                if (!FunctionHelper.isPhoneNumber(phone)) {
                    TipsHelper.showCenterTipsById(getContext(), "xy_tips_phone_format_error");
                    return;
                }
                // Disabled before the request so a double tap cannot send two codes; this class
                // does not re-enable it, and the timer is handed the button.
                oldAuthBtn.setClickable(false);
                if (oldTimer == null) {
                    // 60000 ms in total with 1000 ms ticks, giving a 60-second countdown in
                    // one-second steps.
                    oldTimer = new VerificationCodeTimer(60000L, 1000L, oldAuthBtn, getContext());
                }
                oldTimer.start();
                sendSmsRequest(phone, "3");// 老手机号更换
            }
        });
        newAuthBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the finish check, this one does not trim the input or require exactly 11
                // characters; it relies on isPhoneNumber alone.
                String phone = newPhoneEdit.getText().toString();
                if (!FunctionHelper.isPhoneNumber(phone)) {
                    TipsHelper.showCenterTipsById(getContext(), "xy_tips_phone_format_error");
                    return;
                }
                newAuthBtn.setClickable(false);
                if (newTimer == null) {
                    newTimer = new VerificationCodeTimer(60000L, 1000L, newAuthBtn, getContext());
                }
                newTimer.start();
                sendSmsRequest(phone, "4");// 新手机号更换
            }
        });
        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
    }

    /**
     * Runs the checks in order and stops at the first failure with its own tip: a bound number
     * must exist, the old code must be exactly 6 characters after trimming, the new number must be
     * 11 characters and valid, and the new code must be 6 characters. For example, an old code of
     * "12345" stops at the second check even if the later fields are empty.
     */
    private void requestData() {
        String accountName = XySdkConfig.phoneNumber;
        if (TextUtils.isEmpty(accountName)) {
            TipsHelper.showPhoneNotExist(getContext());
            return;
        }

        String oldAuth = oldAuthEdit.getText().toString().trim();
        if (oldAuth.length() != 6) {
            TipsHelper.showCenterTipsById(getContext(), "xy_tips_pls_ensure_old_phone_auth");
            return;
        }

        String phone = newPhoneEdit.getText().toString().trim();
        if (phone.length() != 11 || !FunctionHelper.isPhoneNumber(phone)) {
            TipsHelper.showCenterTipsById(getContext(), "xy_tips_pls_ensure_new_phone");
            return;
        }

        String newAuth = newAuthEdit.getText().toString().trim();
        if (newAuth.length() != 6) {
            TipsHelper.showCenterTipsById(getContext(), "xy_tips_pls_ensure_new_phone_auth");
            return;
        }

        // 上报换绑手机操作
        StatisticsHelper.clickStatistics(getContext(), "rebindingphone", "12", "");
        // The trimmed new number is given to ChangePhoneCallback together with this dialog, and
        // that callback handles the server reply.
        ServerApi.rebindPhone(oldAuth, phone, newAuth, new ChangePhoneCallback(this, phone));
    }

    /*
        获取验证码
     */
    private void sendSmsRequest(String phone, String template) {
        ServerApi.sendChangeSms(phone, template, new ResultCallback<SmsInfoBean>() {
            @Override
            public void onFailure(int code, String msg) {
                // Posted to the activity's UI thread because the tips touch views.
                XySdkConfig.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TipsHelper.showNetworkConnectError(getContext());
                    }
                });
            }

            @Override
            public void onSuccess(final SmsInfoBean result) {
                XySdkConfig.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TipsHelper.showSmsSuccessOrError(getContext(), result.getSuccess());
                    }
                });
            }
        });
    }

    /**
     * Replaces any listener set earlier.
     */
    public void setListener(ChangeSuccessListener2 listener) {
        this.listener = listener;
    }
}
