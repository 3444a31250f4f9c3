/*
 * Runs a phone-number screen that, depending on the "action" extra, binds a phone to the current
 * account, completes a third-party login, or finishes a username registration, each gated by an
 * SMS code. The resend button validates the number and asks the server to check the account
 * through smsHandler. That handler either sends the SMS at once or first shows an EnsureDialog,
 * whose answer in ensureRes toggles the password row and then triggers the send. The next button
 * dispatches by action to bindPhone, registerAccount or a background third-party login thread, and
 * results come back as Message codes on bindHandler or registerHandler. Those handlers dismiss the
 * shared loadingDialog, show a timed hint, update global login state in XySdkConfig and
 * AccountStore, and then finish or move on to LoginDialog or IDActivity.
 */
package com.lorretra.xysdk.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretra.xysdk.config.ApiCallbacks;
import com.lorretra.xysdk.config.ConfigConstants;
import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.AccountStore;
import com.lorretra.xysdk.tools.FunctionHelper;
import com.lorretra.xysdk.tools.HttpUtils;
import com.lorretra.xysdk.tools.NameValue;
import com.lorretra.xysdk.tools.NameValueParam;
import com.lorretra.xysdk.tools.PhoneNumberWatcher;
import com.lorretra.xysdk.tools.PlatformUtils;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.tools.StatisticsHelper;
import com.lorretra.xysdk.ui.view.SDKEditView;
import com.lorretra.xysdk.utils.ScreenAdapter;
import com.lorretra.xysdk.view.common.SmsCountDownTimer;
import com.lorretra.xysdk.view.common.ToastUtils2;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements EnsureDialog.EnsureListener so the confirmation dialog shown on server code 98 can
 * report back through ensureRes. The three HintDialog fields are reused: each new hint replaces
 * the previous reference, and onDestroy dismisses whichever one is held last.
 */
public class BindPhoneActivity extends Activity implements EnsureDialog.EnsureListener {
    private View backButton;
    private SDKEditView passwordInput;
    /**
     * Flow selector read from the "action" extra. "login", "Register", "Demo" and "Account" are
     * handled explicitly, and any other value follows the bind path in the next button and in
     * sendSmsRequest.
     */
    private String action;
    private View contentView;
    private SDKEditView phoneInput;
    private View nextButton;
    private HintDialog errorDialog;
    private HintDialog loadingDialog;
    private HintDialog successDialog;
    private ResendTimer resendTimer;
    private TextView resendButton;
    private SDKEditView smsCodeInput;
    /**
     * Starts as the store's default, but onCreate overwrites it with the "login_type" extra, which
     * is null when that extra is absent. After a third-party login it chooses between
     * setQQAutoLogin and setWXAutoLogin.
     */
    private String loginType = AccountStore.defaultLoginType;
    /**
     * Passed on unchanged, together with password, to QuickPlayActivity when backing out of a
     * "Demo" flow.
     */
    private String jsonData;
    private RelativeLayout pwdLayout;
    private String password;
    /**
     * Whitespace-free number captured from phoneInput when resend is clicked. Later bind, register
     * and third-party requests use this value, not the current text of the field.
     */
    private String phoneNumber;
    /**
     * Set from the "password" field of the third-party login response.
     */
    private String thirdPartyPassword;
    private String parent;
    private String userName;
    private View usernameContainer;
    private TextView usernameText;
    private boolean forceBind;

    /**
     * Called once the third-party login success hint ends. If ID verification is needed, it
     * launches IDActivity from XySdkConfig.currentActivity with type 3; otherwise it reports login
     * code 200. In both cases this screen closes.
     */
    private void afterLogin() {
        if (XySdkConfig.needVerifyId()) {
            Intent intent = new Intent(XySdkConfig.currentActivity, IDActivity.class);
            intent.putExtra("parent", "couponsDialog-ID");
            intent.putExtra("type", 3);
            XySdkConfig.currentActivity.startActivity(intent);

        } else {
            XySdkConfig.onLoginCallback(200);
        }
        finish();
    }

