/*
 * Extends BaseResult with the coin bill entries, typed as BillBean2 like the points history.
 */
package com.lorretra.xysdk.bean;

import java.util.List;

/**
 * 逍遥币账单（xybBillUrl）的应答；账单条目为 BillBean2
 */
public class XYBBillResultBean extends BaseResult {
    private List<BillBean2> list;

    public List<BillBean2> getList() {
        return list;
    }
}
