/*
 * Read-only holder for one QR image address from the about-us list.
 */
package com.lorretra.xysdk.bean;

/**
 * 关于我们（aboutUsUrl）列表中的一项：客服二维码图片地址
 */
public class QrInfoBean {
    private String qrcode;

    public String getQrcode() {
        return qrcode;
    }
}
