/*
 * Wraps a GoodsBannerInfo as the data payload of a BaseMsg; data stays null until setData runs.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.logic.common.BaseMsg;

public class GoodsBannerInfoMsg extends BaseMsg {
    private GoodsBannerInfo data;

    public GoodsBannerInfo getData() {
        return data;
    }

    public void setData(GoodsBannerInfo data) {
        this.data = data;
    }

}
