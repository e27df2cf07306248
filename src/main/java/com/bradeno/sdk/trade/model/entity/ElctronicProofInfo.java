/*
 * Holds one trade record as plain mutable fields: the trade's id and number, sender and receiver
 * addresses split into province, city, town and region, party ids, names and phone numbers,
 * vehicle plate, type and length, goods weight, volume, type and name, amounts, images, status
 * values and dates. Every value except actiontype is a String kept exactly as set, so amounts,
 * sizes and dates are not parsed and carry no units or format checks here. Each getter returns
 * whatever its setter last stored, with no validation, defaults or links between fields, so
 * callers must handle null and malformed text themselves.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

/**
 * Extends BaseResponse and adds only the fields below and their accessors, with no constructor, so
 * a new instance starts with every String null and actiontype 0.
 */
public class ElctronicProofInfo extends BaseResponse {

    /**
     * tradeid and tradenumber are stored independently; nothing here ties one to the other or
     * checks that either is set.
     */
    private String tradeid;
    private String tradenumber;
    /**
     * Kept as text rather than a number, so a value such as "1200.50" comes back unchanged, and
     * any arithmetic needs the caller to parse it and cope with null or non-numeric input.
     */
    private String transportamount;
    /**
     * fromaddress and toaddress each hold a whole address string, while the province, city, town
     * and region fields hold separate parts for each end; no code keeps the two forms in
     * agreement.
     */
    private String fromaddress;
    private String toaddress;
    private String fromprovince;
    private String fromcity;
    private String fromtown;
    private String fromregion;
    private String toprovince;
    private String tocity;
    private String totown;
    private String toregion;
    /**
     * topartyrealname here and topartyname further down are two separate name fields, and no rule
     * connects them.
     */
    private String topartyid;
    private String topartyrealname;
    /**
     * Phone numbers are plain strings with no format or length check, so leading zeros, spaces or
     * a plus sign are kept as given.
     */
    private String fromtrademobilenumber;
    private String fromtradetelephonenumber;
    private String elescreen;
    /**
     * Like the other vehicle fields, carlength is text, so a length such as "9.6" is neither
     * parsed nor checked against carstruct.
     */
    private String trailerplatenumber;
    private String carplatenumber;
    private String carstruct;
    private String carid;
    private String carlength;
    /**
     * tradestatus and status below are two independent strings; setting one never changes the
     * other, so code that branches on state must know which one it reads.
     */
    private String tradestatus;
    private String tradecertificateid;
    private String onlycode;
    private String site;
    private String status;
    /**
     * Dates such as updatedate and inputdate are strings in whatever format was set, so comparing
     * them as text only orders them correctly if every value uses the same fixed-width layout.
     */
    private String updatedate;
    private String description;
    private String ownerimage;
    private String driverimage;
    /**
     * Each goods measure has a max counterpart, but nothing checks that goodsweight stays at or
     * below goodsweightmax, or goodsvolume at or below goodsvolumemax; a weight of "30" with a max
     * of "20" is stored as is.
     */
    private String goodsweightmax;
    private String goodsweight;
    private String goodsvolume;
    private String goodsvolumemax;
    private String goodstype;
    private String goodsname;
    private String tradefacility;
    private String fromrealname;
    private String frompartyid;
    private String topartymobilenumber;
    private String topartytelephonenumber;
    private String topartyname;
    private String goodssourceid;
    private String inputdate;
    /**
     * informationamount is separate from transportamount; no total or relation between them is
     * computed here.
     */
    private String informationamount;
    private String initiator;
    /**
     * This is the only primitive field: it defaults to 0 and can never be null, so a record whose
     * actiontype was never set reads the same as one set to 0.
     */
    private int actiontype;

    /**
     * The accessors below are plain field reads and writes with no checks; a setter accepts null
     * and overwrites the prior value, and a getter returns whatever was last stored.
     */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTradestatus() {
        return tradestatus;
    }

    public void setTradestatus(String tradestatus) {
        this.tradestatus = tradestatus;
    }

    public String getOnlycode() {
        return onlycode;
    }

    public void setOnlycode(String onlycode) {
        this.onlycode = onlycode;
    }

    public String getCarid() {
        return carid;
    }

    public void setCarid(String carid) {
        this.carid = carid;
    }

    public String getCarlength() {
        return carlength;
    }

    public void setCarlength(String carlength) {
        this.carlength = carlength;
    }

    public String getCarplatenumber() {
        return carplatenumber;
    }

    public void setCarplatenumber(String carplatenumber) {
        this.carplatenumber = carplatenumber;
    }

    public String getCarstruct() {
        return carstruct;
    }

    public void setCarstruct(String carstruct) {
        this.carstruct = carstruct;
    }

    public String getElescreen() {
        return elescreen;
    }

    public void setElescreen(String elescreen) {
        this.elescreen = elescreen;
    }

    public String getFromaddress() {
        return fromaddress;
    }

    public void setFromaddress(String fromaddress) {
        this.fromaddress = fromaddress;
    }

    public String getFromcity() {
        return fromcity;
    }

    public void setFromcity(String fromcity) {
        this.fromcity = fromcity;
    }

    public String getFrompartyid() {
        return frompartyid;
    }

    public void setFrompartyid(String frompartyid) {
        this.frompartyid = frompartyid;
    }

    public String getFromprovince() {
        return fromprovince;
    }

