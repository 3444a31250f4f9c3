/*
 * Reuses AppBean.AppInfo records; the app list is null when absent.
 */
package com.lorretra.xysdk.bean;

import java.util.List;

/**
 * 预约 / 已预约游戏列表的应答
 */
public class AppListResult extends BaseResult {
    private List<AppBean.AppInfo> app;

    public List<AppBean.AppInfo> getApp() {
        return app;
    }
}
