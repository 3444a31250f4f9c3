/*
 * Password-reset screen. It checks the phone number, requests a code and submits a new password
 * through ServerApi, and each call answers through its own Handler, whose message what field
 * carries the result code. One loading dialog is shown before each request and is dismissed first
 * in each handler, while tip dialogs show each outcome for 1.5 s. A sent code starts a 60 s
 * countdown that disables resending, and a successful reset stores the account with the MD5 of the
 * new password before leaving through back(). The back key, the back button and a successful reset
 * all go through back().
 */
package com.lorretra.xysdk.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lorretra.xysdk.config.ApiCallbacks.TipsFinishedListener;
import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.tools.AccountStore;
import com.lorretra.xysdk.tools.FunctionHelper;
import com.lorretra.xysdk.tools.PhoneNumberWatcher;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.tools.StatisticsHelper;
import com.lorretra.xysdk.ui.view.SDKEditView;
import com.lorretra.xysdk.view.common.SmsCountDownTimer;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.regex.Pattern;

/**
 * 找回密码界面：手机号收取验证码（短信类型 2），验证码 + 新密码重置密码。
 * 从登录界面打开时（parent 为 "login"），返回或重置成功后回到登录界面
 */
public class ForgetPassWordActivity extends Activity {
    /**
     * From the "parent" intent extra; it prefixes the statistics events and decides which screen
     * to return to.
     */
    private String parent;

    private SDKEditView phoneEdit; //手机号
    private SDKEditView codeEdit; //验证码
    private SDKEditView newPasswordEdit; //新密码
    private SDKEditView confirmPasswordEdit; //确认密码
    private TextView sendButton; //发送验证码
    private View submitButton; //重置密码
    private View outButton; //返回

    /**
     * loadingDialog is created once in onCreate and reused; showTips replaces tipsDialog on every
     * call.
     */
    private HintDialog loadingDialog;
    private HintDialog tipsDialog;
    private SmsCountDownTimer resendTimer;

    private void back() {
        // The click is recorded under the parent before the screen is left.
        StatisticsHelper.clickStatistics(this, parent + "-retrievepassword", "98", "");
        if ("login".equals(parent)) {
            // Only a login parent gets a new LoginDialog, tagged with where it came from; any
            // other parent just finishes.
            Intent intent = new Intent(this, LoginDialog.class);
            intent.putExtra("parent", "retrievepassword");
            startActivity(intent);
        }
        finish();
    }

    private String getRealNumber() {
        // Strips all whitespace, such as separators added while typing: "123 4567 8901" becomes
        // "12345678901".
        return phoneEdit.getText().toString().replaceAll("\\s", "");
    }

    private void showTips(int type, String text, TipsFinishedListener listener) {
        // The newest tip dialog is kept so onDestroy can dismiss it.
        tipsDialog = new HintDialog(this, "XYSDKHintDialog");
        tipsDialog.showDialogTimeout(type, text, 1500, listener);
    }

    /**
     * Created while the activity is being built on the main thread, so sendSms replies are handled
     * on the UI thread.
     */
    private final Handler smsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loadingDialog.dismiss();
            // 153 is handled as a successful send; every other code ends in an error tip.
            if (msg.what == 153) {
                codeEdit.requestFocus();
                showTips(2, "短信发送成功", null);
                // A 60 s countdown that ticks each second: at 42000 ms left the button shows 42s.
                resendTimer = new SmsCountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The button is disabled on every tick and enabled again only in onFinish.
                        sendButton.setClickable(false);
                        sendButton.setTextColor(Color.parseColor("#A0A0A0"));
                        sendButton.setText("已发送(" + (millisUntilFinished / 1000) + "s)");
                    }

