package com.lorretra.xysdk.bean;

/**
 * 积分兑换信息（pointsConvertInfoUrl）的应答，只读 rc
 */
public class PointsConvertResultBean extends BaseResult {
}
