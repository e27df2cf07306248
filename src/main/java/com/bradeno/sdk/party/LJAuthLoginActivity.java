/*
 * Runs an SMS-code login for an authorization handed over by LJActivity or, failing that, taken
 * from the auth cache. onCreate builds the title, views and listeners before initData, which
 * resolves the AuthInfo, the login name and the is-mobile flag, shows the formatted mobile in the
 * tip, and requests a code unless the activity was recreated. The login button validates the typed
 * code and sends it, with device details from buildLoginParams, to the login service. On success
 * the login entity and auth info are stored, push is registered and the main screen opens. Each
 * successfully sent code locks the get-code button for 60 seconds, and onDestroy cancels that
 * timer.
 */
package com.bradeno.sdk.party;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.business.api.TFPush;
import com.business.model.ClientType;
import com.business.model.SubscriberPolicy;
import com.business.model.SubscriberType;
import com.bradeno.baselib.global.BaseUrlConfig;
import com.bradeno.baselib.utils.ApkVersionUtil;
import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.baselib.utils.BradenoCommUtil;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.sdk.activity.MainActivity;
import com.bradeno.sdk.party.service.PartyService;
import com.bradeno.sdk.party.entity.AuthInfo;
import com.bradeno.sdk.party.entity.CheckParty;
import com.bradeno.sdk.party.entity.CheckPartyEntity;
import com.bradeno.sdk.party.entity.LoginEntity;
import com.bradeno.sdk.party.entity.PartyCommonEntity;
import com.bradeno.sdk.party.utils.AuthInfoCache;
import com.bradeno.sdk.party.utils.CountDownButtonTimer;
import com.bradeno.sdk.party.utils.DateUtils;
import com.bradeno.sdk.party.utils.LoginStore;
import com.bradeno.sdk.trade.base.BaseActivity;
import com.bradeno.sdk.trade.common.json.JsonUtil;
import com.bradeno.sdk.trade.utils.TradeUtils;
import com.bradeno.sdk.view.ClearEditorText;
import com.bradeno.view.LJTitleBar;

import java.util.HashMap;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * 陆鲸授权登录界面
 */
public class LJAuthLoginActivity extends BaseActivity {
	private Button loginButton;
	private Button getCodeButton;
	private ClearEditorText phoneEditText;
	private ImageButton contactUsButton;
	private TextView tipTextView;
	/**
	 * %1$s is filled in initData with the formatted mobile from the auth info.
	 */
	private String tipTemplate = "亲爱的%1$s重汽用户正在为您登录传化陆鲸平台，为保障账号安全请输入验证码！";
	private String verifyCode;
	private String mobile;// 手机号
	private String loginName;// 登录名
	/**
	 * "1" means the login name is a mobile number; "0" means it is a party id.
	 */
	private String isMobileNumber = "1";// 登录名是否为手机号
	private CountDownButtonTimer countDownTimer;// 定时器
	private String authInfoJson;
	private AuthInfo authInfo;
	private String memberId;
	private String onlyKey;
	/**
	 * True when Android rebuilt the activity from a saved state bundle; this blocks the automatic
	 * code request.
	 */
	private boolean isRecreated;// 是否为重建的界面

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This has to be set before initData runs, because initData reads it.
		isRecreated = savedInstanceState != null;
		setContentView(EUExUtil.getResLayoutID("activity_auth_login"));
		initTitle();
		initView();
		initListener();
		// initData must come after initView because it writes to tipTextView.
		initData();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// onRestoreInstanceState runs after onCreate, so these saved values replace whatever
		// initData parsed from the intent.
		if (savedInstanceState != null) {
			authInfoJson = savedInstanceState.getString("tempAuthInfoJson");
			authInfo = (AuthInfo) savedInstanceState.getSerializable("tempAuthInfoEntity");
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("tempAuthInfoJson", authInfoJson);
		// The whole AuthInfo goes into the bundle as a Serializable, matching the cast made on
		// restore.
		outState.putSerializable("tempAuthInfoEntity", authInfo);
	}

	@Override
	protected void initTitle() {
		super.initTitle();
		LJTitleBar titleBar = (LJTitleBar) this.findViewById(EUExUtil.getResIdID("lj_login_title_bar"));
		titleBar.setTitle("授权登录");
	}

