/*
 * Entry screen whose two buttons open the login and the registration activities. It adds itself to
 * MyApplication.activityList so that a double back press can close the app. The first press shows
 * a hint, sets isExit, and queues a handler message that clears it after 2000 ms. A second press
 * inside that window finishes every listed activity and ends the process.
 */
package appcan.jerei.zgzq.client.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixsaro.base.activity.BaseActivity;

//登陆界面
@Deprecated
public class GointoActivity extends BaseActivity {
    @InjectView(R.id.loginBtn)
    Button loginBtn;
    @InjectView(R.id.registerBtn)
    Button registerBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goto);
        ButterKnife.inject(this);
        // Registration lets execQuitSystem finish this screen along with the others.
        MyApplication.activityList.add(this);
    }


    @OnClick({R.id.loginBtn, R.id.registerBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loginBtn:
                startActivity(new Intent(this,LoginActivity.class));
                break;
            case R.id.registerBtn:
                startActivity(new Intent(this,RegisterActivity.class));
                break;
        }
    }

    /**
     * True only during the 2000 ms after a first back press.
     */
    boolean isExit = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            if (!isExit) {
                isExit = true;
                showMessage("再按一次退出程序");
                // 利用handler延迟发送更改状态信息
                mHandler.sendEmptyMessageDelayed(0, 2000);
            } else {
                execQuitSystem(0);
            }
            // Back is consumed here and never reaches the superclass, so the screen is not closed
            // by the default handling.
            return false;

        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Any message clears isExit; the only one sent is the delayed message 0.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    /**
     * integer is not read; all activities in the list are finished, then System.exit(0) ends the
     * process.
     */
    public void execQuitSystem(Integer integer) {
        try {
            for (Activity activity : MyApplication.activityList) {
                activity.finish();
            }
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
