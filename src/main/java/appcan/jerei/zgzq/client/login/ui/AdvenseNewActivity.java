/*
 * Runs the start screen: guide pages loaded from the local database are shown in a ViewPager2 as
 * images or cached mp4 videos, each for its own number of seconds, after which the screen moves to
 * the next page or leaves. A single CountDownTimer held in timer drives this; startInterval
 * replaces it, and page selection, touch, pause, resume and leaving cancel or restart it, so one
 * countdown runs at a time. Leaving goes through enterFromGuide or jverLogin to Login2Activity or
 * HomeActivity. The class is also the view for four presenters, whose login, car-count, version
 * and profile callbacks chain into further requests and navigation; many other callbacks are
 * empty.
 */
package appcan.jerei.zgzq.client.login.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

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
import appcan.jerei.zgzq.client.utils.GlideUtils;
import appcan.jerei.zgzq.client.utils.OkHttpAdPreloader;
import appcan.jerei.zgzq.client.views.CustomVideoView;
import appcan.jerei.zgzq.client.utils.StringUtils;

import butterknife.ButterKnife;

import com.zaltemex.cache.SharedPreferencesTool;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.db.litepal.DBHelper;
import com.zaltemex.tools.JRLogUtils;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.model.AttachmentModel;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class AdvenseNewActivity extends BaseActivity implements LoginView, CarView, HomeView, CommView {
    ViewPager2 vp_guide;
    TextView time;
    TextView tv_ad;
    LinearLayout readlin;
    private OkHttpAdPreloader adPreloader;
    private boolean isclick = false; //是否点击了广告

    /**
     * Guide pages in pager order; the adapter, the page callback and the timer all index it by the
     * pager position, and each entry's timeInterval is a whole number of seconds as text.
     */
    private List<ImgEntity> guideImages;
    /**
     * The live countdown; startInterval overwrites this field, so callers cancel the old timer
     * around each replacement.
     */
    CountDownTimer timer;
    LoginPresenter loginPresenter;
    /**
     * deviceId, pwd, encryptPwd and account are filled by init from shared preferences and read by
     * loginSucc once the login request answers; pwd is the decrypted form of encryptPwd.
     */
    String deviceId;
    String pwd;
    String encryptPwd;
    String account;
    CarPresenter carPresenter;
    /**
     * Read from the launching intent; when true, each exit from the guide goes to Login2Activity
     * for one-tap login instead of HomeActivity.
     */
    boolean needJverLogin;
    HomePresenter homePresenter;
    /**
     * Created and registered under APP_ID in onCreate.
     */
    IWXAPI api;
    private CommPresenter commPresenter;
    private String APP_ID = "YOUR_WECHAT_APP_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取当前窗口的DecorView
        View decorView = getWindow().getDecorView();
        // 设置系统UI可见性标志，布局延伸到状态栏下方
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // LAYOUT_FULLSCREEN lets the layout extend under the status bar and LAYOUT_STABLE keeps
        // insets fixed; with the transparent bar set next, the guide art reaches the top edge.
        decorView.setSystemUiVisibility(flags);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        setContentView(R.layout.activity_advense_new);
        // Must follow setContentView, because the injector looks each view up in the inflated
        // layout.
        ButterKnife.inject(this);
        // Both labels stay hidden until the first timer tick picks, by page kind, which to show.
        tv_ad.setVisibility(View.GONE);
        time.setVisibility(View.GONE);
        guideImages = DBHelper.newInstance().findList(ImgEntity.class);
        // Stores the value 1 under the installed versionName as key.
        SharedPreferencesTool.newInstance().saveData(getVersion(), 1);
        needJverLogin = getIntent().getBooleanExtra("needJverLogin", false);
        JRLogUtils.d("AdvenseActivity", "needJverLogin :" + needJverLogin);
        carPresenter = new CarPresenter(this);
        loginPresenter = new LoginPresenter(this);
        homePresenter = new HomePresenter(this);

        GuideAdapter adapter = new GuideAdapter();
        vp_guide.setAdapter(adapter);

        // Starts the countdown for the first page; timeInterval is seconds, so "3" gives 3000 ms.
        // onResume, which follows onCreate, cancels this and starts it again for the same page.
        startInterval(Integer.parseInt(guideImages.get(vp_guide.getCurrentItem()).getTimeInterval()) * 1000);

        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        api.registerApp(APP_ID);
        commPresenter = new CommPresenter(this);
        vp_guide.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Only pages named APP-startPage show the ad label; each timer tick sets the same
                // visibility again.
                if (TextUtils.equals(guideImages.get(position).getInstanceName(), "APP-startPage")) {
                    tv_ad.setVisibility(View.VISIBLE);
                } else {
                    tv_ad.setVisibility(View.GONE);
                }
                // Each selected page gets a fresh full countdown: the old timer is cancelled first
                // so two never run together. This also runs when onFinish calls setCurrentItem.
                timer.cancel();
                int timeInterval = Integer.parseInt(guideImages.get(vp_guide.getCurrentItem()).getTimeInterval()) * 1000;
                startInterval(timeInterval);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        vp_guide.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A finger down stops the countdown; if the drag selects another page,
                // onPageSelected starts a new one, otherwise it stays stopped until onResume.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    timer.cancel();
                }
                // Returning false leaves the event unconsumed, so the pager still handles the
                // scroll.
                return false;
            }
        });

    }


    public String getVersion() {
        String appName = null;
        // Returns the installed versionName, or null when the package lookup fails.
        try {
            PackageInfo info = this.getPackageManager().getPackageInfo(
                    this.getPackageName(), 0);
            int versionCode = info.versionCode;
            appName = info.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }

    /**
     * Builds a countdown of interval ms ticking once a second and stores it in timer, replacing
     * the earlier one without cancelling it.
     */
    private void startInterval(int interval) {
        timer = new CountDownTimer(interval, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Label choice by page kind: brand pages hide the skip label, start pages show a
                // numbered skip label and the ad label, all others show a plain skip label.
                ImgEntity imgEntity = guideImages.get(vp_guide.getCurrentItem());
                if (TextUtils.equals(imgEntity.getInstanceName(), "APP-brandPage")) {
                    time.setVisibility(View.GONE);
                } else if (TextUtils.equals(imgEntity.getInstanceName(), "APP-startPage")) {
                    // The shown number rounds up: with 4200 ms left, 4200 / 1000 = 4, plus 1 shows
                    // 5, so it never reads 0 while time remains.
                    time.setText("跳过" + ((millisUntilFinished / 1000) + 1));
                    tv_ad.setVisibility(View.VISIBLE);
                    time.setVisibility(View.VISIBLE);
                } else {
                    time.setText("跳过");
                    tv_ad.setVisibility(View.GONE);
                    time.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                // A countdown ending after the activity is already finishing must not move the
                // pager or open another screen.
                if (isFinishing()) {
                    return;
                }
                int nextIndex = vp_guide.getCurrentItem() + 1; // 获取下一项的索引
                // With three pages, finishing on index 1 shows index 2; finishing on index 2 gives
                // nextIndex 3, not below size 3, so the guide exits.
                if (nextIndex < guideImages.size()) { // 检查是否有下一项
                    vp_guide.setCurrentItem(nextIndex); // 设置ViewPager2的当前项
                    time.setText("跳过");
                    // 重新开始定时器，使用下一个项目的时间间隔
                    int newTime = Integer.parseInt(guideImages.get(nextIndex).getTimeInterval()) * 1000;
                    // setCurrentItem has already reported the new page to onPageSelected, which
                    // stored a fresh timer; cancelling it here leaves only the one startInterval
                    // creates next.
                    timer.cancel();
                    startInterval(newTime);
                } else {
                    // 如果没有下一项，则跳转到启动页面
                    enterFromGuide(false);
                }
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onFinish cannot navigate after the screen is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onPause() {
        // 如果应用切换到后台，可以停止定时器
        super.onPause();
        // Only cancels the countdown. onResume restarts it for the current page, or navigates
        // when an ad was clicked.
        timer.cancel();
    }

    @Override
    public void loadSucc(List<VerifyModel> vmlist) {

    }

    @Override
    public void loadFail() {

    }


    /**
     * Pager adapter over guideImages: each page shows a video or an image, plus a start button on
     * a final version page.
     */
    private class GuideAdapter extends RecyclerView.Adapter<GuideAdapter.GuideViewHolder> {
        private Context mContext;


        @NonNull
        @Override
        public GuideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Kept for the bind step, which uses it for Glide and the link intent; RecyclerView
            // creates a holder before binding one, so it is set by then.
            mContext = parent.getContext();
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide, parent, false);
            return new GuideViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull GuideViewHolder holder, int position) {
            ImgEntity imgEntity = guideImages.get(position);
            // A URL ending in .mp4 plays as video from the local cache, downloading first if
            // needed; any other URL loads as an image through Glide.
            if (imgEntity != null && imgEntity.getPictUrl().endsWith(".mp4")) {
                holder.ivGuide.setVisibility(View.GONE);
                holder.videoView.setVisibility(View.VISIBLE);
                checkVideoCache(holder.videoView, imgEntity.getPictUrl());
            } else {
                holder.ivGuide.setVisibility(View.VISIBLE);
                holder.videoView.setVisibility(View.GONE);
                GlideUtils.loadImage(mContext, guideImages.get(position).getPictUrl(), holder.ivGuide);
            }
            // Handle visibility of the experience button
            boolean isSplash = position == (getItemCount() - 1) && TextUtils.equals(imgEntity.getInstanceName(), "APP-versionPage");
            holder.experienceButton.setVisibility(isSplash ? View.VISIBLE : View.GONE);

            // Handle button click
            holder.experienceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enterFromGuide(false);
                }
            });

            // Image pages only, since video pages hide ivGuide. A non-empty appUrl stops the
            // countdown, sets isclick and opens the link, and onResume then leaves the guide when
            // the user returns; a null or empty appUrl does nothing.
            holder.ivGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImgEntity imgEntity = guideImages.get(vp_guide.getCurrentItem());
                    if (imgEntity.getAppUrl() != null && !imgEntity.getAppUrl().equals("")) {
                        if (timer != null)
                            timer.cancel();
                        isclick = true;
                        Intent intent = new Intent(mContext, WebLinkActivity.class);
                        intent.putExtra("url", imgEntity.getAppUrl());
                        startActivity(intent);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero pages while guideImages is null.
            return guideImages != null ? guideImages.size() : 0;
        }

        class GuideViewHolder extends RecyclerView.ViewHolder {
            ImageView ivGuide;
            TextView experienceButton;
            CustomVideoView videoView;

            public GuideViewHolder(@NonNull View itemView) {
                super(itemView);
                ivGuide = itemView.findViewById(R.id.iv_guide);
                videoView = itemView.findViewById(R.id.videoView);
                experienceButton = itemView.findViewById(R.id.btn_experience);
            }
        }
    }


    /**
     * Creates a new preloader on each bind and stores it in adPreloader, replacing the previous
     * one. A cached file plays at once; otherwise the download starts and playback begins when it
     * succeeds.
     */
    private void checkVideoCache(CustomVideoView videoView, String pictUrl) {
        adPreloader = new OkHttpAdPreloader(this);

        String cachedPath = adPreloader.getCachedAdPath(pictUrl);
        if (cachedPath != null) {
            // 使用缓存的视频
            playLocalVideo(videoView, cachedPath);
        } else {
            // 预加载视频
            adPreloader.preloadAd(pictUrl, new OkHttpAdPreloader.PreloadCallback() {
                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onSuccess(String localFilePath) {
                    // Posted to the UI thread so the video view is touched from the main thread
                    // whichever thread reports success.
                    runOnUiThread(() -> {
                        // 使用本地文件播放视频
                        playLocalVideo(videoView, localFilePath);
                    });
                }

                @Override
                public void onFailure(String error) {
                }
            });
        }

    }

    /**
     * Points the view at the local file; the scale type is set and playback starts only once the
     * player is prepared.
     */
    private void playLocalVideo(CustomVideoView videoView, String cachedPath) {
        videoView.setVideoPath(cachedPath);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

                videoView.setCustomScaleType(CustomVideoView.ScaleType.CENTER_CROP);

                videoView.start();
            }
        });
    }

    /**
     * Wired by the injector to the jumpout view; it is the only caller passing true to
     * enterFromGuide.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.jumpout) {
            enterFromGuide(true);
        }
    }

    /**
     * Common exit from the guide: stops the countdown, sends the start_ad tracking event when
     * clickAd is true, then goes to one-tap login or to HomeActivity for either member role and
     * finishes this screen.
     */
    private void enterFromGuide(boolean clickAd) {
        if (timer != null)
            timer.cancel();
        // 启动窗点击埋点
        if (clickAd) {
            commPresenter.submsgdian(getResources().getString(R.string.start_ad));
        }
        // jverLogin finishes the activity itself, hence the early return past finish(0).
        if (needJverLogin) {
            jverLogin();
            return;
        } else {
            if (MyApplication.user.getMemberRole() == 1) {// 学员版
                startActivity(new Intent(this, HomeActivity.class));
            } else {// 车主版
                startActivity(new Intent(this, HomeActivity.class));
            }
        }
        finish(0);
    }

    // 一键登录
    private void jverLogin() {
        // Passes the one-tap login request on to Login2Activity through the same needJverLogin
        // extra.
        Intent intent = new Intent(this, Login2Activity.class);
        intent.putExtra("needJverLogin", true);
        startActivity(intent);
        finish(0);
    }

    /**
     * Auto-login path: a first launch clears the first-login flag and goes to the login screen;
     * otherwise stored credentials are read and, when account and decrypted password are both
     * non-empty, a login request is sent whose answer arrives in loginSucc or loginFail.
     */
    private void init() {
        if (MySP.isFirstLogin()) {
            MySP.firstLoginFinish();
            startActivity(new Intent(this, Login2Activity.class));
            finish();
        } else {
            String osVersion = android.os.Build.VERSION.RELEASE;
            String appVersion = getVerName(this);

            account = SharedPreferencesTool.newInstance().getStringData("account");
            deviceId = SharedPreferencesTool.newInstance().getStringData("deviceId");
            boolean remember = SharedPreferencesTool.newInstance().getBooleanData("isRemember");

            encryptPwd = SharedPreferencesTool.newInstance().getStringData("password");
            pwd = Des3Utils.decrypt(encryptPwd);
            // Either value null or empty means no usable saved login, so the user signs in on
            // Login2Activity.
            if (account == null || pwd == null || account.equals("") || pwd.equals("")) {
                startActivity(new Intent(this, Login2Activity.class));
                finish();
            } else {
                // The location goes as text from the shared location listener, together with the
                // OS and app versions.
                loginPresenter.login(account, pwd, deviceId, null, 0, osVersion, appVersion, "" + MyLocationListenner.newInstance().latitude, "" + MyLocationListenner.newInstance().longitude);
            }
        }
    }

    @Override
    public void startTime() {
    }

    @Override
    public void getImgs(List<ImgEntity> imgs) {

    }

    @Override
    public void loginOkNew(UserModelNew umn) {

    }

    @Override
    public void loginSuccNew(UserModelNew user) {

    }

    @Override
    public void loginSucc(UserModel user) {
        // A null user does nothing. Otherwise the decrypted password is kept on the in-memory user
        // while the encrypted form is stored, the gray flag is copied to SystemConfig,
        // HomeActivity opens, and isPerfect is requested, whose answer in isperfect opens
        // HomeActivity again.
        if (user != null) {
            user.setPassword(pwd);
            MyApplication.user = user;
            SharedPreferencesTool.newInstance().saveData("account", account);
            SharedPreferencesTool.newInstance().saveData("deviceId", deviceId);
            SharedPreferencesTool.newInstance().saveData("password", encryptPwd);
            SystemConfig.isGray = user.isGray();
            startActivity(new Intent(this, HomeActivity.class));
            homePresenter.isPerfect();
        }
    }

    @Override
    public void RegisterSucc(UserModel user) {
    }

    @Override
    public void loginOk(String userId) {
    }

    @Override
    public void WxloginFail(String msg) {
    }

    @Override
    public void findFail(String msg) {
    }


    @Override
    protected void onResume() {
        super.onResume();

        // isclick set means the user is back from an ad link, so the guide is left instead of
        // resumed.
        if (isclick) {
            isclick = false;
            if (needJverLogin) {
                jverLogin();
                return;
            }
            if (MyApplication.user.getMemberRole() == 1) {// 学员版
                startActivity(new Intent(this, HomeActivity.class));
            } else {// 车主版
                startActivity(new Intent(this, HomeActivity.class));
            }
            finish(0);
        } else if (timer != null) {
            timer.cancel();
            startInterval(Integer.parseInt(guideImages.get(vp_guide.getCurrentItem()).getTimeInterval()) * 1000);
        }

    }

    @Override
    public void loginFail(String msg) {
        Intent intent = new Intent(this, Login2Activity.class);
        // A message containing SHOW_RAND sets the showRand extra instead of being displayed;
        // Login2Activity opens in both cases and this screen stays.
        if (msg.contains("SHOW_RAND")) {
            intent.putExtra("showRand", true);
        } else {
            showMessage(msg);
        }
        startActivity(intent);
    }

    /**
     * Compares both versions by StringUtils.compareVersion, so "3.2.1" is above "3.2". A null or
     * empty value counts as 0. A remote version not above the local one continues straight on, to HomeActivity
     * for role 1 and DriverActivity otherwise.
     */
    @Override
    public void getVersion(VersionEntity verEntity) {
        if (verEntity != null) {
            String localVer = getVerName(this);
            if (StringUtils.compareVersion(verEntity.getVersion(), localVer) <= 0) {
                if (MyApplication.user.getMemberRole() == 1) {// 学员版
                    startActivity(new Intent(this, HomeActivity.class));
                } else {// 车主版
                    startActivity(new Intent(this, DriverActivity.class));
                }
                finish();
            } else {
                //更新,是强制更新的话,跳转到登陆页面
                final VersionEntity ver2 = verEntity;
                showAlertDialog("版本更新:" + verEntity.getVersion(), verEntity.getDescription(), "现在更新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // appSize goes through Long.parseLong, so it must be a plain integer
                        // string.
                        update("版本更新", ver2.getAndroidPath(), ver2.getVersion(), Long.parseLong(ver2.getAppSize()), false);
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A declined forced update goes to Login2Activity and this screen stays;
                        // otherwise the app continues to HomeActivity and this screen finishes.
                        if (ver2.getForceUpdate().equals("1"))//0:否 1:是
                        {
                            startActivity(new Intent(AdvenseNewActivity.this, Login2Activity.class));
                        }
                        else {
                            if (MyApplication.user.getMemberRole() == 1) {// 学员版
                                startActivity(new Intent(AdvenseNewActivity.this, HomeActivity.class));
                            } else {// 车主版
                                startActivity(new Intent(AdvenseNewActivity.this, HomeActivity.class));
                            }
                            finish();
                        }
                    }
                }, false);
            }
        }
    }

    @Override
    public void getCarOwnList(List<MyCarEntity> carOwnList) {
        // Records how many cars the owner has, 0 for a null list, then requests profile state and
        // the version check.
        if (carOwnList != null) {
            MyApplication.setOwnercarnum(carOwnList.size());
        } else {
            MyApplication.setOwnercarnum(0);
        }
        homePresenter.isPerfect();
        loginPresenter.getVersion();
    }

    @Override
    public void subSuccess() {
        // Treated as an owner with no cars; the same two follow-up requests are sent.
        MyApplication.setOwnercarnum(0);
        homePresenter.isPerfect();
        loginPresenter.getVersion();
    }

    @Override
    public void getUserInfo(UserModel user) {
    }

    @Override
    public void getMyCarList(List<MyCarEntity> carList) {

    }

    @Override
    public void getCarDetail(MyCarEntity car) {

    }

    @Override
    public void getCarNoDetail(AttachmentModel attachmentModel) {

    }

    @Override
    public void uploadImageCard(Bitmap bitmap, AttachmentModel attachmentModel) {

    }

    @Override
    public void getSpinnerCode(List<CommCode> specCodeList) {

    }

    @Override
    public void verifySuccess(MyCarEntity xkzResult) {
    }

    @Override
    public void getCarTrain(CarTrainEntity carTrain) {

    }

    @Override
    public void getCarTrainOil(String oil) {

    }

    @Override
    public void getCarTrainDate(CarTrainEntity carTrain) {

    }

    @Override
    public void getCarAuditDetail(CarAuditEntity carDetail) {

    }

    @Override
    public void getFaultReasonList(List<FaultBean1> reasons) {
    }

    @Override
    public void getRepairCardDetail(RepairCardEntity repairCard) {

    }

    @Override
    public void getProjectList(List<ProjectEntity> types) {

    }

    @Override
    public void getStationList(List<StationEntity> sList) {

    }

    @Override
    public void getAliOrderInfo(String str) {

    }

    @Override
    public void getOrderInfo(PayInfo payInfo) {

    }

    @Override
    public void getSurImg(List<ImgEntity> surveyImgs) {

    }

    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> salist) {

    }

    @Override
    public void getLatLng(SearchAddr sa) {

    }

    @Override
    public void getUsertoken(UserTokenMode userTokenMode) {

    }

    @Override
    public void getUsertokenH5(UserTokenForH5Mode userTokenMode) {

    }

    @Override
    public void getVIdeoList(List<VideoItem> list) {

    }

    @Override
    public void getHisVIdeoList(List<VideoItem> list) {

    }

    @Override
    public void getVideoDetail(VideoModel model) {

    }

    @Override
    public void getUseCarList(List<UseCarEntity> list) {

    }

    @Override
    public void getNewCarList(List<NewCarEntity> list) {

    }

    @Override
    public void getNewInfomationList(List<NewInfomationEntity> list) {

    }

    @Override
    public void showShare(ShareEntity twoCodeImg) {

    }

    @Override
    public void isperfect(IsPerfect bean) {
        // Maps the two flags to one value: win "1" with txt "0" gives 1, win "1" with any other
        // txt gives 2, any other win gives 0; for example win "1", txt "1" stores 2. A null bean
        // keeps the earlier value, and HomeActivity opens in every case.
        if (bean != null) {
            if (bean.getIs_show_win().equals("1")) {
                if (bean.getIs_show_txt().equals("0")) {
                    MyApplication.setIsperfect(1);
                } else {
                    MyApplication.setIsperfect(2);
                }
            } else {
                MyApplication.setIsperfect(0);
            }
        }
        if (MyApplication.user.getMemberRole() == 1) {// 学员版
            startActivity(new Intent(this, HomeActivity.class));
        } else {// 车主版
            startActivity(new Intent(this, HomeActivity.class));
        }
    }

    @Override
    public void getMsgList(MsgTypeEntityNew entity) {

    }

    @Override
    public void getXieyi(ArticleData aData) {

    }

    @Override
    public void getzhuanpan(ZhuanPanMode obj) {

    }

    @Override
    public void getqueryRight(String guide_info) {

    }


    @Override
    public void getHighList(List<HighEntity> list) {

    }

    @Override
    public void getFittingsUserToken(FittingsUserTokenMode fittingsUserTokenMode) {

    }

    @Override
    public void getzhinengtong(List<MyZntBean> list) {

    }

    @Override
    public void getHomeFloat(ImgEntity bean) {

    }

    /**
     * 签到界面当前状态返回
     *
     * @param i 签到状态
     */
    @Override
    public void signInStatus(int i, String msg) {

    }

    /**
     * 更新密码成功
     *
     * @param msg 更新密码成功状态
     */
    @Override
    public void updatePassSuccess(String msg) {

    }

    @Override
    public void getStatus(int i) {

    }


    @Override
    public void getExhibitionList(List<ImgEntity> list) {

    }
}
