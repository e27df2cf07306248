/*
 * Holds the permission codes as public static strings, with the value chosen by two flags:
 * production or test, and driver app or owner app. Field initializers run once at class load using
 * the defaults, and setEnvironment, called from AuthRight.initConfig, reassigns the codes for the
 * chosen environment. A code of "-1" makes AuthRight return success without a network call, so it
 * marks a check the app doesn't need. Callers read the fields at call time, so they see whatever
 * setEnvironment last wrote.
 */
package com.bradeno.authlib;

/**
 * 所有权限码（货源App和车源App）
 *
 */
public class RightCode {

	/**
	 * Starts false, so the class-load ternaries below pick their second, test value.
	 */
	private static boolean mIsProdution = false; // 默认开发环境
	/**
	 * Starts true, so class-load values are those of the driver app.
	 */
	private static boolean mIsDriverApp = true; // 默认货源App，false是车源App

	// 陆博查App
	public static String LBC_ETCAPPLYCARD = mIsProdution ? "553" : "602"; // Etc办卡
	public static String LBC_ETCRECHARGE = mIsProdution ? "554" : "603"; // Etc充值
	public static String LBC_ETCQUANCUN = mIsProdution ? "555" : "604"; // Etc圈存
	public static String LBC_MAIDAN = mIsProdution ? "541" : "580"; // 卖单
	public static String LBC_YUYUE = mIsProdution ? "542" : "581"; // 预约
	public static String LBC_LINGQUAN = mIsProdution ? "543" : "582"; // 领券
	public static String LBC_BODADIANHUA = mIsProdution ? "548" : "591"; // 拨打电话
	public static String LBC_GOUMAISHANGPIN = mIsProdution ? "552" : "600"; // 购买商品

	// 物流圈App
	public static String SQUARE_FABUXINXI = "519"; // 发布信息
	public static String SQUARE_DAINZAN = "520"; // 点赞
	public static String SQUARE_GERENZHUYE = mIsProdution ? "545" : "584"; // 个人主页看他人主页
	public static String SQUARE_QUANNEIXINXI = mIsProdution ? "546" : "585"; // 发送圈内消息
	public static String SQUARE_HUITIE = mIsProdution ? "539" : "594"; // 回贴
	public static String SQUARE_BODADIANHUA = mIsProdution ? "550" : "598"; // 拨打电话
	public static String SQUARE_LIAOTIAN = mIsProdution ? "551" : "599";

	// 业务功能
	public static String GOODS_BODADIANHUA = "503"; // 拨打电话
	public static String GOODS_FABUCHENGJIAO = "504"; // 发布成交货源
	public static String GOODS_FABUKONGCHE = "505"; // 发布空车
	public static String GOODS_GUANZHULUXIAN = "508"; // 关注路线
	public static String GOODS_FUXINXIFEI = mIsProdution ? "540" : "575";
	public static String GOODS_LIAOTIAN = mIsProdution ? "549" : "595";
	/**
	 * With mIsDriverApp true at class load this is "-1", so its check is skipped until
	 * setEnvironment picks the owner-app value.
	 */
	public static String GOODS_HUOYUNBAOXIAN = mIsDriverApp ? "-1" : "52";
	public static String GOODS_DITUMOSHI = mIsDriverApp ? "-1" : "43";
	/**
	 * setEnvironment doesn't reassign this field, so it keeps its class-load value, "-1".
	 */
	public static String GOODS_SHENFENYANZHENG = mIsDriverApp ? "-1" : "37";
	public static String GOODS_FABUHUOYUAN = mIsDriverApp ? "-1" : "001"; // 发布货源、找车、在线订车

	public static String COMMON_TONGXUNLULIEBIAO = "510"; // 通讯录列表
	public static String COMMON_WOGUANZHUDE = "514"; // 我关注的
	public static String COMMON_GUANZHUWODE = "515"; // 关注我的
	public static String COMMON_GETMIANFEIDIANHUA = "524"; // 领取免费电话
	public static String COMMON_GETMIANFEILIULIANG = "525"; // 领取免费流量
	public static String COMMON_WODEYEMIAN = mIsProdution ? "544" : "583";
	public static String COMMON_WODEWEIZHANGCHAXUN = mIsProdution ? "547" : "587";

	/**
	 * Nested ternary: the app type is chosen first, then the environment; at class load (driver
	 * app, test) this gives "572".
	 */
	public static String BLACK_LIST = mIsDriverApp ? mIsProdution ? "534" : "572" : mIsProdution ? "31" : "33"; // 黑名单

	// 公用
	public static String PARTY_SHENFENYANZHENG = "57"; // 身份验证
	public static String PARTY_GONGANSHENFENCHAXUN = "58"; // 公安身份证查询
	public static String COMMON_GETMIANFEIDUANXIN = "025"; // 领取免费短信

