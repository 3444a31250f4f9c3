/*
 * Mutable holder for role data that a game reports through the three N7277Game role methods and
 * N7277SDK passes to the user adapter. Every field is text and unset ones stay null. createTime,
 * gender, occupationId, occupationName, partyId, partyMasterId, partyMasterName, updateTime and
 * extension have setters only, so here they are read back only through toString.
 */
package com.n7277p.sdk.open;

/**
 * 角色信息；dataType 为上报类型
 */
public class N7277RoleInfo {
    /**
     * Report kind: TYPE_CREATE_ROLE, TYPE_ENTER_GAME or TYPE_LEVEL_UP.
     */
    private String dataType;
    private String serverID;
    private String serverName;
    private String roleID;
    private String roleName;
    /**
     * Level as text; the demo starts at "1" and raises it by one before each level-up report.
     */
    private String roleLevel;
    private String createTime;
    /**
     * VIP level as text; the demo sends "0" here and for balance.
     */
    private String vipLv;
    private String balance;
    private String gender;
    private String occupationId;
    private String occupationName;
    /**
     * Text; the demo derives it as level × 100, so level 3 sends "300".
     */
    private String power;
    /**
     * Of the party fields the demo sets only partyName, to "Demo Guild".
     */
    private String partyId;
    private String partyName;
    private String partyMasterId;
    private String partyMasterName;
    private String updateTime;
    private String extension;

    public String getDataType() {
        return dataType;
    }

    /**
     * N7277SDK.submitExtraData calls this with the kind chosen by the N7277Game method, replacing
     * any value the game set earlier.
     */
    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getVipLv() {
        return vipLv;
    }

    public void setVipLv(String vipLv) {
        this.vipLv = vipLv;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setOccupationId(String occupationId) {
        this.occupationId = occupationId;
    }

    public void setOccupationName(String occupationName) {
        this.occupationName = occupationName;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setPartyMasterId(String partyMasterId) {
        this.partyMasterId = partyMasterId;
    }

    public void setPartyMasterName(String partyMasterName) {
        this.partyMasterName = partyMasterName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    /** dataType values: create role, enter game, level up (GuoPanSdk maps them to 100, 102, 101) */
    public static final String TYPE_CREATE_ROLE = "1";
    /**
     * Sent by roleEnterGameSumbitInfor; N7277SDK records that call as "submitExtraData2".
     */
    public static final String TYPE_ENTER_GAME = "2";
    /**
     * Sent by roleUpdateSumbitInfor, recorded as "submitExtraData3".
     */
    public static final String TYPE_LEVEL_UP = "3";

    @Override
    public String toString() {
        // Prints all nineteen fields, setter-only ones included; unset ones print as "null".
        return "N7277RoleInfo{dataType=" + dataType + ", serverID=" + serverID + ", serverName=" + serverName + ", roleID=" + roleID + ", roleName=" + roleName + ", roleLevel=" + roleLevel + ", createTime=" + createTime + ", vipLv=" + vipLv + ", balance=" + balance + ", gender=" + gender + ", occupationId=" + occupationId + ", occupationName=" + occupationName + ", power=" + power + ", partyId=" + partyId + ", partyName=" + partyName + ", partyMasterId=" + partyMasterId + ", partyMasterName=" + partyMasterName + ", updateTime=" + updateTime + ", extension=" + extension + "}";
    }
}