	@Override
	protected void initView() {
		tipTextView = (TextView) this.findViewById(EUExUtil.getResIdID("mobile_login_tip_tv"));
		phoneEditText = (ClearEditorText) this.findViewById(EUExUtil.getResIdID("view_sms_verify_phone_edit"));
		getCodeButton = (Button) this.findViewById(EUExUtil.getResIdID("view_sms_verify_getcode_btn"));
		loginButton = (Button) this.findViewById(EUExUtil.getResIdID("party_login_btn"));
		contactUsButton = (ImageButton) this.findViewById(EUExUtil.getResIdID("mMineContactUsBtn"));
		// At this point loginName is still null, so validation fails and the button starts gray.
		updateLoginButton();
	}

	@Override
	protected void initData() {
		try {
			if (getIntent() != null) {
				authInfoJson = getIntent().getStringExtra("authInfo");
				if (TextUtils.isEmpty(authInfoJson)) {
					// With no JSON in the intent, the JSON stored in the auth cache is used.
					authInfoJson = AuthInfoCache.getAuthInfoJson();
				}
				authInfo = new AuthInfo();
				JsonUtil.parse(authInfo, authInfoJson);
				mobile = authInfo.getMobile();
				memberId = authInfo.getMember_id();
				onlyKey = authInfo.getOnlyKey();

				// This can be null when the extra is missing; it is reset only when the login name
				// is also empty.
				isMobileNumber = getIntent().getStringExtra("ismobilenumber");

				loginName = getIntent().getStringExtra("loginname");
				// For example, a launch with no "loginname" extra logs in with the auth info's
				// mobile and flag "1".
				if (TextUtils.isEmpty(loginName)) {
					loginName = mobile;
					isMobileNumber = "1";
				}

				tipTextView.setText(String.format(tipTemplate, DateUtils.formatMobile(authInfo.getMobile())));
				// A verification code is requested as soon as the page first opens, using the
				// loginName and flag resolved above.
				if (!isRecreated) {
					// Skipped on recreation, so a rotation does not send a second code.
					requestVerifyCode();
				}
			} else {
				finish();
			}

		} catch (Exception e) {
			// Parse and view errors are printed and swallowed, leaving the screen open in whatever
			// state it reached.
			e.printStackTrace();
		}
	}

	/**
	 * Rewrites loginName and isMobileNumber from the party lookup in the same way as LJActivity,
	 * but does not navigate.
	 */
	private void checkParty(AuthInfo authInfo) {
		String mobile = authInfo.getMobile();
		String token = authInfo.getToken();
		String member_id = authInfo.getMember_id();
		String onlyKey = authInfo.getOnlyKey();
		PartyService.getInstance().checkParty(mobile, token, member_id, onlyKey, new BusinessHandler(this) {

			@Override
			public void onSuccess(Object obj) {
				CheckPartyEntity tempCheckPartyEntity = (CheckPartyEntity) obj;
				CheckParty checkParty = tempCheckPartyEntity.getData();
				if (checkParty != null && !TextUtils.isEmpty(checkParty.getPartyId())) {
					loginName = checkParty.getPartyId();
					isMobileNumber = "0";

				} else {
					// Qualified to reach the field, because the enclosing method declares a local
					// mobile.
					loginName = LJAuthLoginActivity.this.mobile;
					isMobileNumber = "1";

				}

			}

			@Override
			public void onException(int code, String string) {
				showToast(string);
			}
		});

	}

