/*
 * Carries a list of RightControl records in its data field on top of BaseMsg.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.utils.HttpSerializer;
import com.bradeno.logic.common.BaseMsg;

import java.util.List;

public class RightControlList extends BaseMsg {

    /**
     * The annotation gives HttpSerializer RightControl.class as the list element type, so it must
     * match the list's generic type.
     */
    @HttpSerializer.JSONSerializeAnnotation(actualClass = RightControl.class)
    private List<RightControl> data;

    public List<RightControl> getData() {
        return data;
    }

    public void setData(List<RightControl> data) {
        this.data = data;
    }
}
