/*
 * Runs a screen built from a five-page ViewPager2 that changes only from a bottom TabRadioView;
 * page 3 is a WebViewFragment for the mall. onCreate binds views, registers with EventBus, builds
 * the pager and presenters, and starts requests for the float ad, version, app config and fleet
 * message types, whose answers may open full-screen dialogs. Each onResume reloads the car list.
 * That sets carnum, the app-wide perfect flag that gates tab 2, the current car and the robot
 * entry, then posts a car on EventBus. Subscribers and WebViewFragment callbacks toggle the tab
 * bar, close the bind dialog and refresh the robot entry.
 */
package appcan.jerei.zgzq.client.home.ui;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.WebViewFragment;
import appcan.jerei.zgzq.client.common.Des3Utils;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.cre.ui.MachineInfoActivity;
import appcan.jerei.zgzq.client.customer.biz.ComBiz;
import appcan.jerei.zgzq.client.driver.biz.CarBiz;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.ui.UserPerfectActivity;
import appcan.jerei.zgzq.client.driver.ui.modify.BindCarTools;
import appcan.jerei.zgzq.client.event.BindCarEvent;
import appcan.jerei.zgzq.client.event.FinishEvent;
import appcan.jerei.zgzq.client.event.RobotEvent;
import appcan.jerei.zgzq.client.home.ui.adapter.FleetMessageTypeAdapter;
import appcan.jerei.zgzq.client.home.ui.biz.MessageBiz;
import appcan.jerei.zgzq.client.home.ui.common.DialogManager;
import appcan.jerei.zgzq.client.home.ui.entity.AppConfigEntity;
import appcan.jerei.zgzq.client.home.ui.entity.FittingsUserTokenMode;
import appcan.jerei.zgzq.client.home.ui.entity.FleetMessageTypeEntity;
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
import appcan.jerei.zgzq.client.home.ui.entity.WebViewPageTypeEvent;
import appcan.jerei.zgzq.client.home.ui.entity.ZhuanPanMode;
import appcan.jerei.zgzq.client.home.ui.fragment.HomeDiscoverFragment;
import appcan.jerei.zgzq.client.home.ui.fragment.HomeMineFragment;
import appcan.jerei.zgzq.client.home.ui.fragment.HomeSeverFragment;
import appcan.jerei.zgzq.client.home.ui.fragment.HomeSmartNewFragment;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.presenter.HomeNewPresenter;
import appcan.jerei.zgzq.client.home.ui.presenter.HomePresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.home.ui.view.HomeNewView;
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
import appcan.jerei.zgzq.client.manager.CarManager;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntityNew;
import appcan.jerei.zgzq.client.me.entity.PayInfo;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;
import appcan.jerei.zgzq.client.me.ui.WebActivityLink;
import appcan.jerei.zgzq.client.service.DataService;
import appcan.jerei.zgzq.client.utils.BaiduLocationUtils;
import appcan.jerei.zgzq.client.utils.TextColor;
import appcan.jerei.zgzq.client.utils.StringUtils;
import appcan.jerei.zgzq.client.views.TwoStageGifImageView;

import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zaltemex.cache.SharedPreferencesTool;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.db.litepal.DBHelper;
import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRDateUtils;
import com.zaltemex.tools.JRLogUtils;
import com.zaltemex.tools.JRStringUtils;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.base.view.AuthorityCheck;
import com.melrevan.widget.TabRadioView;
import com.networkbench.agent.impl.NBSAppAgent;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Most presenter callbacks below have empty bodies; the ones that act are setOnPageType, offLine,
 * loginSucc, loadSucc, getHomeFloat and getVersion.
 */
public class HomeActivity extends BaseActivity implements WebViewFragment.OnPageTypeListener, HomeView, LoginView, CommView, HomeNewView {
    
    /**
     * Filled by HomeActivity$$ViewInjector when ButterKnife.inject runs in onCreate, so these four
     * are null before that call.
     */
    ViewPager2 viewPager;
    TabRadioView tabRadio;
    TwoStageGifImageView draggableEdgeImageView;
    LinearLayout tab;
    
    private String TAG = "HomeActivity";
    /**
     * Holds the five page fragments; onKeyDown and checkAndReloadMallIfBlank read pages straight
     * from it.
     */
    private MainAdapter mainAdapter;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show the toast.
     */
    private long mExitTime;
    private int lastSelectedPosition;
    /**
     * Last bind-car dialog opened from tab 2, kept so onBindCarEvent can dismiss it after a
     * successful binding.
     */
    AlertDialog bindDialog;
    
    /**
     * Number of bound cars from the last getMyCarList answer; 0 when the list is empty or null or
     * the request fails.
     */
    private int carnum = 0;
    
    public int getCarnum() {
        return carnum;
    }
    
    public void setCarnum(int carnum) {
        this.carnum = carnum;
    }
    
