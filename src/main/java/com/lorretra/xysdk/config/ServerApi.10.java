package com.lorretra.xysdk.config;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorretra.xysdk.bean.BaseResult;
import com.lorretra.xysdk.bean.SmsInfoBean;
import com.lorretra.xysdk.tools.NameValueParam;
import com.lorretra.xysdk.tools.NameValue;
import com.lorretra.xysdk.tools.HttpUtils;
import com.lorretra.xysdk.tools.FunctionHelper;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerApi {

    public static void resetPwd(Handler handler, String password, String phoneNumber, String smsCode) {
        new Thread(new Runnable() {
            public void run() {
                Message message = handler.obtainMessage();
                try {
                    String passwordMd5 = FunctionHelper.get32MD5Str(password);
                    List<NameValue> params = new ArrayList<>();
                    params.add(new NameValueParam("action", "resetpassword"));
                    params.add(new NameValueParam("appid", XySdkConfig.gameParamInfo.getAppid()));
                    params.add(new NameValueParam("channel", XySdkConfig.productName));
                    params.add(new NameValueParam("hostchannel", XySdkConfig.productDesc));
                    params.add(new NameValueParam("password", passwordMd5));
                    params.add(new NameValueParam("phonenumber", phoneNumber));
                    params.add(new NameValueParam("smscode", smsCode));
                    params.add(new NameValueParam("sign", FunctionHelper.getContentSignature(params, XySdkConfig.gameParamInfo.getAppsecret())));
                    params.add(new NameValueParam("clientversion", "577"));
                    String response = HttpUtils.requestHttp(new URI(XySdkConfig.accountUrl), params);
                    if (response == null || response.equals("")) {
                        message.what = 404;
                        handler.sendMessage(message);
                        return;
                    }
                    int rc = new JSONObject(response).getInt("rc");
                    if (rc == -3) {
                        message.what = -3;
                        handler.sendMessage(message);
                        return;
                    } else if (rc == -8) {
                        message.what = -8;
                        handler.sendMessage(message);
                        return;
                    } else if (rc != 0) {
                        message.what = -100;
                        handler.sendMessage(message);
                        return;
                    } else {
                        message.obj = response;
                        message.what = 0;
                        handler.sendMessage(message);
                        return;
                    }
                } catch (Exception e) {
                    message.what = 404;
                    handler.sendMessage(message);
                }
            }
        }).start();
    }

    public static void resetPwd(String password, String phoneNumber, String smsCode, HttpCallback.ResultCallback resultCallback) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    List<NameValue> params = new ArrayList<>();
                    params.add(new NameValueParam("action", "resetpassword"));
                    params.add(new NameValueParam("appid", XySdkConfig.gameParamInfo.getAppid()));
                    params.add(new NameValueParam("channel", XySdkConfig.productName));
                    params.add(new NameValueParam("hostchannel", XySdkConfig.productDesc));
                    params.add(new NameValueParam("password", FunctionHelper.get32MD5Str(password)));
                    params.add(new NameValueParam("phonenumber", phoneNumber));
                    params.add(new NameValueParam("smscode", smsCode));
                    params.add(new NameValueParam("sign", FunctionHelper.getContentSignature(params, XySdkConfig.gameParamInfo.getAppsecret())));
                    params.add(new NameValueParam("clientversion", "577"));
                    String response = HttpUtils.requestHttp(new URI(XySdkConfig.accountUrl), params);
                    BaseResult baseResult = null;
                    if (resultCallback.isJsonValid(response)) {
                        baseResult = new Gson().fromJson(response, BaseResult.class);
                        if (baseResult == null) {
                            resultCallback.setEntityError();
                        }
                    } else {
                        resultCallback.setJsonError();
                    }
                    if (resultCallback.isSuccess()) {
                        resultCallback.onSuccess(baseResult);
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

    public static void saveIdInfo(Handler handler, String name, String idNumber) {
        new Thread(new Runnable() {
            public void run() {
                Message message = handler.obtainMessage();
                try {
                    TreeMap<String, String> baseMap = ServerApi.getBaseMap();
                    baseMap.put("name", name);
                    baseMap.put("idnumber", idNumber);
                    baseMap.put("sign", FunctionHelper.getSign2(baseMap, XySdkConfig.gameParamInfo.getAppsecret()));
                    String response = HttpUtils.requestHttp(new URI(XySdkConfig.recordIdCardUrl), new Gson().toJson(baseMap));
                    if (response == null || response.equals("")) {
                        handler.sendEmptyMessage(3001);
                        return;
                    } else if (new JSONObject(response).optInt("rc") == 1) {
                        handler.sendEmptyMessage(3035);
                        return;
                    } else {
                        message.obj = response;
                        message.what = 3036;
                        handler.sendMessage(message);
                        return;
                    }
                } catch (Exception e) {
                    handler.sendEmptyMessage(3001);
                }
            }
        }).start();
    }

    public static void saveIdInfo(String name, String idNumber, HttpCallback.ResultCallback resultCallback) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    TreeMap<String, String> baseMap = ServerApi.getBaseMap();
                    baseMap.put("name", name);
                    baseMap.put("idnumber", idNumber);
                    baseMap.put("sign", FunctionHelper.getSign2(baseMap, XySdkConfig.gameParamInfo.getAppsecret()));
                    String response = HttpUtils.requestHttp(new URI(XySdkConfig.recordIdCardUrl), new Gson().toJson(baseMap));
                    BaseResult baseResult = null;
                    if (resultCallback.isJsonValid(response)) {
                        baseResult = new Gson().fromJson(response, BaseResult.class);
                        if (baseResult == null) {
                            resultCallback.setEntityError();
                        } else if (baseResult.getRc() != 0) {
                            resultCallback.setRcError(baseResult.getRc());
                        }
                    } else {
                        resultCallback.setJsonError();
                    }
                    if (resultCallback.isSuccess()) {
                        resultCallback.onSuccess(baseResult);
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

    public static void sendChangeSms(Handler handler, String phoneNumber, String type) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    List<NameValue> params = new ArrayList<>();
                    params.add(new NameValueParam("appid", XySdkConfig.gameParamInfo.getAppid()));
                    params.add(new NameValueParam("channel", XySdkConfig.productName));
                    params.add(new NameValueParam("clientversion", "577"));
                    params.add(new NameValueParam("hostchannel", XySdkConfig.productDesc));
                    params.add(new NameValueParam("phonenumber", phoneNumber));
                    params.add(new NameValueParam("type", type));
                    params.add(new NameValueParam("sign", FunctionHelper.getContentSignature(params, XySdkConfig.gameParamInfo.getAppsecret())));
                    String response = HttpUtils.requestHttp(new URI(XySdkConfig.sendSmsUrl), params);
                    Message message = handler.obtainMessage();
                    if (response == null || response.equals("")) {
                        message.what = 404;
                        handler.sendMessage(message);
                        return;
                    } else if (new JSONObject(response).getString("success").equals("false")) {
                        message.what = -4;
                        handler.sendMessage(message);
                        return;
                    } else {
                        if (type.equals("3")) {
                            message.what = 1001;
                        } else {
                            message.what = 1002;
                        }
                        handler.sendMessage(message);
                        return;
                    }
                } catch (URISyntaxException e) {
                } catch (JSONException e) {
                }
            }
        }).start();
    }

    public static void sendChangeSms(String phoneNumber, String type, HttpCallback.ResultCallback resultCallback) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    List<NameValue> params = new ArrayList<>();
                    params.add(new NameValueParam("appid", XySdkConfig.gameParamInfo.getAppid()));
                    params.add(new NameValueParam("channel", XySdkConfig.productName));
                    params.add(new NameValueParam("clientversion", String.valueOf(577)));
                    params.add(new NameValueParam("hostchannel", XySdkConfig.productDesc));
                    params.add(new NameValueParam("phonenumber", phoneNumber));
                    params.add(new NameValueParam("type", type));
                    params.add(new NameValueParam("sign", FunctionHelper.getContentSignature(params, XySdkConfig.gameParamInfo.getAppsecret())));
                    String response = HttpUtils.requestHttp(new URI(XySdkConfig.sendSmsUrl), params);
                    SmsInfoBean smsInfoBean = null;
                    if (resultCallback.isJsonValid(response)) {
                        smsInfoBean = new Gson().fromJson(response, SmsInfoBean.class);
                        if (smsInfoBean == null) {
                            resultCallback.setEntityError();
                        }
                    } else {
                        resultCallback.setJsonError();
                    }
                    if (resultCallback.isSuccess()) {
                        resultCallback.onSuccess(smsInfoBean);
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

    public static void sendSms(Handler handler, String phoneNumber, String type) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    List<NameValue> params = new ArrayList<>();
                    params.add(new NameValueParam("appid", XySdkConfig.gameParamInfo.getAppid()));
                    params.add(new NameValueParam("channel", XySdkConfig.productName));
                    params.add(new NameValueParam("clientversion", "577"));
                    params.add(new NameValueParam("hostchannel", XySdkConfig.productDesc));
                    params.add(new NameValueParam("phonenumber", phoneNumber));
                    params.add(new NameValueParam("type", type));
                    params.add(new NameValueParam("sign", FunctionHelper.getContentSignature(params, XySdkConfig.gameParamInfo.getAppsecret())));
                    String response = HttpUtils.requestHttp(new URI(XySdkConfig.sendSmsUrl), params);
                    Message message = handler.obtainMessage();
                    if (response == null || response.equals("")) {
                        message.what = 404;
                        handler.sendMessage(message);
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("success").equals("false")) {
                        if (jsonObject.getString("errorcode").equals("isv.BUSINESS_LIMIT_CONTROL")) {
                            message.what = -7;
                        } else {
                            message.what = -100;
                        }
                        handler.sendMessage(message);
                        return;
                    }
                    message.what = 153;
                    handler.sendMessage(message);
                    return;
                } catch (URISyntaxException e) {
                } catch (JSONException e) {
                }
            }
        }).start();
    }

    public static void sendSms(String phoneNumber, String type, HttpCallback.ResultCallback resultCallback) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    List<NameValue> params = new ArrayList<>();
                    params.add(new NameValueParam("appid", XySdkConfig.gameParamInfo.getAppid()));
                    params.add(new NameValueParam("channel", XySdkConfig.productName));
                    params.add(new NameValueParam("clientversion", "577"));
                    params.add(new NameValueParam("hostchannel", XySdkConfig.productDesc));
                    params.add(new NameValueParam("phonenumber", phoneNumber));
                    params.add(new NameValueParam("type", type));
                    params.add(new NameValueParam("sign", FunctionHelper.getContentSignature(params, XySdkConfig.gameParamInfo.getAppsecret())));
                    String response = HttpUtils.requestHttp(new URI(XySdkConfig.sendSmsUrl), params);
                    SmsInfoBean smsInfoBean = null;
                    if (resultCallback.isJsonValid(response)) {
                        smsInfoBean = new Gson().fromJson(response, SmsInfoBean.class);
                        if (smsInfoBean == null) {
                            resultCallback.setEntityError();
                        }
                    } else {
                        resultCallback.setJsonError();
                    }
                    if (resultCallback.isSuccess()) {
                        resultCallback.onSuccess(smsInfoBean);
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

    private static void showLeftTimes(int leftTimes, final String text) {
        if (!TextUtils.isEmpty(text)) {
            XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(XySdkConfig.currentActivity, text, 0).show();
                }
            });
        }
    }

    public static void thirdPartyLogin(Handler handler, String accessToken, String openId, String loginType) {
        new Thread(new Runnable() {
            public void run() {
                Message message = handler.obtainMessage();
                try {
                    List<NameValue> params = new ArrayList<>();
                    params.add(new NameValueParam("accesstoken", accessToken));
                    params.add(new NameValueParam("action", "thirdpartylogin"));
                    params.add(new NameValueParam("appid", XySdkConfig.gameParamInfo.getAppid()));
                    params.add(new NameValueParam("channel", XySdkConfig.productName));
                    params.add(new NameValueParam("hostchannel", XySdkConfig.productDesc));
                    params.add(new NameValueParam("openid", openId));
                    params.add(new NameValueParam("thirdlogintype", loginType));
                    params.add(new NameValueParam("sign", FunctionHelper.getContentSignature(params, XySdkConfig.gameParamInfo.getAppsecret())));
                    params.add(new NameValueParam("clientversion", String.valueOf(577)));
                    String response = HttpUtils.requestHttp(new URI(XySdkConfig.accountUrl), params);
                    if (response == null || response.equals("")) {
                        message.what = 404;
                        handler.sendMessage(message);
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(response);
                    int rc = jsonObject.getInt("rc");
                    if (rc == -5 || rc == -4) {
                        message.what = rc;
                        handler.sendMessage(message);
                    } else if (rc == 1) {
                        message.what = rc;
                        message.obj = jsonObject.optString("msg");
                        handler.sendMessage(message);
                    } else if (rc != 0) {
                        message.what = -100;
                        handler.sendMessage(message);
                    } else {
                        if ("1".equals(jsonObject.optString("newaccount", "0"))) {
                            message.what = 12;
                        } else {
                            message.what = 11;
                        }
                        message.obj = response;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    message.what = 404;
                    handler.sendMessage(message);
                }
            }
        }).start();
    }

    public static void thirdPartyLogin(String accessToken, String openId, String loginType, HttpCallback.ResultCallback resultCallback) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    List<NameValue> params = new ArrayList<>();
                    params.add(new NameValueParam("accesstoken", accessToken));
                    params.add(new NameValueParam("action", "thirdpartylogin"));
                    params.add(new NameValueParam("appid", XySdkConfig.gameParamInfo.getAppid()));
                    params.add(new NameValueParam("channel", XySdkConfig.productName));
                    params.add(new NameValueParam("hostchannel", XySdkConfig.productDesc));
                    params.add(new NameValueParam("openid", openId));
                    params.add(new NameValueParam("thirdlogintype", loginType));
                    params.add(new NameValueParam("sign", FunctionHelper.getContentSignature(params, XySdkConfig.gameParamInfo.getAppsecret())));
                    params.add(new NameValueParam("clientversion", String.valueOf(577)));
                    String response = HttpUtils.requestHttp(new URI(XySdkConfig.accountUrl), params);
                    if (resultCallback.isJsonValid(response)) {
                        BaseResult baseResult = new Gson().fromJson(response, BaseResult.class);
                        if (baseResult == null) {
                            resultCallback.setEntityError();
                        } else if (baseResult.getRc() != 0) {
                            resultCallback.setRcError(baseResult.getRc());
                        }
                    } else {
                        resultCallback.setJsonError();
                    }
                    if (resultCallback.isSuccess()) {
                        resultCallback.onSuccess(response);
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

    // Throws any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
