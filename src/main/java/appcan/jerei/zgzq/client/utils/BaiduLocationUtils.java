/*
 * Gets the device location through the Baidu LocationClient as a process-wide singleton tied to
 * one Activity. init stores the activity, builds the client and then asks for fine and coarse
 * location permission. If both are granted and GPS is on, locating starts; otherwise a dialog
 * leads the user to the app settings or the system location settings. The host must forward
 * onResume so a return from the location settings is checked again. Fixes are written by the
 * listener into static fields, into the MyLocationListenner fields and into
 * MyApplication.cityname. onDestroy stops the client and drops the singleton so the next
 * getInstance builds a new one.
 */
package appcan.jerei.zgzq.client.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import appcan.jerei.zgzq.client.MyApplication;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;

import java.util.List;

/**
 * 百度地图定位工具类（单例模式）
 */
public class BaiduLocationUtils {

    private static final String TAG = "BaiduLocationUtils";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile BaiduLocationUtils instance;

    // --- 成员变量 ---
    private LocationClient mLocationClient = null;
    /**
     * A static nested listener, so it holds no reference to this object or its activity.
     */
    private final MyLocationListener myListener = new MyLocationListener();

    // 当前 Activity，用于权限请求、弹窗和系统服务
    private Activity activity;

    // 状态标记：是否是从设置页回来想开Gps
    private boolean isWaitingForSystemGps = false;
    //设置全局位置信息
    private static String lastAddressDesc = "未知位置";
    /**
     * lastLocation and lastAddressDesc are static, so they keep the last fix after onDestroy
     * clears the instance.
     */
    private static BDLocation lastLocation;

    // --- 1. 私有构造 ---
    private BaiduLocationUtils() {}

    // --- 2. DCL 获取单例 ---
    public static BaiduLocationUtils getInstance() {
        if (instance == null) {
            synchronized (BaiduLocationUtils.class) {
                if (instance == null) {
                    instance = new BaiduLocationUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化入口
     * @param activity 当前上下文
     */
    public void init(Activity activity) {
        // This activity is used later by the dialogs, toasts and system-service lookups, so it
        // must stay valid until onDestroy.
        this.activity = activity;
        // 1. 初始化百度客户端
        initBaiduClient();
        // 2. 启动权限流程
        startRequestPermissions();
    }

    /**
     * 初始化百度地图 SDK
     * 配置：高精度、bd09ll、10秒间隔
     */
    private void initBaiduClient() {
        try {
            // The client gets the application context, not the activity.
            mLocationClient = new LocationClient(activity.getApplicationContext());
            mLocationClient.registerLocationListener(myListener);

            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 高精度
            option.setCoorType("bd09ll"); // 坐标系
            // A scan span of 10000 ms makes the client report a result every 10 seconds while
            // started, not just once.
            option.setScanSpan(10000); // 10秒间隔
            option.setIsNeedAddress(true); // 必须开启才能获取地址
            option.setOpenGps(true);

            mLocationClient.setLocOption(option);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 步骤 1: 请求 Android 系统权限
     */
    private void startRequestPermissions() {
        XXPermissions.with(activity)
                .permission(PermissionLists.getAccessFineLocationPermission())
                .permission(PermissionLists.getAccessCoarseLocationPermission())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onResult(List<IPermission> grantedList, List<IPermission> deniedList) {
                        // Locating continues only when none of the requested permissions was
                        // denied.
                        if (deniedList.isEmpty()) {
                            checkGpsSwitchAndLocate(); // 权限通过，检查 GPS
                        } else {
                            // Permissions the user has blocked from being asked again can only be
                            // granted from the settings page; other denials just show a toast.
                            if (XXPermissions.isDoNotAskAgainPermissions(activity, deniedList)) {
                                showAppSettingDialog(deniedList);
                            } else {
                                Toast.makeText(activity, "定位权限被拒绝", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * 步骤 2: 检查 GPS 开关
     */
    private void checkGpsSwitchAndLocate() {
        if (isSystemGpsOpen()) {
            // GPS 已开，开始定位
            startLocating();
        } else {
            // GPS 未开，弹窗引导
            showSystemGpsSettingDialog();
        }
    }

    /**
     * 开始请求定位
     */
    private void startLocating() {
        // The isStarted check means repeated calls from init and onResume do not start the client
        // twice.
        if (mLocationClient != null && !mLocationClient.isStarted()) {
            mLocationClient.start();
            Log.i(TAG, "开始定位...");
        }
    }

    /**
     * 停止定位
     */
    private void stopLocating() {
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
    }

    /**
     * 检查系统 GPS 开关
     */
    private boolean isSystemGpsOpen() {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so network-only location counts as off.
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    // --- 弹窗相关 ---

    private void showAppSettingDialog(List<IPermission> deniedList) {
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("请在设置中开启定位权限。")
                .setPositiveButton("去开启", (dialog, which) -> {
                    XXPermissions.startPermissionActivity(activity, deniedList);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void showSystemGpsSettingDialog() {
        new AlertDialog.Builder(activity)
                .setTitle("开启定位")
                .setMessage("请打开手机定位开关。")
                .setPositiveButton("去开启", (dialog, which) -> {
                    // 标记去过设置，用于回来时自动检测
                    isWaitingForSystemGps = true;
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    activity.startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .setCancelable(false) // 不可取消
                .show();
    }

    // 获取方法
    public static String getAddress() {
        // Returns the placeholder "未知位置" until a fix with a non-null address arrives.
        return lastAddressDesc;
    }
    public static  BDLocation getLocation() {
        return lastLocation;
    }


    // --- 生命周期绑定 (必须调用) ---
    public void onResume() {
        // 检查是否是从设置页返回，并且现在已经开了 GPS
        if (isWaitingForSystemGps) {
            // The flag is cleared first, so each trip to the settings page causes at most one
            // check.
            isWaitingForSystemGps = false; // 重置标记
            if (isSystemGpsOpen()) {
                startLocating();
                Log.i(TAG, "从设置页返回，自动开始定位");
            } else {
                Toast.makeText(activity, "定位开关仍未打开", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void onDestroy() {
        stopLocating();
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            // Nulling the client makes a later stopLocating or startLocating on this instance do
            // nothing.
            mLocationClient = null;
        }
        // 销毁单例
        instance = null;
    }

    // --- 内部监听器 ---
    // 静态内部类，不持有外部类引用
    private static class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // lastLocation, the address, the shared fix and MyApplication.cityname are updated only
            // for result types 61, 161 and 66. A null address keeps the previous description.
            if (location == null) return;
            // The location type is used as the success code.
            int errorCode = location.getLocType();

            // 61: GPS定位结果, 161: 网络定位结果, 66: 离线定位结果
            if (errorCode == 61 || errorCode == 161 || errorCode == 66) {
                lastLocation=location;
                String address = location.getAddrStr();
                if (address != null) {
                    lastAddressDesc = address;
                }
                MyLocationListenner.newInstance().latitude = location.getLatitude();
                MyLocationListenner.newInstance().longitude = location.getLongitude();
                MyLocationListenner.newInstance().province = location.getProvince();
                MyLocationListenner.newInstance().city = location.getCity();
                MyLocationListenner.newInstance().district = location.getDistrict();
                MyApplication.cityname=location.getCity();
            }
        }
    }
}
