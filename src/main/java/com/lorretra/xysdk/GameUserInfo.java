/*
 * Carries four strings about a logged-in user: name, timestamp, sign and birthday. It is the type
 * handed to LoginCallbackListener.onLogin, and each field stays null until its setter is called.
 */
package com.lorretra.xysdk;

/**
 * 登录成功后交给游戏的用户信息（由 XySdkConfig.syncBaseInfo 填写）
 */
public class GameUserInfo {
    private String username;
    private String timestamp;
    private String sign;
    private String birthday;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
