/*
 * Holds a party's account, vehicle and certificate data as plain strings, each read and written
 * only through its own getter and setter. No method validates, converts or derives anything, so
 * every value reads back exactly as it was set, and a field never set stays null. The
 * certification data comes in pairs: status fields ending in rz, each matched by a reason field
 * ending in thyy, and the two halves of a pair are stored independently. Because it extends
 * BaseMsg, an instance can travel wherever that message type is expected, for example as the data
 * payload of PartyCertInfoResponse.
 */
package com.bradeno.sdk.party.entity;

import com.bradeno.logic.common.BaseMsg;

/**
 * Inherits from BaseMsg, so whatever state or behaviour that type carries comes with each
 * certificate record; nothing in this class overrides it.
 */
public class PartyCertInfoEntity extends BaseMsg {

    /**
     * Its getter and setter sit near the end of the class, away from the other basic fields, but
     * like every pair they only touch this one field.
     */
    private String businesslicense;//营业执照注册号

    private String partytype;

    private String tradetype;

    /**
     * Kept separate from sfzrz: the two have their own accessors, so setting one never changes the
     * other.
     */
    private String sfzsmrz;//身份证识别认证

    private String carplatecolor;

    private String mobilenumber;

    private String accountlevel;

    private String certificatenumber;

    private String accountnumber;

    private String accounttype;

    private String carid;

    private String partyid;

    private String trailerid;

    private String loginlevel;

    /**
     * Kept as text, so any parsing into a number is left to callers; a non-numeric, empty or null
     * value passes through unchanged.
     */
    private String careffectivelength;

    private String operatorid;

    private String keyname;

    private String operator;

    private String url;

    private String partyname;

    private String email;

    /**
     * Held as a String, not a boolean, so callers must compare its text; null only means it was
     * never set.
     */
    private String emailisactive;

    private String carstruct;

    private String realname;

    /**
     * Same rule as emailisactive: a String compared by text, with null meaning never set.
     */
    private String mobilenumberisactive;

    private String carplatenumber;

    private String certificateaddress;

    /**
     * Stored as text with no unit or range check, so callers decide how to read and validate it.
     */
    private String carverificationloadquality;

    /**
     * First of the status fields; each has a matching thyy reason field further down, and since
     * they are set separately a stale reason can remain after its status changes.
     */
    private String yyzzrz; //营业执照认证

    private String frsfzrz;//法人身份证认证

    private String jszrz;//驾驶证认证

    private String grtprz;//个体经营户税务登记证/企业税务登记证认证

    private String dlysjyxkzrz;// 道路运输经营许可证认证

    private String sfzrz; // 是否身份证认证

    private String xszrz; // 行驶证认证

    private String zstxrz; // 车身照片；

    /**
     * The reason fields have their getter and setter placed side by side below the status
     * accessors; clearing a reason needs an explicit set to null or an empty string.
     */
    private String yyzzthyy;//营业执照退回原因

    private String frsfzthyy;//法人身份证退回原因

    private String jszthyy;//驾驶证退回原因

    private String grtpthyy;//个体经营户税务登记证/企业税务登记证退回原因

    private String dlysjyxkzthyy;//道路运输经营许可证退回原因

    private String sfzthyy;//身份证退回原因

    private String xszthyy;//行驶证退回原因

    /**
     * Follows the same thyy naming as the reason fields above and pairs with zstxrz; like them it
     * is stored exactly as given.
     */
    private String zstxthyy;

    /**
     * With organization, legalperson and officeaddress, this is one of four company fields whose
     * accessors come last in the class.
     */
    private String legalidcard;//法人身份证号

    private String organization;  //组织机构代码证

    private String legalperson;//法人

    private String officeaddress;// 公司地址

    /**
     * Setters only assign: there is no trimming, null check or change notification, so the next
     * get returns the raw value passed in.
     */
    public void setPartytype(String partytype) {
        this.partytype = partytype;
    }

    public void setTradetype(String tradetype) {
        this.tradetype = tradetype;
    }

    public void setCarplatecolor(String carplatecolor) {
        this.carplatecolor = carplatecolor;
    }

    public void setMobilenumber(String mobilenumber) {
        this.mobilenumber = mobilenumber;
    }

    public void setAccountlevel(String accountlevel) {
        this.accountlevel = accountlevel;
    }

    public void setCertificatenumber(String certificatenumber) {
        this.certificatenumber = certificatenumber;
    }

    public void setAccountnumber(String accountnumber) {
        this.accountnumber = accountnumber;
    }

    public void setAccounttype(String accounttype) {
        this.accounttype = accounttype;
    }

    public void setCarid(String carid) {
        this.carid = carid;
    }

    public void setPartyid(String partyid) {
        this.partyid = partyid;
    }

    public void setTrailerid(String trailerid) {
        this.trailerid = trailerid;
    }

    public void setLoginlevel(String loginlevel) {
        this.loginlevel = loginlevel;
    }

    public void setCareffectivelength(String careffectivelength) {
        this.careffectivelength = careffectivelength;
    }

    public void setOperatorid(String operatorid) {
        this.operatorid = operatorid;
    }

