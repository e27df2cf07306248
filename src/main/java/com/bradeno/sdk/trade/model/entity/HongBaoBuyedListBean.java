/*
 * Carries a list of HongBaoBuyedItem entries as the data payload of a BaseMsg response.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.utils.HttpSerializer;
import com.bradeno.logic.common.BaseMsg;

import java.util.List;

public class HongBaoBuyedListBean extends BaseMsg {

    /**
     * The annotation names HongBaoBuyedItem as the element class the serializer uses for this
     * list.
     */
    @HttpSerializer.JSONSerializeAnnotation(actualClass = HongBaoBuyedItem.class)
    List<HongBaoBuyedItem> data;

    public List<HongBaoBuyedItem> getData() {
        return data;
    }

    public void setData(List<HongBaoBuyedItem> data) {
        this.data = data;
    }


}
