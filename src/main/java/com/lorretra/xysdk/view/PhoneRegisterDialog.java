/*
 * Drives phone-number registration: the user enters a number, requests an SMS code, optionally
 * sets a password, then submits. Tapping send runs doSend, which checks the account on a
 * background thread and posts a result code to resultHandler. Depending on that code,
 * resultHandler shows a tip, opens an EnsureDialog, or starts sendCodeTask to request the SMS.
 * EnsureDialog answers through ensureRes, which shows or hides the password field and then starts
 * the SMS request. Submitting runs doRegister, whose result arrives on registerHandler; that
 * handler stores the account and returns to LoginDialog on success.
 */
package com.lorretra.xysdk.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.AccountStore;
import com.lorretra.xysdk.tools.FunctionHelper;
import com.lorretra.xysdk.tools.HttpUtils;
import com.lorretra.xysdk.tools.NameValue;
import com.lorretra.xysdk.tools.NameValueParam;
import com.lorretra.xysdk.tools.PhoneNumberWatcher;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.tools.StatisticsHelper;
import com.lorretra.xysdk.ui.view.AgreementDialog;
import com.lorretra.xysdk.ui.view.SDKEditView;
import com.lorretra.xysdk.utils.AppNavigator;
import com.lorretra.xysdk.utils.TextFormatUtils;
import com.lorretra.xysdk.view.common.SmsCountDownTimer;
import com.lorretra.xysdk.view.common.ToastUtils;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import com.lorretra.xysdk.config.ApiCallbacks.TipsFinishedListener;

/**
 * 用户手机注册界面
 */
public class PhoneRegisterDialog extends Activity implements EnsureDialog.EnsureListener {

