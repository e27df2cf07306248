/*
 * Holds one party's authentication record as a flat set of String properties, each with a getter
 * and setter that store and return the value unchanged, with no checking, trimming or conversion.
 * Field names fall into groups by prefix: vehicle and trailer details, real picture, ID card,
 * driving card, name card, business license, and legal ID card. No field depends on another, so
 * callers may set any subset in any order, and unset fields stay null. The class is Serializable
 * and every field is a non-transient String, so Java serialization carries the whole record.
 */
package com.bradeno.sdk.party.entity;

import java.io.Serializable;

/**
 * There is no explicit constructor, so instances come only from the implicit no-argument one, and
 * every field starts as null until its setter runs.
 */
public class PartyAuthInfo implements Serializable {

    /**
     * Vehicle group: sizes such as carwidth, carhigh, carlong and careffectivelength are held as
     * text, so any arithmetic needs parsing by the caller; an empty or non-numeric value is stored
     * here without complaint.
     */
    private String vehiclecardinfocanupdate;
    private String mobilenumber;
    private String trailerplatenumber;
    private String carwidth;
    private String partyname;
    private String vehiclecardimageurl;
    private String carverificationloadquality;
    private String carstruct;
    private String carhigh;
    private String traileridentcode;
    private String vehiclecardpiccanupdate;
    /**
     * businesspermissionapplyid and imagepath are declared among the vehicle fields but share no
     * prefix with them, and nothing in this class ties them to any group.
     */
    private String businesspermissionapplyid;
    private String imagepath;
    private String careffectivelength;
    private String caridentcode;
    private String carlong;
    private String carplatecolor;
    private String partytype;
    private String carenginenumber;
    /**
     * vehicledisabledate is free text with no enforced format, and no Date conversion happens
     * here, so comparing two such values as Strings is only meaningful if the caller knows they
     * share one layout.
     */
    private String vehicledisabledate;
    private String vehiclecardgobackdescription;
    /**
     * vehiclecardauthstatus is not checked against any fixed set of values; whatever String is set
     * is what the getter returns.
     */
    private String vehiclecardauthstatus;
    private String carplatenumber;

    /**
     * Real-picture group: canupdate, disabledate, gobackdescription, imageurl and status form a
     * pattern that the card groups below echo with variations, each stored as free-form text.
     */
    private String realpiccanupdate;
    private String realpicdisabledate;
    private String realpicgobackdescription;
    private String realpicimageurl;
    private String realpicstatus;
    /**
     * isrealnameauthed is a String rather than a boolean, so it may be null or any text, and
     * callers must compare text rather than test a truth value.
     */
    private String isrealnameauthed;
    private String clientid;
    /**
     * From here the ID-card, driving-card and name-card fields are interleaved rather than
     * grouped; declaration order has no effect on how any getter or setter behaves.
     */
    private String idcardinfocanupdate;
    private String certificatenumber;
    private String idcardinvaliddate;
    private String drivinglicensenumber;
    private String drivinglicenseinvaliddate;
    private String drivingcardpiccanupdate;
    private String idcardgobackdescription;
    private String namecardimagecanupdate;
    private String idcardauthstatus;
    private String idcardpiccanupdate;
    private String drivingcardinfocanupdate;
    private String alloweddrivecartype;
    private String drivingcardauthstatus;
    private String idcardimageurl;
    private String namecardimagedisabledate;
    private String drivingcardimageurl;
    private String idcardimagebackurl;
    private String drivingcardgobackdescription;
    private String namecardimageurl;
    private String namecardimagegobackdescription;
    private String drivinglicensefilenumber;

    /**
     * namecardimagestatus and realname are declared apart from the other name-card and identity
     * fields, but behave exactly like them.
     */
    private String namecardimagestatus;
    private String realname;

    /**
     * Business-license group: businesslicense holds the license value itself, kept beside its
     * authstatus, image URL, invaliddate and two separate canupdate flags, one for info and one
     * for pic.
     */
    private String businesslicenseauthstatus;
    private String businesslicensegobackdescription;
    private String businesslicenseinfocanupdate;
    private String businesslicenseimageurl;
    private String businesslicense;
    private String fontname;
    private String businesslicensepiccanupdate;
    private String businesslicenseinvaliddate;

