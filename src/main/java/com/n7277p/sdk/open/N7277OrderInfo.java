/*
 * Mutable holder for one payment order, passed from the game through N7277SDK.pay to the pay
 * adapter. Every field is text, prices and counts included, and unset fields stay null.
 * currencyName, roleLevel, coinNum, vip, addTime, callBack, payNotifyUrl and extension have
 * setters only, so here they are read back only through toString.
 */
package com.n7277p.sdk.open;

/**
 * 订单信息
 */
public class N7277OrderInfo {
    /**
     * Order number used for payment; when null or empty, N7277SDK.pay fills it from cpOrderId, so
     * a cpOrderId of "demo123" ends up in both fields.
     */
    private String orderID;
    /**
     * The game's own order number; the demo builds it as "demo" plus the current time in
     * milliseconds.
     */
    private String cpOrderId;
    /**
     * The demo uses "gem_" plus the price, e.g. "gem_6".
     */
    private String productId;
    private String productName;
    private String productDesc;
    /**
     * Price as text; the demo passes whole yuan such as "6" or "648".
     */
    private String price;
    /**
     * Ratio as text; the demo sends "10" with a product of price × 10 gems, so price 6 buys 60
     * gems.
     */
    private String ratio;
    /**
     * Quantity as text, "1" in the demo.
     */
    private String buyNum;
    private String currencyName;
    /**
     * In the demo the server and role fields match the role it reports: server "1", role "10001".
     */
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String coinNum;
    private String vip;
    private String addTime;
    private String callBack;
    private String payNotifyUrl;
    private String extension;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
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

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setCoinNum(String coinNum) {
        this.coinNum = coinNum;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setCallBack(String callBack) {
        this.callBack = callBack;
    }

    public void setPayNotifyUrl(String payNotifyUrl) {
        this.payNotifyUrl = payNotifyUrl;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }


    @Override
    public String toString() {
        // Prints all twenty fields, setter-only ones included; unset fields print as "null".
        return "N7277OrderInfo{orderID=" + orderID + ", cpOrderId=" + cpOrderId + ", productId=" + productId + ", productName=" + productName + ", productDesc=" + productDesc + ", price=" + price + ", ratio=" + ratio + ", buyNum=" + buyNum + ", currencyName=" + currencyName + ", serverId=" + serverId + ", serverName=" + serverName + ", roleId=" + roleId + ", roleName=" + roleName + ", roleLevel=" + roleLevel + ", coinNum=" + coinNum + ", vip=" + vip + ", addTime=" + addTime + ", callBack=" + callBack + ", payNotifyUrl=" + payNotifyUrl + ", extension=" + extension + "}";
    }
}
