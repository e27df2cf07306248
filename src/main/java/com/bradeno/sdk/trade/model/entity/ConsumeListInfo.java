/*
 * Wraps a list of VoucherEntity as the data of a BaseMsg.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.utils.HttpSerializer;
import com.bradeno.logic.common.BaseMsg;

import java.util.List;

public class ConsumeListInfo extends BaseMsg {

    /**
     * A package-private field; the annotation names the element class that erasure removes.
     */
    @HttpSerializer.JSONSerializeAnnotation(actualClass = VoucherEntity.class)
    List<VoucherEntity> data;

    public List<VoucherEntity> getData() {
        return data;
    }

    public void setData(List<VoucherEntity> data) {
        this.data = data;
    }
}