    /**
     * Legal-ID-card group: its fields mirror the ID-card ones, including a separate back-side
     * image URL, and add legalperson and organization.
     */
    private String legalidcardauthstatus;
    private String organization;
    private String legalidcardimageurl;
    private String legalidcardinvaliddate;
    private String legalidcardinfocanupdate;
    private String legalperson;
    private String legalidcardpiccanupdate;
    private String legalidcardgobackdescription;
    private String legalidcardimagebackurl;

    /**
     * In this first run each setter comes before its getter, and from getRealpiccanupdate on the
     * order flips; neither order changes behaviour for callers.
     */
    public void setVehiclecardinfocanupdate(String vehiclecardinfocanupdate) {
        this.vehiclecardinfocanupdate = vehiclecardinfocanupdate;
    }

    public String getVehiclecardinfocanupdate() {
        return vehiclecardinfocanupdate;
    }

    /**
     * Setters accept null, which replaces any value stored earlier; there is no guard, so passing
     * null clears the field.
     */
    public void setMobilenumber(String mobilenumber) {
        this.mobilenumber = mobilenumber;
    }

    /**
     * Returns the stored reference as it is; String is immutable, so the caller cannot change this
     * object's state through the returned value.
     */
    public String getMobilenumber() {
        return mobilenumber;
    }

    public void setTrailerplatenumber(String trailerplatenumber) {
        this.trailerplatenumber = trailerplatenumber;
    }

    public String getTrailerplatenumber() {
        return trailerplatenumber;
    }

    public void setCarwidth(String carwidth) {
        this.carwidth = carwidth;
    }

    public String getCarwidth() {
        return carwidth;
    }

    public void setPartyname(String partyname) {
        this.partyname = partyname;
    }

    public String getPartyname() {
        return partyname;
    }

    public void setVehiclecardimageurl(String vehiclecardimageurl) {
        this.vehiclecardimageurl = vehiclecardimageurl;
    }

    public String getVehiclecardimageurl() {
        return vehiclecardimageurl;
    }

    /**
     * carverificationloadquality is kept as text like the other vehicle measures, so the unit and
     * number format are whatever the caller supplied.
     */
    public void setCarverificationloadquality(String carverificationloadquality) {
        this.carverificationloadquality = carverificationloadquality;
    }

    public String getCarverificationloadquality() {
        return carverificationloadquality;
    }

    public void setCarstruct(String carstruct) {
        this.carstruct = carstruct;
    }

    public String getCarstruct() {
        return carstruct;
    }

    public void setCarhigh(String carhigh) {
        this.carhigh = carhigh;
    }

    public String getCarhigh() {
        return carhigh;
    }

    public void setTraileridentcode(String traileridentcode) {
        this.traileridentcode = traileridentcode;
    }

    public String getTraileridentcode() {
        return traileridentcode;
    }

    public void setVehiclecardpiccanupdate(String vehiclecardpiccanupdate) {
        this.vehiclecardpiccanupdate = vehiclecardpiccanupdate;
    }

    public String getVehiclecardpiccanupdate() {
        return vehiclecardpiccanupdate;
    }

    /**
     * Stored and returned as an opaque String; nothing here parses it as a number, so leading
     * zeros or non-digit characters survive a round trip.
     */
    public void setBusinesspermissionapplyid(String businesspermissionapplyid) {
        this.businesspermissionapplyid = businesspermissionapplyid;
    }

