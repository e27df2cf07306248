/*
 * Runs the screen for resetting a forgotten password, or for setting one when the launching intent
 * carries a "type" extra, which also fills and locks the phone field. Before an SMS code can be
 * requested, the user must type the image code drawn by CodeUtils. Before submitting, they must
 * also enter the SMS code and the password twice. onViewClicked checks these inputs and hands the
 * request to LoginPresenter. Its answers come back through the LoginView callbacks here: startTime
 * starts the resend countdown, findFail and loginOk redraw the image code, and getStatus or
 * RegisterSucc close the screen. In set-password mode the back paths and getStatus return result
 * code 1001.
 */
package appcan.jerei.zgzq.client.login.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixsaro.base.activity.BaseActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

public class ForgetPwdActivity20201020 extends BaseActivity implements LoginView {

    @InjectView(R.id.noText)
    EditText noText;
    @InjectView(R.id.imgcode)
    EditText imgcode;
    @InjectView(R.id.codeImg)
    ImageView codeImg;
    @InjectView(R.id.code)
    EditText code;
    @InjectView(R.id.new_pwd)
    EditText newPwd;
    @InjectView(R.id.confirm_pwd)
    EditText confirmPwd;
    @InjectView(R.id.subBtn)
    TextView subBtn;
    @InjectView(R.id.smsCodeBtn)
    Button smsCodeBtn;
    @InjectView(R.id.img_psw1)
    ImageView img_psw1;
    @InjectView(R.id.img_psw2)
    ImageView img_psw2;
    @InjectView(R.id.title)
    TextView title;  //标题
    @InjectView(R.id.title_back)
    LinearLayout title_back;//返回键

    /**
     * Created in onCreate with this activity as its LoginView, so its results arrive in the
     * callbacks below.
     */
    LoginPresenter loginPresenter;
    /**
     * Counts down on smsCodeBtn; started only by startTime and cancelled in onDestroy.
     */
    private TimeCount time;

    /**
     * The image-code checks compare the user's input against this object's getCode, and each
     * createBitmap call redraws the shown code.
     */
    CodeUtils codeUtils;

