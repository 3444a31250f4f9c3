/*
 * Builds JSON requests for the game backend and sends them through AsyncNetRunner, handing each
 * raw reply to an IProtoRequestListener. Each public method wraps its payload in a function object
 * with a cmd code. It then calls constructRequest, which adds device and product info and any
 * extra top-level objects, and posts the bytes to a URL built from Urls constants plus partner and
 * app ids. A static block reads manifest meta-data once, and that state is shared by every method.
 * When IS_SKIP_GP_SERVER is set, the init, player upload, cert upload, login and pay-simulation
 * methods send nothing and return a locally built reply in the same function_res shape.
 */
package com.veltevio.sdk.https;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.veltevio.sdk.bridge.GPApiWrapper;
import com.veltevio.sdk.config.CheckList;
import com.veltevio.sdk.config.Config;
import com.veltevio.sdk.config.Urls;
import com.veltevio.sdk.https.base.AsyncNetRunner;
import com.veltevio.sdk.https.base.IHttpRequestListener;
import com.veltevio.sdk.https.base.IProtoRequestListener;
import com.veltevio.sdk.util.ApplicationUtils;
import com.veltevio.sdk.util.LogTool;
import com.veltevio.sdk.util.MD5Helper;
import com.veltevio.sdk.util.ManifestUtils;
import com.veltevio.sdk.util.NetWorkUtils;
import com.veltevio.sdk.util.PhoneInfoHelper;
import com.veltevio.sdk.util.UnZipUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class GPServerRequest {
	private static final String TAG = "GPServerRequest";
	/**
	 * Command codes go into each request's function.cmd field and are echoed in the locally built
	 * replies; RESULT_SUCCESS is the result value most of those replies report.
	 */
	public static final int CMD_INIT = 1005;
    public static final int CMD_3RD_LOGIN = 1001;
    public static final int CMD_3RD_ORDER = 1004;
    public static final int CMD_3RD_UPLOAD_INFO = 1201;
    public static final int CMD_UPLOAD_USER_CERT_INFO = 1202;
    public static final int CMD_CHECK_UPDATE = 1003;
    public static final int CMD_CHECK_ORDER_ID = 1006;
    public static final int CMD_UPLOAD_3RD_PAY_INFO = 1026;
    public static final int RESULT_SUCCESS = 200;
    /**
     * Read once from manifest meta-data; when true, five of the request methods hand the listener
     * a synthesized reply instead of sending anything.
     */
    private static final boolean sIsSkipGPServer;
    private static String payYSdkUrl = Urls.YSDK_PAY_URL;
    private static String checkUpdateUrl = Urls.THIRD_CHECK_UPDATE_URL;
    /**
     * Stays false when no manifest meta-data exists, so device identifiers are then left out; with
     * meta-data present but no need_device_info key it becomes true.
     */
    private static boolean needDeviceInfo;
    /**
     * Stays empty unless pay_notify_url is configured; only the skipped pay reply reads it, and
     * only when it is non-empty.
     */
    private static String payNotifyUrl = "";
    static {
        // Runs once, on first use of the class; both branches must assign sIsSkipGPServer because
        // the field is final.
        Bundle metaData = ManifestUtils.getManifestMetaData();
        if (metaData != null) {
            sIsSkipGPServer = metaData.getBoolean("IS_SKIP_GP_SERVER", false);
            // The default pay URL depends on the skip flag, but an explicit pay_y_url entry is
            // used in either mode.
            if (sIsSkipGPServer) {
                // 跳过服务器时默认使用 YSDK_FQ_PAY_URL
                payYSdkUrl = metaData.getString("pay_y_url", Urls.YSDK_FQ_PAY_URL);
            } else {
                payYSdkUrl = metaData.getString("pay_y_url", Urls.YSDK_PAY_URL);
            }
            checkUpdateUrl = metaData.getString("check_update_url", Urls.THIRD_CHECK_UPDATE_URL);
            payNotifyUrl = metaData.getString("pay_notify_url", "");
            needDeviceInfo = metaData.getBoolean("need_device_info", true);
        } else {
            sIsSkipGPServer = false;
        }
    }


    /**
     * Null or empty input becomes "", otherwise the text is lowercased with Locale.ROOT so that
     * device-locale casing rules cannot change the sent value.
     */
    private static String formatString(String string) {
		if (TextUtils.isEmpty(string)) {
			return "";
		}
		return string.toLowerCase(Locale.ROOT);
	}

    /**
     * 构造json请求数据
     *
     * @return
     */
    private static byte[] constructRequest(Context _context, JSONObject _function_req, HashMap<String, JSONObject> mapExMaps, boolean needUdid) {
        // This is the fallback result: if anything below throws, the caller sends an empty byte
        // array rather than a partial payload.
        byte[] requestData = "".getBytes();
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject deviceInfo = new JSONObject();
            // 操作系统 android
            deviceInfo.put("os", "android");
            // 系统版本
            deviceInfo.put("sys_ver_name", PhoneInfoHelper.getSysVerName());
            // api level
            deviceInfo.put("sys_ver_code", PhoneInfoHelper.getSysVerCode());
            // Identifiers are added only when the caller asks for them and the manifest allows it;
            // initRequest and checkUpdateRequest pass false.
            if (needUdid && needDeviceInfo) {
            // imei
            deviceInfo.put("imei", PhoneInfoHelper.getImei(_context));
            // imsi
            deviceInfo.put("imsi", PhoneInfoHelper.getImsi(_context));
            // uuid
                deviceInfo.put("uuid", PhoneInfoHelper.getImei(_context));
            }
            // 网络类型
	        deviceInfo.put("net_type", NetWorkUtils.GetNetworkType(_context));
	        deviceInfo.put("brand", formatString(android.os.Build.BRAND));
	        deviceInfo.put("manufacturer", formatString(android.os.Build.MANUFACTURER));
	        deviceInfo.put("model", formatString(android.os.Build.MODEL));
	        Log.i(TAG, "brand: " + deviceInfo.optString("brand"));
            JSONObject productInfo = new JSONObject();
            //产品名字
            productInfo.put("product", "sdk");
            //渠道名
            productInfo.put("channel", Config.GP_CHANNEL_ID);
            //版本号
            productInfo.put("product_version", CheckList.GUOPAN_SDK_VERSION);

            jsonObject.put("deviceInfo", deviceInfo);
            jsonObject.put("productInfo", productInfo);
            jsonObject.put("function", _function_req);
            // Extra objects are put after the fixed ones, so a map key such as function or
            // deviceInfo would replace that fixed entry.
            if (mapExMaps != null) {
                for (String key : mapExMaps.keySet()) {
                    jsonObject.put(key, mapExMaps.get(key));
                }
            }

            if (CheckList.isLogOpen)
                Log.i("IBridgeApi", "request json str:\n" + jsonObject.toString());
            // Encoded explicitly as UTF-8, whatever the platform default charset is.
            requestData = jsonObject.toString().getBytes("utf-8");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return requestData;
    }

    /**
     * The shorter overloads fill in needUdid = true and/or a null extra map.
     */
    private static byte[] constructRequest(Context _context, JSONObject _function_req, HashMap<String, JSONObject> mapExMaps) {
        return constructRequest(_context, _function_req, mapExMaps, true);
    }

    private static byte[] constructRequest(Context _context, JSONObject _function_req) {
        return constructRequest(_context, _function_req, null, true);
    }

    private static byte[] constructRequest(Context _context, JSONObject _function_req, boolean needUdid) {
        return constructRequest(_context, _function_req, null, needUdid);
    }



    /**
     * 初始化
     *
     * @param _context
     * @param partnerId
     * @param listener
     */
    public static void initRequest(Context _context, int partnerId, final IProtoRequestListener listener) {
        // In skip mode the reply reports success with init_res.intercept = 0, and nothing is
        // hashed or sent.
        if (sIsSkipGPServer) {
            Log.i(TAG, "skip init");
            if (listener != null) {
                JSONObject reply = new JSONObject();
                try {
                    JSONObject resultObject = new JSONObject();
                    resultObject.put("result", RESULT_SUCCESS);
                    resultObject.put("cmd", CMD_INIT);
                    JSONObject initRes = new JSONObject();
                    initRes.put("intercept", 0);
                    resultObject.put("init_res", initRes);
                    reply.put("function_res", resultObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // On this path the listener may be null; on the network path below it is called
                // without a null check.
                listener.onSuccess(0, reply.toString());
            }
            return;
        }


        try {

            JSONObject jsonObject = new JSONObject();


            jsonObject.put("cmd", CMD_INIT);


            JSONObject initReq = new JSONObject();
            initReq.put("appid", Config.CP_APP_ID);
            initReq.put("partner_id", partnerId);

            jsonObject.put("init_req", initReq);


            JSONObject packageInfo = new JSONObject();

            String app_version = ApplicationUtils.getAppVersionName(_context);
            String app_package = _context.getPackageName();

            packageInfo.put("game_version", app_version);
            packageInfo.put("game_pkg_name", app_package);

            /**
             * classes.dex的md5
             */
            File apk = new File(ApplicationUtils.getSourceApkPath(_context));
            // Extracted files go into the app cache directory and are deleted once hashed.
            String unzipPath = _context.getCacheDir().getAbsolutePath() + File.separator;
            UnZipUtils.UpZipResult upZipResult = UnZipUtils.unzipDexFile(apk, unzipPath);
            // The MD5 of each extracted .dex file is appended in the order the unzip result lists
            // them, and that concatenation is hashed again after uppercasing.
            if (upZipResult.isUpzipSucc) {
                StringBuilder sb = new StringBuilder();
                for (String filePath : upZipResult.upzipFilePaths) {
                    if (filePath.endsWith(".dex")) {
                        File dexFile = new File(filePath);
                        String md5 = MD5Helper.getFileMD5(dexFile);
                        sb.append(md5);
                        dexFile.delete();
                    }
                }

                // For example, two dex files give two 32-character hashes, and their 64-character
                // uppercase join is hashed into the single classes_md5 value.
                String dexMD5 = MD5Helper.encode(sb.toString().toUpperCase());
                packageInfo.put("classes_md5", dexMD5);
            }


            /**
             * AndroidManifest.xml的md5
             */
            UnZipUtils.UpZipResult manifestResult = UnZipUtils.unZipFiles(apk, unzipPath, "AndroidManifest.xml", false);

            // Unlike the dex hash, the manifest hashes are concatenated but not hashed again, so a
            // single manifest yields its plain file MD5.
            if (manifestResult.isUpzipSucc) {
                StringBuilder sb = new StringBuilder();

                for (String filePath : manifestResult.upzipFilePaths) {
                    File manifestFile = new File(filePath);
                    String md5 = MD5Helper.getFileMD5(manifestFile);
                    sb.append(md5);
                    manifestFile.delete();
                }

                String manifestMD5 = sb.toString();
                packageInfo.put("manifest_md5", manifestMD5);
            }

            // packageInfo goes in as a top-level object next to deviceInfo and productInfo, not
            // inside function.
            HashMap<String, JSONObject> map = new HashMap<String, JSONObject>();
            map.put("packageInfo", packageInfo);


            if (CheckList.isLogOpen) {
                String initUrl = Urls.INIT_URL + partnerId + "_" + Config.CP_APP_ID;
                Log.i("IBridgeApi", "初始化的地址为 " + initUrl);

            }

            // The URL is INIT_URL followed by partnerId, an underscore and the app id, e.g.
            // partner 12 and app 345 give INIT_URL + "12_345"; false keeps device identifiers out.
            AsyncNetRunner.getInstance().request(Urls.INIT_URL + partnerId + "_"
                    + Config.CP_APP_ID, constructRequest(_context, jsonObject, map,false), new IHttpRequestListener() {
                @Override
                public void onComplete(byte[] result) {
                    if (result != null) {
                        // A non-null body is decoded with the platform default charset; a null
                        // result is reported as onFailure with code 0.
                        listener.onSuccess(0, new String(result));
                    } else {
                        listener.onFailure(0, null);
                    }
                }
            }, Config.CP_APP_KEY);

        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure while building the request, such as JSON or hashing errors, is reported
            // as onNetException rather than onFailure.
            listener.onNetException();
        }

    }

    /**
     * 上报玩家信息
     *
     * @param _context
     * @param partnerId
     * @param bytes
     * @throws Exception
     */
    public static void uploadPlayerInfoRequest(Context _context, int partnerId, byte[] bytes, final IProtoRequestListener listener)
            throws Exception {
        // In skip mode the reply carries only result 200 and the cmd code, and the supplied bytes
        // are never parsed.
        if (sIsSkipGPServer) {
            Log.i(TAG, "skip upload player");
            if (listener != null) {
                JSONObject reply = new JSONObject();
                try {
                    JSONObject resultObject = new JSONObject();
                    resultObject.put("result", RESULT_SUCCESS);
                    resultObject.put("cmd", CMD_3RD_UPLOAD_INFO);
                    reply.put("function_res", resultObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                listener.onSuccess(0, reply.toString());
            }
            return;
        }
        // Bytes that are not a JSON object make the next line throw JSONException, which this
        // method passes on to the caller.
        String jsonStr = new String(bytes);

        JSONObject jsonObject = new JSONObject(jsonStr);
        JSONObject functionReq = new JSONObject();
        functionReq.put("cmd", CMD_3RD_UPLOAD_INFO);
        functionReq.put("player_report_req", jsonObject);
        if (CheckList.isLogOpen) {
            String url = Urls.UPLOAD_PLAYER_INFO_URL + partnerId + "_" + Config.CP_APP_ID;
            Log.i("IBridgeApi", "上报角色信息的地址为" + url);
        }
        // The URL has the same partnerId_appid suffix as the init request; device identifiers are
        // included when the manifest allows them.
        AsyncNetRunner.getInstance().request(Urls.UPLOAD_PLAYER_INFO_URL + partnerId + "_" + Config.CP_APP_ID,
                constructRequest(_context, functionReq), new IHttpRequestListener() {
            @Override
            public void onComplete(byte[] result) {
                if (result != null) {
                    listener.onSuccess(0, new String(result));
                } else {
                    listener.onFailure(0, null);
                }
            }
        }, Config.CP_APP_KEY);


    }

    /**
     * 上传玩家实名认证信息
     *
     * @param _context
     * @param partnerId
     * @param bytes
     * @throws Exception
     */
    public static void uploadPlayerCertInfoRequest(Context _context, int partnerId, byte[] bytes, final IProtoRequestListener listener)
            throws Exception {
        // In skip mode the reply mirrors the player upload shortcut but with the cert command
        // code.
        if (sIsSkipGPServer) {
            Log.i(TAG, "skip upload cert");
            if (listener != null) {
                JSONObject reply = new JSONObject();
                try {
                    JSONObject resultObject = new JSONObject();
                    resultObject.put("result", RESULT_SUCCESS);
                    resultObject.put("cmd", CMD_UPLOAD_USER_CERT_INFO);
                    reply.put("function_res", resultObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                listener.onSuccess(0, reply.toString());
            }
            return;
        }
        String jsonStr = new String(bytes);

        JSONObject jsonObject = new JSONObject(jsonStr);
        JSONObject functionReq = new JSONObject();
        functionReq.put("cmd", CMD_UPLOAD_USER_CERT_INFO);
        // The payload sits under player_report_req, the same key the player info upload uses; only
        // the cmd code and URL differ.
        functionReq.put("player_report_req", jsonObject);
        if (CheckList.isLogOpen) {
            String url = Urls.UPLOAD_PLAYER_CERT_INFO_URL + partnerId + "_" + Config.CP_APP_ID;
            Log.i("IBridgeApi", "上传用户实名信息地址为" + url);
        }


        AsyncNetRunner.getInstance().request(Urls.UPLOAD_PLAYER_CERT_INFO_URL + partnerId + "_" + Config.CP_APP_ID, constructRequest(_context, functionReq), new IHttpRequestListener() {
            @Override
            public void onComplete(byte[] result) {
                if (result != null) {
                    listener.onSuccess(0, new String(result));
                } else {
                    listener.onFailure(0, null);
                }
            }
        }, Config.CP_APP_KEY);


    }

    /**
     * 登陆之模拟登陆验证
     *
     * @param _context
     */
    public static void loginSimulationRequest(Context _context, byte[] bytes, final IProtoRequestListener listener) throws Exception {

        // In skip mode the third-party login fields are echoed back under gp_-prefixed names, as
        // if the server had verified them.
        if (sIsSkipGPServer) { // 如果跳过服务器
            Log.i(TAG, "skip login");
            if (listener != null) {
                JSONObject reply = new JSONObject();
                try {
                    JSONObject resultObject = new JSONObject();
                    // This shortcut reports result 0 rather than RESULT_SUCCESS, so listeners see
                    // a different success value here than in the other skipped replies.
                    resultObject.put("result", 0);
                    resultObject.put("cmd", CMD_3RD_LOGIN);
                    JSONObject gp3rdLoginRes = new JSONObject();
                    // If bytes are not valid JSON, the exception is caught before function_res is
                    // attached, so the listener still gets onSuccess, with "{}".
                    String jsonStr = new String(bytes);
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    gp3rdLoginRes.put("gp_3rd_uin", jsonObject.optString("3rd_uin"));
                    gp3rdLoginRes.put("gp_3rd_username", jsonObject.optString("3rd_username"));
                    gp3rdLoginRes.put("gp_3rd_loginkey", jsonObject.optString("3rd_loginkey"));
                    resultObject.put("3rd_login_res", gp3rdLoginRes);
                    reply.put("function_res", resultObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                listener.onSuccess(0, reply.toString());
            }
            return;
        }
        String jsonStr = new String(bytes);

        JSONObject jsonObject = new JSONObject(jsonStr);
        JSONObject functionReq = new JSONObject();
        functionReq.put("cmd", CMD_3RD_LOGIN);
        functionReq.put("3rd_login_req", jsonObject);
        if (CheckList.isLogOpen) {
            String url = Urls.THIRD_LOGIN_URL + Config.CP_APP_ID;
            Log.i("IBridgeApi", "模拟登陆地址为" + url);
        }


        // Only the app id is appended here, with no partner id or underscore.
        AsyncNetRunner.getInstance().request(Urls.THIRD_LOGIN_URL + Config.CP_APP_ID, constructRequest(_context, functionReq), new IHttpRequestListener() {
            @Override
            public void onComplete(byte[] result) {
                if (result != null) {
                    listener.onSuccess(0, new String(result));
                } else {
                    listener.onFailure(0, null);
                }
            }
        }, Config.CP_APP_KEY);


    }

    /**
     * 支付之模拟支付验证
     *
     * @param _context
     * @throws Exception
     */
    public static void paySimulationRequest(Context _context, String zuid, byte[] bytes, final IProtoRequestListener listener) throws Exception {
        // In skip mode an order reply is built locally from the configured notify URL and the
        // request's ext value.
        if (sIsSkipGPServer) {
            Log.i(TAG, "skip pay");
            if (listener != null) {
                JSONObject payJson = new JSONObject();
                try {
                    JSONObject resultObject = new JSONObject();
                    resultObject.put("result", RESULT_SUCCESS);
                    resultObject.put("cmd", CMD_3RD_ORDER);
                    JSONObject partnerOrderRes = new JSONObject();
                    if (!TextUtils.isEmpty(payNotifyUrl)) {
                        partnerOrderRes.put("notify_url", payNotifyUrl);
                    }
                    String jsonStr = new String(bytes);
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    // ext is copied unchanged as data, so the caller gets back whatever it passed
                    // in.
                    if (jsonObject.has("ext")) {
                        partnerOrderRes.put("data", jsonObject.opt("ext"));
                    }
                    resultObject.put("partner_order_res", partnerOrderRes);
                    payJson.put("function_res", resultObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                listener.onSuccess(0, payJson.toString());
            }
            return;
        }
        String jsonStr = new String(bytes);

        JSONObject jsonObject = new JSONObject(jsonStr);
        // ext is removed before sending, so the server never receives it; the skip path above is
        // the only one that uses it.
        if (jsonObject.has("ext")) {
            jsonObject.remove("ext");
        }
        JSONObject functionReq = new JSONObject();
        functionReq.put("cmd", CMD_3RD_ORDER);
        functionReq.put("partner_order_req", jsonObject);

        HashMap<String, JSONObject> map = new HashMap<String,JSONObject>();

        // zuid travels in a separate top-level playerInfo object rather than inside the order
        // request.
        JSONObject playerInfo = new JSONObject();
        playerInfo.put("zuid", zuid);
        map.put("playerInfo", playerInfo);

        AsyncNetRunner.getInstance().request(Urls.THIRD_PAY_URL + Config.CP_APP_ID, constructRequest(_context, functionReq, map), new IHttpRequestListener() {
            @Override
            public void onComplete(byte[] result) {
                if (result != null) {
                    listener.onSuccess(0, new String(result));
                } else {
                    listener.onFailure(0, null);
                }
            }
        }, Config.CP_APP_KEY);
    }

    /**
     * 腾讯ysdk 请求
     *
     * @param _context
     * @param bytes
     * @param listener
     * @throws Exception
     */
    public static void payYSDK(Context _context, byte[] bytes, final IProtoRequestListener listener) throws Exception {
        // No skip shortcut here: a request is always sent, and only the URL changes with the skip
        // flag.
        String jsonStr = new String(bytes);
        JSONObject jsonObject = new JSONObject(jsonStr);
        JSONObject functionReq = new JSONObject();
        functionReq.put("cmd", CMD_3RD_ORDER);
        functionReq.put("partner_order_req", jsonObject);
        // With skipping on, the configured pay URL is used as-is; otherwise the app id is appended
        // to it.
        String url = payYSdkUrl;
        if (!sIsSkipGPServer) {
            url += Config.CP_APP_ID;
        }

        AsyncNetRunner.getInstance().request(url, constructRequest(_context, functionReq), new IHttpRequestListener() {
            @Override
            public void onComplete(byte[] result) {
                if (result != null) {
                    listener.onSuccess(0, new String(result));
                } else {
                    listener.onFailure(0, null);
                }
            }
        }, Config.CP_APP_KEY);


    }

    //查询第三方实名认证信息
	public static void queryThirdCertInfoByGuopanServer(Context context, String pid, String uin,
			String queryUin, String loginKey, final IProtoRequestListener listener) {
		try {
            // The URL is built by String.format with uin as the first argument and pid as the
            // second, so the template's placeholders must follow that order.
            String url = String.format(Urls.QUERY_THIRD_CERTINFO_BY_GUOPAN_SERVER_URL, uin, pid);
            JSONObject functionReq = new JSONObject();
            JSONObject player = new JSONObject();

			player.put("game_uin", queryUin);
			player.put("login_key", loginKey);
			functionReq.put("player_report_req", player);
			LogTool.i(TAG, "queryThirdCertInfoByGuopanServer url : " + url);

			// This uses the request overload without an app key, and unlike the other senders it
			// checks the listener for null.
			AsyncNetRunner.getInstance().request(url,
					constructRequest(context, functionReq), new IHttpRequestListener() {
						@Override
						public void onComplete(byte[] result) {
                            if(listener != null) {
                                if (result != null) {
                                    listener.onSuccess(0, new String(result));
                                } else {
                                    listener.onFailure(0, null);
                                }
                            }
						}
							});
        } catch (Exception e) {
            // Build errors reach the listener as onFailure with code 0 rather than onNetException.
            e.printStackTrace();
            if(listener != null) {
                listener.onFailure(0, null);
            }
        }
    }

    /**
     * This method ignores the skip flag and always sends a request; the URL is checkUpdateUrl
     * (from meta-data or default) plus partnerid_appid.
     */
    public static void checkUpdateRequest(Context _context, String appid, String partnerid, String gameversion, final IProtoRequestListener listener) {
        String url = checkUpdateUrl + partnerid + "_" + appid;
        if (CheckList.isLogOpen) {
            Log.i("IBridgeApi" , "GP third sdk checkUpdateRequest:" + url + "\n");
            Log.i("IBridgeApi" , "> update: appid:" + appid + ", pid:" + partnerid + ", version:" + gameversion);
        }
        try {
            JSONObject updateReq = new JSONObject();
            updateReq.put("appid", appid);
            updateReq.put("partner_id", partnerid);
            updateReq.put("game_version", gameversion);
            JSONObject functionReq = new JSONObject();
            functionReq.put("cmd", CMD_CHECK_UPDATE);
            functionReq.put("update_req", updateReq);
            // false keeps imei, imsi and uuid out of the update-check payload.
            AsyncNetRunner.getInstance().request(url,
                    constructRequest(_context, functionReq, false), new IHttpRequestListener() {
                        @Override
                        public void onComplete(byte[] result) {
                            if(result != null) {
                                listener.onSuccess(0, new String(result));
                            } else {
                                listener.onFailure(0, null);
                            }
                        }
                    }, Config.CP_APP_KEY);
        } catch (Exception ex) {
            ex.printStackTrace();
            listener.onFailure(0, null);
        }
    }

    /**
     * This is fire-and-forget: it has no listener, returns silently on null input, missing
     * meta-data or missing price keys, and only logs the server reply.
     */
    public static void uploadThirdPayInfo(Context context, Map<String, String> argsMap) {
        if (argsMap == null) {
            return;
        }

        try {
            Bundle metaData = ManifestUtils.getManifestMetaData();
            if (metaData == null) {
                LogTool.e("IBridgeApi", "GP metaData is *NULL*!");
                return;
            }
            // The caller's map is modified by this put, and the map must allow puts for the upload
            // to proceed.
            argsMap.put("gp_3rd_uin", GPApiWrapper.getInstance().getLoginUin());
            // Bundle.getInt yields 0 when gp_pid is absent, so the URL then carries partner 0.
            int pid = metaData.getInt("gp_pid");
            String url = Urls.UPLOAD_THIRD_PAY_INFO_URL + pid + "_" + Config.CP_APP_ID;

            Set<String> keys = argsMap.keySet();

            if (CheckList.isLogOpen) {
                Log.i("IBridgeApi", "UPLOAD_THIRD_PAY_INFO_URL:" + url + "\n");
                for (String k : keys) {
                    Log.i("IBridgeApi", k + ":" + argsMap.get(k));
                }
            }
            JSONObject thirdSdkInfo = new JSONObject();
            // All four keys must be present; any missing key ends the method without a request or
            // log.
            if (!(keys.contains("game_price") && keys.contains("amount") && keys.contains("coupon_game_price") && keys.contains("game_orderid"))) {
                return;
            }
            // A value that is not a number throws NumberFormatException, and the outer catch then
            // drops the upload.
            float o_price = Float.parseFloat(argsMap.get("game_price"));
            // v_price is the price left after the coupon, so o_price - v_price equals the coupon
            // amount.
            float v_price = o_price - Float.parseFloat(argsMap.get("coupon_game_price"));
            float a_price = Float.parseFloat(argsMap.get("amount"));
            // nothing left to pay after the coupon: no discount (10) rather than a division by zero
            BigDecimal bigDecimal = new BigDecimal(o_price == v_price ? 10 : a_price * 10 / (o_price - v_price));
            // Rounds half-up to one decimal, e.g. 33.333 becomes 33.3 and 33.35 becomes 33.4.
            float discount = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            thirdSdkInfo.put("partner_id", pid);
            thirdSdkInfo.put("appid", Config.CP_APP_ID);
            thirdSdkInfo.put("order_id", argsMap.get("game_orderid"));
            thirdSdkInfo.put("gp_3rd_uin", argsMap.get("gp_3rd_uin"));
            // Prices are sent as strings of the float value, e.g. 100 is sent as "100.0".
            thirdSdkInfo.put("original_price", "" + o_price);
            thirdSdkInfo.put("voucher_price", "" + v_price);
            thirdSdkInfo.put("discount", "" + discount);
            thirdSdkInfo.put("actual_price", "" + a_price);

            if (CheckList.isLogOpen) {
                Log.i("IBridgeApi", "UPLOAD_THIRD_PAY_INFO_URL:" + url + "\n");
                Log.i("IBridgeApi", "partner_id : " + thirdSdkInfo.get("partner_id"));
                Log.i("IBridgeApi", "appid : " + thirdSdkInfo.get("appid"));
                Log.i("IBridgeApi", "order_id : " + thirdSdkInfo.get("order_id"));
                Log.i("IBridgeApi", "gp_3rd_uin : " + thirdSdkInfo.get("gp_3rd_uin"));
                Log.i("IBridgeApi", "original_price : " + thirdSdkInfo.get("original_price"));
                Log.i("IBridgeApi", "voucher_price : " + thirdSdkInfo.get("voucher_price"));
                Log.i("IBridgeApi", "discount : " + thirdSdkInfo.get("discount"));
                Log.i("IBridgeApi", "actual_price : " + thirdSdkInfo.get("actual_price"));
            }

            JSONObject functionReq = new JSONObject();
            functionReq.put("cmd", CMD_UPLOAD_3RD_PAY_INFO);
            functionReq.put("channel_pay_req", thirdSdkInfo);
            // The reply is only logged, so the caller cannot tell whether the upload succeeded.
            AsyncNetRunner.getInstance().request(url, constructRequest(context, functionReq), new IHttpRequestListener() {
                @Override
                public void onComplete(byte[] result) {
                    if(result != null) {
                        LogTool.i(TAG, new String(result));
                    } else {
                        LogTool.i(TAG, "err");
                    }
                }
            },Config.CP_APP_KEY);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


}
