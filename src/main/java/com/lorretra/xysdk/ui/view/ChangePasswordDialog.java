/*
 * Password change dialog: it clears three fields, highlights the container of whichever field has
 * focus, and validates input locally before calling ServerApi.changePassword from the finish
 * button. The server reply is handled on XySdkConfig.activity's UI thread. On success it stores a
 * digest of the new password for XySdkConfig.userName and dismisses once the tip ends. The
 * cancel-account and forget-password links close the dialog and hand off to the AccountListener
 * given through setListener. initData and initListener both use the views that initView looks up,
 * so they only work after initView has run.
 */
package com.lorretra.xysdk.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretra.xysdk.bean.BaseResult;
import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.AccountStore;
import com.lorretra.xysdk.tools.FunctionHelper;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.tools.StatisticsHelper;
import com.lorretra.xysdk.utils.TipsHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.lorretra.xysdk.config.ApiCallbacks.AccountListener;
import com.lorretra.xysdk.config.ApiCallbacks.ResultCallback;
import com.lorretra.xysdk.config.ApiCallbacks.TipsFinishedListener;

/**
 * 修改密码
 */
public class ChangePasswordDialog extends BaseAlertDialog {

    /**
     * Three password inputs: the current one, the new one, and a repeat that must match the new
     * one exactly.
     */
    private EditText oldEdit, newEdit, twiceEdit;
    private TextView cancelAccountBtn, forgetBtn, closeBtn, finishBtn;
    /**
     * May stay null, in which case the cancel-account and forget-password links only close the
     * dialog.
     */
    private AccountListener listener;
    /**
     * Wrappers whose hovered state mirrors the focus of the input inside them, so the layout can
     * style the active field.
     */
    private RelativeLayout oldContainer, newContainer, twiceContainer;

    public ChangePasswordDialog(Context context) {
        super(context);
    }

    @Override
    public String getLayout() {
        return "xy_dialog_change_password";
    }

    @Override
    public void initData() {
        // Resets all three inputs so a reopened dialog never shows the previous attempt's
        // passwords.
        oldEdit.setText("");
        newEdit.setText("");
        twiceEdit.setText("");
    }

    @Override
    public void initView(Window window) {
        // Widgets are resolved by resource name at runtime through ResourceUtils rather than
        // through compiled R ids.
        oldContainer = (RelativeLayout) window.findViewById(ResourceUtils.getWidgetId(getContext(), "container_old"));
        oldEdit = (EditText) window.findViewById(ResourceUtils.getWidgetId(getContext(), "et_old"));
        newContainer = (RelativeLayout) window.findViewById(ResourceUtils.getWidgetId(getContext(), "container_new"));
        newEdit = (EditText) window.findViewById(ResourceUtils.getWidgetId(getContext(), "et_new"));
        twiceContainer = (RelativeLayout) window.findViewById(ResourceUtils.getWidgetId(getContext(), "container_twice"));
        twiceEdit = (EditText) window.findViewById(ResourceUtils.getWidgetId(getContext(), "et_twice"));
        closeBtn = (TextView) window.findViewById(ResourceUtils.getWidgetId(getContext(), "btn_close"));
        cancelAccountBtn = (TextView) window.findViewById(ResourceUtils.getWidgetId(getContext(), "btn_cancel_account"));
        forgetBtn = (TextView) window.findViewById(ResourceUtils.getWidgetId(getContext(), "btn_forget"));
        finishBtn = (TextView) window.findViewById(ResourceUtils.getWidgetId(getContext(), "btn_finish"));
        // setFlags replaces the whole flag set of each paint with just the underline flag, giving
        // the two link-style buttons their look.
        cancelAccountBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        forgetBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void initListener() {
        oldEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                oldContainer.setHovered(hasFocus);
            }
        });
        newEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                newContainer.setHovered(hasFocus);
            }
        });
        twiceEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                twiceContainer.setHovered(hasFocus);
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        cancelAccountBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this dialog first, then lets the listener start the cancel-account flow;
                // with no listener set the click only closes it.
                dismiss();
                if (listener != null) {
                    listener.onCancelAccount();
                }
            }
        });
        forgetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onRetrievePassword();
                }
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
     * Reads the three inputs and stops at the first failed check with a centred tip: any empty
     * field, then new and repeat differing, then the format rule. Only when all pass does it
     * record a click statistic and send the old and new passwords to the server.
     */
    private void requestData() {
        String oldPassword = oldEdit.getText().toString();
        final String newPassword = newEdit.getText().toString();
        String twicePassword = twiceEdit.getText().toString();
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(twicePassword)) {
            TipsHelper.showCenterTipsById(getContext(), "xy_tips_pls_fill_all_info");
            return;
        }
        // Compared as raw text with no trimming, so "abc123 " and "abc123" count as different.
        if (!newPassword.equals(twicePassword)) {
            TipsHelper.showCenterTipsById(getContext(), "xy_tips_new_password_no_match");
            return;
        }
        // Allows 6 to 18 characters drawn from letters, digits, underscore, slash and dot. For
        // example "abc12" (5 chars) and "abc-123" (hyphen) fail, while "ab_12/x.9" passes. Only
        // the new password is checked; the old one is sent as typed.
        Pattern r = Pattern.compile("^[a-zA-Z0-9_/.]{6,18}$");
        final Matcher m = r.matcher(newPassword);
        if (!m.matches()){
            TipsHelper.showCenterTipsById(getContext(), "xy_tips_password_format_error");
            return;
        }
        //修改密码
        StatisticsHelper.clickStatistics(getContext(), "changepassword", "20", "");
        ServerApi.changePassword(oldPassword, newPassword, new ResultCallback<BaseResult>() {
            @Override
            public void onFailure(int code, String result) {
                // Callbacks are posted to XySdkConfig.activity's UI thread before any tip or
                // dialog call; every failure code is shown as a network error.
                XySdkConfig.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TipsHelper.showNetworkConnectError(getContext());
                    }
                });
            }

            @Override
            public void onSuccess(final BaseResult result) {
                XySdkConfig.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // rc 0 means the password changed and -4 means the old password was wrong;
                        // every other code shows a generic error, and the dialog stays open in all
                        // cases but success.
                        switch (result.getRc()) {
                            case 0:
                                // Saves the get32MD5Str digest of the new password, not the plain
                                // text, for the current user name in AccountStore.
                                AccountStore.setAccountOrder(XySdkConfig.userName, FunctionHelper.get32MD5Str(newPassword));
                                TipsHelper.showCenterTipsById(getContext(), "xy_tips_change_password_success", new TipsFinishedListener() {
                                    @Override
                                    public void onTipsFinished() {
                                        // Dismissal waits until the success tip has finished.
                                        dismiss();
                                    }
                                });
                                break;

                            case -4:
                                TipsHelper.showCenterTipsById(getContext(), "xy_tips_old_password_error");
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

    /**
     * The field is read at click time, so it can be set before or after the dialog is shown.
     */
    public void setListener(AccountListener listener) {
        this.listener = listener;
    }
}
