/*
 * Builds the general settings screen. It shows the cache size and the installed version, lets the
 * user clear the cache or ask for a version check, and keeps three switches in step with shared
 * preferences. onCreate binds the views first, then wires the click and toggle listeners, then
 * restores each switch from its stored value, so the views must exist before anything else touches
 * them. The push and message-tip switches store "1" or "0" as strings, while the ad switch stores
 * an int, and each is read back with the matching getter. The version check goes through
 * LoginPresenter, which calls back getVersion on this activity; the other LoginView callbacks are
 * left empty here.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.DataCleanManager;
import appcan.jerei.zgzq.client.login.model.ArticleData;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.login.model.UserModelNew;
import appcan.jerei.zgzq.client.login.model.VersionEntity;
import appcan.jerei.zgzq.client.login.presenter.LoginPresenter;
import appcan.jerei.zgzq.client.login.view.LoginView;
import appcan.jerei.zgzq.client.utils.TextColor;
import appcan.jerei.zgzq.client.views.togglebutton.ToggleButtonSmart;
import appcan.jerei.zgzq.client.utils.StringUtils;

import com.igexin.sdk.PushManager;
import com.zaltemex.cache.SharedPreferencesTool;
import com.zaltemex.tools.JRSystemUtils;
import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.TemplateTitleBar;

/**
 * 设置中心
 */
public class GeneralActivity extends BaseActivity implements LoginView, View.OnClickListener {

    private TemplateTitleBar bar;
    private LinearLayout userNameLayout;
    private ToggleButtonSmart tbsPush;
    private ToggleButtonSmart tbsMsgTip;
    private ToggleButtonSmart tbsADs;
    private TextView cache;
    private TextView update;

