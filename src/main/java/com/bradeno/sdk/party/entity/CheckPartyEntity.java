package com.bradeno.sdk.party.entity;

import com.bradeno.logic.common.BaseMsg;

/**
 * BaseMsg reply whose data field carries the CheckParty result for the authorized mobile number.
 */
public class CheckPartyEntity extends BaseMsg {

    private CheckParty data;

    public CheckParty getData() {
        return data;
    }

    public void setData(CheckParty data) {
        this.data = data;
    }
}
