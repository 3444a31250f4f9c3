/*
 * Encrypts a string with AES (ECB mode, PKCS5 padding) under a key derived from the channel
 * AppKey, returning Base64 without line breaks.
 */
package com.n7277p.minigame.tools;

import android.util.Base64;

import com.n7277p.sdk.ChannelConfig;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密，密钥为渠道配置 AppKey 的 MD5
 */
public class EncryptUtils {

    public static String encrypt(String value) {
        try {
            // The 16-byte MD5 digest is used directly as an AES-128 key; a missing AppKey throws
            // here and ends up as IllegalStateException.
            byte[] key = MessageDigest.getInstance("MD5").digest(ChannelConfig.params.getString("AppKey").getBytes("UTF-8"));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return Base64.encodeToString(cipher.doFinal(value.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
