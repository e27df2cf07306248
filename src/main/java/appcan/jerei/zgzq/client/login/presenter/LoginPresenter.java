/*
 * Drives the login, registration, password, SMS-code, WeChat-binding, sign-in and account-cancel
 * screens. Each public method hands its arguments to the CommBiz singleton along with an anonymous
 * RequestCall, whose success and failed methods report back to the one LoginView. Most methods
 * open a progress dialog before the request and close it in both callbacks. The full login paths
 * (login, login2, getWXUserInfo, loginok, JGLOGIN) bind identity properties, record a "Login"
 * event with is_success true or false, and set profile properties through BuryingPoint; on success
 * they also bind the push id to the returned member id. Several of these paths write the shared
 * static MyApplication.isNerUser.
 */
package appcan.jerei.zgzq.client.login.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.common.BuryingPoint;
import appcan.jerei.zgzq.client.getui.biz.PushBiz;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.ArticleData;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.login.model.UserModelNew;
import appcan.jerei.zgzq.client.login.model.VersionEntity;
import appcan.jerei.zgzq.client.login.view.LoginView;

import com.google.gson.Gson;
import com.zaltemex.cache.SharedPreferencesTool;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.image.JRSetImage;
import com.zaltemex.netowrk.listen.RequestCall;
import com.solriria.analytics.android.sdk.SolririaDataAPI;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.json.JSONArray;

public class LoginPresenter {
	/**
	 * The single view that every callback reports to; it is set once in the constructor and is not
	 * reassigned in this class.
	 */
	private LoginView loginView;

	public LoginPresenter(LoginView loginView) {
		this.loginView = loginView;
	}

	/**
	 * Password login. The method parameters are final because the anonymous callback reads account
	 * and androidid when the response arrives.
	 */
	public void login( final String account, final String pwd, final String androidid, final String Rand, final int loginType, final String Cmd1, final String Cmd2, final String description,final String AuthCode) {
		loginView.showProgress("正在登录");
		CommBiz.instance().userLogin(account,pwd,androidid,Rand,loginType,Cmd1,Cmd2,description,AuthCode,new RequestCall<UserModelNew>() {

			@Override
			public void success(UserModelNew data) {
				// The dialog is closed before the analytics calls and the view callback, so it is
				// gone even if a later step throws.
				loginView.closeProgress();
				BuryingPoint.putbind("identity_source", "zhzq");
				BuryingPoint.putbind("identity_mobile", account);
				// The numeric id is turned into a String by concatenating it with an empty string,
				// since the binding and event maps hold only Strings.
				BuryingPoint.putbind("identity_user_id",data.getId()+"");
				BuryingPoint.putbind("identity_android_device_id",androidid);
				HashMap<String,String> mapdata=new HashMap<>();
				mapdata.put("member_id",""+data.getId());
				mapdata.put("$mobile",account);
				mapdata.put("login_type","密码登录");
				mapdata.put("is_success","true");
				mapdata.put("android_device_id",androidid);
				BuryingPoint.putBuryingPoint("Login",mapdata);
				HashMap<String,String> mapdata2=new HashMap<>();
				mapdata2.put("zq_app_member_id",""+data.getId());
				mapdata2.put("android_device_id",androidid);
				mapdata2.put("is_zq_app_user","是");
				BuryingPoint.putprofileSet(mapdata2);
				// isNerUser is assigned only after loginSuccNew returns, so any code that
				// loginSuccNew runs synchronously still reads the previous value.
				loginView.loginSuccNew(data);
				MyApplication.isNerUser = data.getIsNewUser();
				// The push id is bound last, using the member id the server returned.
				PushBiz.instance().bindPushId(data.getId());
			}

			@Override
			public void failed(String code, int type) {
				loginView.closeProgress();
				// When the failure type is 1, the marker "SHOW_RAND" is appended to the code. For
				// example, "E01" becomes "E01SHOW_RAND". The view can then tell this case apart
				// from the text alone.
				if (type==1) {
					code=code+"SHOW_RAND";
				}
				// The suffix is added before the event is built, so fail_reason records the
				// suffixed code as well.
				HashMap<String,String> mapdata=new HashMap<>();
				mapdata.put("$mobile",account);
				mapdata.put("login_type","密码登录");
				mapdata.put("is_success","false");
				mapdata.put("fail_reason",code);
				mapdata.put("android_device_id",androidid);
				BuryingPoint.putBuryingPoint("Login",mapdata);
				loginView.loginFail(code);
			}
		});

	}