    HomePresenter homePresenter;
    HomeNewPresenter homeNewPresenter;
    LoginPresenter loginPresenter;
    CommPresenter commPresenter;
    private LocationClient mLocationClient;
    /**
     * Shared by checkPermissions and onRequestPermissionsResult to recognise the answer to the
     * location permission request.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;
    private static final Log log = LogFactory.getLog(HomeActivity.class);
    
    /**
     * Empty hook that onCreate calls before the pager is built.
     */
    protected void initData() {
    
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must run before initBottomNavig and the tabRadioIndex handling, which use the injected
        // viewPager and tabRadio.
        ButterKnife.inject(this);
        // Paired with unregister in onDestroy; it enables the @Subscribe handlers below, which all
        // run on the main thread.
        EventBus.getDefault().register(this);
        // When either gray-theme flag is 1, a color matrix with saturation 0 is put on a hardware
        // layer over the whole decor view. Everything in this window, though not dialogs in their
        // own windows, is then drawn in grayscale.
        if (WelcomeActivity.themeGrayColor == 1 || Login2Activity.themeGrayColor == 1) {
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(cm);
            paint.setColorFilter(colorFilter);
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
        BaiduLocationUtils.getInstance().init(this);
        TextColor.TextColorTong(this, true);
        initData();
        initBottomNavig();
        homePresenter = new HomePresenter(this);
        loginPresenter = new LoginPresenter(this);
        commPresenter = new CommPresenter(this);
        homeNewPresenter = new HomeNewPresenter(this);
        // Lays content out behind the status bar and makes the bar transparent, so pages draw edge
        // to edge at the top.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // When no member is cached yet, member info is requested from the server.
        if (CommBiz.instance().loginMember() == null) {
            loginPresenter.getQUERYMEMBERINFO();
        }
        
        // A positive tabRadioIndex extra checks that tab and shows that page without animation,
        // and skips the float ad and version check. A value of 0 or a missing extra stays on page
        // 0 and runs both. Example: extra 4 checks tab 4 and shows page 4.
        int showindex = getIntent().getIntExtra("tabRadioIndex", 0);
        if (showindex > 0) {
            tabRadio.setChecked(showindex);
            viewPager.setCurrentItem(showindex, false);
        } else {
            homePresenter.getHomeFloat();
            loginPresenter.getVersion();
        }
        initserviceNavigation();
        
        //获取app权限判断配置参数
        getAppConfigParameter();
        // Called on every onCreate, but returns early when the dialog already ran under the
        // current date stamp.
        getFleetMessageType();
    }
    
    /**
     * Only answers to PERMISSION_REQUEST_CODE are examined. allGranted ends true only when no
     * entry in grantResults differs from PERMISSION_GRANTED, which includes an empty array.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            boolean allGranted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            
        }
    }
    
    /**
     * Page type "1" shows the bottom tab container and "2" hides it; any other value, or null,
     * leaves it as it is. onWebViewPageEvent applies the same rule to EventBus events.
     */
    @Override
    public void setOnPageType(String pageType) {
        if ("1".equals(pageType)) {
            tab.setVisibility(View.VISIBLE);
        } else if ("2".equals(pageType)) {
            tab.setVisibility(View.GONE);
        }
    }
    /**
     * Turns a BDLocation type code into a readable label. Codes not listed fall to the default,
     * which carries the number; for example, code 999 gives "未知类型 (999)".
     */
    private String getLocationTypeString(int locationType) {
        switch (locationType) {
            case BDLocation.TypeOffLineLocation:
                return "离线定位";
            case BDLocation.TypeGpsLocation:
                return "GPS定位";
            case BDLocation.TypeNetWorkLocation:
                return "网络定位";
            case BDLocation.TypeServerError:
                return "服务端错误";
            case BDLocation.TypeNetWorkException:
                return "网络异常";
            case BDLocation.TypeCriteriaException:
                return "请求参数错误";
            default:
                return "未知类型 (" + locationType + ")";
        }
        
    }
   
    
    /**
     * 初始化定位客户端
     */
    private void initLocationClient() {
        // Uses the application context rather than this activity. The options ask for
        // high-accuracy positioning in bd09ll coordinates with address, location description and
        // POI list, GPS on, and a scan span of 0. MyLocationListener then stops the client after
        // the first location it gets.
        mLocationClient = new LocationClient(getApplicationContext());
        
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(0);
        
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        
        option.setIsNeedAltitude(false);
        option.setOpenGps(true);
        option.setLocationNotify(false);
        
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new MyLocationListener());
    }
    
    /**
     * Asks for both location permissions in one request as soon as either is missing, and starts
     * locating only when both are already held; the answer comes back in
     * onRequestPermissionsResult under PERMISSION_REQUEST_CODE.
     */
    private void checkPermissions() {
        String[] permissions = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        
        if (!allGranted) {
            ActivityCompat.requestPermissions(this, permissions,
                    PERMISSION_REQUEST_CODE);
        } else {
            startLocation();
        }
    }
    