    public String getBusinesspermissionapplyid() {
        return businesspermissionapplyid;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public String getImagepath() {
        return imagepath;
    }

    public void setCareffectivelength(String careffectivelength) {
        this.careffectivelength = careffectivelength;
    }

    public String getCareffectivelength() {
        return careffectivelength;
    }

    public void setCaridentcode(String caridentcode) {
        this.caridentcode = caridentcode;
    }

    public String getCaridentcode() {
        return caridentcode;
    }

    public void setCarlong(String carlong) {
        this.carlong = carlong;
    }

    public String getCarlong() {
        return carlong;
    }

    public void setCarplatecolor(String carplatecolor) {
        this.carplatecolor = carplatecolor;
    }

    public String getCarplatecolor() {
        return carplatecolor;
    }

    public void setPartytype(String partytype) {
        this.partytype = partytype;
    }

    public String getPartytype() {
        return partytype;
    }

    public void setCarenginenumber(String carenginenumber) {
        this.carenginenumber = carenginenumber;
    }

    public String getCarenginenumber() {
        return carenginenumber;
    }

    /**
     * No date parsing happens on set, so a malformed value is kept and only fails later, in
     * whatever code reads it as a date.
     */
    public void setVehicledisabledate(String vehicledisabledate) {
        this.vehicledisabledate = vehicledisabledate;
    }

    public String getVehicledisabledate() {
        return vehicledisabledate;
    }

    public void setVehiclecardgobackdescription(String vehiclecardgobackdescription) {
        this.vehiclecardgobackdescription = vehiclecardgobackdescription;
    }

    public String getVehiclecardgobackdescription() {
        return vehiclecardgobackdescription;
    }

    public void setVehiclecardauthstatus(String vehiclecardauthstatus) {
        this.vehiclecardauthstatus = vehiclecardauthstatus;
    }

    public String getVehiclecardauthstatus() {
        return vehiclecardauthstatus;
    }

    public void setCarplatenumber(String carplatenumber) {
        this.carplatenumber = carplatenumber;
    }

    public String getCarplatenumber() {
        return carplatenumber;
    }

    /**
     * Getters in this second run return null for any field never set, so callers reading optional
     * parts of the record should expect null rather than an empty String.
     */
    public String getRealpiccanupdate() {
        return realpiccanupdate;
    }

    public void setRealpiccanupdate(String realpiccanupdate) {
        this.realpiccanupdate = realpiccanupdate;
    }

    public String getRealpicdisabledate() {
        return realpicdisabledate;
    }

    public void setRealpicdisabledate(String realpicdisabledate) {
        this.realpicdisabledate = realpicdisabledate;
    }

    public String getRealpicgobackdescription() {
        return realpicgobackdescription;
    }

    public void setRealpicgobackdescription(String realpicgobackdescription) {
        this.realpicgobackdescription = realpicgobackdescription;
    }

    public String getRealpicimageurl() {
        return realpicimageurl;
    }

    public void setRealpicimageurl(String realpicimageurl) {
        this.realpicimageurl = realpicimageurl;
    }

    public String getRealpicstatus() {
        return realpicstatus;
    }

    public void setRealpicstatus(String realpicstatus) {
        this.realpicstatus = realpicstatus;
    }

    public String getIsrealnameauthed() {
        return isrealnameauthed;
    }

    public void setIsrealnameauthed(String isrealnameauthed) {
        this.isrealnameauthed = isrealnameauthed;
    }

    /**
     * clientid is a plain field with no link to any other member; setting it does not touch the
     * rest of the record.
     */
    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public String getIdcardinfocanupdate() {
        return idcardinfocanupdate;
    }

    public void setIdcardinfocanupdate(String idcardinfocanupdate) {
        this.idcardinfocanupdate = idcardinfocanupdate;
    }

    public String getCertificatenumber() {
        return certificatenumber;
    }

    public void setCertificatenumber(String certificatenumber) {
        this.certificatenumber = certificatenumber;
    }

    /**
     * idcardinvaliddate, like the other invaliddate fields, is plain text with no comparison or
     * expiry logic in this class.
     */
    public String getIdcardinvaliddate() {
        return idcardinvaliddate;
    }

    public void setIdcardinvaliddate(String idcardinvaliddate) {
        this.idcardinvaliddate = idcardinvaliddate;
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

    public String getDrivingcardpiccanupdate() {
        return drivingcardpiccanupdate;
    }

    public void setDrivingcardpiccanupdate(String drivingcardpiccanupdate) {
        this.drivingcardpiccanupdate = drivingcardpiccanupdate;
    }

    public String getIdcardgobackdescription() {
        return idcardgobackdescription;
    }

    public void setIdcardgobackdescription(String idcardgobackdescription) {
        this.idcardgobackdescription = idcardgobackdescription;
    }

    public String getNamecardimagecanupdate() {
        return namecardimagecanupdate;
    }

    public void setNamecardimagecanupdate(String namecardimagecanupdate) {
        this.namecardimagecanupdate = namecardimagecanupdate;
    }

    public String getIdcardauthstatus() {
        return idcardauthstatus;
    }

    public void setIdcardauthstatus(String idcardauthstatus) {
        this.idcardauthstatus = idcardauthstatus;
    }

    public String getIdcardpiccanupdate() {
        return idcardpiccanupdate;
    }

    public void setIdcardpiccanupdate(String idcardpiccanupdate) {
        this.idcardpiccanupdate = idcardpiccanupdate;
    }

    public String getDrivingcardinfocanupdate() {
        return drivingcardinfocanupdate;
    }

    public void setDrivingcardinfocanupdate(String drivingcardinfocanupdate) {
        this.drivingcardinfocanupdate = drivingcardinfocanupdate;
    }

    /**
     * alloweddrivecartype is a single String, so any list of values must be packed into that one
     * text by the caller.
     */
    public String getAlloweddrivecartype() {
        return alloweddrivecartype;
    }

    public void setAlloweddrivecartype(String alloweddrivecartype) {
        this.alloweddrivecartype = alloweddrivecartype;
    }

    public String getDrivingcardauthstatus() {
        return drivingcardauthstatus;
    }

    public void setDrivingcardauthstatus(String drivingcardauthstatus) {
        this.drivingcardauthstatus = drivingcardauthstatus;
    }

    public String getIdcardimageurl() {
        return idcardimageurl;
    }

    public void setIdcardimageurl(String idcardimageurl) {
        this.idcardimageurl = idcardimageurl;
    }

    public String getNamecardimagedisabledate() {
        return namecardimagedisabledate;
    }

    public void setNamecardimagedisabledate(String namecardimagedisabledate) {
        this.namecardimagedisabledate = namecardimagedisabledate;
    }

    public String getDrivingcardimageurl() {
        return drivingcardimageurl;
    }

    public void setDrivingcardimageurl(String drivingcardimageurl) {
        this.drivingcardimageurl = drivingcardimageurl;
    }

    /**
     * The ID card keeps front and back image URLs in two separate fields; setting one leaves the
     * other untouched.
     */
    public String getIdcardimagebackurl() {
        return idcardimagebackurl;
    }

    public void setIdcardimagebackurl(String idcardimagebackurl) {
        this.idcardimagebackurl = idcardimagebackurl;
    }

    public String getDrivingcardgobackdescription() {
        return drivingcardgobackdescription;
    }

    public void setDrivingcardgobackdescription(String drivingcardgobackdescription) {
        this.drivingcardgobackdescription = drivingcardgobackdescription;
    }

    public String getNamecardimageurl() {
        return namecardimageurl;
    }

    public void setNamecardimageurl(String namecardimageurl) {
        this.namecardimageurl = namecardimageurl;
    }

    public String getNamecardimagegobackdescription() {
        return namecardimagegobackdescription;
    }

    public void setNamecardimagegobackdescription(String namecardimagegobackdescription) {
        this.namecardimagegobackdescription = namecardimagegobackdescription;
    }

    /**
     * drivinglicensefilenumber is separate from drivinglicensenumber, and neither setter copies or
     * checks the other.
     */
    public String getDrivinglicensefilenumber() {
        return drivinglicensefilenumber;
    }

    public void setDrivinglicensefilenumber(String drivinglicensefilenumber) {
        this.drivinglicensefilenumber = drivinglicensefilenumber;
    }

    public String getNamecardimagestatus() {
        return namecardimagestatus;
    }

    public void setNamecardimagestatus(String namecardimagestatus) {
        this.namecardimagestatus = namecardimagestatus;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getBusinesslicenseauthstatus() {
        return businesslicenseauthstatus;
    }

    public void setBusinesslicenseauthstatus(String businesslicenseauthstatus) {
        this.businesslicenseauthstatus = businesslicenseauthstatus;
    }

    public String getBusinesslicensegobackdescription() {
        return businesslicensegobackdescription;
    }

    public void setBusinesslicensegobackdescription(String businesslicensegobackdescription) {
        this.businesslicensegobackdescription = businesslicensegobackdescription;
    }

    public String getBusinesslicenseinfocanupdate() {
        return businesslicenseinfocanupdate;
    }

    public void setBusinesslicenseinfocanupdate(String businesslicenseinfocanupdate) {
        this.businesslicenseinfocanupdate = businesslicenseinfocanupdate;
    }

    public String getBusinesslicenseimageurl() {
        return businesslicenseimageurl;
    }

    public void setBusinesslicenseimageurl(String businesslicenseimageurl) {
        this.businesslicenseimageurl = businesslicenseimageurl;
    }

    /**
     * businesslicense is held as text, so any formatting in the stored value is returned exactly
     * as it was set.
     */
    public String getBusinesslicense() {
        return businesslicense;
    }

    public void setBusinesslicense(String businesslicense) {
        this.businesslicense = businesslicense;
    }

    /**
     * fontname sits in the business-license group by declaration only; no code here relates it to
     * the other fields.
     */
    public String getFontname() {
        return fontname;
    }

    public void setFontname(String fontname) {
        this.fontname = fontname;
    }

    public String getBusinesslicensepiccanupdate() {
        return businesslicensepiccanupdate;
    }

    public void setBusinesslicensepiccanupdate(String businesslicensepiccanupdate) {
        this.businesslicensepiccanupdate = businesslicensepiccanupdate;
    }

    /**
     * businesslicenseinvaliddate follows the same text-only rule as the other date fields, with no
     * parsing or range check.
     */
    public String getBusinesslicenseinvaliddate() {
        return businesslicenseinvaliddate;
    }

    public void setBusinesslicenseinvaliddate(String businesslicenseinvaliddate) {
        this.businesslicenseinvaliddate = businesslicenseinvaliddate;
    }

    public String getLegalidcardauthstatus() {
        return legalidcardauthstatus;
    }

    public void setLegalidcardauthstatus(String legalidcardauthstatus) {
        this.legalidcardauthstatus = legalidcardauthstatus;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getLegalidcardimageurl() {
        return legalidcardimageurl;
    }

    public void setLegalidcardimageurl(String legalidcardimageurl) {
        this.legalidcardimageurl = legalidcardimageurl;
    }

    public String getLegalidcardinvaliddate() {
        return legalidcardinvaliddate;
    }

    public void setLegalidcardinvaliddate(String legalidcardinvaliddate) {
        this.legalidcardinvaliddate = legalidcardinvaliddate;
    }

    /**
     * legalidcardinfocanupdate and legalidcardpiccanupdate are independent flags; setting one does
     * not change the other.
     */
    public String getLegalidcardinfocanupdate() {
        return legalidcardinfocanupdate;
    }

    public void setLegalidcardinfocanupdate(String legalidcardinfocanupdate) {
        this.legalidcardinfocanupdate = legalidcardinfocanupdate;
    }

    public String getLegalperson() {
        return legalperson;
    }

    public void setLegalperson(String legalperson) {
        this.legalperson = legalperson;
    }

    public String getLegalidcardpiccanupdate() {
        return legalidcardpiccanupdate;
    }

    public void setLegalidcardpiccanupdate(String legalidcardpiccanupdate) {
        this.legalidcardpiccanupdate = legalidcardpiccanupdate;
    }

    public String getLegalidcardgobackdescription() {
        return legalidcardgobackdescription;
    }

    public void setLegalidcardgobackdescription(String legalidcardgobackdescription) {
        this.legalidcardgobackdescription = legalidcardgobackdescription;
    }

    /**
     * The legal ID card, like the ID card, keeps its back-side image URL apart from the front-side
     * one in legalidcardimageurl.
     */
    public String getLegalidcardimagebackurl() {
        return legalidcardimagebackurl;
    }

    /**
     * Last setter of the record; as with every setter here, the new value simply replaces the old
     * one, null included.
     */
    public void setLegalidcardimagebackurl(String legalidcardimagebackurl) {
        this.legalidcardimagebackurl = legalidcardimagebackurl;
    }
}
