/*
 * A serializable record of eleven part-query fields, ten strings and one int, each with a matching
 * getter and setter. VerifyModel declares the same field set.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

import java.io.Serializable;

public class BrandModel implements Serializable{
	private String DELI_UNIT;
	private String FIRST_TIME;
	private String MATERIAL;
	private String MSG_CODE;
	private String MSG_TEXT;
	private String PART_NAME;
	private String PART_NO;
	private String PRO_UNIT;
	private String QUERY_TIMES;
	/**
	 * RECORD_STATE is the only primitive field, so it reads as 0 when never set; every String
	 * field reads as null instead.
	 */
	private int RECORD_STATE;
	private String REC_UNIT;

	public String getDELI_UNIT() {
		return DELI_UNIT;
	}

	/**
	 * The parameter names differ from the fields only in the case of their first letter, so the
	 * bare assignment targets the field without needing "this.".
	 */
	public void setDELI_UNIT(String dELI_UNIT) {
		DELI_UNIT = dELI_UNIT;
	}

	public String getFIRST_TIME() {
		return FIRST_TIME;
	}

	public void setFIRST_TIME(String fIRST_TIME) {
		FIRST_TIME = fIRST_TIME;
	}

	public String getMATERIAL() {
		return MATERIAL;
	}

	public void setMATERIAL(String mATERIAL) {
		MATERIAL = mATERIAL;
	}

	public String getMSG_CODE() {
		return MSG_CODE;
	}

	public void setMSG_CODE(String mSG_CODE) {
		MSG_CODE = mSG_CODE;
	}

	public String getMSG_TEXT() {
		return MSG_TEXT;
	}

	public void setMSG_TEXT(String mSG_TEXT) {
		MSG_TEXT = mSG_TEXT;
	}

	public String getPART_NAME() {
		return PART_NAME;
	}

	public void setPART_NAME(String pART_NAME) {
		PART_NAME = pART_NAME;
	}

	public String getPART_NO() {
		return PART_NO;
	}

	public void setPART_NO(String pART_NO) {
		PART_NO = pART_NO;
	}

	public String getPRO_UNIT() {
		return PRO_UNIT;
	}

	public void setPRO_UNIT(String pRO_UNIT) {
		PRO_UNIT = pRO_UNIT;
	}

	public String getQUERY_TIMES() {
		return QUERY_TIMES;
	}

	public void setQUERY_TIMES(String qUERY_TIMES) {
		QUERY_TIMES = qUERY_TIMES;
	}

	public int getRECORD_STATE() {
		return RECORD_STATE;
	}

	public void setRECORD_STATE(int rECORD_STATE) {
		RECORD_STATE = rECORD_STATE;
	}

	public String getREC_UNIT() {
		return REC_UNIT;
	}

	public void setREC_UNIT(String rEC_UNIT) {
		REC_UNIT = rEC_UNIT;
	}
}
