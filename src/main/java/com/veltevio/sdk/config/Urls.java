/*
 * Builds the GP server endpoints once, when the class loads, from the GP_SERVER_URL manifest
 * entry. Callers append their own suffix to each prefix. The cert query instead fills its format
 * string with uin and pid.
 */
package com.veltevio.sdk.config;

import android.os.Bundle;

import com.veltevio.sdk.util.ManifestUtils;

/**
 * GP server addresses, under the base URL in meta-data GP_SERVER_URL. Each prefix takes its
 * suffix (pid_appid or appid) directly.
 */
public class Urls {
    /**
     * Declared before the URL constants because static fields initialise in textual order; after
     * them, BASE would still be null and every URL would start with "null".
     */
    private static final String BASE = baseUrl();

    public static final String INIT_URL = BASE + "/init/";
    public static final String UPLOAD_PLAYER_INFO_URL = BASE + "/player/report/";
    public static final String UPLOAD_PLAYER_CERT_INFO_URL = BASE + "/player/cert/";
    public static final String THIRD_LOGIN_URL = BASE + "/3rd/login/";
    public static final String THIRD_PAY_URL = BASE + "/3rd/order/";
    public static final String YSDK_PAY_URL = BASE + "/ysdk/order/";
    public static final String YSDK_FQ_PAY_URL = BASE + "/ysdk/order/fq";
    public static final String THIRD_CHECK_UPDATE_URL = BASE + "/update/";
    /** Filled with (uin, pid). */
    public static final String QUERY_THIRD_CERTINFO_BY_GUOPAN_SERVER_URL = BASE + "/cert/query?uin=%s&pid=%s";
    public static final String UPLOAD_THIRD_PAY_INFO_URL = BASE + "/3rd/payinfo/";

    private static String baseUrl() {
        Bundle metaData = ManifestUtils.getManifestMetaData();
        // Without meta-data or the key the base is empty, so INIT_URL becomes just "/init/".
        return metaData == null ? "" : metaData.getString("GP_SERVER_URL", "");
    }
}
