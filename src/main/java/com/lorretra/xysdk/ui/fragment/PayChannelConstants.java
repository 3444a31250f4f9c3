package com.lorretra.xysdk.ui.fragment;

/**
 * 平台自营商品（月卡）在支付与领券时用到的常量。
 */
public class PayChannelConstants {

    /**
     * 个人中心 banner 中 type 为 "product" 时，链接为此值的 banner 打开月卡页面
     */
    public static final String PRODUCT_LINK = "monthly_card";

    /**
     * 月卡商品在服务端的应用编号：领取月卡券时作为 appid 和 limit_appid，由月卡页面从服务端信息中写入
     */
    public static String cardId;

    /**
     * 月卡商品的签名密钥：领取月卡券的请求用它签名，由月卡页面从服务端信息中写入
     */
    public static String cardSecret;

    /**
     * 平台自营商品订单的应用编号：支付请求的 appid 与它相同时，用平台的 appKey 签名
     */
    public static String orderNo;
}
