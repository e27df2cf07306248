/*
 * Wraps one SureDealDataInfo in its data field; getData returns null until setData has stored one.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.logic.common.BaseMsg;

public class SureDealBillInfo extends BaseMsg {

    private SureDealDataInfo data;

    public SureDealDataInfo getData() {
        return data;
    }

    public void setData(SureDealDataInfo data) {
        this.data = data;
    }
}
