/*
 * Holds contact details tied to a goodssourceid on top of BaseResponse: private String fields plus
 * one boolean, each with a plain accessor that stores values unchanged. Strings read null and the
 * boolean reads false until set.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

public class PhoneBean extends BaseResponse {

	private String goodssourceid;

	/**
	 * phone and telephone are two independent fields; setting one leaves the other as it was.
	 */
	private String phone;

	/**
	 * remaintime and time are text, not numbers, so any countdown or comparison needs parsing by
	 * the caller.
	 */
	private String remaintime;

	private String fromrealname;

	private String frompartyid;

	private String telephone;

	private String fromoperatorid;

	private String creditlevel;

	private String time;

	/**
	 * A primitive, so it defaults to false; its accessors are isOneLevel() and setOneLevel(), with
	 * no Is in the setter name.
	 */
	private boolean isOneLevel;

	public boolean isOneLevel() {
		return isOneLevel;
	}

	public void setOneLevel(boolean isOneLevel) {
		this.isOneLevel = isOneLevel;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getGoodssourceid() {
		return goodssourceid;
	}

	public void setGoodssourceid(String goodssourceid) {
		this.goodssourceid = goodssourceid;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getRemaintime() {
		return remaintime;
	}

	public void setRemaintime(String remaintime) {
		this.remaintime = remaintime;
	}

	public String getFromrealname() {
		return fromrealname;
	}

	public void setFromrealname(String fromrealname) {
		this.fromrealname = fromrealname;
	}

	public String getFrompartyid() {
		return frompartyid;
	}

	public void setFrompartyid(String frompartyid) {
		this.frompartyid = frompartyid;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getFromoperatorid() {
		return fromoperatorid;
	}

	public void setFromoperatorid(String fromoperatorid) {
		this.fromoperatorid = fromoperatorid;
	}

	public String getCreditlevel() {
		return creditlevel;
	}

	public void setCreditlevel(String creditlevel) {
		this.creditlevel = creditlevel;
	}

}
