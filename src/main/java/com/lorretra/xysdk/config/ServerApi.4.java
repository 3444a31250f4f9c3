package com.lorretra.xysdk.config;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorretra.xysdk.bean.AppDetailResult;
import com.lorretra.xysdk.bean.AppListResult;
import com.lorretra.xysdk.bean.BaseResult;
import com.lorretra.xysdk.bean.DrawTaskBean;
import com.lorretra.xysdk.bean.FloatMsgBean;
import com.lorretra.xysdk.bean.GameDetailEntity;
import com.lorretra.xysdk.bean.GameGiftEntity;
import com.lorretra.xysdk.tools.PlatformUtils;
import com.lorretra.xysdk.tools.HttpUtils;
import com.lorretra.xysdk.tools.FunctionHelper;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.URLEncoder;
import java.util.List;
import java.util.TreeMap;
import org.json.JSONObject;

public class ServerApi {

    /*************************************** 优惠券 **************************************************/
    /**
     * 获取有效优惠券数量，失败时不回调
     */
    public static void getEffectiveCouponsCount(final ApiCallbacks.ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> treeMap = getBaseMap();
                    treeMap.put("sign", FunctionHelper.getSign2(treeMap, XySdkConfig.gameParamInfo.getAppsecret()));
                    Gson gson = new Gson();
                    String req = gson.toJson(treeMap);
                    URI uri = new URI(XySdkConfig.effectiveCouponsUrl);
                    String jsonData = HttpUtils.requestHttp(uri, req);
                    if (jsonData == null || jsonData.equals(""))
                        return;

                    JSONObject jsonObject = new JSONObject(jsonData);
                    int rc = jsonObject.getInt("rc");
                    if (rc != 0)
                        return;
                    ConfigConstants.effectiveCouponsCountStale = false;
                    if (callback.isSuccess()) {
                        callback.onSuccess(jsonObject);
                    } else {
                        callback.onFailure(callback.getErrorCode(), callback.getErrorReason());
                    }
                } catch (Exception e) {
                }
            }
        }).start();
    }

    public static void getCouponsFromApp(final Handler handler, final int position, final String type) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = handler.obtainMessage();
                try {
                    TreeMap<String, String> treeMap = getBaseMap();
                    treeMap.put("position", String.valueOf(position));
                    treeMap.put("type", type);
                    String sign = FunctionHelper.getSign2(treeMap, XySdkConfig.gameParamInfo.getAppsecret());
                    treeMap.put("sign", sign);
                    String req = new Gson().toJson(treeMap);
                    URI uri = new URI(XySdkConfig.couponsFromAppUrl);
                    String jsonData = HttpUtils.requestHttp(uri, req);
                    if (jsonData == null || jsonData.equals("")) {
                        handler.sendEmptyMessage(3001);
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(jsonData);
                    int rc = jsonObject.getInt("rc");
                    if (rc != 0) {
                        handler.sendEmptyMessage(3027);
                        return;
                    }
                    message.what = 2024;
                    message.obj = jsonData;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    handler.sendEmptyMessage(3001);
                }

            }
        }).start();
    }

    /**
     * 用于获取该游戏的最近可使用的优惠券
     */
    public static void getEffectiveCouponsFromAppsCount(final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = handler.obtainMessage();
                try {
                    TreeMap<String, String> treeMap = getBaseMap();
                    treeMap.put("amount", String.valueOf(XySdkConfig.pendingPayment.getAmount()));
                    treeMap.put("limit_appid", XySdkConfig.gameParamInfo.getAppid());
                    String sign = FunctionHelper.getSign2(treeMap, XySdkConfig.gameParamInfo.getAppsecret());
                    treeMap.put("sign", sign);
                    String req = new Gson().toJson(treeMap);
                    URI uri = new URI(XySdkConfig.effectiveCouponsUrl);
                    String jsonData = HttpUtils.requestHttp(uri, req);
                    if (jsonData == null || jsonData.equals("")) {
                        handler.sendEmptyMessage(3001);
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(jsonData);
                    int rc = jsonObject.getInt("rc");
                    if (rc != 0) {
                        handler.sendEmptyMessage(3029);
                        return;
                    }
                    message.what = 2026;
                    message.obj = jsonData;
                    ConfigConstants.effectiveCouponsAppsStale = false;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    handler.sendEmptyMessage(3001);
                }
            }
        }).start();
    }


    //每日任务
    public static void getEverydayTasks(final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = handler.obtainMessage();
                try {
                    TreeMap<String, String> treeMap = getBaseMap();
                    String sign = FunctionHelper.getSign2(treeMap, XySdkConfig.gameParamInfo.getAppsecret());
                    treeMap.put("sign", sign);
                    String req = new Gson().toJson(treeMap);
                    URI uri = new URI(XySdkConfig.everydayTasksUrl);
                    String jsonData = HttpUtils.requestHttp(uri, req);
                    if (jsonData == null || jsonData.equals("")) {
                        handler.sendEmptyMessage(3001);
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(jsonData);
                    int rc = jsonObject.optInt("rc");
                    if (rc != 0) {
                        handler.sendEmptyMessage(3006);
                        return;
                    }
                    message.obj = jsonData;
                    message.what = 2006;
                    ConfigConstants.everydayTasksStale = false;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    handler.sendEmptyMessage(3001);
                }
            }
        }).start();
    }


    /*********************************** 手游预约 ******************************************/
    /**
     * 获取预约游戏列表
     *
     * @param count    获取个数
     * @param position 起始位置
     */
    public static void getGameBookingList(final int count, final int position, final String version, final ApiCallbacks.ResultCallback callback, final boolean isCalendar) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> treeMap = getBaseMap();
                    if (isCalendar) {
                        treeMap.put("action", "gamecalendar");
                    }
                    treeMap.put("count", String.valueOf(count));
                    treeMap.put("position", String.valueOf(position));
                    treeMap.put("gver", Build.VERSION.RELEASE);
                    treeMap.put("hver", PlatformUtils.getMemuVersion());
                    treeMap.put("ver", version);
                    String sign = FunctionHelper.getSign2(treeMap, XySdkConfig.gameParamInfo.getAppsecret());
                    treeMap.put("sign", sign);
                    Gson gson = new Gson();
                    String req = gson.toJson(treeMap);
                    URI uri = new URI(XySdkConfig.getGameBookingUrl);
                    String jsonData = HttpUtils.requestHttp(uri, req);
                    //获取信息
                    AppListResult appListResult = null;
                    if (callback.isJsonValid(jsonData)) {
                        appListResult = gson.fromJson(jsonData, AppListResult.class);
                        if (appListResult == null) {
                            callback.setEntityError();
                        } else {
                            if (appListResult.getRc() != 0) {
                                callback.setRcError(appListResult.getRc());
                            }
                        }
                    } else {
                        callback.setJsonError();
                    }
                    if (callback.isSuccess()) {
                        callback.onSuccess(appListResult.getApp());
                    } else {
                        callback.onFailure(callback.getErrorCode(), callback.getErrorReason());
                    }
                } catch (Exception e) {
                    callback.setException(e.toString());
                    callback.onFailure(callback.getErrorCode(), callback.getErrorReason());
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * 获取模拟器游戏自动下载列表
     */
    public static void getGameAutoDownloadList(final String version, final ApiCallbacks.ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> treeMap = getBaseMap();
                    treeMap.put("action", "autodownload");
                    treeMap.put("ver", version);
                    String sign = FunctionHelper.getSign2(treeMap, XySdkConfig.gameParamInfo.getAppsecret());
                    treeMap.put("sign", sign);
                    Gson gson = new Gson();
                    String req = gson.toJson(treeMap);
                    URI uri = new URI(XySdkConfig.getGameBookingUrl);
                    String jsonData = HttpUtils.requestHttp(uri, req);
                    //获取信息
                    BaseResult baseResult = null;
                    if (callback.isJsonValid(jsonData)) {
                        baseResult = gson.fromJson(jsonData, BaseResult.class);
                        if (baseResult == null) {
                            callback.setEntityError();
                        }
                    } else {
                        callback.setJsonError();
                    }
                    if (callback.isSuccess()) {
                        callback.onSuccess(jsonData);
                    } else {
                        callback.onFailure(callback.getErrorCode(), callback.getErrorReason());
                    }
                } catch (Exception e) {
                    callback.setException(e.toString());
                    callback.onFailure(callback.getErrorCode(), callback.getErrorReason());
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * 根据游戏ID，游戏来源获取游戏预约状态
     */
    public static void getGameBookStatus(final String gameId, final String gameFrom, final String version, final ApiCallbacks.ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> treeMap = getBaseMap();
                    treeMap.put("gameid", gameId);
                    treeMap.put("gamefrom", gameFrom);
                    treeMap.put("count", String.valueOf(1));
                    treeMap.put("position", String.valueOf(0));
                    treeMap.put("gver", Build.VERSION.RELEASE);
                    treeMap.put("hver", PlatformUtils.getMemuVersion());
                    treeMap.put("ver", version);

                    String sign = FunctionHelper.getSign2(treeMap, XySdkConfig.gameParamInfo.getAppsecret());
                    treeMap.put("sign", sign);
                    Gson gson = new Gson();
                    String req = gson.toJson(treeMap);
                    URI uri = new URI(XySdkConfig.getGameBookingUrl);
                    String jsonData = HttpUtils.requestHttp(uri, req);
                    //获取信息
                    AppListResult appListResult = null;
                    if (callback.isJsonValid(jsonData)) {
                        appListResult = gson.fromJson(jsonData, AppListResult.class);
                        if (appListResult == null) {
                            callback.setEntityError();
                        } else {
                            if (appListResult.getRc() != 0) {
                                callback.setRcError(appListResult.getRc());
                            }
                        }
                    } else {
                        callback.setJsonError();
                    }
                    if (callback.isSuccess()) {
                        callback.onSuccess(!appListResult.getApp().isEmpty() ? appListResult.getApp().get(0) : null);
                    } else {
                        callback.onFailure(callback.getErrorCode(), callback.getErrorReason());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.setException(e.toString());
                    callback.onFailure(callback.getErrorCode(), callback.getErrorReason());
                    e.printStackTrace();
                }
            }
        }).start();

    }


    /**************************************  抽奖 **************************************************/
    public static void getDrawTask(final ApiCallbacks.ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> treeMap = getBaseMap();
                    treeMap.put("action", "gettask");
                    String sign = FunctionHelper.getSign2(treeMap, XySdkConfig.gameParamInfo.getAppsecret());
                    treeMap.put("sign", sign);
                    Gson gson = new Gson();
                    String req = gson.toJson(treeMap);
                    URI uri = new URI(XySdkConfig.drawTaskUrl);
                    String jsonData = HttpUtils.requestHttp(uri, req);
                    //获取信息
                    DrawTaskBean drawTaskBean = null;
                    if (callback.isJsonValid(jsonData)) {
                        drawTaskBean = gson.fromJson(jsonData, DrawTaskBean.class);
                        if (drawTaskBean == null) {
                            callback.setEntityError();
                        } else {
                            if (drawTaskBean.getRc() != 0) {
                                callback.setRcError(drawTaskBean.getRc());
                            }
                        }
                    } else {
                        callback.setJsonError();
                    }
                    if (callback.isSuccess()) {
                        callback.onSuccess(drawTaskBean);
                    } else {
                        callback.onFailure(callback.getErrorCode(), callback.getErrorReason());
                    }
                } catch (Exception e) {
                    callback.setException(e.toString());
                    callback.onFailure(callback.getErrorCode(), callback.getErrorReason());
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * 游戏信息
     */
    public static void getDetail(final String appId, final String gameId, final String form, final ApiCallbacks.ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> treeMap = getBaseMap();
                    treeMap.put("gameid", gameId);
                    treeMap.put("appid", appId);
                    treeMap.put("form", form);
                    String sign = FunctionHelper.getSign2(treeMap, XySdkConfig.gameParamInfo.getAppsecret());
                    treeMap.put("sign", sign);
                    Gson gson = new Gson();
                    String req = gson.toJson(treeMap);
                    URI uri = new URI(XySdkConfig.gameDetailUrl);
                    String jsonData = HttpUtils.requestHttp(uri, req);
                    //获取信息
                    AppDetailResult appDetailResult = null;
                    if (callback.isJsonValid(jsonData)) {
                        appDetailResult = gson.fromJson(jsonData, AppDetailResult.class);
                        if (appDetailResult == null) {
                            callback.setEntityError();
                        } else {
                            if (appDetailResult.getRc() != 0) {
                                callback.setRcError(appDetailResult.getRc());
                            }
                        }
                    } else {
                        callback.setJsonError();
                    }
                    if (callback.isSuccess()) {
                        callback.onSuccess(appDetailResult);
                    } else {
                        callback.onFailure(callback.getErrorCode(), callback.getErrorReason());
                    }
                } catch (Exception e) {
                    callback.setException(e.toString());
                    callback.onFailure(callback.getErrorCode(), callback.getErrorReason());
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**********************************浮层消息******************************************************/
    public static void getFloatMsg(final String messageId, final String eventId, final String giftId, final ApiCallbacks.ResultCallback callback) {
        if (XySdkConfig.gameParamInfo == null) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String url = XySdkConfig.floatMsgUrl
                            + "&channel=" + XySdkConfig.productName
                            + "&appid=" + XySdkConfig.gameParamInfo.getAppid()
                            + "&giftid=" + giftId
                            + "&messageid=" + messageId
                            + "&username=" + XySdkConfig.userName
                            + "&eventid=" + eventId;
                    String json = HttpUtils.sendGet(url);
                    Type listType = new TypeToken<List<FloatMsgBean>>() {
                    }.getType();
                    List<FloatMsgBean> floatMsgBean = null;
                    if (callback.isJsonValid(json)) {
                        floatMsgBean = new Gson().fromJson(json, listType);
                        if (floatMsgBean == null || floatMsgBean.isEmpty()) {
                            callback.setEntityError();
                        }
                    } else {
                        callback.setJsonError();
                    }
                    if (callback.isSuccess()) {
                        callback.onSuccess(floatMsgBean);
                    } else {
                        callback.onFailure(callback.getErrorCode(), callback.getErrorReason());
                    }
                } catch (Exception e) {
                    callback.setException(e.toString());
                    callback.onFailure(callback.getErrorCode(), callback.getErrorReason());
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * 获取游戏详情
     */

    public static void getGameDetailByName(final String gameName, final ApiCallbacks.ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String finalGameName = gameName;
                    if (TextUtils.isEmpty(finalGameName)) {
                        finalGameName = XySdkConfig.pendingMsgId;
                    }
                    String appName = URLEncoder.encode(finalGameName, "utf-8");
                    String url = jointPhp(XySdkConfig.marketServiceUrl) + "action=getappinfo&appname=" + appName + "&channel=" + XySdkConfig.productName + "&clientversion=577";
                    String jsonData = ServerApi.getJsonData(url);
                    GameDetailEntity gameDetailEntity = null;
                    if (callback.isJsonValid(jsonData)) {
                        Gson gson = new Gson();
                        gameDetailEntity = gson.fromJson(jsonData, GameDetailEntity.class);
                        if (gameDetailEntity == null) {
                            callback.setEntityError();
                        }
                    } else {
                        callback.setJsonError();
                    }

                    if (callback.isSuccess()) {
                        callback.onSuccess(gameDetailEntity);
                    } else {
                        callback.onFailure(callback.getErrorCode(), callback.getErrorReason());
                    }
                } catch (Exception e) {
                    callback.setException(e.toString());
                    callback.onFailure(callback.getErrorCode(), callback.getErrorReason());
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 获取游戏礼包
     */
    public static void getGameGift(final String gameName, final ApiCallbacks.ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String finalGameName = gameName;
                    if (TextUtils.isEmpty(finalGameName)) {
                        finalGameName = XySdkConfig.pendingMsgId;
                    }
                    String appName = URLEncoder.encode(finalGameName, "utf-8");
                    String url = jointPhp(XySdkConfig.gameGiftUrl) + "action=GetGiftsName2&username=" + XySdkConfig.userName + "&keyword=" + appName + "&channel=" + XySdkConfig.productName + "&clientversion=577";
                    String jsonData = ServerApi.getJsonData(url);
                    GameGiftEntity gameDetailEntity = null;
                    if (callback.isJsonValid(jsonData)) {
                        Gson gson = new Gson();
                        gameDetailEntity = gson.fromJson(jsonData, GameGiftEntity.class);
                        if (gameDetailEntity == null) {
                            callback.setEntityError();
                        } else {
                            if (gameDetailEntity.getRc() != 0) {
                                callback.setRcError(gameDetailEntity.getRc());
                            }
                        }
                    } else {
                        callback.setJsonError();
                    }

                    if (callback.isSuccess()) {
                        callback.onSuccess(gameDetailEntity);
                    } else {
                        callback.onFailure(callback.getErrorCode(), callback.getErrorReason());
                    }
                } catch (Exception e) {
                    callback.setException(e.toString());
                    callback.onFailure(callback.getErrorCode(), callback.getErrorReason());
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
