/*
 * Signs parameter maps with MD5 over sorted key=value pairs followed by the AppKey, and prepares
 * single values for query strings by encrypting then URL-encoding, or by URL-decoding. Checked
 * failures are rethrown as IllegalStateException.
 */
package com.n7277p.sdk;

import com.n7277p.minigame.tools.EncryptUtils;

import java.math.BigInteger;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * 签名：参数按 key 排序拼成 k=v&k=v，末尾加 AppKey，取 MD5
 */
public class SignUtils {

    public static String createSign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // TreeMap sorts keys in String order, so the signature does not depend on the caller's map
        // order.
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
            // The sign entry and null or empty values are skipped: {b=2, a=1, c=, sign=x} gives
            // "a=1&b=2&", and the AppKey is then appended straight after the last '&'.
            if (!"sign".equals(entry.getKey()) && entry.getValue() != null && entry.getValue().length() > 0) {
                sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        sb.append(ChannelConfig.params.getString("AppKey"));
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
            // Non-negative BigInteger printed as 32 lowercase hex digits, zero-padded so leading
            // zero bytes survive.
            return String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Encrypted and URL-encoded, ready for a query string. */
    public static String encryptValue(String value) {
        try {
            return URLEncoder.encode(EncryptUtils.encrypt(value), "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Undoes the URL encoding of a value. */
    public static String decodeValue(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
