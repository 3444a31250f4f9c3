/*
 * Adds a single string code, null when the reply carries none.
 */
package com.lorretra.xysdk.bean;

/**
 * 领取礼包（GetGifts / GetAllGifts）的应答：礼包码
 */
public class GiftResultCode extends BaseResult {
    private String code;

    public String getCode() {
        return code;
    }
}
