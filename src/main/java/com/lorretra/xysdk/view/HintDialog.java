/*
 * Reusable hint dialog with an icon and optional text, used both as a loading indicator and as a
 * timed tip. setHint picks the icon by type, spins it only for loading and hides empty text.
 * showDialog stays up until dismiss(), while showDialogTimeout closes itself after the delay and
 * then notifies its listener. Both show methods cancel a pending timeout first, so an older timer
 * cannot close the new hint.
 */
package com.lorretra.xysdk.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretra.xysdk.config.ApiCallbacks;
import com.lorretra.xysdk.tools.ResourceUtils;

/**
 * 提示框：加载中(1)、成功(2)、失败(3)、普通提示(0)
 */
public class HintDialog extends Dialog {
    /**
     * Any other type, such as 0, shows only the text with no icon.
     */
    private static final int TYPE_LOADING = 1;
    private static final int TYPE_SUCCESS = 2;
    private static final int TYPE_ERROR = 3;
    // showDialog 的位置参数：5 靠底部显示，其它居中
    private static final int POSITION_BOTTOM = 5;

    /**
     * Main-looper handler, so timeouts run on the UI thread whichever thread called.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The pending auto-close, or null; kept so the next show or cancelTimeout can remove it.
     */
    private Runnable timeoutRunnable;
    private ImageView iconView;
    private TextView tipTextView;

    public HintDialog(Context context, String styleName) {
        this(context, styleName, false);
    }

    /**
     * @param overDialog 显示在对话框样式的界面（登录界面）之上时为true：背景已变暗，不再重复变暗
     */
    public HintDialog(Context context, String styleName, boolean overDialog) {
        // The theme is looked up from the style name that callers pass.
        super(context, ResourceUtils.getIdByName(context, "style", styleName));
        setContentView(ResourceUtils.getIdByName(context, "layout", "xy_dialog_hint"));
        iconView = (ImageView) findViewById(ResourceUtils.getIdByName(context, "id", "xysdk_loading_image"));
        tipTextView = (TextView) findViewById(ResourceUtils.getIdByName(context, "id", "xysdk_tipTextView"));
        // Back and outside taps cannot close it; only dismiss() or a timeout does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        if (overDialog) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /**
     * 显示提示，直到调用dismiss()
     */
    public void showDialog(int type, int position, String text) {
        cancelTimeout();
        // Any position other than 5 centres the dialog, so the 4 used by the reset screen gives a
        // centred hint.
        getWindow().setGravity(position == POSITION_BOTTOM ? Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL : Gravity.CENTER);
        setHint(type, text);
        show();
    }

    /**
     * 显示提示，millis毫秒后自动关闭并通知listener
     */
    public void showDialogTimeout(int type, String text, long millis, final ApiCallbacks.TipsFinishedListener listener) {
        cancelTimeout();
        // Timed tips are always centred, whatever position an earlier showDialog used.
        getWindow().setGravity(Gravity.CENTER);
        setHint(type, text);
        show();
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                // Cleared first, so a later cancelTimeout finds nothing left to remove.
                timeoutRunnable = null;
                // 提示已被所属界面关闭时不再通知
                if (!isShowing()) {
                    return;
                }
                dismiss();
                if (listener != null) {
                    listener.onTipsFinished();
                }
            }
        };
        // Example: with 1500 ms, the tip closes 1.5 s after showing and then the listener runs,
        // unless a newer show cancelled this timer.
        handler.postDelayed(timeoutRunnable, millis);
    }

    private void setHint(int type, String text) {
        Context context = getContext();
        // Stops any spin left from an earlier loading hint before the icon changes.
        iconView.clearAnimation();
        String iconName = null;
        switch (type) {
            case TYPE_LOADING:
                iconName = "xysdk_loading_icon";
                break;
            case TYPE_SUCCESS:
                iconName = "xysdk_success";
                break;
            case TYPE_ERROR:
                iconName = "xysdk_failure";
                break;
            default:
                break;
        }
        if (iconName == null) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setImageResource(ResourceUtils.getIdByName(context, "drawable", iconName));
            iconView.setVisibility(View.VISIBLE);
            if (type == TYPE_LOADING) {
                Animation animation = AnimationUtils.loadAnimation(context,
                        ResourceUtils.getIdByName(context, "anim", "xysdk_loading_animation"));
                iconView.startAnimation(animation);
            }
        }
        tipTextView.setText(text);
        tipTextView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private void cancelTimeout() {
        if (timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
            timeoutRunnable = null;
        }
    }

    @Override
    public void dismiss() {
        if (iconView != null) {
            // Stops the loading spin before the dialog closes.
            iconView.clearAnimation();
        }
        super.dismiss();
    }
}
