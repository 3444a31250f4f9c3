package com.lorretra.xysdk.bean;

/**
 * 游戏详情（market 接口 getappdetail）的应答，只读 rc
 */
public class AppDetailResult extends BaseResult {
}
