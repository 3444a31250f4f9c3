package com.lorretra.xysdk;

/**
 * SDK初始化结果回调：200 成功，201 失败
 */
public interface InitCallbackListener {
    void onSDKInitFinished(int code, String msg);
}
