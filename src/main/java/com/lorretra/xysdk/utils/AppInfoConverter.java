/*
 * Copies a game's download URL (used as the QR code content), name and icon URL into a new
 * QrCodeBean.
 */
package com.lorretra.xysdk.utils;

import com.lorretra.xysdk.bean.AppBean;
import com.lorretra.xysdk.bean.QrCodeBean;

/**
 * 游戏信息转为下载二维码信息
 */
public class AppInfoConverter {

    public static QrCodeBean AppInfo2QrCodeInfo(AppBean.AppInfo appInfo) {
        // appInfo must not be null; its fields are copied as they are, nulls included.
        QrCodeBean qrCode = new QrCodeBean();
        qrCode.setQrCodeUrl(appInfo.getDownloadUrl());
        qrCode.setName(appInfo.getName());
        qrCode.setIconUrl(appInfo.getIconUrl());
        return qrCode;
    }
}
