/*
 * Screen that sets a password for the phone number passed in its intent. The submit tap in
 * onViewClicked checks that the two trimmed entries are non-empty and equal, then calls the
 * presenter's setPwd. The presenter answers through getStatus or RegisterSucc, and both show a
 * message and close the screen; the other LoginView callbacks do nothing.
 */
package appcan.jerei.zgzq.client.login.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.login.model.ArticleData;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.login.model.UserModelNew;
import appcan.jerei.zgzq.client.login.model.VersionEntity;
import appcan.jerei.zgzq.client.login.presenter.LoginPresenter;
import appcan.jerei.zgzq.client.login.view.LoginView;

import butterknife.ButterKnife;

import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.TemplateTitleBar;

import java.util.regex.Pattern;

public class SetPwdActivity extends BaseActivity implements LoginView {

    String phone;
    TemplateTitleBar bar;
    EditText pwd;
    EditText confirmpwd;
    TextView subBtn;

    LoginPresenter loginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setpwd);
        ButterKnife.inject(this);
        commHiddenKeyboard();
        loginPresenter = new LoginPresenter(this);
        // getStringExtra returns null when the launching intent has no "phone" extra, and that
        // null is passed on unchanged to setPwd.
        phone = getIntent().getStringExtra("phone");
    }

    /**
     * After trimming, the password must not be empty and both fields must be equal.
     */
    public void onViewClicked(View v) {
        if (v.getId() == R.id.subBtn) {
            String passwd = pwd.getText().toString().trim();
            String passwdBase = confirmpwd.getText().toString().trim();
            if (passwd.isEmpty()) {
                showMessage("请输入密码");
                return;
            }
            if (!passwd.equals(passwdBase)) {
                showMessage("两次输入密码不一致");
                return;
            }
            // Only the first field's trimmed text is sent. The confirm field serves only the
            // equality check.
            loginPresenter.setPwd(phone,passwd);
        }
    }

    @Override
    public void RegisterSucc(UserModel um) {
        showMessage("提交成功");
        finish();
    }

    /**
     * Matches 11-digit strings starting with 1. For example, "13912345678" passes and "1391234567"
     * fails.
     */
    public static boolean isMobile(String mobile) {
        String regExp = "^1[0-9]{10}$";
        return Pattern.matches(regExp, mobile);
    }

    /**
     * Gives the form container focus so neither password field takes it when the screen opens.
     */
    public void commHiddenKeyboard() {
        findViewById(R.id.theForm).setFocusable(true);
        findViewById(R.id.theForm).setFocusableInTouchMode(true);
        findViewById(R.id.theForm).requestFocus();
    }

    /**
     * This and the other empty LoginView callbacks leave the screen unchanged.
     */
    @Override
    public void loginSucc(UserModel um) {

    }

    @Override
    public void loginSuccNew(UserModelNew um) {

    }

    @Override
    public void loginFail(String errorMsg) {

    }

    @Override
    public void startTime() {

    }

    @Override
    public void findFail(String errorMsg) {

    }

    /**
     * Any status value leads to the same success message and closes the screen.
     */
    @Override
    public void getStatus(int status) {
        showMessage("重置成功");
        finish();
    }

    @Override
    public void signInStatus(int status,String sid) {
    }

    /**
     * The back key finishes the activity here, and the event is still passed on to the base
     * handler afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void WxloginFail(String errorMsg) {

    }

    @Override
    public void loginOk(String token) {

    }

    @Override
    public void loginOkNew(UserModelNew um) {

    }

    @Override
    public void getUserInfo(UserModel um) {

    }

    @Override
    public void getXieyi(ArticleData xieyi) {

    }

    @Override
    public void getVersion(VersionEntity entity) {

    }

    @Override
    public void updatePassSuccess(String message) {

    }
}
