/*
 * Builds and reads JSON for SDK requests. toJsonString and encryptJsonParams turn string values
 * that look like arrays or objects into nested JSON and keep other values as text. jsonToMap
 * flattens a JSON object into a string map, dropping empty values. encryptParams merges the common
 * parameters with the caller's, signs them with SignUtils, adds CommonParams' encrypted form and
 * sets the transmission mode.
 */
package com.n7277p.sdk;

import android.text.TextUtils;

import com.n7277p.sdk.open.N7277Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

    /**
     * Entries with a null value are skipped, so their key is absent from the output.
     */
    public static String toJsonString(Map<String, String> params) {
        JSONObject json = new JSONObject();
        Set<Entry<String, String>> entrys = params.entrySet();
        for (Iterator<Entry<String, String>> si = entrys.iterator(); si.hasNext(); ) {
            Entry<String, String> entry = si.next();
            String key = entry.getKey();
            String value = entry.getValue();
            if (value != null) {
                try {
                    json.put(key, value); // stays as text when it does not parse below
                    // Arrays are tried first: "{"a":[1]}" contains both brackets, so new JSONArray
                    // is attempted, throws, is logged, and the value stays as text.
                    if (value.contains("[") && value.contains("]")) {
                        json.put(key, new JSONArray(value));
                    } else if (value.contains("{") && value.contains("}")) {
                        json.put(key, new JSONObject(value));
                    } else {
                        json.put(key, value);
                    }
                } catch (Exception e) {
                    N7277Log.eLog(e.getMessage());
                }
            }
        }

        return json.toString();
    }


    /**
     * 签名加密参数
     *
     * @param params SDK参数
     *               <p>
     *               接口加密逻辑
     */
    public static Map<String, String> encryptParams(Map<String, String> params) {
        Map<String, String> needEncryptParams = CommonParams.getCommonParams();

        if (params != null) {
            // Caller values override common parameters that share a key.
            needEncryptParams.putAll(params);
        }

        // 计算签名
        String sign = SignUtils.createSign(needEncryptParams);
        needEncryptParams.put("sign", sign);

        N7277Log.dLog("加密前参数：" + toJsonString(needEncryptParams));
        // 加密参数放到需要加密的参数里面
        needEncryptParams.putAll(CommonParams.getEncryptedParams(needEncryptParams));
        // 传输模式
        needEncryptParams.put("transmission_mod", "2");
        return needEncryptParams;
    }

    /**
     * Null or empty input gives an empty map, and invalid JSON is printed and also gives an empty
     * map. getString returns numbers and nested values as text, e.g. {"a":1,"b":""} gives {a=1}.
     */
    public static Map<String, String> jsonToMap(String jsonStr) {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(jsonStr)) {
            return map;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = jsonObject.getString(key);
                if (!TextUtils.isEmpty(value)) { // 忽略空值
                    map.put(key, value);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    public static String encryptJsonParams(String jsonStr) {
        JSONObject json = new JSONObject();
        Map<String, String> params = jsonToMap(jsonStr);
        Set<Entry<String, String>> entrys = params.entrySet();
        for (Iterator<Entry<String, String>> si = entrys.iterator(); si.hasNext(); ) {
            Entry<String, String> entry = si.next();
            String key = entry.getKey();
            // Each value goes through encryptValue and then decodeValue before it is parsed; keys
            // with empty values were already dropped by jsonToMap.
            String value = SignUtils.encryptValue(entry.getValue());
            value = SignUtils.decodeValue(value);
            try {
                json.put(key, value); // stays as text when it does not parse below
                if (value.contains("[") && value.contains("]")) {
                    json.put(key, new JSONArray(value));
                } else if (value.contains("{") && value.contains("}")) {
                    json.put(key, new JSONObject(value));
                } else {
                    json.put(key, value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return json.toString();
    }
}
