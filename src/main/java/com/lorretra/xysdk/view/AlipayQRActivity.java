/*
 * Shows a payment QR code built from an intent extra and polls the server for the result of the
 * last order. On success it opens the success screen, broadcasts an action that asks the recharge
 * screen to finish, and finishes itself; on timeout it only finishes. Subclasses can change the
 * extra, icon and prompt through the three protected hooks while keeping the layout and the
 * polling. onDestroy raises the poller's stop flag.
 */
package com.lorretra.xysdk.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.PayResultPoller;
import com.lorretra.xysdk.tools.QrCodeUtils;
import com.lorretra.xysdk.tools.ResourceUtils;

/**
 * 支付宝扫码支付界面，Alipay_qr 为下单返回的二维码数据
 * 显示二维码并向服务端查询订单（XySdkConfig.lastOrderId），支付后打开支付成功页、关闭充值页
 */
public class AlipayQRActivity extends Activity {
    /**
     * Launch extras kept for the success screen: from becomes its SuccessMode and category is
     * passed on as Category.
     */
    private String from;
    private String qrJson;
    private String category;
    /**
     * Created in waitForPayment, which onCreate calls, and stopped in onDestroy.
     */
    private PayResultPoller poller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside taps do not close the screen; it stays until the close button, a payment or a
        // timeout.
        setFinishOnTouchOutside(false);
        Intent intent = getIntent();
        from = intent.getStringExtra("from");
        // qrExtra() is called from onCreate, so an overriding subclass decides which extra holds
        // the QR data.
        qrJson = intent.getStringExtra(qrExtra());
        category = intent.getStringExtra("Category");
        setContentView(ResourceUtils.getIdByName(this, "layout", "xysdk_qrpay_dialog"));

        ImageView qrImage = findViewById(ResourceUtils.getIdByName(this, "id", "xysdk_alipay_qr_image"));
        // The bitmap size comes from a dimension resource so the QR code matches the layout.
        int size = getResources().getDimensionPixelSize(ResourceUtils.getDimenId(this, "xy_common_qr_code_size"));
        qrImage.setImageBitmap(QrCodeUtils.createQRCode(qrJson, size, 1));
        ImageView icon = findViewById(ResourceUtils.getIdByName(this, "id", "xysdk_qr_icon"));
        icon.setImageResource(ResourceUtils.getDrawableId(this, qrIcon()));
        TextView text = findViewById(ResourceUtils.getIdByName(this, "id", "xysdk_qr_text"));
        text.setText(qrText());
        findViewById(ResourceUtils.getIdByName(this, "id", "xysdk_close_btn")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Polling starts only after the views are set up, because its callbacks start activities
        // and finish this one.
        waitForPayment();
    }

    /** 二维码数据所在的 extra */
    protected String qrExtra() {
        return "Alipay_qr";
    }

    protected String qrIcon() {
        return "xysdk_alipay";
    }

    protected String qrText() {
        return "请使用支付宝扫码支付";
    }

    private void waitForPayment() {
        // Uses the pending payment's custom app id when one is set and non-empty, otherwise the
        // game's app id; the secret always comes from the game parameters.
        String appid = XySdkConfig.pendingPayment == null || TextUtils.isEmpty(XySdkConfig.pendingPayment.getCustomAppId())
                ? XySdkConfig.gameParamInfo.getAppid() : XySdkConfig.pendingPayment.getCustomAppId();
        poller = new PayResultPoller(XySdkConfig.lastOrderId, appid, XySdkConfig.gameParamInfo.getAppsecret());
        poller.setListener(new PayResultPoller.PayResultListener() {
            @Override
            public void onSuccess() {
                // Poller callbacks are moved to the UI thread before they start activities or
                // finish this one.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent success = new Intent(AlipayQRActivity.this, PaySuccessActivity.class);
                        success.putExtra("SuccessMode", from);
                        success.putExtra("paytype", "PAY");
                        success.putExtra("Category", category);
                        startActivity(success);
                        // Asks the recharge screen, through this action string, to finish; this
                        // screen then finishes too, leaving the success screen on top.
                        sendBroadcast(new Intent("XYSDK_RechargeActivity_Finish"));
                        finish();
                    }
                });
            }

            @Override
            public void onTimeout() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        });
        poller.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Raises the poller's stop flag whenever this screen goes away, whether it was closed,
        // paid or timed out.
        poller.setStopFlag();
    }
}
