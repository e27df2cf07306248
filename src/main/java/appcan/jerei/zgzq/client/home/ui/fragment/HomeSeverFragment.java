/*
 * Drives a home screen that combines a paged grid of service shortcuts, a row of four buy-car
 * shortcuts, a map of nearby service stations and a card for the chosen station. Each resume
 * rebuilds the shortcut pages, reloads the selected car and asks the presenter for stations near
 * the coordinates held in la and lo. Those coordinates come from a Baidu location client, from a
 * shared location singleton or from the fallback point when permission or GPS is missing.
 * getStationList then draws markers, fits the map and fills the card, and a marker tap swaps the
 * card to that one station. Location runs only while the fragment is visible and permission is
 * granted, and it is stopped on pause and released when the view is destroyed.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.cre.ui.MachineHomeActivity;
import appcan.jerei.zgzq.client.driver.biz.CarBiz;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.entity.StationEntity;
import appcan.jerei.zgzq.client.driver.ui.CarRepairCardActivity;
import appcan.jerei.zgzq.client.driver.ui.PopCar916Activity;
import appcan.jerei.zgzq.client.driver.ui.PopCarActivity;
import appcan.jerei.zgzq.client.driver.ui.RepairSubmit916Activity;
import appcan.jerei.zgzq.client.home.ui.biz.MessageBiz;
import appcan.jerei.zgzq.client.home.ui.common.DialogManager;
import appcan.jerei.zgzq.client.home.ui.common.ListDataSave;
import appcan.jerei.zgzq.client.home.ui.entity.ModelItem;
import appcan.jerei.zgzq.client.home.ui.entity.UnEvaluatedCountEntity;
import appcan.jerei.zgzq.client.home.ui.entity.UserTokenForH5Mode;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.presenter.HomeServePresenter;
import appcan.jerei.zgzq.client.home.ui.ui.SelectTabActivity;
import appcan.jerei.zgzq.client.home.ui.ui.StationInfoActivity;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.home.ui.view.HomeServeView;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.manager.CarManager;
import appcan.jerei.zgzq.client.manager.MenuManager;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;
import appcan.jerei.zgzq.client.me.ui.WebActivity2New;
import appcan.jerei.zgzq.client.me.ui.WebActivity2Tong;
import appcan.jerei.zgzq.client.serve.NearStationActivity;
import appcan.jerei.zgzq.client.utils.CustomMapDialog;
import appcan.jerei.zgzq.client.utils.TextColor;
import appcan.jerei.zgzq.client.views.MapScrollView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.zaltemex.cache.SharedPreferencesTool;
import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRGPSUtils;
import com.zaltemex.tools.JRLogUtils;
import com.ixsaro.base.fragment.BaseFragment;
import com.google.gson.Gson;
import com.sh.zsh.code.baidumap_sdk.BaiduMapHelper;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dortatra.android.sdk.real_name.WitRealNameEntrance;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Acts as the view for both presenters: HomeServePresenter calls back into getStationList and
 * getGasStationList, and CommPresenter into getUsertokenH5 and getqueryRight, while the Baidu map
 * calls onMarkerClick.
 */
