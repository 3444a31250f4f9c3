/*
 * Extends BaseResult with a list of gift entries. Each entry carries only a code string, and the
 * list is null until a reply fills it.
 */
package com.lorretra.xysdk.bean;

import java.util.List;

/**
 * 活动礼包（action=GetGiftsByAppid）的应答；code 为空表示未领取
 */
public class WelfareGiftBean extends BaseResult {
    private List<Info> data;

    public List<Info> getData() {
        return data;
    }

    public static class Info {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