    /**
     * Countdown on the send button after an SMS goes out; it keeps the button unclickable while
     * ticking and re-enables it when done.
     */
    class ResendTimer extends SmsCountDownTimer {
        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the plain resend label without the seconds suffix and makes the button
            // usable again.
            String s = TextFormatUtils.getString(
                    sendButton.getContext(), "xy_btn_resend");
            sendButton.setText(s);
            sendButton.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Set on every tick, not only once, so the button stays locked for the whole
            // countdown.
            sendButton.setClickable(false);
            String s = TextFormatUtils.getString(
                    sendButton.getContext(), "xy_btn_resend");
            // Integer division truncates, e.g. 59999 ms left gives "(59s)" and 999 ms gives
            // "(0s)".
            s += "(" + millisUntilFinished / 1000 + "s)";
            sendButton.setText(s);
        }
    }

    private View backButton;
    private RelativeLayout phoneContainer;
    private SDKEditView phoneInput;
    private RelativeLayout codeContainer;
    private SDKEditView codeInput;
    private TextView sendButton;
    private RelativeLayout passwordContainer;
    private SDKEditView passwordInput;
    private CheckBox agreeCheckBox;
    private TextView protocolLink;
    private View userNameRegisterButton;
    private View finishButton;

    /**
     * The same loading dialog is shown by doSend and doRegister and dismissed by the handlers when
     * a result arrives.
     */
    private HintDialog loadingDialog;
    private HintDialog errorDialog;
    private HintDialog successDialog;
    /**
     * Created fresh on each successful SMS send and cancelled in onDestroy.
     */
    private ResendTimer resendTimer;
    /**
     * Caller tag from the "parent" intent extra, read in onCreate and used in back() to build the
     * statistics tag.
     */
    private String parentTag;
    /**
     * Accepts 6 to 18 characters from letters, digits, underscore, slash and dot; e.g. "abc12" (5
     * chars) fails and "abc_123" passes.
     */
    Pattern passwordPattern = Pattern.compile("^[a-zA-Z0-9_/.]{6,18}$");
    /**
     * Reassigned on every doRegister call from the current password text.
     */
    Matcher passwordMatcher;

    /**
     * Created with the no-arg constructor, so it is bound to the thread that builds the activity;
     * the background threads in this class post codes here so all dialog and view work happens on
     * that thread.
     */
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Code 0 comes from doSend when the account check passes, or from ensureRes; the
                // loading dialog stays up until sendCodeTask reports back.
                case 0: {
                    new Thread(sendCodeTask).start();//开启线程发送短信
                }
                break;
                // Code 98 means the account check returned rc -16; the user must choose in
                // EnsureDialog, and ensureRes continues the flow.
                case 98: {
                    showDialog();
                }
                break;
                // Code -7 is sent by sendCodeTask when the server's errorcode marks the request as
                // rate-limited.
                case -7: {
                    loadingDialog.dismiss();
                    String tips = "短信发送频繁，请稍后再试";
                    errorDialog = new HintDialog(PhoneRegisterDialog.this, "XYSDKHintDialog");
                    errorDialog.showDialogTimeout(3, tips, 1500, new TipsFinishedListener() {

                        @Override
                        public void onTipsFinished() {
                        }
                    });
                }
                break;
                case 153: {
                    //发送短信成功
                    loadingDialog.dismiss();
                    String tips = "短信发送成功";
                    successDialog = new HintDialog(PhoneRegisterDialog.this,
                            "XYSDKHintDialog");
                    successDialog.showDialogTimeout(2,
                            tips, 1500, new TipsFinishedListener() {

                                @Override
                                public void onTipsFinished() {
                                }
                            });
                    // 开始倒计时
                    resendTimer = new ResendTimer(60000, 1000);
                    resendTimer.start();
                }
                break;
                // Code -4 is sent by doSend when the account check returns rc -2.
                case -4: {
                    loadingDialog.dismiss();
                    String tips = "输入的手机号已注册";
                    errorDialog = new HintDialog(PhoneRegisterDialog.this, "XYSDKHintDialog");
                    errorDialog.showDialogTimeout(3, tips, 1500, new TipsFinishedListener() {

                        @Override
                        public void onTipsFinished() {
                        }
                    });
                }
                break;
                // Code 404 covers both an empty or null server reply and, from doSend, any
                // exception during the check.
                case 404: {
                    loadingDialog.dismiss();
                    String errorTips = "网络连接失败";
                    errorDialog = new HintDialog(PhoneRegisterDialog.this,
                            "XYSDKHintDialog");
                    errorDialog.showDialogTimeout(3,
                            errorTips, 1500, new TipsFinishedListener() {

                                @Override
                                public void onTipsFinished() {
                                }
                            });
                }
                break;
                case -100:
                // Only -100 gets tip text here; the other codes posted by this class all have
                // their own cases above.
                default: {
                    loadingDialog.dismiss();
                    String errorTips = "";
                    switch (msg.what) {
                        case -100:
                            errorTips = "未知错误";
                            break;
                    }
                    errorDialog = new HintDialog(PhoneRegisterDialog.this,
                            "XYSDKHintDialog");
                    errorDialog.showDialogTimeout(3,
                            errorTips, 1500, new TipsFinishedListener() {

                                @Override
                                public void onTipsFinished() {
                                }
                            });
                }
                break;
            }
        }
    };

    /**
     * Runs on a plain background thread started from resultHandler code 0; it posts 153, -7, -100
     * or 404 back to resultHandler.
     */
    Runnable sendCodeTask = new Runnable() {
        @Override
        public void run() {
            try {
                List<NameValue> nameValues = new ArrayList<NameValue>();
                nameValues.add(new NameValueParam("appid", XySdkConfig.gameParamInfo.getAppid()));
                nameValues.add(new NameValueParam("channel", XySdkConfig.productName));
                nameValues.add(new NameValueParam("hostchannel", XySdkConfig.productDesc));
                nameValues.add(new NameValueParam("phonenumber", getRealNumber()));
                // Passed as the literal "1" alongside the number; the server decides what it
                // means.
                nameValues.add(new NameValueParam("type", "1"));
                // The signature is computed from the five entries already in the list, so it must
                // be added after them and before the request is sent.
                nameValues.add(new NameValueParam("sign", FunctionHelper.getContentSignature(nameValues, XySdkConfig.gameParamInfo.getAppsecret())));//加密
                String message = HttpUtils.requestHttp(new URI(XySdkConfig.sendSmsUrl), nameValues);

                Message msg = resultHandler.obtainMessage();
                if (null != message && !message.equals("")) {
                    JSONObject rootObj = new JSONObject(message);
                    // getString throws JSONException if "success" or "errorcode" is missing, which
                    // lands in the catch and posts -100.
                    if (rootObj.getString("success").equals("false")) {
                        // Only this exact errorcode maps to the rate-limit tip; every other
                        // failure becomes -100.
                        if (rootObj.getString("errorcode").equals("isv.BUSINESS_LIMIT_CONTROL")) {
                            msg.what = -7;
                        } else {
                            msg.what = -100;
                        }
                        resultHandler.sendMessage(msg);
                        return;
                    }
                    // Any reply whose "success" is not the string "false" counts as sent,
                    // including other values.
                    msg.what = 153;
                    resultHandler.sendMessage(msg);

                } else {
                    msg.what = 404;
                    resultHandler.sendMessage(msg);
                }
            } catch (URISyntaxException | JSONException e) {
                resultHandler.sendEmptyMessage(-100);
            }
        }
    };


    /**
     * Receives the result of ServerApi.registerAccount; every message first dismisses the loading
     * dialog so no outcome leaves it on screen.
     */
    private Handler registerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loadingDialog.dismiss();
            switch (msg.what) {
                case 0: {
                    try {
                        // For code 0 the raw JSON reply is expected in msg.obj as a String.
                        String message = (String) msg.obj;
                        JSONObject rootObj = new JSONObject(message);
                        // optInt yields 0 for absent keys, so missing fields add nothing, e.g.
                        // points 10 with no bindphonepoints gives 10.
                        int registerPoints = rootObj.optInt("points");
                        int extraPoints = rootObj.optInt("bindphonepoints");
                        int registerExp = rootObj.optInt("experience");
                        int extraExp = rootObj.optInt("bindphoneexperience");
                        int points = registerPoints + extraPoints;
                        int exp = registerExp + extraExp;
                        // Stores the stripped phone number with the MD5 of the password when the
                        // password field was shown, otherwise an empty string.
                        AccountStore.setAccountOrder(getRealNumber(), passwordContainer.getVisibility() == View.VISIBLE
                                ? FunctionHelper.get32MD5Str(passwordInput.getText().toString()) : "");
                        // 发送广播注册完成
                        Intent intent = new Intent();
                        // Broadcast with action "Register" so other components listening for it
                        // learn that registration finished.
                        intent.setAction("Register");
                        sendBroadcast(intent);
                        // 注册完成统计
                        StatisticsHelper.registerStatistics(
                                getApplicationContext(),
                                "register_phone",
                                "register-phonenumber");

                        // 注册成功回到登录页面
                        String tips = "注册成功";
                        successDialog = new HintDialog(PhoneRegisterDialog.this,
                                "XYSDKHintDialog");
                        // Only the switch to LoginDialog waits for the tip to end; the auto-login
                        // flag and toast below run right away.
                        successDialog.showDialogTimeout(
                                2, tips, 1500,
                                new TipsFinishedListener() {
                                    @Override
                                    public void onTipsFinished() {
                                        Intent intent = new Intent(
                                                PhoneRegisterDialog.this,
                                                LoginDialog.class);
                                        intent.putExtra("parent",
                                                "register-phonenumber");
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                        // 设置下次自动登录
                        AccountStore.setAccountAutoLogin();
                        ToastUtils.XYToast(PhoneRegisterDialog.this, "手机注册", points, exp, 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
                case -20: {
                    String errorTips = "当前版本无法注册新账户，请前往逍遥市场下载安装最新版后再注册";
                    errorDialog = new HintDialog(PhoneRegisterDialog.this,
                            "XYSDKHintDialog");
                    errorDialog.showDialogTimeout(3,
                            errorTips, 1500, new TipsFinishedListener() {

                                @Override
                                public void onTipsFinished() {
                                }
                            });
                }
                break;
                case -3: {
                    String errorTips = "注册失败";
                    errorDialog = new HintDialog(PhoneRegisterDialog.this,
                            "XYSDKHintDialog");
                    errorDialog.showDialogTimeout(3,
                            errorTips, 1500, new TipsFinishedListener() {

                                @Override
                                public void onTipsFinished() {
                                }
                            });
                }
                break;
                case 404: {
                    String errorTips = "网络连接失败";
                    errorDialog = new HintDialog(PhoneRegisterDialog.this,
                            "XYSDKHintDialog");
                    errorDialog.showDialogTimeout(3,
                            errorTips, 1500, new TipsFinishedListener() {

                                @Override
                                public void onTipsFinished() {
                                }
                            });
                }
                break;
                case -100:
                default: {
                    String errorTips = "";
                    switch (msg.what) {
                        // -8 is not sent by any code in this class; it can only come through
                        // registerHandler from the registration call.
                        case -8:
                            errorTips = "短信验证错误";
                            break;
                        case -100:
                            errorTips = "未知错误";
                            break;
                    }
                    errorDialog = new HintDialog(PhoneRegisterDialog.this,
                            "XYSDKHintDialog");
                    errorDialog.showDialogTimeout(3,
                            errorTips, 1500, new TipsFinishedListener() {

                                @Override
                                public void onTipsFinished() {
                                }
                            });
                }
                break;
            }
        }
    };

    @Override
    public void ensureRes(int type) {
        if (type == 0) {
            setViewVisible(passwordContainer, View.VISIBLE);
        } else if (type == 1) {
            setViewVisible(passwordContainer, View.GONE);
        }
        Message msg = resultHandler.obtainMessage();
        msg.what = 0;
        resultHandler.sendMessage(msg);
    }

    /**
     * Skips setVisibility when the view already has the requested state.
     */
    private void setViewVisible(View view, int visibility) {
        if (view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Sends statistics tagged with parentTag plus "-register-phonenumber", e.g. parent "login"
     * gives "login-register-phonenumber", then opens LoginDialog and closes this screen.
     */
    private void back() {
        // 回退统计
        StatisticsHelper.clickStatistics(this, parentTag + "-register-phonenumber", "98", "");
        Intent intent = new Intent(this, LoginDialog.class);
        intent.putExtra("parent", "register-phonenumber");
        startActivity(intent);
        finish();
    }

    /**
     * Enables the finish button only when phone and code are non-empty and either a password is
     * typed or the password field is not visible. Lengths count the raw text, including any spaces
     * in the phone field.
     */
    private void checkInput() {
        finishButton.setEnabled(phoneInput.length() > 0 && (passwordInput.length() > 0
                || passwordContainer.getVisibility() != View.VISIBLE) && codeInput.length() > 0);
    }

    private void showDialog() {
        new EnsureDialog(this, this).show();
    }

    /**
     * Shared by the phone, code and password fields so any edit re-evaluates the finish button.
     */
    TextWatcher inputWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            checkInput();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Without agreement it shows AgreementDialog and, on agree, ticks the box and calls itself
     * again, which then takes the checked branch.
     */
    private void doSend() {
        if (agreeCheckBox.isChecked()) {
            // Validates the number with whitespace removed, so formatting spaces do not fail the
            // check.
            if (!FunctionHelper.isPhoneNumber(getRealNumber())) {
                errorDialog = new HintDialog(this, "XYSDKHintDialog");
                errorDialog.showDialogTimeout(3, "手机号格式输入错误", 1500,
                        new TipsFinishedListener() {

                            @Override
                            public void onTipsFinished() {
                            }
                        });
                return;
            }

            // 开启对话框
            loadingDialog.showDialog(1, 4, "正在提交中");

            // The account check runs off the UI thread; each outcome posts exactly one code to
            // resultHandler and returns.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Message msg = resultHandler.obtainMessage();
                    try {
                        // 生成请求字符串
                        List<NameValue> nameValues = new ArrayList<NameValue>();
                        nameValues.add(new NameValueParam("action",
                                "check_account"));
                        nameValues.add(new NameValueParam("appid",
                                XySdkConfig.gameParamInfo.getAppid()));
                        nameValues.add(new NameValueParam("channel",
                                XySdkConfig.productName));
                        nameValues.add(new NameValueParam("hostchannel",
                                XySdkConfig.productDesc));
                        nameValues.add(new NameValueParam("phonenumber",
                                getRealNumber()));
                        // The signature covers the five entries present at this call;
                        // clientversion is added afterwards and is not in the list passed to it.
                        nameValues.add(new NameValueParam("sign", FunctionHelper
                                .getContentSignature(nameValues,
                                        XySdkConfig.gameParamInfo.getAppsecret())));
                        // Sent as the fixed string "577".
                        nameValues.add(new NameValueParam("clientversion", "577"));
                        String message = HttpUtils.requestHttp(new URI(
                                XySdkConfig.accountUrl), nameValues);
                        if (null != message && !message.equals("")) {
                            JSONObject rootObj = new JSONObject(message);
                            int resultCode = rootObj.getInt("rc");
                            // rc -2 maps to the "already registered" tip (-4), rc -16 to the
                            // EnsureDialog (98), any other non-zero rc to -100, and rc 0 falls
                            // through to code 0.
                            if (resultCode == -2) {
                                msg.what = -4;
                                resultHandler.sendMessage(msg);
                                return;
                            }
                            if (resultCode == -16) {
                                msg.what = 98;
                                resultHandler.sendMessage(msg);
                                return;
                            }
                            if (resultCode != 0) {
                                msg.what = -100;
                                resultHandler.sendMessage(msg);
                                return;
                            }
                        } else {
                            msg.what = 404;
                            resultHandler.sendMessage(msg);
                            return;
                        }
                    } catch (Exception e) {
                        msg.what = 404;
                        resultHandler.sendMessage(msg);
                        return;
                    }
                    msg.what = 0;
                    resultHandler.sendMessage(msg);
                }
            }).start();
        } else {
            new AgreementDialog(this, "同意并继续", new AgreementDialog.AgreeCallback() {

                @Override
                public void onAgree() {
                    agreeCheckBox.setChecked(true);
                    doSend();
                }
            }).show();
        }
    }

    /**
     * Checks run in order: agreement, then click statistics, then a non-empty code, then the
     * password format if the password field is visible; each failed check shows a tip and stops.
     */
    private void doRegister() {
        if (!agreeCheckBox.isChecked()) {
            // Same re-entry pattern as doSend: agreeing ticks the box and calls doRegister again,
            // and the click statistics are only sent on that second pass.
            new AgreementDialog(this, "同意并注册", new AgreementDialog.AgreeCallback() {

                @Override
                public void onAgree() {
                    agreeCheckBox.setChecked(true);
                    doRegister();
                }
            }).show();
            return;
        }

        // 点击完成统计
        StatisticsHelper.clickStatistics(this, "register-phonenumber", "99",
                "");

        if (TextUtils.isEmpty(codeInput.getText())) {
            errorDialog = new HintDialog(this, "XYSDKHintDialog");
            errorDialog.showDialogTimeout(3, "请输入手机验证码", 1500,
                    new TipsFinishedListener() {

                        @Override
                        public void onTipsFinished() {
                        }
                    });
            return;
        }
        /* 校验密码格式 */
        String newpassword = "";
        if (passwordContainer.getVisibility() == View.VISIBLE) {
            newpassword = passwordInput.getText().toString();
            passwordMatcher = passwordPattern.matcher(newpassword);
            if (TextUtils.isEmpty(passwordInput.getText())
                    || !passwordMatcher.matches()) {
                errorDialog = new HintDialog(this, "XYSDKHintDialog");
                errorDialog.showDialogTimeout(3, "密码必须由6~18位字母、数字组成", 1500,
                        new TipsFinishedListener() {

                            @Override
                            public void onTipsFinished() {
                            }
                        });
                return;
            }
        }
        // The loading dialog is dismissed by registerHandler when the request reports back.
        loadingDialog.showDialog(1, 4, "正在提交中");
        // 开启线程发送请求到服务器
        ServerApi.registerAccount(registerHandler, "", getRealNumber(),
                codeInput.getText().toString(), newpassword);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is taken over; repeated events from a held key go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            back();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void initData() {
        // inputWatcher is added to all three fields so the finish button follows every edit.
        phoneInput.addTextChangedListener(inputWatcher);
        codeInput.addTextChangedListener(inputWatcher);
        passwordInput.addTextChangedListener(inputWatcher);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        phoneInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Mirrors focus onto the surrounding container's hovered state for styling.
                phoneContainer.setHovered(hasFocus);

            }
        });
        codeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                codeContainer.setHovered(hasFocus);

            }
        });
        passwordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                passwordContainer.setHovered(hasFocus);

            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSend();
            }
        });
        protocolLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.openXYProtocolWeb(PhoneRegisterDialog.this,
                        "register-phonenumber");
            }
        });
        // When real-name registration is required the button gets no listener and is hidden below.
        userNameRegisterButton
                .setOnClickListener(XySdkConfig.isRealNameRequired ? null
                        : new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // 点击快速注册按钮统计
                        StatisticsHelper.clickStatistics(
                                PhoneRegisterDialog.this,
                                "register-phonenumber", "9", "");

                        // Switching to username registration finishes this screen, passing this
                        // screen's tag as the parent.
                        Intent intent = new Intent(PhoneRegisterDialog.this,
                                UserRegisterDialog.class);
                        intent.putExtra("parent", "register-phonenumber");
                        startActivity(intent);
                        finish();
                    }
                });

        if (XySdkConfig.isRealNameRequired) {
            userNameRegisterButton.setVisibility(View.GONE);
        } else {
            userNameRegisterButton.setVisibility(View.VISIBLE);
        }

        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doRegister();
            }
        });

        // Added after inputWatcher; it receives the phone field itself.
        phoneInput.addTextChangedListener(new PhoneNumberWatcher(phoneInput));
    }

    /**
     * Must run before initData, which attaches listeners to the views found here.
     */
    private void initView() {
        // Created before setContentView, so the handlers can dismiss it from the first message on.
        loadingDialog = new HintDialog(this, "XYSDKHintDialog");
        Context context = this.getApplicationContext();
        // Layout and view IDs are looked up at runtime by type and name through ResourceUtils
        // instead of compile-time resource constants.
        setContentView(ResourceUtils.getIdByName(context, "layout",
                "xy_dialog_quick_register"));

        backButton = findViewById(ResourceUtils.getIdByName(context, "id",
                "btn_back"));
        phoneContainer = (RelativeLayout) findViewById(ResourceUtils
                .getIdByName(context, "id", "container_phone_number"));
        phoneInput = (SDKEditView) findViewById(ResourceUtils.getIdByName(context,
                "id", "et_phone_number"));
        codeContainer = (RelativeLayout) findViewById(ResourceUtils
                .getIdByName(context, "id", "container_verification_code"));
        codeInput = (SDKEditView) findViewById(ResourceUtils.getIdByName(context,
                "id", "et_verification_code"));
        sendButton = (TextView) findViewById(ResourceUtils.getIdByName(context,
                "id", "btn_send"));
        passwordContainer = (RelativeLayout) findViewById(ResourceUtils
                .getIdByName(context, "id", "container_password"));
        passwordInput = (SDKEditView) findViewById(ResourceUtils.getIdByName(context,
                "id", "et_password"));
        agreeCheckBox = (CheckBox) findViewById(ResourceUtils.getIdByName(context,
                "id", "chk_agree"));
        protocolLink = (TextView) findViewById(ResourceUtils.getIdByName(context,
                "id", "tv_protocol"));
        userNameRegisterButton = findViewById(ResourceUtils.getIdByName(context,
                "id", "btn_user_name_register"));
        finishButton = findViewById(ResourceUtils.getIdByName(context, "id",
                "btn_finish"));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touches outside the window do not close this screen.
        this.setFinishOnTouchOutside(false);
        // 进入手机注册界面统计
        StatisticsHelper.detailStatistics(this, "register-phonenumber",
                parentTag = getIntent().getStringExtra("parent"));
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Dismisses any dialogs still showing and stops the resend countdown so no tick updates
        // the send button after the screen is destroyed.
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
        if (successDialog != null) {
            successDialog.dismiss();
        }
        if (resendTimer != null) {
            resendTimer.cancel();
        }
    }

    /**
     * Removes all whitespace from the phone field, e.g. "123 4567 8901" gives "12345678901"; every
     * request and the stored account use this form.
     */
    public  String getRealNumber(){
        String realNumber = phoneInput.getText().toString();
        return realNumber.replaceAll("\\s", "");
    }


}
