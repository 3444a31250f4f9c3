/*
 * Builds the signed JSON body for a payment order. initPaymentRequest fills an instance from a
 * PaymentInfo and the global XySdkConfig. getJsonData then puts the fields on ServerApi's base
 * map, signs the map with a key chosen per request, adds the sign and serializes it with Gson.
 * initXYPaymentRequest is a static path that signs a smaller field set with the game's app secret.
 * Both paths use TreeMaps, so keys are kept and written in sorted order.
 */
package com.lorretra.xysdk.tools;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorretra.xysdk.PaymentInfo;
import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.ui.fragment.PayChannelConstants;

import java.util.TreeMap;

public class PaymentRequest {

    String paytype;
    String subject;
    int amount;
    String username;
    String body;
    String appid;
    String channel, hostchannel, custom;
    int balance;
    String roleid, rolelevel, rolename, serverid, servername, viplevel;
    String extorderno;
    String sign;
    String discountid;//折扣id
    String secret;//渠道秘钥
    int clientversion;
    String password;

    public PaymentRequest(String paytype, String subject, int amount,
                          String username, String body, String appid, String channel,
                          String hostchannel, String custom, int balance, String roleid,
                          String rolelevel, String rolename, String serverid,
                          String servername, String viplevel, String extorderno,
                          int clientversion) {
        this.paytype = paytype;
        this.subject = subject;
        this.amount = amount;
        this.username = username;
        this.body = body;
        this.appid = appid;
        this.channel = channel;
        this.hostchannel = hostchannel;
        this.custom = custom;
        this.balance = balance;
        this.roleid = roleid;
        this.rolelevel = rolelevel;
        this.rolename = rolename;
        this.serverid = serverid;
        this.servername = servername;
        this.viplevel = viplevel;
        this.extorderno = extorderno;
        this.clientversion = clientversion;
        // Read from AccountStore when the object is built; getJsonData calls
        // AccountStore.getPassword() again when it serializes, rather than using this field.
        this.password = AccountStore.getPassword();

        TreeMap<String, String> tmap = ServerApi.getBaseMap();
        tmap.put("paytype", paytype);
        tmap.put("subject", subject);
        tmap.put("amount", String.valueOf(amount));
        tmap.put("username", username);
        tmap.put("body", body);
        tmap.put("appid", appid);
        tmap.put("channel", channel);
        tmap.put("hostchannel", hostchannel);
        tmap.put("custom", custom);
        tmap.put("balance", String.valueOf(balance));
        tmap.put("roleid", roleid);
        tmap.put("rolelevel", rolelevel);
        tmap.put("rolename", rolename);
        tmap.put("serverid", serverid);
        tmap.put("servername", servername);
        tmap.put("viplevel", viplevel);
        tmap.put("extorderno", extorderno);
        tmap.put("clientversion", String.valueOf(clientversion));
        tmap.put("password", AccountStore.getPassword());
        tmap.put("discountid", discountid);
    }

    public PaymentRequest(String paytype, String subject, int amount,
                          String username, String body, String appid, String channel,
                          String hostchannel, String custom, int balance, String roleid,
                          String rolelevel, String rolename, String serverid,
                          String servername, String viplevel, String extorderno,
                          int clientversion, String discountId, String secret) {
        this(paytype, subject, amount, username, body, appid, channel, hostchannel,
                custom, balance, roleid, rolelevel, rolename, serverid, servername,
                viplevel, extorderno, clientversion);
        // Both are set after delegating; a null or empty secret makes getJsonData fall back to the
        // game's app secret.
        this.discountid = discountId;
        this.secret = secret;
    }

    public static PaymentRequest
    initPaymentRequest(String paytype, PaymentInfo info, String appid, String discountId) {
        // Username comes from XySdkConfig.userName, channel and hostchannel from
        // XySdkConfig.productName and productDesc, extorderno from info.getTradeno(), and
        // clientversion is fixed at 577.
        return new PaymentRequest(paytype, info.getProductName(), info.getAmount(),
                XySdkConfig.userName, info.getProductBody(), appid,
                XySdkConfig.productName,
                XySdkConfig.productDesc, info.getCustomInfo(),
                info.getBalance(), info.getRoleId(), info.getRoleLevel(),
                info.getRoleName(), info.getServerId(), info.getServerName(),
                info.getVipLevel(), info.getTradeno(), 577, discountId, info.getSecret());
    }

    /**
     * paytype is fixed to "xypay", and username, appid, channel, hostchannel, clientversion,
     * password and discountid are not sent; the key is always the game's app secret.
     */
    public static String initXYPaymentRequest(PaymentInfo info) {
        TreeMap<String, String> tmap = ServerApi.getBaseMap();
        tmap.put("paytype", "xypay");
        tmap.put("amount", String.valueOf(info.getAmount()));
        tmap.put("balance", String.valueOf(info.getBalance()));
        tmap.put("body", info.getProductBody());
        tmap.put("custom", info.getCustomInfo());
        tmap.put("extorderno", info.getTradeno());
        tmap.put("roleid", info.getRoleId());
        tmap.put("rolelevel", info.getRoleLevel());
        tmap.put("rolename", info.getRoleName());
        tmap.put("serverid", info.getServerId());
        tmap.put("servername", info.getServerName());
        tmap.put("subject", info.getProductName());
        tmap.put("viplevel", info.getVipLevel());
        String sign = FunctionHelper.getSign2(tmap,
                XySdkConfig.gameParamInfo.getAppsecret());
        // The sign is added only after it is computed, so it is not part of the signed content.
        tmap.put("sign", sign);
        Gson gson = new Gson();
        return gson.toJson(tmap);
    }

    public String getJsonData() {
        TreeMap<String, String> tmap = ServerApi.getBaseMap();
        String gameKey = XySdkConfig.gameParamInfo.getAppsecret();
        // Key choice: this.secret if it is non-empty, otherwise the game's app secret; either is
        // replaced below by XySdkConfig.appKey when appid equals PayChannelConstants.orderNo.
        String secret = (!TextUtils.isEmpty(this.secret)) ? this.secret
                : gameKey;
        // appid must not be null here, since equals is called on it.
        if (appid.equals(PayChannelConstants.orderNo)) {
            secret = XySdkConfig.appKey;
        }
        tmap.put("paytype", paytype);
        tmap.put("subject", subject);
        tmap.put("amount", String.valueOf(amount));
        tmap.put("username", username);
        tmap.put("body", body);
        tmap.put("appid", appid);
        tmap.put("channel", channel);
        tmap.put("hostchannel", hostchannel);
        tmap.put("custom", custom);
        tmap.put("balance", String.valueOf(balance));
        tmap.put("roleid", roleid);
        tmap.put("rolelevel", rolelevel);
        tmap.put("rolename", rolename);
        tmap.put("serverid", serverid);
        tmap.put("servername", servername);
        tmap.put("viplevel", viplevel);
        tmap.put("extorderno", extorderno);
        tmap.put("clientversion", String.valueOf(clientversion));
        tmap.put("password", AccountStore.getPassword());
        tmap.put("discountid", discountid);

        // The sign is also kept in the field as a side effect, and it is added to the map after
        // signing so it is not in the signed input.
        sign = FunctionHelper.getSign2(tmap, secret);
        tmap.put("sign", sign);
        Gson gson = new Gson();
        return gson.toJson(tmap);
    }

}
