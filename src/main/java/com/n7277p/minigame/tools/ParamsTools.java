/*
 * Converts between JSON or map forms and the SDK's parameter objects. jsonToOrderInfo and
 * jsonToRoleInfo copy snake_case JSON keys into setters through getStrFromJsonObj, so a missing
 * key becomes the text "0". getParams builds a query string of platform, channel and login values
 * through mapToQueryString. getAssetPropConfig reads a properties asset into a map, and encryptMap
 * encrypts every value with EncryptUtils. Parse and read failures are printed, not rethrown, so
 * callers get a partly filled object or null.
 */
package com.n7277p.minigame.tools;

import android.content.Context;

import com.n7277p.sdk.open.LoginResult;
import com.n7277p.sdk.open.N7277OrderInfo;
import com.n7277p.sdk.open.N7277Params;
import com.n7277p.sdk.open.N7277RoleInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 参数工具类
 */
public class ParamsTools {

    public static N7277Params mParams;

    public ParamsTools() {
    }

    /**
     * Returns a new map with the same keys and each value passed through EncryptUtils.encrypt; the
     * input map is left unchanged.
     */
    public static Map<String, String> encryptMap(Map<String, String> params) {
        Map<String, String> encryptMaps = new HashMap<String, String>();
        Set<Entry<String, String>> entrys = params.entrySet();
        for (Iterator<Entry<String, String>> si = entrys.iterator(); si.hasNext();) {
            Entry<String, String> entry = si.next();

            String newValue = EncryptUtils.encrypt(entry.getValue());
            encryptMaps.put(entry.getKey(), newValue);
        }

        return encryptMaps;
    }

