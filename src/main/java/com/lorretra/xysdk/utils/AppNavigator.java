/*
 * Builds and starts the SDK's screens and outside intents: web pages, payment pages, third-party
 * login, phone binding and the market app. Most methods put string extras such as url, parent and
 * action into an explicit Intent. They then start it directly, or start it for a result on the
 * given Activity. checkAndShowQrCode instead reads shared state from XySdkConfig and BindTipsUtils
 * to decide whether to open a QR code. The market methods name a component in another package.
 */
package com.lorretra.xysdk.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.view.BindPhoneActivity;
import com.lorretra.xysdk.view.WechatLoginDialog;
import com.lorretra.xysdk.view.XYWebActivity;
import com.lorretra.xysdk.view.XyWebPayayActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class AppNavigator {

    /**
     * Every check must pass before the QR code opens. The show count is stored through
     * BindTipsUtils, using the current activity, and rises only when the code is actually opened.
     */
    public static void checkAndShowQrCode() {
        //二维码只在模拟器上显示
        if (!XySdkConfig.isEmulator())
            return;
        Activity activity = XySdkConfig.currentActivity;
        if (activity == null)
            return;
        //最多只弹两次
        int hasShowQrCodeCount = BindTipsUtils.showQrCodeCount(activity);
        if (hasShowQrCodeCount >= 2)
            return;

        String currentPackageName = "";
        // If reading the running tasks fails for any reason, currentPackageName stays empty. An
        // empty name never equals a non-empty package name, so nothing is shown.
        try {
            ActivityManager am = (ActivityManager) XySdkConfig.currentActivity.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
            // getRunningTasks(1) asks only for the top task, so index 0 is the one in the
            // foreground.
            ActivityManager.RunningTaskInfo topTask = runningTaskInfos.get(0);
            ComponentName topActivity = topTask.topActivity;
            currentPackageName = topActivity.getPackageName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String runningPackageName = XySdkConfig.currentActivity.getPackageName();
        //这里是弹在运行当前包名的包里,其他包不弹
        if (!TextUtils.isEmpty(runningPackageName)
                && runningPackageName.equals(currentPackageName)) {
            QrCodeOpener.openQRCode(runningPackageName);//打开二维码
            //二维码显示次数增加
            BindTipsUtils.setShowQrCodeCount(XySdkConfig.currentActivity,
                    hasShowQrCodeCount + 1);
        }
    }

    private static Intent getBindPhoneIntent(Context context) {
        return new Intent(context, BindPhoneActivity.class);
    }

    public static Intent getH5ChargeWebIntent(Context context, String h5Charge, String charge) {
        // getH5ChargeWebIntent and openH5ChargeWeb build the same intent. This one returns it for
        // the caller to start.
        String url = "https://www.sdk-site.example/xysdk/pingpp-js-master/demo/views/wap.html";
        Intent intent = new Intent(context, XYWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("h5Charge", h5Charge);
        intent.putExtra("charge", charge);
        return intent;
    }

    public static Intent getH5PayWebIntent(Context context, String chargeString, String channel) {
        JSONObject chargeJson = null;
        try {
            // chargeString must be JSON with "code" and "orderno" fields. A parse error or a
            // missing key becomes an unchecked RuntimeException.
            chargeJson = new JSONObject(chargeString);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        Intent intent = new Intent(context, XyWebPayayActivity.class);

        try {
            // The "code" field is passed as the page URL. Here h5Charge is a boolean, while the
            // charge-web intents send it as a string.
            intent.putExtra("url", chargeJson.getString("code"));
            intent.putExtra("orderno", chargeJson.getString("orderno"));
            intent.putExtra("payType", channel);
            intent.putExtra("h5Charge", true);
            return intent;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public static Intent getPingPPIntent(Context context, String payChannel) {
        Intent intent = new Intent(context, XyWebPayayActivity.class);
        intent.putExtra("charge", payChannel);
        return intent;
    }

    public static void openH5ChargeWeb(Context activity, String h5Charge, String charge) {
        Intent intent = new Intent(activity, XYWebActivity.class);
        String url = "https://www.sdk-site.example/xysdk/pingpp-js-master/demo/views/wap.html";
        intent.putExtra("url", url);
        intent.putExtra("h5Charge", h5Charge);
        intent.putExtra("charge", charge);
        activity.startActivity(intent);
    }

    public static void openThirdPartyLoginWeb(Activity activity, String url, String channel, int requestCode) {
        Intent intent = new Intent(activity, XYWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("parent", channel);
        // The result comes back to this activity's onActivityResult with requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openThirdPartyQr(Activity activity, String url, String channel, int requestCode) {
        // Takes the same extras as openThirdPartyLoginWeb, but opens WechatLoginDialog instead of
        // the web activity.
        Intent intent = new Intent(activity, WechatLoginDialog.class);
        intent.putExtra("url", url);
        intent.putExtra("parent", channel);
        activity.startActivityForResult(intent, requestCode);
    }


    public static void openXYDisclaimerWeb(Context activity, String parent) {
        Intent intent = new Intent(activity, XYWebActivity.class);
        intent.putExtra("parent", parent);
        intent.putExtra("title", "账号注销协议");
        intent.putExtra("url", "https://www.sdk-site.example/disclaimer.html");
        activity.startActivity(intent);
    }

    public static void openXYProtocolWeb(Activity activity, String parent) {
        Intent intent = new Intent(activity, XYWebActivity.class);
        intent.putExtra("parent", parent);
        intent.putExtra("title", "示例安卓用户服务协议");
        intent.putExtra("url", "https://www.sdk-site.example/agreement.html");
        // Started for a result with request code 0. openXYDisclaimerWeb, by contrast, starts with
        // no result and accepts any Context.
        activity.startActivityForResult(intent, 0);
    }

    public static void showBindPhoneDialog(Context context,
                                           String action, String parent) {
        // The shorter overloads fill the remaining arguments with empty strings, and the full
        // overload then leaves those out.
        showBindPhoneDialog(context, action, parent, "");
    }

    public static void showBindPhoneDialog(Context context,
                                           String action, String parent, String json) {
        showBindPhoneDialog(context, action, parent, json, "", "");
    }

    public static void showBindPhoneDialog(Context context,
                                           String action, String parent, String json, String userName,
                                           String password) {
        Intent intent = getBindPhoneIntent(context);
        intent.putExtra("action", action);
        intent.putExtra("parent", parent);
        // Null or empty values are not added, so the receiving screen sees those extras as absent.
        if (!TextUtils.isEmpty(json)) {
            intent.putExtra("json", json);
        }
        if (!TextUtils.isEmpty(userName)) {
            intent.putExtra("user_name", userName);
        }
        if (!TextUtils.isEmpty(password)) {
            intent.putExtra("password", password);
        }
        context.startActivity(intent);
    }

    /**
     * This overload sends login_type and force, and never sends json, user_name or password.
     */
    public static void showBindPhoneDialog(Context context,
                                           String action, String parent, String loginType,
                                           boolean isForce) {
        Intent intent = getBindPhoneIntent(context);
        intent.putExtra("action", action);
        intent.putExtra("parent", parent);
        intent.putExtra("login_type", loginType);
        intent.putExtra("force", isForce);
        context.startActivity(intent);
    }

    public static void startDefWebView(Activity activity, String url) {
        // Any URL that does not start with "http" is ignored. NEW_TASK lets the viewer open in its
        // own task.
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * 启动商店详情页
     */
    public static void startMarketAppDetails(Activity activity, String appId,
                                             String packageName, String module, String hasReward) {
        // Both appId and packageName are required. packageName is sent as the "channel" extra and
        // hasReward as "resourceType".
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(packageName)) {
            return;
        }
        Intent intent;
        try {
            intent = new Intent();
            // Names an explicit component in the market package. If that app is not installed,
            // ActivityNotFoundException is caught and only printed, so the call does nothing.
            ComponentName componentName = new ComponentName("com.lorretra.market",
                    "com.lorretra.market.activity.MainActivity");
            intent.setComponent(componentName);
            intent.putExtra("appId", appId);
            intent.putExtra("channel", packageName);
            intent.putExtra("module", module);
            intent.putExtra("resourceType", hasReward);
            intent.setAction("market.intent.action.APP_DETAIL");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动商店专题页
     */
    public static void startMarketPageView(Activity activity, String link) {
        Intent intent;
        try {
            intent = new Intent();
            ComponentName componentName = new ComponentName("com.lorretra.market",
                    "com.lorretra.market.activity.MainActivity");
            intent.setComponent(componentName);
            // link is sent as given, even when it is null or empty.
            intent.putExtra("link", link);
            intent.setAction("market.intent.action.PAGE_VIEW");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
