/*
 * Wraps one ElctronicProofInfo record in data as a BaseMsg; the field stays null until setData is
 * called.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.logic.common.BaseMsg;

public class ElctronicProofMsg extends BaseMsg {

    private ElctronicProofInfo data;

    public ElctronicProofInfo getData() {
        return data;
    }

    public void setData(ElctronicProofInfo data) {
        this.data = data;
    }
}
