/*
 * Handles a change-phone response on the UI thread by its rc value. Code 0 means the change
 * succeeded, -8 shows the SMS error, -11 says the phone is already bound, and any other value
 * shows the unknown-error tip.
 */
package com.lorretra.xysdk.ui.view;

import com.lorretra.xysdk.bean.BaseResult;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.utils.TipsHelper;

class ChangePhoneSuccessRunnable implements Runnable {

    final ChangePhoneCallback callback;
    final BaseResult result;

    ChangePhoneSuccessRunnable(ChangePhoneCallback callback, BaseResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        switch (result.getRc()) {
            case 0: {
                // The dialog is not closed here; the tips-finished callback dismisses it once the
                // success tip ends.
                TipsHelper.showCenterTipsById(callback.dialog.getContext(), "xy_tips_bind_success", new ChangePhoneTipsFinishedCallback(this));
                // The stored number is updated before initData runs again, and the dialog's
                // listener is notified last.
                XySdkConfig.phoneNumber = callback.newPhone;
                callback.dialog.initData();
                if (callback.dialog.listener != null) {
                    callback.dialog.listener.onChangeSuccess();
                }
            }
            break;
            case -8: {
                TipsHelper.showSmsError(callback.dialog.getContext());
            }
            break;
            case -11:
                TipsHelper.showPhoneHasBeenBind(callback.dialog.getContext());
                break;
            default:
                TipsHelper.showUnknownError(callback.dialog.getContext());
                break;
        }
    }
}
