/*
 * Both strings are null, not empty, when absent, so test them with a null-or-empty check.
 */
package com.lorretra.xysdk.bean;

/**
 * 实名信息（getIdInfo）的应答：name 为实名姓名，idnumber 为遮挡后的身份证号；都为空表示还未实名认证
 */
public class IdInfoBean extends BaseResult {
    private String name;
    private String idnumber;

    public String getName() {
        return name;
    }

    public String getIdnumber() {
        return idnumber;
    }
}
