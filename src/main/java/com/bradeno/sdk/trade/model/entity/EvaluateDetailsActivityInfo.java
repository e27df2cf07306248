/*
 * Holds a list of EvaluateDetailsInfo in data as a BaseMsg; the list is null until set.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.utils.HttpSerializer;
import com.bradeno.logic.common.BaseMsg;

import java.util.List;

public class EvaluateDetailsActivityInfo extends BaseMsg {
    public List<EvaluateDetailsInfo> getData() {
        return data;
    }
    public void setData(List<EvaluateDetailsInfo> data) {
        this.data = data;
    }
    /**
     * Names the element class for HttpSerializer, since erasure hides it in the List's runtime
     * type.
     */
    @HttpSerializer.JSONSerializeAnnotation(actualClass = EvaluateDetailsInfo.class)
    private List <EvaluateDetailsInfo> data;
}
