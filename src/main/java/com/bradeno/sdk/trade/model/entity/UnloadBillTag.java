/*
 * Wraps one UnloadBillEntity in its data field; getData returns null until setData stores one.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.logic.common.BaseMsg;

public class UnloadBillTag extends BaseMsg {
    private UnloadBillEntity data;

    public UnloadBillEntity getData() {
        return data;
    }

    public void setData(UnloadBillEntity data) {
        this.data = data;
    }
}
