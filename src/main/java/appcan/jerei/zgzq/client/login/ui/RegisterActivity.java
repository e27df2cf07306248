/*
 * Drives the registration screen: the user enters a phone number, solves a locally drawn image
 * captcha, requests an SMS code, sets and confirms a password, and agrees to two agreements shown
 * as web pages in a dialog before submitting. Clicks from the bound views all arrive at
 * onViewClicked, which validates input locally and hands network work to LoginPresenter. The
 * LoginView callbacks such as startTime, findFail and RegisterSucc update the screen. The
 * agreement checkboxes unlock only through messages the dialog's web page sends to handler, which
 * sets the shared isRegister/register and isPrivacy/privacy flags.
 */
package appcan.jerei.zgzq.client.login.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.home.ui.HomeActivity;
import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.BuryingPoint;
import appcan.jerei.zgzq.client.common.CodeUtils;
import appcan.jerei.zgzq.client.common.TimeCount;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.login.model.ArticleData;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.login.model.UserModelNew;
import appcan.jerei.zgzq.client.login.model.VersionEntity;
import appcan.jerei.zgzq.client.login.presenter.LoginPresenter;
import appcan.jerei.zgzq.client.login.view.LoginView;

import butterknife.ButterKnife;

import com.zaltemex.application.JrApp;
import com.zaltemex.cache.SharedPreferencesTool;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.db.litepal.DBHelper;
import com.zaltemex.tools.JRSystemUtils;
import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.jsbridje.BridgeHandler;
import com.melrevan.widget.jsbridje.BridgeWebView;
import com.melrevan.widget.jsbridje.CallBackFunction;

import java.util.HashMap;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Acts both as the presenter's view and as the bridge handler for the agreement web page. The view
 * fields are package-visible so the injector can assign them.
 */
public class RegisterActivity extends BaseActivity implements LoginView, BridgeHandler {

    EditText mobile;

    EditText imgcode;

    ImageView codeImg;

    EditText code;

    Button confirmCodeBtn;

    EditText pwd;

    EditText yaoqingcode;

    CheckBox isagree_registe;

    CheckBox isagree_privacy;

    TextView xieyi;

    Button subBtn;

    TextView loginjumpbtn;

    ImageView imgBanner;
    private static final Log log = LogFactory.getLog(RegisterActivity.class);
    /**
     * Shared captcha source from CodeUtils.getInstance. Each createBitmap call draws the image
     * shown in codeImg, and getCode is what the typed image code must equal.
     */
    CodeUtils codeUtils;

    /**
     * Countdown tied to confirmCodeBtn; it is built in onCreate and started only from startTime.
     */
    private TimeCount time;

    /**
     * Created in onCreate with this activity as its view.
     */
    LoginPresenter loginPresenter;

    TextView tvVersionName;
    TextView zc;

    TextView tvUrl;
    RelativeLayout theForm;

    EditText confirmpwd;

    ImageView img_psw1;

    ImageView img_psw2;

