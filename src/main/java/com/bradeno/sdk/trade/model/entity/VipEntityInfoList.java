/*
 * Carries a list of VipEntity in its data field on top of BaseMsg.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.utils.HttpSerializer;
import com.bradeno.logic.common.BaseMsg;

import java.util.List;

public class VipEntityInfoList extends BaseMsg {
    /**
     * The annotation names VipEntity.class as the element type for HttpSerializer, so change it
     * together with the list's generic type.
     */
    @HttpSerializer.JSONSerializeAnnotation(actualClass = VipEntity.class)
    List<VipEntity> data;

    public List<VipEntity> getData() {
        return data;
    }

    public void setData(List<VipEntity> data) {
        this.data = data;
    }
}
