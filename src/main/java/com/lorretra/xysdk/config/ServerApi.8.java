package com.lorretra.xysdk.config;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.lorretra.xysdk.XYSDK;
import com.lorretra.xysdk.bean.BaseResult;
import com.lorretra.xysdk.bean.RefreshPaymentBean;
import com.lorretra.xysdk.bean.VpnGameBean;
import com.lorretra.xysdk.bean.VpnGoodsBean;
import com.lorretra.xysdk.bean.VpnInfoBean;
import com.lorretra.xysdk.bean.WelfareActivityBean;
import com.lorretra.xysdk.bean.WelfareGiftBean;
import com.lorretra.xysdk.bean.XYBBillResultBean;
import com.lorretra.xysdk.tools.AccountStore;
import com.lorretra.xysdk.tools.FunctionHelper;
import com.lorretra.xysdk.tools.HttpUtils;
import com.lorretra.xysdk.tools.PlatformUtils;
import java.net.URI;
import java.util.TreeMap;
import org.json.JSONObject;

public class ServerApi {

    /**
     * 访问服务器拼接参数时，php文件结尾要加"?"
     */
    public static String jointPhp(String param) {
        if (param.endsWith(".php")) {
            param = param + "?";
        }
        return param;
    }

    /**
     * 获取加速应用
     *
     * @param packageName 包名
     * @param callback    回调
     */
    public static <T extends BaseResult> void getVpnGame(final String packageName, final ApiCallbacks.ResultCallback<T> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> pairs = ServerApi.getBaseMap();
                    pairs.put("action", "getboosterapp");
                    pairs.put("packagename", packageName);
                    pairs.put("gver", Build.VERSION.RELEASE);
                    pairs.put("hver", PlatformUtils.getMemuVersion());

                    String sign = FunctionHelper.getSign2(pairs, XySdkConfig.gameParamInfo.getAppsecret());
                    pairs.put("sign", sign);
                    String urlPath = ServerApi.jointPhp(XySdkConfig.marketV2ServiceUrl) + FunctionHelper.getAddr(pairs);

                    String getStr = getJsonData(urlPath);
                    VpnGameBean bean = null;
                    if (callback.isJsonValid(getStr)) {
                        Gson gson = new Gson();
                        bean = gson.fromJson(getStr, VpnGameBean.class);
                        if (bean == null) {
                            callback.setEntityError();
                        } else if (bean.getRc() != 0) {
                            callback.setRcError(bean.getRc());
                        }
                    } else {
                        callback.setJsonError();
                    }
                    if (callback.isSuccess()) {
                        callback.onSuccess((T) bean);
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
     * 获取加速套餐
     *
     * @param appid    应用ID
     * @param appsign  应用秘钥
     * @param callback 回调
     */
    public static <T extends BaseResult> void getVpnGoods(final String appid, final String appsign, final ApiCallbacks.ResultCallback<T> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> pairs = ServerApi.getBaseMap();
                    pairs.put("appid", appid);
                    pairs.put("action", "getpackagelist");
                    String sign = FunctionHelper.getSign2(pairs, appsign);
                    pairs.put("sign", sign);

                    String getStr = HttpUtils.requestHttp(new URI(XySdkConfig.productUrl), new Gson().toJson(pairs));
                    VpnGoodsBean bean = null;
                    if (callback.isJsonValid(getStr)) {
                        Gson gson = new Gson();
                        bean = gson.fromJson(getStr, VpnGoodsBean.class);
                        if (bean == null) {
                            callback.setEntityError();
                        } else if (bean.getRc() != 0) {
                            callback.setRcError(bean.getRc());
                        }
                    } else {
                        callback.setJsonError();
                    }
                    if (callback.isSuccess()) {
                        callback.onSuccess((T) bean);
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
     * 获取VPN套餐信息
     *
     * @param callback 回调
     */
    public static <T extends BaseResult> void getVpnInfo(final ApiCallbacks.ResultCallback<T> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> pairs = ServerApi.getBaseMap();
                    pairs.put("action", "getuserbooster");

                    String sign = FunctionHelper.getSign2(pairs, XySdkConfig.gameParamInfo.getAppsecret());
                    pairs.put("sign", sign);

                    String getStr = HttpUtils.requestHttp(new URI(XySdkConfig.productUrl), new Gson().toJson(pairs));
                    VpnInfoBean bean = null;
                    if (callback.isJsonValid(getStr)) {
                        Gson gson = new Gson();
                        bean = gson.fromJson(getStr, VpnInfoBean.class);
                        if (bean == null) {
                            callback.setEntityError();
                        } else if (bean.getRc() != 0) {
                            callback.setRcError(bean.getRc());
                        }
                    } else {
                        callback.setJsonError();
                    }
                    if (callback.isSuccess()) {
                        callback.onSuccess((T) bean);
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
     * 获取福利——活动信息
     *
     * @param callback 回调
     */
    public static <T extends BaseResult> void getWelfareActivity(final String pkgname, final ApiCallbacks.ResultCallback<T> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> pairs = ServerApi.getBaseMap();
                    pairs.put("pkgname", pkgname);
                    pairs.put("action", "getactivity");
                    pairs.put("gver", Build.VERSION.RELEASE);
                    pairs.put("hver", PlatformUtils.getMemuVersion());

                    String sign = FunctionHelper.getSign2(pairs, XySdkConfig.gameParamInfo.getAppsecret());
                    pairs.put("sign", sign);

                    String urlPath = jointPhp(XySdkConfig.marketV2ServiceUrl) + FunctionHelper.getAddr(pairs);
                    String getStr = getJsonData(urlPath);
                    WelfareActivityBean bean = null;
                    if (callback.isJsonValid(getStr)) {
                        Gson gson = new Gson();
                        bean = gson.fromJson(getStr, WelfareActivityBean.class);
                        if (bean == null) {
                            callback.setEntityError();
                        } else if (bean.getRc() != 0) {
                            callback.setRcError(bean.getRc());
                        }
                    } else {
                        callback.setJsonError();
                    }
                    if (callback.isSuccess()) {
                        callback.onSuccess((T) bean);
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
     * 获取福利——游戏事件活动信息
     *
     * @param callback 回调
     */
    public static <T extends BaseResult> void getWelfareEventActivity(final String pkgname, final ApiCallbacks.ResultCallback<T> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> pairs = ServerApi.getBaseMap();
                    pairs.put("pkgname", pkgname);
                    pairs.put("action", "getactivity");
                    pairs.put("gver", Build.VERSION.RELEASE);
                    pairs.put("type", "game_event");
                    pairs.put("hver", PlatformUtils.getMemuVersion());

                    String sign = FunctionHelper.getSign2(pairs, XySdkConfig.gameParamInfo.getAppsecret());
                    pairs.put("sign", sign);

                    String urlPath = jointPhp(XySdkConfig.marketV2ServiceUrl) + FunctionHelper.getAddr(pairs);
                    String getStr = getJsonData(urlPath);

                    WelfareActivityBean bean = null;
                    if (callback.isJsonValid(getStr)) {
                        Gson gson = new Gson();
                        bean = gson.fromJson(getStr, WelfareActivityBean.class);
                        if (bean == null) {
                            callback.setEntityError();
                        } else if (bean.getRc() != 0) {
                            callback.setRcError(bean.getRc());
                        }
                    } else {
                        callback.setJsonError();
                    }

                    if (callback.isSuccess()) {
                        callback.onSuccess((T) bean);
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
     * 获取福利——礼包信息
     *
     * @param callback 回调
     */
    public static <T extends BaseResult> void getWelfareGift(final ApiCallbacks.ResultCallback<T> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> pairs = ServerApi.getBaseMap();
                    pairs.put("action", "GetGiftsByAppid");
                    pairs.put("gver", Build.VERSION.RELEASE);
                    pairs.put("hver", PlatformUtils.getMemuVersion());

                    String sign = FunctionHelper.getSign2(pairs, XySdkConfig.gameParamInfo.getAppsecret());
                    pairs.put("sign", sign);

                    String urlPath = jointPhp(XySdkConfig.gameGiftUrl) + FunctionHelper.getAddr(pairs);
                    String getStr = getJsonData(urlPath);
                    WelfareGiftBean bean = null;
                    if (callback.isJsonValid(getStr)) {
                        Gson gson = new Gson();
                        bean = gson.fromJson(getStr, WelfareGiftBean.class);
                        if (bean == null) {
                            callback.setEntityError();
                        } else if (bean.getRc() != 0) {
                            callback.setRcError(bean.getRc());
                        }
                    } else {
                        callback.setJsonError();
                    }
                    if (callback.isSuccess()) {
                        callback.onSuccess((T) bean);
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
     * 查看是否领取优惠券
     *
     * @param handler Handler
     */
    public static void getWhetherObtainedCoupons(final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                try {
                    TreeMap<String, String> pairs = ServerApi.getBaseMap();
                    String sign = FunctionHelper.getSign2(pairs, XySdkConfig.gameParamInfo.getAppsecret());
                    pairs.put("sign", sign);
                    String getStr = HttpUtils.requestHttp(new URI(XySdkConfig.discountTicketCountUrl), new Gson().toJson(pairs));

                    if (getStr == null || getStr.equals("")) {
                        handler.sendEmptyMessage(3001);
                        return;
                    }

                    JSONObject object = new JSONObject(getStr);
                    if (object.getInt("rc") != 0) {
                        handler.sendEmptyMessage(3031);
                        return;
                    }

                    msg.what = 2027;
                    msg.obj = getStr;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    handler.sendEmptyMessage(3001);
                }
            }
        }).start();
    }


    /**
     * 获取云币币账单明细
     *
     * @param position 起始位置
     * @param callback 回调
     */
    public static <T extends BaseResult> void getXYBBill(final int position, final ApiCallbacks.ResultCallback<T> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> pairs = ServerApi.getBaseMap();
                    pairs.put("position", String.valueOf(position));
                    String sign = FunctionHelper.getSign2(pairs, XySdkConfig.gameParamInfo.getAppsecret());
                    pairs.put("sign", sign);
                    String getStr = HttpUtils.requestHttp(new URI(XySdkConfig.xybBillUrl), new Gson().toJson(pairs));
                    XYBBillResultBean bean = null;
                    if (callback.isJsonValid(getStr)) {
                        Gson gson = new Gson();
                        bean = gson.fromJson(getStr, XYBBillResultBean.class);
                        if (bean == null) {
                            callback.setEntityError();
                        } else if (bean.getRc() != 0) {
                            callback.setRcError(bean.getRc());
                        }
                    } else {
                        callback.setJsonError();
                    }

                    if (callback.isSuccess()) {
                        callback.onSuccess((T) bean);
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
     * 退出账户
     */
    private static void logoutAccount() {
        XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                XYSDK.cancelFloatWindow(XySdkConfig.currentActivity);
                XYSDK.logoutAccount(XySdkConfig.currentActivity, "SDK_LOGOUT_ACCOUNT");
            }
        });
    }

    /**
     * 修改绑定手机号
     */
    public static <T extends BaseResult> void rebindPhone(final String oldcode, final String newphone, final String newcode, final ApiCallbacks.ResultCallback<T> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> pairs = ServerApi.getBaseMap();
                    pairs.put("oldcode", oldcode);
                    pairs.put("newphone", newphone);
                    pairs.put("newcode", newcode);
                    String sign = FunctionHelper.getSign2(pairs, XySdkConfig.gameParamInfo.getAppsecret());
                    pairs.put("sign", sign);
                    String getStr = HttpUtils.requestHttp(new URI(XySdkConfig.rebindPhoneUrl), new Gson().toJson(pairs));
                    BaseResult bean = null;
                    if (callback.isJsonValid(getStr)) {
                        Gson gson = new Gson();
                        bean = gson.fromJson(getStr, BaseResult.class);
                        if (bean == null) {
                            callback.setEntityError();
                        }
                    } else {
                        callback.setJsonError();
                    }
                    if (callback.isSuccess()) {
                        callback.onSuccess((T) bean);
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
     * 记录游戏信息
     */
    public static void recordInstalledApp(final String appName, final String appPackageName) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> pairs = ServerApi.getBaseMap();
                    pairs.put("appname", appName);
                    pairs.put("clienttype", "mobile");
                    pairs.put("packagename", appPackageName);
                    pairs.put("password", AccountStore.getFirstPassword());
                    String sign = FunctionHelper.getSign2(pairs, XySdkConfig.gameParamInfo.getAppsecret());
                    pairs.put("sign", sign);
                    HttpUtils.postJson(XySdkConfig.installPushUrl, new Gson().toJson(pairs));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 主动请求刷新订单二维码
     *
     * @param orderid  订单号
     * @param callback 回调
     * @param <T>      泛型
     */
    public static <T extends BaseResult> void refreshOrderQR(final String orderid, final ApiCallbacks.ResultCallback<T> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                RefreshPaymentBean bean = null;
                try {
                    TreeMap<String, String> pairs = ServerApi.getBaseMap();
                    pairs.put("action", "refreshpayment");
                    pairs.put("orderno", orderid);
                    String sign = FunctionHelper.getSign2(pairs, XySdkConfig.gameParamInfo.getAppsecret());
                    pairs.put("sign", sign);
                    String getStr = HttpUtils.requestHttp(new URI(XySdkConfig.payChargeUrl), new Gson().toJson(pairs));
                    if (callback.isJsonValid(getStr)) {
                        Gson gson = new Gson();
                        bean = gson.fromJson(getStr, RefreshPaymentBean.class);
                        if (bean == null) {
                            callback.setEntityError();
                        } else if (bean.getRc() != 0) {
                            callback.setRcError(bean.getRc());
                        }
                    } else {
                        callback.setJsonError();
                    }

                    if (callback.isSuccess()) {
                        callback.onSuccess((T) bean);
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