    /**
     * Leaves the screen according to action. "login" reopens LoginDialog, and "Demo" reopens
     * QuickPlayActivity with the original password and JSON. "Register" shows a failure hint
     * first; "Account" and unknown actions simply close.
     */
    private void back() {
        Intent intent;
        switch (this.action) {
            case "login":
                intent = new Intent(this, LoginDialog.class);
                intent.putExtra("parent", "bindingphone");
                startActivity(intent);
                break;
            case "Demo":
                intent = new Intent(this, QuickPlayActivity.class);
                intent.putExtra("password", password);
                intent.putExtra("json", jsonData);
                intent.putExtra("screenShot", false);
                intent.putExtra("parent", "bindingphone");
                startActivity(intent);
                break;
            case "Register":
                errorDialog = new HintDialog(this, "XYSDKHintDialog");
                // Returns early so the hint shows for 1000 ms before the activity finishes and
                // LoginDialog opens. This path skips the back-click statistics.
                errorDialog.showDialogTimeout(3, "注册失败", 1000, new ApiCallbacks.TipsFinishedListener() {
                    @Override
                    public void onTipsFinished() {
                        finish();
                        Intent intent = new Intent(BindPhoneActivity.this, LoginDialog.class);
                        intent.putExtra("parent", "bindingphone");
                        startActivity(intent);
                    }
                });
                return;
            case "Account":
                break;
        }
        // Reached by "login", "Demo", "Account" and any unlisted action: records click "98" under
        // parent-bindingphone, then closes the screen.
        StatisticsHelper.clickStatistics(this, (parent + "-" + "bindingphone"), "98", "");
        finish();
    }

    /**
     * Sends the bind request with the stored phoneNumber and the current SMS code. vcode is the
     * trimmed password when the password row is visible, otherwise an empty string. The result
     * comes back on bindHandler.
     */
    private void bindPhone(String vcode) {
        ServerApi.bindPhone(this.bindHandler, this.phoneNumber, this.smsCodeInput.getText().toString(), vcode);
    }

    private void checkAccount() {
        // First step of sending an SMS. The server's answer arrives on smsHandler, where code 0
        // sends the SMS right away and code 98 asks the user first.
        ServerApi.checkBindAccount(this.smsHandler, "check_account", this.phoneNumber);
    }

    private void checkInput() {
        // Password edits also trigger this check, but only the SMS code and phone fields decide
        // whether next is enabled.
        this.nextButton.setEnabled((this.smsCodeInput.length() > 0) && (this.phoneInput.length() > 0));
    }

