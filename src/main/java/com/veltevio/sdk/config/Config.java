package com.veltevio.sdk.config;

public class Config {
    /** Meta-data gp_cp_appid / gp_cp_appkey, set by ThirdSdkApplication in the UI process. */
    public static String CP_APP_ID = "";
    public static String CP_APP_KEY = "";

    /** Channel name sent to the GP server with every request. */
    public static final String GP_CHANNEL_ID = "xiaoyao";
}
