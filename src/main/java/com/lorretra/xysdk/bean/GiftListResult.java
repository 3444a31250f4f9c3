package com.lorretra.xysdk.bean;

/**
 * 礼包列表（market 接口）的应答，只读 rc
 */
public class GiftListResult extends BaseResult {
}
