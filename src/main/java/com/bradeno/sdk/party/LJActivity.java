/*
 * Reads the authorization JSON passed in the launching intent, asks the party service whether a
 * partner party id exists for it, and then opens either the main screen or the authorization login
 * screen. initData parses the JSON into an AuthInfo and copies its fields, then checkParty runs
 * the remote query behind a progress dialog. The success callback picks the login name and the
 * is-mobile flag, then compares them and the member id with the cached login. On a match the
 * session is kept, login and push registration are refreshed at most once a day, and the main
 * screen opens; otherwise LJAuthLoginActivity receives the same JSON, name and flag.
 */
package com.bradeno.sdk.party;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.business.api.TFPush;
import com.business.model.ClientType;
import com.business.model.SubscriberPolicy;
import com.business.model.SubscriberType;
import com.bradeno.baselib.global.BaseUrlConfig;
import com.bradeno.baselib.global.SaveDataGlobal;
import com.bradeno.baselib.utils.BradenoCommUtil;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.sdk.activity.MainActivity;
import com.bradeno.sdk.party.service.PartyService;
import com.bradeno.sdk.party.entity.AuthInfo;
import com.bradeno.sdk.party.entity.CheckParty;
import com.bradeno.sdk.party.entity.CheckPartyEntity;
import com.bradeno.sdk.party.utils.AuthInfoCache;
import com.bradeno.sdk.party.utils.LoginStore;
import com.bradeno.sdk.trade.base.BaseActivity;
import com.bradeno.sdk.trade.common.json.JsonUtil;
import com.bradeno.view.LJProgressDialog;

/**
 * 根据传入的授权信息查询合作方PartyId，已登录且信息一致时直接进入主界面，否则进入授权登录页面
 */
