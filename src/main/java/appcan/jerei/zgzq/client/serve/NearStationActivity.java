/*
 * Shows nearby service, fuel, gas and charging stations for the user's truck, both as map markers
 * and as a list in a bottom sheet. A position comes from one of four places: the location client
 * callback, coordinates cached in MyLocationListenner, a city the user picks and the app geocodes,
 * or the Jinan fallback. That position lands in la/lo and, together with nearType, servType, the
 * search text and the city label, is sent through getNearStationList to the presenter. The
 * presenter answers through getStationList, which stores stationEntityList, redraws markers with
 * refreshMap and rebuilds the list with loadServiceList. Tapping a marker or a list row re-renders
 * that one station with a larger icon via setNearMarkerbig, while keyword checkboxes filter the
 * stored list locally into gasStationList. onCreate builds carPresenter before getcar and the
 * location checks run, because each of them can end in a query.
 */
package appcan.jerei.zgzq.client.serve;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.citySelect.CityPickerActivity;
import appcan.jerei.zgzq.client.common.ChechBoxUtil;
import appcan.jerei.zgzq.client.common.view.BaseOnRecyclerItemClickListener;
import appcan.jerei.zgzq.client.driver.adapter.NearStationAdapter;
import appcan.jerei.zgzq.client.driver.entity.CarAuditEntity;
import appcan.jerei.zgzq.client.driver.entity.CarTrainEntity;
import appcan.jerei.zgzq.client.driver.entity.CommCode;
import appcan.jerei.zgzq.client.driver.entity.FaultBean1;
import appcan.jerei.zgzq.client.driver.entity.FaultPart;
import appcan.jerei.zgzq.client.driver.entity.FaultPartQing;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.entity.MyZntBean;
import appcan.jerei.zgzq.client.driver.entity.ProjectEntity;
import appcan.jerei.zgzq.client.driver.entity.RepairCardEntity;
import appcan.jerei.zgzq.client.driver.entity.SaleDeptCarEntity;
import appcan.jerei.zgzq.client.driver.entity.SearchAddr;
import appcan.jerei.zgzq.client.driver.entity.StationEntity;
import appcan.jerei.zgzq.client.driver.presenter.CarExpPresenter;
import appcan.jerei.zgzq.client.driver.ui.CarBrandActivity;
import appcan.jerei.zgzq.client.driver.view.NearStationCarExpView;
import appcan.jerei.zgzq.client.event.ShowMoreButtonEvent;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.ui.StationInfoActivity;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.manager.CarManager;
import appcan.jerei.zgzq.client.utils.CustomMapDialog;
import appcan.jerei.zgzq.client.utils.TextViewHeight;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.idl.face.platform.utils.DensityUtils;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.zaltemex.cache.SharedPreferencesTool;
import com.zaltemex.tools.JRGPSUtils;
import com.zaltemex.tools.JRLogUtils;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.base.view.AuthorityCheck;
import com.ixsaro.model.AttachmentModel;
import com.sh.zsh.code.baidumap_sdk.BaiduMapHelper;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for two presenters and as the map's marker-click handler. Most of the
 * presenter callbacks it must implement are left empty; the ones this screen acts on are
 * getStationList, getMoreNearStationList, showMessage and the progress pair.
 */
public class NearStationActivity extends BaseActivity implements NearStationCarExpView, BaiduMap.OnMarkerClickListener, CommView {
    private String TAG = "NearStationActivity";
    /**
     * Request code for the city picker. onActivityResult matches it to read the chosen city and
     * geocode it.
     */
    public final static int REQUESTCODE_ADDRESS = 100;
    /**
     * Request code for the car brand picker. Its result supplies a sale department that becomes
     * servType.
     */
    public final static int REQUESTCODE_BRAND = 101;

    @InjectView(R.id.bmapView) TextureMapView bmapView;
    private RelativeLayout bottomSheet;
    @InjectView(R.id.recycler) RecyclerView recyclerView;
    @InjectView(R.id.show_llayout) LinearLayout showLLayout;
    @InjectView(R.id.fab) LinearLayout fab;
    @InjectView(R.id.hide_llayout) LinearLayout hideLLayout;
    @InjectView(R.id.more_llayout) LinearLayout moreLLayout;
    @InjectView(R.id.btn1) RadioButton btn1;
    @InjectView(R.id.btn2) RadioButton btn2;
    @InjectView(R.id.btn3) RadioButton btn3;
    @InjectView(R.id.rl_car_no) RelativeLayout rl_car_no;
    @InjectView(R.id.ll_car1) LinearLayout ll_car1;
    @InjectView(R.id.ll_car) LinearLayout ll_car;
    @InjectView(R.id.ll_car_3) LinearLayout ll_car3;
    @InjectView(R.id.ll_car_4) LinearLayout ll_car4;
    @InjectView(R.id.rl_city) RelativeLayout rl_city;
    @InjectView(R.id.rl_4) RelativeLayout rl_4;
    @InjectView(R.id.iv_4) ImageView iv_4;
    @InjectView(R.id.iv_car_name2) ImageView iv_car_name2;
    @InjectView(R.id.iv_car_name1) ImageView iv_car_name1;
    @InjectView(R.id.iv_car_name3) ImageView iv_car_name3;
    @InjectView(R.id.iv_car_name4) ImageView iv_car_name4;
    @InjectView(R.id.iv_car_name) ImageView iv_car_name;
    @InjectView(R.id.tv_car_name1) TextView tv_car_name1;
    @InjectView(R.id.tv_car_name2) TextView tv_car_name2;
    @InjectView(R.id.tv_car_name3) TextView tv_car_name3;
    @InjectView(R.id.tv_car_name4) TextView tv_car_name4;
    @InjectView(R.id.tv_car_name) TextView tv_car_name;
    @InjectView(R.id.ll__car2) LinearLayout ll__car2;
    @InjectView(R.id.ll_car_duo) LinearLayout ll_car_duo;
    @InjectView(R.id.line1) View line1;
    @InjectView(R.id.line2) View line2;
    @InjectView(R.id.line3) View line3;
    @InjectView(R.id.service_rb) RadioButton service_rb;
    @InjectView(R.id.eletc_rb) RadioButton eletc_rb;
    @InjectView(R.id.gas_rb) RadioButton gas_rb;
    @InjectView(R.id.natural_gas_rb) RadioButton natural_gas_rb;
    @InjectView(R.id.station_type) TextView station_type;
    @InjectView(R.id.tv_nodata) TextView tv_nodata;
    @InjectView(R.id.tv_gao) TextView tv_gao;
    @InjectView(R.id.back) ImageView back;
    @InjectView(R.id.search) ImageView search;
    @InjectView(R.id.et_sousuo) EditText et_sousuo;
    @InjectView(R.id.searchbtn) LinearLayout searchbtn;
    @InjectView(R.id.tv_city) TextView tv_city;

    CarExpPresenter carPresenter;
    CommPresenter commPresenter;
    private BitmapDescriptor mSelectedIcon;//已点击
    private BitmapDescriptor mDefaultIcon;//未点击
    BaiduMap mBaiduMap;
    private Marker mSelectedMarker;

    LocationClient mLocationClient;
    GeoCoder mcoder;
    MyLocationListener myLocationListener = new MyLocationListener();
    private PopupWindow popSingle = null;
    private LinearLayout ll_popup;
    /**
     * Currently active station tab, which onClick uses to ignore a second tap on the same tab: 1
     * service, 2 fuel, 3 gas, 4 charging. These values differ from nearType, where the gas tab is
     * 4 and the charging tab is 5.
     */
    private int ll_num = 1;
    /**
     * Active car tab, playing the same role as ll_num for the four car buttons: 1 is K, 2 is Q, 3
     * is S, 4 is H. intcar also sets it from the selected car, and sets 0 for type W, so any car
     * tab tapped afterwards passes the early-return check and queries.
     */
    private int ll_num_car = 1;
    /**
     * Last full station result from the presenter; filtering, item clicks and marker redraws read
     * it. It stays null until the first result arrives, so filterStationList and
     * getMoreNearStationList rely on an earlier getStationList.
     */
    private List<StationEntity> stationEntityList;
    /**
     * Keyword-filtered subset built by filterStationList. onClick and changeRadios reset it to
     * null, so setNearMarkerbig redraws the full list rather than an old filter.
     */
    private List<StationEntity> gasStationList;
    private String servType = "";//车类别
    private int nearType = 1;//网点类型：1服务站，2加油站，4加气站，5充电站
    private String defaultCity = "";
    NearStationAdapter stationListAdapter;
    /**
     * Centre of the current query: the device position, the geocoded picked city, or the Jinan
     * fallback. getcar treats 0/0 as "no position yet".
     */
    private double la;
    private double lo;
    /**
     * Coordinates of the station last tapped in the list or on the map. They are kept apart from
     * la/lo, so selecting a station never moves the query centre.
     */
    private double lat;
    private double lnt;
    private String mLocationCity;
    /**
     * Car used for station filtering and passed to the adapter and to StationInfoActivity.
     * onCreate fills it from CarManager's selection, and MyCarEntity events replace it.
     */
    private MyCarEntity myCarEntity;
    /**
     * Set to false once a single station is focused from the list or from a marker. listview sets
     * it back to true and requeries, and islistview exposes it.
     */
    private boolean islist = true;
    private List<Marker> mMarkerList = new ArrayList<Marker>();

