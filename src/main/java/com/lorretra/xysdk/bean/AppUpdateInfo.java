/*
 * Does not extend BaseResult, so it carries no rc; versioncode is an int.
 */
package com.lorretra.xysdk.bean;

/**
 * 游戏强更检查（sdkUpdateUrl）的应答；downloadUrl 为空表示已是最新
 */
public class AppUpdateInfo {
    private String downloadUrl;
    private int versioncode;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getVersioncode() {
        return versioncode;
    }
}
