/*
 * Runs the forgot-password screen: phone number, a slider check, an SMS code, and a new password
 * typed twice. onCreate binds the views, builds a 60-second countdown for the SMS button and the
 * presenter, and calls initSlide. initSlide fetches a slider challenge (uuuid, targetX) and
 * records a track once the thumb reaches the end. onViewClicked validates the inputs and hands
 * them, with the challenge and track, to LoginPresenter.setNewPwd. The presenter replies through
 * the LoginView callbacks, of which startTime, RegisterSucc, getStatus and loginOkNew act here.
 */
package appcan.jerei.zgzq.client.login.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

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
import appcan.jerei.zgzq.client.utils.TextColor;
import appcan.jerei.zgzq.client.views.SlidingVerification;

import butterknife.ButterKnife;

import com.zaltemex.cache.SharedPreferencesTool;
import com.zaltemex.netowrk.listen.RequestCall;
import com.ixsaro.base.activity.BaseActivity;

import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPwdActivity extends BaseActivity implements LoginView {

    EditText noText;
    EditText code;
    SlidingVerification sb_progress;
    TextView tv_top;
    EditText newPwd;
    EditText confirmPwd;
    TextView subBtn;
    Button smsCodeBtn;
    ImageView img_psw1;
    ImageView img_psw2;
    ImageView back;
    /**
     * Countdown tied to smsCodeBtn. It is created in onCreate and started only from startTime.
     */
    private TimeCount time;
    LoginPresenter loginPresenter;
    private boolean showPw1 = false;
    private boolean showPw2 = false;
    /**
     * Holds the last phone-number text that had at least 11 characters. It is only written, never
     * read outside the watcher.
     */
    private String noTextold = "";
    /**
     * uuuid and targetX are filled asynchronously by getLoginSlide. Until its success callback
     * runs they are null and 0, and those are the values setNewPwd receives if submit comes first.
     */
    private String uuuid;
    private int targetX;
    // 验证码是否完成滑块
    private boolean isSlideComplete = false;
    // 正确的滑块过程行为轨迹集合
    private JSONArray taskArray;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpwd);
        ButterKnife.inject(this);
        commHiddenKeyboard();
        TextColor.TextColorTong(this, true);

        //布局延伸到状态栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
