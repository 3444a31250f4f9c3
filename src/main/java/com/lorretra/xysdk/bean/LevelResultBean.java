/*
 * The level is a string and the rebate figures are ints, except viprebaterate, a float, which can
 * hold a fraction such as 1.5.
 */
package com.lorretra.xysdk.bean;

/**
 * VIP 等级信息（levelInfoUrl）的应答
 * rebaterate 为当前等级的充值返利百分比，prerogativeratio 为专属特权比例
 */
public class LevelResultBean extends BaseResult {
    private String level;
    /**
     * As a percentage, 5 on a 10000 recharge means 500 back.
     */
    private int rebaterate;
    private int rebateflag;
    private int prerogativeratio;
    private int viprebatestate;
    private float viprebaterate;

    public String getLevel() {
        return level;
    }

    public int getRebaterate() {
        return rebaterate;
    }

    public int getRebateflag() {
        return rebateflag;
    }

    public int getPrerogativeratio() {
        return prerogativeratio;
    }

    public int getViprebatestate() {
        return viprebatestate;
    }

    public float getViprebaterate() {
        return viprebaterate;
    }
}