    /**
     * Receives results from ServerApi.bindPhone (0 and error codes) and from thirdLoginRunnable
     * (11, 404, -5, -4, -100) on the main thread.
     */
    private Handler bindHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Dismissed before any branch so the spinner never outlives a result. Cases 404, -11,
            // -8, -5, -4 and the default only show a 1500 ms hint and leave the screen open for
            // another try.
            loadingDialog.dismiss();
            switch (msg.what) {
                case 404:
                    errorDialog = new HintDialog(BindPhoneActivity.this, "XYSDKHintDialog");
                    errorDialog.showDialogTimeout(3, "网络连接失败", 1500,
                            new ApiCallbacks.TipsFinishedListener() {
                                @Override
                                public void onTipsFinished() {

                                }
                            });
                    return;
                case 0: // 绑定成功
                    // A plain bind success leaves the switch and continues to the JSON handling
                    // below it.
                    break;
                case -11:
                    String errorMsg = "该手机号已绑定其他账号";
                    errorDialog = new HintDialog(BindPhoneActivity.this, "XYSDKHintDialog");
                    errorDialog.showDialogTimeout(3, errorMsg, 1500,
                            new ApiCallbacks.TipsFinishedListener() {
                                @Override
                                public void onTipsFinished() {
                                }
                            });
                    return;
                case -8:
                    errorMsg = "短信验证错误";
                    errorDialog = new HintDialog(BindPhoneActivity.this, "XYSDKHintDialog");
                    errorDialog.showDialogTimeout(3, errorMsg, 1500,
                            new ApiCallbacks.TipsFinishedListener() {
                                @Override
                                public void onTipsFinished() {
                                }
                            });
                    return;
                case 11:
                    StatisticsHelper.loginStatistics(BindPhoneActivity.this, "44",
                            "login_third_party");
                    // Case 11 comes only from thirdLoginRunnable, which puts the raw response text
                    // in obj.
                    String jsonStr = msg.obj.toString();
                    BindPhoneActivity.this.readJsonToThirdLogin(jsonStr);
                    AccountStore.setThirdPartyLoginType(BindPhoneActivity.this.loginType);
                    XySdkConfig.isLoggedIn = true;
                    // 第三方登陆成功后设置第三方自动登录
                    if (BindPhoneActivity.this.loginType.equals(AccountStore.qqLoginType)) {
                        AccountStore.setQQAutoLogin();
                    } else if (BindPhoneActivity.this.loginType.equals(AccountStore.wxLoginType)) {
                        AccountStore.setWXAutoLogin();
                    }
                    // 设置账号序列
                    AccountStore.setAccountOrder(XySdkConfig.phoneNumber, FunctionHelper.get32MD5Str(passwordInput.getText().toString()));
                    //保存第三方token
                    AccountStore.setThirdPartyToken(loginType, AccountStore.thirdPartyToken);
                    //保存openId
                    AccountStore.setThirdPartyOpenId(loginType, AccountStore.thirdPartyOpenId);
                    // 登录成功
                    loadingDialog.dismiss();
                    // afterLogin runs only after this 1500 ms hint ends, so ID verification or the
                    // login callback waits for it.
                    successDialog = new HintDialog(BindPhoneActivity.this, "XYSDKHintDialog", true);
                    successDialog.showDialogTimeout(2, "登录成功，欢迎 " + XySdkConfig.phoneNumber, 1500,
                            new ApiCallbacks.TipsFinishedListener() {

                                @Override
                                public void onTipsFinished() {
                                    afterLogin();
                                }
                            });
                    return;
                case -5:
                    errorMsg = "登录次数过多，请稍后再试";
                    errorDialog = new HintDialog(BindPhoneActivity.this, "XYSDKHintDialog");
                    errorDialog.showDialogTimeout(3, errorMsg, 1500,
                            new ApiCallbacks.TipsFinishedListener() {
                                @Override
                                public void onTipsFinished() {
                                }
                            });
                    return;
                case -4:
                    errorMsg = "绑定失败";
                    errorDialog = new HintDialog(BindPhoneActivity.this, "XYSDKHintDialog");
                    errorDialog.showDialogTimeout(3, errorMsg, 1500,
                            new ApiCallbacks.TipsFinishedListener() {
                                @Override
                                public void onTipsFinished() {
                                }
                            });
                    return;
                default:
                    // -100, as sent for unexpected server codes, shows an unknown-error text; any
                    // other unmatched code shows an empty hint.
                    errorMsg = msg.what == -100 ? "未知错误" : "";
                    errorDialog = new HintDialog(BindPhoneActivity.this, "XYSDKHintDialog");
                    errorDialog.showDialogTimeout(3, errorMsg, 1500,
                            new ApiCallbacks.TipsFinishedListener() {
                                @Override
                                public void onTipsFinished() {
                                }
                            });
                    return;
            }
            // For case 0, obj must hold the server's JSON. optInt yields 0 for a missing points or
            // experience key, and a parse failure routes to back() instead of the success flow.
            String msgJson = (String) msg.obj;
            try {
                JSONObject response = new JSONObject(msgJson);
                final int bindPoints = response.optInt("bindphonepoints");
                final int bindExp = response.optInt("bindphoneexperience");
                BindPhoneActivity.this.successDialog = new HintDialog(BindPhoneActivity.this, "XYSDKHintDialog");
                BindPhoneActivity.this.successDialog.showDialogTimeout(2, "绑定成功", 1500,
                        new ApiCallbacks.TipsFinishedListener() {
                            @Override
                            public void onTipsFinished() {
                                // Runs after the 1500 ms success hint. Test mode skips both ID
                                // verification and the login callback, but the screen still
                                // finishes.
                                ToastUtils2.XYToast(BindPhoneActivity.this, "绑定手机", bindPoints, bindExp,
                                        0);
                                if (!XySdkConfig.isTestMode) {
                                    if (XySdkConfig.needVerifyId()) {// 未实名认证
                                        Intent intent = new Intent(XySdkConfig.currentActivity, IDActivity.class);
                                        intent.putExtra("parent", "bindingphone-ID");
                                        intent.putExtra("type", 3);
                                        XySdkConfig.currentActivity.startActivity(intent);
                                    } else {
                                        XySdkConfig.onLoginCallback(200);
                                    }
                                }
                                finish();
                            }
                        });
                // These run immediately, before the hint ends: the login flag and phone number are
                // updated, and a "Refresh" broadcast goes out to any registered receiver.
                XySdkConfig.isLoggedIn = true;
                XySdkConfig.phoneNumber = BindPhoneActivity.this.phoneNumber;
                Intent intent = new Intent();
                intent.setAction("Refresh");
                BindPhoneActivity.this.sendBroadcast(intent);
                return;
            } catch (JSONException e) {
                BindPhoneActivity.this.back();
                return;
            }
        }
    };

    /**
     * Copies base account info from the third-party login response and keeps its password. A parse
     * failure is only printed; the caller in case 11 still stores tokens and shows success.
     */
    private void readJsonToThirdLogin(String jsonStr) {
        try {
            JSONObject response = new JSONObject(jsonStr);
            XySdkConfig.syncBaseInfo(response);

            this.thirdPartyPassword = response.optString("password");
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Carries both the account-check result and the SMS-send result: codes 0, 98 and 153, plus
     * error codes.
     */
    private Handler smsHandler =new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Code 0 leaves loadingDialog showing. It is dismissed when the SMS-send
                    // result, 153 or an error, comes back here.
                    sendSmsRequest();
                    break;
                case 98:
                    // The EnsureDialog's answer arrives in ensureRes, which re-posts code 0 to
                    // this handler.
                    BindPhoneActivity.this.showDialog();
                    break;
                case 153:
                    loadingDialog.dismiss();
                    BindPhoneActivity.this.phoneInput.clearFocus();
                    BindPhoneActivity.this.smsCodeInput.requestFocus();
                    successDialog = new HintDialog(BindPhoneActivity.this, "XYSDKHintDialog");
                    successDialog.showDialogTimeout(2, "短信发送成功", 1500,
                            new ApiCallbacks.TipsFinishedListener() {
                                @Override
                                public void onTipsFinished() {

                                }
                            });
                    // Counts 60000 ms in 1000 ms steps. The button stays unclickable until
                    // onFinish re-enables it. A new timer is made on each success, replacing the
                    // earlier reference.
                    resendTimer = new ResendTimer(60000, 1000);
                    resendTimer.start();
                    break;
                default:
                    loadingDialog.dismiss();
                    // Error codes not listed below leave errorMsg empty, so an empty hint is
                    // shown.
                    String errorMsg = "";
                    switch (msg.what) {
                        case 404:
                            errorMsg = "网络连接失败";
                            break;
                        case -2:
                            errorMsg = "此号码已被绑定";
                            break;
                        case -5:
                            errorMsg = "登录次数过多，请稍后再试";
                            break;
                        case -7:
                            errorMsg = "短信发送频繁，请稍后再试";
                            break;
                        case -100:
                            errorMsg = "未知错误";
                            break;
                    }
                    errorDialog = new HintDialog(BindPhoneActivity.this, "XYSDKHintDialog");
                    errorDialog.showDialogTimeout(3, errorMsg, 1500,
                            new ApiCallbacks.TipsFinishedListener() {
                                @Override
                                public void onTipsFinished() {
                                }
                            });
            }
        }
    };

    /**
     * Receives the ServerApi.registerAccount result. Only code 0 leaves this screen, after the
     * success hint; every error shows a 1500 ms hint and keeps the form open.
     */
    private Handler registerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            BindPhoneActivity.this.loadingDialog.dismiss();
            switch (msg.what) {
                case 0:
                    // Saves the new account under userName with the get32MD5Str digest of the
                    // password from the launching intent.
                    AccountStore.setAccountOrder(userName, FunctionHelper.get32MD5Str(password));
                    Intent intent = new Intent();
                    intent.setAction("Register");
                    BindPhoneActivity.this.sendBroadcast(intent);
                    StatisticsHelper.registerStatistics(BindPhoneActivity.this.getApplicationContext(),
                            "register_user_name", "bindingphone");
                    successDialog = new HintDialog(BindPhoneActivity.this, "XYSDKHintDialog");
                    successDialog.showDialogTimeout(2, "注册成功", 1500, new ApiCallbacks.TipsFinishedListener() {

                        @Override
                        public void onTipsFinished() {
                            Intent intent = new Intent(BindPhoneActivity.this, LoginDialog.class);
                            intent.putExtra("parent", "bindingphone");
                            startActivity(intent);
                            finish();
                        }
                    });
                    // Runs right away, before the 1500 ms hint ends and LoginDialog opens.
                    AccountStore.setAccountAutoLogin();
                    break;
                case 404:
                    errorDialog = new HintDialog(BindPhoneActivity.this, "XYSDKHintDialog");
                    errorDialog.showDialogTimeout(3, "网络连接失败", 1500,
                            new ApiCallbacks.TipsFinishedListener() {
                                @Override
                                public void onTipsFinished() {
                                }
                            });
                    break;
                case -3:
                    errorDialog = new HintDialog(BindPhoneActivity.this, "XYSDKHintDialog");
                    errorDialog.showDialogTimeout(3, "注册失败", 1500,
                            new ApiCallbacks.TipsFinishedListener() {
                                @Override
                                public void onTipsFinished() {
                                }
                            });
                    break;
                case -8:
                    errorDialog = new HintDialog(BindPhoneActivity.this, "XYSDKHintDialog");
                    errorDialog.showDialogTimeout(3, "短信验证错误", 1500,
                            new ApiCallbacks.TipsFinishedListener() {
                                @Override
                                public void onTipsFinished() {
                                }
                            });
                    break;
                case -20:
                    errorDialog = new HintDialog(BindPhoneActivity.this, "XYSDKHintDialog");
                    errorDialog.showDialogTimeout(3, "当前版本无法注册新账户，请前往逍遥市场下载安装最新版后再注册", 1500,
                            new ApiCallbacks.TipsFinishedListener() {
                                @Override
                                public void onTipsFinished() {
                                }
                            });
                    break;

                default:
                    String errorMsg = "";
                    if (msg.what == -100) {
                        errorMsg = "未知错误";
                    }
                    errorDialog = new HintDialog(BindPhoneActivity.this, "XYSDKHintDialog");
                    errorDialog.showDialogTimeout(3, errorMsg, 1500,
                            new ApiCallbacks.TipsFinishedListener() {
                                @Override
                                public void onTipsFinished() {
                                }
                            });
                    return;
            }
        }
    };


    /**
     * Runs on the worker thread started by thirdLogin, so it posts every outcome to bindHandler
     * instead of touching dialogs.
     */
    Runnable thirdLoginRunnable = new Runnable() {
        @Override
        public void run() {
            // The message is obtained from smsHandler, but Handler.sendMessage retargets it to the
            // handler it is called on, so every result below is delivered to bindHandler.
            Message msg = BindPhoneActivity.this.smsHandler.obtainMessage();
            try {
                // Parameters are added in alphabetical key order. Everything up to thirdlogintype
                // is signed with the app secret.
                List<NameValue> params = new ArrayList<NameValue>();
                NameValueParam param = new NameValueParam("accesstoken", AccountStore.thirdPartyToken);
                params.add(param);
                param = new NameValueParam("action", "thirdpartylogin");
                params.add(param);
                param = new NameValueParam("appid", XySdkConfig.gameParamInfo.getAppid());
                params.add(param);
                param = new NameValueParam("channel", XySdkConfig.productName);
                params.add(param);
                param = new NameValueParam("hostchannel", XySdkConfig.productDesc);
                params.add(param);
                param = new NameValueParam("openid", AccountStore.thirdPartyOpenId);
                params.add(param);
                param = new NameValueParam("password",
                        FunctionHelper.get32MD5Str(BindPhoneActivity.this.passwordInput.getText().toString()));
                params.add(param);
                param = new NameValueParam("phonenumber", BindPhoneActivity.this.phoneNumber);
                params.add(param);
                param = new NameValueParam("smscode", BindPhoneActivity.this.smsCodeInput.getText().toString());
                params.add(param);
                param = new NameValueParam("thirdlogintype", BindPhoneActivity.this.loginType);
                params.add(param);
                // sign and clientversion are appended after the signature is computed, so neither
                // is part of the signed content.
                String contentSignature = FunctionHelper.getContentSignature(params, XySdkConfig.gameParamInfo
                        .getAppsecret());
                param = new NameValueParam("sign", contentSignature);
                params.add(param);
                param = new NameValueParam("clientversion", "577");
                params.add(param);
                String jsonResult = HttpUtils.requestHttp(new URI(XySdkConfig.accountUrl), params);
                // A null or empty body is treated the same as a network failure.
                if (jsonResult == null || jsonResult.equals("")) {
                    msg.what = 404;
                    BindPhoneActivity.this.bindHandler.sendMessage(msg);
                    return;
                }

                JSONObject response = new JSONObject(jsonResult);
                // getInt throws if "rc" is missing or not numeric, and the catch maps that to 404.
                // Example: rc -4 becomes what -4, rc 3 becomes -100, and rc 0 becomes 11 with the
                // raw body as obj.
                int returncode = response.getInt("rc");
                if (returncode == -5) {
                    msg.what = -5;
                    BindPhoneActivity.this.bindHandler.sendMessage(msg);
                    return;
                }
                if (returncode == -4) {
                    msg.what = -4;
                    BindPhoneActivity.this.bindHandler.sendMessage(msg);
                    return;
                }
                if (returncode != 0) {
                    msg.what = -100;
                    BindPhoneActivity.this.bindHandler.sendMessage(msg);
                    return;
                }
                msg.what = 11;
                msg.obj = jsonResult;
                BindPhoneActivity.this.bindHandler.sendMessage(msg);
                return;
            } catch (Exception e) {
                msg.what = 404;
                BindPhoneActivity.this.bindHandler.sendMessage(msg);
                return;
            }
        }
    };
    @Override
    public void ensureRes(int flag) {
        if (0 == flag) {
            setViewVisible(pwdLayout, View.VISIBLE);
        } else if (1 == flag) {
            setViewVisible(pwdLayout, View.GONE);
        }
        Message msg = smsHandler.obtainMessage();
        msg.what = 0;
        smsHandler.sendMessage(msg);
    }

    /**
     * Drives the resend button's label and clickability while the 60-second SMS cooldown runs.
     */
    class ResendTimer extends SmsCountDownTimer {
        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            resendButton.setTextColor(Color.parseColor("#0DC5A0"));
            resendButton.setText("重新发送");
            resendButton.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            resendButton.setClickable(false);
            resendButton.setTextColor(Color.parseColor("#A0A0A0"));
            // Integer division truncates the seconds: with 59400 ms left, the label shows 59s.
            resendButton.setText("已发送(" + (millisUntilFinished / 1000) + "s)");
        }
    }

    private void sendSmsRequest() {
        // 5 登录  4 绑定  1 注册
        String smsType = "";
        // Anything other than "login" or "Register", including "Demo" and "Account", requests the
        // bind type.
        if (action.equals("login")) {
            smsType =  "5";
        } else if (action.equals("Register")) {
            smsType =  "1";
        } else {
            smsType =  "4";
        }
        ServerApi.sendSms(smsHandler,this.phoneNumber,smsType);
    }

    private void setViewVisible(View v, int newState) {
        // Calls setVisibility only when the state actually changes.
        int oldState = v.getVisibility();
        if (oldState == newState) {
            return;
        }
        v.setVisibility(newState);
    }


    private void showDialog() {
        EnsureDialog dialog = new EnsureDialog(this, this);
        dialog.show();
    }

    private void thirdLogin() {
        // Starts a fresh thread per click, because Android does not allow network requests on the
        // main thread.
        new Thread(this.thirdLoginRunnable).start();
    }

    public String getRealNumber() {
        // Removes every whitespace character, so "123 4567 8901" becomes "12345678901".
        return this.phoneInput.getText().toString().replaceAll("\\s", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the dialog-styled window from closing on an outside tap, so leaving always goes
        // through back() and its navigation.
        setFinishOnTouchOutside(false);
        super.onCreate(savedInstanceState);
        // Created before init so the click listeners and handlers always have a loading dialog to
        // show and dismiss.
        loadingDialog = new HintDialog(this, "XYSDKHintDialog");
        setContentView(ResourceUtils.getIdByName(getApplicationContext(), "layout", "xysdk_bind_dialog"));
        Intent intent = getIntent();
        action = intent.getStringExtra("action");
        loginType = intent.getStringExtra("login_type");
        jsonData = intent.getStringExtra("json");
        forceBind = intent.getBooleanExtra("force", false);
        parent = intent.getStringExtra("parent");
        userName=intent.getStringExtra("user_name");
        password=intent.getStringExtra("password");
        StatisticsHelper.detailStatistics(BindPhoneActivity.this, "bindingphone", parent);

        XySdkConfig.isShowBindPhoneDialog();
        // init reads action, userName and the password-row state, so it must run after the extras
        // are read.
        init();
    }

    public void init() {
        this.contentView = findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "content_view"));
        this.phoneInput = (SDKEditView) findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_user_register_phone"));
        this.nextButton = findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_user_next"));
        this.backButton = findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_user_register_out"));
        findViewById(ResourceUtils.getIdByName(getApplicationContext(),"id","xysdk_resend_btn_layout"));

        this.resendButton = (TextView) findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_resend_btn"));
        this.smsCodeInput = (SDKEditView) findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_user_register_code"));
        this.usernameContainer = findViewById(ResourceUtils.getWidgetId(getApplicationContext(), "container_user_name"));
        this.usernameText = (TextView) findViewById(ResourceUtils.getWidgetId(getApplicationContext(), "tv_username"));
        // Only the registration flow shows the user name being registered.
        if ("Register".equals(this.action)) {
            this.usernameContainer.setVisibility(View.VISIBLE);
            this.usernameText.setText("用户名：" + this.userName);
        }
        this.pwdLayout = (RelativeLayout) findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_pwd_rl"));
        // The password row starts visible only for "login"; ensureRes may later show or hide it.
        this.pwdLayout.setVisibility(this.action.equals("login")?View.VISIBLE : View.GONE);
        this.passwordInput = (SDKEditView) findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_set_pwd_se"));

        phoneInput.addTextChangedListener(new PhoneNumberWatcher(this.phoneInput));
        this.resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is captured here, so editing the field after the SMS is sent does not
                // change what later requests use.
                BindPhoneActivity.this.phoneNumber = BindPhoneActivity.this.getRealNumber();
                if (!FunctionHelper.isPhoneNumber(BindPhoneActivity.this.phoneNumber)) {
                    BindPhoneActivity.this.errorDialog = new HintDialog(BindPhoneActivity.this, "XYSDKHintDialog");
                    BindPhoneActivity.this.errorDialog.showDialogTimeout(3, "手机号格式输入错误", 1500,
                            new ApiCallbacks.TipsFinishedListener() {
                                @Override
                                public void onTipsFinished() {
                                }
                            });
                    return;
                }
                // The loading dialog stays up until smsHandler receives a final result.
                BindPhoneActivity.this.loadingDialog.showDialog(1, 4, "正在提交中");
                BindPhoneActivity.this.checkAccount();
            }
        });
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsHelper.clickStatistics(BindPhoneActivity.this, (BindPhoneActivity.this.parent + "-" + "bindingphone"), "11", "");
                if (TextUtils.isEmpty(BindPhoneActivity.this.smsCodeInput.getText())) {
                    BindPhoneActivity.this.errorDialog = new HintDialog(BindPhoneActivity.this, "XYSDKHintDialog");
                    BindPhoneActivity.this.errorDialog.showDialogTimeout(3, "验证码不能为空", 1500,
                            new ApiCallbacks.TipsFinishedListener() {
                                @Override
                                public void onTipsFinished() {
                                }
                            });
                    return;
                }
                // Each branch shows the loading dialog, and the matching handler dismisses it when
                // the result arrives.
                switch (action) {
                    case "login":
                        loadingDialog.showDialog(1, 4, "正在登录中");
                        thirdLogin();
                        break;
                    case "Register":
                        loadingDialog.showDialog(1, 4, "正在提交中");
                        registerAccount();
                        break;
                    default:
                        loadingDialog.showDialog(1, 4, "正在提交中");
                        // The password is sent only when the row is visible, so a row hidden by
                        // ensureRes flag 1 sends an empty string even if text was typed.
                        bindPhone(BindPhoneActivity.this.pwdLayout.getVisibility() == View.VISIBLE ?
                                BindPhoneActivity.this.passwordInput.getText().toString().trim() : "");
                }
            }
        });

        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BindPhoneActivity.this.back();
            }
        });
        // All three fields share one watcher, so next is re-evaluated on every edit.
        this.passwordInput.addTextChangedListener(this.inputWatcher);
        this.smsCodeInput.addTextChangedListener(this.inputWatcher);
        this.phoneInput.addTextChangedListener(this.inputWatcher);
        // Scales the layout to the screen only when running on a phone.
        if (PlatformUtils.platformIsPhone()) {
            ScreenAdapter.adjustViewScaleToFitScreen(this.contentView);
        }
    }


    private void registerAccount() {
        // Uses userName and password from the launching intent, the phone number captured on
        // resend, and the current SMS code. The result arrives on registerHandler.
        ServerApi.registerAccount(this.registerHandler, this.userName, this.phoneNumber, this.smsCodeInput.getText().toString(), this.password);
    }



    /**
     * Re-checks the next button on each edit; the before and after callbacks are not needed.
     */
    TextWatcher inputWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            BindPhoneActivity.this.checkInput();
        }
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        public void afterTextChanged(Editable s) {}
    };

    /**
     * Dismisses any dialog still held so none outlives the window. It also cancels the resend
     * countdown, which is null if no SMS was ever sent.
     */
    protected void onDestroy() {
        super.onDestroy();
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
        if (this.errorDialog != null) {
            this.errorDialog.dismiss();
        }
        if (this.successDialog != null && this.successDialog.isShowing()) {
            this.successDialog.dismiss();
        }
        if (this.resendTimer != null) {
            this.resendTimer.cancel();
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event, with repeat count 0, routes through back() and is
        // consumed. Held-key repeats and other keys go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
