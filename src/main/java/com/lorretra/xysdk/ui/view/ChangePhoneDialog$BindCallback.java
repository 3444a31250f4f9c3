package com.lorretra.xysdk.ui.view;

import com.lorretra.xysdk.bean.BaseResult;
import com.lorretra.xysdk.config.XySdkConfig;

import com.lorretra.xysdk.config.ApiCallbacks.ResultCallback;

/*
    绑定手机请求的监听实现
 */
class ChangePhoneDialog$BindCallback extends ResultCallback<BaseResult> {

    final ChangePhoneDialog dialog;
    final String newPhone;
    ChangePhoneDialog$BindCallback(ChangePhoneDialog dialog,String phone) {
        this.dialog = dialog;
        this.newPhone = phone;
    }

    @Override
    public void onFailure(int i, String s) {
        XySdkConfig.activity.runOnUiThread(new ChangePhoneDialog$BindFailureRunnable(this, i));
    }

    @Override
    public void onSuccess(BaseResult t) {
        XySdkConfig.activity.runOnUiThread(new ChangePhoneDialog$BindSuccessRunnable(this, t));
    }
}
