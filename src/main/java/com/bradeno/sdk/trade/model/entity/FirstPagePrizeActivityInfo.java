/*
 * Holds a list of FirstPagePrizeInfo in data as a BaseMsg; the list is null until set.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.utils.HttpSerializer;
import com.bradeno.logic.common.BaseMsg;

import java.util.List;

public class FirstPagePrizeActivityInfo extends BaseMsg {
    public List<FirstPagePrizeInfo> getData() {
        return data;
    }
    public void setData(List<FirstPagePrizeInfo> data) {
        this.data = data;
    }
    /**
     * Names the element class for HttpSerializer, since erasure hides it in the List's runtime
     * type.
     */
    @HttpSerializer.JSONSerializeAnnotation(actualClass = FirstPagePrizeInfo.class)
    private List <FirstPagePrizeInfo> data;
}
