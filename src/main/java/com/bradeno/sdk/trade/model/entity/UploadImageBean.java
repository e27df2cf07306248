/*
 * Carries a single String in a package-private data field on top of BaseMsg.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.logic.common.BaseMsg;

public class UploadImageBean extends BaseMsg {
    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
