package com.lorretra.xysdk.config;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.lorretra.xysdk.bean.GameGiftResultBean;
import com.lorretra.xysdk.bean.GiftResultCode;
import com.lorretra.xysdk.bean.TicketResult;
import com.lorretra.xysdk.bean.WechatLoginQrInfoBean;
import com.lorretra.xysdk.tools.AccountStore;
import com.lorretra.xysdk.tools.FunctionHelper;
import com.lorretra.xysdk.tools.HttpUtils;
import com.lorretra.xysdk.tools.NameValue;
import com.lorretra.xysdk.tools.NameValueParam;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import org.json.JSONObject;

/**
 * 存储服务器请求api
 */

public class ServerApi {

    public static void registerAccount(final Handler handler,
            final String username, final String phoneNum,
            final String smsCode, final String new_pwd) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                Message message = handler.obtainMessage();
                try {
                    String pwd = "";
                    if (!new_pwd.equals("")) {
                        pwd = FunctionHelper.get32MD5Str(new_pwd);
                    }

                    List<NameValue> params = new ArrayList();
                    params.add(new NameValueParam("action", "register"));
                    params.add(new NameValueParam("appid", XySdkConfig.gameParamInfo.getAppid()));
                    params.add(new NameValueParam("channel", XySdkConfig.productName));
                    params.add(new NameValueParam("hostchannel", XySdkConfig.productDesc));
                    params.add(new NameValueParam("password", pwd));
                    params.add(new NameValueParam("phonenumber", phoneNum));
                    params.add(new NameValueParam("smscode", smsCode));
                    params.add(new NameValueParam("username", username));
                    String sign = FunctionHelper.getContentSignature(params, XySdkConfig.gameParamInfo.getAppsecret());
                    params.add(new NameValueParam("sign", sign));
                    params.add(new NameValueParam("clientversion", "577"));
                    JSONObject jTmp = HttpUtils.getRequestData(params, "utf-8");
                    String data = jTmp.toString();
                    String response = HttpUtils.requestHttp(new URI(XySdkConfig.accountUrl), params);
                    if (response != null && !response.equals("")) {
                        JSONObject json = new JSONObject(response);
                        int rc = json.getInt("rc");

                        if (rc == -3) {
                            message.what = -3;
                            handler.sendMessage(message);
                        } else if (rc == -8) {
                            message.what = -8;
                            handler.sendMessage(message);
                        } else if (rc == -20) {
                            message.what = -20;
                            handler.sendMessage(message);
                        } else if (rc != 0) {
                            message.what = -100;
                            handler.sendMessage(message);
                        } else {
                            message.obj = response;
                            message.what = 0;
                            handler.sendMessage(message);
                        }
                    } else {
                        message.what = 404;
                        handler.sendMessage(message);
                    }

                } catch (Exception e3) {

                    message.what = 404;
                    handler.sendMessage(message);
                }

            }
        }).start();
    }

    public static void requestAllGiftCode(final String gameId, final String imgcode, final String sessionid, final String subPackageName, final String limitAppId, final Callbacks.ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> params = new TreeMap<>();
                    params.put("action", "GetAllGifts");
                    params.put("appid", XySdkConfig.gameParamInfo.getAppid());//appID
                    params.put("limit_appid", limitAppId);//限制的APPid
                    params.put("channel", XySdkConfig.productName);
                    params.put("clientversion", String.valueOf(577));
                    params.put("gameid", gameId);
                    params.put("from", subPackageName);
                    params.put("imgcode", imgcode);  //图形验证码
                    params.put("password", AccountStore.getPassword());     //用户登陆密码
                    params.put("sessionid", sessionid);
                    params.put("username", XySdkConfig.userName);
                    String signString = FunctionHelper.getSign2(params, XySdkConfig.gameParamInfo.getAppsecret());
                    params.put("sign", signString);  //签名

                    URI uri = new URI(XySdkConfig.gameGiftUrl);
                    String jsonStr = new Gson().toJson(params);
                    String data = HttpUtils.requestHttp(uri, URLDecoder.decode(jsonStr));
                    GiftResultCode result = null;
                    if (callback.isJsonValid(data)) {//返回的数据是否合法
                        result = (new Gson()).fromJson(data, GiftResultCode.class);
                        if (result == null) {
                            callback.setEntityError();
                        } else {
                            if (result.getRc() != 0) {
                                callback.setRcError(result.getRc());
                            }
                        }
                    } else {
                        callback.setJsonError();
                    }

                    if (callback.isSuccess()) {
                        callback.onSuccess(result.getCode());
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

    public static void requestAllTicket(final String limitAppId, final Callbacks.ResultCallback callback) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    TreeMap<String, String> params = new TreeMap<>();
                    params.put("action", "get_all_tickets");
                    params.put("appid", XySdkConfig.gameParamInfo.getAppid());
                    params.put("limit_appid", limitAppId);//限制的APPid
                    params.put("channel", XySdkConfig.productName);
                    params.put("clientversion", String.valueOf(577));
                    params.put("password", AccountStore.getPassword());
                    params.put("username", XySdkConfig.userName);
                    String signString = FunctionHelper.getSign2(params, XySdkConfig.gameParamInfo.getAppsecret());
                    params.put("sign", signString);

                    URI uri = new URI(XySdkConfig.gameTicketUrl);
                    String jsonStr = new Gson().toJson(params);
                    String data = HttpUtils.requestHttp(uri, URLDecoder.decode(jsonStr));
                    TicketResult result = null;
                    if (callback.isJsonValid(data)) {
                        result = (new Gson()).fromJson(data, TicketResult.class);
                        if (result == null) {
                            callback.setEntityError();
                        } else {
                            if (result.getRc() != 0) {
                                callback.setRcError(result.getRc());
                            }
                        }
                    } else {
                        callback.setJsonError();
                    }

                    if (callback.isSuccess()) {
                        callback.onSuccess(result);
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

    public static void requestGiftCode(final String giftId, final String imgcode, final String sessionid, final String limitAppId, final Callbacks.ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> params = new TreeMap<>();
                    params.put("action", "GetGifts");
                    params.put("appid", XySdkConfig.gameParamInfo.getAppid());//appID
                    params.put("limit_appid", limitAppId);//限制的APPid
                    params.put("channel", XySdkConfig.productName);
                    params.put("clientversion", String.valueOf(577));
                    params.put("giftid", giftId);
                    params.put("imgcode", imgcode);  //图形验证码
                    params.put("password", AccountStore.getPassword());     //用户登陆密码
                    params.put("sessionid", sessionid);
                    params.put("username", XySdkConfig.userName);
                    String signString = FunctionHelper.getSign2(params, XySdkConfig.gameParamInfo.getAppsecret());
                    params.put("sign", signString);  //签名

                    URI uri = new URI(XySdkConfig.gameGiftUrl);
                    String jsonStr = new Gson().toJson(params);
                    String data = HttpUtils.requestHttp(uri, jsonStr);
                    GiftResultCode result = null;
                    if (callback.isJsonValid(data)) {//返回的数据是否合法
                        result = (new Gson()).fromJson(data, GiftResultCode.class);
                        if (result == null) {
                            callback.setEntityError();
                        } else {
                            if (result.getRc() != 0) {
                                callback.setRcError(result.getRc());
                            }
                        }
                    } else {
                        callback.setJsonError();
                    }

                    if (callback.isSuccess()) {
                        callback.onSuccess(result.getCode());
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

    public static void requestGiftList(final int start, final int size, final Callbacks.ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> params = new TreeMap<>();
                    params.put("action", "GetGiftsByGame");
                    params.put("position", String.valueOf(start));//开始位置
                    params.put("count", String.valueOf(size));//所需数量
                    params.put("clientversion", String.valueOf(577));
                    params.put("username", XySdkConfig.userName);
                    String signString = FunctionHelper.getSign2(params, XySdkConfig.gameParamInfo.getAppsecret());
                    params.put("sign", signString);

                    URI uri = new URI(XySdkConfig.gameGiftUrl);
                    long begin = System.currentTimeMillis();
                    String jsonStr = new Gson().toJson(params);
                    String data = HttpUtils.requestHttp(uri, jsonStr);
                    long end = System.currentTimeMillis();
                    GameGiftResultBean result = null;
                    if (callback.isJsonValid(data)) {//返回的数据是否合法
                        result = (new Gson()).fromJson(data, GameGiftResultBean.class);
                        if (result == null) {
                            callback.setEntityError();
                        } else {
                            if (result.getRc() != 0) {
                                callback.setRcError(result.getRc());
                            }
                        }
                    } else {
                        callback.setJsonError();
                    }

                    if (callback.isSuccess()) {
                        callback.onSuccess(result);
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

    public static void requestNewestGameGift(final Callbacks.ResultCallback callback) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    TreeMap<String, String> params = new TreeMap<>();
                    params.put("action", "GetNewestGameGifts");
                    params.put("clientversion", String.valueOf(577));
                    params.put("username", XySdkConfig.userName);
                    String signString = FunctionHelper.getSign2(params, XySdkConfig.gameParamInfo.getAppsecret());
                    params.put("sign", signString);

                    URI uri = new URI(XySdkConfig.gameGiftUrl);
                    String jsonStr = new Gson().toJson(params);
                    String data = HttpUtils.requestHttp(uri, jsonStr);
                    GameGiftResultBean result = null;
                    if (callback.isJsonValid(data)) {//返回的数据是否合法
                        result = (new Gson()).fromJson(data, GameGiftResultBean.class);
                        if (result == null) {
                            callback.setEntityError();
                        } else {
                            if (result.getRc() != 0) {
                                callback.setRcError(result.getRc());
                            }
                        }
                    } else {
                        callback.setJsonError();
                    }

                    if (callback.isSuccess()) {
                        callback.onSuccess(result);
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

    public static void requestTicket(final String ticketId, final String limitAppId, final Callbacks.ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> params = new TreeMap<>();
                    params.put("action", "get_ticket");
                    params.put("appid", XySdkConfig.gameParamInfo.getAppid());
                    params.put("limit_appid", limitAppId);
                    params.put("channel", XySdkConfig.productName);
                    params.put("clientversion", String.valueOf(577));
                    params.put("ticketid", ticketId);
                    params.put("password", AccountStore.getPassword());
                    params.put("username", XySdkConfig.userName);
                    String signString = FunctionHelper.getSign2(params, XySdkConfig.gameParamInfo.getAppsecret());
                    params.put("sign", signString);

                    URI uri = new URI(XySdkConfig.gameTicketUrl);
                    String jsonStr = new Gson().toJson(params);
                    String data = HttpUtils.requestHttp(uri, jsonStr);
                    TicketResult result = null;
                    if (callback.isJsonValid(data)) {    //校验返回结果可用性
                        result = (new Gson()).fromJson(data, TicketResult.class);
                        if (result == null) {
                            callback.setEntityError();
                        } else {
                            if (result.getRc() != 0) {
                                callback.setRcError(result.getRc());
                            }
                        }
                    } else {
                        callback.setJsonError();
                    }

                    if (callback.isSuccess()) {
                        callback.onSuccess(result);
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

    public static void requestTicketMonthLy(final String ticketId, final String appId, final String appSecret, final Callbacks.ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> params = new TreeMap<>();
                    params.put("action", "get_ticket");
                    params.put("appid", appId);
                    params.put("limit_appid", appId);
                    params.put("channel", XySdkConfig.productName);
                    params.put("clientversion", String.valueOf(577));
                    params.put("ticketid", ticketId);
                    params.put("password", AccountStore.getPassword());
                    params.put("username", XySdkConfig.userName);
                    String signString = FunctionHelper.getSign2(params, appSecret);
                    params.put("sign", signString);

                    URI uri = new URI(XySdkConfig.gameTicketUrl);
                    String jsonStr = new Gson().toJson(params);
                    String data = HttpUtils.requestHttp(uri, jsonStr);
                    TicketResult result = null;
                    if (callback.isJsonValid(data)) {    //校验返回结果可用性
                        result = (new Gson()).fromJson(data, TicketResult.class);
                        if (result == null) {
                            callback.setEntityError();
                        } else {
                            if (result.getRc() != 0) {
                                callback.setRcError(result.getRc());
                            }
                        }
                    } else {
                        callback.setJsonError();
                    }

                    if (callback.isSuccess()) {
                        callback.onSuccess(result);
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

    public static void requestWechatLoginQrCode(final Callbacks.ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> params = new TreeMap<>();
                    URI uri = new URI(XySdkConfig.wxQrUrl);
                    String jsonStr = new Gson().toJson(params);
                    String data = HttpUtils.requestHttp(uri, jsonStr);
                    WechatLoginQrInfoBean result = null;
                    if (callback.isJsonValid(data)) {//返回的数据是否合法
                        result = (new Gson()).fromJson(data, WechatLoginQrInfoBean.class);
                        if (result == null) {
                            callback.setEntityError();
                        }
                    } else {
                        callback.setJsonError();
                    }

                    if (callback.isSuccess()) {
                        callback.onSuccess(result);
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
