/*
 * Hosts the driver's home screen: a pager of five fragments switched by a bottom tab bar, plus the
 * dialogs shown on top of it. Startup runs one chain: onCreate asks loginPresenter for the server
 * version, getVersion either opens the update dialog or asks homePresenter for the home float, and
 * getHomeFloat opens the full-screen banner dialog when a banner URL comes back; closing a
 * non-forced update dialog resumes that chain. The activity is the view for both presenters, so
 * their results arrive through the HomeView and LoginView callbacks, many of which are empty. It
 * also handles double-back exit and silent re-login when offLine is called.
 */
package appcan.jerei.zgzq.client.home.ui;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.Des3Utils;
import appcan.jerei.zgzq.client.driver.ui.UserPerfectActivity;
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
import appcan.jerei.zgzq.client.home.ui.fragment.HomeDriverFragment;
import appcan.jerei.zgzq.client.home.ui.fragment.HomeMsgFragment;
import appcan.jerei.zgzq.client.home.ui.fragment.HomeNearFragment;
import appcan.jerei.zgzq.client.home.ui.fragment.HomeVideoFragment;
import appcan.jerei.zgzq.client.home.ui.fragment.MeDriverFragment;
import appcan.jerei.zgzq.client.home.ui.presenter.HomePresenter;
import appcan.jerei.zgzq.client.home.ui.view.HomeView;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.ArticleData;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.login.model.UserModelNew;
import appcan.jerei.zgzq.client.login.model.VersionEntity;
import appcan.jerei.zgzq.client.login.presenter.LoginPresenter;
import appcan.jerei.zgzq.client.login.view.LoginView;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntityNew;
import appcan.jerei.zgzq.client.me.entity.PayInfo;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.me.ui.WebActivityLink;
import appcan.jerei.zgzq.client.service.DataService;
import appcan.jerei.zgzq.client.utils.StringUtils;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zaltemex.cache.SharedPreferencesTool;
import com.zaltemex.constant.SystemConfig;
import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.NoScrollViewPager;
import com.melrevan.widget.TabRadioView;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;

import java.util.ArrayList;
import java.util.List;

