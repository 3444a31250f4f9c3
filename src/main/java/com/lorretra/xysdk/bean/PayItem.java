/*
 * Data holder for one payment option shown in a list. It takes an icon resource, a label and a
 * device value at construction, and its selected state is the only field that can change
 * afterwards.
 */
package com.lorretra.xysdk.bean;

/**
 * 支付方式：图标、名称（如“支付宝”“微信支付”）和服务端下发的 device
 * （1 只在手机上可用，2 只在模拟器上可用，其他值两者都可用），checked 为界面上的选中状态
 */
public class PayItem {
    private int resId;
    private String desc;
    /**
     * Receives the constructor's third argument and holds the device value that the class comment
     * describes.
     */
    private int where;
    /**
     * Starts false, and only setChecked changes it.
     */
    private boolean checked;

    public PayItem(int resId, String desc, int where) {
        this.resId = resId;
        this.desc = desc;
        this.where = where;
    }

    public int getResId() {
        return resId;
    }

    public String getDesc() {
        return desc;
    }

    public int getWhere() {
        return where;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
