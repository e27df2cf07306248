/*
 * Hosts the driver-side main screen: a pager of five fragments driven by a four-tab bar, plus
 * presenter callbacks for home, login and common requests, most of which are empty here. On
 * creation it initialises the map SDK, binds views, wires the tabs, then either jumps to a
 * requested tab or asks for the floating home ad and the latest version. The smart tab and the
 * home fragment's callback both open the smart page only when MyApplication.getIsperfect() is 0;
 * otherwise they show the bind-car prompt. The screen also drives the update dialog, the
 * full-screen ad popup, silent re-login on going offline and double-back exit.
 */
package appcan.jerei.zgzq.client.home.ui;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import appcan.jerei.zgzq.client.cre.ui.MachineInfoActivity;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.ui.UserPerfectActivity;
import appcan.jerei.zgzq.client.driver.ui.modify.BindCarTools;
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
import appcan.jerei.zgzq.client.home.ui.fragment.HomeNear917Fragment;
import appcan.jerei.zgzq.client.home.ui.fragment.HomeOwnNewFragment1021;
import appcan.jerei.zgzq.client.home.ui.fragment.HomeVideoNewFragment;
import appcan.jerei.zgzq.client.home.ui.fragment.MeFragment;
import appcan.jerei.zgzq.client.home.ui.fragment.SmartFragment;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.presenter.HomePresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.home.ui.view.FragmenHuiDiao;
import appcan.jerei.zgzq.client.home.ui.view.HomeView;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.ArticleData;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.login.model.UserModelNew;
import appcan.jerei.zgzq.client.login.model.VersionEntity;
import appcan.jerei.zgzq.client.login.presenter.LoginPresenter;
import appcan.jerei.zgzq.client.login.ui.Login2Activity;
import appcan.jerei.zgzq.client.login.ui.WelcomeActivity;
import appcan.jerei.zgzq.client.login.view.LoginView;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntityNew;
import appcan.jerei.zgzq.client.me.entity.PayInfo;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.me.ui.WebActivityLink;
import appcan.jerei.zgzq.client.service.DataService;
import appcan.jerei.zgzq.client.utils.TextColor;
import appcan.jerei.zgzq.client.utils.StringUtils;

import butterknife.ButterKnife;

import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zaltemex.cache.SharedPreferencesTool;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.db.litepal.DBHelper;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.base.view.AuthorityCheck;
import com.melrevan.widget.NoScrollViewPager;
import com.melrevan.widget.TabRadioView;
import com.networkbench.agent.impl.NBSAppAgent;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;

import java.util.ArrayList;
import java.util.List;

