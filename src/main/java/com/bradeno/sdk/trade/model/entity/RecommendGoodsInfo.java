/*
 * Holds one recommended goods listing as a long flat list of private String fields on top of
 * BaseResponse, each exposed by a getter and setter that store and return the value unchanged.
 * Route data (from/to province, city, region, town, address and coordinates), goods measures,
 * vehicle requirements, party and operator ids, contacts, flags and several time stamps all live
 * here as text. Nothing is parsed, validated or cross-checked on the way in or out. A field never
 * set reads null, and fields are independent: setting one never changes another.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

/**
 * Accessors are not grouped with their fields: those for credit, tradeid, operId and flag sit next
 * to their fields, while the rest come in a long block afterwards in an order unrelated to
 * declaration, so search by name rather than position.
 */
public class RecommendGoodsInfo extends BaseResponse {

	/**
	 * credit, creditlevel and credittype are three independent strings; no rule links them, and
	 * each must be set on its own.
	 */
	private String credit;

	public void setCredit(String credit) {
		this.credit = credit;
	}

	public String getCredit() {
		return credit;
	}

	/**
	 * tradenumber is declared here, but its accessors appear much later in the class.
	 */
	private String tradenumber;

	private String elescreen;

	/**
	 * mileage is text, so comparing or summing distances needs parsing; an empty or non-numeric
	 * value is kept as is.
	 */
	private String mileage;

	/**
	 * The coordinates (fromlatitude, fromlongitude, tolatitude, tolongitude) are plain strings; no
	 * range check keeps latitude within -90..90 or longitude within -180..180, and the two ends
	 * are stored independently.
	 */
	private String fromlatitude;

	private String tolongitude;

	/**
	 * inputdate is one of several time-like strings here, along with releasedate, transactiondate,
	 * invaliddate, time, timestamp and publishtime; none is parsed, so ordering them compares
	 * text, not instants, unless the caller converts them.
	 */
	private String inputdate;

	private String goodsnumber;

	private String tolatitude;

	// userImageUrl
	private String headimgurl;

	private String fromaddress;

	private String site;

	/**
	 * vaildtype is used as spelled, and its getVaildtype/setVaildtype accessors follow that
	 * spelling.
	 */
	private String vaildtype;

	private String goodssourceid;

	// tradeMobileNumber
	private String trademobilenumber;

	private String creditlevel;

	private String goodstype;

	// publishId
	private String tradeid;
	public String getTradeid() {
		return tradeid;
	}

	public void setTradeid(String tradeid) {
		this.tradeid = tradeid;
	}

	private String description;

	private String transportamount;

	private String fromprovince;

	/**
	 * tradetelephonenumber is separate from trademobilenumber, phone and phone2; each contact
	 * field is set and read on its own.
	 */
	private String tradetelephonenumber;

	// invalidTime
	private String invaliddate;

	// driverName
	private String realname;

	private String goodsname;

	private String fromlongitude;

	private String tocity;

	// carLicense
	private String carplatenumber;

	/**
	 * carlengthrequire, carlengthmin and carlengthmax are independent strings: nothing checks that
	 * min is at most max or that the requirement lies between them, so min "9.6" with max "6.8" is
	 * stored unchanged.
	 */
	private String carlengthrequire;

	private String transactiondate;

	private String frompartyid;

	private String topartyid;

	private String fromcity;

	private String goodsvolume;

	private String fromtown;

	private String operator;

	private String toaddress;

	private String caraxlerequire;

	private String toregion;

	private String toprovince;

	private String goodsunit;

	private String fromregion;

	/**
	 * goodsweightmax and goodsvolumemax pair with goodsweight and goodsvolume, and nothing checks
	 * that a value stays at or below its maximum.
	 */
	private String goodsweightmax;

	private String goodsvolumemax;

	// editTime
	private String releasedate;

	private String carlengthmax;

	private String cardno;

	private String totown;

	/**
	 * isshowhall is a String, not a boolean, so any text or null is accepted, and callers must
	 * compare against whatever literal the data uses.
	 */
	private String isshowhall;

	/**
	 * oldpartyid is kept alongside frompartyid and topartyid; none of the three is derived from
	 * another.
	 */
	private String oldpartyid;

	private String carlengthmin;

	private String goodsweight;

	private String tradefacility;

	private String carstructrequire;

	/**
	 * operId and goodsMsg are the only camel-cased field names in this class; renaming them or
	 * their accessors changes the property names that reflection sees.
	 */
	private String operId;
	public String getOperId() {
		return operId;
	}

	public void setOperId(String operId) {
		this.operId = operId;
	}

	/**
	 * flag is free text with no allowed set of values; null means it was never set.
	 */
	private String flag;
	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	private String time;

	private String goodsMsg;
	
	/**
	 * onlycode and timestamp are stored as given, with no uniqueness or format check.
	 */
	private String onlycode;
	
	private String timestamp;
	
	private String goodsinfo;
	
	private String publishtime;
	
	// tradeAddress
	private String tradeaddress;

	private String carotherrequire;

	private String fromoperatorid;

	private String fromrealname;

	private String status;

