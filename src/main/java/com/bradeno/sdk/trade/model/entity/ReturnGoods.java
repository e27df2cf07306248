/*
 * Holds one record with a count, a status and from/to province, city and region strings. It
 * extends BaseResponse and is carried as the data member of ReturnGoodsMsg. Each value is stored
 * and read through a plain setter and getter, with no checks or conversion.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

public class ReturnGoods extends BaseResponse {

    /**
     * The count is kept as a String, not a number, so a caller that needs arithmetic must parse it
     * and handle null or non-digit text itself.
     */
    private String count;

    private String toregion;

    private String status;

    /**
     * The from and to fields come in matching pairs for province, city and region, and each setter
     * changes only its own field.
     */
    private String fromregion;

    private String toprovince;

    private String fromprovince;

    private String fromcity;

    private String tocity;

    public String getFromcity() {
        return fromcity;
    }

    public void setFromcity(String fromcity) {
        this.fromcity = fromcity;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getToregion() {
        return toregion;
    }

    public void setToregion(String toregion) {
        this.toregion = toregion;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTocity() {
        return tocity;
    }

    public void setTocity(String tocity) {
        this.tocity = tocity;
    }

    public String getFromregion() {
        return fromregion;
    }

    public void setFromregion(String fromregion) {
        this.fromregion = fromregion;
    }

    public String getToprovince() {
        return toprovince;
    }

    public void setToprovince(String toprovince) {
        this.toprovince = toprovince;
    }

    public String getFromprovince() {
        return fromprovince;
    }

    public void setFromprovince(String fromprovince) {
        this.fromprovince = fromprovince;
    }

}
