/*
 * Holds one freight listing as a plain data bean. It stores descriptive text, origin and
 * destination place parts, coordinates, vehicle needs, contact numbers, poster details and
 * timestamps, each as a String exactly as supplied, plus three boolean flags. Every accessor reads
 * or writes a single field with no conversion, validation or defaulting. String getters therefore
 * return null, and boolean getters false, until a setter or whatever fills the bean has run. Any
 * arithmetic, date handling or map use of these values must parse the strings first and cope with
 * null or malformed text. HistoryCallEntity extends this class and inherits all of it.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

/**
 * Mutable and unsynchronized, so an instance shared between threads needs outside coordination if
 * setters run after it is handed over.
 */
public class GoodsInfo extends BaseResponse
{

    private String goodsname;//货物名称
    private String goodstype;//货物类型
    private String goodsvolume;//货物体积
    /**
     * Paired with goodsvolume, as goodsweightmax is with goodsweight. Nothing here checks that a
     * maximum is not below its base value, or that either parses as a number.
     */
    private String goodsvolumemax;//最大体积
    private String goodsweight;//货物重量
    private String goodsweightmax;//最大重量
    private String status;//货源状态
    private String fromtown;//发贷地区镇
    /**
     * Kept as text, so a value such as "1500.50" must be parsed by the caller before any sum, and
     * a null or blank value reaches the caller unchanged.
     */
    private String transportamount;//运费
    private String carstructrequire;//车箱要求
    private String fromcontactaddress;//发贷更多地址
    /**
     * No unit or format is applied here; the text comes back exactly as stored.
     */
    private String distance;//距离
    /**
     * Like inputdate, updatedate, time and publishtime, this date is an unparsed String. Sorting
     * listings by it compares characters, not instants, unless the caller parses it first.
     */
    private String releasedate;//发贷时间
    private String partytype;//人的类型
    private String organization;//公司名字
    private String realname;//真实姓名
    private String goodsinfo;//货物信息
    private String goodssign;//货物标记
    private String toaddresses;//到达地址
    /**
     * Origin is split into fromprovince, fromcity, fromregion and fromtown, and destination into
     * toprovince, tocity and toregion. No combined address is built here, so display code joins
     * the parts itself and must skip null ones.
     */
    private String fromprovince;
    private String toprovince;
    private String inputdate;
    private String updatedate;
    /**
     * This class does not override equals or hashCode, so finding duplicate listings by this code
     * has to be done with an explicit comparison.
     */
    private String onlycode;//唯一的编号
    private String fromcity;//发货城市
    private String fromregion;
    private String tocity;
    private String toregion;
    private String goodsmsg;
    private String time;
    private String tradeaddress;
    private String credittype;
    private String headimgurl;
    private String fromoperatorid;
    private String creditlevel;
    /**
     * Length and carstruct are plain Strings with no unit or allowed-value check in this class.
     */
    private String carlength;
    private String carstruct;
    /**
     * Two separate contact numbers. Neither getter falls back to the other, so a caller picking
     * one to dial must check each for null or empty itself.
     */
    private String trademobilenumber;
    private String tradetelephonenumber;
    private String description;
    private String publishtime;
    private String safepaystatus;
    private String frompartyid;
    private String fromrealname;
    private String goodssourceid;
    /**
     * A count held as text. Raising it means parsing, adding and writing back through setPageview;
     * on one shared bean, two such updates at once can lose a step, since nothing here
     * synchronizes.
     */
    private String pageview;
    /**
     * Origin and destination coordinates are four separate Strings. A caller building a point must
     * parse both halves, and a null in either half leaves no usable point.
     */
    private String fromlongitude;
    private String fromlatitude;
    private String tolongitude;
    private String tolatitude;
    /**
     * The three booleans are the only non-String state and start as false. The accessors
     * isColorChanged and setColorChanged follow bean naming for a property called colorChanged. A
     * tool that maps by field name therefore sees isColorChanged, while one that maps by accessor
     * sees colorChanged.
     */
    private boolean isColorChanged;
    public boolean isColorChanged() {
        return isColorChanged;
    }

    public void setColorChanged(boolean colorChanged) {
        isColorChanged = colorChanged;
    }

    public boolean isCalled() {
        return isCalled;
    }

    public void setCalled(boolean called) {
        isCalled = called;
    }

    /**
     * Declared after its accessors, which has no effect on behavior. As with isColorChanged, the
     * bean property implied by isCalled and setCalled is called, not isCalled.
     */
    private boolean isCalled;



    public boolean isPhoneClick() {
        return phoneClick;
    }

    public void setPhoneClick(boolean phoneClick) {
        this.phoneClick = phoneClick;
    }

    /**
     * Unlike the two flags above, this field name matches the property name implied by
     * isPhoneClick and setPhoneClick.
     */
    private boolean phoneClick;


