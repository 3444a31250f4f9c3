package com.lorretra.xysdk.bean;

/**
 * 加速游戏（action=getboosterapp）的应答，只读 rc
 */
public class VpnGameBean extends BaseResult {
}