    /**
     * Both flags start false, so the first tap on an eye icon reveals that field's text.
     */
    private boolean showPw1 = false;//显示密码1
    private boolean showPw2 = false;//显示密码2


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register3);
        ButterKnife.inject(this);
        // Gives focus to the form container first so that no text field takes focus when the
        // screen opens.
        commHiddenKeyboard();

        codeUtils = CodeUtils.getInstance();
        Bitmap bitmap = codeUtils.createBitmap();
        codeImg.setImageBitmap(bitmap);

        // Built with 60000, 1000 and the send button, but not started here.
        time = new TimeCount(60000, 1000, confirmCodeBtn);

        loginPresenter = new LoginPresenter(this);

        DBHelper dbHelper = DBHelper.newInstance();
        UserModel user = dbHelper.findObject(UserModel.class, "");

        // 设置协议文字为下划线
        xieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // 设置隐私政策文字为下划线
        zc.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        tvVersionName.setText("当前版本号" + JRSystemUtils.getAppVersionName(this));
        // Shows the H5 base URL, the same prefix that initPrivacyDialog puts in front of relative
        // agreement paths.
        tvUrl.setText(SystemConfig.getFullUrlFrontH5());

        mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Redraws the captcha only when a full-length number replaces a different earlier
                // one. Typing 13800000000 first just records it in mobileOld; changing it to
                // 13800000001 redraws. Shortening it to ten digits neither redraws nor updates
                // mobileOld.
                if (!TextUtils.isEmpty(mobile.getText().toString())) {

                    // 手机号变化后刷新图形验证码
                    if (mobile.getText().toString().length() >= 11 && !mobileOld.equals("")) {
                        if (!mobile.getText().toString().equals(mobileOld)) {
                            Bitmap bitmap = codeUtils.createBitmap();
                            codeImg.setImageBitmap(bitmap);
                        }
                    }

                    if (mobile.getText().toString().length() >= 11) {
                        mobileOld = mobile.getText().toString();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        //密码框对应显示隐藏按钮
        pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The eye icon is hidden while the field is empty and shown as soon as it has
                // text.
                if (TextUtils.isEmpty(pwd.getText().toString())) {
                    img_psw1.setVisibility(View.GONE);
                } else {
                    img_psw1.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //第二次密码框对应显示隐藏按钮

        confirmpwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(confirmpwd.getText().toString())) {
                    img_psw2.setVisibility(View.GONE);
                } else {
                    img_psw2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //密码框对应显示隐藏按钮的点击事件监听
        img_psw1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches between plain text (HideReturnsTransformationMethod) and masked dots,
                // keeping the icon in step with showPw1.
                if (!showPw1) {
                    pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    img_psw1.setImageResource(R.drawable.ic_psw_yes);
                } else {
                    pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    img_psw1.setImageResource(R.drawable.ic_psw_no);
                }
                showPw1 = !showPw1;
                pwd.postInvalidate();
                // After the switch, the cursor is put back at the end of the text.
                CharSequence text = pwd.getText();
                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
            }
        });

        //二次输入密码框对应显示隐藏按钮的点击事件监听
        img_psw2.setOnClickListener(v -> {
            // Same toggle as for pwd, applied to confirmpwd with showPw2 and img_psw2.
            if (!showPw2) {
                confirmpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                img_psw2.setImageResource(R.drawable.ic_psw_yes);
            } else {
                confirmpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                img_psw2.setImageResource(R.drawable.ic_psw_no);
            }
            showPw2 = !showPw2;
            confirmpwd.postInvalidate();
            CharSequence text = confirmpwd.getText();
            if (text instanceof Spannable) {
                Spannable spanText = (Spannable) text;
                Selection.setSelection(spanText, text.length());
            }
        });

    }

    /**
     * Single click entry for all bound views, chosen by view id. A validation failure shows a
     * message and returns without calling the presenter.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.isagree_privacy:
                android.util.Log.d("isagree_privacy", "isagree_privacy");
                // Until the privacy page has reported agreement (isPrivacy), a tap on the box is
                // undone and a hint is shown. After that, a tap flips privacy and sets the box to
                // match, so the flag and the check state stay equal.
                if (isPrivacy) {
                    if (privacy) {
                        privacy = false;
                        isagree_privacy.setChecked(false);
                    } else {
                        privacy = true;
                        isagree_privacy.setChecked(true);
                    }
                } else {
                    isagree_privacy.setChecked(false);
                    showMessage("请先阅读并同意《隐私政策》");
                }
                break;
            case R.id.isagree_registe:
                android.util.Log.d("isagree_registe", "isagree_registe");
                // Same gate for the registration agreement, using isRegister and register.
                if (isRegister) {
                    if (register) {
                        register = false;
                        isagree_registe.setChecked(false);
                    } else {
                        register = true;
                        isagree_registe.setChecked(true);
                    }
                } else {
                    isagree_registe.setChecked(false);
                    showMessage("请先阅读并同意《智慧重汽用户注册协议》");
                }
                break;
            case R.id.codeImg:
                Bitmap bitmap1 = codeUtils.createBitmap();
                codeImg.setImageBitmap(bitmap1);
                break;
            case R.id.confirm_code_btn:
                // Requesting an SMS code needs the typed image code to equal codeUtils.getCode()
                // exactly, case included, and the phone to pass isMobile.
                if (TextUtils.isEmpty(imgcode.getText().toString())) {
                    showMessage("请输入图形验证码");
                    return;
                }
                if (!imgcode.getText().toString().equals(codeUtils.getCode())) {
                    showMessage("图形验证码错误");
                    return;
                }
                if (isMobile(mobile.getText().toString())) {

                    // The token is md5 of the phone, a fixed string and the captcha code, joined
                    // in that order. For example, phone 13800000000 and code ab12 give md5 of
                    // "13800000000" + that string + "ab12". The presenter receives the token with
                    // the phone, the typed code and the app version.
                    String str = mobile.getText().toString() + "YOUR_SIGN_SALT" + codeUtils.getCode();
                    String token = md5(str);
                    loginPresenter.sendMsgRegister(mobile.getText().toString(), imgcode.getText().toString(), token, getVerName(this));

                } else {
                    showMessage("手机号格式错误");
                }

                break;
            case R.id.sub_btn:

                String phone = mobile.getText().toString().trim();
                String old = pwd.getText().toString().trim();
                String relt = confirmpwd.getText().toString().trim();


                // Within this case, the local mobile holds the SMS code text and quhao holds the
                // yaoqingcode text. The field mobile is not read again below.
                String mobile = code.getText().toString().trim();
                String quhao = yaoqingcode.getText().toString().trim();


                // Submission checks run in order: image code, password match, then the two
                // agreement flags. The first failing check shows its message and stops.
                if (!imgcode.getText().toString().equals(codeUtils.getCode())) {
                    showMessage("图形验证码错误");
                    return;
                }

                // Both passwords are compared after trim, so "abc " and "abc" count as equal.
                if (!old.equals(relt)) {
                    showMessage("两次输入密码不一致，请重新输入");
                    return;
                }

                //checkbox
                if (!register) {
                    showMessage("请先勾选《智慧重汽用户注册协议》");
                    return;
                }
                if (!privacy) {
                    showMessage("请先勾选《隐私政策》");
                    return;
                }


                // Arguments go in this order: phone, password, SMS code text, yaoqingcode text and
                // the stored DEVIVEID value.
                loginPresenter.regis(phone,
                        old,
                        mobile,
                        quhao,
                        SharedPreferencesTool.newInstance().getStringData("DEVIVEID"));

                break;
            // Both links open the agreement dialog, passing isAgree as false each time.
            case R.id.xieyi:
                initPrivacyDialog(false, UrlH5.H5registration_protocol);
                break;
            case R.id.zc:
                initPrivacyDialog(false, UrlH5.H5privacy_policy_nobutton);
                break;
            // Leaving for the login screen finishes this activity, unlike RegisterSucc.
            case R.id.loginjumpbtn:
                startActivity(new Intent(this, Login2Activity.class));
                finish();
                break;

        }
    }

    /**
     * Last full-length phone number seen by the mobile watcher. It starts empty, so the first
     * number typed never redraws the captcha.
     */
    private String mobileOld = "";

    //协议弹窗
    private Dialog dialog;

    /**
     * 显示协议弹窗
     */
    private void initPrivacyDialog(boolean isAgree, String url) {
        // Each call inflates a new layout and web view and replaces webView and dialog with the
        // new ones, so handler dismisses the latest dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_privacy_show_new, null);

        webView = (BridgeWebView) view.findViewById(R.id.webView);
        // Relative paths get the H5 base URL in front. Any value starting with http, https
        // included, is used as given.
        if (!url.startsWith("http")) {
            url = SystemConfig.getFullUrlFrontH5() + url;
        }

        webView.getSettings();

        //注册h5接口返回h5的页面跳转
        webView.registerHandler("returnPrivacy", this);
        // All four page messages are routed to this activity, whose handler tells them apart by
        // the text of data.
        webView.registerHandler("returnRegister", this);

        webView.registerHandler("returnCancelPrivacy", this);
        webView.registerHandler("returnCancelRegister", this);

        // 设置Cookie
        JrApp.getContext().syncCookie(webView, url);
        String ua = webView.getSettings().getUserAgentString();

        // The literal isInApp is appended straight onto the existing user-agent string, with no
        // space.
        ua = ua + "isInApp";
        webView.getSettings().setUserAgentString(ua);

        webView.setDefaultHandler(this);


        webView.loadUrl(url);

        DisplayMetrics dm = new DisplayMetrics();

        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        dialog = new AlertDialog.Builder(this).setView(view).show();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // Width is 5/6 and height 3/4 of the screen, multiplied before dividing: a 1080 x 1920
        // pixel screen gives 900 x 1440.
        attributes.width = dm.widthPixels * 5 / 6;
        attributes.height = dm.heightPixels * 3 / 4;
        dialog.getWindow().setAttributes(attributes);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    private BridgeWebView webView;

    /**
     * 验证是否是手机号（1开头的11位数字）
     */
    public static boolean isMobile(String number) {
        // With Pattern.matches the whole string must match. 13812345678 passes, while 1381234567
        // (ten digits) and 23812345678 fail.
        String num = "^[1][0-9]{10}$";
        return Pattern.matches(num, number);
    }

    @Override
    public void loginSuccNew(UserModelNew user) {

    }

    @Override
    public void loginSucc(UserModel user) {

        // After a login succeeds the user is fetched; getUserInfo then stores it and opens
        // HomeActivity.
        loginPresenter.getUser();

    }

    @Override
    public void loginFail(String msg) {

    }

    @Override
    public void loginOk(String msg) {

    }

    @Override
    public void loginOkNew(UserModelNew user) {

    }

    @Override
    public void RegisterSucc(UserModel user) {

        // Builds profile properties for BuryingPoint: the member id, the phone still in the mobile
        // field, the device id only when it is stored and non-empty, and the fixed value 是.
        HashMap map = new HashMap<>();
        map.put("zq_app_member_id", user.getMemberId() + "");
        map.put("zq_app_user_number", mobile.getText().toString() + "");

        if (SharedPreferencesTool.newInstance().getStringData("DEVIVEID") != null
                && !SharedPreferencesTool.newInstance().getStringData("DEVIVEID").equals("")) {
            map.put("android_device_id", SharedPreferencesTool.newInstance().getStringData("DEVIVEID"));
        }

        map.put("is_zq_app_user", "是");


        BuryingPoint.putprofileSet(map);

        showMessage("注册成功");

        // Opens the login screen without finishing, so this screen stays in the back stack.
        startActivity(new Intent(this, Login2Activity.class));
    }

    @Override
    public void WxloginFail(String msg) {

    }

    @Override
    public void updatePassSuccess(String msg) {

    }

    public void commHiddenKeyboard() {
        findViewById(R.id.theForm).setFocusable(true);
        findViewById(R.id.theForm).setFocusableInTouchMode(true);
        findViewById(R.id.theForm).requestFocus();
    }

    @Override
    public void getVersion(VersionEntity versionEntity) {
    }


    @Override
    public void startTime() {
        // The only place the code-button countdown starts.
        time.start();
    }

    @Override
    public void findFail(String s) {

        // A failure message that mentions 图形验证码 redraws the captcha so the user retries against a
        // new one. A null message is ignored.
        if (s != null && s.contains("图形验证码")) {
            Bitmap bitmap1 = codeUtils.createBitmap();
            codeImg.setImageBitmap(bitmap1);
        }
    }

    @Override
    public void getUserInfo(UserModel user) {
        // A null user leaves the screen as it is. Otherwise the trimmed password is stored on the
        // user before it becomes MyApplication.user.
        if (user != null) {
            user.setPassword(pwd.getText().toString().trim());
            MyApplication.user = user;
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
    }

    @Override
    public void getStatus(int status) {
        // Status 111 redraws the captcha; every other status is ignored.
        if (status == 111) {
            Bitmap bitmap1 = codeUtils.createBitmap();
            codeImg.setImageBitmap(bitmap1);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the login screen and finishes this one. super.onKeyDown still runs
        // afterwards, and its result is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, Login2Activity.class));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    // JS调用
    @Override
    public void handler(String data, String extra, CallBackFunction function) {
        android.util.Log.d("devlog", "handler2");
        // Blank data, null included, is ignored.
        if (StringUtils.isBlank(data)) {
            return;
        }

        // Each check uses contains and runs on its own, so one message can match more than one
        // branch. Agreeing sets both the may-toggle flag and the checked flag, then closes the
        // dialog.
        if (data.contains("returnRegister")) {
            //注册保存并关闭当前页面
            android.util.Log.d("devlog", "同意注册协议");
            isagree_registe.setChecked(true);
            isRegister = true;
            register = true;

            dialog.dismiss();
        }

        if (data.contains("returnPrivacy")) {
            //隐私保存并关闭当前页面
            android.util.Log.d("devlog", "同意隐私协议");
            isagree_privacy.setChecked(true);
            isPrivacy = true;
            privacy = true;

            dialog.dismiss();
        }

        // Cancelling resets both flags, so the checkbox locks again until the page reports
        // agreement.
        if (data.contains("returnCancelPrivacy")) {
            //隐私保存并关闭当前页面
            android.util.Log.d("devlog", "未同意隐私协议");
            isagree_privacy.setChecked(false);
            isPrivacy = false;
            privacy = false;

            dialog.dismiss();
        }

        if (data.contains("returnCancelRegister")) {
            //注册保存并关闭当前页面
            android.util.Log.d("devlog", "未同意注册协议");
            isagree_registe.setChecked(false);
            isRegister = false;
            register = false;

            dialog.dismiss();
        }
    }

    @Override
    public void handler(String data, CallBackFunction function) {

    }

    @Override
    public void signInStatus(int status, String msg) {

    }

    @Override
    public void urlHandler(String url, CallBackFunction function) {
        android.util.Log.d("devlog", "urlHandler");
    }

    @Override
    public void getXieyi(ArticleData articleData) {

    }


    // True：可选； False不可选
    private Boolean isRegister = false;
    /**
     * Written only by handler. onViewClicked reads them to decide whether a tap may toggle the
     * box.
     */
    private Boolean isPrivacy = false;

    // True：已勾选； False未勾选
    private Boolean register = false;
    /**
     * Both must be true for sub_btn to reach regis. They are boxed Boolean values, unboxed in each
     * if.
     */
    private Boolean privacy = false;
}
