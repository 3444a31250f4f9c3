/*
 * Connects the BaseChannelSdk contract to the IGPApi channel interface and forwards its results to
 * N7277SDK as numeric onResult codes, each followed by a specific callback. Call order matters.
 * registerSDKListener must build mInitObsv before initSDK's factory callback passes it to initSdk.
 * initSDK gets mIGPApi asynchronously, so exit, login, logout, pay and submitExtraData all depend
 * on that callback having already run. Every channel call uses the inherited mActivity rather than
 * a per-call activity.
 */
package com.n7277p.channel;

import android.app.Activity;
import android.util.Log;

import com.veltevio.sdk.access.Callback;
import com.veltevio.sdk.access.GPApiFactory;
import com.veltevio.sdk.access.GPExitResult;
import com.veltevio.sdk.access.GPPayResult;
import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.access.GPSDKInitResult;
import com.veltevio.sdk.access.GPSDKPlayerInfo;
import com.veltevio.sdk.access.GPUploadPlayerInfoResult;
import com.veltevio.sdk.access.GPUserResult;
import com.veltevio.sdk.access.IGPApi;
import com.veltevio.sdk.access.IGPExitObsv;
import com.veltevio.sdk.access.IGPPayObsv;
import com.veltevio.sdk.access.IGPSDKInitObsv;
import com.veltevio.sdk.access.IGPSDKInnerEventObserver;
import com.veltevio.sdk.access.IGPUploadPlayerInfoObsv;
import com.veltevio.sdk.access.IGPUserObsv;
import com.n7277p.sdk.open.BaseChannelSdk;
import com.n7277p.sdk.open.InitResult;
import com.n7277p.sdk.open.N7277Log;
import com.n7277p.sdk.open.N7277OrderInfo;
import com.n7277p.sdk.open.N7277Params;
import com.n7277p.sdk.open.N7277RoleInfo;
import com.n7277p.sdk.open.N7277SDK;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 渠道 SDK 实现类，实现 {@link BaseChannelSdk} 所有接口
 *
 */
public class GuoPanSdk extends BaseChannelSdk {

    private static final String TAG = "GuoPan Sdk";

    /**
     * Assigned only inside the factory callback in initSDK, so it stays null until that callback
     * has fired.
     */
    private IGPApi mIGPApi;

    /**
     * Created by registerSDKListener and read when initSdk is called; if registerSDKListener has
     * not run by then, null is passed.
     */
    private IGPSDKInitObsv mInitObsv;

    /**
     * 获取单例对象
     *
     * @return 获取本类的单实例
     */
    public static BaseChannelSdk getInstance() {
        // Creates the instance lazily on the first call and returns the same object afterwards, so
        // the pay and user adapters share one mIGPApi.
        if (null == instance) {
            instance = new GuoPanSdk();
        }
        return instance;
    }

    @Override
    public void exit() {
        mIGPApi.exit(new IGPExitObsv() {
            @Override
            public void onExitFinish(GPExitResult result) {
                // Only result code 1 is forwarded, as code 11 followed by onExitResult; any other
                // code produces no callback.
                if (result.mResultCode == GPExitResult.GPSDKExitResultCodeExitGame){
                    N7277SDK.getInstance().onResult(11, "GuoPan SDK exit success");
                    N7277SDK.getInstance().onExitResult();
                }
            }
        });
    }

    @Override
    public void initSDK(Activity activity, N7277Params n7277Params) {
        // 初始化渠道 SDK
        N7277Log.dLog(TAG, "initSDK();");

        // Declared final because the anonymous callback below captures them.
        final String appId = n7277Params.getString("AppID");
        final String appKey = n7277Params.getString("AppKey");

        // Passes the inherited mActivity, not the activity argument, so mActivity must already be
        // set when this runs.
        GPApiFactory.getGPApiForMarshmellow(mActivity, new Callback() {
            @Override
            public void onCallBack(IGPApi igpApi) {
                mIGPApi = igpApi;
                // Logout and account switch are reported the same way, as code 5 plus onLogout, so
                // the host cannot tell them apart.
                mIGPApi.setSDKInnerEventObserver(new IGPSDKInnerEventObserver() {
                    @Override
                    public void onSdkLogout() {
                        N7277SDK.getInstance().onResult(5, "GuoPan SDK logout success");
                        N7277SDK.getInstance().onLogout();
                    }

                    @Override
                    public void onSdkSwitchAccount() {
                        N7277SDK.getInstance().onResult(5, "GuoPan SDK logout success");
                        N7277SDK.getInstance().onLogout();
                    }
                });
                // Starts channel init only once the API object exists; completion is delivered to
                // mInitObsv.
                mIGPApi.initSdk(mActivity, appId, appKey, mInitObsv);
            }
        });
    }

    @Override
    public void login() {
        // 登录渠道
        N7277Log.wLog(TAG, "login start");
        mIGPApi.login(mActivity, new IGPUserObsv() {
            @Override
            public void onFinish(GPUserResult gpUserResult) {
                // Only error code 0 is handled; a failed login sends nothing back to N7277SDK.
                if (gpUserResult.mErrCode == 0) {
                    N7277SDK.getInstance().onResult(3, "GuoPan SDK login success");
                    // 设置用户信息
                    HashMap<String, String> userInfo = new HashMap<String, String>() {
                        {
                            put("uid", mIGPApi.getLoginUin());
                            put("userid", mIGPApi.getLoginUin());
                            put("token", mIGPApi.getLoginToken());
                        }
                    };
                    N7277SDK.getInstance().onLoginResult(userInfo);
                }
            }
        });
    }

