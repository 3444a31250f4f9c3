package com.lorretra.xysdk.config;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorretra.xysdk.bean.AppBean;
import com.lorretra.xysdk.bean.CouponPresenterInfo;
import com.lorretra.xysdk.bean.GiftbagEntity;
import com.lorretra.xysdk.bean.LevelListResultBean;
import com.lorretra.xysdk.bean.LevelUpBaseBean;
import com.lorretra.xysdk.bean.MonthlyCardHomeBean;
import com.lorretra.xysdk.bean.MsgInfoBean;
import com.lorretra.xysdk.bean.PointBillResultBean;
import com.lorretra.xysdk.bean.XyPayResultBean;
import com.lorretra.xysdk.tools.AccountStore;
import com.lorretra.xysdk.tools.PlatformUtils;
import com.lorretra.xysdk.tools.HttpUtils;
import com.lorretra.xysdk.tools.FunctionHelper;
import java.net.URI;
import java.util.TreeMap;
import org.json.JSONObject;

public class ServerApi {


    // 获取等级列表


    public static void getLevelListNew(final ApiCallbacks.ResultCallback resultCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    LevelListResultBean levelListResultBean = null;
                    TreeMap<String, String> baseMap = getBaseMap();
                    String sign = FunctionHelper.getSign2(baseMap, XySdkConfig.gameParamInfo.getAppsecret());
                    baseMap.put("sign", sign);
                    Gson gson = new Gson();
                    String levelList = HttpUtils.requestHttp(new URI(XySdkConfig.levelListUrl), gson.toJson(baseMap));
                    if (resultCallback.isJsonValid(levelList)) {
                        levelListResultBean = gson.fromJson(levelList, LevelListResultBean.class);
                        if (levelListResultBean == null) {
                            resultCallback.setEntityError();
                        } else {
                            if (levelListResultBean.getRc() != 0) {       //getRc ==0 时成功
                                resultCallback.setRcError(levelListResultBean.getRc());
                            }
                        }
                    } else {
                        resultCallback.setJsonError();
                    }
                    if (resultCallback.isSuccess()) {
                        ConfigConstants.updateLevelList(levelListResultBean);
                        resultCallback.onSuccess(levelListResultBean);
                    } else {
                        resultCallback.onFailure(resultCallback.getErrorCode(), resultCallback.getErrorReason());
                    }

                } catch (Exception e) {
                    resultCallback.setException(e.toString());
                    resultCallback.onFailure(resultCallback.getErrorCode(), resultCallback.getErrorReason());
                    e.printStackTrace();
                }
            }
        }).start();


    }



    public static void getLevelUp(final ApiCallbacks.ResultCallback resultCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    LevelUpBaseBean levelListResultBean = null;
                    TreeMap<String, String> baseMap = getBaseMap();
                    String sign = FunctionHelper.getSign2(baseMap, XySdkConfig.gameParamInfo.getAppsecret());
                    baseMap.put("sign", sign);
                    Gson gson = new Gson();
                    String levelup = HttpUtils.requestHttp(new URI(XySdkConfig.levelUpUrl), gson.toJson(baseMap));
                    if (resultCallback.isJsonValid(levelup)) {
                        levelListResultBean = gson.fromJson(levelup, LevelUpBaseBean.class);
                        if (levelListResultBean == null) {
                            resultCallback.setEntityError();
                        } else {
                            if (levelListResultBean.getRc() != 0) {       //getRc ==0 时成功
                                resultCallback.setRcError(levelListResultBean.getRc());
                            }
                        }
                    } else {
                        resultCallback.setJsonError();
                    }
                    if (resultCallback.isSuccess()) {
                        resultCallback.onSuccess(levelListResultBean);
                    } else {
                        resultCallback.onFailure(resultCallback.getErrorCode(), resultCallback.getErrorReason());
                    }

                } catch (Exception e) {
                    resultCallback.setException(e.toString());
                    resultCallback.onFailure(resultCallback.getErrorCode(), resultCallback.getErrorReason());
                    e.printStackTrace();
                }
            }
        }).start();
    }


    // 游戏内消息获取
    public static void getMessage(final String packageName, final ApiCallbacks.ResultCallback resultCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MsgInfoBean msgInfoBean = null;
                    TreeMap baseMap = getBaseMap();
                    baseMap.put("pkgname", packageName);
                    baseMap.put("gver", Build.VERSION.RELEASE);
                    baseMap.put("hver", PlatformUtils.getMemuVersion());
                    String sign = FunctionHelper.getSign2(baseMap, XySdkConfig.gameParamInfo.getAppsecret());
                    baseMap.put("sign", sign);
                    String requestUrl = jointPhp(XySdkConfig.messageSdkUrl) + FunctionHelper.getAddr(baseMap);
                    String msgJsonString = getJsonData(requestUrl);
                    if (resultCallback.isJsonValid(msgJsonString)) {
                        msgInfoBean = new Gson().fromJson(msgJsonString, MsgInfoBean.class);
                        if (msgInfoBean == null) {
                            resultCallback.setEntityError();
                        } else {
                            if (msgInfoBean.getRc() != 0) {       //getRc ==0 时成功
                                resultCallback.setRcError(msgInfoBean.getRc());
                            }
                        }
                    } else {
                        resultCallback.setJsonError();
                    }
                    if (resultCallback.isSuccess()) {
                        resultCallback.onSuccess(msgInfoBean);
                    } else {
                        resultCallback.onFailure(resultCallback.getErrorCode(), resultCallback.getErrorReason());
                    }

                } catch (Exception e) {
                    resultCallback.setException(e.toString());
                    resultCallback.onFailure(resultCallback.getErrorCode(), resultCallback.getErrorReason());
                    e.printStackTrace();
                }
            }
        }).start();


    }
    //获取月卡详情
    public static void getMonthlyCardInfo(final String apkid, final String appsecret, final ApiCallbacks.ResultCallback resultCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MonthlyCardHomeBean monthlyCardHomeBean = null;
                    TreeMap<String, String> baseMap = getBaseMap();
                    baseMap.put("action", "getuserpremium");
                    baseMap.put("appid", apkid);
                    baseMap.put("sign", FunctionHelper.getSign2(baseMap, appsecret));
                    URI uri = new URI(XySdkConfig.productUrl);
                    if (TextUtils.isEmpty(XySdkConfig.userName)) {
                        baseMap = new TreeMap<>();
                        uri = new URI(XySdkConfig.productLogoutUrl + "action=getuserpremium");
                    }
                    Gson gson = new Gson();
                    String monthlyCardInfo = HttpUtils.requestHttp(uri, gson.toJson(baseMap));
                    if (resultCallback.isJsonValid(monthlyCardInfo)) {
                        monthlyCardHomeBean = gson.fromJson(monthlyCardInfo, MonthlyCardHomeBean.class);
                        if (monthlyCardHomeBean == null) {
                            resultCallback.setEntityError();
                        } else {
                            if (monthlyCardHomeBean.getRc() != 0) {       //getRc ==0 时成功
                                resultCallback.setRcError(monthlyCardHomeBean.getRc());
                            }
                        }
                    } else {
                        resultCallback.setJsonError();
                    }
                    if (resultCallback.isSuccess()) {
                        resultCallback.onSuccess(monthlyCardHomeBean);
                    } else {
                        resultCallback.onFailure(resultCallback.getErrorCode(), resultCallback.getErrorReason());
                    }

                } catch (Exception e) {
                    resultCallback.setException(e.toString());
                    resultCallback.onFailure(resultCallback.getErrorCode(), resultCallback.getErrorReason());
                    e.printStackTrace();
                }
            }
        }).start();


    }


    //获取月卡游戏列表
    public static void getMonthlyGameInfo(final String clientVersion, final String appId, final ApiCallbacks.ResultCallback resultCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AppBean appBean = null;
                    Gson gson = new Gson();
                    String monthlyGameInfo = HttpUtils.requestHttp(new URI(XySdkConfig.productLogoutUrl + "action=getpremiumapp"), "");
                    if (resultCallback.isJsonValid(monthlyGameInfo)) {
                        appBean = gson.fromJson(monthlyGameInfo, AppBean.class);
                        if (appBean == null) {
                            resultCallback.setEntityError();
                        } else {
                            if (appBean.getRc() != 0) {       //getRc ==0 时成功
                                resultCallback.setRcError(appBean.getRc());
                            }
                        }
                    } else {
                        resultCallback.setJsonError();
                    }
                    if (resultCallback.isSuccess()) {
                        resultCallback.onSuccess(appBean);
                    } else {
                        resultCallback.onFailure(resultCallback.getErrorCode(), resultCallback.getErrorReason());
                    }

                } catch (Exception e) {
                    resultCallback.setException(e.toString());
                    resultCallback.onFailure(resultCallback.getErrorCode(), resultCallback.getErrorReason());
                    e.printStackTrace();
                }
            }
        }).start();
    }


    //获取个人礼包
    public static void getMyGiftbag(final int position, final int count, final ApiCallbacks.ResultCallback resultCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    GiftbagEntity giftbagEntity = null;
                    TreeMap baseMap = getBaseMap();
                    baseMap.put("position", String.valueOf(position));
                    baseMap.put("count",  String.valueOf(count));
                    baseMap.put("action", "GetUserGifts");
                    baseMap.put("gver", Build.VERSION.RELEASE);
                    baseMap.put("hver", PlatformUtils.getMemuVersion());
                    String sign = FunctionHelper.getSign2(baseMap, XySdkConfig.gameParamInfo.getAppsecret());
                    baseMap.put("sign", sign);
                    String requestAddr = jointPhp(XySdkConfig.gameGiftUrl) + FunctionHelper.getAddr(baseMap);
                    String myGiftbagJson = getJsonData(requestAddr);
                    if (resultCallback.isJsonValid(myGiftbagJson)) {
                        giftbagEntity = new Gson().fromJson(myGiftbagJson, GiftbagEntity.class);
                        if (giftbagEntity == null) {
                            resultCallback.setEntityError();
                        } else {
                            if (giftbagEntity.getRc() != 0) {       //getRc ==0 时成功
                                resultCallback.setRcError(giftbagEntity.getRc());
                            }
                        }
                    } else {
                        resultCallback.setJsonError();
                    }
                    if (resultCallback.isSuccess()) {
                        resultCallback.onSuccess(giftbagEntity);
                    } else {
                        resultCallback.onFailure(resultCallback.getErrorCode(), resultCallback.getErrorReason());
                    }

                } catch (Exception e) {
                    resultCallback.setException(e.toString());
                    resultCallback.onFailure(resultCallback.getErrorCode(), resultCallback.getErrorReason());
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static XyPayResultBean getPayResultInfo(String orderId, String appId) {
        XyPayResultBean xyPayResultBean = null;
        try {
            String appkey = XySdkConfig.gameParamInfo.getAppsecret();
            if (appId.equals(XySdkConfig.appId)) {
                appkey = XySdkConfig.appKey;
            }
            TreeMap<String, String> baseMap = getBaseMap();
            baseMap.put("appid", appId);
            baseMap.put("channel", XySdkConfig.productName);
            baseMap.put("clientversion", String.valueOf(577));
            baseMap.put("password", AccountStore.getPassword());
            baseMap.put("username", XySdkConfig.userName);
            baseMap.put("channel", XySdkConfig.productName);
            baseMap.put("orderno", orderId);
            baseMap.put("hostchannel", XySdkConfig.productDesc);
            String sign = FunctionHelper.getSign2(baseMap, appkey);
            baseMap.put("sign", sign);
            Gson gson = new Gson();
            String resultbeanStr = HttpUtils.postJson(XySdkConfig.payResultUrl, gson.toJson(baseMap));
            if (!TextUtils.isEmpty(resultbeanStr)) {
                xyPayResultBean = gson.fromJson(resultbeanStr, XyPayResultBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return xyPayResultBean;
    }

    public static XyPayResultBean getPayResultInfo(String orderId, String appId, String appKey) {
        XyPayResultBean xyPayResultBean = null;
        try {
            String appkey = XySdkConfig.gameParamInfo.getAppsecret();
            if (appId.equals(XySdkConfig.appId)) {
                appkey = XySdkConfig.appKey;
            } else if (!TextUtils.isEmpty(appKey)) {
                appkey = appKey;
            }
            TreeMap<String, String> baseMap = getBaseMap();
            baseMap.put("appid", appId);
            baseMap.put("channel", XySdkConfig.productName);
            baseMap.put("clientversion", String.valueOf(577));
            baseMap.put("password", AccountStore.getPassword());
            baseMap.put("username", XySdkConfig.userName);
            baseMap.put("channel", XySdkConfig.productName);
            baseMap.put("orderno", orderId);
            baseMap.put("hostchannel", XySdkConfig.productDesc);
            String sign = FunctionHelper.getSign2(baseMap, appkey);
            baseMap.put("sign", sign);
            Gson gson = new Gson();
            String resultbeanStr = HttpUtils.postJson(XySdkConfig.payResultUrl, gson.toJson(baseMap));
            if (!TextUtils.isEmpty(resultbeanStr)) {
                xyPayResultBean = gson.fromJson(resultbeanStr, XyPayResultBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return xyPayResultBean;
    }


    /**
     * 根据订单号查询是否已支付
     */
    public static boolean getPayResultInfoCustom(String orderId, String appId, String appKey) {
        try {
            TreeMap<String, String> baseMap = getBaseMap();
            baseMap.put("appid", appId);
            baseMap.put("channel", XySdkConfig.productName);
            baseMap.put("orderno", orderId);
            baseMap.put("hostchannel", XySdkConfig.productDesc);
            String sign = "";
            if (appId.equals(XySdkConfig.appId)) {
                String appkey = XySdkConfig.appKey;
                sign = FunctionHelper.getSign2(baseMap, appkey);
            } else if (!TextUtils.isEmpty(appKey)) {
                sign = FunctionHelper.getSign2(baseMap, appKey);
            } else {
                String appKey1 = XySdkConfig.gameParamInfo.getAppsecret();
                sign = FunctionHelper.getSign2(baseMap, appKey1);
            }

            baseMap.put("sign", sign);
            Gson gson = new Gson();

            String resultbeanStr = HttpUtils.requestHttp(new URI(XySdkConfig.chargeResultUrl), gson.toJson(baseMap));
            if (!TextUtils.isEmpty(resultbeanStr)) {//rc 0表示成功，paid 1表示支付
                JSONObject jsonObject = new JSONObject(resultbeanStr);
                if (jsonObject.getInt("rc") == 0 && jsonObject.getInt("paid") == 1) {
                    return true;
                }
            }
        } catch (Exception e) {

        }
        return false;
    }


    /**
     * 获取积分明细记录
     */
    public static void getPointBill(final String version, final ApiCallbacks.ResultCallback resultCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    PointBillResultBean resultBean = null;
                    TreeMap<String, String> baseMap = getBaseMap();
                    baseMap.put("points", version);
                    String sign = FunctionHelper.getSign2(baseMap, XySdkConfig.gameParamInfo.getAppsecret());
                    baseMap.put("sign", sign);
                    Gson gson = new Gson();
                    String record = HttpUtils.requestHttp(new URI(XySdkConfig.pointRecordUrl), gson.toJson(baseMap));
                    if (resultCallback.isJsonValid(record)) {
                        resultBean = gson.fromJson(record, PointBillResultBean.class);
                        if (resultBean == null) {
                            resultCallback.setEntityError();
                        }
                    } else {
                        resultCallback.setJsonError();
                    }
                    if (resultCallback.isSuccess()) {
                        resultCallback.onSuccess(resultBean);
                    } else {
                        resultCallback.onFailure(resultCallback.getErrorCode(), resultCallback.getErrorReason());
                    }

                } catch (Exception e) {
                    resultCallback.setException(e.toString());
                    resultCallback.onFailure(resultCallback.getErrorCode(), resultCallback.getErrorReason());
                    e.printStackTrace();
                }
            }
        }).start();
    }


    public static void getPointsConvertInfo(final Handler handler) {

        new Thread(new Runnable() {

            @Override
            public void run() {
                String requestAddr = XySdkConfig.pointsConvertInfoUrl;
                String jsonString = HttpUtils.sendGet(requestAddr);
                if (jsonString != null && jsonString != "") {
                    Message msg = handler.obtainMessage();
                    msg.what = 2013;
                    msg.obj = jsonString;
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(3014);
                }
            }
        }).start();

    }
    //获得代金券列表
    public static void getPresenterCouponsInfo(final ApiCallbacks.ResultCallback resultCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    CouponPresenterInfo couponPresenterInfo = null;
                    TreeMap<String, String> baseMap = getBaseMap();
                    String sign = FunctionHelper.getSign2(baseMap, XySdkConfig.gameParamInfo.getAppsecret());
                    baseMap.put("sign", sign);
                    Gson gson = new Gson();
                    String presenterCouponsJson = HttpUtils.requestHttp(new URI(XySdkConfig.presenterCouponsUrl), gson.toJson(baseMap));
                    if (resultCallback.isJsonValid(presenterCouponsJson)) {
                        couponPresenterInfo = gson.fromJson(presenterCouponsJson, CouponPresenterInfo.class);
                        if (couponPresenterInfo == null) {
                            resultCallback.setEntityError();
                        } else {
                            if (couponPresenterInfo.getRc() != 0) {       //getRc ==0 时成功
                                resultCallback.setRcError(couponPresenterInfo.getRc());
                            }
                        }
                    } else {
                        resultCallback.setJsonError();
                    }
                    if (resultCallback.isSuccess()) {
                        resultCallback.onSuccess(couponPresenterInfo);
                    } else {
                        resultCallback.onFailure(resultCallback.getErrorCode(), resultCallback.getErrorReason());
                    }

                } catch (Exception e) {
                    resultCallback.setException(e.toString());
                    resultCallback.onFailure(resultCallback.getErrorCode(), resultCallback.getErrorReason());
                    e.printStackTrace();
                }
            }
        }).start();

    }







}
