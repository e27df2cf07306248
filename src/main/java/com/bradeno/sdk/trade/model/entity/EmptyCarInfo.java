/*
 * Holds sender and receiver locations, vehicle type and length, a publish date and a remark as
 * plain String fields with matching getters and setters. No value is parsed or validated, so
 * lengths and dates stay text exactly as set, and unset fields read as null.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

public class EmptyCarInfo extends BaseResponse {
    /**
     * The from side has province, city and region but no address field, while the to side also has
     * toaddress; nothing requires the parts to agree.
     */
    private String fromprovince;//发货省
    private String toprovince;//收货省
    private String fromcity;//发货市
    private String fromregion;//发货区
    private String tocity;//收货市
    private String toregion;//收货区
    private String toaddress;//收货地址
    private String carstruct;//车型
    /**
     * carlong and carlongremain are separate strings; nothing derives one from the other or checks
     * that the remainder is below the length.
     */
    private String carlong;//车长
    private String carlongremain;//车长余
    /**
     * inputdate is text in whatever format was set; comparing two values as strings only orders
     * them correctly when both share a fixed-width layout.
     */
    private String inputdate;//发布日期
    private String remark;//备注

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getInputdate() {
        return inputdate;
    }

    public void setInputdate(String inputdate) {
        this.inputdate = inputdate;
    }

    public String getFromprovince() {
        return fromprovince;
    }

    public void setFromprovince(String fromprovince) {
        this.fromprovince = fromprovince;
    }

    public String getToprovince() {
        return toprovince;
    }

    public void setToprovince(String toprovince) {
        this.toprovince = toprovince;
    }

    public String getFromcity() {
        return fromcity;
    }

    public void setFromcity(String fromcity) {
        this.fromcity = fromcity;
    }

    public String getFromregion() {
        return fromregion;
    }

    public void setFromregion(String fromregion) {
        this.fromregion = fromregion;
    }

    public String getTocity() {
        return tocity;
    }

    public void setTocity(String tocity) {
        this.tocity = tocity;
    }

    public String getToregion() {
        return toregion;
    }

    public void setToregion(String toregion) {
        this.toregion = toregion;
    }

    public String getToaddress() {
        return toaddress;
    }

    public void setToaddress(String toaddress) {
        this.toaddress = toaddress;
    }

    public String getCarstruct() {
        return carstruct;
    }

    public void setCarstruct(String carstruct) {
        this.carstruct = carstruct;
    }

    public String getCarlong() {
        return carlong;
    }

    public void setCarlong(String carlong) {
        this.carlong = carlong;
    }

    public String getCarlongremain() {
        return carlongremain;
    }

    public void setCarlongremain(String carlongremain) {
        this.carlongremain = carlongremain;
    }
}
