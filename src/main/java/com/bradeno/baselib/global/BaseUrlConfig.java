package com.bradeno.baselib.global;

import android.net.Uri;

import com.bradeno.view.ViewUtil;

/**
 * All address fields stay null, and MQTT_PORT stays 0, until initConfig runs. Read them only after
 * initialization.
 */
public class BaseUrlConfig
{
	private static boolean DEBUG = false;
	
	/**
	 * HTTP_E is final and setHttp never assigns it, so it is the same for the test and production
	 * sites.
	 */
	public static final String HTTP_E="http://e.cargo-hub.example/";					// 加密服务器地址
	public static String HTTP_PASSPORT;
	public static  String HTTP = null;								// 服务器地址
	public static  String LUJING_HTTP = null;							// 门户服务器地址
	public static  String HTTPPARTY = null;									// 原车联网服务器地址(userDriver)
	public static  String HTTPLOGIN = null;							// passport服务器地址
	public static  String DITU_SERVER = null;						// 地图sdk地址
	public static  String MYPORT_HTTP = null;			//消息中心
	public static  String STATIC_HTML = null;						//静态html
	public static  String HTTP_IMG_URL = null;							//原公服站图片http
	public static  String HTTP_PARTYIMG = null;						//原车联网图片http
	public static  String HTTP_WALLET = null;				//钱包http
	public static  String HTTP_FRM= null;				//设备指纹FRMhttp
	public static  String HTTP_PARTY_OPENAPI = null;	 //发票服务器地址

	public static  String MQTT_HOST = null;							// 通信mqtt地址
	public static  int MQTT_PORT = 0;								// 通信mqtt端口

	public static String LUJING_FINANCE = null; //金融http

	/**
	 * 初始化Url
	 * @param isDebug true测试站 false正式站
	 */
	public static void initConfig(boolean isDebug){
		// DEBUG is stored before setHttp runs because setHttp uses it to pick the branch. A later
		// call with the other flag replaces every address.
		DEBUG = isDebug;
		setHttp();
	}

	/**
	 * Both branches must assign every field. A field left out of one branch keeps whatever the
	 * previous call set.
	 */
	private static void setHttp(){

		if (!DEBUG) {
			//正式
			HTTP = "https://www.cargo-hub.example/";								// 服务器地址
			LUJING_HTTP = "https://www.shipping-portal.example/";							// 门户服务器地址
			HTTPLOGIN = "https://passport.cargo-hub.example/";							//passport服务器地址
			HTTPPARTY = "https://partyApi.cargo-hub.example/";								// 原车联网服务器地址(userDriver)
			DITU_SERVER = "https://ditu.cargo-hub.example/";				// 地图sdk地址
			MYPORT_HTTP = "http://myportal.cargo-hub.example/";				//消息中心
			STATIC_HTML = "https://www.shipping-portal.example/";								//静态html
			HTTP_IMG_URL = "http://image.cargo-hub.example/";									//原公服站图片http
			HTTP_PARTYIMG = "http://image.cargo-hub.example/dfs/";									//原车联网图片http
			HTTP_WALLET = "https://mywallet.cargo-hub.example/";					//钱包http
			HTTP_FRM= "https://dfpfk.cargo-hub.example/api/device-fingerprint";					//FRMhttp
			HTTP_PARTY_OPENAPI="https://partyopenapi.cargo-hub.example/";   //原车联网openApi
			HTTP_PASSPORT="https://passport.cargo-hub.example/";   //正式

			// This is a bare host with no scheme. The port is kept separately in MQTT_PORT, and
			// both sites use 8993.
			MQTT_HOST = "mqtt.cargo-hub.example";  	//通信mqtt地址
			MQTT_PORT = 8993; 				//通信mqtt端口

			LUJING_FINANCE = "https://www.shipping-portal.example/";				//金融http
		} else {
			//测试
			HTTP = "https://sitetest.cargo-hub.example/";								// 服务器地址
			LUJING_HTTP = "https://sitetest.cargo-hub.example/";							// 门户服务器地址
			HTTPPARTY = "https://sitetest.cargo-hub.example/partyApi/";								// 原车联网服务器地址(userDriver)
			HTTPLOGIN = "https://sitetest.cargo-hub.example/passport/";							//passport服务器地址
			DITU_SERVER = "https://sitetest.cargo-hub.example/ditu/";				// 地图sdk地址
			MYPORT_HTTP = "https://myportaltest.cargo-hub.example/";				//消息中心
			STATIC_HTML = "https://statictest.cargo-hub.example/lujing/";								//静态html
			HTTP_IMG_URL = "http://sitetest.cargo-hub.example/fastdfsWeb/";									//原公服站图片http
			HTTP_PARTYIMG = "http://10.7.13.237:8080/dfs/";									//原车联网图片http
			HTTP_WALLET = "https://sitetest.cargo-hub.example/mywallet";				//钱包http
			HTTP_FRM= "https://dfpfktest.cargo-hub.example/api/device-fingerprint";				//FRMhttp
			HTTP_PARTY_OPENAPI="https://partyopenapitest.cargo-hub.example/";   //原车联网openApi
			HTTP_PASSPORT="https://sitetest.cargo-hub.example/";   //测试环境

			MQTT_HOST = "10.7.14.201";  	//通信mqtt地址
			MQTT_PORT = 8993; 				//通信mqtt端口

			LUJING_FINANCE = "http://site.test.cargo-hub.example/";				//金融http
		}
		// The app's settings point every address at this machine: server_base_url for the HTTP
		// servers, bradeno_mqtt_url (tcp://host:port) for the push broker.
		String local = setting("server_base_url");
		if (local != null) {
			HTTP = LUJING_HTTP = HTTPLOGIN = HTTPPARTY = DITU_SERVER = MYPORT_HTTP = STATIC_HTML = local;
			HTTP_IMG_URL = HTTP_WALLET = HTTP_PARTY_OPENAPI = HTTP_PASSPORT = LUJING_FINANCE = local;
			HTTP_PARTYIMG = local + "dfs/";
			HTTP_FRM = local + "api/device-fingerprint";
		}
		String mqtt = setting("bradeno_mqtt_url");
		if (mqtt != null) {
			MQTT_HOST = Uri.parse(mqtt).getHost();
			MQTT_PORT = Uri.parse(mqtt).getPort();
		}

	}

	/**
	 * The app's string setting of that name (read after ViewUtil.init), or null when there is none.
	 */
	public static String setting(String name) {
		if (ViewUtil.resources == null) {
			return null;
		}
		int id = ViewUtil.getResStringID(name);
		return id == 0 ? null : ViewUtil.resources.getString(id);
	}
}