    @Override
    public void logout() {
        // 注销渠道
        mIGPApi.logout();
    }

    @Override
    public void pay(N7277OrderInfo orderInfo) {
        // 渠道 SDK 的支付接口
        N7277Log.wLog("pay start", "原始参数：" + orderInfo.toString());
        GPSDKGamePayment purchase = new GPSDKGamePayment();
        purchase.mItemName = orderInfo.getProductName();// 道具名称
        purchase.mPaymentDes = orderInfo.getProductDesc();// 描述
        // The price string is parsed as a float, so "6.00" becomes 6.0f; a non-numeric price
        // throws NumberFormatException before buy is reached.
        purchase.mItemPrice = Float.parseFloat(orderInfo.getPrice());
        purchase.mItemId = orderInfo.getProductId(); // 道具ID
        // The buy count must be an integer string such as "1"; "1.0" would throw here.
        purchase.mItemCount = Integer.parseInt(orderInfo.getBuyNum());
        purchase.mSerialNumber = orderInfo.getOrderID();
        purchase.mCurrentActivity = mActivity;
        // The order ID is sent both as the serial number and as the pass-through field.
        purchase.mReserved = orderInfo.getOrderID();// 透传参数
        purchase.mPlayerId = orderInfo.getRoleId();// 角色ID
        purchase.mPlayerNickName = orderInfo.getRoleName();// 角色名称
        purchase.mServerId = orderInfo.getServerId();// 服务器ID
        purchase.mServerName = orderInfo.getServerName();// 服务器名称
        // Parsed like the price; an empty or non-numeric ratio throws and the purchase is never
        // sent.
        purchase.mRate = Float.parseFloat(orderInfo.getRatio());

        mIGPApi.buy(purchase, new IGPPayObsv() {
            // The pay result is ignored, so this class never reports a payment outcome to
            // N7277SDK.
            @Override
            public void onPayFinish(GPPayResult result) {
                // 渠道支付结果回调，不做处理
            }
        });
    }

    @Override
    public void registerSDKListener() {
        // 初始化渠道 SDK 回调监听
        mInitObsv = new IGPSDKInitObsv() {
            @Override
            public void onInitFinish(GPSDKInitResult gpsdkInitResult) {
                // Reports success with code 1 and an InitResult built with false, only when the GP
                // init succeeded (a refused init, e.g. intercepted by the GP server, sends nothing).
                if (gpsdkInitResult.mInitErrCode != 0) return;
                N7277SDK.getInstance().onResult(1, "GuoPan SDK init success");
                N7277SDK.getInstance().onInitResult(new InitResult(false));
            }
        };
    }

    @Override
    public boolean submitExtraData(N7277RoleInfo data) {
        N7277Log.wLog("submitExtraData()", data.toString());
        int type = -1;
        // Maps "1"→1, "2"→0 and "3"→2; any other value leaves type at -1. Switching on a String
        // throws NullPointerException if getDataType returns null.
        switch (data.getDataType()) {
            case N7277RoleInfo.TYPE_CREATE_ROLE:
                type = 1;
                break;
            case N7277RoleInfo.TYPE_ENTER_GAME:
                type = 0;
                break;
            case N7277RoleInfo.TYPE_LEVEL_UP:
                type = 2;
                break;
        }
        // 转换为渠道上报类型
        int gpType = 101;
        // Maps the intermediate type to a channel type. For example, "2" becomes 0 here and then
        // 102, while an unknown type keeps the default 101, the same value as "3".
        switch (type) {
            case 1:
                gpType = 100;
                break;
            case 0:
                gpType = 102;
                break;
            case 2:
                gpType = 101;
                break;
        }
        final GPSDKPlayerInfo player = new GPSDKPlayerInfo();
        player.mGameLevel = data.getRoleLevel();
        player.mPlayerId = data.getRoleID();
        player.mPlayerNickName = data.getRoleName();
        player.mServerId = data.getServerID();
        player.mServerName = data.getServerName();
        player.mType = gpType;
        player.mPartyName = data.getPartyName();// 帮派名称
        player.mGameVipLevel = data.getVipLv();// VIP等级
        // A non-numeric balance throws here, before the upload is made.
        player.mBalance = Float.parseFloat(data.getBalance());
        // The extension JSON carries only fighting_power; if put throws, mExt is left unset and
        // the upload still goes ahead.
        JSONObject ext = new JSONObject();
        try {
            ext.put("fighting_power", data.getPower());
            player.mExt = ext.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d(TAG, "submitExtraData: "+player.toString());
        // The upload result is ignored, and the method returns true whatever the outcome.
        mIGPApi.uploadPlayerInfo(player, new IGPUploadPlayerInfoObsv() {
            @Override
            public void onUploadFinish(GPUploadPlayerInfoResult gpUploadPlayerInfoResult) {

            }
        });
        return true;

    }


}
