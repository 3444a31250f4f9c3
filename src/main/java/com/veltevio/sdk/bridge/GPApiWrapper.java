/*
 * Implements the game-facing API as a process-wide singleton over the bridge that DelegateManager
 * loaded. initSdk reads the partner id from the manifest and asks the GP server whether the game
 * may start. The third-party SDK is initialised only if the server lets the game run. In that case
 * an update check also starts, and it may download and install a new package on its own. Every
 * later call forwards to the same bridge, so the bridge's login state is what getLoginUin and
 * getLoginToken return.
 */
package com.veltevio.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.access.GPSDKPlayerInfo;
import com.veltevio.sdk.access.IGPApi;
import com.veltevio.sdk.access.IGPExitObsv;
import com.veltevio.sdk.access.IGPOpenCertWindowObsv;
import com.veltevio.sdk.access.IGPPayObsv;
import com.veltevio.sdk.access.IGPQueryCertInfoObsv;
import com.veltevio.sdk.access.IGPSDKInitObsv;
import com.veltevio.sdk.access.IGPSDKInnerEventObserver;
import com.veltevio.sdk.access.IGPUploadPlayerInfoObsv;
import com.veltevio.sdk.access.IGPUserObsv;
import com.veltevio.sdk.config.Config;
import com.veltevio.sdk.dynamic.delegate.DelegateManager;
import com.veltevio.sdk.https.GPServerRequest;
import com.veltevio.sdk.update.GPUpdateCenter;
import com.veltevio.sdk.util.ApplicationUtils;
import com.veltevio.sdk.util.LogTool;
import com.veltevio.sdk.util.ManifestUtils;

import java.io.File;

import org.json.JSONObject;

/**
 * The IGPApi the game's channel gets: GP init (with the GP server's intercept answer and the update
 * check), then every call handed to the bridge that DelegateManager loaded.
 */
public class GPApiWrapper implements IGPApi {
    private static final String TAG = "GPApiWrapper";
    private static GPApiWrapper sInstance;
    /**
     * Read once when the singleton is built, so DelegateManager.init must run before the first
     * getInstance; otherwise this stays null and initSdk always reports failure.
     */
    private final IBridgeApi mBridge = DelegateManager.getBridge();
    /**
     * Package-visible so IBridgeApi.notifySDKLogoutSuccess can reach the game's observer; null
     * until the game sets one.
     */
    IGPSDKInnerEventObserver mInnerEventObserver;

    public static synchronized GPApiWrapper getInstance() {
        if (sInstance == null) {
            sInstance = new GPApiWrapper();
        }
        return sInstance;
    }

    @Override
    public void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer) {
        mInnerEventObserver = observer;
    }

    @Override
    public void initSdk(final Context context, final String appId, final String appKey, final IGPSDKInitObsv obsv) {
        // gp_pid is an integer meta-data entry; if the key is absent, Bundle.getInt gives 0 and
        // that 0 is sent as the pid.
        final int pid = ManifestUtils.getManifestMetaData().getInt("gp_pid");
        GPServerRequest.initRequest(context, pid, new IBridgeApi.ReplyListener() {
            @Override
            void onReply(JSONObject res) {
                // res is null when the request failed or the reply had no function_res object.
                JSONObject initRes = res == null ? null : res.optJSONObject("init_res");
                // the GP server can stop the game (intercept != 0); no answer or no bridge stops it too
                if (initRes == null || initRes.optInt("intercept", 1) != 0 || mBridge == null) {
                    LogTool.e(TAG, "GP init stopped: " + res + ", bridge " + mBridge);
                    IBridgeApi.notifyGuopanInitObsv(obsv, 1);
                    return;
                }
                // The update check runs alongside the third-party init; its outcome does not
                // affect the init result.
                checkUpdate(context.getApplicationContext(), pid);
                // The reply may arrive on a worker thread, so the bridge's init is posted to the
                // main looper, where its screens can open.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mBridge.initSdk(context, appId, appKey, obsv);
                    }
                });
            }
        });
    }

    /** Asks the GP server for a newer game version, downloads it (or opens the browser) and installs it. */
    private void checkUpdate(final Context context, int pid) {
        // The request carries the CP app id, the pid as a string and the installed version name.
        GPServerRequest.checkUpdateRequest(context, Config.CP_APP_ID, String.valueOf(pid), ApplicationUtils.getAppVersionName(context),
                new IBridgeApi.ReplyListener() {
                    @Override
                    void onReply(JSONObject res) {
                        JSONObject update = res == null ? null : res.optJSONObject("update_res");
                        // need_update defaults to 0, so a reply without it, or a failed request,
                        // leaves the game as it is.
                        if (update == null || update.optInt("need_update") != 1) {
                            return;
                        }
                        String url = update.optString("download_url");
                        GPUpdateCenter center = GPUpdateCenter.getSingleton(context);
                        // In browser mode the download URL is handed to the browser and nothing is
                        // downloaded here.
                        if (center.getIsDownloadWithBrowser()) {
                            GPUpdateCenter.gotoBrowser(context, url);
                            return;
                        }
                        // The handler is bound to the main looper, so installApp runs on the main
                        // thread.
                        center.doDownloadFileAsync(url, new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(Message msg) {
                                // Message 6000 carries the downloaded file's path in obj; 6002 is
                                // logged with arg1 and obj; other codes are ignored.
                                if (msg.what == 6000) {
                                    GPUpdateCenter.installApp(context, new File((String) msg.obj));
                                } else if (msg.what == 6002) {
                                    LogTool.e(TAG, "update download failed: " + msg.arg1 + " " + msg.obj);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * This method and the ones below forward to the bridge unchanged.
     */
    @Override
    public void login(Activity activity, IGPUserObsv obsv) {
        mBridge.login(activity, obsv);
    }

    @Override
    public String getLoginUin() {
        return mBridge.getLoginUin();
    }

    @Override
    public String getLoginToken() {
        return mBridge.getLoginToken();
    }

    @Override
    public void logout() {
        mBridge.logout();
    }

    @Override
    public void buy(GPSDKGamePayment payment, IGPPayObsv obsv) {
        mBridge.buy(payment, obsv);
    }

    @Override
    public void uploadPlayerInfo(GPSDKPlayerInfo playerInfo, IGPUploadPlayerInfoObsv obsv) {
        mBridge.uploadPlayerInfo(playerInfo, obsv);
    }

    @Override
    public void exit(IGPExitObsv obsv) {
        mBridge.exit(obsv);
    }

    @Override
    public void queryCertInfo(IGPQueryCertInfoObsv obsv) {
        mBridge.queryCertInfo(obsv);
    }

    @Override
    public void openCertWindow(IGPOpenCertWindowObsv obsv) {
        mBridge.openCertWindow(obsv);
    }
}
