/*
 * Exposes the account summary through getters only. Level is a string while the balance and
 * experience figures are ints, so any field missing from the reply reads as 0 or null.
 */
package com.lorretra.xysdk.bean;

/**
 * 我的账户（accountInfoUrl, pointsConvertXybUrl）的应答
 * balance 为逍遥币余额（分），ticketcount 为可用优惠券张数，level 为 VIP 等级，
 * experience / maxexperience 为当前经验 / 升级所需经验
 */
public class AccountResultBean extends BaseResult {
    private int balance;
    private int ticketcount;
    private String level;
    private int experience;
    private int maxexperience;

    public int getBalance() {
        return balance;
    }

    public int getTicketcount() {
        return ticketcount;
    }

    public String getLevel() {
        return level;
    }

    public int getExperience() {
        return experience;
    }

    public int getMaxexperience() {
        return maxexperience;
    }
}
