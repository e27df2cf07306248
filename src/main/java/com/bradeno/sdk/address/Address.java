/*
 * Holds one region record from the address data: its code, name, parent code in addressBelongCode,
 * help name, pinyin, coordinates and level. It also lets lists of these records be ordered.
 * sortProvince gives a rank to a few named regions and to the user's own province, and compareTo
 * orders records by that rank. So sortProvince or setSortIndex must run on each record before a
 * sort, or every record compares as 0.
 */
package com.bradeno.sdk.address;

import android.text.TextUtils;

import java.io.Serializable;

public class Address implements Serializable,Comparable<Address>{
	private String id;
	private String addressCode;
	private String addressNamePinyin;
	private String addressHelpName;
	private String addressName;
	private String latitude;
	private String longitude;
	private String level;
	private String addressNameJx;
	private String addressArea;

	/**
	 * 父地址的编码
	 */
	private String addressBelongCode;
	
	/**
	 * Rank read by compareTo. It stays 0 until sortProvince or setSortIndex changes it.
	 */
	private int sortIndex;


	/**
	 * @Title setSortIndex
	 * @Description 用户设置排序的序号
	 * @param  index 排序的序号
	 */
	public void setSortIndex(int index){
		sortIndex = index;
	}
	/**
	 * @Title getSortIndex
	 * @Description 用户获取排序的序号
	 */
	public int getSortIndex(){
		return sortIndex;
	}
	// 北京为5，天津为4，上海为3，重庆为2，用户所在省份为1，其余不变
	public void sortProvince(String myProvince){
		if("北京".equals(this.addressName))
			sortIndex = 5;
		else if("天津".equals(this.addressName))
			sortIndex = 4;
		else if("上海".equals(this.addressName))
			sortIndex = 3;
		else if("重庆".equals(this.addressName))
			sortIndex = 2;
		else if(!TextUtils.isEmpty(myProvince) && myProvince.equals(this.addressName))
			sortIndex = 1;
	}


	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAddressCode() {
		return addressCode;
	}

	public void setAddressCode(String addressCode) {
		this.addressCode = addressCode;
	}

	public String getAddressHelpName() {
		return addressHelpName;
	}

	public void setAddressHelpName(String addressHelpName) {
		this.addressHelpName = addressHelpName;
	}

	public String getAddressNamePinyin() {
		return addressNamePinyin;
	}

	public void setAddressNamePinyin(String addressNamePinyin) {
		this.addressNamePinyin = addressNamePinyin;
	}

	public String getAddressName() {
		return addressName;
	}

	public void setAddressName(String addressName) {
		this.addressName = addressName;
	}

	public String getAddressNameJx() {
		return addressNameJx;
	}

	public void setAddressNameJx(String addressNameJx) {
		this.addressNameJx = addressNameJx;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getAddressArea() {
		return addressArea;
	}

	public void setAddressArea(String addressArea) {
		this.addressArea = addressArea;
	}

	public String getAddressBelongCode() {
		return addressBelongCode;
	}

	public void setAddressBelongCode(String addressBelongCode) {
		this.addressBelongCode = addressBelongCode;
	}

	/**
	 * Sets only the code, the name, the parent code and the help name. All other fields stay null
	 * and sortIndex stays 0.
	 */
	public Address(String addressCode, String addressName, String addressBelongCode, String addressHelpName) {
		this.addressCode = addressCode;
		this.addressName = addressName;
		this.addressBelongCode = addressBelongCode;
		this.addressHelpName = addressHelpName;
	}
	public Address(String addressCode, String addressName, String addressBelongCode) {
		this.addressCode = addressCode;
		this.addressName = addressName;
		this.addressBelongCode = addressBelongCode;
	}
	public Address() {
	}
	@Override
	public int compareTo(Address another) {
		return sortIndex - another.getSortIndex();
	}
}