	/**
	 * 登录，不显示loading
	 */
	public void loginNoProgress( String account, String pwd, String androidid, String Rand, int loginType, String Cmd1, String Cmd2, String description,String AuthCode) {
		// This uses the same userLogin request as login but with a UserModel callback. There is no
		// progress dialog, no analytics and no push binding, and the result goes to loginSucc
		// rather than loginSuccNew.
		CommBiz.instance().userLogin(account, pwd, androidid, Rand, loginType, Cmd1, Cmd2, description,AuthCode, new RequestCall<UserModel>() {

			@Override
			public void success(UserModel data) {
				loginView.loginSucc(data);
			}

			@Override
			public void failed(String code, int type) {
				loginView.loginFail(code);
			}
		});
	}
	/**
	 * Verification-code login through userLogin2. The argument order differs from login: AuthCode
	 * comes before Cmd1, and Rand comes after description.
	 */
	public void login2( String account, String pwd, String androidid, int loginType, String AuthCode, String Cmd1, String Cmd2, String description, String Rand,int valiType, JSONArray eventInfos) {
		loginView.showProgress("正在登录");
		CommBiz.instance().userLogin2(account, pwd, androidid, loginType, AuthCode, Cmd1, Cmd2, description, Rand,valiType, eventInfos,new RequestCall<UserModelNew>() {

			@Override
			public void success(UserModelNew data) {
				loginView.closeProgress();
				BuryingPoint.putbind("identity_source", "zhzq");
				BuryingPoint.putbind("identity_mobile", account);
				Log.v("zsjidentity_mobile",account);
				BuryingPoint.putbind("identity_user_id",data.getId()+"");
				BuryingPoint.putbind("identity_android_device_id",androidid);
				HashMap<String,String> mapdata=new HashMap<>();
				mapdata.put("member_id",""+data.getId());
				mapdata.put("$mobile",account);
				// Only login_type distinguishes this event from the password-login event.
				mapdata.put("login_type","验证码登录");
				mapdata.put("is_success","true");
				mapdata.put("android_device_id",androidid);
				BuryingPoint.putBuryingPoint("Login",mapdata);
				HashMap<String,String> mapdata2=new HashMap<>();
				mapdata2.put("zq_app_member_id",""+data.getId());
				mapdata2.put("android_device_id",androidid);
				mapdata2.put("is_zq_app_user","是");
				BuryingPoint.putprofileSet(mapdata2);
				loginView.loginSuccNew(data);
				MyApplication.isNerUser = data.getIsNewUser();
				PushBiz.instance().bindPushId(data.getId());
			}
			
			@Override
			public void failed(String code, int type) {
				loginView.closeProgress();
				HashMap<String,String> mapdata=new HashMap<>();
				mapdata.put("$mobile",account);
				mapdata.put("login_type","验证码登录");
				mapdata.put("is_success","false");
				mapdata.put("fail_reason",code);
				mapdata.put("android_device_id",androidid);
				BuryingPoint.putBuryingPoint("Login",mapdata);
				loginView.loginFail(code);
			}
		});
	}

