/*
 * Wraps the JVerificationInterface one-tap login SDK behind static calls. init turns on SDK debug
 * mode for debuggable builds and passes the init result to an optional callback. loginAuth checks
 * that the environment supports verification, clears the pre-login cache, builds the auth page UI
 * through JiUtil, opens the login page and forwards the result code and content.
 * dismissLoginAuthActivity closes that page. A null callback is skipped everywhere, so results are
 * then only logged.
 */
package com.ixletec.cnhtc.verification.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;
import android.view.View;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.ixletec.cnhtc.verification.jiguang.JiUtil;

import org.json.JSONObject;

/**
 * @description 获取token及免密登录
 */
public class SinoVerification {
	/**
	 * Named result codes that callers can compare with the code given to RequestCallback; the SDK
	 * can also report codes not listed here, such as 2016 below.
	 */
	public static final int FETCH_TOKEN_SUCCESS = 2000;
	public static final int VERIFY_CONSISTENT = 9000;
	public static final int CODE_LOGIN_SUCCESS = 6000;
	public static final int CODE_LOGIN_FAILED = 6001;
	public static final int CODE_LOGIN_CANCELD = 6002;
	private static final String TAG = "SinoVerification";

	public static final void init(Context context, final RequestCallback callback) {
		// Bitwise test of the manifest's debuggable flag, so SDK debug logging stays off in
		// release builds.
		if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
			JVerificationInterface.setDebugMode(true);
		}
		// The lambda runs when the SDK finishes initialising, not before init returns.
		JVerificationInterface.init(context, (code, message) -> {
			Log.i(TAG, "code:" + code + ", msg: " + message);
			if (callback != null) {
				callback.onResult(code, message);
			}
		});
	}

	/**
	 * 获取token
	 *
	 * @param context           上下文
	 * @param callback          请求结果回调
	 */
	public static final void loginAuth(Context context, boolean isPortrait, final RequestCallback callback, View.OnClickListener clickListener) {
		// Same flow with no hook for customising the UI config.
		loginAuth(context, isPortrait, callback, clickListener, null);
	}

	public static final void loginAuth(Context context, boolean isPortrait, final RequestCallback initCallback, View.OnClickListener clickListener, CustomUIConfigPreparedCallback uiConfigPreparedCallback) {
		// When this fails, the SDK login is never called and the callback gets 2016 straight away.
		if (!JVerificationInterface.checkVerifyEnable(context)) {
			if (initCallback != null) {
				initCallback.onResult(2016, "当前网络环境不支持认证");
			}
			return;
		}
		// Makes each login attempt start with no cached pre-login result.
		JVerificationInterface.clearPreLoginCache();
		// The UI config has to be in place before loginAuth below opens the auth page that uses
		// it.
		JiUtil.setUIConfig(context, isPortrait, clickListener, uiConfigPreparedCallback);
		JVerificationInterface.loginAuth(context, true, new VerifyListener() {
			@Override
			public void onResult(int code, String content, String operator, JSONObject jsonObject) {
				Log.d(TAG, "[" + code + "]message=" + content + ", operator=" + operator);
				if (initCallback != null) {
					// Only the code and content are forwarded; the operator and the JSON object
					// are dropped.
					initCallback.onResult(code, content);
				}
			}
		}, new AuthPageEventListener() {
			@Override
			public void onEvent(int code, String message) {
				// Auth page events are only logged and are not passed to any callback.
				Log.d(TAG, "[onEvent]. [" + code + "]message=" + message);
			}
		});
	}

	/**
	 * 关闭一键登录页面
	 */
	public static final void dismissLoginAuthActivity(){
		JVerificationInterface.dismissLoginAuthActivity();
	}

	/**
	 * 接口请求回调
	 */
	public interface RequestCallback {

		/**
		 * 请求结果回调
		 *
		 * @param code    请求结果码
		 * @param content 结果内容
		 */
		void onResult(int code, String content);
	}

	public interface CustomUIConfigPreparedCallback {
		void onCustomUIConfigPrepared(boolean isPortrait, JVerifyUIConfig portraitConfig, JVerifyUIConfig landscapeConfig);
	}
}
