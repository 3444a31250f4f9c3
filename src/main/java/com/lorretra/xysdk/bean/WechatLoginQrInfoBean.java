/*
 * Read-only holder for the WeChat login QR reply: the code address, its lifetime in seconds and a
 * ticket string.
 */
package com.lorretra.xysdk.bean;

/**
 * 微信扫码登录二维码（wxQrUrl）的应答
 */
public class WechatLoginQrInfoBean {
    private String url;
    private int expireSeconds;
    private String ticket;

    public String getUrl() {
        return url;
    }

    public int getExpireSeconds() {
        return expireSeconds;
    }

    public String getTicket() {
        return ticket;
    }
}
