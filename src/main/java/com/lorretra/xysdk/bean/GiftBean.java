/*
 * Adds one string, the game name, which stays null if absent.
 */
package com.lorretra.xysdk.bean;

/**
 * 礼包游戏名（gameGiftUrl, action=GetGameName2）的应答
 */
public class GiftBean extends BaseResult {
    private String gameName;

    public String getGameName() {
        return gameName;
    }
}
