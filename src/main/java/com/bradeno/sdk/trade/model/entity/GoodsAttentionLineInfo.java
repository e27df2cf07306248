/*
 * Carries one followed route as String properties on a BaseResponse subclass: origin and
 * destination province, city and region, plus an identifier, a party id and a count. Fields start
 * null and change only through the setters, which store values unchecked.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

/**
 * 关注列表管理实体类
 */
public class GoodsAttentionLineInfo extends BaseResponse{
    private  String tocity ;          //目的地城市
    private  String tradeattentionlineid;              //线路id
    private  String fromcity ;          //发货城市
    private  String toprovince;        //目的地省
    /**
     * Its accessor pair is getFromPartid/setFromPartid, so its bean property name keeps the
     * capital P while the other properties are all lowercase.
     */
    private  String fromPartid;        //注册用户id
    private  String fromregion;      //起始地/县/区/市
    private  String fromprovince;        //发货省
    /**
     * Held as text, so a caller must parse it before using it as a number.
     */
    private  String count;           //运力数量
    private  String toregion;        //目的地/县/区/市
    private  String attentionlineids;


    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getFromcity() {
        return fromcity;
    }

    public void setFromcity(String fromcity) {
        this.fromcity = fromcity;
    }

    public String getTocity() {
        return tocity;
    }

    public String getFromprovince() {
        return fromprovince;
    }

    public void setFromprovince(String fromprovince) {
        this.fromprovince = fromprovince;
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

    public String getToregion() {
        return toregion;
    }

    public void setToregion(String toregion) {
        this.toregion = toregion;
    }

    public void setTocity(String tocity) {
        this.tocity = tocity;
    }

    public String getFromPartid() {
        return fromPartid;
    }

    public void setFromPartid(String fromPartid) {
        this.fromPartid = fromPartid;
    }

    /**
     * Reads the tradeattentionlineid field under the property name attentionlineid, so field-based
     * and accessor-based mapping see different keys for the same value.
     */
    public String getAttentionlineid() {
        return tradeattentionlineid;
    }

    public void setAttentionlineid(String tradeattentionlineid) {
        this.tradeattentionlineid = tradeattentionlineid;
    }

    /**
     * A separate field from the singular id; setting one never changes the other.
     */
    public String getAttentionlineids() {
        return attentionlineids;
    }

    public void setAttentionlineids(String attentionlineids) {
        this.attentionlineids = attentionlineids;
    }
}