public class HomeSeverFragment extends BaseFragment implements FragmentVisibilityListener,
        HomeServeView, BaiduMap.OnMarkerClickListener, CommView {
    HomeServePresenter homeServePresenter;
    private String TAG = "HomeSeverFragment";
    @InjectView(R.id.buy_car_iv)
    ImageView buy_car_iv;
    @InjectView(R.id.insurance_iv)
    ImageView insurance_iv;
    @InjectView(R.id.used_car_iv)
    ImageView used_car_iv;
    @InjectView(R.id.insurance_tv)
    TextView insurance_tv;
    @InjectView(R.id.used_car_tv)
    TextView used_car_tv;
    @InjectView(R.id.money_iv)
    ImageView money_iv;
    @InjectView(R.id.model_iv)
    ImageView model_iv;
    @InjectView(R.id.money_tv)
    TextView money_tv;
    @InjectView(R.id.model_tv)
    TextView model_tv;
    @InjectView(R.id.tag)
    LinearLayout tag;
    @InjectView(R.id.near_station_rl)
    RelativeLayout near_station_rl;
    @InjectView(R.id.choose_car_rl)
    RelativeLayout choose_car_rl;
    @InjectView(R.id.station_distance_rl)
    RelativeLayout station_distance_rl;
    @InjectView(R.id.station_navigation)
    RelativeLayout station_navigation;
    @InjectView(R.id.station_rl)
    LinearLayout station_rl;
    @InjectView(R.id.choose_car)
    ImageView choose_car;
    @InjectView(R.id.more)
    ImageView more;
    @InjectView(R.id.show_car_ll)
    LinearLayout show_car_ll;
    @InjectView(R.id.serviceViewPager)
    ViewPager2 serviceViewPager;
    @InjectView(R.id.serviceIndicatorBg)
    LinearLayout serviceIndicatorBg;
    @InjectView(R.id.map_scrollView)
    MapScrollView map_scrollView;
    /**
     * One indicator view per page of the service grid, rebuilt by initServiceIndicators and
     * restyled by updateServiceIndicators; its size always matches the page count of the last
     * initCarService.
     */
    private final List<View> serviceIndicators = new ArrayList<>();
    private HomeServicePageAdapter servicePageAdapter;
    /**
     * Count of un-evaluated service orders shown on the "服务单" tile; it is reset to 0 before every
     * fetch and on failure, so a stale number never survives a failed request.
     */
    private long serviceDanBadgeCount = 0L;
    /**
     * Fixed tile count per page; HomeServicePageAdapter reads exactly indexes 0 to 3 of each page,
     * so this must match the four item views in the page layout.
     */
    private static final int ITEMS_PER_PAGE = 4;
    @InjectView(R.id.station_num)
    TextView station_num;
    @InjectView(R.id.station_name)
    TextView station_name;
    @InjectView(R.id.station_name2)
    TextView station_name2;
    @InjectView(R.id.car_name)
    TextView car_name;
    @InjectView(R.id.station_distance_tv)
    TextView station_distance_tv;
    @InjectView(R.id.station_phone)
    RelativeLayout station_phone;
    @InjectView(R.id.station_address)
    TextView station_address;
    @InjectView(R.id.buy_car_more)
    ImageView buy_car_more;
    @InjectView(R.id.tv_gao)
    TextView tv_gao;
    @InjectView(R.id.mMapView)
    TextureMapView mMapView;
    BaiduMap mBaiduMap;
    LocationClient mLocationClient;
    private MyLocationListener mLocationListener;
    private View view;
    CommPresenter commPresenter;
    /**
     * Passed with secret, appName, phone and userName to the real-name page opened by
     * getqueryRight.
     */
    String clientId = "YOUR_CLIENT_ID";
    String secret = "YOUR_CLIENT_SECRET";
    String appName = "示例车联";
    String phone = "";
    String userName = "";
    String vin;
    /**
     * Reassigned by both initFunctionData and initBuyCarData, so after onResume it holds the store
     * for the "buyCar" key, the one built last.
     */
    private ListDataSave dataSave;
    private List<StationEntity> stationEntityList;
    /**
     * Station whose details fill the card and back its tap, call and navigation actions; it is the
     * list head after getStationList and the tapped station after onMarkerClick, and stays null
     * until one of them runs.
     */
    private StationEntity stationEntity;
    UserModel user;
    private MyCarEntity myCarEntity;
    /**
     * Handed to MyLocationListener; onDestroyView and onDestroy clear it so location results that
     * arrive afterwards find no fragment and are dropped.
     */
    private WeakReference<Fragment> mWeakRef;
    /**
     * lat and lnt hold the coordinates last parsed from a station (card tap, marker tap or the
     * refreshMap loop), while la and lo hold the point used for station queries.
     */
    private double lat;
    private double lnt;
    private double lo;
    private double la;
    /**
     * Car type sent with every station query; empty when no car is bound, otherwise built by
     * getCartType.
     */
    private String servType = "";
    private boolean isUser;
    PopupWindow popSingle;
    private LinearLayout ll_popup;
    View bg_v;
    LinearLayout money, insurance, used_car, model;
    private List<ImageView> indicators = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here as well as in onViewCreated; the later one replaces it, and that is the
        // reference and listener the location client registers.
        mWeakRef = new WeakReference<>(this);
        JRLogUtils.d(TAG, "onCreate");
        mLocationListener = new MyLocationListener(mWeakRef);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached across view recreation; a view may have only one parent, so
        // the old container must release it before the new one can attach it.
        if (view != null) {
            // 清除 view 的父容器引用
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_sever, null);
        }

        // Rebinds every @InjectView field to the cached view, which is needed on each call because
        // the fields are reset when the view is destroyed.
        ButterKnife.inject(this, view);
        TextColor.TextColorTong(getActivity(), true);
        homeServePresenter = new HomeServePresenter(this);
        commPresenter = new CommPresenter(this);
        map_scrollView.setNonScrollableView(mMapView);
        // Reads the selected car early so the station card can pass it on before getMyCar runs in
        // onResume.
        myCarEntity = CarManager.getInstance().getSelectedCar();
        isViewCreated = true;
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once per created view. onDestroyView releases the location client, so a recreated
        // view sets up the map and a new location client again.
        if (!isMapInitialized) {
            // A new weak reference and listener are made because onDestroyView cleared the
            // previous reference, which would make the old listener drop every location result.
            mWeakRef = new WeakReference<>(this);
            mLocationListener = new MyLocationListener(mWeakRef);
            mBaiduMap = mMapView.getMap();
            // Centres on the fallback point at zoom 12 so the map shows a city instead of a blank
            // world view until the first fix arrives.
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(JINAN_LATLNG, 12));
            initMap();

            isMapInitialized = true;
        }
    }

    // 定位开关状态检查
    private void checkLocationEnable() {
        // When the GPS provider is off, the fallback point becomes the query point and stations
        // are requested with defaultCity, which stays empty until a location callback sets it.
        if (!JRGPSUtils.isOPen(getActivity())) {
            // 手动定位逻辑
            setDefaultCity(JINAN_LATLNG, "定位功能未开启，默认显示济南市");
            // Sends the fallback coordinates set by setDefaultCity in la and lo with the current
            // nearType and car type; the trailing "200" is passed through unchanged like in every
            // other query in this class.
            homeServePresenter.getNearStationWithDistance(la, lo, nearType, servType, false, null, defaultCity, "200");
        }
    }

    /**
     * Gates the station query in MyLocationListener: true while the card shows the list head,
     * false after a marker tap so later fixes do not replace the station the user picked.
     * getStationList sets it back to true.
     */
    private boolean islist = true;
    private boolean isMapInitialized = false; // 防止重复初始化

    private void initMap() {
        // 初始化定位图层
        mBaiduMap.setMyLocationEnabled(true);
        mMapView.showZoomControls(false);
        // 初始化定位客户端
        mLocationClient = new LocationClient(requireContext().getApplicationContext());
        mLocationClient.registerLocationListener(mLocationListener);
        // 配置定位参数
        LocationClientOption options = new LocationClientOption();
        // 设置定位模式，默认高精度
        // LocationMode.Hight_Accuracy：高精度；
        // LocationMode. Battery_Saving：低功耗；
        // LocationMode. Device_Sensors：仅使用设备；
        options.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        // 设置是否需要GPS
        options.setOpenGps(true);
        // 设置定位间隔
        options.setScanSpan(3000);
        //设置坐标系
        options.setCoorType("bd09ll");
        // The later call wins, so fixes are requested every 1000 ms rather than the 3000 ms set
        // above; bd09ll matches the coordinate system the Baidu map itself draws in.
        options.setScanSpan(1000);
        options.setIsNeedAddress(true);//是否需要地址信息，默认为不需要，即参数为false
        options.setIsNeedLocationDescribe(false);//可选，是否需要位置描述信息，默认为不需要，即参数为false
        options.setIsNeedLocationPoiList(false);//可选，是否需要周边POI信息，默认为不需要，即参数为false
        //是否需要海拔信息
        options.setIsNeedAltitude(false);
        mLocationClient.setLocOption(options);
        // Routes marker taps to onMarkerClick, which relies on the "info" bundle attached in
        // setNearMarker.
        mBaiduMap.setOnMarkerClickListener(this);
        // 在Fragment初始化时直接显示默认城市
        setDefaultCity(JINAN_LATLNG, "");
        // 如果已有定位信息，更新地图
        if (mLastLocation != null) {
            // When the view is recreated after a fix was already received, this restores the blue
            // dot and the stored address right away; on a first creation mLastLocation is null and
            // the map waits for the listener.
            updateMapLocation(mLastLocation, 100);
            showLocationResult(mLastAddress);
        }
    }

    private void initCarService() {
        // Pages are split from the saved or default tile list; five default tiles with four per
        // page give two pages, the second padded with three nulls.
        List<ModelItem> allFunctions = initFunctionData();
        List<List<ModelItem>> pages = splitIntoPagesWithPlaceholder(allFunctions, ITEMS_PER_PAGE);
        servicePageAdapter = new HomeServicePageAdapter(pages);
        serviceViewPager.setAdapter(servicePageAdapter);
        // Keeps one neighbouring page bound so the indicator and badge stay current while swiping.
        serviceViewPager.setOffscreenPageLimit(1);

        initServiceIndicators(pages.size());
        // Page 0 is marked as selected because a newly set adapter starts on the first page.
        updateServiceIndicators(0);

        // Removing first stops repeated onResume calls from registering the same callback several
        // times, which would restyle the indicators once per registration.
        serviceViewPager.unregisterOnPageChangeCallback(servicePageChangeCallback);
        serviceViewPager.registerOnPageChangeCallback(servicePageChangeCallback);
    }

    private List<List<ModelItem>> splitIntoPagesWithPlaceholder(List<ModelItem> entities, int pageSize) {
        List<List<ModelItem>> pages = new ArrayList<>();
        // Null or empty input yields no pages, so the adapter shows nothing and no indicators are
        // created.
        if (entities == null || entities.size() == 0) {
            return pages;
        }
        for (int i = 0; i < entities.size(); i += pageSize) {
            List<ModelItem> page = new ArrayList<>();
            // Pads the last page with null up to pageSize; for 6 items and size 4 the pages are
            // [0,1,2,3] and [4,5,null,null], and bindServiceItem hides each null slot.
            for (int j = i; j < i + pageSize; j++) {
                if (j < entities.size()) {
                    page.add(entities.get(j));
                } else {
                    page.add(null);
                }
            }
            pages.add(page);
        }
        return pages;
    }

    private void initServiceIndicators(int pageCount) {
        // Both the list and the container are emptied so a rebuilt page count does not leave extra
        // dots from an earlier call.
        serviceIndicators.clear();
        serviceIndicatorBg.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            // The indicator gets no size here; updateServiceIndicators sets its layout params and
            // background right after.
            View indicator = new View(getActivity());
            serviceIndicatorBg.addView(indicator);
            serviceIndicators.add(indicator);
        }
    }

    private void updateServiceIndicators(int selectedPosition) {
        for (int i = 0; i < serviceIndicators.size(); i++) {
            boolean isSelected = i == selectedPosition;
            // The selected page gets a 20dp by 4dp pill and the others 4dp squares, each with 2dp
            // margins on both sides, so the active dot stretches while the rest stay small.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    isSelected ? dpToPx(20) : dpToPx(4),
                    dpToPx(4)
            );
            params.leftMargin = dpToPx(2);
            params.rightMargin = dpToPx(2);
            View indicator = serviceIndicators.get(i);
            indicator.setLayoutParams(params);
            // Corner radius 3dp on a 4dp-high view rounds the shape into a pill; colours are
            // parsed as hex strings.
            indicator.setBackground(createRoundDrawable(isSelected ? "#003594" : "#DFDFDF", dpToPx(3)));
        }
    }

    private Drawable createRoundDrawable(String colorStr, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(colorStr));
        drawable.setCornerRadius(radius);
        return drawable;
    }

    private void initBuyCarService() {
        // Requires at least four items, since indexes 0 to 3 are read; a saved "buyCar" list
        // shorter than four would throw here.
        List<ModelItem> allFunctions = initBuyCarData();
        money_iv.setImageResource(allFunctions.get(0).getIcon());
        money_tv.setText(allFunctions.get(0).getName());
        // money, insurance, used_car and model are not bound by ButterKnife and are not assigned
        // in the code shown here, so they must be set before onResume reaches this method.
        money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tile passes its item name so the click follows the same name switch as the
                // paged service grid.
                initItemClick(allFunctions.get(0).getName());
            }
        });
        insurance_iv.setImageResource(allFunctions.get(1).getIcon());
        insurance_tv.setText(allFunctions.get(1).getName());
        insurance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initItemClick(allFunctions.get(1).getName());
            }
        });
        used_car_iv.setImageResource(allFunctions.get(2).getIcon());
        used_car_tv.setText(allFunctions.get(2).getName());
        used_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initItemClick(allFunctions.get(2).getName());
            }
        });
        model_iv.setImageResource(allFunctions.get(3).getIcon());
        model_tv.setText(allFunctions.get(3).getName());
        model.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initItemClick(allFunctions.get(3).getName());
            }
        });

    }

    private void initItemClick(String serviceName) {
        Intent intent;
        // MenuManager decides whether the name is allowed for this user; when it refuses, nothing
        // below runs. The switch matches the exact Chinese labels, so a renamed ModelItem would
        // fall through silently.
        if (MenuManager.getInstance().checkMenu(getActivity(), serviceName)) {
            switch (serviceName) {
                case "一键报修":
                    // getIsperfect drives three outcomes: 0 opens the feature, 1 and 2 show the
                    // bind-car dialog with false and true respectively, and any other value does
                    // nothing.
                    if (MyApplication.getIsperfect() == 0) {
                        // With a car list the repair form is prefilled with its first entry;
                        // without one the user first picks a car. Both intents carry isFirst=true.
                        if (CarManager.getInstance().getCurrentCar() != null) {
                            intent = new Intent(getActivity(), RepairSubmit916Activity.class);
                            intent.putExtra("currentCar", CarManager.getInstance().getCurrentCar().get(0));
                        } else
                            intent = new Intent(getActivity(), PopCar916Activity.class);
                        intent.putExtra("isFirst", true);
                        startActivity(intent);
                    } else if (MyApplication.getIsperfect() == 1) {
                        DialogManager.showBindCarDialog(getActivity(), false);
                    } else if (MyApplication.getIsperfect() == 2) {
                        DialogManager.showBindCarDialog(getActivity(), true);
                    }
                    break;
                case "配件中心":
                    peijian();
                    break;
                case "服务单":
                    if (MyApplication.getIsperfect() == 0) {
                        intent = new Intent(getActivity(), WebActivity2New.class);
                        intent.putExtra("url", UrlH5.H5service_order_list);
                        startActivity(intent);
                        commPresenter.submsgdian("105006");
                    } else if (MyApplication.getIsperfect() == 1) {
                        DialogManager.showBindCarDialog(getActivity(), false);
                    } else if (MyApplication.getIsperfect() == 2) {
                        DialogManager.showBindCarDialog(getActivity(), true);
                    }
                    break;
                case "电子保修卡":
                    // Needs a non-empty car list; the VIN comes from the selected car, which is a
                    // separate value in CarManager from the list's first entry.
                    if (CarManager.getInstance().getCurrentCar() != null && CarManager.getInstance().getCurrentCar().size() != 0) {
                        // Checks the menu permission a second time for this label even though the
                        // outer check already passed for the same name.
                        if (MenuManager.getInstance().checkMenu(getActivity(), "电子保修卡")) {
                            commPresenter.submsgdian(getResources().getString(R.string.dianzibaoxiuka), null, null);
                            Intent intent2 = new Intent(getActivity(), CarRepairCardActivity.class);
                            intent2.putExtra("vin", CarManager.getInstance().getSelectedCar().getCarVin());
                            startActivity(intent2);
                        }
                    } else DialogManager.showBindCarDialog(getActivity(), true);
                    break;
                case "驾驶学院":
                    commPresenter.submsgdian(getResources().getString(R.string.jiashixueyuan), null, null);
                    Intent intent2 = new Intent(getActivity(), WebActivity202010.class);
                    intent2.putExtra("url", UrlH5.H5driving_school);
                    startActivity(intent2);
                    break;
                case "金融服务":
                    // 跳转金融服务页面
                    commPresenter.submsgdian(getResources().getString(R.string.woyaodaikuan), null, null);
                    Intent webIntent = new Intent(getActivity(), WebActivity2.class);
                    webIntent.putExtra("url", UrlH5.H5finance_list);
                    webIntent.putExtra("title", "金融服务");
                    startActivity(webIntent);
                    break;
                case "保险报价":
                    // 跳转保险报价页面
                    commPresenter.submsgdian("102005");
                    Intent insuranceIntent = new Intent(getActivity(), WebActivity202010.class);
                    insuranceIntent.putExtra("url", UrlH5.H5insurance_price);
                    insuranceIntent.putExtra("title", "保险报价");
                    startActivity(insuranceIntent);
                    break;
                case "精品二手车":
                    // 跳转精品二手车页面
                    commPresenter.submsgdian("102006");
                    Intent carIntent = new Intent(getActivity(), WebActivity202010.class);
                    carIntent.putExtra("url", UrlH5.H5used_index);
                    startActivity(carIntent);
                    break;
                case "典型案例":
                    // 跳转典型案例页面
                    commPresenter.submsg("1001001010", "");
                    commPresenter.submsgdian(getResources().getString(R.string.dianxinganli), null, null);
                    Intent exampleIntent = new Intent(getActivity(), WebActivity202010.class);
                    exampleIntent.putExtra("url", UrlH5.H5modelcase);
                    exampleIntent.putExtra("title", "典型案例");
                    startActivity(exampleIntent);
                    break;
            }
        }
    }

    // 模块列表初始化
    private List<ModelItem> initFunctionData() {
        // The store and key are both the logged-in user's name, so each user keeps their own tile
        // order; an empty saved list falls back to the five defaults below.
        dataSave = new ListDataSave(getActivity(), MyApplication.getUserName());
        List<ModelItem> modelItems = new ArrayList<>();
        // The empty-check below needs getDataList to return a list rather than null, since size()
        // is called on it directly.
        modelItems = dataSave.getDataList(MyApplication.getUserName());
        if (modelItems.size() == 0) {
            modelItems.add(new ModelItem(R.drawable.icon_repair, "一键报修"));
            modelItems.add(new ModelItem(R.drawable.icon_parts, "配件中心"));
            modelItems.add(new ModelItem(R.drawable.fuwudan_new_new, "服务单"));
            modelItems.add(new ModelItem(R.drawable.icon_eletc_card, "电子保修卡"));
            modelItems.add(new ModelItem(R.drawable.icon_driver_school, "驾驶学院"));
        }
        return modelItems;
    }

    private List<ModelItem> initBuyCarData() {
        // Buy-car tiles use one fixed "buyCar" key shared by all users, unlike the per-user
        // service tiles.
        dataSave = new ListDataSave(getActivity(), "buyCar");
        List<ModelItem> modelItems = new ArrayList<>();
        modelItems = dataSave.getDataList("buyCar");
        if (modelItems.size() == 0) {
            modelItems.add(new ModelItem(R.drawable.icon_money_service, "金融服务"));
            modelItems.add(new ModelItem(R.drawable.icon_insurance_service, "保险报价"));
            modelItems.add(new ModelItem(R.drawable.icon_used_car, "精品二手车"));
            modelItems.add(new ModelItem(R.drawable.icon_models_service, "典型案例"));
        }
        return modelItems;
    }

    private int dpToPx(float dp) {
        // Converts using the display density; on a 3.0 density screen 4dp becomes 12px, and the
        // cast truncates any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void onclick(View view) {
        // Dispatches taps by view id; this public method is presumably the target wired from the
        // layout or the host, since no listener for it is set in the code shown here.
        switch (view.getId()) {
            case R.id.show_car_ll:
                if (MyApplication.getIsperfect() == 0) {
                    Intent intent = new Intent(getActivity(), PopCarActivity.class);
                    intent.putExtra("key", "POP_CAR1");
                    // The car picker is started with POP_CAR, and onActivityResult matches its
                    // reply on that same value as the result code.
                    startActivityForResult(intent, POP_CAR);
                } else if (MyApplication.getIsperfect() == 1) {
                    DialogManager.showBindCarDialog(getActivity(), false);
                } else if (MyApplication.getIsperfect() == 2) {
                    DialogManager.showBindCarDialog(getActivity(), true);
                }
                break;
            case R.id.buy_car_more:
                Intent intent = new Intent(getActivity(), SelectTabActivity.class);
                // type 1 opens the tab editor for the buy-car tiles and type 0 below for the
                // service tiles, whose saved lists initBuyCarData and initFunctionData read back
                // on resume.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.more:
                intent = new Intent(getActivity(), SelectTabActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.near_station_rl:
                commPresenter.submsgdian("102001001");
                startActivity(new Intent(getActivity(), NearStationActivity.class));
                break;
            case R.id.buy_car_iv:
                startActivity(new Intent(getActivity(), MachineHomeActivity.class));
                break;
            case R.id.station_rl:
                // nearType 2 and 4 give stations with a nested location object, other types give
                // latitude and longitude strings; a station without usable coordinates makes the
                // tap do nothing.
                if (nearType == 2 || nearType == 4) {
                    if (stationEntity.getLocation() == null)
                        return;
                    lat = stationEntity.getLocation().getLat();
                    lnt = stationEntity.getLocation().getLng();
                } else {
                    if (StringUtils.isBlank(stationEntity.getLatitude())
                            || StringUtils.isBlank(stationEntity.getLongitude())) {
                        return;
                    }
                    lat = Double.parseDouble(stationEntity.getLatitude());
                    lnt = Double.parseDouble(stationEntity.getLongitude());
                }
                intent = new Intent(getActivity(), StationInfoActivity.class);
                // The detail screen gets the current car and the station id; lat and lnt are only
                // recorded here, not sent.
                intent.putExtra("car", myCarEntity);
                intent.putExtra("id", stationEntity.getId());
                startActivity(intent);
                break;
            case R.id.station_navigation:
                new CustomMapDialog(getActivity(), stationEntity);
                break;
            case R.id.station_phone:
                // The number is looked up again for the dialog text and the dial intent, each time
                // through the same rule in getTelephone.
                String telephoneNum = getTelephone(stationEntity);
                if (!TextUtils.isEmpty(telephoneNum)) {
                    showAlertDialog("温馨提示", "是否拨打电话：" + getTelephone(stationEntity), "确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // ACTION_DIAL only opens the dialer with the number filled in, so no
                            // call permission is needed.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + getTelephone(stationEntity));
                            intent.setData(data);
                            startActivity(intent);
                        }
                    }, "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                } else {
                    Toast.makeText(getActivity(), "暂无号码", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.locbtn:
                // Re-runs the station query at the current la/lo using the city name kept in
                // MyApplication.
                JRLogUtils.d(TAG, "onclick locbtn la:" + la + "===lo :" + lo + "===nearType :" + nearType + "===servType :" + servType + "===cityname :" + MyApplication.cityname);
                homeServePresenter.getNearStationWithDistance(la, lo, nearType, servType, false, null, MyApplication.cityname, "200");
                break;
        }

    }

    private String getTelephone(StationEntity telNo) {
        // Prefers the landline field; otherwise takes the first space-separated token of the
        // mobile field, so "A B" gives "A". Null station or both fields empty give "".
        if (telNo != null && !TextUtils.isEmpty(telNo.getTelephone())) {
            return telNo.getTelephone();
        } else if (telNo != null && !TextUtils.isEmpty(telNo.getMobile())) {
            // split always returns at least one element for a non-empty string, so split[0] exists
            // whenever this branch is reached.
            String[] split = telNo.getMobile().split(" ");
            if (split.length > 0) {
                return split[0];
            }
        }
        return "";
    }

    private void initSingle(final StationEntity en) {
        // Returns before building anything when the station is missing or has no coordinates, so
        // gotoPicPicker stays a no-op until a valid station has been passed in.
        if (en == null)
            return;
        final String name;
        if (nearType == 2 || nearType == 4) {
            if (en.getLocation() == null) {
                return;
            }
            name = "gasStation";
        } else {
            if (StringUtils.isBlank(en.getLatitude())
                    || StringUtils.isBlank(en.getLongitude())) {
                return;
            }
            // Chooses the key saved by saveVoteLog when a map app is opened: gasStation for types
            // 2 and 4, nearStation for 1 and driveHome for any other type.
            name = (nearType == 1)?"nearStation":"driveHome";
        }
        popSingle = new PopupWindow(getActivity());
        View view = getLayoutInflater().inflate(
                R.layout.item_popupwindows_daohang, null);
        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        popSingle.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popSingle.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that the popup reacts to outside touches and the back
        // key on older platform versions.
        popSingle.setBackgroundDrawable(new BitmapDrawable());
        popSingle.setFocusable(true);
        popSingle.setOutsideTouchable(false);
        popSingle.setContentView(view);
        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        LinearLayout bai = (LinearLayout) view.findViewById(R.id.baidumap);
        LinearLayout gaode = (LinearLayout) view.findViewById(R.id.gaodemap);
        TextView cancel = (TextView) view.findViewById(R.id.cancelbtn);
        // Tapping the dimmed parent area or the cancel text both close the popup and stop the
        // slide animation started in gotoPicPicker.
        parent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                popSingle.dismiss();
                ll_popup.clearAnimation();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                popSingle.dismiss();
                ll_popup.clearAnimation();
            }
        });
        bai.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Navigation uses the station's latitude and longitude strings and sends a driving
                // route request through the Baidu Maps URI scheme; without the app installed only
                // a toast appears.
                if (isAvilible(getActivity(), "com.baidu.BaiduMap")) {
                    String address = en.getAddress();
                    String lat = en.getLatitude();
                    String lon = en.getLongitude();
                    commPresenter.saveVoteLog(name);
                    Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:"
                            + lat
                            + ","
                            + lon
                            + "|name:"
                            + en.getName()
                            + "&mode=driving");
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                    getActivity().startActivity(intent1);
                    popSingle.dismiss();
                    ll_popup.clearAnimation();
                } else {
                    Toast.makeText(getActivity(), "请先安装百度地图", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });
        gaode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Same flow for the Amap app, which takes the destination as dlat/dlon and the
                // address as the name; dev=0 and t=0 are passed in the route URI unchanged.
                if (isAvilible(getActivity(), "com.autonavi.minimap")) {
                    String address = en.getAddress();
                    String lat = en.getLatitude();
                    String lon = en.getLongitude();
                    commPresenter.saveVoteLog(name);
                    Uri uri = Uri.parse("amapuri://route/plan/?dlat=" + lat + "&dlon=" + lon + "&dname=" + address + "&dev=0&t=0");
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                    getActivity().startActivity(intent1);
                    popSingle.dismiss();
                    ll_popup.clearAnimation();
                } else {
                    Toast.makeText(getActivity(), "请先安装高德地图", Toast.LENGTH_SHORT)
                            .show();
                }

            }
        });

    }

    public void gotoPicPicker() {
        // ll_popup is only set by initSingle, so this guard keeps the method safe to call before a
        // popup exists.
        if (ll_popup == null) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.activity_translate_in);
        ll_popup.startAnimation(animation);
        // The popup anchors to the fragment's root view and slides up from the bottom edge.
        popSingle.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    private boolean isAvilible(Context context, String packageName) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        boolean installed = false;
        // 能查到目标程序的包信息即为已安装
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which is caught and leaves the result false.
            if (packageManager.getPackageInfo(packageName, 0) != null) {
                installed = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return installed;
    }

    /**
     * 0x406 is 1030; it is used both as the request code for the car picker and as the result code
     * the picker returns.
     */
    public final static int POP_CAR = 0x406;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        JRLogUtils.d(TAG, "onActivityResult :" + resultCode);
        // The reply is matched on its result code, and the car arrives as a Serializable under
        // "en"; the new car becomes the selected one and stations are queried again for its type.
        if (resultCode == POP_CAR && data != null) {
            isnotype = true;
            myCarEntity = (MyCarEntity) data.getSerializableExtra("en");
            CarManager.getInstance().setSelectedCar(myCarEntity);
            vin = myCarEntity.getVIN();
            car_name.setText(myCarEntity.getCarNickname());
            servType = getCartType();
            Log.d(TAG, "onActivityResult: " + servType);
            homeServePresenter.getNearStationWithDistance(la, lo, nearType, servType, false, null, MyApplication.cityname, "200");
        }
    }

    @Override
    public void getUsertokenH5(UserTokenForH5Mode usertoken) {
        // A null token, null URL or empty URL leaves the screen unchanged; otherwise the URL opens
        // in WebActivity2Tong.
        if (usertoken == null || usertoken.getUrl() == null || usertoken.getUrl().equals("")) {
            return;
        }
        Log.v("urlzsj", usertoken.getUrl());
        Intent intent = new Intent(getActivity(), WebActivity2Tong.class);
        intent.putExtra("url", usertoken.getUrl());
        startActivity(intent);
    }

    @Override
    public void getqueryRight(String result) {
        // The presenter reports permission as the string "true"; any other text shows the
        // under-construction message.
        if (result.equals("true")) {
            WitRealNameEntrance.openProdRealNamePage(getActivity(),
                    clientId,
                    secret,
                    appName,
                    phone,
                    userName);
        } else {
            showMessage("功能建设中，敬请期待");
        }

    }

    /**
     * Selects how station coordinates are read and how results are kept: types 2 and 4 accumulate
     * and use a nested location, every other type keeps at most five stations with string
     * coordinates.
     */
    private int nearType = 1;
    /**
     * Set to true on every car reload, but not read anywhere in this class.
     */
    private boolean isnotype = true;


    @Override
    public void getStationList(List<StationEntity> stationEntityList) {
        JRLogUtils.d(TAG, "getStationList :" + new Gson().toJson(stationEntityList));
        if (nearType == 2 || nearType == 4) {
            // For types 2 and 4 results are appended, so the list must already exist; for other
            // types the field is replaced.
            this.stationEntityList.addAll(stationEntityList);
        } else {
            // 取前五个数据
            int count = Math.min(5, stationEntityList.size());
            // subList gives a view of the first five entries of the presenter's list; for 8
            // stations the card and markers use the first 5, for 3 they use all 3.
            this.stationEntityList = stationEntityList.subList(0, count);
        }

        if (this.stationEntityList.size() == 0) {
            // Removes every marker from an earlier result and hides the card, so an empty result
            // does not leave old stations on screen.
            mBaiduMap.clear();  // 清除所有覆盖物
            station_rl.setVisibility(View.GONE);
        } else {
            islist = true;
            // The card always shows the head of the list after a new result, and islist is
            // restored so later fixes may query again.
            stationEntity = this.stationEntityList.get(0);
            refreshMap(this.stationEntityList);
            loadServiceList(this.stationEntityList);
        }
    }

    @Override
    public void getGasStationList(List<StationEntity> gasStationList) {
    }

    @Override
    public void onFragmentInvisible() {
    }

    @Override
    public void onFragmentVisible() {
    }

    private void loadServiceList(List<StationEntity> values) {
        JRLogUtils.d("loadServiceList :" + new Gson().toJson(values.get(0)));
        // Only the first station is shown; an empty list hides the whole card.
        if (values.size() == 0) {
            station_rl.setVisibility(View.GONE);
        } else {
            station_rl.setVisibility(View.VISIBLE);
            station_name.setText(String.format("示例汽车%s特约服务站", values.get(0).getName()));
            station_name2.setText(values.get(0).getServer_level());
            DecimalFormat df = new DecimalFormat("#.00");
            // Distance is printed with two decimal places, so 3.5 shows as "距离3.50Km".
            station_distance_tv.setText("距离" + df.format(values.get(0).getDistance()) + "Km");
            station_address.setText(values.get(0).getAddress());
            // Null or empty mainWork hides the tag row; otherwise texte fills it with up to three
            // tags.
            if (values.get(0).getMainWork() == null || values.get(0).getMainWork().equals("")) {
                tag.setVisibility(View.GONE);
            } else {
                tag.setVisibility(View.VISIBLE);
                texte(tag, values.get(0).getMainWork());
            }
            // An empty order count is shown as 0 rather than as an empty value.
            if (!appcan.jerei.zgzq.client.utils.StringUtils.isEmpty(values.get(0).getAcceptOrdersNum()))
                station_num.setText("当前剩余接单量 " + values.get(0).getAcceptOrdersNum());
            else station_num.setText("当前剩余接单量 0");
        }
    }

    public void texte(LinearLayout linearLayout, String text) {
        // Old tags are removed first because this runs on every card refresh.
        linearLayout.removeAllViews();
        String[] values = text.split(",");
        // At most three tags are drawn; "a,b,c,d" yields tags a, b and c, and "a" yields one tag.
        for (int i = 0; i < (values.length < 3 ? values.length : 3); i++) {

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            TextView textView = new TextView(getContext());
            Drawable drawable = getActivity().getResources().getDrawable(R.drawable.bg_station_label);
            // Bounds, margins and padding here are raw pixel values, not dp, unlike the service
            // indicators.
            drawable.setBounds(0, 0, 45, 45);
            params.setMargins(5, 5, 5, 5);

            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            textView.setTextColor(Color.parseColor("#9EA1A2"));
            textView.setText(values[i] + "");
            textView.setBackground(drawable);
            textView.setPadding(15, 2, 15, 2);
            textView.setLayoutParams(params);
            linearLayout.addView(textView);
        }
    }

    public void peijian() {
        // The WeChat API object is created on each open of the parts dialog and stored in api,
        // which the confirm listener reads later.
        api = WXAPIFactory.createWXAPI(getActivity(), appId);
        commPresenter.submsgdian("102003");
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.peijian_layout, null);
        LinearLayout ll_pei = (LinearLayout) view.findViewById(R.id.ll_pei);
        LinearLayout ll_kuai = (LinearLayout) view.findViewById(R.id.ll_kuai);
        LinearLayout ll_pjjxwd = (LinearLayout) view.findViewById(R.id.ll_pjjxwd);
        ImageView iv_guanbi = (ImageView) view.findViewById(R.id.iv_g);
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(view);
        // Not cancelable, so only the close icon or one of the three choices dismisses the dialog.
        alertDialog.setCancelable(false);
        alertDialog.show();
        iv_guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        ll_pei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAlertDialog("温馨提示", "可能离开示例车联，打开微信小程序", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commPresenter.submsgdian("102003001");

                        // The mini program is only launched when WeChat is installed; otherwise a
                        // message is shown and nothing is sent.
                        if (!api.isWXAppInstalled()) {
                            showMessage("您的设备未安装微信客户端");
                        } else {
                            // 小程序原始id
                            String sss1 = "YOUR_MINI_PROGRAM_ID";
                            // 小程序的子页面
                            String fff = "antiCounterfeiting/main/pages/home/index";
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = sss1; // 填小程序原始id,或公众号原始id
                            req.path = fff;// 子页面拼接参数
                            // Opens the released build of the mini program, not a development or
                            // trial build.
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版

                            api.sendReq(req);
                        }
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                // The parts dialog closes as soon as the confirm prompt is shown, whatever the
                // user then chooses.
                alertDialog.dismiss();
            }
        });
        ll_kuai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent webIntent = new Intent(getActivity(), WebActivity202010.class);
                webIntent.putExtra("url", UrlH5.H5partsAgents);
                startActivity(webIntent);
                alertDialog.dismiss();

                commPresenter.submsgdian("102003002");
            }
        });
        ll_pjjxwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page URL carries the stored login token as a query parameter.
                String url = UrlH5.H5pjjxwd + "?token=" + SharedPreferencesTool.newInstance().getStringData("token");

                // The local names are crossed: la holds the shared longitude and lo the latitude,
                // and each goes to the matching URL parameter. Both must be non-zero, otherwise no
                // position is sent.
                double la = MyLocationListenner.newInstance().longitude;
                double lo = MyLocationListenner.newInstance().latitude;
                if (lo != 0 && la != 0) {
                    url += "&longitude=" + la + "&latitude=" + lo;
                }

                Intent webIntent = new Intent(getActivity(), WebActivity202010.class);
                webIntent.putExtra("url", url);
                startActivity(webIntent);
                alertDialog.dismiss();
            }
        });

    }


    IWXAPI api;
    String appId = "YOUR_WECHAT_APP_ID";

    @Override
    public void onResume() {
        super.onResume();
        JRLogUtils.d(TAG, "onResume");
        // Rebuilding the tiles on every resume picks up edits made in the tab editor opened from
        // the "more" buttons.
        initCarService();
        initBuyCarService();
        // 同步Fragment可见性与定位权限（ViewPager2 不调用 setUserVisibleHint）
        isFragmentVisible = getUserVisibleHint();
        // Both fine and coarse location must be granted; if either is missing, startLocation below
        // does nothing.
        isLocationPermissionGranted = ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        // 恢复定位
        if (mLocationClient != null && !mLocationClient.isStarted()) {
            // startLocation itself checks visibility and permission, so this call and the one
            // further down may both try to start the client; only the first start while idle has
            // an effect.
            startLocation();
        }
        // Loads or fetches the car, which also triggers a station query with the current la/lo and
        // defaultCity.
        getMyCar();
        if (mMapView != null) {
            mMapView.onResume();
        }
        // 可见且已授权时启动定位
        if (isFragmentVisible && isLocationPermissionGranted) {
            startLocation();
        }
        // Runs after initCarService so the adapter exists when the badge result calls
        // notifyDataSetChanged.
        getServiceDanBadge();
    }

    private void getServiceDanBadge() {
        // Clearing the count first hides any old badge while the request is in flight.
        updateServiceDanBadgeView(null);
        MessageBiz.instance().getUnEvaluatedCount(new RequestCall<UnEvaluatedCountEntity>() {
            @Override
            public void success(UnEvaluatedCountEntity data) {
                updateServiceDanBadgeView(data);
            }

            @Override
            public void failed(String errMsg, int errCode) {
                updateServiceDanBadgeView(null);
            }
        });
    }

    private void updateServiceDanBadgeView(UnEvaluatedCountEntity data) {
        try {
            if (data == null) {
                serviceDanBadgeCount = 0L;
            } else {
                // getData supplies the count; notifyDataSetChanged rebinds every page so
                // bindServiceItem reads the new value for the "服务单" tile.
                serviceDanBadgeCount = data.getData();
            }
            if (servicePageAdapter != null) {
                servicePageAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateBadge(TextView tvMsgCount, long count) {
        JRLogUtils.d(TAG, "updateBadge,count:" + count);
        // Zero or negative counts hide the badge; 7 shows "7", 100 or more shows "99+".
        if (count <= 0) {
            tvMsgCount.setVisibility(View.GONE);  // 没有消息时隐藏徽标
        } else {
            tvMsgCount.setVisibility(View.VISIBLE);
            // 设置显示内容（如果超过99显示 99+）
            if (count > 99) {
                tvMsgCount.setText("99+");
            } else {
                tvMsgCount.setText(String.valueOf(count));
            }
        }
    }

    private void getMyCar() {
        // With a selected car in CarManager the query is sent at once; otherwise the car list is
        // fetched and the first car becomes both the current list and the selected car.
        myCarEntity = CarManager.getInstance().getSelectedCar();
        if (myCarEntity != null) {
            vin = myCarEntity.getVIN();
            user = CommBiz.instance().loginMember();
            car_name.setText(myCarEntity.getCarNickname());
            commPresenter.saveVoteLog("carInfo");
            isnotype = true;
            servType = getCartType();
            homeServePresenter.getNearStationWithDistance(la, lo, nearType, servType, false, null, defaultCity, "200");
        } else {
            CarBiz.instance().getCarList(new RequestCall<List<MyCarEntity>>() {
                @Override
                public void success(List<MyCarEntity> myCarEntities) {
                    // A null or empty list clears the car state, shows the bind prompt and sends
                    // the query with an empty car type, so stations still load for users without a
                    // car.
                    if (myCarEntities != null && myCarEntities.size() != 0) {
                        CarManager.getInstance().setCurrentCar(myCarEntities);
                        CarManager.getInstance().setSelectedCar(myCarEntities.get(0));
                        myCarEntity = CarManager.getInstance().getSelectedCar();
                        car_name.setText(myCarEntity.getCarNickname());
                        vin = myCarEntity.getVIN();
                        user = CommBiz.instance().loginMember();
                        commPresenter.saveVoteLog("carInfo");
                        isnotype = true;
                        servType = getCartType();
                    } else {
                        CarManager.getInstance().setCurrentCar(null);
                        myCarEntity = null;
                        car_name.setText("请绑车");
                        vin = "";
                        user = CommBiz.instance().loginMember();
                        isnotype = true;
                        servType = "";
                    }
                    // The query is sent on both success branches; on failure no query is made from
                    // here.
                    homeServePresenter.getNearStationWithDistance(la, lo, nearType, servType, false, null, defaultCity, "200");
                    JRLogUtils.d(TAG, "getCarList :" + new Gson().toJson(myCarEntities));
                }

                @Override
                public void failed(String errMsg, int errCode) {
                }
            });
        }
    }

    private String getCartType() {
        // The type sent to station queries: null car or null type gives "", type "W" gets the
        // wType appended, so "W" with a null wType stays "W", and any other type is returned
        // unchanged.
        if (myCarEntity == null) {
            return "";
        }
        String carType = myCarEntity.getCarType(); // W
        if (carType == null) return "";
        // W 系列车型需拼接具体型号
        if (TextUtils.equals(carType, "W")) {
            String wType = myCarEntity.getwType(); // W5G
            return carType + (wType == null ? "" : wType);
        }
        return carType;
    }

    @Override
    public void onPause() {
        super.onPause();
        JRLogUtils.d(TAG, "onPause");
        if (mMapView != null) {
            // The texture map view must be paused with the fragment; location is stopped and the
            // fragment marked hidden so no fix arrives while off screen.
            mMapView.onPause();
        }
        stopLocation();
        isFragmentVisible = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        JRLogUtils.d(TAG, "onDestroyView");
        // Unregistering and dropping the client means onViewCreated must build a new one;
        // resetting isMapInitialized allows that to happen on the next view.
        stopLocation();
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(mLocationListener);
            mLocationClient = null;
        }
        isViewCreated = false;
        isMapInitialized = false;
        // Clearing the reference makes any late result in the old listener find a null fragment
        // and return without touching the map.
        mWeakRef.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 停止定位并释放资源
        stopLocation();
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(mLocationListener);
            mLocationClient = null;
        }

        // 清理地图资源
        if (mBaiduMap != null) {
            // The map is destroyed here rather than in onDestroyView, since the inflated view, and
            // with it the map view, is cached for reuse.
            mBaiduMap.setMyLocationEnabled(false);
            mBaiduMap = null;
        }
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
        mWeakRef.clear();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.v(TAG, "onRequestPermissionsResult:" + requestCode);
        // Request 1001 comes from requestLocationPermission; every result must be granted,
        // otherwise the check runs again and may show the settings dialog or fall back to the
        // default point.
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            // 检查定位权限（需全部被授予）
            boolean locationGranted = true;
            // An empty grantResults array, as when the request is interrupted, leaves
            // locationGranted true.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    locationGranted = false;
                    break;
                }
            }

            if (locationGranted) {
                isLocationPermissionGranted = true;
                if (isFragmentVisible) {
                    startLocation();
                }
            } else {
                checkLocationPermission();
            }
        }
        // Codes 0, 1 and 101 use the shared helper location path instead of the fragment's own
        // client; none of them matches 1001, so the block above and this switch never both act on
        // one result.
        switch (requestCode) {
            case 0:
                if (MyLocationListenner.newInstance().province == null && MyLocationListenner.newInstance().city == null) {
                    // The helper is started only when the shared singleton has neither province
                    // nor city, that is before any fix.
                    BaiduMapHelper.startLocation(getActivity().getApplicationContext());
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The worker waits 3 seconds for the helper to produce a fix, then
                            // dingwei reads it from the shared singleton; dingwei runs on this
                            // background thread.
                            Thread.sleep(3000);
                            dingwei();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Case 1 starts the helper a second time unconditionally after the conditional
                    // start.
                    if (MyLocationListenner.newInstance().province == null && MyLocationListenner.newInstance().city == null) {
                        BaiduMapHelper.startLocation(getActivity().getApplicationContext());
                    }
                    BaiduMapHelper.startLocation(getActivity().getApplicationContext());
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(3000);
                                dingwei();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();

                }
                break;
            case REQUEST_FOREGROUND_LOCATION: // requestCode=101
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    JRLogUtils.d(TAG, "REQUEST_FOREGROUND_LOCATION startLocation");
                    // 权限获取成功，启动定位
                    if (MyLocationListenner.newInstance().province == null && MyLocationListenner.newInstance().city == null) {
                        BaiduMapHelper.startLocation(getActivity().getApplicationContext());
                    }
                    Toast.makeText(requireContext(), "定位中...", Toast.LENGTH_LONG).show();

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(3000);
                                dingwei();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                } else {
                    // 权限被拒绝，回退到手动定位
                    JRLogUtils.d(TAG, "权限拒绝");
                    // On denial the map moves to the fallback point and stations are queried with
                    // defaultCity.
                    setDefaultCity(JINAN_LATLNG, "");
                    homeServePresenter.getNearStationWithDistance(la, lo, nearType, servType, false, null, defaultCity, "200");
                }
                break;
        }
    }

    public void dingwei() {
        // Acts only when both province and city are known; the trailing "市" is stripped, so "济南市"
        // is stored as "济南" before the query.
        if (MyLocationListenner.newInstance().province != null && MyLocationListenner.newInstance().city != null) {
            MyApplication.cityname = MyLocationListenner.newInstance().city.replace("市", "");

            lo = MyLocationListenner.newInstance().longitude;
            la = MyLocationListenner.newInstance().latitude;
            JRLogUtils.d(TAG, "dingwei ：" + MyApplication.cityname + "===lo :" + lo + "===la :" + la + "===nearType :" + nearType + "===servType :" + servType);
            // Saves a "true" flag under the coarse-location key once a fix has been read.
            SharedPreferencesTool.newInstance().saveData("ACCESS_COARSE_LOCATION", "true");
            homeServePresenter.getNearStationWithDistance(la, lo, nearType, servType, false, null, MyApplication.cityname, "200");
        }

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // 获取与Marker绑定的额外信息
        Bundle extraInfo = marker.getExtraInfo();
        // Markers carry the station under "info"; without extra info the tap is still consumed but
        // nothing changes.
        if (extraInfo != null) {
            // 取出通过setExtraInfo()绑定的站点信息
            StationEntity cm = (StationEntity) extraInfo.getSerializable("info");
            // A station without latitude or longitude strings is not consumed, so the map SDK
            // handles the tap in its default way.
            if (StringUtils.isBlank(cm.getLatitude())
                    || StringUtils.isBlank(cm.getLongitude())) {
                return false;
            }
            lat = Double.parseDouble(cm.getLatitude());
            lnt = Double.parseDouble(cm.getLongitude());
            // The clicked marker is highlighted, and the card, its call and its navigation use
            // that single station instead of the list head.
            setMarkerSelected(marker);
            stationEntity = cm;
            islist = false;
            List<StationEntity> stationEntityList = new ArrayList<>();
            stationEntityList.add(cm);
            loadServiceList(stationEntityList);
        }
        // Returning true stops the SDK from running its own marker handling.
        return true; // 返回true表示消费了该点击事件
    }

    // 存储自定义图标
    private BitmapDescriptor mDefaultIcon;
    /**
     * Set on every setNearMarker call, so they hold descriptors from the most recent marker drawn.
     */
    private BitmapDescriptor mSelectedIcon;
    /**
     * Only one marker is highlighted at a time; the previous one is restored before a new one is
     * set.
     */
    private Marker mSelectedMarker; // 当前选中的Marker
    private void setMarkerSelected(Marker marker) {
        // 清除之前选中的Marker样式
        clearSelectedMarker();

        // 记录新的选中Marker
        mSelectedMarker = marker;

        // 设置选中样式
        marker.setIcon(mSelectedIcon);

        // zIndex 10 raises the chosen marker above the others, which clearSelectedMarker later
        // returns to 9.
        marker.setZIndex(10); // 提高层级确保显示在最上层

        marker.setScale(1.0f);
    }

    private void clearSelectedMarker() {
        if (mSelectedMarker != null) {
            // 恢复默认样式
            mSelectedMarker.setIcon(mDefaultIcon);
            // Restores the default icon and layer and cancels any running animation before the
            // reference is dropped.
            mSelectedMarker.setZIndex(9); // 恢复原始层级
            mSelectedMarker.cancelAnimation();

            // 清除引用
            mSelectedMarker = null;
        }
    }

    private void setNearMarkerbig(double lat, double lnt, float max, StationEntity stationEntity) {
        LatLng latlng = new LatLng(lat, lnt);
        // Draws one highlighted marker and shows its station on the card.
        setNearMarker(latlng, max, stationEntity, true);
        List<StationEntity> stationEntityList = new ArrayList<>();
        stationEntityList.add(stationEntity);
        loadServiceList(stationEntityList);
    }

    // 服务站点Marker列表
    private List<Marker> mMarkerList = new ArrayList<>();

    private void refreshMap(List<StationEntity> stationEntityList) {
        List<LatLng> pointList = new ArrayList<>();
        // Clearing also removes any highlighted marker, though mSelectedMarker still points at it
        // until the next selection.
        mBaiduMap.clear();  // 清除所有覆盖物
        for (StationEntity cm : stationEntityList) {
            if (cm == null) {
                continue;
            }
            // Stations without usable coordinates are skipped, so the map may show fewer markers
            // than the list holds; the loop leaves lat and lnt at the last drawn station.
            if (nearType == 2 || nearType == 4) {
                if (cm.getLocation() == null) {
                    continue;
                }
                lat = cm.getLocation().getLat();
                lnt = cm.getLocation().getLng();
            } else {
                if (StringUtils.isBlank(cm.getLatitude())
                        || StringUtils.isBlank(cm.getLongitude())) {
                    continue;
                }
                lat = Double.parseDouble(cm.getLatitude());
                lnt = Double.parseDouble(cm.getLongitude());
            }
            setNearMarker(lat, lnt, 0, cm);
            pointList.add(new LatLng(lat, lnt));
        }
        // With no drawable station the camera is left where it was.
        if (pointList.size() == 0)
            return;
        // 创建坐标边界构建器
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        // 将所有点放入边界构建器
        for (LatLng point : pointList) {
            // Bounds cover every marker, and the user's last fix when there is one, so both are
            // framed together.
            boundsBuilder.include(point);
        }
        // 加入自己定位的位置
        if (mLastLocation != null) boundsBuilder.include(mLastLocation);
        // 构建最终边界对象
        LatLngBounds bounds = boundsBuilder.build();
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLngBounds(bounds);
        mBaiduMap.setMapStatus(update);
        // Zooming out 1.5 levels after fitting the bounds leaves a margin around the outermost
        // markers. The following newLatLng recentres on the user, once located, and keeps this zoom.
        MapStatusUpdate update1 = MapStatusUpdateFactory.zoomBy(-1.5f);
        // Applied right after the bounds update, so the 1.5 level zoom-out works from the fitted
        // zoom.
        mBaiduMap.setMapStatus(update1);
        if (mLastLocation == null)
            return;
        // 创建地图状态更新对象，设置新中心点
        MapStatusUpdate mapStatus = MapStatusUpdateFactory.newLatLng(mLastLocation);
        // Animates only the centre, so the zoom from the two steps above is kept.
        mBaiduMap.animateMapStatus(mapStatus);
    }

    /**
     * 根据经纬度范围计算合适的缩放级别
     */
    private float calculateZoomLevel(double maxLat, double minLat, double maxLng, double minLng) {
        // 获取地图控件的尺寸
        int width = getResources().getDisplayMetrics().widthPixels;
        // Screen width and height are read but not used in the result.
        int height = getResources().getDisplayMetrics().heightPixels;

        // 计算经纬度跨度
        double latSpan = maxLat - minLat;
        double lngSpan = maxLng - minLng;

        // 计算缩放级别（反向计算）
        float latZoom = (float) (17 - Math.log(latSpan) / Math.log(2));
        // Each span maps to zoom 17 minus its base-2 log: a 0.25 degree span gives 17 + 2 = 19, a
        // 1 degree span gives 17. The smaller value is taken and clamped to 3 to 19; a zero span
        // gives log of 0, infinite zoom, clamped to 19.
        float lngZoom = (float) (17 - Math.log(lngSpan) / Math.log(2));

        // 取较小的缩放级别（确保所有标记都能显示）
        float finalZoom = Math.min(latZoom, lngZoom);

        // 限制缩放级别范围
        return Math.max(3, Math.min(19, finalZoom));
    }

    private void setNearMarker(double lat, double lnt, float max, StationEntity cm) {
        LatLng ll = new LatLng(lat, lnt);
        // Draws an unrotated normal marker when max is 0, as refreshMap passes.
        setNearMarker(ll, max, cm, false);
    }

    private void setNearMarker(LatLng ll, float max, StationEntity cm, boolean isBig) {
        // Both icons are rebuilt per marker so the selection helpers always have descriptors
        // available.
        mDefaultIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker_service);
        mSelectedIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker_service_selected);
        BitmapDescriptor bitmapDescriptor;
        if (isBig)
            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker_service_selected);
        else bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker_service);

        // 设置标记选项
        MarkerOptions markerOptions = new MarkerOptions()
                .position(ll)           //标注的地理位置给定的经纬度坐标
                .icon(bitmapDescriptor)        // 设置Marker的图标
                .rotate(max);
        // The bundle set below is what onMarkerClick reads back under "info".
        Marker marker = (Marker) mBaiduMap.addOverlay(markerOptions);

        // 创建Bundle对象用于存储额外的信息
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", cm); // 将站点信息存入Bundle
        // 将Bundle对象设置为Marker的附加信息
        marker.setExtraInfo(bundle);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        JRLogUtils.d(TAG, "setUserVisibleHint :" + isVisibleToUser);
        // For hosts that still call this hint: becoming visible starts location or begins the
        // permission flow, becoming hidden stops the client.
        this.isFragmentVisible = isVisibleToUser;
        if (isVisibleToUser) {
            if (isLocationPermissionGranted) {
                // 已有权限，直接启动定位
                startLocation();
            } else {
                // 没有权限，检查并请求
                checkLocationPermission();
            }
        } else {
            stopLocation();
        }
    }

    // 状态管理变量
    private boolean isFragmentVisible = false;//追踪Fragment可见性
    /**
     * Set in onCreateView and cleared in onDestroyView, but not read elsewhere in this class.
     */
    private boolean isViewCreated = false;
    /**
     * These three flags make each permission dialog show at most once: the rationale once, the
     * system request once, then the settings dialog once, after which the fallback point is used.
     */
    private boolean hasShowPermissionRationale = false;
    private boolean hasRequestedPermissionOnce = false;
    private boolean hasShowSettingDialog = false;

    // 权限检查与请求核心方法
    private void checkLocationPermission() {
        // Skips everything when the fragment is detached or its activity is finishing, so no
        // dialog is shown over a closing screen.
        if (!isDetached() && !requireActivity().isFinishing()) {
            boolean hasFineLoc = ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            boolean hasCoarseLoc = ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            JRLogUtils.d(TAG, "checkLocationPermission hasFineLoc:" + hasFineLoc + "=== hasCoarseLoc:" + hasCoarseLoc);
            // When both permissions are held, all prompt flags are reset and location starts if
            // visible.
            if (hasFineLoc && hasCoarseLoc) {
                isLocationPermissionGranted = true;
                hasShowPermissionRationale = false;
                hasShowSettingDialog = false;
                hasRequestedPermissionOnce = true;
                if (isFragmentVisible) {
                    startLocation();
                }
                hasShowPermissionRationale = false;
            } else {
                // The platform returns true here after a prior denial that did not choose
                // never-ask-again, so the explanation dialog comes first in that case.
                boolean shouldShowRationale = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) || shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION);
                JRLogUtils.d(TAG, "shouldExplain :" + shouldShowRationale);
                if (shouldShowRationale) {
                    showPermissionExplainDialog();

                } else if (!hasRequestedPermissionOnce) {
                    requestLocationPermission();
                    hasRequestedPermissionOnce = true;
                } else if (!hasShowSettingDialog) {
                    showGoToSettingDialog();
                    hasShowSettingDialog = true;
                } else {
                    // After every prompt has been used, the map shows the fallback point and
                    // stations are queried with defaultCity.
                    setDefaultCity(JINAN_LATLNG, "");
                    homeServePresenter.getNearStationWithDistance(la, lo, nearType, servType, false, null, defaultCity, "200");
                }
            }
        }
    }

    // 权限说明弹窗
    private void showPermissionExplainDialog() {
        // Fragment未绑定/已销毁时不显示弹窗
        if (hasShowPermissionRationale || isDetached() || requireActivity().isFinishing()) {
            // Returns when the rationale was already shown this session, so repeated visibility
            // changes do not stack dialogs.
            return;
        }
        hasShowPermissionRationale = true;

        showAlertDialog(
                "提示",
                "为了帮您获取准确的地理位置并显示在地图上，需要开启定位权限。请在后续弹窗中允许授权",
                "知道了",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming leads to the system prompt, whose result returns to
                        // onRequestPermissionsResult with code 1001.
                        requestLocationPermission();
                    }
                },
                "取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling both here and in the settings dialog falls back to the
                        // default point and still loads stations.
                        setDefaultCity(JINAN_LATLNG, "");
                        homeServePresenter.getNearStationWithDistance(la, lo, nearType, servType, false, null, defaultCity, "200");
                    }
                }
        );
    }

    // 跳转设置页面弹窗
    private void showGoToSettingDialog() {
        // Fragment未绑定/已销毁时不显示弹窗
        if (isDetached() || requireActivity().isFinishing()) {
            return;
        }

        showAlertDialog(
                "提示",
                "您已永久拒绝定位权限，无法自动获取地理位置。请前往应用设置页面手动开启权限。",
                "去设置",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The settings screen is started for a result, but no branch of
                        // onActivityResult handles code 1002; the grant is picked up by the
                        // permission check in onResume.
                        goToAppSetting();
                    }
                },
                "取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setDefaultCity(JINAN_LATLNG, "");
                        homeServePresenter.getNearStationWithDistance(la, lo, nearType, servType, false, null, defaultCity, "200");
                    }
                }
        );
    }

    // 统一权限申请入口
    private void requestLocationPermission() {
        // requestPermissions needs the fragment attached to a host, so a detached fragment returns
        // early.
        if (isDetached()) return;
        // 同时申请精准定位和模糊定位
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION_PERMISSION);
    }

    private static final int REQUEST_SETTING_PERMISSION = 1002;

    // 跳转应用设置页面
    private void goToAppSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", requireContext().getPackageName(), null));
        // The result of the settings screen comes back as a normal activity result with code 1002.
        startActivityForResult(intent, REQUEST_SETTING_PERMISSION);
    }

    private static final int REQUEST_FOREGROUND_LOCATION = 101;
    private static final int REQUEST_LOCATION_PERMISSION = 1001;
    private boolean isLocationPermissionGranted = false;

    // 启动定位（检查Fragment可见性+Client状态）
    private void startLocation() {
        // Starts only an existing, idle client and only when the fragment is visible and both
        // permissions are held; every caller relies on these checks.
        if (mLocationClient != null && !mLocationClient.isStarted()) {
            if (isFragmentVisible && isLocationPermissionGranted) {
                mLocationClient.start();
            }
        }
    }

    private void stopLocation() {
        // Safe to call repeatedly; it stops only a running client.
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
    }

    private void updateMapLocation(LatLng latLng, float accuracy) {
        // A null map or position is ignored, which covers results arriving after onDestroy.
        if (mBaiduMap == null || latLng == null) return;

        // Only the first fix moves and zooms the camera to level 16; later fixes update the blue
        // dot so a user panning the map is not pulled back every second.
        boolean firstFix = mLastLocation == null;
        mLastLocation = latLng;
        // 设置定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(accuracy)
                .latitude(latLng.latitude)
                .longitude(latLng.longitude)
                .build();

        mBaiduMap.setMyLocationData(locData);

        // 移动地图到用户位置
        if (firstFix) {
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(latLng, 16);
            mBaiduMap.animateMapStatus(update);
        }
    }

    private void showLocationResult(String address) {
        // A null address keeps the previous one.
        if (address == null) return;
        mLastAddress = address;
    }

    private void showLocationError(int errorCode) {
        // Shows the raw location type code from the SDK as the failure reason.
        Toast.makeText(requireContext(), "定位失败：" + errorCode, Toast.LENGTH_SHORT).show();
    }

    private LatLng mLastLocation;
    private String mLastAddress;
    /**
     * Fallback point used whenever location is unavailable, denied or turned off.
     */
    private final LatLng JINAN_LATLNG = new LatLng(36.6512, 117.1200); // 济南市中心经纬度
    /**
     * Holds the city from the latest fix and is sent with queries made from the permission and car
     * paths; it stays empty until a fix arrives.
     */
    private String defaultCity = "";

    // 设置默认位置（地图操作在UI线程执行）
    private void setDefaultCity(LatLng latLng, String errorMsg) {
        // la and lo change at once so a query sent right after uses the fallback point, while the
        // camera move is posted to the main thread.
        la = latLng.latitude;
        lo = latLng.longitude;
        // 地图操作放至UI线程，避免子线程操作UI组件崩溃
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // The 300 ms delay lets the map view finish its own setup before the camera moves;
            // mBaiduMap must still be set when the post runs.
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, 12));
        }, 300);
    }

    private class HomeServicePageAdapter extends RecyclerView.Adapter<HomeServicePageAdapter.PageHolder> {
        /**
         * Every page has exactly ITEMS_PER_PAGE entries with null padding, which
         * splitIntoPagesWithPlaceholder guarantees.
         */
        private final List<List<ModelItem>> pages;

        HomeServicePageAdapter(List<List<ModelItem>> pages) {
            this.pages = pages;
        }

        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_service_page, parent, false);
            return new PageHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position) {
            // Reads slots 0 to 3 of the page; a null slot is hidden by bindServiceItem.
            List<ModelItem> page = pages.get(position);
            bindServiceItem(holder.item1, page.get(0));
            bindServiceItem(holder.item2, page.get(1));
            bindServiceItem(holder.item3, page.get(2));
            bindServiceItem(holder.item4, page.get(3));
        }

        @Override
        public int getItemCount() {
            return pages == null ? 0 : pages.size();
        }

        /**
         * Holds the four tile views of one page, looked up once per holder instead of on every
         * bind.
         */
        class PageHolder extends RecyclerView.ViewHolder {
            View item1;
            View item2;
            View item3;
            View item4;

            PageHolder(@NonNull View itemView) {
                super(itemView);
                item1 = itemView.findViewById(R.id.item1);
                item2 = itemView.findViewById(R.id.item2);
                item3 = itemView.findViewById(R.id.item3);
                item4 = itemView.findViewById(R.id.item4);
            }
        }
    }

    // 页面切换监听，用于更新指示器
    private final ViewPager2.OnPageChangeCallback servicePageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        // Keeps the indicator in step with swipes, including swipes to the padded last page.
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            updateServiceIndicators(position);
        }
    };

    // 设置服务项
    private void bindServiceItem(View itemView, ModelItem model) {
        // The badge view is needed on every tile because recycled holders may move between the
        // badge tile and others.
        ImageView img = itemView.findViewById(R.id.serviceIcon);
        TextView txt = itemView.findViewById(R.id.serviceTitle);
        TextView msgBadge = itemView.findViewById(R.id.serviceBadge);

        if (model == null) {
            // 空位占位处理（隐藏占位项）
            itemView.setVisibility(View.INVISIBLE);
            // INVISIBLE keeps the empty slot's space so the remaining tiles stay in their columns,
            // and the old listener is removed so a recycled holder cannot open a stale feature.
            itemView.setOnClickListener(null);
            return;
        }

        // 显示正常项
        itemView.setVisibility(View.VISIBLE);
        img.setImageResource(model.getIcon());
        txt.setText(model.getName());
        // Only the tile named "服务单" shows the count; every other tile hides its badge so a
        // recycled view does not keep an old number.
        if ("服务单".equals(model.getName())) {
            updateBadge(msgBadge, serviceDanBadgeCount);
        } else {
            msgBadge.setVisibility(View.GONE);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initItemClick(model.getName());
            }
        });
    }

    /**
     * 百度定位结果监听
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        /**
         * Read and cleared only by navigateTo.
         */
        private boolean isFirstLocate = true;
        private final WeakReference<Fragment> mFragmentRef; // 弱引用防内存泄漏

        public MyLocationListener(WeakReference<Fragment> mFragmentRef) {
            this.mFragmentRef = mFragmentRef;
        }

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // onReceiveLocation is driven by the client at the scan interval set in initMap; the
            // weak reference and map checks below drop results after the view or fragment is gone.
            JRLogUtils.d(TAG, "onReceiveLocation :" + bdLocation.getLocType());
            if (bdLocation == null || mMapView == null) {
                return;
            }
            HomeSeverFragment fragment = (HomeSeverFragment) mFragmentRef.get();
            if (fragment == null || fragment.isDetached() || fragment.mMapView == null) {
                return;
            }

            // 检查定位结果
            if (bdLocation.getLocType() == BDLocation.TypeGpsLocation || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation || bdLocation.getLocType() == BDLocation.TypeOffLineLocation) {
                // GPS, network and offline fixes are accepted; any other type shows the error
                // toast with its code.
                LatLng latLng = new LatLng(
                        bdLocation.getLatitude(),
                        bdLocation.getLongitude()
                );
                String address = bdLocation.getAddrStr() == null ? "未知地址" : bdLocation.getAddrStr();
                JRLogUtils.d(TAG, "Latitude :" + bdLocation.getLatitude() + "===Longitude :" + bdLocation.getLongitude() + "getLatitudeonReceiveLocation address:" + address);

                // A fix updates the query point, the default city and the shared location
                // singleton, so dingwei and the parts page can reuse these coordinates.
                defaultCity = bdLocation.getCity();
                la = bdLocation.getLatitude();
                lo = bdLocation.getLongitude();
                MyLocationListenner.newInstance().latitude = bdLocation.getLatitude();
                MyLocationListenner.newInstance().longitude = bdLocation.getLongitude();
                MyLocationListenner.newInstance().province = bdLocation.getProvince();
                MyLocationListenner.newInstance().city = bdLocation.getCity();
                MyLocationListenner.newInstance().district = bdLocation.getDistrict();
                MyApplication.cityname = bdLocation.getCity();
                // The accuracy radius from the SDK sizes the location circle on the map.
                fragment.updateMapLocation(latLng, bdLocation.getRadius());
                fragment.showLocationResult(address);
                JRLogUtils.d(TAG, "getNearStationList la:" + la + "===lo :" + lo + "===nearType :" + nearType + "===servType :" + servType);
                // Sends a station query on each accepted fix while islist is true, so with a 1000
                // ms scan span stations reload roughly every second until a marker is tapped.
                if (islist)
                    homeServePresenter.getNearStationWithDistance(bdLocation.getLatitude(), bdLocation.getLongitude(), nearType, servType, false, null, MyApplication.cityname, "200");
            } else {
                // 定位失败处理
                fragment.showLocationError(bdLocation.getLocType());
            }

        }

        /**
         * 移动视角到用户位置（仅首次执行）
         */
        private void navigateTo(BDLocation location) {
            // isFirstLocate is only cleared when the map already holds this exact position, so the
            // camera keeps recentring until the location data matches the fix.
            if (isFirstLocate) {
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(ll);
                mBaiduMap.animateMapStatus(update);
                update = MapStatusUpdateFactory.zoomTo(16f);
                mBaiduMap.animateMapStatus(update);
                // 标记位置已更新（避免重复移动视角）
                if (mBaiduMap.getLocationData() != null && mBaiduMap.getLocationData().latitude == location.getLatitude() && mBaiduMap.getLocationData().longitude == location.getLongitude()) {
                    isFirstLocate = false;
                }
            }

            // 更新定位数据
            MyLocationData.Builder locationBuilder = new MyLocationData.Builder();
            // The location dot is updated on every call, regardless of the first-fix flag.
            locationBuilder.latitude(location.getLatitude());
            locationBuilder.longitude(location.getLongitude());
            MyLocationData locationData = locationBuilder.build();
            mBaiduMap.setMyLocationData(locationData);
        }
    }
}
