/*
 * Namespace class that wraps one listener for stepping back or forward through privilege pages.
 */
package com.lorretra.xysdk.config;

/**
 * VIP 特权页相关回调
 */
public class PrivilegeCallbacks {

    /**
     * 特权翻页：上一页 / 下一页
     */
    public interface PrivilegePagerListener {
        void onLast();

        void onNext();
    }
}
