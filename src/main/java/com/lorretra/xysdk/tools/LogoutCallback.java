package com.lorretra.xysdk.tools;

/**
 * SDK 内部注销完成回调
 */
public interface LogoutCallback {
    void success();
}
