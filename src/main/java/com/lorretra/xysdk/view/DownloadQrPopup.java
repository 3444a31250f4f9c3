/*
 * Shows a popup that loads a scannable code from the server and displays it in an image view,
 * along with a name line and a tip line. In QR-code mode it requests QR code info, draws a QR
 * bitmap on the device from the returned URL and shows the returned name. Otherwise it requests an
 * about-us list and loads the first entry's image URL into the same view. Both server callbacks
 * move onto XySdkConfig.currentActivity's UI thread before touching any view, and either failure
 * path swaps in an error image through showError.
 */
package com.lorretra.xysdk.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretra.xysdk.bean.QrCodeBean;
import com.lorretra.xysdk.bean.QrInfoBean;
import com.lorretra.xysdk.config.ApiCallbacks;
import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.ImageLoaderManager;
import com.lorretra.xysdk.tools.QrCodeUtils;
import com.lorretra.xysdk.tools.ResourceUtils;

import java.util.List;

public class DownloadQrPopup extends BasePopup {
    View downloadLayout;
    ImageView qrImage;
    TextView nameText;
    TextView tipsText;
    private ImageLoaderManager imageLoader;
    String title;
    /**
     * Set once in the constructor; it decides which server request initView makes and how the
     * result is rendered.
     */
    boolean qrCodeMode;

    public DownloadQrPopup(Activity context, boolean autoHide, boolean qrCodeMode) {
        super(context, autoHide);
        this.qrCodeMode = qrCodeMode;
    }

    @Override
    int getLayoutID() {
        // The layout and every widget id in this popup are resolved at run time from resource name
        // strings.
        return ResourceUtils.getLayoutId(context, "xy_popup_download");
    }

    @Override
    void initView() {
        imageLoader = ImageLoaderManager.getInstance(context);
        downloadLayout = contentView.findViewById(ResourceUtils.getWidgetId(context, "ll_download"));
        qrImage = (ImageView) contentView.findViewById(ResourceUtils.getWidgetId(context, "iv_qr"));
        nameText = (TextView) contentView.findViewById(ResourceUtils.getWidgetId(context, "tv_name"));
        tipsText = (TextView) contentView.findViewById(ResourceUtils.getWidgetId(context, "tv_download_tips"));
        // Container, image and name are made visible before any request returns, so the layout
        // shows while loading; the non-QR branch later hides the name again.
        downloadLayout.setVisibility(View.VISIBLE);
        qrImage.setVisibility(View.VISIBLE);
        nameText.setText(title);
        nameText.setVisibility(View.VISIBLE);
        if (qrCodeMode) {
            ServerApi.getQrCodeInfo(new ApiCallbacks.ResultCallback<QrCodeBean>() {
                @Override
                public void onFailure(int code, String message) {
                    // View work is posted to the UI thread of XySdkConfig.currentActivity, not
                    // through this popup's own context.
                    XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // If the popup's context has been cleared by the time the runnable
                            // runs, the error image is not applied.
                            if (context == null) {
                                return;
                            }
                            showError();
                        }
                    });
                }

                @Override
                public void onSuccess(final QrCodeBean qrCode) {
                    XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Context ctx = context;
                            if (ctx == null) {
                                return;
                            }
                            // The QR bitmap size in pixels comes from a dimension resource, so it
                            // follows the screen density.
                            int sizeId = ResourceUtils.getDimenId(ctx, "xy_new1600_common_padding_128");
                            int qrSize = context.getResources().getDimensionPixelSize(sizeId);
                            String imgUrl = qrCode.getQrCodeUrl();
                            tipsText.setText(context.getResources().getText(ResourceUtils.getStringID(context, "xy_tips_scan_qr_code")));
                            // The QR image is generated locally by encoding the URL string itself,
                            // not downloaded from it.
                            Bitmap qrBitmap = QrCodeUtils.createQRCode(imgUrl, qrSize, 0);
                            qrImage.setImageBitmap(qrBitmap);
                            qrImage.setVisibility(View.VISIBLE);
                            // The server-supplied name replaces the title set earlier in initView.
                            nameText.setText(qrCode.getName());

                        }
                    });

                }
            });

        } else {
            nameText.setVisibility(View.GONE);
            qrImage.setVisibility(View.VISIBLE);
            ServerApi.getAboutUs(new ApiCallbacks.ResultCallback<List<QrInfoBean>>() {
                @Override
                public void onFailure(int code, String message) {
                    super.onFailure(code, message);
                    XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (context == null) {
                                return;
                            }
                            showError();
                        }
                    });
                }

                @Override
                public void onSuccess(final List<QrInfoBean> infos) {
                    super.onSuccess(infos);
                    // An empty list posts nothing, so the popup stays as initialised, with neither
                    // an image nor the error drawable.
                    if (infos.isEmpty()) {
                        return;
                    }
                    XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (context == null) {
                                return;
                            }
                            qrImage.setVisibility(View.VISIBLE);
                            // Only the first entry is used, and here the URL is fetched as an
                            // image, unlike the QR branch, which encodes it.
                            imageLoader.displayImage(qrImage, infos.get(0).getQrcode());
                            tipsText.setText("打开微信扫码添加");
                            nameText.setVisibility(View.GONE);
                        }
                    });

                }
            });

        }

    }

    void showError() {
        // The bitmap is cleared so the error drawable set as the background is not covered by an
        // earlier image.
        qrImage.setImageBitmap(null);
        qrImage.setBackgroundResource(ResourceUtils.getDrawableId(context, "xysdk_qrcode_error"));
    }
}
