/*
 * Extends BaseResult with a list of claimable coupons, using LevelListResultBean.TicketInfo as the
 * element type.
 */
package com.lorretra.xysdk.bean;

import java.util.List;

/**
 * 游戏优惠券列表（gameTicketUrl, action=ticket_list）的应答：当前账号本周 / 本月可领取的优惠券
 */
public class TicketListResult extends BaseResult {
    private List<LevelListResultBean.TicketInfo> tickets;

    public List<LevelListResultBean.TicketInfo> getTickets() {
        return tickets;
    }
}