    public void setFromprovince(String fromprovince) {
        this.fromprovince = fromprovince;
    }

    public String getFromrealname() {
        return fromrealname;
    }

    public void setFromrealname(String fromrealname) {
        this.fromrealname = fromrealname;
    }

    public String getFromregion() {
        return fromregion;
    }

    public void setFromregion(String fromregion) {
        this.fromregion = fromregion;
    }

    public String getFromtown() {
        return fromtown;
    }

    public void setFromtown(String fromtown) {
        this.fromtown = fromtown;
    }

    public String getFromtrademobilenumber() {
        return fromtrademobilenumber;
    }

    public void setFromtrademobilenumber(String fromtrademobilenumber) {
        this.fromtrademobilenumber = fromtrademobilenumber;
    }

    public String getFromtradetelephonenumber() {
        return fromtradetelephonenumber;
    }

    public void setFromtradetelephonenumber(String fromtradetelephonenumber) {
        this.fromtradetelephonenumber = fromtradetelephonenumber;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getGoodssourceid() {
        return goodssourceid;
    }

    public void setGoodssourceid(String goodssourceid) {
        this.goodssourceid = goodssourceid;
    }

    public String getGoodstype() {
        return goodstype;
    }

    public void setGoodstype(String goodstype) {
        this.goodstype = goodstype;
    }

    public String getGoodsvolume() {
        return goodsvolume;
    }

    public void setGoodsvolume(String goodsvolume) {
        this.goodsvolume = goodsvolume;
    }

    public String getGoodsvolumemax() {
        return goodsvolumemax;
    }

    public void setGoodsvolumemax(String goodsvolumemax) {
        this.goodsvolumemax = goodsvolumemax;
    }

    public String getGoodsweight() {
        return goodsweight;
    }

    public void setGoodsweight(String goodsweight) {
        this.goodsweight = goodsweight;
    }

    public String getGoodsweightmax() {
        return goodsweightmax;
    }

    public void setGoodsweightmax(String goodsweightmax) {
        this.goodsweightmax = goodsweightmax;
    }

    public String getInformationamount() {
        return informationamount;
    }

    public void setInformationamount(String informationamount) {
        this.informationamount = informationamount;
    }

    public String getInitiator() {
        return initiator;
    }

    public void setInitiator(String initiator) {
        this.initiator = initiator;
    }

    public String getInputdate() {
        return inputdate;
    }

    public void setInputdate(String inputdate) {
        this.inputdate = inputdate;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getToaddress() {
        return toaddress;
    }

    public void setToaddress(String toaddress) {
        this.toaddress = toaddress;
    }

    public String getTocity() {
        return tocity;
    }

    public void setTocity(String tocity) {
        this.tocity = tocity;
    }

    public String getTopartyid() {
        return topartyid;
    }

    public void setTopartyid(String topartyid) {
        this.topartyid = topartyid;
    }

    public String getTopartymobilenumber() {
        return topartymobilenumber;
    }

    public void setTopartymobilenumber(String topartymobilenumber) {
        this.topartymobilenumber = topartymobilenumber;
    }

    public String getTopartyname() {
        return topartyname;
    }

    public void setTopartyname(String topartyname) {
        this.topartyname = topartyname;
    }

    public String getTopartyrealname() {
        return topartyrealname;
    }

    public void setTopartyrealname(String topartyrealname) {
        this.topartyrealname = topartyrealname;
    }

    public String getTopartytelephonenumber() {
        return topartytelephonenumber;
    }

    public void setTopartytelephonenumber(String topartytelephonenumber) {
        this.topartytelephonenumber = topartytelephonenumber;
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

    public String getTotown() {
        return totown;
    }

    public void setTotown(String totown) {
        this.totown = totown;
    }

    public String getTradecertificateid() {
        return tradecertificateid;
    }

    public void setTradecertificateid(String tradecertificateid) {
        this.tradecertificateid = tradecertificateid;
    }

    public String getTradefacility() {
        return tradefacility;
    }

    public void setTradefacility(String tradefacility) {
        this.tradefacility = tradefacility;
    }

    public String getTradeid() {
        return tradeid;
    }

    public void setTradeid(String tradeid) {
        this.tradeid = tradeid;
    }

    public String getTradenumber() {
        return tradenumber;
    }

    public void setTradenumber(String tradenumber) {
        this.tradenumber = tradenumber;
    }

    public String getTrailerplatenumber() {
        return trailerplatenumber;
    }

    public void setTrailerplatenumber(String trailerplatenumber) {
        this.trailerplatenumber = trailerplatenumber;
    }

    public String getTransportamount() {
        return transportamount;
    }

    public void setTransportamount(String transportamount) {
        this.transportamount = transportamount;
    }

    public String getUpdatedate() {
        return updatedate;
    }

    public void setUpdatedate(String updatedate) {
        this.updatedate = updatedate;
    }

    public String getOwnerimage() {
        return ownerimage;
    }

    public void setOwnerimage(String ownerimage) {
        this.ownerimage = ownerimage;
    }

    public String getDriverimage() {
        return driverimage;
    }

    public void setDriverimage(String driverimage) {
        this.driverimage = driverimage;
    }

    /**
     * Returns 0 when setActiontype was never called, since int fields start at 0.
     */
    public int getActiontype() {
        return actiontype;
    }

    public void setActiontype(int actiontype) {
        this.actiontype = actiontype;
    }
}
