/*
 * Wraps one PartyInfo as the data payload of a BaseMsg response; getData returns null until set.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.logic.common.BaseMsg;

public class PartyInfoMsg extends BaseMsg {

    private PartyInfo data;

    public PartyInfo getData() {
        return data;
    }

    public void setData(PartyInfo data) {
        this.data = data;
    }
}
