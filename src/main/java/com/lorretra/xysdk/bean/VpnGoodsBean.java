package com.lorretra.xysdk.bean;

/**
 * 加速商品（action=getpackagelist）的应答，只读 rc
 */
public class VpnGoodsBean extends BaseResult {
}
