/*
 * Describes one trade as a set of strings for parties, goods, route, payment, credit and
 * evaluation. It also holds two InputdateInfo dates, one EvaluateInfo and a list of Tradeamounts
 * entries. It extends BaseMsg and is the element type of WayBillInfoList. Each value is set and
 * read through a plain accessor pair, with no parsing, validation or links between fields.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.utils.HttpSerializer;
import com.bradeno.logic.common.BaseMsg;

import java.util.List;

public class WayBillInfo extends BaseMsg {

    private String tocity;

    /**
     * The field and its accessors share this exact spelling, so change them together if at all.
     */
    private String radetype;

    /**
     * The takedate and inputdate values are InputdateInfo objects rather than strings, so they
     * stay null until set, and callers must check them before reading their parts.
     */
    private InputdateInfo takedate;

    /**
     * The goodsnumber, goodsweight and goodsvolume quantities are strings and, like goodsunit, are
     * stored as given; no conversion happens here.
     */
    private String goodsnumber;

    private String topartyid;

    /**
     * The creditscore, creditlevel and credittype values are three independent strings, and no
     * code here derives one from another.
     */
    private String creditscore;

    private String goodspack;

    /**
     * The initiator is a plain string; which party it names is not checked here against
     * frompartyid or topartyid.
     */
    private String initiator;

    private String fromprovince;

    /**
     * The partyid is held apart from frompartyid and topartyid. Nothing here sets it from either,
     * so a caller must not assume it equals one of them.
     */
    private String partyid;

    /**
     * The month is its own string and is not derived from inputdate or takedate.
     */
    private String month;

    private String tradeid;

    private String totown;

    private String toprovince;

    private String fromtown;

    /**
     * The payamount is a string kept apart from the tradeamounts list. Nothing here sums the list
     * into it, so the two can differ.
     */
    private String payamount;

    private String goodsinfo;

    /**
     * Both tradestatus and statusno are held, and neither is computed from the other.
     */
    private String tradestatus;

    private String fromcity;

    private String goodsname;

    private String goodsunit;

    private String topartyname;

    private String creditlevel;

    private String frompartyid;

    private String frompartyname;

    /**
     * The route fields come in from/to pairs for province, city, region and town, and each setter
     * touches only its own field.
     */
    private String toregion;
    private String goodsweight;

    private String fromrealname;

    private String headimgurl;

    private String statusno;

    private String servertype;

    private String goodsvolume;

    private String tradenumber;

    /**
     * The tradecertificate and tradenumber values are separate strings next to tradeid, and no
     * accessor ties them together.
     */
    private String tradecertificate;

    private String goodstype;

    /**
     * The evaluate field holds an EvaluateInfo object, while evaluatestatus is a separate string,
     * so the status may be set while evaluate is still null.
     */
    private EvaluateInfo evaluate;

    private String fromregion;

    private String evaluatestatus;

    private InputdateInfo inputdate;

    /**
     * The paytype is text, and no code here checks it against payamount or the tradeamounts
     * entries.
     */
    private String paytype;

    /**
     * The annotation gives HttpSerializer Tradeamounts.class as the element type, so keep it equal
     * to the list's generic type.
     */
    @HttpSerializer.JSONSerializeAnnotation(actualClass = Tradeamounts.class)
    private List<Tradeamounts> tradeamounts;

    private String credittype;

    /**
     * The accessors follow no field order. Each getter returns its field as stored, and each
     * setter replaces it, null included.
     */
    public InputdateInfo getTakedate() {
        return takedate;
    }

    public void setTakedate(InputdateInfo takedate) {
        this.takedate = takedate;
    }

    public String getTradecertificate() {
        return tradecertificate;
    }

    public void setTradecertificate(String tradecertificate) {
        this.tradecertificate = tradecertificate;
    }

    public String getInitiator() {
        return initiator;
    }

    public void setInitiator(String initiator) {
        this.initiator = initiator;
    }

    public String getEvaluatestatus() {
        return evaluatestatus;
    }

    public void setEvaluatestatus(String evaluatestatus) {
        this.evaluatestatus = evaluatestatus;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getPayamount() {
        return payamount;
    }

    public void setPayamount(String payamount) {
        this.payamount = payamount;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getStatusno() {
        return statusno;
    }

    public void setStatusno(String statusno) {
        this.statusno = statusno;
    }

    public String getFrompartyname() {
        return frompartyname;
    }

    public void setFrompartyname(String frompartyname) {
        this.frompartyname = frompartyname;
    }

    public String getTopartyname() {
        return topartyname;
    }

    public void setTopartyname(String topartyname) {
        this.topartyname = topartyname;
    }

    public String getCredittype() {
        return credittype;
    }

    public void setCredittype(String credittype) {
        this.credittype = credittype;
    }

    public String getServertype() {
        return servertype;
    }

    public void setServertype(String servertype) {
        this.servertype = servertype;
    }

    public EvaluateInfo getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(EvaluateInfo evaluate) {
        this.evaluate = evaluate;
    }

    public String getFrompartyid() {
        return frompartyid;
    }

    public void setFrompartyid(String frompartyid) {
        this.frompartyid = frompartyid;
    }

    public String getTocity() {
        return tocity;
    }

    public void setTocity(String tocity) {
        this.tocity = tocity;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object; it is null until set.
     */
    public List<Tradeamounts> getTradeamounts() {
        return tradeamounts;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list reach this object as
     * well.
     */
    public void setTradeamounts(List<Tradeamounts> tradeamounts) {
        this.tradeamounts = tradeamounts;
    }

    public String getRadetype() {
        return radetype;
    }

    public void setRadetype(String radetype) {
        this.radetype = radetype;
    }

    public String getTopartyid() {
        return topartyid;
    }

    public void setTopartyid(String topartyid) {
        this.topartyid = topartyid;
    }

    public String getCreditscore() {
        return creditscore;
    }

    public void setCreditscore(String creditscore) {
        this.creditscore = creditscore;
    }

    public String getGoodspack() {
        return goodspack;
    }

    public void setGoodspack(String goodspack) {
        this.goodspack = goodspack;
    }

    public String getGoodsnumber() {
        return goodsnumber;
    }

    public void setGoodsnumber(String goodsnumber) {
        this.goodsnumber = goodsnumber;
    }

    public String getTradestatus() {
        return tradestatus;
    }

    public void setTradestatus(String tradestatus) {
        this.tradestatus = tradestatus;
    }

    public String getFromprovince() {
        return fromprovince;
    }

    public void setFromprovince(String fromprovince) {
        this.fromprovince = fromprovince;
    }

    public String getPartyid() {
        return partyid;
    }

    public void setPartyid(String partyid) {
        this.partyid = partyid;
    }

    public String getGoodsunit() {
        return goodsunit;
    }

    public void setGoodsunit(String goodsunit) {
        this.goodsunit = goodsunit;
    }

    public String getTradeid() {
        return tradeid;
    }

    public void setTradeid(String tradeid) {
        this.tradeid = tradeid;
    }

    public String getTotown() {
        return totown;
    }

    public void setTotown(String totown) {
        this.totown = totown;
    }

    public InputdateInfo getInputdate() {
        return inputdate;
    }

    public void setInputdate(InputdateInfo inputdate) {
        this.inputdate = inputdate;
    }

    public String getFromtown() {
        return fromtown;
    }

    public void setFromtown(String fromtown) {
        this.fromtown = fromtown;
    }

    public String getGoodsinfo() {
        return goodsinfo;
    }

    public void setGoodsinfo(String goodsinfo) {
        this.goodsinfo = goodsinfo;
    }

    public String getToprovince() {
        return toprovince;
    }

    public void setToprovince(String toprovince) {
        this.toprovince = toprovince;
    }

    public String getTradenumber() {
        return tradenumber;
    }

    public void setTradenumber(String tradenumber) {
        this.tradenumber = tradenumber;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getFromcity() {
        return fromcity;
    }

    public void setFromcity(String fromcity) {
        this.fromcity = fromcity;
    }

    public String getToregion() {
        return toregion;
    }

    public void setToregion(String toregion) {
        this.toregion = toregion;
    }

    public String getGoodsvolume() {
        return goodsvolume;
    }

    public void setGoodsvolume(String goodsvolume) {
        this.goodsvolume = goodsvolume;
    }

    public String getFromrealname() {
        return fromrealname;
    }

    public void setFromrealname(String fromrealname) {
        this.fromrealname = fromrealname;
    }

    public String getGoodstype() {
        return goodstype;
    }

    public void setGoodstype(String goodstype) {
        this.goodstype = goodstype;
    }

    public String getFromregion() {
        return fromregion;
    }

    public void setFromregion(String fromregion) {
        this.fromregion = fromregion;
    }

    public String getCreditlevel() {
        return creditlevel;
    }

    public void setCreditlevel(String creditlevel) {
        this.creditlevel = creditlevel;
    }

    public String getGoodsweight() {
        return goodsweight;
    }

    public void setGoodsweight(String goodsweight) {
        this.goodsweight = goodsweight;
    }

}
