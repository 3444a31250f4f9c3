/*
 * Takes login results with user details, and logout results with a code and message.
 */
package com.lorretra.xysdk;

/**
 * 登录 / 注销结果回调
 */
public interface LoginCallbackListener {
    void onLogin(int resultCode, GameUserInfo info);

    void onLogout(int code, String msg);
}
