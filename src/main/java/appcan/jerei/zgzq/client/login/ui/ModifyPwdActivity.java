/*
 * Screen for changing or setting the account password: it takes the stored account, an SMS code,
 * the new password entered twice, and a slider challenge. The SMS button goes through
 * onViewClicked to the presenter, and the presenter calls back startTime to run the timer. The
 * title bar's action checks the inputs and slider state, then sends them with uuuid, targetX and
 * taskArray to setNewPwd. getLoginSlide fills uuuid and targetX when the screen opens and on each
 * resetSlide. The slider listener sets isSlideComplete and taskArray. getStatus reports success
 * and closes the screen.
 */
package appcan.jerei.zgzq.client.login.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.TimeCount;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.ArticleData;
import appcan.jerei.zgzq.client.login.model.LoginSlideModel;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.login.model.UserModelNew;
import appcan.jerei.zgzq.client.login.model.VersionEntity;
import appcan.jerei.zgzq.client.login.presenter.LoginPresenter;
import appcan.jerei.zgzq.client.login.view.LoginView;
import appcan.jerei.zgzq.client.views.SlidingVerification;

import butterknife.ButterKnife;

import com.zaltemex.cache.SharedPreferencesTool;
import com.zaltemex.netowrk.listen.RequestCall;
import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.TemplateTitleBar;

