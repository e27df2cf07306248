/*
 * Carries one evaluation record of a trade as a plain BaseMsg subclass. It holds text, score,
 * source and goods values as strings, the ids, names and addresses of the from and to parties, and
 * two InputdateInfo values. Each accessor only reads or overwrites its own field, so there is no
 * required call order and no validation, and an unset field stays null. WaybillDetailEntity holds
 * a list of these records in its tradeevaluates field, whose serializer annotation names this
 * class as the element type.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.logic.common.BaseMsg;

public class WaybillComment extends BaseMsg {
    private String comment;
    private String fromaddress;
    private String frompartyid;
    private String frompartyname;
    private String goodsinfo;
    /**
     * Exposed as getInputdateInfo and setInputdateInfo even though the setter's parameter is
     * called inputdate, so the property name seen through the accessors is inputdateInfo.
     */
    private InputdateInfo inputdateInfo;
    /**
     * The score is held as text; a caller needing a number must parse it and handle null when no
     * score was set.
     */
    private String score;
    private String source;
    private String toaddress;
    private String topartyid;
    private String topartyname;
    private String tradeevaluatedetailid;
    private String tradeid;
    /**
     * Typed InputdateInfo here, while WaybillDetailEntity keeps its own updatedate as a String, so
     * the two values cannot be assigned to each other directly.
     */
    private InputdateInfo updatedate;

    public InputdateInfo getUpdatedate() {
        return this.updatedate;
    }

    public void setUpdatedate(InputdateInfo updatedate) {
        this.updatedate = updatedate;
    }

    public String getComment() {
        return this.comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getFromaddress() {
        return this.fromaddress;
    }

    public void setFromaddress(String fromaddress) {
        this.fromaddress = fromaddress;
    }

    public String getFrompartyid() {
        return this.frompartyid;
    }

    public void setFrompartyid(String frompartyid) {
        this.frompartyid = frompartyid;
    }

    public String getFrompartyname() {
        return this.frompartyname;
    }

    public void setFrompartyname(String frompartyname) {
        this.frompartyname = frompartyname;
    }

    public String getGoodsinfo() {
        return this.goodsinfo;
    }

    public void setGoodsinfo(String goodsinfo) {
        this.goodsinfo = goodsinfo;
    }

    public InputdateInfo getInputdateInfo() {
        return this.inputdateInfo;
    }

    public void setInputdateInfo(InputdateInfo inputdate) {
        this.inputdateInfo = inputdate;
    }

    public String getScore() {
        return this.score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getToaddress() {
        return this.toaddress;
    }

    public void setToaddress(String toaddress) {
        this.toaddress = toaddress;
    }

    public String getTopartyid() {
        return this.topartyid;
    }

    public void setTopartyid(String topartyid) {
        this.topartyid = topartyid;
    }

    public String getTopartyname() {
        return this.topartyname;
    }

    public void setTopartyname(String topartyname) {
        this.topartyname = topartyname;
    }

    public String getTradeevaluatedetailid() {
        return this.tradeevaluatedetailid;
    }

    public void setTradeevaluatedetailid(String tradeevaluatedetailid) {
        this.tradeevaluatedetailid = tradeevaluatedetailid;
    }

    public String getTradeid() {
        return this.tradeid;
    }

    public void setTradeid(String tradeid) {
        this.tradeid = tradeid;
    }
}
