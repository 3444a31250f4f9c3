/*
 * Shows a download QR code, the app icon and the app name, all fetched from the server. initView
 * binds four views and initData gets the shared image loader. loadData requests the QR code info
 * only when the initialized flag is set and canLoad allows it. Both server callbacks move to the
 * UI thread and stop if the fragment no longer has a context. Success draws the QR code and fills
 * in the icon and name. Failure hides the icon and tips and shows an error image.
 */
package com.lorretra.xysdk.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretra.xysdk.bean.QrCodeBean;
import com.lorretra.xysdk.config.ApiCallbacks;
import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.ImageLoaderManager;
import com.lorretra.xysdk.tools.QrCodeUtils;
import com.lorretra.xysdk.tools.ResourceUtils;

public class DownloadFragment extends BaseFragment2 {
    private ImageView appIconView;
    private ImageView qrCodeView;
    private TextView appNameView;
    private TextView tipsView;


    private ImageLoaderManager imageLoader;


    /**
     * 获得DownloadFragment的实例
     */
    public static DownloadFragment newInstance() {

        // The bundle stays empty, and getParameter reads nothing from it.
        Bundle args = new Bundle();

        DownloadFragment fragment = new DownloadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return ResourceUtils.getLayId(context, "xy_fragment_download");
    }


    @Override
    protected void getParameter(Bundle arguments) {

    }

    @Override
    protected void initView(View view) {
        appNameView = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "vt_app_name"));
        qrCodeView = (ImageView) view.findViewById(ResourceUtils.getWidgetId(context, "iv_qr_code"));
        appIconView = (ImageView) view.findViewById(ResourceUtils.getWidgetId(context, "iv_app_icon"));
        tipsView = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_tips"));
    }

    @Override
    protected void initData() {
        imageLoader = ImageLoaderManager.getInstance(getContext());
    }

    @Override
    protected void loadData() {
        // Nothing is queued when this returns early; the request is only sent on a later loadData
        // call.
        if (!initialized) {
            // 还未完成视图的初始化
            return;
        }
        if (!canLoad) {
            return;
        }
        ServerApi.getQrCodeInfo(new ApiCallbacks.ResultCallback<QrCodeBean>() {
            @Override
            public void onFailure(int code, String msg) {
                // Views may only be changed on the UI thread, so both outcomes are posted there
                // through the activity held in XySdkConfig.currentActivity.
                XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null context means the fragment was detached while the request was in
                        // progress, so its views are left alone.
                        if (getContext() == null) {
                            return;
                        }
                        showError();
                    }
                });
            }

            @Override
            public void onSuccess(final QrCodeBean res) {
                XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getContext() == null) {
                            return;
                        }
                        // The bitmap's side length in pixels comes from the dimension named
                        // xy_common_qr_code_size, already converted for the device density.
                        int qrCodeSize = getContext().getResources().getDimensionPixelSize(
                                ResourceUtils.getDimenId(DownloadFragment.this.getContext(), "xy_common_qr_code_size"));
                        Bitmap qrCode = QrCodeUtils.createQRCode(res.getQrCodeUrl(), qrCodeSize, 2);
                        qrCodeView.setImageBitmap(qrCode);
                        imageLoader.displayImage(appIconView, res.getIconUrl());
                        appNameView.setText(res.getName());
                    }
                });
            }
        });
    }

    @Override
    public void updateData() {
    }

    @Override
    protected String logTag() {
        return DownloadFragment.class.getName();
    }

    /**
     * Called only on request failure. The error image is set as the QR view's background, not its
     * bitmap, and the name view keeps its layout text.
     */
    void showError() {
        appIconView.setVisibility(View.GONE);
        tipsView.setVisibility(View.GONE);
        qrCodeView.setBackgroundResource(ResourceUtils.getDrawableId(getContext(), "xysdk_qrcode_error"));
    }
}
