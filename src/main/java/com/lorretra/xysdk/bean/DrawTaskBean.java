package com.lorretra.xysdk.bean;

/**
 * 抽奖任务（drawTaskUrl）的应答，只读 rc
 */
public class DrawTaskBean extends BaseResult {
}
