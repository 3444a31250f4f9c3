/*
 * Holds the SDK's process-wide state in static fields: the host activity and main-thread handler,
 * game and user info, callbacks, server feature switches and every request address. Until
 * initGlobalVariables runs, the address fields and mainThreadHandler are null. That method reads
 * the comma-separated server list from the manifest and builds every address from the first
 * server. exchangeServerAddr later rotates to the next server and rebuilds all addresses the same
 * way. syncFtInfo and syncBaseInfo copy the init and login replies into the switches and user
 * fields, and the small query methods combine them. A login callback with code 200 starts a
 * repeating heartbeat on the main thread, and the heartbeat stops itself once isLoggedIn turns
 * false.
 */
package com.lorretra.xysdk.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.lorretra.xysdk.GameParamInfo;
import com.lorretra.xysdk.GameUserInfo;
import com.lorretra.xysdk.InitCallbackListener;
import com.lorretra.xysdk.LoginCallbackListener;
import com.lorretra.xysdk.PayCallbackListener;
import com.lorretra.xysdk.PaymentInfo;
import com.lorretra.xysdk.SignStateChangeListener;
import com.lorretra.xysdk.view.XYPayPluginDialog;

import org.json.JSONObject;

/**
 * SDK 运行时状态、服务器开关与服务器地址。
 * 服务器地址来自应用 manifest 的 meta-data "XY_SERVER_URL"（可用逗号分隔多个地址，出错时依次切换）
 */
public class XySdkConfig {
    private static final String TAG = "XySdkConfig";
    /** manifest meta-data：XY 服务器地址 */
    public static final String META_SERVER_URL = "XY_SERVER_URL";
    /** XYPay 插件的包名 */
    private static final String XYPAY_PACKAGE = "com.lorretra.xypay";

    /**
     * Spliced into the thirdPartyLoginUrl path, which yields "/v1/tbd.php".
     */
    public static final String apiVersion = "v1";
    /** 优惠券列表类型：支付时可用 / 个人中心有效 */
    public static final String couponParam = "usable";
    public static final String validStatus = "valid";

    // ---------------- 运行状态 ----------------
    public static Activity currentActivity;
    public static Activity activity;
    public static Context appContext;
    /**
     * Bound to the main looper, so the heartbeat and anything else posted through it run on the UI
     * thread; null until initGlobalVariables.
     */
    public static Handler mainThreadHandler;
    public static GameParamInfo gameParamInfo;
    public static GameUserInfo gameUserInfo;
    public static PaymentInfo pendingPayment;
    public static PaymentInfo lastPaymentInfo;
    public static InitCallbackListener initListener;
    public static LoginCallbackListener loginListener;
    public static PayCallbackListener payListener;
    public static SignStateChangeListener signStateListener;
    public static Object payService;
    public static ServiceConnection payServiceConnection;

    public static boolean isInitialized = false;
    /** 已登录 */
    public static boolean isLoggedIn = false;
    public static boolean isFloatShowing = false;
    public static boolean isSdkReady = false;

    public static String userName = "";
    /**
     * Reset only by syncBaseInfo; isShowBindPhoneDialog treats an empty value as not bound.
     */
    public static String phoneNumber = "";
    /** 渠道号 */
    public static String productName;
    /** 宿主渠道号 */
    public static String productDesc;
    /** 系统版本 */
    public static String systemVersion;
    /** 游戏名称 */
    public static String gameName = "";
    /** 设备类型："1"/"12" 模拟器，"123" 手机 */
    public static String deviceModel;
    /**
     * Zero keeps startHeartbeat from running the heartbeat; any non-zero value lets it run.
     */
    public static int heartbeatMode;
    public static int screenDensity;
    /** 接入方类型：2000/2001/2002 */
    public static int accessType;
    public static int tokenRecordCount;
    public static String sessionToken;
    public static String cachedSessionKey;
    public static String lastOrderId = "";
    /** 当前支付渠道 */
    public static String payChannel = "";
    /** 逍遥平台自身的 appid / appkey（逍遥币充值） */
    public static String appId;
    public static String appKey;

