/*
 * Pairs a saved account name with a stored password string. The no-argument constructor leaves
 * both null, so isValid is false until a name is set.
 */
package com.lorretra.xysdk.bean;

import android.text.TextUtils;

/**
 * 本地保存的登录账号：账号名和（MD5 后的）密码
 */
public class AccountInfo {
    private String name;
    private String password;

    public AccountInfo() {
    }

    /**
     * Takes the password as given; nothing here hashes it.
     */
    public AccountInfo(String name, String password) {
        this.name = name;
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * 账号名不为空才是一个有效的已保存账号
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(name);
    }
}
