/*
 * Wraps a single ReturnGoods in its data field on top of what BaseMsg carries; getData returns
 * null until setData is called.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.logic.common.BaseMsg;

public class ReturnGoodsMsg extends BaseMsg {

    private ReturnGoods data;

    public ReturnGoods getData() {
        return data;
    }

    public void setData(ReturnGoods data) {
        this.data = data;
    }

}