import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPwdActivity extends BaseActivity implements LoginView {

    TemplateTitleBar titleBar;
    TextView noText;
    EditText code;
    Button smsCodeBtn;
    EditText newPwd;
    EditText confirmPwd;
    ImageView img_psw1;
    ImageView img_psw2;

    SlidingVerification sb_progress;
    TextView tv_top;

    /**
     * Each flag is true while its field shows plain text. Both start false, so the fields start
     * masked.
     */
    private boolean showPw1 = false;
    private boolean showPw2 = false;
    private String noTextold = "";
    /**
     * Set by the slider listener when the thumb reaches the maximum, and cleared by a release
     * short of it or by resetSlide. The submit check reads it.
     */
    private boolean isSlideComplete = false;

    LoginPresenter loginPresenter;
    private TimeCount time;

    /**
     * uuuid and targetX come from the last successful getLoginSlide and are sent with the new
     * password. A failed request clears uuuid, so no challenge is sent until a request succeeds.
     */
    private String uuuid;
    private int targetX;
    /**
     * Holds the three-point track recorded when the slider was completed. It is null until the
     * first completion.
     */
    private JSONArray taskArray;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        // Must run before any bound field is used. Every line below touches views that it assigns.
        ButterKnife.inject(this);


        // isNerUser 0 gives the change-password title; any other value gives the set-password
        // title.
        if (MyApplication.isNerUser == 0) {
            titleBar.setTitleText("更改密码");
        } else {
            titleBar.setTitleText("设置密码");
        }

        // The account shown here is the phone number that submit and the SMS request read back
        // from noText.
        noText.setText(SharedPreferencesTool.newInstance().getStringData("account"));

        commHiddenKeyboard();
        initTitle();

        // Built before the presenter can call startTime, which starts it. It drives the SMS
        // button, and onDestroy cancels it.
        time = new TimeCount(60000, 1000, smsCodeBtn);
        loginPresenter = new LoginPresenter(this);
        // The eye icon for each password field is visible only while that field holds text. For
        // example, clearing the last character hides it.
        newPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(newPwd.getText().toString())) {
                    img_psw1.setVisibility(View.GONE);
                } else {
                    img_psw1.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        confirmPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(confirmPwd.getText().toString())) {
                    img_psw2.setVisibility(View.GONE);
                } else {
                    img_psw2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Each tap swaps between plain and masked text, switches the icon to match, and flips
        // showPw1. The confirm field below repeats this with showPw2 and img_psw2.
        img_psw1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!showPw1) {
                    newPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    img_psw1.setImageResource(R.drawable.ic_psw_yes);
                } else {
                    newPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    img_psw1.setImageResource(R.drawable.ic_psw_no);
                }
                showPw1 = !showPw1;
                newPwd.postInvalidate();
                // Puts the caret after the last character once the transformation has been
                // swapped. For "abc12" it lands at position 5.
                CharSequence charSequence = newPwd.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
            }
        });
        img_psw2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!showPw2) {
                    confirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    img_psw2.setImageResource(R.drawable.ic_psw_yes);
                } else {
                    confirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    img_psw2.setImageResource(R.drawable.ic_psw_no);
                }
                showPw2 = !showPw2;
                confirmPwd.postInvalidate();
                CharSequence charSequence = confirmPwd.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
            }
        });

        initSlide();

    }

    private void initTitle() {
        titleBar.setMoreText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and only the first failure is shown: phone, SMS code,
                // slider, challenge, confirm field, match.
                String phone = noText.getText().toString().trim();
                String vcode = code.getText().toString().trim();
                String passwd = newPwd.getText().toString().trim();
                String passwdCfm = confirmPwd.getText().toString().trim();
                if (phone.equals("")) {
                    showMessage("请输入手机号");
                } else if (vcode.equals("")) {
                    showMessage("请输入短信验证码");
                } else if (!isSlideComplete) {
                    showMessage("请先完成滑块验证");
                } else if (uuuid == null) {
                    showMessage("滑块验证失败，请重试");
                    resetSlide();
                } else if (StringUtils.isBlank(passwdCfm)) {
                    showMessage("请输入确认密码");
                } else if (!passwd.equals(passwdCfm)) {
                    showMessage("两次输入密码不一致");
                } else {
                    // Sends the trimmed password and code with the challenge from getLoginSlide
                    // and the track from the slider.
                    loginPresenter.setNewPwd(phone, passwd, vcode,uuuid,targetX,taskArray);
                }
            }
        });
    }


    private void initSlide() {
        // Requests the first challenge before the listener is attached, so uuuid is filled only if
        // that request succeeds.
        getLoginSlide();

        sb_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.i("cyc", "onStopTrackingTouch: " + seekBar.getProgress());
                // Rebuilt on every progress change: three points with the current time, x set to
                // the current progress and y 0. It is kept only when the slider reaches its
                // maximum.
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < 3; i++) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("time", System.currentTimeMillis());
                        jsonObject.put("x", seekBar.getProgress());
                        jsonObject.put("y", 0);
                        jsonArray.put(jsonObject);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
                // For example, with a maximum of 100, a progress of 100 stores the track, shows
                // the completed thumb and disables the bar so it can't be dragged back.
                if (seekBar.getProgress() >= seekBar.getMax()) {
                    //通过验证
                    isSlideComplete = true;
                    taskArray = jsonArray;
                    seekBar.setThumb(ModifyPwdActivity.this.getResources().getDrawable(R.drawable.icon_thumb_slide_complete));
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
                // A release short of the maximum sends the thumb back to 0 and clears the flag.
                // For example, with a maximum of 100, a release at 80 resets it.
                if (seekBar.getProgress() >= seekBar.getMax()) {
                    isSlideComplete = true;
                } else {
                    isSlideComplete = false;
                    seekBar.setProgress(0);
                }

            }
        });
    }


    /**
     * Returns the slider to its start state and requests a fresh challenge. The new uuuid and
     * targetX replace the old ones when that request succeeds; a failure clears uuuid.
     */
    private void resetSlide() {
        // The new challenge is requested first, then the flag, thumb image, offset, progress,
        // enabled state and hint go back to their defaults, matching what the completion branch
        // changed.
        getLoginSlide();
        isSlideComplete = false;
        sb_progress.setThumb(ModifyPwdActivity.this.getResources().getDrawable(R.drawable.icon_thumb_slide_defalut));
        sb_progress.setThumbOffset(0);
        sb_progress.setProgress(0);
        sb_progress.setEnabled(true);
        tv_top.setVisibility(View.GONE);

    }

    public void onViewClicked(View v) {
        if (v.getId() == R.id.smsCodeBtn) {
            // The account text must be 11 digits starting with 1, or no SMS request is made.
            if (!isMobile(noText.getText().toString())) {
                showMessage("手机号格式错误");
                return;
            }
            // Sends the account with two null arguments and the app version name. A successful
            // send is expected to come back through startTime.
            loginPresenter.sendMsgForget(noText.getText().toString(),null,null,getVerName(ModifyPwdActivity.this));
        }
    }

    @Override
    public void RegisterSucc(UserModel um) {
        showMessage("提交成功");
        finish();
    }

    /**
     * Pattern.matches needs the whole string to match: "13800000000" passes, while a 10-digit
     * number or one starting with 2 fails.
     */
    public static boolean isMobile(String mobile) {
        String regExp = "^1[0-9]{10}$";
        return Pattern.matches(regExp, mobile);
    }

    /**
     * Makes the form container focusable and gives it focus, so no input field takes focus when
     * the screen opens.
     */
    public void commHiddenKeyboard() {
        findViewById(R.id.theForm).setFocusable(true);
        findViewById(R.id.theForm).setFocusableInTouchMode(true);
        findViewById(R.id.theForm).requestFocus();
    }


    /**
     * This and the other empty LoginView callbacks below leave the screen unchanged.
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
    public void findFail(String errorMsg) {

    }

    /**
     * Called by the presenter once the SMS request is handled, and it starts the timer built in
     * onCreate.
     */
    @Override
    public void startTime() {
        time.start();
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer before the base teardown so it stops updating the SMS button of a
        // finished screen.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }


    @Override
    public void getStatus(int status) {
        // Resets the slider and fetches a new challenge before the success message and finish. The
        // status value is not read.
        resetSlide();
        if (MyApplication.isNerUser == 0) {
            showMessage("修改成功");
        } else {
            showMessage("设置成功");
        }
        // A user with isNerUser 1 who has just set a password is switched to 0, so the next visit
        // shows the change-password title.
        if (MyApplication.isNerUser == 1) {
            MyApplication.isNerUser = 0;
        }
        finish();
    }

    @Override
    public void signInStatus(int status,String sid) {

    }

    @Override
    public void WxloginFail(String errorMsg) {

    }

    @Override
    public void loginOk(String token) {

    }

    @Override
    public void loginOkNew(UserModelNew um) {
        // Only resets the slider and requests a new challenge.
        resetSlide();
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

    private void getLoginSlide() {
        // Uses the stored "DEVIVEID" value as the request parameter, and the outcome arrives in
        // the callbacks below.
        CommBiz.instance().getLoginSlide(SharedPreferencesTool.newInstance().getStringData("DEVIVEID"),
                new RequestCall<LoginSlideModel>() {
                    @Override
                    public void success(LoginSlideModel loginSlideModel) {
                        uuuid = loginSlideModel.getUuuid();
                        targetX = loginSlideModel.getTargetX();
                    }

                    @Override
                    public void failed(String message, int statusCode) {
                        // targetX keeps its previous value here. The submit check keys only on
                        // uuuid being null.
                        uuuid = null;
                    }
                });
    }
}
