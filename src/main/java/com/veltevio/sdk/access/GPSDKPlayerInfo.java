/*
 * Holds the role data the game reports through uploadPlayerInfo. IBridgeApi sends every field to
 * the GP server and keeps the object as the last reported role.
 */
package com.veltevio.sdk.access;

/**
 * 角色信息；mType 100 创建角色，101 升级，102 进入游戏
 */
public class GPSDKPlayerInfo {
    public String mGameLevel;
    public String mPlayerId;
    public String mPlayerNickName;
    public String mServerId;
    public String mServerName;
    public int mType;
    public String mPartyName;
    public String mGameVipLevel;
    public float mBalance;
    public String mExt;

    @Override
    public String toString() {
        // Lists every field for logging; null strings print as "null".
        return "GPSDKPlayerInfo{mGameLevel=" + mGameLevel + ", mPlayerId=" + mPlayerId + ", mPlayerNickName=" + mPlayerNickName
                + ", mServerId=" + mServerId + ", mServerName=" + mServerName + ", mType=" + mType + ", mPartyName=" + mPartyName
                + ", mGameVipLevel=" + mGameVipLevel + ", mBalance=" + mBalance + ", mExt=" + mExt + "}";
    }
}