	/**
	 * The three required fields are checked in order: account, then pwd, then code. Only the first
	 * empty one is reported, and the method returns before any request. inviteCode may be null or
	 * empty.
	 */
	public void regis(final String account, final String pwd, final String code, final String inviteCode,final String androidid) {
		if (TextUtils.isEmpty(account)) {
			loginView.showMessage("请填写手机号");
			return;
		}
		if (TextUtils.isEmpty(pwd)) {
			loginView.showMessage("请填写密码");
			return;
		}
		if (TextUtils.isEmpty(code)) {
			loginView.showMessage("请填写短信验证码");
			return;
		}
		loginView.showProgress("正在登录");
		// androidid is not sent with the registration request; it is used only for the analytics
		// binding on success.
		CommBiz.instance().userRegister(account, pwd, code, inviteCode, new RequestCall<UserModel>() {
			@Override
			public void success(UserModel data) {
				loginView.closeProgress();
				BuryingPoint.putbind("identity_source", "zhzq");
				BuryingPoint.putbind("identity_mobile", account+"");
				// Registration responses are read through getMemberId, whereas the login paths use
				// getId.
				BuryingPoint.putbind("identity_user_id",data.getMemberId()+"");
				BuryingPoint.putbind("identity_android_device_id",androidid);
				Log.v("zsjidentity_mobile",account+"");
				HashMap<String,String> mapdata=new HashMap<>();
				mapdata.put("member_id",""+data.getMemberId());
				mapdata.put("$mobile",account);
				// invite_code is added to the event only when a non-empty code was given, so
				// events without a code carry no such key.
				if (inviteCode!=null&&!inviteCode.equals("")) {
					mapdata.put("invite_code",inviteCode);
				}
				mapdata.put("is_success","true");
				Log.v("zsjregister",new Gson().toJson(data));
				BuryingPoint.putBuryingPoint("Register",mapdata);
				loginView.RegisterSucc(data);
			}

			@Override
			public void failed(String code, int type) {
				loginView.closeProgress();
				HashMap<String,String> mapdata=new HashMap<>();
				mapdata.put("$mobile",account);
				if (inviteCode!=null&&!inviteCode.equals("")) {
					mapdata.put("invite_code",inviteCode);
				}
				mapdata.put("is_success","false");
				mapdata.put("fail_reason",code);
				BuryingPoint.putBuryingPoint("Register",mapdata);
				loginView.showMessage(code);
				// After the server's message is shown, status 111 is passed to the view to mark a
				// failed registration.
				loginView.getStatus(111);
			}
		});
	}

	/**
	 * On success the view receives status 0, the same value setPwd and both setNewPwd overloads
	 * report on success.
	 */
	public void forgetPwd(String phone, String code) {
		loginView.showProgress("正在提交");
		CommBiz.instance().forgetPwd(phone, code, new RequestCall<UserModel>() {

			@Override
			public void success(UserModel data) {
				loginView.closeProgress();
				loginView.getStatus(0);
			}

			@Override
			public void failed(String code, int type) {
				loginView.closeProgress();
				loginView.showMessage(code);
			}
		});
	}

	/**
	 * The image-code URL is built by appending "authCodeServlet" to the configured front H5 base
	 * URL, and JRSetImage loads it into the given ImageView with load-tip setting 0.
	 */
	public void findImageCode(Context context, ImageView imageView) {
		long currentTimeMillis = System.currentTimeMillis();
		String url = SystemConfig.getFullUrlFrontH5() + "authCodeServlet";
		int loadTips = 0;
		JRSetImage.setNetWorkImage(context, url, imageView, loadTips);
	}

	/**
	 * This path and sendMsgNewDevice share sendLoginMsg. They differ only in the request type (1
	 * or 18) and in whether a progress dialog is shown.
	 */
	public void sendMsg(String phone) {
		sendLoginMsg(phone,1,true);
	}
	public void sendMsgNewDevice(String phone) {
		sendLoginMsg(phone,18,false);
	}

	/**
	 * isShowBiz gates both the show call and the close calls, so a dialog is closed only on the
	 * path that opened it.
	 */
	private void sendLoginMsg(String PhoneNum,int ReguestType,boolean isShowBiz){
		if (isShowBiz) {
			loginView.showProgress("正在查询");
		}
		int type = ReguestType;
		CommBiz.instance().queryMsgCode(PhoneNum, type, new RequestCall<String>() {

			@Override
			public void success(String data) {
				if (isShowBiz) {
					loginView.closeProgress();
				}
				// On success the server's returned string is shown as the message, and startTime
				// is called on the view.
				loginView.showMessage(data);
				loginView.startTime();
			}

			@Override
			public void failed(String code, int type) {
				if (isShowBiz) {
					loginView.closeProgress();
				}
				loginView.showMessage(code);
				// Failures show the code as a message and also pass it to findFail.
				loginView.findFail(code);
			}
		});
	}


