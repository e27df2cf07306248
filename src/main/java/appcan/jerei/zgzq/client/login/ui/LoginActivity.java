/*
 * A login screen with password and SMS-code modes, a local image captcha that gates SMS requests,
 * and a press-back-twice exit. onCreate binds the views, builds a 60-second countdown on the SMS
 * button, creates a LoginPresenter with this activity as its LoginView, draws the captcha, and
 * prefills phone and password from a stored UserModel. Clicks arrive in onViewClicked, and the
 * presenter reports back through the LoginView callbacks. loginSucc and getUserInfo replace the
 * stored user, set MyApplication.user and open HomeActivity. Registering in
 * MyApplication.activityList is what lets execQuitSystem finish every screen.
 */
package appcan.jerei.zgzq.client.login.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import appcan.jerei.zgzq.client.home.ui.HomeActivity;
import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.CodeUtils;
import appcan.jerei.zgzq.client.common.TimeCount;
import appcan.jerei.zgzq.client.login.model.ArticleData;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.login.model.UserModelNew;
import appcan.jerei.zgzq.client.login.model.VersionEntity;
import appcan.jerei.zgzq.client.login.presenter.LoginPresenter;
import appcan.jerei.zgzq.client.login.view.LoginView;

import butterknife.ButterKnife;

import com.zaltemex.db.litepal.DBHelper;
import com.ixsaro.base.activity.BaseActivity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

/**
 * Implements LoginView so the presenter can report results. The view fields are package-private
 * because the injector assigns them directly.
 */
@Deprecated
public class LoginActivity extends BaseActivity implements LoginView {

    String threeUserId;
    ImageView imageView;
    EditText mobile;

    RadioButton pwdradiobutton;
    RadioButton msgradiobutton;
    EditText pwd;
    LinearLayout pwdLin;
    EditText imgcode;
    ImageView codeImg;
    EditText code;
    Button confirmCodeBtn;
    LinearLayout msgLin;
    Button loginBtn;
    TextView wxloginBtn;
    TextView registerbtn;
    TextView forgetPwd;
    LinearLayout loginLin;
    LinearLayout theForm;

    View pwdLine;

