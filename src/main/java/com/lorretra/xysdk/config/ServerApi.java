package com.lorretra.xysdk.config;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.lorretra.xysdk.bean.BaseResult;
import com.lorretra.xysdk.bean.BookResultBean;
import com.lorretra.xysdk.tools.FunctionHelper;
import com.lorretra.xysdk.tools.HttpUtils;
import com.lorretra.xysdk.tools.NameValue;
import com.lorretra.xysdk.tools.NameValueParam;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import org.json.JSONObject;

// 服务器请求接口：登录、绑定手机、修改密码、预约游戏、注销和检查账号
public class ServerApi {

    /**
     * 账号登录，结果通过 handler 返回
     */
    public static void accountLogin(final Handler handler, final String account,
                                    final String password) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                try {
                    List<NameValue> params = new ArrayList<NameValue>();
                    params.add(new NameValueParam("action", "login"));
                    params.add(new NameValueParam("appid", XySdkConfig.gameParamInfo.getAppid()));
                    params.add(new NameValueParam("channel", XySdkConfig.productName));
                    params.add(new NameValueParam("hostchannel", XySdkConfig.productDesc));
                    params.add(new NameValueParam("password", password));
                    params.add(new NameValueParam(
                            FunctionHelper.isPhoneNumber(account) ? "phonenumber" : "username", account));
                    params.add(new NameValueParam("sign", FunctionHelper.getContentSignature(params,
                            XySdkConfig.gameParamInfo.getAppsecret())));
                    params.add(new NameValueParam("property", XySdkConfig.deviceModel));
                    params.add(new NameValueParam("clientversion", String.valueOf(577)));

                    String resultStr = HttpUtils.requestHttp(new URI(XySdkConfig.accountUrl), params);
                    if (resultStr == null || resultStr.equals("")) {
                        msg.what = 404;
                        handler.sendMessage(msg);
                        return;
                    }

                    JSONObject resultJson = new JSONObject(resultStr);
                    int rc = resultJson.getInt("rc");

                    if (rc == -5 || rc == -4) {
                        msg.what = rc;
                        handler.sendMessage(msg);
                        return;
                    }
                    if (rc == 1) {
                        msg.what = rc;
                        msg.obj = resultJson.optString("msg");
                        handler.sendMessage(msg);
                        return;
                    }
                    if (rc != 0) {

                        msg.what = -100;
                        handler.sendMessage(msg);
                        return;
                    }

                    msg.what = 0;
                    msg.obj = resultStr;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    msg.what = 404;
                    handler.sendMessage(msg);
                }

            }
        }).start();
    }


    /**
     * 账号登录，成功时回调返回服务器的原始字符串
     */
    public static void accountLogin(final String account, final String password,
                                    final RequestCallbacks.ResultCallback callback) {

        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    List<NameValue> params = new ArrayList<NameValue>();
                    params.add(new NameValueParam("action", "login"));
                    params.add(new NameValueParam("appid", XySdkConfig.gameParamInfo.getAppid()));
                    params.add(new NameValueParam("channel", XySdkConfig.productName));
                    params.add(new NameValueParam("hostchannel", XySdkConfig.productDesc));
                    params.add(new NameValueParam("password", password));
                    params.add(new NameValueParam(
                            FunctionHelper.isPhoneNumber(account) ? "phonenumber" : "username", account));
                    params.add(new NameValueParam("sign", FunctionHelper.getContentSignature(params,
                            XySdkConfig.gameParamInfo.getAppsecret())));
                    params.add(new NameValueParam("property", XySdkConfig.deviceModel));
                    params.add(new NameValueParam("clientversion", String.valueOf(577)));

                    String resultStr = HttpUtils.requestHttp(new URI(XySdkConfig.accountUrl), params);
                    if (callback.isJsonValid(resultStr)) {
                        BaseResult br = new Gson().fromJson(resultStr, BaseResult.class);
                        if (br == null) {
                            callback.setEntityError();
                        } else if (br.getRc() != 0) {
                            callback.setRcError(br.getRc());
                        }
                    } else {
                        callback.setJsonError();
                    }
                    if (callback.isSuccess()) {
                        callback.onSuccess(resultStr);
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
     * 绑定手机，结果通过 handler 返回；密码为空时不做 MD5
     */
    public static void bindPhone(final Handler handler, final String phoneNumber,
                                 final String smsCode, final String password) {

        new Thread(new Runnable() {

            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                try {

                    String md5Password = "";
                    if (!(password.equals(""))) {
                        md5Password = FunctionHelper.get32MD5Str(password);
                    }

                    List<NameValue> params = new ArrayList<NameValue>();
                    params.add(new NameValueParam("action", "bindphonenumber"));
                    params.add(new NameValueParam("appid", XySdkConfig.gameParamInfo.getAppid()));
                    params.add(new NameValueParam("channel", XySdkConfig.productName));
                    params.add(new NameValueParam("hostchannel", XySdkConfig.productDesc));
                    params.add(new NameValueParam("password", md5Password));
                    params.add(new NameValueParam("phonenumber", phoneNumber));
                    params.add(new NameValueParam("smscode", smsCode));
                    params.add(new NameValueParam("username", XySdkConfig.userName));
                    params.add(new NameValueParam("sign", FunctionHelper.getContentSignature(params,
                            XySdkConfig.gameParamInfo.getAppsecret())));
                    params.add(new NameValueParam("clientversion", "577"));

                    String resultStr = HttpUtils.requestHttp(new URI(XySdkConfig.accountUrl), params);

                    if (resultStr == null || resultStr.equals("")) {
                        msg.what = 404;
                        handler.sendMessage(msg);
                        return;
                    }

                    JSONObject resultJson = new JSONObject(resultStr);
                    int rc = resultJson.getInt("rc");
                    if (rc == -8) {
                        msg.what = -8;
                        handler.sendMessage(msg);
                        return;
                    }
                    if (rc != 0) {
                        msg.what = -100;
                        handler.sendMessage(msg);
                        return;
                    }
                    msg.obj = resultStr;
                    msg.what = 0;
                    handler.sendMessage(msg);

                } catch (Exception e) {
                    msg.what = 404;
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * 绑定手机，成功时回调返回解析后的结果
     */
    public static void bindPhone(final String smsCode, final String phoneNumber,
                                 final RequestCallbacks.ResultCallback callback) {

        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    List<NameValue> params = new ArrayList<NameValue>();
                    params.add(new NameValueParam("action", "bindphonenumber"));
                    params.add(new NameValueParam("appid", XySdkConfig.gameParamInfo.getAppid()));
                    params.add(new NameValueParam("channel", XySdkConfig.productName));
                    params.add(new NameValueParam("hostchannel", XySdkConfig.productDesc));
                    params.add(new NameValueParam("phonenumber", phoneNumber));
                    params.add(new NameValueParam("smscode", smsCode));
                    params.add(new NameValueParam("username", XySdkConfig.userName));
                    params.add(new NameValueParam("sign", FunctionHelper.getContentSignature(params,
                            XySdkConfig.gameParamInfo.getAppsecret())));
                    params.add(new NameValueParam("clientversion", "577"));

                    String resultStr = HttpUtils.requestHttp(new URI(XySdkConfig.accountUrl), params);
                    BaseResult br = null;
                    if (callback.isJsonValid(resultStr)) {
                        br = new Gson().fromJson(resultStr, BaseResult.class);
                        if (br == null) {
                            callback.setEntityError();
                        }
                    } else {
                        callback.setJsonError();
                    }
                    if (callback.isSuccess()) {
                        callback.onSuccess(br);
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
     * 预约游戏（download 为 1），成功时回调返回预约数
     */
    public static void bookGame(final String gameCode, final RequestCallbacks.ResultCallback callback) {
        ServerApi.bookGame(gameCode, 1, callback);
    }

    public static void bookGame(final String gameCode, final int autodownload,
                                final RequestCallbacks.ResultCallback callback) {

        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    TreeMap<String, String> params = getBaseMap();
                    params.put("bookingid", gameCode);
                    params.put("download", String.valueOf(autodownload));
                    String sign = FunctionHelper.getSign2(params, XySdkConfig.gameParamInfo.getAppsecret());
                    params.put("sign", sign);
                    String resultStr = HttpUtils.requestHttp(new URI(XySdkConfig.bookGameUrl),
                            new Gson().toJson(params));
                    BookResultBean br = null;
                    if (callback.isJsonValid(resultStr)) {
                        br = new Gson().fromJson(resultStr, BookResultBean.class);
                        if (br == null) {
                            callback.setEntityError();
                        } else if (br.getRc() != 0) {
                            callback.setRcError(br.getRc());
                        }
                    } else {
                        callback.setJsonError();
                    }
                    if (callback.isSuccess()) {
                        callback.onSuccess(br.getBookingcount());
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

    public static void cancelAccount(final String userName, final String passwd, final String smsCode,
                                     final RequestCallbacks.ResultCallback resultCallback) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<NameValue> params = new ArrayList<NameValue>();
                    params.add(new NameValueParam("action", "destroyaccount"));
                    params.add(new NameValueParam("appid", XySdkConfig.gameParamInfo.getAppid()));
                    params.add(new NameValueParam("channel", XySdkConfig.productName));
                    params.add(new NameValueParam("hostchannel", XySdkConfig.productDesc));
                    params.add(new NameValueParam("password", FunctionHelper.get32MD5Str(passwd)));
                    params.add(new NameValueParam("smscode", smsCode));
                    params.add(new NameValueParam("username", userName));
                    params.add(new NameValueParam("sign", FunctionHelper.getContentSignature(params,
                            XySdkConfig.gameParamInfo.getAppsecret())));
                    params.add(new NameValueParam("clientversion", "577"));

                    String resultStr = HttpUtils.requestHttp(new URI(XySdkConfig.accountUrl), params);
                    BaseResult br = null;
                    if (resultCallback.isJsonValid(resultStr)) {
                        br = new Gson().fromJson(resultStr, BaseResult.class);
                        if (br == null) {
                            resultCallback.setEntityError();
                        }
                    }else {
                        resultCallback.setJsonError();
                    }
					if (resultCallback.isSuccess()) {
                        resultCallback.onSuccess(br);
                    }else {
                        resultCallback.onFailure(resultCallback.getErrorCode(),resultCallback.getErrorReason());
                    }
                } catch (Exception e) {
                    resultCallback.setException(e.toString());
                    resultCallback.onFailure(resultCallback.getErrorCode(),resultCallback.getErrorReason());
                    e.printStackTrace();
                }
            }

        }).start();

    }

    /**
     * 修改密码，结果通过 handler 返回；needVerifyOldPasswd 为 true 时旧密码取 oldPassword2
     */
    public static void changePassword(final Handler handler, final String oldPassword,
                                      final String newPassword, final boolean needVerifyOldPasswd, final String oldPassword2) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                try {
                    String md5OldPassword = FunctionHelper.get32MD5Str(oldPassword);
                    String md5NewPassword = FunctionHelper.get32MD5Str(newPassword);
                    List<NameValue> params = new ArrayList<NameValue>();
                    params.add(new NameValueParam("action", "changepassword"));
                    params.add(new NameValueParam("appid", XySdkConfig.gameParamInfo.getAppid()));
                    params.add(new NameValueParam("channel", XySdkConfig.productName));
                    params.add(new NameValueParam("hostchannel", XySdkConfig.productDesc));
                    if (needVerifyOldPasswd) {
                        params.add(new NameValueParam("oldpassword", FunctionHelper.get32MD5Str(oldPassword2)));
                    } else {
                        params.add(new NameValueParam("oldpassword", md5OldPassword));
                    }
                    params.add(new NameValueParam("password", md5NewPassword));
                    params.add(new NameValueParam("username", XySdkConfig.userName));
                    params.add(new NameValueParam("sign", FunctionHelper.getContentSignature(params,
                            XySdkConfig.gameParamInfo.getAppsecret())));
                    params.add(new NameValueParam("clientversion", "577"));

                    String resultStr = HttpUtils.requestHttp(new URI(XySdkConfig.accountUrl), params);
                    if (resultStr == null || resultStr.equals("")) {
                        msg.what = 404;
                        handler.sendMessage(msg);
                        return;
                    }
                    JSONObject resultJson = new JSONObject(resultStr);
                    int rc = resultJson.getInt("rc");
                    if (rc == -4) {
                        msg.what = -4;
                        handler.sendMessage(msg);
                        return;
                    }
                    if (rc != 0) {
                        msg.what = -100;
                        handler.sendMessage(msg);
                        return;
                    }
                    msg.what = 0;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    msg.what = 404;
                    handler.sendMessage(msg);
                }

            }
        }).start();
    }

    /**
     * 修改密码，成功时回调返回解析后的结果
     */
    public static void changePassword(final String oldPassword, final String newPassword,
                                      final RequestCallbacks.ResultCallback callback) {

        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    List<NameValue> params = new ArrayList<NameValue>();
                    params.add(new NameValueParam("action", "changepassword"));
                    params.add(new NameValueParam("appid", XySdkConfig.gameParamInfo.getAppid()));
                    params.add(new NameValueParam("channel", XySdkConfig.productName));
                    params.add(new NameValueParam("hostchannel", XySdkConfig.productDesc));
                    params.add(new NameValueParam("oldpassword", FunctionHelper.get32MD5Str(oldPassword)));
                    params.add(new NameValueParam("password", FunctionHelper.get32MD5Str(newPassword)));
                    params.add(new NameValueParam("username", XySdkConfig.userName));
                    params.add(new NameValueParam("sign", FunctionHelper.getContentSignature(params,
                            XySdkConfig.gameParamInfo.getAppsecret())));
                    params.add(new NameValueParam("clientversion", "577"));

                    String resultStr = HttpUtils.requestHttp(new URI(XySdkConfig.accountUrl), params);
                    BaseResult br = null;
                    if (callback.isJsonValid(resultStr)) {
                        br = new Gson().fromJson(resultStr, BaseResult.class);
                        if (br == null) {
                            callback.setEntityError();
                        }
                    } else {
                        callback.setJsonError();
                    }
                    if (callback.isSuccess()) {
                        callback.onSuccess(br);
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
     * 检查账号，服务器返回的 rc 通过 handler 返回；loginType 0 为用户名，1 为手机号
     */
    public static void checkAccount(final Handler handler, final String action,
                                    final String accountName, final int loginType) {

        new Thread(new Runnable() {

            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                try {
                    List<NameValue> params = new ArrayList<NameValue>();
                    params.add(new NameValueParam("action", action));
                    params.add(new NameValueParam("appid", XySdkConfig.gameParamInfo.getAppid()));
                    params.add(new NameValueParam("channel", XySdkConfig.productName));
                    params.add(new NameValueParam("hostchannel", XySdkConfig.productDesc));
                    if (0 == loginType) {
                        params.add(new NameValueParam("username", accountName));
                    }
                    if (1 == loginType) {
                        params.add(new NameValueParam("phonenumber", accountName));
                    }
                    params.add(new NameValueParam("sign", FunctionHelper.getContentSignature(params,
                            XySdkConfig.gameParamInfo.getAppsecret())));
                    params.add(new NameValueParam("clientversion", "577"));
                    String resultStr = HttpUtils.requestHttp(new URI(XySdkConfig.accountUrl), params);

                    if (resultStr == null || resultStr.equals("")) {
                        msg.what = 404;
                        handler.sendMessage(msg);
                        return;
                    }
                    JSONObject resultJson = new JSONObject(resultStr);
                    int rc = resultJson.getInt("rc");
                    msg.what = rc;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    msg.what = 404;
                    handler.sendMessage(msg);
                }


            }
        }).start();
    }

}
