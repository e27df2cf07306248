/*
 * Wraps one BillDateInfo as the data of a BaseMsg, with a plain getter and setter.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.logic.common.BaseMsg;

/**
 * 账单应还时间提示数据
 *
 */
public class BillPayToastInfo extends BaseMsg {

    private BillDateInfo data;

    public BillDateInfo getData() {
        return data;
    }

    public void setData(BillDateInfo data) {
        this.data = data;
    }
}
