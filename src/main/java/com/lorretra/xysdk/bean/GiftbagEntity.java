/*
 * Holds the user's gift list as UsergiftsBean entries, each made of seven strings read through
 * getters only. The outer list is null when the reply omits it, and nothing here parses the date
 * or content.
 */
package com.lorretra.xysdk.bean;

import java.util.List;

/**
 * 我的礼包（gameGiftUrl, action=GetUserGifts）的应答；UsergiftsBean 为其中一个礼包，id 为领取礼包码时的 giftid
 */
public class GiftbagEntity extends BaseResult {
    private List<UsergiftsBean> usergifts;

    public List<UsergiftsBean> getUsergifts() {
        return usergifts;
    }

    public static class UsergiftsBean {
        /**
         * The id is kept as a string, so pass it on unchanged rather than converting it to a
         * number.
         */
        private String id;
        private String icon;
        private String giftsName;
        private String date;
        private String content;
        private String method;
        private String code;

        public String getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }

        public String getGiftsName() {
            return giftsName;
        }

        public String getDate() {
            return date;
        }

        public String getContent() {
            return content;
        }

        public String getMethod() {
            return method;
        }

        public String getCode() {
            return code;
        }
    }
}
