package com.lorretra.xysdk.config;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorretra.xysdk.bean.AppBean;
import com.lorretra.xysdk.bean.AppListResult;
import com.lorretra.xysdk.bean.QrCodeBean;
import com.lorretra.xysdk.bean.RMBBillResultBean;
import com.lorretra.xysdk.bean.RebateResultBean;
import com.lorretra.xysdk.bean.TicketListResult;
import com.lorretra.xysdk.bean.VpnInfoBean;
import com.lorretra.xysdk.tools.AccountStore;
import com.lorretra.xysdk.tools.FunctionHelper;
import com.lorretra.xysdk.tools.HttpUtils;
import com.lorretra.xysdk.tools.NameValue;
import com.lorretra.xysdk.tools.NameValueParam;
import com.lorretra.xysdk.tools.PlatformUtils;
import com.lorretra.xysdk.utils.AppInfoConverter;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerApi {
	public static void getQrCodeInfo(final ApiCallbacks.ResultCallback callback) {
        if (XySdkConfig.gameParamInfo == null)
            return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    QrCodeBean qrCodeBean = null;
                    String reqUrl = XySdkConfig.marketIndexUrl + "action=GetInfoFromAppid&appid=" + XySdkConfig.gameParamInfo.getAppid();
                    String result = HttpUtils.sendGet(XySdkConfig.marketIndexUrl + "action=GetInfoFromAppid&appid="
                            + XySdkConfig.gameParamInfo.getAppid());
                    if (callback.isJsonValid(result)) {
                        AppBean appBean = new Gson().fromJson(result, AppBean.class);
                        if (appBean != null && appBean.getApk() != null && !appBean.getApk().isEmpty())
                            qrCodeBean = AppInfoConverter.AppInfo2QrCodeInfo(appBean.getApk().get(0));
                        else
                            callback.setEntityError();
                    } else {
                        callback.setJsonError();
                    }

                    if (callback.isSuccess()) {
                        callback.onSuccess(qrCodeBean);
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

    public static void getRMBBill(final int skip, final ApiCallbacks.ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<NameValue> paramsList = new ArrayList<NameValue>();
                    paramsList.add(new NameValueParam("action", "paymentrecord"));
                    paramsList.add(new NameValueParam("appid", XySdkConfig.gameParamInfo.getAppid()));
                    paramsList.add(new NameValueParam("channel", XySdkConfig.productName));
                    paramsList.add(new NameValueParam("hostchannel", XySdkConfig.productDesc));
                    paramsList.add(new NameValueParam("password", AccountStore.getPassword()));
                    paramsList.add(new NameValueParam("phonenumber", XySdkConfig.phoneNumber));
                    paramsList.add(new NameValueParam("start", skip + ""));
                    paramsList.add(new NameValueParam("username", XySdkConfig.userName));
                    String mSign = FunctionHelper.getContentSignature(paramsList, XySdkConfig.gameParamInfo.getAppsecret());
                    paramsList.add(new NameValueParam("sign", mSign));
                    paramsList.add(new NameValueParam("clientversion", "577"));
                    URI requestUrl = new URI(XySdkConfig.accountUrl);
                    RMBBillResultBean billResultBean = null;
                    String result = HttpUtils.requestHttp(requestUrl, paramsList);
                    if (callback.isJsonValid(result)) {
                        billResultBean = new Gson().fromJson(result, RMBBillResultBean.class);
                        if (billResultBean == null)
                            callback.setEntityError();
                        else if (billResultBean.getRc() != 0)
                            callback.setRcError(billResultBean.getRc());
                    } else {
                        callback.setJsonError();
                    }

                    if (callback.isSuccess()) {
                        callback.onSuccess(billResultBean);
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
     * 提取返利
     */

    public static void getRebateResult(final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                if (TextUtils.isEmpty(XySdkConfig.lastOrderId)) {
                    handler.sendEmptyMessage(3012);
                } else {
                    String result = "";
                    try {
                        TreeMap<String, String> treeMap = getBaseMap();
                        treeMap.put("chargeid", XySdkConfig.lastOrderId);
                        treeMap.put("sign", FunctionHelper.getSign2(treeMap, XySdkConfig.gameParamInfo.getAppsecret()));
                        result = HttpUtils.requestHttp(new URI(XySdkConfig.rebateInfoUrl), new Gson().toJson(treeMap));
                        if (result != null && !result.equals("")) {
                            JSONObject mainObject = new JSONObject(result);
                            int rc = mainObject.optInt("rc");
                            if (rc != 0) {
                                handler.sendEmptyMessage(3012);
                            } else {
                                msg.obj = result;
                                msg.what = 2011;
                                handler.sendMessage(msg);
                            }
                        } else {
                            handler.sendEmptyMessage(3012);
                        }

                    } catch (Exception e) {
                        handler.sendEmptyMessage(3012);
                    }
                }
            }
        }).start();
    }

    /**
     * 响应返利
     */
    public static void getRechargeRebate(final ApiCallbacks.ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> treeMap = getBaseMap();
                    treeMap.put("sign", FunctionHelper.getSign2(treeMap, XySdkConfig.gameParamInfo.getAppsecret()));
                    String result = HttpUtils.requestHttp(new URI(XySdkConfig.rechargeRebateUrl), new Gson().toJson(treeMap));
                    RebateResultBean rebateResultBean = null;
                    if (callback.isJsonValid(result)) {
                        rebateResultBean = new Gson().fromJson(result, RebateResultBean.class);
                        if (rebateResultBean == null)
                            callback.setEntityError();
                        else if (rebateResultBean.getRc() != 0)
                            callback.setRcError(rebateResultBean.getRc());
                    } else
                        callback.setJsonError();

                    if (callback.isSuccess()) {
                        ConfigConstants.updateRebateInfo(rebateResultBean);
                        callback.onSuccess(rebateResultBean);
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

    public static void getRechargeRebate(final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                try {
                    TreeMap<String, String> treeMap = getBaseMap();
                    treeMap.put("sign", FunctionHelper.getSign2(treeMap, XySdkConfig.gameParamInfo.getAppsecret()));
                    String result = HttpUtils.requestHttp(new URI(XySdkConfig.rechargeRebateUrl), new Gson().toJson(treeMap));
                    if (result != null && !result.equals("")) {
                        JSONObject mainObject = new JSONObject(result);
                        int rc = mainObject.optInt("rc");
                        if (rc != 0) {
                            handler.sendEmptyMessage(3010);
                        } else {
                            msg.what = 2009;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                    } else {
                        handler.sendEmptyMessage(3010);
                    }

                } catch (Exception e) {
                    handler.sendEmptyMessage(3010);
                }
            }
        }).start();
    }

    public static void getRetroactiveInfo(final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                String strResult = "";
                try {
                    strResult = HttpUtils.sendGet(XySdkConfig.retroactiveInfoUrl);
                    if (strResult == null || strResult.equals("")) {
                        handler.sendEmptyMessage(3001);
                        return;
                    }
                    JSONObject mainObject = new JSONObject(strResult);
                    int rc = mainObject.optInt("rc");
                    if (rc != 0) {
                        handler.sendEmptyMessage(3013);
                    } else {
                        msg.obj = strResult;
                        msg.what = 2012;
                        handler.sendMessage(msg);
                    }

                } catch (JSONException e) {
                    handler.sendEmptyMessage(3013);
                }
            }
        }).start();
    }

    public static void getTickets(final String limitAppId, final ApiCallbacks.ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String url = XySdkConfig.gameTicketUrl;
                    TreeMap<String, String> mapParams = new TreeMap<String, String>();
                    mapParams.put("action", "ticket_list");
                    mapParams.put("appid", XySdkConfig.gameParamInfo.getAppid());
                    mapParams.put("limit_appid", limitAppId);
                    mapParams.put("channel", XySdkConfig.productName);
                    mapParams.put("clientversion", String.valueOf(577));
                    mapParams.put("password", AccountStore.getPassword());
                    mapParams.put("username", XySdkConfig.userName);

                    mapParams.put("sign", FunctionHelper.getSign2(mapParams, XySdkConfig.gameParamInfo.getAppsecret()));

                    TicketListResult ticketListResult = null;
                    String result = HttpUtils.requestHttp(new URI(url), new Gson().toJson(mapParams));
                    if (callback.isJsonValid(result)) {
                        ticketListResult = new Gson().fromJson(result, TicketListResult.class);
                        if (ticketListResult == null)
                            callback.setEntityError();
                        else if (ticketListResult.getRc() != 0)
                            callback.setRcError(ticketListResult.getRc());
                    } else {
                        callback.setJsonError();
                    }

                    if (callback.isSuccess()) {
                        callback.onSuccess(ticketListResult);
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

    public static void getTokenList(final Handler handler, final int position, final int type) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                try {
                    String url = XySdkConfig.tokenListUrl;
                    List<NameValue> paramsList = new ArrayList<NameValue>();
                    paramsList.add(new NameValueParam("appid", XySdkConfig.gameParamInfo.getAppid()));
                    paramsList.add(new NameValueParam("channel", XySdkConfig.productName));
                    paramsList.add(new NameValueParam("hostchannel", XySdkConfig.productDesc));
                    paramsList.add(new NameValueParam("password", AccountStore.getPassword()));
                    paramsList.add(new NameValueParam("position", String.valueOf(position)));
                    paramsList.add(new NameValueParam("username", XySdkConfig.userName));
                    String mSign = FunctionHelper.getContentSignature(paramsList, XySdkConfig.gameParamInfo.getAppsecret());
                    paramsList.add(new NameValueParam("sign", mSign));

                    String strResult = HttpUtils.requestHttp(new URI(url), paramsList);
                    if (strResult == null) {
                        handler.sendEmptyMessage(3001);
                        return;
                    }

                    JSONObject mainObject = new JSONObject(strResult);
                    int rc = mainObject.getInt("rc");
                    if (rc != 0) {
                        handler.sendEmptyMessage(3018);
                    } else {
                        JSONArray array = mainObject.getJSONArray("recorders");
                        XySdkConfig.loginAttempts += array.length();
                        if (array.length() == 0 && type == 0) {
                            msg.obj = strResult;
                            msg.what = -1;
                            handler.sendMessage(msg);
                        } else {
                            if (type == 1)
                                msg.what = 2017;
                            else if (type == 0)
                                msg.what = 2021;
                            msg.obj = strResult;
                            ConfigConstants.needRefreshTokenList = false;
                            handler.sendMessage(msg);
                        }
                    }
                } catch (Exception e) {
                    handler.sendEmptyMessage(3001);
                }
            }
        }).start();
    }

    /**
     * 获取用户已预定游戏
     */

    public static void getUserBooked(String clientVersion, final ApiCallbacks.ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AppListResult appListResult = null;
                    TreeMap<String, String> treeMap = getBaseMap();
                    treeMap.put("gver", Build.VERSION.RELEASE);
                    treeMap.put("hver", PlatformUtils.getMemuVersion());
                    treeMap.put("ver", clientVersion);
                    treeMap.put("action", "userbooked");
                    treeMap.put("username", XySdkConfig.userName);
                    treeMap.put("sign", FunctionHelper.getSign2(treeMap, XySdkConfig.gameParamInfo.getAppsecret()));
                    String result = HttpUtils.requestHttp(new URI(XySdkConfig.getGameBookingUrl), new Gson().toJson(treeMap));
                    result = result.replaceAll(" ", "");
                    if (callback.isJsonValid(result)) {
                        appListResult = new Gson().fromJson(result, AppListResult.class);
                        if (appListResult == null)
                            callback.setEntityError();
                        else if (appListResult.getRc() != 0)
                            callback.setRcError(appListResult.getRc());
                    } else {
                        callback.setJsonError();
                    }

                    if (callback.isSuccess()) {
                        if (appListResult.getApp().isEmpty())
                            appListResult = null;
                        callback.onSuccess(appListResult);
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

    /**
     * 获取用户游戏
     */
    public static void getUserGame(String clientVersion, final ApiCallbacks.ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AppBean appListResult = null;
                    TreeMap<String, String> treeMap = getBaseMap();
                    treeMap.put("gver", Build.VERSION.RELEASE);
                    treeMap.put("hver", PlatformUtils.getMemuVersion());
                    treeMap.put("ver", clientVersion);
                    treeMap.put("sign", FunctionHelper.getSign2(treeMap, XySdkConfig.gameParamInfo.getAppsecret()));
                    String result = HttpUtils.requestHttp(new URI(XySdkConfig.userGamesUrl), new Gson().toJson(treeMap));
                    if (callback.isJsonValid(result))
                        appListResult = new Gson().fromJson(result, AppBean.class);
                    else {
                        callback.setJsonError();
                    }

                    if (callback.isSuccess()) {
                        if (appListResult.getApp().isEmpty())
                            appListResult = null;
                        callback.onSuccess(appListResult);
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

    public static void getVpnCode(final String appId, String appSecret, final ApiCallbacks.ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    VpnInfoBean vpnInfoBean = null;
                    TreeMap<String, String> map = getBaseMap();
                    map.put("appid", appId);
                    map.put("action", "getcode");
                    map.put("sign", FunctionHelper.getSign2(map, appSecret));
                    String result = HttpUtils.requestHttp(new URI(XySdkConfig.userAuthUrl), new Gson().toJson(map));
                    if (callback.isJsonValid(result)) {
                        vpnInfoBean = new Gson().fromJson(result, VpnInfoBean.class);
                        if (vpnInfoBean == null)
                            callback.setEntityError();
                        else if (vpnInfoBean.getRc() != 0)
                            callback.setRcError(vpnInfoBean.getRc());
                    } else {
                        callback.setJsonError();
                    }
                    if (callback.isSuccess()) {
                        callback.onSuccess(vpnInfoBean);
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
