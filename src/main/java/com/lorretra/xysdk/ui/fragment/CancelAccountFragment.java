/*
 * Runs the account-cancellation screen: the user requests an SMS code for the phone stored in
 * XySdkConfig, enters password and code, ticks the agreement box and confirms in a dialog, after
 * which the server is asked to cancel the account. initData wires the buttons, so requestAuth
 * leads to sendSmsRequest, and the finish button leads to onShowEnsureDialog and then
 * requestEnsure. Server callbacks switch to the UI thread through XySdkConfig.currentActivity
 * before showing tips. The countdown timer is created on the first code request, reused afterwards
 * and cancelled in onDestroy.
 */
package com.lorretra.xysdk.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretra.xysdk.XYSDK;
import com.lorretra.xysdk.bean.BaseResult;
import com.lorretra.xysdk.bean.SmsInfoBean;
import com.lorretra.xysdk.config.ApiCallbacks;
import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.tools.StatisticsHelper;
import com.lorretra.xysdk.tools.VerificationCodeTimer;
import com.lorretra.xysdk.ui.view.CommonEnsureDialog;
import com.lorretra.xysdk.utils.AppNavigator;
import com.lorretra.xysdk.utils.TextFormatUtils;
import com.lorretra.xysdk.utils.TipsHelper;

public class CancelAccountFragment extends BaseFragment2 {

