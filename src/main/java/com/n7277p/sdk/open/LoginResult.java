/*
 * Immutable login identity; N7277SDK fills game_uid, client_uid and token from the channel map's
 * uid, userid and token entries, so any of them may be null.
 */
package com.n7277p.sdk.open;

/**
 * 登录结果，由渠道返回的 uid、userid、token 组成
 */
public class LoginResult {
    private final String game_uid;
    private final String client_uid;
    private final String token;

    public LoginResult(String game_uid, String client_uid, String token) {
        this.game_uid = game_uid;
        this.client_uid = client_uid;
        this.token = token;
    }

    public String getGame_uid() {
        return game_uid;
    }

    public String getClient_uid() {
        return client_uid;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        // The token appears in plain text in this string.
        return "LoginResult{game_uid=" + game_uid + ", client_uid=" + client_uid + ", token=" + token + "}";
    }
}
