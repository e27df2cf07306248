/*
 * Wraps one ComplaintDetailEntity as the data of a BaseMsg; the field is declared after its
 * accessors.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.logic.common.BaseMsg;

public class ComplaintDetailEntityMsg extends BaseMsg {

    public ComplaintDetailEntity getData() {
        return data;
    }

    public void setData(ComplaintDetailEntity data) {
        this.data = data;
    }

    private ComplaintDetailEntity data;

}
