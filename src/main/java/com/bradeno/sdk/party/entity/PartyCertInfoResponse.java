/*
 * Wraps a single PartyCertInfoEntity as the data payload of a BaseMsg; the payload stays null
 * until setData is called.
 */
package com.bradeno.sdk.party.entity;

import com.bradeno.logic.common.BaseMsg;

public class PartyCertInfoResponse extends BaseMsg {

    private PartyCertInfoEntity data;

    public PartyCertInfoEntity getData() {
        return data;
    }

    public void setData(PartyCertInfoEntity data) {
        this.data = data;
    }
}
