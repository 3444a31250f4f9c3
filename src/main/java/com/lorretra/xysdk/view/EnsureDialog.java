/*
 * Modal two-choice dialog whose buttons each dismiss it and then report a fixed code to the
 * listener: 0 for confirm and 1 for cancel. Back and outside taps are disabled, so on the user's
 * side only the buttons close it.
 */
package com.lorretra.xysdk.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.lorretra.xysdk.tools.ResourceUtils;

/**
 * 手机号已关联账号时询问是否设置登录密码：确定回调0（显示密码栏），取消回调1（隐藏密码栏）
 */
public class EnsureDialog extends Dialog {
    private static final int RESULT_SET_PASSWORD = 0;
    private static final int RESULT_NO_PASSWORD = 1;

    private EnsureListener listener;

    public EnsureDialog(Activity activity, EnsureListener listener) {
        // Theme and layout are looked up by resource name at runtime.
        super(activity, ResourceUtils.getIdByName(activity, "style", "XYSDKDialog"));
        this.listener = listener;
        setContentView(ResourceUtils.getIdByName(activity, "layout", "xysdk_ensure_dialog"));
        // 必须作出选择，调用方在回调中继续发送短信
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        findViewById(ResourceUtils.getIdByName(activity, "id", "xysdk_ok")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(RESULT_SET_PASSWORD);
            }
        });
        findViewById(ResourceUtils.getIdByName(activity, "id", "xysdk_cancel")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(RESULT_NO_PASSWORD);
            }
        });
    }

    private void answer(int code) {
        // Dismissed before the callback runs, so the listener can open another dialog or screen
        // without this one still showing.
        dismiss();
        // A null listener is allowed; the dialog then just closes.
        if (listener != null) {
            listener.ensureRes(code);
        }
    }

    /**
     * Receives 0 or 1 from the buttons.
     */
    public interface EnsureListener {
        void ensureRes(int code);
    }
}
