/*
 * One bill row in which every field, amount and date included, is kept as a string, so nothing
 * here parses or formats them. It has no rc because it does not extend BaseResult.
 */
package com.lorretra.xysdk.bean;

/**
 * 人民币账单中的一条；channel 为 ali_pay / wx_pub_qr / upacp / bfb / qpay
 */
public class BillBean {
    private String title;
    private String info;
    private String date;
    private String amount;
    private String orderNumber;
    private String channel;

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }

    public String getDate() {
        return date;
    }

    public String getAmount() {
        return amount;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getChannel() {
        return channel;
    }
}
