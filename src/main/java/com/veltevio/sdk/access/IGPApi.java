/*
 * Game-facing GP SDK API. GPApiWrapper implements it: initSdk first passes the GP server's check,
 * and every other call is handed to the loaded bridge.
 */
package com.veltevio.sdk.access;

import android.app.Activity;
import android.content.Context;

/**
 * GP SDK 接口
 */
public interface IGPApi {
    void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer);

    void initSdk(Context context, String appId, String appKey, IGPSDKInitObsv obsv);

    void login(Activity activity, IGPUserObsv obsv);

    /**
     * The base bridge returns null until a login simulation succeeds, and again after logout.
     */
    String getLoginUin();

    String getLoginToken();

    void logout();

    void buy(GPSDKGamePayment payment, IGPPayObsv obsv);

    void uploadPlayerInfo(GPSDKPlayerInfo playerInfo, IGPUploadPlayerInfoObsv obsv);

    void exit(IGPExitObsv obsv);

    void queryCertInfo(IGPQueryCertInfoObsv obsv);

    void openCertWindow(IGPOpenCertWindowObsv obsv);
}
