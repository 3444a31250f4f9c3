/*
 * Price breakdown reply whose amounts are ints. The nested Ticket and Rebate parts are each null
 * when the reply omits them, so check before reading a deduct.
 */
package com.lorretra.xysdk.bean;

/**
 * 计算实付金额（calcUrl）的应答，金额单位为分：amount 为原价，payAmount 为实付，
 * ticket 为所用优惠券的抵扣，rebate 为内部折扣（rate 为显示的折扣名称）及其抵扣。
 * requestTime 是客户端发出请求的时间，用来丢弃过期的应答，不在应答里。
 */
public class CalPriceResult extends BaseResult {
    private int amount;
    private int payAmount;
    private Ticket ticket;
    private Rebate rebate;
    /**
     * Stays 0 until setRequestTime is called, and it is never filled from the reply.
     */
    private transient long requestTime;

    public int getAmount() {
        return amount;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public Ticket getTicket() {
        return ticket;
    }

    public Rebate getRebate() {
        return rebate;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public static class Ticket {
        private int deduct;

        public int getDeduct() {
            return deduct;
        }
    }

    public static class Rebate {
        /**
         * The rate is a display string, not a number, so it cannot be used to work out the deduct
         * again.
         */
        private String rate;
        private int deduct;

        public String getRate() {
            return rate;
        }

        public int getDeduct() {
            return deduct;
        }
    }
}
