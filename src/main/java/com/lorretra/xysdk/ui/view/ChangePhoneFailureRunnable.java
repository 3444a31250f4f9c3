/*
 * Runs on the UI thread after a failed change-phone request: code 1 shows the network-connection
 * error tip, and every other code shows the bind error tip, both in the dialog's context.
 */
package com.lorretra.xysdk.ui.view;

import com.lorretra.xysdk.utils.TipsHelper;

class ChangePhoneFailureRunnable implements Runnable {

    final ChangePhoneCallback callback;
    final int code;

    ChangePhoneFailureRunnable(ChangePhoneCallback callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {
        if (1 == code) {
            TipsHelper.showNetworkConnectError(callback.dialog.getContext());
        } else {
            TipsHelper.showBindError(callback.dialog.getContext());
        }
    }
}
