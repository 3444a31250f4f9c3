package com.lorretra.xysdk.tools;

/**
 * 支付流程中的状态
 */
public class PayConstants {
    public static String payMode = "0";
    public static String payOrderId = "";
    public static int payChannelId = -1;
    public static int payStatus = -1;
    public static int payResult = -1;
    public static String payMessage = "";
    public static boolean payProcessing = false;

    /** 月卡特权 / 月卡充值 */
    public static boolean monthPrivilege = false;
    public static boolean monthRecharge = false;
    /** 上次充值的金额（元）与自定义金额 */
    public static String lastRechargeAmount = "0";
    public static String lastOtherSum = "";

    /** 本次支付使用的优惠券 */
    public static boolean useCoupon = false;
    public static int couponRate = 0;
    public static int couponDeduct = 0;
    public static String selectedCouponId = "";
}
