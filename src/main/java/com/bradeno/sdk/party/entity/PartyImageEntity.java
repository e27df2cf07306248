/*
 * Describes one stored party image as eight string fields with plain getters and setters. Nothing
 * is validated or derived, so each value reads back exactly as it was set, and a field never set
 * stays null.
 */
package com.bradeno.sdk.party.entity;

import com.bradeno.logic.common.BaseMsg;

public class PartyImageEntity extends BaseMsg{

    private String businessnumber;

    private String id;

    /**
     * Held as text rather than a date type, so callers must do any parsing or formatting.
     */
    private String inputdate;

    private String keyname;

    private String partyid;

    /**
     * Separate from id; the class never compares the two identifiers or keeps them in sync.
     */
    private String partyimageurlid;

    private String tablename;

    /**
     * Shares its name with url and keyname in PartyCertInfoEntity, but nothing here links or
     * copies values between the two classes.
     */
    private String url;

    public void setBusinessnumber(String businessnumber) {
        this.businessnumber = businessnumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInputdate(String inputdate) {
        this.inputdate = inputdate;
    }

    public void setKeyname(String keyname) {
        this.keyname = keyname;
    }

    public void setPartyid(String partyid) {
        this.partyid = partyid;
    }

    public void setPartyimageurlid(String partyimageurlid) {
        this.partyimageurlid = partyimageurlid;
    }

    public void setTablename(String tablename) {
        this.tablename = tablename;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBusinessnumber() {
        return businessnumber;
    }

    public String getId() {
        return id;
    }

    public String getInputdate() {
        return inputdate;
    }

    public String getKeyname() {
        return keyname;
    }

    public String getPartyid() {
        return partyid;
    }

    public String getPartyimageurlid() {
        return partyimageurlid;
    }

    public String getTablename() {
        return tablename;
    }

    public String getUrl() {
        return url;
    }
}
