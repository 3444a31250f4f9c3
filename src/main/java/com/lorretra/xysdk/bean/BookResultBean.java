/*
 * Adds only the booking count, an int that stays 0 if missing.
 */
package com.lorretra.xysdk.bean;

/**
 * 预约游戏（bookGameUrl）的应答：预约人数
 */
public class BookResultBean extends BaseResult {
    private int bookingcount;

    public int getBookingcount() {
        return bookingcount;
    }
}
