/*
 * Carries one payment record as a flat set of String fields on top of BaseResponse, with a plain
 * getter and setter for each field. No accessor converts, checks or links values, so amounts, ids,
 * dates and status go in and come out exactly as text, and any field never set reads null. The
 * fields are package-private, so other classes in this package can read or write them directly
 * without going through the setters.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

public class PayEntity extends BaseResponse {

    /**
     * amount, discountamount and payamount are independent strings; nothing here derives one from
     * the others, so a caller that needs, say, payamount = amount minus discountamount must parse
     * and check it itself.
     */
    String amount;

    String amountitem;

    String discountamount;

    /**
     * fromaccountnumber pairs with toaccountnumber further down; both are stored as given, with no
     * format or length check.
     */
    String fromaccountnumber;

    String inputdate;

    /**
     * moneyfrompartyid, moneytopartyid and topartyid are three separate ids; setting one never
     * updates another.
     */
    String moneyfrompartyid;

    String moneytopartyid;

    String payamount;

    String payman;

    /**
     * status is free text with no set of allowed values enforced here, so comparisons must match
     * whatever string was stored, including null.
     */
    String status;

    String toaccountnumber;

    String topartyid;

    String tradeamountid;

    String tradeid;

    /**
     * inputdate and updatedate are both strings, so nothing checks their order, and sorting them
     * compares text, not time.
     */
    String updatedate;

    String voucherid;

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

    public String getDiscountamount() {
        return discountamount;
    }

    public void setDiscountamount(String discountamount) {
        this.discountamount = discountamount;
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

    public String getPayamount() {
        return payamount;
    }

    public void setPayamount(String payamount) {
        this.payamount = payamount;
    }

    public String getPayman() {
        return payman;
    }

    public void setPayman(String payman) {
        this.payman = payman;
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

    public String getVoucherid() {
        return voucherid;
    }

    public void setVoucherid(String voucherid) {
        this.voucherid = voucherid;
    }


}
