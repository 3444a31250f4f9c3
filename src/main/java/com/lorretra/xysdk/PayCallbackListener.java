package com.lorretra.xysdk;

/**
 * 支付结果回调：200/202 成功，203 未完成
 */
public interface PayCallbackListener {
    void onPayFinished(int resultCode);
}