    /**
     * Whether each password field currently shows plain text; both start hidden and are flipped by
     * the eye icons.
     */
    private boolean showPw1 = false, showPw2 = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpwd_20201020);
        ButterKnife.inject(this);

        // A non-null "type" extra switches to set-password mode: its value becomes the phone
        // number, and the field is locked so the SMS and reset use that number.
        if(getIntent().getStringExtra("type") != null){
            title.setText("设置密码");
            noText.setText(getIntent().getStringExtra("type"));
            noText.setEnabled(false);
            noText.setClickable(false);
        }else {
            title.setText("忘记密码");
        }

        // Focus goes to the form container so no input field grabs it when the screen opens.
        commHiddenKeyboard();

        // The first image code is drawn here, before the user can ask for an SMS.
        codeUtils = CodeUtils.getInstance();
        Bitmap bitmap = codeUtils.createBitmap();
        codeImg.setImageBitmap(bitmap);
        // 60000 ms in total with a tick every 1000 ms, shown on smsCodeBtn.
        time = new TimeCount(60000, 1000, smsCodeBtn);
        loginPresenter = new LoginPresenter(this);

        noText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(noText.getText().toString())) {
                    if(noText.getText().toString().length() >=11) {
                        // After a first 11-character number A is typed, noTextold is still empty,
                        // so nothing is redrawn and A is stored. Changing the field to a different
                        // 11-character B redraws the image code and stores B.
                        if (!noTextold.equals("") && !noText.getText().toString().equals(noTextold)) {  //输入不同手机号更换vcode
                            Bitmap bitmap = codeUtils.createBitmap();
                            codeImg.setImageBitmap(bitmap);

                        }
                    }

                    // Only full-length numbers are recorded, so partial edits while retyping do
                    // not count as a new number.
                    if(noText.getText().toString().length() >=11) {
                        noTextold =noText.getText().toString();
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        newPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The eye icon is shown only while the field has text.
                if (TextUtils.isEmpty(newPwd.getText().toString())) {
                    img_psw1.setVisibility(View.GONE);
                } else {
                    img_psw1.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        confirmPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(confirmPwd.getText().toString())) {
                    img_psw2.setVisibility(View.GONE);
                } else {
                    img_psw2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        img_psw1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //显示或者隐藏密码
                if (!showPw1) {
                    // HideReturnsTransformationMethod shows the characters, while
                    // PasswordTransformationMethod masks them; the icon follows the new state.
                    newPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    img_psw1.setImageResource(R.drawable.ic_psw_yes);
                } else {
                    newPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    img_psw1.setImageResource(R.drawable.ic_psw_no);
                }
                showPw1 = !showPw1;
                newPwd.postInvalidate();
                // The cursor is put back at the end of the text after the display mode changes.
                CharSequence text = newPwd.getText();
                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
            }
        });

        img_psw2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //显示或者隐藏密码
                if (!showPw2) {
                    confirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    img_psw2.setImageResource(R.drawable.ic_psw_yes);
                } else {
                    confirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    img_psw2.setImageResource(R.drawable.ic_psw_no);
                }
                showPw2 = !showPw2;
                confirmPwd.postInvalidate();
                CharSequence text = confirmPwd.getText();
                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
            }
        });

        title_back.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // In set-password mode, back returns 1001 with the launching intent, without the
                // "pwd" extra that getStatus adds on success.
                if(getIntent().getStringExtra("type") != null) {
                    Intent res = getIntent();

                    setResult(1001,res);
                }
                finish();
            }
        });
    }

    /**
     * One handler serves the three views bound with click listeners and chooses the action by view
     * id.
     */
    @OnClick({R.id.codeImg, R.id.smsCodeBtn, R.id.subBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.codeImg:

                // Tapping the image draws a fresh code.
                Bitmap bitmap = codeUtils.createBitmap();
                codeImg.setImageBitmap(bitmap);
                break;
            case R.id.smsCodeBtn:

                // Checks stop at the first failure: the image code is present, it matches the
                // current code, and the number passes isMobile.
                if (TextUtils.isEmpty(imgcode.getText().toString())) {
                    showMessage("请输入图形验证码");
                    return;
                }

                if (!imgcode.getText().toString().equals(codeUtils.getCode())) {
                    showMessage("图形验证码错误");
                    return;
                }

                if (!isMobile(noText.getText().toString())) {
                    showMessage("手机号格式错误");
                    return;
                }

                // The signature is md5 of the phone number, a fixed string and the current image
                // code, joined in that order. It is sent with the number, the typed image code and
                // the version from getVerName.
                String verifycode =   md5(noText.getText().toString() + "SMS_SIGN_SALT_PLACEHOLDER" + codeUtils.getCode());
                loginPresenter.sendMsgForget(noText.getText().toString(),imgcode.getText().toString(),verifycode,getVerName(this));
                break;
            case R.id.subBtn:

                String no, codeText, newText, confirm;
                // All four inputs are trimmed, so spaces at either end of a password are neither
                // compared nor sent.
                no = noText.getText().toString().trim();
                codeText = code.getText().toString().trim();
                newText = newPwd.getText().toString().trim();
                confirm = confirmPwd.getText().toString().trim();

                if (no.equals("")) {
                    showMessage("请输入手机号");
                    return;
                }

                if (codeText.equals("")) {
                    showMessage("请输入短信验证码");
                    return;
                }

                // The image code is checked again because it may have been redrawn since the SMS
                // was requested.
                if (!imgcode.getText().toString().equals(codeUtils.getCode())) {
                    showMessage("图形验证码错误");
                    return;
                }

                if (StringUtils.isBlank(confirm)) {
                    showMessage("请输入确认密码");
                    return;
                }

                // newText is only checked for equality with confirm, which has already been
                // checked as non-blank.
                if (!newText.equals(confirm)) {
                    showMessage("两次输入密码不一致");
                    return;
                }

                // Arguments are number, new password and SMS code, in that order; the outcome
                // comes back through the LoginView callbacks.
                loginPresenter.setNewPwd(no, newText, codeText);
                break;
        }
    }

    /**
     * 验证手机号是否正确
     */
    public static boolean isMobile(String mobiles) {
        // Exactly 11 digits starting with 1: 13912345678 passes, while 2391234567 and 139123456789
        // fail.
        Pattern p = Pattern.compile("^1[0-9]{10}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    /**
     * The last phone number of at least 11 characters seen by the noText watcher; it stays empty
     * until one is typed.
     */
    private String noTextold = "";

    @Override
    public void loginSuccNew(UserModelNew userModel) {

    }

    @Override
    public void loginSucc(UserModel userModel) {

    }

    /**
     * Shows a success message and closes without setting a result.
     */
    @Override
    public void RegisterSucc(UserModel user) {
        showMessage("提交成功");
        finish();
    }


    /**
     * Makes the view with id theForm focusable in touch mode and gives it focus, so no input field
     * holds focus.
     */
    public void commHiddenKeyboard() {
        // 隐藏软键盘
        findViewById(R.id.theForm).setFocusable(true);
        findViewById(R.id.theForm).setFocusableInTouchMode(true);
        findViewById(R.id.theForm).requestFocus();
    }

    @Override
    public void startTime() {
        // Starts the resend countdown built in onCreate.
        time.start();
    }

    @Override
    public void loginFail(String msg) {

    }

    /**
     * Redraws the image code only when the message mentions the image code; a null message is
     * ignored.
     */
    @Override
    public void findFail(String msg) {
        //刷新图片
        if(msg !=null && msg.contains("图形验证码")) {
            Bitmap bitmap = codeUtils.createBitmap();
            codeImg.setImageBitmap(bitmap);
        }

    }

    @Override
    public void WxloginFail(String msg) {

    }

    @Override
    public void getUserInfo(UserModel user) {

    }

    @Override
    public void getXieyi(ArticleData pro) {

    }

    @Override
    public void getVersion(VersionEntity ent) {

    }

    @Override
    public void loginOkNew(UserModelNew userModel) {

    }

    /**
     * status is never read, so any call counts as success. Plain mode shows a message, while
     * set-password mode returns 1001 with a "pwd" extra.
     */
    @Override
    public void getStatus(int status) {

        if(getIntent().getStringExtra("type") == null) {
            showMessage("重置成功");
        }else {
            Intent res = getIntent();
            res.putExtra("pwd", "重置成功");
            setResult(1001, res);
        }
        finish();

    }

    @Override
    public void loginOk(String status) { //刷新图片

        // Redraws the image code whatever status holds.
        Bitmap bitmap = codeUtils.createBitmap();
        codeImg.setImageBitmap(bitmap);
    }

    @Override
    public void updatePassSuccess(String message) {

    }

    @Override
    public void signInStatus(int status, String ans) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // In set-password mode, back returns 1001 with the launching intent; every key, back
        // included, still goes on to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            if(getIntent().getStringExtra("type") != null) {

                Intent res = getIntent();
                setResult(1001, res);
            }
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer ticks against the button once the screen is gone.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

}
