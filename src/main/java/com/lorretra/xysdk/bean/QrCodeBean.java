/*
 * Mutable holder for one download QR code: the code content, the game name and the icon address.
 * Each field has a plain getter and setter with no checks, so any of them may be null.
 */
package com.lorretra.xysdk.bean;

/**
 * 游戏下载二维码：二维码内容、游戏名和图标地址（由 AppBean.AppInfo 转换而来）
 */
public class QrCodeBean {
    private String qrCodeUrl;
    private String name;
    private String iconUrl;

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
