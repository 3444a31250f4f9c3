/*
 * Offers to download and install the XYPay plugin APK from the configured URL. Tapping install
 * disables the button and runs a FileDownloader on a new thread, with this dialog as its listener.
 * listener moves each update to the UI thread, shows progress text, and on completion hands the
 * file to ApkInstaller. canDismiss blocks dismissal while a download runs and is set back to true
 * when the download completes, fails or reports state 4.
 */
package com.lorretra.xysdk.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.ApkInstaller;
import com.lorretra.xysdk.tools.DownloadListener;
import com.lorretra.xysdk.tools.FileDownloader;
import com.lorretra.xysdk.tools.ResourceUtils;

// XYPay 插件下载安装弹窗
public class XYPayPluginDialog extends Dialog implements DownloadListener {
    private final String url = XySdkConfig.xyPayPluginUrl;
    private final static String xypay = "XYPay.apk";
    /**
     * False only while a download is running; in that state dismiss does nothing, so the close
     * button has no effect until the download ends.
     */
    private boolean canDismiss;
    private FileDownloader downloader;
    private ImageView xypay_close;
    private TextView xypay_install;
    private Activity activity;

    public XYPayPluginDialog(Activity context) {
        super(context, ResourceUtils.getIdByName(context.getApplicationContext(), "style", "XYSDKLoadingDialogStyle"));
        activity = context;
    }

    private void initView() {
        xypay_close = findViewById(ResourceUtils.getIdByName(activity.getApplicationContext(), "id", "xysdk_plugin_close"));
        xypay_install = findViewById(ResourceUtils.getIdByName(activity.getApplicationContext(), "id", "xysdk_plugin_download"));

        xypay_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        xypay_install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cleared before starting so the dialog cannot be closed mid-download; the
                // disabled button keeps a second downloader from starting.
                canDismiss = false;
                xypay_install.setClickable(false);
                startDownload(url, xypay);
            }
        });
    }

    // 设置组件状态
    private void setStatus(String text) {
        // The text is replaced only when it differs after trimming, which skips repeated calls
        // with the same progress value.
        if (!xypay_install.getText().toString().trim().equals(text.trim())) {
            xypay_install.setText(text);
        }
    }

    // 启动下载（在新线程中进行）
    private void startDownload(String url, String name) {
        downloader = new FileDownloader(url, name, this);
        new Thread(downloader).start();
    }

    @Override
    public void dismiss() {
        // Any downloader still referenced is told to cancel; after states 2, 3 and 4 the field is
        // already null.
        if (canDismiss) {
            if (downloader != null) {
                downloader.setUserCancel();
            }
            super.dismiss();
        }
    }

    @Override
    public void listener(final int state, final long speed, final long current, final long total) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (state == 1) {
                    // The percentage is computed in long and then narrowed, so current 2 500 000
                    // of total 10 000 000 gives 25.
                    int progress = (int) (current * 100L / total);
                    setStatus("下载中... " + progress + "%");
                } else if (state == 3) {
                    setStatus("下载完成，正在安装...");
                    // The file path is read before the downloader reference is cleared on the next
                    // line.
                    ApkInstaller.install(activity, downloader.getFilePath());
                    downloader = null;
                    canDismiss = true;
                    // canDismiss is set first, or this dismiss call would be ignored.
                    dismiss();
                } else if (state == 2) {
                    setStatus("网络错误，点击重试");
                    downloader = null;
                    canDismiss = true;
                    // The button becomes clickable again, so the next tap starts a fresh download.
                    xypay_install.setClickable(true);
                } else if (state == 4) {
                    downloader = null;
                    canDismiss = true;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtils.getIdByName(activity.getApplicationContext(), "layout", "xysdk_dialog_xypay_plugin"));
        setCanceledOnTouchOutside(false);
        // Dismissal is allowed until a download is started.
        canDismiss = true;
        initView();
    }

    @Override
    public void show() {
        super.show();
    }
}