	/**
	 * authCodeFront and authCodeLocal are passed through unchanged to the forget-password code
	 * request. No progress dialog is shown.
	 */
	public void sendMsgForget(String phone, String authCodeFront, String authCodeLocal, String androidid) {
		RequestCall<String> back=new RequestCall<String>() {

			@Override
			public void success(String data) {
				loginView.showMessage(data);
				loginView.startTime();
			}

			@Override
			public void failed(String code, int type) {
				loginView.showMessage(code);
				loginView.findFail(code);
			}
		};
		CommBiz.instance().queryMsgCodeForget(phone,authCodeFront,authCodeLocal,androidid,back);
	}
	/**
	 * This mirrors sendMsgForget, with the same callbacks, but the request goes to
	 * queryMsgCodeRegister.
	 */
	public void sendMsgRegister(String phone, String authCodeFront, String authCodeLocal, String androidid) {
		RequestCall<String> back=new RequestCall<String>() {

			@Override
			public void success(String data) {
				loginView.showMessage(data);
				loginView.startTime();
			}

			@Override
			public void failed(String code, int type) {
				loginView.showMessage(code);
				loginView.findFail(code);
			}
		};
		CommBiz.instance().queryMsgCodeRegister(phone,authCodeFront,authCodeLocal,androidid,back);


	}

	/**
	 * The WeChat-binding code uses request type 4 and the account-cancel code uses type 6. Both go
	 * through sendPacketMsg.
	 */
	public void sendMsgBingWx(String phone) {
		sendPacketMsg(phone, 4);

	}

	public void sendMsgCancelAccount(String phone) {
		sendPacketMsg(phone,6);
	}

	/**
	 * Builds the same show-message/startTime and show-message/findFail callback used by the other
	 * SMS-code methods, then sends it through CommBiz.sendPacketMsg.
	 */
	private void sendPacketMsg(String phone,int reguestType) {
		RequestCall<String> back=new RequestCall<String>() {

			@Override
			public void success(String data) {
				loginView.showMessage(data);
				loginView.startTime();
			}

			@Override
			public void failed(String code, int type) {
				loginView.showMessage(code);
				loginView.findFail(code);
			}
		};
		CommBiz.instance().sendPacketMsg(phone,reguestType,back);
	}

	public void getShow() {
		loginView.showProgress("正在查询");
		CommBiz.instance().getshow(new RequestCall<ArticleData>() {
			@Override
			public void success(ArticleData data) {
				// Here the view receives the data before closeProgress is called, the reverse of
				// the order used in most other callbacks.
				loginView.getXieyi(data);
				loginView.closeProgress();
			}
	
			@Override
			public void failed(String code, int type) {
				loginView.closeProgress();
				loginView.showMessage(code);
			}
		});
	}
	/**
	 * Both getUser and getLoginUser deliver to getUserInfo and show failures as messages. They
	 * differ only in which CommBiz query they call: getLoginInfo or getISLoginInfo.
	 */
	public void getUser(){
		CommBiz.instance().getLoginInfo(new RequestCall<UserModel>() {
			@Override
			public void success(UserModel data) {
				loginView.getUserInfo(data);
			}
			@Override
			public void failed(String code, int type) {
				loginView.showMessage(code);
			}
		});
	}
	/**
	 * 查询用户信息
	 */
	public void getLoginUser(){
		CommBiz.instance().getISLoginInfo(new RequestCall<UserModel>() {

			@Override
			public void success(UserModel data) {
				loginView.getUserInfo(data);
			}

			@Override
			public void failed(String code, int type) {
				loginView.showMessage(code);

			}
		});
	}