	/**
	 * The values must be strings, not numbers, because codes such as "001" and "025" keep their
	 * leading zeros.
	 */
	public static void setEnvironment(boolean isProduction, boolean isDriverApp) {
		mIsProdution = isProduction; // false为开发环境
		mIsDriverApp = isDriverApp; // false为车源App

		// Example: setEnvironment(true, false), an owner app in production, skips the driver
		// branch and then picks the production value "38"; setEnvironment(false, true) gives
		// "602".
		LBC_ETCAPPLYCARD = mIsDriverApp ? mIsProdution ? "553" : "602" : mIsProdution ? "38" : "45";

		LBC_ETCRECHARGE = mIsDriverApp ? mIsProdution ? "554" : "603" : mIsProdution ? "39" : "46";

		LBC_ETCQUANCUN = mIsDriverApp ? mIsProdution ? "555" : "604" : mIsProdution ? "40" : "47";

		LBC_MAIDAN = mIsDriverApp ? mIsProdution ? "541" : "580" : mIsProdution ? "42" : "49";

		LBC_YUYUE = mIsDriverApp ? mIsProdution ? "542" : "581" : mIsProdution ? "43" : "50";

		LBC_LINGQUAN = mIsDriverApp ? mIsProdution ? "543" : "582" : mIsProdution ? "023" : "51";

		// Both owner-app branches are "-1", so in the owner app this check returns success without
		// a request in either environment.
		LBC_BODADIANHUA = mIsDriverApp ? mIsProdution ? "548" : "591" : mIsProdution ? "-1" : "-1";

		LBC_GOUMAISHANGPIN = mIsDriverApp ? mIsProdution ? "552" : "600" : mIsProdution ? "41" : "48";

		SQUARE_FABUXINXI = mIsDriverApp ? mIsProdution ? "519" : "519" : mIsProdution ? "32" : "34";

		SQUARE_DAINZAN = mIsDriverApp ? mIsProdution ? "520" : "520" : mIsProdution ? "33" : "56";

		SQUARE_GERENZHUYE = mIsDriverApp ? mIsProdution ? "545" : "584" : mIsProdution ? "-1" : "-1"; // 车源App暂时无需个人主页

		SQUARE_QUANNEIXINXI = mIsDriverApp ? mIsProdution ? "546" : "585" : mIsProdution ? "-1" : "-1"; // 车源App暂时无需发送圈内信息

		SQUARE_HUITIE = mIsDriverApp ? mIsProdution ? "539" : "594" : mIsProdution ? "35" : "38";

		SQUARE_BODADIANHUA = mIsDriverApp ? mIsProdution ? "550" : "598" : mIsProdution ? "009" : "55";

		SQUARE_LIAOTIAN = mIsDriverApp ? mIsProdution ? "551" : "599" : mIsProdution ? "36" : "41";
		// ----------------------------------
		COMMON_TONGXUNLULIEBIAO = mIsDriverApp ? mIsProdution ? "510" : "510" : mIsProdution ? "-1" : "-1"; // 车源App暂时无需使用通讯录列表

		COMMON_WOGUANZHUDE = mIsDriverApp ? mIsProdution ? "514" : "514" : mIsProdution ? "-1" : "-1"; // 车源App暂时无需使用我关注的

		COMMON_GUANZHUWODE = mIsDriverApp ? mIsProdution ? "515" : "515" : mIsProdution ? "-1" : "-1"; // 车源App暂时无需使用关注我的

		// Owner-app values are the same in both environments; only the driver app's codes differ
		// from the owner app's here.
		COMMON_GETMIANFEIDIANHUA = mIsDriverApp ? mIsProdution ? "524" : "524" : mIsProdution ? "024" : "024";

		COMMON_GETMIANFEILIULIANG = mIsDriverApp ? mIsProdution ? "525" : "525" : mIsProdution ? "026" : "026";

		COMMON_WODEYEMIAN = mIsDriverApp ? mIsProdution ? "544" : "583" : mIsProdution ? "-1" : "-1"; // 车源App暂时无需个人页

		COMMON_WODEWEIZHANGCHAXUN = mIsDriverApp ? mIsProdution ? "547" : "587" : mIsProdution ? "-1" : "-1"; // 车源App暂时无需违章查询

		BLACK_LIST = mIsDriverApp ? mIsProdution ? "534" : "572" : mIsProdution ? "31" : "33";

		PARTY_SHENFENYANZHENG = mIsDriverApp ? mIsProdution ? "-1" : "-1" : mIsProdution ? "46" : "57";

		PARTY_GONGANSHENFENCHAXUN = mIsDriverApp ? mIsProdution ? "-1" : "-1" : mIsProdution ? "47" : "58";

		COMMON_GETMIANFEIDUANXIN = mIsDriverApp ? mIsProdution ? "-1" : "-1" : mIsProdution ? "025" : "025";

		// ----------------------------------
		GOODS_BODADIANHUA = mIsDriverApp ? mIsProdution ? "503" : "503" : mIsProdution ? "009" : "55";

		GOODS_FABUCHENGJIAO = mIsDriverApp ? mIsProdution ? "504" : "504" : mIsProdution ? "002" : "002";

		GOODS_FABUKONGCHE = mIsDriverApp ? mIsProdution ? "505" : "505" : mIsProdution ? "-1" : "-1";

		GOODS_GUANZHULUXIAN = mIsDriverApp ? mIsProdution ? "508" : "508" : mIsProdution ? "-1" : "-1";

		GOODS_FUXINXIFEI = mIsDriverApp ? mIsProdution ? "540" : "575" : mIsProdution ? "-1" : "-1"; // 车源App暂时无需付信息费

		GOODS_LIAOTIAN = mIsDriverApp ? mIsProdution ? "549" : "595" : mIsProdution ? "45" : "54";

		GOODS_HUOYUNBAOXIAN = mIsDriverApp ? mIsProdution ? "-1" : "-1" : mIsProdution ? "44" : "52";

		GOODS_DITUMOSHI = mIsDriverApp ? mIsProdution ? "-1" : "-1" : mIsProdution ? "37" : "43";

		// The driver app gets "-1" here in both environments, so only the owner app sends this
		// check to the server.
		GOODS_FABUHUOYUAN = mIsDriverApp ? mIsProdution ? "-1" : "-1" : mIsProdution ? "001" : "001";
	}
}
