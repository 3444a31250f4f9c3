/*
 * Provides the static entry points a game calls for initialization, auto-login, logout, payment,
 * the float window and the user-center screens, all reading and writing shared static state in
 * XySdkConfig and AccountStore. initSDK must run first: it resets that state, shows a hint dialog
 * and starts two worker threads. One thread fetches app info and, on success, posts message 1 to
 * mainHandler, which marks the SDK initialized; the other fills PayItemHolder with payment
 * channels. Most later calls check isInitialized and isLoggedIn and return silently, logging only
 * in debuggable builds, when either is false. Network work runs on new threads, and results return
 * through mainHandler on the main looper or, for auto-login, through activity.runOnUiThread.
 */
package com.lorretra.xysdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.lorretra.xysdk.activity.SdkCenterActivity;
import com.lorretra.xysdk.activity.SdkUserCenterActivity;
import com.lorretra.xysdk.bean.PayItem;
import com.lorretra.xysdk.config.ApiCallbacks;
import com.lorretra.xysdk.config.ConfigConstants;
import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.download.DownloadService;
import com.lorretra.xysdk.tools.AppForceUpdateHelper;
import com.lorretra.xysdk.tools.PopupManage;
import com.lorretra.xysdk.tools.PlatformUtils;
import com.lorretra.xysdk.tools.NameValue;
import com.lorretra.xysdk.tools.NameValueParam;
import com.lorretra.xysdk.tools.LogoutCallback;
import com.lorretra.xysdk.tools.HttpUtils;
import com.lorretra.xysdk.tools.PayConstants;
import com.lorretra.xysdk.tools.StatisticsHelper;
import com.lorretra.xysdk.tools.FunctionHelper;
import com.lorretra.xysdk.tools.AccountStore;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.utils.AppNavigator;
import com.lorretra.xysdk.view.HintDialog;
import com.lorretra.xysdk.view.IDActivity;
import com.lorretra.xysdk.view.LoginDialog;
import com.lorretra.xysdk.view.FloatWindowManager;
import com.lorretra.xysdk.view.common.PayItemHolder;
import com.lorretra.xysdk.view.common.ToastUtils;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state; every member is static, so one SDK session exists per process and each
 * init or logout overwrites the previous values.
 */
public class XYSDK {