public class MainDriverActivity extends BaseActivity implements HomeView, LoginView {
    /**
     * Filled by ButterKnife.inject in onCreate; null until then.
     */
    NoScrollViewPager viewPager;
    TabRadioView tabRadio;
    LinearLayout activityMain;
    static final int NUM_ITEMS = 4;
    HomePresenter homePresenter;
    UserModel user;
    /**
     * Each fragment is created once with the activity and handed to MainAdapter, which returns
     * these same instances by position.
     */
    HomeDriverFragment homefragment = new HomeDriverFragment();
    MeDriverFragment mefragment = new MeDriverFragment();
    HomeNearFragment nearfragment = new HomeNearFragment();
    HomeMsgFragment msgfragment = new HomeMsgFragment();
    HomeVideoFragment videoFragment = new HomeVideoFragment();
    /**
     * Used for the startup version check and for the automatic re-login in offLine.
     */
    LoginPresenter loginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main_driver);
        // Fills viewPager, tabRadio and activityMain; initBottomNavig dereferences the first two,
        // so it has to run after this.
        ButterKnife.inject(this);
        initData();
        initBottomNavig();
        homePresenter = new HomePresenter(this);
        loginPresenter = new LoginPresenter(this);
        // Sent last, once both presenters exist, since the getVersion callback may call
        // homePresenter.getHomeFloat.
        loginPresenter.getVersion();
    }

    protected void initData() {
    }

    private void initBottomNavig() {
        // The adapter uses this activity's support fragment manager, so the five fragments are
        // managed by this activity.
        viewPager.setAdapter(new MainAdapter(getSupportFragmentManager()));
        // Keeps up to three pages on each side of the current one; from page 0 that covers pages 1
        // to 3, leaving page 4 outside the range.
        viewPager.setOffscreenPageLimit(3);
        // Labels and icons are in the same order as MainAdapter's fragment list, because the tab
        // position is used directly as the page index.
        String tabText[] = new String[]{"首页", "附近", "直播", "消息", "我的"};
        tabRadio.setTabTexts(tabText, R.drawable.selector_tab_text_color_sy, new int[]{R.drawable.selector_tab_home,
                R.drawable.selector_tab_near, R.drawable.selector_tab_video, R.drawable.selector_tab_message, R.drawable.selector_tab_my});

        tabRadio.setTabSelectedListener(new TabRadioView.TabSelectedListener() {
            @Override
            public void tabSelect(int pos) {
                // Tab index equals page index for 0 to 4; any other position is ignored and the
                // page stays as it is.
                switch (pos) {
                    case 0:
                        viewPager.setCurrentItem(0);
                        break;
                    case 1:
                        viewPager.setCurrentItem(1);
                        break;
                    case 2:
                        viewPager.setCurrentItem(2);
                        break;
                    case 3:
                        viewPager.setCurrentItem(3);
                        break;
                    case 4:
                        viewPager.setCurrentItem(4);
                        break;
                }
            }
        });
    }

    /**
     * Serves the five fragments in tab order; the list is filled once in the constructor, so
     * getCount returns 5.
     */
    private class MainAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments = new ArrayList<>();

        public MainAdapter(FragmentManager fm) {
            super(fm);
            fragments.add(homefragment);
            fragments.add(nearfragment);
            fragments.add(videoFragment);
            fragments.add(msgfragment);
            fragments.add(mefragment);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cached user from CommBiz on each return to this screen, but only while a
        // user is logged in; otherwise the previous value is kept.
        if (MyApplication.user != null) {
            user = CommBiz.instance().loginMember();
        }
    }

    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * shows the hint.
     */
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Worked example: a press at t=10000 ms with mExitTime 0 gives 10000 > 2000, so the hint
        // shows and mExitTime becomes 10000; a second press at 11500 gives 1500 and exits, while
        // one at 12500 gives 2500 and shows the hint again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(MainDriverActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                // Exiting finishes every activity and also stops DataService.
                finishAllActivity();
                stopService(new Intent(MainDriverActivity.this, DataService.class));
            }
            // Back is consumed in both branches, so the default back handling never finishes this
            // activity on its own.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Empty callbacks like this one drop the presenter's result; on this screen only loadSucc,
     * getHomeFloat, offLine and getVersion act on theirs.
     */
    @Override
    public void signInStatus(int status, String content) {

    }

    @Override
    public void getImgs(List<ImgEntity> items) {

    }

    @Override
    public void RegisterSucc(UserModel item) {

    }

    @Override
    public void WxloginFail(String msg) {

    }

    /**
     * Opens UserPerfectActivity once the presenter reports success.
     */
    @Override
    public void loadSucc(List<VerifyModel> items) {
        showMessage("设置成功");
        Intent intent = new Intent(MainDriverActivity.this, UserPerfectActivity.class);
        startActivity(intent);
    }

    @Override
    public void loginSucc(UserModel user) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void closeProgress() {

    }

    @Override
    public void loginFail(String msg) {

    }

    @Override
    public void getUserInfo(UserModel user) {

    }

    @Override
    public void backAction(Object item) {

    }

    @Override
    public void getStatus(int status) {

    }

    @Override
    public void getHomeFloat(ImgEntity item) {
        // The float dialog opens only for a non-null item with a non-null, non-empty banner URL;
        // otherwise nothing is shown.
        if (item != null) {
            if (item.getBannerUrl() != null && !item.getBannerUrl().equals("")) {
                initFloat(item);
            }
        }
    }

    @Override
    public void getzhuanpan(ZhuanPanMode zpm) {

    }

    @Override
    public void getXieyi(ArticleData item) {

    }

    /**
     * Shows the banner as a full-screen dialog that cannot be cancelled, so only the close button
     * or a tap on the image dismisses it.
     */
    public void initFloat(ImgEntity en) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainDriverActivity.this, R.style.Dialog);
        View convertView = LayoutInflater.from(this).inflate(R.layout.isfloat_layout2, null);
        ImageView imgview = (ImageView) convertView.findViewById(R.id.img);
        ImageView closeImg = (ImageView) convertView.findViewById(R.id.closeBtn);
        // Glide loads the image asynchronously, so the dialog can appear before the picture does.
        Glide.with(MainDriverActivity.this).load(en.getBannerUrl()).into(imgview);
        final Dialog dialog = builder.create();
        dialog.show();
        // Sizing is applied after show(), to the created dialog's window; width and height are
        // taken from the default display in pixels.
        Window window = dialog.getWindow();
        //设置宽高为全屏
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); //为获取屏幕宽、高
        lp.width = d.getWidth(); //设置宽度
        lp.height = d.getHeight(); //设置高度
        window.setAttributes(lp);
        // Replaces the dialog's own layout with the inflated banner view.
        window.setContentView(convertView);
        dialog.setCancelable(false);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        imgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Worked cases: a URL starting with SystemConfig.getFullUrlFrontH5() opens
                // WebActivity2, any other non-empty URL opens WebActivityLink, and a null or empty
                // URL opens nothing; the dialog is dismissed in all three.
                String url = en.getUrl();
                if (url != null && !url.equals("")) {
                    if (url.startsWith(SystemConfig.getFullUrlFrontH5())) {
                        Intent intent = new Intent(MainDriverActivity.this, WebActivity2.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MainDriverActivity.this, WebActivityLink.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                }

                dialog.dismiss();
            }
        });
    }

    @Override
    public void getOrderInfo(PayInfo info) {

    }

    @Override
    public void getSurImg(List<ImgEntity> items) {

    }

    @Override
    public void loadFail() {

    }


    @Override
    public void offLine() {
        // The OS release string goes into the model argument of login and the app version name
        // into the brand argument.
        String model = android.os.Build.VERSION.RELEASE;
        String brand = getVerName(MainDriverActivity.this);
        final String account = SharedPreferencesTool.newInstance().getStringData("account");
        String deviceId = SharedPreferencesTool.newInstance().getStringData("deviceId");
        final boolean isRemember = SharedPreferencesTool.newInstance().getBooleanData("isRemember");
        // The stored password is passed through Des3Utils.decrypt before use.
        final String password = Des3Utils.decrypt(SharedPreferencesTool.newInstance().getStringData("password"));
        // With both a saved account and a password non-empty, the user is logged in again without
        // any prompt; the coordinates from the shared location listener are sent as strings.
        if (account != null && password != null && (!account.equals("")) && (!password.equals(""))) {
            loginPresenter.login(account, password, deviceId, null, 0, model, brand, MyLocationListenner.newInstance().latitude + "", MyLocationListenner.newInstance().longitude + "");
        } else {
            // Otherwise a dialog offers to log in again or to quit the app.
            showAlertDialog(getString(R.string.func_hint), "您的账号已掉线", getString(R.string.func_login_again),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            login_again();
                        }
                    }, getString(R.string.func_sign_out), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Quit path: closes the program, finishes all activities, then ends
                            // the process with System.exit(0).
                            closeProgram();
                            finishAllActivity();
                            // 退出该程序
                            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                            am.restartPackage(getPackageName());
                            System.exit(0);
                        }
                    });
        }
    }

    @Override
    public void loginSuccNew(UserModelNew user) {

    }


    /**
     * Stops DataService whenever the activity is destroyed, as the double-back exit also does.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopService(new Intent(MainDriverActivity.this, DataService.class));
    }

    @Override
    public void loginOkNew(UserModelNew user) {

    }

    @Override
    public void loginOk(String isFirstLogin) {

    }

    @Override
    public void isperfect(IsPerfect isperfect) {

    }

    /**
     * Shows a role picker on a transparent background: the driver button sends caddrole(2), the
     * owner button caddrole(1), and the close button only dismisses.
     */
    public void initCar() {
        View convertView = LayoutInflater.from(MainDriverActivity.this).inflate(R.layout.selectrole_layout, null);
        TextView driverbtn = (TextView) convertView.findViewById(R.id.driverbtn);
        TextView ownerbtn = (TextView) convertView.findViewById(R.id.ownerbtn);
        ImageView closeBtn = (ImageView) convertView.findViewById(R.id.closeBtn);
        final AlertDialog dialog = new AlertDialog.Builder(MainDriverActivity.this).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setView(convertView);
        dialog.show();
        driverbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                homePresenter.caddrole(2);
                dialog.dismiss();
            }
        });
        ownerbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                homePresenter.caddrole(1);
                dialog.dismiss();
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void getVersion(VersionEntity entity) {
        // A null entity ends the startup chain here, so the home float is not requested either.
        if (entity != null) {
            String verName = getVerName(MainDriverActivity.this);
            // Versions compare by StringUtils.compareVersion, so "2.1" and "2.0.1" outrank "2.0".
            // A blank name on either side counts as 0, so a blank server version never prompts.
            if (StringUtils.compareVersion(entity.getVersion(), verName) > 0) {
                initVersion(entity);
            } else {
                homePresenter.getHomeFloat();
            }
        }
    }

    /**
     * Update prompt shown when the server version is newer; it cannot be cancelled, so the user
     * must choose update or close.
     */
    public void initVersion(final VersionEntity en) {
        View convertView = LayoutInflater.from(MainDriverActivity.this).inflate(R.layout.version_layout, null);
        TextView versionname = (TextView) convertView.findViewById(R.id.versionname);
        TextView versiondesc = (TextView) convertView.findViewById(R.id.versiondesc);
        TextView subbtn = (TextView) convertView.findViewById(R.id.subbtn);
        ImageView closeBtn = (ImageView) convertView.findViewById(R.id.closeBtn);
        closeBtn.setVisibility(View.VISIBLE);
        versionname.setText("V" + en.getVersion());
        versiondesc.setText(en.getDescription());
        final AlertDialog dialog = new AlertDialog.Builder(MainDriverActivity.this).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setView(convertView);
        dialog.setCancelable(false);
        dialog.show();
        subbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                installNum = 1;
                // A forced update ("1") passes false as update's last argument and any other value
                // passes true; getAppSize must hold a decimal number, because Long.parseLong
                // throws NumberFormatException otherwise.
                if (en.getForceUpdate().equals("1")) {
                    update("版本更新", en.getAndroidPath(), en.getVersion(), Long.parseLong(en.getAppSize()), false);
                } else {
                    update("版本更新", en.getAndroidPath(), en.getVersion(), Long.parseLong(en.getAppSize()), true);
                }
                // The update path does not request the home float.
                dialog.dismiss();
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For a forced update, closing asks to quit; confirming finishes all activities
                // and exits, while cancelling leaves the update dialog open because it is not
                // dismissed in this branch.
                if (en.getForceUpdate().equals("1")) {
                    showAlertDialog("温馨提示", "关闭即将退出应用", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finishAllActivity();
                            System.exit(0);
                        }
                    }, "取消", null);
                } else {
                    // A non-forced close resumes the startup chain by requesting the home float.
                    dialog.dismiss();
                    homePresenter.getHomeFloat();
                }
            }
        });
    }

    /**
     * This callback and all the ones after it are empty, so their presenter results are ignored
     * here.
     */
    @Override
    public void getMsgList(MsgTypeEntityNew mten) {

    }

    @Override
    public void getVIdeoList(List<VideoItem> liveItems) {

    }

    @Override
    public void getHisVIdeoList(List<VideoItem> liveItems) {

    }

    @Override
    public void getUsertoken(UserTokenMode item) {

    }

    @Override
    public void getExhibitionList(List<ImgEntity> items) {

    }

    @Override
    public void getDetails(Object item) {

    }

    @Override
    public void getFittingsUserToken(FittingsUserTokenMode item) {

    }

    @Override
    public void getNewInfomationList(List<NewInfomationEntity> items) {

    }

    @Override
    public void getNewCarList(List<NewCarEntity> items) {

    }

    @Override
    public void getUseCarList(List<UseCarEntity> items) {

    }

    @Override
    public void showShare(ShareEntity item) {

    }

    @Override
    public void getVideoDetail(VideoModel item) {

    }

    @Override
    public void getUsertokenH5(UserTokenForH5Mode item) {

    }

    @Override
    public void updatePassSuccess(String msg) {

    }

    @Override
    public void getHighList(List<HighEntity> items) {

    }

    @Override
    public void findFail(String msg) {

    }



    @Override
    public void getqueryRight(String msg) {

    }

    @Override
    public void startTime() {

    }

    @Override
    public void getAliOrderInfo(String s) {

    }
}
