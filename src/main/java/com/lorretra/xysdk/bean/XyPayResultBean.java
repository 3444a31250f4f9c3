/*
 * Read-only model of an order payment result. It does not extend BaseResult; it carries only a
 * data block with the paid flag and the gifted coupons.
 */
package com.lorretra.xysdk.bean;

import java.util.List;

/**
 * 订单支付结果（payResultUrl）的应答：data.paid 不为 0 表示已支付，
 * data.tickets 为这笔订单赠送的优惠券
 */
public class XyPayResultBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int paid;
        private List<CouponBaseBean> tickets;

        public int getPaid() {
            return paid;
        }

        public List<CouponBaseBean> getTickets() {
            return tickets;
        }
    }
}