    /**
     * Copies a non-null location into MyLocationListenner.newInstance() and
     * MyApplication.cityname, where offLine later reads the coordinates. It then stops the client,
     * so one location is taken per start.
     */
    private class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                MyLocationListenner.newInstance().latitude = location.getLatitude();
                MyLocationListenner.newInstance().longitude = location.getLongitude();
                MyLocationListenner.newInstance().province = location.getProvince();
                MyLocationListenner.newInstance().city = location.getCity();
                MyLocationListenner.newInstance().district = location.getDistrict();
                MyApplication.cityname = location.getCity();
                // 获取到位置信息后停止定位
                if (mLocationClient != null) {
                    mLocationClient.stop();
                }
            } else {
                android.util.Log.e(TAG, "定位失败，location为null");
            }
        }
    }
    
    /**
     * Does nothing while the client is null (before initLocationClient has run) or already
     * started, so repeated calls don't restart it.
     */
    private void startLocation() {
        if (mLocationClient != null && !mLocationClient.isStarted()) {
            mLocationClient.start();
            android.util.Log.d(TAG, "开始定位");
        }
    }
    
    /**
     * 获取app权限判断配置参数
     */
    private void getAppConfigParameter() {
        // Copies server config into static SystemConfig fields: permission "1" sets
        // isNeedPermission true, and any other value or null sets it false. On failure the fields
        // keep whatever they held before.
        ComBiz.instance().getAppConfigParameter(new RequestCall<AppConfigEntity>() {
            @Override
            public void success(AppConfigEntity s) {
                SystemConfig.isNeedPermission = "1".equals(s.getPermission());
                SystemConfig.repairTime = s.getTime();
            }
            
            @Override
            public void failed(String e, int code) {
            
            }
        });
    }
    
    private void getFleetMessageType() {
        // The request is skipped when the stored fleetMessageTypeTipData equals the
        // JRDateUtils.formatDate value of now. That stamp is written only in
        // showFleetMessageTypeDialog, once a non-empty list is shown, so an empty answer or a
        // failed request leaves the next launch free to ask again.
        if (JRDateUtils.formatDate(System.currentTimeMillis()).equals(MMKV.defaultMMKV().getString("fleetMessageTypeTipData", ""))) {
            return;
        }
        MessageBiz.instance().getFleetMessageType(new RequestCall<List<FleetMessageTypeEntity>>() {
            @Override
            public void success(List<FleetMessageTypeEntity> s) {
                showFleetMessageTypeDialog(s);
            }
            
            @Override
            public void failed(String e, int code) {
            
            }
        });
    }
    /**
     * A null or empty list shows nothing and leaves the stored stamp untouched. Otherwise the
     * stamp is saved first and the types are listed in a full-screen, non-cancelable dialog that
     * only closeBtn dismisses.
     */
    private void showFleetMessageTypeDialog(List<FleetMessageTypeEntity> list) {
        if (list!=null && !list.isEmpty()) {
            MMKV.defaultMMKV().putString("fleetMessageTypeTipData", JRDateUtils.formatDate(System.currentTimeMillis()));
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog);
            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.isfloat_layout3, null);
            RecyclerView messageRecyclerView = view.findViewById(R.id.messageRv);
            FleetMessageTypeAdapter adapter = new FleetMessageTypeAdapter(list);
            messageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            messageRecyclerView.setAdapter(adapter);
            ImageView closeBtn = view.findViewById(R.id.closeBtn);
            // The window is sized to the full display and its content swapped for the inflated
            // view only after show(), because the AlertDialog installs its own content while being
            // shown and would replace anything set earlier.
            Dialog dialog = builder.create();
            dialog.show();
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
            lp.width = d.getWidth(); // 宽度
            lp.height = d.getHeight(); // 高度
            dialogWindow.setAttributes(lp);
            dialogWindow.setContentView(view);
            dialog.setCancelable(false);
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        
    }
    
    /**
     * 根据车辆标识显示或隐藏智慧助手入口
     */
    private void getVisRobot(final MyCarEntity selectedCarEntity) {
        // Shows the robot entry only for a non-null car whose flag is true, and hides it
        // otherwise. Its click opens the assistant page with token and myId read from
        // SharedPreferencesTool at click time and with this car's VIN.
        if (selectedCarEntity == null) {
            draggableEdgeImageView.setVisibility(View.GONE);
        } else if (!selectedCarEntity.isFlag()) {
            draggableEdgeImageView.setVisibility(View.GONE);
        } else {
            draggableEdgeImageView.setVisibility(View.VISIBLE);
            draggableEdgeImageView.loadGif(R.drawable.icon_ai_robot);
            draggableEdgeImageView.setOnGifClickListener(new TwoStageGifImageView.OnGifClickListener() {
                @Override
                public void onGifClick() {
                    Intent intent = new Intent(HomeActivity.this, WebActivity202010.class);
                    intent.putExtra("title", "智慧助手");
                    intent.putExtra("url", UrlH5.H5_customer_service + "?token=" + SharedPreferencesTool.newInstance().getStringData("token") + "&name=" + SharedPreferencesTool.newInstance().getStringData("myId") + "&vin=" + selectedCarEntity.getVIN());
                    startActivity(intent);
                }
            });
        }
    }
    
    /**
     * Shows the float ad from getHomeFloat as a full-screen image dialog that back presses and
     * outside taps can't cancel. A tap on the image opens a machine page or a web page, then
     * closes the dialog.
     */
    public void initFloat(ImgEntity en) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.isfloat_layout2, null);
        ImageView img = view.findViewById(R.id.img);
        ImageView closeBtn = view.findViewById(R.id.closeBtn);
        Glide.with(this).load(en.getPictUrl()).into(img);
        Dialog dialog = builder.create();
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        lp.width = d.getWidth(); // 宽度
        lp.height = d.getHeight(); // 高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setContentView(view);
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
                String appurl = en.getAppUrl();
                String Id = null;
                // A non-empty editorParams is parsed for modelId and the tap is reported with that
                // id. The id must be numeric text, since it goes through Integer.parseInt below.
                if (en.getEditorParams() != null && !en.getEditorParams().equals("")) {
                    Id = getObject(String.class, "modelId", en.getEditorParams());
                    commPresenter.submsgdian(getResources().getString(R.string.zhengbanner), Id + "", null);
                }
                // A model id takes priority over appUrl; with neither, the tap only closes the
                // dialog.
                if (Id != null && !Id.equals("")) {
                    Intent intent = new Intent(HomeActivity.this, MachineInfoActivity.class);
                    intent.putExtra("machineId", Integer.parseInt(Id));
                    startActivity(intent);
                } else {
                    if (appurl != null && !appurl.equals("")) {
                        // URLs under the SystemConfig H5 prefix open in WebActivity2, and any
                        // other URL opens in WebActivityLink.
                        if (appurl.startsWith(SystemConfig.getFullUrlFrontH5())) {
                            Intent intent = new Intent(HomeActivity.this, WebActivity2.class);
                            intent.putExtra("url", appurl);
                            startActivity(intent);
                        } else {

                            Intent intent = new Intent(HomeActivity.this, WebActivityLink.class);
                            intent.putExtra("url", appurl);
                            startActivity(intent);
                        }
                    }
                }
                dialog.dismiss();
            }
        });
    }
    
    /**
     * With a stored account, logs in again without asking. It sends the stored password after
     * Des3Utils decryption, the device id, the OS and app versions, and the coordinates held by
     * MyLocationListenner.newInstance() as text, so latitude 36.5 goes as "36.5". Without an
     * account it offers to log in again or to quit; quitting finishes all activities and ends the
     * process.
     */
    @Override
    public void offLine() {
        String systemVersion = Build.VERSION.RELEASE;
        String vername = getVerName(HomeActivity.this);
        String account = SharedPreferencesTool.newInstance().getStringData("account");
        String deviceId = SharedPreferencesTool.newInstance().getStringData("deviceId");
        boolean isRemember = SharedPreferencesTool.newInstance().getBooleanData("isRemember");
        String pass = SharedPreferencesTool.newInstance().getStringData("password");
        pass = Des3Utils.decrypt(pass);
        if (account != null && !account.equals("")) {
            loginPresenter.login(account, pass, deviceId, null, 0, systemVersion, vername, MyLocationListenner.newInstance().latitude + "", MyLocationListenner.newInstance().longitude + "");
        } else {
            showAlertDialog(getString(R.string.func_hint), "您的账号已掉线", getString(R.string.func_login_again), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    login_again();
                }
            }, getString(R.string.func_sign_out), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeProgram();
                    finishAllActivity();
                    ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).restartPackage(getPackageName());
                    System.exit(0);
                }
            });
        }
    }
    
    /**
     * Full-screen, non-cancelable update dialog. Confirm closes it and, if the storage check
     * passes, sets installNum to 1 and calls update with the size from Long.parseLong, so appSize
     * must be numeric text. A forced update ("1") passes false as the last argument and others
     * pass true. Close on a forced update asks whether to quit the app; otherwise it just
     * dismisses.
     */
    public void showUpdate(final VersionEntity entity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.layout_version_update, null);
        TextView versionname = view.findViewById(R.id.versionname);
        TextView versiondesc = view.findViewById(R.id.versiondesc);
        versionname.setText("新版更新" + entity.getVersion());
        versiondesc.setText(entity.getDescription());
        TextView subbtn = view.findViewById(R.id.subbtn);
        TextView closeBtn = view.findViewById(R.id.closeBtn);
        Dialog dialog = builder.create();
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        lp.width = d.getWidth(); // 宽度
        lp.height = d.getHeight(); // 高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setContentView(view);
        dialog.setCancelable(false);
        subbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                AuthorityCheck authorityCheck = new AuthorityCheck(HomeActivity.this);
                boolean isCunchu = authorityCheck.cunchu();
                if (isCunchu) {
                    installNum = 1;
                    if (entity.getForceUpdate().equals("1")) {
                        update("版本更新", entity.getAndroidPath(), entity.getVersion(), Long.parseLong(entity.getAppSize()), false);
                    } else {
                        update("版本更新", entity.getAndroidPath(), entity.getVersion(), Long.parseLong(entity.getAppSize()), true);
                    }
                }
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entity.getForceUpdate().equals("1")) {
                    showAlertDialog("温馨提示", "关闭即将退出应用", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finishAllActivity();
                            System.exit(0);
                        }
                    }, "取消", null);
                } else {
                    dialog.dismiss();
                }
            }
        });
    }
    
    /**
     * Version dialog opened by getVersion. Unlike showUpdate, it stays open when the storage check
     * fails and closes only once update has been called. forceUpdate is compared with "1".equals,
     * so a null flag counts as optional, and a forced update hides closeBtn after show().
     */
    public void initVersion(final VersionEntity entity) {
        android.util.Log.v("emzsj", new Gson().toJson(entity));
        View inflate = LayoutInflater.from(this).inflate(R.layout.version_layout, null);
        TextView versionname = inflate.findViewById(R.id.versionname);
        TextView versiondesc = inflate.findViewById(R.id.versiondesc);
        TextView subbtn = inflate.findViewById(R.id.subbtn);
        ImageView closeBtn = inflate.findViewById(R.id.closeBtn);
        closeBtn.setVisibility(View.VISIBLE);
        versionname.setText("新版更新" + entity.getVersion());
        versiondesc.setText(entity.getDescription());
        // Lets long release notes scroll inside the text view.
        versiondesc.setMovementMethod(ScrollingMovementMethod.getInstance());
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // A transparent window background means only the inflated layout's own background is
        // visible around the content.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(inflate);
        alertDialog.setCancelable(false);
        alertDialog.show();
        if (TextUtils.equals(entity.getForceUpdate(), "1")) {
            closeBtn.setVisibility(View.GONE);
        }
        subbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AuthorityCheck authorityCheck = new AuthorityCheck(HomeActivity.this);
                boolean isCunchu = authorityCheck.cunchu();
                if (isCunchu) {
                    installNum = 1;
                    if ("1".equals(entity.getForceUpdate())) {
                        update("版本更新", entity.getAndroidPath(), entity.getVersion(), Long.parseLong(entity.getAppSize()), false);
                    } else {
                        update("版本更新", entity.getAndroidPath(), entity.getVersion(), Long.parseLong(entity.getAppSize()), true);
                    }
                    alertDialog.dismiss();
                }
                
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(entity.getForceUpdate())) {
                    showAlertDialog("温馨提示", "关闭即将退出应用", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finishAllActivity();
                            System.exit(0);
                        }
                    }, "取消", null);
                } else {
                    alertDialog.dismiss();
                }
            }
        });
    }
    
    /**
     * Swiping is off, so pages change only through tab clicks or setCurrentItem in code. An
     * offscreen limit of 4 with 5 pages keeps every page alive whatever page is current. Texts,
     * tabIcons and the adapter's fragments are given in page order, so index i in each must
     * describe the same page.
     */
    private void initBottomNavig() {
        mainAdapter = new MainAdapter(this);
        viewPager.setAdapter(mainAdapter);
        viewPager.setUserInputEnabled(false); // 禁止滑动
        viewPager.setOffscreenPageLimit(4);
        
        String[] texts = {"发现", "服务", "智能通", "商城", "我的"};
        int[] tabIcons = {
                R.drawable.selector_tab_home_discover,
                R.drawable.selector_tab_home_serve,
                R.drawable.selector_tab_home_smart,
                R.drawable.selector_tab_home_mall,
                R.drawable.selector_tab_home_mine
        };
        tabRadio.setTabTexts(texts, R.drawable.selector_tab_text_color_sy, tabIcons, 12);
        tabRadio.setTabSelectedListener(new TabRadioView.TabSelectedListener() {
            @Override
            public void tabSelect(int position) {
                // Each case moves the pager without animation and reports its tab to submsgdian
                // with a code from "101" to "105". Tab 1 also sets the NBS user identifier to the
                // member id.
                switch (position) {
                    case 0:
                        viewPager.setCurrentItem(0, false);
                        commPresenter.submsgdian("101");
                        break;
                    case 1:
                        NBSAppAgent.setUserIdentifier(MyApplication.user.getMemberId() + "");
                        viewPager.setCurrentItem(1, false);
                        commPresenter.submsgdian("102");
                        break;
                    case 2:
                        // 智能通Tab：有车正常切换，无车弹出绑车弹窗
                        if (MyApplication.getIsperfect() == 0) {
                            // 有车：正常切换
                            viewPager.setCurrentItem(2, false);
                        } else {
                            // With no bound car (perfect flag not 0), the pager still moves to
                            // page 2 behind the bind-car dialog, and closing or cancelling
                            // restores the tab and page saved here. Example: from tab 0, tapping
                            // tab 2 shows page 2 under the dialog, and closing returns to tab 0. A
                            // bind tap stays on page 2 and opens the bind page.
                            final int currentItem = viewPager.getCurrentItem();
                            viewPager.setCurrentItem(2, false);
                            bindDialog = DialogManager.showBindCarDialog(HomeActivity.this, true, false, new DialogManager.OnBindCarListener() {
                                @Override
                                public void onBind() {
                                    BindCarTools.openBindCarPage(HomeActivity.this);
                                }
                                
                                @Override
                                public void onClose() {
                                    // 关闭弹窗，停留在原页面
                                    tabRadio.setChecked(currentItem);
                                    viewPager.setCurrentItem(currentItem, false);
                                }
                                
                                @Override
                                public void onCancle() {
                                    tabRadio.setChecked(currentItem);
                                    viewPager.setCurrentItem(currentItem, false);
                                }
                            });
                        }
                        commPresenter.submsgdian("103");
                        break;
                    case 3:
                        // 商城Tab为纯H5页，通过WebViewFragment加载H5_mall地址
                        viewPager.setCurrentItem(3, false);
                        commPresenter.submsgdian("104");
                        break;
                    case 4:
                        viewPager.setCurrentItem(4, false);
                        commPresenter.submsgdian("105");
                        break;
                }
            }
        });
    }
    
    /**
     * Back first goes to the visible page when it is a WebViewFragment that can step back in its
     * history. Otherwise a second press within 2000 ms finishes all activities and stops
     * DataService. Example: presses at 10000 and 11500 ms differ by 1500 and exit; presses at
     * 10000 and 12500 differ by 2500, so the toast shows again and the timer restarts.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 获取当前正在显示的Fragment
            Fragment currentFragment = mainAdapter.getCurrentFragment(viewPager);

            if (currentFragment != null) {
                if (currentFragment instanceof WebViewFragment) {
                    // 当前显示的是WebViewFragment，交给它处理返回键事件
                    WebViewFragment webViewFragment = (WebViewFragment) currentFragment;
                    if (webViewFragment.handleWebViewBackPressed()) {
                        return true; // 事件已被WebView处理（后退）
                    }
                    // WebView不能再后退，继续执行默认的返回键处理（退出应用）
                }
            }
            if (System.currentTimeMillis() - mExitTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finishAllActivity();
                stopService(new Intent(this, DataService.class));
            }
            // Back is always consumed here, so the default back handling never runs for this
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }
    
    @Override
    protected void onResume() {
        // Reloading here means a car bound on another screen updates carnum, the perfect flag and
        // the robot entry as soon as this screen returns.
        super.onResume();
        // 每次回到首页都获取车辆列表
        getMyCarList();
        
        // 检查商城页是否空白，如果空白则重新加载
        if (viewPager != null && mainAdapter != null && viewPager.getCurrentItem() == 3) {
            // The mall page is checked for a blank web view only while it is the current page.
            checkAndReloadMallIfBlank();
        }
        
    }

    /**
     * 检查商城页是否空白，如果空白则重新加载
     */
    private void checkAndReloadMallIfBlank() {
        // Page 3 is expected to hold the mall WebViewFragment; any other fragment type there is
        // ignored, and a non-blank page is left alone.
        Fragment fragment = mainAdapter.getFragmentByPosition(3);

        if (fragment instanceof WebViewFragment) {
            WebViewFragment webViewFragment = (WebViewFragment) fragment;

            if (webViewFragment.isWebViewBlankPage()) {
                webViewFragment.reloadCurrentPage();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        
    }
    
    /**
     * Keeps app-wide car state in step with the server list. A non-empty list sets the perfect
     * flag to 0, stores the first car in MyApplication and the whole list in CarManager, and posts
     * the first car. An empty or null list sets the flag to 1, clears CarManager, hides the robot
     * and posts a new MyCarEntity with an empty VIN. A failed request does the same as an empty
     * list, except that the robot entry stays as it was.
     */
    public void getMyCarList() {
        CarBiz.instance().getCarList(new RequestCall<List<MyCarEntity>>() {
            @Override
            public void success(List<MyCarEntity> s) {
                JRLogUtils.d(TAG, "getMyCarList :" + new Gson().toJson(s));
                if (s != null && s.size() > 0) {
                    //有绑定车
                    carnum = s.size();
                    MyApplication.setIsperfect(0);
                    MyCarEntity selectedCar = CarManager.getInstance().getSelectedCar();
                    // Cars go through getVisRobot one by one until one matches the selected car's
                    // VIN, so the entry ends up set by the matching car or, with no match, by the
                    // last car. Example: cars A, B, C with B selected apply A, then B, and stop;
                    // with nothing selected, C decides.
                    for (MyCarEntity myCar : s) {
                        if (selectedCar != null && !JRStringUtils.isEmpty(selectedCar.getVIN()) && !JRStringUtils.isEmpty(myCar.getVIN()) && selectedCar.getVIN().equals(myCar.getVIN())) {
                            getVisRobot(myCar);
                            break;
                        } else {
                            // 兼容：有绑定车但没有选中车辆的情况
                            getVisRobot(myCar);
                        }
                    }
                    
                    // The car at index 0, whatever car is selected, goes to MyApplication.setCar
                    // and onto EventBus.
                    MyApplication.setCar(s.get(0));
                    CarManager.getInstance().setCurrentCar(s);
                    EventBus.getDefault().post(s.get(0));
                } else {
                    //没有绑定车
                    carnum = 0;
                    getVisRobot(null);
                    MyCarEntity myCarEntity1 = new MyCarEntity();
                    myCarEntity1.setCarVin("");
                    MyApplication.setIsperfect(1);
                    CarManager.getInstance().setCurrentCar(null);
                    EventBus.getDefault().post(myCarEntity1);
                }
            }
            
            @Override
            public void failed(String e, int code) {
                JRLogUtils.d(TAG, "getCarList  failed:" + e);
                //没有绑定车
                carnum = 0;
                MyCarEntity myCarEntity1 = new MyCarEntity();
                myCarEntity1.setCarVin("");
                MyApplication.setIsperfect(1);
                CarManager.getInstance().setCurrentCar(null);
                EventBus.getDefault().post(myCarEntity1);
            }
        });
    }
    
    @Override
    protected void onDestroy() {
        // Clears the city name that MyLocationListener sets, stops DataService, unregisters from
        // EventBus to match onCreate, stops any location client and releases the GIF view's
        // resources.
        super.onDestroy();
        MyApplication.cityname = "";
        stopService(new Intent(this, DataService.class));
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        draggableEdgeImageView.releaseResources();
    }
    
    @Override
    public void getUsertoken(UserTokenMode s) {

    }
    
    @Override
    public void getFittingsUserToken(FittingsUserTokenMode tokenmode) {
  
    
    }
    
    /**
     * A null user is ignored. Otherwise the user becomes MyApplication.user and replaces the
     * stored UserModel records through DBHelper, deleting before saving.
     */
    @Override
    public void loginSucc(UserModel user) {
        if (user != null) {
            MyApplication.user = user;
            DBHelper.newInstance().delete(UserModel.class);
            DBHelper.newInstance().saveOrUpdate(user);
        }
    }
    
    /**
     * Shows the success message and opens UserPerfectActivity without looking at data.
     */
    @Override
    public void loadSucc(List<VerifyModel> data) {
        showMessage("设置成功");
        startActivity(new Intent(this, UserPerfectActivity.class));
    }
    
    /**
     * Only an ad with a non-empty picture URL opens the float dialog; a null ad or an empty URL
     * shows nothing.
     */
    @Override
    public void getHomeFloat(ImgEntity img) {
        if (img != null) {
            if (img.getPictUrl() != null && !img.getPictUrl().equals("")) {
                initFloat(img);
            }
        }
    }
    
    /**
     * Version names are compared by StringUtils.compareVersion. Example: installed "1.2" and served
     * "1.3" or "1.2.1" gives a newer version, so the dialog is shown. An empty name counts as 0.
     */
    @Override
    public void getVersion(VersionEntity en) {
        if (en != null) {
            String versionName = getVerName(this);
            if (StringUtils.compareVersion(en.getVersion(), versionName) > 0) {
                initVersion(en);
            }
        }
    }
    
    /**
     * Only a successful binding closes the bind dialog; a failed one leaves it showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindCarEvent(BindCarEvent event) {
        if (event.isSuccess()) {
            //关闭绑车弹窗
            if (bindDialog != null && bindDialog.isShowing()) {
                bindDialog.dismiss();
            }
        }
    }

    /**
     * A success event sets the robot entry from the event car's flag, with the same assistant link
     * as getVisRobot. A failed event refetches the car list, which sets the entry again from the
     * server answer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRobotEvent(RobotEvent event) {
        if (event.isSuccess()) {
            if (event.getCarEntity().isFlag()) {
                draggableEdgeImageView.setVisibility(View.VISIBLE);
                draggableEdgeImageView.loadGif(R.drawable.icon_ai_robot);
                draggableEdgeImageView.setOnGifClickListener(new TwoStageGifImageView.OnGifClickListener() {
                    @Override
                    public void onGifClick() {
                        Intent intent = new Intent(HomeActivity.this, WebActivity202010.class);
                        intent.putExtra("title", "智慧助手");
                        intent.putExtra("url", UrlH5.H5_customer_service + "?token=" + SharedPreferencesTool.newInstance().getStringData("token") + "&name=" + SharedPreferencesTool.newInstance().getStringData("myId") + "&vin=" + event.getCarEntity().getVIN());
                        startActivity(intent);
                    }
                });
            } else {
                draggableEdgeImageView.setVisibility(View.GONE);
            }
        } else {
            // 重新查询车辆列表
            getMyCarList();
        }
    }
    
    /**
     * Dismisses the dialog DialogManager tracks and clears the static reference, so a later event
     * finds nothing to dismiss.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishEvent event) {
        if (DialogManager.currentDialog != null) {
            DialogManager.currentDialog.dismiss();
            DialogManager.currentDialog = null;
        }
    }
    
    /**
     * Applies the setOnPageType rule to pages that report their type through EventBus instead of
     * the listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebViewPageEvent(WebViewPageTypeEvent event) {
        if ("1".equals(event.getPageType())) {
            tab.setVisibility(View.VISIBLE);
        } else if ("2".equals(event.getPageType())) {
            tab.setVisibility(View.GONE);
        }
    }

    @Override
    public void getUserInfo(UserModel umzt) {

    }

    @Override
    public void getXieyi(ArticleData data) {

    }

    @Override
    public void getImgs(List<ImgEntity> list) {

    }

    @Override
    public void getqueryRight(String msg) {

    }

    @Override
    public void getzhuanpan(ZhuanPanMode m) {

    }

    @Override
    public void getHighList(List<HighEntity> list) {

    }

    /**
     * This overload is a view callback. The car list this screen uses comes from the no-argument
     * getMyCarList, which calls CarBiz directly, so this one stays empty.
     */
    @Override
    public void getMyCarList(List<MyCarEntity> list) {

    }

    @Override
    public void getOrderInfo(PayInfo info) {

    }

    @Override
    public void getAliOrderInfo(String data) {

    }

    @Override
    public void getMsgList(MsgTypeEntityNew list) {

    }

    @Override
    public void getStatus(int type) {

    }

    @Override
    public void getSurImg(List<ImgEntity> list) {

    }

    @Override
    public void getUsertokenH5(UserTokenForH5Mode s) {

    }

    @Override
    public void loadFail() {

    }

    @Override
    public void getExhibitionList(List<ImgEntity> list) {

    }

    @Override
    public void getVIdeoList(List<VideoItem> list) {

    }

    @Override
    public void getVideoDetail(VideoModel model) {

    }

    @Override
    public void getHisVIdeoList(List<VideoItem> list) {

    }

    @Override
    public void getNewCarList(List<NewCarEntity> list) {

    }

    @Override
    public void getUseCarList(List<UseCarEntity> list) {

    }

    @Override
    public void getNewInfomationList(List<NewInfomationEntity> list) {

    }

    @Override
    public void isperfect(IsPerfect ispe) {

    }

    @Override
    public void loginFail(String msg) {

    }

    @Override
    public void findFail(String msg) {

    }

    @Override
    public void showShare(ShareEntity share) {

    }

    @Override
    public void loginOk(String msg) {

    }

    @Override
    public void loginOkNew(UserModelNew umn) {

    }

    @Override
    public void WxloginFail(String msg) {

    }

    @Override
    public void loginSuccNew(UserModelNew umn) {

    }

    @Override
    public void RegisterSucc(UserModel umn) {

    }

    private void initserviceNavigation() {

    }

    @Override
    public void startTime() {

    }

    @Override
    public void updatePassSuccess(String time) {

    }

    @Override
    public void signInStatus(int status, String msg) {

    }

    /**
     * Builds all five fragments up front in the constructor, and createFragment hands back those
     * same instances, which is what lets getFragmentByPosition reach the live pages. The mall URL
     * carries the token read when the adapter is built, so a later token change does not reach
     * that URL.
     */
    private class MainAdapter extends FragmentStateAdapter {
        private List<Fragment> fragments = new ArrayList<>();
        
        public MainAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
            // 按顺序初始化 Fragment
            fragments.add(new HomeDiscoverFragment());   // 发现
            fragments.add(new HomeSeverFragment());      // 服务
            fragments.add(new HomeSmartNewFragment());   // 智能通
            String mallUrl = UrlH5.H5_mall + "?token=" + SharedPreferencesTool.newInstance().getStringData("token");
            fragments.add(new WebViewFragment(mallUrl));     // 商城
            fragments.add(new HomeMineFragment());            // 我的
        }
        
        /**
         * This constructor leaves the list empty, giving getItemCount 0.
         */
        public MainAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }
        
        @Override
        public Fragment createFragment(int position) {
            // 安全返回：确保不越界
            if (position >= 0 && position < fragments.size()) {
                return fragments.get(position);
            }
            // 如果越界，返回第一个 Fragment（避免崩溃）
            return fragments.get(0);
        }
        
        @Override
        public int getItemCount() {
            return fragments.size();
        }
        
        /**
         * 根据位置获取 Fragment 实例
         *
         * @param position 索引
         * @return Fragment 实例
         */
        public Fragment getFragmentByPosition(int position) {
            // Returns null for a position outside the list instead of falling back like
            // createFragment. onKeyDown checks for null, and the instanceof test in
            // checkAndReloadMallIfBlank is false for null.
            if (position >= 0 && position < fragments.size()) {
                return fragments.get(position);
            }
            return null;
        }
        
        /**
         * 获取当前选中的 Fragment
         *
         * @param viewPager2 ViewPager2 实例
         * @return 当前选中的 Fragment
         */
        public Fragment getCurrentFragment(ViewPager2 viewPager2) {
            // Follows the pager's current item, so it tracks the setCurrentItem calls made by tab
            // clicks and onCreate.
            int currentItem = viewPager2.getCurrentItem();
            return getFragmentByPosition(currentItem);
        }
    }
    
}
