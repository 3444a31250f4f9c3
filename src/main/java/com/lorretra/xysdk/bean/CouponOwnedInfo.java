/*
 * The ticket list reuses CouponBaseBean and is null when the reply omits it.
 */
package com.lorretra.xysdk.bean;

import java.util.List;

/**
 * 我的优惠券（discountTicketUrl）的应答
 */
public class CouponOwnedInfo extends BaseResult {
    private List<CouponBaseBean> tickets;

    public List<CouponBaseBean> getTickets() {
        return tickets;
    }
}