    /**
     * 切换账号
     */
    public static final String SDK_SWITCH_ACCOUNT = "SDK_SWITCH_ACCOUNT";
    /**
     * 注销账号
     */
    public static final String SDK_LOGOUT_ACCOUNT = "SDK_LOGOUT_ACCOUNT";
    /**
     * Shared loading dialog shown by initSDK and dismissed by mainHandler on every message it
     * handles; it is kept across inits and rebuilt only when the calling activity changes.
     */
    private static HintDialog hintDialog;
    /**
     * Bound to the main looper so that callbacks to the game and UI work run on the UI thread even
     * though the messages are posted from worker threads.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            // Dismissal happens before the switch, so any message, including a code with no case
            // such as 404, closes the loading dialog.
            if (hintDialog != null)
                hintDialog.dismiss();
            // The codes handled are 1 for init success, 2 and 5 for init failure (bad credentials
            // or network), and 3 for a finished logout; unknown codes fall through with no effect
            // beyond the dismissal above.
            switch (msg.what) {
                // Posted by initInfoTask only after the app-info response parsed and its fields
                // were copied into XySdkConfig.
                case 1:
                    XySdkConfig.isInitialized = true;
                    try {
                        // The catch covers a game that passed a null initCallback: the flag is
                        // already set, so the follow-up steps below still run.
                        XySdkConfig.initListener.onSDKInitFinished(200, "SDK初始化成功");
                    } catch (NullPointerException e) {
                        Log.d("XYSDK_DEBUG", "XYSDK_DEBUG: NullPointerException");
                    }
                    // 检查游戏最新版本是否需要强制升级
                    checkAppForceUpdate(XySdkConfig.currentActivity);
                    // 初始化成功后检查游戏二维码显示
                    AppNavigator.checkAndShowQrCode();
                    // Reports the init-complete event with step code "1"; initSDK reports "0" at
                    // start and case 3 reports "5" on logout.
                    StatisticsHelper.loginStatistics(XySdkConfig.currentActivity, "1", "init_complete");
                    break;
                case 2:
                    // Unlike case 1, this call has no null guard, so a null initListener throws on
                    // the main thread.
                    XySdkConfig.initListener.onSDKInitFinished(201, "SDK初始化失败，请检查appid和appsecret是否正确");
                    break;
                case 3:
                    // Clears the stored third-party login data and the remembered user name before
                    // the game is told, so a later checkLoginToken finds nothing to restore from
                    // third-party storage.
                    AccountStore.resetThirdPartyInfo();
                    AccountStore.setLastLoginUserName("");
                    // 调用游戏退出登录
                    XySdkConfig.onLoginoutCallback(200, msg.obj.toString());
                    // 注销成功后，统计游戏退出
                    StatisticsHelper.loginStatistics(XySdkConfig.currentActivity, "5", "logout");
                    // Resetting this flag lets PopupManage run its first-time setup again after
                    // the next login.
                    PopupManage.hasInit = false;
                    break;
                case 5:
                    XySdkConfig.initListener.onSDKInitFinished(201, "SDK初始化失败，请检查网络");
                    break;
            }

        }

    };
    /**
     * Runs on a worker thread started by initSDK; it signs the request, sends it to appAuthUrl
     * and, if parseHttpResponse accepts the reply, copies the name, flags and device type into
     * XySdkConfig before posting code 1.
     */
    private static Runnable initInfoTask = new Runnable() {

        @Override
        public void run() {
            try {
                // A TreeMap keeps the keys sorted (appid, channel, hostchannel, version), so
                // getSign sees the same order on every call regardless of insertion order.
                TreeMap<String, String> params = new TreeMap<String, String>();
                params.put("appid", XySdkConfig.gameParamInfo.getAppid());
                params.put("channel", XySdkConfig.productName);
                params.put("hostchannel", XySdkConfig.productDesc);
                params.put("version", XySdkConfig.systemVersion);

                // The signature covers only the four parameters present at this point; sign and
                // clientversion are added afterwards and are not part of it.
                String signature = FunctionHelper.getSign(params, XySdkConfig.gameParamInfo.getAppsecret());

                params.put("sign", signature);
                // "577" matches the value getVersion returns.
                params.put("clientversion", "577");

                URI uri = new URI(XySdkConfig.appAuthUrl);

                String result = HttpUtils.requestHttps(uri, FunctionHelper.getAddr(params));
                // mainHandler is handed to parseHttpResponse, so a rejected reply can still reach
                // the handler; this task then returns without posting code 1, and isInitialized
                // stays false.
                if (!FunctionHelper.parseHttpResponse(mainHandler, result, true)) {
                    return;
                }
                JSONObject json = new JSONObject(result);
                XySdkConfig.gameName = json.optString("name");
                // Beyond the name, the reply configures XySdkConfig through syncFtInfo,
                // heartbeatMode from "durationctrl", and deviceModel derived from "path", which
                // logoutAccount later sends as "property".
                XySdkConfig.syncFtInfo(json);
                XySdkConfig.heartbeatMode = json.optInt("durationctrl");
                XySdkConfig.deviceModel = FunctionHelper.getDeviceType(json.optString("path"));
                Message msg = mainHandler.obtainMessage();
                msg.what = 1;
                mainHandler.sendMessage(msg);
            } catch (URISyntaxException e) {
                // URI or JSON errors are only printed; no message is posted, so the game gets no
                // init callback and the hint dialog is left showing.
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Runs in parallel with initInfoTask and never posts to mainHandler; init success does not
     * wait for it, so PayItemHolder may still be filling when the game gets its callback.
     */
    private static Runnable payItemsTask = new Runnable() {
        @Override
        public void run() {
            try {
                TreeMap<String, String> params = new TreeMap<String, String>();
                params.put("appid", XySdkConfig.gameParamInfo.getAppid());
                params.put("channel", XySdkConfig.productName);
                params.put("hostchannel", XySdkConfig.productDesc);
                params.put("version", XySdkConfig.systemVersion);

                String signature = FunctionHelper.getSign(params, XySdkConfig.gameParamInfo.getAppsecret());
                params.put("sign", signature);
                params.put("clientversion", "577");
                URI uri = new URI(XySdkConfig.payChannelUrl);
                String result = HttpUtils.requestHttps(uri, FunctionHelper.getAddr(params));

                // An empty or null reply, or an empty array, falls back to
                // PayItemHolder.initPayitemList instead of leaving payItems unset.
                if (result == null || "".equals(result)) {
                    PayItemHolder.initPayitemList();
                    return;
                }
                JSONArray jsonArray = new JSONArray(result);
                if (jsonArray.length() == 0) {
                    PayItemHolder.initPayitemList();
                    return;
                }
                List<PayItem> payItems = new ArrayList<>();
                int count = 0;
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each entry must carry "name" and an int "device"; a missing key throws
                    // JSONException, which the outer catch turns into the fallback list.
                    JSONObject payChannel = (JSONObject) jsonArray.get(i);
                    String name = payChannel.getString("name");
                    int id = payChannel.getInt("device");

                    PayItem payItem = null;

                    // currentActivity was set by initSDK before this thread started, so it is
                    // available here unless exitSDK or another init replaced it.
                    Context context = XySdkConfig.currentActivity.getApplicationContext();
                    // Only five exact server names are mapped to a drawable; any other name yields
                    // null and is skipped. For example, three entries with two known names give
                    // count 2.
                    if ("支付宝".equals(name)) {
                        payItem = new PayItem(ResourceUtils.getDrawableId(context, "xysdk_alipay"), name, id);
                    } else if ("支付宝扫码支付".equals(name)) {
                        payItem = new PayItem(ResourceUtils.getDrawableId(context, "xysdk_pay_icon"), name, id);
                    } else if ("银联手机支付".equals(name)) {
                        payItem = new PayItem(ResourceUtils.getDrawableId(context, "xysdk_unionpay"), name, id);
                    } else if ("微信支付".equals(name)) {
                        payItem = new PayItem(ResourceUtils.getDrawableId(context, "xysdk_wechatpay"), name, id);
                    } else if ("微信扫码支付".equals(name)) {
                        payItem = new PayItem(ResourceUtils.getDrawableId(context, "xysdk_wechat_qr"), name, id);
                    }
                    if (payItem != null) {
                        payItems.add(payItem);
                        count++;
                    }
                }

                // The array is sized to the kept items; since the list holds only non-null items,
                // indices 0 to count-1 are all filled. With the example above, the array has
                // length 2.
                PayItemHolder.payItems = new PayItem[count];
                for (int j = 0; j < payItems.size(); j++) {
                    if (payItems.get(j) != null) {
                        PayItemHolder.payItems[j] = payItems.get(j);
                    }
                }
            } catch (Exception e) {
                // Any failure while building the list, including a class cast on a non-object
                // entry, resets to the default list.
                PayItemHolder.initPayitemList();
                e.printStackTrace();
            }

        }
    };

    /**
     * 预约游戏
     */
    public static void bookGame(String gameId, final ApiCallbacks.ResultCallback callback) {
        // Forwards the request to ServerApi, which reports its result through the callback, so no
        // init or login check is made here.
        ServerApi.bookGame(gameId, callback);
    }

    /**
     * 注销绑定的windowManager，以及浮窗
     */
    public static void cancelFloatWindow(Activity activity) {
        // Canceling requires init, login and an existing float window; each missing condition
        // returns early with only a debug log.
        if (!checkInitStatus(activity)) {
            if (FunctionHelper.isApkDebugable(activity)) {
                Log.d("XYSDK_DEBUG", "XYSDK_DEBUG: SDK is not initialized yet_______cancelFloatWindow()");
            }
            return;
        }
        if (!checkLoginStatus(activity)) {
            if (FunctionHelper.isApkDebugable(activity)) {
                Log.d("XYSDK_DEBUG", "XYSDK_DEBUG: User is not login yet_______cancelFloatWindow()");
            }
            return;
        }
        // The log text repeats the login message, but this branch is reached when no float window
        // was created.
        if (!XySdkConfig.isFloatShowing) {
            if (FunctionHelper.isApkDebugable(activity)) {
                Log.d("XYSDK_DEBUG", "XYSDK_DEBUG: User is not login yet_______cancelFloatWindow()");
            }
            return;
        }
        // Clearing isFloatShowing, unlike hideFloatWindow, makes createFloatWindow build the
        // window again on its next call.
        XySdkConfig.isFloatShowing = false;
        XySdkConfig.isSdkReady = false;
        FloatWindowManager.removeBigWindow(activity);
        FloatWindowManager.removeSmallWindow(activity);
    }

    /**
     * 检查游戏最新版本是否需要强制升级
     */
    public static void checkAppForceUpdate(Activity activity) {

        // 检查并显示强制升级提示
        AppForceUpdateHelper.checkAndShowForceUpdate(activity);
    }

    /**
     * The context parameter is unused; the result depends only on the static flag that mainHandler
     * sets on message 1.
     */
    private static boolean checkInitStatus(Context context) {
        return XySdkConfig.isInitialized;
    }

    /**
     * 检查用户是否已登录
     */
    public static boolean checkLoginStatus() {
        return XySdkConfig.isLoggedIn;
    }

    /**
     * Same as the public no-argument checkLoginStatus; both read the flag that setLoginValid,
     * setLoginInvalid and the logout methods write.
     */
    private static boolean checkLoginStatus(Context context) {
        return XySdkConfig.isLoggedIn;
    }

    /**
     * 使用已保存的登录信息自动登录
     */
    public static void checkLoginToken(final Activity activity) {
        // Does nothing unless auto-login is stored as enabled; both logoutAccount variants turn it
        // off for switch and logout actions.
        if (!AccountStore.isAutoLogin()) {
            return;
        }
        int autoLoginType = AccountStore.getAutoLoginType();
        // Types 1 and 2 select a saved third-party token; every other value, including 0, retries
        // the first stored account name and password.
        if (autoLoginType != 1 && autoLoginType != 2) {
            String accountNum = AccountStore.getFirstName();
            String pwd = AccountStore.getFirstPassword();
            ServerApi.accountLogin(accountNum, pwd, new ApiCallbacks.ResultCallback<String>() {
                @Override
                public void onSuccess(final String result) {
                    // The callback can arrive off the UI thread, so the state changes and the
                    // dialog are moved to the activity's UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //登陆成功回调返回的数据，用于更新信息
                            try {
                                // A reply that is not valid JSON is only printed, and the
                                // bind-phone check below still runs with whatever state is already
                                // stored.
                                XySdkConfig.syncBaseInfo(new JSONObject(result));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // When a phone binding is required, the user stays logged out and the
                            // game's login callback is not invoked here; the bind dialog takes
                            // over the flow.
                            if (XySdkConfig.isShowBindPhoneDialog()) {
                                AppNavigator.showBindPhoneDialog(activity, "Account", "login", AccountStore.accountLoginType, true);
                                setLoginInvalid();
                            } else {
                                setLoginValid();
                                XySdkConfig.onLoginCallback(200);
                            }
                        }
                    });
                }

                // A failed auto-login marks the session invalid without calling the game's login
                // callback.
                @Override
                public void onFailure(int errorCode, String msg) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setLoginInvalid();
                        }
                    });
                }
            });
        } else {
            // The stored token, openId and login type are looked up by the same slot number, and
            // ThirdPartyLoginCallback receives the activity and login type to finish the login.
            String accessToken = AccountStore.getThirdPartyToken(autoLoginType);
            String openId = AccountStore.getThirdPartyOpenId(autoLoginType);
            String loginType = AccountStore.getThirdPartyLoginType(autoLoginType);
            ServerApi.thirdPartyLogin(accessToken, openId, loginType, new ThirdPartyLoginCallback(activity, loginType));
        }
    }

    /**
     * 返回在线充值开关状态
     */
    public static boolean checkReChargeOpen() {
        // Returns the flag as last stored in XySdkConfig.canRecharge, with no init check.
        return XySdkConfig.canRecharge;
    }

    /**
     * 使用具体的Activity创建浮窗
     */
    public static void createFloatWindow(Activity activity) {
        // Creation needs init and login; calling it twice is harmless because the isFloatShowing
        // check returns early.
        if (!checkInitStatus(activity)) {
            if (FunctionHelper.isApkDebugable(activity)) {
                Log.d("XYSDK_DEBUG", "XYSDK_DEBUG: SDK is not initialized yet_______createFloatWindow()");
            }
            return;
        }
        if (!checkLoginStatus(activity)) {
            if (FunctionHelper.isApkDebugable(activity)) {
                Log.d("XYSDK_DEBUG", "XYSDK_DEBUG: User is not login yet_______createFloatWindow()");
            }
            return;
        }
        if (XySdkConfig.isFloatShowing) {
            if (FunctionHelper.isApkDebugable(activity)) {
                Log.d("XYSDK_DEBUG", "XYSDK_DEBUG: Float window is already created_______createFloatWindow()");
            }
            return;
        }

        // Both flags are set before the manager starts, so hideFloatWindow, showFloatWindow and
        // cancelFloatWindow see the window as existing.
        XySdkConfig.isFloatShowing = true;
        XySdkConfig.isSdkReady = true;
        //显示浮窗
        FloatWindowManager.initFloatWindowManager();
    }

    /**
     * 下载游戏
     */
    public static void downloadGame(String gameId) {
        ServerApi.downloadGame(gameId);
    }

    /**
     * 退出SDK（游戏退出时调用）
     */
    public static void exitSDK(Context context) {
        // Does nothing before init; after it, the pay service binding is released and session
        // fields are cleared so that a new initSDK starts from empty values.
        if (!checkInitStatus(context)) {
            if (FunctionHelper.isApkDebugable(context)) {
                Log.d("XYSDK_DEBUG", "XYSDK_DEBUG: SDK is not initialized yet_______exitSDK()");
            }
            return;
        }
        // 退出SDK
        if (XySdkConfig.payService != null) {
            // Unbinds through currentActivity, so it must be the activity that bound
            // payServiceConnection.
            XySdkConfig.currentActivity.unbindService(XySdkConfig.payServiceConnection);
        }
        // Nulling the listeners and gameParamInfo means calls that read them, such as
        // logoutAccount's request, need a fresh initSDK first.
        XySdkConfig.isInitialized = false;
        XySdkConfig.gameName = "";
        XySdkConfig.isLoggedIn = false;
        XySdkConfig.userName = "";
        XySdkConfig.phoneNumber = "";
        XySdkConfig.loginListener = null;
        XySdkConfig.initListener = null;
        XySdkConfig.payListener = null;
        XySdkConfig.gameUserInfo = null;
        XySdkConfig.gameParamInfo = null;
        XySdkConfig.productName = null;
        AccountStore.resetThirdPartyInfo();
        // 清理强制升级相关资源
        AppForceUpdateHelper.release();
    }

    /**
     * 拉取可下载游戏列表
     *
     * @param userId   用户id
     */
    public static void getAutoDownloadList(Context context, GameParamInfo gameParamInfo, String userId, final ApiCallbacks.ResultCallback callback) {
        // Sets gameParamInfo and both channel fields without a full init, because the ServerApi
        // request reads them from XySdkConfig.
        XySdkConfig.gameParamInfo = gameParamInfo;
        XySdkConfig.productName = FunctionHelper.getChannel(context);
        XySdkConfig.productDesc = FunctionHelper.getLorretraChannel();
        ServerApi.getGameAutoDownloadList(userId, callback);
    }

    /**
     * 获取预约游戏列表
     *
     * @param context     上下文
     * @param gameParam   初始化对象
     * @param page        当前页
     * @param pageItemNum 每页展示item个数
     * @param userId      用户id
     */
    public static void getBookingList(Context context, GameParamInfo gameParam, int page, int pageItemNum,
                                      String userId, final ApiCallbacks.ResultCallback callback) {
        // Delegates with isDask false.
        getBookingList(context, gameParam, page, pageItemNum, userId, callback, false);
    }

    /**
     * 获取预约游戏列表
     *
     * @param context     上下文
     * @param gameParam   初始化对象
     * @param page        当前页
     * @param pageItemNum 每页展示item个数
     * @param userId      用户id
     */
    public static void getBookingList(Context context, GameParamInfo gameParam, int page, int pageItemNum,
                                      String userId, final ApiCallbacks.ResultCallback callback, boolean isDask) {
        // Same preparation as getAutoDownloadList: fills the shared config fields that ServerApi
        // reads before sending the request.
        XySdkConfig.gameParamInfo = gameParam;
        XySdkConfig.productName = FunctionHelper.getChannel(context);
        XySdkConfig.productDesc = FunctionHelper.getLorretraChannel();
        // ServerApi takes the page size before the page number, the reverse of this method's
        // parameters.
        ServerApi.getGameBookingList(pageItemNum, page, userId, callback, isDask);
    }

    /**
     * 检查游戏的预约状态
     */
    public static void getGameBookStatus(Context context, GameParamInfo gameParam,
                                         String gameId, String userId, String corp, final ApiCallbacks.ResultCallback callback) {
        // Overwrites the shared gameParamInfo and channel fields, so calling this during a game
        // session replaces the values set by initSDK.
        XySdkConfig.gameParamInfo = gameParam;
        XySdkConfig.productName = FunctionHelper.getChannel(context);
        XySdkConfig.productDesc = FunctionHelper.getLorretraChannel();
        ServerApi.getGameBookStatus(gameId, userId, corp, callback);
    }

    /**
     * 获取用户手机号
     */
    public static String getPhoneNumber() {
        return XySdkConfig.phoneNumber;
    }

    /**
     * 获取游戏预约列表
     */
    public static void getUserBooked(Context context, String userId, final ApiCallbacks.ResultCallback callback) {
        // The context parameter is not used; the request relies on config state already set by an
        // init or one of the list methods.
        ServerApi.getUserBooked(userId, callback);
    }

    /**
     * 获取游戏相关信息
     */
    public static void getUserGames(Context context, String userId, final ApiCallbacks.ResultCallback callback) {
        // Like getUserBooked, it uses only the userId and callback.
        ServerApi.getUserGame(userId, callback);
    }

    /**
     * 获取用户名
     */
    public static String getUserName() {
        return XySdkConfig.userName;
    }

    /**
     * 获取SDK版本号
     */
    public static int getVersion() {
        // The same number is sent as "clientversion" in every request built in this class.
        return 577;
    }

    /**
     * Hiding removes both windows but keeps isFloatShowing true, so showFloatWindow can bring the
     * small window back without another createFloatWindow.
     */
    public static void hideFloatWindow(Activity activity) {
        if (!XySdkConfig.isFloatShowing) {
            if (FunctionHelper.isApkDebugable(activity)) {
                Log.d("XYSDK_DEBUG", "XYSDK_DEBUG: Float window is not created yet, please call createFloatWindow() first_______hideFloatWindow()");
            }
            return;
        }
        FloatWindowManager.removeSmallWindow(activity);
        FloatWindowManager.removeBigWindow(activity);
        XySdkConfig.isSdkReady = false;
    }

    /**
     * 初始化SDK
     */
    public static void initSDK(Activity activity, GameParamInfo gameParam, InitCallbackListener initCallback, LoginCallbackListener loginCallback) {
        // 初始化常量区
        ConfigConstants.init();
        // 清空数据
        XySdkConfig.currentActivity = activity;
        // Resets the session state before anything else runs, so a second initSDK discards the
        // previous login and init result.
        XySdkConfig.isInitialized = false;
        XySdkConfig.gameName = "";
        XySdkConfig.isLoggedIn = false;
        XySdkConfig.userName = "";
        XySdkConfig.phoneNumber = "";
        XySdkConfig.isSdkReady = false;
        XySdkConfig.sessionToken = "7326bdef6e0480f988cf2be4477773ff98febf3f0203010001";
        XySdkConfig.cachedSessionKey = "bb4ac2a8d710dfacb99b9c330203010001";
        XySdkConfig.loginListener = loginCallback;
        XySdkConfig.initListener = initCallback;
        // A fresh GameUserInfo is created on every init, replacing any user data from an earlier
        // session.
        XySdkConfig.gameUserInfo = new GameUserInfo();
        XySdkConfig.gameParamInfo = gameParam;
        // The channel fields and systemVersion set here are the values initInfoTask and
        // payItemsTask put into their signed requests.
        XySdkConfig.productName = FunctionHelper.getChannel(activity);
        AccountStore.resetThirdPartyInfo();
        XySdkConfig.initGlobalVariables(activity);
        XySdkConfig.productDesc = FunctionHelper.getLorretraChannel();
        XySdkConfig.systemVersion = FunctionHelper.getRoVersion();
        // Reads the system density with a default of "320" when the property is absent; a
        // non-numeric value would make parseInt throw and stop init here.
        XySdkConfig.screenDensity = Integer.parseInt(PlatformUtils.getprop("ro.sf.lcd_density", "320"));
        // 创建体验金图标
        ToastUtils.expIconId = ResourceUtils.getIdByName(activity.getApplicationContext(), "drawable", "xysdk_experience_small");
        ToastUtils.pointsIconId = ResourceUtils.getIdByName(activity.getApplicationContext(), "drawable", "xysdk_points_small");
        ToastUtils.couponIconId = ResourceUtils.getIdByName(activity.getApplicationContext(), "drawable", "xysdk_coupon_small");
        // The dialog is rebuilt only when the owner activity differs, because a dialog must be
        // attached to a live window of the current activity.
        if (hintDialog == null || hintDialog.getOwnerActivity() != activity) {
            hintDialog = new HintDialog(activity, "XYSDKHintDialogTransparent");
            hintDialog.setOwnerActivity(activity);
        }
        // The dialog stays visible until mainHandler receives a message; if initInfoTask fails by
        // exception, no message arrives to close it.
        hintDialog.showDialog(1, 5, "");
        // 统计SDK初始化
        StatisticsHelper.loginStatistics(activity, "0", "init_sdk");
        // Both tasks start only after all config fields above are set, since they read appid,
        // appsecret, channels and currentActivity.
        new Thread(initInfoTask).start();
        new Thread(payItemsTask).start();
        AccountStore.encryptPassWord();
        // 添加页面渐变动画
        activity.overridePendingTransition(
                ResourceUtils.getAnimId(activity, "xy_fade_in"),
                ResourceUtils.getAnimId(activity, "xy_fade_out"));
        // Starts DownloadService on every init; starting an already-running service on Android
        // only delivers a new start command.
        activity.startService(new Intent(activity, DownloadService.class));
    }

    /**
     * 初始化SDK
     *
     * @param accessType    接入场景（2001 手机，2002 商店）
     */
    public static void initSDK(Activity activity, GameParamInfo gameParam, InitCallbackListener initCallback, LoginCallbackListener loginCallback, int accessType) {
        // accessType is set before delegating, so it is in place when the worker threads start.
        XySdkConfig.accessType = accessType;
        initSDK(activity, gameParam, initCallback, loginCallback);
    }

    /**
     * 初始化SDK 签名
     *
     * @param accessType    接入场景（2001 手机，2002 商店）
     */
    public static void initSDK(Activity activity, GameParamInfo gameParam, InitCallbackListener initCallback, LoginCallbackListener loginCallback, int accessType,
                               SignStateChangeListener signStateListener) {
        XySdkConfig.accessType = accessType;
        initSDK(activity, gameParam, initCallback, loginCallback);
        // The sign listener is assigned after initSDK has already started the worker threads.
        XySdkConfig.signStateListener = signStateListener;
    }

    /**
     * 注销账号
     */
    public static void logoutAccount(Context context, final String action) {
        if (!checkInitStatus(context)) {
            if (FunctionHelper.isApkDebugable(context)) {
                Log.d("XYSDK_DEBUG", "XYSDK_DEBUG: SDK is not initialized yet_______logoutAccount()");
            }
            return;
        }
        if (!checkLoginStatus(context)) {
            if (FunctionHelper.isApkDebugable(context)) {
                Log.d("XYSDK_DEBUG", "XYSDK_DEBUG: User is not login yet_______logoutAccount()");
            }
            return;
        }
        // Only the two constant actions clear stored credentials; any other action string logs out
        // for the session but leaves auto-login settings intact.
        if (SDK_SWITCH_ACCOUNT.equals(action) || SDK_LOGOUT_ACCOUNT.equals(action)) {
            AccountStore.setAccountAutoLogin();
            AccountStore.setAutoLogin(false);
            AccountStore.clearAllThirdPartyInfo();
        }
        // The user name is copied before the fields are cleared, because the request thread below
        // still needs it.
        final String userName = XySdkConfig.userName;
        XySdkConfig.isLoggedIn = false;
        XySdkConfig.userName = "";
        XySdkConfig.phoneNumber = "";
        // The local state is cleared at once; the server request and the game's logout callback
        // follow asynchronously through message 3.
        new Thread(new Runnable() {

            @Override
            public void run() {
                Message msg = mainHandler.obtainMessage();

                try {
                    List<NameValue> args = new ArrayList<NameValue>();
                    args.add(new NameValueParam("action", "logout"));
                    args.add(new NameValueParam("appid", XySdkConfig.gameParamInfo.getAppid()));
                    args.add(new NameValueParam("channel", XySdkConfig.productName));
                    args.add(new NameValueParam("hostchannel", XySdkConfig.productDesc));
                    args.add(new NameValueParam("username", userName));
                    String signature = FunctionHelper.getContentSignature(args, XySdkConfig.gameParamInfo.getAppsecret());
                    args.add(new NameValueParam("sign", signature));
                    args.add(new NameValueParam("property", XySdkConfig.deviceModel));
                    args.add(new NameValueParam("clientversion", "577"));

                    URI loginUri = new URI(XySdkConfig.accountUrl);
                    HttpUtils.requestHttp(loginUri, args);
                    // The action string travels in msg.obj, and case 3 passes it to the game's
                    // logout callback.
                    msg.obj = action;
                    msg.what = 3;
                    mainHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    // On any failure, code 404 has no case in mainHandler, so the game gets no
                    // logout callback even though the local state is already cleared.
                    msg.what = 404;
                    mainHandler.sendMessage(msg);
                }
            }

        }).start();
    }

    /**
     * 注销账号
     */
    public static void logoutAccount(Context context, String action, int sceneId) {
        // Scene 2000 forces the logged-in flag so that the login check in logoutAccount passes
        // even if no login was recorded.
        if (sceneId == 2000) {
            XySdkConfig.isLoggedIn = true;
        }
        logoutAccount(context, action);
    }

    /**
     * SDK内部使用的注销账号，注销请求完成后通过回调通知调用方
     */
    public static void logoutAccountInner(Context context, final String action, final LogoutCallback logoutCallback) {
        if (!checkInitStatus(context)) {
            if (FunctionHelper.isApkDebugable(context)) {
                Log.d("XYSDK_DEBUG", "XYSDK_DEBUG: SDK is not initialized yet_______logoutAccount()");
            }
            return;
        }
        if (!checkLoginStatus(context)) {
            if (FunctionHelper.isApkDebugable(context)) {
                Log.d("XYSDK_DEBUG", "XYSDK_DEBUG: User is not login yet_______logoutAccount()");
            }
            return;
        }
        // Unlike logoutAccount, this only disables auto-login and keeps the stored account and
        // third-party data.
        if (SDK_SWITCH_ACCOUNT.equals(action) || SDK_LOGOUT_ACCOUNT.equals(action)) {
            AccountStore.setAutoLogin(false);
        }
        final String userName = XySdkConfig.userName;
        XySdkConfig.isLoggedIn = false;
        XySdkConfig.userName = "";
        XySdkConfig.phoneNumber = "";
        new Thread(new Runnable() {

            @Override
            public void run() {
                Message msg = mainHandler.obtainMessage();

                try {
                    List<NameValue> args = new ArrayList<NameValue>();
                    args.add(new NameValueParam("action", "logout"));
                    args.add(new NameValueParam("appid", XySdkConfig.gameParamInfo.getAppid()));
                    args.add(new NameValueParam("channel", XySdkConfig.productName));
                    args.add(new NameValueParam("hostchannel", XySdkConfig.productDesc));
                    args.add(new NameValueParam("username", userName));
                    String signature = FunctionHelper.getContentSignature(args, XySdkConfig.gameParamInfo.getAppsecret());
                    args.add(new NameValueParam("sign", signature));
                    args.add(new NameValueParam("property", XySdkConfig.deviceModel));
                    args.add(new NameValueParam("clientversion", "577"));

                    URI loginUri = new URI(XySdkConfig.accountUrl);
                    HttpUtils.requestHttp(loginUri, args);
                    msg.obj = action;
                    msg.what = 3;
                    // The callback runs on this worker thread right after the message is posted,
                    // so it may run before mainHandler has handled code 3.
                    mainHandler.sendMessage(msg);
                    // 通知调用方注销完成
                    logoutCallback.success();
                } catch (Exception e) {
                    // On failure, logoutCallback is not called and mainHandler only dismisses the
                    // dialog.
                    msg.what = 404;
                    mainHandler.sendMessage(msg);
                }
            }

        }).start();
    }

    /**
     * 上报已安装的应用
     */
    public static void recordInstalledApp(final String appName, final String packageName) {
        // Sends the report on a background thread; errors are printed and nothing is reported back
        // to the caller.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<NameValue> args = new ArrayList<>();
                    args.add(new NameValueParam("appid", XySdkConfig.gameParamInfo.getAppid()));
                    args.add(new NameValueParam("appname", appName));
                    args.add(new NameValueParam("channel", XySdkConfig.productName));
                    args.add(new NameValueParam("clienttype", "mobile"));
                    args.add(new NameValueParam("hostchannel", XySdkConfig.productDesc));
                    args.add(new NameValueParam("packagename", packageName));
                    args.add(new NameValueParam("password", AccountStore.getFirstPassword()));
                    args.add(new NameValueParam("username", XySdkConfig.userName));

                    // The signature is computed from args, which has eight entries and no
                    // clientversion, while the posted JSON is built from newArgs, which adds
                    // clientversion and sign.
                    Map<String, String> newArgs = new HashMap<>();
                    newArgs.put("appid", XySdkConfig.gameParamInfo.getAppid());
                    newArgs.put("appname", appName);
                    newArgs.put("channel", XySdkConfig.productName);
                    newArgs.put("clienttype", "mobile");
                    newArgs.put("clientversion", "577");
                    newArgs.put("hostchannel", XySdkConfig.productDesc);
                    newArgs.put("packagename", packageName);
                    newArgs.put("password", AccountStore.getFirstPassword());
                    newArgs.put("username", XySdkConfig.userName);
                    String signature = FunctionHelper.getContentSignature(args, XySdkConfig.gameParamInfo.getAppsecret());
                    newArgs.put("sign", signature);

                    // Gson serializes the map as one flat JSON object of string fields, posted to
                    // installPushUrl.
                    String postJson = new Gson().toJson(newArgs);
                    HttpUtils.postJson(XySdkConfig.installPushUrl, postJson);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Package-private so that classes in this package, such as the login callbacks, can change the
     * flag.
     */
    static void setLoginInvalid() {
        XySdkConfig.isLoggedIn = false;
    }

    static void setLoginValid() {
        XySdkConfig.isLoggedIn = true;
    }

    /**
     * 显示浮窗
     */
    public static void showFloatWindow(Activity activity) {
        // Showing requires a prior createFloatWindow; hideFloatWindow leaves isFloatShowing set,
        // so show works after hide.
        if(!XySdkConfig.isFloatShowing) {
            if (FunctionHelper.isApkDebugable(activity)) {
                Log.d("XYSDK_DEBUG", "XYSDK_DEBUG: Float window is not created yet, please call createFloatWindow() first_______showFloatWindow()");
            }
            return;
        }
        // floatVisible prevents adding a second small window when one is already on screen.
        if (FloatWindowManager.floatVisible) { // 浮窗已加载
            return;
        }
        FloatWindowManager.createSmallWindow(activity);
        XySdkConfig.isSdkReady = true;
    }

    /**
     * 以startActivityForResult的形式调起登录界面
     */
    public static void showLoginView(Activity activity, String parent, int reqCode) {
        if (!checkInitStatus(activity)) {
            return;
        }
        // Re-running ConfigConstants.init and storing the activity in appContext prepares
        // LoginDialog even if state changed since initSDK.
        ConfigConstants.init();
        XySdkConfig.appContext = activity;
        Intent intent = new Intent(activity, LoginDialog.class);
        // A null or empty parent defaults to "game". For example, showLoginView(activity, "", 100)
        // starts LoginDialog with parent "game" and returns the result to onActivityResult with
        // request code 100.
        if (TextUtils.isEmpty(parent)) {
            parent = "game";
        }
        intent.putExtra("parent", parent);
        activity.startActivityForResult(intent, reqCode);
    }

    /**
     * Starts LoginDialog without a result code; with a non-Activity context, Android requires
     * FLAG_ACTIVITY_NEW_TASK, which this method does not add.
     */
    public static void showLoginView(Context context) {
        if (!checkInitStatus(context)) {
            return;
        }
        ConfigConstants.init();
        XySdkConfig.appContext = context;
        Intent intent = new Intent(context, LoginDialog.class);
        intent.putExtra("parent", "game");
        context.startActivity(intent);
    }

    /**
     * 调起支付界面
     */
    public static void showPayView(Context context, PaymentInfo payment, PayCallbackListener payListener) {
        if (!checkInitStatus(context)) {
            if (FunctionHelper.isApkDebugable(context)) {
                Log.d("XYSDK_DEBUG", "XYSDK_DEBUG: SDK is not initialized yet_______showPayView()");
            }
            return;
        }
        if (!checkLoginStatus(context)) {
            if (FunctionHelper.isApkDebugable(context)) {
                Log.d("XYSDK_DEBUG", "XYSDK_DEBUG: SDK is not initialized yet_______showPayView()");
            }
            return;
        }

        Intent intent;

        // Null custom info and trade number become empty strings, so the later screens always
        // receive non-null values for them.
        if (payment.getCustomInfo() == null) {
            payment.setCustomInfo("");
        }
        if (payment.getTradeno() == null) {
            payment.setTradeno("");
        }

        // Clears the result of any previous payment, so the pay screens start from mode "0", no
        // order id and -1 for channel, status and result.
        PayConstants.payMode = "0";
        PayConstants.payOrderId = "";
        PayConstants.payChannelId = -1;
        PayConstants.payStatus = -1;
        PayConstants.payResult = -1;
        PayConstants.payMessage = "";
        PayConstants.payProcessing = false;
        XySdkConfig.payListener = payListener;
        XySdkConfig.pendingPayment = payment;
        // When identity verification is required, IDActivity receives the product name, body and
        // amount; otherwise the user center opens directly with type 1.
        if (XySdkConfig.needVerifyId()) {
            intent = new Intent(context, IDActivity.class);
            intent.putExtra("parent", "game");
            intent.putExtra("type", 1);
            intent.putExtra("subject", payment.getProductName());
            intent.putExtra("body", payment.getProductBody());
            intent.putExtra("price", payment.getAmount());
        } else {
            intent = new Intent(context, SdkUserCenterActivity.class);
            intent.putExtra("type", 1);
        }
        context.startActivity(intent);

    }

    /**
     * 启动个人充值界面
     */
    public static void showRecharge(Context context) {
        // Type -1 together with a "link" extra tells SdkUserCenterActivity which page to open;
        // here the link is fixed to "recharge Fragment".
        Intent intent = new Intent(context, SdkUserCenterActivity.class);
        intent.putExtra("type", -1);
        intent.putExtra("link", "recharge Fragment");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 调起个人中心界面
     */
    public static void showUserView(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets this be called with an application context, which Android
        // requires when starting an activity outside an activity context.
        Intent intent = new Intent(context, SdkCenterActivity.class);
        intent.putExtra("type", 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 启动个人中心的不同fragment
     *
     * @param link    启动位置标志符
     */
    public static void showUserView(Context context, String link) {
        // The link string is passed through unchanged; its meaning is decided by
        // SdkUserCenterActivity.
        Intent intent = new Intent(context, SdkUserCenterActivity.class);
        intent.putExtra("type", -1);
        intent.putExtra("link", link);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Type 2 tells SdkUserCenterActivity to read the "nextPage" list instead of a single link.
     */
    public static void showUserView(Context context, ArrayList<String> nextPage) {
        Intent intent = new Intent(context, SdkUserCenterActivity.class);
        intent.putExtra("type", 2);
        intent.putStringArrayListExtra("nextPage", nextPage);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
