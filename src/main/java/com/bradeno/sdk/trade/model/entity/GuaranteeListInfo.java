/*
 * Carries a list of GuaranteeEntity items as the data payload of a BaseMsg response.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.utils.HttpSerializer;
import com.bradeno.logic.common.BaseMsg;

import java.util.List;

public class GuaranteeListInfo extends BaseMsg {


    /**
     * Names GuaranteeEntity as the element class for HttpSerializer to use when filling this list.
     */
    @HttpSerializer.JSONSerializeAnnotation(actualClass = GuaranteeEntity.class)
    List<GuaranteeEntity> data;

    public List<GuaranteeEntity> getData() {
        return data;
    }

    public void setData(List<GuaranteeEntity> data) {
        this.data = data;
    }
}
