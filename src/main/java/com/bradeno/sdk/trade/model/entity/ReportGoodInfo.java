/*
 * Holds the four text values of a goods report (goodssourceid, dialedPhone, myPhone and reason) on
 * top of BaseResponse, with plain accessors that store and return them unchanged.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

public class ReportGoodInfo extends BaseResponse{

    private String goodssourceid;
    /**
     * dialedPhone and myPhone are camel-cased while goodssourceid is not; renaming a field or
     * accessor changes its bean property name.
     */
    private String dialedPhone;
    private String myPhone;
    private String reason;

    public String getGoodssourceid() {
        return goodssourceid;
    }

    public void setGoodssourceid(String goodssourceid) {
        this.goodssourceid = goodssourceid;
    }

    public String getDialedPhone() {
        return dialedPhone;
    }

    public void setDialedPhone(String dialedPhone) {
        this.dialedPhone = dialedPhone;
    }

    public String getMyPhone() {
        return myPhone;
    }

    public void setMyPhone(String myPhone) {
        this.myPhone = myPhone;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
