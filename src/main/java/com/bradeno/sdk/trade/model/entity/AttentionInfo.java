/*
 * Carries identifiers, an origin and a destination split into province, city and region, and car
 * details, all as strings. Each field is read and written through plain accessors with no
 * conversion or checks. Every field starts as null, so unset values come back as null, unlike
 * AreaInfo's empty-string defaults.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

public class AttentionInfo extends BaseResponse {

    /**
     * Same field name and type as the one AttentionLine carries.
     */
    private String tradeattentionlineid;
    private String goodssourceid;
    private String fromprovince;
    private String fromcity;
    private String fromregion;
    /**
     * Only the destination side has an address field; the origin is held as province, city and
     * region alone.
     */
    private String toaddress;
    private String toregion;
    private String tocity;
    private String toprovince;

    /**
     * Car length and structure are strings, so any numeric comparison or range check needs the
     * caller to parse them first.
     */
    private String carlength;
    private String carstruct;

    public String getFromprovince() {
        return fromprovince;
    }

    public void setFromprovince(String fromprovince) {
        this.fromprovince = fromprovince;
    }

    public String getGoodssourceid() {
        return goodssourceid;
    }

    public void setGoodssourceid(String goodssourceid) {
        this.goodssourceid = goodssourceid;
    }

    public String getToaddress() {
        return toaddress;
    }

    public void setToaddress(String toaddress) {
        this.toaddress = toaddress;
    }

    public String getToregion() {
        return toregion;
    }

    public void setToregion(String toregion) {
        this.toregion = toregion;
    }

    public String getTocity() {
        return tocity;
    }

    public void setTocity(String tocity) {
        this.tocity = tocity;
    }

    public String getToprovince() {
        return toprovince;
    }

    public void setToprovince(String toprovince) {
        this.toprovince = toprovince;
    }

    public String getFromregion() {
        return fromregion;
    }

    public void setFromregion(String fromregion) {
        this.fromregion = fromregion;
    }

    public String getFromcity() {
        return fromcity;
    }

    public void setFromcity(String fromcity) {
        this.fromcity = fromcity;
    }

    public String getTradeattentionlineid() {
        return tradeattentionlineid;
    }

    public void setTradeattentionlineid(String tradeattentionlineid) {
        this.tradeattentionlineid = tradeattentionlineid;
    }

    public String getCarlength() {
        return carlength;
    }

    public void setCarlength(String carlength) {
        this.carlength = carlength;
    }

    public String getCarstruct() {
        return carstruct;
    }

    public void setCarstruct(String carstruct) {
        this.carstruct = carstruct;
    }
}
