/*
 * Carries a list of TradeAddressInfo in a field named address rather than data, on top of BaseMsg.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.utils.HttpSerializer;
import com.bradeno.logic.common.BaseMsg;

import java.util.List;

public class TradeAddressInfoMsg extends BaseMsg {
    /**
     * Pins the Java serialization version, so adding members does not change it on its own; keep
     * it only while the stored form stays readable.
     */
    private static final long serialVersionUID = 1361924810612310746L;

    @HttpSerializer.JSONSerializeAnnotation(actualClass = TradeAddressInfo.class)
    private List<TradeAddressInfo> address;

    public List<TradeAddressInfo> getAddress() {
        return address;
    }

    public void setAddress(List<TradeAddressInfo> address) {
        this.address = address;
    }
}
