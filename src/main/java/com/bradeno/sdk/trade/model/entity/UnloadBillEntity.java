/*
 * Holds a tradeid, a tradenumber and the tag string, and is carried as the data member of
 * UnloadBillTag.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

public class UnloadBillEntity extends BaseResponse {

    private String tradeid;
    /**
     * The tag is a String, not a boolean, so it holds whatever text the response supplies; nothing
     * here maps it to true or false.
     */
    private String tag;//是否需要上传卸货单
    private String tradenumber;

    public String getTradeid() {
        return tradeid;
    }

    public void setTradeid(String tradeid) {
        this.tradeid = tradeid;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTradenumber() {
        return tradenumber;
    }

    public void setTradenumber(String tradenumber) {
        this.tradenumber = tradenumber;
    }

}
