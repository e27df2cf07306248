/*
 * Holds the full detail of one waybill as a BaseResponse subclass: consignor and consignee
 * contacts, from and to locations, goods measures, payment and settlement fields, status and
 * complaint fields, and nested records. Almost every value, including amounts, counts and dates,
 * is kept as a String, so callers must parse them and handle null for anything unset. Three list
 * fields carry an HttpSerializer annotation naming their element class, because Java erases a
 * List's element type at runtime and reflection on the field alone cannot recover it. Each
 * accessor only reads or assigns its field, with no validation, copying or required call order.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;
import com.bradeno.baselib.utils.HttpSerializer;

import java.util.List;

/**
 * 运单详情
 */
public class WaybillDetailEntity extends BaseResponse {

    /**
     * Kept as text like the other money values; nothing in this class derives it from the
     * tradeamounts list or keeps the two in step when either is set.
     */
    private String allamount; //运费总费用
    private String arrivedate;  //到货日期
    private String backbilltype;  //回单类型
    private String cancelman;
    private String cardno;
    private String carid;
    private String carplatenumber;
    /**
     * The complaint count is a String, so any numeric check needs parsing and a null guard;
     * complaintrole and complaintstatus are likewise plain text to this class.
     */
    private String complaintcount;
    private String complaintrole;
    private String complaintstatus;
    private String consignee;  //收货人姓名
    private String consigneecompany;  //收货人公司
    private String consigneemobilenumber;  //收货人移动电话号码
    private String consigneetelephonenumber;  //收货人固定电话号码
    /**
     * The consignor fields mirror the four consignee fields above them: name, company, mobile
     * number and fixed-line number.
     */
    private String consignor;
    private String consignorcompany;
    private String consignormobilenumber;
    private String consignortelephonenumber;
    /**
     * A nested CreaditInfo object, spelled as its type is; its getter hands back the stored
     * reference, so changes made through it show up in this entity.
     */
    private CreaditInfo credit;
    private String departdate;  //发货日期
    private String description;
    private String elescreen;
    private String evaluatestatus;  //状态
    private String flightid;
    private String flightnumber;
    private String fromaddress;  //发货地址
    private String fromcity;  //发货市ID
    private String fromfacilityseverrequire;  //发货地设备条件
    private String fromnationarea;
    private String frompartyid;
    /**
     * The nested party object sits beside the plain frompartyid string; no setter links them, so
     * updating one leaves the other as it was.
     */
    private FromPartyInfo frompartyinfo;
    /**
     * Java erases the List element type at runtime, so this annotation records FromPartPermission
     * for the serializer; the field and its accessors keep the spelling pemissions, and renaming
     * them changes the property name.
     */
    @HttpSerializer.JSONSerializeAnnotation(actualClass = FromPartPermission.class)
    private List<FromPartPermission> frompartypemissions;
    /**
     * Stored as an id string, as fromcity is; the receiving side keeps its counterparts in
     * toprovince and tocity.
     */
    private String fromprovince;  //发货省ID
    private String fromrealname;  //发货人姓名
    private String fromregion;
    private String fromtown;
    private String fromtrademobilenumber;
    private String fromtradetelephonenumber;
    /**
     * WaybillComment has its own goodsinfo field; nothing here copies this value into the
     * evaluation records or back.
     */
    private String goodsinfo;  //货物信息字符串
    private String goodsname;  //货物品名
    private String goodsnumber;  //货物件数
    private String goodspack;
    private String goodstype;  //货物类型
    private String goodsunit;  //件数单位
    /**
     * The plain and max volume fields form a pair, as do goodsweight and goodsweightmax; nothing
     * here checks that a maximum is not below its plain value, and all four are text.
     */
    private String goodsvolume;  //货物体积
    private String goodsvolumemax;  //货物最大体积
    private String goodsweight;
    private String goodsweightmax;  //货物最大重量
    private String headimgurl;
    private String initiator;
    /**
     * A String here, while WaybillComment stores its input date as an InputdateInfo, so dates from
     * the two classes need converting before they can be compared.
     */
    private String inputdate;
    private String level;
    private String lineid;
    private String operatorid;
    private String partyname;
    private String partytype;
    private String payfreightdate;
    /**
     * The only primitive numeric field: when never set it reads as 0, the same as a real zero,
     * whereas the string remaintime reads as null.
     */
    private long payremaintime;
    private String paytype;  //支付类型
    private String realname;
    /**
     * registdate and timedivision use InputdateInfo, unlike the String dates around them such as
     * departdate and arrivedate, so formatting code must handle both forms.
     */
    private InputdateInfo registdate;
    private String remaintime;  //剩余时间
    private String servertype;
    private String settlementtype;  //结算方式
    private String site;
    private String smstoconsignee;
    private String smstoconsignor;
    private String statementvalue;
    private String statusno;
    private String takedate;
    private InputdateInfo timedivision;
    /**
     * The to-side location fields mirror the from-side ones (address, city, province, region,
     * town, nation area, facility requirement), but the to side's contact numbers are named
     * topartymobilenumber and topartytelephonenumber instead of the from side's trade numbers.
     */
    private String toaddress;  //收货地址
    private String tocity;  //到货市ID
    private String toconsigneenumber;  //收货人编号
    private String toconsignornumber;
    private String tofacilityseverrequire;
    private String tonationarea;
    private String topartyid;
    private String topartymobilenumber;
    private String topartyname;
    private String topartyrealname;
    private String topartytelephonenumber;
    private String toprovince;
    private String toregion;
    private String totown;
    /**
     * Annotated with Tradeamounts so the serializer learns the element class that the erased List
     * type hides; the list is stored and returned as the same instance.
     */
    @HttpSerializer.JSONSerializeAnnotation(actualClass = Tradeamounts.class)
    private List<Tradeamounts> tradeamounts;
    private String tradecertificate;
    /**
     * The elements are WaybillComment records; the annotation supplies that class for the same
     * erasure reason as the other two list fields.
     */
    @HttpSerializer.JSONSerializeAnnotation(actualClass = WaybillComment.class)
    private List<WaybillComment> tradeevaluates;
    private String tradefacility;
    private String tradeid;
    private String trademobilenumber;
    private String tradenumber;  // 运单编号
    /**
     * Separate from statusno and evaluatestatus; this class keeps no relation among the three
     * status fields.
     */
    private String tradestatus;  //状态代码
    private String tradetelephonenumber;  //交货电话
    private String tradetype;
    private String tulipfromsitename;
    private String tuliplinename;
    private String tuliptositename;
    private String type;
    private String unloaddate;
    /**
     * Text here but InputdateInfo in WaybillComment, so copying an update date between them needs
     * a conversion.
     */
    private String updatedate;
    /**
     * Held as a String rather than a boolean, so callers compare its text and treat null as unset.
     */
    private String isoutmoded;  //是否已过价格期限

