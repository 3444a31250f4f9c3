/*
 * Holds the monthly card state: app credentials, expiry, two coupon lists and the last pick time,
 * all read through getters only. Both lists reuse the nested Ticket type, whose amounts and counts
 * are ints and whose validity is a string.
 */
package com.lorretra.xysdk.bean;

import java.util.List;

/**
 * 月卡（productUrl, action=getuserpremium）的应答；Ticket 为月卡优惠券
 */
public class MonthlyCardHomeBean extends BaseResult {
    /**
     * 月卡商品的应用编号与签名密钥（领取月卡券时使用）
     */
    private String appid;
    private String appsecret;
    /**
     * 月卡到期时间（秒），0 表示未开通
     */
    private long enddate;
    /**
     * 每日券（每日限领一张）
     */
    private List<Ticket> tickets;
    /**
     * 自选券（几张里选一张，选后 3 天内不能再选）
     */
    private List<Ticket> viptickets;
    /**
     * 上次领取自选券的时间（秒），不在 3 天内时为 0
     */
    private long startdate;

    public String getAppid() {
        return appid;
    }

    public String getAppsecret() {
        return appsecret;
    }

    public long getEnddate() {
        return enddate;
    }

    public List<Ticket> getTickets() {
        return tickets;
    }

    public List<Ticket> getViptickets() {
        return viptickets;
    }

    public long getStartdate() {
        return startdate;
    }

    /**
     * 金额单位为分；enddate 为秒；validitytime 为有效天数，"-1" 表示当日有效；
     * total / used 为已领取张数 / 已使用张数
     */
    public static class Ticket {
        /**
         * The id is an int here, while CouponBaseBean stores its id as ticketid.
         */
        private int id;
        private String category;
        /**
         * A string so that it can carry "-1"; parse it before using it as a day count.
         */
        private String validitytime;
        private int rate;
        private int reduceamount;
        private int overamount;
        private String mark;
        /**
         * Unused tickets still held are total minus used; for example, 3 received and 1 used
         * leaves 2.
         */
        private int total;
        private int used;
        private long enddate;
        private int count;
        private String desc;

        public int getId() {
            return id;
        }

        public String getCategory() {
            return category;
        }

        public String getValiditytime() {
            return validitytime;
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

        public String getMark() {
            return mark;
        }

        public int getTotal() {
            return total;
        }

        public int getUsed() {
            return used;
        }

        public long getEnddate() {
            return enddate;
        }

        public int getCount() {
            return count;
        }

        public String getDesc() {
            return desc;
        }
    }
}
