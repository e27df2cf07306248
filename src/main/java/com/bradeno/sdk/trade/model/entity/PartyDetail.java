/*
 * Describes one party's profile: level and type, nested credit and trade-amount objects, operator
 * id, head image URL, remaining time, safe-pay status, registration date and a time division
 * value. Accessors read and write fields directly. Nested objects are therefore returned by
 * reference, and changes made through them show up in this bean.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

public class PartyDetail extends BaseResponse {

    private String level;
    private String type;
    /**
     * credit and amounts are nested beans that stay null until set, so callers must null-check
     * before reading their fields.
     */
    private CreaditInfo credit;
    private TradeMounts amounts;
    private String fromoperatorid;//司机的操作码
    private String headimgurl;
    /**
     * remaintime is a String, so any countdown arithmetic needs the caller to parse it and handle
     * null or non-numeric text.
     */
    private String remaintime;
    private String safepaystatus;
    private String registdate;
    private String timedivision;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public CreaditInfo getCredit() {
        return credit;
    }

    public void setCredit(CreaditInfo credit) {
        this.credit = credit;
    }

    public TradeMounts getAmounts() {
        return amounts;
    }

    public void setAmounts(TradeMounts amounts) {
        this.amounts = amounts;
    }

    public String getFromoperatorid() {
        return fromoperatorid;
    }

    public void setFromoperatorid(String fromoperatorid) {
        this.fromoperatorid = fromoperatorid;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getRemaintime() {
        return remaintime;
    }

    public void setRemaintime(String remaintime) {
        this.remaintime = remaintime;
    }

    public String getSafepaystatus() {
        return safepaystatus;
    }

    public void setSafepaystatus(String safepaystatus) {
        this.safepaystatus = safepaystatus;
    }

    public String getRegistdate() {
        return registdate;
    }

    public void setRegistdate(String registdate) {
        this.registdate = registdate;
    }

    public String getTimedivision() {
        return timedivision;
    }

    public void setTimedivision(String timedivision) {
        this.timedivision = timedivision;
    }
}
