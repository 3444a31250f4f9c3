package com.lorretra.xysdk.bean;

/**
 * XY 服务端应答的公共部分：rc 为 0 表示成功，其他值为服务端的错误码
 */
public class BaseResult {
    private int rc;

    public int getRc() {
        return rc;
    }
}
