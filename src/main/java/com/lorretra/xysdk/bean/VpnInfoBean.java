package com.lorretra.xysdk.bean;

/**
 * 用户加速信息（getuserbooster / getcode）的应答，只读 rc
 */
public class VpnInfoBean extends BaseResult {
}
