/*
 * Holds two lists of the same AppInfo record, one for each reply kind; a list is null when absent,
 * not empty. AppInfo exposes its five string fields through getters only.
 */
package com.lorretra.xysdk.bean;

import java.util.List;

/**
 * 游戏信息的应答：apk 为按 appid 查询到的安装包（market 接口 GetInfoFromAppid），
 * app 为游戏列表（月卡游戏、我的游戏）
 */
public class AppBean extends BaseResult {
    private List<AppInfo> apk;
    private List<AppInfo> app;

    public List<AppInfo> getApk() {
        return apk;
    }

    public List<AppInfo> getApp() {
        return app;
    }

    /**
     * downloadUrl 为游戏的下载页地址（下载二维码的内容）；id、packagename 为游戏编号与包名（游戏中心、下载游戏）
     */
    public static class AppInfo {
        /**
         * The id is a string, not a number, so compare it with equals.
         */
        private String id;
        private String name;
        private String packagename;
        private String iconUrl;
        private String downloadUrl;

        public String getId() {
            return id;
        }

        public String getPackagename() {
            return packagename;
        }

        public String getName() {
            return name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
