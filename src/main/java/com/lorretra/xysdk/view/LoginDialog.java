/*
 * Runs the SDK's login and phone-registration screen as an Activity, with a login panel and a
 * register panel that share one layout and are swapped by two tab buttons. A login can start from
 * typed or saved credentials, from a stored auto-login choice in onCreate, from a companion market
 * app, or from third-party QR or web pages whose results come back through onActivityResult. Each
 * of these paths ends in loginHandler, which saves account state, shows a timed tip and hands off
 * to afterLogin. Registration checks the phone number on a worker thread, then sends the SMS code
 * through smsHandler and smsSendRunnable, and submits through registerHandler. The passwordMode
 * field is shared by the text watchers, the key listener, the account list and getPassword, and it
 * decides whether the password is hashed before it is sent.
 */
package com.lorretra.xysdk.view;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretra.xysdk.bean.AccountInfo;
import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.AccountStore;
import com.lorretra.xysdk.tools.HttpUtils;
import com.lorretra.xysdk.tools.NameValueParam;
import com.lorretra.xysdk.tools.PopupManage;
import com.lorretra.xysdk.tools.PlatformUtils;
import com.lorretra.xysdk.tools.NameValue;
import com.lorretra.xysdk.tools.PhoneNumberWatcher;
import com.lorretra.xysdk.tools.StatisticsHelper;
import com.lorretra.xysdk.tools.FunctionHelper;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.ui.view.AgreementDialog;
import com.lorretra.xysdk.ui.view.SDKEditView;
import com.lorretra.xysdk.utils.AppNavigator;
import com.lorretra.xysdk.utils.ScreenAdapter;
import com.lorretra.xysdk.utils.BindTipsUtils;
import com.lorretra.xysdk.utils.TextFormatUtils;
import com.lorretra.xysdk.view.common.SmsCountDownTimer;
import com.lorretra.xysdk.view.common.ToastUtils2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import com.lorretra.xysdk.config.ApiCallbacks.TipsFinishedListener;

/**
 * Also serves as the EnsureDialog listener: ensureRes receives the user's choice about the
 * register password field and then continues the SMS flow.
 */
public class LoginDialog extends Activity implements EnsureDialog.EnsureListener {
    // login panel
    private View backButton;
    private View closeButton;
    private RelativeLayout userNameContainer;
    private RelativeLayout passwordContainer;
    private CheckBox loginAgreeCheck;
    private EditText userNameEdit;
    private EditText passwordEdit;
    /**
     * Hidden twin of passwordEdit that holds the full stored password, so getPassword can send it
     * even when the visible field holds fewer characters.
     */
    private EditText realPasswordEdit;
    private TextView dropButton;
    private TextView cleanButton;
    private TextView protocolText;
    private TextView forgetPasswordButton;
    private TextView pwdVisibleButton;
    private View loginButton;
    private View registerButton;
    private View wechatLoginButton;
    private View qqLoginButton;
    private View xyLoginButton;
    private ListView userListView;
    private View contentLayout;
    private View xyLoginContainer;
    private View otherLoginButton;
    /**
     * Permission requested with request code 1001 before the installed-package lookup that
     * controls the market login button, both at startup and on click.
     */
    String queryPackagesPermission = "android.permission.QUERY_ALL_PACKAGES";

    // register panel
    private RelativeLayout phoneContainer;
    private RelativeLayout verificationContainer;
    private RelativeLayout passwordRegisterContainer;
    private CheckBox registerAgreeCheck;
    private SDKEditView phoneNumberEdit;
    private SDKEditView verificationCodeEdit;
    private SDKEditView passwordRegisterEdit;
    private TextView sendCodeButton;
    private TextView registerProtocolText;
    private View userNameRegisterButton;
    private View registerFinishButton;
    /**
     * Created lazily on the first drop-button click, because its width depends on the laid-out
     * username container.
     */
    private PopupWindow userListPopup;

    private View loginPanel;
    private View registerPanel;
    private View loginViewButton;
    private View loginLine;
    private View registerLine;
    /**
     * Third-party type selected before a redirect. It is read again by loginHandler, dealWith and
     * the auto-login setup, so it must be set before the matching request or result arrives.
     */
    private String loginType = AccountStore.accountLoginType;
    /**
     * Progress dialog shown during login and register requests. Every handler branch that ends a
     * request dismisses it.
     */
    private HintDialog waitDialog;
    private HintDialog resultDialog;
    private HintDialog tipDialog;
    private HintDialog loadingDialog;
    /**
     * Started after a successful SMS send, and cancelled in onDestroy so that ticks do not touch
     * the views after the Activity is gone.
     */
    private VerifyCodeTimer verifyCodeTimer;
    /**
     * Token and openId pair for a third-party login. onActivityResult, dealWith's worker thread or
     * the stored values fill it, and message 13 or the success branch of loginHandler read it.
     */
    private String accessToken = "";
    private String openId = "";
    /**
     * Raw response of the last login. afterLogin passes it to the quick-play screen.
     */
    private String loginJson;
    /**
     * Set only by readJsonToThirdLogin from the response's password entry. It is forwarded to the
     * quick-play screen, so it stays null after a plain account login.
     */
    private String loginPassword;
    // 0: saved password filled in, 1: typed by the user (hashed before login), 2: picked from the account list
    private int passwordMode;

    /**
     * Register password rule: 6 to 18 characters from letters, digits, underscore, slash or dot.
     * For example, "abc12" fails on length and "abc_12" passes.
     */
    Pattern passwordPattern = Pattern.compile("^[a-zA-Z0-9_/.]{6,18}$");
    Matcher passwordMatcher;

    /**
     * initView must run first, because initData dereferences every view field that initView
     * assigns.
     */
    private void init() {
        initView();
        initData();
    }

    /**
     * Fills the login form from saved accounts and attaches every listener. The text is filled in
     * before the watchers are attached, so the passwordMode chosen here is not overwritten by the
     * watchers.
     */
    private void initData() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The market login overlay is hidden on non-phone platforms. On phones, the permission and
        // package check decides whether it is visible.
        if (!PlatformUtils.platformIsPhone()) {
            xyLoginContainer.setVisibility(View.INVISIBLE);
        } else {
            checkPermissionAndVerifyApp();
        }

