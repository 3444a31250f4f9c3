package com.lorretra.xysdk.ui.view;

import com.lorretra.xysdk.utils.TipsHelper;

class ChangePhoneDialog$BindFailureRunnable implements Runnable {

    final ChangePhoneDialog$BindCallback callback;
    final int code;

    ChangePhoneDialog$BindFailureRunnable(ChangePhoneDialog$BindCallback callback, int code) {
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
