/*
 * Extends BaseResult with a list of welfare activities. Each activity gives a type, a title, an
 * image address and the address it opens, all through getters only.
 */
package com.lorretra.xysdk.bean;

import java.util.List;

/**
 * 福利活动（action=getactivity）的应答
 */
public class WelfareActivityBean extends BaseResult {
    /**
     * Null unless the reply contains a list.
     */
    private List<Info> list;

    public List<Info> getList() {
        return list;
    }

    public static class Info {
        private String type;
        private String title;
        private String imageUrl;
        private String activityUrl;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getActivityUrl() {
            return activityUrl;
        }
    }
}
