/*
 * Bean for the current driver, holding party id, real name, mobile number and position, all as
 * strings.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

/**
 * 当前司机及其位置，随找货、卸货请求上送
 */
public class TradeUserInfo extends BaseResponse {

    private String partyid;
    private String realname;
    /**
     * The mobile number is held as text with no format check.
     */
    private String mobilenumber;
    /**
     * Latitude and longitude stay strings, matching the lng and lat strings
     * WaybillApi.cancelWaybill sends, so they can be passed on without conversion.
     */
    private String latitude;
    private String longitude;

    public String getPartyid() {
        return partyid;
    }

    public void setPartyid(String partyid) {
        this.partyid = partyid;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    public void setMobilenumber(String mobilenumber) {
        this.mobilenumber = mobilenumber;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