    /**
     * Handles two message codes. Code 1 starts the location client and turns on the my-location
     * layer; code 2 stops the client, unregisters the listener and turns the layer off. onResume
     * sends code 1 on every resume, and the null checks cover a client that failed to construct in
     * initMap.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                //定位初始化
                if (mLocationClient != null) {
                    // Restarting the client asks for a new position. With the scan span of 0 set
                    // in initMap, each start yields one result, delivered to MyLocationListener.
                    mLocationClient.start();
                }
                if (mBaiduMap != null) {
                    //开启定位图层
                    mBaiduMap.setMyLocationEnabled(true);
                }
            } else if (msg.what == 2) {
                // 停止定位
                if (mLocationClient != null) {
                    mLocationClient.stop();
                    if (myLocationListener != null)
                        mLocationClient.unRegisterLocationListener(myLocationListener);
                }
                if (mBaiduMap != null) {
                    mBaiduMap.setMyLocationEnabled(false);
                }
            }
        }
    };
    /**
     * Last car whose UI intcar applied. getcar compares VINs against it, so choosing the same car
     * again does not rerun intcar.
     */
    private MyCarEntity carEntity;
    /**
     * While true, navigateTo recentres and zooms to each position. It is cleared once the map's
     * stored location data equals an incoming position.
     */
    private boolean isFirstLocate = true;
    private boolean isFirst = true;
    CarTrainEntity model = new CarTrainEntity();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_station);
        // Lets the layout extend under the status bar, which the next step makes transparent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        try {
            // Views must be injected first, since every later step reads injected fields. The
            // presenters are created before initMap, checkLocationPermission and getcar, each of
            // which can end in a carPresenter query. Any exception in this block is caught, so the
            // radio-button and bottom-sheet setup below still runs.
            ButterKnife.inject(this);
            commPresenter = new CommPresenter(this);
            carPresenter = new CarExpPresenter(this);
            TextViewHeight.gaodu(this, tv_gao);
            EventBus.getDefault().register(this);
            initMap();
            checkLocationPermission();
            edittext();//搜索
            // The car type decides servType for the first query. A null car leaves servType empty
            // for that query.
            myCarEntity = CarManager.getInstance().getSelectedCar();//获取车型
            getcar(myCarEntity);
        } catch (Exception e) {
            showMessage("附近地图出错");
        }
        // setRbDrawable resizes each tab radio's top drawable to a 25dp square.
        setRbDrawable(service_rb);
        setRbDrawable(gas_rb);
        setRbDrawable(eletc_rb);
        setRbDrawable(natural_gas_rb);

        // The bottom sheet is looked up directly rather than injected. behavior must be assigned
        // before onClick's expand and collapse cases run or showMessage hides the sheet.
        bottomSheet = (RelativeLayout) findViewById(R.id.bottom_sheet);
        bottomSheet.setVisibility(View.VISIBLE);
        behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override public void onStateChanged(@NonNull View bottomSheet, int newState) {
                JRLogUtils.d(TAG, "setBottomSheetCallback :" + newState);
                // Only settled states update the header through changeBarTitle. Dragging and
                // settling are ignored, so the header changes only once the sheet comes to rest.
                switch (newState) {
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        changeBarTitle(BottomSheetBehavior.STATE_COLLAPSED);
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        changeBarTitle(BottomSheetBehavior.STATE_EXPANDED);
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        changeBarTitle(BottomSheetBehavior.STATE_HIDDEN);
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                    default:
                        break;
                }
            }

            @Override public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    /**
     * Without fine-location permission, AuthorityCheck handles the request. On deny, the map falls
     * back to Jinan and queries with an empty city name; the granted callback does nothing here.
     * With permission already held, checkLocationEnable chooses between the device position and
     * the Jinan fallback.
     */
    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            new AuthorityCheck(this).dingwei(new AuthorityCheck.OnLocationListener() {
                @Override public void onDeny() {
                    setDefaultCity(JINAN_LATLNG, "定位功能未开启，默认显示济南市");
                    // setDefaultCity assigns la/lo synchronously, so this query already uses Jinan
                    // even though the camera move is delayed.
                    getNearStationList(la, lo, nearType, servType, false, null, "");
                }

                @Override public void onGranted() {

                }
            });
            return;
        }
        checkLocationEnable();
    }

    /**
     * 解决单选按钮text加了图片居中显示
     *
     * @param rButton
     */
    private void setRbDrawable(RadioButton rButton) {
        // getCompoundDrawables returns left, top, right and bottom drawables, so index 1 is the
        // top one. Unlike the WithIntrinsicBounds variant, setCompoundDrawables draws each
        // drawable at its own bounds, which is why the bounds are set first. A radio without a top
        // drawable is left as it is.
        Drawable[] drawablesRb = rButton.getCompoundDrawables();
        Drawable leftDrawable = drawablesRb[1];
        if (leftDrawable != null) {
            //修改图片的宽高
            int dp25 = DensityUtils.dp2px(this, 25);
            leftDrawable.setBounds(0, 0, dp25, dp25);
            //设置图片的位置
            rButton.setCompoundDrawables(drawablesRb[0], leftDrawable, drawablesRb[2], drawablesRb[3]);
        }
    }

    private void initMap() {
        //初始化地图控件
        mBaiduMap = bmapView.getMap();
        // 开启定位层
        mBaiduMap.setMyLocationEnabled(true);
        // Hides the built-in zoom buttons; the camera is moved in code by refreshMap, the location
        // listener and changeMapLocation.
        bmapView.showZoomControls(false);

        try {
            mLocationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置定位参数
        LocationClientOption option = new LocationClientOption();
        // Address lookup is needed because MyLocationListener reads getCity and getProvince.
        // bd09ll keeps positions in the same coordinate system as the station markers, and a span
        // of 0 asks for a single result per start.
        option.setIsNeedAddress(true); //返回定位结果中包含地址信息
        option.setOpenGps(true);
        option.setCoorType("bd09ll"); //设置坐标类型
        option.setScanSpan(0); //设置间隔
        option.setLocationNotify(false);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.start();

        // Registers this activity so onMarkerClick receives taps on station markers.
        mBaiduMap.setOnMarkerClickListener(this);
    }


    private BottomSheetBehavior<RelativeLayout> behavior;

    @OnClick({ R.id.show_llayout, R.id.more_llayout, R.id.hide_llayout }) public void onClick(
            View view) {
        // Every click first drops the keyword-filtered subset, so a later setNearMarkerbig falls
        // back to the full stationEntityList.
        gasStationList = null;
        switch (view.getId()) {
            case R.id.rl_car_no:
                ll_car_duo.setVisibility(View.GONE);
                rl_car_no.setVisibility(View.GONE);
                // The car picker row comes back only while the service tab is active; the fuel,
                // gas and charging tabs hide rl_4.
                if (ll_num == 1) {
                    rl_4.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_4:
                iv_4.setVisibility(View.GONE);
                rl_car_no.setVisibility(View.VISIBLE);
                ll_car_duo.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_car1://中卡
                // Each car tab returns early when already active. Otherwise it marks itself,
                // highlights its own label and icon, dims the other three, sets servType to K, Q,
                // S or H, forces nearType back to 1 and requeries with the current search text and
                // city. Example: tapping ll__car2 while ll_num_car is 1 sets it to 2 and servType
                // to "Q"; tapping it again does nothing.
                if (ll_num_car == 1) {
                    return;
                }
                ll_num_car = 1;
                iv_4.setVisibility(View.VISIBLE);
                iv_4.setImageResource(R.drawable.zhongka_new_off);
                ll_car_duo.setVisibility(View.GONE);
                rl_car_no.setVisibility(View.GONE);
                tv_car_name1.setTextColor(getResources().getColor(R.color.textnear));
                tv_car_name2.setTextColor(getResources().getColor(R.color.tab_black));
                tv_car_name3.setTextColor(getResources().getColor(R.color.tab_black));
                tv_car_name4.setTextColor(getResources().getColor(R.color.tab_black));
                iv_car_name1.setImageResource(R.drawable.zhongka_off_new);
                iv_car_name2.setImageResource(R.drawable.qingka_on_new);
                iv_car_name3.setImageResource(R.drawable.deka_on_new);
                iv_car_name4.setImageResource(R.drawable.haixi_on_new);
                servType = "K";
                nearType = 1;
                getNearStationList(la, lo, nearType, servType, true, et_sousuo.getText().toString(), tv_city.getText().toString());
                break;
            case R.id.ll__car2://轻卡
                if (ll_num_car == 2) {
                    return;
                }
                ll_num_car = 2;
                iv_4.setVisibility(View.VISIBLE);
                iv_4.setImageResource(R.drawable.qingka_new_off);
                ll_car_duo.setVisibility(View.GONE);
                rl_car_no.setVisibility(View.GONE);
                tv_car_name2.setTextColor(getResources().getColor(R.color.textnear));
                tv_car_name1.setTextColor(getResources().getColor(R.color.tab_black));
                tv_car_name3.setTextColor(getResources().getColor(R.color.tab_black));
                tv_car_name4.setTextColor(getResources().getColor(R.color.tab_black));
                iv_car_name1.setImageResource(R.drawable.zhongka_on_new);
                iv_car_name2.setImageResource(R.drawable.qingka_off_new);
                iv_car_name3.setImageResource(R.drawable.deka_on_new);
                iv_car_name4.setImageResource(R.drawable.haixi_on_new);
                servType = "Q";
                nearType = 1;
                getNearStationList(la, lo, nearType, servType, true, et_sousuo.getText().toString(), tv_city.getText().toString());
                break;
            case R.id.ll_car_3://德卡
                if (ll_num_car == 3) {
                    return;
                }
                ll_num_car = 3;
                iv_4.setVisibility(View.VISIBLE);
                iv_4.setImageResource(R.drawable.shandeka_new_off);
                ll_car_duo.setVisibility(View.GONE);
                rl_car_no.setVisibility(View.GONE);
                tv_car_name3.setTextColor(getResources().getColor(R.color.textnear));
                tv_car_name2.setTextColor(getResources().getColor(R.color.tab_black));
                tv_car_name1.setTextColor(getResources().getColor(R.color.tab_black));
                tv_car_name4.setTextColor(getResources().getColor(R.color.tab_black));
                iv_car_name1.setImageResource(R.drawable.zhongka_on_new);
                iv_car_name2.setImageResource(R.drawable.qingka_on_new);
                iv_car_name3.setImageResource(R.drawable.deka_off_new);
                iv_car_name4.setImageResource(R.drawable.haixi_on_new);
                servType = "S";
                nearType = 1;
                getNearStationList(la, lo, nearType, servType, true, et_sousuo.getText().toString(), tv_city.getText().toString());
                break;
            case R.id.ll_car_4://海西
                if (ll_num_car == 4) {
                    return;
                }
                ll_num_car = 4;
                iv_4.setVisibility(View.VISIBLE);
                iv_4.setImageResource(R.drawable.haixiqiche_new_off);
                ll_car_duo.setVisibility(View.GONE);
                rl_car_no.setVisibility(View.GONE);
                tv_car_name4.setTextColor(getResources().getColor(R.color.textnear));
                tv_car_name3.setTextColor(getResources().getColor(R.color.tab_black));
                tv_car_name2.setTextColor(getResources().getColor(R.color.tab_black));
                tv_car_name1.setTextColor(getResources().getColor(R.color.tab_black));
                iv_car_name1.setImageResource(R.drawable.zhongka_on_new);
                iv_car_name2.setImageResource(R.drawable.qingka_on_new);
                iv_car_name3.setImageResource(R.drawable.deka_on_new);
                iv_car_name4.setImageResource(R.drawable.haixi_off_new);
                servType = "H";
                nearType = 1;
                getNearStationList(la, lo, nearType, servType, true, et_sousuo.getText().toString(), tv_city.getText().toString());
                break;
            // The more and hide buttons both collapse the sheet and the show button expands it.
            // The sheet callback then swaps the header buttons through changeBarTitle.
            case R.id.more_llayout:
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.hide_llayout:
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.show_llayout:
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.btn1:
                // These three buttons set nearType to 1, 2 and 3, move the underline and query
                // without a keyword. For 3, setNearMarker falls back to the service icons and
                // getStationList leaves the header text unchanged.
                nearType = 1;
                btn1.setChecked(true);
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                getNearStationList(la, lo, nearType, servType, true, null, tv_city.getText().toString());
                break;
            case R.id.btn2:
                btn2.setChecked(true);
                nearType = 2;
                line2.setVisibility(View.VISIBLE);
                line1.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                getNearStationList(la, lo, nearType, servType, true, null, tv_city.getText().toString());
                break;
            case R.id.btn3:
                btn3.setChecked(true);
                nearType = 3;
                line3.setVisibility(View.VISIBLE);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                getNearStationList(la, lo, nearType, servType, true, null, tv_city.getText().toString());
                break;
            case R.id.service_rb://附近服务站
                // Each station-type tab returns early when already active. Otherwise it records
                // itself in ll_num, hides the car panels (the service tab shows rl_4 again), sets
                // nearType, queries without a keyword and reports a code through
                // commPresenter.submsgdian. Mapping: service_rb gives nearType 1, gas_rb 2,
                // natural_gas_rb 4, eletc_rb 5.
                if (ll_num == 1) {
                    return;
                }
                ll_num = 1;
                ll_car_duo.setVisibility(View.GONE);
                rl_car_no.setVisibility(View.GONE);
                rl_4.setVisibility(View.VISIBLE);
                nearType = 1;
                JRLogUtils.d(TAG, "onclick service_rb nearType:" + nearType + "===servType :" +
                        servType + "===tv_city :" + tv_city.getText().toString());
                getNearStationList(la, lo, nearType, servType, true, null, tv_city.getText().toString());
                commPresenter.submsgdian("102001002");
                break;
            case R.id.eletc_rb://充电站
                if (ll_num == 4) {
                    return;
                }
                ll_num = 4;
                rl_4.setVisibility(View.GONE);
                ll_car_duo.setVisibility(View.GONE);
                rl_car_no.setVisibility(View.GONE);
                nearType = 5;
                getNearStationList(la, lo, nearType, servType, true, null, tv_city.getText().toString());
                commPresenter.submsgdian("102001005");
                break;
            case R.id.gas_rb://加油站
                if (ll_num == 2) {
                    return;
                }
                ll_num = 2;
                ll_car_duo.setVisibility(View.GONE);
                rl_car_no.setVisibility(View.GONE);
                rl_4.setVisibility(View.GONE);
                nearType = 2;
                JRLogUtils.d(TAG, "onclick gas_rb la:" + la + "===lo :" + lo + "===");
                getNearStationList(la, lo, nearType, servType, true, null, tv_city.getText().toString());
                commPresenter.submsgdian("102001003");
                break;
            case R.id.natural_gas_rb://加气站
                if (ll_num == 3) {
                    return;
                }
                ll_num = 3;
                rl_4.setVisibility(View.GONE);
                ll_car_duo.setVisibility(View.GONE);
                rl_car_no.setVisibility(View.GONE);
                nearType = 4;
                getNearStationList(la, lo, nearType, servType, true, null, tv_city.getText().toString());
                commPresenter.submsgdian("102001004");
                break;
            case R.id.back:
                finish();
                break;
            case R.id.rl_city://设置城市
                startActivityForResult(new Intent(this, CityPickerActivity.class), REQUESTCODE_ADDRESS);
                break;
            case R.id.rl_4://选车型

                // Opens the brand picker. Its result returns to onActivityResult under
                // REQUESTCODE_BRAND.
                Intent intent = new Intent(this, CarBrandActivity.class);
                intent.putExtra("title", "title");
                startActivityForResult(intent, REQUESTCODE_BRAND);
                break;
            case R.id.search://搜索
                // Keyword search is refused with a toast for fuel, gas and charging. Otherwise the
                // screen switches to service stations and sends the text, or null when the box is
                // empty, which queries without a keyword. edittext applies the same rules to the
                // keyboard search key.
                if (nearType == 2) {
                    Toast.makeText(this, "加油站暂不支持搜索", Toast.LENGTH_SHORT).show();
                } else if (nearType == 4) {
                    Toast.makeText(this, "加气站暂不支持搜索", Toast.LENGTH_SHORT).show();
                } else if (nearType == 5) {
                    Toast.makeText(this, "充电站暂不支持搜索", Toast.LENGTH_SHORT).show();
                } else if (!et_sousuo.getText().toString().isEmpty()) {
                    nearType = 1;
                    getNearStationList(la, lo, nearType, servType, true, et_sousuo.getText().toString(), tv_city.getText().toString());
                } else {
                    nearType = 1;
                    getNearStationList(la, lo, nearType, servType, true, null, tv_city.getText().toString());
                }
                break;
            case R.id.locbtn://定位
                // For fuel, gas and charging with a keyword checkbox checked, the stored list is
                // filtered locally with no request. Otherwise the query is resent with isBack
                // false around the current la/lo.
                if (nearType == 2 || nearType == 4 || nearType == 5) {
                    String keyStr = ChechBoxUtil.getOne(gasRadios);
                    if (StringUtils.isNotBlank(keyStr)) {
                        // replace rewrites every occurrence of "中" as "中国" before matching station
                        // names, so a label 中X becomes 中国X. changeRadios does the same with
                        // replaceFirst, which changes only the first occurrence.
                        if (keyStr.contains("中")) {
                            keyStr = keyStr.replace("中", "中国");
                        }
                        filterStationList(keyStr);

                    } else {
                        getNearStationList(la, lo, nearType, servType, false, null, tv_city.getText().toString());
                    }
                } else {
                    getNearStationList(la, lo, nearType, servType, false, null, tv_city.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    List<CheckBox> gasRadios;
    List<CheckBox> radios;

    void changeRadios(CheckBox checkBox) {
        gasStationList = null;
        String keyStr = checkBox.getText().toString();
        // radio1, radio2, radio3 and radio8 form the car group kept in radios. Checking one of
        // them unchecks the rest and maps its label to servType: 汕德卡 gives S, 海西豪曼 gives H, and
        // any other label gives K. Unchecking clears servType to empty, and either way a
        // service-station query follows. Every other checkbox is a keyword in gasRadios: checking
        // it makes it the only checked box and filters the stored list, while unchecking it sends
        // no query.
        if (checkBox.getId() == R.id.radio1 || checkBox.getId() == R.id.radio2 || checkBox.getId() == R.id.radio3 || checkBox.getId() == R.id.radio8) {
            if (checkBox.isChecked()) {
                ChechBoxUtil.unCheck(radios);
                // Re-checks the clicked box, because unCheck on the whole group also cleared it.
                checkBox.setChecked(true);
                if (keyStr.equals("汕德卡")) {
                    servType = "S";
                } else if (keyStr.equals("海西豪曼")) {
                    servType = "H";
                } else {
                    servType = "K";
                }
            } else {
                servType = "";
            }
            nearType = 1;
            getNearStationList(la, lo, nearType, servType, true, null, tv_city.getText().toString());
        } else {
            //如果有选择关键词搜索，且 checkBox 被选中，则清掉其他选中项
            if (checkBox.isChecked()) {
                ChechBoxUtil.unCheck(gasRadios);
                checkBox.setChecked(true);
                if (keyStr.contains("中")) {
                    keyStr = keyStr.replaceFirst("中", "中国");
                }
                filterStationList(keyStr);
            }
        }


    }

    /**
     * Keeps the stations whose name contains keyStr as a plain, case-sensitive substring. They are
     * stored in gasStationList, so a later marker selection redraws the filtered set, and the map
     * and list are then redrawn from it. With no match, the map is emptied and the no-data text
     * shows.
     */
    private void filterStationList(String keyStr) {
        gasStationList = new ArrayList<>();
        for (StationEntity item : stationEntityList) {
            //过滤包含关键字的站点
            if (item.getName().contains(keyStr)) {
                gasStationList.add(item);
            }
        }
        refreshMap(gasStationList);
        loadServiceList(gasStationList);
    }

    private void changeBarTitle(int state) {
        if(nearType==1){
        }
        // Expanded shows the fab and the hide button; hidden shows the fab and the more button.
        // Any other state, which the callback passes only for collapsed, shows the show header and
        // hides the fab, leaving hide and more as they were.
        if (state == BottomSheetBehavior.STATE_EXPANDED) {
            showLLayout.setVisibility(View.GONE);
            fab.setVisibility(View.VISIBLE);
            hideLLayout.setVisibility(View.VISIBLE);
            moreLLayout.setVisibility(View.GONE);
        } else {
            if (state == BottomSheetBehavior.STATE_HIDDEN) {
                showLLayout.setVisibility(View.GONE);
                fab.setVisibility(View.VISIBLE);
                hideLLayout.setVisibility(View.GONE);
                moreLLayout.setVisibility(View.VISIBLE);
            } else {
                showLLayout.setVisibility(View.VISIBLE);
                fab.setVisibility(View.GONE);
            }
        }
    }

    /**
     * refreshMarker clears the map and redraws every normal marker, using the filtered subset for
     * fuel, gas and charging when one exists. Only then is the selected-icon marker for info
     * added, so the large icon sits above the normal one at the same point. The list is then
     * narrowed to that station, and the camera does not move.
     */
    private void setNearMarkerbig(double lat, double lnt, float rotate, StationEntity info) {
        JRLogUtils.d(TAG, "setNearMarkerbig");
        if (2 == nearType && gasStationList != null) {
            refreshMarker(gasStationList);
        } else if (4 == nearType && gasStationList != null) {
            refreshMarker(gasStationList);
        } else if (5 == nearType && gasStationList != null) {
            refreshMarker(gasStationList);
        } else {
            refreshMarker(stationEntityList);
        }
        setNearMarker(new LatLng(lat, lnt), rotate, info, true);
        List<StationEntity> list = new ArrayList<StationEntity>();
        list.add(info);
        loadServiceList(list);
    }

    private void setNearMarker(LatLng marker, float rotate, StationEntity info, boolean isbig) {
        BitmapDescriptor bitmap = null;
        // The icon set depends on isbig and nearType; any nearType other than 2, 4 or 5 uses the
        // service icons.
        if (isbig) {
            switch (nearType) {
                case 1:
                    bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker_service_selected);
                    break;
                case 2:
                    bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker_gas_selected);
                    break;
                case 4:
                    bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker_cnc_selected);
                    break;
                case 5:
                    bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker_elect_selected);
                    break;
                default:
                    bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker_service_selected);
                    break;
            }
        } else {
            switch (nearType) {
                case 1:
                    bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker_service);
                    break;
                case 2:
                    bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker_gas);
                    break;
                case 4:
                    bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker_cnc);
                    break;
                case 5:
                    bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker_elect);
                    break;
                default:
                    bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker_service);
                    break;
            }
        }
        OverlayOptions overlayOptions = new MarkerOptions()//设置Marker图标参数
                .position(marker)//Marker标记的经纬度
                .icon(bitmap)//Marker标注图像
                .rotate(rotate);//Marker图标的旋转角度
        //Marker添加到地图并返回
        Marker mMarker = (Marker) mBaiduMap.addOverlay(overlayOptions);
        // The station travels in the marker's extra Bundle under "info", and onMarkerClick reads
        // it back. putSerializable compiles only because StationEntity is Serializable.
        Bundle bundle = new Bundle();
        //添加键存储，key='info',value为站点信息
        bundle.putSerializable("info", info);
        //为Marker设置额外信息，通常用于保存Marker数据
        mMarker.setExtraInfo(bundle);
    }

    /**
     * Overload for the normal, unselected icon, used by refreshMap and refreshMarker.
     */
    private void setNearMarker(double lat, double lnt, float rotate, StationEntity info) {
        setNearMarker(new LatLng(lat, lnt), rotate, info, false);

    }

    private void startSelectedAnimation(Marker marker) {
        marker.setScale(1f);
    }

    private void navigateTo(BDLocation location) {
        // On the first call the map holds no matching location data yet, because setMyLocationData
        // runs after this check, so the flag stays true. It is cleared on a later call whose
        // position equals the one stored by the previous call. Every call still updates the
        // my-location dot.
        if (isFirstLocate) {
            //定位到当前位置
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(ll);
            mBaiduMap.animateMapStatus(update);
            //放大地图到默认级别
            update = MapStatusUpdateFactory.zoomTo(16f);
            mBaiduMap.animateMapStatus(update);
            if (mBaiduMap.getLocationData() != null && mBaiduMap.getLocationData().latitude == location.getLatitude() && mBaiduMap.getLocationData().longitude == location.getLongitude()) {
                isFirstLocate = false;
            }

        }
        //显示我的位置
        MyLocationData.Builder locationBuilder = new MyLocationData.Builder();
        locationBuilder.latitude(location.getLatitude());
        locationBuilder.longitude(location.getLongitude());
        MyLocationData locationData = locationBuilder.build();
        mBaiduMap.setMyLocationData(locationData);
    }

    @Override public void showMessage(String msg) {
        // Presenter messages are not shown as text here. The text is ignored and the bottom sheet
        // is hidden; the null check covers calls made before onCreate assigns behavior.
        if (behavior != null) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    @Override public void getStationList(List<StationEntity> dataResult) {
        JRLogUtils.d(TAG, "getStationList dataResult:" + new Gson().toJson(dataResult));
        // The header text follows nearType. For any other value, such as 3, the previous text
        // stays.
        switch (nearType) {
            case 1:
                station_type.setText("附近服务站");
                break;
            case 2:
                station_type.setText("加油站");
                break;
            case 4:
                station_type.setText("加气站");
                break;
            case 5:
                station_type.setText("充电站");
                break;
            default:
                break;
        }
        // Results for every type replace the existing list.
        if (nearType == 2 || nearType == 4 || nearType == 5) {
            //保存 dataResult
            stationEntityList = dataResult;
        } else {
            //保存 dataResult
            stationEntityList = dataResult;
        }
        JRLogUtils.d(TAG, "getStationList stationEntityList:" + new Gson().toJson(stationEntityList));

        refreshMap(stationEntityList);
        loadServiceList(stationEntityList);
    }

    private void loadServiceList(List<StationEntity> stationEntityList) {
        JRLogUtils.d(TAG, "loadServiceList :" + new Gson().toJson(stationEntityList));
        // An empty list shows the no-data label in place of the recycler. Each call builds a new
        // adapter from the current nearType, car and la/lo, so those values are fixed at this
        // moment. Later car changes reach the adapter through updateMyCarEntity.
        if (stationEntityList.size() == 0) {
            tv_nodata.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            tv_nodata.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // A fresh layout manager is attached on every call, and setAdapter below replaces the
        // previous adapter as a whole.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        //for refresh
        stationListAdapter = new NearStationAdapter(this, nearType, myCarEntity, new LatLng(la, lo));
        // Row clicks: item_ll (service stations only) and ll_car redraw all markers from the
        // activity's list, enlarge the tapped station and open StationInfoActivity with the car
        // and station id. ll_kong focuses the station on the map without leaving the screen.
        // navigation hands the station to CustomMapDialog. A row without usable coordinates
        // returns without effect.
        stationListAdapter.setOnRecyclerItemClickListener(new BaseOnRecyclerItemClickListener<StationEntity>() {
            @Override public void onRecyclerItemClick(View view, StationEntity item) {
                switch (view.getId()) {
                    case R.id.item_ll:
                        // The qualified name selects the activity's full list, since the method
                        // parameter of the same name may hold only the single selected station.
                        refreshMap(NearStationActivity.this.stationEntityList);
                        if (nearType == 1) {
                            if (!StringUtils.isBlank(item.getLatitude()) && !StringUtils.isBlank(item.getLongitude())) {
                                lat = Double.parseDouble(item.getLatitude());
                                lnt = Double.parseDouble(item.getLongitude());
                                LatLng latlng = new LatLng(lat, lnt);
                                setNearMarker(latlng, 0, item, true);
                                /** 地图标注点 */
                                Intent intent = new Intent(NearStationActivity.this, StationInfoActivity.class);
                                intent.putExtra("car", myCarEntity);
                                intent.putExtra("id", item.getId());
                                startActivity(intent);
                            }
                        }
                        break;
                    case R.id.navigation:
                        JRLogUtils.d(TAG, "setOnRecyclerItemClickListener navigation:" +
                                new Gson().toJson(item));
                        CustomMapDialog customMapDialog = new CustomMapDialog(
                                NearStationActivity.this, item);
                        break;
                    case R.id.ll_kong:
                        islist = false;
                        // Fuel and gas stations carry numeric coordinates in getLocation(); every
                        // other type, charging included, parses the string latitude and longitude.
                        // Here, unlike refreshMap and onMarkerClick, type 5 takes the string
                        // branch.
                        if (nearType == 2 || nearType == 4) {
                            if (item.getLocation() != null) {
                                lat = item.getLocation().getLat();
                                lnt = item.getLocation().getLng();
                            } else {
                                return;
                            }
                        } else if (!StringUtils.isBlank(item.getLatitude()) && !StringUtils.isBlank(item.getLongitude())) {
                            lat = Double.parseDouble(item.getLatitude());
                            lnt = Double.parseDouble(item.getLongitude());
                        } else {
                            return;
                        }
                        // setNearMarkerbig redraws the markers, adds the enlarged one and narrows
                        // the list to this station. islist was set to false above, so islistview
                        // reports single-station mode.
                        setNearMarkerbig(lat, lnt, 0, item);
                        break;

                    case R.id.ll_car: //站点跳到站点界面
                        refreshMap(NearStationActivity.this.stationEntityList);
                        if (nearType == 2 || nearType == 4) {
                            if (item.getLocation() != null) {
                                lat = item.getLocation().getLat();
                                lnt = item.getLocation().getLng();
                            } else {
                                return;
                            }
                        } else if (!StringUtils.isBlank(item.getLatitude()) && !StringUtils.isBlank(item.getLongitude())) {
                            lat = Double.parseDouble(item.getLatitude());
                            lnt = Double.parseDouble(item.getLongitude());
                        } else {
                            return;
                        }
                        LatLng latlng = new LatLng(lat, lnt);
                        setNearMarker(latlng, 0, item, true);
                        /** 地图标注点 */
                        Intent intent = new Intent(NearStationActivity.this, StationInfoActivity.class);
                        intent.putExtra("car", myCarEntity);
                        intent.putExtra("id", item.getId());
                        startActivity(intent);

                        break;
                    default:
                        break;
                }

            }
        });
        recyclerView.setAdapter(stationListAdapter);
        // The data is handed over after the adapter is attached to the recycler.
        stationListAdapter.setNewInstance(stationEntityList);
    }

    @Override public boolean onMarkerClick(Marker marker) {
        // Reads the station stored by setNearMarker. Coordinates follow nearType as in refreshMap:
        // getLocation() for 2, 4 and 5, parsed strings otherwise. Returning false when coordinates
        // are missing leaves the tap to the map's default handling; returning true, including for
        // markers without extra info, consumes it.
        Bundle extraInfo = marker.getExtraInfo();
        if (extraInfo != null) {
            StationEntity info = (StationEntity) extraInfo.getSerializable("info");
            if (nearType == 2 || nearType == 4 || nearType == 5) {
                if (info.getLocation() != null) {
                    lat = info.getLocation().getLat();
                    lnt = info.getLocation().getLng();
                } else {
                    return false;
                }
            } else if (!StringUtils.isBlank(info.getLatitude()) && !StringUtils.isBlank(info.getLongitude())) {
                lat = Double.parseDouble(info.getLatitude());
                lnt = Double.parseDouble(info.getLongitude());
            } else {
                return false;
            }
            islist = false;
            setNearMarkerbig(lat, lnt, 0, info);
            List<StationEntity> list = new ArrayList<StationEntity>();
            list.add(info);

            loadServiceList(list);
        }
        return true;
    }

    private void refreshMap(List<StationEntity> stationEntityList) {
        List<LatLng> points = new ArrayList<LatLng>();
        // Clears every overlay, including any enlarged marker, then adds a normal marker for each
        // station with usable coordinates and fits the camera to their bounds. If the located city
        // without its last character equals the city label, the zoom becomes 10 and the camera
        // centres on la/lo. Example: mLocationCity "济南市" and the label "济南" match. An empty result
        // leaves the camera where it was.
        mBaiduMap.clear();
        for (StationEntity item : stationEntityList) {
            // Null entries and stations without coordinates are skipped, so one bad row does not
            // stop the markers after it.
            if (item == null) continue;
            double lat = 0;
            double lnt = 0;
            if (nearType == 2 || nearType == 4 || nearType == 5) {
                if (item.getLocation() != null) {
                    lat = item.getLocation().getLat();
                    lnt = item.getLocation().getLng();
                } else {
                    continue;
                }
            } else if (!StringUtils.isBlank(item.getLatitude()) && !StringUtils.isBlank(item.getLongitude())) {
                lat = Double.parseDouble(item.getLatitude());
                lnt = Double.parseDouble(item.getLongitude());
            } else {
                continue;
            }
            setNearMarker(lat, lnt, 0, item);
            LatLng point = new LatLng(lat, lnt);
            points.add(point);
        }
        // 计算经纬度范围
        if (points.size() != 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng position : points) {
                builder.include(position);
            }
            //移到新的位置里
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build());
            mBaiduMap.setMapStatus(mapStatusUpdate);

            MapStatusUpdate msu_zoom = MapStatusUpdateFactory.zoomTo(mBaiduMap.getMapStatus().zoom);
            // The isEmpty check also keeps substring from running on an empty string, where length
            // minus one would be -1 and throw.
            if (!appcan.jerei.zgzq.client.utils.StringUtils.isEmpty(mLocationCity)) {
                if (mLocationCity.substring(0, mLocationCity.length() - 1).equals(tv_city.getText().toString())) {
                    msu_zoom = MapStatusUpdateFactory.zoomTo(10.0f);
                }
            }
            mBaiduMap.setMapStatus(msu_zoom);

            if (!appcan.jerei.zgzq.client.utils.StringUtils.isEmpty(mLocationCity)) {
                if (mLocationCity.substring(0, mLocationCity.length() - 1).equals(tv_city.getText().toString())) {
                    MapStatusUpdate msu_move = MapStatusUpdateFactory.newLatLng(new LatLng(la, lo));
                    mBaiduMap.setMapStatus(msu_move);
                }

            }
        }
    }

    /**
     * Draws the same markers as refreshMap but leaves the camera alone, so focusing a station does
     * not move the view.
     */
    private void refreshMarker(List<StationEntity> stationEntityList) {
        List<LatLng> points = new ArrayList<LatLng>();
        mBaiduMap.clear();
        for (StationEntity item : stationEntityList) {
            if (item == null) continue;
            double lat = 0;
            double lnt = 0;
            if (nearType == 2 || nearType == 4 || nearType == 5) {
                if (item.getLocation() != null) {
                    lat = item.getLocation().getLat();
                    lnt = item.getLocation().getLng();
                } else {
                    continue;
                }
            } else if (!StringUtils.isBlank(item.getLatitude()) && !StringUtils.isBlank(item.getLongitude())) {
                lat = Double.parseDouble(item.getLatitude());
                lnt = Double.parseDouble(item.getLongitude());
            } else {
                continue;
            }
            setNearMarker(lat, lnt, 0, item);
            LatLng point = new LatLng(lat, lnt);
            points.add(point);
        }
    }


    /**
     * Stores the result without redrawing the map or the list.
     */
    @Override public void getGasStationList(List<StationEntity> dataResult) {
        this.stationEntityList = dataResult;
    }

    /**
     * This and the callbacks below it, through getBrandNameList, are empty; this screen takes no
     * action on them.
     */
    @Override public void getMoreStationList(List<StationEntity> dataResult) {

    }

    @Override public void getMoreNearStationList(List<StationEntity> dataResult) {
        // Appends the next page, fits the map to all stations and removes the load-more footer
        // until another ShowMoreButtonEvent adds it back. stationEntityList and stationListAdapter
        // must already exist from an earlier getStationList.
        stationEntityList.addAll(dataResult);
        refreshMap(stationEntityList);
        stationListAdapter.removeAllFooterView();
        stationListAdapter.notifyDataSetChanged();
    }

    @Override public void getMyCarList(List<MyCarEntity> myCarEntities) {

    }

    @Override public void getSpinnerCode(List<CommCode> commCodeEntites) {

    }

    @Override public void getCarTrain(CarTrainEntity carTrain) {

    }

    @Override public void getCarDetail(MyCarEntity myCarEntity) {

    }

    @Override public void getFaultReasonList(List<FaultBean1> fault1BeanList) {

    }

    @Override public void getFaultPartList(List<FaultPart> faultPartList) {

    }

    @Override public void getCarNoDetail(AttachmentModel attachmentModel) {

    }

    @Override public void getCarTrainDate(CarTrainEntity dataResult) {

    }

    @Override public void subSuccess() {

    }

    @Override public void getCarOwnList(List<MyCarEntity> myCarEntities) {

    }

    @Override public void getMyAuditCarList(List<MyCarEntity> myCarEntities) {

    }

    @Override public void verifySuccess(MyCarEntity myCarEntity) {

    }

    @Override public void backAction(Object status) {

    }

    @Override public void getCarTrainOil(String dataResult) {

    }

    @Override public void getLatLng(SearchAddr searchAddr) {

    }

    @Override public void getProjectList(List<ProjectEntity> projectEntityList) {

    }

    @Override public void getCarAuditDetail(CarAuditEntity carAuditEntity) {

    }

    @Override public void getzhinengtong(List<MyZntBean> listBaen) {

    }

    @Override public void uploadImageCard(Bitmap ownerBitmap, AttachmentModel attachmentModel) {

    }

    @Override public void getDetails(Object status) {

    }

    @Override public void getPositionResult(FaultPartQing faultPartList) {

    }

    @Override public void getRepairCardDetail(RepairCardEntity resultList) {

    }

    @Override public void getBrandNameList(List<SaleDeptCarEntity> saleDeptCarEntities) {

    }


    @Override public void onResume() {
        super.onResume();
        // TextureMapView needs the activity's lifecycle calls, so resume, pause, save-state and
        // destroy are each passed on to it.
        if (bmapView != null) {
            bmapView.onResume();
        }
        // startLocation refreshes the shared cached position, and message 1 restarts this
        // activity's own client, whose result ends in a new station query from MyLocationListener.
        BaiduMapHelper.startLocation(getApplicationContext());
        //向Handler发送消息，开始定位
        Message msg = new Message();
        msg.what = 1;

        mHandler.sendMessage(msg);
    }

    @Override public void onPause() {
        super.onPause();
        if (bmapView != null) {
            bmapView.onPause();
        }

    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (bmapView != null && outState != null) {
            bmapView.onSaveInstanceState(outState);
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // The client is stopped and its listener removed, so no result reaches a destroyed map.
        // Then the geocoder and the map view are released, and the EventBus registration from
        // onCreate is removed.
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient.unRegisterLocationListener(myLocationListener);
        }
        if (mcoder != null) {
            mcoder.destroy();
        }
        if (bmapView != null) {
            bmapView.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 数据缓冲窗
     *
     * @param msg
     */
    @Override public void showProgress(String msg) {
        showProgressDialog(msg);
    }

    /**
     * 隐藏数据缓冲窗
     */
    @Override public void closeProgress() {
        closeProgressDialog();
    }

    @Subscribe public void onEventMainThread(MyCarEntity selectedcar) {
        // Keeps the current car in step with car selection events. The adapter is updated in
        // place, but no new station query is sent.
        myCarEntity = selectedcar;
        if (stationListAdapter != null) {
            stationListAdapter.updateMyCarEntity(selectedcar);
        }
    }

    /** 显示点击加载更多按钮 **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowMoreButtonEvent event) {
        // Replaces any existing footer with a tappable load-more view. A tap asks carPresenter for
        // the next page using the coordinates cached in MyLocationListenner rather than la/lo,
        // together with the current type, car filter, search text and city. The page arrives in
        // getMoreNearStationList, and the adapter must already exist.
        stationListAdapter.removeAllFooterView();
        View footerView = LayoutInflater.from(NearStationActivity.this).inflate(
                R.layout.layout_onclick_load_more, (ViewGroup) recyclerView.getParent(), false);
        stationListAdapter.addFooterView(footerView);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                carPresenter.getNearMoreStationList(MyLocationListenner.newInstance().latitude,
                        MyLocationListenner.newInstance().longitude, nearType, servType, true,
                        et_sousuo.getText().toString(), tv_city.getText().toString());
            }
        });
    }

    public class MyLocationListener implements BDLocationListener {
        @Override public void onReceiveLocation(BDLocation location) {
            //没有定位结果或 mapView 已销毁时，切换到默认城市
            if (location == null || bmapView == null) {
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(JINAN_LATLNG, 12.0f));
                Toast.makeText(NearStationActivity.this, "定位失败，已切换至济南市", Toast.LENGTH_SHORT).show();
                return;
            }
            // An out-of-range latitude or longitude counts as a failed result. The camera goes to
            // Jinan at zoom 12, la/lo keep their previous values, and no query is sent from here.
            if (location.getLatitude() < -90 || location.getLatitude() > 90) {
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(JINAN_LATLNG, 12.0f));
                Toast.makeText(NearStationActivity.this, "定位失败，已切换至济南市", Toast.LENGTH_SHORT).show();
                return;
            } else if (location.getLongitude() < -180 || location.getLongitude() > 180) {
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(JINAN_LATLNG, 12.0f));
                Toast.makeText(NearStationActivity.this, "定位失败，已切换至济南市", Toast.LENGTH_SHORT).show();
                return;
            } else {
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(ll, 12.0f));
            }


            // A valid result updates la/lo and the shared cache that getcar, dingwei and the
            // load-more footer read. The city label is set with every 市 removed, so "青岛市" becomes
            // "青岛". The query then uses the current search text, and the my-location dot gets the
            // accuracy radius and direction.
            la = location.getLatitude();
            lo = location.getLongitude();
            MyLocationListenner.newInstance().latitude = location.getLatitude();
            MyLocationListenner.newInstance().longitude = location.getLongitude();
            mLocationCity = location.getCity();
            MyApplication.provincename = location.getProvince();
            if (mLocationCity != null) {
                tv_city.setText(mLocationCity.replace("市", ""));
            }
            JRLogUtils.d(TAG, "onReceiveLocation getCity:" + mLocationCity + "===la:" + la + "===lo:" + lo);
            getNearStationList(la, lo, nearType, servType, true, et_sousuo.getText().toString(), tv_city.getText().toString());


            MyLocationData data = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            mBaiduMap.setMyLocationData(data);
        }

    }


    public void edittext() {
        // Follows the same rules as the search button in onClick. Returning false leaves the
        // action unconsumed, so the editor's default handling still runs.
        et_sousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//键盘搜索键
                    if (nearType == 2) {
                        Toast.makeText(NearStationActivity.this, "加油站暂不支持搜索", Toast.LENGTH_SHORT).show();
                    } else if (nearType == 4) {
                        Toast.makeText(NearStationActivity.this, "加气站暂不支持搜索", Toast.LENGTH_SHORT).show();
                    } else if (nearType == 5) {
                        Toast.makeText(NearStationActivity.this, "充电站暂不支持搜索", Toast.LENGTH_SHORT).show();
                    } else if (!et_sousuo.getText().toString().isEmpty()) {
                        nearType = 1;
                        getNearStationList(la, lo, nearType, servType, true, et_sousuo.getText().toString(), tv_city.getText().toString());
                    } else {
                        nearType = 1;
                        getNearStationList(la, lo, nearType, servType, true, null, tv_city.getText().toString());
                    }
                }
                return false;
            }
        });
    }

    public void listview() {
        // Returns to list mode and queries again around la/lo without a keyword.
        islist = true;
        getNearStationList(la, lo, nearType, servType, true, null, tv_city.getText().toString());
    }

    public boolean islistview() {
        return islist;
    }

    //获取车型
    public void getcar(MyCarEntity car){
        // Uses the location cached in MyLocationListenner when a city is known. Otherwise la/lo
        // stay at 0 until the Jinan fallback below.
        if(MyLocationListenner.newInstance().city!=null) {
            MyApplication.cityname = MyLocationListenner.newInstance().city.replace("市", "");
            la = MyLocationListenner.newInstance().latitude;
            lo = MyLocationListenner.newInstance().longitude;
            tv_city.setText(MyApplication.cityname);
        }
        Log.v("dingweizs", MyApplication.cityname+"-"+la+"--"+lo);
        // la and lo both 0 means no cached location, so Jinan is used. setDefaultCity sets
        // la/lo before the queries below.
        if (la == 0 && lo == 0) {
            setDefaultCity(JINAN_LATLNG, "定位功能未开启，默认显示济南市");
        }
        // With a car, servType becomes its type, and type W gets wType appended, so W plus Q gives
        // "WQ". intcar runs only when the VIN differs from the last applied car. Because intcar
        // sends its own query, a new car causes two queries: intcar's and the one at the end here.
        if (car != null) {
            Log.v("ZSJ", car.getCarType());
            servType = car.getCarType();
            if (TextUtils.equals(servType, "W")) {
                servType += car.getwType();
            }
            if (this.carEntity == null || !this.carEntity.getCarVin().equals(car.getCarVin())) {
                this.carEntity = car;
                intcar(car);
            }
        }
        //查询站点
        if (carPresenter != null) {
            // The null check covers a presenter that was not created. This query goes straight to
            // carPresenter rather than through getNearStationList, with no keyword.
            carPresenter.getNearStationList(la, lo, nearType, servType, true, null, tv_city.getText().toString());
        }
    }
    //根据车型设置车型UI
    public void intcar(MyCarEntity car) {
        //设置车型图标
        /** 根据类别 动态设置UI **/
        if (appcan.jerei.zgzq.client.utils.StringUtils.isEmpty(car.getCarType())) {
            // Maps the car type to a label and servType: L and Q give Q, while K, S and H keep
            // their own letter, and W depends on brand and wType. Each known type forces nearType
            // 1 and queries. An unknown type changes only the icon, keeping whatever servType
            // getcar set.
            iv_car_name.setImageResource(R.drawable.icon_near_staion_car);
        } else {
            iv_car_name.setImageResource(R.drawable.icon_near_staion_car_select);
        }

        switch (car.getCarType()) {
            case "L":
                ll_num_car = 2;
                tv_car_name.setText("豪沃轻卡");
                tv_car_name.setTextColor(getResources().getColor(R.color.blue_main));
                servType = "Q";
                nearType = 1;
                getNearStationList(la, lo, nearType, servType, true, null, tv_city.getText().toString());
                break;
            case "Q":
                ll_num_car = 2;
                tv_car_name.setText("豪沃轻卡");
                tv_car_name.setTextColor(getResources().getColor(R.color.blue_main));
                servType = "Q";
                nearType = 1;
                getNearStationList(la, lo, nearType, servType, true, null, tv_city.getText().toString());
                break;
            case "K":
                ll_num_car = 1;
                tv_car_name.setText("豪沃重卡");
                tv_car_name.setTextColor(getResources().getColor(R.color.blue_main));
                servType = "K";
                nearType = 1;
                getNearStationList(la, lo, nearType, servType, true, null, tv_city.getText().toString());
                break;
            case "S":
                ll_num_car = 3;
                tv_car_name.setText("汕德卡");
                tv_car_name.setTextColor(getResources().getColor(R.color.blue_main));
                servType = "S";
                nearType = 1;
                getNearStationList(la, lo, nearType, servType, true, null, tv_city.getText().toString());
                break;
            case "H":
                ll_num_car = 4;
                tv_car_name.setText("海西豪曼");
                tv_car_name.setTextColor(getResources().getColor(R.color.blue_main));
                servType = "H";
                nearType = 1;
                getNearStationList(la, lo, nearType, servType, true, null, tv_city.getText().toString());
                break;
            case "W":
                ll_num_car = 0;
                tv_car_name.setTextColor(getResources().getColor(R.color.blue_main));
                // For W with the brand 豪沃, wType Q or L maps to Q and anything else to K. For
                // other brands, wType Q maps to WQ, K to WK, and anything else to plain W, with
                // the brand name as the label. Example: another brand with wType "K" gives
                // servType "WK".
                if (car.getCarBrand().equals("豪沃")) {
                    if (car.getwType().equals("Q") || car.getwType().equals("L")) {
                        tv_car_name.setText("豪沃轻卡");
                        servType = "Q";
                    } else {
                        tv_car_name.setText("豪沃重卡");
                        servType = "K";
                    }
                } else if (TextUtils.equals(car.getwType(), "Q")) {
                    tv_car_name.setText("重汽王牌");
                    servType = "WQ";
                } else if (TextUtils.equals(car.getwType(), "K")) {
                    tv_car_name.setText("成都王牌");
                    servType = "WK";
                } else {
                    tv_car_name.setText(car.getCarBrand());
                    servType = "W";
                }
                nearType = 1;
                getNearStationList(la, lo, nearType, servType, true, null, tv_city.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * Instance fields are initialised at construction, before onCreate, so this fallback point is
     * ready for every method even though it is declared below them.
     */
    private final LatLng JINAN_LATLNG = new LatLng(36.6512, 117.120000);// 济南


    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.v(TAG, "onRequestPermissionsResult :" + requestCode + "---");
        // Request code 0 builds a new location client with the same options as initMap, starts it
        // and runs dingwei. Code 1 on grant starts the shared location only when neither province
        // nor city is cached, then runs dingwei. On denial the camera moves to Jinan and no query
        // is sent.
        switch (requestCode) {
            case 0:
                try {
                    mLocationClient = new LocationClient(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //设置定位参数
                LocationClientOption option = new LocationClientOption();
                option.setIsNeedAddress(true); //返回定位结果中包含地址信息
                option.setOpenGps(true);
                option.setCoorType("bd09ll"); //设置坐标类型
                option.setScanSpan(0); //设置间隔
                option.setLocationNotify(false);
                mLocationClient.setLocOption(option);
                mLocationClient.registerLocationListener(myLocationListener);
                mLocationClient.start();

                dingwei();
                break;
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 授权成功
                    if (MyLocationListenner.newInstance().province == null && MyLocationListenner.newInstance().city == null) {
                        BaiduMapHelper.startLocation(getApplicationContext());

                    }
                    dingwei();
                } else {
                    // 如果没有授予权限
                    JRLogUtils.d(TAG, "未获取定位权限，默认显示济南市");
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(JINAN_LATLNG, 12.0f));
                    Toast.makeText(this, "未获取定位权限，默认显示济南市", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
    public void dingwei() {
        // Acts only when both province and city are cached in MyLocationListenner; otherwise the
        // query waits for MyLocationListener. It copies the cached city (with every 市 removed) and
        // coordinates into the label and la/lo, then records a flag in shared preferences. For
        // fuel, gas and charging it then filters by the checked keyword or requeries; for service
        // stations it requeries.
        if (MyLocationListenner.newInstance().province != null && MyLocationListenner.newInstance().city != null) {
            String cityName = "";
            MyApplication.cityname = MyLocationListenner.newInstance().city.replace("市", "");
            // cityName stays empty when tv_city is not bound, and the query is then sent with an
            // empty city.
            if(tv_city!=null) {
                tv_city.setText(MyApplication.cityname);
                cityName = tv_city.getText().toString();
            }
            lo = MyLocationListenner.newInstance().longitude;
            la = MyLocationListenner.newInstance().latitude;
            JRLogUtils.d(TAG, "dingwei :" + MyApplication.cityname);
            SharedPreferencesTool.newInstance().saveData("ACCESS_COARSE_LOCATION","true");
            if (2 == nearType || nearType == 4 || nearType == 5) {
                String keyStr = ChechBoxUtil.getOne(gasRadios);
                if (StringUtils.isNotBlank(keyStr)) {
                    if (keyStr.contains("中")) {
                        keyStr = keyStr.replace("中", "中国");
                    }
                    filterStationList(keyStr);

                } else {
                    JRLogUtils.d(TAG, "dingwei1 :");
                    getNearStationList(la, lo, nearType, servType, false, null, cityName);
                }
            } else {
                JRLogUtils.d(TAG, "dingwei2 :");
                // For service stations, the selected car's raw type replaces servType, without the
                // wType suffix that getcar would add.
                if (CarManager.getInstance().getSelectedCar() != null && !appcan.jerei.zgzq.client.utils.StringUtils.isEmpty(CarManager.getInstance().getSelectedCar().getCarType())) {
                    servType = CarManager.getInstance().getSelectedCar().getCarType();
                }
                getNearStationList(la, lo, nearType, servType, false, null, cityName);
            }
        }
    }

    /**
     * 打开系统权限页面
     *
     * @param context
     */
    public static void toSelfSetting(Context context) {
        // NEW_TASK lets any Context, not just an Activity, open this app's system details page,
        // where permissions can be granted.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUESTCODE_ADDRESS:
                // The "city" extra only has to be non-null; the name shown and geocoded is
                // MyApplication.cityname. Anything happens only when that name differs from the
                // label. In that case the old geocoder is destroyed before a new one geocodes the
                // city, the search box is cleared, and the listener below moves the map and
                // queries.
                if (data != null) {
                    String city2 = data.getStringExtra("city");
                    if (city2 != null) {
                        if (!TextUtils.equals(MyApplication.cityname, tv_city.getText().toString())) {
                            tv_city.setText(MyApplication.cityname);
                            if (mcoder != null) {
                                mcoder.destroy();
                            }
                            mcoder = GeoCoder.newInstance();
                            mcoder.setOnGetGeoCodeResultListener(listener);
                            mcoder.geocode(new GeoCodeOption().city(MyApplication.cityname).address(MyApplication.cityname));
                            et_sousuo.setText("");
                        }
                    }
                }
                break;
            case REQUESTCODE_BRAND:
                if (data != null) {
                    Serializable serializable = data.getSerializableExtra("list");
                    if (serializable != null) {
                        // The chosen entry's name becomes the label and its sale department
                        // becomes servType. A service-station query follows with the current
                        // search text.
                        SaleDeptCarEntity mSelectedItem = (SaleDeptCarEntity) serializable;
                        tv_car_name.setText(mSelectedItem.getName());
                        tv_car_name.setTextColor(getResources().getColor(R.color.blue_main));
                        iv_car_name.setImageResource(R.drawable.icon_near_staion_car_select);
                        servType = mSelectedItem.getSaleDept();
                        nearType = 1;
                        getNearStationList(la, lo, nearType, servType, true, et_sousuo.getText().toString(), tv_city.getText().toString());
                        Log.v("servType", servType);
                    }

                }
                break;
        }
    }

    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        @Override public void onGetGeoCodeResult(GeoCodeResult result) {
            // A failed or empty geocode is logged and ignored, leaving la/lo unchanged. On success
            // the camera animates to the city at zoom 18 and la/lo take its coordinates. When the
            // query results arrive, refreshMap fits the camera to the markers.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                //详细地址没有检索到
                Log.v("-----", "解析失败");
                return;
            }
            //获取坐标地址
            Log.v("-----", result.getLocation().latitude + "----" + result.getLocation().longitude);
            //切换到指定经纬度
            changeMapLocation(result.getLocation().latitude, result.getLocation().longitude);
            lo = result.getLocation().longitude;
            la = result.getLocation().latitude;
            // Only types 2 and 4 are checked here, so charging (5) always requeries instead of
            // filtering by keyword.
            if (2 == nearType || nearType == 4) {
                String keyStr = ChechBoxUtil.getOne(gasRadios);
                if (StringUtils.isNotBlank(keyStr)) {
                    if (keyStr.contains("中")) {
                        keyStr = keyStr.replace("中", "中国");
                    }
                    filterStationList(keyStr);

                } else {
                    getNearStationList(la, lo, nearType, servType, false, null, tv_city.getText().toString());
                }
            } else {
                getNearStationList(la, lo, nearType, servType, false, null, tv_city.getText().toString());
            }

        }

        @Override public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                String address = result.getAddress();
                //获取点击的坐标地址
                Log.v("-----", result.getAddressDetail().province + result.getAddressDetail().city + result.getAddressDetail().district);
                String city = result.getAddressDetail().province;
                // The geocoder is also destroyed here after a successful reverse result.
                mcoder.destroy();
            }
        }
    };

    /**
     * 切换地图
     */
    private void changeMapLocation(double lat, double lnt) {
        //定义Maker坐标点
        LatLng point = new LatLng(lat, lnt);
        // Animates to the point at zoom 18, a closer view than the zoom 12 used for location
        // results.
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(point).zoom(18.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    private void checkLocationEnable() {
        // With location services off, the screen uses Jinan and queries with an empty city name.
        // Otherwise dingwei uses the cached position; if none is cached yet, the query comes later
        // from MyLocationListener.
        boolean isOPen = JRGPSUtils.isOPen(NearStationActivity.this);
        // 判断定位是否打开，如果未打开，则是用默认地址
        if (!isOPen) {
            setDefaultCity(JINAN_LATLNG, "定位功能未开启，默认显示济南市");
            getNearStationList(la, lo, nearType, servType, false, null, "");
            return;
        }
        dingwei();
    }

    private void getNearStationList(double la, double lo, int nearType, String servType, boolean isBack, String keyStr, String cityName) {
        // The parameters shadow the fields of the same names, so callers pass the values
        // explicitly. Every query on this screen goes through here except getcar's and the
        // load-more footer's, and results return in getStationList.
        carPresenter.getNearStationList(la, lo, nearType, servType, isBack, keyStr, cityName);
    }

    /**
     * 设置默认的定位城市
     *
     * @param latLng
     */
    private void setDefaultCity(LatLng latLng, String msg) {
        JRLogUtils.d(TAG, "setDefaultCity");
        // la/lo change at once, so a query sent right after uses Jinan. The camera move is posted
        // to the main looper 300 ms later at zoom 12, and the msg text is not displayed here.
        la = latLng.latitude;
        lo = latLng.longitude;
        new Handler(Looper.getMainLooper()).postDelayed(() -> mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, 12.0f)), 300);
    }
}
