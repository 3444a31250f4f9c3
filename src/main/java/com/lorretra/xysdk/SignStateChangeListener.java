/*
 * Takes no arguments, so a listener must read the new sign-in state from somewhere else.
 */
package com.lorretra.xysdk;

/**
 * 签到状态变化回调
 */
public interface SignStateChangeListener {
    void onSignStateChange();
}
