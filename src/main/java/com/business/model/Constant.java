/*
 * Holds the five-digit product codes, the message-type suffixes and the two-digit device suffixes
 * used to build client identifiers. typeFormat puts the private TF prefix in front of a code, and
 * ClientType then adds a device suffix. In each code the last two digits 00 mark a product family
 * and 11 onward mark its variants, as in LJ "10100" and LJ_DRIVER "10111".
 */
package com.business.model;

public class Constant {
	private static final String TF = "10001";
	public final static String ALL = "00000";

	public final static String LJ = "10100";
	public final static String LJ_DRIVER = "10111";
	public final static String LJ_OWNER = "10112";
	public final static String LJ_SHOPS = "10113";
	public final static String LJ_SONAR = "10114";

	public final static String YHD = "10200";
	public final static String YHD_DRIVER = "10211";
	public final static String YHD_OWNER = "10212";

	public final static String YBW = "10300";
	public final static String YBW_APP = "10311";

	public final static String SDB = "10400";
	public final static String SDB_SHOPS = "10411";

	@Deprecated
	public final static String CHDS = "10900";
	@Deprecated
	public final static String CHDS_APP = "10911";

	public final static String CHZF = "10900";
	public final static String CHZF_DS = "10911";
	public final static String CHZF_SDB = "10912";
	public final static String CHZF_CHW = "10913";

	public final static String ZNHZX = "11000";
	public final static String ZNHZX_YQT = "11011";

	public final static String CHZL = "11200";
	public final static String CHZL_ZSYD = "11211";

	public final static String TYPE_M = "-m";
	public final static String TYPE_P = "-p";
	public final static String TYPE_S = "-s";
	public final static String TYPE_B = "-b";

	public final static String DEVICE_ANDROID = "11";
	public final static String DEVICE_NONE = "00";

	/**
	 * Example: typeFormat(SDB) returns "10001" + "10400" = "1000110400".
	 */
	public static String typeFormat(String type) {
		StringBuffer sb = new StringBuffer();
		sb.append(TF).append(type);
		return sb.toString();
	}
}
