/*
 * Wraps one GoodsInfo as the data payload of a BaseMsg response; getData returns null until set.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.logic.common.BaseMsg;

public class GoodsInfoMsg extends BaseMsg {

    private GoodsInfo data;

    public GoodsInfo getData() {
        return data;
    }

    public void setData(GoodsInfo data) {
        this.data = data;
    }
}
