/*
 * Namespace class that wraps a single listener interface for reporting a coupon choice.
 */
package com.lorretra.xysdk.config;

import com.lorretra.xysdk.bean.CouponBaseBean;

/**
 * 优惠券相关回调
 */
public class CouponCallbacks {

    /**
     * 选中优惠券，null 表示不使用
     */
    public interface CouponSelectListener {
        void onCouponSelect(CouponBaseBean coupon);
    }
}