    // ---------------- 服务器开关（初始化结果 ft） ----------------
    public static boolean canRecharge = false;
    public static boolean canUseBalance = false;
    /** 微信登录 */
    public static boolean canWechatLogin = false;
    /** QQ 登录 */
    public static boolean canQqLogin = false;
    /** 充值返利 */
    public static boolean canRebate = false;
    /**
     * needVerifyId combines this with the user's birthday.
     */
    public static boolean isRealNameRequired = false;
    public static boolean isTestMode = false;
    private static boolean rechargeModeEnable = false;
    private static boolean forceBindPhone = false;

    // ---------------- 服务器地址 ----------------
    private static String[] serverUrls = new String[0];
    /**
     * Index into serverUrls of the address in use. serverUrls stays empty until
     * initGlobalVariables, and its raw entries are trimmed only when read.
     */
    private static int serverIndex = 0;

    /**
     * setServerUrl derives all of these from one base; after init, each holds "" rather than null
     * when no server is configured.
     */
    public static String aboutUsUrl, accountInfoUrl, accountUrl, activityBannerUrl, activityDescriptionUrl,
            activityShotUrl, appAuthUrl, attendanceInfoUrl, attendanceUrl, bookGameUrl, calcUrl, chargeResultUrl,
            couponsFromAppUrl, discountAppsUrl, discountTicketCountUrl, discountTicketUrl, downloadGameUrl,
            drawTaskUrl, effectiveCouponsUrl, everydayTasksUrl, floatMsgUrl, gameDetailUrl, gameGiftUrl,
            gameTicketUrl, getGameBookingUrl, getIdCardUrl, installFetchUrl, installPushUrl, levelInfoUrl,
            levelListUrl, levelUpUrl, marketIndexUrl, marketServiceUrl, marketV2ServiceUrl, messageSdkUrl,
            payChannelUrl, payChargeUrl, payResultUrl, payUrl, pointRecordUrl, pointsConvertInfoUrl,
            pointsConvertXybUrl, presentTicketCountUrl, presenterCouponsUrl, productLogoutUrl, productUrl,
            rebateActivityUrl, rebateInfoUrl, rebindPhoneUrl, rechargeRebateUrl, recordIdCardUrl,
            retroactiveInfoUrl, retroactiveUrl, sdkUpdateUrl, sendSmsUrl, statServiceUrl, tokenListUrl,
            userAuthUrl, userGamesUrl, verifyImageUrl, wxQrUrl, xyPayUrl, xybBillUrl, xyPayPluginUrl;
    /** 第三方登录页面与授权码换取 token（tbd.php） */
    public static String thirdPartyLoginUrl;

