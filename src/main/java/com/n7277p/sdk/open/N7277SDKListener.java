package com.n7277p.sdk.open;

/**
 * 游戏注册的回调：onResult 的 code 1 初始化，3 登录，5 注销，11 退出
 */
public interface N7277SDKListener {
    void onResult(int code, String msg);

    void onInitResult(InitResult result);

    void onLoginResult(LoginResult result);

    void onLogout();

    void onExitResult();
}