    /**
     * Created in onCreate with this activity as its view, so the result of getVersion comes back
     * to getVersion(VersionEntity) below.
     */
    LoginPresenter loginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general);
        //系统状态栏适配
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        TextColor.TextColorTong(this, true);
        initViews();
        loginPresenter = new LoginPresenter(this);
        // Measuring the cache can throw; on failure the label keeps its layout text and setup
        // continues.
        try {
            cache.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        cache.setOnClickListener(this);
        update.setOnClickListener(this);
        // The label shows the installed version name, and tapping it (see onClick) asks the server
        // for a newer one.
        update.setText(JRSystemUtils.getAppVersionName(this));
        // The push switch turns the push service on or off and records the choice as "1" or "0"
        // under ispushNew, which the restore step below reads on the next launch.
        tbsPush.setOnToggleChanged(new ToggleButtonSmart.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    //通知栏消息开
                    PushManager.getInstance().turnOnPush(GeneralActivity.this);
                    SharedPreferencesTool.newInstance().saveData("ispushNew", "1");
                } else {
                    //通知栏消息关
                    PushManager.getInstance().turnOffPush(GeneralActivity.this);
                    SharedPreferencesTool.newInstance().saveData("ispushNew", "0");

                }
            }
        });

        // Only records the choice; nothing in this activity acts on isMsgTipNew beyond restoring
        // the switch.
        tbsMsgTip.setOnToggleChanged(new ToggleButtonSmart.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    //消息提醒开
                    SharedPreferencesTool.newInstance().saveData("isMsgTipNew", "1");
                } else {
                    //消息提醒关
                    SharedPreferencesTool.newInstance().saveData("isMsgTipNew", "0");
                }
            }
        });

        // Stores an int rather than a string, so the restore step must read it with getIntData.
        tbsADs.setOnToggleChanged(new ToggleButtonSmart.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    //广告啟動
                    SharedPreferencesTool.newInstance().saveData("isguanggao", 1);
                } else {
                    //广告關閉
                    SharedPreferencesTool.newInstance().saveData("isguanggao", 0);
                }
            }
        });

        // A missing or empty value is treated as a first run: push defaults to on, and "1" is
        // written back so later launches find a stored value. Any stored value other than "1",
        // such as "0", shows the switch off.
        String ispush = SharedPreferencesTool.newInstance().getStringData("ispushNew");
        if (!TextUtils.isEmpty(ispush)) {
            if ("1".equals(ispush)) {
                tbsPush.toggleOn();
            } else {
                tbsPush.toggleOff();
            }
        } else {
            SharedPreferencesTool.newInstance().saveData("ispushNew", "1");
            tbsPush.toggleOn();
        }
        // Same default-on rule as push: an empty value shows on and saves "1".
        String isMsgTip = SharedPreferencesTool.newInstance().getStringData("isMsgTipNew");
        if (!TextUtils.isEmpty(isMsgTip)) {
            if ("1".equals(isMsgTip)) {
                tbsMsgTip.toggleOn();
            } else {
                tbsMsgTip.toggleOff();
            }
        } else {
            SharedPreferencesTool.newInstance().saveData("isMsgTipNew", "1");
            tbsMsgTip.toggleOn();
        }

        // Only an exact 1 shows ads on; any other stored int, including whatever getIntData gives
        // for a missing key, shows it off, and nothing is written back.
        int isguanggao = SharedPreferencesTool.newInstance().getIntData("isguanggao");
        if (isguanggao == 1) {
            tbsADs.setToggleOn();
        } else {
            tbsADs.setToggleOff();
        }

        bar.setcolorbg(R.color.transparent);
    }

    /**
     * Must run before any listener or text is set in onCreate, since every field it fills is null
     * until then.
     */
    private void initViews() {
        bar = (TemplateTitleBar) findViewById(R.id.bar);
        userNameLayout = (LinearLayout) findViewById(R.id.userNameLayout);
        tbsPush = (ToggleButtonSmart) findViewById(R.id.expert_tbs_push);
        tbsMsgTip = (ToggleButtonSmart) findViewById(R.id.expert_tbs_msg_tip);
        tbsADs = (ToggleButtonSmart) findViewById(R.id.expert_tbs_ads);
        cache = (TextView) findViewById(R.id.cache);
        update = (TextView) findViewById(R.id.update);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cache:
                // Clearing happens only when the dialog's confirm button is pressed; cancel has a
                // null listener and does nothing.
                String msg = "确定要清空缓存吗？";
                showAlertDialog("提示", msg, "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DataCleanManager.clearAllCache(GeneralActivity.this);
                        showMessage("清理完成");
                        // The label is set to a fixed zero text instead of measuring the cache
                        // again.
                        cache.setText("0kB");
                    }
                }, "取消", null);
                break;
            case R.id.update:
                // The reply arrives through getVersion(VersionEntity); no dialog is shown from
                // here.
                loginPresenter.getVersion();
                break;
        }

    }

    @Override
    public void startTime() {

    }

    @Override
    public void loginOk(String status) {

    }

    @Override
    public void signInStatus(int status, String successTitle) {

    }

    @Override
    public void loginFail(String errorMessage) {

    }

    @Override
    public void loginSucc(UserModel userModel) {

    }

    @Override
    public void loginOkNew(UserModelNew userModelNew) {

    }

    @Override
    public void loginSuccNew(UserModelNew userModelNew) {

    }

    @Override
    public void RegisterSucc(UserModel userModel) {

    }

    @Override
    public void getUserInfo(UserModel userModel) {

    }

    @Override
    public void getXieyi(ArticleData articleData) {

    }

    @Override
    public void updatePassSuccess(String goToActivity) {

    }

    @Override
    public void WxloginFail(String errorMessage) {

    }

    @Override
    public void findFail(String errorMessage) {

    }

    @Override
    public void getVersion(VersionEntity version) {
        // A null entity is ignored silently, so a failed check shows neither the update dialog nor
        // the up-to-date message.
        if (version != null) {
            String versionName = getVerName(GeneralActivity.this);
            // Versions are compared by StringUtils.compareVersion. For example, server "2.1" or
            // "2.0.1" against installed "2.0" is newer and the update dialog appears.
            // Equal versions fall through to the "already newest" message.
            if (StringUtils.compareVersion(version.getVersion(), versionName) > 0) {
                showAlertDialog("版本更新:" + version.getVersion(), version.getDescription(), "现在更新", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener captures the version parameter, so the download path and
                        // version number come from this reply.
                        update("版本更新", version.getAndroidPath(), version.getVersion(), 0L, false);//需升级
                    }
                }, "取消", null);
            } else {
                showMessage("已经是最新版本");
            }
        }
    }

    @Override
    public void getStatus(int status) {

    }
}
