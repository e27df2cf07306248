/*
 * Application object that sets up the process and holds state shared across screens.
 * attachBaseContext installs MultiDex. onCreate then records the singleton, registers
 * Login2Activity as the login page, initializes third-party SDKs and UI defaults, and attaches
 * lifecycle and foreground/background listeners. The many static fields with static getters and
 * setters (user, activity lists, order, payment and vehicle data) form a process-wide store that
 * any class can read or replace, and they last only as long as the process.
 */
package appcan.jerei.zgzq.client;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.multidex.MultiDex;

import appcan.jerei.zgzq.client.common.ExceptionHandler;
import appcan.jerei.zgzq.client.common.MySP;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.home.ui.common.MyLifecycleHandler;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.login.ui.Login2Activity;
import appcan.jerei.zgzq.client.utils.AppFrontBackHelper;
import appcan.jerei.zgzq.client.utils.CrashLogUploader;
import appcan.jerei.zgzq.client.utils.GlideImageLoader;

import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.mapapi.SDKInitializer;
import com.igexin.sdk.PushManager;
import com.zaltemex.application.JrApp;
import com.melrevan.widget.jsbridje.BridgeWebView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.sh.zsh.code.jpush_sdk.JVerificationHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends JrApp {
    public static final String AES_KEY = "your-aes-key-placeholder";
    public static final int FAST_CLICK_DELAY_TIME = 1000;  // 快速点击的间隔
    private String permissions;

    /**
     * Starts as an empty UserModel rather than null, so getUserName can be called before login.
     */
    public static UserModel user = new UserModel();

    public static int isNerUser = 1;

    public static List<Activity> activityList = new LinkedList<>();
    public static List<String> activityNameList = new LinkedList<>();

    double latitude;
    double longitude;
    String province = "";
    String city = "";
    String district = "";
    String address = "";

    public static String provincename = "";
    public static String cityname = "";

    private int picnum;
    /**
     * Holds a BridgeWebView reference on the application object, so it outlives any activity until
     * it is cleared with setWebview(null).
     */
    private BridgeWebView webview;
    private static MyApplication instance;
    private static String wxpay;
    private static String orderNo;
    private static MyCarEntity car;
    private static int ownercarnum;
    private static int shownum = 0;
    private static int isperfect = 0;//0判断是否完善车辆信息    1 跳转到个人信息完善页面
    public static int isjump=0;
    private static List<MyCarEntity> carlist;
    private static boolean islogin;
    public static List<LivenessTypeEnum> livenessList = new ArrayList<>();
    public static boolean isLivenessRandom = false;

    @Override
    public void onCreate() {
        // The instance is stored before super.onCreate, so getInstance already returns this object
        // while the base class initializes.
        instance = this;
        super.onCreate();
        setLoginPage(Login2Activity.class);
        initSDK();
        registerActivityLifecycleCallbacks(new MyLifecycleHandler());
        new AppFrontBackHelper().register(MyApplication.this, new AppFrontBackHelper.OnAppStatusListener() {
            @Override
            public void onFront(Activity activity) {
                String screenName = activity.getClass().getSimpleName();
                // The welcome screen is excluded by its simple class name, so renaming that class
                // would bring it back into this branch.
                if (!screenName.equals("WelcomeActivity")) {
                    //应用切到前台处理
                    Log.v("zsjqian", screenName+"应用切到前台处理");
                    try {
                        JSONObject properties = new JSONObject();
                        properties.put("resume_from_background", "true");
                        properties.put("screen_name", activity.getClass().getSimpleName());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onBack(Activity activity) {
                //应用切到后台处理
                Log.v("zsjqian", activity.getClass().getSimpleName()+"应用切到后台处理");
            }
        });
    }

    //微信注册ID
    public static String APP_ID="YOUR_WECHAT_APP_ID";
    /**
     * Set only inside initSDK when MySP.isFirstLogin() is false; on a first-login launch it stays
     * null.
     */
    public static IWXAPI api;
    private void initSDK(){
        // On a first login, only the image loader, the refresh header and the exception handler
        // are set up; the crash-log upload, push, messaging, verification and map SDKs start only
        // when MySP.isFirstLogin() is false.
        if (!MySP.isFirstLogin()) {
            CrashLogUploader.checkAndUpload(this);  // 自动上传错误日志
            //个推
            PushManager.getInstance().preInit(getContext());
            PushManager.getInstance().initialize(getContext());
            //微信
            api = WXAPIFactory.createWXAPI(getContext(), APP_ID, false);
            api.registerApp(APP_ID);
            //极光认证
            JVerificationHelper.init(getContext());
            //百度地图
            SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
            SDKInitializer.initialize(getApplicationContext());
        }
        //图片加载器
        GlideImageLoader.init(this);

        // Applies to every SmartRefreshLayout created afterwards that has no header of its own,
        // giving each one a ClassicsHeader.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });

        // The exception handler is initialized on every launch, including a first login.
        ExceptionHandler.getInstance().init(this);
    }

    /**
     * Converts the member id to text by string concatenation; for example, an id of 1024 gives
     * "1024".
     */
    public static String getUserName() {
       return  user.getMemberId() + "";
    }

    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    /****************
     * 判断是否具有操作权限
     */
    public boolean matchPermission(String match) {
        // A null or empty match, or no permissions set yet, returns false. Otherwise it is a plain
        // substring test on the whole permissions string, with no splitting into entries, so "pay"
        // matches "order,pay".
        if (null == match || "".equals(match) || permissions == null) {
            return false;
        }

        return permissions.contains(match);
    }

    /**
     * Reads versionName from this package's PackageInfo; if the lookup throws
     * NameNotFoundException, it prints the stack trace and returns an empty string.
     */
    public String getVerName() {
        String name;
        try {
            name = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            name = "";
        }
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        address = "";
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate runs, so classes in secondary dex files can
        // load on runtimes without native multidex support.
        MultiDex.install(this);
    }

    public int getPicnum() {
        return picnum;
    }

    public void setPicnum(int picnum) {
        this.picnum = picnum;
    }

    /**
     * Returns the object stored at the start of onCreate; before that it is null.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    public BridgeWebView getWebview() {
        return webview;
    }

    public void setWebview(BridgeWebView webview) {
        this.webview = webview;
    }

    public static String getWxpay() {
        return wxpay;
    }

    public static void setWxpay(String wxpay) {
        MyApplication.wxpay = wxpay;
    }

    public static String getOrderNo() {
        return orderNo;
    }

    public static void setOrderNo(String orderNo) {
        MyApplication.orderNo = orderNo;
    }

    public static MyCarEntity getCar() {
        return car;
    }

    public static void setCar(MyCarEntity car) {
        MyApplication.car = car;
    }

    public static int getOwnercarnum() {
        return ownercarnum;
    }

    public static void setOwnercarnum(int ownercarnum) {
        MyApplication.ownercarnum = ownercarnum;
    }

    public static int getShownum() {
        return shownum;
    }

    public static void setShownum(int shownum) {
        MyApplication.shownum = shownum;
    }

    public static int getIsperfect() {
        return isperfect;
    }

    public static void setIsperfect(int isperfect) {
        MyApplication.isperfect = isperfect;
    }

    public static List<MyCarEntity> getCarlist() {
        return carlist;
    }

    public static void setCarlist(List<MyCarEntity> carlist) {
        MyApplication.carlist = carlist;
    }

    /**
     * Reflects only what setIslogin last stored; it is false until something sets it.
     */
    public static boolean islogin() {
        return islogin;
    }

    public static void setIslogin(boolean islogin) {
        MyApplication.islogin = islogin;
    }

    public String getAddr() {
        return "";
    }

    public String getDetailAddr() {
        return "";
    }
    public String getLongLat() {
        String result="";
        return result;
    }
}
