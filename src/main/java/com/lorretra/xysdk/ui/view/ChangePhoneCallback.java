/*
 * Result callback for a change-phone request, created with the dialog and the number being bound.
 * Each outcome is wrapped in a Runnable and run on the UI thread of XySdkConfig.activity.
 */
package com.lorretra.xysdk.ui.view;

import com.lorretra.xysdk.bean.BaseResult;
import com.lorretra.xysdk.config.XySdkConfig;

import com.lorretra.xysdk.config.ApiCallbacks.ResultCallback;

/*
    绑定手机请求的监听实现
 */
class ChangePhoneCallback extends ResultCallback<BaseResult> {

    final ChangePhoneDialog dialog;
    final String newPhone;
    /**
     * newPhone is kept so the success handler can store it once the server accepts it.
     */
    ChangePhoneCallback(ChangePhoneDialog dialog,String phone) {
        this.dialog = dialog;
        this.newPhone = phone;
    }

    @Override
    public void onFailure(int code, String msg) {
        // Only the code is passed on; msg is not shown to the user.
        XySdkConfig.activity.runOnUiThread(new ChangePhoneFailureRunnable(this, code));
    }

    @Override
    public void onSuccess(BaseResult t) {
        XySdkConfig.activity.runOnUiThread(new ChangePhoneSuccessRunnable(this, t));
    }
}
