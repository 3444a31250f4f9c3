/*
 * Holds the VIP level table in three lists: per-level rows, privileges and level groups. Nested
 * types are read through getters only. LevelInfo and PrivilegesInfo keep levels as strings, while
 * LevelGroupInfo holds int level bounds plus weekly and monthly TicketInfo lists.
 */
package com.lorretra.xysdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * VIP 等级列表（levelListUrl）的应答：各等级和特权；LevelGroupInfo 为等级分组
 */
public class LevelListResultBean extends BaseResult {
    /**
     * Each list is null when absent, and nothing here ties a LevelInfo to its group, so callers
     * match rows by level.
     */
    private List<LevelInfo> levellist;
    private List<PrivilegesInfo> privileges;
    private List<LevelGroupInfo> levelgroups;

    public List<LevelInfo> getLevellist() {
        return levellist;
    }

    public List<PrivilegesInfo> getPrivileges() {
        return privileges;
    }

    public List<LevelGroupInfo> getLevelgroups() {
        return levelgroups;
    }

    public static class LevelInfo {
        /**
         * Keeps every value, experience included, as a string, so parse it before doing
         * arithmetic.
         */
        private String level;
        private String experience;
        private String gift;
        private String ticket;
        private String monthrechargerebate;

        public String getLevel() {
            return level;
        }

        public String getExperience() {
            return experience;
        }

        public String getGift() {
            return gift;
        }

        public String getTicket() {
            return ticket;
        }

        public String getMonthrechargerebate() {
            return monthrechargerebate;
        }
    }

    /**
     * feature 为特权位：1 抽奖, 2 优惠券, 4 充值返利, 8 专属礼包, 16 生日, 32 节日, 64 累充返现, 128 专属客服；
     * level 为享有该特权的最低等级
     */
    public static class PrivilegesInfo {
        /**
         * Test a privilege with a bit check, such as (feature & 4) != 0 for recharge rebate,
         * rather than ==, in case several bits are set.
         */
        private int feature;
        /**
         * A string here, while LevelGroupInfo bounds are ints, so parse it before comparing.
         */
        private String level;
        private String name;
        private String description;
        private String note;
        private String iconurl;
        private String imageurl;

        public int getFeature() {
            return feature;
        }

        public String getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getNote() {
            return note;
        }

        public String getIconurl() {
            return iconurl;
        }

        public String getImageurl() {
            return imageurl;
        }
    }

    /**
     * 一组等级（levelstart 到 levelend）共用的界面样式 groupui 和每周 / 每月发放的优惠券
     */
    public static class LevelGroupInfo implements Serializable {
        /**
         * A fixed serialVersionUID of 1 keeps earlier Java-serialized copies readable after
         * compatible edits.
         */
        private static final long serialVersionUID = 1L;

        private int groupui;
        private int levelstart;
        private int levelend;
        private String ticket_week;
        private List<TicketInfo> week_tickets;
        private String ticket_month;
        private List<TicketInfo> month_tickets;

        public int getGroupui() {
            return groupui;
        }

        public int getLevelstart() {
            return levelstart;
        }

        public int getLevelend() {
            return levelend;
        }

        public String getTicket_week() {
            return ticket_week;
        }

        public List<TicketInfo> getWeek_tickets() {
            return week_tickets;
        }

        public String getTicket_month() {
            return ticket_month;
        }

        public List<TicketInfo> getMonth_tickets() {
            return month_tickets;
        }
    }

    /**
     * category 为 discount（折扣券，rate 为百分比）或 coupon（满减券，金额单位为分）；
     * type 0 为每周发放，1 为每月发放
     */
    public static class TicketInfo implements Serializable {
        /**
         * The outer class and its other nested types are not Serializable, so only this type and
         * LevelGroupInfo can be serialized on their own.
         */
        private static final long serialVersionUID = 1L;

        private String category;
        /**
         * For a discount, a rate of 90 on a 5000 order leaves 4500.
         */
        private int rate;
        private int reduceamount;
        private int overamount;
        private int count;
        /**
         * A plain int with no check, so values other than 0 and 1 pass through unchanged.
         */
        private int type;

        public String getCategory() {
            return category;
        }

        public int getRate() {
            return rate;
        }

        public int getReduceamount() {
            return reduceamount;
        }

        public int getOveramount() {
            return overamount;
        }

        public int getCount() {
            return count;
        }

        public int getType() {
            return type;
        }
    }
}
