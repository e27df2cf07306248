/*
 * Describes one call entirely as strings: ids for the record, goods source and trade, the caller's
 * number, the talk time, details of the party called, and a function code. All fields start null,
 * and the accessors pass values through with no parsing or checks.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

public class CallRecord extends BaseResponse {

    private String callRecordid;
    private String goodsSourceid;
    /**
     * The field and its accessors use the spelling fromMoblienumber, unlike toMobilenumber, so any
     * code matching on either name must use it exactly.
     */
    private String fromMoblienumber;
    /**
     * Talk time is a string, so duration arithmetic needs the caller to parse it in whatever
     * format the sender uses.
     */
    private String talkTime;

    /**
     * The to-prefixed fields describe the party called; the caller is described only by
     * fromMoblienumber.
     */
    private String toPartyid;
    private String toRealname;
    private String toMobilenumber;

    /**
     * Role, function code and trade id are opaque strings here; the class gives them no meaning or
     * allowed values.
     */
    private String toRole;
    private String functioncode;
    private String tradeid;

    public String getToRole() {
        return toRole;
    }

    public void setToRole(String toRole) {
        this.toRole = toRole;
    }

    public String getTradeid() {
        return tradeid;
    }

    public void setTradeid(String tradeid) {
        this.tradeid = tradeid;
    }

    public String getFunctioncode() {
        return functioncode;
    }

    public void setFunctioncode(String functioncode) {
        this.functioncode = functioncode;
    }

    public String getToPartyid() {
        return toPartyid;
    }

    public void setToPartyid(String toPartyid) {
        this.toPartyid = toPartyid;
    }

    public String getToMobilenumber() {
        return toMobilenumber;
    }

    public void setToMobilenumber(String toMobilenumber) {
        this.toMobilenumber = toMobilenumber;
    }

    public String getCallRecordid() {
        return callRecordid;
    }

    public void setCallRecordid(String callRecordid) {
        this.callRecordid = callRecordid;
    }

    public String getTalkTime() {
        return talkTime;
    }

    public void setTalkTime(String talkTime) {
        this.talkTime = talkTime;
    }

    public String getFromMoblienumber() {
        return fromMoblienumber;
    }

    public void setFromMoblienumber(String fromMoblienumber) {
        this.fromMoblienumber = fromMoblienumber;
    }

    public String getGoodsSourceid() {
        return goodsSourceid;
    }

    public void setGoodsSourceid(String goodsSourceid) {
        this.goodsSourceid = goodsSourceid;
    }

    public String getToRealname() {
        return toRealname;
    }

    public void setToRealname(String toRealname) {
        this.toRealname = toRealname;
    }

}
