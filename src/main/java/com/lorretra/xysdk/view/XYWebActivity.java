package com.lorretra.xysdk.view;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretra.xysdk.bean.XyPayResultBean;
import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 纯WEB页面
 */

public class XYWebActivity extends Activity {
    /**
     * The page to open; when it is empty, a fixed default address is loaded instead.
     */
    private String url;
    /**
     * A non-empty value switches the activity into payment mode, and the value is passed unchanged
     * into the getCharge script call.
     */
    private String h5Charge;
    /**
     * Charge identifier sent with the payment result query.
     */
    private String charge;
    private PayBridge payBridge;
    /**
     * True until the first page finishes in payment mode; onResume reloads the page only while it
     * is still true.
     */
    private boolean firstLoad;
    private ProgressWebView webView;
    /**
     * Created on the main thread, so back runs there even though PayBridge sends its message from
     * a worker thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    back("success");
                    break;
                case 1:
                    back("fail");
                    break;
            }
        }
    };

    /**
     * @param code 回调结果
     */
    private void back(String code) {
        // In payment mode the code goes under pay_result with RESULT_OK; otherwise it goes under
        // code with result code 2.
        Intent intent = new Intent();
        int result;
        if (TextUtils.isEmpty(h5Charge)) {
            intent.putExtra("code", code);
            result = 2;
        } else {
            intent.putExtra("pay_result", code);
            result = Activity.RESULT_OK;
        }
        setResult(result, intent);
        finish();
    }

    /**
     * Takes the text after the first "code=" up to the next & or the end of the string, so
     * ".../cb?code=abc&state=xyaz" gives "abc". Without "code=" it returns "-1".
     */
    private String getCode(String url) {
        int keyStartIndex = url.indexOf("code=");
        String code = "-1";
        if (keyStartIndex > -1) {
            int keyEndIndex = url.indexOf("&", keyStartIndex);
            if (keyEndIndex > -1) {
                code = url.substring(keyStartIndex + 5, keyEndIndex);
            } else {
                code = url.substring(keyStartIndex + 5);
            }
        }
        return code;
    }

    /**
     * Shared by the on-screen back button and the back key. Without a bridge it returns "-1" at
     * once; in payment mode the result arrives later, from the server query.
     */
    private void onBack() {
        if (payBridge == null) {
            back("-1");
        } else {
            payBridge.getPayResult();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (webView != null) {
            // After a configuration change the start page is loaded again and then reloaded 500 ms
            // later.
            webView.loadUrl(TextUtils.isEmpty(url) ? "http://www.vendor.example/" : url);
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    webView.reload();
                }
            }, 500);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtils.getIdByName(getApplicationContext(), "layout", "xysdk_common_web"));
        firstLoad = true;
        url = getIntent().getStringExtra("url");
        h5Charge = getIntent().getStringExtra("h5Charge");
        charge = getIntent().getStringExtra("charge");
        String title = getIntent().getStringExtra("title");
        final Map<String, String> headers = new HashMap<>();
        // This Referer header is sent only on in-page navigation in payment mode.
        headers.put("Referer", "http://www.vendor.example");
        webView = findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_common_webview"));
        LinearLayout backButton = findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_back_btn"));
        TextView titleView = findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xyTitleTextView"));
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack();
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/87.0.4280.88 Safari/537.36");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);//support zoom
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(true);
        if (!TextUtils.isEmpty(h5Charge)) {
            webSettings.setAppCacheEnabled(true);
            // The bridge exists only in payment mode, so onBack can use a null payBridge to tell
            // the two modes apart.
            payBridge = new PayBridge(this, handler);
            webView.addJavascriptInterface(payBridge, "h5Pay");
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The charge data is injected only once, after the first page finishes; clearing
                // firstLoad also stops onResume from reloading the page after payment has started.
                if (h5Charge != null && firstLoad) {
                    // h5Charge is inserted without quotes, so the page receives it as a JavaScript
                    // expression, such as an object literal.
                    webView.loadUrl("javascript:getCharge(" + h5Charge + ")");
                    firstLoad = false;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This check comes first, so a login redirect ends the activity before any other
                // routing.
                if (url.contains("code=") && url.contains("state=xyaz")) {
                    String code = getCode(url);
                    back(code);
                } else if (url.startsWith("weixin://")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "打开微信失败，请安装或更新最新版微信", Toast.LENGTH_SHORT).show();
                    }
                } else if (h5Charge != null) {
                    view.loadUrl(url, headers);
                } else {
                    view.loadUrl(url);
                }
                // Returning true means the WebView never navigates on its own; every URL goes
                // through the branches above.
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null && firstLoad) { // 支付页已调起支付时不重新加载
            webView.loadUrl(TextUtils.isEmpty(url) ? "http://www.vendor.example/" : url);
        }
    }

    public class PayBridge {
        public Handler handler;

        /**
         * The activity argument is not kept; only the handler is stored.
         */
        public PayBridge(Activity activity, Handler handler) {
            this.handler = handler;
        }

        @JavascriptInterface
        public void getPayResult() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The app id comes from the pending payment's custom id when one is set,
                    // otherwise from gameParamInfo.
                    final XyPayResultBean xyPayResultBean = ServerApi.getPayResultInfo(charge, XySdkConfig.pendingPayment != null && !TextUtils.isEmpty(XySdkConfig.pendingPayment.getCustomAppId()) ? XySdkConfig.pendingPayment.getCustomAppId() : XySdkConfig.gameParamInfo.getAppid());
                    // Defaults to 1 (fail): a null response or any paid value other than 1 reports
                    // failure, and only paid == 1 gives 0, which means success.
                    int result = 1;
                    if (xyPayResultBean != null) {
                        if (xyPayResultBean.getData().getPaid() == 1) {
                            result = 0;
                        }
                    }
                    handler.sendEmptyMessage(result);
                }
            }).start();
        }
    }
}
