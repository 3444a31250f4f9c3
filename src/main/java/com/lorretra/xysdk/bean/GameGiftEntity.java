package com.lorretra.xysdk.bean;

/**
 * 游戏礼包（gameGiftUrl）的应答，只读 rc
 */
public class GameGiftEntity extends BaseResult {
}
