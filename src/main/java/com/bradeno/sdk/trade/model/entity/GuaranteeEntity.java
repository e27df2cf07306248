/*
 * Describes one guarantee option as Strings: its config id, price, description, compensation
 * amount, selection flag, activity type and level, plus a message. Three pairs of accessors are
 * aliases over one field each. getGuaranteeId and getGuaranteeconfigid always return the same
 * value, as do getGuaranteemoney and getAmount, and getGuaranteeDesc and getDescription. A set
 * through either name of a pair overwrites the other.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

public class GuaranteeEntity extends BaseResponse {
    /**
     * Fields are package-private, so classes in this package can read or write them directly,
     * bypassing every accessor.
     */
    String guaranteeconfigid;
    String amount;
    //	String 描述
    String description;
    //赔付金额
    String compensateamount;
    //	String 01选择 02不选择
    String isselected;
    //01：付费；02：免费
    String activetype;
    //01:跑车07:vip
    String activelevel;
    String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Alias of getGuaranteeconfigid; renaming or splitting the field changes both.
     */
    public String getGuaranteeId() {
        return guaranteeconfigid;
    }

    public void setGuaranteeId(String guaranteeId) {
        this.guaranteeconfigid = guaranteeId;
    }

    /**
     * Returns amount, so a caller that stores "50" through setGuaranteemoney reads "50" back from
     * getAmount.
     */
    public String getGuaranteemoney() {
        return amount;
    }

    public void setGuaranteemoney(String guaranteemoney) {
        this.amount = guaranteemoney;
    }

    public String getGuaranteeDesc() {
        return description;
    }

    public void setGuaranteeDesc(String guaranteeDesc) {
        this.description = guaranteeDesc;
    }

    public String getCompensateamount() {
        return compensateamount;
    }

    public void setCompensateamount(String compensateamount) {
        this.compensateamount = compensateamount;
    }

    public String getIsselected() {
        return isselected;
    }

    public void setIsselected(String isselected) {
        this.isselected = isselected;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getGuaranteeconfigid() {
        return guaranteeconfigid;
    }

    public void setGuaranteeconfigid(String guaranteeconfigid) {
        this.guaranteeconfigid = guaranteeconfigid;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getActivetype() {
        return activetype;
    }

    public void setActivetype(String activetype) {
        this.activetype = activetype;
    }

    public String getActivelevel() {
        return activelevel;
    }

    public void setActivelevel(String activelevel) {
        this.activelevel = activelevel;
    }
}
