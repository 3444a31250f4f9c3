/*
 * Adapts XYSDK login, payment and lifecycle calls to the host SDK's IBridgeApi contract. The
 * private constructor reads the app id, key and gp_pid from manifest meta-data into a
 * GameParamInfo. initSdk hands that GameParamInfo to XYSDK.initSDK together with the login and
 * logout listeners, so initSdk must run before login can produce any result. login only stores the
 * observer and opens the login view; the login listener later fills mDataMap and calls
 * loginSimulation, whose success path reaches onLoginSimulationSuccess. mGameUserInfo and the
 * float-window flags are shared between these callbacks and the activity lifecycle methods.
 */
package com.veltevio.sdk.xiaoyao;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.access.GPSDKPlayerInfo;
import com.veltevio.sdk.access.GPUserResult;
import com.veltevio.sdk.access.IGPOpenCertWindowObsv;
import com.veltevio.sdk.access.IGPPayObsv;
import com.veltevio.sdk.access.IGPQueryCertInfoObsv;
import com.veltevio.sdk.access.IGPSDKInitObsv;
import com.veltevio.sdk.access.IGPUserObsv;
import com.veltevio.sdk.bridge.IBridgeApi;
import com.veltevio.sdk.util.AgeUtil;
import com.veltevio.sdk.util.LogTool;
import com.veltevio.sdk.util.ManifestUtils;
import com.veltevio.sdk.util.StringUtils;
import com.lorretra.xysdk.GameParamInfo;
import com.lorretra.xysdk.GameUserInfo;
import com.lorretra.xysdk.InitCallbackListener;
import com.lorretra.xysdk.LoginCallbackListener;
import com.lorretra.xysdk.PayCallbackListener;
import com.lorretra.xysdk.PaymentInfo;
import com.lorretra.xysdk.XYSDK;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class XiaoyaoApi extends IBridgeApi
{
  private static final String TAG = "XiaoyaoApi";
  /**
   * Overwritten by the constructor when meta-data exists; otherwise they stay "".
   */
  private static String appid = "";
  private static String appkey = "";
  private static XiaoyaoApi instance = null;
  /**
   * Reset by each buy and set on the first success code, so later callbacks for the same purchase
   * are not reported again.
   */
  boolean isPaySuccess = false;
  /**
   * Track whether the float window has been created and shown. Each create or show is guarded by
   * its flag so that repeated callbacks do it once; onPause clears the show flag and onLogout
   * clears the create flag.
   */
  private volatile boolean mHasAddFloatWindow = false;
  private volatile boolean mHasShowFloatWindow = false;
  /**
   * Set by a successful login callback and cleared by logout and onLogout; queryCertInfo reads the
   * birthday from it.
   */
  private GameUserInfo mGameUserInfo;
	private GPSDKPlayerInfo mPlayerInfo = new GPSDKPlayerInfo();
  /**
   * Stored by login and used by the login listener, which has no other way to reach the caller's
   * observer.
   */
  public IGPUserObsv mgpUserObserver;
  private GPUserResult gpUserResult;

  /**
   * Stays null when the manifest bundle is missing.
   */
  private GameParamInfo gameParamInfo;

  public static XiaoyaoApi getInstance()
  {
    // Lazily creates the single instance. The second check under the class lock stops two threads
    // that both saw null from each constructing one.
    if (instance == null) {
      synchronized (XiaoyaoApi.class)
      {
        if (instance == null)
          instance = new XiaoyaoApi();
      }
    }
    return instance;
  }

  private XiaoyaoApi()
  {
    Bundle bundle = ManifestUtils.getManifestMetaData();
    if (bundle != null)
    {
      this.gp_pid = bundle.getInt("gp_pid");
      // String.valueOf turns a missing key's null into the text "null", not "".
      appid = String.valueOf(bundle.getString("XY_APP_ID"));
      appkey = String.valueOf(bundle.getString("XY_APP_KEY"));

      gameParamInfo = new GameParamInfo();
      gameParamInfo.setAppid(appid);
      gameParamInfo.setAppsecret(appkey);
    }

  }

  @Override
  public void initSdk(Context context, String appId, String appKey, IGPSDKInitObsv obsv) {
    Log.i(TAG, "init activity:" + getActivity().getClass().getCanonicalName());
    Log.i(TAG, "appid:" + gameParamInfo.getAppid());
    // Logs only whether the key is present, never the key itself.
    Log.i(TAG, "appkey set:" + !TextUtils.isEmpty(gameParamInfo.getAppsecret()));
    XYSDK.initSDK(getInitActivity(context), gameParamInfo, new InitCallbackListener()
    {
      @Override
      public void onSDKInitFinished(int code, String msg) {
        Log.i(TAG, "init result,code:" + code + " msg:" + msg);
        // XYSDK code 200 maps to host code 0; any other code maps to 1.
        if (code == 200)
          XiaoyaoApi.this.notifyGuopanInitObsv(obsv, 0);
        else
          XiaoyaoApi.this.notifyGuopanInitObsv(obsv, 1);
      }
    }
    , new LoginCallbackListener()
    {
      @Override
      public void onLogin(int resultCode, final GameUserInfo info) {
        if (resultCode == 200 && info != null) {
          Toast.makeText(XiaoyaoApi.this.getActivity(), "登录成功", Toast.LENGTH_SHORT).show();
          String userId = info.getUsername() + "";
          String timestamp = info.getTimestamp();
          String sign = info.getSign();
          XiaoyaoApi.this.mDataMap.put("3rd_loginkey", sign);
          XiaoyaoApi.this.mDataMap.put("3rd_username", timestamp);
          XiaoyaoApi.this.mDataMap.put("3rd_uin", userId);
          XiaoyaoApi.this.mGameUserInfo = info;
          LogTool.i(TAG, "第三方 xiaoyao sdk登陆成功,开始模拟登陆,userId = " + userId + ",timestamp:" + timestamp);

          // An empty username ends here, with no loginSimulation and no observer call.
          if (userId.isEmpty()) {
            return;
          }
          // Reads back the three values just stored, so the host receives username, timestamp and
          // sign as uin, username and login key. The observer saved by login receives the outcome.
          XiaoyaoApi.this.loginSimulation(XiaoyaoApi.this.mDataMap.get("3rd_uin"), XiaoyaoApi.this.mDataMap.get("3rd_username"), XiaoyaoApi.this.mDataMap.get("3rd_loginkey"), XiaoyaoApi.this.gp_pid, null, XiaoyaoApi.this.mgpUserObserver);
        } else
        {
          Log.i(TAG, "xiaoyao login Fail");
          // Both a non-200 code and a null info count as failure and are reported as code 1.
          XiaoyaoApi.this.notifyGuopanUserObsv(XiaoyaoApi.this.mgpUserObserver, 1);
        }
      }

      @Override
      public void onLogout(int code, String msg) {
        // Clearing the add flag lets the next login create the float window again.
        XiaoyaoApi.this.mHasAddFloatWindow = false;
        XiaoyaoApi.this.mIsThirdSdkInnerLogout = true;
        XiaoyaoApi.this.mGameUserInfo = null;

        String canonicalName = XiaoyaoApi.this.getActivity().getClass().getCanonicalName();
        Bundle bundle = ManifestUtils.getManifestMetaData();
        String mainActivityName = bundle.getString("MAIN_ACTIVITY_NAME");
        boolean isMainActivity = canonicalName.equals(mainActivityName);
        // mIsThirdSdkInnerLogout was just set, so this test depends only on the activity. On the
        // main activity the logout is reported now; otherwise the flag stays true and onResume
        // reports it.
        if (isMainActivity && XiaoyaoApi.this.mIsThirdSdkInnerLogout) {
          XiaoyaoApi.this.mIsThirdSdkInnerLogout = false;
          XiaoyaoApi.this.notifySDKLogoutSuccess();
        }
      }
    });
  }

  @Override
  public void logout()
  {
    super.logout();
    // The host logout runs first, then XYSDK's. Clearing mGameUserInfo afterwards makes
    // queryCertInfo fall back to default data.
    XYSDK.logoutAccount(getActivity(), "CP_LOGOUT_ACCOUNT");
    this.mGameUserInfo = null;
  }

  @Override
  public void login(Activity activity, IGPUserObsv obsv)
  {
    Log.i(TAG, "xiaoyao  login start");
    this.mgpUserObserver = obsv;
    // The result arrives later through the login listener registered in initSdk.
    XYSDK.showLoginView(getActivity());
  }

  @Override
  public void reLogin(Context context, IGPUserObsv obsv)
  {
    // Only logs out; no new login view is opened here.
    logout();
  }

  @Override
  public void buy(GPSDKGamePayment payment, final IGPPayObsv obsv)
  {
    // Cleared per purchase so the guard in the callback starts fresh.
    this.isPaySuccess = false;
    PaymentInfo paymentInfo = new PaymentInfo();
    paymentInfo.setProductName(payment.mItemName);
    paymentInfo.setAmount(getPayMoneyInFen(payment));
    paymentInfo.setTradeno(payment.mSerialNumber);
    // The serial number is sent both as the trade number and as custom info.
    paymentInfo.setCustomInfo(payment.mSerialNumber);
    // An empty description falls back to the item name.
    paymentInfo.setProductBody(StringUtils.isEmpty(payment.mPaymentDes) ? payment.mItemName : payment.mPaymentDes);
    paymentInfo.setBalance(0);
    // Role data comes from mGPSDKPlayerInfo held by the base class.
    paymentInfo.setRoleId(this.mGPSDKPlayerInfo.mPlayerId);
    paymentInfo.setServerId(this.mGPSDKPlayerInfo.mServerId);
    paymentInfo.setServerName(this.mGPSDKPlayerInfo.mServerName);
    paymentInfo.setRoleLevel(this.mGPSDKPlayerInfo.mGameLevel);
    paymentInfo.setRoleName(this.mGPSDKPlayerInfo.mPlayerNickName);
    paymentInfo.setVipLevel(this.mGPSDKPlayerInfo.mGameVipLevel);

    XYSDK.showPayView(payment.mCurrentActivity, paymentInfo, new PayCallbackListener()
    {
      @Override
      public void onPayFinished(int resultCode) {
        Log.i(TAG, "onPayFinished: resultCode:" + resultCode);

        // 200 and 202 count as paid, 203 is ignored, anything else fails; only the first success is reported
        if (!XiaoyaoApi.this.isPaySuccess) {
          switch (resultCode)
          {
            case 200:
            case 202:
              XiaoyaoApi.this.isPaySuccess = true;
              XiaoyaoApi.this.notifyGuopanPayObsv(obsv, 0);
              break;
            case 203:
              Log.i(TAG, "支付未完成，无需处理:");
              break;
            default:
            	// A failure leaves isPaySuccess false, so a later success code still reaches the
            	// observer. For example, callbacks 201 then 200 report 1000, then 0.
            	XiaoyaoApi.this.notifyGuopanPayObsv(obsv, 1000);
            	break;
          }
        }
        else Log.i(TAG, "已经回调，无需继续给:");
      }
    });
  }

  @Override
  public void queryCertInfo(IGPQueryCertInfoObsv obsv)
  {
    // No logged-in user or no birthday gives the default answer.
    if ((this.mGameUserInfo == null) || (TextUtils.isEmpty(this.mGameUserInfo.getBirthday()))) {
      notifyDefaultQueryCerInfoObsv(obsv);
    } else {
      String birthday = this.mGameUserInfo.getBirthday();
      Log.i(TAG, "birthday : " + birthday);
      // The birthday is expected as year, month and day digits, such as "20000101"; text that does
      // not parse lands in the catch block.
      SimpleDateFormat birthdayFormat = new SimpleDateFormat("yyyyMMdd");
      try {
        Date date = birthdayFormat.parse(birthday);
        int age = AgeUtil.getAgeByDate(date);
        // An age of 0 or less is answered with the default result.
        if (age > 0)
          notifyQueryCerInfoObsv(obsv, 0, true, age);
        else
          notifyDefaultQueryCerInfoObsv(obsv);
      }
      catch (ParseException e) {
        e.printStackTrace();
        notifyDefaultQueryCerInfoObsv(obsv);
      }
    }
  }

  @Override
  public void openCertWindow(IGPOpenCertWindowObsv obsv)
  {
    // Always answers with the default result; XYSDK is not called.
    notifyDefaultOpenCertWindowObsv(obsv);
  }

  @Override
  protected void onLoginSimulationSuccess(JSONObject json) throws Exception
  {
    super.onLoginSimulationSuccess(json);

    // The float window is handled only when the current activity matches MAIN_ACTIVITY_NAME,
    // compared case-insensitively, and the XYSDK calls run on the UI thread.
    if ((!StringUtils.isEmpty(MAIN_ACTIVITY_NAME)) && 
      (MAIN_ACTIVITY_NAME.equalsIgnoreCase(getActivity().getClass().getCanonicalName())))
      getActivity().runOnUiThread(new Runnable()
      {
        @Override
        public void run()
        {
          Log.i(TAG, "onLoginSimulationSuccess: mIsThirdSdkLoginSuccess " + XiaoyaoApi.this.mIsThirdSdkLoginSuccess);
          Log.i(TAG, "onLoginSimulationSuccess: mHasAddFloatWindow " + XiaoyaoApi.this.mHasAddFloatWindow);
          Log.i(TAG, "onLoginSimulationSuccess: mHasShowFloatWindow " + XiaoyaoApi.this.mHasShowFloatWindow);
          Log.i(TAG, "onLoginSimulationSuccess: mIsThirdSdkInnerLogout " + XiaoyaoApi.this.mIsThirdSdkInnerLogout);

          // Create and show are guarded separately, so a window that was already created is only
          // shown again.
          if ((XiaoyaoApi.this.mIsThirdSdkLoginSuccess) && (!XiaoyaoApi.this.mHasAddFloatWindow)) {
            XiaoyaoApi.this.mHasAddFloatWindow = true;
            Log.i(TAG, "onLoginSimulationSuccess: createFloatWindow");
            XYSDK.createFloatWindow(XiaoyaoApi.this.getActivity());
          }

          if ((XiaoyaoApi.this.mIsThirdSdkLoginSuccess) && (!XiaoyaoApi.this.mHasShowFloatWindow)) {
            XiaoyaoApi.this.mHasShowFloatWindow = true;
            Log.i(TAG, "onLoginSimulationSuccess: showFloatWindow");
            XYSDK.showFloatWindow(XiaoyaoApi.this.getActivity());
          }
        }
      });
  }

  @Override
  public void onResume(Activity activity)
  {
    super.onResume(activity);

    Log.i(TAG, "onResume: mIsThirdSdkLoginSuccess " + this.mIsThirdSdkLoginSuccess);
    Log.i(TAG, "onResume: mHasAddFloatWindow " + this.mHasAddFloatWindow);
    Log.i(TAG, "onResume: mHasShowFloatWindow " + this.mHasShowFloatWindow);
    Log.i(TAG, "onResume: mIsThirdSdkInnerLogout " + this.mIsThirdSdkInnerLogout);

    // Same guards as onLoginSimulationSuccess, applied to any activity resumed after login, so a
    // window hidden in onPause is shown again.
    if ((this.mIsThirdSdkLoginSuccess) && (!this.mHasAddFloatWindow)) {
      this.mHasAddFloatWindow = true;
      Log.i(TAG, "onResume: createFloatWindow");
      XYSDK.createFloatWindow(activity);
    }

    if ((this.mIsThirdSdkLoginSuccess) && (!this.mHasShowFloatWindow)) {
      this.mHasShowFloatWindow = true;
      Log.i(TAG, "onResume: showFloatWindow");
      XYSDK.showFloatWindow(activity);
    }

    // Reports a logout from onLogout that was deferred because it happened outside the main
    // activity.
    if (this.mIsThirdSdkInnerLogout) {
      this.mIsThirdSdkInnerLogout = false;
      notifySDKLogoutSuccess();
    }
  }

  @Override
  public void onPause(Activity activity)
  {
    super.onPause(activity);

    Log.i(TAG, "onPause: mIsThirdSdkLoginSuccess " + this.mIsThirdSdkLoginSuccess);
    Log.i(TAG, "onPause: mHasAddFloatWindow " + this.mHasAddFloatWindow);
    Log.i(TAG, "onPause: mHasShowFloatWindow " + this.mHasShowFloatWindow);

    // Hides only a shown window. Clearing the show flag lets the next onResume show it again,
    // while the add flag keeps the window from being created twice. A failing hide is printed and
    // swallowed so the pause continues.
    if ((this.mIsThirdSdkLoginSuccess) && (this.mHasShowFloatWindow)) {
      this.mHasShowFloatWindow = false;
      try
      {
        Log.i(TAG, "onPause: hideFloatWindow");
        XYSDK.hideFloatWindow(getActivity());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onDestroy(Activity activity)
  {
    super.onDestroy(activity);

    // Each activity destroyed through this method triggers XYSDK.exitSDK after the host's own
    // cleanup.
    XYSDK.exitSDK(activity);
  }
}
