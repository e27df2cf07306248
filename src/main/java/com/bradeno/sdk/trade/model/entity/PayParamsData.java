/*
 * Holds payment parameters such as ids, amounts and a payurl as Strings on top of BaseResponse,
 * each with a plain accessor that neither parses nor validates.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

public class PayParamsData extends BaseResponse {

	String voucherid;
	public String getVoucherid() {
		return voucherid;
	}

	public void setVoucherid(String voucherid) {
		this.voucherid = voucherid;
	}

	/**
	 * discountamount, billamount and transactionamount are unrelated strings here; no arithmetic
	 * ties them together, so any total must be computed and checked by the caller.
	 */
	String discountamount;
	String billamount;
	public String getBillamount() {
		return billamount;
	}

	public void setBillamount(String billamount) {
		this.billamount = billamount;
	}

	String tradeid;
	String tradenumber;
	String transactionamount;
	/**
	 * payurl is stored as given, with no URL parsing, so a malformed or empty value passes through
	 * unchanged.
	 */
	String payurl;

	public String getPayurl() {
		return payurl;
	}

	public void setPayurl(String payurl) {
		this.payurl = payurl;
	}

	public String getDiscountamount() {
		return discountamount;
	}

	public void setDiscountamount(String discountamount) {
		this.discountamount = discountamount;
	}

	public String getTradeid() {
		return tradeid;
	}

	public void setTradeid(String tradeid) {
		this.tradeid = tradeid;
	}

	public String getTradenumber() {
		return tradenumber;
	}

	public void setTradenumber(String tradenumber) {
		this.tradenumber = tradenumber;
	}

	public String getTransactionamount() {
		return transactionamount;
	}

	public void setTransactionamount(String transactionamount) {
		this.transactionamount = transactionamount;
	}

}