    /**
     * Created in onCreate around confirmCodeBtn. It is started only from startTime, not from the
     * click itself.
     */
    private TimeCount time;
    LoginPresenter loginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Registration lets execQuitSystem finish this screen along with the others.
        MyApplication.activityList.add(this);
        // Must come after setContentView, since every lookup is required. It must also come before
        // the TimeCount and codeImg lines, which use injected fields.
        ButterKnife.inject(this);
        commHiddenKeyboard();
        // 60000 ms total with 1000 ms ticks, giving 60 ticks.
        time = new TimeCount(60000, 1000, confirmCodeBtn);//60秒，1秒
        loginPresenter = new LoginPresenter(this);
        //本地验证码生成
        codeUtils = CodeUtils.getInstance();
        Bitmap bitmap = codeUtils.createBitmap();
        codeImg.setImageBitmap(bitmap);
        DBHelper helper = DBHelper.newInstance();
        String[] conditions = {""};
        UserModel model = helper.findObject(UserModel.class, conditions);
        pwdradiobutton.setChecked(true);
        // When no user has been saved, both fields stay empty.
        if (model != null) {
            mobile.setText(model.getMobile());
            pwd.setText(model.getPassword());
        }
        initView(imageView);
    }

    /**
     * Sets the banner height to 48% of the screen width, truncated. For example, a width of 1080
     * px gives 518 px, and the max height is capped to the same value.
     */
    public void initView(ImageView imageView) {

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = (int) (screenWidth * 0.48); // 高度
        imageView.setLayoutParams(lp);
        imageView.setMaxHeight((int) (screenWidth * 0.48));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each radio shows its own input block and hides the other.
            case R.id.pwdradiobutton:
                pwdLin.setVisibility(View.VISIBLE);
                msgLin.setVisibility(View.GONE);
                pwdLin.setVisibility(View.VISIBLE);
                break;
            case R.id.msgradiobutton:
                pwdLin.setVisibility(View.GONE);
                msgLin.setVisibility(View.VISIBLE);
                pwdLin.setVisibility(View.GONE);
                break;
            case R.id.registerbtn:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                finish();
                break;
            // Checks run in order: captcha non-empty, captcha equal to codeUtils.getCode()
            // (case-sensitive), phone non-empty, phone format. The first failure shows a message
            // and returns before sendMsg.
            case R.id.confirm_code_btn:
                if (TextUtils.isEmpty(imgcode.getText().toString())) {
                    showMessage("请输入图形验证码");
                    return;
                } else {
                    if (!imgcode.getText().toString().equals(codeUtils.getCode())) {
                        showMessage("图形验证码错误");
                        return;
                    }
                }
                if (TextUtils.isEmpty(mobile.getText().toString())) {
                    showMessage("请输入手机号");
                    return;
                }
                if (!isMobile(mobile.getText().toString())) {
                    showMessage("手机号格式错误");
                    return;
                }
                loginPresenter.sendMsg(mobile.getText().toString());
                break;
            case R.id.login_btn:
                // Phone and password are trimmed, so surrounding spaces never reach the request.
                String userphone = mobile.getText().toString().trim();
                String userpwd = pwd.getText().toString().trim();
                String deviceModel = Build.VERSION.RELEASE;//版本号
                String versionNumber = getVerName(this);
                if (pwdradiobutton.isChecked()) {
                } else if (msgradiobutton.isChecked()) {
                }
                break;
            default:
                break;
        }
    }

    //32位的md5加密
    public String md5Decode32(String content) {
        // Hashes the UTF-8 bytes of content and writes each byte as two lowercase hex digits,
        // padding values below 0x10 with a zero. For example, 0x0a becomes "0a", so the result is
        // always 32 characters. A missing MD5 provider becomes an unchecked exception.
        byte[] hash = null;
        try {
            hash = MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        }
        // Capacity is two characters per digest byte.
        StringBuilder sb = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            if ((b & 0xFF) < 0x10) sb.append("0");
            sb.append(Integer.toHexString(b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * 生成MD5，不足32位前面补0
     */
    public static String md5(String s) {
        // Null or empty input returns "" without hashing. getBytes() uses the platform default
        // charset, and a missing provider is printed and also yields "".
        if (TextUtils.isEmpty(s)) {
            return "";
        } else {
            try {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                byte[] bytes = md5.digest(s.getBytes());
                StringBuilder result = new StringBuilder();
                for (byte b : bytes) {
                    String temp = Integer.toHexString(b & 0xff);
                    // toHexString drops leading zeros, turning 0x05 into "5", so a single digit is
                    // padded back to "05".
                    if (temp.length() == 1) {
                        temp = "0" + temp;
                    }
                    result.append(temp);
                }
                return result.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            return "";
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Needs the whole string to be exactly 11 digits starting with 1. For example, "12345678901"
     * matches, while a 10-digit string or one with a "+" prefix fails.
     */
    public static boolean isMobile(String moblie) {
        String rex = "^1[0-9]{10}$";
        return Pattern.matches(rex, moblie);
    }

    @Override
    public void loginOk(String msg) {

    }

    @Override
    public void loginSucc(UserModel user) {
        // Saves the password typed on screen into the model. Deleting all UserModel rows first
        // leaves only this one, which onCreate's findObject reads back for prefill. A null user
        // leaves the screen as it is.
        if (user != null) {
            user.setPassword(pwd.getText().toString().trim());
            DBHelper.newInstance().delete(UserModel.class);
            DBHelper.newInstance().saveOrUpdate(user);
            MyApplication.user = user;
            startActivity(new Intent(LoginActivity.this, HomeActivity.class));
            finish();
        }
    }

    @Override
    public void RegisterSucc(UserModel user) {

    }

    @Override
    public void loginFail(String msg) {

    }

    @Override
    public void WxloginFail(String msg) {

    }


    @Override
    public void updatePassSuccess(String obj) {

    }

    @Override
    public void getVersion(VersionEntity versionEntity) {

    }

    @Override
    public void getUserInfo(UserModel user) {
        // Same persistence and navigation steps as loginSucc.
        if (user != null) {
            user.setPassword(pwd.getText().toString().trim());
            DBHelper.newInstance().delete(UserModel.class);
            DBHelper.newInstance().saveOrUpdate(user);
            MyApplication.user = user;
            startActivity(new Intent(LoginActivity.this, HomeActivity.class));
            finish();
        }
    }

    public void commHiddenKeyboard() {
        //让布局获取焦点
        findViewById(R.id.theForm).setFocusable(true);
        findViewById(R.id.theForm).setFocusableInTouchMode(true);
        findViewById(R.id.theForm).requestFocus();
    }

    @Override
    public void startTime() {
        // Called by the presenter once an SMS send goes ahead, which starts the countdown on
        // confirmCodeBtn.
        time.start();
    }

    @Override
    public void getStatus(int isReg) {

    }

    @Override
    public void findFail(String msg) {
        // Only a message mentioning the image captcha makes the presenter load a fresh captcha
        // into codeImg. Other messages and null are ignored.
        if(msg!=null && msg.contains("图片验证码")){
            loginPresenter.findImageCode(LoginActivity.this,codeImg);
        }

    }

    @Override
    public void getXieyi(ArticleData data) {

    }

    @Override
    public void loginOkNew(UserModelNew user) {

    }

    @Override
    public void loginSuccNew(UserModelNew user) {

    }

    @Override
    public void signInStatus(int status, String msg) {

    }

    CodeUtils codeUtils;

    /**
     * Armed by the first back press and cleared by mHandler 2000 ms later.
     */
    boolean isExit = false;
    /**
     * Any message clears the flag. The only message sent is the delayed one from onKeyDown.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A first back press shows a hint and schedules the reset. A second press inside those
        // 2000 ms quits. Back is handled here without calling super, so default back handling does
        // not close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isExit == false) {
                isExit = true;
                showMessage("再按一次退出程序");
                mHandler.sendEmptyMessageDelayed(0, 2000);
            } else {
                execQuitSystem(0);
            }

            return false;

        }
        return super.onKeyDown(keyCode, event);
    }

    public void execQuitSystem(Integer ret) {
        try {
            // Finishes each registered activity before ending the process. Exceptions are only
            // printed.
            for (Activity activity : MyApplication.activityList) {
                activity.finish();
            }
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