	/**
	 * WeChat login. Its analytics bind the mobile number taken from the response, because no
	 * account is passed in.
	 */
	public void getWXUserInfo(String authcode,final String cmd1, final String cmd2, final String name, final String androidid) {
		loginView.showProgress("正在提交");
		CommBiz.instance().getWXUserinfo(authcode, cmd1, cmd2, name,androidid, new RequestCall<UserModelNew>() {

					@Override
					public void success(UserModelNew data) {
						loginView.closeProgress();
						BuryingPoint.putbind("identity_source", "zhzq");
						BuryingPoint.putbind("identity_mobile",data.getMobile());
						Log.v("zsjidentity_mobile",data.getMobile());
						BuryingPoint.putbind("identity_user_id",data.getId()+"");
						BuryingPoint.putbind("identity_android_device_id",androidid);

						HashMap<String,String> mapdata=new HashMap<>();
						mapdata.put("member_id",""+data.getId());
						mapdata.put("$mobile",data.getMobile());
						mapdata.put("login_type","微信登录");
						mapdata.put("is_success","true");
						mapdata.put("android_device_id",androidid);
						BuryingPoint.putBuryingPoint("Login",mapdata);
						HashMap<String,String> mapdata2=new HashMap<>();
						mapdata2.put("zq_app_member_id",""+data.getId());
						mapdata2.put("android_device_id",androidid);
						mapdata2.put("is_zq_app_user","是");
						BuryingPoint.putprofileSet(mapdata2);
						loginView.loginSuccNew(data);
						MyApplication.isNerUser = data.getIsNewUser();
						PushBiz.instance().bindPushId(data.getId());
					}

					@Override
					public void failed(String code, int type) {
						loginView.closeProgress();
						// The failure event has no $mobile key, because no account is known on
						// this path.
						HashMap<String,String> mapdata=new HashMap<>();
						mapdata.put("login_type","微信登录");
						mapdata.put("is_success","false");
						mapdata.put("fail_reason",code);
						mapdata.put("android_device_id",androidid);
						BuryingPoint.putBuryingPoint("Login",mapdata);
						// Unlike login, the "SHOW_RAND" marker is added after the event is
						// recorded. So fail_reason holds the raw code, while WxloginFail receives
						// the suffixed one.
						if (type==1) {
							code=code+"SHOW_RAND";
						}
						loginView.WxloginFail(code);
					}
				});
	}
	
	public void bindwx(String Nickname, String WxCode) {
		loginView.showProgress("正在提交");
		CommBiz.instance().bindwx(Nickname, WxCode, new RequestCall<UserModel>() {

			@Override
			public void success(UserModel data) {
				loginView.closeProgress();
			
				loginView.loginSucc(data);
			}

			@Override
			public void failed(String code, int type) {
				loginView.closeProgress();
				loginView.showMessage(code);
			}
		});
	}
	
	/**
	 * All eleven arguments go to bindwx2 in the order they are received.
	 */
	public void bindwx2(String cmd1,String cmd2, String name, int sex, String cmd3, String cmd4, String cmd5,
			String cmd6, String account, String pwd, String code) {
		loginView.showProgress("正在提交");
		CommBiz.instance().bindwx2(cmd1,cmd2,name,sex,cmd3,cmd4,cmd5,cmd6,account,pwd,code, new RequestCall<UserModel>() {

			@Override
			public void success(UserModel data) {
				loginView.closeProgress();
				// This path sets the WeChat-bound profile flag directly on the analytics SDK
				// instead of through BuryingPoint, then reports success through RegisterSucc.
				SolririaDataAPI.getInstance().profileSet("zq_app_is_bind_wechat","true");
				loginView.RegisterSucc(data);
			}

			@Override
			public void failed(String code, int type) {
				loginView.closeProgress();
				loginView.showMessage(code);
			}
		});
	}

	public void setPwd(String account, String pwd) {
		loginView.showProgress("正在提交");
		CommBiz.instance().setPwd(account, pwd, new RequestCall<UserModel>() {
			@Override
			public void success(UserModel data) {
				loginView.closeProgress();
				loginView.getStatus(0);
			}

			@Override
			public void failed(String code, int type) {
				loginView.closeProgress();
				loginView.showMessage(code);
			}
		});
	}

