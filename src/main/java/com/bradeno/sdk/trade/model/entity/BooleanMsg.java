/*
 * Response message whose data field is a primitive boolean, read with isData() and false until
 * set.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.logic.common.BaseMsg;

/**
 * data 为是否成功的返回
 */
public class BooleanMsg extends BaseMsg {

    private boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