	@Override
	protected void initListener() {
		getCodeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				requestVerifyCode();
			}
		});

		loginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With toasts on, validation reports only the first failing check, and it also
				// stores the code that login2 sends.
				if (validateInput(true)) {
					login2();
				}
			}
		});
		contactUsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TradeUtils.contactUs(LJAuthLoginActivity.this);
			}
		});
		phoneEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Recolors the login button after every edit of the code field.
				updateLoginButton();
			}
		});
	}

	/**
	 * 进入主界面
	 */
	private void gotoMain() {
		Intent intent = new Intent();
		intent.setClass(LJAuthLoginActivity.this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * 校验用户输入（是否为空）
	 */
	private boolean validateInput(boolean isToast) {
		// The edit field holds the verification code, and this read also sets the verifyCode field
		// as a side effect.
		verifyCode = phoneEditText.getText().toString();
		boolean isvalid = false;
		// An empty code is checked before an empty login name, so with both empty only the code
		// message is shown.
		if (TextUtils.isEmpty(verifyCode)) {
			if (isToast)
				showToast("验证码不能为空");
		} else if (TextUtils.isEmpty(loginName)) {
			if (isToast)
				showToast("会员名参数为空");
		} else {
			isvalid = true;
		}
		return isvalid;

	}

	/**
	 * 登录操作
	 */
	private void login2() {
		// The member id from the auth info is sent as the "orguserid" parameter.
		HashMap<String, String> params = buildLoginParams(loginName, isMobileNumber, verifyCode, memberId);
		PartyService.getInstance().login(params, new BusinessHandler(this) {

			@Override
			public void onSuccess(Object obj) {
				LoginEntity tempLoginEntity = (LoginEntity)obj;
				// The login result and the auth info are both stored before push registration and
				// the switch to the main screen.
				LoginStore.saveLoginEntity(tempLoginEntity);
				LoginStore.saveAuthInfo(authInfo, authInfoJson);
				LJAuthLoginActivity.initPush();
				gotoMain();
			}

			@Override
			public void onException(int code, String string) {
				// On failure the screen stays open so the user can retry.
				showToast(string);
			}
		});

	}


	/**
	 * 
	 * 注册推送服务
	 */
	public static void initPush() {
		// Push is registered only when both the operator id and the token are non-empty.
		if (!TextUtils.isEmpty(BradenoCommUtil.getOperId()) && !TextUtils.isEmpty(BradenoCommUtil.getToken())) {
			TFPush.getInstance().setHost(BaseUrlConfig.MQTT_HOST, BaseUrlConfig.MQTT_PORT);
			SubscriberPolicy subscriberPolicy = new SubscriberPolicy(SubscriberType.BROADCAST);
			SubscriberPolicy specialSubscriberPolicy = new SubscriberPolicy(SubscriberType.SINGLE, ClientType.LJ);
			TFPush.getInstance().setSubscribeTopics(subscriberPolicy, specialSubscriberPolicy);
			TFPush.getInstance().login(BradenoCommUtil.getOperId(), BradenoCommUtil.getToken(),
					BradenoCommUtil.getNickName(), ClientType.LJ_DRIVER);
		}
	}

	/**
	 * 组装登录请求参数
	 */
	public HashMap<String, String> buildLoginParams(String loginName, String isMobileNumber, String verifyCode,
			String orgUserId) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("loginname", loginName);
		params.put("ismobilenumber", isMobileNumber);
		params.put("identifycode", verifyCode);
		// These fixed values are the same on every request; only the name, flag, code, user id and
		// device fields vary.
		params.put("registersource", "陆鲸重汽");
		params.put("imei", AppUtil.getPhoneIMEI(this));
		params.put("device", AppUtil.getPhoneModel());
		params.put("system", "android");
		String macAddress = AppUtil.getMacAddress(this);
		// A null or empty MAC address is sent as an empty string instead of null.
		macAddress = TextUtils.isEmpty(macAddress) ? "" : macAddress;
		params.put("mac", macAddress);
		params.put("version", ApkVersionUtil.getApkVerion(this));
		params.put("orguserid", orgUserId);
		params.put("supporter", "phone");
		return params;
	}

	/**
	 * 验证码定时器
	 */
	public void startCountDown() {
		getCodeButton.setEnabled(false);
		// Runs for 60000 ms with a tick every 1000 ms, which is 60 ticks; the button is passed in
		// so the timer can drive it.
		countDownTimer = new CountDownButtonTimer(60000L, 1000L, getCodeButton,
				new CountDownButtonTimer.FinishCallback() {
					@Override
					public void onFinish(boolean isEnable) {
						// The button is re-enabled only when the timer reports isEnable as true.
						if (isEnable) {
							getCodeButton.setEnabled(true);
						}
					}
				});
		countDownTimer.start();
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops the ticks from touching the button after the activity is destroyed.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		super.onDestroy();
	}

	private void updateLoginButton() {
		// Silent validation: the button turns blue only when both the code and the login name are
		// non-empty, and gray otherwise.
		if (validateInput(false)) {
			loginButton.setBackgroundResource(EUExUtil.getResDrawableID("bg_common_circle_rectangle_blue"));
		} else {
			loginButton.setBackgroundResource(EUExUtil.getResDrawableID("circle_rectangle_gray_press"));
		}
	}

	/**
	 * 请求发送验证码
	 */
	private void requestVerifyCode() {
		// Uses the loginName and flag as they are now; only a successful send starts the
		// countdown, so after a failure the button stays enabled.
		PartyService.getInstance().sendVerifyCode(loginName, isMobileNumber, new BusinessHandler(this) {

			@Override
			public void onSuccess(Object obj) {
				PartyCommonEntity partyCommonEntity = (PartyCommonEntity)obj;
				startCountDown();
				showToast(partyCommonEntity.getMsg());
			}

			@Override
			public void onException(int code, String string) {
				showToast(string);
			}
		});

	}

}
