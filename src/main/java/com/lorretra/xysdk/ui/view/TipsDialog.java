/*
 * Short-lived tip dialog. The caller configures it through chained setters and then calls
 * showDialog, which shows it, sets the text, applies gravity and dimming to the window, and
 * schedules an auto close when a positive time is set. A single dismiss listener cancels any
 * pending auto close and notifies TipsFinishedListener, so a manual close and a timed close behave
 * the same.
 */
package com.lorretra.xysdk.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorretra.xysdk.config.ApiCallbacks;
import com.lorretra.xysdk.tools.ResourceUtils;

/**
 * 短暂显示一条提示的弹框：居中或靠上边显示，可设置背后变暗的程度，
 * 到 autoCloseTime 毫秒后自动关闭；关闭时（无论自动还是手动）通知 TipsFinishedListener。
 */
public class TipsDialog extends BaseAlertDialog {

    private TextView tipsText;
    private String message;
    // 小于等于 0 时背后不变暗
    private float dimAmount = 0;
    // 小于等于 0 时不自动关闭
    private int autoCloseTime = 0;
    private boolean showInCenter = true;
    private ApiCallbacks.TipsFinishedListener listener;

    /**
     * Bound to the main looper, so closeRunnable always dismisses on the main thread, whichever
     * thread called showDialog.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable closeRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public TipsDialog(Context context, String styleName) {
        super(context, styleName);
    }

    @Override
    protected String getLayout() {
        return "xy_dialog_tips";
    }

    @Override
    protected void initView(Window window) {
        tipsText = (TextView) window.findViewById(ResourceUtils.getWidgetId(getContext(), "tv_tips"));
    }

    @Override
    protected void initListener() {
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Cancels a pending auto close, so that after a manual dismiss the timer cannot
                // fire during a later showing.
                handler.removeCallbacks(closeRunnable);
                if (listener != null) {
                    listener.onTipsFinished();
                }
            }
        });
    }

    @Override
    protected void initData() {
        tipsText.setText(message);
    }

    public TipsDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public TipsDialog setAutoCloseTime(int autoCloseTime) {
        this.autoCloseTime = autoCloseTime;
        return this;
    }

    public TipsDialog setShowInCenter(boolean showInCenter) {
        this.showInCenter = showInCenter;
        return this;
    }

    public TipsDialog setListener(ApiCallbacks.TipsFinishedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 显示提示文字，设置了自动关闭时间的到时关闭
     */
    public void showDialog(String message) {
        // message is stored before show() because, on first show, onCreate calls initData to set
        // the text. The setText after show() covers later calls, when onCreate does not run again.
        this.message = message;
        show();
        tipsText.setText(message);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // With showInCenter false, the dialog sits at the top edge, centred horizontally.
            params.gravity = showInCenter ? Gravity.CENTER : (Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            // Dimming is turned on only for a positive amount; otherwise the flag is cleared, in
            // case an earlier showing set it.
            if (dimAmount > 0) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                params.dimAmount = dimAmount;
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            window.setAttributes(params);
        }
        // For example, 2000 dismisses the dialog two seconds after it is shown; 0 or less leaves
        // it open until dismissed elsewhere.
        if (autoCloseTime > 0) {
            handler.postDelayed(closeRunnable, autoCloseTime);
        }
    }
}
