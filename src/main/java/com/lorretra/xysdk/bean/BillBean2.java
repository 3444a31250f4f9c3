/*
 * One coin bill row. Amount and date stay strings, and the optional breakdown is a list of Detail
 * name and amount pairs.
 */
package com.lorretra.xysdk.bean;

import java.util.List;

/**
 * 逍遥币账单中的一条：billCategory 为 xypay / recharge / points_convert / retroactive / pay_rebate /
 * overdue / recharge_rebate / month_recharge_rebate 等，lstDetails 为这条账单的明细。
 * showDetails 是界面上明细是否展开，不在应答里。
 */
public class BillBean2 {
    private String subject;
    private String billCategory;
    private String info;
    private String date;
    private String totalAmount;
    /**
     * May be null when the reply has no breakdown, so check before iterating.
     */
    private List<Detail> lstDetails;
    /**
     * Marked transient so that serializers which skip transient fields leave it out; a newly
     * created row starts collapsed, as false.
     */
    private transient boolean showDetails;

    public String getSubject() {
        return subject;
    }

    public String getBillCategory() {
        return billCategory;
    }

    public String getInfo() {
        return info;
    }

    public String getDate() {
        return date;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public List<Detail> getLstDetails() {
        return lstDetails;
    }

    public boolean isShowDetails() {
        return showDetails;
    }

    public void setShowDetails(boolean showDetails) {
        this.showDetails = showDetails;
    }

    /**
     * 明细中的一项：名称和金额
     */
    public static class Detail {
        /**
         * Detail name and amount are both strings, shown as received.
         */
        private String name;
        private String amount;

        public String getName() {
            return name;
        }

        public String getAmount() {
            return amount;
        }
    }
}
