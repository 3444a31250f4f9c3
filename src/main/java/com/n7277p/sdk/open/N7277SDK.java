/*
 * Singleton core between the game facade and the channel adapters. init stores the game's listener
 * and creates the user and pay adapters; login, logout, exit, pay and role reports then go to
 * those adapters, each first recorded by name with ApiStatusManager. The on* methods forward
 * results to the listener, keeping the cached LoginResult current.
 */
package com.n7277p.sdk.open;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.n7277p.channel.GuoPanPay;
import com.n7277p.channel.GuoPanUser;
import com.n7277p.sdk.ApiStatusManager;
import com.n7277p.sdk.adapter.BasePayAdapter;
import com.n7277p.sdk.adapter.BaseUserAdapter;

import java.util.Map;

/**
 * N7277 SDK 核心：持有渠道适配器，把渠道结果回调给游戏，并记录游戏调用过的接口
 */
public class N7277SDK {
    private static final String TAG = "N7277SDK";
    private static N7277SDK instance;

    private Application mApplication;
    private N7277SDKListener mListener;
    private BaseUserAdapter mUserAdapter;
    private BasePayAdapter mPayAdapter;
    private LoginResult mLoginResult;

    /**
     * Created on first use and shared by every caller afterwards.
     */
    public static N7277SDK getInstance() {
        if (instance == null) {
            instance = new N7277SDK();
        }
        return instance;
    }

    /** Set by MiniGameApplication before anything else runs. */
    public void setApplication(Application application) {
        mApplication = application;
    }

    public Application getApplication() {
        return mApplication;
    }

    public LoginResult getLoginResult() {
        return mLoginResult;
    }

    public void init(Activity activity, N7277SDKListener listener) {
        N7277Log.dLog(TAG, "init");
        mListener = listener;
        ApiStatusManager.getInstance().recordApi("init");
        if (!ApiStatusManager.shouldSkipCheck()) {
            ApiStatusManager.checkLaunchActivity(activity);
        }
        // creating the user adapter starts the channel init
        mUserAdapter = new GuoPanUser(activity);
        mPayAdapter = new GuoPanPay(activity);
    }

    public void login() {
        ApiStatusManager.getInstance().recordApi("login");
        // Needs init first, since mUserAdapter is null until then.
        mUserAdapter.login();
    }

    public void logout() {
        ApiStatusManager.getInstance().recordApi("logout");
        mUserAdapter.logout();
    }

    public void exit() {
        ApiStatusManager.getInstance().recordApi("exit");
        mUserAdapter.exit();
    }

    public void pay(N7277OrderInfo orderInfo) {
        ApiStatusManager.getInstance().recordApi("orderAndPay");
        // the channel pays under orderID; the game's own order number stands in when none is set
        if (TextUtils.isEmpty(orderInfo.getOrderID())) {
            // For example, cpOrderId "demo123" with no orderID gives orderID "demo123"; a
            // non-empty orderID is kept.
            orderInfo.setOrderID(orderInfo.getCpOrderId());
        }
        mPayAdapter.pay(orderInfo);
    }

    public void submitExtraData(String dataType, N7277RoleInfo roleInfo) {
        // The recorded name carries the kind, e.g. "submitExtraData1" for a create-role report, so
        // each kind is tracked apart.
        ApiStatusManager.getInstance().recordApi("submitExtraData" + dataType);
        // This sets dataType on the caller's own object.
        roleInfo.setDataType(dataType);
        mUserAdapter.submitExtraData(roleInfo);
    }

    public void onResume(Activity activity) {
        ApiStatusManager.getInstance().recordApi("onResume");
    }

    public void onPause(Activity activity) {
        // Pause flushes the API names recorded so far, while resume only records one; neither uses
        // its activity argument.
        ApiStatusManager.getInstance().flushApiStatus();
    }

    public void onResult(int code, String msg) {
        N7277Log.dLog(TAG, "onResult " + code + " " + msg);
        // Needs the listener that init stores.
        mListener.onResult(code, msg);
    }

    public void onInitResult(InitResult result) {
        mListener.onInitResult(result);
    }

    public void onLoginResult(Map<String, String> userInfo) {
        // Channel map keys uid, userid and token become game_uid, client_uid and token; absent
        // keys give null fields.
        mLoginResult = new LoginResult(userInfo.get("uid"), userInfo.get("userid"), userInfo.get("token"));
        mListener.onLoginResult(mLoginResult);
    }

    public void onLogout() {
        // Clearing the cache makes getLoginResult return null until the next login result.
        mLoginResult = null;
        mListener.onLogout();
    }

    public void onExitResult() {
        // Recorded as onExitResult, separately from the exit request recorded in exit().
        ApiStatusManager.getInstance().recordApi("onExitResult");
        mListener.onExitResult();
    }
}