        // The first saved account is preferred. If its name or password is empty, the first global
        // account is used, and only when that is also incomplete does the form start in typed mode
        // 1.
        String name = AccountStore.getFirstName();
        String pwd = AccountStore.getFirstPassword();
        List<AccountInfo> accountInfos = AccountStore.getGlobalAccount();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd)) {
            if (!accountInfos.isEmpty() && !TextUtils.isEmpty(accountInfos.get(0).getName()) && !TextUtils.isEmpty(accountInfos.get(0).getPassword())) {
                passwordMode = 0;
                name = accountInfos.get(0).getName();
                pwd = accountInfos.get(0).getPassword();
            } else {
                passwordMode = 1;
            }
        } else {
            passwordMode = 0;
        }
        // These setText calls run before any TextWatcher is attached, so they neither clear the
        // password nor reset passwordMode.
        userNameEdit.setText(name);
        passwordEdit.setText(pwd);
        realPasswordEdit.setText(pwd);
        // Enables the login button only when both fields are filled, which matches the prefilled
        // state.
        checkInput();
        // Starts in the hidden-password state, with the eye toggle kept out of sight while a saved
        // password is shown.
        pwdVisibleButton.setActivated(true);
        pwdVisibleButton.setVisibility(View.GONE);
        otherLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xyLoginContainer.setVisibility(View.INVISIBLE);
                backButton.setVisibility(View.VISIBLE);
            }
        });
        xyLoginContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The first password watcher shows the eye toggle again once the field is emptied, which
        // lets a user who starts typing a new password reveal it.
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (passwordEdit.length() == 0) {
                    pwdVisibleButton.setVisibility(View.VISIBLE);
                }
                checkInput();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The focus state is mirrored onto the container's hovered state for its highlight, and
        // the clear button is shown only when the focused field has text.
        userNameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                userNameContainer.setHovered(hasFocus);
                cleanButton.setVisibility(hasFocus && userNameEdit.length() != 0 ? View.VISIBLE : View.GONE);
            }
        });
        // Each username change clears both password fields and then looks the name up in the saved
        // account order. On an exact match it fills in that password and switches to mode 2.
        userNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (userNameEdit.length() != 0) {
                    cleanButton.setVisibility(View.VISIBLE);
                } else {
                    cleanButton.setVisibility(View.GONE);
                }
                // Clearing the password here fires the password watcher, which sets passwordMode
                // to 1. A matched account sets 2 afterwards, so the final mode is 2 only when the
                // name is known.
                passwordEdit.setText("");
                realPasswordEdit.setText("");
                // The lookup reads the account order, not the global list, so a name that exists
                // only in the global list leaves the password empty.
                List<AccountInfo> accountInfos = AccountStore.getAccountOrder();
                for (int j = 0; j < accountInfos.size(); j++) {
                    String currentName = userNameEdit.getText().toString();
                    if (currentName.equals(accountInfos.get(j).getName())) {
                        passwordEdit.setText(accountInfos.get(j).getPassword());
                        realPasswordEdit.setText(accountInfos.get(j).getPassword());
                        passwordMode = 2;
                        pwdVisibleButton.setActivated(true);
                        pwdVisibleButton.setVisibility(View.GONE);
                        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        break;
                    }
                }
                checkInput();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Clearing the name fires the username watcher, which also empties both password fields.
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userNameEdit.setText("");
            }
        });

        // Toggles the saved-account dropdown below the username container.
        dropButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userListPopup == null) {
                    // The width is scaled by contentLayout's scaleX because ScreenAdapter may
                    // scale the content on phones, while the popup is drawn outside that scaled
                    // tree. For example, a 400 px container at scale 0.8 gives a 320 px popup.
                    userListPopup = new PopupWindow(userListView, (int) (userNameContainer.getWidth() * contentLayout.getScaleX()), ViewGroup.LayoutParams.WRAP_CONTENT);
                    userListPopup.setFocusable(true);
                }
                if (userListPopup.isShowing()) {
                    userListPopup.dismiss();
                } else {
                    // The vertical gap under the container comes from a dimension resource looked
                    // up by name.
                    int offsetSize = getResources().getDimensionPixelSize(ResourceUtils.getIdByName(getApplicationContext(), "dimen", "xy_new1600_common_padding_4"));
                    userListPopup.showAsDropDown(userNameContainer, 0, offsetSize);
                }
            }
        });

        passwordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                passwordContainer.setHovered(hasFocus);
            }
        });
        // Any edit to the password, including a programmatic setText, marks it as typed (mode 1),
        // so getPassword will hash it. Code that fills in a stored password must set mode 2 after
        // its setText.
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (1 != passwordMode) {
                    passwordMode = 1;
                }
                checkInput();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Enter on key-down submits the form. doLogin returns true, so the key is consumed.
        passwordEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    return doLogin();
                }
                // In modes 0 and 2 the field holds a stored value, not the user's text, so a
                // delete key wipes the whole value and switches to typed mode instead of removing
                // one character.
                if ((passwordMode == 2 || passwordMode == 0)
                        && keyCode == KeyEvent.KEYCODE_DEL) {
                    passwordMode = 1;
                    passwordEdit.setText("");
                    realPasswordEdit.setText("");
                    return true;
                }
                return false;
            }
        });
        protocolText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppNavigator.openXYProtocolWeb(LoginDialog.this, "login");
            }
        });
        // activated means the password is masked. Each click flips between plain text and password
        // input type.
        pwdVisibleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pwdVisibleButton.isActivated()) {
                    pwdVisibleButton.setActivated(false);
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    pwdVisibleButton.setActivated(true);
                }
            }
        });
        // Leaves this screen for the password-recovery Activity and tags it with the parent name
        // "login" for statistics.
        forgetPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsHelper.clickStatistics(LoginDialog.this, "login", "16", "");
                Intent intent = new Intent(LoginDialog.this, ForgetPassWordActivity.class);
                intent.putExtra("parent", "login");
                startActivity(intent);
                LoginDialog.this.finish();
            }
        });
        // When the wechat button is dropped, the qq button gets width 0 and weight 1 so that it
        // fills the space left in the LinearLayout row.
        if ("123".equals(XySdkConfig.deviceModel) || !XySdkConfig.canWechatLogin) {
            wechatLoginButton.setVisibility(View.GONE);
            // Layout params may be null if the view has not been attached yet. In that case new
            // weighted params are created instead of reusing the existing ones.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) qqLoginButton.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            } else {
                layoutParams.width = 0;
            }
            layoutParams.weight = 1;
            qqLoginButton.setLayoutParams(layoutParams);
        } else {
            // The agreement must be accepted before a third-party redirect. Otherwise
            // AgreementDialog asks first, ticks the box and runs the same steps.
            wechatLoginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (loginAgreeCheck.isChecked()) {
                        StatisticsHelper.clickStatistics(LoginDialog.this, "login", "7", "");
                        loginType = AccountStore.wxLoginType;
                        // The type is appended as a query parameter. Request code 9 is matched
                        // again in onActivityResult, where the page returns token and openid
                        // directly.
                        String url = String.format(XySdkConfig.thirdPartyLoginUrl + "?type=%s", AccountStore.wxLoginType);
                        AppNavigator.openThirdPartyQr(LoginDialog.this, url, "login", 9);
                    } else {
                        new AgreementDialog(LoginDialog.this, "同意并继续", new AgreementDialog.AgreeCallback() {
                            @Override
                            public void onAgree() {
                                loginAgreeCheck.setChecked(true);
                                StatisticsHelper.clickStatistics(LoginDialog.this, "login", "7", "");
                                loginType = AccountStore.wxLoginType;
                                String url = String.format(XySdkConfig.thirdPartyLoginUrl + "?type=%s", AccountStore.wxLoginType);
                                AppNavigator.openThirdPartyQr(LoginDialog.this, url, "login", 9);
                            }
                        }).show();
                    }
                }
            });
        }
        // Opens the market app's auth screen for a result (request code 1503). The checks run in
        // order: the package-query permission on Android 11 and later, then whether the package is
        // present, then the agreement.
        xyLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without the permission this click only requests it, and the user must tap again
                // once onRequestPermissionsResult has refreshed the overlay.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (ContextCompat.checkSelfPermission(LoginDialog.this, queryPackagesPermission) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(LoginDialog.this, new String[]{queryPackagesPermission}, 1001);
                        return;
                    }
                }
                // A missing package makes the click do nothing. A SecurityException from the
                // lookup hides the whole overlay instead.
                try {
                    getPackageManager().getPackageInfo("com.lorretra.xymarket", 0);
                } catch (PackageManager.NameNotFoundException e) {
                    return;
                } catch (SecurityException e) {
                    xyLoginContainer.setVisibility(View.INVISIBLE);
                    return;
                }
                if (loginAgreeCheck.isChecked()) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName("com.lorretra.xymarket", "com.lorretra.xymarket.mobile.ui.activity.LoginAuthActivity"));
                    startActivityForResult(intent, 1503);
                } else {
                    new AgreementDialog(LoginDialog.this, "同意并继续", new AgreementDialog.AgreeCallback() {
                        @Override
                        public void onAgree() {
                            loginAgreeCheck.setChecked(true);
                            Intent intent = new Intent();
                            intent.setComponent(new ComponentName("com.lorretra.xymarket", "com.lorretra.xymarket.mobile.ui.activity.LoginAuthActivity"));
                            startActivityForResult(intent, 1503);
                        }
                    }).show();
                }
            }
        });
        // qq uses request code 8. The page returns an authorization code that dealWith exchanges
        // for the token and openid.
        if (!XySdkConfig.canQqLogin) {
            qqLoginButton.setVisibility(View.GONE);
        } else {
            qqLoginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (loginAgreeCheck.isChecked()) {
                        StatisticsHelper.clickStatistics(LoginDialog.this, "login", "7", "");
                        loginType = AccountStore.qqLoginType;
                        String url = String.format(XySdkConfig.thirdPartyLoginUrl + "?type=%s", AccountStore.qqLoginType);
                        AppNavigator.openThirdPartyLoginWeb(LoginDialog.this, url, "login", 8);
                    } else {
                        new AgreementDialog(LoginDialog.this, "同意并继续", new AgreementDialog.AgreeCallback() {
                            @Override
                            public void onAgree() {
                                loginAgreeCheck.setChecked(true);
                                StatisticsHelper.clickStatistics(LoginDialog.this, "login", "7", "");
                                loginType = AccountStore.qqLoginType;
                                String url = String.format(XySdkConfig.thirdPartyLoginUrl + "?type=%s", AccountStore.qqLoginType);
                                AppNavigator.openThirdPartyLoginWeb(LoginDialog.this, url, "login", 8);
                            }
                        }).show();
                    }
                }
            });
        }
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doLogin();
            }
        });
        // Switches to the register panel. The underline views follow the panels so that exactly
        // one tab is marked.
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                registerPanel.setVisibility(View.VISIBLE);
                registerLine.setVisibility(View.VISIBLE);
                loginPanel.setVisibility(View.INVISIBLE);
                loginLine.setVisibility(View.INVISIBLE);
            }
        });
        loginViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                registerPanel.setVisibility(View.INVISIBLE);
                registerLine.setVisibility(View.INVISIBLE);
                loginPanel.setVisibility(View.VISIBLE);
                loginLine.setVisibility(View.VISIBLE);
            }
        });
        // The dropdown list has no dividers, and its adapter is built once from the account lists
        // as they stand at this point.
        userListView.setFooterDividersEnabled(false);
        userListView.setDividerHeight(0);
        userListView.setAdapter(new AccountListAdapter());
        // Setting the name first lets the username watcher reset the fields. The password's own
        // watcher then sets mode 1, which is why mode 2 is assigned last.
        userListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                userListPopup.dismiss();
                if (userListView.getAdapter() instanceof AccountListAdapter) {
                    AccountListAdapter adapter = (AccountListAdapter) userListView.getAdapter();
                    userNameEdit.setText(adapter.getItem(position).getName());
                    passwordEdit.setText(adapter.getItem(position).getPassword());
                    passwordMode = 2;
                }
            }
        });
        // All three register fields share one watcher, so any change re-evaluates whether the
        // finish button is enabled.
        phoneNumberEdit.addTextChangedListener(registerInputWatcher);
        verificationCodeEdit.addTextChangedListener(registerInputWatcher);
        passwordRegisterEdit.addTextChangedListener(registerInputWatcher);
        phoneNumberEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                phoneContainer.setHovered(hasFocus);
            }
        });
        verificationCodeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                verificationContainer.setHovered(hasFocus);
            }
        });
        passwordRegisterEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                passwordRegisterContainer.setHovered(hasFocus);
            }
        });
        sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doSend();
            }
        });
        registerProtocolText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppNavigator.openXYProtocolWeb(LoginDialog.this, "register-phonenumber");
            }
        });
        // When real-name registration is required, the username-register path is hidden and its
        // listener removed, leaving phone registration as the only option.
        if (XySdkConfig.isRealNameRequired) {
            userNameRegisterButton.setVisibility(View.GONE);
            userNameRegisterButton.setOnClickListener(null);
        } else {
            userNameRegisterButton.setVisibility(View.VISIBLE);
            userNameRegisterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StatisticsHelper.clickStatistics(LoginDialog.this, "register-phonenumber", "9", "");
                    Intent intent = new Intent(LoginDialog.this, UserRegisterDialog.class);
                    intent.putExtra("parent", "register-phonenumber");
                    startActivity(intent);
                    LoginDialog.this.finish();
                }
            });
        }
        registerFinishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doRegister();
            }
        });
        // A second watcher on the phone field, added after registerInputWatcher. getRealNumber
        // strips whitespace before any request is made.
        phoneNumberEdit.addTextChangedListener(new PhoneNumberWatcher(phoneNumberEdit));
    }

    /**
     * Skips the call when the view already has the requested visibility.
     */
    private void setViewVisible(View view, int visibility) {
        if (view.getVisibility() == visibility) {
            return;
        }
        view.setVisibility(visibility);
    }

    /**
     * Resolves every view by its resource name at runtime through ResourceUtils. A name missing
     * from the layout would leave a field null and fail later in initData.
     */
    private void initView() {
        Context context = getApplicationContext();
        backButton = findViewById(ResourceUtils.getIdByName(context, "id", "btn_back"));
        contentLayout = findViewById(ResourceUtils.getIdByName(context, "id", "rl_content"));
        xyLoginContainer = findViewById(ResourceUtils.getIdByName(context, "id", "rl_xy_login"));
        otherLoginButton = findViewById(ResourceUtils.getIdByName(context, "id", "ll_orther"));
        closeButton = findViewById(ResourceUtils.getIdByName(context, "id", "btn_close"));
        userNameContainer = (RelativeLayout) findViewById(ResourceUtils.getIdByName(context, "id", "container_user_name"));
        userNameEdit = (EditText) findViewById(ResourceUtils.getIdByName(context, "id", "et_user_name"));
        dropButton = (TextView) findViewById(ResourceUtils.getIdByName(context, "id", "btn_drop"));
        cleanButton = (TextView) findViewById(ResourceUtils.getIdByName(context, "id", "btn_clean"));
        passwordContainer = (RelativeLayout) findViewById(ResourceUtils.getIdByName(context, "id", "container_password"));
        passwordEdit = (EditText) findViewById(ResourceUtils.getIdByName(context, "id", "et_password"));
        realPasswordEdit = (EditText) findViewById(ResourceUtils.getIdByName(context, "id", "et_real_password"));
        loginAgreeCheck = (CheckBox) findViewById(ResourceUtils.getIdByName(context, "id", "chk_agree"));
        protocolText = (TextView) findViewById(ResourceUtils.getIdByName(context, "id", "tv_protocol"));
        forgetPasswordButton = (TextView) findViewById(ResourceUtils.getIdByName(context, "id", "btn_forget_password"));
        pwdVisibleButton = (TextView) findViewById(ResourceUtils.getIdByName(context, "id", "btn_pwd_visible"));
        loginButton = findViewById(ResourceUtils.getIdByName(context, "id", "btn_login"));
        registerButton = findViewById(ResourceUtils.getIdByName(context, "id", "btn_register"));
        wechatLoginButton = findViewById(ResourceUtils.getIdByName(context, "id", "btn_wechat_login"));
        xyLoginButton = findViewById(ResourceUtils.getIdByName(context, "id", "btn_xy_login"));
        qqLoginButton = findViewById(ResourceUtils.getIdByName(context, "id", "btn_qq_login"));
        // The account list is inflated without a parent because it becomes the content view of
        // userListPopup, not part of the Activity layout.
        userListView = (ListView) LayoutInflater.from(this).inflate(ResourceUtils.getIdByName(context, "layout", "xy_pop_user_list"), null);
        loginPanel = findViewById(ResourceUtils.getIdByName(context, "id", "rl_user_login"));
        registerPanel = findViewById(ResourceUtils.getIdByName(context, "id", "rl_register"));
        loginViewButton = findViewById(ResourceUtils.getIdByName(context, "id", "btn_login_view"));
        loginLine = findViewById(ResourceUtils.getIdByName(context, "id", "btn_login_line"));
        registerLine = findViewById(ResourceUtils.getIdByName(context, "id", "btn_register_line"));
        phoneContainer = (RelativeLayout) findViewById(ResourceUtils.getIdByName(context, "id", "container_phone_number"));
        phoneNumberEdit = (SDKEditView) findViewById(ResourceUtils.getIdByName(context, "id", "et_phone_number"));
        verificationContainer = (RelativeLayout) findViewById(ResourceUtils.getIdByName(context, "id", "container_verification_code"));
        verificationCodeEdit = (SDKEditView) findViewById(ResourceUtils.getIdByName(context, "id", "et_verification_code"));
        sendCodeButton = (TextView) findViewById(ResourceUtils.getIdByName(context, "id", "btn_send"));
        passwordRegisterContainer = (RelativeLayout) findViewById(ResourceUtils.getIdByName(context, "id", "container_password_register"));
        passwordRegisterEdit = (SDKEditView) findViewById(ResourceUtils.getIdByName(context, "id", "et_password_register"));
        registerAgreeCheck = (CheckBox) findViewById(ResourceUtils.getIdByName(context, "id", "chk_agree_register"));
        registerProtocolText = (TextView) findViewById(ResourceUtils.getIdByName(context, "id", "tv_protocol_register"));
        userNameRegisterButton = findViewById(ResourceUtils.getIdByName(context, "id", "btn_user_name_register"));
        registerFinishButton = findViewById(ResourceUtils.getIdByName(context, "id", "btn_finish"));

        // Tapping the agreement label toggles the checkbox beside it, for both the register and
        // the login panels.
        View agreeRegisterText = findViewById(ResourceUtils.getIdByName(context, "id", "tv_agree_register"));
        agreeRegisterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                registerAgreeCheck.setChecked(!registerAgreeCheck.isChecked());
            }
        });
        View agreeLoginText = findViewById(ResourceUtils.getIdByName(context, "id", "tv_agree_login"));
        agreeLoginText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginAgreeCheck.setChecked(!loginAgreeCheck.isChecked());
            }
        });
        // Content is scaled to fit on phones only. The dropdown width calculation later reads this
        // same scaleX.
        if (PlatformUtils.platformIsPhone()) {
            ScreenAdapter.adjustViewScaleToFitScreen(contentLayout);
        }
        // The back button hides itself and brings the market login overlay back. This reverses
        // what the other-login button does.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backButton.setVisibility(View.GONE);
                xyLoginContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Returns true in every branch, so the Enter key that calls it is consumed. Without the
     * agreement it defers to AgreementDialog, whose callback ticks the box and calls doLogin
     * again.
     */
    private boolean doLogin() {
        StatisticsHelper.clickStatistics(this, "login", "7", "");
        if (!loginAgreeCheck.isChecked()) {
            new AgreementDialog(this, "同意并登录", new AgreementDialog.AgreeCallback() {
                @Override
                public void onAgree() {
                    loginAgreeCheck.setChecked(true);
                    doLogin();
                }
            }).show();
            return true;
        }
        // Uses getPassword, not the raw field, so the request carries an MD5 hash for typed
        // passwords and the stored form for saved ones.
        if (userNameEdit.length() != 0 && passwordEdit.length() != 0) {
            waitDialog.showDialog(1, 4, "正在登录中");
            ServerApi.accountLogin(loginHandler, userNameEdit.getText().toString(), getPassword());
        } else {
            tipDialog = new HintDialog(this, "XYSDKHintDialog", true);
            tipDialog.showDialogTimeout(3, "用户名和密码不能为空", 1500, new TipsFinishedListener() {
                @Override
                public void onTipsFinished() {
                }
            });
        }
        return true;
    }

    /**
     * Resolves the password value to send. Mode 1 hashes the typed text. In the other modes, a
     * visible value of exactly 18 characters that occurs inside the hidden field causes the hidden
     * field's full text to be sent; for example, 18 visible characters found inside a 32-character
     * hidden value send all 32. Anything else is sent as shown.
     */
    private String getPassword() {
        if (passwordEdit == null) {
            return "";
        }
        if (passwordMode == 1) {
            return FunctionHelper.get32MD5Str(passwordEdit.getText().toString());
        }
        if (passwordEdit.length() == 18
                && realPasswordEdit.getText().toString().contains(passwordEdit.getText().toString())) {
            return realPasswordEdit.getText().toString();
        }
        return passwordEdit.getText().toString();
    }

    /**
     * Asks the user through EnsureDialog how to continue registration. The answer arrives in
     * ensureRes.
     */
    private void showDialog() {
        new EnsureDialog(this, this).show();
    }

    /**
     * Code 0 shows the register password field and code 1 hides it, and checkRegisterInput then
     * stops requiring it. Any code then posts message 0, which starts the SMS send.
     */
    @Override
    public void ensureRes(int code) {
        if (code == 0) {
            setViewVisible(passwordRegisterContainer, View.VISIBLE);
        } else if (code == 1) {
            setViewVisible(passwordRegisterContainer, View.GONE);
        }
        Message message = smsHandler.obtainMessage();
        message.what = 0;
        smsHandler.sendMessage(message);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * With a stored auto-login choice this returns before setContentView, so the view fields stay
     * null unless a later error path inflates the layout. Code that runs after an auto-login, such
     * as loginHandler, must allow for that.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // For these access types setFinishOnTouchOutside(false) keeps a touch outside the window
        // from closing it. It is called before super.onCreate.
        int accessType = XySdkConfig.accessType;
        if (accessType == 2001 || accessType == 2000 || accessType == 2002) {
            setFinishOnTouchOutside(false);
        }
        super.onCreate(savedInstanceState);
        StatisticsHelper.detailStatistics(this, "login", getIntent().getStringExtra("parent"));
        if (waitDialog == null) {
            waitDialog = new HintDialog(this, "XYSDKHintDialog", true);
        }
        if (loadingDialog == null) {
            loadingDialog = new HintDialog(XySdkConfig.appContext, "XYSDKHintDialogTransparent");
        }
        loginType = AccountStore.accountLoginType;
        // Auto-login type 0 replays the first saved account. Types 1 and 2 replay a stored
        // third-party token. Type -1 falls through and shows the normal form.
        if (AccountStore.isAutoLogin()) {
            // This local variable shadows the loginType field, so the field is written through
            // this.loginType below.
            int loginType = AccountStore.getAutoLoginType();
            switch (loginType) {
                case -1:
                    break;
                case 0:
                    ServerApi.accountLogin(loginHandler, AccountStore.getFirstName(), AccountStore.getFirstPassword());
                    waitDialog.showDialog(1, 4, "正在登录中");
                    return;
                case 1:
                case 2:
                    // On a new instance both fields are still empty, so the token and openId
                    // stored for that type are loaded.
                    if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(openId)) {
                        accessToken = AccountStore.getThirdPartyToken(loginType);
                        openId = AccountStore.getThirdPartyOpenId(loginType);
                    }
                    // Type 1 maps to qq and type 2 to wechat. The string is kept in the field
                    // because loginHandler later stores the token under it.
                    this.loginType = loginType == 1 ? AccountStore.qqLoginType : AccountStore.wxLoginType;
                    ServerApi.thirdPartyLogin(loginHandler, accessToken, openId, this.loginType);
                    waitDialog.showDialog(1, 4, "正在登录中");
                    return;
                default:
                    return;
            }
        }
        // Reached only without auto-login or with type -1. The login UI is built here, and every
        // listener expects this order: layout first, then init.
        setContentView(ResourceUtils.getIdByName(getApplicationContext(), "layout", "xy_dialog_login"));
        init();
    }

    /**
     * Chooses the statistics module and use code. A third-party login wins over a phone-number
     * login, and anything else counts as a username login.
     */
    private void loginStatistics(boolean isThirdPartLogin, boolean isPhoneNumberLogin) {
        String useCode, modularName;
        if (isThirdPartLogin) {
            useCode = "44";
            modularName = "login_third_party";
        } else if (isPhoneNumberLogin) {
            useCode = "41";
            modularName = "login_phone";
        } else {
            useCode = "42";
            modularName = "login_user";
        }
        StatisticsHelper.loginStatistics(this, useCode, modularName);
    }

    /**
     * Runs on the main thread and receives the results of ServerApi calls and of dealWith. 0 is an
     * account login success, 11 a third-party success, 12 a third-party account that must bind a
     * phone, and 13 a request to log in with the current token. Any other value is an error shown
     * as a tip.
     */
    private final Handler loginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            TipsFinishedListener listener;
            switch (msg.what) {
                // The response is synced into XySdkConfig first, because the bind-phone check and
                // the welcome text depend on the values it sets.
                case 0:
                    loginJson = msg.obj.toString();
                    readJsonToLogin(loginJson);
                    // When a bind-phone dialog is due, this hands off and finishes before any
                    // account is saved and before isLoggedIn is set.
                    if (XySdkConfig.isShowBindPhoneDialog()) {
                        AppNavigator.showBindPhoneDialog(LoginDialog.this, "Account", "login", loginType, true);
                        finish();
                        return;
                    }
                    String accountName;
                    String accountPass;
                    // userNameEdit is null after an auto-login that skipped the layout, so the
                    // credentials that were replayed are read back from AccountStore.
                    if (userNameEdit == null) {
                        accountName = AccountStore.getFirstName();
                        accountPass = AccountStore.getFirstPassword();
                    } else {
                        accountName = userNameEdit.getText().toString();
                        accountPass = getPassword();
                    }
                    loginStatistics(false, FunctionHelper.isPhoneNumber(accountName));
                    // Saves the account into the order list, marks account auto-login, and copies
                    // the whole order into the global list, which the dropdown reads from then on.
                    AccountStore.setAccountOrder(accountName, accountPass);
                    AccountStore.setAccountAutoLogin();
                    AccountStore.setGlobalAccount(AccountStore.getAccountOrder());
                    XySdkConfig.isLoggedIn = true;
                    waitDialog.dismiss();
                    resultDialog = new HintDialog(LoginDialog.this, "XYSDKHintDialog", true);
                    String welcome = "登录成功，欢迎 " + accountName;
                    // After the 1500 ms welcome tip, afterLogin decides where to go next.
                    listener = new TipsFinishedListener() {
                        @Override
                        public void onTipsFinished() {
                            afterLogin();
                            PopupManage.getInstance().initData();
                        }
                    };
                    resultDialog.showDialogTimeout(2, welcome, 1500, listener);
                    break;
                // The token pair is saved under the selected type, together with the matching
                // auto-login flag, so that the next onCreate can replay this login.
                case 11:
                    loginStatistics(true, false);
                    loginJson = msg.obj.toString();
                    readJsonToThirdLogin(loginJson);
                    AccountStore.setThirdPartyLoginType(loginType);
                    XySdkConfig.isLoggedIn = true;
                    // The auto-login flag is set only when loginType equals one of the two known
                    // third-party types.
                    if (loginType.equals(AccountStore.qqLoginType)) {
                        AccountStore.setQQAutoLogin();
                    } else if (loginType.equals(AccountStore.wxLoginType)) {
                        AccountStore.setWXAutoLogin();
                    }
                    AccountStore.setThirdPartyLoginTokenAndOpenId(accessToken, openId);
                    AccountStore.setThirdPartyToken(loginType, accessToken);
                    AccountStore.setThirdPartyOpenId(loginType, openId);
                    waitDialog.dismiss();
                    resultDialog = new HintDialog(LoginDialog.this, "XYSDKHintDialog", true);
                    String tips = "登录成功，欢迎 " + XySdkConfig.phoneNumber;
                    listener = new TipsFinishedListener() {
                        @Override
                        public void onTipsFinished() {
                            afterLogin();
                        }
                    };
                    resultDialog.showDialogTimeout(2, tips, 1500, listener);
                    break;
                // The token pair is saved before the bind-phone screen opens, so the binding can
                // finish this third-party login.
                case 12:
                    AccountStore.setThirdPartyLoginTokenAndOpenId(accessToken, openId);
                    loginJson = msg.obj.toString();
                    waitDialog.dismiss();
                    AppNavigator.showBindPhoneDialog(LoginDialog.this, "login", "login", loginType, false);
                    finish();
                    break;
                // Sent after a token has been obtained, either from the QR result or by dealWith.
                // It starts the actual third-party login and shows the wait dialog.
                case 13:
                    waitDialog.showDialog(1, 4, "正在登录中");
                    ServerApi.thirdPartyLogin(loginHandler, accessToken, openId, loginType);
                    break;
                // Maps error codes to tip text. Code 1 carries its own message in msg.obj, and
                // unlisted codes show an empty tip.
                default:
                    String error;
                    switch (msg.what) {
                        case 404:
                            error = "网络连接失败";
                            break;
                        case -100:
                            error = "未知错误";
                            break;
                        case -15:
                            error = "一键试玩账号已达到当日分配数量上限";
                            break;
                        case -5:
                            error = "登录次数过多，请稍后再试";
                            break;
                        case -4:
                            error = "用户名或密码错误";
                            break;
                        case 1:
                            error = (String) msg.obj;
                            break;
                        default:
                            error = "";
                            break;
                    }
                    loadingDialog.dismiss();
                    waitDialog.dismiss();
                    tipDialog = new HintDialog(LoginDialog.this, "XYSDKHintDialog", true);
                    // When the tip closes after a failed auto-login, the form that onCreate
                    // skipped is built now. Auto-login is then turned off, so the next launch
                    // shows the form directly.
                    tipDialog.showDialogTimeout(3, error, 1500, new TipsFinishedListener() {
                        @Override
                        public void onTipsFinished() {
                            if (AccountStore.isAutoLogin()) {
                                setContentView(ResourceUtils.getIdByName(getApplicationContext(), "layout", "xy_dialog_login"));
                                init();
                            }
                            AccountStore.setAutoLogin(false);
                        }
                    });
                    break;
            }
        }
    };

    /**
     * Routes the user after a successful login. An account without a phone number, when
     * BindTipsUtils says to, goes to the quick-play screen. Otherwise the login callback receives
     * 200, or the ID verification screen opens when verification is needed. The screen finishes in
     * every case.
     */
    private void afterLogin() {
        Intent intent;
        if (TextUtils.isEmpty(XySdkConfig.phoneNumber) && BindTipsUtils.getBindTips(LoginDialog.this, true)) {
            intent = new Intent(XySdkConfig.appContext, QuickPlayActivity.class);
            intent.putExtra("password", loginPassword);
            intent.putExtra("json", loginJson);
            intent.putExtra("screenShot", false);
            intent.putExtra("parent", "login");
            startActivity(intent);
        } else if (!XySdkConfig.needVerifyId()) {
            XySdkConfig.onLoginCallback(200);
        } else {
            intent = new Intent(XySdkConfig.currentActivity, IDActivity.class);
            intent.putExtra("parent", "login-ID");
            intent.putExtra("type", 3);
            startActivity(intent);
        }
        // Runs after every branch, just before this screen closes.
        PopupManage.getInstance().initData();
        finish();
    }

    /**
     * Dismisses any dialog that may still be showing and stops the countdown, so that no timer
     * tick reaches the views after the Activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
        if (resultDialog != null) {
            resultDialog.dismiss();
        }
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        if (verifyCodeTimer != null) {
            verifyCodeTimer.cancel();
        }
    }

    /**
     * The first back-key press reports cancellation to the login callback with code 201 and closes
     * the screen. Repeats and other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getRepeatCount() != 0) {
            return super.onKeyDown(keyCode, event);
        }
        XySdkConfig.onLoginCallback(201);
        finish();
        return true;
    }

    /**
     * Consumes the back key-up that belongs to the press handled in onKeyDown.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getRepeatCount() != 0) {
            return super.onKeyUp(keyCode, event);
        }
        return true;
    }

    /**
     * A response that does not parse as JSON is only logged, and nothing is synced.
     */
    private void readJsonToLogin(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            XySdkConfig.syncBaseInfo(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Also keeps the response's password entry, or an empty string if it has none, for the
     * quick-play screen.
     */
    private void readJsonToThirdLogin(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            XySdkConfig.syncBaseInfo(jsonObject);
            loginPassword = jsonObject.optString("password");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Exchanges a third-party authorization code for a token on a background thread and reports
     * back to loginHandler. A missing response or an empty token or openid posts -100, and success
     * posts 13. For types that are not third-party it posts 13 directly, using whatever token is
     * already held.
     */
    private void dealWith(final String code, final String type) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The fields are written on the worker thread and read by loginHandler after
                    // message 13, which is sent only after both writes.
                    if (AccountStore.isThirdPartyLogin(type)) {
                        String url = String.format(XySdkConfig.thirdPartyLoginUrl + "?type=%s&code=%s", type, code);
                        String result = sendGet(url);
                        if (TextUtils.isEmpty(result)) {
                            loginHandler.sendEmptyMessage(-100);
                            return;
                        }
                        JSONObject jsonObject = new JSONObject(result);
                        // optString with an empty default means a missing key becomes "", which
                        // the next check turns into error -100.
                        accessToken = jsonObject.optString("access_token", "");
                        openId = jsonObject.optString("openid", "");
                        if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(openId)) {
                            loginHandler.sendEmptyMessage(-100);
                            return;
                        }
                    }
                    loginHandler.sendEmptyMessage(13);
                } catch (Exception e) {
                    e.printStackTrace();
                    loginHandler.sendEmptyMessage(-100);
                }
            }
        }).start();
    }

    /**
     * Blocking GET that joins the response lines without their line breaks. Any failure gives
     * whatever text had been read up to that point, and "" when nothing had been read.
     */
    private String sendGet(String path) {
        BufferedReader in = null;
        String result = "";
        try {
            URL url = new URL(path);
            URLConnection connection = url.openConnection();
            // Each timeout is 10 seconds, so a dead connection makes dealWith report an error
            // instead of hanging.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestProperty("accept", "*/*");
            connection.setRequestProperty("connection", "Keep-Alive");
            connection.setRequestProperty("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)");
            connection.connect();
            in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                result = result + line;
            }
        } catch (Exception e) {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ioe) {
                }
            }
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ioe) {
                }
            }
        }
        return result;
    }

    /**
     * Request 1503 is the market auth screen. Request codes 9 and 8 come back from the third-party
     * pages, which report success with result code 2.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1503 && resultCode == Activity.RESULT_OK && data != null) {
            final String type = data.getStringExtra("type");
            // Without a type the market returned account credentials. With a type it returned a
            // third-party token, and that type becomes the current loginType.
            if (TextUtils.isEmpty(type)) {
                final String phone = data.getStringExtra("name");
                final String password = data.getStringExtra("pwd");
                // Saving the account first makes the username watcher fill in its password and set
                // mode 2 when the name is set, so getPassword on success returns the same password
                // that is sent here.
                AccountStore.setAccountOrder(phone, password);
                userNameEdit.setText(phone); // 登录成功时记下并欢迎的是市场登录的账号
                ServerApi.accountLogin(loginHandler, phone, password);
            } else {
                // The extra keys differ between the market result (openId) and the QR result
                // (openid).
                accessToken = data.getStringExtra("token");
                openId = data.getStringExtra("openId");
                loginType = type;
                ServerApi.thirdPartyLogin(loginHandler, accessToken, openId, type);
            }
        }
        // The QR page (9) returns the token directly and goes straight to message 13. The web page
        // (8) returns a code that dealWith must exchange, and "-1" means no code.
        if (2 == resultCode) {
            if (requestCode == 9) {
                accessToken = data.getStringExtra("token");
                openId = data.getStringExtra("openid");
                loginHandler.sendEmptyMessage(13);
            } else if (requestCode == 8) {
                String code = data.getStringExtra("code");
                if (!"-1".equals(code)) {
                    dealWith(code, loginType);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shared by the three register inputs, so every change re-evaluates the finish button.
     */
    TextWatcher registerInputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            checkRegisterInput();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Enabled when the phone and code fields are non-empty and either a password is entered or the
     * password field is not visible. For example, with the field hidden after EnsureDialog, the
     * phone and code alone are enough.
     */
    private void checkRegisterInput() {
        registerFinishButton.setEnabled(phoneNumberEdit.length() > 0 && (passwordRegisterEdit.length() > 0
                || passwordRegisterContainer.getVisibility() != View.VISIBLE) && verificationCodeEdit.length() > 0);
    }

    /**
     * Countdown for the resend button, which stays unclickable while the countdown runs.
     */
    class VerifyCodeTimer extends SmsCountDownTimer {
        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            String resendCodeText = TextFormatUtils.getString(sendCodeButton.getContext(), "xy_btn_resend");
            sendCodeButton.setText(resendCodeText);
            sendCodeButton.setClickable(true);
        }

        /**
         * The label shows whole seconds left by integer division. For example, 59500 ms shows 59s.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            sendCodeButton.setClickable(false);
            String resendCodeText = TextFormatUtils.getString(sendCodeButton.getContext(), "xy_btn_resend");
            sendCodeButton.setText(resendCodeText + "(" + millisUntilFinished / 1000 + "s)");
        }
    }

    /**
     * Registration step one: validates the phone number, then asks the account check endpoint on a
     * worker thread whether the number can be used. rc 0 posts 0 (send the SMS), -2 posts -4
     * (already registered), -16 posts 98 (ask through EnsureDialog), any other rc posts -100, and
     * an empty response or exception posts 404.
     */
    private void doSend() {
        if (registerAgreeCheck.isChecked()) {
            // The number is checked with its whitespace removed, so a grouped entry such as "123
            // 4567 8901" is tested as "12345678901".
            if (!FunctionHelper.isPhoneNumber(getRealNumber())) {
                tipDialog = new HintDialog(LoginDialog.this, "XYSDKHintDialog");
                tipDialog.showDialogTimeout(3, "手机号格式输入错误", 1500, new TipsFinishedListener() {
                    @Override
                    public void onTipsFinished() {
                    }
                });
                return;
            }
            waitDialog.showDialog(1, 4, "正在提交中");
            new Thread(new Runnable() {
                public void run() {
                    Message message = smsHandler.obtainMessage();
                    try {
                        List<NameValue> keyValues = new ArrayList<>();
                        NameValueParam keyValue = new NameValueParam("action", "check_account");
                        keyValues.add(keyValue);

                        keyValue = new NameValueParam("appid", XySdkConfig.gameParamInfo.getAppid());
                        keyValues.add(keyValue);

                        keyValue = new NameValueParam("channel", XySdkConfig.productName);
                        keyValues.add(keyValue);

                        keyValue = new NameValueParam("hostchannel", XySdkConfig.productDesc);
                        keyValues.add(keyValue);

                        keyValue = new NameValueParam("phonenumber", getRealNumber());
                        keyValues.add(keyValue);

                        // The signature covers only the parameters added so far. clientversion is
                        // appended after it, outside the signature.
                        String sign = FunctionHelper.getContentSignature(keyValues, XySdkConfig.gameParamInfo.getAppsecret());
                        keyValue = new NameValueParam("sign", sign);
                        keyValues.add(keyValue);

                        keyValue = new NameValueParam("clientversion", "577");
                        keyValues.add(keyValue);
                        String accountCheckUrl = XySdkConfig.accountUrl;
                        String result = HttpUtils.requestHttp(new URI(accountCheckUrl), keyValues);
                        if (result == null || result.equals("")) {
                            message.what = 404;
                            smsHandler.sendMessage(message);
                        } else {
                            JSONObject resultJson = new JSONObject(result);
                            // getInt throws when rc is missing, and the catch below reports that
                            // as 404, the same as a network failure.
                            int rc = resultJson.getInt("rc");
                            if (rc == -2) {
                                message.what = -4;
                                smsHandler.sendMessage(message);
                            } else if (rc == -16) {
                                message.what = 98;
                                smsHandler.sendMessage(message);
                            } else if (rc != 0) {
                                message.what = -100;
                                smsHandler.sendMessage(message);
                            } else {
                                message.what = 0;
                                smsHandler.sendMessage(message);
                            }
                        }
                    } catch (Exception e) {
                        message.what = 404;
                        smsHandler.sendMessage(message);
                    }

                }
            }).start();
        } else {
            new AgreementDialog(this, "同意并继续", new AgreementDialog.AgreeCallback() {
                @Override
                public void onAgree() {
                    registerAgreeCheck.setChecked(true);
                    doSend();
                }
            }).show();
        }
    }

    /**
     * Registration step two: requests the SMS code. A success value of "false" with the rate-limit
     * error code posts -7, any other failure posts -100, and anything else posts 153. URI and JSON
     * errors post -100.
     */
    Runnable smsSendRunnable = new Runnable() {
        public void run() {
            try {
                List<NameValue> keyValues = new ArrayList<>();
                NameValueParam keyValue = new NameValueParam("appid", XySdkConfig.gameParamInfo.getAppid());
                keyValues.add(keyValue);

                keyValue = new NameValueParam("channel", XySdkConfig.productName);
                keyValues.add(keyValue);

                keyValue = new NameValueParam("hostchannel", XySdkConfig.productDesc);
                keyValues.add(keyValue);

                String realNumber = getRealNumber();
                keyValue = new NameValueParam("phonenumber", realNumber);
                keyValues.add(keyValue);

                keyValue = new NameValueParam("type", "1");
                keyValues.add(keyValue);

                // This signature covers all five parameters, including type.
                String sign = FunctionHelper.getContentSignature(keyValues, XySdkConfig.gameParamInfo.getAppsecret());
                keyValue = new NameValueParam("sign", sign);
                keyValues.add(keyValue);

                String smsSendUrl = XySdkConfig.sendSmsUrl;
                String result = HttpUtils.requestHttp(new URI(smsSendUrl), keyValues);
                Message message = smsHandler.obtainMessage();
                if (result == null || result.equals("")) {
                    message.what = 404;
                    smsHandler.sendMessage(message);
                } else {
                    JSONObject resultJson = new JSONObject(result);
                    // Compares the success value as text, so only the exact string "false" counts
                    // as a failure.
                    Boolean isFailed = resultJson.getString("success").equals("false");
                    if (isFailed) {
                        if (resultJson.getString("errorcode").equals("isv.BUSINESS_LIMIT_CONTROL")) {
                            message.what = -7;
                            smsHandler.sendMessage(message);
                        } else {
                            message.what = -100;
                            smsHandler.sendMessage(message);
                        }
                    } else {
                        message.what = 153;
                        smsHandler.sendMessage(message);
                    }
                }
            } catch (URISyntaxException | JSONException e) {
                smsHandler.sendEmptyMessage(-100);
            }
        }
    };
    /**
     * Runs on the main thread and drives the SMS steps. 0 starts the send thread, 98 asks through
     * EnsureDialog, whose answer posts 0 again, 153 shows success and starts the countdown, and
     * anything else ends with an error tip.
     */
    private Handler smsHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            String tipString = "";
            switch (message.what) {
                case 0:
                    new Thread(smsSendRunnable).start();
                    break;
                // The wait dialog is not dismissed here, because the flow continues once the user
                // answers EnsureDialog.
                case 98:
                    showDialog();
                    break;
                case 153:
                    waitDialog.dismiss();
                    resultDialog = new HintDialog(LoginDialog.this, "XYSDKHintDialog");
                    tipString = "短信发送成功";
                    resultDialog.showDialogTimeout(2, tipString, 1500, new TipsFinishedListener() {
                        @Override
                        public void onTipsFinished() {

                        }
                    });
                    // 60 seconds in 1-second ticks, during which sendCodeButton is unclickable.
                    verifyCodeTimer = new VerifyCodeTimer(60 * 1000, 1000);
                    verifyCodeTimer.start();
                    break;
                // Error codes from both the check step and the send step land here. Codes not
                // listed show an empty tip.
                default:
                    waitDialog.dismiss();
                    switch (message.what) {
                        case 404:
                            tipString = "网络连接失败";
                            break;
                        case -4:
                            tipString = "输入的手机号已注册";
                            break;
                        case -7:
                            tipString = "短信发送频繁，请稍后再试";
                            break;
                        case -100:
                            tipString = "未知错误";
                            break;
                        default:
                            break;
                    }
                    tipDialog = new HintDialog(LoginDialog.this, "XYSDKHintDialog");
                    tipDialog.showDialogTimeout(3, tipString, 1500, new TipsFinishedListener() {
                        @Override
                        public void onTipsFinished() {
                        }
                    });
            }
        }
    };

    /**
     * Registration step three: needs the agreement, a code and, when the password field is
     * visible, a password matching passwordPattern. It then submits through ServerApi with the
     * plain password, or "" when the field is hidden.
     */
    private void doRegister() {
        if (!registerAgreeCheck.isChecked()) {
            new AgreementDialog(this, "同意并注册", new AgreementDialog.AgreeCallback() {
                @Override
                public void onAgree() {
                    registerAgreeCheck.setChecked(true);
                    doRegister();
                }
            }).show();
            return;
        }
        StatisticsHelper.clickStatistics(this, "register-phonenumber", "99", "");
        String verifyCode;
        // The code field is checked before the password, so a user missing both sees only the code
        // tip.
        if (TextUtils.isEmpty(verificationCodeEdit.getText())) {
            tipDialog = new HintDialog(LoginDialog.this, "XYSDKHintDialog");
            tipDialog.showDialogTimeout(3, "请输入手机验证码", 1500, new TipsFinishedListener() {
                @Override
                public void onTipsFinished() {
                }
            });
            return;
        }
        verifyCode = verificationCodeEdit.getText().toString();
        String password;
        // The password is validated only while its container is visible. Hiding it through
        // EnsureDialog makes registration send an empty password.
        if (passwordRegisterContainer.getVisibility() == View.VISIBLE) {
            password = passwordRegisterEdit.getText().toString();
            passwordMatcher = passwordPattern.matcher(password);
            if (TextUtils.isEmpty(passwordRegisterEdit.getText()) || !passwordMatcher.matches()) {
                tipDialog = new HintDialog(LoginDialog.this, "XYSDKHintDialog");
                tipDialog.showDialogTimeout(3, "密码必须由6~18位字母、数字组成", 1500, new TipsFinishedListener() {
                    @Override
                    public void onTipsFinished() {
                    }
                });
                return;
            }
        } else {
            password = "";
        }
        waitDialog.showDialog(1, 4, "正在提交中");
        ServerApi.registerAccount(registerHandler, "", getRealNumber(), verifyCode, password);
    }

    /**
     * Receives the register result. The wait dialog is dismissed before any branch, so success and
     * every error both clear it.
     */
    private Handler registerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String result;
            waitDialog.dismiss();
            switch (msg.what) {
                case 0:
                    try {
                        String info = (String) msg.obj;
                        JSONObject jsonObject = new JSONObject(info);
                        // The toast shows registration rewards plus phone-binding rewards. optInt
                        // gives 0 for a missing key, so for example points 10 and no
                        // bindphonepoints show 10.
                        int point = jsonObject.optInt("points") + jsonObject.optInt("bindphonepoints");
                        int experience = jsonObject.optInt("experience") + jsonObject.optInt("bindphoneexperience");

                        // The saved password is the MD5 of the new password, which matches what
                        // getPassword sends for typed input. An empty string is saved when no
                        // password was set.
                        AccountStore.setAccountOrder(getRealNumber(), passwordRegisterContainer.getVisibility() == View.VISIBLE
                                ? FunctionHelper.get32MD5Str(passwordRegisterEdit.getText().toString()) : "");
                        // Broadcasts the plain action "Register" so that other components can
                        // react to the new account.
                        Intent intent = new Intent();
                        intent.setAction("Register");
                        sendBroadcast(intent);
                        StatisticsHelper.registerStatistics(getApplicationContext(), "register_phone", "register-phonenumber");
                        resultDialog = new HintDialog(LoginDialog.this, "XYSDKHintDialog");
                        result = "注册成功";
                        // After the 1500 ms tip the login screen starts again as a new Activity,
                        // tagged with the register parent, and this one finishes.
                        resultDialog.showDialogTimeout(2, result, 1500, new TipsFinishedListener() {
                            @Override
                            public void onTipsFinished() {
                                Intent intent = new Intent(LoginDialog.this, LoginDialog.class);
                                intent.putExtra("parent", "register-phonenumber");
                                startActivity(intent);
                                finish();
                            }
                        });
                        // Marks account auto-login while the tip is still showing, before the
                        // relaunch runs.
                        AccountStore.setAccountAutoLogin();
                        ToastUtils2.XYToast(LoginDialog.this, "手机注册", point, experience, 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    switch (msg.what) {
                        case 404:
                            result = "网络连接失败";
                            break;
                        case -3:
                            result = "注册失败";
                            break;
                        case -8: {
                            result = "短信验证错误";
                            break;
                        }
                        case -20:
                            result = "当前版本无法注册新账户，请前往逍遥市场下载安装最新版后再注册";
                            break;
                        case -100:
                            result = "未知错误";
                            break;
                        default:
                            result = "";
                            break;
                    }
                    tipDialog = new HintDialog(LoginDialog.this, "XYSDKHintDialog");
                    tipDialog.showDialogTimeout(3, result, 1500, new TipsFinishedListener() {
                        @Override
                        public void onTipsFinished() {
                        }
                    });
            }
        }
    };

    /**
     * Returns the phone field's text with all whitespace removed. Every register request uses this
     * value.
     */
    public String getRealNumber() {
        String number = phoneNumberEdit.getText().toString();
        String realNumber = number.replaceAll("\\s", "");
        return realNumber;
    }

    /**
     * Only request 1001 is handled, and only the first grant result is read before
     * checkAppInstallation runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkAppInstallation();
            }
        }
    }

    /**
     * Shows the market login overlay when the package is visible to the package manager, and hides
     * it when the lookup fails for either reason.
     */
    private void checkAppInstallation() {
        try {
            getPackageManager().getPackageInfo("com.lorretra.xymarket", 0);
            xyLoginContainer.setVisibility(View.VISIBLE);
        } catch (PackageManager.NameNotFoundException e) {
            xyLoginContainer.setVisibility(View.INVISIBLE);
        } catch (SecurityException e) {
            xyLoginContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Tries the lookup once without the permission, and then either requests the permission or
     * repeats the lookup. The lookup finishes either immediately or after
     * onRequestPermissionsResult.
     */
    private void checkPermissionAndVerifyApp() {
        try {
            // A NameNotFoundException here is ignored, so the overlay is not hidden at this point
            // and the permission step below still runs.
            if (getPackageManager().getPackageInfo("com.lorretra.xymarket", 0) != null) {
                checkAppInstallation();
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        if (ContextCompat.checkSelfPermission(this, queryPackagesPermission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{queryPackagesPermission}, 1001);
        } else {
            checkAppInstallation();
        }
    }

    /**
     * Called by both the username watcher and the password watchers, so the button state follows
     * every edit and every programmatic fill.
     */
    private void checkInput() {
        loginButton.setEnabled(userNameEdit.length() > 0 && passwordEdit.length() > 0);
    }

    /**
     * Holds its own copy of the saved accounts, taken from the global list or, when that is empty,
     * from the account order. Removals change this copy and then write it back as the global list.
     */
    private class AccountListAdapter extends BaseAdapter {
        private final List<AccountInfo> accounts = new ArrayList<>();
        /**
         * Lets the anonymous click listeners in getView reach the adapter, because inside them
         * this refers to the listener.
         */
        AccountListAdapter adapter = this;

        AccountListAdapter() {
            List<AccountInfo> globalAccounts = AccountStore.getGlobalAccount();
            if (globalAccounts.isEmpty()) {
                globalAccounts = AccountStore.getAccountOrder();
            }
            if (!globalAccounts.isEmpty()) {
                this.accounts.addAll(globalAccounts);
            }
        }

        @Override
        public int getCount() {
            return accounts.size();
        }

        @Override
        public AccountInfo getItem(int position) {
            return accounts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses rows through a ViewHolder stored in the view's tag. The listeners are set again
         * on every call, so a recycled row acts on its current position.
         */
        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(LoginDialog.this).inflate(ResourceUtils.getIdByName(LoginDialog.this, "layout", "xy_item_user_name"), null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.userNameText.setText(accounts.get(position).getName());
            // With a single account the row is always shown hovered with its remove icon. With
            // several, the icon appears when the pointer hovers over it.
            if (getCount() == 1) {
                holder.container.setHovered(true);
                holder.userNameText.setHovered(true);
                holder.removeIcon.setVisibility(View.VISIBLE);
            } else {
                holder.removeIcon.setOnHoverListener(new View.OnHoverListener() {
                    @Override
                    public boolean onHover(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_HOVER_MOVE:
                            case MotionEvent.ACTION_HOVER_ENTER:
                                holder.container.setHovered(true);
                                holder.removeIcon.setVisibility(View.VISIBLE);
                                return false;
                            default:
                                break;
                        }
                        return false;
                    }
                });
            }
            // Picking a row fills both password fields and masks them. mode 2 is set last, because
            // the password watcher would otherwise leave mode 1.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View c) {
                    userListPopup.dismiss();
                    if (userListView.getAdapter() instanceof AccountListAdapter) {
                        AccountListAdapter adapter = (AccountListAdapter) userListView.getAdapter();
                        userNameEdit.setText(adapter.getItem(position).getName());
                        passwordEdit.setText(adapter.getItem(position).getPassword());
                        realPasswordEdit.setText(adapter.getItem(position).getPassword());
                        pwdVisibleButton.setActivated(true);
                        pwdVisibleButton.setVisibility(View.GONE);
                        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        passwordMode = 2;
                    }
                }
            });
            // Removes the account from the local list by position and from AccountStore by name,
            // refreshes the list, and saves the shortened list as the global accounts.
            holder.removeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AccountStore.removeAccount(accounts.remove(position).getName());
                    adapter.notifyDataSetChanged();
                    AccountStore.setGlobalAccount(accounts);
                }
            });
            return convertView;
        }

        /**
         * Caches the container, name and remove icon of one row so that recycled rows skip the
         * lookups by name.
         */
        class ViewHolder {
            ViewGroup container;
            TextView userNameText;
            ImageView removeIcon;

            public ViewHolder(View convertView) {
                container = (ViewGroup) convertView.findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "container"));
                userNameText = (TextView) convertView.findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "tv_user_name"));
                removeIcon = (ImageView) convertView.findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "iv_remove"));
            }
        }
    }
}
