/*
 * A GoodsInfo listing plus a calltime String; it inherits every GoodsInfo field and accessor
 * unchanged.
 */
package com.bradeno.sdk.trade.model.entity;

public class HistoryCallEntity extends GoodsInfo {

    String calltime;

    public String getCalltime() {
        return calltime;
    }

    public void setCalltime(String calltime) {
        this.calltime = calltime;
    }
}
