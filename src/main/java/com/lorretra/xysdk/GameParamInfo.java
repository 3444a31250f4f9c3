/*
 * Holds the two strings a game supplies, an app id and its secret, in a plain mutable holder; both
 * stay null until set.
 */
package com.lorretra.xysdk;

/**
 * 游戏接入参数：appid 与 appsecret
 */
public class GameParamInfo {
    private String appid;
    private String appsecret;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAppsecret() {
        return appsecret;
    }

    public void setAppsecret(String appsecret) {
        this.appsecret = appsecret;
    }
}