    public void setKeyname(String keyname) {
        this.keyname = keyname;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPartyname(String partyname) {
        this.partyname = partyname;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailisactive(String emailisactive) {
        this.emailisactive = emailisactive;
    }

    public void setCarstruct(String carstruct) {
        this.carstruct = carstruct;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setMobilenumberisactive(String mobilenumberisactive) {
        this.mobilenumberisactive = mobilenumberisactive;
    }

    public void setCarplatenumber(String carplatenumber) {
        this.carplatenumber = carplatenumber;
    }

    public void setCertificateaddress(String certificateaddress) {
        this.certificateaddress = certificateaddress;
    }

    public void setCarverificationloadquality(String carverificationloadquality) {
        this.carverificationloadquality = carverificationloadquality;
    }

    public void setYyzzrz(String yyzzrz) {
        this.yyzzrz = yyzzrz;
    }

    public void setFrsfzrz(String frsfzrz) {
        this.frsfzrz = frsfzrz;
    }

    public void setJszrz(String jszrz) {
        this.jszrz = jszrz;
    }

    public void setGrtprz(String grtprz) {
        this.grtprz = grtprz;
    }

    public void setDlysjyxkzrz(String dlysjyxkzrz) {
        this.dlysjyxkzrz = dlysjyxkzrz;
    }

    public void setSfzrz(String sfzrz) {
        this.sfzrz = sfzrz;
    }

    public void setXszrz(String xszrz) {
        this.xszrz = xszrz;
    }

    public void setZstxrz(String zstxrz) {
        this.zstxrz = zstxrz;
    }

    /**
     * Getters return the stored reference directly; since String is immutable, callers cannot
     * alter the entity through it.
     */
    public String getPartytype() {
        return partytype;
    }

    public String getTradetype() {
        return tradetype;
    }

    public String getCarplatecolor() {
        return carplatecolor;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    public String getAccountlevel() {
        return accountlevel;
    }

    public String getCertificatenumber() {
        return certificatenumber;
    }

    public String getAccountnumber() {
        return accountnumber;
    }

    public String getAccounttype() {
        return accounttype;
    }

    public String getCarid() {
        return carid;
    }

    public String getPartyid() {
        return partyid;
    }

    public String getTrailerid() {
        return trailerid;
    }

    public String getLoginlevel() {
        return loginlevel;
    }

    public String getCareffectivelength() {
        return careffectivelength;
    }

    public String getOperatorid() {
        return operatorid;
    }

    public String getKeyname() {
        return keyname;
    }

    public String getOperator() {
        return operator;
    }

    public String getUrl() {
        return url;
    }

    public String getPartyname() {
        return partyname;
    }

    public String getEmail() {
        return email;
    }

    public String getEmailisactive() {
        return emailisactive;
    }

    public String getCarstruct() {
        return carstruct;
    }

    public String getRealname() {
        return realname;
    }

    public String getMobilenumberisactive() {
        return mobilenumberisactive;
    }

    public String getCarplatenumber() {
        return carplatenumber;
    }

    public String getCertificateaddress() {
        return certificateaddress;
    }

    public String getCarverificationloadquality() {
        return carverificationloadquality;
    }

    public String getYyzzrz() {
        return yyzzrz;
    }

    public String getFrsfzrz() {
        return frsfzrz;
    }

    public String getJszrz() {
        return jszrz;
    }

    public String getGrtprz() {
        return grtprz;
    }

    public String getDlysjyxkzrz() {
        return dlysjyxkzrz;
    }

    public String getSfzrz() {
        return sfzrz;
    }

    public String getXszrz() {
        return xszrz;
    }

    public String getZstxrz() {
        return zstxrz;
    }

    /**
     * From here each field has its getter and setter written side by side, unlike the block above
     * that lists all setters and then all getters; both blocks behave the same.
     */
    public String getYyzzthyy() {
        return yyzzthyy;
    }

    public void setYyzzthyy(String yyzzthyy) {
        this.yyzzthyy = yyzzthyy;
    }

    public String getFrsfzthyy() {
        return frsfzthyy;
    }

    public void setFrsfzthyy(String frsfzthyy) {
        this.frsfzthyy = frsfzthyy;
    }

    public String getJszthyy() {
        return jszthyy;
    }

    public void setJszthyy(String jszthyy) {
        this.jszthyy = jszthyy;
    }

    public String getGrtpthyy() {
        return grtpthyy;
    }

    public void setGrtpthyy(String grtpthyy) {
        this.grtpthyy = grtpthyy;
    }

    public String getDlysjyxkzthyy() {
        return dlysjyxkzthyy;
    }

    public void setDlysjyxkzthyy(String dlysjyxkzthyy) {
        this.dlysjyxkzthyy = dlysjyxkzthyy;
    }

    public String getSfzthyy() {
        return sfzthyy;
    }

    public void setSfzthyy(String sfzthyy) {
        this.sfzthyy = sfzthyy;
    }

    public String getXszthyy() {
        return xszthyy;
    }

    public void setXszthyy(String xszthyy) {
        this.xszthyy = xszthyy;
    }

    public String getZstxthyy() {
        return zstxthyy;
    }

    public void setZstxthyy(String zstxthyy) {
        this.zstxthyy = zstxthyy;
    }

    public String getSfzsmrz() {
        return sfzsmrz;
    }

    public void setSfzsmrz(String sfzsmrz) {
        this.sfzsmrz = sfzsmrz;
    }

    public String getLegalidcard() {
        return legalidcard;
    }

    public void setLegalidcard(String legalidcard) {
        this.legalidcard = legalidcard;
    }

    public String getBusinesslicense() {
        return businesslicense;
    }

    public void setBusinesslicense(String businesslicense) {
        this.businesslicense = businesslicense;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getLegalperson() {
        return legalperson;
    }

    public void setLegalperson(String legalperson) {
        this.legalperson = legalperson;
    }

    public String getOfficeaddress() {
        return officeaddress;
    }

    public void setOfficeaddress(String officeaddress) {
        this.officeaddress = officeaddress;
    }
}
