/*
 * Wraps the SDK's server calls as static methods. Most of them start a new thread, build a
 * parameter set, sign it with the game's app secret, send it, and report the outcome from that
 * worker thread. There are two ways of reporting. Handler overloads send a Message whose what is a
 * numeric status code, such as 0, 404, -100 or a 2xxx/3xxx value, and whose obj is often the raw
 * JSON. ResultCallback overloads record JSON, entity or rc errors on the callback and then call
 * onSuccess or onFailure. Account actions post a NameValue list, filled in alphabetical key order
 * and signed with getContentSignature; most other requests post a JSON TreeMap seeded by
 * getBaseMap and signed with getSign2, or send a GET built with jointPhp and getJsonData. Requests
 * read shared static state in XySdkConfig (app id and secret, user name, endpoint URLs), and
 * several successful replies update ConfigConstants caches or clear its stale flags.
 */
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
import android.os.Build;
import android.text.TextUtils;
import com.google.gson.reflect.TypeToken;
import com.lorretra.xysdk.SignStateChangeListener;
import com.lorretra.xysdk.bean.AccountResultBean;
import com.lorretra.xysdk.bean.AppUpdateInfo;
import com.lorretra.xysdk.bean.QrInfoBean;
import com.lorretra.xysdk.tools.PlatformUtils;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import org.json.JSONException;
import com.lorretra.xysdk.PaymentInfo;
import com.lorretra.xysdk.bean.ActivityDescBean;
import com.lorretra.xysdk.bean.CalPriceResult;
import com.lorretra.xysdk.bean.CouponOwnedInfo;
import com.lorretra.xysdk.bean.GiftBean;
import com.lorretra.xysdk.bean.GiftbagEntity;
import com.lorretra.xysdk.bean.PointsConvertResultBean;
import com.lorretra.xysdk.tools.AccountStore;
import java.net.URLDecoder;
import com.lorretra.xysdk.bean.AppDetailResult;
import com.lorretra.xysdk.bean.AppListResult;
import com.lorretra.xysdk.download.DownloadService;
import com.lorretra.xysdk.bean.DrawTaskBean;
import com.lorretra.xysdk.bean.FloatMsgBean;
import com.lorretra.xysdk.bean.GameDetailEntity;
import com.lorretra.xysdk.bean.GameGiftEntity;
import java.net.URLEncoder;
import com.lorretra.xysdk.bean.GiftListResult;
import com.lorretra.xysdk.bean.GuessBean;
import com.lorretra.xysdk.bean.HomeBannerBean;
import com.lorretra.xysdk.bean.IdInfoBean;
import com.lorretra.xysdk.bean.LevelListResultBean;
import com.lorretra.xysdk.bean.LevelResultBean;
import com.lorretra.xysdk.config.ApiCallbacks.ResultCallback;
import java.io.BufferedInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import com.lorretra.xysdk.bean.AppBean;
import com.lorretra.xysdk.bean.CouponPresenterInfo;
import com.lorretra.xysdk.bean.LevelUpBaseBean;
import com.lorretra.xysdk.bean.MonthlyCardHomeBean;
import com.lorretra.xysdk.bean.MsgInfoBean;
import com.lorretra.xysdk.bean.PointBillResultBean;
import com.lorretra.xysdk.bean.XyPayResultBean;
import com.lorretra.xysdk.bean.QrCodeBean;
import com.lorretra.xysdk.bean.RMBBillResultBean;
import com.lorretra.xysdk.bean.RebateResultBean;
import com.lorretra.xysdk.bean.TicketListResult;
import com.lorretra.xysdk.bean.VpnInfoBean;
import com.lorretra.xysdk.utils.AppInfoConverter;
import org.json.JSONArray;
import com.lorretra.xysdk.XYSDK;
import com.lorretra.xysdk.bean.RefreshPaymentBean;
import com.lorretra.xysdk.bean.VpnGameBean;
import com.lorretra.xysdk.bean.VpnGoodsBean;
import com.lorretra.xysdk.bean.WelfareActivityBean;
import com.lorretra.xysdk.bean.WelfareGiftBean;
import com.lorretra.xysdk.bean.XYBBillResultBean;
import com.lorretra.xysdk.bean.GameGiftResultBean;
import com.lorretra.xysdk.bean.GiftResultCode;
import com.lorretra.xysdk.bean.TicketResult;
import com.lorretra.xysdk.bean.WechatLoginQrInfoBean;
import android.widget.Toast;
import com.lorretra.xysdk.bean.SmsInfoBean;
import java.net.URISyntaxException;

/**
 * 存储服务器请求api
 */
public class ServerApi {