                    @Override
                    public void onFinish() {
                        sendButton.setTextColor(Color.parseColor("#0DC5A0"));
                        sendButton.setText("重新发送");
                        sendButton.setClickable(true);
                    }
                };
                resendTimer.start();
                return;
            }
            String error;
            switch (msg.what) {
                // -7 and 404 have their own texts; any other code is reported as an unknown error.
                case -7:
                    error = "短信发送频繁，请稍后再试";
                    break;
                case 404:
                    error = "网络连接失败";
                    break;
                default:
                    error = "未知错误";
                    break;
            }
            showTips(3, error, null);
        }
    };

    private final Handler resetHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loadingDialog.dismiss();
            String error;
            switch (msg.what) {
                // 0 is handled as success, and msg.obj holds the reply as JSON text.
                case 0:
                    // 重置成功：记住账号和新密码，下次登录（自动登录）使用
                    String userName = "";
                    try {
                        // If the JSON cannot be parsed, userName stays empty and the typed phone
                        // number is stored instead.
                        userName = new JSONObject(msg.obj.toString()).optString("username");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The account is stored with the password's 32-character MD5, not the plain
                    // text.
                    AccountStore.setAccountOrder(TextUtils.isEmpty(userName) ? getRealNumber() : userName,
                            FunctionHelper.get32MD5Str(newPasswordEdit.getText().toString()));
                    showTips(2, "密码重置成功", new TipsFinishedListener() {
                        @Override
                        public void onTipsFinished() {
                            // Leaves only after the tip closes by itself; HintDialog skips the
                            // listener if the tip was already dismissed.
                            back();
                        }
                    });
                    return;
                case -3:
                    error = "手机号不存在";
                    break;
                case -8:
                    error = "短信验证错误";
                    break;
                case 404:
                    error = "网络连接失败";
                    break;
                default:
                    error = "未知错误";
                    break;
            }
            showTips(3, error, null);
        }
    };

    private void init() {
        phoneEdit = (SDKEditView) findViewById(ResourceUtils.getWidgetId(this, "xysdk_user_register_phone"));
        codeEdit = (SDKEditView) findViewById(ResourceUtils.getWidgetId(this, "xysdk_user_register_code"));
        newPasswordEdit = (SDKEditView) findViewById(ResourceUtils.getWidgetId(this, "xysdk_password_new"));
        confirmPasswordEdit = (SDKEditView) findViewById(ResourceUtils.getWidgetId(this, "xysdk_password_confirm"));
        sendButton = (TextView) findViewById(ResourceUtils.getWidgetId(this, "xysdk_resend_btn"));
        submitButton = findViewById(ResourceUtils.getWidgetId(this, "xysdk_retrieve_password"));
        outButton = findViewById(ResourceUtils.getWidgetId(this, "xysdk_user_register_out"));

        phoneEdit.addTextChangedListener(new PhoneNumberWatcher(phoneEdit));
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = getRealNumber();
                // An invalid number reaches neither the server nor the loading dialog.
                if (!FunctionHelper.isPhoneNumber(phone)) {
                    showTips(3, "手机号格式输入错误", null);
                    return;
                }
                // smsHandler dismisses this dialog whatever the result.
                loadingDialog.showDialog(1, 4, "正在提交中");
                // 2 找回密码
                ServerApi.sendSms(smsHandler, phone, "2");
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = getRealNumber();
                // The code is trimmed but the password is not, so spaces in the password fail the
                // pattern check below.
                String code = codeEdit.getText().toString().trim();
                String newPassword = newPasswordEdit.getText().toString();
                if (!FunctionHelper.isPhoneNumber(phone)) {
                    showTips(3, "手机号格式输入错误", null);
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showTips(3, "验证码不能为空", null);
                    return;
                }
                // The checks run in order, so only the first broken rule is shown: empty fields,
                // then a mismatch, then the pattern.
                if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmPasswordEdit.getText())) {
                    showTips(3, "请填写完整", null);
                    return;
                }
                if (!newPassword.equals(confirmPasswordEdit.getText().toString())) {
                    showTips(3, "新密码两次输入不一致", null);
                    return;
                }
                // Accepts 6 to 18 letters, digits, underscores, slashes or dots: "abc_12" passes,
                // while "abc12" and "abc 123" fail.
                if (!Pattern.compile("^[a-zA-Z0-9_/.]{6,18}$").matcher(newPassword).matches()) {
                    showTips(3, "密码必须由6~18位字母、数字组成", null);
                    return;
                }
                loadingDialog.showDialog(1, 4, "正在提交中");
                // Arguments go in the order new password, phone, code.
                ServerApi.resetPwd(resetHandler, newPassword, phone, code);
            }
        });
        outButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(false);
        parent = getIntent().getStringExtra("parent");
        StatisticsHelper.detailStatistics(this, "retrievepassword", parent);
        // Created before init() so the click handlers always find it.
        loadingDialog = new HintDialog(this, "XYSDKHintDialog");
        setContentView(ResourceUtils.getIdByName(this, "layout", "xy_dialog_retrieve_password"));
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the resend countdown only if a code was sent.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        loadingDialog.dismiss();
        if (tipsDialog != null) {
            tipsDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled here; repeats from a held key fall through to the
        // default.
        if (event.getRepeatCount() == 0 && keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