public class MainOwnerActivity extends BaseActivity implements HomeView, LoginView, CommView {
    /**
     * These fields are package-visible because the generated injector assigns them directly.
     */
    NoScrollViewPager viewPager;
    TabRadioView tabRadio;
    UserModel user;
    LoginPresenter loginPresenter;
    HomePresenter homePresenter;
    CommPresenter commPresenter;
    LinearLayout activityMain;
    private MainAdapter mainAdapter;
    /**
     * The fragments are created with the activity, and these same references go both to the
     * adapter and to direct calls from the tab listener and callbacks.
     */
    HomeOwnNewFragment1021 homefragment = new HomeOwnNewFragment1021();
    MeFragment mefragment = new MeFragment();
    HomeNear917Fragment nearfragment = new HomeNear917Fragment();
    SmartFragment msgfragment = new SmartFragment();
    HomeVideoNewFragment videoFragment = new HomeVideoNewFragment();
    static final int NUM_ITEMS = 4;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Privacy consent is set before initialize, in that order, on the application context.
        SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_main_driver);
        // This must follow setContentView, because the injector looks the ids up in the inflated
        // layout; every later use of viewPager and tabRadio depends on it.
        ButterKnife.inject(this);
        // Gray theme: render the whole window desaturated
        if(WelcomeActivity.themeGrayColor==1 ||  Login2Activity.themeGrayColor ==1)
        {
            // Saturation 0 maps every colour to grey. Putting the decor view on a hardware layer
            // with this paint applies the filter to everything the window draws.
            Paint paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0f);
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
        TextColor.TextColorTong(this,true);
        initData();
        // The tab listener is installed here, so any setChecked call made later in onCreate
        // already moves the pager.
        initBottomNavig();
        // When the home fragment reports a car, an isperfect value of 0 switches to the smart tab
        // (page 3) and calls its shishijiankong. Any other value shows the bind-car prompt with
        // its cancel button hidden.
        homefragment.huidiaofanhhui(new FragmenHuiDiao() {
            @Override
            public void onhuidiaoClick(MyCarEntity entity) {
                if (MyApplication.getIsperfect() == 0)
                {
                    tabRadio.setChecked(2);
                    msgfragment.shishijiankong();
                }else
                {
                    initCar(false);

                }
            }
        });
        // The tab listener calls commPresenter, so programmatic tab changes must come after these
        // assignments, as the one below does.
        homePresenter = new HomePresenter(this);
        loginPresenter = new LoginPresenter(this);
        commPresenter = new CommPresenter(this);
        // Layout-fullscreen plus stable lets content draw under the status bar, which is then made
        // transparent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // The member-info request is asynchronous; its result arrives later through the view
        // callbacks.
        loginPresenter.getQUERYMEMBERINFO();
        // The extra defaults to 0. A positive index, for example 3, selects tab 3 and so page 4,
        // and skips the ad and version requests. Zero or a negative value stays on home and makes
        // both requests.
        int tabRadioIndex = getIntent().getIntExtra("tabRadioIndex",0);
        if (tabRadioIndex > 0) {
            // The tab listener moves the pager to the tab's page (tabs 2 and 3 are pages 3 and 4).
            tabRadio.setChecked(tabRadioIndex);
        } else {
            homePresenter.getHomeFloat();
            loginPresenter.getVersion();
        }




    }


    private void initBottomNavig() {
        mainAdapter = new MainAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mainAdapter);
        viewPager.setOffscreenPageLimit(0);
        // The text order must match the icon array below and the positions handled by the switch,
        // 0 to 3.
        String[] tabTexts = new String[]{"首页", "附近", "智能通", "我的"};
        tabRadio.setTabTexts(tabTexts, R.drawable.selector_tab_text_color_sy, new int[]{
                        R.drawable.selector_tab_home,
                        R.drawable.selector_tab_near,
                        R.drawable.selector_tab_message,

                        R.drawable.selector_tab_my});
        // Tabs 2 and 3 map to pages 3 and 4; page 2 (video) has no tab
        tabRadio.setTabSelectedListener(new TabRadioView.TabSelectedListener() {

            @Override
            public void tabSelect(int position) {
                switch (position) {
                    case 0:
                        viewPager.setCurrentItem(0);
                        break;
                    case 1:
                        // This records a click event under the nearby string, tags the monitoring
                        // agent with the current member id, and relies on MyApplication.user being
                        // set.
                        commPresenter.submsgdian(getResources().getString(R.string.fujin),"",null);
                        NBSAppAgent.setUserIdentifier(MyApplication.user.getMemberId()+"");

                        viewPager.setCurrentItem(1);
                        // The near fragment receives whatever car the home fragment currently
                        // holds, null included.
                        nearfragment.getcar(homefragment.fragmentmycar());
                        break;
                    case 2:
                        // The smart page opens only when isperfect is 0. Otherwise the tab
                        // highlight goes back to home and the bind prompt opens with cancel
                        // visible.
                        if (MyApplication.getIsperfect() == 0) {
                            commPresenter.submsgdian(getResources().getString(R.string.zhinengtong),"",null);
                            // Unlike the nearby case, the car is passed only when it is non-null.
                            if ( homefragment.fragmentmycar() !=null)
                            {
                                msgfragment.getcar(homefragment.fragmentmycar());

                            }
                            viewPager.setCurrentItem(3);
                        }else
                        {
                            tabRadio.setChecked(0);
                            initCar(true);

                        }
                        break;
                    case 3:
                        commPresenter.submsgdian(getResources().getString(R.string.wode),"",null);
                        viewPager.setCurrentItem(4);
                        break;
                }
            }
        });


    }

    /**
     * Serves five fixed fragments for pages 0 to 4: home, near, video, smart and me. getItem
     * returns these pre-built instances instead of creating new ones.
     */
    private class MainAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments = new ArrayList<>();
        public Fragment currentFragment;

        public MainAdapter(FragmentManager fm) {
            super(fm);
            fragments.add(homefragment);
            fragments.add(nearfragment);
            fragments.add(videoFragment);
            fragments.add(msgfragment);
            fragments.add(mefragment);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Stored before calling super so that currentFragment names the page becoming primary.
            currentFragment = (Fragment) object;
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public Fragment getItem(int position) {
            // The position must be 0 to 4; anything else throws IndexOutOfBoundsException from the
            // list.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }


    /**
     * An empty hook called from onCreate before the tabs are built.
     */
    protected void initData() {

    }


    /**
     * This and the other empty overrides receive presenter results that this screen does not act
     * on.
     */
    @Override
    public void showProgress(String message) {

    }

    @Override
    public void closeProgress() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void startTime() {

    }

    @Override
    public void loginOk(String user) {
    }

    @Override
    public void loginFail(String errorId) {

    }

    @Override
    public void WxloginFail(String errorId) {

    }

    @Override
    public void loadFail() {

    }

    /**
     * After a successful verify load, this opens UserPerfectActivity.
     */
    @Override
    public void loadSucc(List<VerifyModel> verify) {
        showMessage("设置成功");
        startActivity(new Intent(this, UserPerfectActivity.class));
    }

    @Override
    public void getUsertoken(UserTokenMode userToken) {

    }

    @Override
    public void getUsertokenH5(UserTokenForH5Mode userTokenH5) {

    }

    @Override
    public void getOrderInfo(PayInfo payInfo) {

    }

    @Override
    public void getFittingsUserToken(FittingsUserTokenMode fittingsUserToken) {

    }

    @Override
    public void getImgs(List<ImgEntity> imgEntities) {

    }

    @Override
    public void getDetails(Object o) {

    }

    @Override
    public void backAction(Object backAction) {

    }

    @Override
    public void getNewCarList(List<NewCarEntity> newCarEntityList) {

    }

    @Override
    public void getUseCarList(List<UseCarEntity> useCarEntityList) {

    }

    @Override
    public void getNewInfomationList(List<NewInfomationEntity> newInfomationEntityList) {

    }

    @Override
    public void getUserInfo(UserModel user) {
    }

    @Override
    public void getMsgList(MsgTypeEntityNew msgTypeEntity) {

    }

    @Override
    public void getSurImg(List<ImgEntity> imgEntities) {

    }

    @Override
    public void getHighList(List<HighEntity> highEntityList) {

    }

    @Override
    public void findFail(String value) {

    }

    @Override
    public void getAliOrderInfo(String orderStr) {

    }

    @Override
    public void getXieyi(ArticleData articleData) {

    }

    @Override
    public void RegisterSucc(UserModel user) {

    }

    @Override
    public void updatePassSuccess(String getResult) {

    }

    @Override
    public void loginSucc(UserModel user) {
        // A null user is ignored. Otherwise the in-memory user is replaced, every stored UserModel
        // row is deleted and this one is saved, so the database holds a single user afterwards.
        if (user != null) {
            this.user = user;
            MyApplication.user = user;
            DBHelper.newInstance().delete(UserModel.class);
            DBHelper.newInstance().saveOrUpdate(user);
        }
    }

    @Override
    public void getVersion(VersionEntity version) {
        if (version != null) {
            String currVersionName = getVerName(this);
            // The dialog appears only when compareVersion reports the server version ahead of the
            // installed version name.
            if (StringUtils.compareVersion(version.getVersion(), currVersionName) > 0) {
                initVersion(version);
            }
        }
    }


    /**
     * Shows a dialog the user cannot cancel, with the new version's name and description. The
     * update button downloads only after the storage check passes; otherwise the dialog stays
     * open. The close button dismisses an optional update, but for a forced one asks whether to
     * quit the app.
     */
    public void initVersion(VersionEntity versionEntity) {
        final VersionEntity versionEntit = versionEntity;
        // The whole entity is logged as JSON at verbose level.
        Log.v("emzsj", new Gson().toJson(versionEntity));
        View view = LayoutInflater.from(this).inflate(R.layout.version_layout, null);
        TextView versionname = view.findViewById(R.id.versionname);
        TextView versiondesc = view.findViewById(R.id.versiondesc);
        TextView subbtn = view.findViewById(R.id.subbtn);
        ImageView closeBtn = view.findViewById(R.id.closeBtn);
        closeBtn.setVisibility(View.VISIBLE);
        versionname.setText("V" + versionEntity.getVersion());
        versiondesc.setText(versionEntity.getDescription());
        AlertDialog g = new AlertDialog.Builder(this).create();
        // A transparent window background lets the layout's own drawable define the dialog shape.
        g.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        g.setView(view);
        g.setCancelable(false);
        g.show();



        subbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(new AuthorityCheck(MainOwnerActivity.this).cunchu()) {
                    // This sets the inherited installNum to 1 before the download starts.
                    installNum = 1;
                    // Only the exact string "1" counts as forced and passes false as the last
                    // argument; any other value passes true. Long.parseLong throws
                    // NumberFormatException if appSize is not numeric.
                    if (versionEntity.getForceUpdate().equals("1")) {
                        update("版本更新", versionEntit.getAndroidPath(),versionEntity.getVersion(), Long.parseLong(versionEntit.getAppSize()), false);
                    } else {
                        update("版本更新", versionEntit.getAndroidPath(),versionEntity.getVersion(), Long.parseLong(versionEntit.getAppSize()), true);
                    }
                    g.dismiss();
                }

            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (versionEntity.getForceUpdate().equals("1")) {

                    showAlertDialog("温馨提示","关闭即将退出应用","确定",new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {

                            // All activities are finished first, then System.exit ends the
                            // process.
                            finishAllActivity();
                            System.exit(0);
                        }

                    },"取消",null);

                } else {
                    g.dismiss();
                }
            }
        });

    }

    /**
     * A role-choice dialog: the driver button sends caddrole(2), the owner button sends
     * caddrole(1), and each button dismisses it.
     */
    public void initCar() {
        View view = LayoutInflater.from(this).inflate(R.layout.selectrole_layout, null);
        TextView drivervbtn = view.findViewById(R.id.driverbtn);
        TextView ownerbtn = view.findViewById(R.id.ownerbtn);
        ImageView closeBtn = view.findViewById(R.id.closeBtn);
        AlertDialog g = new AlertDialog.Builder(this).create();
        g.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        g.setView(view);
        g.show();


        drivervbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                homePresenter.caddrole(2);


                g.dismiss();
            }
        });

        ownerbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                homePresenter.caddrole(1);


                g.dismiss();
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                g.dismiss();

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The user is reloaded on every resume, so changes made on other screens show up here.
        user=CommBiz.instance().loginMember();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }
    /**
     * The time of the last back press that showed the exit toast; 0 until then.
     */
    private long mExitTime;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On the nearby page, back first returns the near fragment to its list view instead of
            // counting toward exit.
            if((viewPager.getCurrentItem()==1 ) && !nearfragment.islistview()){
                nearfragment.listview();

            }else {
                // Two presses within 2000 ms exit. Example: a press at t=10000 shows the toast. A
                // press at 11500 has a gap of 1500, so it finishes all activities and stops
                // DataService. A press at 12500 instead has a gap of 2500, so it shows the toast
                // again and resets the time. The first press always shows the toast because
                // mExitTime starts at 0.
                if ((System.currentTimeMillis() - mExitTime) > 2000) {
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    mExitTime = System.currentTimeMillis();
                } else {
                    finishAllActivity();
                    stopService(new Intent(MainOwnerActivity.this, DataService.class));
                }
            }
            // Back is always consumed here, so the default finish never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void isperfect(IsPerfect isPerfect) {

    }

    @Override
    public void getStatus(int status) {

    }

    @Override
    public void getHomeFloat(ImgEntity entity) {
        if (entity != null) {
            // The popup is shown only for a non-null, non-empty picture URL.
            if (entity.getPictUrl()!=null &&! entity.getPictUrl().equals(""))
            {
                initFloat(entity);
            }

        }
    }

    @Override
    public void getExhibitionList(List<ImgEntity> entity) {

    }

    @Override
    public void getVIdeoList(List<VideoItem> entity) {

    }

    @Override
    public void getHisVIdeoList(List<VideoItem> entity) {

    }

    @Override
    public void getVideoDetail(VideoModel videoModel) {

    }

    @Override
    public void showShare(ShareEntity shareEntity) {

    }


    /**
     * Builds a full-screen dialog showing the ad image. Tapping the image opens a machine page
     * when editorParams yields a modelId, else opens appUrl in one of two web screens, and then
     * always dismisses the dialog.
     */
    public void initFloat(ImgEntity entity) {
        final ImgEntity e =entity;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.isfloat_layout2, null);
        ImageView img = (ImageView) view.findViewById(R.id.img);
        ImageView closeBtn = (ImageView) view.findViewById(R.id.closeBtn);
        Glide.with(MainOwnerActivity.this).load(entity.getPictUrl()).into(img);
        final Dialog dialog = builder.create();
        // The dialog is shown before its window is sized to the display and given the content
        // view, so these window changes apply to the live window.
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

        Display d = getWindowManager().getDefaultDisplay();
        lp.width = d.getWidth();
        lp.height = d.getHeight();

        window.setAttributes(lp);

        window.setContentView(view);
        dialog.setCancelable(false);


        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();


            }
        });

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String appUrl= e.getAppUrl();
                String modelId = null;
                // The click event is recorded only when editorParams is non-empty. A null modelId
                // is sent as the text "null".
                if (e.getEditorParams()!= null && !e.getEditorParams().equals(""))
                {
                    modelId=getObject(String.class,"modelId",e.getEditorParams());
                    commPresenter.submsgdian(getResources().getString(R.string.zhengbanner),modelId+"",null);


                }

                if(modelId !=null && !modelId.equals("")) {
                    Intent intent = new Intent(MainOwnerActivity.this, MachineInfoActivity.class);
                    // Integer.parseInt throws NumberFormatException if modelId is not numeric.
                    intent.putExtra("machineId", Integer.parseInt(modelId));
                    startActivity(intent);
                } else if (appUrl != null && !appUrl.equals("")) {

                    // URLs under the configured H5 prefix open in WebActivity2; any other URL
                    // opens in WebActivityLink.
                    if (appUrl.startsWith(SystemConfig.getFullUrlFrontH5())) {
                        Intent intent = new Intent(MainOwnerActivity.this, WebActivity2.class);
                        intent.putExtra("url", appUrl);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(MainOwnerActivity.this, WebActivityLink.class);
                        intent.putExtra("url", appUrl);
                        startActivity(intent);

                    }

                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void getzhuanpan(ZhuanPanMode zpmodel) {

    }

    @Override
    public void getqueryRight(String obj) {

    }

    @Override
    public void loginOkNew(UserModelNew mold) {

    }

    @Override
    public void loginSuccNew(UserModelNew mold) {

    }

    @Override
    public void signInStatus(int Status, String Time) {

    }
    /**
     * Tries a silent re-login using the stored account, decrypted password, device id, OS release,
     * app version name and last known coordinates.
     */
    @Override
    public void offLine()
    {
        String mVersion = android.os.Build.VERSION.RELEASE;
        String version = getVerName(MainOwnerActivity.this);
        String account = SharedPreferencesTool.newInstance().getStringData("account");
        String deviceId=SharedPreferencesTool.newInstance().getStringData("deviceId");
        boolean isremember = SharedPreferencesTool.newInstance().getBooleanData("isRemember");
        String password = SharedPreferencesTool.newInstance().getStringData("password");
        password = Des3Utils.decrypt(password);
        // A null or empty account or password means re-login is impossible. The alert then offers
        // logging in again, or signing out, which closes the program, finishes the activities,
        // restarts the package and exits the process.
        if (account == null || password == null|| account.equals("")|| password .equals("") ) {
            showAlertDialog(getString(R.string.func_hint), "您的账号已掉线", getString(R.string.func_login_again), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    login_again();
                }
            }, getString(R.string.func_sign_out), new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    closeProgram();
                    finishAllActivity();
                    ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                    am.restartPackage(getPackageName());
                    System.exit(0);
                }
            });
            return;
        }


        loginPresenter.login(account, password,deviceId,null,0,mVersion, version, MyLocationListenner.newInstance().latitude+"",  MyLocationListenner.newInstance().longitude+"");


    }
    @Override
    protected void onDestroy(){
        super.onDestroy();
        // The city name is cleared and DataService is stopped, as on the back-button exit.
        MyApplication.cityname="";
        stopService(new Intent(MainOwnerActivity.this, DataService.class));

    }
    /**
     * The bind-car prompt. The isdismiss flag decides whether the cancel button shows. The bind
     * button opens the bind-car page and dismisses the dialog, and close always dismisses it.
     */
    public void initCar(boolean isdismiss) {
        View view = LayoutInflater.from(this).inflate(R.layout.isperfect_layout, null);
        TextView perfectbtn = view.findViewById(R.id.perfectbtn);
        TextView canclebtn = view.findViewById(R.id.canclebtn);
        ImageView closeBtn = view.findViewById(R.id.closeBtn);
        if (isdismiss){
            canclebtn.setVisibility(View.VISIBLE);
        }else
        {
           canclebtn.setVisibility(View.GONE);
        }
        AlertDialog g = new AlertDialog.Builder(this).create();
        g.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        g.setView(view);
        g.show();


        perfectbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindCarTools.    openBindCarPage(MainOwnerActivity.this);
                g.dismiss();
            }
        });
        canclebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                g.dismiss();

            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                g.dismiss();

            }
        });
    }
}