public class LJActivity extends BaseActivity {
	private String mobile;
	private String memberId;
	private String onlyKey;
	private LJProgressDialog progressDialog = new LJProgressDialog();
	private String authInfoJson;
	private String loginName = "";
	private String reservedValue;
	private String isMobileNumber;
	/**
	 * Kept as a field so refreshPushIfStale can save it again after a successful refresh.
	 */
	private AuthInfo authInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();
	}

	@Override
	protected void initData() {
		try {
			if (getIntent() != null) {
				authInfoJson = getIntent().getStringExtra("authInfo");
				if (!TextUtils.isEmpty(authInfoJson)) {
					authInfo = new AuthInfo();
					JsonUtil.parse(authInfo, authInfoJson);
					mobile = authInfo.getMobile();
					memberId = authInfo.getMember_id();
					onlyKey = authInfo.getOnlyKey();
					// Provisional values; onSuccess in checkParty always overwrites both before
					// any navigation.
					loginName = authInfo.getMobile();
					isMobileNumber = "1";
					checkParty(authInfo);
				} else {
					// An empty JSON only shows a toast; unlike the null-intent branch, the
					// activity stays open and navigates nowhere.
					showToast("授权参数为空");
				}
			} else {
				showToast("启动参数异常");
				finish();
			}

		} catch (Exception e) {
			// A parse failure is printed and swallowed, which also leaves the activity open with
			// no navigation.
			e.printStackTrace();
		}
	}

	private void checkParty(AuthInfo authInfo) {
		progressDialog.showDialog(this, "");
		String mobile = authInfo.getMobile();
		String token = authInfo.getToken();
		String member_id = authInfo.getMember_id();
		String onlyKey = authInfo.getOnlyKey();
		PartyService.getInstance().checkParty(mobile, token, member_id, onlyKey, new BusinessHandler(this) {

			@Override
			public void onSuccess(Object obj) {
				progressDialog.dismissDialog();
				CheckPartyEntity tempCheckPartyEntity = (CheckPartyEntity) obj;
				CheckParty checkParty = tempCheckPartyEntity.getData();
				// A non-empty party id becomes the login name with flag "0"; any other answer
				// falls back to the mobile with flag "1".
				if (checkParty != null && !TextUtils.isEmpty(checkParty.getPartyId())) {
					loginName = checkParty.getPartyId();
					isMobileNumber = "0";

				} else {
					// The qualified name reaches the field, because the enclosing checkParty
					// declares a local mobile that shadows it.
					loginName = LJActivity.this.mobile;
					isMobileNumber = "1";

				}
				// A cached session counts only when both the login token and the login info are
				// present.
				if (AuthInfoCache.getLoginToken() != null && AuthInfoCache.getLoginInfo() != null) {
					// Both the member id and the newly chosen login name must equal the cached
					// ones, so one member id seen under a different party id still forces a new
					// login.
					if (memberId.equals(AuthInfoCache.getMemberId()) && loginName.equals(AuthInfoCache.getLoginName())) {
						// The refresh runs asynchronously and gotoMain does not wait for it.
						refreshPushIfStale();
						gotoMain();
						return;
					} else {
						// The cache belongs to a different user here, so it is wiped before that
						// user logs in again.
						AuthInfoCache.clear();
						gotoAuthLogin();
					}
				} else {
					gotoAuthLogin();
				}

			}

			@Override
			public void onException(int code, String string) {
				// Any query failure shows the server message and closes the activity without
				// navigating.
				progressDialog.dismissDialog();
				showToast(string);
				finish();
			}
		});

	}

	/**
	 * 
	 * 注册推送服务
	 */
	public static void initPush() {
		// Push is registered only when both the operator id and the token are non-empty; otherwise
		// the method does nothing.
		if (!TextUtils.isEmpty(BradenoCommUtil.getOperId()) && !TextUtils.isEmpty(BradenoCommUtil.getToken())) {
			TFPush.getInstance().setHost(BaseUrlConfig.MQTT_HOST, BaseUrlConfig.MQTT_PORT);
			SubscriberPolicy subscriberPolicy = new SubscriberPolicy(SubscriberType.BROADCAST);
			// Two subscriptions are set: broadcast topics, and single-target topics for the LJ
			// client type.
			SubscriberPolicy specialSubscriberPolicy = new SubscriberPolicy(SubscriberType.SINGLE, ClientType.LJ);
			TFPush.getInstance().setSubscribeTopics(subscriberPolicy, specialSubscriberPolicy);
			TFPush.getInstance().login(BradenoCommUtil.getOperId(), BradenoCommUtil.getToken(),
					BradenoCommUtil.getNickName(), ClientType.LJ_DRIVER);
		}
	}

	/**
	 * 进入主界面
	 */
	private void gotoMain() {
		Intent intent = new Intent();
		intent.setClass(LJActivity.this, MainActivity.class);
		startActivity(intent);
		// Finishing removes this routing screen from the back stack.
		finish();
	}

	/**
	 * 进入授权登录页面
	 */
	private void gotoAuthLogin() {
		Intent intent = new Intent();
		intent.setClass(LJActivity.this, LJAuthLoginActivity.class);
		// These three extra keys are the ones LJAuthLoginActivity.initData reads.
		intent.putExtra("ismobilenumber", isMobileNumber);
		intent.putExtra("authInfo", authInfoJson);
		intent.putExtra("loginname", loginName);
		startActivity(intent);
		finish();
	}

	/**
	 * 
	 * 距上次刷新超过一天时刷新登录信息，并重新注册推送服务
	 * 
	 * 
	 */
	private void refreshPushIfStale() {
		// With no stored value the default 0 makes now - last exceed a day, so the first check
		// always refreshes.
		long last = SaveDataGlobal.getLong("REFRESH_LAST_DATE", 0L);
		long now = System.currentTimeMillis();
		// 86400000 ms is 24 × 60 × 60 × 1000, one day; for example, last stored 23 hours ago gives
		// 82800000 ms and skips the refresh.
		if (now - last >= 86400000L) {
			PartyService.getInstance().refreshLogin(new BusinessHandler(this) {
				@Override
				public void onSuccess(Object object) {
					initPush();
					LoginStore.saveAuthInfo(authInfo, authInfoJson);
				}

				// Refresh failures are ignored, so the user still goes on to the main screen.
				@Override
				public void onException(int code, String msg) {
				}
			});
			
		}
	}

}
