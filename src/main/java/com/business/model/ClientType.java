/*
 * Builds client identifier strings for each product code. Each constant holds "10001" plus its
 * five-digit code from Constant. The getters then add a two-digit device suffix. For example,
 * LJ_DRIVER stores "1000110111" and gives "100011011111" for Android and "100011011100" for no
 * device. CHDS and CHZF share the codes "10900" and "10911", as do CHDS_APP and CHZF_DS, so those
 * pairs give the same strings.
 */
package com.business.model;

public enum ClientType {
	LJ(Constant.typeFormat(Constant.LJ)), LJ_DRIVER(Constant.typeFormat(Constant.LJ_DRIVER)), LJ_OWNER(Constant.typeFormat(Constant.LJ_OWNER)), LJ_SHOPS(
			Constant.typeFormat(Constant.LJ_SHOPS)), LJ_SONAR(Constant.typeFormat(Constant.LJ_SONAR)), YHD(
			Constant.typeFormat(Constant.YHD)), YHD_DRIVER(Constant.typeFormat(Constant.YHD_DRIVER)), YHD_OWNER(Constant.typeFormat(Constant.YHD_OWNER)), YBW(
			Constant.typeFormat(Constant.YBW)), YBW_APP(Constant.typeFormat(Constant.YBW_APP)), SDB(
			Constant.typeFormat(Constant.SDB)), SDB_SHOPS(Constant.typeFormat(Constant.SDB_SHOPS)), @Deprecated
	CHDS(Constant.typeFormat(Constant.CHDS)), @Deprecated
	CHDS_APP(Constant.typeFormat(Constant.CHDS_APP)), CHZF(Constant.typeFormat(Constant.CHZF)), CHZF_DS(Constant.typeFormat(Constant.CHZF_DS)), CHZF_SDB(
			Constant.typeFormat(Constant.CHZF_SDB)), CHZF_CHW(Constant.typeFormat(Constant.CHZF_CHW)), ZNHZX(
			Constant.typeFormat(Constant.ZNHZX)), ZNHZX_YQT(Constant.typeFormat(Constant.ZNHZX_YQT)), CHZL(Constant.typeFormat(Constant.CHZL)), CHZL_ZSYD(
			Constant.typeFormat(Constant.CHZL_ZSYD));

	private String value;

	private ClientType(String value) {
		this.value = value;
	}

	public String getAndroidClient() {
		return value.concat(Constant.DEVICE_ANDROID);
	}

	public String getCommonClient() {
		return value.concat(Constant.DEVICE_NONE);
	}
}
