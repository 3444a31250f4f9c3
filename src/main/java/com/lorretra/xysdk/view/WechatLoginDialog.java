/*
 * Shows a scannable QR code for a WeChat login and returns the resulting token and openid to the
 * caller once the login goes through. initData asks ServerApi for the QR info. Its success
 * callback, run on the UI thread, draws the code, records startTime, expireSeconds and ticket, and
 * only then calls startPolling. PollRunnable re-posts itself on the handler every 5 seconds until
 * the code expires, and each run starts a background thread in dealWith that exchanges the ticket
 * for credentials. onDestroy removes the queued poll so no new runs are scheduled after the screen
 * closes.
 */
package com.lorretra.xysdk.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretra.xysdk.bean.WechatLoginQrInfoBean;
import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.AccountStore;
import com.lorretra.xysdk.tools.HttpUtils;
import com.lorretra.xysdk.tools.QrCodeUtils;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.tools.StatisticsHelper;

import org.json.JSONObject;

import com.lorretra.xysdk.config.ApiCallbacks.ResultCallback;
import com.lorretra.xysdk.config.ApiCallbacks.TipsFinishedListener;

/**
 * 微信扫码登录
 */
public class WechatLoginDialog extends Activity {
    private HintDialog tipDialog;
    /**
     * Lifetime of the current QR code in seconds, as sent by the server; PollRunnable adds it to
     * startTime to decide when to stop.
     */
    private int expireSeconds;
    private HintDialog extraDialog;
    /**
     * Kept so onDestroy can remove the queued poll; it stays null until the QR info has arrived.
     */
    private Runnable pollRunnable;
    private TextView backButton;
    /**
     * Wall-clock time in milliseconds at which the QR code was shown.
     */
    private long startTime;
    /**
     * Ticket from the QR info; each poll passes it to dealWith as the code sent to the login
     * endpoint.
     */
    private String ticket;
    private HintDialog loadingDialog;
    private ImageView qrImage;
    private String parent;
    /**
     * The handler is created on the main thread with the activity, so both handleMessage and the
     * posted PollRunnable run on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loadingDialog.dismiss();
            switch (msg.what) {
                case 0:
                    WechatLoginDialog.this.finish();
                    break;
                default:
                    String tips = "未知错误";
                    // Only -2 and 404 have their own text; every other non-zero code falls back to
                    // the generic message.
                    switch (msg.what) {
                        case -2:
                            tips = "用户名已存在";
                            break;
                        case 404:
                            tips = "网络连接失败";
                            break;
                        default:
                            break;
                    }
                    tipDialog = new HintDialog(WechatLoginDialog.this, "XYSDKHintDialog");
                    tipDialog.showDialogTimeout(3, tips, 1500L, new TipsFinishedListener() {
                        @Override
                        public void onTipsFinished() {

                        }
                    });
            }
        }
    };

    /**
     * Returns both credentials with result code 2 and closes the activity; it is called from the
     * worker thread started in dealWith.
     */
    private void back(String openId, String accessToken) {
        Intent intent = new Intent();
        intent.putExtra("token", accessToken);
        intent.putExtra("openid", openId);
        setResult(2, intent);
        finish();
    }

    private void dealWith(final String code) {
        // Each call starts a new thread, which keeps the network request off the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If third-party login is disabled for the WeChat type, no request is made and
                    // both values stay empty, so the check below ends the attempt without a
                    // result.
                    boolean enableThirdPartyLogin = AccountStore.isThirdPartyLogin(AccountStore.wxLoginType);
                    String accessToken = "";
                    String openId = "";
                    if (enableThirdPartyLogin) {
                        String responseJson = HttpUtils.sendGet(String.format(XySdkConfig.thirdPartyLoginUrl + "?type=%s&code=%s", AccountStore.wxLoginType, code));
                        // An empty response ends this attempt silently; the next poll tries again
                        // while the code is still valid.
                        if (TextUtils.isEmpty(responseJson)) {
                            return;
                        }
                        JSONObject json = new JSONObject(responseJson);
                        accessToken = json.optString("access_token", "");
                        openId = json.optString("openid", "");
                    }
                    // The literal text "null" is treated as missing, just like an empty value, so
                    // only two real values reach back.
                    if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(openId) || accessToken.equals("null") || openId.equals("null")) {
                        return;
                    }
                    WechatLoginDialog.this.back(openId, accessToken);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Must run after initView, because it uses backButton and qrImage.
     */
    private void initData() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ServerApi.requestWechatLoginQrCode(new ResultCallback<WechatLoginQrInfoBean>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(final WechatLoginQrInfoBean qrInfo) {
                super.onSuccess(qrInfo);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap qrBitmap = QrCodeUtils.createQRCode(qrInfo.getUrl(), 500);
                        // startTime is taken when the code appears; with expireSeconds 120,
                        // polling stops 120 000 ms later.
                        WechatLoginDialog.this.startTime = System.currentTimeMillis();
                        WechatLoginDialog.this.expireSeconds = qrInfo.getExpireSeconds();
                        WechatLoginDialog.this.qrImage.setImageBitmap(qrBitmap);
                        WechatLoginDialog.this.ticket = qrInfo.getTicket();
                        // Polling starts only after ticket, startTime and expireSeconds are set,
                        // because the first run reads them at once.
                        startPolling();
                    }
                });
            }
        });
    }

    private void initView() {
        this.loadingDialog = new HintDialog(this, "XYSDKHintDialog");
        Context context = getApplicationContext();
        setContentView(ResourceUtils.getIdByName(context, "layout", "xy_dialog_wechat_login"));
        backButton = (TextView) findViewById(ResourceUtils.getIdByName(context, "id", "btn_back"));
        qrImage = (ImageView) findViewById(ResourceUtils.getIdByName(context, "id", "iv_qr"));
    }

    private void startPolling() {
        pollRunnable = new PollRunnable();
        // The first poll runs without delay; later ones follow every 5 seconds.
        handler.post(pollRunnable);
    }

    // 二维码有效期内每 5 秒查询一次扫码结果
    private class PollRunnable implements Runnable {
        @Override
        public void run() {
            // expireSeconds * 1000 is computed in int and then widened. Example: startTime 1 000
            // 000 and expireSeconds 60 give 1 060 000, so a run at 1 060 001 returns without
            // re-posting, which ends the loop.
            long expireTime = startTime + expireSeconds * 1000;
            long currentTime = System.currentTimeMillis();
            if (currentTime > expireTime) {
                return;
            }
            // dealWith returns as soon as its thread starts, so the next poll is scheduled whether
            // or not the previous request has finished.
            dealWith(ticket);
            handler.postDelayed(this, 5000);
        }
    }

    /**
     * The back key is handled in onKeyDown; this empty override keeps the default back handling
     * from finishing the activity.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touches outside the window do not close it; only the back button or the back key does.
        setFinishOnTouchOutside(false);
        parent = getIntent().getStringExtra("parent");
        StatisticsHelper.detailStatistics(this, "register-username", parent);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != this.loadingDialog) {
            this.loadingDialog.dismiss();
        }
        if (null != this.tipDialog) {
            this.tipDialog.dismiss();
        }
        if (null != this.extraDialog) {
            this.extraDialog.dismiss();
        }
        // This stops further polls, but a dealWith thread that is already running can still call
        // back.
        if (pollRunnable != null) {
            handler.removeCallbacks(pollRunnable);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a held back key finishes the activity; repeats go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
