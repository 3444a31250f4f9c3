/*
 * Each BannerInfo carries three strings. The list is null when absent, and an unexpected type
 * string is not rejected here, so callers must handle it.
 */
package com.lorretra.xysdk.bean;

import java.util.List;

/**
 * 个人中心 banner（homeBannerUrl）的应答；type 为 activity / webview / product
 */
public class HomeBannerBean extends BaseResult {
    private List<BannerInfo> list;

    public List<BannerInfo> getList() {
        return list;
    }

    public static class BannerInfo {
        private String type;
        private String imageurl;
        private String linkurl;

        public String getType() {
            return type;
        }

        public String getImageurl() {
            return imageurl;
        }

        public String getLinkurl() {
            return linkurl;
        }
    }
}
