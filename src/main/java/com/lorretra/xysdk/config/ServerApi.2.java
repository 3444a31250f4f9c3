package com.lorretra.xysdk.config;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorretra.xysdk.SignStateChangeListener;
import com.lorretra.xysdk.bean.AccountResultBean;
import com.lorretra.xysdk.bean.AppUpdateInfo;
import com.lorretra.xysdk.bean.BaseResult;
import com.lorretra.xysdk.bean.QrInfoBean;
import com.lorretra.xysdk.tools.FunctionHelper;
import com.lorretra.xysdk.tools.HttpUtils;
import com.lorretra.xysdk.tools.NameValue;
import com.lorretra.xysdk.tools.NameValueParam;
import com.lorretra.xysdk.tools.PlatformUtils;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerApi {

    /**
     * 获取关于我们的二维码信息
     * @param resultCallback 回调
     */
    public static void getAbount(final ApiCallbacks.ResultCallback resultCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String aboutUsUrl = XySdkConfig.aboutUsUrl;
                    String httpResult = HttpUtils.sendGet(aboutUsUrl);
                    List<QrInfoBean> qrInfoBeanList = null;
                    Type type = new TypeToken<List<QrInfoBean>>() {}.getType();
                    if (resultCallback.isJsonValid(httpResult)) {
                        qrInfoBeanList = new Gson().fromJson(httpResult, type);
                        if (qrInfoBeanList == null || qrInfoBeanList.isEmpty()){
                            resultCallback.setEntityError();
                        }
                    } else {
                        resultCallback.setJsonError();
                    }
                    if (resultCallback.isSuccess()){
                        resultCallback.onSuccess(qrInfoBeanList);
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

    /**
     * 发送心跳包给服务器
     */
    public static void doHeartbeat() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<NameValue> au_parameters = new ArrayList<>();
                    au_parameters.add(new NameValueParam("action", "heartbeat"));
                    au_parameters.add(new NameValueParam("appid", XySdkConfig.gameParamInfo.getAppid()));
                    au_parameters.add(new NameValueParam("channel", XySdkConfig.productName));
                    au_parameters.add(new NameValueParam("hostchannel", XySdkConfig.productDesc));
                    au_parameters.add(new NameValueParam("username", XySdkConfig.userName));
                    au_parameters.add(new NameValueParam("sign", FunctionHelper.getContentSignature(au_parameters, XySdkConfig.gameParamInfo.getAppsecret())));
                    au_parameters.add(new NameValueParam("property", XySdkConfig.deviceModel));
                    au_parameters.add(new NameValueParam("clientversion", "577"));
                    String result = HttpUtils.requestHttp(new URI(XySdkConfig.accountUrl), au_parameters);
                    JSONObject jsonObject = new JSONObject(result);
                    int rc = jsonObject.optInt("rc");
                    switch (rc) {
                        case 0:
                            break;
                        case 1:
                            logoutAccount();
                            break;
                        case 2:
                            String msg = jsonObject.optString("msg");
                            int left = jsonObject.optInt("left");
                            showLeftTimes(left, msg);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 获取账号信息
     * @param handler
     */
    public static void getAccountInfo(final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = handler.obtainMessage();
                try {
                    TreeMap<String, String> stringStringTreeMap = getBaseMap();
                    String sign = FunctionHelper.getSign2(stringStringTreeMap, XySdkConfig.gameParamInfo.getAppsecret());
                    stringStringTreeMap.put("sign", sign);
                    Gson gson = new Gson();
                    String json = gson.toJson(stringStringTreeMap);
                    String result = HttpUtils.requestHttp(new URI(XySdkConfig.accountInfoUrl), json);
                    if ((result == null) || (result.equals(""))) {
                        handler.sendEmptyMessage(3001);
                    } else {
                        JSONObject jsonObject = new JSONObject(result);
                        int retCode = jsonObject.optInt("rc");
                        if (retCode != 0) {
                            handler.sendEmptyMessage(3004);
                            return;
                        }
                        message.obj = result;
                        message.what = 2004;
                        ConfigConstants.accountInfoStale = false;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    handler.sendEmptyMessage(3001);
                }
            }
        }).start();
    }

    /**
     * 兑换点数
     * @param points
     * @param handler
     */
    public static void doExchangePoints(final Handler handler, final int points) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = handler.obtainMessage();
                try {
                    TreeMap<String, String> stringStringTreeMap = getBaseMap();
                    stringStringTreeMap.put("points", String.valueOf(points));
                    String sign = FunctionHelper.getSign2(stringStringTreeMap, XySdkConfig.gameParamInfo.getAppsecret());
                    stringStringTreeMap.put("sign", sign);
                    Gson gson = new Gson();
                    String json = gson.toJson(stringStringTreeMap);
                    String result = HttpUtils.requestHttp(new URI(XySdkConfig.pointsConvertXybUrl), json);
                    if (result == null || result.equals("")) {
                        handler.sendEmptyMessage(3001);
                    } else {
                        JSONObject jsonObject = new JSONObject(result);
                        int retCode = jsonObject.getInt("rc");
                        if (retCode == 2) {
                            handler.sendEmptyMessage(3022);
                            return;
                        }
                        if (retCode == 3) {
                            handler.sendEmptyMessage(3023);
                            return;
                        }
                        if (retCode == 5) {
                            handler.sendEmptyMessage(3020);
                            return;
                        }
                        if (retCode != 0) {
                            message.what = 3024;
                            handler.sendMessage(message);
                            return;
                        }
                        message.obj = result;
                        message.what = 2019;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    handler.sendEmptyMessage(3001);
                }
            }
        }).start();
    }


    private static String convertStream2Json(InputStream inputStream) {
        StringBuffer buffer = new StringBuffer();
        BufferedReader reader = null;
        // 按 UTF-8 逐行读取输入流
        try {
            reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
            return buffer.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return buffer.toString();
    }

    /**
     * 签到
     * @param handler
     */
    public static void doAttendTask(final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = handler.obtainMessage();
                try {
                    TreeMap<String, String> stringStringTreeMap = getBaseMap();
                    String sign = FunctionHelper.getSign2(stringStringTreeMap, XySdkConfig.gameParamInfo.getAppsecret());
                    stringStringTreeMap.put("sign", sign);
                    Gson gson = new Gson();
                    String json = gson.toJson(stringStringTreeMap);
                    String result = HttpUtils.requestHttp(new URI(XySdkConfig.attendanceUrl), json);
                    if ((result == null) || (result.equals(""))) {
                        handler.sendEmptyMessage(3001);
                    } else {
                        JSONObject jsonObject = new JSONObject(result);
                        if (result.equals("")) {
                            handler.sendEmptyMessage(3001);
                            return;
                        }
                        int retCode = jsonObject.getInt("rc");
                        if (retCode == 0) {
                            message.obj = result;
                            message.what = 2008;
                            handler.sendMessage(message);
                            SignStateChangeListener signStateListener = XySdkConfig.signStateListener;
                            if (signStateListener != null) {
                                signStateListener.onSignStateChange();
                            }
                            return;
                        }
                        if (retCode == 1) {
                            handler.sendEmptyMessage(3008);
                        } else {
                            handler.sendEmptyMessage(3009);
                        }
                    }
                } catch (Exception e) {
                    handler.sendEmptyMessage(3001);
                }
            }
        }).start();
    }

    /**
     * 补签
     * @param handler
     * @param day
     */
    public static void doRetroactiveTask(final Handler handler, final int day) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = handler.obtainMessage();
                try {
                    TreeMap<String, String> stringStringTreeMap = getBaseMap();
                    stringStringTreeMap.put("index", String.valueOf(day));
                    String sign = FunctionHelper.getSign2(stringStringTreeMap, XySdkConfig.gameParamInfo.getAppsecret());
                    stringStringTreeMap.put("sign", sign);
                    Gson gson = new Gson();
                    String json = gson.toJson(stringStringTreeMap);
                    String result = HttpUtils.requestHttp(new URI(XySdkConfig.retroactiveUrl), json);
                    if (result == null || result.equals("")) {
                        handler.sendEmptyMessage(3001);
                    } else {
                        JSONObject jsonObject = new JSONObject(result);
                        int retCode = jsonObject.getInt("rc");
                        if (retCode == 2) {
                            handler.sendEmptyMessage(3019);
                            return;
                        }
                        if (retCode == 5) {
                            handler.sendEmptyMessage(3020);
                            return;
                        }
                        if (retCode != 0) {
                            handler.sendEmptyMessage(3021);
                        } else {
                            message.obj = result;
                            message.what = 2018;
                            handler.sendMessage(message);
                        }
                    }
                } catch (Exception e) {
                    handler.sendEmptyMessage(3001);
                }
            }
        }).start();
    }

    /**
     * 上报游戏下载
     * @param bookingNo
     */
    public static void downloadGame(final String bookingNo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> stringStringTreeMap = getBaseMap();
                    stringStringTreeMap.put("bookingid", bookingNo);
                    stringStringTreeMap.put("gver", Build.VERSION.RELEASE);
                    stringStringTreeMap.put("hver", PlatformUtils.getMemuVersion());
                    String sign = FunctionHelper.getSign2(stringStringTreeMap, XySdkConfig.gameParamInfo.getAppsecret());
                    stringStringTreeMap.put("sign", sign);
                    Gson gson = new Gson();
                    String aboutUs = gson.toJson(stringStringTreeMap);
                    HttpUtils.requestHttp(new URI(XySdkConfig.downloadGameUrl),aboutUs);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).start();


    }

    /**
     * 兑换点数
     * @param points
     * @param resultCallback
     */
    public static void doExchangePoints(final String points, final ApiCallbacks.ResultCallback resultCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> stringStringTreeMap = getBaseMap();
                    stringStringTreeMap.put("points", points);
                    String sign = FunctionHelper.getSign2(stringStringTreeMap, XySdkConfig.gameParamInfo.getAppsecret());
                    stringStringTreeMap.put("sign", sign);
                    Gson gson = new Gson();
                    String json = gson.toJson(stringStringTreeMap);
                    String result = HttpUtils.requestHttp(new URI(XySdkConfig.pointsConvertXybUrl), json);
                    AccountResultBean accountResultBean = null;
                    if (resultCallback.isJsonValid(result)) {
                        accountResultBean = gson.fromJson(result, AccountResultBean.class);
                        if (accountResultBean == null) {
                            resultCallback.setEntityError();
                        } else {
                            int retCode = accountResultBean.getRc();
                            if (retCode == 0) {
                                ConfigConstants.updateAccountInfo(accountResultBean);
                            }
                        }
                    } else {
                        resultCallback.setJsonError();
                    }
                    if (resultCallback.isSuccess()) {
                        resultCallback.onSuccess(accountResultBean);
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

    /**
     * 完成下载任务
     */
    public static void completeDrawTask(final String taskId, final ApiCallbacks.ResultCallback resultCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> stringStringTreeMap = getBaseMap();
                    stringStringTreeMap.put("action", "downloadcomplete");
                    stringStringTreeMap.put("taskid", taskId);
                    stringStringTreeMap.put("mac", PlatformUtils.getHostMacProp());
                    String sign = FunctionHelper.getSign2(stringStringTreeMap, XySdkConfig.gameParamInfo.getAppsecret());
                    stringStringTreeMap.put("sign", sign);
                    Gson gson = new Gson();
                    String json = gson.toJson(stringStringTreeMap);
                    String result = HttpUtils.requestHttp(new URI(XySdkConfig.drawTaskUrl), json);
                    if (resultCallback.isJsonValid(result)) {
                        BaseResult baseResult = gson.fromJson(result, BaseResult.class);
                        if (baseResult == null){
                            resultCallback.setEntityError();
                        } else {
                            if (baseResult.getRc() != 0) {
                                resultCallback.setRcError(baseResult.getRc());
                            }
                        }
                    } else {
                        resultCallback.setJsonError();
                    }
                    if (resultCallback.isSuccess()){
                        resultCallback.onSuccess(taskId);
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

    /**
     * 校验手机号账号
     * @param phone
     * @param resultCallback
     */
    public static void checkAccount(final String phone, final ApiCallbacks.ResultCallback resultCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<NameValue> au_parameters = new ArrayList<>();
                    au_parameters.add(new NameValueParam("action", "check_account"));
                    au_parameters.add(new NameValueParam("appid", XySdkConfig.gameParamInfo.getAppid()));
                    au_parameters.add(new NameValueParam("channel", XySdkConfig.productName));
                    au_parameters.add(new NameValueParam("hostchannel", XySdkConfig.productDesc));
                    au_parameters.add(new NameValueParam("phonenumber", phone));
                    au_parameters.add(new NameValueParam("sign", FunctionHelper.getContentSignature(au_parameters, XySdkConfig.gameParamInfo.getAppsecret())));
                    au_parameters.add(new NameValueParam("clientversion", "577"));
                    String result = HttpUtils.requestHttp(new URI(XySdkConfig.accountUrl), au_parameters);
                    BaseResult baseResult = null;
                    if (resultCallback.isJsonValid(result)) {
                        baseResult = new Gson().fromJson(result, BaseResult.class);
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

    public static void checkBindAccount(final Handler handler, final String action , final String phone) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = handler.obtainMessage();
                try {
                    List<NameValue> au_parameters = new ArrayList<>();
                    au_parameters.add(new NameValueParam("action", action));
                    au_parameters.add(new NameValueParam("appid", XySdkConfig.gameParamInfo.getAppid()));
                    au_parameters.add(new NameValueParam("channel",XySdkConfig.productName));
                    au_parameters.add(new NameValueParam("hostchannel",XySdkConfig.productDesc));
                    au_parameters.add(new NameValueParam("phonenumber", phone));
                    au_parameters.add(new NameValueParam("sign", FunctionHelper.getContentSignature(au_parameters, XySdkConfig.gameParamInfo.getAppsecret())));
                    au_parameters.add(new NameValueParam("clientversion","577"));
                    String result = HttpUtils.requestHttp(new URI(XySdkConfig.accountUrl), au_parameters);
                    if ((result == null) || (result.equals(""))) {
                        message.what = 404;
                        handler.sendMessage(message);
                    } else {
                        JSONObject jsonObject = new JSONObject(result);
                        int retCode = jsonObject.getInt("rc");
                        // 按返回码通知 handler
                        if(retCode == -2){
                            message.what = -2;
                            handler.sendMessage(message);
                        }else if(retCode == -16){
                            message.what = 98;
                            handler.sendMessage(message);
                        }else if(retCode != 0){
                            message.what = -100;
                            handler.sendMessage(message);
                        } else{
                            message.what = 0;
                            handler.sendMessage(message);
                        }
                    }
                } catch (Exception e) {
                    message.what = 404;
                    handler.sendMessage(message);
                }
            }
        }).start();
    }

    public static void checkAppUpdate(final String sdkVersionCode, final ApiCallbacks.ResultCallback resultCallback){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    StringBuffer url = new StringBuffer(jointPhp(XySdkConfig.sdkUpdateUrl));
                    url.append("appid").append("=").append(XySdkConfig.gameParamInfo.getAppid()).append("&");
                    url.append("sdk_version_code").append("=").append(577).append("&");
                    url.append("game_version_code").append("=").append(sdkVersionCode);
                    String result = HttpUtils.sendGet(url.toString());
                    AppUpdateInfo updateInfo = null;
                    if(TextUtils.isEmpty(result)){
                        resultCallback.onSuccess(updateInfo);
                        return;
                    }
                    if (resultCallback.isJsonValid(result)) {
                        updateInfo = new Gson().fromJson(result, AppUpdateInfo.class);
                        if (updateInfo == null) {
                            resultCallback.setEntityError();
                        }
                    }else {
                        resultCallback.setJsonError();
                    }
                    if (resultCallback.isSuccess()){
                        resultCallback.onSuccess(updateInfo);
                    } else {
                        resultCallback.onFailure(resultCallback.getErrorCode(), resultCallback.getErrorReason());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    resultCallback.setException(e.toString());
                    resultCallback.onFailure(resultCallback.getErrorCode(), resultCallback.getErrorReason());
                }
            }
        }).start();
    }

}
