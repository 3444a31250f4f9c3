/*
 * Holds one purchase request for IGPApi.buy. The bridge rounds mItemPrice times 100 to get fen, so
 * 6.0 becomes 600 and 0.015 becomes 2.
 */
package com.veltevio.sdk.access;

import android.app.Activity;

/**
 * 支付参数；价格单位为元
 */
public class GPSDKGamePayment {
    public String mItemName;
    public String mPaymentDes;
    public float mItemPrice;
    public String mItemId;
    public int mItemCount;
    public String mSerialNumber;
    public Activity mCurrentActivity;
    public String mReserved;
    public String mPlayerId;
    public String mPlayerNickName;
    public String mServerId;
    public String mServerName;
    public float mRate;
}