	public void setNewPwd(String account, String pwd, String msgCode) {
		loginView.showProgress("正在提交");
		CommBiz.instance().setNewPwd(account, pwd, msgCode, new RequestCall<UserModel>() {

			@Override
			public void success(UserModel data) {
				loginView.closeProgress();
				loginView.getStatus(0);
			}

			@Override
			public void failed(String code, int type) {
				loginView.closeProgress();
				loginView.showMessage(code);
				// Failures go to both showMessage and loginOk, with the same code.
				loginView.loginOk(code);
			}
		});
	}
	/**
	 * Inside the callback's failed method, the parameter named type shadows this method's type
	 * argument. So any use of type there refers to the failure type, not the request type.
	 */
	public void setNewPwd(String account, String pwd, String msgCode,String androidid, int type,JSONArray eventInfos) {
		loginView.showProgress("正在提交");
		CommBiz.instance().setNewPwd(account, pwd, msgCode,androidid, type,eventInfos ,new RequestCall<UserModel>() {

			@Override
			public void success(UserModel data) {
				loginView.closeProgress();
				loginView.getStatus(0);
			}

			@Override
			public void failed(String code, int type) {
				loginView.closeProgress();
				loginView.showMessage(code);
				loginView.loginOk(code);
			}
		});
	}

	public void getVersion() {
		CommBiz.instance().getVesion(new RequestCall<VersionEntity>() {

			@Override
			public void success(VersionEntity data) {
				loginView.getVersion(data);
			}

			@Override
			public void failed(String code, int type) {
				// A failed version query is reported through loginFail.
				loginView.loginFail(code);
			}
		});
	}

	public void getqiandao() {
		CommBiz.instance().getqiandao(new RequestCall<String>() {
			
			@Override
			public void success(String data) {
				// signInStatus receives 1 for the sign-in query here and 2 for the sign-in action
				// in setqiandao, so one view method handles both.
				loginView.signInStatus(1, data);
			}
			
			@Override
			public void failed(String code, int type) {
				loginView.showMessage(code);
			}
		});
	}

	public void getQUERYMEMBERINFO() {
		CommBiz.instance().getQUERYMEMBERINFO(new RequestCall<UserModel>() {

			@Override
			public void success(UserModel data) {
				// After the member-info result reaches the view, the push id is bound to its id.
				// Failures go to findFail rather than showMessage.
				loginView.loginSucc(data);
				PushBiz.instance().bindPushId(data.getId());
			}

			@Override
			public void failed(String code, int type) {
				loginView.findFail(code);
			}
		});
	}

	public void setqiandao() {
		CommBiz.instance().setqiandao(new RequestCall<String>() {
			
			@Override
			public void success(String data) {
				loginView.signInStatus(2, data);
			}
			
			@Override
			public void failed(String code, int type) {
				loginView.showMessage(code);
			}
		});
	}

	/**
	 * 将字符串按UTF-8编码后进行Base64编码（不换行），null返回空字符串。
	 */
	public static String getBase64(String input) {
		if (input == null) {
			return "";
		}
		// For example, "ab" encodes as UTF-8 bytes 0x61 0x62, which gives "YWI=". NO_WRAP keeps
		// line breaks out of long output.
		byte[] encode = Base64.encode(input.getBytes(StandardCharsets.UTF_8),Base64.NO_WRAP);
		// Base64 output is plain ASCII, so decoding it as UTF-8 gives back exactly the encoded
		// characters.
		return new String(encode, StandardCharsets.UTF_8);
	}

