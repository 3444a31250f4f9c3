/*
 * Agreement prompt built on BaseAlertDialog with the xy_dialog_agreement layout. Its three text
 * views are found in initView and given click handlers in initListener, and the agree label is
 * filled in initData. That follows BaseAlertDialog's fixed order, so every view exists before it
 * is used.
 */
package com.lorretra.xysdk.ui.view;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.utils.AppNavigator;

/**
 * 未勾选用户协议时弹出：可打开协议页面，点同意按钮（文字由调用方给出）后关闭并回调 onAgree，
 * 点取消只关闭。
 */
public class AgreementDialog extends BaseAlertDialog {

    private final Activity activity;
    private final String agreeText;
    private final AgreeCallback callback;

    private TextView protocolText;
    private TextView agreeButton;
    private TextView cancelButton;

    public AgreementDialog(Activity activity, String agreeText, AgreeCallback callback) {
        super(activity);
        // The activity is kept for AppNavigator, while resource lookups go through the dialog's
        // own getContext().
        this.activity = activity;
        this.agreeText = agreeText;
        this.callback = callback;
    }

    @Override
    protected String getLayout() {
        return "xy_dialog_agreement";
    }

    @Override
    protected void initView(Window window) {
        protocolText = (TextView) window.findViewById(ResourceUtils.getWidgetId(getContext(), "tv_protocol"));
        agreeButton = (TextView) window.findViewById(ResourceUtils.getWidgetId(getContext(), "btn_ensure"));
        cancelButton = (TextView) window.findViewById(ResourceUtils.getWidgetId(getContext(), "btn_cancel"));
    }

    @Override
    protected void initListener() {
        protocolText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the agreement page leaves this dialog showing.
                AppNavigator.openXYProtocolWeb(activity, "agreement");
            }
        });
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before onAgree runs, so the callback may open other UI
                // without this dialog on top.
                dismiss();
                if (callback != null) {
                    callback.onAgree();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void initData() {
        // Set here rather than in the constructor because agreeButton is only found in initView,
        // which runs just before initData.
        agreeButton.setText(agreeText);
    }

    /**
     * Implemented by the caller; a null callback makes the agree button only close the dialog.
     */
    public interface AgreeCallback {
        void onAgree();
    }
}