    /**
     * 初始化时读取应用配置
     */
    public static void initGlobalVariables(Activity activity) {
        XySdkConfig.activity = activity;
        // Created here, so the heartbeat and any posting through mainThreadHandler depend on this
        // method having run.
        mainThreadHandler = new Handler(Looper.getMainLooper());
        String servers = null;
        try {
            Bundle metaData = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            // metaData is null when the application declares no meta-data at all.
            if (metaData != null) {
                servers = metaData.getString(META_SERVER_URL);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name is logged, and the method carries on as if no server were
            // configured.
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(servers)) {
            Log.e(TAG, "manifest meta-data " + META_SERVER_URL + " is not set");
            serverUrls = new String[0];
        } else {
            // split keeps inner empty pieces, so "a,,b" yields three entries, and the empty one
            // produces addresses with no host, such as "/account.php".
            serverUrls = servers.split(",");
        }
        // Reset so a repeated init starts again from the first server.
        serverIndex = 0;
        // With no server the base is null, and setServerUrl turns it into empty addresses.
        setServerUrl(serverUrls.length == 0 ? null : serverUrls[0].trim());
    }

    /**
     * 切换到下一个服务器地址，返回新的地址
     */
    public static String exchangeServerAddr() {
        // Returns null and leaves every address unchanged when no server is configured.
        if (serverUrls.length == 0) {
            return null;
        }
        // Wraps around: with three servers the index goes 0, 1, 2, 0; with one server it stays 0
        // and the same addresses are rebuilt.
        serverIndex = (serverIndex + 1) % serverUrls.length;
        String base = serverUrls[serverIndex].trim();
        setServerUrl(base);
        return base;
    }

    /**
     * 由服务器地址生成全部请求地址；地址为空时请求地址也为空
     */
    private static void setServerUrl(String base) {
        // Strips a single trailing slash because every path starts with "/": "host/" becomes
        // "host", while "host//" still keeps one slash.
        String b = base == null ? null : (base.endsWith("/") ? base.substring(0, base.length() - 1) : base);
        aboutUsUrl = url(b, "/market/aboutus.php");
        accountInfoUrl = url(b, "/user/accountinfo.php");
        accountUrl = url(b, "/account.php");
        // This and floatMsgUrl already carry from=sdk, so any further parameter must start with
        // "&".
        activityBannerUrl = url(b, "/activity/banner.php?from=sdk");
        activityDescriptionUrl = url(b, "/activity/description.php");
        activityShotUrl = url(b, "/activity/shot.php");
        appAuthUrl = url(b, "/sdk/appauth.php");
        attendanceInfoUrl = url(b, "/task/attendanceinfo.php");
        attendanceUrl = url(b, "/task/attendance.php");
        bookGameUrl = url(b, "/market/bookgame.php");
        calcUrl = url(b, "/pay/calc.php");
        chargeResultUrl = url(b, "/pay/chargeresult.php");
        couponsFromAppUrl = url(b, "/ticket/fromapp.php");
        discountAppsUrl = url(b, "/ticket/apps.php");
        discountTicketCountUrl = url(b, "/ticket/count.php");
        discountTicketUrl = url(b, "/ticket/list.php");
        downloadGameUrl = url(b, "/market/download.php");
        drawTaskUrl = url(b, "/task/draw.php");
        effectiveCouponsUrl = url(b, "/ticket/effective.php");
        everydayTasksUrl = url(b, "/task/everyday.php");
        floatMsgUrl = url(b, "/message/float.php?from=sdk");
        gameDetailUrl = url(b, "/market/gamedetail.php");
        gameGiftUrl = url(b, "/gift/gift.php");
        gameTicketUrl = url(b, "/ticket/game.php");
        getGameBookingUrl = url(b, "/market/booking.php");
        getIdCardUrl = url(b, "/user/idcard.php");
        installFetchUrl = url(b, "/market/installfetch.php");
        installPushUrl = url(b, "/market/installpush.php");
        levelInfoUrl = url(b, "/vip/levelinfo.php");
        levelListUrl = url(b, "/vip/levellist.php");
        levelUpUrl = url(b, "/vip/levelup.php");
        // Ends in a bare "?" like productLogoutUrl and verifyImageUrl, so parameters are appended
        // directly after it.
        marketIndexUrl = url(b, "/market/index.php?");
        marketServiceUrl = url(b, "/market/service.php");
        marketV2ServiceUrl = url(b, "/market/v2/service.php");
        messageSdkUrl = url(b, "/message/sdk.php");
        payChannelUrl = url(b, "/sdk/paychannel.php");
        payChargeUrl = url(b, "/pay/charge.php");
        payResultUrl = url(b, "/pay/result.php");
        payUrl = url(b, "/pay/pay.php");
        pointRecordUrl = url(b, "/points/record.php");
        pointsConvertInfoUrl = url(b, "/points/convertinfo.php");
        pointsConvertXybUrl = url(b, "/points/convert.php");
        presentTicketCountUrl = url(b, "/ticket/present.php");
        presenterCouponsUrl = url(b, "/ticket/presenter.php");
        productLogoutUrl = url(b, "/product/public.php?");
        productUrl = url(b, "/product/product.php");
        rebateActivityUrl = url(b, "/rebate/activity.php");
        rebateInfoUrl = url(b, "/rebate/info.php");
        rebindPhoneUrl = url(b, "/user/rebindphone.php");
        rechargeRebateUrl = url(b, "/rebate/recharge.php");
        recordIdCardUrl = url(b, "/user/recordidcard.php");
        retroactiveInfoUrl = url(b, "/task/retroactiveinfo.php");
        retroactiveUrl = url(b, "/task/retroactive.php");
        sdkUpdateUrl = url(b, "/sdk/update.php");
        sendSmsUrl = url(b, "/sms/send.php");
        statServiceUrl = url(b, "/stat/service.php");
        tokenListUrl = url(b, "/user/tokenlist.php");
        userAuthUrl = url(b, "/user/auth.php");
        userGamesUrl = url(b, "/market/usergames.php");
        verifyImageUrl = url(b, "/captcha/image.php?");
        wxQrUrl = url(b, "/account/wxqr.php");
        xyPayUrl = url(b, "/pay/xypay.php");
        xybBillUrl = url(b, "/user/xybbill.php");
        // Plugin download address, served from the same base as the API.
        xyPayPluginUrl = url(b, "/tp5/XYPay.apk");
        thirdPartyLoginUrl = url(b, "/" + apiVersion + "/tbd.php");
    }

    private static String url(String base, String path) {
        // Without the null check, concatenation would produce the text "null/..." instead of an
        // empty address.
        return base == null ? "" : base + path;
    }

    /**
     * 初始化结果中的功能开关
     */
    public static void syncFtInfo(JSONObject result) {
        // A reply without ft is treated as an empty object, which turns every switch off.
        JSONObject ft = result.optJSONObject("ft");
        if (ft == null) {
            ft = new JSONObject();
        }
        // Each switch is on only for the exact value 1; 0, 2 or a missing key all read as off.
        canRecharge = ft.optInt("recharge") == 1;
        canUseBalance = ft.optInt("balance") == 1;
        canWechatLogin = ft.optInt("wxlogin") == 1;
        canQqLogin = ft.optInt("qqlogin") == 1;
        canRebate = ft.optInt("rebate") == 1;
        isRealNameRequired = ft.optInt("realname") == 1;
        isTestMode = ft.optInt("testmode") == 1;
        // These two are private and are read through isRechargeModeEnable and
        // isShowBindPhoneDialog.
        rechargeModeEnable = ft.optInt("rechargemode") == 1;
        forceBindPhone = ft.optInt("bindphone") == 1;
    }

    /**
     * 登录结果中的用户信息
     */
    public static void syncBaseInfo(JSONObject result) {
        // optString returns "" for a missing key, so a reply without phonenumber makes
        // isShowBindPhoneDialog true when binding is forced.
        userName = result.optString("username");
        phoneNumber = result.optString("phonenumber");
        // Created on the first login reply and reused afterwards, so later logins overwrite these
        // fields on the same object.
        if (gameUserInfo == null) {
            gameUserInfo = new GameUserInfo();
        }
        gameUserInfo.setUsername(userName);
        gameUserInfo.setTimestamp(result.optString("timestamp"));
        gameUserInfo.setSign(result.optString("sign"));
        // needVerifyId checks the birthday, so an empty one here means verification is still
        // needed when real-name is on.
        gameUserInfo.setBirthday(result.optString("birthday"));
    }

    /**
     * 服务器要求绑定手机而当前账号未绑定
     */
    public static boolean isShowBindPhoneDialog() {
        return forceBindPhone && TextUtils.isEmpty(phoneNumber);
    }

    /**
     * 需要实名认证：开启了实名且账号还没有认证信息（出生日期）
     */
    public static boolean needVerifyId() {
        // A missing gameUserInfo counts as not verified.
        return isRealNameRequired && (gameUserInfo == null || TextUtils.isEmpty(gameUserInfo.getBirthday()));
    }

    public static boolean isEmulator() {
        // Only "1" and "12" count as an emulator; "123" or null count as a phone.
        return "1".equals(deviceModel) || "12".equals(deviceModel);
    }

    public static boolean isRechargeModeEnable() {
        return rechargeModeEnable;
    }

    public static void onLoginCallback(int code) {
        // Only code 200 starts the heartbeat, but the listener is told about every code.
        if (code == 200) {
            startHeartbeat();
        }
        if (loginListener != null) {
            // gameUserInfo is still null here if syncBaseInfo has never run.
            loginListener.onLogin(code, gameUserInfo);
        }
    }

    /** 防沉迷心跳间隔 */
    public static final long HEARTBEAT_INTERVAL = 60 * 1000;
    /**
     * A single shared Runnable: each run sends one heartbeat and reposts itself, so exactly one
     * chain exists as long as startHeartbeat removes earlier posts first.
     */
    private static final Runnable heartbeatTask = new Runnable() {
        @Override
        public void run() {
            // 注销后停止
            if (!isLoggedIn) {
                // Returning without reposting ends the chain; only another startHeartbeat call
                // restarts it.
                return;
            }
            ServerApi.doHeartbeat();
            // The next beat is timed from when doHeartbeat returns.
            mainThreadHandler.postDelayed(this, HEARTBEAT_INTERVAL);
        }
    };

    /**
     * 登录成功后，初始化结果开启了时长控制（durationctrl）时定时发送心跳：服务器据此强制下线或提示剩余时间
     */
    private static void startHeartbeat() {
        // Skips when heartbeatMode is 0 or when initGlobalVariables has not yet created the
        // handler.
        if (heartbeatMode == 0 || mainThreadHandler == null) {
            return;
        }
        // Removing first stops repeated logins from stacking several chains, and post sends the
        // first beat at once rather than after a minute.
        mainThreadHandler.removeCallbacks(heartbeatTask);
        mainThreadHandler.post(heartbeatTask);
    }

    public static void onLoginoutCallback(int code, String msg) {
        if (loginListener != null) {
            loginListener.onLogout(code, msg);
        }
    }

    /**
     * 通过 XYPay 插件支付；插件未安装时打开插件下载安装弹窗（安装后由充值页继续支付）
     */
    public static void wxPay(Activity activity, PaymentInfo payment) {
        // The launch intent is null when the plugin package is missing or has no launcher
        // activity, and then the download dialog is shown.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(XYPAY_PACKAGE);
        if (intent == null) {
            Log.w(TAG, "XYPay plugin is not installed");
            new XYPayPluginDialog(activity).show();
            return;
        }
        // Checked after the install check, so a null payment still shows the download dialog when
        // the plugin is absent.
        if (payment == null) {
            return;
        }
        // A payment-specific app id takes priority; otherwise the game's appid is used, which
        // requires gameParamInfo to be set.
        intent.putExtra("appid", TextUtils.isEmpty(payment.getCustomAppId())
                ? gameParamInfo.getAppid() : payment.getCustomAppId());
        intent.putExtra("username", userName);
        intent.putExtra("subject", payment.getProductName());
        intent.putExtra("body", payment.getProductBody());
        intent.putExtra("amount", payment.getAmount());
        intent.putExtra("custom", payment.getCustomInfo());
        intent.putExtra("extorderno", payment.getTradeno());
        // Carries productName, which holds the channel number rather than the name of the product
        // being bought.
        intent.putExtra("channel", productName);
        activity.startActivity(intent);
    }
}
