/*
 * Shows a launch ad passed in the "en" extra, either as an image loaded with Glide or as an .mp4
 * played from a local cache file. A five-second countdown, a skip tap or a return from the ad link
 * then moves on: with the needJverLogin extra it goes to Login2Activity, otherwise to
 * HomeActivity. The activity also serves as the login, car, home and common view for its
 * presenters. In that chain a stored-credential login in init leads to loginSucc, and
 * getCarOwnList, subSuccess, isperfect and getVersion carry it on toward the home or driver
 * screen. Most of the other view callbacks are empty.
 */
package appcan.jerei.zgzq.client.login.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.Des3Utils;
import appcan.jerei.zgzq.client.common.MySP;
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
import appcan.jerei.zgzq.client.driver.presenter.CarPresenter;
import appcan.jerei.zgzq.client.driver.view.CarView;
import appcan.jerei.zgzq.client.home.ui.DriverActivity;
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
import appcan.jerei.zgzq.client.me.ui.WebLinkActivity;
import appcan.jerei.zgzq.client.utils.OkHttpAdPreloader;
import appcan.jerei.zgzq.client.views.CustomVideoView;
import appcan.jerei.zgzq.client.utils.StringUtils;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zaltemex.constant.SystemConfig;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.model.AttachmentModel;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class AdvenseActivity extends BaseActivity implements LoginView, CarView,  HomeView, CommView {

    /**
     * The ad entry from the "en" extra. It may be null; then Glide gets a null model and taps on
     * the image do nothing.
     */
    ImgEntity currentItem;

    /**
     * The five-second countdown. It is cancelled on an ad-link tap, on a skip tap and in
     * onDestroy, so onFinish cannot start another screen after one of those.
     */
    CountDownTimer timer;

    IWXAPI api;

    String account, deviceId;

    /**
     * pwd is the Des3-decrypted form of encryptPwd as read in init. The plain value goes onto the
     * in-memory user, while only the encrypted value is written back to preferences.
     */
    String pwd, encryptPwd;
    LoginPresenter loginPresenter;
    /**
     * Set when the ad image opens WebLinkActivity. onResume checks it on return, because the
     * countdown that would otherwise move on has been cancelled.
     */
    private boolean isclick = false;
    HomePresenter homePresenter;
    private String APP_ID = "YOUR_WECHAT_APP_ID";
    CarPresenter carPresenter;
    /**
     * Comes from the needJverLogin extra and defaults to false. When true, the countdown, skip and
     * return paths all go through jverLogin instead of HomeActivity.
     */
    boolean needJverLogin;
    /**
     * Created only in checkVideoCache, so it stays null for image ads.
     */
    private OkHttpAdPreloader adPreloader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the layout extend under the status bar, which the next line makes transparent, so
        // the ad fills the whole screen.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        getWindow().setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.activity_advense);
        ButterKnife.inject(this);
        // Must come after ButterKnife.inject, because the branches below use bgimg and videoView.
        currentItem = (ImgEntity) getIntent().getSerializableExtra("en");
        needJverLogin = getIntent().getBooleanExtra("needJverLogin", false);
        com.zaltemex.tools.JRLogUtils.d("AdvenseActivity", "needJverLogin :" + needJverLogin);
        // Only the case-sensitive URL suffix decides the media type. For example, "a.mp4" plays as
        // a video, while "a.MP4" or "a.mp4?x=1" is loaded as an image.
        if(currentItem != null && currentItem.getPictUrl().endsWith(".mp4")) {
            bgimg.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            checkVideoCache(currentItem.getPictUrl());
        } else {
            bgimg.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            Glide.with(this).load(currentItem != null ? currentItem.getPictUrl() : null).into(bgimg);
        }
        carPresenter = new CarPresenter(this);
        loginPresenter = new LoginPresenter(this);
        homePresenter = new HomePresenter(this);
        // Runs 5000 ms with 1000 ms ticks, and the label shows the seconds rounded up. For
        // example, 4300 ms left gives 4300/1000 + 1 = 5, so the label counts from 跳过5 down to 跳过1.
        timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                time.setText("跳过" + (millisUntilFinished / 1000 + 1));

            }

            @Override
            public void onFinish() {

                // When needJverLogin is false, MyApplication.user must already be set, since
                // getMemberRole is called on it. Only the jverLogin branch finishes this activity
                // here.
                if (needJverLogin) {
                    jverLogin();
                } else if (MyApplication.user.getMemberRole() == 1) {

                    startActivity(new Intent(AdvenseActivity.this, HomeActivity.class));
                } else {
                    startActivity(new Intent(AdvenseActivity.this, HomeActivity.class));
                }


            }
        }.start();
        // Creates the WeChat SDK handle and registers APP_ID with it.
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        api.registerApp(APP_ID);
        // commPresenter is declared near the end of the class but assigned here, and the jumpout
        // branch of onClick depends on it.
        commPresenter = new CommPresenter(this);
    }

    /**
     * Opens Login2Activity with needJverLogin set to true and finishes, so Back does not return to
     * the ad.
     */
    private void jverLogin() {
        Intent intent = new Intent(this, Login2Activity.class);
        intent.putExtra("needJverLogin", true);
        startActivity(intent);
        finish();
    }

    /**
     * A cached file plays at once; otherwise the video downloads and plays on success. Failure and
     * progress are ignored, so after a failed download the video stays empty while the countdown
     * keeps running.
     */
    private void checkVideoCache(String videoUrl) {
        adPreloader = new OkHttpAdPreloader(this);

        // 检查缓存
        String cachedPath = adPreloader.getCachedAdPath(videoUrl);
        if (cachedPath != null) {
            // 播放缓存的视频
            playLocalVideo(cachedPath);
        } else {
            // 预加载视频
            adPreloader.preloadAd(videoUrl, new OkHttpAdPreloader.PreloadCallback() {
                @Override
                public void onSuccess(String localPath) {
                    // runOnUiThread posts playback to the main thread, where VideoView calls
                    // belong; if the callback already runs there, the action executes immediately.
                    runOnUiThread(() -> playLocalVideo(localPath));
                }

                @Override
                public void onFailure(String error) {
                }

                @Override
                public void onProgress(int progress) {
                }
            });
        }
    }

    private void playLocalVideo(String path) {
        videoView.setVideoPath(path);
        // Scaling and start wait for onPrepared, so the player is ready before playback begins.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // 设置视频缩放模式
                videoView.setCustomScaleType(CustomVideoView.ScaleType.CENTER_CROP);

                videoView.start();
            }
        });
    }

    private void playNetworkVideo(String videoUrl) {
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.start();
    }

    /**
     * Receives clicks from bgimg and jumpout as bound by AdvenseActivity$$ViewInjector.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bgimg:
                // With no ad entry, or a null or empty app URL, a tap on the image does nothing
                // and the countdown goes on.
                if (currentItem == null || currentItem.getAppUrl() == null || currentItem.getAppUrl().equals("")) {

                } else {
                    if (timer != null) {
                        timer.cancel();
                    }
                    isclick = true;
                    Intent intent = new Intent(this, WebLinkActivity.class);
                    intent.putExtra("url", currentItem.getAppUrl());
                    this.startActivity(intent);
                }

                break;
            case R.id.jumpout:
                // Submits the start_ad string resource through commPresenter before navigating.
                commPresenter.submsgdian(getResources().getString(R.string.start_ad));
                if (needJverLogin) {
                    jverLogin();
                } else if (MyApplication.user.getMemberRole() == 1) {
                    startActivity(new Intent(AdvenseActivity.this, HomeActivity.class));
                } else {
                    startActivity(new Intent(AdvenseActivity.this, HomeActivity.class));
                }
                finish();
                if (timer != null) {
                    timer.cancel();
                }
                break;
        }
    }

    private void init() {
        // On the first launch, as reported by MySP, auto-login is skipped: the flag is cleared and
        // the login screen opens.
        if (MySP.isFirstLogin()) {
            MySP.firstLoginFinish();
            startActivity(new Intent(AdvenseActivity.this, Login2Activity.class));
            finish();
        } else {

            String sysVersion = Build.VERSION.RELEASE;// 系统版本号
            String verName = getVerName(AdvenseActivity.this);// 版本号

            account = com.zaltemex.cache.SharedPreferencesTool.newInstance().getStringData("account");
            deviceId = com.zaltemex.cache.SharedPreferencesTool.newInstance().getStringData("deviceId");
            boolean isRemember = com.zaltemex.cache.SharedPreferencesTool.newInstance().getBooleanData("isRemember");
            encryptPwd = com.zaltemex.cache.SharedPreferencesTool.newInstance().getStringData("password");
            pwd = Des3Utils.decrypt(encryptPwd);
            // A missing or empty stored account or password sends the user to Login2Activity.
            // Otherwise login runs with the stored device id, a null new password, login type 0
            // and the listener's latitude and longitude turned into strings.
            if (account == null || pwd == null || account.equals("") || pwd.equals("")) {
                startActivity(new Intent(AdvenseActivity.this, Login2Activity.class));
                finish();
            } else {
                loginPresenter.login(account, pwd, deviceId, null, 0, sysVersion, verName, MyLocationListenner.newInstance().latitude + "", MyLocationListenner.newInstance().longitude + "");
            }
        }
    }

    @Override
    public void loginSucc(UserModel um) {
        // A null model leaves the screen unchanged.
        if (um != null) {
            // The in-memory user carries the decrypted password, while preferences get the
            // encrypted form that init read.
            um.setPassword(pwd);
            MyApplication.user = um;
            //保存密码
            com.zaltemex.cache.SharedPreferencesTool.newInstance().saveData("account", account);
            com.zaltemex.cache.SharedPreferencesTool.newInstance().saveData("deviceId", deviceId);
            com.zaltemex.cache.SharedPreferencesTool.newInstance().saveData("password", encryptPwd);
            // Copies the user's gray flag into the global SystemConfig.isGray.
            SystemConfig.isGray = um.isGray();
            startActivity(new Intent(AdvenseActivity.this, HomeActivity.class));
            homePresenter.isPerfect();

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, but isclick is false then, so only a return
        // from the ad link moves on and finishes.
        if (isclick) {
            if (needJverLogin) {
                jverLogin();
            } else if (MyApplication.user.getMemberRole() == 1) {
                startActivity(new Intent(AdvenseActivity.this, HomeActivity.class));
            } else {
                startActivity(new Intent(AdvenseActivity.this, HomeActivity.class));
            }
            isclick = false;
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }


    @Override
    public void loginFail(String msg) {
        Intent intent = new Intent(AdvenseActivity.this, Login2Activity.class);

        // The SHOW_RAND marker that LoginSlidePresenter appends for msgCode 1 becomes the showRand
        // extra and is not shown as a message. Any other failure text is shown. msg must be
        // non-null, since contains is called on it.
        if (msg.contains("SHOW_RAND")) {
            intent.putExtra("showRand", true);
        } else {
            showMessage(msg);

        }
        startActivity(intent);
    }

    @Override
    public void startTime() {

    }


    @Override
    public void getVersion(final VersionEntity en) {
        if (en != null) {

            String verName = getVerName(AdvenseActivity.this);
            // A positive StringUtils.compareVersion of the server version against the installed
            // version name shows the update dialog; otherwise navigation goes on at once.
            if (StringUtils.compareVersion(en.getVersion(), verName) > 0) {
                showAlertDialog("版本更新:" + en.getVersion(), en.getDescription(), "现在更新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Long.parseLong throws NumberFormatException if the app size is empty or
                        // not numeric.
                        update("版本更新", en.getAndroidPath(), en.getVersion(), Long.parseLong(en.getAppSize()), false);
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling when forceUpdate is "1" opens Login2Activity without
                        // finishing this screen. Any other value continues to the home screen and
                        // finishes.
                        if (en.getForceUpdate().equals("1")) {//强制更新
                            startActivity(new Intent(AdvenseActivity.this, Login2Activity.class));
                        } else {
                            if (MyApplication.user.getMemberRole() == 1) {

                                startActivity(new Intent(AdvenseActivity.this, HomeActivity.class));
                            } else {
                                startActivity(new Intent(AdvenseActivity.this, HomeActivity.class));
                            }
                            finish();
                        }
                    }
                }, false);
            } else {

                // Without an update, role 1 goes to HomeActivity and every other role goes to
                // DriverActivity.
                if (MyApplication.user.getMemberRole() == 1) {

                    startActivity(new Intent(AdvenseActivity.this, HomeActivity.class));

                } else {
                    startActivity(new Intent(AdvenseActivity.this, DriverActivity.class));
                }
                finish();
            }
        }

    }

    @Override
    public void getUseCarList(List<UseCarEntity> datalist) {

    }

    @Override
    public void getMyCarList(List<MyCarEntity> datalist) {

    }

    @Override
    public void getNewCarList(List<NewCarEntity> datalist) {

    }

    @Override
    public void getVIdeoList(List<VideoItem> datalist) {

    }

    @Override
    public void getHisVIdeoList(List<VideoItem> datalist) {

    }

    @Override
    public void getVideoDetail(VideoModel get) {

    }

    @Override
    public void getCarDetail(MyCarEntity item) {

    }

    @Override
    public void getUserInfo(UserModel user) {

    }

    @Override
    public void getImgs(List<ImgEntity> imgList) {

    }

    @Override
    public void getMsgList(MsgTypeEntityNew typeEntityNew) {

    }

    @Override
    public void findFail(String msg) {

    }

    @Override
    public void updatePassSuccess(String msg) {

    }

    @Override
    public void getqueryRight(String result) {

    }

    @Override
    public void getOrderInfo(PayInfo payInfo) {

    }

    @Override
    public void getAliOrderInfo(String data) {

    }

    @Override
    public void getXieyi(ArticleData data) {

    }

    @Override
    public void getExhibitionList(List<ImgEntity> imgList) {

    }

    @Override
    public void loadFail() {

    }

    @Override
    public void loadSucc(List<VerifyModel> list) {

    }

    @Override
    public void verifySuccess(MyCarEntity result) {

    }

    @Override
    public void signInStatus(int status, String msg) {

    }

    @Override
    public void getSpinnerCode(List<CommCode> data) {

    }

    @Override
    public void getFaultReasonList(List<FaultBean1> data) {

    }

    @Override
    public void getRepairCardDetail(RepairCardEntity entity) {

    }

    @Override
    public void getCarTrain(CarTrainEntity getCarTrain) {

    }

    @Override
    public void getCarTrainOil(String result) {

    }

    @Override
    public void getCarTrainDate(CarTrainEntity getCarTrainDate) {

    }

    @Override
    public void getCarAuditDetail(CarAuditEntity carAuditEntity) {

    }

    @Override
    public void getSurImg(List<ImgEntity> imglist) {

    }

    @Override
    public void getCarNoDetail(AttachmentModel result) {

    }

    @Override
    public void uploadImageCard(Bitmap bitmap, AttachmentModel result) {

    }

    @Override
    public void getNewInfomationList(List<NewInfomationEntity> datalist) {

    }

    @Override
    public void getHomeFloat(ImgEntity result) {

    }

    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> datalist) {

    }

    @Override
    public void getLatLng(SearchAddr searchAddr) {

    }

    @Override
    public void WxloginFail(String msg) {

    }

    @Override
    public void getCarOwnList(List<MyCarEntity> datalist) {
        // A null list counts as zero owned cars. The profile check and the version check follow
        // either way.
        if (datalist != null) {
            MyApplication.setOwnercarnum(datalist.size());
        } else {
            MyApplication.setOwnercarnum(0);
        }
        homePresenter.isPerfect();
        loginPresenter.getVersion();
    }

    @Override
    public void subSuccess() {
        // Counts zero owned cars and then sends the same two follow-up requests as getCarOwnList.
        MyApplication.setOwnercarnum(0);
        homePresenter.isPerfect();
        loginPresenter.getVersion();
    }

    @Override
    public void RegisterSucc(UserModel user) {

    }

    @Override
    public void isperfect(IsPerfect isPerfect) {
        // Maps the server flags to the isperfect value: is_show_win "1" with is_show_txt "0" gives
        // 1, "1" with any other is_show_txt gives 2, and any other is_show_win gives 0. A null
        // result keeps the earlier value, and both strings must be non-null because equals is
        // called on them.
        if (isPerfect != null) {
            if (isPerfect.getIs_show_win().equals("1")) {
                if (isPerfect.getIs_show_txt().equals("0")) {
                    MyApplication.setIsperfect(1);
                } else {
                    MyApplication.setIsperfect(2);
                }
            } else {
                MyApplication.setIsperfect(0);
            }
        }
        if (MyApplication.user.getMemberRole() == 1) {
            startActivity(new Intent(AdvenseActivity.this, HomeActivity.class));
        } else {
            startActivity(new Intent(AdvenseActivity.this, HomeActivity.class));
        }
    }

    @Override
    public void getProjectList(List<ProjectEntity> dataslist) {

    }

    @Override
    public void getStatus(int status) {

    }

    @Override
    public void getUsertoken(UserTokenMode umod) {

    }

    @Override
    public void getzhuanpan(ZhuanPanMode zhuanPanMode) {

    }

    @Override
    public void getStationList(List<StationEntity> dataslist) {

    }

    @Override
    public void getzhinengtong(List<MyZntBean> myZntBeans) {

    }

    @Override
    public void getFittingsUserToken(FittingsUserTokenMode fittingsUserTokenMode) {

    }

    @Override
    public void getUsertokenH5(UserTokenForH5Mode umod) {

    }

    @Override
    public void loginSuccNew(UserModelNew um) {

    }

    @Override
    public void loginOk(String s) {

    }

    @Override
    public void loginOkNew(UserModelNew um) {

    }

    /**
     * Assigned at the end of onCreate and used by the jumpout click.
     */
    private CommPresenter commPresenter;

    @Override
    public void showShare(ShareEntity entity) {

    }

    @Override
    public void getHighList(List<HighEntity> list) {

    }
    /**
     * Filled from activity_advense by AdvenseActivity$$ViewInjector and nulled by its reset. They
     * are package-private so the injector can assign them.
     */
    ImageView bgimg;
    CustomVideoView videoView;
    TextView time;
    LinearLayout readlin;
}
