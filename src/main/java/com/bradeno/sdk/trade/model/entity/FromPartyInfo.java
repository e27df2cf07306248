/*
 * Holds one party's account, contact, identity document, driving licence, vehicle and trailer
 * details as plain String properties on a BaseResponse subclass. Every field starts null and
 * changes only through its own setter. No method here validates, trims or converts a value, so
 * dates, counts, dimensions, flags and status codes pass through exactly as text. Each getter
 * returns its field as last set and each setter overwrites it. Fields have no link to one another,
 * so they may be filled in any order or combination, and callers that need numbers, dates or
 * booleans must parse these strings themselves and allow for null.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

/**
 * Declares no constructor, so only the implicit no-argument one exists and a new instance has
 * every field null until setters or a mapper fill it.
 */
public class FromPartyInfo extends BaseResponse {
    /**
     * Kept as text rather than a number, so a caller needing the year count must parse it and
     * decide what to do with null or non-numeric input.
     */
    private String drivinglicensevalidyear;    //驾驶证有效年限
    /**
     * Separate from carstatus, status, certificatestatus and drivinglicensestatus; setting one
     * status never changes another, so each must be set on its own.
     */
    private String accountstatus;        //帐户状态
    private String carstatus;            //车辆使用状态
    private String telephonenumber;        //电话号码
    private String city;                //所在城市
    /**
     * No date format is enforced; to compare this with drivinglicenseinvaliddate or any other date
     * string, parse both first, because plain string order matches date order only for fixed-width
     * formats such as yyyy-MM-dd.
     */
    private String drivinglicensevaliddate;//驾证有效期至
    private String mobilenumber;        //手机号码
    private String drivinglicensefirstdate; //驾驶证的初次领证日期
    private String description;            //备注
    private String province;            //所在省
    /**
     * Nothing ties this number to certificatetype or certificatestatus, so any of the three may be
     * null while the others are set.
     */
    private String certificatenumber;     //证件号码
    private String accounttype;
    private String helpcode;
    private String carid;
    /**
     * A separate field from drivinglicensenumber and carplatenumber; the three are never copied
     * into or checked against each other.
     */
    private String cardnumber;            //行驶证证件号码
    private String status;                //状态
    /**
     * Held as a String, not a numeric key, so equality checks must use equals, and leading zeros
     * or spaces are kept as given.
     */
    private String partyid;
    private String operatorid;
    private String operator;
    private String postcode;            //邮编
    private String partyname;            //用户名称
    private String drivinglicensenumber;    //驾驶证证件号码
    private String drivinglicenseinvaliddate;//驾驶证失效日期
    private String email;
    private String personid;
    private String certificatestatus;            //证件状态
    private String carplatenumber;        //行驶证号牌号码
    private String certificateaddress;    //证件地址
    private String certificatetype;        //证件类型
    private String region;                //当前县/区/市－地区
    private String birthday;            //生日
    /**
     * Trailer width, length and height, like carlong, carry no unit or numeric type; any
     * arithmetic needs parsing, and null or empty values must be handled before that.
     */
    private String trailerwidth;        //半挂车宽
    private String sex;                //性别
    private String trailerlong;            //半挂车长
    private String tradetype;
    private String carenginenumber;        //发动机号
    /**
     * Also plain text; nothing here checks that it is numeric or positive.
     */
    private String careffectivelength;    //车辆有效期长
    private String caridentcode;        //车 辆识别代号/车 架号
    private String alloweddrivecartype;    //准 驾车型
    private String carplatecolor;        //号牌颜色
    /**
     * One of several licence dates (first, take, replace, valid-until, invalid) held separately;
     * nothing here orders them or checks that one precedes another.
     */
    private String drivinglicensetakedate;
    private String accountnumber;
    private String drivinglicensestatus;
    private String trailerplatenumber;
    private String trailerheight;
    private String partytype;
    private String createdate;
    private String drivinglicensereplacedate;
    private String trailerid;
    private String businesslicense;
    /**
     * Counts here and in drivinglicenseaccidentcount are strings, so a missing count (null) and a
     * count of "0" stay distinct and callers must treat them separately.
     */
    private String drivinglicensebreaklawcount;
    private String cardragmass;
    private String inputdate;
    private String liveaddress;
    private String drivinglicenseaddress;
    private String carlong;
    private String drivinglicensefilenumber;
    /**
     * Flag kept as a String rather than a boolean, as is mobilenumberisactive, so tests must
     * compare the text against the values the producer uses instead of reading it as true or
     * false.
     */
    private String emailisactive;
    private String drivinglicenseaccidentcount;
    private String drivinglicenseoffice;
    private String carstruct;
    private String realname;
    private String mobilenumberisactive;
    private String carverificationloadquality;
    private String organization;

