/*
 * Wraps one WaybillDetailEntity in a BaseMsg subclass, through its package-visible data field and
 * accessors.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.logic.common.BaseMsg;

public class WaybillDetailEntityObj extends BaseMsg {
    WaybillDetailEntity data;

    public WaybillDetailEntity getData() {
        return this.data;
    }

    public void setData(WaybillDetailEntity data) {
        this.data = data;
    }
}
