/*
 * Data holder for the points-history reply, giving read-only access to a list of BillBean2
 * entries.
 */
package com.lorretra.xysdk.bean;

import java.util.List;

/**
 * 积分明细（pointRecordUrl）的应答；明细条目与逍遥币账单相同，为 BillBean2
 */
public class PointBillResultBean {
    private List<BillBean2> list;

    public List<BillBean2> getList() {
        return list;
    }
}
