/*
 * Runs on the UI thread with a bind-phone response and reacts to its result code. A code of 0
 * shows a success tip that dismisses the dialog when it finishes, records the number, clears the
 * inputs and notifies the dialog's listener. Codes -8 and -2 show their own tips, and any other
 * code shows the unknown-error tip.
 */
package com.lorretra.xysdk.ui.view;

import com.lorretra.xysdk.bean.BaseResult;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.utils.TipsHelper;

import com.lorretra.xysdk.config.ApiCallbacks.TipsFinishedListener;

/**
 * 绑定请求结果
 *
 */
class BindResultRunnable implements Runnable {
    /**
     * 回调
     */
    final BindPhoneCallback callback;
    /**
     * 返回数据
     */
    final BaseResult result;

    BindResultRunnable(BindPhoneCallback callback, BaseResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        switch (result.getRc()) {
            case 0:
                // 绑定成功
                TipsHelper.showCenterTipsById(callback.dialog.getContext(),
                        "xy_tips_bind_success", new TipsFinishedListener() {
                            @Override
                            public void onTipsFinished() {
                                callback.dialog.dismiss();
                            }
                        });
                // These steps run right after the tip is shown, not when it finishes, so the
                // number is stored and the listener is called while the dialog is still open.
                XySdkConfig.phoneNumber = callback.phoneNumber;
                callback.dialog.initData();
                if (callback.dialog.listener != null) {
                    callback.dialog.listener.onChangeSuccess();
                }
                break;
            case -8:
                // 验证码错误
                TipsHelper.showSmsError(callback.dialog.getContext());
                break;
            case -2:
                // 手机号已被使用
                TipsHelper.showPhoneHasBeenBind(callback.dialog.getContext());
                break;
            default:
                TipsHelper.showUnknownError(callback.dialog.getContext());
                break;
        }
    }
}
