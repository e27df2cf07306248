/*
 * Launch screen that decides where the app goes after start-up. On a first launch it shows an
 * agreement dialog (tanchang4, with tanchang3 as the follow-up after a refusal) before asking for
 * ads. Later launches ask for ads at once, and getSurImg replaces the stored ImgEntity rows and
 * then runs init. init starts the SDKs and picks between auto-login with a saved token (loginok)
 * and the no-session path loginAuth; the login callbacks loginSuccNew and loginOkNew feed oklogin.
 * loginAuth, oklogin and goToAdv share one ad pick over the stored rows, then open the ad page,
 * the login page, home or the one-tap login helper, usually finishing this activity. The
 * SharedPreferences keys DEVIVEID, token, istuichu and myId carry session state between these
 * steps and across launches.
 */
package appcan.jerei.zgzq.client.login.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.MySP;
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
import appcan.jerei.zgzq.client.home.ui.HomeActivity;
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
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.presenter.HomePresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.home.ui.view.HomeView;
import appcan.jerei.zgzq.client.login.model.ArticleData;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.login.model.UserModelNew;
import appcan.jerei.zgzq.client.login.model.VersionEntity;
import appcan.jerei.zgzq.client.login.presenter.LoginPresenter;
import appcan.jerei.zgzq.client.login.view.LoginView;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntityNew;
import appcan.jerei.zgzq.client.me.entity.PayInfo;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;
import appcan.jerei.zgzq.client.service.DataService;
import appcan.jerei.zgzq.client.utils.SnowflakeIdGenerator;
import appcan.jerei.zgzq.client.utils.TextColor;
import appcan.jerei.zgzq.client.utils.TimeParserUtils;
import appcan.jerei.zgzq.client.utils.StringUtils;

import com.baidu.mapapi.SDKInitializer;
import com.igexin.sdk.PushManager;
import com.zaltemex.application.JrApp;
import com.zaltemex.cache.OwnCache;
import com.zaltemex.cache.SharedPreferencesTool;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.db.litepal.DBHelper;
import com.zaltemex.tools.JRLogUtils;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.model.AttachmentModel;
import com.ixsaro.model.DateUtil;
import com.melrevan.widget.IOSAlertDialog;
import com.sh.zsh.code.jpush_sdk.JVerificationHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.solriria.analytics.android.sdk.TAConfigOptions;
import com.solriria.analytics.android.sdk.SolririaDataAPI;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 欢迎页
 * 做一些APP启动时的初始化
 *
 */
public class WelcomeActivity extends BaseActivity implements LoginView, CarView, HomeView, CommView {

    String account, pwd;
    /**
     * Filled from the stored WeChat response in onResume just before the WeChat login request is
     * sent.
     */
    String nickname, headimgurl;
    String encryptPwd;
    private LoginPresenter loginPresenter;
    private CommPresenter commPresenter;
    private String TAG = "WelcomeActivity";
    private boolean isclick = false;
    /**
     * Last user passed to loginSuccNew; onActivityResult reuses it for request code 1001, so it is
     * still null if that result arrives before any loginSuccNew call.
     */
    private UserModelNew userModelnew;
    private boolean istrue = true;
    private HomePresenter homePresenter;
    /**
     * Gates the third-party SDK start-up in initSDK. Only the agree button of tanchang4 sets it
     * true, so on launches that skip that dialog it stays false for this activity's lifetime.
     */
    private boolean isAgree = false;
    /**
     * Static so the value survives this activity finishing; onCreate resets it to 0 on every
     * launch and oklogin overwrites it from the logged-in user.
     */
    public static int themeGrayColor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is laid out behind the status bar, and the bar is made transparent, so the
        // launch screen fills the whole display.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        TextColor.TextColorTong(this, true);// 设置状态栏文字颜色
        // Reset on every launch so a value from an earlier session is not kept before oklogin sets
        // it again.
        themeGrayColor = 0;

