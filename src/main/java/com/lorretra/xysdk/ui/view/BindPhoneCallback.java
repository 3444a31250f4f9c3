/*
 * Receives the bind-phone request result and hands it to the UI thread of
 * XySdkConfig.currentActivity, wrapping a failure in BindFailureRunnable and a success in
 * BindResultRunnable. Those runnables read the dialog and phone number kept here to show tips and
 * to record the bound number.
 */
package com.lorretra.xysdk.ui.view;

import com.lorretra.xysdk.bean.BaseResult;
import com.lorretra.xysdk.config.XySdkConfig;

import com.lorretra.xysdk.config.ApiCallbacks.ResultCallback;

/**
 * 绑定手机号请求回调
 *
 */
class BindPhoneCallback extends ResultCallback<BaseResult> {
    /**
     * 回调持有方 Dialog
     */
    final BindPhoneDialog dialog;
    /**
     * 手机号
     */
    final String phoneNumber;

    BindPhoneCallback(BindPhoneDialog dialog, String phoneNumber) {
        this.dialog = dialog;
        this.phoneNumber = phoneNumber;
    }

    /**
     * 请求失败
     *
     * @param rc  错误码
     * @param msg 错误信息
     */
    @Override
    public void onFailure(int rc, String msg) {
        XySdkConfig.currentActivity.runOnUiThread(new BindFailureRunnable(this, rc));
    }

    /**
     * 请求成功
     *
     * @param baseResult 返回数据
     */
    @Override
    public void onSuccess(final BaseResult baseResult) {
        XySdkConfig.currentActivity.runOnUiThread(new BindResultRunnable(this, baseResult));
    }
}
