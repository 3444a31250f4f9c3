/*
 * Shows a non-cancelable dialog with forced-update download progress, made of a progress bar, a
 * percentage label and a description line. initView looks up the widgets by name from the window,
 * and the public setters skip any widget still null, so they can be called at any time. initData
 * resets the dialog to 0% with a default message. show() adjusts the window after it appears: on
 * phones it fills the screen and scales the content, elsewhere it only gets a transparent
 * background.
 */
package com.lorretra.xysdk.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorretra.xysdk.tools.PlatformUtils;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.utils.ScreenAdapter;

public class ForceUpdateProgressDialog extends BaseAlertDialog {
    private ProgressBar progressBar;
    private TextView tvProgress;
    private TextView tvDesc;
    private View llContent;

    public ForceUpdateProgressDialog(Context context) {
        super(context, "XYTipsDialog");
        // Back presses and outside taps are both ignored, so the dialog stays up until code calls
        // dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected String getLayout() {
        return "xy_dialog_force_update_progress";
    }

    @Override
    protected void initView(Window window) {
        llContent = window.findViewById(ResourceUtils.getWidgetId(getContext(), "ll_content"));
        progressBar = (ProgressBar) window.findViewById(ResourceUtils.getWidgetId(getContext(),"pb_progress"));
        tvProgress = (TextView) window.findViewById(ResourceUtils.getWidgetId(getContext(),"tv_progress"));
        tvDesc = (TextView) window.findViewById(ResourceUtils.getWidgetId(getContext(),"tv_desc"));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        setProgress(0);
        // The default text means "Downloading update package, please wait...".
        setDesc("正在下载更新包，请稍候...");
    }

    public void setDesc(String desc){
        if(null != tvDesc){
            tvDesc.setText(desc);
        }
    }

    /**
     * The value goes unchanged to both the bar and the label, so 42 shows as "42%". Nothing clamps
     * it, so values outside the bar's range still appear in the label as given.
     */
    public void setProgress(int progress){
        if(null != progressBar){
            progressBar.setProgress(progress);
        }
        if(null != tvProgress){
            tvProgress.setText(progress + "%");
        }
    }

    @Override
    public void show() {
        // The window is adjusted only after super.show(). If getWindow() returns null, neither
        // size nor background is changed.
        super.show();
        int bgId;
        Window window = getWindow();
        if(window == null){
            return;
        }
        if (PlatformUtils.platformIsPhone()) {
            // 调整缩放以适配屏幕
            ScreenAdapter.adjustViewScaleToFitScreen(llContent);
            // 调整大小和位置
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            // On phones the background is the drawable named "xy_bg_trans", looked up by name;
            // other platforms use the framework's transparent color.
            bgId = ResourceUtils.getDrawableId(getContext(),"xy_bg_trans");
        }else{
            bgId = android.R.color.transparent;
        }
        window.setBackgroundDrawableResource(bgId);
    }
}
