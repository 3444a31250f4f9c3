package com.lorretra.xysdk.config;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorretra.xysdk.PaymentInfo;
import com.lorretra.xysdk.bean.AccountResultBean;
import com.lorretra.xysdk.bean.ActivityDescBean;
import com.lorretra.xysdk.bean.BaseResult;
import com.lorretra.xysdk.bean.CalPriceResult;
import com.lorretra.xysdk.bean.CouponOwnedInfo;
import com.lorretra.xysdk.bean.GiftBean;
import com.lorretra.xysdk.bean.GiftbagEntity;
import com.lorretra.xysdk.bean.PointsConvertResultBean;
import com.lorretra.xysdk.tools.AccountStore;
import com.lorretra.xysdk.tools.FunctionHelper;
import com.lorretra.xysdk.tools.HttpUtils;
import com.lorretra.xysdk.tools.PlatformUtils;
import java.net.URI;
import java.net.URLDecoder;
import java.util.TreeMap;
import org.json.JSONObject;

public class ServerApi {

    public static void getAccountInfo(final ApiCallbacks.ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> map = getBaseMap();
                    String sign = FunctionHelper.getSign2(map, XySdkConfig.gameParamInfo.getAppsecret());
                    map.put("sign", sign);
                    Gson gson = new Gson();
                    BaseResult result = null;
                    String json = HttpUtils.requestHttp(new URI(XySdkConfig.accountInfoUrl), gson.toJson(map));
                    if (callback.isJsonValid(json)) {
                        result = gson.fromJson(json, AccountResultBean.class);
                        if (result == null) {
                            callback.setEntityError();
                        } else if (result.getRc() != 0) {
                            callback.setRcError(result.getRc());
                        }
                    } else {
                        callback.setJsonError();
                    }
                    if (callback.isSuccess()) {
                        ConfigConstants.updateAccountInfo((AccountResultBean) result);
                        callback.onSuccess((AccountResultBean) result);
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

    public static void getActivityRecharge(final ApiCallbacks.ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> map = getBaseMap();
                    String sign = FunctionHelper.getSign2(map, XySdkConfig.gameParamInfo.getAppsecret());
                    map.put("sign", sign);
                    Gson gson = new Gson();
                    BaseResult result = null;
                    String json = HttpUtils.requestHttp(new URI(XySdkConfig.activityDescriptionUrl), gson.toJson(map));
                    if (callback.isJsonValid(json)) {
                        result = gson.fromJson(json, ActivityDescBean.class);
                        if (result == null) {
                            callback.setEntityError();
                        } else if (result.getRc() != 0) {
                            callback.setRcError(result.getRc());
                        }
                    } else {
                        callback.setJsonError();
                    }
                    if (callback.isSuccess()) {
                        callback.onSuccess((ActivityDescBean) result);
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

    public static void getActivityShotInfo(final ApiCallbacks.ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> map = getBaseMap();
                    String sign = FunctionHelper.getSign2(map, XySdkConfig.gameParamInfo.getAppsecret());
                    map.put("sign", sign);
                    Gson gson = new Gson();
                    BaseResult result = null;
                    String json = HttpUtils.requestHttp(new URI(XySdkConfig.activityShotUrl), gson.toJson(map));
                    if (callback.isJsonValid(json)) {
                        result = gson.fromJson(json, ActivityDescBean.class);
                        if (result == null) {
                            callback.setEntityError();
                        } else if (result.getRc() != 0) {
                            callback.setRcError(result.getRc());
                        }
                    } else {
                        callback.setJsonError();
                    }
                    if (callback.isSuccess()) {
                        callback.onSuccess((ActivityDescBean) result);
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
     * gift
     */
    public static void getAllGift(final ApiCallbacks.ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String gameName = "GetGameName2";
                    String productNames = XySdkConfig.productName;
                    String json = getJsonData(jointPhp(XySdkConfig.gameGiftUrl) + "action=" + gameName + "&channel=" + productNames + "&clientversion=577");
                    GiftBean giftbag = null;
                    if (callback.isJsonValid(json)) {
                        Gson gson = new Gson();
                        giftbag = gson.fromJson(json, GiftBean.class);
                        if (giftbag == null) {
                            callback.setEntityError();
                        } else if (giftbag.getRc() != 0) {
                            callback.setRcError(giftbag.getRc());
                        }
                    } else {
                        callback.setJsonError();
                    }
                    if (callback.isSuccess()) {
                        callback.onSuccess(giftbag.getGameName());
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

    public static void getAllMyGiftbag(final ApiCallbacks.ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> columns = getBaseMap();
                    columns.put("action", "GetUserGifts");
                    columns.put("gver", Build.VERSION.RELEASE);
                    columns.put("hver", PlatformUtils.getMemuVersion());
                    String signString=FunctionHelper.getSign2(columns,XySdkConfig.gameParamInfo.getAppsecret());
                    columns.put("sign",signString);
                    String url = jointPhp(XySdkConfig.gameGiftUrl) + FunctionHelper.getAddr(columns);
                    String json = getJsonData(url);
                    GiftbagEntity giftbag = null;
                    if (callback.isJsonValid(json)) {
                        Gson gson = new Gson();
                        giftbag = gson.fromJson(json, GiftbagEntity.class);
                        if (giftbag == null) {
                            callback.setEntityError();
                        } else if (giftbag.getRc() != 0) {
                            callback.setRcError(giftbag.getRc());
                        }
                    } else {
                        callback.setJsonError();
                    }

                    if (callback.isSuccess()) {
                        callback.onSuccess(giftbag);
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

    public static void getAttendanceInfo(final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = handler.obtainMessage();
                try {
                    TreeMap<String, String> map = getBaseMap();
                    String sign = FunctionHelper.getSign2(map, XySdkConfig.gameParamInfo.getAppsecret());
                    map.put("sign", sign);
                    Gson gson = new Gson();
                    String json = HttpUtils.requestHttp(new URI(XySdkConfig.attendanceInfoUrl), gson.toJson(map));
                    if (json!=null&&!json.equals("")){
                        JSONObject jO = new JSONObject(json);
                        int rc = jO.optInt("rc");
                        if (rc == 0) {
                            message.obj = json;
                            message.what = 2007;
                            ConfigConstants.attendanceChanged = false;
                            handler.sendMessage(message);
                        }else{
                            handler.sendEmptyMessage(3007);
                        }
                    }else{
                        handler.sendEmptyMessage(3001);
                    }
                } catch (Exception e) {
                    handler.sendEmptyMessage(3001);
                }
            }
        }).start();
    }





    /**
     * 获取基础map集合
     */
    public static TreeMap<String, String> getBaseMap() {
        TreeMap<String, String> columns = new TreeMap<>();
        columns.put("appid", XySdkConfig.gameParamInfo.getAppid());
        columns.put("channel", XySdkConfig.productName);
        columns.put("clientversion", String.valueOf(577));
        columns.put("hostchannel", XySdkConfig.productDesc);
        columns.put("password", AccountStore.getPassword());
        columns.put("username", XySdkConfig.userName);
        columns.put("mac", PlatformUtils. getHostMacProp());
        return columns;
    }

    public static void getCalPrice(final PaymentInfo paymentInfo, final String couponId, final long time, final ApiCallbacks.ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> map = new TreeMap<>();
                    map.put("username", XySdkConfig.userName);
                    map.put("subject",  paymentInfo.getProductName() );
                    map.put("body", paymentInfo.getProductBody() );
                    map.put("amount", String.valueOf(paymentInfo.getAmount()));
                    map.put("appid", TextUtils.isEmpty(paymentInfo.getCustomAppId())?XySdkConfig.gameParamInfo.getAppid():paymentInfo.getCustomAppId() );
                    map.put("clientversion", String.valueOf(577));
                    map.put("discountid", couponId);
                    map.put("custom", paymentInfo.getCustomInfo());
                    map.put("channel", XySdkConfig.productName);
                    String sign = FunctionHelper.getSign2(map, XySdkConfig.gameParamInfo.getAppsecret());
                    map.put("sign", sign);
                    Gson gson = new Gson();
                    BaseResult result = null;

                    String json = HttpUtils.requestHttp(new URI(XySdkConfig.calcUrl), URLDecoder.decode(gson.toJson(map)));//获取json数据
                    if (callback.isJsonValid(json)) {
                        result = gson.fromJson(json, CalPriceResult.class);
                        if (result == null) {
                            callback.setEntityError();
                        } else if (result.getRc() != 0) {
                            callback.setRcError(result.getRc());
                            if (result.getRc() == -21) {
                                callback.onFailure(-21, "");
                            }
                        }
                    } else {
                        callback.setJsonError();
                    }

                    if (callback.isSuccess()) {
                        ((CalPriceResult) result).setRequestTime(time);
                        callback.onSuccess((CalPriceResult) result);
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



    public static void getConvertInfo(final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String json = HttpUtils.sendGet(XySdkConfig.pointsConvertInfoUrl);
                Message message = handler.obtainMessage();
                if (json!=null&&!json.equals("")){
                    message.what=2020;
                    message.obj=json;
                    handler.sendMessage(message);
                }else {
                    handler.sendEmptyMessage(3001);
                }
            }
        }).start();
    }

    public static void getConvertInfo(final ApiCallbacks.ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String json = HttpUtils.sendGet(XySdkConfig.pointsConvertInfoUrl);
                    BaseResult result = null;
                    if (callback.isJsonValid(json)) {
                        Gson gson = new Gson();
                        result = gson.fromJson(json, PointsConvertResultBean.class);
                        if (result == null) {
                            callback.setEntityError();
                        }
                    } else {
                        callback.setJsonError();
                    }
                    if (callback.isSuccess()) {
                        ConfigConstants.updatePointsConvertInfo((PointsConvertResultBean) result);
                        callback.onSuccess((PointsConvertResultBean) result);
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




    public static void getCoupons(final int page, final String type, final ApiCallbacks.ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> map = getBaseMap();
                    map.put("position", String.valueOf(page));
                    map.put("type", type);
                    map.put("limit_appid", XySdkConfig.gameParamInfo.getAppid());
                    String sign = FunctionHelper.getSign2(map, XySdkConfig.gameParamInfo.getAppsecret());
                    map.put("sign", sign);
                    Gson gson = new Gson();
                    BaseResult result = null;
                    String json = HttpUtils.requestHttp(new URI(XySdkConfig.discountTicketUrl), gson.toJson(map));
                    if (callback.isJsonValid(json)) {
                        result = gson.fromJson(json, CouponOwnedInfo.class);
                        if (result == null) {
                            callback.setEntityError();
                        } else if (result.getRc() != 0) {
                            callback.setRcError(result.getRc());
                        }
                    } else {
                        callback.setJsonError();
                    }
                    if (callback.isSuccess()) {
                        ConfigConstants.updateCouponsList((CouponOwnedInfo) result);
                        callback.onSuccess((CouponOwnedInfo) result);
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

    public static void getCoupons(final Handler handler, final int page, final String type) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = handler.obtainMessage();
                try {
                    TreeMap<String, String> map = getBaseMap();
                    map.put("position", String.valueOf(page));
                    map.put("type", type);
                    map.put("limit_appid", XySdkConfig.gameParamInfo.getAppid());
                    String sign = FunctionHelper.getSign2(map, XySdkConfig.gameParamInfo.getAppsecret());
                    map.put("sign", sign);
                    Gson gson = new Gson();
                    String json;
                    json = HttpUtils.requestHttp(new URI(XySdkConfig.discountTicketUrl), gson.toJson(map));
                    if (json!=null&&!json.equals("")){
                        JSONObject jO = new JSONObject(json);
                        int rc = jO.getInt("rc");
                        if (rc == 0) {
                            message.what = 2022;
                            message.obj = json;
                            handler.sendMessage(message);
                        }else{
                            handler.sendEmptyMessage(3025);
                        }
                    }else{
                        handler.sendEmptyMessage(3001);
                    }

                } catch (Exception e) {
                    handler.sendEmptyMessage(3001);
                }
            }
        }).start();
    }


    /**
     * 查询优惠券详情
     */
    public static void getCouponsDetail(final Handler handler, final String mId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = handler.obtainMessage();
                try {
                    TreeMap<String, String> map = getBaseMap();
                    map.put("ticketid", mId);
                    String sign = FunctionHelper.getSign2(map, XySdkConfig.gameParamInfo.getAppsecret());
                    map.put("sign", sign);
                    Gson gson = new Gson();
                    String json = HttpUtils.requestHttp(new URI(XySdkConfig.discountAppsUrl), gson.toJson(map));
                    if (json!=null&&!json.equals("")){
                        JSONObject jO = new JSONObject(json);
                        int rc = jO.getInt("rc");
                        if(rc==0){
                            message.what=2023;
                            message.obj=json;
                            handler.sendMessage(message);
                        }else {
                            handler.sendEmptyMessage(3026);
                        }
                    }else {
                        handler.sendEmptyMessage(3026);
                    }
                } catch (Exception e) {
                    handler.sendEmptyMessage(3026);
                }

            }
        }).start();
    }




    public static void getCouponsForPay(final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = handler.obtainMessage();
                try {
                    TreeMap<String, String> map = getBaseMap();
                    map.put("chargeid", XySdkConfig.lastOrderId);
                    String sign = FunctionHelper.getSign2(map, XySdkConfig.gameParamInfo.getAppsecret());
                    map.put("sign", sign);
                    Gson gson = new Gson();
                    String json = HttpUtils.requestHttp(new URI(XySdkConfig.presentTicketCountUrl), gson.toJson(map));
                    if (json!=null&&!json.equals("")){
                        JSONObject jO = new JSONObject(json);
                        int rc = jO.getInt("rc");
                        if(rc==0){
                            message.what = 2028;
                            message.obj = json;
                            handler.sendMessage(message);
                        }else{
                            handler.sendEmptyMessage(3032);
                        }
                    }else{
                        handler.sendEmptyMessage(3001);
                    }
                } catch (Exception e) {
                    handler.sendEmptyMessage(3001);
                }

            }
        }).start();
    }

}
