/*
 * Account management screen: shows the phone number, the password label and the WeChat binding
 * state. It opens the screens for changing the phone number or password, identity verification,
 * WeChat binding and account cancellation. onResume refreshes the labels and requests the
 * verification record through MePresenter; getVerify stores it in verien and sets the binding
 * label. onClick later reads verien to pick the WeChat screen and to pass it to VerifyActivity. It
 * implements LoginView and MeView for the presenters, but only getVerify and RegisterSucc do
 * anything; the other callbacks are empty.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.ArticleData;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.login.model.UserModelNew;
import appcan.jerei.zgzq.client.login.model.VersionEntity;
import appcan.jerei.zgzq.client.login.presenter.LoginPresenter;
import appcan.jerei.zgzq.client.login.ui.ModifyPwdActivity;
import appcan.jerei.zgzq.client.login.view.LoginView;
import appcan.jerei.zgzq.client.me.entity.CountEntity;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntity;
import appcan.jerei.zgzq.client.me.entity.PersonVerifyEntity;
import appcan.jerei.zgzq.client.me.entity.PhoneRow;
import appcan.jerei.zgzq.client.me.entity.ScoreEntity;
import appcan.jerei.zgzq.client.me.entity.WXUserEntity;
import appcan.jerei.zgzq.client.me.presenter.MePresenter;
import appcan.jerei.zgzq.client.me.view.MeView;

import butterknife.ButterKnife;

import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.TemplateTitleBar;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * 账户管理
 */
public class AccountActivity extends BaseActivity implements LoginView, MeView {

    // views are bound by AccountActivity$$ViewInjector
    TemplateTitleBar bar;
    TextView tel;
    LinearLayout userNameLayout;
    TextView renzheng;
    TextView modifyPwd;
    TextView bind;
    LoginPresenter loginPresenter;
    MePresenter mePresenter;
    String responseInfo;
    /**
     * Last verification record from getVerify; null until that callback runs, and reset to null if
     * the server returns none.
     */
    PersonVerifyEntity verien;

    private String APP_ID = "YOUR_WECHAT_APP_ID";// 微信APPID
    IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        MyApplication.activityList.add(this);
        // Injection must follow setContentView, since the injector finds the views in the content
        // just set.
        ButterKnife.inject(this);
        loginPresenter = new LoginPresenter(AccountActivity.this);
        mePresenter = new MePresenter(AccountActivity.this);
        // Creates the WeChat API handle and registers the app id with it.
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        api.registerApp(APP_ID);


    }

    @Override
    public void finish() {
        super.finish();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bind:
                // Bound means both ids are non-null and non-empty, the same test getVerify uses.
                // While verien is still null, for example before the first request returns, the
                // binding screen opens.
                if (verien != null && verien.getOpenId() != null && verien.getUnionId() != null && !(verien.getOpenId().equals("")) && !(verien.getUnionId().equals(""))) {
                    Intent it = new Intent(this, WxInfoActivity.class);
                    startActivity(it);
                } else {
                    Intent it = new Intent(this, WechatBindingActivity.class);
                    startActivity(it);
                }
                break;
            case R.id.ll_zhuxiao:
                Intent ite = new Intent(this, CancellationActivity.class);
                startActivity(ite);
                break;
            case R.id.modifyPwd:
                Intent it6 = new Intent(AccountActivity.this, ModifyPwdActivity.class);
                startActivity(it6);
                break;
            case R.id.renzheng:
                Intent in = new Intent(this, VerifyActivity.class);
                // verien may still be null here; because it is Serializable, it travels as the en
                // extra.
                in.putExtra("en", verien);
                startActivity(in);
                break;
            case R.id.tel:
                Intent in6 = new Intent(this, WebActivity2.class);
                in6.putExtra("url", UrlH5.H5change_mobile);
                startActivity(in6);
                break;

            default:
                break;
        }
    }

    /**
     * Runs each time the screen resumes, including after returning from the screens opened by
     * onClick, so the phone, password label and binding state are read again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences preferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        responseInfo = preferences.getString("responseInfo", "");
        // Shows the logged-in member's user name in the tel view; if no member is found, the text
        // is left unchanged.
        UserModel model = CommBiz.instance().loginMember();
        if (model != null) {
            tel.setText(model.getUsern());
        }
        // isNerUser 0 means an existing user, who gets the change-password label; any other value
        // shows the set-password label.
        if (MyApplication.isNerUser == 0) {//老用户，设置密码与修改密码文字统一为修改密码
            modifyPwd.setText("更改密码");
        } else {//新用户设置密码
            modifyPwd.setText("待设置密码");
        }
        // The result arrives asynchronously in getVerify, which updates verien and the bind label.
        mePresenter.getVerifyList();
    }

    @Override
    public void WxloginFail(String msg) {

    }

    @Override
    public void loginSucc(UserModel member) {

    }

    @Override
    public void loginFail(String msg) {

    }

    @Override
    public void loginOk(String accessToken) {

    }

    @Override
    public void loginOkNew(UserModelNew model) {

    }

    @Override
    public void loginSuccNew(UserModelNew member) {

    }

    @Override
    public void findFail(String msg) {

    }

    /**
     * Binding success from the login flow sets the label directly, without fetching the
     * verification record again.
     */
    @Override
    public void RegisterSucc(UserModel model) {
        showMessage("绑定成功");
        bind.setText("已绑定");
    }

    @Override
    public void updatePassSuccess(String msg) {

    }

    @Override
    public void getStatus(int status) {

    }

    @Override
    public void signInStatus(int aIs_stamp, String aStamp_info) {

    }

    @Override
    public void getUserInfo(UserModel userModel) {

    }

    @Override
    public void getXieyi(ArticleData datas) {

    }

    @Override
    public void getVersion(VersionEntity entity) {

    }

    @Override
    public void getOrderCount(List<CountEntity> object) {

    }

    @Override
    public void getMyScore(ScoreEntity object) {

    }

    @Override
    public void editUserSuccess() {

    }

    /**
     * A null record clears verien but leaves the bind label as it was. Otherwise, a record with an
     * empty unionId, for example, makes the label read 待绑定.
     */
    @Override
    public void getVerify(PersonVerifyEntity object) {
        verien = object;
        if (object != null) {
            if (object.getOpenId() != null && object.getUnionId() != null && !(object.getOpenId().equals("")) && !(object.getUnionId().equals(""))) {
                bind.setText("已绑定");
            } else {
                bind.setText("待绑定");
            }
        }


    }


    @Override
    public void getWXUser(WXUserEntity object) {


    }

    @Override
    public void getIsbindznt(String object) {

    }

    @Override
    public void getMsgType(List<MsgTypeEntity> object) {

    }

    @Override
    public void startTime() {

    }

    @Override
    public void getMemberRows(List<PhoneRow> object) {

    }
}
