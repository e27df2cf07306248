/*
 * Wraps a single PayEntityNew in the field data on top of BaseMsg; data stays null until set.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.logic.common.BaseMsg;

public class PayEntityHolder extends BaseMsg {
    private static final long serialVersionUID = 8005511970983400286L;

    PayEntityNew data;

    public PayEntityNew getData() {
        return data;
    }

    public void setData(PayEntityNew data) {
        this.data = data;
    }

}