    /**
     * 账号登录，结果通过 handler 返回
     */
    public static void accountLogin(final Handler handler, final String account,
                                    final String password) {
        // Login runs on a new thread, so the caller returns at once and the outcome arrives later
        // as a Message posted from this worker to the handler's own thread.
        new Thread(new Runnable() {

            @Override
            public void run() {
                // The message is obtained before the try block so that every exit path, including
                // the catch, sends this one object with a different what value.
                Message msg = handler.obtainMessage();
                try {
                    // The signed fields are added in alphabetical key order: action, appid,
                    // channel, hostchannel, password, then phonenumber or username. The same key
                    // order appears in every NameValue list of this class before its sign entry.
                    List<NameValue> params = new ArrayList<NameValue>();
                    params.add(new NameValueParam("action", "login"));
                    params.add(new NameValueParam("appid", XySdkConfig.gameParamInfo.getAppid()));
                    params.add(new NameValueParam("channel", XySdkConfig.productName));
                    params.add(new NameValueParam("hostchannel", XySdkConfig.productDesc));
                    // The password is sent exactly as it was passed in. Unlike bindPhone,
                    // changePassword and cancelAccount, this method does not run it through
                    // get32MD5Str.
                    params.add(new NameValueParam("password", password));
                    // FunctionHelper.isPhoneNumber chooses the key. An account it accepts as a
                    // phone number goes out as phonenumber, anything else as username. Both keys
                    // sort after password, so the list stays in key order either way.
                    params.add(new NameValueParam(
                            FunctionHelper.isPhoneNumber(account) ? "phonenumber" : "username", account));
                    // The signature is computed from the entries added so far. property and
                    // clientversion are appended afterwards, so they travel with the request but
                    // are not part of the signed content.
                    params.add(new NameValueParam("sign", FunctionHelper.getContentSignature(params,
                            XySdkConfig.gameParamInfo.getAppsecret())));
                    // property carries XySdkConfig.deviceModel and, like clientversion, is left
                    // out of the signature.
                    params.add(new NameValueParam("property", XySdkConfig.deviceModel));
                    // clientversion is the fixed number 577, written here with String.valueOf.
                    // Elsewhere the literal "577" is used, which produces the same text.
                    params.add(new NameValueParam("clientversion", String.valueOf(577)));

                    // requestHttp posts the list to the account endpoint. A null or empty reply is
                    // treated like a network failure and reported as 404, the same code the catch
                    // block uses.
                    String resultStr = HttpUtils.requestHttp(new URI(XySdkConfig.accountUrl), params);
                    if (resultStr == null || resultStr.equals("")) {
                        msg.what = 404;
                        handler.sendMessage(msg);
                        return;
                    }

                    // The reply is parsed with org.json only to read rc. The full text is kept in
                    // resultStr for the success message.
                    JSONObject resultJson = new JSONObject(resultStr);
                    // getInt throws when rc is missing or not numeric. That exception is caught
                    // below and also turns into 404.
                    int rc = resultJson.getInt("rc");

                    // rc -5 and -4 are forwarded unchanged as what, with no obj. The handler can
                    // therefore tell these two cases apart from the generic failure code.
                    if (rc == -5 || rc == -4) {
                        msg.what = rc;
                        handler.sendMessage(msg);
                        return;
                    }
                    // rc 1 is forwarded with the server's msg text in obj. optString returns an
                    // empty string when msg is absent, so obj is never null on this path.
                    if (rc == 1) {
                        msg.what = rc;
                        msg.obj = resultJson.optString("msg");
                        handler.sendMessage(msg);
                        return;
                    }
                    // Every other non-zero rc collapses into the single code -100, and its exact
                    // value is lost. Example: a server rc of -7 reaches the handler as what -100.
                    if (rc != 0) {

                        msg.what = -100;
                        handler.sendMessage(msg);
                        return;
                    }

                    // Only rc 0 reaches this point. The whole raw response string is handed over
                    // in obj, and parsing the account data is left to the handler.
                    msg.what = 0;
                    msg.obj = resultStr;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    // Any exception, whether from URI parsing, the HTTP call or JSON parsing, is
                    // reported as 404, the same code as an empty reply.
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
                                    final ApiCallbacks.ResultCallback callback) {

        // This is the callback form of login. It sends the same signed request as the Handler
        // form, but the outcome comes from the callback's recorded error state instead of a mapped
        // what code.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // The parameter list is identical to the Handler overload's: alphabetical
                    // signed fields, then property and clientversion appended unsigned.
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

                    // The account endpoint receives the list as a form-style NameValue request,
                    // not as JSON.
                    String resultStr = HttpUtils.requestHttp(new URI(XySdkConfig.accountUrl), params);
                    // isJsonValid screens the raw text first. Only text that passes is parsed with
                    // Gson into a BaseResult, which is used just to read rc.
                    if (callback.isJsonValid(resultStr)) {
                        // Gson returns null for some inputs that are not an object, for example
                        // the text null. That case is flagged separately as an entity error.
                        BaseResult br = new Gson().fromJson(resultStr, BaseResult.class);
                        if (br == null) {
                            callback.setEntityError();
                        } else if (br.getRc() != 0) {
                            // A non-zero rc is recorded on the callback with setRcError. The
                            // isSuccess check that follows then chooses between onSuccess and
                            // onFailure.
                            callback.setRcError(br.getRc());
                        }
                    } else {
                        callback.setJsonError();
                    }
                    if (callback.isSuccess()) {
                        // On success the raw response string is delivered, not the parsed
                        // BaseResult, so the caller parses the full account payload itself.
                        callback.onSuccess(resultStr);
                    } else {
                        callback.onFailure(callback.getErrorCode(), callback.getErrorReason());
                    }
                } catch (Exception e) {
                    // The exception text is stored with setException, and onFailure is then called
                    // with the callback's own error code and reason. The stack trace is also
                    // printed.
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

        // Binds a phone number to the current user on a worker thread. The user comes from
        // XySdkConfig.userName, not from an argument.
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Obtained up front so the catch block can still send it with what 404.
                Message msg = handler.obtainMessage();
                try {

                    // An empty password is sent as an empty string and is not hashed. Any other
                    // value is sent as its get32MD5Str digest. Example: "" gives an empty password
                    // field, while "abc" gives the digest of "abc".
                    String md5Password = "";
                    if (!(password.equals(""))) {
                        md5Password = FunctionHelper.get32MD5Str(password);
                    }

                    // The keys follow alphabetical order: action, appid, channel, hostchannel,
                    // password, phonenumber, smscode, username.
                    List<NameValue> params = new ArrayList<NameValue>();
                    params.add(new NameValueParam("action", "bindphonenumber"));
                    params.add(new NameValueParam("appid", XySdkConfig.gameParamInfo.getAppid()));
                    params.add(new NameValueParam("channel", XySdkConfig.productName));
                    params.add(new NameValueParam("hostchannel", XySdkConfig.productDesc));
                    params.add(new NameValueParam("password", md5Password));
                    params.add(new NameValueParam("phonenumber", phoneNumber));
                    params.add(new NameValueParam("smscode", smsCode));
                    params.add(new NameValueParam("username", XySdkConfig.userName));
                    // The signature covers action through username. clientversion is appended
                    // after signing and is not covered.
                    params.add(new NameValueParam("sign", FunctionHelper.getContentSignature(params,
                            XySdkConfig.gameParamInfo.getAppsecret())));
                    params.add(new NameValueParam("clientversion", "577"));

                    // The reply is posted back from the account endpoint as text. A null or empty
                    // reply becomes 404.
                    String resultStr = HttpUtils.requestHttp(new URI(XySdkConfig.accountUrl), params);

                    if (resultStr == null || resultStr.equals("")) {
                        msg.what = 404;
                        handler.sendMessage(msg);
                        return;
                    }

                    JSONObject resultJson = new JSONObject(resultStr);
                    int rc = resultJson.getInt("rc");
                    // rc -8 is the only server code forwarded as it is. Every other non-zero rc is
                    // reported as -100, so the handler can tell -8 apart from the rest.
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
                    // For rc 0 the raw response goes out in obj with what 0. Parsing it is the
                    // handler's job.
                    msg.obj = resultStr;
                    msg.what = 0;
                    handler.sendMessage(msg);

                } catch (Exception e) {
                    // Unparseable JSON, a bad URI or a failed request all end here as 404.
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
                                 final ApiCallbacks.ResultCallback callback) {

        // This callback form of bindPhone sends no password field at all, only the phone number,
        // the SMS code and the current user name from XySdkConfig.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    List<NameValue> params = new ArrayList<NameValue>();
                    // Keys are again added alphabetically. Without password, phonenumber follows
                    // hostchannel directly.
                    params.add(new NameValueParam("action", "bindphonenumber"));
                    params.add(new NameValueParam("appid", XySdkConfig.gameParamInfo.getAppid()));
                    params.add(new NameValueParam("channel", XySdkConfig.productName));
                    params.add(new NameValueParam("hostchannel", XySdkConfig.productDesc));
                    params.add(new NameValueParam("phonenumber", phoneNumber));
                    params.add(new NameValueParam("smscode", smsCode));
                    params.add(new NameValueParam("username", XySdkConfig.userName));
                    // clientversion is added after the sign is computed, so it is not part of the
                    // signed content.
                    params.add(new NameValueParam("sign", FunctionHelper.getContentSignature(params,
                            XySdkConfig.gameParamInfo.getAppsecret())));
                    params.add(new NameValueParam("clientversion", "577"));

                    String resultStr = HttpUtils.requestHttp(new URI(XySdkConfig.accountUrl), params);
                    // br stays null when the JSON check fails. onSuccess runs only if the callback
                    // still reports success after the checks.
                    BaseResult br = null;
                    if (callback.isJsonValid(resultStr)) {
                        br = new Gson().fromJson(resultStr, BaseResult.class);
                        // rc is not examined here, so a parsed result with a non-zero rc still
                        // goes to onSuccess. The caller has to read getRc on the delivered
                        // BaseResult.
                        if (br == null) {
                            callback.setEntityError();
                        }
                    } else {
                        callback.setJsonError();
                    }
                    if (callback.isSuccess()) {
                        // The parsed BaseResult is delivered, unlike accountLogin, which passes
                        // the raw string.
                        callback.onSuccess(br);
                    } else {
                        callback.onFailure(callback.getErrorCode(), callback.getErrorReason());
                    }
                } catch (Exception e) {
                    // Exceptions are turned into a failure through setException followed by
                    // onFailure.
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
    public static void bookGame(final String gameCode, final ApiCallbacks.ResultCallback callback) {
        ServerApi.bookGame(gameCode, 1, callback);
    }

    /**
     * Books the game identified by gameCode. autodownload is sent as given under the key download.
     * The method posts a signed JSON map built from getBaseMap and delivers only the booking count
     * from the reply.
     */
    public static void bookGame(final String gameCode, final int autodownload,
                                final ApiCallbacks.ResultCallback callback) {

        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // getBaseMap supplies appid, channel, clientversion, hostchannel, password,
                    // username and mac. bookingid and download are added before signing, so they
                    // are covered by the signature too.
                    TreeMap<String, String> params = getBaseMap();
                    params.put("bookingid", gameCode);
                    // autodownload is sent as its decimal string. Example: 1 becomes "1", which is
                    // the value the single-argument overload passes.
                    params.put("download", String.valueOf(autodownload));
                    // getSign2 receives every key in the map at this moment. sign is put only
                    // afterwards, so it never signs itself.
                    String sign = FunctionHelper.getSign2(params, XySdkConfig.gameParamInfo.getAppsecret());
                    params.put("sign", sign);
                    // Unlike the list-based account calls, this endpoint receives the whole map as
                    // one JSON string. Gson writes a TreeMap's entries in sorted key order.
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
                        // Only getBookingcount of the parsed BookResultBean is passed on, not the
                        // bean itself.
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

    /**
     * Deletes the account named by userName after the server checks passwd and smsCode. The
     * account comes from the argument here, not from XySdkConfig.userName.
     */
    public static void cancelAccount(final String userName, final String passwd, final String smsCode,
                                     final ApiCallbacks.ResultCallback resultCallback) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<NameValue> params = new ArrayList<NameValue>();
                    params.add(new NameValueParam("action", "destroyaccount"));
                    params.add(new NameValueParam("appid", XySdkConfig.gameParamInfo.getAppid()));
                    params.add(new NameValueParam("channel", XySdkConfig.productName));
                    params.add(new NameValueParam("hostchannel", XySdkConfig.productDesc));
                    // The password is hashed with get32MD5Str before sending. Unlike bindPhone, an
                    // empty password is not treated specially.
                    params.add(new NameValueParam("password", FunctionHelper.get32MD5Str(passwd)));
                    params.add(new NameValueParam("smscode", smsCode));
                    params.add(new NameValueParam("username", userName));
                    // Signed over action, appid, channel, hostchannel, password, smscode and
                    // username, in that order. clientversion is appended afterwards and is not
                    // signed.
                    params.add(new NameValueParam("sign", FunctionHelper.getContentSignature(params,
                            XySdkConfig.gameParamInfo.getAppsecret())));
                    params.add(new NameValueParam("clientversion", "577"));

                    String resultStr = HttpUtils.requestHttp(new URI(XySdkConfig.accountUrl), params);
                    // Only JSON validity and a non-null entity are checked. rc is left to the
                    // caller, who receives the parsed BaseResult even when rc is non-zero.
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
                    // An exception becomes an onFailure call, with its text stored through
                    // setException first.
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
        // Changes the current user's password. The old and the new password are both hashed before
        // sending, and the outcome goes to the handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Obtained before the try block so that every outcome, including exceptions,
                // reuses this message.
                Message msg = handler.obtainMessage();
                try {
                    String md5OldPassword = FunctionHelper.get32MD5Str(oldPassword);
                    // The new password is always hashed. This overload has no special case for an
                    // empty new password.
                    String md5NewPassword = FunctionHelper.get32MD5Str(newPassword);
                    List<NameValue> params = new ArrayList<NameValue>();
                    params.add(new NameValueParam("action", "changepassword"));
                    params.add(new NameValueParam("appid", XySdkConfig.gameParamInfo.getAppid()));
                    params.add(new NameValueParam("channel", XySdkConfig.productName));
                    params.add(new NameValueParam("hostchannel", XySdkConfig.productDesc));
                    // needVerifyOldPasswd selects which value is hashed into oldpassword: true
                    // uses oldPassword2, false uses oldPassword. Example: ("a", "b", true, "c")
                    // sends the digest of "c" as oldpassword and the digest of "b" as password.
                    if (needVerifyOldPasswd) {
                        params.add(new NameValueParam("oldpassword", FunctionHelper.get32MD5Str(oldPassword2)));
                    } else {
                        params.add(new NameValueParam("oldpassword", md5OldPassword));
                    }
                    params.add(new NameValueParam("password", md5NewPassword));
                    // The account comes from XySdkConfig.userName, so a user must already be set.
                    params.add(new NameValueParam("username", XySdkConfig.userName));
                    // Signed over action, appid, channel, hostchannel, oldpassword, password and
                    // username. clientversion follows unsigned.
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
                    // rc -4 is forwarded as -4, any other non-zero rc as -100, and rc 0 as 0. The
                    // success message carries no obj.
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
                    // Any exception, including a reply that is not JSON, becomes what 404.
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
                                      final ApiCallbacks.ResultCallback callback) {

        // This callback form always hashes oldPassword as the old password; there is no
        // oldPassword2 choice. The signed fields are the same as in the Handler overload.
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
                    // Only validity and a null entity are checked. A non-zero rc still reaches
                    // onSuccess inside the BaseResult.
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
                    // Failures from hashing, the URI, the request or parsing all end in
                    // setException and onFailure.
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

        // Sends the caller's action for an account name and passes the server's rc to the handler
        // unchanged as what. What each code means is left to the handler.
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
                    // loginType picks the field: 0 sends username and 1 sends phonenumber. Any
                    // other value sends neither, which leaves only action, appid, channel and
                    // hostchannel in the signed set.
                    if (0 == loginType) {
                        params.add(new NameValueParam("username", accountName));
                    }
                    if (1 == loginType) {
                        params.add(new NameValueParam("phonenumber", accountName));
                    }
                    // The signature is computed after the optional name field, so whichever field
                    // was added is covered. clientversion is not.
                    params.add(new NameValueParam("sign", FunctionHelper.getContentSignature(params,
                            XySdkConfig.gameParamInfo.getAppsecret())));
                    params.add(new NameValueParam("clientversion", "577"));
                    String resultStr = HttpUtils.requestHttp(new URI(XySdkConfig.accountUrl), params);

                    // An empty or null reply becomes 404 before any parsing is tried.
                    if (resultStr == null || resultStr.equals("")) {
                        msg.what = 404;
                        handler.sendMessage(msg);
                        return;
                    }
                    JSONObject resultJson = new JSONObject(resultStr);
                    int rc = resultJson.getInt("rc");
                    // The raw rc is passed through without remapping. Only an empty reply or an
                    // exception becomes 404, so an rc of 404 from the server could not be told
                    // apart from them.
                    msg.what = rc;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    msg.what = 404;
                    handler.sendMessage(msg);
                }


            }
        }).start();
    }

    /**
     * 获取关于我们的二维码信息
     * @param resultCallback 回调
     */
    public static void getAboutUs(final ApiCallbacks.ResultCallback resultCallback) {
        // Plain GET without signing or account fields. The reply is expected to be a JSON array,
        // parsed into a List of QrInfoBean.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String httpResult = HttpUtils.sendGet(XySdkConfig.aboutUsUrl);
                    List<QrInfoBean> qrInfoBeanList = null;
                    // The TypeToken keeps the generic element type that erasure would otherwise
                    // lose, so Gson builds QrInfoBean objects instead of generic maps.
                    Type type = new TypeToken<List<QrInfoBean>>() {}.getType();
                    if (resultCallback.isJsonValid(httpResult)) {
                        qrInfoBeanList = new Gson().fromJson(httpResult, type);
                        // An empty list is flagged with setEntityError in the same way as a null
                        // result.
                        if (qrInfoBeanList == null || qrInfoBeanList.isEmpty()){
                            resultCallback.setEntityError();
                        }
                    } else {
                        resultCallback.setJsonError();
                    }
                    if (resultCallback.isSuccess()){
                        // The whole list is delivered as parsed. No rc is read, because the reply
                        // is an array and has no top-level rc.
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
        // Heartbeat that is sent and forgotten. It posts the current user to the account endpoint,
        // reacts to rc, and reports nothing back to the caller.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The keys are added alphabetically: action, appid, channel, hostchannel,
                    // username.
                    List<NameValue> au_parameters = new ArrayList<>();
                    au_parameters.add(new NameValueParam("action", "heartbeat"));
                    au_parameters.add(new NameValueParam("appid", XySdkConfig.gameParamInfo.getAppid()));
                    au_parameters.add(new NameValueParam("channel", XySdkConfig.productName));
                    au_parameters.add(new NameValueParam("hostchannel", XySdkConfig.productDesc));
                    au_parameters.add(new NameValueParam("username", XySdkConfig.userName));
                    // The signature covers only action through username. property and
                    // clientversion are appended afterwards and sent unsigned.
                    au_parameters.add(new NameValueParam("sign", FunctionHelper.getContentSignature(au_parameters, XySdkConfig.gameParamInfo.getAppsecret())));
                    au_parameters.add(new NameValueParam("property", XySdkConfig.deviceModel));
                    au_parameters.add(new NameValueParam("clientversion", "577"));
                    String result = HttpUtils.requestHttp(new URI(XySdkConfig.accountUrl), au_parameters);
                    // new JSONObject throws on a reply that is not JSON. Both catch blocks only
                    // print the stack trace, so a failed heartbeat has no visible effect.
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt returns 0 when rc is absent. That falls into case 0 and does nothing.
                    int rc = jsonObject.optInt("rc");
                    // rc 0 means there is nothing to do, 1 logs the user out on the UI thread, and
                    // 2 shows the server's msg as a toast. Any other rc is ignored because the
                    // switch has no default.
                    switch (rc) {
                        case 0:
                            break;
                        case 1:
                            logoutAccount();
                            break;
                        case 2:
                            // optString returns an empty string when msg is missing, and
                            // showLeftTimes then shows nothing.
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
        // Fetches the account info with only the getBaseMap fields signed. The outcome is what
        // 2004 with the raw JSON, 3004 for a non-zero rc, or 3001 for an empty reply or any
        // exception.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This message is used only for the success case. The failure codes go out through
                // sendEmptyMessage.
                Message message = handler.obtainMessage();
                try {
                    TreeMap<String, String> stringStringTreeMap = getBaseMap();
                    // getSign2 is applied to the untouched base map, so the signature covers
                    // exactly the seven common fields.
                    String sign = FunctionHelper.getSign2(stringStringTreeMap, XySdkConfig.gameParamInfo.getAppsecret());
                    stringStringTreeMap.put("sign", sign);
                    Gson gson = new Gson();
                    String json = gson.toJson(stringStringTreeMap);
                    String result = HttpUtils.requestHttp(new URI(XySdkConfig.accountInfoUrl), json);
                    if ((result == null) || (result.equals(""))) {
                        handler.sendEmptyMessage(3001);
                    } else {
                        JSONObject jsonObject = new JSONObject(result);
                        // optInt reads a missing rc as 0, so a reply without rc is treated as
                        // success.
                        int retCode = jsonObject.optInt("rc");
                        if (retCode != 0) {
                            handler.sendEmptyMessage(3004);
                            return;
                        }
                        message.obj = result;
                        message.what = 2004;
                        // accountInfoStale is cleared before the message is sent, so the flag is
                        // already false when the handler receives 2004.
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
        // Converts the given number of points. points is sent as its decimal string, for example
        // 150 becomes "150".
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = handler.obtainMessage();
                try {
                    TreeMap<String, String> stringStringTreeMap = getBaseMap();
                    // points is added before signing, so the signature covers it along with the
                    // base fields.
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
                        // rc is mapped to handler codes: 2 to 3022, 3 to 3023, 5 to 3020, any
                        // other non-zero value to 3024, and 0 to 2019 with the raw JSON. getInt
                        // throws when rc is missing, which leads to 3001.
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
                            // rc 5 maps to 3020, the same code doRetroactiveTask uses for its own
                            // rc 5.
                            handler.sendEmptyMessage(3020);
                            return;
                        }
                        if (retCode != 0) {
                            // 3024 is sent through the pre-obtained message rather than
                            // sendEmptyMessage. Either way the failure carries no obj.
                            message.what = 3024;
                            handler.sendMessage(message);
                            return;
                        }
                        // Only the success path attaches the raw response, for the handler to
                        // parse the updated balances.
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


    /**
     * Reads the stream line by line and concatenates the lines without separators, so line breaks
     * are dropped. Example: a body of {"rc":0, newline "a":1} comes back as {"rc":0,"a":1}. On an
     * IOException it returns whatever was read before the failure instead of throwing.
     */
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
            // Closing the BufferedReader also closes the InputStreamReader and the stream it
            // wraps. The null check covers the case where the reader was never built.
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
        // Sends the attendance (sign-in) request, signed over the getBaseMap fields only, and
        // reports the outcome to the handler.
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
                        // The reply is parsed once here, and rc is read from the same object right
                        // after.
                        JSONObject jsonObject = new JSONObject(result);
                        if (result.equals("")) {
                            handler.sendEmptyMessage(3001);
                            return;
                        }
                        // rc 0 sends 2008 with the raw JSON, rc 1 sends 3008, and any other rc
                        // sends 3009. getInt throws for a missing rc, which ends in 3001.
                        int retCode = jsonObject.getInt("rc");
                        if (retCode == 0) {
                            message.obj = result;
                            message.what = 2008;
                            handler.sendMessage(message);
                            // The SignStateChangeListener is notified only after the 2008 message
                            // is queued, and only when one is registered. It runs on this worker
                            // thread, not on the handler's thread.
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
                    // Network, URI and JSON failures all map to 3001.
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
        // Requests a make-up sign-in for the given day, which is sent as the index field of the
        // signed map.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = handler.obtainMessage();
                try {
                    TreeMap<String, String> stringStringTreeMap = getBaseMap();
                    // index is the decimal form of day. Example: 3 becomes "3", and it is signed
                    // with the base fields.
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
                        // rc 2 maps to 3019, rc 5 to 3020, any other non-zero rc to 3021, and rc 0
                        // to 2018 with the raw JSON.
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
                    // An empty reply and an exception share the code 3001.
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
        // Reports a booked game's download and then starts the actual download from the reply.
        // Nothing is returned to the caller, and every failure is only printed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> stringStringTreeMap = getBaseMap();
                    stringStringTreeMap.put("bookingid", bookingNo);
                    // gver carries Build.VERSION.RELEASE and hver carries the value of
                    // PlatformUtils.getMemuVersion. Both are signed along with bookingid.
                    stringStringTreeMap.put("gver", Build.VERSION.RELEASE);
                    stringStringTreeMap.put("hver", PlatformUtils.getMemuVersion());
                    String sign = FunctionHelper.getSign2(stringStringTreeMap, XySdkConfig.gameParamInfo.getAppsecret());
                    stringStringTreeMap.put("sign", sign);
                    Gson gson = new Gson();
                    String json = gson.toJson(stringStringTreeMap);
                    String result = HttpUtils.requestHttp(new URI(XySdkConfig.downloadGameUrl),json);
                    // 应答带回游戏的安装包，交给下载服务在后台下载
                    AppListResult appListResult = gson.fromJson(result, AppListResult.class);
                    // Only the first app of the reply is used, and only when the list is non-null
                    // and non-empty. rc is not consulted before the download starts.
                    if (appListResult != null && appListResult.getApp() != null && !appListResult.getApp().isEmpty()) {
                        // bookingNo is passed on to DownloadService together with the app entry
                        // and XySdkConfig.currentActivity.
                        DownloadService.download(XySdkConfig.currentActivity, appListResult.getApp().get(0), bookingNo);
                    }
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
        // Callback form of the points exchange. points is taken as a string and sent unchanged.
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
                        // The reply is parsed into AccountResultBean, so the updated account data
                        // comes back in the same shape getAccountInfo uses.
                        accountResultBean = gson.fromJson(result, AccountResultBean.class);
                        if (accountResultBean == null) {
                            resultCallback.setEntityError();
                        } else {
                            // On rc 0 the parsed bean is also written into ConfigConstants through
                            // updateAccountInfo before the callback runs. A non-zero rc is not
                            // recorded as an error, so that bean still goes to onSuccess and the
                            // caller has to check getRc.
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
        // Tells the draw-task endpoint that a task finished, using action downloadcomplete and the
        // given taskId.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> stringStringTreeMap = getBaseMap();
                    // action is added on top of the base map, and getSign2 then covers action,
                    // taskid and mac along with the common fields.
                    stringStringTreeMap.put("action", "downloadcomplete");
                    stringStringTreeMap.put("taskid", taskId);
                    // mac is put again, replacing the base map's entry with the value from a
                    // second PlatformUtils.getHostMacProp call, before signing.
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
                        // On success the callback receives the taskId that was passed in, not the
                        // server's reply.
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
        // Checks a phone number with the fixed action check_account. Unlike the Handler overload,
        // neither the action nor the field is selectable.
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
                    // Signed over action, appid, channel, hostchannel and phonenumber.
                    // clientversion follows unsigned.
                    au_parameters.add(new NameValueParam("sign", FunctionHelper.getContentSignature(au_parameters, XySdkConfig.gameParamInfo.getAppsecret())));
                    au_parameters.add(new NameValueParam("clientversion", "577"));
                    String result = HttpUtils.requestHttp(new URI(XySdkConfig.accountUrl), au_parameters);
                    BaseResult baseResult = null;
                    // rc is not inspected. The BaseResult goes to onSuccess whatever rc it holds.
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

    /**
     * Sends a caller-chosen action for a phone number to the account endpoint and maps the reply's
     * rc to a handler code.
     */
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
                    // The signature covers action, appid, channel, hostchannel and phonenumber.
                    // clientversion is appended later.
                    au_parameters.add(new NameValueParam("sign", FunctionHelper.getContentSignature(au_parameters, XySdkConfig.gameParamInfo.getAppsecret())));
                    au_parameters.add(new NameValueParam("clientversion","577"));
                    String result = HttpUtils.requestHttp(new URI(XySdkConfig.accountUrl), au_parameters);
                    if ((result == null) || (result.equals(""))) {
                        message.what = 404;
                        handler.sendMessage(message);
                    } else {
                        JSONObject jsonObject = new JSONObject(result);
                        // Mapping: -2 stays -2, -16 becomes 98, any other non-zero rc becomes
                        // -100, and 0 becomes 0 with no obj. Example: rc -16 reaches the handler
                        // as what 98.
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
                    // An exception, including a reply that cannot be parsed, is reported as 404
                    // like an empty reply.
                    message.what = 404;
                    handler.sendMessage(message);
                }
            }
        }).start();
    }

    /**
     * Asks whether an update exists. sdkVersionCode is sent as game_version_code, while
     * sdk_version_code is the fixed 577. The query is unsigned and carries the game's appid.
     */
    public static void checkAppUpdate(final String sdkVersionCode, final ApiCallbacks.ResultCallback resultCallback){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    // jointPhp adds "?" only to a .php address; any other sdkUpdateUrl must
                    // already end in a separator. Example: "update.php" becomes
                    // "update.php?appid=…&sdk_version_code=577&game_version_code=…".
                    StringBuffer url = new StringBuffer(jointPhp(XySdkConfig.sdkUpdateUrl));
                    url.append("appid").append("=").append(XySdkConfig.gameParamInfo.getAppid()).append("&");
                    url.append("sdk_version_code").append("=").append(577).append("&");
                    url.append("game_version_code").append("=").append(sdkVersionCode);
                    String result = HttpUtils.sendGet(url.toString());
                    AppUpdateInfo updateInfo = null;
                    // An empty or null reply is treated as success with a null AppUpdateInfo.
                    // onSuccess is called and the method returns before any JSON check.
                    if(TextUtils.isEmpty(result)){
                        resultCallback.onSuccess(updateInfo);
                        return;
                    }
                    if (resultCallback.isJsonValid(result)) {
                        // rc is not examined. Any parsed AppUpdateInfo is delivered as it is.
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
                    // The stack trace is printed before the failure is reported here, unlike most
                    // methods in this class, which print it after.
                    e.printStackTrace();
                    resultCallback.setException(e.toString());
                    resultCallback.onFailure(resultCallback.getErrorCode(), resultCallback.getErrorReason());
                }
            }
        }).start();
    }

    /**
     * Callback form of getAccountInfo. It parses the reply into AccountResultBean, held as
     * BaseResult, and on success stores it through ConfigConstants.updateAccountInfo before
     * calling onSuccess.
     */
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
                        // The declared type is BaseResult, but the object Gson builds is an
                        // AccountResultBean, which the cast further down relies on.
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
                        // The cast matches the type Gson was asked to build. The cache is updated
                        // before the callback, so the caller sees ConfigConstants already holding
                        // this result.
                        ConfigConstants.updateAccountInfo((AccountResultBean) result);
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

    /**
     * Fetches the recharge activity description as an ActivityDescBean from
     * activityDescriptionUrl. getActivityShotInfo sends the same request to activityShotUrl.
     */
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
                        // The result is parsed into ActivityDescBean but delivered with its static
                        // type BaseResult, so callers cast it back.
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

    /**
     * Same flow, signed fields and result type as getActivityRecharge; only the endpoint differs.
     */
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
                        // Parsed into the same ActivityDescBean type as the recharge description.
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





    /**
     * gift
     */
    public static void getAllGift(final ApiCallbacks.ResultCallback callback) {
        // Unsigned GET with a hand-built query: action GetGameName2, channel and clientversion. No
        // account fields are sent.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // jointPhp appends "?" when gameGiftUrl ends in .php, so the query that
                    // follows starts correctly. The channel value is not URL-encoded.
                    String json = getJsonData(jointPhp(XySdkConfig.gameGiftUrl) + "action=GetGameName2&channel=" + XySdkConfig.productName + "&clientversion=577");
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
                        // Only the game-name list from getGameName is delivered, not the whole
                        // GiftBean.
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

    /**
     * Fetches the user's gift bags over GET. The signed map is turned into a query string by
     * FunctionHelper.getAddr and appended to the jointPhp-adjusted gameGiftUrl.
     */
    public static void getAllMyGiftbag(final ApiCallbacks.ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> columns = getBaseMap();
                    // action, gver and hver are all added before signing, so the query's sign
                    // covers them together with the password and username.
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
                        // The full GiftbagEntity is delivered when rc is 0.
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

    /**
     * Fetches attendance info. It sends 2007 with the raw JSON on rc 0, 3007 on any other rc, and
     * 3001 on an empty reply or an exception.
     */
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
                        JSONObject jsonObject = new JSONObject(json);
                        // optInt turns a missing rc into 0, so such a reply is treated as success.
                        int rc = jsonObject.optInt("rc");
                        if (rc == 0) {
                            message.obj = json;
                            message.what = 2007;
                            // attendanceChanged is cleared before the message is sent, so the flag
                            // is already false when the handler runs.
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
        // Builds the common fields most requests start from: appid, channel, clientversion,
        // hostchannel, password, username and mac. Each call returns a new map, so callers may add
        // keys or overwrite these; getDetail replaces appid and getHistoryInstalledApp replaces
        // password, before signing.
        TreeMap<String, String> columns = new TreeMap<>();
        columns.put("appid", XySdkConfig.gameParamInfo.getAppid());
        columns.put("channel", XySdkConfig.productName);
        // clientversion is stored as the text "577", the same value every list-based request
        // sends.
        columns.put("clientversion", String.valueOf(577));
        columns.put("hostchannel", XySdkConfig.productDesc);
        // The stored password from AccountStore.getPassword travels with every request built on
        // this map, and it is part of the signed content.
        columns.put("password", AccountStore.getPassword());
        columns.put("username", XySdkConfig.userName);
        // mac is read from PlatformUtils.getHostMacProp on every call; nothing is cached here.
        columns.put("mac", PlatformUtils. getHostMacProp());
        return columns;
    }

    /**
     * Asks the server to price a payment with an optional coupon. The map is built from scratch
     * instead of from getBaseMap, so hostchannel, password and mac are not sent.
     */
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
                    // appid is the payment's custom app id when one is set, and the game's own
                    // otherwise. Either way the signature uses the game's app secret. Example: a
                    // custom id of "" or null falls back to gameParamInfo.getAppid().
                    map.put("appid", TextUtils.isEmpty(paymentInfo.getCustomAppId())?XySdkConfig.gameParamInfo.getAppid():paymentInfo.getCustomAppId() );
                    map.put("clientversion", String.valueOf(577));
                    // couponId goes out as discountid, and custom carries the payment's custom
                    // info string, both signed.
                    map.put("discountid", couponId);
                    map.put("custom", paymentInfo.getCustomInfo());
                    map.put("channel", XySdkConfig.productName);
                    // The signature is computed over all nine keys, in the TreeMap's alphabetical
                    // order.
                    String sign = FunctionHelper.getSign2(map, XySdkConfig.gameParamInfo.getAppsecret());
                    map.put("sign", sign);
                    Gson gson = new Gson();
                    BaseResult result = null;

                    // The JSON text is passed through URLDecoder.decode before sending, so any %xx
                    // escapes in the field values are decoded first.
                    String json = HttpUtils.requestHttp(new URI(XySdkConfig.calcUrl), URLDecoder.decode(gson.toJson(map)));//获取json数据
                    if (callback.isJsonValid(json)) {
                        // Parsed as CalPriceResult, which carries the priced amounts and accepts
                        // the request time.
                        result = gson.fromJson(json, CalPriceResult.class);
                        if (result == null) {
                            callback.setEntityError();
                        } else if (result.getRc() != 0) {
                            callback.setRcError(result.getRc());
                            // rc -21 also triggers an immediate onFailure(-21, "") right after the
                            // rc error is recorded, before the general isSuccess check.
                            if (result.getRc() == -21) {
                                callback.onFailure(-21, "");
                            }
                        }
                    } else {
                        callback.setJsonError();
                    }

                    if (callback.isSuccess()) {
                        ((CalPriceResult) result).setRequestTime(time);
                        // Before this delivery the caller's time value is stored on the
                        // CalPriceResult with setRequestTime, so the result carries the time the
                        // caller passed in.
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



    /**
     * Plain GET with no signing and no try block. Any non-empty body is sent as 2020 without
     * checking rc, and an empty or null one as 3001.
     */
    public static void getConvertInfo(final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The request runs before the message is obtained, so the message exists only once
                // a reply or null is known.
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

    /**
     * Callback form of getConvertInfo. It parses a PointsConvertResultBean and does not check rc.
     */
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
                        // On success the parsed conversion info is cached through
                        // ConfigConstants.updatePointsConvertInfo before onSuccess runs.
                        ConfigConstants.updatePointsConvertInfo((PointsConvertResultBean) result);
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




    /**
     * Fetches the user's coupons. page is sent as position, type as given, and limit_appid is the
     * game's own appid.
     */
    public static void getCoupons(final int page, final String type, final ApiCallbacks.ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> map = getBaseMap();
                    map.put("position", String.valueOf(page));
                    map.put("type", type);
                    // limit_appid is added before signing, so the server sees a signed restriction
                    // to this game.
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
                        // The coupon list is stored in ConfigConstants before the callback runs,
                        // so the cache matches what onSuccess receives.
                        ConfigConstants.updateCouponsList((CouponOwnedInfo) result);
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

    /**
     * Sends the same signed request as the callback overload. The result is 2022 with the raw JSON
     * on rc 0, 3025 on any other rc, and 3001 on an empty reply or an exception.
     */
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
                    String json = HttpUtils.requestHttp(new URI(XySdkConfig.discountTicketUrl), gson.toJson(map));
                    if (json!=null&&!json.equals("")){
                        JSONObject jsonObject = new JSONObject(json);
                        // getInt throws when rc is missing, which ends in 3001 rather than 3025.
                        int rc = jsonObject.getInt("rc");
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
    public static void getCouponsDetail(final Handler handler, final String ticketId) {
        // Every failure, whether an empty reply, a non-zero rc or an exception, becomes the single
        // code 3026. Success is 2023 with the raw JSON.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = handler.obtainMessage();
                try {
                    TreeMap<String, String> map = getBaseMap();
                    // ticketId is signed together with the base fields.
                    map.put("ticketid", ticketId);
                    String sign = FunctionHelper.getSign2(map, XySdkConfig.gameParamInfo.getAppsecret());
                    map.put("sign", sign);
                    Gson gson = new Gson();
                    String json = HttpUtils.requestHttp(new URI(XySdkConfig.discountAppsUrl), gson.toJson(map));
                    if (json!=null&&!json.equals("")){
                        JSONObject jsonObject = new JSONObject(json);
                        int rc = jsonObject.getInt("rc");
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




    /**
     * Uses XySdkConfig.lastOrderId as chargeid, so the answer depends on which order was recorded
     * last. The codes are 2028 on rc 0, 3032 on any other rc, and 3001 on an empty reply or an
     * exception.
     */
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
                        JSONObject jsonObject = new JSONObject(json);
                        int rc = jsonObject.getInt("rc");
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

    /*************************************** 优惠券 **************************************************/
    /**
     * 获取有效优惠券数量，失败时不回调
     */
    public static void getEffectiveCouponsCount(final ApiCallbacks.ResultCallback callback) {
        // Posts only the signed getBaseMap fields to effectiveCouponsUrl. The parsed JSONObject
        // itself, not a bean, goes to onSuccess, and this method never calls setJsonError or
        // setRcError.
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
                    // An empty or null reply ends the thread here with no callback.
                    if (jsonData == null || jsonData.equals(""))
                        return;

                    JSONObject jsonObject = new JSONObject(jsonData);
                    // getInt throws for a missing rc, and the empty catch at the end discards that
                    // exception.
                    int rc = jsonObject.getInt("rc");
                    if (rc != 0)
                        return;
                    // effectiveCouponsCountStale is cleared only on rc 0 and before the callback,
                    // so the callback already sees the flag as false.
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

    /**
     * Fetches coupons usable in apps. position and type are signed with the base fields. The codes
     * are 2024 on rc 0, 3027 on any other rc, and 3001 on an empty reply or an exception.
     */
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
                    // getInt throws for a missing rc, so such a reply also ends as 3001.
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
        // Uses the same effectiveCouponsUrl as getEffectiveCouponsCount but adds the pending
        // payment's amount and this game's appid as limit_appid.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = handler.obtainMessage();
                try {
                    TreeMap<String, String> treeMap = getBaseMap();
                    // Reads XySdkConfig.pendingPayment, so a payment must be pending. Without one,
                    // the dereference throws and the handler gets 3001.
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
                    // effectiveCouponsAppsStale is cleared before the 2026 message is queued. Any
                    // non-zero rc sends 3029 instead.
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
        // Fetches the daily tasks. It sends 2006 with the raw JSON on rc 0, 3006 on any other rc,
        // and 3001 on an empty reply or an exception.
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
                    // optInt reads a missing rc as 0, so such a reply counts as success.
                    int rc = jsonObject.optInt("rc");
                    if (rc != 0) {
                        handler.sendEmptyMessage(3006);
                        return;
                    }
                    message.obj = jsonData;
                    message.what = 2006;
                    // everydayTasksStale is cleared just before the message is sent.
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
        // Fetches a page of bookable games. isCalendar switches the request to action
        // gamecalendar; otherwise no action key is added.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> treeMap = getBaseMap();
                    if (isCalendar) {
                        treeMap.put("action", "gamecalendar");
                    }
                    // count and position page the list. Example: count 20 with position 40 asks
                    // for the entries after the first 40.
                    treeMap.put("count", String.valueOf(count));
                    treeMap.put("position", String.valueOf(position));
                    treeMap.put("gver", Build.VERSION.RELEASE);
                    treeMap.put("hver", PlatformUtils.getMemuVersion());
                    // ver is the caller's version string. It is signed along with gver and hver.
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
                        // Only the app list inside AppListResult is delivered.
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
        // Uses the booking endpoint with action autodownload and ver. After checking rc it
        // delivers the raw JSON string, and parsing the list is left to the caller.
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
                        // BaseResult is parsed only to check rc. The full payload is not converted
                        // here.
                        baseResult = gson.fromJson(jsonData, BaseResult.class);
                        if (baseResult == null) {
                            callback.setEntityError();
                        } else if (baseResult.getRc() != 0) {
                            callback.setRcError(baseResult.getRc());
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
        // Looks up the booking status of one game by asking the booking endpoint for a single
        // entry (count 1, position 0) that matches gameid and gamefrom.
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

                    // The signature covers gameid, gamefrom, count, position, gver, hver and ver
                    // along with the base fields.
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
                        // The first app is delivered, or null when the server returns an empty
                        // list.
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
        // Fetches the current draw task with action gettask. The parsed DrawTaskBean goes to
        // onSuccess when rc is 0.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> treeMap = getBaseMap();
                    // action is signed with the base fields. completeDrawTask uses the same
                    // endpoint with action downloadcomplete.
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
        // Fetches game details. appid is overwritten with the appId argument, so the signature
        // covers the requested app's id instead of the game's own.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> treeMap = getBaseMap();
                    treeMap.put("gameid", gameId);
                    treeMap.put("appid", appId);
                    // form is sent as given, next to gameid, to identify which entry is meant.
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
        // Returns at once, with no callback at all, when gameParamInfo has not been set.
        if (XySdkConfig.gameParamInfo == null) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The query is appended with a leading &, so floatMsgUrl must already contain
                    // a ? and at least one parameter. The values are concatenated without URL
                    // encoding and without a signature.
                    String url = XySdkConfig.floatMsgUrl
                            + "&channel=" + XySdkConfig.productName
                            + "&appid=" + XySdkConfig.gameParamInfo.getAppid()
                            + "&giftid=" + giftId
                            + "&messageid=" + messageId
                            + "&username=" + XySdkConfig.userName
                            + "&eventid=" + eventId;
                    String json = HttpUtils.sendGet(url);
                    // The TypeToken gives Gson the element type FloatMsgBean for the JSON array.
                    Type listType = new TypeToken<List<FloatMsgBean>>() {
                    }.getType();
                    List<FloatMsgBean> floatMsgBean = null;
                    if (callback.isJsonValid(json)) {
                        floatMsgBean = new Gson().fromJson(json, listType);
                        // An empty list is flagged as an entity error in the same way as a null
                        // parse.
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
        // Fetches a game's details by name. An empty or null gameName falls back to
        // XySdkConfig.gameName.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String finalGameName = gameName;
                    if (TextUtils.isEmpty(finalGameName)) {
                        finalGameName = XySdkConfig.gameName;
                    }
                    // The name is URL-encoded as UTF-8 before it goes into the query. Example: a
                    // name containing a space gets + in its place.
                    String appName = URLEncoder.encode(finalGameName, "utf-8");
                    // The query is unsigned: action getappinfo, appname, channel and
                    // clientversion.
                    String url = jointPhp(XySdkConfig.marketServiceUrl) + "action=getappinfo&appname=" + appName + "&channel=" + XySdkConfig.productName + "&clientversion=577";
                    String jsonData = ServerApi.getJsonData(url);
                    GameDetailEntity gameDetailEntity = null;
                    if (callback.isJsonValid(jsonData)) {
                        Gson gson = new Gson();
                        gameDetailEntity = gson.fromJson(jsonData, GameDetailEntity.class);
                        // rc is not checked. Any non-null GameDetailEntity reaches onSuccess.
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
        // Uses the same name fallback and encoding as getGameDetailByName, but sends the name as
        // keyword together with the user name to the gift endpoint. Here a non-zero rc is recorded
        // as an error.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String finalGameName = gameName;
                    if (TextUtils.isEmpty(finalGameName)) {
                        finalGameName = XySdkConfig.gameName;
                    }
                    String appName = URLEncoder.encode(finalGameName, "utf-8");
                    // The username is concatenated without encoding. action GetGiftsName2 selects
                    // the gift lookup.
                    String url = jointPhp(XySdkConfig.gameGiftUrl) + "action=GetGiftsName2&username=" + XySdkConfig.userName + "&keyword=" + appName + "&channel=" + XySdkConfig.productName + "&clientversion=577";
                    String jsonData = ServerApi.getJsonData(url);
                    GameGiftEntity gameGiftEntity = null;
                    if (callback.isJsonValid(jsonData)) {
                        Gson gson = new Gson();
                        gameGiftEntity = gson.fromJson(jsonData, GameGiftEntity.class);
                        if (gameGiftEntity == null) {
                            callback.setEntityError();
                        } else {
                            if (gameGiftEntity.getRc() != 0) {
                                callback.setRcError(gameGiftEntity.getRc());
                            }
                        }
                    } else {
                        callback.setJsonError();
                    }

                    if (callback.isSuccess()) {
                        callback.onSuccess(gameGiftEntity);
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
     * Works like getGameGift with a caller-supplied keyword, but sends no username and has no
     * gameName fallback.
     */
    public static void getGiftbagDetail(final String keyword, final ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                GameGiftEntity entity = null;
                try {
                    // The keyword is URL-encoded as UTF-8 before it is placed into the query.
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

    /**
     * Posts an unsigned JSON map with action GetGiftsName2, looked up by gameid and form. It has
     * no sign, password or appid.
     */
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
                    // The map goes to gameGiftUrl as a JSON body, unlike getGameGift, which uses a
                    // GET query on the same endpoint.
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

    /**
     * Unsigned GET. The map is turned into a query by FunctionHelper.getAddr; action, from and
     * type come from the caller.
     */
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
                    // A TreeMap is used here too, so the query parameters appear in alphabetical
                    // key order.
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
                        // Only the apps list of the GuessBean is delivered. rc is not checked.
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

    /**
     * Fetches a page of the user's installed-app history. password is replaced with
     * AccountStore.getFirstPassword before signing, so this request is signed over that value
     * instead of getPassword's.
     */
    public static void getHistoryInstalledApp(final int position, final int count, final ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TreeMap<String, String> map = getBaseMap();
                    map.put("count", String.valueOf(count));
                    map.put("password", AccountStore.getFirstPassword());
                    // position and count page the history. The caller's int arguments are sent as
                    // decimal strings.
                    map.put("position", String.valueOf(position));
                    map.put("sign", FunctionHelper.getSign2(map, XySdkConfig.gameParamInfo.getAppsecret()));
                    String params = new Gson().toJson(map);
                    URI uri = new URI(XySdkConfig.installFetchUrl);
                    String jsonData = HttpUtils.requestHttp(uri, params);
                    // Only JSON validity is checked. The raw JSON string is delivered, and rc is
                    // left to the caller.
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

    /**
     * Fetches the home banner. appid is appended to activityBannerUrl with a leading &, so that
     * URL must already hold a query.
     */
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

    /**
     * Fetches ID info. rc 1 sends 3033; every other rc, 0 included, sends 3034 with the raw JSON.
     * An empty reply or an exception sends 3001.
     */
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
                        // optInt turns a missing rc into 0, which also ends in 3034.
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

    /**
     * Callback form of getIdInfo. Unlike the Handler form, every non-zero rc, not just 1, is
     * recorded as an error.
     */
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

    /**
     * Builds the captcha image address without sending any request. Nothing is inserted between
     * verifyImageUrl and sessionid=, so the configured URL must already end in ? or &. sessionId
     * is not encoded. Example: a base ending in ? plus id 42 gives …?sessionid=42.
     */
    public static String getImageCaptcha(String sessionId) {
        return XySdkConfig.verifyImageUrl + "sessionid=" + sessionId;
    }

    /**
     * Reads the internal rebate rate. The reply is parsed twice: once to read rc, and again on
     * success to read rebaterate, which is the only value delivered, as a double.
     */
    public static void getInternalRebate(final ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // jsonData starts as "" so it is never null inside the try block, even before the
                // request returns.
                String jsonData = "";
                try {
                    TreeMap<String, String> map = getBaseMap();
                    map.put("sign", FunctionHelper.getSign2(map, XySdkConfig.gameParamInfo.getAppsecret()));
                    String params = new Gson().toJson(map);
                    URI uri = new URI(XySdkConfig.rebateActivityUrl);
                    jsonData = HttpUtils.requestHttp(uri, params);
                    if (callback.isJsonValid(jsonData)) {
                        JSONObject jsonObject = new JSONObject(jsonData);
                        // optInt reads a missing rc as 0, which counts as success.
                        int res = jsonObject.optInt("rc");
                        if (res != 0) {
                            callback.setRcError(res);
                        }
                    } else {
                        callback.setJsonError();
                    }
                    if (callback.isSuccess()) {
                        JSONObject json = new JSONObject(jsonData);
                        // optDouble gives NaN when rebaterate is absent or not numeric, so the
                        // callback can receive NaN.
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

    /**
     * Synchronous GET used by the query-string requests. It returns the body only for HTTP 200;
     * any other status leaves buffer null, and an exception is printed and also yields null. The
     * stream and the connection are released in finally whatever the outcome.
     */
    private static String getJsonData(String url) {
        HttpURLConnection connection = null;
        InputStream is = null;
        String buffer = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            // Only status 200 is read. A redirect or an error status returns null without reading
            // the error stream.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                is = new BufferedInputStream(connection.getInputStream());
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
            if (connection != null) {
                // disconnect releases the connection once the body has been read or the attempt
                // has failed.
                connection.disconnect();
            }
        }
        return buffer;
    }

    /**
     * Fetches level info. It sends 2010 with the raw JSON on rc 0, 3011 on any other rc, and 3001
     * on an empty reply or an exception.
     */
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
                        // optInt treats a missing rc as 0, which is success.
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

    /**
     * Callback form of getLevelInfo. On success the LevelResultBean is cached through
     * ConfigConstants.updateLevelInfo before onSuccess runs.
     */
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
                        // The cache is written only on success, so a failed request leaves the
                        // previous level info in place.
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

    /**
     * Fetches the level list. It sends 2014 with the raw JSON on rc 0, 3015 on any other rc, and
     * 3001 on an empty reply or an exception.
     */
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

    /**
     * Callback form of getLevelList. On success the list is cached through
     * ConfigConstants.updateLevelList before the callback.
     */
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

    // 获取等级列表


    public static void getLevelListNew(final ApiCallbacks.ResultCallback resultCallback) {
        // Does the same as the callback overload of getLevelList: the same URL, the same parse,
        // and the same ConfigConstants.updateLevelList call on success.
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
                        // The cache is updated before onSuccess, as in getLevelList.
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



    /**
     * Posts the signed base fields to levelUpUrl and delivers the parsed LevelUpBaseBean when rc
     * is 0. Nothing is cached.
     */
    public static void getLevelUp(final ApiCallbacks.ResultCallback resultCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    LevelUpBaseBean levelUpBean = null;
                    TreeMap<String, String> baseMap = getBaseMap();
                    String sign = FunctionHelper.getSign2(baseMap, XySdkConfig.gameParamInfo.getAppsecret());
                    baseMap.put("sign", sign);
                    Gson gson = new Gson();
                    String levelup = HttpUtils.requestHttp(new URI(XySdkConfig.levelUpUrl), gson.toJson(baseMap));
                    if (resultCallback.isJsonValid(levelup)) {
                        levelUpBean = gson.fromJson(levelup, LevelUpBaseBean.class);
                        if (levelUpBean == null) {
                            resultCallback.setEntityError();
                        } else {
                            if (levelUpBean.getRc() != 0) {       //getRc ==0 时成功
                                resultCallback.setRcError(levelUpBean.getRc());
                            }
                        }
                    } else {
                        resultCallback.setJsonError();
                    }
                    if (resultCallback.isSuccess()) {
                        resultCallback.onSuccess(levelUpBean);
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
        // Fetches in-game messages through a GET query built from the signed base map plus
        // pkgname, gver and hver.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MsgInfoBean msgInfoBean = null;
                    // The map is declared as a raw TreeMap, so puts are unchecked, but every value
                    // put here is a String.
                    TreeMap baseMap = getBaseMap();
                    baseMap.put("pkgname", packageName);
                    baseMap.put("gver", Build.VERSION.RELEASE);
                    baseMap.put("hver", PlatformUtils.getMemuVersion());
                    String sign = FunctionHelper.getSign2(baseMap, XySdkConfig.gameParamInfo.getAppsecret());
                    baseMap.put("sign", sign);
                    // getAddr turns the signed map into the query string appended to the
                    // jointPhp-adjusted messageSdkUrl.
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
        // Signs with the caller's appsecret and overrides appid with apkid. When
        // XySdkConfig.userName is empty, the signed map is dropped and an empty JSON object {} is
        // posted to productLogoutUrl with action=getuserpremium instead.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MonthlyCardHomeBean monthlyCardHomeBean = null;
                    TreeMap<String, String> baseMap = getBaseMap();
                    baseMap.put("action", "getuserpremium");
                    baseMap.put("appid", apkid);
                    // sign is computed from the full base map before the user-name check, even on
                    // the path that then discards the map.
                    baseMap.put("sign", FunctionHelper.getSign2(baseMap, appsecret));
                    URI uri = new URI(XySdkConfig.productUrl);
                    if (TextUtils.isEmpty(XySdkConfig.userName)) {
                        baseMap = new TreeMap<>();
                        // productLogoutUrl is concatenated directly with action=getuserpremium, so
                        // it must already end in ? or &. Example: userName "" sends {} to that
                        // address.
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
        // Posts an empty body to productLogoutUrl with action=getpremiumapp. The request carries
        // no signed or account fields, only the action in the URL.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AppBean appBean = null;
                    Gson gson = new Gson();
                    String monthlyGameInfo = HttpUtils.requestHttp(new URI(XySdkConfig.productLogoutUrl + "action=getpremiumapp"), "");
                    if (resultCallback.isJsonValid(monthlyGameInfo)) {
                        // The reply is parsed into AppBean, and a non-zero rc is recorded as an
                        // error.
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
        // Paged GET of the user's gift bags. position and count are signed together with action
        // GetUserGifts, gver and hver.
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
                    // The signed map becomes the query through getAddr, appended to the
                    // jointPhp-adjusted gameGiftUrl, the same route getAllMyGiftbag takes.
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

    /**
     * Runs on the caller's thread and returns the parsed XyPayResultBean, or null when the reply
     * is empty or anything throws. appid is replaced with appId; the other re-put values equal
     * what getBaseMap already holds, so only appid and orderno change the map.
     */
    public static XyPayResultBean getPayResultInfo(String orderId, String appId) {
        XyPayResultBean xyPayResultBean = null;
        try {
            // Choice of key: the SDK's own XySdkConfig.appId is signed with XySdkConfig.appKey,
            // and any other appId with the game's app secret.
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
            // postJson sends the map as JSON to payResultUrl. rc is not inspected, so the caller
            // reads it from the returned bean.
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
     * Same as the two-argument form, with a third choice of key. For an appId other than
     * XySdkConfig.appId, a non-empty appKey takes the place of the game's secret. Example: appId
     * "x" with appKey "" signs with gameParamInfo.getAppsecret().
     */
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
            // Like the two-argument form, it returns null on an empty reply and does not look at
            // rc.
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
        // Returns true only when the reply parses with rc 0 and paid 1. An empty reply, any other
        // value, a missing field (getInt throws) or any exception gives false.
        try {
            TreeMap<String, String> baseMap = getBaseMap();
            baseMap.put("appid", appId);
            baseMap.put("channel", XySdkConfig.productName);
            baseMap.put("orderno", orderId);
            baseMap.put("hostchannel", XySdkConfig.productDesc);
            String sign = "";
            // The signing key follows the same three-way choice as the three-argument
            // getPayResultInfo: the SDK's appKey for its own appId, a non-empty appKey argument
            // next, and the game's secret last.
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

            // This overload posts to chargeResultUrl through requestHttp, unlike getPayResultInfo,
            // which posts to payResultUrl through postJson.
            String resultbeanStr = HttpUtils.requestHttp(new URI(XySdkConfig.chargeResultUrl), gson.toJson(baseMap));
            if (!TextUtils.isEmpty(resultbeanStr)) {//rc 0表示成功，paid 1表示支付
                JSONObject jsonObject = new JSONObject(resultbeanStr);
                // Both conditions must hold. Example: rc 0 with paid 0 returns false, and so does
                // rc 1 with paid 1.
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
        // Fetches the points bill. The version argument is sent under the key points, and rc is
        // not checked before onSuccess.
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
                    // The signed map is posted as JSON to pointRecordUrl.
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


    /**
     * Unsigned GET with no try block. A non-empty body is forwarded as 2013 without an rc check,
     * and an empty or null one as 3014. It uses the same URL as getConvertInfo but different
     * codes.
     */
    public static void getPointsConvertInfo(final Handler handler) {

        new Thread(new Runnable() {

            @Override
            public void run() {
                String jsonString = HttpUtils.sendGet(XySdkConfig.pointsConvertInfoUrl);
                if (jsonString != null && !jsonString.equals("")) {
                    // The message is obtained only when there is something to send in obj.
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
        // Fetches the voucher coupons with only the signed base fields, and delivers the
        // CouponPresenterInfo when rc is 0.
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

	public static void getQrCodeInfo(final ApiCallbacks.ResultCallback callback) {
        // No callback at all when gameParamInfo is null.
        if (XySdkConfig.gameParamInfo == null)
            return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    QrCodeBean qrCodeBean = null;
                    // marketIndexUrl is concatenated directly with action=GetInfoFromAppid, so it
                    // must already end in ? or &. The request is unsigned.
                    String result = HttpUtils.sendGet(XySdkConfig.marketIndexUrl + "action=GetInfoFromAppid&appid="
                            + XySdkConfig.gameParamInfo.getAppid());
                    if (callback.isJsonValid(result)) {
                        AppBean appBean = new Gson().fromJson(result, AppBean.class);
                        // Only the first apk entry is converted to a QrCodeBean by
                        // AppInfoConverter. A null bean or a null or empty apk list counts as an
                        // entity error.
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

    /**
     * Fetches the payment record from the account endpoint with action paymentrecord. skip is sent
     * as start, and phonenumber is read from XySdkConfig.phoneNumber.
     */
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
                    // start is the decimal text of skip. Example: 30 becomes "30", and it sorts
                    // between phonenumber and username.
                    paramsList.add(new NameValueParam("start", skip + ""));
                    paramsList.add(new NameValueParam("username", XySdkConfig.userName));
                    // Signed over the eight keys added so far. clientversion is appended after
                    // signing.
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
        // Without an XySdkConfig.lastOrderId it sends 3012 at once and makes no request. Otherwise
        // lastOrderId is sent as chargeid; every failure is also 3012, and success is 2011 with
        // the raw JSON.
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
                            // optInt treats a missing rc as 0, so a reply without rc counts as
                            // success.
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
        // Fetches the recharge rebate. On success the RebateResultBean is cached through
        // ConfigConstants.updateRebateInfo before onSuccess.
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
                        // The cache is written only on success, so a failed call leaves the
                        // earlier rebate info in place.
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

    /**
     * Sends 2009 with the raw JSON on rc 0. Every failure, including an empty reply and
     * exceptions, is 3010.
     */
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

    /**
     * Unsigned GET. An empty or null body gives 3001, a non-zero rc or unparseable JSON gives
     * 3013, and rc 0 gives 2012 with the raw JSON.
     */
    public static void getRetroactiveInfo(final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                String strResult = "";
                try {
                    // The GET is inside the try block, but only JSONException is caught here.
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

    /**
     * Builds its map by hand, with no hostchannel or mac, and limit_appid taken from the caller.
     * The signature uses the game's app secret and action ticket_list.
     */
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
                    // The signed map is posted as JSON to gameTicketUrl.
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

    /**
     * Fetches a page of token records. No action and no clientversion are sent, and the list is
     * signed in alphabetical key order.
     */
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
                    // Only null is treated as no reply here. An empty string goes on to
                    // JSONObject, throws, and also ends as 3001.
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
                        // tokenRecordCount adds up the rows of every successful page, so it is a
                        // running total across calls, not this page's size. Example: pages of 10
                        // and 5 rows raise it by 15.
                        XySdkConfig.tokenRecordCount += array.length();
                        // An empty page with type 0 sends what -1 and leaves needRefreshTokenList
                        // untouched. Otherwise type 1 sends 2017, type 0 sends 2021, and for any
                        // other type what keeps the value obtainMessage gave it; these branches
                        // clear needRefreshTokenList.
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
        // Fetches the games the user has booked, using action userbooked on the booking endpoint.
        // username is put again with the same value getBaseMap set.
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
                    // Every space in the reply is removed before validation and parsing, including
                    // spaces inside string values.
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
                        // An empty app list is delivered as null instead of as an empty result.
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
        // Posts the signed base map with gver, hver and ver to userGamesUrl and parses an AppBean.
        // Neither a null parse nor rc is flagged, and an empty app list is delivered as null.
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

    /**
     * Requests a VPN code with action getcode. appid is replaced, and the map is signed with the
     * caller's appSecret instead of the game's.
     */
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
                    // userAuthUrl receives the map as JSON, and the reply is parsed into
                    // VpnInfoBean.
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

    /**
     * 访问服务器拼接参数时，php文件结尾要加"?"
     */
    public static String jointPhp(String param) {
        // Examples: "index.php" becomes "index.php?", while "index.php?a=1" and "index" come back
        // unchanged. endsWith is case-sensitive, so "INDEX.PHP" is not changed.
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
        // Signed GET on marketV2ServiceUrl with action getboosterapp and the package name. T is
        // used only in a cast: whatever T the caller chose, the object passed to onSuccess is a
        // VpnGameBean.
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
                    // getAddr builds the query from the signed map, appended after jointPhp.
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
        // Signs with the caller's appsign and overrides appid, then posts JSON to productUrl with
        // action getpackagelist. onSuccess receives a VpnGoodsBean cast to T.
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
        // Sends action getuserbooster to productUrl, signed with the game's secret. onSuccess
        // receives a VpnInfoBean cast to T.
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
        // Signed GET on marketV2ServiceUrl with action getactivity for pkgname. The result is a
        // WelfareActivityBean cast to T.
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
        // Identical to getWelfareActivity except for the extra signed field type=game_event.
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
        // Sends action GetGiftsByAppid as a GET on gameGiftUrl. The game is identified only by the
        // appid from getBaseMap.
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
        // Asks whether coupons were obtained. The codes are 2027 with the raw JSON on rc 0, 3031
        // on any other rc, and 3001 on an empty reply or an exception.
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
                    // getInt throws when rc is missing, so such a reply ends as 3001.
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
        // Fetches a page of the XYB bill starting at position. onSuccess receives a
        // XYBBillResultBean cast to T.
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
        // Switches to the UI thread of XySdkConfig.currentActivity, because doHeartbeat calls this
        // from its worker thread. The float window is cancelled first, then the account is logged
        // out with the tag SDK_LOGOUT_ACCOUNT.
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
        // Sends oldcode, newphone and newcode signed with the base fields. rc is not checked, so
        // any parsed BaseResult goes to onSuccess cast to T.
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

        // Report that is sent and forgotten. clienttype is fixed to mobile, and password is
        // replaced by AccountStore.getFirstPassword before signing, as in getHistoryInstalledApp.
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
                    // The reply of postJson is ignored, and errors are only printed.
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
        // Requests a refreshed payment QR with action refreshpayment for orderno on payChargeUrl,
        // and delivers a RefreshPaymentBean cast to T.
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

    /**
     * Registers a new account. An empty new_pwd is sent as an empty password and any other value
     * as its get32MD5Str digest. rc -3, -8 and -20 are forwarded unchanged, any other non-zero rc
     * becomes -100, rc 0 becomes 0 with the raw JSON, and an empty reply or an exception becomes
     * 404.
     */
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

                    // The raw ArrayList is created without a type argument, but only
                    // NameValueParam entries are added.
                    List<NameValue> params = new ArrayList();
                    params.add(new NameValueParam("action", "register"));
                    params.add(new NameValueParam("appid", XySdkConfig.gameParamInfo.getAppid()));
                    params.add(new NameValueParam("channel", XySdkConfig.productName));
                    params.add(new NameValueParam("hostchannel", XySdkConfig.productDesc));
                    params.add(new NameValueParam("password", pwd));
                    params.add(new NameValueParam("phonenumber", phoneNum));
                    params.add(new NameValueParam("smscode", smsCode));
                    params.add(new NameValueParam("username", username));
                    // Signed over action through username in alphabetical order. clientversion is
                    // appended after signing.
                    String sign = FunctionHelper.getContentSignature(params, XySdkConfig.gameParamInfo.getAppsecret());
                    params.add(new NameValueParam("sign", sign));
                    params.add(new NameValueParam("clientversion", "577"));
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

                } catch (Exception e) {

                    message.what = 404;
                    handler.sendMessage(message);
                }

            }
        }).start();
    }

    /**
     * Claims all gifts of a game. The image captcha code and session id are sent together with the
     * credentials, and subPackageName goes out as from.
     */
    public static void requestAllGiftCode(final String gameId, final String imgcode, final String sessionid, final String subPackageName, final String limitAppId, final ApiCallbacks.ResultCallback callback) {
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
                    // All eleven keys are signed, in the TreeMap's alphabetical order.
                    String signString = FunctionHelper.getSign2(params, XySdkConfig.gameParamInfo.getAppsecret());
                    params.put("sign", signString);  //签名

                    URI uri = new URI(XySdkConfig.gameGiftUrl);
                    String jsonStr = new Gson().toJson(params);
                    // The JSON is URL-decoded before sending, as in getCalPrice; requestGiftCode
                    // sends its JSON without this step.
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
                        // Only the code string from GiftResultCode is delivered.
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

    /**
     * Claims all tickets with action get_all_tickets on gameTicketUrl. The JSON is URL-decoded
     * before sending.
     */
    public static void requestAllTicket(final String limitAppId, final ApiCallbacks.ResultCallback callback) {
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
                        // The whole TicketResult is delivered when rc is 0.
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

    /**
     * Claims one gift by giftId, using action GetGifts with the captcha code and session id. The
     * JSON is sent without URL decoding.
     */
    public static void requestGiftCode(final String giftId, final String imgcode, final String sessionid, final String limitAppId, final ApiCallbacks.ResultCallback callback) {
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
                        // As in requestAllGiftCode, only the gift code string reaches onSuccess.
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

    /**
     * The signed map has no appid, channel or password: only action, position, count,
     * clientversion and username. start goes out as position and size as count.
     */
    public static void requestGiftList(final int start, final int size, final ApiCallbacks.ResultCallback callback) {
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
                    String jsonStr = new Gson().toJson(params);
                    // Posted as JSON to gameGiftUrl, and parsed into GameGiftResultBean.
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

    /**
     * Signed map with only action GetNewestGameGifts, clientversion and username, posted to
     * gameGiftUrl.
     */
    public static void requestNewestGameGift(final ApiCallbacks.ResultCallback callback) {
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

    /**
     * Claims one ticket with action get_ticket. The game's own appid and secret are used, and
     * limit_appid comes from the caller.
     */
    public static void requestTicket(final String ticketId, final String limitAppId, final ApiCallbacks.ResultCallback callback) {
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

    /**
     * Both appid and limit_appid are set to appId, and the caller's appSecret signs the request.
     */
    public static void requestTicketMonthLy(final String ticketId, final String appId, final String appSecret, final ApiCallbacks.ResultCallback callback) {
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

    /**
     * Posts an empty TreeMap, which Gson writes as {}, to wxQrUrl. There is no signature and no
     * account field, and rc is not checked.
     */
    public static void requestWechatLoginQrCode(final ApiCallbacks.ResultCallback callback) {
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

    /**
     * Resets the password with a phone number and SMS code; no username is sent. rc -3 and -8 are
     * forwarded, any other non-zero rc becomes -100, rc 0 is 0 with the raw JSON, and an empty
     * reply or an exception is 404.
     */
    public static void resetPwd(Handler handler, String password, String phoneNumber, String smsCode) {
        new Thread(new Runnable() {
            public void run() {
                Message message = handler.obtainMessage();
                try {
                    // The new password is always hashed. An empty value is not treated specially
                    // here, unlike registerAccount.
                    String passwordMd5 = FunctionHelper.get32MD5Str(password);
                    List<NameValue> params = new ArrayList<>();
                    params.add(new NameValueParam("action", "resetpassword"));
                    params.add(new NameValueParam("appid", XySdkConfig.gameParamInfo.getAppid()));
                    params.add(new NameValueParam("channel", XySdkConfig.productName));
                    params.add(new NameValueParam("hostchannel", XySdkConfig.productDesc));
                    params.add(new NameValueParam("password", passwordMd5));
                    params.add(new NameValueParam("phonenumber", phoneNumber));
                    params.add(new NameValueParam("smscode", smsCode));
                    // Signed over action, appid, channel, hostchannel, password, phonenumber and
                    // smscode. clientversion follows unsigned.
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

    /**
     * Callback form of resetPwd with the same signed request. rc is not checked, so any parsed
     * BaseResult goes to onSuccess.
     */
    public static void resetPwd(String password, String phoneNumber, String smsCode, ApiCallbacks.ResultCallback resultCallback) {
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

    /**
     * Saves the name and ID number. rc 1 sends 3035; any other rc, including a missing one that
     * optInt reads as 0, sends 3036 with the raw JSON. An empty reply or an exception sends 3001.
     */
    public static void saveIdInfo(Handler handler, String name, String idNumber) {
        new Thread(new Runnable() {
            public void run() {
                Message message = handler.obtainMessage();
                try {
                    TreeMap<String, String> baseMap = ServerApi.getBaseMap();
                    baseMap.put("name", name);
                    baseMap.put("idnumber", idNumber);
                    // name and idnumber are signed together with the base fields before posting.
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

    /**
     * Callback form of saveIdInfo. Here every non-zero rc, not just 1, is recorded as an error.
     */
    public static void saveIdInfo(String name, String idNumber, ApiCallbacks.ResultCallback resultCallback) {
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

    /**
     * Requests an SMS code for changing the bound phone. Here clientversion is added before sign,
     * so it is part of the signed content.
     */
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
                    // The message is obtained only after the request returns.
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
                    handler.sendEmptyMessage(404);
                }
            }
        }).start();
    }

    /**
     * Callback form. It delivers the parsed SmsInfoBean without checking rc or success.
     */
    public static void sendChangeSms(String phoneNumber, String type, ApiCallbacks.ResultCallback resultCallback) {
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

    /**
     * Sends an SMS code. success "false" with errorcode isv.BUSINESS_LIMIT_CONTROL gives -7, with
     * any other errorcode -100, and any success value other than "false" gives 153.
     */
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
                    // Signed over appid, channel, clientversion, hostchannel, phonenumber and
                    // type, in alphabetical order.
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
                        if (jsonObject.optString("errorcode").equals("isv.BUSINESS_LIMIT_CONTROL")) {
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
                    // A reply that is not JSON, or one missing success, is reported as 404.
                    handler.sendEmptyMessage(404);
                }
            }
        }).start();
    }

    /**
     * Callback form of sendSms. The parsed SmsInfoBean is delivered as it is; success and
     * errorcode are left to the caller.
     */
    public static void sendSms(String phoneNumber, String type, ApiCallbacks.ResultCallback resultCallback) {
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

    /**
     * Shows text as a short toast on the UI thread of XySdkConfig.currentActivity. Nothing happens
     * when text is null or empty.
     */
    private static void showLeftTimes(int leftTimes, final String text) {
        if (!TextUtils.isEmpty(text)) {
            XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(XySdkConfig.currentActivity, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Logs in with a third-party access token and open id. rc -5 and -4 are forwarded, rc 1 is
     * forwarded with msg in obj, any other non-zero rc becomes -100, and an empty reply or an
     * exception becomes 404.
     */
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
                    // Signed over accesstoken, action, appid, channel, hostchannel, openid and
                    // thirdlogintype. clientversion follows unsigned.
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
                        // newaccount defaults to "0" when it is absent. Only the exact string "1"
                        // gives 12; anything else gives 11. Both carry the raw JSON.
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

    /**
     * Callback form of thirdPartyLogin. A non-zero rc is recorded as an error, and on success the
     * raw response string is delivered, as accountLogin's callback form does.
     */
    public static void thirdPartyLogin(String accessToken, String openId, String loginType, ApiCallbacks.ResultCallback resultCallback) {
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

}
