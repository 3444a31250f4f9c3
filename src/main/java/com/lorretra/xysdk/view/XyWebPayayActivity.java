/*
 * Loads the order's pay URL in a WebView and ends through back(), which sets RESULT_OK with the
 * outcome in the pay_result extra. The back key, the back button, or page script calling
 * h5Pay.getPayResult() starts queryResult on a worker thread. Its message returns to handler on
 * the main thread, which turns a paid order into success and otherwise uses the outcome its caller
 * chose. An empty URL, or a non-http link no installed app can open, ends at once with invalid.
 * The Referer header is sent on the first load and on every http link the page follows.
 */
package com.lorretra.xysdk.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretra.xysdk.bean.XyPayResultBean;
import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * H5支付页面：打开下单返回的支付地址，结果以 pay_result（success/fail/cancel/invalid）返回
 * 页面可通过 h5Pay.getPayResult() 查询支付结果；离开页面时查询订单，已支付为 success，否则为 cancel；
 * 没有支付页面（移动支付的 charge）或支付应用未安装时为 invalid
 */
public class XyWebPayayActivity extends Activity {
    /**
     * Pay page address from the "url" extra; if it is empty, onCreate ends at once with invalid.
     */
    private String url;
    /**
     * Sent with the app id to the pay-result query.
     */
    private String orderNo;
    private String payType;
    private WebView webView;

    // 查询结果：arg1 为 1 表示已支付，obj 为未支付时的结果
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // arg1 is 1 only for a paid order; otherwise obj carries "cancel" or "fail" from the
            // caller.
            back(msg.arg1 == 1 ? "success" : (String) msg.obj);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        orderNo = intent.getStringExtra("orderno");
        payType = intent.getStringExtra("payType");
        setContentView(ResourceUtils.getIdByName(this, "layout", "xysdk_common_web"));
        if (TextUtils.isEmpty(url)) {
            // Returns before the WebView is set up, so no bridge or client exists in this case.
            back("invalid");
            return;
        }
        TextView titleView = findViewById(ResourceUtils.getIdByName(this, "id", "xyTitleTextView"));
        // Any payType other than "wx_pay" gets the Alipay title.
        titleView.setText("wx_pay".equals(payType) ? "微信支付" : "支付宝支付");
        LinearLayout backButton = findViewById(ResourceUtils.getIdByName(this, "id", "xysdk_back_btn"));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                queryResult("cancel");
            }
        });

        final Map<String, String> headers = new HashMap<>();
        headers.put("Referer", XySdkConfig.payUrl);
        webView = findViewById(ResourceUtils.getIdByName(this, "id", "xysdk_common_webview"));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.addJavascriptInterface(new PayBridge(), "h5Pay");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Matches both http and https. Loading here instead of letting the WebView follow
                // keeps the Referer header on each page.
                if (url.startsWith("http")) {
                    view.loadUrl(url, headers);
                    return true;
                }
                // weixin://、alipays:// 等交给支付应用
                Intent payApp = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // No activity handles the scheme, e.g. the payment app is not installed, so the
                // flow ends with invalid.
                if (payApp.resolveActivity(getPackageManager()) == null) {
                    back("invalid");
                } else {
                    // This screen stays open while the payment app runs; the outcome comes later
                    // from back or from the page's query.
                    startActivity(payApp);
                }
                return true;
            }
        });
        webView.loadUrl(url, headers);
    }

    /**
     * 向服务端查询订单，已支付时结果为 success，否则为 unpaidResult
     */
    private void queryResult(final String unpaidResult) {
        // A non-empty custom app id on the pending payment takes precedence over the game's app
        // id. It is read on the calling thread before the worker starts.
        final String appId = XySdkConfig.pendingPayment != null && !TextUtils.isEmpty(XySdkConfig.pendingPayment.getCustomAppId())
                ? XySdkConfig.pendingPayment.getCustomAppId() : XySdkConfig.gameParamInfo.getAppid();
        new Thread(new Runnable() {
            @Override
            public void run() {
                XyPayResultBean result = ServerApi.getPayResultInfo(orderNo, appId);
                Message msg = handler.obtainMessage();
                // A null result or missing data counts as unpaid, as does any paid value other
                // than 1.
                msg.arg1 = result != null && result.getData() != null && result.getData().getPaid() == 1 ? 1 : 0;
                msg.obj = unpaidResult;
                handler.sendMessage(msg);
            }
        }).start();
    }

    private void back(String payResult) {
        Intent intent = new Intent();
        intent.putExtra("pay_result", payResult);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            queryResult("cancel");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public class PayBridge {
        @JavascriptInterface
        public void getPayResult() {
            // Called from page script; an unpaid order ends with fail rather than cancel.
            queryResult("fail");
        }
    }
}
