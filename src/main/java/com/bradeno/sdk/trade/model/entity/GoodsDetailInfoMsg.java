/*
 * Wraps one GoodsDetailInfo as the data payload of a BaseMsg; getData returns null until setData
 * runs.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.logic.common.BaseMsg;

public class GoodsDetailInfoMsg extends BaseMsg {
    private GoodsDetailInfo data;

    public GoodsDetailInfo getData() {
        return data;
    }

    public void setData(GoodsDetailInfo data) {
        this.data = data;
    }

}
