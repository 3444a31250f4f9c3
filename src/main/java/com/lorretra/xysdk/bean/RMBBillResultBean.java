/*
 * Extends BaseResult with a list of BillBean bill entries, which is null until a reply fills it.
 */
package com.lorretra.xysdk.bean;

import java.util.List;

/**
 * 人民币账单（accountUrl, action=paymentrecord）的应答；账单条目为 BillBean
 */
public class RMBBillResultBean extends BaseResult {
    private List<BillBean> list;

    public List<BillBean> getList() {
        return list;
    }
}