	public void loginok(String androidid,String deviceid,String description) {
		// Automatic login. No account is passed in, so the mobile number for analytics comes from
		// the "account" entry in shared preferences, read when the callback runs.
		CommBiz.instance().loginok(androidid,deviceid,description, new RequestCall<UserModelNew>() {
			@Override
			public void success(UserModelNew data) {
				// The view is notified before any analytics call. Unlike the other login paths,
				// this one does not update isNerUser.
				loginView.loginOkNew(data);
				BuryingPoint.putbind("identity_source", "zhzq");
				BuryingPoint.putbind("identity_mobile",SharedPreferencesTool.newInstance().getStringData("account"));
				BuryingPoint.putbind("identity_user_id",data.getId()+"");
				BuryingPoint.putbind("identity_android_device_id",androidid);
				HashMap<String,String> mapdata=new HashMap<>();
				mapdata.put("member_id",""+data.getId());
				mapdata.put("$mobile",SharedPreferencesTool.newInstance().getStringData("account"));
				mapdata.put("login_type","自动登录");
				mapdata.put("is_success","true");
				mapdata.put("android_device_id",androidid);
				BuryingPoint.putBuryingPoint("Login",mapdata);
				Log.v("zsjidentity_mobile",SharedPreferencesTool.newInstance().getStringData("account"));
				HashMap<String,String> mapdata2=new HashMap<>();
				mapdata2.put("zq_app_member_id",""+data.getId());
				mapdata2.put("android_device_id",androidid);
				mapdata2.put("is_zq_app_user","是");
				BuryingPoint.putprofileSet(mapdata2);
				PushBiz.instance().bindPushId(data.getId());
			}
			@Override
			public void failed(String code, int type) {
				Log.v("zsj",code+"为啥操作失败");
				// The view is told of the failure before the failure event is recorded.
				loginView.loginFail(code);
				HashMap<String,String> mapdata=new HashMap<>();
				mapdata.put("$mobile",SharedPreferencesTool.newInstance().getStringData("account"));
				mapdata.put("login_type","自动登录");
				mapdata.put("is_success","false");
				mapdata.put("fail_reason",code);
				mapdata.put("android_device_id",androidid);
				BuryingPoint.putBuryingPoint("Login",mapdata);
			}
		});
	}
	
	public void JGLOGIN(String email, String androidid,String AuthCode, String Rand) {
		CommBiz.instance().JGLOGIN(email, androidid,AuthCode, Rand,new RequestCall<UserModelNew>() {
			@Override
			public void success(UserModelNew data) {
				// loginSuccNew runs first here, so isNerUser is still the old value while it
				// executes. The event's $mobile comes from the response, but the log line prints
				// the stored preference.
				loginView.loginSuccNew(data);
				BuryingPoint.putbind("identity_source", "zhzq");
				BuryingPoint.putbind("identity_mobile", data.getMobile());
				BuryingPoint.putbind("identity_user_id",data.getId()+"");
				BuryingPoint.putbind("identity_android_device_id",androidid);
				HashMap<String,String> mapdata=new HashMap<>();
				mapdata.put("member_id",""+data.getId());
				mapdata.put("$mobile",data.getMobile());
				mapdata.put("login_type","一键登录");
				mapdata.put("is_success","true");
				mapdata.put("android_device_id",androidid);
				BuryingPoint.putBuryingPoint("Login",mapdata);
				Log.v("zsjidentity_mobile",SharedPreferencesTool.newInstance().getStringData("account"));
				HashMap<String,String> mapdata2=new HashMap<>();
				mapdata2.put("zq_app_member_id",""+data.getId());
				mapdata2.put("android_device_id",androidid);
				mapdata2.put("is_zq_app_user","是");
				BuryingPoint.putprofileSet(mapdata2);
				MyApplication.isNerUser = data.getIsNewUser();
				PushBiz.instance().bindPushId(data.getId());
			}
			@Override
			public void failed(String code, int type) {
				Log.v("zsj",code+"为啥操作失败");
				loginView.loginFail(code);
				// The failure event has no $mobile key, because the response carries none on
				// failure.
				HashMap<String,String> mapdata=new HashMap<>();
				mapdata.put("login_type","一键登录");
				mapdata.put("is_success","false");
				mapdata.put("fail_reason",code);
				mapdata.put("android_device_id",androidid);
				BuryingPoint.putBuryingPoint("Login",mapdata);
			}
		});
	}

	public void cancelAccount(String cmd1, String cmd2) {
		CommBiz.instance().cancelAccount(cmd1,cmd2,new RequestCall<String>() {
			@Override
			public void success(String data) {
				// On success the server's returned string is passed to loginOk.
				loginView.loginOk(data);
			}

			@Override
			public void failed(String code, int type) {
				Log.v("zsj",code+"");
				// Concatenating with an empty string turns a null code into the text "null", so
				// loginFail never receives a null reference.
				loginView.loginFail(code+"");
			}
		});
	}
}
