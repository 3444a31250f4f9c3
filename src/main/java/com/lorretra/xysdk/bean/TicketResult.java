/*
 * Extends BaseResult with a single server message string for the coupon claim.
 */
package com.lorretra.xysdk.bean;

/**
 * 领取优惠券（gameTicketUrl）的应答：服务端提示语
 */
public class TicketResult extends BaseResult {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
