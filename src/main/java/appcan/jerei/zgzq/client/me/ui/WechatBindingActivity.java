/*
 * Lets a logged-in member link a WeChat account after entering an SMS verification code. onCreate
 * injects the views, creates the LoginPresenter, registers the WeChat API and fills name and phone
 * from the logged-in member. onClick either requests an SMS code through the presenter or, once a
 * code is typed, starts a WeChat authorization request. onResume then reads a stored WeChat
 * profile JSON from preferences and sends it with that code to bindwx2. Of the LoginView
 * callbacks, only RegisterSucc and startTime act here; startTime drives a countdown thread whose
 * messages the handler turns into button text.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.ArticleData;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.login.model.UserModelNew;
import appcan.jerei.zgzq.client.login.model.VersionEntity;
import appcan.jerei.zgzq.client.login.presenter.LoginPresenter;
import appcan.jerei.zgzq.client.login.view.LoginView;

import butterknife.ButterKnife;

import com.ixsaro.base.activity.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *   微信绑定
 */

public class WechatBindingActivity extends BaseActivity implements LoginView {
    private  UserModel userModel;
    private String APP_ID="YOUR_WECHAT_APP_ID";
    TextView nickName;//会员昵称
    TextView realName;//会员姓名
    TextView telephone;//手机号
    TextView verifyCodeTv;//验证码
    TextView smsCodeBtn;//获取验证码
    String responseInfo;
    LoginPresenter loginPresenter;
    /**
     * Holds the code read at the last bind click; onResume passes it to bindwx2, so it is null if
     * no bind click has happened in this instance.
     */
    private  String verifyCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_binding);
        MyApplication.activityList.add(this);
        // Views must be injected before initUserInfo writes into them.
        ButterKnife.inject(this);
        loginPresenter = new LoginPresenter(this);
        // The API object must exist before onClick, which checks for the installed app and sends
        // requests through it.
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        api.registerApp(APP_ID);
        initUserInfo ();

        Log.v("webzsj","9");
    }

    private void initUserInfo() {
        // Also reloaded in onResume, so the mobile number used for the SMS request follows the
        // current login.
        userModel =  CommBiz.instance().loginMember();
        nickName.setText(userModel.getNickName());
        realName.setText(userModel.getRealName());
        telephone.setText(userModel.getMobile());
    }
   IWXAPI  api;
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bindBtn://绑定
                verifyCode = verifyCodeTv.getText().toString();
                // isBlank rejects null, empty and whitespace-only input, so "  " shows the prompt
                // and no authorization is sent.
                if (StringUtils.isBlank(verifyCode)) {
                    Toast.makeText(this,"请输入验证码",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(!api.isWXAppInstalled()){
                    Toast.makeText(this,"您的设备未安装微信客户端",Toast.LENGTH_SHORT).show();
                } else {
                    // Only requests authorization; the bind call itself happens later in onResume,
                    // once profile data is found in preferences.
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    api.sendReq(req);
                }
                break;
            case R.id.smsCodeBtn://获取验证
                // The code goes to the member's stored mobile, not to whatever text the telephone
                // view shows.
                loginPresenter.sendMsgBingWx(userModel.getMobile());
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        userModel = CommBiz.instance().loginMember();
        // The empty default means a missing key skips the bind entirely.
        SharedPreferences preferences=getSharedPreferences("userInfo", MODE_PRIVATE);
        responseInfo =  preferences.getString("responseInfo","");
        // A missing key or a non-integer sex makes getString or getInt throw JSONException, which
        // aborts the bind and shows the retry toast.
        if (!responseInfo.isEmpty()) {
            JSONObject data = null;
            try {
                data = new JSONObject(responseInfo);
                String nickname = data.getString("nickname");
                String headimgurl = data.getString("headimgurl");
                String openid = data.getString("openid");
                String unionid = data.getString("unionid");
                int sex = data.getInt("sex");
                String language = data.getString("language");
                String province = data.getString("province");
                String country = data.getString("country");
                String city = data.getString("city");
                String privilege = data.getString("privilege");
                Log.v("zsjweix",sex+"====="+nickname);
                // Runs on every resume while the preference holds data, not only on the first one.
                loginPresenter.bindwx2(openid, unionid, nickname, sex, language, province, city, country, headimgurl, privilege,verifyCode);
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(this,"微信授权信息获取失败，请重试",Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void findFail( String msg) {

    }

    @Override
    public void RegisterSucc(UserModel userModel) {
        // Only the dialog's confirm button finishes the activity.
        showAlertDialog("提示", "绑定成功", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null, null);

    }

    @Override
    public void loginOkNew(UserModelNew userModelNew) {

    }

    @Override
    public void getXieyi(ArticleData article) {

    }

    @Override
    public void WxloginFail(String msg) {

    }

    @Override
    public void loginSucc(UserModel userModel) {

    }

    @Override
    public void loginSuccNew(UserModelNew userModelNew) {

    }

    /**
     * Guards startTime so that a second call during a running countdown starts no new thread; the
     * handler sets it back to true when the count reaches zero.
     */
    private boolean isClicks = true;
    @Override
    public void startTime() {
        if (isClicks) {
            isClicks = false;
            new Thread() {
                @Override
                public void run() {
                    // The post-decrement sends 60, 59, … 0, one message per second. The button
                    // first shows "(60)秒后重试" and is re-enabled by the 0 message about 61 seconds
                    // later.
                    int x = 60;
                    while (x >= 0) {
                        try {
                            Message msgMessage = Message.obtain();
                            msgMessage.what = x--;
                            mHandler.sendMessage(msgMessage);
                            // An interrupt only cuts this sleep short; x has already been
                            // decremented, so the loop carries on.
                            sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }.start();
        }
    }

    @Override
    public void getStatus(int status) {

    }

    @Override
    public void signInStatus(int status, String msg) {

    }

    @Override
    public void getUserInfo(UserModel model) {

    }

    @Override
    public void updatePassSuccess(String password) {

    }

    @Override
    public void loginOk(String msg) {

    }

    @Override
    public void loginFail(String msg) {

    }

    @Override
    public void getVersion(VersionEntity entity) {

    }

    /**
     * Built with the no-argument constructor while the activity is created on the main thread, so
     * handleMessage runs there and may touch smsCodeBtn, which the background thread must not do.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any positive count disables the button and shows the remaining seconds; zero
            // restores it.
            if (msg.what > 0) {
                smsCodeBtn.setText("(" + msg.what + ")秒后重试");
                smsCodeBtn.setEnabled(false);
            } else {
                smsCodeBtn.setEnabled(true);
                smsCodeBtn.setText("重新获取");
                isClicks = true;
            }
        }
    };
}
