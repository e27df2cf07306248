/*
 * Carries a list of WayBillInfo in its data field on top of BaseMsg.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.utils.HttpSerializer;
import com.bradeno.logic.common.BaseMsg;

import java.util.List;

public class WayBillInfoList extends BaseMsg {

    /**
     * The annotation names WayBillInfo.class as the element type for HttpSerializer, so keep the
     * two in step.
     */
    @HttpSerializer.JSONSerializeAnnotation(actualClass = WayBillInfo.class)
    private List<WayBillInfo> data;

    public List<WayBillInfo> getData() {
        return data;
    }

    public void setData(List<WayBillInfo> data) {
        this.data = data;
    }

}