	/**
	 * datasource and level are untyped strings, and any value is accepted.
	 */
	private String datasource;

	private String level;

	private String phone;
	
	/**
	 * phone2 is independent of phone; setting one leaves the other untouched, so a listing can
	 * carry either, both or neither.
	 */
	private String phone2;

	/**
	 * safepayflag, like isshowhall and flag, is a String rather than a boolean, so a null, empty
	 * or unexpected value is passed through rather than rejected.
	 */
	private String safepayflag;

	private String credittype;

	// carStructRequire
	public String getCarstructrequire() {
		return carstructrequire;
	}

	public void setCarstructrequire(String carstructrequire) {
		this.carstructrequire = carstructrequire;
	}

	// tradeFacility
	public String getTradefacility() {
		return tradefacility;
	}

	public void setTradefacility(String tradefacility) {
		this.tradefacility = tradefacility;
	}

	// weight
	public String getGoodsweight() {
		return goodsweight;
	}

	public void setGoodsweight(String goodsweight) {
		this.goodsweight = goodsweight;
	}

	// carLengthMin
	public String getCarlengthmin() {
		return carlengthmin;
	}

	public void setCarlengthmin(String carlengthmin) {
		this.carlengthmin = carlengthmin;
	}

	// oldPartyId
	public String getOldpartyid() {
		return oldpartyid;
	}

	public void setOldpartyid(String oldpartyid) {
		this.oldpartyid = oldpartyid;
	}

	public String getToaddress() {
		return toaddress;
	}

	public void setToaddress(String toaddress) {
		this.toaddress = toaddress;
	}

	// isShowHall
	public String getIsshowhall() {
		return isshowhall;
	}

	public void setIsshowhall(String isshowhall) {
		this.isshowhall = isshowhall;
	}

	// toTown
	public String getTotown() {
		return totown;
	}

	public void setTotown(String totown) {
		this.totown = totown;
	}

	// editTime
	public String getReleasedate() {
		return releasedate;
	}

	public void setReleasedate(String releasedate) {
		this.releasedate = releasedate;
	}

	// carLengthMax
	public String getCarlengthmax() {
		return carlengthmax;
	}

	public void setCarlengthmax(String carlengthmax) {
		this.carlengthmax = carlengthmax;
	}

	// driverLicenseId
	public String getCardno() {
		return cardno;
	}

	public void setCardno(String cardno) {
		this.cardno = cardno;
	}

	// goodsUnit
	public String getGoodsunit() {
		return goodsunit;
	}

	public void setGoodsunit(String goodsunit) {
		this.goodsunit = goodsunit;
	}

	// fromRegion
	public String getFromregion() {
		return fromregion;
	}

	public void setFromregion(String fromregion) {
		this.fromregion = fromregion;
	}

	// goodsWeightMax
	public String getGoodsweightmax() {
		return goodsweightmax;
	}

	public void setGoodsweightmax(String goodsweightmax) {
		this.goodsweightmax = goodsweightmax;
	}

	// goodsVolumeMax
	public String getGoodsvolumemax() {
		return goodsvolumemax;
	}

	public void setGoodsvolumemax(String goodsvolumemax) {
		this.goodsvolumemax = goodsvolumemax;
	}

	// carAxleRequire
	public String getCaraxlerequire() {
		return caraxlerequire;
	}

	public void setCaraxlerequire(String caraxlerequire) {
		this.caraxlerequire = caraxlerequire;
	}

	// toRegion
	public String getToregion() {
		return toregion;
	}

	public void setToregion(String toregion) {
		this.toregion = toregion;
	}

	// toProvince
	public String getToprovince() {
		return toprovince;
	}

	public void setToprovince(String toprovince) {
		this.toprovince = toprovince;
	}

	public String getCarotherrequire() {
		return carotherrequire;
	}

	public void setCarotherrequire(String carotherrequire) {
		this.carotherrequire = carotherrequire;
	}

	// fromoperatorid
	public String getFromoperatorid() {
		return fromoperatorid;
	}

	public void setFromoperatorid(String fromoperatorid) {
		this.fromoperatorid = fromoperatorid;
	}

	public String getFromrealname() {
		return fromrealname;
	}

