/*
 * Screen for deleting the logged-in account: it shows the member's nickname, real name and mobile,
 * asks the presenter to send an SMS code, and after a confirmation dialog calls cancelAccount with
 * the mobile and the typed code. The presenter answers through LoginView callbacks, of which only
 * startTime and loginOk do anything here. startTime runs a 60-second countdown on a background
 * thread that posts ticks to mHandler, and isClicks, shared by both, stops a second countdown
 * while one runs. loginOk shows the success dialog, records a tracking event and sends the user to
 * the login screen.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.BuryingPoint;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.ArticleData;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.login.model.UserModelNew;
import appcan.jerei.zgzq.client.login.model.VersionEntity;
import appcan.jerei.zgzq.client.login.presenter.LoginPresenter;
import appcan.jerei.zgzq.client.login.ui.Login2Activity;
import appcan.jerei.zgzq.client.login.view.LoginView;

import butterknife.ButterKnife;

import com.ixsaro.base.activity.BaseActivity;

import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

public class CancellationActivity extends BaseActivity implements LoginView {

    TextView nickName;
    TextView realName;
    TextView telephone;
    TextView verifyCodeTv;
    TextView smsCodeBtn;
    TextView tv_title;
    /**
     * True when no countdown is running; startTime sets it false and mHandler sets it back to true
     * when the tick reaches 0.
     */
    private boolean isClicks = true;
    private UserModel userModel;
    private String verifyCode;
    LoginPresenter loginPresenter;

    /**
     * Created while the activity is constructed, so it handles messages on the main thread and may
     * touch smsCodeBtn. msg.what is the seconds left: 60 shows "(60)秒后重试" with the button
     * disabled, and 0 re-enables it with "重新获取".
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what > 0) {
                smsCodeBtn.setText("(" + msg.what + ")" + "秒后重试");
                smsCodeBtn.setEnabled(false);
            } else {
                smsCodeBtn.setEnabled(true);
                smsCodeBtn.setText("重新获取");
                isClicks = true;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancellation);
        MyApplication.activityList.add(this);
        ButterKnife.inject(this);
        loginPresenter = new LoginPresenter(this);
        String totle = "您的示例车联账号一旦被注销成功将不可恢复，您将无法再使用本账号或找回您添加，绑定的任何内容或信息";
        SpannableStringBuilder builder = null;
        builder = new SpannableStringBuilder(totle);
        // Colors only the first 20 characters black; setSpan needs the end index to stay within
        // the text length, which this fixed text exceeds.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_title.setText(builder);
        initUserInfo();
    }

    private void initUserInfo() {
        // userModel must be non-null here, since its mobile is reused later by both the SMS
        // request and the cancel call.
        userModel = CommBiz.instance().loginMember();
        nickName.setText(userModel.getNickName());
        realName.setText(userModel.getRealName());
        telephone.setText(userModel.getMobile());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.smsCodeBtn:
                // The code goes to the mobile stored in userModel, not the displayed telephone
                // text; the countdown starts only when the presenter calls startTime.
                loginPresenter.sendMsgCancelAccount(userModel.getMobile());
                break;
            case R.id.bindBtn:
                verifyCode = verifyCodeTv.getText().toString();
                // isBlank treats null, empty and whitespace-only input alike, so "  " is rejected
                // here.
                if (StringUtils.isBlank(verifyCode)) {
                    Toast.makeText(CancellationActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else {
                    showAlertDialog("温馨提示", "您的示例车联账号一旦被注销成功将不可恢复，您将无法再使用本账号或找回您添加，绑定的任何内容或信息", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Uses the verifyCode field as it was captured when bindBtn was
                            // tapped.
                            loginPresenter.cancelAccount(userModel.getMobile(), verifyCode);
                        }
                    }, "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void loginOk(String uid) {
        showAlertDialog("提示", "注销成功", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are concatenated with "" so each stored entry is a String, including the
                // member id.
                HashMap map = new HashMap<>();
                map.put("member_id", CommBiz.instance().loginMemberId()+"");
                map.put("$nick_name",nickName.getText().toString()+"");
                map.put("$name",realName.getText().toString()+"");
                map.put("$mobile", telephone.getText().toString()+"");
                BuryingPoint.putBuryingPoint("ClearAccount",map);
                Intent intent = new Intent(CancellationActivity.this, Login2Activity.class);
                startActivity(intent);
                // The login screen is started before finishAllActivityTwo runs.
                finishAllActivityTwo();
            }
        }, null, null);
    }

    @Override
    public void loginFail(String msg) {

    }

    @Override
    public void RegisterSucc(UserModel userModel) {

    }

    @Override
    public void loginSucc(UserModel userModel) {

    }

    @Override
    public void getVersion(VersionEntity versionEntity) {

    }

    @Override
    public void getStatus(int is_first_open) {

    }

    @Override
    public void getXieyi(ArticleData articleData) {

    }

    @Override
    public void updatePassSuccess(String msg) {

    }

    @Override
    public void findFail(String msg) {

    }

    @Override
    public void startTime() {
        // A call while a countdown is running is ignored, so repeated sends cannot start
        // overlapping threads.
        if (isClicks) {
            isClicks = false;
            new Thread() {
                @Override
                public void run() {
                    // Counts 60 down to 0 inclusive, posting 61 messages about one second apart;
                    // the last one, what = 0, re-enables the button.
                    for (int i = 60; i >= 0; i--) {
                        try {
                            Message msg = Message.obtain();
                            msg.what = i;
                            mHandler.sendMessage(msg);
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
    public void getUserInfo(UserModel userModel) {

    }

    @Override
    public void WxloginFail(String msg) {

    }

    @Override
    public void loginOkNew(UserModelNew userModel) {

    }

    @Override
    public void loginSuccNew(UserModelNew userModel) {

    }

    @Override
    public void signInStatus(int is_first_sign, String status) {
    }
}
