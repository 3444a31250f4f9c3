package com.veltevio.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.veltevio.sdk.access.GPExitResult;
import com.veltevio.sdk.access.GPPayResult;
import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.access.GPSDKInitResult;
import com.veltevio.sdk.access.GPSDKPlayerInfo;
import com.veltevio.sdk.access.GPUploadPlayerInfoResult;
import com.veltevio.sdk.access.GPUserResult;
import com.veltevio.sdk.access.IGPExitObsv;
import com.veltevio.sdk.access.IGPOpenCertWindowObsv;
import com.veltevio.sdk.access.IGPPayObsv;
import com.veltevio.sdk.access.IGPQueryCertInfoObsv;
import com.veltevio.sdk.access.IGPSDKInitObsv;
import com.veltevio.sdk.access.IGPSDKInnerEventObserver;
import com.veltevio.sdk.access.IGPUploadPlayerInfoObsv;
import com.veltevio.sdk.access.IGPUserObsv;
import com.veltevio.sdk.https.GPServerRequest;
import com.veltevio.sdk.https.base.IProtoRequestListener;
import com.veltevio.sdk.util.ApplicationUtils;
import com.veltevio.sdk.util.LogTool;
import com.veltevio.sdk.util.ManifestUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Base of the bridge to a third-party SDK (XiaoyaoApi drives the XY SDK). The subclass runs the
 * third-party screens; this class keeps the GP login (login simulation against the GP server),
 * the player info, the GP server reports and the answers to the GP observers.
 */
public abstract class IBridgeApi {
    protected static final String TAG = "IBridgeApi";

    /** Canonical class name of the game's main activity, meta-data MAIN_ACTIVITY_NAME. */
    protected static String MAIN_ACTIVITY_NAME;

    protected int gp_pid;
    protected final Map<String, String> mDataMap = new HashMap<String, String>();
    protected volatile boolean mIsThirdSdkLoginSuccess;
    protected volatile boolean mIsThirdSdkInnerLogout;
    /** The role info the game reported last; buy fills the payment's role fields from it. */
    protected GPSDKPlayerInfo mGPSDKPlayerInfo = new GPSDKPlayerInfo();
    private String mLoginUin;
    private String mLoginToken;

    protected IBridgeApi() {
        Bundle bundle = ManifestUtils.getManifestMetaData();
        if (bundle != null) {
            MAIN_ACTIVITY_NAME = bundle.getString("MAIN_ACTIVITY_NAME");
        }
    }

    public abstract void initSdk(Context context, String appId, String appKey, IGPSDKInitObsv obsv);

    public abstract void login(Activity activity, IGPUserObsv obsv);

    public abstract void reLogin(Context context, IGPUserObsv obsv);

    public abstract void buy(GPSDKGamePayment payment, IGPPayObsv obsv);

    public abstract void queryCertInfo(IGPQueryCertInfoObsv obsv);

    public abstract void openCertWindow(IGPOpenCertWindowObsv obsv);

    /** The activity on top of the app. */
    public Activity getActivity() {
        return ActivityLifeCycleHelper.getTopActivity();
    }

    protected Activity getInitActivity(Context context) {
        return context instanceof Activity ? (Activity) context : getActivity();
    }

    public String getLoginUin() {
        return mLoginUin;
    }

    public String getLoginToken() {
        return mLoginToken;
    }

    public void logout() {
        clearLogin();
    }

    private void clearLogin() {
        mIsThirdSdkLoginSuccess = false;
        mLoginUin = null;
        mLoginToken = null;
    }

    public void onResume(Activity activity) {
        LogTool.i(TAG, "onResume " + activity.getClass().getName());
    }

    public void onPause(Activity activity) {
        LogTool.i(TAG, "onPause " + activity.getClass().getName());
    }

    public void onDestroy(Activity activity) {
        LogTool.i(TAG, "onDestroy " + activity.getClass().getName());
    }

    /** The third-party SDK shows no exit dialog: the answer is "exit the game". */
    public void exit(IGPExitObsv obsv) {
        GPExitResult result = new GPExitResult();
        result.mResultCode = GPExitResult.GPSDKExitResultCodeExitGame;
        obsv.onExitFinish(result);
    }

    /** Keeps the role info for buy and reports it to the GP server. */
    public void uploadPlayerInfo(GPSDKPlayerInfo playerInfo, final IGPUploadPlayerInfoObsv obsv) {
        mGPSDKPlayerInfo = playerInfo;
        ReplyListener listener = new ReplyListener() {
            @Override
            void onReply(JSONObject res) {
                GPUploadPlayerInfoResult result = new GPUploadPlayerInfoResult();
                result.mErrCode = res != null && res.optInt("result") == GPServerRequest.RESULT_SUCCESS ? 0 : 1;
                obsv.onUploadFinish(result);
            }
        };
        try {
            JSONObject json = new JSONObject();
            json.put("uin", mLoginUin);
            json.put("type", playerInfo.mType);
            json.put("player_id", playerInfo.mPlayerId);
            json.put("player_name", playerInfo.mPlayerNickName);
            json.put("game_level", playerInfo.mGameLevel);
            json.put("vip_level", playerInfo.mGameVipLevel);
            json.put("server_id", playerInfo.mServerId);
            json.put("server_name", playerInfo.mServerName);
            json.put("party_name", playerInfo.mPartyName);
            json.put("balance", playerInfo.mBalance);
            json.put("ext", playerInfo.mExt);
            GPServerRequest.uploadPlayerInfoRequest(ApplicationUtils.getApplication(), gp_pid, json.toString().getBytes("utf-8"), listener);
        } catch (Exception e) {
            LogTool.e(TAG, "uploadPlayerInfo: " + e);
            listener.onReply(null);
        }
    }

