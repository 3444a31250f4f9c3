/*
 * Wraps one activity description in a nested Info object. getActivity returns null when nothing
 * filled it, so callers must check before reading the URL, image, link or counts.
 */
package com.lorretra.xysdk.bean;

/**
 * 充值活动 / 截屏活动（activityDescriptionUrl, activityShotUrl）的应答
 */
public class ActivityDescBean extends BaseResult {
    private Info activity;

    public Info getActivity() {
        return activity;
    }

    /**
     * displaycount 为每天弹出次数，displaytime 为截屏活动的展示秒数
     */
    public static class Info {
        private String url;
        /**
         * Both counts are ints, so an absent value reads as 0.
         */
        private int displaycount;
        private String imageurl;
        private String link;
        private int displaytime;

        public String getUrl() {
            return url;
        }

        public int getDisplaycount() {
            return displaycount;
        }

        public String getImageurl() {
            return imageurl;
        }

        public String getLink() {
            return link;
        }

        public int getDisplaytime() {
            return displaytime;
        }
    }
}
