package com.lorretra.xysdk.bean;

/**
 * 刷新支付二维码（payChargeUrl, action=refreshpayment）的应答，只读 rc
 */
public class RefreshPaymentBean extends BaseResult {
}