    /**
     * Has the GP server verify the third-party login (uin, userName, loginKey) and issue the GP
     * uin and token; ext holds extra request fields or is null.
     */
    protected void loginSimulation(String uin, String userName, String loginKey, int pid, JSONObject ext, final IGPUserObsv obsv) {
        ReplyListener listener = new ReplyListener() {
            @Override
            void onReply(JSONObject res) {
                // the login command answers result 0 on success (as its skip-mode reply does)
                int result = res == null ? -1 : res.optInt("result", -1);
                try {
                    if (result == 0) {
                        onLoginSimulationSuccess(res.getJSONObject("3rd_login_res"));
                    }
                } catch (Exception e) {
                    LogTool.e(TAG, "login simulation: " + e);
                    result = -1;
                }
                notifyGuopanUserObsv(obsv, result == 0 ? 0 : 1);
            }
        };
        try {
            JSONObject json = ext == null ? new JSONObject() : new JSONObject(ext.toString());
            json.put("3rd_uin", uin);
            json.put("3rd_username", userName);
            json.put("3rd_loginkey", loginKey);
            json.put("partner_id", pid);
            GPServerRequest.loginSimulationRequest(ApplicationUtils.getApplication(), json.toString().getBytes("utf-8"), listener);
        } catch (Exception e) {
            LogTool.e(TAG, "loginSimulation: " + e);
            listener.onReply(null);
        }
    }

    /** Called off the main thread with the GP server's 3rd_login_res. */
    protected void onLoginSimulationSuccess(JSONObject json) throws Exception {
        mLoginUin = json.getString("gp_3rd_uin");
        mLoginToken = json.getString("gp_3rd_loginkey");
        mIsThirdSdkLoginSuccess = true;
    }

    protected static void notifyGuopanInitObsv(IGPSDKInitObsv obsv, int code) {
        GPSDKInitResult result = new GPSDKInitResult();
        result.mInitErrCode = code;
        obsv.onInitFinish(result);
    }

    /** obsv is null when the third-party SDK logs in before the game asked for it. */
    protected void notifyGuopanUserObsv(IGPUserObsv obsv, int code) {
        if (obsv != null) {
            GPUserResult result = new GPUserResult();
            result.mErrCode = code;
            obsv.onFinish(result);
        }
    }

    protected void notifyGuopanPayObsv(IGPPayObsv obsv, int code) {
        GPPayResult result = new GPPayResult();
        result.mErrCode = code;
        obsv.onPayFinish(result);
    }

    /** The player logged out inside the third-party SDK. */
    protected void notifySDKLogoutSuccess() {
        clearLogin();
        IGPSDKInnerEventObserver observer = GPApiWrapper.getInstance().mInnerEventObserver;
        if (observer != null) {
            observer.onSdkLogout();
        }
    }

    /** The third-party SDK knows the player's age: report it to the GP server and answer. */
    protected void notifyQueryCerInfoObsv(IGPQueryCertInfoObsv obsv, int code, boolean isCertified, int age) {
        try {
            JSONObject json = new JSONObject();
            json.put("uin", mLoginUin);
            json.put("is_certified", isCertified);
            json.put("age", age);
            GPServerRequest.uploadPlayerCertInfoRequest(ApplicationUtils.getApplication(), gp_pid, json.toString().getBytes("utf-8"), new ReplyListener() {
                @Override
                void onReply(JSONObject res) {
                    LogTool.i(TAG, "cert upload: " + res);
                }
            });
        } catch (Exception e) {
            LogTool.e(TAG, "cert upload: " + e);
        }
        obsv.onQueryCertInfoFinish(code, isCertified, age);
    }

    /** The third-party SDK knows no age: answer with what the GP server keeps for the player (code 1 without). */
    protected void notifyDefaultQueryCerInfoObsv(final IGPQueryCertInfoObsv obsv) {
        GPServerRequest.queryThirdCertInfoByGuopanServer(ApplicationUtils.getApplication(), String.valueOf(gp_pid),
                mLoginUin, mLoginUin, mLoginToken, new ReplyListener() {
                    @Override
                    void onReply(JSONObject res) {
                        JSONObject cert = res == null ? null : res.optJSONObject("cert_res");
                        if (cert == null) {
                            obsv.onQueryCertInfoFinish(1, false, 0);
                        } else {
                            obsv.onQueryCertInfoFinish(0, cert.optBoolean("is_certified"), cert.optInt("age"));
                        }
                    }
                });
    }

    /** There is no GP real-name window: code 1 (the third-party SDK runs its own real-name step). */
    protected void notifyDefaultOpenCertWindowObsv(IGPOpenCertWindowObsv obsv) {
        obsv.onOpenCertWindowFinish(1);
    }

    /** The price is in yuan; the third-party SDK takes fen. */
    protected int getPayMoneyInFen(GPSDKGamePayment payment) {
        return Math.round(payment.mItemPrice * 100);
    }

    /** Hands on the function_res of a GP server reply, or null when the request failed. */
    abstract static class ReplyListener implements IProtoRequestListener {
        abstract void onReply(JSONObject res);

        @Override
        public void onSuccess(int code, String json) {
            JSONObject res = null;
            try {
                res = new JSONObject(json).getJSONObject("function_res");
            } catch (Exception e) {
                LogTool.e(TAG, "bad reply: " + json);
            }
            onReply(res);
        }

        @Override
        public void onFailure(int code, String msg) {
            onReply(null);
        }

        @Override
        public void onNetException() {
            onReply(null);
        }
    }
}