	public void setFromrealname(String fromrealname) {
		this.fromrealname = fromrealname;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getDatasource() {
		return datasource;
	}

	public void setDatasource(String datasource) {
		this.datasource = datasource;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPhone2() {
		return phone2;
	}

	public void setPhone2(String phone2) {
		this.phone2 = phone2;
	}

	public String getSafepayflag() {
		return safepayflag;
	}

	public void setSafepayflag(String safepayflag) {
		this.safepayflag = safepayflag;
	}

	// creditType
	public String getCredittype() {
		return credittype;
	}

	public void setCredittype(String credittype) {
		this.credittype = credittype;
	}

	// onlycode
	public String getOnlycode() {
		return onlycode;
	}

	public void setOnlycode(String onlycode) {
		this.onlycode = onlycode;
	}

	// timestamp
	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	// goodsInfo
	public String getGoodsinfo() {
		return goodsinfo;
	}

	public void setGoodsinfo(String goodsinfo) {
		this.goodsinfo = goodsinfo;
	}

	// publishTime
	public String getPublishtime() {
		return publishtime;
	}

	public void setPublishtime(String publishtime) {
		this.publishtime = publishtime;
	}

	// tradeAddress
	public String getTradeaddress() {
		return tradeaddress;
	}

	public void setTradeaddress(String tradeaddress) {
		this.tradeaddress = tradeaddress;
	}

	public String getGoodsMsg() {
		return goodsMsg;
	}

	public void setGoodsMsg(String goodsMsg) {
		this.goodsMsg = goodsMsg;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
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

	public void setTocity(String tocity) {
		this.tocity = tocity;
	}

	public String getGoodssourceid() {
		return goodssourceid;
	}

	public void setGoodssourceid(String goodssourceid) {
		this.goodssourceid = goodssourceid;
	}

	// tradeNumber
	public String getTradenumber() {
		return tradenumber;
	}

	public void setTradenumber(String tradenumber) {
		this.tradenumber = tradenumber;
	}

	
	public String getElescreen() {
		return elescreen;
	}

	public void setElescreen(String elescreen) {
		this.elescreen = elescreen;
	}

	public String getMileage() {
		return mileage;
	}

	public void setMileage(String mileage) {
		this.mileage = mileage;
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

	public String getInputdate() {
		return inputdate;
	}

	public void setInputdate(String inputdate) {
		this.inputdate = inputdate;
	}

	public String getGoodsnumber() {
		return goodsnumber;
	}

	public void setGoodsnumber(String goodsnumber) {
		this.goodsnumber = goodsnumber;
	}

	public String getTolatitude() {
		return tolatitude;
	}

	public void setTolatitude(String tolatitude) {
		this.tolatitude = tolatitude;
	}

	public String getHeadimgurl() {
		return headimgurl;
	}

	public void setHeadimgurl(String headimgurl) {
		this.headimgurl = headimgurl;
	}

	public String getFromaddress() {
		return fromaddress;
	}

	public void setFromaddress(String fromaddress) {
		this.fromaddress = fromaddress;
	}

	public String getSite() {
		return site;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public String getVaildtype() {
		return vaildtype;
	}

	public void setVaildtype(String vaildtype) {
		this.vaildtype = vaildtype;
	}

	public String getTrademobilenumber() {
		return trademobilenumber;
	}

	public void setTrademobilenumber(String trademobilenumber) {
		this.trademobilenumber = trademobilenumber;
	}

	public String getCreditlevel() {
		return creditlevel;
	}

	public void setCreditlevel(String creditlevel) {
		this.creditlevel = creditlevel;
	}

	public String getGoodstype() {
		return goodstype;
	}

	public void setGoodstype(String goodstype) {
		this.goodstype = goodstype;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getTransportamount() {
		return transportamount;
	}

	public void setTransportamount(String transportamount) {
		this.transportamount = transportamount;
	}

	public String getFromprovince() {
		return fromprovince;
	}

	public void setFromprovince(String fromprovince) {
		this.fromprovince = fromprovince;
	}

	public String getTradetelephonenumber() {
		return tradetelephonenumber;
	}

	public void setTradetelephonenumber(String tradetelephonenumber) {
		this.tradetelephonenumber = tradetelephonenumber;
	}

	public String getInvaliddate() {
		return invaliddate;
	}

	public void setInvaliddate(String invaliddate) {
		this.invaliddate = invaliddate;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getGoodsname() {
		return goodsname;
	}

	public void setGoodsname(String goodsname) {
		this.goodsname = goodsname;
	}

	public String getFromlongitude() {
		return fromlongitude;
	}

	public void setFromlongitude(String fromlongitude) {
		this.fromlongitude = fromlongitude;
	}

	public String getCarplatenumber() {
		return carplatenumber;
	}

	public void setCarplatenumber(String carplatenumber) {
		this.carplatenumber = carplatenumber;
	}

	public String getCarlengthrequire() {
		return carlengthrequire;
	}

	public void setCarlengthrequire(String carlengthrequire) {
		this.carlengthrequire = carlengthrequire;
	}

	public String getTransactiondate() {
		return transactiondate;
	}

	public void setTransactiondate(String transactiondate) {
		this.transactiondate = transactiondate;
	}

	public String getFrompartyid() {
		return frompartyid;
	}

	public void setFrompartyid(String frompartyid) {
		this.frompartyid = frompartyid;
	}

	public String getTopartyid() {
		return topartyid;
	}

	public void setTopartyid(String topartyid) {
		this.topartyid = topartyid;
	}

	public String getGoodsvolume() {
		return goodsvolume;
	}

	public void setGoodsvolume(String goodsvolume) {
		this.goodsvolume = goodsvolume;
	}

	public String getFromtown() {
		return fromtown;
	}

	public void setFromtown(String fromtown) {
		this.fromtown = fromtown;
	}

	public String getOperator() {
		return operator;
	}

	/**
	 * Setting operator has no effect on operId or fromoperatorid, which are separate fields.
	 */
	public void setOperator(String operator) {
		this.operator = operator;
	}

}