    /**
     * Loads a properties file from the app's assets and returns its entries with keys and values
     * trimmed. It returns null on any failure, such as a missing asset, so callers must check the
     * result.
     */
    public static Map<String, String> getAssetPropConfig(Context context, String propertiesPath) {
        try {
            Properties prop = new Properties();
            prop.load(context.getAssets().open(propertiesPath));
            Map<String, String> propertiesMap = new HashMap<String, String>();
            for (Entry<Object, Object> entry : prop.entrySet()) {
                String key = entry.getKey().toString().trim();
                String value = entry.getValue().toString().trim();
                // When two keys are equal after trimming, the first one met wins; Properties
                // iteration follows hash order, not the order of lines in the file.
                if (!propertiesMap.containsKey(key)) {
                    propertiesMap.put(key, value);
                }
            }
            return propertiesMap;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * With a null loginResult only isAppType and cid are sent. The cid value is the logical
     * channel looked up under "sid", and uid and game_uid carry the same login value.
     */
    public static String getParams(Context context, LoginResult loginResult) {
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("isAppType", "Android");
        paramsMap.put("cid", MiniGameTools.getLogicChannel(context, "sid"));
        if (loginResult != null) {
            paramsMap.put("uid", loginResult.getGame_uid());
            paramsMap.put("game_uid", loginResult.getGame_uid());
            paramsMap.put("client_uid", loginResult.getClient_uid());
            paramsMap.put("token", loginResult.getToken());
        }

        return mapToQueryString(paramsMap);
    }

    /**
     * A missing key yields "0" instead of optString's empty default; numbers come back as text,
     * e.g. {"role_level":12} gives "12".
     */
    public static String getStrFromJsonObj(JSONObject json, String key) {
        if (!json.has(key)) {
            return "0";
        }

        return json.optString(key);
    }

    /**
     * Several keys differ from the setter names: out_trade_no feeds cpOrderId, exchange_rate feeds
     * ratio, and role_balance feeds coinNum.
     */
    public static N7277OrderInfo jsonToOrderInfo(String jsonString) {
        MiniGameLog.d("MiniGame JsonToOrderInfo", jsonString);
        N7277OrderInfo orderInfo = new N7277OrderInfo();
        try {
            // If the string is not a JSON object this throws before any setter runs, so the
            // returned order keeps its defaults.
            JSONObject json = new JSONObject(jsonString);

            orderInfo.setCpOrderId(getStrFromJsonObj(json, "out_trade_no"));
            orderInfo.setProductId(getStrFromJsonObj(json, "product_id"));
            orderInfo.setProductName(getStrFromJsonObj(json, "product_name"));
            orderInfo.setProductDesc(getStrFromJsonObj(json, "product_desc"));
            orderInfo.setPrice(getStrFromJsonObj(json, "product_price"));
            orderInfo.setRatio(getStrFromJsonObj(json, "exchange_rate"));
            orderInfo.setBuyNum(getStrFromJsonObj(json, "product_count"));
            orderInfo.setCurrencyName(getStrFromJsonObj(json, "currency_name"));
            orderInfo.setServerId(getStrFromJsonObj(json, "server_id"));
            orderInfo.setServerName(getStrFromJsonObj(json, "server_name"));
            orderInfo.setRoleId(getStrFromJsonObj(json, "role_id"));
            orderInfo.setRoleName(getStrFromJsonObj(json, "role_name"));
            orderInfo.setRoleLevel(getStrFromJsonObj(json, "role_level"));
            orderInfo.setCoinNum(getStrFromJsonObj(json, "role_balance"));
            orderInfo.setVip(getStrFromJsonObj(json, "role_vip"));
            orderInfo.setAddTime(getStrFromJsonObj(json, "add_time"));
            orderInfo.setCallBack(getStrFromJsonObj(json, "call_back"));
            orderInfo.setPayNotifyUrl(getStrFromJsonObj(json, "notify_url"));
            orderInfo.setExtension(getStrFromJsonObj(json, "extension"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return orderInfo;
    }

    /**
     * Same pattern as jsonToOrderInfo, for role data. The update time is read from add_time, and
     * role_create_time feeds createTime.
     */
    public static N7277RoleInfo jsonToRoleInfo(String jsonParams) {
        MiniGameLog.d("MiniGame JsonToRoleInfo", jsonParams);
        N7277RoleInfo roleInfo = new N7277RoleInfo();
        try {
            JSONObject json = new JSONObject(jsonParams);
            roleInfo.setServerID(getStrFromJsonObj(json, "server_id"));
            roleInfo.setServerName(getStrFromJsonObj(json, "server_name"));
            roleInfo.setRoleID(getStrFromJsonObj(json, "role_id"));
            roleInfo.setRoleName(getStrFromJsonObj(json, "role_name"));
            roleInfo.setRoleLevel(getStrFromJsonObj(json, "role_level"));
            roleInfo.setCreateTime(getStrFromJsonObj(json, "role_create_time"));
            roleInfo.setVipLv(getStrFromJsonObj(json, "role_vip"));
            roleInfo.setBalance(getStrFromJsonObj(json, "role_balance"));
            roleInfo.setGender(getStrFromJsonObj(json, "role_gender"));
            roleInfo.setOccupationId(getStrFromJsonObj(json, "role_occupation_id"));
            roleInfo.setOccupationName(getStrFromJsonObj(json, "role_occupation_name"));
            roleInfo.setPower(getStrFromJsonObj(json, "role_power"));
            roleInfo.setPartyId(getStrFromJsonObj(json, "party_id"));
            roleInfo.setPartyName(getStrFromJsonObj(json, "party_name"));
            roleInfo.setPartyMasterId(getStrFromJsonObj(json, "party_master_id"));
            roleInfo.setPartyMasterName(getStrFromJsonObj(json, "party_master_name"));
            roleInfo.setUpdateTime(getStrFromJsonObj(json, "add_time"));
            roleInfo.setExtension(getStrFromJsonObj(json, "extension"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return roleInfo;
    }


    /**
     * Joins entries as key=value with "&" between them, without URL encoding. For example,
     * {isAppType=Android, cid=5} gives "isAppType=Android&cid=5" or the reverse, since HashMap
     * order is not fixed. An empty map gives "", and a null value is appended as the text null.
     */
    public static String mapToQueryString(HashMap<String, String> hashMap) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> mapEntry : hashMap.entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(mapEntry.getKey());
            sb.append("=");
            sb.append(mapEntry.getValue());
        }
        return sb.toString();
    }
}
