/*
 * Wraps an optional Info holding the new level as a string. Info is Serializable with a fixed
 * serialVersionUID, so it can be passed on with Java serialization; check getLevelup for null
 * first.
 */
package com.lorretra.xysdk.bean;

import java.io.Serializable;

/**
 * VIP 升级提示（levelUpUrl）的应答；levelup 不为空表示有升级，要弹出升级提示
 */
public class LevelUpBaseBean extends BaseResult {
    private Info levelup;

    public Info getLevelup() {
        return levelup;
    }

    public static class Info implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * 升级后的 VIP 等级
         */
        private String level;

        public String getLevel() {
            return level;
        }
    }
}