        loginPresenter = new LoginPresenter(this);
        commPresenter  = new CommPresenter(this);
        // Reports an app-start event, stamped with the current time, through the common presenter
        // before any login work begins.
        commPresenter.submsgdian(getResources().getString(R.string.start_app), null, DateUtil.getDateTime());
        homePresenter= new HomePresenter(this);
        // First launch: both flags are stored as 1, and the flow then waits for the user to accept
        // the agreement dialog, whose agree button requests the ads. Later launches request ads at
        // once. In both cases the login decision waits until getSurImg or backAction calls init.
        if (MySP.isFirstLogin()) {
            SharedPreferencesTool.newInstance().saveData("isguanggao", 1);
            SharedPreferencesTool.newInstance().saveData("isMsgTip", 1);
            tanchang4();
         } else {
              homePresenter.getAdsense();// 获取广告接口
        }
        // The data service is started on every launch, whatever the agreement or login outcome.
        Intent intent = new Intent(this, DataService.class);
        startService(intent);
    }

    /**
     * Rebuilds the local ad table from the server list and then continues start-up through init.
     * Rows are stored in three passes: brand pages, then start pages, then version pages.
     */
    @Override
    public void getSurImg(List<ImgEntity> datas) {
        // 删除弹窗广告图、启动页广告图
        DBHelper.newInstance().delete(ImgEntity.class);

        // Entries with any other instance name are dropped, so an empty or unmatched list leaves
        // the table empty and the later ad picks see no rows.
        for (ImgEntity topEntity : datas) {
            if (TextUtils.equals(topEntity.getInstanceName(), "APP-brandPage")) {
                DBHelper.newInstance().saveOrUpdate(topEntity);
            }
        }
        for (ImgEntity topEntity : datas) {
            if (TextUtils.equals(topEntity.getInstanceName(), "APP-startPage")) {
                DBHelper.newInstance().saveOrUpdate(topEntity);
            }
        }
        // Version pages are kept only while the integer saved under the current version name reads
        // 0; once other code stores a non-zero value for that version, its version page is no
        // longer stored.
        if (SharedPreferencesTool.newInstance().getIntData(getVersion()) == 0) {
            for (ImgEntity topEntity : datas) {
                if (TextUtils.equals(topEntity.getInstanceName(), "APP-versionPage")) {
                    Log.d("SeLang", "APP-versionPage" + topEntity.toString());
                    DBHelper.newInstance().saveOrUpdate(topEntity);
                }
            }

        }
        // init runs only after the table has been rebuilt, because loginAuth and oklogin read
        // these rows to choose an ad.
        init();
    }

    /**
     * Returns the installed package's versionName, or null when the package lookup throws
     * NameNotFoundException; getSurImg uses the result as a preferences key.
     */
    public String getVersion() {
        String version = null;
        try {
            PackageInfo pkg = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pkg.versionName;
            int versioncode = pkg.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }

    /**
     * Restarts the login decision when the base class hands back the value gotoHome. The object
     * must be a String or null, because it is cast before the comparison.
     */
    @Override
    public void backAction(Object object) {
        super.backAction(object);
        if (TextUtils.equals("gotoHome", (String) object)) {
            init();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the privacy page opened from tanchang4; code 1001 finishes a login
        // with the user cached by loginSuccNew.
        switch (requestCode) {
            case 100://首次启动
                // A returned type of no clears istrue and any other type sets it; when the page
                // returns no data the flag is left as it was.
                if (data != null) {
                    String type = data.getStringExtra("type");
                    if (type.equals("no")) {
                        istrue = false;

                    } else {
                        istrue = true;

                    }
                }
                break;
            case 1001:
                // A returned pwd extra means the login can complete. oklogin runs first and the
                // session values are stored afterwards, the same steps as loginSuccNew. Without
                // that extra, the no-session path loginAuth(false) runs instead.
                if (data.getStringExtra("pwd") != null) {
                    oklogin(userModelnew);
                    SharedPreferencesTool.newInstance().saveData("account", userModelnew.getMobile());
                    SharedPreferencesTool.newInstance().saveData("deviceId", SharedPreferencesTool.newInstance().getStringData("DEVIVEID"));
                    SharedPreferencesTool.newInstance().saveData("token", userModelnew.getToken());
                    JrApp.setToken(userModelnew.getToken());
                    SharedPreferencesTool.newInstance().saveData("myId", userModelnew.getId() + "");
                    SharedPreferencesTool.newInstance().saveData("istuichu", userModelnew.getId() + "");//退出
                    OwnCache.getInstance().setLoginPage(Login2Activity.class);
                } else {
                    loginAuth(false);
                }
                break;
        }
    }
    /**
     * Chooses the start-up login path after SDK set-up. Example: not a first launch, istuichu
     * holds a user id and token is non-empty, so loginok is called with the stored device id, the
     * app version name and the OS release string. If istuichu or token is empty, it goes to
     * loginAuth(false) instead.
     */
    private void init() {

        // initSDK must run first because it creates the DEVIVEID value that the auto-login call
        // below reads.
        initSDK();
        if (MySP.isFirstLogin()) {//首次启动引导页显示完毕
            // Clearing the first-launch flag here makes every later launch skip the agreement
            // dialog in onCreate.
            MySP.firstLoginFinish();// 已用过，不再弹出引导页
            JRLogUtils.d(TAG, "firstLoginFinish");

            loginAuth(true);
        } else {
            // istuichu is written with the user id by loginSuccNew and by the 1001 result, so an
            // empty or missing value means there is no stored login to resume.
            if (SharedPreferencesTool.newInstance().getStringData("istuichu") == null || "".equals(SharedPreferencesTool.newInstance().getStringData("istuichu"))) {
                JRLogUtils.d(TAG, "1111");
                loginAuth(false);
            } else {
                // Only the presence of a token is checked here; whether it is still accepted is
                // left to the loginok call.
                if (SharedPreferencesTool.newInstance().getStringData("token") != null && !SharedPreferencesTool.newInstance().getStringData("token").equals("")) {//查询用户token
                    JRLogUtils.d(TAG, "222");
                    String girl = android.os.Build.VERSION.RELEASE;
                    String occupation = getVerName(this);
                    loginPresenter.loginok(SharedPreferencesTool.newInstance().getStringData("DEVIVEID"), occupation, girl);
                } else {
                    JRLogUtils.d(TAG, "3333");
                    loginAuth(false);
                }
            }
        }
    }

    /**
     * 初始化各种第三方sdk
     */
    private void initSDK() {
        // Push, WeChat, the one-tap login helper and the map SDK start only after agreement.
        // MyApplication.api is created here, and jverLogin's WeChat option calls it later.
        if (
                isAgree
        ) {
            // 个推推送
            PushManager.getInstance().preInit(MyApplication.getContext());
            PushManager.getInstance().initialize(MyApplication.getContext());
            // 微信
            MyApplication.api = WXAPIFactory.createWXAPI(MyApplication.getContext(), MyApplication.APP_ID, false);
            MyApplication.api.registerApp(MyApplication.APP_ID);
            //初始化极光
            JVerificationHelper.init(MyApplication.getContext());
            //百度地图
            SDKInitializer.setAgreePrivacy(this.getApplicationContext(), true);
            SDKInitializer.initialize(getApplicationContext());
        }

         // Solriria 统计
        final String SERVER_URL = "https://analytics.example:8018/analysis/collect?tenant=32";

            // Analytics starts on every call, whether or not isAgree is set. The auto-track type
            // 15 is passed as is, and logging and page-leave tracking are turned on.
            TAConfigOptions options = new TAConfigOptions(SERVER_URL);
            options.setAutoTrackEventType(15)
                    .enableLog(true).enableTrackPageLeave(true, true);

            SolririaDataAPI.getInstance().startWithConfigOptions(this, options);

        // A device id is generated once with SnowflakeIdGenerator(1) and stored as a decimal
        // string. Later launches reuse the stored value, and loginok, getWXUserInfo and JGLOGIN
        // all send it.
        if (SharedPreferencesTool.newInstance().getStringData("DEVIVEID")==null||SharedPreferencesTool.newInstance().getStringData("DEVIVEID").equals("")){
            SnowflakeIdGenerator idWorker = new SnowflakeIdGenerator(1);
            long deviceId = idWorker.generateId();
            Log.v("deviceIdZSJ",deviceId+"");
            SharedPreferencesTool.newInstance().saveData("DEVIVEID",deviceId+"");
        }

    }
    /**
     * Parses both strings with TimeParserUtils and returns true when end is not after sta, and
     * false only when end is strictly later. With sta as the current time, timebig(now, start) is
     * true once the start is reached, and !timebig(now, end) is true while the end still lies
     * ahead.
     */
    public boolean timebig(String sta, String end) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        Date startTime = TimeParserUtils.parseToDate(sta);
        Date endTime = TimeParserUtils.parseToDate(end);


        // Equal instants count as true, so an ad whose start equals now is already showing and one
        // whose end equals now has already ended.
        if (endTime.getTime() < startTime.getTime()) {//终止时间小于开始时间

            return true;

        } else if (endTime.getTime() == startTime.getTime()) {//终止时间等于开始时间

            return true;

        } else if (endTime.getTime() > startTime.getTime()) {//终止时间大于开始时间

            return false;

        }
        return false;
    }

    /**
     * Handles a successful account login. The user becomes MyApplication.user and the only stored
     * UserModel row, the session values are saved, the gray flag is copied to SystemConfig, and
     * the app moves to home. A null user does nothing, leaving this screen as it is.
     */
    @Override
    public void loginSucc(UserModel userModel) {
        if (userModel != null) {
            userModel.setPassword(pwd);
            userModel.setDeviceId(SharedPreferencesTool.newInstance().getStringData("DEVIVEID"));
            MyApplication.user = userModel;
            // Deleting before saving keeps a single stored user row.
            DBHelper.newInstance().delete(UserModel.class);
            DBHelper.newInstance().saveOrUpdate(userModel);
            SharedPreferencesTool.newInstance().saveData("deviceId", SharedPreferencesTool.newInstance().getStringData("DEVIVEID"));
            SharedPreferencesTool.newInstance().saveData("account", account);
            SharedPreferencesTool.newInstance().saveData("password", encryptPwd);

            SharedPreferencesTool.newInstance().saveData("memberId", userModel.getMemberId());
            // The gray flag is copied into SystemConfig so it remains readable after this activity
            // finishes.
            SystemConfig.isGray = userModel.isGray();//灰度开关

            startActivity(new Intent(WelcomeActivity.this, HomeActivity.class));
            finish();
            // The one-tap login page is closed only after home has been started and this activity
            // finished.
            JVerificationHelper.dismissLoginAuthActivity();// 关闭极光一键登录页面

        }
    }

    /**
     * Keeps the user for a later 1001 result, then hands it to oklogin. oklogin may already start
     * the next screen and finish this one, but the preference writes below still run in this call.
     */
    @Override
    public void loginSuccNew(UserModelNew userModelnew) {
        Log.d("JVerificationHelper", "loginSuccNew 极光认证: ");
        this.userModelnew = userModelnew;
        //登录去首页
        oklogin(userModelnew);
        // account stores the mobile number, and istuichu gets the user id, which init later reads
        // as the sign of a stored login.
        SharedPreferencesTool.newInstance().saveData("account", userModelnew.getMobile());
        SharedPreferencesTool.newInstance().saveData("deviceId", SharedPreferencesTool.newInstance().getStringData("DEVIVEID"));
        SharedPreferencesTool.newInstance().saveData("token", userModelnew.getToken());
        JrApp.setToken(userModelnew.getToken());
        SharedPreferencesTool.newInstance().saveData("myId", userModelnew.getId() + "");
        SharedPreferencesTool.newInstance().saveData("istuichu", userModelnew.getId() + "");//退出
        OwnCache.getInstance().setLoginPage(Login2Activity.class);

    }

    /**
     * Consumes a stored WeChat response, if one exists, on each resume. The JSON must contain
     * nickname, headimgurl, openid and unionid; otherwise getString throws, the exception is only
     * printed, and no login is sent.
     */
    @Override
    protected void onResume() {
        super.onResume();

        SharedPreferences sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // The empty default makes a missing key behave like no stored response, so nothing happens
        // on an ordinary resume.
        String data = sharedPreferences.getString("responseInfo", "");

        if (!data.isEmpty()) {
            try {
                JSONObject jSONObject = new JSONObject(data);
                nickname = jSONObject.getString("nickname");
                headimgurl = jSONObject.getString("headimgurl");
                String openid = jSONObject.getString("openid");
                String unionid = jSONObject.getString("unionid");

                // 用微信返回的用户信息登录
                String girl = Build.VERSION.RELEASE;
                String occupation = getVerName(this);
                // Logs in with the WeChat openid and unionid plus the app version name, OS release
                // and stored device id.
                loginPresenter.getWXUserInfo(openid, unionid, occupation, girl, SharedPreferencesTool.newInstance().getStringData("DEVIVEID"));
            } catch (JSONException e) {
                e.printStackTrace();

            }
            // The stored response is cleared whether or not parsing succeeded, so the same
            // response never triggers a second login on a later resume. commit writes
            // synchronously.
            SharedPreferences.Editor editor = getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit();
            editor.clear();
            editor.commit();
        }
    }

    @Override
    public void findFail(String msg) {
        // The one-tap login page is closed first, then the server message is shown.
        JVerificationHelper.dismissLoginAuthActivity();// 关闭极光一键登录页面
        showMessage(msg);
    }

    @Override
    public void loginFail(String message) {
        // Only the exact not-registered message gets a dialog. Any other message, including null,
        // restarts the no-session path through loginAuth(false).
        if (message != null && message.equals("该账号尚未注册，请先注册！")) {
            showToastDialog(false, message);
        } else {
            loginAuth(false);
        }
    }

    @Override
    public void WxloginFail(String message) {
        // A message containing SHOW_RAND leads to a dialog asking the user to pick another login
        // method; other messages are shown as they are.
        if (message.contains("SHOW_RAND")) {
            showNormalDialog("检测到您在新的设备上登录，请您先选择其它方式进行登录");
        } else {
            showToastDialog(false, message);
        }

    }


    /**
     * Compares the server version with the installed one; a null entity does nothing.
     */
    @Override
    public void getVersion(VersionEntity version) {
        if (version != null) {
            String verName = getVerName(WelcomeActivity.this);
            // A compareVersion result of 0 or less is treated as no newer version, and the ad page
            // opens directly.
            if (StringUtils.compareVersion(version.getVersion(), verName) <= 0) {
                startActivity(new Intent(WelcomeActivity.this, AdvenseNewActivity.class));
                finish(0);

            } else {
                showAlertDialog("版本更新:" + version.getVersion(), version.getDescription(), "现在更新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // appSize must be a decimal integer string, since Long.parseLong throws
                        // NumberFormatException otherwise.
                        update("版本更新", version.getAndroidPath(), version.getVersion(), Long.parseLong(version.getAppSize()), false);
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling a forced update goes back through loginAuth(false).
                        // Cancelling an optional one opens home, and both role branches open the
                        // same screen. The optional branch reads MyApplication.user, so that user
                        // must already be set.
                        if ("1".equals(version.getForceUpdate())) {
                            loginAuth(false);
                        } else {//登录
                            if (MyApplication.user.getMemberRole() == 1) {
                                startActivity(new Intent(WelcomeActivity.this, HomeActivity.class));
                            } else {
                                startActivity(new Intent(WelcomeActivity.this, HomeActivity.class));
                            }
                            finish();
                        }
                    }
                }, false);
            }
        }
    }
    @Override
    public void loginOkNew(UserModelNew userModel) {
        oklogin(userModel);
    }
    /**
     * Completes a login returned by the server. With a non-empty token it stores the session and
     * chooses between an ad, home and a member-info query. A null user or an empty token sends the
     * app to loginAuth(false).
     */
    public void oklogin(UserModelNew userModelnew) {

        JRLogUtils.d("oklogin");
        if (userModelnew != null && userModelnew.getToken() != null && (!userModelnew.getToken().equals(""))) {
            themeGrayColor = userModelnew.getThemeGrayColor();
            // Token and myId are saved here as well, because loginOkNew reaches this method
            // without the writes that loginSuccNew does.
            SharedPreferencesTool.newInstance().saveData("token", userModelnew.getToken());
            JrApp.setToken(userModelnew.getToken());
            SharedPreferencesTool.newInstance().saveData("myId", userModelnew.getId() + "");
            List<ImgEntity> datas = DBHelper.newInstance().findList(ImgEntity.class);
            if (datas != null && datas.size() > 0) {
                /**
                 * 优先取isTop为1且未失效或处于展示期的广告，没有则随机取一个
                 */
                ImgEntity currentItem = null;
                boolean incount = false;
                for (ImgEntity entity : datas) {
                    // An isTop 1 entry qualifies when its invalid date is still ahead, or when its
                    // dates cover now. If both start and end are set, it must have started and not
                    // ended; if only start is set, it must have started; if only end is set, it
                    // must not have ended. The whole ?: chain is parenthesised, so it forms the
                    // right operand of the ||.
                    if (entity.getIsTop() != null && (!entity.getIsTop().equals("")) && entity.getIsTop().equals("1")) {
                        String lastTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
                        if (entity.getInvalidDate() != null && (!entity.getInvalidDate().equals("")) && !timebig(lastTime, entity.getInvalidDate())
                                || (entity.getStartDate() != null && (!entity.getStartDate().equals("")) && entity.getEndDate() != null && (!entity.getEndDate().equals(""))
                                ? timebig(lastTime, entity.getStartDate()) && !timebig(lastTime, entity.getEndDate())
                                : entity.getStartDate() != null && (!entity.getStartDate().equals(""))
                                ? timebig(lastTime, entity.getStartDate())
                                : entity.getEndDate() != null && (!entity.getEndDate().equals("")) && !timebig(lastTime, entity.getEndDate()))) {
                            currentItem = entity;
                            incount = true;
                            break;
                        }
                    }
                }
                // Without a qualifying isTop entry, any stored row is picked at random, whatever
                // its instance name or dates. With 3 rows, nextInt(3) yields 0, 1 or 2.
                if (!incount) {
                    int inx = new Random().nextInt(datas.size());
                    currentItem = datas.get(inx);
                }
                Log.d("SeLang", "Advense-one " + currentItem.toString());
                // 获取当前时期看是否满足广告显示条件
                String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
                // Two empty-string dates mean an always-on ad. "".equals returns false for null,
                // so null dates skip this branch and, when both are null, reach the final else.
                if ("".equals(currentItem.getStartDate()) && "".equals(currentItem.getEndDate())) {
                    JRLogUtils.d("currentItem 0");
                    Intent intent = new Intent(WelcomeActivity.this, AdvenseNewActivity.class);
                    intent.putExtra("en", currentItem);
                    startActivity(intent);
                    finish(0);
                    return;
                } else if (currentItem.getStartDate() != null && (!currentItem.getStartDate().equals("")) && currentItem.getEndDate() != null && (!currentItem.getEndDate().equals(""))) {
                    JRLogUtils.d("currentItem 1");
                    // Inside the window the ad page opens; outside it the app goes straight home
                    // without an ad.
                    if (timebig(now, currentItem.getStartDate()) && !timebig(now, currentItem.getEndDate())) {
                        Intent intent = new Intent(WelcomeActivity.this, AdvenseNewActivity.class);
                        intent.putExtra("en", currentItem);
                        startActivity(intent);//必须处于 开始结束时间之间才可以显示
                        finish(0);
                        return;
                    } else {//不处于广告展示期
                        goToHome();
                        return;
                    }

                } else if (currentItem.getStartDate() != null && (!currentItem.getStartDate().equals(""))) {
                    // Only a start date: the ad shows once that start is reached, otherwise the
                    // app goes home.
                    if (timebig(now, currentItem.getStartDate())) {

                        JRLogUtils.d("currentItem 2");
                        Intent intent = new Intent(WelcomeActivity.this, AdvenseNewActivity.class);
                        intent.putExtra("en", currentItem);
                        startActivity(intent);
                        finish(0);
                        return;
                    } else {
                        goToHome();
                        return;
                    }
                } else if (currentItem.getEndDate() != null && (!currentItem.getEndDate().equals(""))) {
                    JRLogUtils.d("currentItem 3");
                    // Only an end date: the ad shows until that end is reached, otherwise the app
                    // goes home.
                    if (!timebig(now, currentItem.getEndDate())) {
                        Intent intent = new Intent(WelcomeActivity.this, AdvenseNewActivity.class);
                        intent.putExtra("en", currentItem);
                        startActivity(intent);
                        finish(0);
                        return;
                    } else {
                        goToHome();
                        return;
                    }

                } else {

                    // Reached when neither date is non-empty and they are not both empty strings,
                    // for example both null; member info is queried instead of showing an ad.
                    JRLogUtils.d("getQUERYMEMBERINFO");
                    loginPresenter.getQUERYMEMBERINFO();
                    return;
                }
            } else {
                //登录
                loginPresenter.getQUERYMEMBERINFO();
            }
        } else {
            loginAuth(false);
        }

    }

    @Override
    public void getCarTrainOil(String value) {
        Log.v("QWWQ", value);
    }

    @Override
    public void subSuccess() {
        // After a successful submission, the owner car count is reset to 0 and the login presenter
        // is asked for version info.
        MyApplication.setOwnercarnum(0);
        loginPresenter.getVersion();
    }


    /**
     * Only writes a log line.
     */
    public void initbaidu() {

        Log.v("timezsj", "0");

    }

    /**
     * Follow-up dialog after the agreement is refused. It fills the screen, cannot be dismissed
     * with back, and offers leaving the app through finishAllActivitynew or returning to the
     * agreement dialog.
     */
    public void tanchang3() {
        AlertDialog.Builder builder = new AlertDialog.Builder(WelcomeActivity.this, R.style.Dialog);
        View view = LayoutInflater.from(WelcomeActivity.this).inflate(R.layout.saledeptcar_layout2, null);
        Button button_no = (Button) view.findViewById(R.id.button_no);
        Button okbutton = (Button) view.findViewById(R.id.okbutton);
        Dialog d;
        d = builder.create();
        // show() is called before the window changes, so the dialog window is set up before its
        // size and content are replaced.
        d.show();
        Window dialogWindow = d.getWindow();
        WindowManager.LayoutParams p = d.getWindow().getAttributes(); //获取对话框当前的参数值
        Display windowManager = getWindowManager().getDefaultDisplay();
        // The dialog is sized to the full width and height of the default display.
        p.width = windowManager.getWidth();
        p.height = windowManager.getHeight();
        dialogWindow.setAttributes(p);
        dialogWindow.setContentView(view);
        // Not cancelable, so the user must pick one of the two buttons to move on.
        d.setCancelable(false);
        button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                d.dismiss();
                finishAllActivitynew();
            }
        });
        okbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                d.dismiss();
                tanchang4();
            }
        });
    }

    /**
     * Agreement dialog shown on first launch, full-screen and not cancelable. Agreeing sets istrue
     * and isAgree and requests ads; refusing clears both and opens tanchang3. The two text links
     * open the privacy and service pages in WebActivity202010.
     */
    public void tanchang4() {
        AlertDialog.Builder builder = new AlertDialog.Builder(WelcomeActivity.this, R.style.Dialog);
        View view = LayoutInflater.from(WelcomeActivity.this).inflate(R.layout.saledeptcar_layout3, null);
        TextView tv_xieyi = (TextView) view.findViewById(R.id.tv_xieyi);
        TextView tv_yinsi = (TextView) view.findViewById(R.id.tv_yinsi);
        TextView tv_no = (TextView) view.findViewById(R.id.tv_no);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        Dialog d;
        d = builder.create();
        d.show();
        Window dialogWindow = d.getWindow();
        WindowManager.LayoutParams p = d.getWindow().getAttributes(); //获取对话框当前的参数值
        Display windowManager = getWindowManager().getDefaultDisplay();
        p.width = windowManager.getWidth();
        p.height = windowManager.getHeight();
        dialogWindow.setAttributes(p);
        dialogWindow.setContentView(view);
        d.setCancelable(false);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                istrue = true;
                // isAgree must be true before init runs, otherwise initSDK skips the push, WeChat,
                // one-tap login and map SDKs.
                isAgree=true;
                d.dismiss();
                // The ad request is made only here on a first launch; nothing else in onCreate
                // moves start-up forward on that path.
                homePresenter.getAdsense();


            }
        });
        tv_yinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tv_yinsi.setEnabled(false);

                Intent intent = new Intent(WelcomeActivity.this, WebActivity202010.class);
                intent.putExtra("url", UrlH5.H5privacy_policy_nobutton);
                // Request code 100 lets onActivityResult read the page's type result into istrue.
                startActivityForResult(intent, 100);

                tv_yinsi.setEnabled(true);

            }
        });
        tv_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tv_xieyi.setEnabled(false);

                Intent intent = new Intent(WelcomeActivity.this, WebActivity202010.class);
                intent.putExtra("url", UrlH5.H5service_contract);
                // The service page is opened without a request code, so it returns no result here.
                startActivity(intent);

                tv_xieyi.setEnabled(true);

            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                istrue = false;
                isAgree=false;

                d.dismiss();
                // Refusing does not end the app here; tanchang3 gives a second choice.
                tanchang3();

            }
        });
    }

    /**
     * No-session path. It picks an ad the same way as oklogin, then opens the ad page inside the
     * ad's window or the login page outside it, both with needJverLogin set true. When no rows
     * exist, or the chosen row has no non-empty dates, jverLogin runs instead.
     */
    public void loginAuth(boolean needJverLogin) {
        // 先看广告，没有可用广告时走极光一键登录
        List<ImgEntity> datas = DBHelper.newInstance().findList(ImgEntity.class);
        if (datas != null && datas.size() > 0) {
            /**
             * 优先取isTop为1且未失效或处于展示期的广告，没有则随机取一个
             */
            ImgEntity currentItem = null;
            boolean incount = false;
            for (ImgEntity entity : datas) {
                if (entity.getIsTop() != null && (!entity.getIsTop().equals("")) && entity.getIsTop().equals("1")) {
                    String lastTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
                    if (entity.getInvalidDate() != null && (!entity.getInvalidDate().equals("")) && !timebig(lastTime, entity.getInvalidDate())
                            || (entity.getStartDate() != null && (!entity.getStartDate().equals("")) && entity.getEndDate() != null && (!entity.getEndDate().equals(""))
                            ? timebig(lastTime, entity.getStartDate()) && !timebig(lastTime, entity.getEndDate())
                            : entity.getStartDate() != null && (!entity.getStartDate().equals(""))
                            ? timebig(lastTime, entity.getStartDate())
                            : entity.getEndDate() != null && (!entity.getEndDate().equals("")) && !timebig(lastTime, entity.getEndDate()))) {
                        currentItem = entity;
                        incount = true;
                        break;
                    }
                }
            }
            // Falls back to a random stored row, as in oklogin.
            if (!incount) {
                int inx = new Random().nextInt(datas.size());
                currentItem = datas.get(inx);
            }
            Log.d("SeLang", "Advense-two" + currentItem.toString());


            // 获取当前时期看是否满足广告显示条件

            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
            // Unlike oklogin there is no separate branch for two empty dates, so such a row ends
            // in jverLogin.
            if (currentItem.getStartDate() != null && (!currentItem.getStartDate().equals("")) && currentItem.getEndDate() != null && (!currentItem.getEndDate().equals(""))) {
                if (timebig(now, currentItem.getStartDate()) && !timebig(now, currentItem.getEndDate())) {

                    Intent intent = new Intent(WelcomeActivity.this, AdvenseNewActivity.class);
                    intent.putExtra("en", currentItem);
                    intent.putExtra("needJverLogin", true);
                    startActivity(intent);//必须处于 开始结束时间之间才可以显示
                    finish(0);
                    return;
                } else {//不处于广告展示期
                    // Outside the window, the login page still receives the chosen row as en.
                    Intent intent = new Intent(WelcomeActivity.this, Login2Activity.class);
                    intent.putExtra("en", currentItem);
                    intent.putExtra("needJverLogin", true);

                    startActivity(intent);
                    finish();

                    return;
                }

            } else if (currentItem.getStartDate() != null && (!currentItem.getStartDate().equals(""))) {
                if (timebig(now, currentItem.getStartDate())) {

                    Intent intent = new Intent(WelcomeActivity.this, AdvenseNewActivity.class);
                    intent.putExtra("en", currentItem);
                    intent.putExtra("needJverLogin", true);

                    startActivity(intent);
                    finish(0);
                    return;
                } else {
                    Intent intent = new Intent(WelcomeActivity.this, Login2Activity.class);
                    intent.putExtra("en", currentItem);
                    intent.putExtra("needJverLogin", true);

                    startActivity(intent);
                    finish();
                    return;
                }
            } else if (currentItem.getEndDate() != null && (!currentItem.getEndDate().equals(""))) {
                if (!timebig(now, currentItem.getEndDate())) {
                    Intent intent = new Intent(WelcomeActivity.this, AdvenseNewActivity.class);
                    intent.putExtra("en", currentItem);
                    intent.putExtra("needJverLogin", true);

                    startActivity(intent);
                    finish(0);
                    return;
                } else {
                    Intent intent = new Intent(WelcomeActivity.this, Login2Activity.class);
                    intent.putExtra("en", currentItem);
                    intent.putExtra("needJverLogin", true);

                    startActivity(intent);
                    finish();
                    return;
                }

            } else {

                //进入前检查极光认证
                jverLogin();

                return;
            }
        } else {
            //进入前检查极光认证
            jverLogin();
        }

    }
    /**
     * 跳转，使用渐变动画
     *
     * @param intent
     */
    @Override
    public void startActivity(Intent intent) {

        // Every startActivity(Intent) in this class goes through this fade overload, including the
        // calls made inside the dialog and helper listeners.
        super.startActivity(intent, BaseActivity.Animation.FADE);
    }
    private void jverLogin() {
        // Starts one-tap login when JVerificationHelper reports it usable; otherwise it falls back
        // to goToAdv(false).
        if (JVerificationHelper.verifyEnable(this)) {
            JVerificationHelper.loginAuth(this, new JVerificationHelper.OnVerificationListener() {
                @Override
                public void onVerificationSuccess(int code, String msg, String operator, JSONObject current) {
                    String girl = android.os.Build.VERSION.RELEASE;
                    String occupation = getVerName(WelcomeActivity.this);
                    // The helper's msg is passed as the first login argument, together with the
                    // device id, app version name and OS release.
                    loginPresenter.JGLOGIN(msg, SharedPreferencesTool.newInstance().getStringData("DEVIVEID"), occupation, girl);

                }

                @Override
                public void onVerificationFail(int code, String msg, String operator, JSONObject current) {
                    // On failure the helper page is closed and the ordinary login page opens.
                    JVerificationHelper.dismissLoginAuthActivity();// 关闭极光一键登录页面
                    Intent intent = new Intent(WelcomeActivity.this, Login2Activity.class);
                    startActivity(intent);
                    finish();
                }
            }, new JVerificationHelper.OnLoginTypeListener() {
                @Override
                public void onType(int flag) {
                    // Flags 0 and 1 open the login page with isshow true or false respectively.
                    // Flag 2 starts WeChat authorization and leaves this activity open. Any other
                    // flag is ignored.
                    switch (flag) {
                        case 0:

                            Intent intent = new Intent(WelcomeActivity.this, Login2Activity.class);
                            intent.putExtra("isshow", true);
                            intent.putExtra("fromWelcome", true);
                            startActivity(intent);
                            finish();
                            break;
                        case 1:

                            Intent intent2 = new Intent(WelcomeActivity.this, Login2Activity.class);
                            intent2.putExtra("isshow", false);
                            intent2.putExtra("fromWelcome", true);
                            startActivity(intent2);
                            finish();
                            break;
                        case 2:
                            // 微信登录
                            if (!MyApplication.api.isWXAppInstalled()) {
                                Toast.makeText(WelcomeActivity.this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
                            } else {
                                final SendAuth.Req req = new SendAuth.Req();
                                req.scope = "snsapi_userinfo";
                                req.state = "wechat_sdk_demo_test";
                                MyApplication.api.sendReq(req);
                            }
                            break;
                    }
                }


            });
        } else {
            goToAdv(false);
        }
    }
    /**
     * 进入广告页
     *
     * @param isLogined 是否已登录
     */
    private void goToAdv(boolean isLogined) {
        // The only call in this class passes isLogined false, so rows without usable dates lead to
        // the login page rather than a member-info query. Unlike loginAuth, the ad page here is
        // opened without needJverLogin.
        List<ImgEntity> datas = DBHelper.newInstance().findList(ImgEntity.class);
        if (datas != null && datas.size() > 0) {
            /**
             * 优先取isTop为1且未失效或处于展示期的广告，没有则随机取一个
             */
            ImgEntity currentItem = null;
            boolean incount = false;
            for (ImgEntity entity : datas) {
                if (entity.getIsTop() != null && (!entity.getIsTop().equals("")) && entity.getIsTop().equals("1")) {
                    String lastTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
                    if (entity.getInvalidDate() != null && (!entity.getInvalidDate().equals("")) && !timebig(lastTime, entity.getInvalidDate())
                            || (entity.getStartDate() != null && (!entity.getStartDate().equals("")) && entity.getEndDate() != null && (!entity.getEndDate().equals(""))
                            ? timebig(lastTime, entity.getStartDate()) && !timebig(lastTime, entity.getEndDate())
                            : entity.getStartDate() != null && (!entity.getStartDate().equals(""))
                            ? timebig(lastTime, entity.getStartDate())
                            : entity.getEndDate() != null && (!entity.getEndDate().equals("")) && !timebig(lastTime, entity.getEndDate()))) {
                        currentItem = entity;
                        incount = true;
                        break;
                    }
                }
            }
            if (!incount) {
                int inx = new Random().nextInt(datas.size());
                currentItem = datas.get(inx);
            }
            Log.d("SeLang", "Advense-three" + currentItem.toString());

            // 获取当前时期看是否满足广告显示条件

            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
            // Same window rule as in loginAuth; outside the window the login page opens with
            // needJverLogin true.
            if (currentItem.getStartDate() != null && (!currentItem.getStartDate().equals("")) && currentItem.getEndDate() != null && (!currentItem.getEndDate().equals(""))) {
                if (timebig(now, currentItem.getStartDate()) && !timebig(now, currentItem.getEndDate())) {

                    Intent intent = new Intent(WelcomeActivity.this, AdvenseNewActivity.class);
                    intent.putExtra("en", currentItem);
                    startActivity(intent);
                    finish(0);
                    return;
                } else {//不处于广告展示期
                    Intent intent = new Intent(WelcomeActivity.this, Login2Activity.class);
                    intent.putExtra("en", currentItem);
                    intent.putExtra("needJverLogin", true);
                    startActivity(intent);
                    finish();
                    return;
                }

            } else if (currentItem.getStartDate() != null && (!currentItem.getStartDate().equals(""))) {
                if (timebig(now, currentItem.getStartDate())) {

                    Intent intent = new Intent(WelcomeActivity.this, AdvenseNewActivity.class);
                    intent.putExtra("en", currentItem);
                    startActivity(intent);
                    finish(0);
                    return;
                } else {
                    Intent intent = new Intent(WelcomeActivity.this, Login2Activity.class);
                    intent.putExtra("en", currentItem);
                    intent.putExtra("needJverLogin", true);
                    startActivity(intent);
                    finish();
                    return;
                }
            } else if (currentItem.getEndDate() != null && (!currentItem.getEndDate().equals(""))) {
                if (!timebig(now, currentItem.getEndDate())) {
                    Intent intent = new Intent(WelcomeActivity.this, AdvenseNewActivity.class);
                    intent.putExtra("en", currentItem);
                    startActivity(intent);
                    finish(0);
                    return;
                } else {
                    Intent intent = new Intent(WelcomeActivity.this, Login2Activity.class);
                    intent.putExtra("en", currentItem);
                    intent.putExtra("needJverLogin", true);
                    startActivity(intent);
                    finish();
                    return;
                }

            } else {

                JRLogUtils.d("goToAdv isLogined :" + isLogined);
                if (isLogined) {
                    loginPresenter.getQUERYMEMBERINFO();
                } else {
                    startActivity(new Intent(WelcomeActivity.this, Login2Activity.class));
                    finish();
                }
            }
        } else {
            // With no stored rows, the choice depends only on isLogined.
            if (isLogined) {
                loginPresenter.getQUERYMEMBERINFO();
            } else {
                startActivity(new Intent(WelcomeActivity.this, Login2Activity.class));
                finish();
            }
        }
    }
    /**
     * Opens the login page with the given needJverLogin flag and finishes this activity.
     */
    private void goToLogin(boolean needJverLogin) {
        Intent intent = new Intent(WelcomeActivity.this, Login2Activity.class);
        intent.putExtra("needJverLogin", needJverLogin);
        startActivity(intent);
        finish();
    }

    /**
     * Opens home and finishes this activity, so back does not return to the launch screen.
     */
    private void goToHome() {
        startActivity(new Intent(WelcomeActivity.this, HomeActivity.class));

        finish();
    }

    /**
     * Depth-first search. It returns the first CheckBox met in child order, the view itself if it
     * is a CheckBox, or null when none is found.
     */
    private CheckBox findCheckBox(View testView) {//View 是您想找的控件的父容器,CheckBox存在于这个父容器里面
        if (testView instanceof ViewGroup) {//当这个view是容器时
            ViewGroup parent = (ViewGroup) testView;
            for (int i = 0; i < parent.getChildCount(); i++) {//循环查找
                View child = parent.getChildAt(i);
                if (child instanceof CheckBox) {//这里就是你要找的控件
                    return (CheckBox) child;
                } else if (child instanceof ViewGroup) {
                    //这个view还是容器view，那么继续递归查找，并获取查找内容
                    CheckBox grandson = findCheckBox(child);
                    //如果子view找到了，就返回这个内容
                    if (grandson != null) {
                        return grandson;

                    }

                }
            }
        } else if (testView instanceof CheckBox) {
            //如果刚开始这个view就是你要找的。那么直接返回
            return (CheckBox) testView;
        }
        return null;

    }

    /**
     * The view-interface callbacks from here on have empty bodies; this screen takes no action on
     * those results.
     */
    @Override
    public void getFittingsUserToken(FittingsUserTokenMode obj) {

    }

    @Override
    public void getUserInfo(UserModel userModel) {

    }

    @Override
    public void RegisterSucc(UserModel userModel) {

    }

    @Override
    public void updatePassSuccess(String msg) {

    }

    @Override
    public void getCarDetail(MyCarEntity value) {

    }

    @Override
    public void getCarOwnList(List<MyCarEntity> data) {

    }

    @Override
    public void startTime() {

    }

    @Override
    public void getNewInfomationList(List<NewInfomationEntity> data) {

    }

    @Override
    public void getNewCarList(List<NewCarEntity> data) {

    }

    @Override
    public void getCarTrainDate(CarTrainEntity value) {

    }

    @Override
    public void getCarTrain(CarTrainEntity value) {

    }

    @Override
    public void getCarNoDetail(AttachmentModel attachment) {

    }

    @Override
    public void getMyCarList(List<MyCarEntity> data) {

    }

    @Override
    public void getUseCarList(List<UseCarEntity> data) {

    }

    @Override
    public void loadFail() {

    }

    @Override
    public void loadSucc(List<VerifyModel> data) {

    }

    @Override
    public void getRepairCardDetail(RepairCardEntity value) {

    }

    @Override
    public void getHisVIdeoList(List<VideoItem> data) {

    }

    @Override
    public void getVideoDetail(VideoModel value) {

    }

    @Override
    public void getVIdeoList(List<VideoItem> data) {

    }

    @Override
    public void getCarAuditDetail(CarAuditEntity value) {

    }

    @Override
    public void uploadImageCard(Bitmap bitmap, AttachmentModel attachment) {

    }

    @Override
    public void signInStatus(int status, String msg) {

    }

    @Override
    public void verifySuccess(MyCarEntity carEntity) {

    }

    @Override
    public void loginOk(String msg) {

    }


    @Override
    public void getStationList(List<StationEntity> data) {

    }

    @Override
    public void getProjectList(List<ProjectEntity> data) {

    }

    @Override
    public void getStatus(int status) {

    }

    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> data) {

    }

    @Override
    public void getOrderInfo(PayInfo value) {

    }

    @Override
    public void getAliOrderInfo(String result) {

    }

    @Override
    public void showShare(ShareEntity value) {

    }

    @Override
    public void getLatLng(SearchAddr value) {

    }

    @Override
    public void getHighList(List<HighEntity> data) {

    }

    @Override
    public void getSpinnerCode(List<CommCode> data) {

    }

    @Override
    public void getFaultReasonList(List<FaultBean1> data) {

    }

    /**
     * Left empty as well; only getSurImg stores images on this screen.
     */
    @Override
    public void getImgs(List<ImgEntity> data) {

    }

    @Override
    public void getMsgList(MsgTypeEntityNew msg) {
    }

    @Override
    public void getXieyi(ArticleData bean) {

    }

    @Override
    public void getHomeFloat(ImgEntity imgEntity) {

    }

    @Override
    public void getzhuanpan(ZhuanPanMode zhuanPanMode) {

    }

    @Override
    public void isperfect(IsPerfect isPerfect) {

    }

    @Override
    public void getUsertoken(UserTokenMode userTokenMode) {

    }
    @Override
    public void getqueryRight(String result) {
        
    }

    @Override
    public void getzhinengtong(List<MyZntBean> myZntBeans) {

    }

    @Override
    public void getUsertokenH5(UserTokenForH5Mode userTokenMode) {

    }

    @Override
    public void getExhibitionList(List<ImgEntity> imgEntity) {

    }

    /**
     * 显示普通单选对话框
     *
     * @param msg   对话框消息
     */
    private void showNormalDialog(String msg) {
        // Single-button notice titled as a gentle reminder; the close button's listener has no
        // body of its own.
        new IOSAlertDialog(this).builder()
                .setTitle("温馨提示")
                .setMsg(msg)
                .setPositiveButton("关闭", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
    }


}
