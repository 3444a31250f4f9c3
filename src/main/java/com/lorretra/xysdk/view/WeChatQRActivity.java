/*
 * Runs the AlipayQRActivity flow, changing only the intent extra holding the QR data, the icon
 * name and the prompt text.
 */
package com.lorretra.xysdk.view;

/**
 * 微信扫码支付界面，wx_pub_qr 为下单返回的二维码数据（流程同支付宝扫码支付）
 */
public class WeChatQRActivity extends AlipayQRActivity {

    @Override
    protected String qrExtra() {
        return "wx_pub_qr";
    }

    @Override
    protected String qrIcon() {
        return "xysdk_wechat_qr";
    }

    @Override
    protected String qrText() {
        return "请使用微信扫码支付";
    }
}
