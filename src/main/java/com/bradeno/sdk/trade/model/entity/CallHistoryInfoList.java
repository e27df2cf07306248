/*
 * Wraps a list of HistoryCallEntity as the data of a BaseMsg.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.utils.HttpSerializer;
import com.bradeno.logic.common.BaseMsg;

import java.util.List;

public class CallHistoryInfoList extends BaseMsg {

    /**
     * The element class is given explicitly because the list's generic type is erased at runtime.
     */
    @HttpSerializer.JSONSerializeAnnotation(actualClass = HistoryCallEntity.class)
    private List<HistoryCallEntity> data;


    public List<HistoryCallEntity> getData() {
        return data;
    }

    public void setData(List<HistoryCallEntity> data) {
        this.data = data;
    }

}
