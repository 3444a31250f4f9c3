/*
 * Has no rc because it does not extend BaseResult; apps reuses AppInfo.
 */
package com.lorretra.xysdk.bean;

import java.util.List;

/**
 * 猜你喜欢（market 接口）的应答
 */
public class GuessBean {
    private List<AppBean.AppInfo> apps;

    public List<AppBean.AppInfo> getApps() {
        return apps;
    }
}
