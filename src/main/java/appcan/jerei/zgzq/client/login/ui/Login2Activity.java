/*
 * Runs the login screen. It offers SMS-code login (tabnum 1) or password login (tabnum 0), each
 * gated by a server-issued slider check, plus one-tap login and WeChat sign-in. onCreate binds
 * views, creates the presenters, picks the starting mode from intent extras and restores saved
 * credentials. setOnClick dispatches taps; login() validates input and sends it with the slider
 * challenge (uuuid, targetX) and the captured track (taskArray). Results return through the view
 * callbacks, most of them empty: loginSuccNew stores the session and loginFail resets the slider.
 * One Handler drives both the resend countdown and the double-back exit timer.
 */
package appcan.jerei.zgzq.client.login.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.driver.entity.CarAuditEntity;
import appcan.jerei.zgzq.client.driver.entity.CarTrainEntity;
import appcan.jerei.zgzq.client.driver.entity.CommCode;
import appcan.jerei.zgzq.client.driver.entity.FaultBean1;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.entity.MyZntBean;
import appcan.jerei.zgzq.client.driver.entity.ProjectEntity;
import appcan.jerei.zgzq.client.driver.entity.RepairCardEntity;
import appcan.jerei.zgzq.client.driver.entity.SaleDeptCarEntity;
import appcan.jerei.zgzq.client.driver.entity.SearchAddr;
import appcan.jerei.zgzq.client.driver.entity.StationEntity;
import appcan.jerei.zgzq.client.driver.view.CarView;
import appcan.jerei.zgzq.client.home.ui.DriverActivity;
import appcan.jerei.zgzq.client.home.ui.HomeActivity;
import appcan.jerei.zgzq.client.home.ui.common.DialogManager;
import appcan.jerei.zgzq.client.home.ui.entity.FittingsUserTokenMode;
import appcan.jerei.zgzq.client.home.ui.entity.HighEntity;
import appcan.jerei.zgzq.client.home.ui.entity.IsPerfect;
import appcan.jerei.zgzq.client.home.ui.entity.NewCarEntity;
import appcan.jerei.zgzq.client.home.ui.entity.NewInfomationEntity;
import appcan.jerei.zgzq.client.home.ui.entity.ShareEntity;
import appcan.jerei.zgzq.client.home.ui.entity.UseCarEntity;
import appcan.jerei.zgzq.client.home.ui.entity.UserTokenForH5Mode;
import appcan.jerei.zgzq.client.home.ui.entity.UserTokenMode;
import appcan.jerei.zgzq.client.home.ui.entity.VerifyModel;
import appcan.jerei.zgzq.client.home.ui.entity.VideoItem;
import appcan.jerei.zgzq.client.home.ui.entity.VideoModel;
import appcan.jerei.zgzq.client.home.ui.entity.ZhuanPanMode;
import appcan.jerei.zgzq.client.home.ui.presenter.HomePresenter;
import appcan.jerei.zgzq.client.home.ui.view.HomeView;
import appcan.jerei.zgzq.client.login.model.ArticleData;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.login.model.LoginSlideModel;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.login.model.UserModelNew;
import appcan.jerei.zgzq.client.login.model.VersionEntity;
import appcan.jerei.zgzq.client.login.presenter.LoginPresenter;
import appcan.jerei.zgzq.client.login.presenter.LoginSlidePresenter;
import appcan.jerei.zgzq.client.login.view.LoginSlideView;
import appcan.jerei.zgzq.client.login.view.LoginView;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntityNew;
import appcan.jerei.zgzq.client.me.entity.PayInfo;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;
import appcan.jerei.zgzq.client.service.DataService;
import appcan.jerei.zgzq.client.views.SlidingVerification;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zaltemex.application.JrApp;
import com.zaltemex.cache.OwnCache;
import com.zaltemex.cache.SharedPreferencesTool;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.tools.JRLogUtils;
import com.zaltemex.tools.JRSystemUtils;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.model.AttachmentModel;
import com.melrevan.widget.IOSAlertDialog;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;
import com.sh.zsh.code.jpush_sdk.JVerificationHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Login2Activity extends BaseActivity implements LoginView, LoginSlideView, CarView, HomeView {
    /**
     * Static and public, so it is shared process-wide. It is reset to 0 in onCreate and set from
     * UserModelNew in loginSuccNew.
     */
    public static int themeGrayColor;
    EditText account;
    ImageView delete;
    LinearLayout privacy_ll;
    CheckBox isAgree;
    TextView privacy;
    ImageView img_psw;
    EditText passWord;
    LinearLayout pwdLoginLayout;
    EditText verifyCode;
    TextView getVerifyCode;
    TextView randCodeBtn;
    LinearLayout smsLoginLayout;
    CheckBox isRememberPwd;
    LinearLayout rememberPwdLayout;
    ImageView login_message_or_pwd;

    TextView login;

    TextView tvVersionName;

    TextView tvUrl;


    SlidingVerification sb_progress;
    TextView tv_top;

    TextView registerbtn;
    TextView forgetPwd;

    TextView tv_name;
    RelativeLayout randInfo;
    TextView randCode;
    /**
     * When true, password login also requires randCode. It is set from the "showRand" extra or by
     * loginFail on a SHOW_RAND reply, and cleared by the delete button.
     */
    private boolean showRand = false;

    /**
     * Read from the "needJverLogin" extra. It decides whether onCreate starts one-tap login early
     * or leaves it to the end of onCreate.
     */
    private boolean needJverLogin;

    private String TAG = "Login2Activity";
    int tabnum = 1;  //0为账号密码登录，1为手机验证码登录
    /**
     * Cleared in onDestroy so the countdown thread leaves its loop at the next tick instead of
     * posting further messages.
     */
    private boolean runHandler = true;
    private PopupWindow popupWindow;
    private View parentView;
    /**
     * Guards startTime so only one countdown thread runs. It goes false when a countdown starts
     * and back to true when the handler receives the final 0 tick.
     */
    private boolean isClicks = true;
    /**
     * True during the 2-second window after a first back press; a second press inside that window
     * quits.
     */
    boolean isExit = false;
    IWXAPI api;
    private String APP_ID = "YOUR_WECHAT_APP_ID";
    String nickname;
    String headimgurl;
    /**
     * The phone number captured at submission; loginSuccNew stores it under the "pssword" key.
     */
    private String Appphone = "";
    private boolean showPw = false;
    /**
     * The last account text of 11 or more characters, compared on each edit to detect a changed
     * phone number.
     */
    private String accountOld = "";
    private String phoneOld = "";
    /**
     * Whether the slider reached its maximum; both login paths refuse to send until this is true.
     */
    private boolean isSlideComplete = false;
    Dialog dialog;
    LoginPresenter loginPresenter;
    LoginSlidePresenter loginSlidePresenter;
    HomePresenter homePresenter;

    /**
     * Slider challenge id stored by getSlide and sent back unchanged with each login request;
     * resetSlide asks for a new one.
     */
    private String uuuid;
    private int targetX;
    /**
     * Track points captured when the slider reaches the end. It is null until the first
     * completion, and resetSlide does not clear it.
     */
    private JSONArray taskArray;


    /**
     * setContentView must run before ButterKnife.inject, because inject looks the views up in the
     * content just set. The presenters are created before any path that calls loginAuth or
     * initSlide.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance();
        // Registers this screen in the shared activity list that execQuitSystem walks to finish
        // everything.
        MyApplication.activityList.add(this);
        setContentView(R.layout.activity_login3);
        parentView = getLayoutInflater().inflate(R.layout.activity_login3, null);
        ButterKnife.inject(this);
        // Lets the layout extend under the status bar, which the next line makes transparent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        loginPresenter = new LoginPresenter(this);
        loginSlidePresenter = new LoginSlidePresenter(this);
        homePresenter = new HomePresenter(this);
        Intent intent = getIntent();
        // Clears any gray-theme value left from an earlier session before the next login sets it
        // again.
        themeGrayColor = 0;
        showRand = intent.getBooleanExtra("showRand", false);
        if (showRand) {
            randInfo.setVisibility(View.VISIBLE);
        } else {
            randInfo.setVisibility(View.GONE);
        }
        // "isshow" defaults to true, so without the extra the screen opens in SMS-code mode; false
        // opens password mode.
        boolean issure = intent.getBooleanExtra("isshow", true);

        if (issure) {
            yanzhengm();
        } else {
            mimadenglu();
        }
        // With needJverLogin, one-tap login starts here; otherwise it starts at the end of
        // onCreate unless "fromWelcome" is true. So onCreate calls loginAuth at most once: for
        // example, needJverLogin=false with fromWelcome=true gives no call at all.
        needJverLogin = intent.getBooleanExtra("needJverLogin", false);
        if (needJverLogin) {
            loginAuth();
        }

        // WeChat API handle used by every WeChat entry point; it is registered once here, before
        // any sendReq.
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        api.registerApp(APP_ID);

        // The clear button is visible only while the account has text; the watcher below keeps
        // this in sync.
        if (TextUtils.isEmpty(account.getText().toString())) {
            delete.setVisibility(View.GONE);
        } else {
            delete.setVisibility(View.VISIBLE);
        }

        account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(account.getText().toString())) {
                    delete.setVisibility(View.GONE);
                } else {
                    delete.setVisibility(View.VISIBLE);
                    // An account of 11 or more characters that differs from the last full one
                    // means a new phone number, so the slider is reset and a fresh challenge
                    // requested. While accountOld is still empty, no reset happens; that covers
                    // the first full entry and the saved account restored below. Example: with
                    // accountOld "13800000000", editing to "13800000001" resets, but deleting down
                    // to 10 characters does not.
                    if (account.getText().toString().length() >= 11) {
                        if (!accountOld.equals("") && !account.getText().toString().equals(accountOld)) {
                            resetSlide();
                        }
                    }
                    if (account.getText().toString().length() >= 11) {
                        accountOld = account.getText().toString();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        passWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The eye icon is shown only while the password field has text.
                if (TextUtils.isEmpty(passWord.getText().toString())) {
                    img_psw.setVisibility(View.GONE);
                } else {
                    img_psw.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Clearing the account also clears the password and drops the device-code requirement,
        // hiding its row.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                account.setText("");
                passWord.setText("");
                showRand = false;
                randInfo.setVisibility(View.GONE);
            }
        });

        img_psw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between plain and masked password, then puts the cursor back at the end
                // of the text after the transformation change.
                if (!showPw) {
                    passWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    img_psw.setImageResource(R.drawable.ic_psw_yes);
                } else {
                    passWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    img_psw.setImageResource(R.drawable.ic_psw_no);
                }
                showPw = !showPw;
                passWord.postInvalidate();
                CharSequence text = passWord.getText();
                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
            }
        });
        tvVersionName.setText("Copyright© 2025 | " + JRSystemUtils.getAppVersionName(Login2Activity.this));
        tvUrl.setText(SystemConfig.getFullUrlFrontH5());
        // Restores the account that loginSuccNew saved, with the cursor at the end. When none is
        // stored, "ispush" is set to 1 instead.
        String account1 = SharedPreferencesTool.newInstance().getStringData("account");
        if (StringUtils.isNotBlank(account1)) {
            account.setText(account1);
            account.setSelection(account.getText().toString().length());
        } else {
            SharedPreferencesTool.newInstance().saveData("ispush", 1);
        }
        // A non-empty stored password is filled in and the remember box is checked. loginSuccNew
        // stores one only when remember was checked in password mode.
        if (SharedPreferencesTool.newInstance().getStringData("passWord") != null && !SharedPreferencesTool.newInstance().getStringData("passWord").equals("")) {
            passWord.setText(SharedPreferencesTool.newInstance().getStringData("passWord"));
            isRememberPwd.setChecked(true);

        }

        // initSlide requests the first challenge and attaches the slider listener; showPrivacy
        // builds the agreement text.
        initSlide();
        showPrivacy();
        if (!needJverLogin && !getIntent().getBooleanExtra("fromWelcome", false)) {
            loginAuth();
        }

    }

    /**
     * Makes two ranges of the agreement sentence tappable, each colored without underline. Span
     * ends are exclusive, so 7 to 13 covers characters 7–12, the whole first bracketed title, and
     * 14 to 20 covers the second title. The indices must stay aligned with the sentence text if it
     * changes.
     */
    private void showPrivacy() {

        SpannableString ss = new SpannableString("我已阅读并同意《用户协议》和《隐私政策》，首次登录将同步注册示例平台账号");
        //设置部分颜色文字
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF003594")), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The first title opens UrlH5.H5service_contract in WebActivity202010.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(Login2Activity.this, WebActivity202010.class);
                intent.putExtra("url", UrlH5.H5service_contract);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#FF003594"));
            }
        }, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置部分颜色文字
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF003594")), 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second title opens UrlH5.H5privacy_policy_nobutton for a result, with request code
        // 100.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(Login2Activity.this, WebActivity202010.class);
                intent.putExtra("url", UrlH5.H5privacy_policy_nobutton);
                startActivityForResult(intent, 100);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#FF003594"));
            }
        }, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        privacy.setText(ss);
        // LinkMovementMethod is what lets the ClickableSpans receive taps; the transparent
        // highlight hides the tap flash.
        privacy.setMovementMethod(LinkMovementMethod.getInstance());
        privacy.setHighlightColor(Color.TRANSPARENT);

    }

    /**
     * Requests a challenge for the stored "DEVIVEID" value, which getSlide stores on reply. The
     * listener marks completion only at the bar's maximum and snaps back to 0 on any release below
     * it.
     */
    private void initSlide() {
        loginSlidePresenter.loginGetSlide(SharedPreferencesTool.newInstance().getStringData("DEVIVEID"));
        sb_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.i("slide", "onStopTrackingTouch: " + seekBar.getProgress());
                // Builds three entries, each holding the current time, the progress as x and 0 as
                // y. The array is kept only if the bar is at its maximum.
                JSONArray array = new JSONArray();
                for (int k = 0; k < 3; k++) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("time", System.currentTimeMillis());
                        object.put("x", seekBar.getProgress());
                        object.put("y", 0);
                        array.put(object);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
                // Reaching the maximum locks the bar: completed thumb, disabled so it cannot be
                // dragged back, and the tv_top hint shown. Example: with max 100, progress 100
                // locks it, while a release at 99 sends it back to 0.
                if (seekBar.getProgress() >= seekBar.getMax()) {
                    isSlideComplete = true;
                    taskArray = array;
                    seekBar.setThumb(getResources().getDrawable(R.drawable.icon_thumb_slide_complete));
                    seekBar.setThumbOffset(seekBar.getMax());
                    seekBar.setProgress(seekBar.getMax());
                    seekBar.setEnabled(false);
                    tv_top.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A release below the maximum discards the attempt and returns the thumb to the
                // start.
                if (seekBar.getProgress() >= seekBar.getMax()) {
                    isSlideComplete = true;
                } else {
                    isSlideComplete = false;
                    seekBar.setProgress(0);
                }
            }
        });
    }

    //重置滑块
    private void resetSlide() {
        // Undoes a completed slide and fetches a new challenge. It also re-enables the login
        // button, so every path that calls this lets the user try again.
        login.setEnabled(true);
        loginSlidePresenter.loginGetSlide(SharedPreferencesTool.newInstance().getStringData("DEVIVEID"));
        isSlideComplete = false;
        sb_progress.setThumb(getResources().getDrawable(R.drawable.icon_thumb_slide_defalut));
        sb_progress.setThumbOffset(0);
        sb_progress.setProgress(0);
        sb_progress.setEnabled(true);
        tv_top.setVisibility(View.GONE);
    }

    /**
     * Switches to SMS-code mode (tabnum 1): privacy row shown, forgot-password and
     * remember-password hidden, mode icon swapped. The slider is reset so a slide done in the
     * other mode does not carry over.
     */
    public void yanzhengm() {
        login.setEnabled(true);
        tabnum = 1;
        resetSlide();
        forgetPwd.setVisibility(View.GONE);
        privacy_ll.setVisibility(View.VISIBLE);
        tv_name.setText("手机验证码登录");
        login_message_or_pwd.setImageResource(R.drawable.icon_login_pwd);
        pwdLoginLayout.setVisibility(View.GONE);
        smsLoginLayout.setVisibility(View.VISIBLE);
        rememberPwdLayout.setVisibility(View.GONE);
    }

    /**
     * Switches to password mode (tabnum 0), the mirror of yanzhengm. The privacy row is hidden,
     * and setOnClick does not ask for agreement in this mode.
     */
    public void mimadenglu() {
        resetSlide();
        forgetPwd.setVisibility(View.VISIBLE);
        privacy_ll.setVisibility(View.GONE);
        tabnum = 0;
        tv_name.setText("账号密码登录");
        login_message_or_pwd.setImageResource(R.drawable.icon_login_message);
        pwdLoginLayout.setVisibility(View.VISIBLE);
        smsLoginLayout.setVisibility(View.GONE);
        rememberPwdLayout.setVisibility(View.VISIBLE);

    }

    /**
     * One handler for every button bound in Login2Activity$$ViewInjector, chosen by view id. Ids
     * not listed fall through and do nothing.
     */
    void setOnClick(View v) {
        switch (v.getId()) {
            case R.id.forgetPwd:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.login:
                // Agreement gate. A checked box logs in directly. Unchecked in SMS mode, the
                // privacy dialog appears and login runs only after onAgree ticks the box;
                // unchecked in password mode, login runs without asking.
                if (isAgree.isChecked()) {
                    login();
                } else {
                    if (tabnum == 1) {
                        DialogManager.showPrivacyCheckDialog(this, new DialogManager.OnPrivacyCheckListener() {
                            @Override
                            public void onAgree() {
                                isAgree.setChecked(true);
                                login();
                            }
                        });
                    } else {
                        login();
                    }
                }
                break;
            case R.id.getVerifyCode:
                // Both code buttons need a non-empty number that passes isMobile. getVerifyCode
                // asks for the SMS login code and rand_code_btn for the new-device code. The
                // countdown is started by the startTime callback, not here.
                if (TextUtils.isEmpty(account.getText().toString())) {
                    showMessage("请输入手机号");
                } else {
                    if (isMobile(account.getText().toString())) {
                        loginPresenter.sendMsg(account.getText().toString());
                    } else {
                        showMessage("手机号格式错误");
                        return;
                    }
                }
                break;
            case R.id.rand_code_btn:
                if (TextUtils.isEmpty(account.getText().toString())) {
                    showMessage("请输入手机号");
                } else {
                    if (isMobile(account.getText().toString())) {
                        loginPresenter.sendMsgNewDevice(account.getText().toString());
                    } else {
                        showMessage("手机号格式错误");
                        return;
                    }
                }
                break;

            // Toggles to whichever mode is not current.
            case R.id.login_message_or_pwd:
                if (tabnum == 0) {
                    yanzhengm();
                } else {
                    mimadenglu();
                }

                break;
            case R.id.login_auth:
                loginAuth();
                break;
            case R.id.login_wechat:
                // WeChat authorization request with scope snsapi_userinfo; its result does not
                // come back through this method.
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
                } else {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    api.sendReq(req);
                }
                break;
            // The register screen replaces this one, which is finished.
            case R.id.registerbtn:
                startActivity(new Intent(this, RegisterActivity.class));
                finish();
                break;
        }
    }


    /**
     * Validates per mode and sends at most one request. Password mode checks the account, slider,
     * password and, if showRand, randCode. SMS mode checks the account, code and slider. The first
     * failing check shows a message and stops, so an empty account with an unfinished slide
     * reports only the account.
     */
    private void login() {
        String phoneOS = Build.VERSION.RELEASE;
        String versionName = getVerName(this);
        if (tabnum == 0) {

            if (account.getText().toString().equals("")) {
                showMessage("手机号不能为空");
            } else {
                if (!isSlideComplete) {
                    showMessage("请先完成滑块验证");
                } else {
                    if (passWord.getText().toString().equals("")) {
                        showMessage("密码不能为空");
                    } else {
                        if (showRand) {
                            if (randCode.getText().toString().equals("")) {
                                showMessage("验证码不能为空");
                            } else {
                                // The button is disabled before the request so it cannot be sent
                                // twice; loadFail and resetSlide re-enable it.
                                login.setEnabled(false);
                                Appphone = account.getText().toString();
                                // The password is hashed together with the account. For example,
                                // password "abc" with account "13800000000" is hashed as
                                // "abc{13800000000}". Location goes as the shared listener's
                                // latitude and longitude turned into strings.
                                loginSlidePresenter.loginBySlide(account.getText().toString(), md5(passWord.getText().toString() + "{" + account.getText().toString() + "}"), SharedPreferencesTool.newInstance().getStringData("DEVIVEID"), randCode.getText().toString(), 1, phoneOS, versionName,
                                        MyLocationListenner.newInstance().latitude + "", MyLocationListenner.newInstance().longitude + "", uuuid, targetX, taskArray);
                            }
                        } else {
                            login.setEnabled(false);
                            Appphone = account.getText().toString();
                            loginSlidePresenter.loginBySlide(account.getText().toString(), md5(passWord.getText().toString() + "{" + account.getText().toString() + "}"), SharedPreferencesTool.newInstance().getStringData("DEVIVEID"), randCode.getText().toString(), 1, phoneOS, versionName,
                                    MyLocationListenner.newInstance().latitude + "", MyLocationListenner.newInstance().longitude + "", uuuid, targetX, taskArray);
                        }
                    }
                }
            }

        } else {
            if (account.getText().toString().equals("")) {
                showMessage("请输入手机号");
            } else {
                if (verifyCode.getText().toString().equals("")) {
                    showMessage("请输入验证码");
                } else {
                    if (!isSlideComplete) {
                        showMessage("请先完成滑块验证");
                    } else {
                        login.setEnabled(false);
                        Appphone = account.getText().toString();
                        // SMS login sends the code as typed, plus the same device, platform,
                        // location and slider fields as password login.
                        loginPresenter.login2(account.getText().toString(), verifyCode.getText().toString(), SharedPreferencesTool.newInstance().getStringData("DEVIVEID"), 1, phoneOS, versionName, MyLocationListenner.newInstance().latitude + "", MyLocationListenner.newInstance().longitude + "", uuuid, targetX, taskArray);
                    }
                }
            }

        }


    }

    /**
     * True only for exactly 11 digits starting with 1. "13800000000" passes; "1380000000" (10
     * digits) and "23800000000" fail. There is no trimming, so surrounding spaces fail.
     */
    public static boolean isMobile(String mobile) {
        return Pattern.matches("^1[0-9]{10}$", mobile);
    }


    /**
     * Copies isGray into SystemConfig, opens HomeActivity, finishes this screen and closes the
     * one-tap auth page; a null model does nothing.
     */
    @Override
    public void loginSucc(UserModel userModel) {
        JRLogUtils.d("loginSucc ：" + new Gson().toJson(userModel));
        if (userModel != null) {
            SystemConfig.isGray = userModel.isGray();
            startActivity(new Intent(this, HomeActivity.class));
            finish();
            //登录成功就关闭之前的页面
            JVerificationHelper.dismissLoginAuthActivity();
        }
    }

    @Override
    public void loginSuccNew(UserModelNew userModel) {
        // Persists the session, then requests member info through getQUERYMEMBERINFO. In password
        // mode the typed password is saved only if remember is checked and cleared otherwise; SMS
        // mode leaves any saved password untouched.
        if (userModel != null) {
            themeGrayColor = userModel.getThemeGrayColor();
            if (isRememberPwd.isChecked() && tabnum == 0) {
                SharedPreferencesTool.newInstance().saveData("passWord", passWord.getText().toString());
            } else if (tabnum == 0) {
                SharedPreferencesTool.newInstance().saveData("passWord", "");
            }

            SharedPreferencesTool.newInstance().saveData("account", userModel.getMobile());
            // The "DEVIVEID" value is copied under the "deviceId" key.
            SharedPreferencesTool.newInstance().saveData("deviceId", SharedPreferencesTool.newInstance().getStringData("DEVIVEID"));
            SharedPreferencesTool.newInstance().saveData("token", userModel.getToken());
            // The token is kept both in preferences and in JrApp.
            JrApp.setToken(userModel.getToken());
            SharedPreferencesTool.newInstance().saveData("pssword", Appphone);
            SharedPreferencesTool.newInstance().saveData("myId", userModel.getId() + "");
            SharedPreferencesTool.newInstance().saveData("istuichu", userModel.getId() + "");
            SharedPreferencesTool.newInstance().saveData("automatic", "true");
            // Records this class as the login page in the shared cache.
            OwnCache.getInstance().setLoginPage(Login2Activity.class);
            loginPresenter.getQUERYMEMBERINFO();


        }

    }

    @Override
    public void RegisterSucc(UserModel userModel) {

    }

    @Override
    public void loginOk(String token) {
    }

    @Override
    public void loginOkNew(UserModelNew userModel) {

    }

    @Override
    public void findFail(String msg) {
        //关闭
        JVerificationHelper.dismissLoginAuthActivity();
        // The one-tap page is closed first so the message shows on this screen.
        showMessage(msg);
    }

    /**
     * Every failure fetches a new challenge and re-enables login through resetSlide. A message
     * containing "SHOW_RAND" turns on the device-code requirement and shows its row, so the next
     * password login also needs randCode. Both not-registered messages, other text and null go to
     * a toast dialog.
     */
    @Override
    public void loginFail(String momsgsg) {
        JRLogUtils.d(TAG, "loginFail :" + momsgsg);
        resetSlide();
        if (momsgsg != null && momsgsg.contains("SHOW_RAND")) {
            showRand = true;
            showNormalDialog("检测到您在新的设备上登录，请您先获取验证码并正确填入后再登录");
            randInfo.setVisibility(View.VISIBLE);
        } else if (momsgsg != null && (momsgsg.equals("该账号尚未注册，请先注册！") || momsgsg.equals("该账号未注册"))) {
            showToastDialog(false, momsgsg);
        } else {
            resetSlide();
            showToastDialog(false, momsgsg);
        }

    }


    @Override
    public void WxloginFail(String momsgsg) {

        // WeChat login has no device-code step, so a SHOW_RAND reply only tells the user to pick
        // another method.
        if (momsgsg.contains("SHOW_RAND")) {
            showNormalDialog("检测到您在新的设备上登录，请您先选择其它方式进行登录");
        } else {
            showToastDialog(false, momsgsg);
        }


    }

    /**
     * Picks up a JSON response stored in the "userInfo" preferences under "responseInfo". nickname
     * and headimgurl are kept; openid and unionid go to getWXUserInfo with the version, OS and
     * device id. getString throws if any key is missing, which skips the request. Either way the
     * preferences are cleared, so the same response is not sent again on the next resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences preferences = getSharedPreferences("userInfo", MODE_PRIVATE);
        String responseInfo = preferences.getString("responseInfo", "");
        if (!responseInfo.isEmpty()) {
            JSONObject jsonObj;
            try {
                jsonObj = new JSONObject(responseInfo);
                nickname = jsonObj.getString("nickname");
                headimgurl = jsonObj.getString("headimgurl");
                String openid = jsonObj.getString("openid");
                String unionid = jsonObj.getString("unionid");
                String phoneOS = Build.VERSION.RELEASE;
                String versionName = getVerName(this);
                loginPresenter.getWXUserInfo(openid, unionid, versionName, phoneOS, SharedPreferencesTool.newInstance().getStringData("DEVIVEID"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SharedPreferences.Editor editor = getSharedPreferences("userInfo", MODE_PRIVATE).edit();
            editor.clear();
            editor.commit();
        }
    }


    @Override
    public void showShare(ShareEntity shareEntity) {

    }


    /**
     * One-button notice titled from a fixed string; the button adds no action of its own.
     */
    private void showNormalDialog(String title1) {
        final IOSAlertDialog normalDialog = new IOSAlertDialog(this).builder().setTitle("温馨提示").setMsg(title1);
        normalDialog.setPositiveButton("关闭", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();

    }


    //重置秒数请求时长
    Handler mHandler = new Handler() {
        // msg.what carries the meaning. A positive n is seconds left, with both code buttons
        // disabled and showing n. A negative value means the back-press window expired. Zero means
        // the countdown ended: buttons re-enabled, isClicks and isExit reset. startTime posts 60,
        // 59, …, 1, 0.
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what > 0) {
                getVerifyCode.setText("(" + msg.what + ")秒后重试");
                getVerifyCode.setEnabled(false);

                randCodeBtn.setText("(" + msg.what + ")秒后重试");
                randCodeBtn.setEnabled(false);

            } else if (msg.what < 0) {
                isExit = false;
            } else {
                getVerifyCode.setEnabled(true);
                getVerifyCode.setText("重新获取");

                randCodeBtn.setEnabled(true);
                randCodeBtn.setText("重新获取");

                isClicks = true;
                isExit = false;
            }
        }
    };

    @Override
    public void startTime() {
        // Posts 61 ticks, 60 down to 0, one second apart, so the buttons return after about 60
        // seconds. A second call during a countdown is ignored because isClicks stays false until
        // the 0 tick. If runHandler goes false, the loop ends early without a 0 tick.
        if (isClicks) {
            isClicks = false;
            new Thread() {
                public void run() {
                    for (int i = 60; i >= 0; i--) {
                        if (runHandler) {
                            try {
                                Message msg = Message.obtain();
                                msg.what = i;
                                mHandler.sendMessage(msg);
                                sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        } else {
                            break;
                        }
                    }
                }
            }.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown thread and drops pending messages, including a pending -1 from the
        // back key.
        runHandler = false;
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press sets isExit, shows a hint and posts -1 after 2000 ms to clear it; a
        // second press inside that window quits through execQuitSystem. Back never reaches super;
        // other keys do.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isExit) {
                isExit = true; // 准备退出
                showMessage("再按一次退出程序");
                mHandler.sendEmptyMessageDelayed(-1, 2000);
            } else {
                execQuitSystem(0);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Finishes every activity in the shared list, then calls finishAllActivity and stops
     * DataService. An exception is printed and skips the remaining steps.
     */
    public void execQuitSystem(Integer exitState) {
        try {
            for (Activity activity : MyApplication.getInstance().activityList) {
                activity.finish();
            }
            finishAllActivity();
            stopService(new Intent(this, DataService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 开启GPS
    public final static void openGPS(Context context) {
        // Sends a broadcast aimed at the system settings widget provider with a fixed category and
        // data; a cancelled PendingIntent is printed and otherwise ignored.
        Intent gpsIntent = new Intent();
        gpsIntent.setClassName("com.android.settings",
                "com.android.settings.widget.SettingsAppWidgetProvider");
        gpsIntent.addCategory("android.intent.category.ALTERNATIVE");
        gpsIntent.setData(Uri.parse("custom:3"));
        try {
            PendingIntent.getBroadcast(context, 0, gpsIntent, 0).send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getCarOwnList(List<MyCarEntity> myCarEntities) {
        // Records how many cars the user owns, treating a null list as 0.
        if (myCarEntities != null) {
            MyApplication.setOwnercarnum(myCarEntities.size());
        } else {
            MyApplication.setOwnercarnum(0);
        }

    }

    @Override
    public void getStatus(int status) {

    }


    @Override
    public void loadFail() {
        // Re-enables the login button so the user can retry after a failed request.
        login.setEnabled(true);
    }

    @Override
    public void getMyCarList(List<MyCarEntity> myCarEntityList) {

    }

    @Override
    public void getHisVIdeoList(List<VideoItem> myCarEntityList) {

    }

    @Override
    public void getUseCarList(List<UseCarEntity> useCarEntityList) {

    }

    @Override
    public void getVIdeoList(List<VideoItem> myCarEntityList) {

    }

    @Override
    public void getVideoDetail(VideoModel videoModel) {

    }

    @Override
    public void getRepairCardDetail(RepairCardEntity repairCardEntity) {

    }

    @Override
    public void getCarDetail(MyCarEntity myCarEntity) {

    }

    @Override
    public void getCarNoDetail(AttachmentModel attachment) {

    }

    @Override
    public void getCarTrainOil(String s) {

    }

    @Override
    public void verifySuccess(MyCarEntity myCarEntity) {

    }

    @Override
    public void getCarTrain(CarTrainEntity carTrainList) {

    }

    @Override
    public void getCarTrainDate(CarTrainEntity carTrainList) {

    }

    @Override
    public void getCarAuditDetail(CarAuditEntity carAuditEntity) {

    }

    @Override
    public void getImgs(List<ImgEntity> imgEntities) {

    }

    @Override
    public void getProjectList(List<ProjectEntity> projectList) {

    }

    @Override
    public void getSpinnerCode(List<CommCode> lstCommCode) {

    }

    @Override
    public void getStationList(List<StationEntity> stationList) {

    }

    @Override
    public void getExhibitionList(List<ImgEntity> imgsList) {

    }

    @Override
    public void getSurImg(List<ImgEntity> imgsList) {

    }

    @Override
    public void getFaultReasonList(List<FaultBean1> mFaultReasonList) {

    }

    @Override
    public void getqueryRight(String righturl) {

    }


    /**
     * Encodes the UTF-8 bytes as Base64 without line breaks (NO_WRAP); null gives "". Example:
     * "ab" gives "YWI=".
     */
    public static String getBase64(String str) {
        byte[] bytes = null;
        String result = "";
        if (null != str) {
            try {
                bytes = str.getBytes("utf-8");
                result = new String(Base64.encode(bytes, Base64.NO_WRAP), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;

    }


    @Override
    public void getVersion(VersionEntity versionEntity) {
        if (versionEntity != null) {
            String versionName = getVerName(this);
            // compareVersion of the server version against the installed one; a result ≤ 0 means
            // no update is needed. The user is then routed by role, 1 to HomeActivity and anything
            // else to DriverActivity, and this screen is finished.
            if (appcan.jerei.zgzq.client.utils.StringUtils.compareVersion(versionEntity.getVersion(), versionName) <= 0) {
                if (MyApplication.user.getMemberRole() == 1) {
                    startActivity(new Intent(this, HomeActivity.class));
                } else {
                    startActivity(new Intent(this, DriverActivity.class));
                }
                finish();
            } else {
                showAlertDialog("版本更新:" + versionEntity.getVersion(), versionEntity.getDescription(), "现在更新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        installNum = 1;
                        // appSize must be a plain integer string, or Long.parseLong throws
                        // NumberFormatException before update runs.
                        update("版本更新", versionEntity.getAndroidPath(), versionEntity.getVersion(), Long.parseLong(versionEntity.getAppSize()), false);
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With forceUpdate "1" the cancel button does nothing, so the user cannot
                        // go on without updating. Otherwise it re-enables login, opens
                        // HomeActivity and finishes this screen.
                        if (versionEntity.getForceUpdate().equals("1")) {
                            // 强制更新时不能取消
                        } else {
                            login.setEnabled(true);
                            if (MyApplication.user.getMemberRole() == 1) {
                                startActivity(new Intent(Login2Activity.this, HomeActivity.class));
                            } else {
                                startActivity(new Intent(Login2Activity.this, HomeActivity.class));
                            }
                            finish();
                        }
                    }
                }, false);
            }

        }
    }

    /**
     * Update prompt built from version_layout. It is not cancelable, so only subbtn or closeBtn
     * act. Close opens HomeActivity and dismisses the dialog without finishing this screen.
     */
    public void initVersion(VersionEntity versionEntity) {
        View view1 = LayoutInflater.from(Login2Activity.this).inflate(R.layout.version_layout, null);
        TextView versionname = (TextView) view1.findViewById(R.id.versionname);
        TextView versiondesc = (TextView) view1.findViewById(R.id.versiondesc);
        TextView subbtn = (TextView) view1.findViewById(R.id.subbtn);
        ImageView closeBtn = (ImageView) view1.findViewById(R.id.closeBtn);
        closeBtn.setVisibility(View.VISIBLE);

        AlertDialog alertDialog = new AlertDialog.Builder(Login2Activity.this).create();
        // The transparent window background lets the layout's own shape show.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(view1);
        alertDialog.setCancelable(false);
        alertDialog.show();
        subbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                installNum = 1;
                update("版本更新", versionEntity.getAndroidPath(), versionEntity.getVersion(), Long.parseLong(versionEntity.getAppSize()), false);
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login.setEnabled(true);
                if (MyApplication.user.getMemberRole() == 1) {
                    startActivity(new Intent(Login2Activity.this, HomeActivity.class));
                } else {
                    startActivity(new Intent(Login2Activity.this, HomeActivity.class));
                }
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void getHomeFloat(ImgEntity img) {

    }

    @Override
    public void getSlide(LoginSlideModel loginSlideModel) {
        // Stores the challenge that the next login request sends back.
        uuuid = loginSlideModel.getUuuid();
        targetX = loginSlideModel.getTargetX();
    }

    @Override
    public void getzhinengtong(List<MyZntBean> list) {

    }

    @Override
    public void getXieyi(ArticleData articleData) {

    }

    @Override
    public void loadSucc(List<VerifyModel> verifyModels) {

    }

    @Override
    public void subSuccess() {

    }

    @Override
    public void getFittingsUserToken(FittingsUserTokenMode userTokenMode) {

    }

    @Override
    public void getHighList(List<HighEntity> mHighEntityList) {

    }

    @Override
    public void getAliOrderInfo(String orderInfo) {

    }

    @Override
    public void getOrderInfo(PayInfo payInfo) {

    }

    @Override
    public void getzhuanpan(ZhuanPanMode zhuanPanMode) {

    }

    @Override
    public void updatePassSuccess(String passWord) {

    }

    @Override
    public void uploadImageCard(Bitmap compressY, AttachmentModel attachmentModel) {

    }

    @Override
    public void getMsgList(MsgTypeEntityNew msgEntity) {

    }

    @Override
    public void getLatLng(SearchAddr searchAddr) {

    }

    @Override
    public void getUserInfo(UserModel userModel) {

    }

    @Override
    public void isperfect(IsPerfect isPerfect) {

    }

    @Override
    public void getNewInfomationList(List<NewInfomationEntity> lst) {

    }

    @Override
    public void getNewCarList(List<NewCarEntity> lsttt) {

    }

    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> list) {

    }

    @Override
    public void getUsertoken(UserTokenMode userTokenMode) {

    }

    @Override
    public void getUsertokenH5(UserTokenForH5Mode userTokenMode) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is examined, pairing each permission with its result by index.
        if (requestCode == 0) {
            if (permissions != null && grantResults != null) {
                for (int i = 0; i < permissions.length; i++) {
                    if (permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                        int phonestate = grantResults[i];

                    }

                }

            }
        }
    }

    /**
     * Starts one-tap login. On success, the returned content goes to JGLOGIN with the device id,
     * version and OS; on failure the auth page is closed. The third callback maps the user's
     * choice of another method: 0 for SMS, 1 for password, 2 for WeChat; any other value is
     * ignored.
     */
    public void loginAuth() {
        JVerificationHelper.loginAuth(Login2Activity.this,
                new JVerificationHelper.OnVerificationListener() {
                    @Override
                    public void onVerificationSuccess(int code, String content, String operator, JSONObject response) {
                        //授权成功，获取loginToken去后台获取手机号进行登录
                        String phoneOS = Build.VERSION.RELEASE;
                        String versionName = getVerName(Login2Activity.this);
                        loginPresenter.JGLOGIN(content, SharedPreferencesTool.newInstance().getStringData("DEVIVEID"), versionName, phoneOS);
                    }

                    @Override
                    public void onVerificationFail(int code, String content, String operator, JSONObject response) {
                        //授权失败，关闭授权页面回到账号登录页面
                        JVerificationHelper.dismissLoginAuthActivity();
                    }
                }, loginType -> {
                    //返回点击其他方式登录的事件回调
                    switch (loginType) {
                        case 0:
                            yanzhengm();
                            break;
                        case 1:
                            mimadenglu();
                            break;
                        case 2:
                            loginWechat();
                            break;
                    }
                });
    }

    /**
     * Same WeChat request as the login_wechat button, used from the one-tap page's alternatives.
     */
    private void loginWechat() {
        if (!api.isWXAppInstalled()) {
            Toast.makeText(this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);
        }
    }

    @Override
    public void signInStatus(int signInStatus, String signArea) {

    }

    /**
     * Depth-first search returning the first CheckBox in child order, descending into a nested
     * group before checking later siblings. Returns the view itself if it is a CheckBox, and null
     * if nothing matches.
     */
    private CheckBox findCheckBox(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof CheckBox) {
                    return (CheckBox) child;
                } else if (child instanceof ViewGroup) {
                    CheckBox checkBox = findCheckBox(child);
                    if (checkBox != null) {
                        return checkBox;
                    }
                }
            }
        } else if (view instanceof CheckBox) {
            return (CheckBox) view;
        }
        return null;
    }


    /**
     * Bottom sheet of alternative login methods. It offers WeChat plus whichever of password or
     * SMS is not current; each choice, the cancel button and a tap on the background dismiss it.
     */
    private void showPopupWindow() {
        popupWindow = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.item_popupwindow_login, null); //用LayoutInflater获得View
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击外部关闭。
        popupWindow.setBackgroundDrawable(new BitmapDrawable()); //点击外面可以使popupwindow消失
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);
        RelativeLayout parent = view.findViewById(R.id.parent);
        LinearLayout wechatLayout = view.findViewById(R.id.wechat);
        LinearLayout pwdLayout = view.findViewById(R.id.pwd);
        LinearLayout smsLayout = view.findViewById(R.id.sms);
        TextView cancalBtn = view.findViewById(R.id.cancelbtn);


        // Example: in password mode (tabnum 0) only the SMS option is shown.
        if (tabnum == 0) {
            pwdLayout.setVisibility(View.GONE);
            smsLayout.setVisibility(View.VISIBLE);
        } else {
            pwdLayout.setVisibility(View.VISIBLE);
            smsLayout.setVisibility(View.GONE);
        }
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        cancalBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!api.isWXAppInstalled()) {
                    Toast.makeText(Login2Activity.this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
                } else {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    api.sendReq(req);
                }
                popupWindow.dismiss();

            }
        });

        pwdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mimadenglu();
                popupWindow.dismiss();
            }
        });
        smsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yanzhengm();
                popupWindow.dismiss();
            }
        });


        // Shown at the bottom of parentView, full width and wrapping its content's height.
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);

    }


}
