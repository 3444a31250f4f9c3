/*
 * Each Info pairs one CouponBaseBean with an int count, so three identical coupons arrive as one
 * entry with count 3. The list is null when absent.
 */
package com.lorretra.xysdk.bean;

import java.util.List;

/**
 * 活动赠送的优惠券（presenterCouponsUrl）的应答：每种券及其张数
 */
public class CouponPresenterInfo extends BaseResult {
    private List<Info> presenttickets;

    public List<Info> getPresenttickets() {
        return presenttickets;
    }

    public static class Info {
        private int count;
        private CouponBaseBean ticket;

        public int getCount() {
            return count;
        }

        public CouponBaseBean getTicket() {
            return ticket;
        }
    }
}
