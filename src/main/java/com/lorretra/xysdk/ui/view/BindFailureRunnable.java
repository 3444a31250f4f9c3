/*
 * Shows, on the UI thread, the tip for a failed bind-phone request in the owning dialog's context:
 * the network-connection tip for error code 1, and the bind-error tip for any other code.
 */
package com.lorretra.xysdk.ui.view;

import com.lorretra.xysdk.utils.TipsHelper;

/**
 * 绑定请求失败
 *
 */
class BindFailureRunnable implements Runnable {
    /**
     * 回调
     */
    final BindPhoneCallback callback;
    /**
     * 错误码
     */
    final int errorCode;

    BindFailureRunnable(BindPhoneCallback callback, int rc) {
        this.callback = callback;
        this.errorCode = rc;
    }

    @Override
    public void run() {
        if (1 == errorCode) {
            TipsHelper.showNetworkConnectError(callback.dialog.getContext());
        } else {
            TipsHelper.showBindError(callback.dialog.getContext());
        }
    }
}
