/*
 * Sets up the driver SDK's process-wide services and offers static entry points into its screens
 * and the dialer. init configures view utilities, the security box, URL and API config, the HTTP
 * client, statistics, the database, saved data, the crash handler, the push client, the image
 * loader, address data, authorization, the map and location, in that order. It then attempts a
 * push login. mQttLogin reads the operator id and token through BradenoCommUtil, so it does
 * nothing until both exist and can be called again later. The remaining methods start activities
 * from a caller-supplied Context.
 */
package com.bradeno.sdk.api;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.business.api.TFPush;
import com.business.model.ClientType;
import com.business.model.SubscriberPolicy;
import com.business.model.SubscriberType;
import com.bradeno.authlib.AuthRight;
import com.bradeno.baselib.global.BaseUrlConfig;
import com.bradeno.baselib.global.SaveDataGlobal;
import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.baselib.utils.BuglyApi;
import com.bradeno.baselib.utils.CrashHandler;
import com.bradeno.baselib.utils.BradenoCommUtil;
import com.bradeno.imageloader.main.FrescoConfig;
import com.bradeno.imageloader.main.FrescoConfigBuilder;
import com.bradeno.imageloader.main.FrescoLoader;
import com.bradeno.ljhttp.LJHttp;
import com.bradeno.sdk.config.ApiConfig;
import com.bradeno.sdk.activity.MainActivity;
import com.bradeno.sdk.address.AddressDao;
import com.bradeno.sdk.lbs.LbsManager;
import com.bradeno.sdk.lbs.map.helper.MapInitializer;
import com.bradeno.sdk.mqtt.MqttStorePolicy;
import com.bradeno.sdk.party.LJActivity;
import com.bradeno.security.BoxUtils;
import com.bradeno.statistic.StatisticsApi;
import com.bradeno.view.ViewUtil;

import java.util.HashMap;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

import bradeno.com.dbmodule.DBHelper;

/**
 * <p/>
 * 描述：<br/>
 * 司机sdk入口
 */
public class LJDriverSdk {

    public static void init(Application application) {

        // A null application fails fast before any service is touched, so no partial
        // initialization follows from a null argument.
        if (application == null) {
            throw new IllegalArgumentException("context must not be null");
        }
        ViewUtil.init(application);

        BoxUtils.initBox(false, 3);

        BaseUrlConfig.initConfig(false);

        ApiConfig.init(false);

        // The application context is handed to the long-lived singletons so none of them keeps a
        // reference to an Activity.
        Context cx = application.getApplicationContext();
        //lj http
        LJHttp.getInstance().init(cx, false, 60, 60, true, AppUtil.Role.DRIVER);
        //lj 统计
        StatisticsApi.init(application, false, false, true, "driver");
        //db
        DBHelper.getInstance().init(cx);
        SaveDataGlobal.open(application);

        //crash handler
        CrashHandler handler = CrashHandler.getInstance();
        handler.init(cx);

        // The store policy is set before TFPush.init, so the push client is already holding it
        // when it initializes.
        TFPush.getInstance().setStorePolicy(new MqttStorePolicy(application.getApplicationContext()));
        TFPush.getInstance().init(application.getApplicationContext());
        // The placeholder and failure images both use the same drawable, looked up by resource
        // name at runtime through EUExUtil.
        FrescoConfig config = FrescoConfigBuilder.newInstance()
                .setDiskDirName("driverDefault")
                .setSmallDiskDirName("driverSmall")
                .setPlaceholder(ContextCompat.getDrawable(cx, EUExUtil.getResDrawableID("contact_img_loading")))
                .setFailImage(ContextCompat.getDrawable(cx, EUExUtil.getResDrawableID("contact_img_loading")))
                .build();

        //init image lib
        FrescoLoader.getInstance().init(cx, config);

        //init address data
        AddressDao.init(application);

        //init AuthRight
        AuthRight.initConfig(application, false, true);

        //init map
        MapInitializer.init(application);

        //init lbs
        LbsManager.getInstance().init(application);

        // Runs last, after BaseUrlConfig has been configured, since the login reads the MQTT host
        // and port from it.
        mQttLogin();

    }

    /**
     * 直接进入司机工作台
     *
     * @param cx
     */
    public static void jumpToDriver(Context cx) {

        if (cx == null) {
            throw new IllegalArgumentException("context must not be null");
        }

        // No flags are added, so a non-Activity Context falls under Android's rule that starting
        // an activity outside an Activity needs FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(cx, MainActivity.class);
        cx.startActivity(intent);
    }


    /**
     * 获取token
     *
     * @return token
     */
    public static String getToken() {
        return "";
    }

    /**
     * 重定向登录界面
     */
    public static void redirectLogin(Context context) {

    }


    /**
     * 拨打电话
     *
     * @param context
     * @param tel     电话号码
     */
    public static void callPhone(Context context, String tel) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in; for example "12345"
            // becomes tel:12345, and a null tel becomes tel:null through string concatenation.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
            // Checking resolveActivity first shows a toast instead of letting startActivity throw
            // when no dialer app exists.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                AppUtil.showToast(context, "未检测到拨号应用");
            }
        } catch (SecurityException e) {
            AppUtil.showToast(context, "您关闭了访问电话的权限，请在系统设置中开启");
        } catch (Exception e) {
            // Any other failure shows the same toast and sends a crash report with code -1 and a
            // map holding the dialed number.
            AppUtil.showToast(context, "未检测到拨号应用");
            HashMap crashMap = new HashMap<>();
            crashMap.put("拨打电话发生activityNotFound", "电话号码：" + tel);
            BuglyApi.reportBugly(context, -1, crashMap, e);
        }
    }

    public static void authorizeLogin(Context context, String authInfo) {
        // A null context or a null or empty authInfo throws before any Intent is built.
        if (context == null || TextUtils.isEmpty(authInfo)) {
            throw new IllegalArgumentException("lj argument must not be null");
        } else {
            if (!TextUtils.isEmpty(authInfo)) {
                Intent intent = new Intent();
                try {
                    intent.setClass(context, LJActivity.class);
                    intent.putExtra("authInfo", authInfo);
                    context.startActivity(intent);
                } catch (Exception e) {
                    Log.e("DriverSdk", "找不到此Activity!!");
                }
            }
        }
    }


    public static void mQttLogin() {


        // Both the operator id and the token must be non-empty; otherwise it returns without
        // touching TFPush.
        if (TextUtils.isEmpty(BradenoCommUtil.getOperId()) || TextUtils.isEmpty(BradenoCommUtil.getToken())) {
            return;
        }

        // Host and port are set before the topics and the login, so the login uses the configured
        // broker.
        TFPush.getInstance().setHost(BaseUrlConfig.MQTT_HOST, BaseUrlConfig.MQTT_PORT);

        // Subscribes to one broadcast policy and one single policy scoped to ClientType.LJ, then
        // logs in as LJ_DRIVER with id, token and nickname.
        SubscriberPolicy subscriberPolicyBD = new SubscriberPolicy(SubscriberType.BROADCAST);
        SubscriberPolicy subscriberPolicySS = new SubscriberPolicy(SubscriberType.SINGLE, ClientType.LJ);
        TFPush.getInstance().setSubscribeTopics(subscriberPolicyBD, subscriberPolicySS);

        TFPush.getInstance().login(BradenoCommUtil.getOperId(),
                BradenoCommUtil.getToken(), BradenoCommUtil.getNickName(), ClientType.LJ_DRIVER);

    }
}
