/*
 * Describes one goods trade: sender and receiver parties, origin and destination address parts,
 * status fields, goods text, contact details, an ActiveInfo and a list of MoneyAmountsInfo
 * amounts. Each value is held as set, with strings left unparsed and no accessor checking or
 * copying its input. The class is Serializable with a fixed serialVersionUID, and the amounts list
 * carries an annotation that names its element class for HttpSerializer.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;
import com.bradeno.baselib.utils.HttpSerializer;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailInfo extends BaseResponse implements Serializable {
    /**
     * Kept fixed so that Java serialization still accepts saved or sent instances after fields are
     * added or removed; data for removed fields is ignored and new fields read as their default,
     * null here.
     */
    private static final long serialVersionUID = -4175631221419366567L;

    private String topartyname;//收货方名称
    private String frompartyid;
    private String topartyrealname;
    /**
     * Kept apart from tradestatus; the two status strings are never derived from or checked
     * against each other.
     */
    private String statusno;//订单状态
    private String toaddress;//目的地道地址
    private String description;//货物备注
    private String tradestatus;//状态
    private String tradenumber;//货物条码
    private String fromcity;//货物始发地地址市
    private String tradefacility;//车辆要求
    private String tocity;//货物目的地地址市
    /**
     * Receiver identity is split across topartyid, topartyname and topartyrealname, each set on
     * its own, so any of them may be null while the others hold values.
     */
    private String topartyid; //收货方ID
    private String fromprovince;//货物始发地地址省
    private String tradeid;//货物ID
    /**
     * Stored as text with no format enforced; parse it before comparing dates.
     */
    private String inputdate;//货物开始时间
    private String goodsinfo;//货物信息
    private String toprovince;//货物目标地址省
    private String fromaddress;//货主地址
    private String toregion;//货物目的地地址县
    private String fromrealname;//对方联系人姓名
    private String fromregion;//货物始发地地址区
    private String realname;//发货联系人
    private String headimgurl;//联系人头像
    /**
     * Level is text, so ordering levels requires parsing; a plain string comparison would put "10"
     * before "9".
     */
    private String level;//联系人等级
    private String type;
    private String partytype;
    private String partyname;
    private String operatorid;
    private String initiator;
    /**
     * Java serialization writes this object along with the trade, so when it is non-null its class
     * must also implement Serializable or writeObject throws NotSerializableException.
     */
    private ActiveInfo active;

    /**
     * Names MoneyAmountsInfo as the element class because the list's generic type is erased at
     * runtime; changing the list's element type means changing this annotation as well.
     */
    @HttpSerializer.JSONSerializeAnnotation(actualClass = MoneyAmountsInfo.class)
    private List<MoneyAmountsInfo> tradeamounts;//金额信息

    /**
     * Returns the stored list itself, or null if it was never set, so callers should check for
     * null before iterating.
     */
    public List<MoneyAmountsInfo> getTradeamounts() {
        return tradeamounts;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list are
     * visible through getTradeamounts.
     */
    public void setTradeamounts(List<MoneyAmountsInfo> tradeamounts) {
        this.tradeamounts = tradeamounts;
    }

    public String getTopartyname() {
        return topartyname;
    }

    public void setTopartyname(String topartyname) {
        this.topartyname = topartyname;
    }

    public String getFrompartyid() {
        return frompartyid;
    }

    public void setFrompartyid(String frompartyid) {
        this.frompartyid = frompartyid;
    }

    public String getTopartyrealname() {
        return topartyrealname;
    }

    public void setTopartyrealname(String topartyrealname) {
        this.topartyrealname = topartyrealname;
    }

    public String getStatusno() {
        return statusno;
    }

    public void setStatusno(String statusno) {
        this.statusno = statusno;
    }

    public String getToaddress() {
        return toaddress;
    }

    public void setToaddress(String toaddress) {
        this.toaddress = toaddress;
    }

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

    public String getTradenumber() {
        return tradenumber;
    }

    public void setTradenumber(String tradenumber) {
        this.tradenumber = tradenumber;
    }

    public String getFromcity() {
        return fromcity;
    }

    public void setFromcity(String fromcity) {
        this.fromcity = fromcity;
    }

    public String getTradefacility() {
        return tradefacility;
    }

    public void setTradefacility(String tradefacility) {
        this.tradefacility = tradefacility;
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

    public String getFromprovince() {
        return fromprovince;
    }

    public void setFromprovince(String fromprovince) {
        this.fromprovince = fromprovince;
    }

    public String getTradeid() {
        return tradeid;
    }

    public void setTradeid(String tradeid) {
        this.tradeid = tradeid;
    }

    public String getInputdate() {
        return inputdate;
    }

    public void setInputdate(String inputdate) {
        this.inputdate = inputdate;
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

    public String getFromaddress() {
        return fromaddress;
    }

    public void setFromaddress(String fromaddress) {
        this.fromaddress = fromaddress;
    }

    public String getToregion() {
        return toregion;
    }

    public void setToregion(String toregion) {
        this.toregion = toregion;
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

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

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

    /**
     * Partytype, partyname and operatorid describe a party separately from the from/to fields;
     * nothing here says which side they refer to.
     */
    public String getPartytype() {
        return partytype;
    }

    public void setPartytype(String partytype) {
        this.partytype = partytype;
    }

    public String getPartyname() {
        return partyname;
    }

    public void setPartyname(String partyname) {
        this.partyname = partyname;
    }

    public String getOperatorid() {
        return operatorid;
    }

    public void setOperatorid(String operatorid) {
        this.operatorid = operatorid;
    }

    /**
     * Returned as raw text; no link to frompartyid or topartyid is checked here.
     */
    public String getInitiator() {
        return initiator;
    }

    public void setInitiator(String initiator) {
        this.initiator = initiator;
    }

    /**
     * Returns the stored ActiveInfo reference, or null if none was set.
     */
    public ActiveInfo getActive() {
        return active;
    }

    /**
     * Replaces the reference without copying; passing null clears it.
     */
    public void setActive(ActiveInfo active) {
        this.active = active;
    }
}
