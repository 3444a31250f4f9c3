/*
 * Mutable order description with two int money fields and strings for the product text, custom
 * info, trade number, app id, secret, role, server and VIP details. Only getters and setters exist
 * and no value is checked, so an unset string stays null and an unset int stays 0.
 */
package com.lorretra.xysdk;

/**
 * 支付订单信息，金额单位为分
 */
public class PaymentInfo {
    private String productName;
    private String productBody;
    /**
     * Being an int in fen, an order tops out at 2147483647, which is 21474836.47 yuan; 6 yuan is
     * passed as 600.
     */
    private int amount;
    private int balance;
    /**
     * Free text carried with the order; nothing here limits its length or format.
     */
    private String customInfo;
    private String tradeno;
    private String customAppId;
    /**
     * Kept as a plain string beside the order fields, with no masking, and returned unchanged by
     * getSecret.
     */
    private String secret;
    private String roleId;
    /**
     * Role level and VIP level are strings, so they are passed on exactly as set, with no numeric
     * check.
     */
    private String roleLevel;
    private String roleName;
    private String serverId;
    private String serverName;
    private String vipLevel;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductBody() {
        return productBody;
    }

    public void setProductBody(String productBody) {
        this.productBody = productBody;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getCustomInfo() {
        return customInfo;
    }

    public void setCustomInfo(String customInfo) {
        this.customInfo = customInfo;
    }

    public String getTradeno() {
        return tradeno;
    }

    public void setTradeno(String tradeno) {
        this.tradeno = tradeno;
    }

    public String getCustomAppId() {
        return customAppId;
    }

    public void setCustomAppId(String customAppId) {
        this.customAppId = customAppId;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }
}
