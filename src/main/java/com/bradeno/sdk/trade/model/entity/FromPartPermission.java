/*
 * Holds one permission record, with its key, valid and invalid dates, input date, description,
 * owning party key, business type and business number, all as String fields with unchecked getters
 * and setters.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

public class FromPartPermission extends BaseResponse {

    private String businesspermissionid;//业务权限主键
    /**
     * validdate and invaliddate are plain text; nothing here checks that validdate comes before
     * invaliddate or tests whether a given day falls between them, so callers do that work and
     * must also agree on one date format.
     */
    private String validdate;//权限生效日期
    private String invaliddate;//权限失效日期
    private String inputdate;//数据录入日期
    private String description;//权限描述
    private String partyid;//货主主键
    /**
     * businesstype and businessnumber are stored as two separate strings, with no check that they
     * match.
     */
    private String businesstype;//业务类型
    private String businessnumber;//业务对应编码

    public String getBusinesspermissionid() {
        return businesspermissionid;
    }

    public void setBusinesspermissionid(String businesspermissionid) {
        this.businesspermissionid = businesspermissionid;
    }

    public String getValiddate() {
        return validdate;
    }

    public void setValiddate(String validdate) {
        this.validdate = validdate;
    }

    public String getInvaliddate() {
        return invaliddate;
    }

    public void setInvaliddate(String invaliddate) {
        this.invaliddate = invaliddate;
    }

    public String getInputdate() {
        return inputdate;
    }

    public void setInputdate(String inputdate) {
        this.inputdate = inputdate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBusinesstype() {
        return businesstype;
    }

    public void setBusinesstype(String businesstype) {
        this.businesstype = businesstype;
    }

    public String getBusinessnumber() {
        return businessnumber;
    }

    public void setBusinessnumber(String businessnumber) {
        this.businessnumber = businessnumber;
    }

    public String getPartyid() {
        return partyid;
    }

    public void setPartyid(String partyid) {
        this.partyid = partyid;
    }
}