    /**
     * Returns the field as stored, or null if no setter has run yet.
     */
    public String getDrivinglicensevalidyear() {
        return drivinglicensevalidyear;
    }

    /**
     * Accepts any string, including null or empty, and overwrites the previous value without
     * checking it.
     */
    public void setDrivinglicensevalidyear(String drivinglicensevalidyear) {
        this.drivinglicensevalidyear = drivinglicensevalidyear;
    }

    public String getPartytype() {
        return partytype;
    }

    public void setPartytype(String partytype) {
        this.partytype = partytype;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getAccountstatus() {
        return accountstatus;
    }

    public void setAccountstatus(String accountstatus) {
        this.accountstatus = accountstatus;
    }

    public String getCarstatus() {
        return carstatus;
    }

    public void setCarstatus(String carstatus) {
        this.carstatus = carstatus;
    }

    public String getTelephonenumber() {
        return telephonenumber;
    }

    public void setTelephonenumber(String telephonenumber) {
        this.telephonenumber = telephonenumber;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Returns the raw text; a caller comparing it with the current date must parse it first.
     */
    public String getDrivinglicensevaliddate() {
        return drivinglicensevaliddate;
    }

    public void setDrivinglicensevaliddate(String drivinglicensevaliddate) {
        this.drivinglicensevaliddate = drivinglicensevaliddate;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    public void setMobilenumber(String mobilenumber) {
        this.mobilenumber = mobilenumber;
    }

    public String getDrivinglicensefirstdate() {
        return drivinglicensefirstdate;
    }

    public void setDrivinglicensefirstdate(String drivinglicensefirstdate) {
        this.drivinglicensefirstdate = drivinglicensefirstdate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Province, city and region are set separately, so a caller may find a region with no
     * province; no hierarchy between them is checked.
     */
    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCertificatenumber() {
        return certificatenumber;
    }

    public void setCertificatenumber(String certificatenumber) {
        this.certificatenumber = certificatenumber;
    }

    public String getAccounttype() {
        return accounttype;
    }

    public void setAccounttype(String accounttype) {
        this.accounttype = accounttype;
    }

    public String getHelpcode() {
        return helpcode;
    }

    public void setHelpcode(String helpcode) {
        this.helpcode = helpcode;
    }

    /**
     * Vehicle and trailer are identified by carid and trailerid separately; nothing here links a
     * trailer to a car.
     */
    public String getCarid() {
        return carid;
    }

    public void setCarid(String carid) {
        this.carid = carid;
    }

    public String getCareffectivelength() {
        return careffectivelength;
    }

    public void setCareffectivelength(String careffectivelength) {
        this.careffectivelength = careffectivelength;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCarenginenumber() {
        return carenginenumber;
    }

    public void setCarenginenumber(String carenginenumber) {
        this.carenginenumber = carenginenumber;
    }

    public String getCardnumber() {
        return cardnumber;
    }

    public void setCardnumber(String cardnumber) {
        this.cardnumber = cardnumber;
    }

    /**
     * Operatorid and operator are independent fields, so setting one neither fills nor clears the
     * other.
     */
    public String getOperatorid() {
        return operatorid;
    }

    public void setOperatorid(String operatorid) {
        this.operatorid = operatorid;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getDrivinglicensenumber() {
        return drivinglicensenumber;
    }

    public void setDrivinglicensenumber(String drivinglicensenumber) {
        this.drivinglicensenumber = drivinglicensenumber;
    }

    public String getDrivinglicenseinvaliddate() {
        return drivinglicenseinvaliddate;
    }

    public void setDrivinglicenseinvaliddate(String drivinglicenseinvaliddate) {
        this.drivinglicenseinvaliddate = drivinglicenseinvaliddate;
    }

    /**
     * Partyname, realname and organization are separate fields; none falls back to another when
     * null.
     */
    public String getPartyname() {
        return partyname;
    }

    public void setPartyname(String partyname) {
        this.partyname = partyname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPersonid() {
        return personid;
    }

    public void setPersonid(String personid) {
        this.personid = personid;
    }

    public String getCertificatestatus() {
        return certificatestatus;
    }

    public void setCertificatestatus(String certificatestatus) {
        this.certificatestatus = certificatestatus;
    }

    public String getCarplatenumber() {
        return carplatenumber;
    }

    public void setCarplatenumber(String carplatenumber) {
        this.carplatenumber = carplatenumber;
    }

    public String getCertificateaddress() {
        return certificateaddress;
    }

    public void setCertificateaddress(String certificateaddress) {
        this.certificateaddress = certificateaddress;
    }

    public String getCertificatetype() {
        return certificatetype;
    }

    public void setCertificatetype(String certificatetype) {
        this.certificatetype = certificatetype;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * Returned exactly as set; no age is computed from it anywhere in the class.
     */
    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getTrailerwidth() {
        return trailerwidth;
    }

    public void setTrailerwidth(String trailerwidth) {
        this.trailerwidth = trailerwidth;
    }

    /**
     * Returned as raw text; no fixed set of codes is enforced.
     */
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTrailerlong() {
        return trailerlong;
    }

    public void setTrailerlong(String trailerlong) {
        this.trailerlong = trailerlong;
    }

    /**
     * Like partytype and accounttype, a type code kept as text with no enum, so unexpected values
     * pass through unchanged.
     */
    public String getTradetype() {
        return tradetype;
    }

    public void setTradetype(String tradetype) {
        this.tradetype = tradetype;
    }

    public String getCaridentcode() {
        return caridentcode;
    }

    public void setCaridentcode(String caridentcode) {
        this.caridentcode = caridentcode;
    }

    public String getAlloweddrivecartype() {
        return alloweddrivecartype;
    }

    public void setAlloweddrivecartype(String alloweddrivecartype) {
        this.alloweddrivecartype = alloweddrivecartype;
    }

    public String getCarplatecolor() {
        return carplatecolor;
    }

    public void setCarplatecolor(String carplatecolor) {
        this.carplatecolor = carplatecolor;
    }

    public String getDrivinglicensetakedate() {
        return drivinglicensetakedate;
    }

    public void setDrivinglicensetakedate(String drivinglicensetakedate) {
        this.drivinglicensetakedate = drivinglicensetakedate;
    }

    /**
     * Distinct from partyid and personid; the three identifiers are stored and returned
     * independently.
     */
    public String getAccountnumber() {
        return accountnumber;
    }

    public void setAccountnumber(String accountnumber) {
        this.accountnumber = accountnumber;
    }

    public String getDrivinglicensestatus() {
        return drivinglicensestatus;
    }

    public void setDrivinglicensestatus(String drivinglicensestatus) {
        this.drivinglicensestatus = drivinglicensestatus;
    }

    public String getTrailerplatenumber() {
        return trailerplatenumber;
    }

    public void setTrailerplatenumber(String trailerplatenumber) {
        this.trailerplatenumber = trailerplatenumber;
    }

    public String getTrailerheight() {
        return trailerheight;
    }

    public void setTrailerheight(String trailerheight) {
        this.trailerheight = trailerheight;
    }

    public String getPartyid() {
        return partyid;
    }

    public void setPartyid(String partyid) {
        this.partyid = partyid;
    }

    public String getDrivinglicensereplacedate() {
        return drivinglicensereplacedate;
    }

    public void setDrivinglicensereplacedate(String drivinglicensereplacedate) {
        this.drivinglicensereplacedate = drivinglicensereplacedate;
    }

    public String getTrailerid() {
        return trailerid;
    }

    public void setTrailerid(String trailerid) {
        this.trailerid = trailerid;
    }

    public String getBusinesslicense() {
        return businesslicense;
    }

    public void setBusinesslicense(String businesslicense) {
        this.businesslicense = businesslicense;
    }

    /**
     * Parsing this with Integer.parseInt throws NumberFormatException for null, empty or
     * non-numeric text, so guard before converting.
     */
    public String getDrivinglicensebreaklawcount() {
        return drivinglicensebreaklawcount;
    }

    public void setDrivinglicensebreaklawcount(String drivinglicensebreaklawcount) {
        this.drivinglicensebreaklawcount = drivinglicensebreaklawcount;
    }

    public String getCardragmass() {
        return cardragmass;
    }

    public void setCardragmass(String cardragmass) {
        this.cardragmass = cardragmass;
    }

    public String getInputdate() {
        return inputdate;
    }

    public void setInputdate(String inputdate) {
        this.inputdate = inputdate;
    }

    /**
     * Liveaddress, certificateaddress and drivinglicenseaddress are three separate addresses, none
     * derived from another.
     */
    public String getLiveaddress() {
        return liveaddress;
    }

    public void setLiveaddress(String liveaddress) {
        this.liveaddress = liveaddress;
    }

    public String getDrivinglicenseaddress() {
        return drivinglicenseaddress;
    }

    public void setDrivinglicenseaddress(String drivinglicenseaddress) {
        this.drivinglicenseaddress = drivinglicenseaddress;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getCarlong() {
        return carlong;
    }

    public void setCarlong(String carlong) {
        this.carlong = carlong;
    }

    public String getDrivinglicensefilenumber() {
        return drivinglicensefilenumber;
    }

    public void setDrivinglicensefilenumber(String drivinglicensefilenumber) {
        this.drivinglicensefilenumber = drivinglicensefilenumber;
    }

    /**
     * Returns the flag text; Boolean.parseBoolean would read anything other than a
     * case-insensitive "true", such as a numeric code, as false.
     */
    public String getEmailisactive() {
        return emailisactive;
    }

    public void setEmailisactive(String emailisactive) {
        this.emailisactive = emailisactive;
    }

    public String getDrivinglicenseaccidentcount() {
        return drivinglicenseaccidentcount;
    }

    public void setDrivinglicenseaccidentcount(String drivinglicenseaccidentcount) {
        this.drivinglicenseaccidentcount = drivinglicenseaccidentcount;
    }

    public String getDrivinglicenseoffice() {
        return drivinglicenseoffice;
    }

    public void setDrivinglicenseoffice(String drivinglicenseoffice) {
        this.drivinglicenseoffice = drivinglicenseoffice;
    }

    /**
     * Returned as set; the class attaches no meaning to its value.
     */
    public String getCarstruct() {
        return carstruct;
    }

    public void setCarstruct(String carstruct) {
        this.carstruct = carstruct;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getMobilenumberisactive() {
        return mobilenumberisactive;
    }

    public void setMobilenumberisactive(String mobilenumberisactive) {
        this.mobilenumberisactive = mobilenumberisactive;
    }

    /**
     * Like the other vehicle measures, returned as text without any unit or range check.
     */
    public String getCarverificationloadquality() {
        return carverificationloadquality;
    }

    public void setCarverificationloadquality(String carverificationloadquality) {
        this.carverificationloadquality = carverificationloadquality;
    }

    /**
     * Independent of businesslicense; either may be set without the other.
     */
    public String getOrganization() {
        return organization;
    }

    /**
     * Overwrites any earlier value; passing null clears it.
     */
    public void setOrganization(String organization) {
        this.organization = organization;
    }
}
