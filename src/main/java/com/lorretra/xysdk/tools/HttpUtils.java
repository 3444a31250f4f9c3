package com.lorretra.xysdk.tools;

import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * 与 XY 服务器通讯（HttpURLConnection）。请求失败时返回 null，不抛出异常
 */
public class HttpUtils {
    private static final String TAG = "HttpUtils";
    private static final int TIMEOUT = 15000;
    private static final String FORM = "application/x-www-form-urlencoded; charset=utf-8";
    private static final String JSON = "application/json; charset=utf-8";

    /**
     * POST 表单，参数按顺序进行 URL 编码
     */
    public static String requestHttp(URI uri, List<NameValue> params) {
        try {
            StringBuilder body = new StringBuilder();
            for (NameValue param : params) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(param.getName(), "utf-8")).append('=');
                body.append(param.getValue() == null ? "" : URLEncoder.encode(param.getValue(), "utf-8"));
            }
            return request("POST", uri.toString(), FORM, body.toString());
        } catch (Exception e) {
            Log.w(TAG, "requestHttp failed: " + uri, e);
            return null;
        }
    }

    /**
     * POST JSON 文本
     */
    public static String requestHttp(URI uri, String json) {
        return request("POST", uri.toString(), JSON, json);
    }

    /**
     * POST 已拼好的表单 "k=v&k=v"
     */
    public static String requestHttps(URI uri, String formBody) {
        return request("POST", uri.toString(), FORM, formBody);
    }

    public static String sendGet(String url) {
        return request("GET", url, null, null);
    }

    public static String postJson(String url, String json) {
        return request("POST", url, JSON, json);
    }

    /**
     * 参数表转为 JSON 对象，取值按 charset 进行 URL 编码
     */
    public static JSONObject getRequestData(List<NameValue> params, String charset) {
        JSONObject data = new JSONObject();
        try {
            for (NameValue param : params) {
                data.put(param.getName(), param.getValue() == null ? ""
                        : URLEncoder.encode(param.getValue(), charset));
            }
        } catch (Exception e) {
            Log.w(TAG, "getRequestData failed", e);
        }
        return data;
    }

    private static String request(String method, String url, String contentType, String body) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setUseCaches(false);
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", contentType);
                OutputStream out = conn.getOutputStream();
                out.write(body.getBytes("utf-8"));
                out.close();
            }
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                Log.w(TAG, method + " " + url + " -> HTTP " + code);
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] bytes = new byte[4096];
            int n;
            while ((n = in.read(bytes)) != -1) {
                buffer.write(bytes, 0, n);
            }
            in.close();
            return buffer.toString("utf-8");
        } catch (Exception e) {
            Log.w(TAG, method + " " + url + " failed: " + e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
