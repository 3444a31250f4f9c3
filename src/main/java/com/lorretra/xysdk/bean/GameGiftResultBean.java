package com.lorretra.xysdk.bean;

/**
 * 礼包列表 / 最新游戏礼包（gameGiftUrl）的应答，只读 rc
 */
public class GameGiftResultBean extends BaseResult {
}
