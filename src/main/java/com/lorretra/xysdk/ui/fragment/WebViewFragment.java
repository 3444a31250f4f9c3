/*
 * Hosts a WebView for a start URL taken from the arguments and exposes a JavaScript bridge named
 * "function". Through the bridge, pages can read the channel and account, close the page, trigger
 * login and open payment. initData configures the WebView, installs the clients and the bridge,
 * then loads the URL. The client records every page start in currentPageUrl. It keeps links with
 * the start URL's scheme, host and port inside this view and sends other links to AppNavigator.
 * getUserInfo uses currentPageUrl to decide whether to hand out the account details.
 */
package com.lorretra.xysdk.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.lorretra.xysdk.PayCallbackListener;
import com.lorretra.xysdk.PaymentInfo;
import com.lorretra.xysdk.XYSDK;
import com.lorretra.xysdk.tools.AccountStore;
import com.lorretra.xysdk.tools.FunctionHelper;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.utils.AppNavigator;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewFragment extends BaseFragment2 {

    /**
     * The start URL. An empty value makes the origin check return false and makes initData skip
     * loading.
     */
    String url = "";
    WebView webView;
    /**
     * Written on the UI thread in onPageStarted and read in getUserInfo, which runs on a
     * JavaScript binding thread. volatile makes the latest write visible there.
     */
    private volatile String currentPageUrl;

    /**
     * Compares the scheme, the host (ignoring letter case) and the port against the start URL.
     * Pages that differ only in path or host case match. A page with an explicit port 443 does not
     * match a start URL with no port, because Uri.getPort returns -1 when no port is written.
     */
    private boolean isSameOriginAsStartUrl(String pageUrl) {
        if (TextUtils.isEmpty(pageUrl) || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri start = Uri.parse(url);
        // A page with no host, such as about:blank, never matches.
        return page.getHost() != null
                && TextUtils.equals(page.getScheme(), start.getScheme())
                && page.getHost().equalsIgnoreCase(start.getHost())
                && page.getPort() == start.getPort();
    }

    private String escapeJavaScriptString(String str) {
        if (str == null) {
            return "null";
        }
        // Backslashes are escaped first, so the backslashes added for quotes and control
        // characters are not doubled. For example, it's becomes it\'s, and a null input gives the
        // unquoted word null.
        return str.replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\t", "\\t");
    }

    /**
     * 创建WebViewFragment的实例
     *
     * @param url 要加载的网页地址
     */
    public static WebViewFragment newInstance(String url) {
        Bundle args = new Bundle();
        // This key must match the one getParameter reads.
        args.putString("arg_web_url", url);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int layoutId() {
        return ResourceUtils.getLayId(context, "xy_monthly_card_webview");
    }

    @Override
    protected void getParameter(Bundle arguments) {
        if (arguments == null) {
            return;
        }
        url = arguments.getString("arg_web_url", "");
    }

    @Override
    protected void initView(View view) {
        webView = (WebView) view.findViewById(ResourceUtils.getWidgetId(context, "web_view"));
    }

    /**
     * 配置WebView，以"function"为名注入JsBridge，然后加载url
     */
    @Override
    protected void initData() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode exists only from API 21, which is why this call is behind a
            // version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                // Updated at each page start in this WebView, so the origin check in getUserInfo
                // always applies to the page started most recently.
                currentPageUrl = pageUrl;
                super.onPageStarted(view, pageUrl, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //页面加载完成
                Log.d("WebViewMonthlyCard", "Page finished loading: " + url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                //页面加载错误
                Log.e("WebViewMonthlyCard", "Error loading page: " + description + " at " + failingUrl);
            }

            // Android calls this request-based overload on API 24 and later and the string
            // overload below on older versions, so both must apply the same rule.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                //支持App内部跳转；其它站点的网页交给浏览器，不带JsBridge
                if (!isSameOriginAsStartUrl(request.getUrl().toString())) {
                    AppNavigator.startDefWebView(getActivity(), request.getUrl().toString());
                    return true;
                }
                // Same-origin links are loaded here explicitly, and returning true stops the
                // WebView from also following the link itself.
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String itemUrl) {
                //支持App内部跳转；其它站点的网页交给浏览器，不带JsBridge
                if (!isSameOriginAsStartUrl(itemUrl)) {
                    AppNavigator.startDefWebView(getActivity(), itemUrl);
                    return true;
                }
                view.loadUrl(itemUrl);
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                //输出js控制台日志
                if (consoleMessage != null) {
                    Log.d("WebView Console", consoleMessage.message() + " -- From line "
                            + consoleMessage.lineNumber() + " of "
                            + consoleMessage.sourceId());
                }
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 页面加载的进度
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // 获取页面标题
                super.onReceivedTitle(view, title);
            }
        });

        // The bridge stays attached for every page this WebView loads, which is why getUserInfo
        // checks the current page's origin again.
        webView.addJavascriptInterface(new JsBridge(getActivity()), "function");
        if (TextUtils.isEmpty(url)) {
            Log.e("SdkWebViewFragment", "initData: web url is empty");
            return;
        }
        webView.loadUrl(url);
    }


    @Override
    protected void loadData() {
    }

    @Override
    public void updateData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Loading an empty page stops the current page before the history is cleared and the
            // view destroyed. Setting the field to null is what userLogin checks.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
    }

    @Override
    protected String logTag() {
        return "";
    }


    /*
     * JS交互
     * */
    public class JsBridge {
        JsBridge(Context context) {
        }

        /**
         * 给H5提供获取渠道和用户信息的接口
         */
        @JavascriptInterface
        public String getUserInfo() {
            // Returns JSON holding channel, username and password. The last two stay empty unless
            // the user is logged in and the current page has the start URL's origin. If a
            // JSONException occurs, the object keeps only the keys added before it.
            JSONObject user = new JSONObject();
            try {
                user.put("channel", FunctionHelper.getChannel(getContext()));
                String username = "";
                String password = "";
                boolean isLogin = XYSDK.checkLoginStatus();
                if (isLogin && isSameOriginAsStartUrl(currentPageUrl)) {
                    username = XYSDK.getUserName();
                    password = AccountStore.getPassword();
                }
                user.put("username", username);
                user.put("password", password);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return user.toString();
        }

        /**
         * 用来控制h5关闭本页面
         */
        @JavascriptInterface
        public void closePage() {
            // Bridge methods run off the UI thread, so the back press is posted to the WebView's
            // thread.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    getActivity().onBackPressed();
                }
            });
        }

        /**
         * 用来提供给h5关闭本页面接口
         */
        @JavascriptInterface
        public void useTicket() {
            // Behaves the same as closePage.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    getActivity().onBackPressed();
                }
            });
        }

        /**
         * 给H5提供一个登录接口
         */
        @JavascriptInterface
        public void userLogin() {
            // If the user is logged in, the page reloads on the main thread. Otherwise the SDK
            // login view opens, and nothing in this method reloads the page after that login.
            if (XYSDK.checkLoginStatus()) {
                if (webView == null) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        webView.reload();
                    }
                });
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        XYSDK.showLoginView(getActivity(), "monthly card", -1);
                    }
                });
            }

        }

        /**
         * 给H5提供一个打开支付面板的接口
         */
        @JavascriptInterface
        public void openPayPanel(final String payJson) {
            // payJson must contain appid, subject, appsecret, body and an integer price. A missing
            // key or bad JSON throws inside the posted runnable. The catch below only prints it,
            // so no panel opens and the page gets no answer.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject object = new JSONObject(payJson);
                        String appid = object.getString("appid");
                        String subject = object.getString("subject");
                        String appSecret = object.getString("appsecret");
                        String body = object.getString("body");
                        int price = object.getInt("price");
                        // Only the name, amount, body, secret and app id come from the page. The
                        // role, server, VIP and trade-number fields are set to empty strings, and
                        // the balance to 0.
                        PaymentInfo paymentInfo = new PaymentInfo();
                        paymentInfo.setProductName(subject);
                        paymentInfo.setAmount(price);
                        paymentInfo.setProductBody(body);
                        paymentInfo.setCustomInfo("");
                        paymentInfo.setBalance(0);
                        paymentInfo.setRoleId("");
                        paymentInfo.setRoleLevel("");
                        paymentInfo.setRoleName("");
                        paymentInfo.setServerId("");
                        paymentInfo.setServerName("");
                        paymentInfo.setVipLevel("");
                        paymentInfo.setTradeno("");
                        paymentInfo.setSecret(appSecret);
                        paymentInfo.setCustomAppId(appid);
                        XYSDK.showPayView(getActivity(), paymentInfo, new PayCallbackListener() {
                            @Override
                            public void onPayFinished(int result) {
                                // A result that arrives after the fragment has left its activity
                                // shows no toast and causes no reload.
                                if (getActivity() == null) {
                                    return;
                                }
                                // 每种支付结果提示后都重新加载页面
                                switch (result) {
                                    // Result codes other than 202 to 205 match no case and leave
                                    // the page unchanged.
                                    case 202:
                                        // 支付成功
                                        Toast.makeText(getActivity(), "订单完成", Toast.LENGTH_SHORT).show();
                                        // initData applies the WebView setup again and loads the
                                        // start URL, which takes the page back to its first
                                        // screen.
                                        initData();
                                        break;
                                    case 203:
                                        // 支付失败
                                        Toast.makeText(getActivity(), "订单未完成", Toast.LENGTH_SHORT).show();
                                        initData();
                                        break;
                                    case 204:
                                        // 取消支付
                                        Toast.makeText(getActivity(), "订单未生成，取消支付", Toast.LENGTH_SHORT).show();
                                        initData();
                                        break;
                                    case 205:
                                        Toast.makeText(getActivity(), "订单出错", Toast.LENGTH_SHORT).show();
                                        initData();
                                        break;
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

}
