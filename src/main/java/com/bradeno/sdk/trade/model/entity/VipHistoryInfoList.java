/*
 * Carries a list of VipHistoryEntity in its data field on top of BaseMsg.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.utils.HttpSerializer;
import com.bradeno.logic.common.BaseMsg;

import java.util.List;

public class VipHistoryInfoList extends BaseMsg {
    /**
     * The annotation names VipHistoryEntity.class as the element type for HttpSerializer and must
     * stay equal to the list's generic type.
     */
    @HttpSerializer.JSONSerializeAnnotation(actualClass = VipHistoryEntity.class)
    List<VipHistoryEntity> data;

    public List<VipHistoryEntity> getData() {
        return data;
    }

    public void setData(List<VipHistoryEntity> data) {
        this.data = data;
    }
}