    private TextView authButton;
    private VerificationCodeTimer authCountDownTimer;
    private TextView protocolText;
    private CommonEnsureDialog ensureDialog;
    private TextView accountText;
    private TextView finishButton;
    private CheckBox agreeCheckBox;
    private EditText passwordEdit;
    private EditText authCodeEdit;
    /**
     * Creates the dialog only once and reuses it; the isShowing check means a tap while it is open
     * neither shows it again nor rebinds its listener.
     */
    private void onShowEnsureDialog()
    {
        if (ensureDialog== null){
            ensureDialog =new CommonEnsureDialog(getContext());
        }
        if (!ensureDialog.isShowing()){
            ensureDialog.show();
            ensureDialog.getContentView().setText("是否确认注销账号？\n账户信息将被清除且无法找回，请谨慎操作！");

            ensureDialog.getEnsureBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the request starts, so it never stays open
                    // while the server call runs.
                    ensureDialog.dismiss();
                    requestEnsure();
                }
            });
        }
    }

    /**
     * 获取验证码
     */
    private void requestAuth()
    {
        // Without a stored phone number no code can be sent, so the tip is shown and the method
        // returns before the button is disabled or the timer started.
        if (TextUtils.isEmpty(XySdkConfig.phoneNumber)){
            TipsHelper.showCenterTipsById(getContext(),"xy_tips_bing_phone_and_cancel_account");
            return;
        }
        // The button is made unclickable before the countdown starts, so repeated taps cannot send
        // another SMS while it runs.
        authButton.setClickable(false);
        if (authCountDownTimer == null) {
            // 60000 ms in total with a 1000 ms interval gives sixty one-second ticks; the timer is
            // kept in a field so later requests restart the same instance.
            authCountDownTimer = new VerificationCodeTimer(60000L, 1000L, this.authButton,getContext());
        }
        this.authCountDownTimer.start();

        this.sendSmsRequest(XySdkConfig.phoneNumber,"6");
    }

    private void requestEnsure()
    {
        // The click statistic is recorded before the request is sent, so it is counted whatever
        // the server answers.
        StatisticsHelper.clickStatistics(getContext(),"cancelaccount","23","");
        // Password and code are read from the fields at this moment; the finish button listener
        // has already checked that both are non-empty.
        ServerApi.cancelAccount(XySdkConfig.userName, passwordEdit.getText().toString(), authCodeEdit.getText().toString(),new ApiCallbacks.ResultCallback<BaseResult>() {
            @Override
            public void onFailure(final int statusCode, String msg) {
                XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Status code 1 gets the network-connection tip, and any other failure
                        // code gets the generic unknown-error tip.
                        if (1==statusCode){
                            TipsHelper.showNetworkConnectError(getContext());
                        }else
                        {
                            TipsHelper.showUnknownError(getContext());
                        }
                    }
                });

            }

            @Override
            public void onSuccess(final BaseResult result) {
                XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only rc 0 counts as success; -4 shows the password tip, -8 the SMS tip,
                        // and any code not listed falls through to the unknown-error tip.
                        switch (result.getRc())
                        {
                            case -4:
                                TipsHelper.showCenterTipsById(getContext(),"xy_tips_password_error");
                                break;
                            case -19:  //存在虚云币，不能注销
                                TipsHelper.showCenterTipsById(getContext(),"xy_tips_xyb_exist_not_allow_cancel_account");
                              break;
                            case 0:
                                // After logout the hosting activity is finished; getActivity is
                                // checked because the callback can arrive after the fragment has
                                // been detached.
                                XYSDK.logoutAccount(XySdkConfig.currentActivity,"SDK_LOGOUT_ACCOUNT");
                                if (getActivity() != null) {
                                    getActivity().finish();
                                }
                                break;
                            case -8:
                                TipsHelper.showSmsError(getContext());
                                break;
                            default:
                                TipsHelper.showUnknownError(getContext());
                        }
                    }
                });

            }
        });
    }

    private void sendSmsRequest(String phone,String smsId)
    {
        // On failure the network-error tip is shown whatever the status code; on success the tip
        // shown depends on result.getSuccess().
        ServerApi.sendChangeSms(phone, smsId, new ApiCallbacks.ResultCallback<SmsInfoBean>() {
            @Override
            public void onFailure(int statusCode, String msg) {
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
                        TipsHelper.showSmsSuccessOrError(getContext(),result.getSuccess());
                    }
                });
            }
        });
    }
    @Override
    protected int layoutId() {
        // The layout id is looked up by resource name at runtime through ResourceUtils rather than
        // through a generated R constant.
        return ResourceUtils.getLayId(context,"xy_fragment_sdk_cancel_account");
    }

    @Override
    protected void getParameter(Bundle bundle) {

    }

    @Override
    protected void initView(View view) {
        accountText = view.findViewById(ResourceUtils.getWidgetId(getContext(),"tv_account"));

        // The two containers are looked up but kept only as locals, so nothing else in the class
        // uses them.
        RelativeLayout passwordContainer = view.findViewById(ResourceUtils.getWidgetId(getContext(),"container_password"));
        passwordEdit = view.findViewById(ResourceUtils.getWidgetId(getContext(),"et_password"));
        RelativeLayout authContainer = view.findViewById(ResourceUtils.getWidgetId(getContext(),"container_auth"));
        authCodeEdit = view.findViewById(ResourceUtils.getWidgetId(getContext(),"et_auth"));
        authButton = view.findViewById(ResourceUtils.getWidgetId(getContext(),"btn_auth"));

        agreeCheckBox = view.findViewById(ResourceUtils.getIdByName(getContext(),"id","chk_agree"));
        protocolText = view.findViewById(ResourceUtils.getIdByName(getContext(),"id","tv_protocol"));
        finishButton = view.findViewById(ResourceUtils.getWidgetId(getContext(),"btn_finish"));
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {
        // The account label is a localized prefix followed by XySdkConfig.userName; the input
        // fields are cleared every time initData runs.
        accountText.setText(TextFormatUtils.getString(accountText.getContext(),"xy_account")+XySdkConfig.userName);
        passwordEdit.setText("");
        authCodeEdit.setText("");
        authButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAuth();
            }
        });

        protocolText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.openXYDisclaimerWeb(getContext(),"cancelaccount");
            }
        });

        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in this order (agreement, password, code), and the first one that
                // fails shows its tip and returns, so the dialog appears only when all three pass.
                if (!agreeCheckBox.isChecked()){
                    String tips = TextFormatUtils.getString(getContext(),"xy_tips_pls_read_and_agree");
                    // The tip string is a format template whose placeholder is filled with the
                    // protocol label's current text.
                    TipsHelper.showCenterTips(getContext(),String.format(tips,protocolText.getText()));
                    return;
                }
                if (TextUtils.isEmpty(passwordEdit.getText().toString()))
                {
                    TipsHelper.showCenterTipsById(getContext(),"xy_tips_password_empty");
                    return;
                }
                if (TextUtils.isEmpty(authCodeEdit.getText().toString()))
                {
                    TipsHelper.showCenterTipsById(getContext(),"xy_tips_pls_fill_phone_auth");
                    return;
                }

                onShowEnsureDialog();
            }
        });
    }

    @Override
    public void updateData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer exists only if a code was requested, hence the null check before cancelling
        // it.
        if (authCountDownTimer != null) {
            authCountDownTimer.cancel();
        }
    }

    @Override
    protected String logTag() {
        return CancelAccountFragment.class.getName();
    }
}
