/*
 * Response message of PartyRequest.queryGoodsList, which passes this whole object to the handler.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.utils.HttpSerializer;
import com.bradeno.logic.common.BaseMsg;

import java.util.List;

/**
 * 货源列表的返回：count 为总数，data 为本页货源
 */
public class FirstPageGoodsInfo extends BaseMsg {

    /**
     * The annotation gives GoodsInfo as the element class that the erased List cannot supply.
     */
    @HttpSerializer.JSONSerializeAnnotation(actualClass = GoodsInfo.class)
    private List<GoodsInfo> data;

    public List<GoodsInfo> getData() {
        return data;
    }

    public void setData(List<GoodsInfo> data) {
        this.data = data;
    }
}