    public String getGoodssign() {
        return goodssign;
    }

    public void setGoodssign(String goodssign) {
        this.goodssign = goodssign;
    }


    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFromtown() {
        return fromtown;
    }

    public void setFromtown(String fromtown) {
        this.fromtown = fromtown;
    }

    public String getTransportamount() {
        return transportamount;
    }

    public void setTransportamount(String transportamount) {
        this.transportamount = transportamount;
    }

    public String getCarstructrequire() {
        return carstructrequire;
    }

    public void setCarstructrequire(String carstructrequire) {
        this.carstructrequire = carstructrequire;
    }

    public String getFromcontactaddress() {
        return fromcontactaddress;
    }

    public void setFromcontactaddress(String fromcontactaddress) {
        this.fromcontactaddress = fromcontactaddress;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getReleasedate() {
        return releasedate;
    }

    public void setReleasedate(String releasedate) {
        this.releasedate = releasedate;
    }

    public String getPartytype() {
        return partytype;
    }

    public void setPartytype(String partytype) {
        this.partytype = partytype;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getGoodsinfo() {
        return goodsinfo;
    }

    public void setGoodsinfo(String goodsinfo) {
        this.goodsinfo = goodsinfo;
    }

    /**
     * Stored as a single String; this class does no splitting or formatting of it.
     */
    public String getToaddresses() {
        return toaddresses;
    }

    public void setToaddresses(String toaddresses) {
        this.toaddresses = toaddresses;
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

    public String getInputdate() {
        return inputdate;
    }

    public void setInputdate(String inputdate) {
        this.inputdate = inputdate;
    }

    public String getUpdatedate() {
        return updatedate;
    }

    public void setUpdatedate(String updatedate) {
        this.updatedate = updatedate;
    }

    public String getOnlycode() {
        return onlycode;
    }

    public void setOnlycode(String onlycode) {
        this.onlycode = onlycode;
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

    public String getGoodsmsg() {
        return goodsmsg;
    }

    public void setGoodsmsg(String goodsmsg) {
        this.goodsmsg = goodsmsg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTradeaddress() {
        return tradeaddress;
    }

    public void setTradeaddress(String tradeaddress) {
        this.tradeaddress = tradeaddress;
    }

    public String getCredittype() {
        return credittype;
    }

    public void setCredittype(String credittype) {
        this.credittype = credittype;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getFromoperatorid() {
        return fromoperatorid;
    }

    public void setFromoperatorid(String fromoperatorid) {
        this.fromoperatorid = fromoperatorid;
    }

    public String getCreditlevel() {
        return creditlevel;
    }

    public void setCreditlevel(String creditlevel) {
        this.creditlevel = creditlevel;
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

    public String getTrademobilenumber() {
        return trademobilenumber;
    }

    public void setTrademobilenumber(String trademobilenumber) {
        this.trademobilenumber = trademobilenumber;
    }

    public String getTradetelephonenumber() {
        return tradetelephonenumber;
    }

    public void setTradetelephonenumber(String tradetelephonenumber) {
        this.tradetelephonenumber = tradetelephonenumber;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPublishtime() {
        return publishtime;
    }

    public void setPublishtime(String publishtime) {
        this.publishtime = publishtime;
    }

    public String getSafepaystatus() {
        return safepaystatus;
    }

    public void setSafepaystatus(String safepaystatus) {
        this.safepaystatus = safepaystatus;
    }

    public String getFrompartyid() {
        return frompartyid;
    }

    public void setFrompartyid(String frompartyid) {
        this.frompartyid = frompartyid;
    }

    public String getFromrealname() {
        return fromrealname;
    }

    public void setFromrealname(String fromrealname) {
        this.fromrealname = fromrealname;
    }

    public String getGoodssourceid() {
        return goodssourceid;
    }

    public void setGoodssourceid(String goodssourceid) {
        this.goodssourceid = goodssourceid;
    }

    public String getPageview() {
        return pageview;
    }

    public void setPageview(String pageview) {
        this.pageview = pageview;
    }

    public String getFromlongitude() {
        return fromlongitude;
    }

    public void setFromlongitude(String fromlongitude) {
        this.fromlongitude = fromlongitude;
    }

    public String getFromlatitude() {
        return fromlatitude;
    }

    public void setFromlatitude(String fromlatitude) {
        this.fromlatitude = fromlatitude;
    }

    public String getTolongitude() {
        return tolongitude;
    }

    public void setTolongitude(String tolongitude) {
        this.tolongitude = tolongitude;
    }

    public String getTolatitude() {
        return tolatitude;
    }

    public void setTolatitude(String tolatitude) {
        this.tolatitude = tolatitude;
    }
}