//设置状态栏背景色透明色
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // 60000 ms total with a 1000 ms step, i.e. 60 ticks for the SMS button.
        time = new TimeCount(60000L, 1000L, smsCodeBtn);
        loginPresenter = new LoginPresenter(this);
        noText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(noText.getText().toString())) {
                    if (noText.getText().toString().length() >= 11 && !noTextold.equals("")) {
                        if (!noText.getText().toString().equals(noTextold)) {
                        }
                    }
                    // The stored number is only updated at 11 or more characters. Deleting a digit
                    // from "13800000000" leaves noTextold at the full number.
                    if (noText.getText().toString().length() >= 11) {
                        noTextold = noText.getText().toString();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        newPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The eye icon shows only while the field has text, so an empty field offers no
                // toggle.
                if (TextUtils.isEmpty(newPwd.getText().toString())) {
                    img_psw1.setVisibility(View.GONE);
                    return;
                }
                img_psw1.setVisibility(View.VISIBLE);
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
                    return;
                }
                img_psw2.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        img_psw1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showPw1 false means the text is masked: HideReturnsTransformationMethod reveals
                // it and the "yes" icon is shown. The flag flips only after the switch.
                if (!showPw1) {
                    newPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    img_psw1.setImageResource(R.drawable.ic_psw_yes);
                } else {
                    newPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    img_psw1.setImageResource(R.drawable.ic_psw_no);

                }
                showPw1 = !showPw1;
                // Swapping the transformation method can move the cursor, so the code below puts
                // it back at the end.
                newPwd.postInvalidate();
                //切换后将EditText光标置于末尾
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
                // Same toggle as for img_psw1, applied to the confirmation field with its own
                // flag.
                if (!showPw2) {
                    confirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    img_psw2.setImageResource(R.drawable.ic_psw_yes);
                } else {
                    confirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    img_psw2.setImageResource(R.drawable.ic_psw_no);

                }
                showPw2 = !showPw2;
                confirmPwd.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence = confirmPwd.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
            }
        });
        initSlide();
    }

    /**
     * 初始化滑块
     */
    private void initSlide() {
        // The challenge request starts before the listener is set and runs in parallel. The slider
        // can be dragged before uuuid arrives.
        getLoginSlide();
        sb_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.i("cyc", "onStopTrackingTouch: " + seekBar.getProgress());
                // Builds three entries, each holding the current time, the current progress as x
                // and 0 as y. With max 100 at progress 100 this gives three {time, x:100, y:0}
                // objects. The array is rebuilt on every change but kept only when the end is
                // reached.
                JSONArray jsontaskArray = new JSONArray();
                for (int i = 0; i < 3; i++) {
                    JSONObject taskObj = new JSONObject();
                    try {
                        taskObj.put("time", System.currentTimeMillis());
                        taskObj.put("x", seekBar.getProgress());
                        taskObj.put("y", 0);
                        jsontaskArray.put(taskObj);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }

                // Reaching max locks the slider: the flag is set, the track is saved, the thumb is
                // swapped, and the bar is disabled so no further drag can undo completion.
                if (seekBar.getProgress() >= seekBar.getMax()) {
                    //滑动完成
                    isSlideComplete = true;
                    taskArray = jsontaskArray;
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
                // Releasing short of max clears the flag and snaps the bar back to 0, so a partial
                // drag never counts.
                if (seekBar.getProgress() >= seekBar.getMax()) {
                    //滑动完成
                    isSlideComplete = true;
                } else {
                    isSlideComplete = false;
                    //重置滑动条
                    seekBar.setProgress(0);
                }

            }

        });
    }

    /**
     * Returns the slider to its starting state and requests a fresh challenge, so submit is
     * refused until the user drags again. taskArray keeps its old value until the next completed
     * drag replaces it.
     */
    private void resetSlide() {
        subBtn.setEnabled(true);
        getLoginSlide();
        isSlideComplete = false;
        sb_progress.setThumb(getResources().getDrawable(R.drawable.icon_thumb_slide_defalut));
        sb_progress.setThumbOffset(0);
        sb_progress.setProgress(0);
        sb_progress.setEnabled(true);
        tv_top.setVisibility(View.GONE);
    }

    /**
     * Reached through the injector's listeners for back, smsCodeBtn and subBtn.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                ForgetPwdActivity.this.finish();
                break;
            case R.id.smsCodeBtn:
                // Requesting an SMS needs only a valid number; the slider is not checked at this
                // step.
                if (!isMobile(noText.getText().toString())) {
                    showMessage("手机号格式错误");
                    return;
                }
                loginPresenter.sendMsgForget(noText.getText().toString(), null, null, getVerName(this));
                break;
            case R.id.subBtn:
                // Values are trimmed, so leading or trailing spaces in a password are dropped.
                // Checks run in this order: phone, slider, code, password, confirm, match. The
                // first failure shows its message and stops. The phone is only checked for being
                // non-empty here, not for format.
                String noTextStr = noText.getText().toString().trim();
                String codeStr = code.getText().toString().trim();
                String newPwdStr = newPwd.getText().toString().trim();
                String confirmPwdStr = confirmPwd.getText().toString().trim();
                if (noTextStr.equals("")) {
                    showMessage("请输入手机号");
                    return;
                }
                if (!isSlideComplete) {
                    showMessage("请先完成滑块验证");
                    return;
                }
                if (codeStr.equals("")) {
                    showMessage("请输入短信验证码");
                    return;
                }
                if (StringUtils.isBlank(newPwdStr)) {
                    showMessage("请输入密码");
                    return;
                }
                if (StringUtils.isBlank(confirmPwdStr)) {
                    showMessage("请输入确认密码");
                    return;
                }
                if (!newPwdStr.equals(confirmPwdStr)) {
                    showMessage("两次输入密码不一致");
                    return;
                }
                loginPresenter.setNewPwd(noTextStr, newPwdStr, codeStr, uuuid, targetX, taskArray);
                break;
        }
    }

    /**
     * Exactly 11 digits with a leading 1. "13800000000" matches; "+8613800000000" and 10-digit
     * strings do not.
     */
    public static boolean isMobile(String mobile) {
        // 验证手机号
        return Pattern.matches("^1[0-9]{10}$", mobile);
    }

    /**
     * 获取滑块
     */
    private void getLoginSlide() {
        // The device id is read from preferences under "DEVIVEID". On failure only a message is
        // shown, and uuuid and targetX keep their previous values.
        CommBiz.instance().getLoginSlide(SharedPreferencesTool.newInstance().getStringData("DEVIVEID"), new RequestCall<LoginSlideModel>() {
            @Override
            public void success(LoginSlideModel data) {
                ForgetPwdActivity.this.uuuid = data.getUuuid();
                ForgetPwdActivity.this.targetX = data.getTargetX();

            }

            @Override
            public void failed(String error, int errorCode) {
                showMessage(error);
            }
        });
    }

    @Override
    public void signInStatus(int status, String message) {

    }

    @Override
    public void RegisterSucc(UserModel userModel) {
        // Shows the success message and closes the screen.
        showMessage("提交成功");
        ForgetPwdActivity.this.finish();
    }

    @Override
    public void loginOk(String mag) {

    }

    @Override
    public void loginSucc(UserModel userModel) {

    }

    @Override
    public void loginFail(String failmag) {

    }

    @Override
    public void getUserInfo(UserModel userModel) {

    }

    /**
     * Gives focus to the form container so no EditText takes it at start, which keeps the keyboard
     * closed.
     */
    public void commHiddenKeyboard() {
        //隐藏手机键盘
        findViewById(R.id.theForm).setFocusable(true);
        findViewById(R.id.theForm).setFocusableInTouchMode(true);
        findViewById(R.id.theForm).requestFocus();
    }

    @Override
    public void startTime() {
        // Called by the presenter; starts the 60-second countdown on the SMS button.
        time.start();
    }

    @Override
    public void updatePassSuccess(String message) {

    }


    @Override
    public void findFail(String failmag) {

    }

    @Override
    public void getVersion(VersionEntity versionEntity) {

    }

    @Override
    public void WxloginFail(String error) {

    }

    @Override
    public void getStatus(int status) {
        // The status value is not read. The slider is reset first, then the result depends on the
        // "type" extra. Without it, only a message is shown. With it, result code 1001 is returned
        // carrying "pwd". Either way the screen closes.
        resetSlide();
        if (getIntent().getStringExtra("type") == null) {
            showMessage("重置成功");
        } else {
            Intent intent = getIntent();
            intent.putExtra("pwd", "重置成功");//返回到前一Activity携带数据
            setResult(1001, intent);
        }
        ForgetPwdActivity.this.finish();
    }

    @Override
    public void getXieyi(ArticleData model) {

    }

    @Override
    public void loginOkNew(UserModelNew userModel) {
        // Only resets the slider, which fetches a new challenge and requires a new drag.
        resetSlide();

    }

    @Override
    public void loginSuccNew(UserModelNew userModel) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, a caller that passed "type" gets result 1001 with the unchanged intent
        // before the screen finishes. Other keys go straight to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getIntent().getStringExtra("type") != null) {
                setResult(1001, getIntent());
            }
            ForgetPwdActivity.this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
