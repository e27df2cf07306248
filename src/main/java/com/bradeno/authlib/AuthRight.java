/*
 * Checks a user's permission codes against a remote permission service, either blocking or through
 * a callback. initConfig picks the base URL, the driver or owner path prefix and the app type, and
 * hands the same flags to RightCode, so it has to run before any request. Each public query,
 * update or queryAndUpdate builds a parameter map from getBaseRequestParam, adds the code, and
 * passes it to syncRequest or asyncRequest. Those append the source code, skip the network for the
 * "-1" code, and turn the response into an AuthReponse through parsingData. All configuration is
 * held in static fields that every caller shares.
 */
package com.bradeno.authlib;

import android.content.Context;

import com.bradeno.authlib.reponse.AuthCallback;
import com.bradeno.authlib.reponse.AuthReponse;
import com.bradeno.baselib.global.BaseUrlConfig;
import com.bradeno.baselib.utils.HttpSerializer;
import com.bradeno.baselib.utils.BradenoCommUtil;
import com.bradeno.ljhttp.LJHttp;
import com.bradeno.net.core.SyncResponse;
import com.bradeno.net.listener.WebCallbackListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthRight {

	private AuthRight() {}

	/**
	 * The request URL is HOST concatenated directly with a path, with no separator added, so HOST
	 * must end with a slash and the paths must not start with one; a server_base_url override has
	 * to follow the same rule.
	 */
	private static String HOST = "https://www.authhost.example/";
	/**
	 * Selects the datasource and sourcecode values sent with each request; it stays true, the
	 * driver-app values, until initConfig runs.
	 */
	private static boolean IS_DRIVER_APP = true;

	/**
	 * The initial values equal initHost's driver branch, so requests made before initConfig go to
	 * the driver paths on the production host.
	 */
	private static String URL_PATH_AUTH_QUERY = "driverTradeApi/partycs/selectPartyRightByRightCode";
	private static String URL_PATH_AUTH_UPDATE = "driverTradeApi/partycs/updatePartyRightByRightCode";
	private static String URL_PATH_AUTH_QUERY_AND_UPDATE = "driverTradeApi/partycs/checkPartyRightByRightCode";
	private static String URL_PATH_AUTH_QUERY_SELF_AND_OPPO = "driverTradeApi/partycs/checkPartyRightForBothSides";

	/**
	 * Holder idiom: the JVM creates the instance once, when getInstance first touches this class.
	 */
	private static class Instance {
		static AuthRight instance = new AuthRight();
	}

	public static AuthRight getInstance() {
		return Instance.instance;
	}

	private static Context mContext; // 本类中没用到

	/**
	 * @param context
	 * @param isTest 是否是测试环境
	 * @param isDriverApp 是否是货源App，false是车源App
	 */
	public static void initConfig(Context context, boolean isTest, boolean isDriverApp) {
		mContext = context;
		// isTest is inverted because initHost and RightCode.setEnvironment both take a production
		// flag.
		initHost(!isTest, isDriverApp);
		IS_DRIVER_APP = isDriverApp;
		// RightCode's codes are rebuilt here, so code fields read before initConfig still hold
		// their class-load values.
		RightCode.setEnvironment(!isTest, isDriverApp);
	}

	private static void initHost(boolean isPro, boolean isDriverApp) {
		if (isPro) {
			HOST = "https://www.authhost.example/";
		} else {
			HOST = "https://sitetest.authhost.example/";
		}
		// The app's setting server_base_url points the auth service at this machine.
		if (BaseUrlConfig.setting("server_base_url") != null) {
			HOST = BaseUrlConfig.setting("server_base_url");
		}

		if (isDriverApp) {
			URL_PATH_AUTH_QUERY = "driverTradeApi/partycs/selectPartyRightByRightCode";
			URL_PATH_AUTH_UPDATE = "driverTradeApi/partycs/updatePartyRightByRightCode";
			URL_PATH_AUTH_QUERY_AND_UPDATE = "driverTradeApi/partycs/checkPartyRightByRightCode";
			URL_PATH_AUTH_QUERY_SELF_AND_OPPO = "driverTradeApi/partycs/checkPartyRightForBothSides";
		} else {
			URL_PATH_AUTH_QUERY = "ownerTradeApi/partycs/selectPartyRightByRightCode";
			URL_PATH_AUTH_UPDATE = "ownerTradeApi/partycs/updatePartyRightByRightCode";
			URL_PATH_AUTH_QUERY_AND_UPDATE = "ownerTradeApi/partycs/checkPartyRightByRightCode";
			URL_PATH_AUTH_QUERY_SELF_AND_OPPO = "ownerTradeApi/partycs/checkPartyRightForBothSides";
		}
	}

	/**
	 * Returns a new map for each call, so the per-request keys added later never leak between
	 * requests; the token is read at call time.
	 */
	private Map<String, String> getBaseRequestParam() {
		Map<String, String> map = new HashMap<String, String>();
		if (IS_DRIVER_APP) {
			map.put("datasource", "driverapp");
			map.put("sourcecode", "0101010101");
		} else {
			map.put("datasource", "adApp");
			map.put("sourcecode", "0103010101");
		}
		map.put("app_stoken", BradenoCommUtil.getToken());
		return map;
	}

	/**
	 * 根据权限码查看个人权限
	 * @param tag
	 * @param rightCode
	 * @return
	 */
	public AuthReponse query(final int tag, final String rightCode) {
		Map<String, String> map = getBaseRequestParam();
		map.put("rightcode", rightCode);
		return syncRequest(tag, URL_PATH_AUTH_QUERY, map);
	}

	/**
	 * 根据权限码查看个人权限
	 * @param tag
	 * @param rightCode
	 * @param callback
	 */
	public void query(final int tag, final String rightCode, final AuthCallback callback) {
		Map<String, String> map = getBaseRequestParam();
		map.put("rightcode", rightCode);
		asyncRequest(tag, URL_PATH_AUTH_QUERY, map, callback);
	}

	/**
	 * 根据权限码修改个人权限
	 * @param tag
	 * @param rightCode
	 * @return
	 */
	public AuthReponse update(final int tag, final String rightCode) {
		Map<String, String> map = getBaseRequestParam();
		map.put("rightcode", rightCode);
		return syncRequest(tag, URL_PATH_AUTH_UPDATE, map);
	}

	/**
	 * 根据权限码修改个人权限
	 * @param tag
	 * @param rightCode
	 * @param callback
	 */
	public void update(final int tag, final String rightCode, final AuthCallback callback) {
		Map<String, String> map = getBaseRequestParam();
		map.put("rightcode", rightCode);
		asyncRequest(tag, URL_PATH_AUTH_UPDATE, map, callback);
	}

	/**
	 * 查看并修改个人权限
	 * @param tag
	 * @param rightCode
	 * @return
	 */
	public AuthReponse queryAndUpdate(final int tag, final String rightCode) {
		Map<String, String> map = getBaseRequestParam();
		map.put("rightcode", rightCode);
		return syncRequest(tag, URL_PATH_AUTH_QUERY_AND_UPDATE, map);
	}

	/**
	 * 查看并修改个人权限
	 * @param tag
	 * @param rightCode
	 * @param callback
	 */
	public void queryAndUpdate(final int tag, final String rightCode, final AuthCallback callback) {
		Map<String, String> map = getBaseRequestParam();
		map.put("rightcode", rightCode);
		asyncRequest(tag, URL_PATH_AUTH_QUERY_AND_UPDATE, map, callback);
	}

	/**
	 * Checks both parties in one request; each code gets a "_false" suffix. Only the caller's own
	 * code drives the skip: a myRightCode of "-1" gives "-1_false", which returns success locally,
	 * while an oppoRightCode of "-1" is still sent.
	 */
	public AuthReponse query(final int tag, final String myRightCode, final String oppoRightCode, final String oppoUserId, final String oppoDataSource) {
		Map<String, String> map = getBaseRequestParam();
		map.put("righttype", myRightCode + "_false");
		map.put("otherpartyid", oppoUserId);
		map.put("otherrighttype", oppoRightCode + "_false");
		map.put("otherrole", oppoDataSource);
		return syncRequest(tag, URL_PATH_AUTH_QUERY_SELF_AND_OPPO, map);
	}

	public void query(final int tag, final String myRightCode, final String oppoRightCode, final String oppoUserId, final String oppoDataSource, final AuthCallback callback) {
		Map<String, String> map = getBaseRequestParam();
		map.put("righttype", myRightCode + "_false");
		map.put("otherpartyid", oppoUserId);
		map.put("otherrighttype", oppoRightCode + "_false");
		map.put("otherrole", oppoDataSource);
		asyncRequest(tag, URL_PATH_AUTH_QUERY_SELF_AND_OPPO, map, callback);
	}

	/**
	 * Blocks the calling thread on LJHttp's get and never returns null: a skipped code gives a
	 * success result, and anything else is built by parsingData from the raw body.
	 */
	private AuthReponse syncRequest(final int tag, String urlPath, Map<String, String> map) {
		AuthReponse data;
		Map<String, String> tempParams = appendExtraParams(map);
		String rightCode = tempParams.get("rightcode");
		String rightType = tempParams.get("righttype");
		// Skips when rightcode is exactly "-1", or when righttype starts with "-1", as the
		// two-sided query's "-1_false" does.
		if ("-1".equals(rightCode) || (rightType != null && rightType.startsWith("-1"))) { // 权限码为-1时不走权限接口查询权限
			data = new AuthReponse();
			data.setResult("success");
		} else {
			String url = HOST + urlPath;
			SyncResponse resp = LJHttp.getInstance().get(url, tag, null, tempParams);
			data = parsingData(resp.getData());
		}
		return data;
	}

	private void asyncRequest(final int tag, String urlPath, Map<String, String> map, final AuthCallback callback) {
		Map<String, String> tempParams = appendExtraParams(map);
		String rightCode = tempParams.get("rightcode");
		String rightType = tempParams.get("righttype");
		if ("-1".equals(rightCode) || (rightType != null && rightType.startsWith("-1"))) { // 权限码为-1时不走权限接口查询权限
			AuthReponse data;
			if (callback != null) {
				data = new AuthReponse();
				data.setResult("success");
				callback.onData(tag, data);
			}
		} else {
			String url = HOST + urlPath;
			// Without a callback the request is still sent, but as String with no listener, so its
			// result is dropped; on the skip path nothing happens at all.
			if (callback == null) {
				LJHttp.getInstance().asyncGet(url, tag, null, tempParams, String.class, null);
			} else {
				LJHttp.getInstance().asyncGet(url, tag, null, tempParams, AuthReponse.class, new WebCallbackListener<AuthReponse>() {

					@Override
					public void onSuccess(int requestTag, int httpCode, AuthReponse t, Headers headers) {
						if (callback != null) {
							callback.onData(tag, t);
						}
					}

					@Override
					public void onData(int tag, int httpCode, String data) {
						if (callback != null) {
							callback.onData(tag, parsingData(data));
						}
					}

					@Override
					public void onFailure(int tag, Exception e) {
						if (callback != null) {
							callback.onData(tag, parsingData(e.getMessage()));
						}
					}
				});
			}
		}
	}

	/**
	 * Always returns a new object; a null body or text that won't parse as JSON leaves only the
	 * message set, with no result field.
	 */
	private AuthReponse parsingData(String data) {
		AuthReponse auth = new AuthReponse();
		if (data == null) {
			auth.setMsg("服务器异常");
		} else {
			try {
				HttpSerializer.deserializeJSONObject(auth, new JSONObject(data));
			} catch (JSONException e) {
				auth.setMsg("服务器异常");
			}
		}
		return auth;
	}

	/**
	 * 按App类型写入公共参数sourcecode，直接修改并返回传入的map
	 */
	public static Map<String, String> appendExtraParams(Map<String, String> params) {
		Map<String, String> tempParams = params;

		if (IS_DRIVER_APP) {
			tempParams.put("sourcecode", "0101010101");
		} else {
			tempParams.put("sourcecode", "0103010101");
		}

		return tempParams;
	}
}
