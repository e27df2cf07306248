/*
 * Wraps one WayBillState in its data field; getData returns null until setData stores one.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.logic.common.BaseMsg;

public class WayBillStateEntity extends BaseMsg {

    private WayBillState data;

    public WayBillState getData() {
        return data;
    }

    public void setData(WayBillState data) {
        this.data = data;
    }

}
