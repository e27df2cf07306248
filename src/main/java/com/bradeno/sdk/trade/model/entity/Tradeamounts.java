/*
 * Holds one entry of the tradeamounts list in WayBillInfo: account numbers, party ids, amounts, a
 * status and date strings for one tradeid. Each value is set and read through a plain accessor
 * pair.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

/**
 * The fields have no access modifier, so other classes in this package can read and write them
 * directly and skip the accessors; both routes reach the same value.
 */
public class Tradeamounts extends BaseResponse {

    String tradeid;

    String fromaccountnumber;

    String status;

    String tradeamountid;

    /**
     * The amount, discountamount and compensateamount values are separate strings. Nothing here
     * combines them, so any total or net figure must be computed by the caller after parsing.
     */
    String amount;

    String discountamount;

    String amountitem;

    /**
     * The moneyfrompartyid and moneytopartyid values sit alongside topartyid and the two account
     * numbers; each is set on its own, and nothing keeps them consistent.
     */
    String moneyfrompartyid;

    String compensateamount;

    String moneytopartyid;

    String description;

    String payman;

    /**
     * The inputdate, paysuccessdate and updatedate values are plain strings with no format
     * enforced here, unlike WayBillInfo, which holds its dates as InputdateInfo.
     */
    String inputdate;

    String topartyid;

    String paysuccessdate;

    String toaccountnumber;

    String updatedate;

    String activetype;

    /**
     * The accessors are listed in a different order from the fields. Each getter returns its field
     * as stored, and each setter overwrites it with whatever it is given, null included.
     */
    public String getDiscountamount() {
        return discountamount;
    }

    public void setDiscountamount(String discountamount) {
        this.discountamount = discountamount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmountitem() {
        return amountitem;
    }

    public void setAmountitem(String amountitem) {
        this.amountitem = amountitem;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFromaccountnumber() {
        return fromaccountnumber;
    }

    public void setFromaccountnumber(String fromaccountnumber) {
        this.fromaccountnumber = fromaccountnumber;
    }

    public String getInputdate() {
        return inputdate;
    }

    public void setInputdate(String inputdate) {
        this.inputdate = inputdate;
    }

    public String getMoneyfrompartyid() {
        return moneyfrompartyid;
    }

    public void setMoneyfrompartyid(String moneyfrompartyid) {
        this.moneyfrompartyid = moneyfrompartyid;
    }

    public String getMoneytopartyid() {
        return moneytopartyid;
    }

    public void setMoneytopartyid(String moneytopartyid) {
        this.moneytopartyid = moneytopartyid;
    }

    public String getPayman() {
        return payman;
    }

    public void setPayman(String payman) {
        this.payman = payman;
    }

    public String getPaysuccessdate() {
        return paysuccessdate;
    }

    public void setPaysuccessdate(String paysuccessdate) {
        this.paysuccessdate = paysuccessdate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getToaccountnumber() {
        return toaccountnumber;
    }

    public void setToaccountnumber(String toaccountnumber) {
        this.toaccountnumber = toaccountnumber;
    }

    public String getTopartyid() {
        return topartyid;
    }

    public void setTopartyid(String topartyid) {
        this.topartyid = topartyid;
    }

    public String getTradeamountid() {
        return tradeamountid;
    }

    public void setTradeamountid(String tradeamountid) {
        this.tradeamountid = tradeamountid;
    }

    public String getTradeid() {
        return tradeid;
    }

    public void setTradeid(String tradeid) {
        this.tradeid = tradeid;
    }

    public String getUpdatedate() {
        return updatedate;
    }

    public void setUpdatedate(String updatedate) {
        this.updatedate = updatedate;
    }

    public String getActivetype() {
        return activetype;
    }

    public void setActivetype(String activetype) {
        this.activetype = activetype;
    }

    public String getCompensateamount() {
        return compensateamount;
    }

    public void setCompensateamount(String compensateamount) {
        this.compensateamount = compensateamount;
    }

}
