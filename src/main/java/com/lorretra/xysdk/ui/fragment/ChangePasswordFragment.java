/*
 * Reads the account's real-name record and either shows it read-only or lets the user enter a name
 * and an 18-character ID number. loadData fetches the record, and showIdInfo sets the status text,
 * the fields and the submit button from it. requestData checks the input locally and sends it with
 * saveIdInfo. On success it stores the birth-date part of the ID in the game user info, then calls
 * loadData again so the page switches to the verified view.
 */
package com.lorretra.xysdk.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorretra.xysdk.bean.BaseResult;
import com.lorretra.xysdk.bean.IdInfoBean;
import com.lorretra.xysdk.config.ApiCallbacks;
import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.utils.TextFormatUtils;
import com.lorretra.xysdk.utils.TipsHelper;

import java.util.regex.Pattern;

/**
 * 实名认证页面（个人中心、设置中的“实名认证”一行打开）：
 * 已认证时显示认证信息，未认证时填写姓名和身份证号提交
 */
public class ChangePasswordFragment extends BaseFragment2 {

    private TextView statusText;
    private EditText nameEdit;
    private EditText idEdit;
    private TextView submitButton;

    /**
     * 显示认证状态：已认证时只显示，不能再提交
     */
    private void showIdInfo(String name, String idNumber) {
        // A non-empty name from the server counts as verified; the ID number is not checked. When
        // not verified, the fields keep whatever the user typed.
        boolean verified = !TextUtils.isEmpty(name);
        statusText.setText(TextFormatUtils.getString(getContext(), verified ? "xy_authorized" : "xy_unauthorized"));
        if (verified) {
            nameEdit.setText(name);
            idEdit.setText(idNumber);
        }
        // Once verified, the fields are disabled and the button is hidden, so requestData cannot
        // be triggered again from this page.
        nameEdit.setEnabled(!verified);
        idEdit.setEnabled(!verified);
        submitButton.setVisibility(verified ? View.GONE : View.VISIBLE);
    }

    private void requestData() {
        final String name = nameEdit.getText().toString().trim();
        final String idNumber = idEdit.getText().toString().trim();
        // Both values are trimmed first, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idNumber)) {
            TipsHelper.showCenterTipsById(getContext(), "xy_tips_id_error_1");
            return;
        }
        // Accepts exactly 18 characters: 17 digits, then a digit or X in either case. For example,
        // 17 digits followed by x passes, while 17 digits alone fails. Passing this check also
        // keeps substring(6, 14) in onSuccess within range.
        if (!Pattern.compile("^\\d{17}[\\dXx]$").matcher(idNumber).matches()) {
            TipsHelper.showCenterTipsById(getContext(), "xy_tips_id_error_2");
            return;
        }
        ServerApi.saveIdInfo(name, idNumber, new ApiCallbacks.ResultCallback<BaseResult>() {
            @Override
            public void onFailure(final int code, String message) {
                XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Failure code 1 is shown as a network error. Every other code gets the
                        // generic ID-error tip.
                        if (1 == code) {
                            TipsHelper.showNetworkConnectError(getContext());
                        } else {
                            TipsHelper.showCenterTipsById(getContext(), "xy_tips_id_error_3");
                        }
                    }
                });
            }

            @Override
            public void onSuccess(BaseResult result) {
                XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 身份证号第 7~14 位为出生日期：有了出生日期即不再需要实名认证
                        XySdkConfig.gameUserInfo.setBirthday(idNumber.substring(6, 14));
                        // loadData fetches the record again, so showIdInfo switches the page to
                        // the read-only verified view.
                        TipsHelper.showCenterTipsById(getContext(), "xy_tips_id_success");
                        loadData();
                    }
                });
            }
        });
    }

    @Override
    protected void getParameter(Bundle arguments) {

    }

    @Override
    protected void initView(View view) {
        statusText = view.findViewById(ResourceUtils.getWidgetId(getContext(), "tv_real_title"));
        nameEdit = view.findViewById(ResourceUtils.getWidgetId(getContext(), "et_name"));
        idEdit = view.findViewById(ResourceUtils.getWidgetId(getContext(), "et_id"));
        submitButton = view.findViewById(ResourceUtils.getWidgetId(getContext(), "btn_submit"));
    }

    @Override
    protected void initData() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
    }

    @Override
    protected int layoutId() {
        return ResourceUtils.getLayId(context, "xy_fragment_sdk_id_auth");
    }

    @Override
    protected void loadData() {
        // Only initialized is checked, with no canLoad flag as in BillFragment, so every call
        // fetches the record again.
        if (!initialized) {
            return;
        }
        ServerApi.getIdInfo(new ApiCallbacks.ResultCallback<IdInfoBean>() {
            @Override
            public void onFailure(int code, String message) {
                XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TipsHelper.showNetworkConnectError(getContext());
                    }
                });
            }

            @Override
            public void onSuccess(final IdInfoBean result) {
                XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showIdInfo(result.getName(), result.getIdnumber());
                    }
                });
            }
        });
    }

    /**
     * Returning to this page does not refresh it. The record is only fetched by loadData,
     * including the call after a successful submit.
     */
    @Override
    public void updateData() {

    }

    @Override
    protected String logTag() {
        return ChangePasswordFragment.class.getName();
    }
}
