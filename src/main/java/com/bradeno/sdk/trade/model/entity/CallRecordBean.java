/*
 * Wraps a plain string as the data of a BaseMsg, with a fixed serialization id.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.logic.common.BaseMsg;

public class CallRecordBean extends BaseMsg {

    private static final long serialVersionUID = 2439430101076501570L;
    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
