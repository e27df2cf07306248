/*
 * Describes one party as a data bean: ids, names, organization, contact number and address, type
 * and level codes, nested credit, trade-amount and relationship objects, and a list of
 * permissions. Each accessor reads or writes one field directly with no copying, so the nested
 * objects and the permissions list are shared with whoever set them. Many fields overlap with
 * PartyDetail, such as level, type, credit, amounts, headimgurl, remaintime and safepaystatus. The
 * two classes are unrelated types, though, so moving data between them means copying field by
 * field.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

import java.util.List;

public class PartyInfo extends BaseResponse {
    /**
     * partyid and operatorid are separate ids. PartyDetail exposes fromoperatorid rather than
     * operatorid, so the names do not line up between the two classes.
     */
    private String partyid;
    private String organization;//机构
    private String headimgurl;
    private CreaditInfo credit;
    private String remaintime;
    private String safepaystatus;
    private String realname;//司机的姓名
    private TradeMounts amounts;
    private String partytype;
    private String operatorid;
    private String tradetype;
    private String level;
    /**
     * type sits alongside partytype and tradetype. The three are independent Strings, and nothing
     * here keeps them consistent.
     */
    private String type;
    private String partyname;
    private String inputdate;
    private String fromcontactaddress;
    private String mobilenumber;
    /**
     * Nested bean returned by reference; null until set.
     */
    private RelationshipBean relationship;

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

    public String getInputdate() {
        return inputdate;
    }

    public void setInputdate(String inputdate) {
        this.inputdate = inputdate;
    }

    public String getPartytype() {
        return partytype;
    }

    public void setPartytype(String partytype) {
        this.partytype = partytype;
    }

    public String getOperatorid() {
        return operatorid;
    }

    public void setOperatorid(String operatorid) {
        this.operatorid = operatorid;
    }

    public String getTradetype() {
        return tradetype;
    }

    public void setTradetype(String tradetype) {
        this.tradetype = tradetype;
    }

    public RelationshipBean getRelationship() {
        return relationship;
    }

    public void setRelationship(RelationshipBean relationship) {
        this.relationship = relationship;
    }

    public String getFromcontactaddress() {
        return fromcontactaddress;
    }

    public void setFromcontactaddress(String fromcontactaddress) {
        this.fromcontactaddress = fromcontactaddress;
    }

    public String getPartyname() {
        return partyname;
    }

    public void setPartyname(String partyname) {
        this.partyname = partyname;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public TradeMounts getAmounts() {
        return amounts;
    }

    public void setAmounts(TradeMounts amounts) {
        this.amounts = amounts;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    public void setMobilenumber(String mobilenumber) {
        this.mobilenumber = mobilenumber;
    }

    public String getRemaintime() {
        return remaintime;
    }

    public void setRemaintime(String remaintime) {
        this.remaintime = remaintime;
    }

    public String getSafepaystatus() {
        return safepaystatus;
    }

    public void setSafepaystatus(String safepaystatus) {
        this.safepaystatus = safepaystatus;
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

    public CreaditInfo getCredit() {
        return credit;
    }

    public void setCredit(CreaditInfo credit) {
        this.credit = credit;
    }

    public String getPartyid() {
        return partyid;
    }

    public void setPartyid(String partyid) {
        this.partyid = partyid;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this bean's permissions;
     * null until set.
     */
    public List<FromPartPermission> getPermissions() {
        return permissions;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are
     * visible here.
     */
    public void setPermissions(List<FromPartPermission> permissions) {
        this.permissions = permissions;
    }

    private List<FromPartPermission> permissions;

}
