/*
 * Registers by user name in two stages. Local checks run here, then the server's check_account
 * reply arrives on checkHandler. When the name is free, the name and password go to the bind-phone
 * screen in "Register" mode, where registration is finished. doNext enforces the order: agreement
 * accepted, password format, password confirmation, then the network call. The back key and back
 * button return to LoginDialog, and the phone-register button switches to PhoneRegisterDialog;
 * each exit finishes this activity.
 */
package com.lorretra.xysdk.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.tools.StatisticsHelper;
import com.lorretra.xysdk.ui.view.AgreementDialog;
import com.lorretra.xysdk.utils.AppNavigator;

import java.util.regex.Pattern;

import com.lorretra.xysdk.config.ApiCallbacks.TipsFinishedListener;

/**
 * 用户名注册界面
 * 检查用户名未被占用后转到绑定手机（BindPhoneActivity "Register"），在那里用短信验证码完成注册
 */
public class UserRegisterDialog extends Activity {
    /**
     * Previous screen name; used as the prefix of the back click's statistics page.
     */
    private String parent;
    private View backButton;
    private EditText userNameInput;
    private EditText passwordInput;
    private EditText ensurePasswordInput;
    private CheckBox agreeCheckBox;
    private View protocolLink;
    private View finishButton;
    private View phoneRegisterButton;
    private HintDialog loadingDialog;
    private HintDialog errorDialog;
    /**
     * 6 to 18 characters drawn from letters, digits, underscore, slash and dot; e.g. "abc12" fails
     * on length.
     */
    Pattern passwordPattern = Pattern.compile("^[a-zA-Z0-9_/.]{6,18}$");

    private Handler checkHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Closes the loading dialog that doNext opened before the check.
            loadingDialog.dismiss();
            switch (msg.what) {
                // The name is free: the typed name and password are read again from the fields and
                // passed on with an empty json.
                case 0:
                    // 用户名可用，绑定手机完成注册
                    AppNavigator.showBindPhoneDialog(UserRegisterDialog.this, "Register", "register-username", "",
                            userNameInput.getText().toString(), passwordInput.getText().toString());
                    finish();
                    break;
                case -2:
                    showError("用户名已存在");
                    break;
                case 404:
                    showError("网络连接失败");
                    break;
                // Any value other than 0, -2 and 404 shows the unknown-error tip.
                default:
                    showError("未知错误");
                    break;
            }
        }
    };

    /**
     * The listener does nothing, so the tip closes after 1500 ms and the form stays as it was.
     */
    private void showError(String tips) {
        errorDialog = new HintDialog(this, "XYSDKHintDialog");
        errorDialog.showDialogTimeout(3, tips, 1500, new TipsFinishedListener() {
            @Override
            public void onTipsFinished() {
            }
        });
    }

    /**
     * Locally the user name is only required to be non-empty; the password rules run later in
     * doNext.
     */
    private void checkInput() {
        finishButton.setEnabled(userNameInput.length() > 0 && passwordInput.length() > 0
                && ensurePasswordInput.length() > 0);
    }

    private void doNext() {
        // Without agreement a dialog is shown. Its accept callback ticks the box and re-enters
        // doNext, which then passes this check and continues, so declining submits nothing.
        if (!agreeCheckBox.isChecked()) {
            new AgreementDialog(this, "同意并注册", new AgreementDialog.AgreeCallback() {
                @Override
                public void onAgree() {
                    agreeCheckBox.setChecked(true);
                    doNext();
                }
            }).show();
            return;
        }
        // Logged after agreement but before the password checks, so attempts that fail those
        // checks are counted too.
        StatisticsHelper.clickStatistics(this, "register-username", "99", "");
        String password = passwordInput.getText().toString();
        if (!passwordPattern.matcher(password).matches()) {
            showError("密码必须由6~18位字母、数字组成");
            return;
        }
        if (!password.equals(ensurePasswordInput.getText().toString())) {
            showError("两次输入的密码不一致");
            return;
        }
        loadingDialog.showDialog(1, 4, "正在提交中");
        // The reply to this request arrives as a message on checkHandler, keyed by its what value.
        ServerApi.checkAccount(checkHandler, "check_account", userNameInput.getText().toString(), 0);
    }

    private void back() {
        // The page name combines the previous screen and this one, e.g. parent "login" gives
        // "login-register-username".
        StatisticsHelper.clickStatistics(this, parent + "-register-username", "98", "");
        Intent intent = new Intent(this, LoginDialog.class);
        intent.putExtra("parent", "register-username");
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(false);
        parent = getIntent().getStringExtra("parent");
        StatisticsHelper.detailStatistics(this, "register-username", parent);
        setContentView(ResourceUtils.getIdByName(this, "layout", "xy_dialog_user_register"));
        loadingDialog = new HintDialog(this, "XYSDKHintDialog");
        // View ids are resolved by name through the application context.
        Context context = getApplicationContext();
        backButton = findViewById(ResourceUtils.getWidgetId(context, "btn_back"));
        userNameInput = (EditText) findViewById(ResourceUtils.getWidgetId(context, "et_user_name"));
        passwordInput = (EditText) findViewById(ResourceUtils.getWidgetId(context, "et_password"));
        ensurePasswordInput = (EditText) findViewById(ResourceUtils.getWidgetId(context, "et_ensure_password"));
        agreeCheckBox = (CheckBox) findViewById(ResourceUtils.getWidgetId(context, "chk_agree"));
        protocolLink = findViewById(ResourceUtils.getWidgetId(context, "tv_protocol"));
        finishButton = findViewById(ResourceUtils.getWidgetId(context, "btn_finish"));
        phoneRegisterButton = findViewById(ResourceUtils.getWidgetId(context, "btn_register"));

        TextWatcher inputWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluated on every edit in any of the three fields, which share one watcher.
                checkInput();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        userNameInput.addTextChangedListener(inputWatcher);
        passwordInput.addTextChangedListener(inputWatcher);
        ensurePasswordInput.addTextChangedListener(inputWatcher);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        protocolLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.openXYProtocolWeb(UserRegisterDialog.this, "register-username");
            }
        });
        phoneRegisterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs click code 8 before switching to phone registration.
                StatisticsHelper.clickStatistics(UserRegisterDialog.this, "register-username", "8", "");
                Intent intent = new Intent(UserRegisterDialog.this, PhoneRegisterDialog.class);
                intent.putExtra("parent", "register-username");
                startActivity(intent);
                finish();
            }
        });
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doNext();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // errorDialog stays null until the first error is shown.
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
    }
}
