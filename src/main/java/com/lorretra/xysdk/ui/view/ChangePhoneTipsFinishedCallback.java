/*
 * Once the change-phone success tip has finished, dismisses the change-phone dialog, reached
 * through runnable, then its callback, then the callback's dialog.
 */
package com.lorretra.xysdk.ui.view;

import com.lorretra.xysdk.config.ApiCallbacks;

/*
    换绑成功的提示结束后关闭换绑弹框
 */
class ChangePhoneTipsFinishedCallback implements ApiCallbacks.TipsFinishedListener {

    final ChangePhoneSuccessRunnable runnable;

    ChangePhoneTipsFinishedCallback(ChangePhoneSuccessRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onTipsFinished() {
        runnable.callback.dialog.dismiss();
    }
}