    /**
     * Payment date accessors; like the other String dates in this class, the value passes through
     * as text without parsing.
     */
    public String getPayfreightdate() {
        return payfreightdate;
    }

    public void setPayfreightdate(String payfreightdate) {
        this.payfreightdate = payfreightdate;
    }

    public String getGoodsvolumemax() {
        return goodsvolumemax;
    }

    public void setGoodsvolumemax(String goodsvolumemax) {
        this.goodsvolumemax = goodsvolumemax;
    }

    public String getGoodsweightmax() {
        return goodsweightmax;
    }

    public void setGoodsweightmax(String goodsweightmax) {
        this.goodsweightmax = goodsweightmax;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    /**
     * getType and setType are separated by the tradecertificate accessors; member order does not
     * matter to Java, but look for both when changing this property.
     */
    public String getType() {
        return this.type;
    }

    public String getTradecertificate() {
        return this.tradecertificate;
    }

    public void setTradecertificate(String tradecertificate) {
        this.tradecertificate = tradecertificate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLevel() {
        return this.level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPartyname() {
        return this.partyname;
    }

    public void setPartyname(String partyname) {
        this.partyname = partyname;
    }

    public String getOperatorid() {
        return this.operatorid;
    }

    public void setOperatorid(String operatorid) {
        this.operatorid = operatorid;
    }

    public String getPartytype() {
        return this.partytype;
    }

    public void setPartytype(String partytype) {
        this.partytype = partytype;
    }

    public String getUpdatedate() {
        return this.updatedate;
    }

    public void setUpdatedate(String updatedate) {
        this.updatedate = updatedate;
    }

    /**
     * Returns 0 both for a real zero and for a value never set, since the field is a primitive
     * long.
     */
    public long getPayremaintime() {
        return this.payremaintime;
    }

    public void setPayremaintime(long payremaintime) {
        this.payremaintime = payremaintime;
    }

    /**
     * Returns the stored CreaditInfo itself, or null if it was never set.
     */
    public CreaditInfo getCredit() {
        return this.credit;
    }

    public void setCredit(CreaditInfo credit) {
        this.credit = credit;
    }

    public String getServertype() {
        return this.servertype;
    }

    public void setServertype(String servertype) {
        this.servertype = servertype;
    }

    public String getTopartyname() {
        return this.topartyname;
    }

    public void setTopartyname(String topartyname) {
        this.topartyname = topartyname;
    }

    public String getFrompartyid() {
        return this.frompartyid;
    }

    public void setFrompartyid(String frompartyid) {
        this.frompartyid = frompartyid;
    }

    public String getLineid() {
        return this.lineid;
    }

    public void setLineid(String lineid) {
        this.lineid = lineid;
    }

    public String getTulipfromsitename() {
        return this.tulipfromsitename;
    }

    public void setTulipfromsitename(String tulipfromsitename) {
        this.tulipfromsitename = tulipfromsitename;
    }

    public String getTopartyrealname() {
        return this.topartyrealname;
    }

    public void setTopartyrealname(String topartyrealname) {
        this.topartyrealname = topartyrealname;
    }

    public String getStatusno() {
        return this.statusno;
    }

    public void setStatusno(String statusno) {
        this.statusno = statusno;
    }

    /**
     * Returns the nested object itself, so edits made through it change this entity's state.
     */
    public FromPartyInfo getFrompartyinfo() {
        return this.frompartyinfo;
    }

    public void setFrompartyinfo(FromPartyInfo frompartyinfo) {
        this.frompartyinfo = frompartyinfo;
    }

    public String getCancelman() {
        return this.cancelman;
    }

    public void setCancelman(String cancelman) {
        this.cancelman = cancelman;
    }

    public String getToconsigneenumber() {
        return this.toconsigneenumber;
    }

    public void setToconsigneenumber(String toconsigneenumber) {
        this.toconsigneenumber = toconsigneenumber;
    }

    public String getTuliptositename() {
        return this.tuliptositename;
    }

    public void setTuliptositename(String tuliptositename) {
        this.tuliptositename = tuliptositename;
    }

    public String getToaddress() {
        return this.toaddress;
    }

    public void setToaddress(String toaddress) {
        this.toaddress = toaddress;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the stored list itself, or null when none was set, so callers should null-check
     * before iterating.
     */
    public List<WaybillComment> getTradeevaluates() {
        return this.tradeevaluates;
    }

    /**
     * Keeps the caller's list instance without copying, so later additions to that list appear in
     * this entity.
     */
    public void setTradeevaluates(List<WaybillComment> tradeevaluates) {
        this.tradeevaluates = tradeevaluates;
    }

    public String getConsigneetelephonenumber() {
        return this.consigneetelephonenumber;
    }

    public void setConsigneetelephonenumber(String consigneetelephonenumber) {
        this.consigneetelephonenumber = consigneetelephonenumber;
    }

    public String getTradestatus() {
        return this.tradestatus;
    }

    public void setTradestatus(String tradestatus) {
        this.tradestatus = tradestatus;
    }

    public String getCarid() {
        return this.carid;
    }

    public void setCarid(String carid) {
        this.carid = carid;
    }

    public String getFlightnumber() {
        return this.flightnumber;
    }

    public void setFlightnumber(String flightnumber) {
        this.flightnumber = flightnumber;
    }

    public String getConsignortelephonenumber() {
        return this.consignortelephonenumber;
    }

    public void setConsignortelephonenumber(String consignortelephonenumber) {
        this.consignortelephonenumber = consignortelephonenumber;
    }

    public String getTotown() {
        return this.totown;
    }

    public void setTotown(String totown) {
        this.totown = totown;
    }

    public String getDepartdate() {
        return this.departdate;
    }

    public void setDepartdate(String departdate) {
        this.departdate = departdate;
    }

    public String getFromtown() {
        return this.fromtown;
    }

    public void setFromtown(String fromtown) {
        this.fromtown = fromtown;
    }

    public String getFromtradetelephonenumber() {
        return this.fromtradetelephonenumber;
    }

    public void setFromtradetelephonenumber(String fromtradetelephonenumber) {
        this.fromtradetelephonenumber = fromtradetelephonenumber;
    }

    public String getElescreen() {
        return this.elescreen;
    }

    public void setElescreen(String elescreen) {
        this.elescreen = elescreen;
    }

    public String getConsigneecompany() {
        return this.consigneecompany;
    }

    public void setConsigneecompany(String consigneecompany) {
        this.consigneecompany = consigneecompany;
    }

    public String getTradenumber() {
        return this.tradenumber;
    }

    public void setTradenumber(String tradenumber) {
        this.tradenumber = tradenumber;
    }

    public String getFromcity() {
        return this.fromcity;
    }

    public void setFromcity(String fromcity) {
        this.fromcity = fromcity;
    }

    public String getTradefacility() {
        return this.tradefacility;
    }

    public void setTradefacility(String tradefacility) {
        this.tradefacility = tradefacility;
    }

    public String getGoodsvolume() {
        return this.goodsvolume;
    }

    public void setGoodsvolume(String goodsvolume) {
        this.goodsvolume = goodsvolume;
    }

    public String getSmstoconsignee() {
        return this.smstoconsignee;
    }

    public void setSmstoconsignee(String smstoconsignee) {
        this.smstoconsignee = smstoconsignee;
    }

    public String getCardno() {
        return this.cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    /**
     * Returns the total exactly as stored; parse it before any arithmetic and expect null when it
     * is unset.
     */
    public String getAllamount() {
        return this.allamount;
    }

    public void setAllamount(String allamount) {
        this.allamount = allamount;
    }

    public String getCarplatenumber() {
        return this.carplatenumber;
    }

    public void setCarplatenumber(String carplatenumber) {
        this.carplatenumber = carplatenumber;
    }

    public String getTonationarea() {
        return this.tonationarea;
    }

    public void setTonationarea(String tonationarea) {
        this.tonationarea = tonationarea;
    }

    public String getBackbilltype() {
        return this.backbilltype;
    }

    public void setBackbilltype(String backbilltype) {
        this.backbilltype = backbilltype;
    }

    public String getFromfacilityseverrequire() {
        return this.fromfacilityseverrequire;
    }

    public void setFromfacilityseverrequire(String fromfacilityseverrequire) {
        this.fromfacilityseverrequire = fromfacilityseverrequire;
    }

    public String getTopartymobilenumber() {
        return this.topartymobilenumber;
    }

    public void setTopartymobilenumber(String topartymobilenumber) {
        this.topartymobilenumber = topartymobilenumber;
    }

    public String getEvaluatestatus() {
        return this.evaluatestatus;
    }

    public void setEvaluatestatus(String evaluatestatus) {
        this.evaluatestatus = evaluatestatus;
    }

    public String getUnloaddate() {
        return this.unloaddate;
    }

    public void setUnloaddate(String unloaddate) {
        this.unloaddate = unloaddate;
    }

    public String getConsigneemobilenumber() {
        return this.consigneemobilenumber;
    }

    public void setConsigneemobilenumber(String consigneemobilenumber) {
        this.consigneemobilenumber = consigneemobilenumber;
    }

    public String getTocity() {
        return this.tocity;
    }

    public void setTocity(String tocity) {
        this.tocity = tocity;
    }

    public String getTakedate() {
        return this.takedate;
    }

    public void setTakedate(String takedate) {
        this.takedate = takedate;
    }

    public String getConsignee() {
        return this.consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsignormobilenumber() {
        return this.consignormobilenumber;
    }

    public void setConsignormobilenumber(String consignormobilenumber) {
        this.consignormobilenumber = consignormobilenumber;
    }

    public String getConsignorcompany() {
        return this.consignorcompany;
    }

    public void setConsignorcompany(String consignorcompany) {
        this.consignorcompany = consignorcompany;
    }

    public String getTradetype() {
        return this.tradetype;
    }

    public void setTradetype(String tradetype) {
        this.tradetype = tradetype;
    }

    public String getFromtrademobilenumber() {
        return this.fromtrademobilenumber;
    }

    public void setFromtrademobilenumber(String fromtrademobilenumber) {
        this.fromtrademobilenumber = fromtrademobilenumber;
    }

    public String getTopartyid() {
        return this.topartyid;
    }

    public void setTopartyid(String topartyid) {
        this.topartyid = topartyid;
    }

    public String getTofacilityseverrequire() {
        return this.tofacilityseverrequire;
    }

    public void setTofacilityseverrequire(String tofacilityseverrequire) {
        this.tofacilityseverrequire = tofacilityseverrequire;
    }

    public String getConsignor() {
        return this.consignor;
    }

    public void setConsignor(String consignor) {
        this.consignor = consignor;
    }

    public String getGoodspack() {
        return this.goodspack;
    }

    public void setGoodspack(String goodspack) {
        this.goodspack = goodspack;
    }

    public String getTrademobilenumber() {
        return this.trademobilenumber;
    }

    public void setTrademobilenumber(String trademobilenumber) {
        this.trademobilenumber = trademobilenumber;
    }

    public String getGoodsnumber() {
        return this.goodsnumber;
    }

    public void setGoodsnumber(String goodsnumber) {
        this.goodsnumber = goodsnumber;
    }

    public String getTopartytelephonenumber() {
        return this.topartytelephonenumber;
    }

    public void setTopartytelephonenumber(String topartytelephonenumber) {
        this.topartytelephonenumber = topartytelephonenumber;
    }

    public String getFromprovince() {
        return this.fromprovince;
    }

    public void setFromprovince(String fromprovince) {
        this.fromprovince = fromprovince;
    }

    public String getSite() {
        return this.site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getArrivedate() {
        return this.arrivedate;
    }

    public void setArrivedate(String arrivedate) {
        this.arrivedate = arrivedate;
    }

    public String getGoodsunit() {
        return this.goodsunit;
    }

    public void setGoodsunit(String goodsunit) {
        this.goodsunit = goodsunit;
    }

    public String getTradeid() {
        return this.tradeid;
    }

    public void setTradeid(String tradeid) {
        this.tradeid = tradeid;
    }

    public String getInputdate() {
        return this.inputdate;
    }

    public void setInputdate(String inputdate) {
        this.inputdate = inputdate;
    }

    public String getGoodsinfo() {
        return this.goodsinfo;
    }

    public void setGoodsinfo(String goodsinfo) {
        this.goodsinfo = goodsinfo;
    }

    public String getSettlementtype() {
        return this.settlementtype;
    }

    public void setSettlementtype(String settlementtype) {
        this.settlementtype = settlementtype;
    }

    public String getToconsignornumber() {
        return this.toconsignornumber;
    }

    public void setToconsignornumber(String toconsignornumber) {
        this.toconsignornumber = toconsignornumber;
    }

    public String getToprovince() {
        return this.toprovince;
    }

    public void setToprovince(String toprovince) {
        this.toprovince = toprovince;
    }

    public String getFromaddress() {
        return this.fromaddress;
    }

    public void setFromaddress(String fromaddress) {
        this.fromaddress = fromaddress;
    }

    public String getTuliplinename() {
        return this.tuliplinename;
    }

    public void setTuliplinename(String tuliplinename) {
        this.tuliplinename = tuliplinename;
    }

    public String getSmstoconsignor() {
        return this.smstoconsignor;
    }

    public void setSmstoconsignor(String smstoconsignor) {
        this.smstoconsignor = smstoconsignor;
    }

    public String getGoodsname() {
        return this.goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getFromnationarea() {
        return this.fromnationarea;
    }

    public void setFromnationarea(String fromnationarea) {
        this.fromnationarea = fromnationarea;
    }

    public String getTradetelephonenumber() {
        return this.tradetelephonenumber;
    }

    public void setTradetelephonenumber(String tradetelephonenumber) {
        this.tradetelephonenumber = tradetelephonenumber;
    }

    public String getToregion() {
        return this.toregion;
    }

    public void setToregion(String toregion) {
        this.toregion = toregion;
    }

    public String getInitiator() {
        return this.initiator;
    }

    public void setInitiator(String initiator) {
        this.initiator = initiator;
    }

    public String getFromrealname() {
        return this.fromrealname;
    }

    public void setFromrealname(String fromrealname) {
        this.fromrealname = fromrealname;
    }

    public String getGoodstype() {
        return this.goodstype;
    }

    public void setGoodstype(String goodstype) {
        this.goodstype = goodstype;
    }

    public String getFromregion() {
        return this.fromregion;
    }

    public void setFromregion(String fromregion) {
        this.fromregion = fromregion;
    }

    public String getStatementvalue() {
        return this.statementvalue;
    }

    public void setStatementvalue(String statementvalue) {
        this.statementvalue = statementvalue;
    }

    public String getGoodsweight() {
        return this.goodsweight;
    }

    public void setGoodsweight(String goodsweight) {
        this.goodsweight = goodsweight;
    }

    public String getRealname() {
        return this.realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getFlightid() {
        return this.flightid;
    }

    public void setFlightid(String flightid) {
        this.flightid = flightid;
    }

    public String getHeadimgurl() {
        return this.headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    /**
     * Returns an InputdateInfo object, not a String like getInputdate, so the two date getters are
     * not interchangeable.
     */
    public InputdateInfo getRegistdate() {
        return this.registdate;
    }

    public void setRegistdate(InputdateInfo registdate) {
        this.registdate = registdate;
    }

    public InputdateInfo getTimedivision() {
        return this.timedivision;
    }

    public void setTimedivision(InputdateInfo timedivision) {
        this.timedivision = timedivision;
    }

    public String getComplaintrole() {
        return this.complaintrole;
    }

    public void setComplaintrole(String complaintrole) {
        this.complaintrole = complaintrole;
    }

    public String getComplaintstatus() {
        return this.complaintstatus;
    }

    public void setComplaintstatus(String complaintstatus) {
        this.complaintstatus = complaintstatus;
    }

    /**
     * The count comes back as text; for example, a stored "3" must be parsed to 3 before it can be
     * compared with a number.
     */
    public String getComplaintcount() {
        return this.complaintcount;
    }

    public void setComplaintcount(String complaintcount) {
        this.complaintcount = complaintcount;
    }

    /**
     * Text counterpart to getPayremaintime: this getter gives null when unset, while the long
     * getter gives 0.
     */
    public String getRemaintime() {
        return this.remaintime;
    }

    public void setRemaintime(String remaintime) {
        this.remaintime = remaintime;
    }

    /**
     * Returns the stored list itself, or null when it was never set.
     */
    public List<Tradeamounts> getTradeamounts() {
        return this.tradeamounts;
    }

    public void setTradeamounts(List<Tradeamounts> tradeamounts) {
        this.tradeamounts = tradeamounts;
    }

    /**
     * The getter and setter names carry the same pemissions spelling as the field, so all three
     * must be renamed together to keep the property name consistent.
     */
    public List<FromPartPermission> getFrompartypemissions() {
        return this.frompartypemissions;
    }

    /**
     * Stores the given list instance directly; the annotation on the field names
     * FromPartPermission as the element class.
     */
    public void setFrompartypemissions(List<FromPartPermission> frompartypemissions) {
        this.frompartypemissions = frompartypemissions;
    }

    /**
     * Returns the flag text as stored, or null when unset.
     */
    public String getIsoutmoded() {
        return isoutmoded;
    }

    public void setIsoutmoded(String isoutmoded) {
        this.isoutmoded = isoutmoded;
    }
}
