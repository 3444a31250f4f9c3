package com.lorretra.xysdk.config;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.lorretra.xysdk.bean.GameGiftEntity;
import com.lorretra.xysdk.bean.GiftListResult;
import com.lorretra.xysdk.bean.GuessBean;
import com.lorretra.xysdk.bean.HomeBannerBean;
import com.lorretra.xysdk.bean.IdInfoBean;
import com.lorretra.xysdk.bean.LevelListResultBean;
import com.lorretra.xysdk.bean.LevelResultBean;
import com.lorretra.xysdk.config.RequestCallbacks.ResultCallback;
import com.lorretra.xysdk.tools.AccountStore;
import com.lorretra.xysdk.tools.FunctionHelper;
import com.lorretra.xysdk.tools.HttpUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.TreeMap;
import org.json.JSONObject;

public class ServerApi {

    public static void getGiftbagDetail(final String keyword, final ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                GameGiftEntity entity = null;
                try {
                    String keywordEncode = URLEncoder.encode(keyword, "utf-8");
                    StringBuilder url = new StringBuilder();
                    url.append(jointPhp(XySdkConfig.gameGiftUrl));
                    url.append("action=GetGiftsName2&keyword=" + keywordEncode);
                    url.append("&channel=" + XySdkConfig.productName);
                    url.append("&clientversion=577");
                    String jsonData = getJsonData(url.toString());

                    if (callback.isJsonValid(jsonData)) {
                        entity = new Gson().fromJson(jsonData, GameGiftEntity.class);
                        if (entity == null) {
                            callback.setEntityError();
                        } else if (entity.getRc() != 0) {
                            callback.setRcError(entity.getRc());
                        }
                    } else {
                        callback.setJsonError();
                    }

                    if (callback.isSuccess()) {
                        callback.onSuccess(entity);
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

    public static void getGifts(final String gameId, final String form, final ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> map = new TreeMap<String, String>();
                    map.put("action", "GetGiftsName2");
                    map.put("gameid", gameId);
                    map.put("form", form);
                    map.put("channel", XySdkConfig.productName);
                    map.put("clientversion", String.valueOf(577));
                    map.put("username", XySdkConfig.userName);
                    String params = new Gson().toJson(map);
                    URI uri = new URI(XySdkConfig.gameGiftUrl);
                    String jsonData = HttpUtils.requestHttp(uri, params);
                    GiftListResult result = null;
                    if (callback.isJsonValid(jsonData)) {
                        result = new Gson().fromJson(jsonData, GiftListResult.class);
                        if (result == null) {
                            callback.setEntityError();
                        } else if (result.getRc() != 0) {
                            callback.setRcError(result.getRc());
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

    public static void getGuessIconUrl(final String action, final String from, final String type, final ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> map = new TreeMap<String, String>();
                    map.put("action", action);
                    map.put("from", from);
                    map.put("type", type);
                    map.put("channel", XySdkConfig.productName);
                    map.put("clientversion", String.valueOf(577));
                    StringBuilder url = new StringBuilder();
                    url.append(jointPhp(XySdkConfig.marketServiceUrl));
                    url.append(FunctionHelper.getAddr(map));
                    String jsonData = getJsonData(url.toString());
                    GuessBean result = null;
                    if (callback.isJsonValid(jsonData)) {
                        result = new Gson().fromJson(jsonData, GuessBean.class);
                        if (result == null) {
                            callback.setEntityError();
                        }
                    } else {
                        callback.setJsonError();
                    }
                    if (callback.isSuccess()) {
                        callback.onSuccess(result.getApps());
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

    public static void getHistoryInstalledApp(final int position, final int count, final ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> map = getBaseMap();
                    map.put("count", String.valueOf(count));
                    map.put("password", AccountStore.getFirstPassword());
                    map.put("position", String.valueOf(position));
                    map.put("sign", FunctionHelper.getSign2(map, XySdkConfig.gameParamInfo.getAppsecret()));
                    String params = new Gson().toJson(map);
                    URI uri = new URI(XySdkConfig.installFetchUrl);
                    String jsonData = HttpUtils.requestHttp(uri, params);
                    if(!callback.isJsonValid(jsonData)){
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

    public static void getHomeBanner(final ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HomeBannerBean banner = null;
                try {
                    String newUrl = XySdkConfig.activityBannerUrl+"&appid="+ XySdkConfig.gameParamInfo.getAppid();
                    String jsonData = HttpUtils.sendGet(newUrl);
                    if(callback.isJsonValid(jsonData)){
                        banner = new Gson().fromJson(jsonData,HomeBannerBean.class);
                        if(banner == null){
                            callback.setEntityError();
                        } else if(banner.getRc() != 0){
                            callback.setRcError(banner.getRc());
                        }
                    } else {
                        callback.setJsonError();
                    }

                    if(callback.isSuccess()){
                        callback.onSuccess(banner);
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

    public static void getIdInfo(final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                try {
                    TreeMap<String, String> map = getBaseMap();
                    map.put("sign", FunctionHelper.getSign2(map, XySdkConfig.gameParamInfo.getAppsecret()));
                    String params = new Gson().toJson(map);
                    URI uri = new URI(XySdkConfig.getIdCardUrl);
                    String str = HttpUtils.requestHttp(uri, params);
                    if (str != null && !str.equals("")) {
                        JSONObject jsonObject = new JSONObject(str);
                        int res = jsonObject.optInt("rc");
                        if (res == 1) {
                            handler.sendEmptyMessage(3033);
                            return;
                        }
                        msg.obj = str;
                        msg.what = 3034;
                        handler.sendMessage(msg);
                    } else {
                        handler.sendEmptyMessage(3001);
                    }
                } catch (Exception e) {
                    handler.sendEmptyMessage(3001);
                }
            }
        }).start();
    }

    public static void getIdInfo(final ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                IdInfoBean result = null;
                try {
                    TreeMap<String, String> map = getBaseMap();
                    map.put("sign", FunctionHelper.getSign2(map, XySdkConfig.gameParamInfo.getAppsecret()));
                    String params = new Gson().toJson(map);
                    URI uri = new URI(XySdkConfig.getIdCardUrl);
                    String jsonData = HttpUtils.requestHttp(uri, params);
                    if (callback.isJsonValid(jsonData)) {
                        result = new Gson().fromJson(jsonData, IdInfoBean.class);
                        if (result == null) {
                            callback.setEntityError();
                        } else if (result.getRc() != 0) {
                            callback.setRcError(result.getRc());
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

    public static String getImageCaptcha(String sessionId) {
        return XySdkConfig.verifyImageUrl + "sessionid=" + sessionId;
    }

    public static void getInternalRebate(final ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String jsonData = "";
                try {
                    TreeMap<String, String> map = getBaseMap();
                    map.put("sign", FunctionHelper.getSign2(map, XySdkConfig.gameParamInfo.getAppsecret()));
                    String params = new Gson().toJson(map);
                    URI uri = new URI(XySdkConfig.rebateActivityUrl);
                    jsonData = HttpUtils.requestHttp(uri, params);
                    if (callback.isJsonValid(jsonData)) {
                        JSONObject jsonObject = new JSONObject(jsonData);
                        int res = jsonObject.optInt("rc");
                        if (res != 0) {
                            callback.setRcError(res);
                        }
                    } else {
                        callback.setJsonError();
                    }
                    if (callback.isSuccess()) {
                        JSONObject json = new JSONObject(jsonData);
                        double rebaterate = json.optDouble("rebaterate");
                        callback.onSuccess(rebaterate);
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

    private static String getJsonData(String url) {
        HttpURLConnection uRLConnection = null;
        InputStream is = null;
        String buffer = null;
        try {
            URL suRL = new URL(url);
            uRLConnection = (HttpURLConnection) suRL.openConnection();
            uRLConnection.setRequestMethod("GET");
            if (uRLConnection.getResponseCode() == 200) {
                is = new BufferedInputStream(uRLConnection.getInputStream());
                buffer = convertStream2Json(is);
                is.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (uRLConnection != null) {
                uRLConnection.disconnect();
            }
        }
        return buffer;
    }

    public static void getLevelInfo(final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                try {
                    TreeMap<String, String> map = getBaseMap();
                    map.put("sign", FunctionHelper.getSign2(map, XySdkConfig.gameParamInfo.getAppsecret()));
                    String params = new Gson().toJson(map);
                    URI uri = new URI(XySdkConfig.levelInfoUrl);
                    String str = HttpUtils.requestHttp(uri, params);
                    if (str != null && !str.equals("")) {
                        JSONObject jsonObject = new JSONObject(str);
                        int res = jsonObject.optInt("rc");
                        if (res != 0) {
                            //服务端查询等级失败
                            handler.sendEmptyMessage(3011);
                            return;
                        }
                        msg.obj = str;
                        msg.what = 2010;
                        handler.sendMessage(msg);
                    } else {
                        //服务端查询等级失败
                        handler.sendEmptyMessage(3001);
                    }
                } catch (Exception e) {
                    //服务端查询等级失败
                    handler.sendEmptyMessage(3001);
                }
            }
        }).start();
    }

    public static void getLevelInfo(final ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                LevelResultBean result = null;
                try {
                    TreeMap<String, String> map = getBaseMap();
                    map.put("sign", FunctionHelper.getSign2(map, XySdkConfig.gameParamInfo.getAppsecret()));
                    String params = new Gson().toJson(map);
                    URI uri = new URI(XySdkConfig.levelInfoUrl);
                    String jsonData = HttpUtils.requestHttp(uri, params);
                    if (callback.isJsonValid(jsonData)) {
                        result = new Gson().fromJson(jsonData, LevelResultBean.class);
                        if (result == null) {
                            callback.setEntityError();
                        } else if (result.getRc() != 0) {
                            callback.setRcError(result.getRc());
                        }
                    } else {
                        callback.setJsonError();
                    }
                    if (callback.isSuccess()) {
                        ConfigConstants.updateLevelInfo(result);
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

    public static void getLevelList(final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                try {
                    TreeMap<String, String> map = getBaseMap();
                    map.put("sign", FunctionHelper.getSign2(map, XySdkConfig.gameParamInfo.getAppsecret()));
                    String params = new Gson().toJson(map);
                    URI uri = new URI(XySdkConfig.levelListUrl);
                    String str = HttpUtils.requestHttp(uri, params);
                    if (str != null && !str.equals("")) {
                        JSONObject jsonObject = new JSONObject(str);
                        int res = jsonObject.optInt("rc");
                        if (res != 0) {
                            //查询等级列表失败
                            handler.sendEmptyMessage(3015);
                            return;
                        }
                        msg.obj = str;
                        msg.what = 2014;
                        handler.sendMessage(msg);
                    } else {
                        //查询等级列表失败
                        handler.sendEmptyMessage(3001);
                    }
                } catch (Exception e) {
                    //查询等级列表失败
                    handler.sendEmptyMessage(3001);
                }
            }
        }).start();
    }

    public static void getLevelList(final ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                LevelListResultBean result = null;
                try {
                    TreeMap<String, String> map = getBaseMap();
                    map.put("sign", FunctionHelper.getSign2(map, XySdkConfig.gameParamInfo.getAppsecret()));
                    String params = new Gson().toJson(map);
                    URI uri = new URI(XySdkConfig.levelListUrl);
                    String jsonData = HttpUtils.requestHttp(uri, params);
                    if (callback.isJsonValid(jsonData)) {
                        result = new Gson().fromJson(jsonData, LevelListResultBean.class);
                        if (result == null) {
                            callback.setEntityError();
                        } else if (result.getRc() != 0) {
                            callback.setRcError(result.getRc());
                        }
                    } else {
                        callback.setJsonError();
                    }
                    if (callback.isSuccess()) {
                        ConfigConstants.updateLevelList(result);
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
