/*
 * Wraps one PartyDetail as the data payload of a BaseMsg response; getData returns null until set.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.logic.common.BaseMsg;

public class PartyDetailMsg extends BaseMsg {

    private PartyDetail data;

    public PartyDetail getData() {
        return data;
    }

    public void setData(PartyDetail data) {
        this.data = data;
    }
}
