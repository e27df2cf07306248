/*
 * Shows nearby service stations, fuel stations, gas stations and customer service points both as
 * map markers and as a list in a bottom sheet, with a search box, a city picker and a car-series
 * chooser on top. Location fixes from the Baidu location helpers fill the search centre la/lo.
 * Clicks, search, city and brand results then call carPresenter.getNearStationList with the
 * current nearType, servType, keyword and city. Results come back through getStationList, which
 * stores stationEntityList and drives refreshMap (markers) and loadServiceList (adapter). The
 * shared field nearType decides where each station's coordinates are read from and which marker
 * icon is drawn. setUserVisibleHint starts and stops location through mHandler, so onCreateView
 * (which builds the map and location client) may run before or after it.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.citySelect.CityPickerActivity;
import appcan.jerei.zgzq.client.common.ChechBoxUtil;
import appcan.jerei.zgzq.client.common.view.OnRecyclerItemClickListener;
import appcan.jerei.zgzq.client.driver.adapter.NearStationListAdapter;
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
import appcan.jerei.zgzq.client.driver.view.CarExpView;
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
import appcan.jerei.zgzq.client.home.ui.ui.StationInfoActivity;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.home.ui.view.HomeView;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntityNew;
import appcan.jerei.zgzq.client.me.entity.PayInfo;
import appcan.jerei.zgzq.client.utils.TextViewHeight;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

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
import com.ixsaro.base.fragment.BaseFragment;
import com.ixsaro.base.view.AuthorityCheck;
import com.ixsaro.model.AttachmentModel;
import com.melrevan.widget.IOSAlertDialog;
import com.melrevan.widget.IOSAlertDialogRed;
import com.sh.zsh.code.baidumap_sdk.BaiduMapHelper;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements several presenter view interfaces so one fragment can receive callbacks from three
 * presenters. Only the station-list, gas-list, message and progress callbacks do work; the rest
 * are left empty.
 */
public class HomeNear917Fragment extends BaseFragment implements HomeView, CarExpView, BaiduMap.OnMarkerClickListener, CommView {
    /**
     * The map view; its lifecycle is forwarded by hand from onResume, onPause, onSaveInstanceState
     * and onDestroy.
     */
    @InjectView(R.id.bmapView)
    TextureMapView bmapView;
    @InjectView(R.id.btn1)
    RadioButton btn1;
    @InjectView(R.id.btn2)
    RadioButton btn2;
    @InjectView(R.id.btn3)
    RadioButton btn3;
    /**
     * Underline indicators for the three tabs; exactly one is made visible by each btn click.
     */
    @InjectView(R.id.line1)
    View line1;
    @InjectView(R.id.line2)
    View line2;
    @InjectView(R.id.line3)
    View line3;
    @InjectView(R.id.searchbtn)
    LinearLayout searchbtn;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.show_llayout)
    LinearLayout showLLayout;
    @InjectView(R.id.hide_llayout)
    LinearLayout hideLLayout;
    @InjectView(R.id.more_llayout)
    LinearLayout moreLLayout;
    /**
     * Bound to ll_gao and shown or hidden by changeBarTitle according to the bottom sheet state.
     */
    @InjectView(R.id.ll_gao)
    LinearLayout fab;
    /**
     * Passed to TextViewHeight.gaodu once the view is bound.
     */
    @InjectView(R.id.tv_gao)
    TextView tv_gao;
    @InjectView(R.id.tv_nodata)
    TextView tv_nodata;
    @InjectView(R.id.tv_city)
    TextView tv_city;
    @InjectView(R.id.rl_city)
    RelativeLayout rl_city;
    /**
     * Search box; its text is also sent as the keyword when a car series or brand is picked.
     */
    @InjectView(R.id.et_sousuo)
    EditText et_sousuo;

    /**
     * Category icons; the selected one shows its "off" drawable and the other two show "on".
     */
    @InjectView(R.id.iv_1)
    ImageView iv_1;
    @InjectView(R.id.iv_2)
    ImageView iv_2;
    @InjectView(R.id.iv_3)
    ImageView iv_3;

    @InjectView(R.id.tv_car_name)
    TextView tv_car_name;
    /**
     * Brand-picker entry, visible only while the service-station category (ll_num 1) is selected.
     */
    @InjectView(R.id.rl_4)
    RelativeLayout rl_4;
    /**
     * Shows the chosen car series; tapping it hides the icon and opens the series panel
     * ll_car_duo.
     */
    @InjectView(R.id.iv_4)
    ImageView iv_4;

    /**
     * Panel listing the four car series; closed again by rl_car_no or by choosing a series.
     */
    @InjectView(R.id.ll_car_duo)
    LinearLayout ll_car_duo;
    @InjectView(R.id.ll__car2)
    LinearLayout ll__car2;
    @InjectView(R.id.ll_car1)
    LinearLayout ll_car1;
    @InjectView(R.id.ll_car_3)
    LinearLayout ll_car3;
    @InjectView(R.id.ll_car_4)
    LinearLayout ll_car4;
    LinearLayout ll_car;

    @InjectView(R.id.tv_car_name1)
    TextView tv_car_name1;
    @InjectView(R.id.tv_car_name2)
    TextView tv_car_name2;
    @InjectView(R.id.tv_car_name3)
    TextView tv_car_name3;
    @InjectView(R.id.tv_car_name4)
    TextView tv_car_name4;

    /**
     * Area that closes the series panel without changing the selection.
     */
    @InjectView(R.id.rl_car_no)
    RelativeLayout rl_car_no;

    @InjectView(R.id.iv_car_name1)
    ImageView iv_car_name1;
    @InjectView(R.id.iv_car_name2)
    ImageView iv_car_name2;
    @InjectView(R.id.iv_car_name3)
    ImageView iv_car_name3;
    @InjectView(R.id.iv_car_name4)
    ImageView iv_car_name4;

    /**
     * Fuel-brand checkboxes; ChechBoxUtil.getOne reads the checked label to filter gas and fuel
     * stations locally.
     */
    List<CheckBox> gasRadios;
    /**
     * Car-series checkboxes treated as a single-choice group in changeRadios.
     */
    List<CheckBox> radios;
    private View parentView;
    /**
     * Rebuilt on every loadServiceList call and kept so that onEventMainThread can push a new car
     * into it.
     */
    NearStationListAdapter stationListAdapter;
    CommPresenter commPresenter;
    HomePresenter homePresenter;
    CarExpPresenter carPresenter;
    /*页面数据定义*/
    private BottomSheetBehavior<RelativeLayout> behavior;
    BaiduMap mBaiduMap;
    GeoCoder mcoder;
    /**
     * Search centre sent with every station request; set from the location singleton, dingwei,
     * getcar or a city geocode.
     */
    private double la;
    private double lo;
    /**
     * Scratch coordinates of the station being drawn or clicked; refreshMap and the click handlers
     * overwrite them, so never treat them as the user position.
     */
    private double lat;
    private double lnt;
    /**
     * Station category: 1 service station, 2 fuel station, 3 customer service, 4 gas station.
     * Types 2 and 4 read coordinates from getLocation(), the others parse the latitude and
     * longitude strings.
     */
    private int nearType = 1;
    /**
     * Locally filtered subset of stationEntityList; null means no brand filter is active. It is
     * reset to null on every click and in changeRadios.
     */
    private List<StationEntity> gasStationList;
    /**
     * Last list received from the presenter; the unfiltered source for markers and the list.
     */
    private List<StationEntity> stationEntityList;
    /**
     * Car delivered over EventBus; handed to the adapter and to StationInfoActivity.
     */
    private MyCarEntity myCarEntity;//我的车辆
    /**
     * Car seen by the previous getcar call, compared by VIN to decide whether intcar must run
     * again.
     */
    private MyCarEntity carEntity;//记录上一次的车辆
    CarTrainEntity model = new CarTrainEntity();

    /**
     * True while the list view is in front; the list-item and marker handlers set it false when
     * they focus the map on one station.
     */
    private boolean islist = true;//默认列表页面


    /*百度地图定义*/
    LocationClient mLocationClient;
    /**
     * Created eagerly so initMap can register it and the visibility handler can unregister it.
     */
    MyLocationListener myLocationListener = new MyLocationListener();

    private RelativeLayout bottomSheet;
    /**
     * Whether the page is currently visible to the user; gates starting location in initMap and
     * the dingwei call in onResume.
     */
    private boolean isUser;
    /**
     * Content of the navigation popup, animated on show; gotoPicPicker does nothing while it is
     * null.
     */
    private LinearLayout ll_popup;
    /**
     * Navigation popup, rebuilt by initSingle for every station.
     */
    private PopupWindow popSingle = null;
    /**
     * Selected category icon: 1, 2 or 3, where 3 corresponds to nearType 4. The click cases skip
     * work when the same icon is tapped again.
     */
    private int ll_num = 1;
    /**
     * Selected car series 1 to 4, matching servType K, Q, S and H in the click handlers.
     */
    private int ll_num_car = 1;
    /**
     * Car-series code sent to the presenter; starts as "K" and is changed by series clicks,
     * changeRadios, intcar and the brand picker.
     */
    private String servType = "K";

    /**
     * Uses the no-argument Handler, so it is bound to the Looper of the thread that creates the
     * fragment. The delayed permission threads post back through it so that dingwei runs on that
     * thread. Message 1 starts location and message 2 stops it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Null checks are needed because the visibility hint can arrive before
                // onCreateView has built the client and the map.
                if (mLocationClient != null) {
                    mLocationClient.start();
                }
                if (mBaiduMap != null) {
                    mBaiduMap.setMyLocationEnabled(true);
                }
            } else if (msg.what == 2) {
                // Stopping also unregisters the listener, so fixes arriving after the page is
                // hidden are not delivered to it.
                if (mLocationClient != null) {
                    mLocationClient.stop();
                    if (myLocationListener != null) {
                        mLocationClient.unRegisterLocationListener(myLocationListener);
                    }
                }
                if (mBaiduMap != null) {
                    mBaiduMap.setMyLocationEnabled(false);
                }
            }
        }
    };

    /**
     * Keeps one inflated view for the fragment's whole life. On a later call the view is detached
     * from its old parent first, because a view can have only one parent and returning it while it
     * is still attached would fail. Inflation uses a null root, so layout params come from the
     * layout file alone.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (parentView != null) {
            ViewGroup parent = (ViewGroup) parentView.getParent();
            if (parent != null) {
                parent.removeView(parentView);
            }
        } else {
            try {
                parentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_near_new_917, null);
            } catch (Exception ex) {
                Log.v("zsj", "" + ex.toString());
            }

        }
        Log.e("zsj", "第2页创建了");
        // 使用 ButterKnife 注解工具直接注释属性
        try {
            // Every step below depends on the bound views. If any of them throws, showMessage only
            // hides the bottom sheet and the view is returned as it is.
            ButterKnife.inject(this, parentView);

            homePresenter = new HomePresenter(this);
            commPresenter = new CommPresenter(this);
            carPresenter = new CarExpPresenter(this);
            TextViewHeight.gaodu(getActivity(), tv_gao);
            // Registered here and unregistered in onDestroyView, so each view creation is paired
            // with one registration.
            EventBus.getDefault().register(this);
            // initMap must run before any station result arrives, because refreshMap uses
            // mBaiduMap.
            initMap();

            edittext();
        } catch (Exception e) {
            showMessage("附近地图出错");
        }

        return parentView;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Visible pages start location; hidden pages stop it. The work is queued on mHandler
        // instead of being done inline, so it runs after this call returns and is null-checked
        // there.
        super.setUserVisibleHint(isVisibleToUser);

        if (getUserVisibleHint()) {
            isUser = true;
            // A pager can mark the page visible before it is attached, when there is no activity
            // to check the permission with yet; the helper is then started on the application.
            if (getActivity() != null) {
                AuthorityCheck authorityCheck = new AuthorityCheck(getActivity());
                authorityCheck.dingwei();
            }
            // The helper is started on the application object rather than the activity, so it can
            // run even when the fragment is not attached yet.
            BaiduMapHelper.startLocation(MyApplication.getInstance());
            Message msg = new Message();
            msg.what = 1;
            mHandler.sendMessage(msg);
        } else {
            isUser = false;
            Message msg = new Message();
            msg.what = 2;
            mHandler.sendMessage(msg);
        }
    }


    /*地图当前项定义*/
    private void initMap() {

        mBaiduMap = bmapView.getMap();
        if (isUser)
            mBaiduMap.setMyLocationEnabled(true);

        // 不显示地图上的缩放控件，按两指缩放地图
        bmapView.showZoomControls(false);

        //定位初始化
        mLocationClient = new LocationClient(getActivity());


        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Scan span and location notification are set explicitly instead of being left to the SDK
        // defaults.
        option.setScanSpan(0);
        // 设置是否当GPS有效时按照1S或1S以上

        option.setLocationNotify(false);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(myLocationListener);
        if (isUser)
            mLocationClient.start();//启动定位sdk

        //点击事件
        mBaiduMap.setOnMarkerClickListener(this);


        // The bottom sheet is not injected, so it is looked up on parentView; that lookup needs
        // parentView to be inflated.
        bottomSheet = (RelativeLayout) parentView.findViewById(R.id.bottom_sheet);
        behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Hidden, expanded and collapsed each update the header controls; dragging and
                // settling leave them unchanged.
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        changeBarTitle(BottomSheetBehavior.STATE_HIDDEN);
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED: {
                        //判断状态
                        changeBarTitle(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    break;
                    case BottomSheetBehavior.STATE_COLLAPSED: {
                        changeBarTitle(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                    case BottomSheetBehavior.STATE_DRAGGING: {

                    }
                    break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

    }

    /*绑定控件事件*/
    @OnClick({R.id.btn1, R.id.btn2, R.id.btn3, R.id.locbtn, R.id.hide_llayout, R.id.show_llayout, R.id.more_llayout, R.id.rl_city, R.id.iv_4, R.id.rl_4, R.id.rl_car_no, R.id.iv_1, R.id.iv_2, R.id.iv_3,
            R.id.ll__car2, R.id.ll_car1, R.id.ll_car_3, R.id.ll_car_4})
    public void onClick(View v) {
        gasStationList = null; //点击后清除原有加油站数据
        switch (v.getId()) {
            /*切换附近加油站，服务站、加气站客服*/
            case R.id.btn1:
                // The three tabs each set nearType, check their button, show their own underline
                // and re-query. Here the fifth argument is true and the keyword is null; the
                // relocate paths pass false.
                nearType = 1; // 1 附近服务站
                btn1.setChecked(true);
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                carPresenter.getNearStationList(la, lo, nearType, servType, true, null, tv_city.getText().toString());
                break;
            case R.id.btn2:
                btn2.setChecked(true);
                nearType = 2; // 2 附近加油站
                line2.setVisibility(View.VISIBLE);
                line1.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                carPresenter.getNearStationList(la, lo, nearType, servType, true, null, tv_city.getText().toString());
                break;
            case R.id.btn3:
                btn3.setChecked(true);
                nearType = 3; // 3 附近客服
                line3.setVisibility(View.VISIBLE);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                carPresenter.getNearStationList(la, lo, nearType, servType, true, null, tv_city.getText().toString());
                break;
            case R.id.locbtn:
                // Relocate button. In fuel or gas mode with a brand box checked, it filters the
                // already loaded list locally without a request, after replacing one character of
                // the label with a longer form so it matches station names. In every other case it
                // re-queries with the fifth argument false.
                if ((2 == nearType || nearType == 4)) {
                    String checkResult = ChechBoxUtil.getOne(gasRadios);
                    if (StringUtils.isNotBlank(checkResult)) {
                        checkResult = checkResult.contains("中") ? checkResult.replace("中", "中国") : checkResult;
                        filterStationList(checkResult);
                    } else {
                        carPresenter.getNearStationList(la, lo, nearType, servType, false, null, tv_city.getText().toString());
                    }
                } else {
                    carPresenter.getNearStationList(la, lo, nearType, servType, false, null, tv_city.getText().toString());
                }
                break;
            case R.id.hide_llayout: //收起
                // Both collapse paths and the expand path only change the sheet state; the
                // callback then updates the header.
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.show_llayout: //展开
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.more_llayout:
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;

            case R.id.rl_city:
                //选择城市
                Intent intent = new Intent(getContext(), CityPickerActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.iv_1:
                // Re-tapping the current category does nothing. Otherwise it closes the series
                // panel, swaps the icons and queries service stations; rl_4 is shown only in this
                // category.
                if (ll_num != 1) {
                    ll_num = 1;
                    ll_car_duo.setVisibility(View.GONE);
                    rl_car_no.setVisibility(View.GONE);
                    iv_1.setImageResource(R.drawable.fuwuzhan_new_off);
                    iv_2.setImageResource(R.drawable.jiayouzhan_new_on);
                    iv_3.setImageResource(R.drawable.jiaqizhan_new_on);
                    rl_4.setVisibility(View.VISIBLE);
                    nearType = 1; // 1 附近服务站
                    carPresenter.getNearStationList(la, lo, 1, servType, true, null, tv_city.getText().toString());
                }
                break;
            case R.id.iv_2:
                // Fuel-station category: it hides rl_4 because brand choice applies only to
                // service stations.
                if (ll_num != 2) {
                    ll_num = 2;
                    ll_car_duo.setVisibility(View.GONE);
                    rl_car_no.setVisibility(View.GONE);
                    iv_1.setImageResource(R.drawable.fuwuzhan_new_on);
                    iv_2.setImageResource(R.drawable.jiayouzhan_new_off);
                    iv_3.setImageResource(R.drawable.jiaqizhan_new_on);
                    rl_4.setVisibility(View.GONE);
                    nearType = 2; // 2 附近加油
                    carPresenter.getNearStationList(la, lo, 2, servType, true, null, tv_city.getText().toString());
                }
                break;
            case R.id.iv_3:
                // The third icon selects nearType 4, not 3, so ll_num and nearType differ in this
                // one category.
                if (ll_num != 3) {
                    ll_num = 3;
                    rl_4.setVisibility(View.GONE);
                    iv_1.setImageResource(R.drawable.fuwuzhan_new_on);
                    iv_2.setImageResource(R.drawable.jiayouzhan_new_on);
                    iv_3.setImageResource(R.drawable.jiaqizhan_new_off);
                    ll_car_duo.setVisibility(View.GONE);
                    rl_car_no.setVisibility(View.GONE);
                    nearType = 4; //  附近加气
                    carPresenter.getNearStationList(la, lo, 4, servType, true, null, tv_city.getText().toString());
                }
                break;
            case R.id.rl_4:
                // The brand picker answers under request code 101, which sets servType from the
                // chosen entity.
                Intent intent1 = new Intent(getContext(), CarBrandActivity.class);
                intent1.putExtra("title", "title");
                startActivityForResult(intent1, 101);
                break;
            case R.id.iv_4:
                // Opens the series panel and hides the current series icon until a series is
                // chosen.
                iv_4.setVisibility(View.GONE);
                rl_car_no.setVisibility(View.VISIBLE);
                ll_car_duo.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_car_no:
                // Closing the panel brings back the brand entry only in the service-station
                // category.
                ll_car_duo.setVisibility(View.GONE);
                rl_car_no.setVisibility(View.GONE);
                if (ll_num == 1) {
                    rl_4.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll__car2:
                // Car-series choices: this one sets servType "Q"; ll_car1 sets "K", ll_car_3 "S"
                // and ll_car_4 "H". Each highlights its own label and icon, resets the rest,
                // switches to service stations and sends the current search text as the keyword.
                // Re-choosing the current series does nothing.
                if (ll_num_car != 2) {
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
                    nearType = 1; //  附近服务站
                    carPresenter.getNearStationList(la, lo, 1, servType, true, et_sousuo.getText().toString(), tv_city.getText().toString());
                }
                break;
            case R.id.ll_car1:
                // Series 1 uses servType "K", the same code the field starts with.
                if (ll_num_car != 1) {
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
                    nearType = 1; //  附近服务站
                    carPresenter.getNearStationList(la, lo, 1, servType, true, et_sousuo.getText().toString(), tv_city.getText().toString());

                }
                break;
            case R.id.ll_car_3:
                // Series 3 uses servType "S", the code changeRadios also picks for its matching
                // label.
                if (ll_num_car != 3) {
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
                    nearType = 1; //  附近服务站
                    carPresenter.getNearStationList(la, lo, 1, servType, true, et_sousuo.getText().toString(), tv_city.getText().toString());

                }
                break;
            case R.id.ll_car_4:
                // Series 4 uses servType "H".
                if (ll_num_car != 4) {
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
                    nearType = 1; //  附近服务站
                    carPresenter.getNearStationList(la, lo, 1, servType, true, et_sousuo.getText().toString(), tv_city.getText().toString());

                }
                break;
            default:
                break;
        }
    }


    /*加油站切换条件定义*/
    void changeRadios(CheckBox checkBox) {
        gasStationList = null; //点击后清除原有加油站数据

        String str = "";
        str = checkBox.getText().toString();
        if (checkBox.getId() == R.id.radio1 || checkBox.getId() == R.id.radio2 || checkBox.getId() == R.id.radio3 || checkBox.getId() == R.id.radio8) {
            if (checkBox.isChecked()) {
                ChechBoxUtil.unCheck(radios);
                checkBox.setChecked(true);

                if (str.equals("汕德卡")) {
                    servType = "S";
                } else if (str.equals("海西豪曼")) {
                    servType = "H";
                } else
                    servType = "K";

            } else {
                servType = "";
            }

            nearType = 1; //  附近服务站
            carPresenter.getNearStationList(la, lo, 1, servType, true, null, tv_city.getText().toString());
            return;

        }

        if (checkBox.isChecked()) {
            ChechBoxUtil.unCheck(gasRadios);
            checkBox.setChecked(true);
            // Only the first occurrence of the character is replaced here, whereas the relocate
            // and geocode paths use replace, which changes every occurrence.
            str = str.contains("中") ? str.replaceFirst("中", "中国") : str;
            filterStationList(str);
        } else {
            refreshMap(stationEntityList);
            loadServiceList(stationEntityList);
        }
    }

    /*过滤加油站*/
    private void filterStationList(String filterString) {
        gasStationList = new ArrayList<>();
        for (StationEntity entity : stationEntityList) {
            if (entity.getName().contains(filterString)) gasStationList.add(entity);
        }
        refreshMap(gasStationList);
        loadServiceList(gasStationList);
    }

    /*根据折叠状态改变标题*/
    private void changeBarTitle(int state) {
        if (nearType == 1) {
        }
        if (state == BottomSheetBehavior.STATE_EXPANDED) {
            showLLayout.setVisibility(View.GONE);
            fab.setVisibility(View.VISIBLE);
            hideLLayout.setVisibility(View.VISIBLE);
            moreLLayout.setVisibility(View.GONE);
        } else if (state == BottomSheetBehavior.STATE_HIDDEN) {
            showLLayout.setVisibility(View.GONE);
            fab.setVisibility(View.VISIBLE);
            hideLLayout.setVisibility(View.GONE);
            moreLLayout.setVisibility(View.VISIBLE);
        } else {
            showLLayout.setVisibility(View.VISIBLE);
            fab.setVisibility(View.GONE);
        }
    }

    //附近
    private void setNearMarkerbig(double lat, double lnt, float angle, StationEntity info) {

        if (2 == nearType && gasStationList != null) {
            refreshMap(gasStationList);
        } else if (4 == nearType) {
            if (gasStationList != null) {
                refreshMap(gasStationList);
            } else {
                refreshMap(stationEntityList);
            }
        } else {
            refreshMap(stationEntityList);
        }

        setNearMarker(new LatLng(lat, lnt), angle, info, true);

        List<StationEntity> stationList = new ArrayList<>();
        stationList.add(info);
        loadServiceList(stationList);
    }

    /**
     * Picks a large or small icon by isNear and nearType, with the type-1 icon as the default. The
     * station is stored under "info" in the marker's extra bundle, which onMarkerClick reads back.
     */
    private void setNearMarker(LatLng latlng, float angle, StationEntity info, boolean isNear) {
        BitmapDescriptor bitmap;
        if (isNear) {
            bitmap = BitmapDescriptorFactory.fromResource(R.drawable.big_near7_new);
            if (nearType == 2) {
                bitmap = BitmapDescriptorFactory.fromResource(R.drawable.big_near9);
            } else if (nearType == 4) {
                bitmap = BitmapDescriptorFactory.fromResource(R.drawable.near6_new);
            } else if (nearType == 3) {
                bitmap = BitmapDescriptorFactory.fromResource(R.drawable.big_near8);
            }
        } else {
            bitmap = BitmapDescriptorFactory.fromResource(R.drawable.near7_new);
            if (nearType == 2) {
                bitmap = BitmapDescriptorFactory.fromResource(R.drawable.near9);
            } else if (nearType == 4) {
                bitmap = BitmapDescriptorFactory.fromResource(R.drawable.big_near6_new);
            } else if (nearType == 3) {
                bitmap = BitmapDescriptorFactory.fromResource(R.drawable.near8);
            }
        }
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(latlng)
                .icon(bitmap)
                .rotate(angle);
        //在地图上添加Marker，并显示
        Marker marker = (Marker) mBaiduMap.addOverlay(option);

        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        marker.setExtraInfo(bundle);
    }

    /**
     * Small-marker form used by refreshMap for every station.
     */
    private void setNearMarker(double lat, double lnt, float angle, StationEntity info) {
        setNearMarker(new LatLng(lat, lnt), angle, info, false);
    }

    /**
     * True until navigateTo sees the map's location data matching a fix; while true, each fix
     * re-centres the map.
     */
    private boolean isFirstLocate = true;

    /**
     * Centres the map on the fix and zooms to 16 while isFirstLocate holds. onReceiveLocation sets
     * the map's location data just before calling this, so the equality check compares against
     * that data and normally ends the re-centring after the first fix. The location data is then
     * set again from latitude and longitude alone.
     */
    private void navigateTo(BDLocation location) {

        if (isFirstLocate) {

            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());

            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(ll);
            mBaiduMap.animateMapStatus(update);
            update = MapStatusUpdateFactory.zoomTo(16f);
            mBaiduMap.animateMapStatus(update);
            // 地图定位数据已与当前位置一致后不再移动地图
            if (mBaiduMap.getLocationData() != null && mBaiduMap.getLocationData().latitude == location.getLatitude()
                    && mBaiduMap.getLocationData().longitude == location.getLongitude()) {
                isFirstLocate = false;
            }
        }


        MyLocationData.Builder locationBuilder = new MyLocationData.Builder();
        locationBuilder.latitude(location.getLatitude());
        locationBuilder.longitude(location.getLongitude());
        MyLocationData locationData = locationBuilder.build();
        mBaiduMap.setMyLocationData(locationData);
    }

    /*MVP获取站点返回数据*/
    @Override
    public void showMessage(String message) {
        if (behavior != null) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }

    }

    @Override
    public void getStationList(List<StationEntity> mData) {
        Log.v("jsonlist", mData.size() + "=====");
        Log.v("jsonlistnew", new Gson().toJson(mData));
        if (nearType == 2 || nearType == 4) {
            this.stationEntityList.addAll(mData);
        } else {
            this.stationEntityList = mData;
        }
        refreshMap(stationEntityList);
        loadServiceList(stationEntityList);
    }

    /**
     * Builds a new adapter each time with the current nearType and car, and shows tv_nodata
     * instead of the list when it is empty. Item clicks index into the list passed here, which may
     * be a filtered subset, not stationEntityList.
     */
    private void loadServiceList(final List<StationEntity> list) {
        if (list.size() == 0) {
            tv_nodata.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            tv_nodata.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        stationListAdapter = new NearStationListAdapter(getActivity(), list, nearType, myCarEntity);
        stationListAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(View view, int adapterPosition) {
                StationEntity station = list.get(adapterPosition);
                Intent intent;


                switch (view.getId()) {
                    // Whole-row tap: redraws all markers, adds a large marker at the station and
                    // opens its detail page with the car and station id. A station without usable
                    // coordinates returns before the detail page opens.
                    case R.id.rl_yin://点击整项
                        refreshMap(stationEntityList);
                        if (nearType == 2 || nearType == 4) { //加油站
                            if (station.getLocation() == null) return;
                            lat = station.getLocation().getLat();
                            lnt = station.getLocation().getLng();
                        } else {
                            if (StringUtils.isBlank(station.getLatitude()) || StringUtils.isBlank(station.getLongitude()))
                                return;
                            lat = Double.parseDouble(station.getLatitude());
                            lnt = Double.parseDouble(station.getLongitude());
                        }
                        LatLng latlng = new LatLng(lat, lnt);
                        setNearMarker(latlng, 0, station, true);

                        intent = new Intent(getContext(), StationInfoActivity.class);
                        intent.putExtra("car", myCarEntity);
                        intent.putExtra("id", station.getId());
                        startActivity(intent);
                        break;
                    // Same flow as the row tap, for the car area inside the item.
                    case R.id.ll_car: //进入详情
                        refreshMap(stationEntityList);
                        if (nearType == 2 || nearType == 4) { //加油站
                            if (station.getLocation() == null) return;
                            lat = station.getLocation().getLat();
                            lnt = station.getLocation().getLng();
                        } else {
                            if (StringUtils.isBlank(station.getLatitude()) || StringUtils.isBlank(station.getLongitude()))
                                return;
                            lat = Double.parseDouble(station.getLatitude());
                            lnt = Double.parseDouble(station.getLongitude());
                        }
                        LatLng latlngcar = new LatLng(lat, lnt);
                        setNearMarker(latlngcar, 0, station, true);

                        intent = new Intent(getContext(), StationInfoActivity.class);
                        intent.putExtra("car", myCarEntity);
                        intent.putExtra("id", station.getId());
                        startActivity(intent);

                        break;
                    case R.id.baidu_daohang:
                    // Both navigation controls build the popup for this station and then show it.
                    case R.id.go_addr_llayout:
                        initSingle(station);
                        gotoPicPicker();
                        break;
                    case R.id.ll_kong://点击整项
                        // Switches to map mode and focuses the station, without opening the detail
                        // page.
                        islist = false;
                        if (nearType == 2 || nearType == 4) { //加油站
                            if (station.getLocation() == null) return;
                            lat = station.getLocation().getLat();
                            lnt = station.getLocation().getLng();
                        } else {
                            if (StringUtils.isBlank(station.getLatitude()) || StringUtils.isBlank(station.getLongitude()))
                                return;
                            lat = Double.parseDouble(station.getLatitude());
                            lnt = Double.parseDouble(station.getLongitude());
                        }
                        setNearMarkerbig(lat, lnt, 0, station);

                        break;
                }
            }
        });
        recyclerView.setAdapter(stationListAdapter);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Bundle bundle = marker.getExtraInfo();
        if (null != bundle) {
            final StationEntity updateType = (StationEntity) bundle.getSerializable("info");
            if (nearType == 2 || nearType == 4) {
                if (updateType.getLocation() == null) return false;
                lat = updateType.getLocation().getLat();
                lnt = updateType.getLocation().getLng();
            } else {
                if (StringUtils.isBlank(updateType.getLatitude()) || StringUtils.isBlank(updateType.getLongitude()))
                    return false;
                lat = Double.parseDouble(updateType.getLatitude());
                lnt = Double.parseDouble(updateType.getLongitude());
            }
            islist = false;
            setNearMarkerbig(lat, lnt, 0, updateType);
        }
        return true;
    }


    /**
     * Slides the popup content in and shows the popup at the bottom, anchored to the fragment's
     * root view.
     */
    public void gotoPicPicker() {
        if (ll_popup == null) return;
        ll_popup.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.activity_translate_in));
        popSingle.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Builds a full-width navigation popup for one station. It can be closed only through its
     * background area or the cancel button, because touches outside it are disabled. Each map-app
     * button checks that the app is installed, logs the source tag through saveVoteLog, and opens
     * the app with the station name (fuel or gas) or its address as the destination. It returns
     * early when the station has no usable coordinates.
     */
    private void initSingle(final StationEntity station) {
        if (station == null) return;
        String from = "";
        // The source tag is "gasStation" for types 2 and 4, "nearStation" for type 1, and
        // "driveHome" for type 3.
        if (nearType == 2 || nearType == 4) { //加油站
            if (station.getLocation() == null) return;
            lat = station.getLocation().getLat();
            lnt = station.getLocation().getLng();
            from = "gasStation";
        } else {
            if (StringUtils.isBlank(station.getLatitude()) || StringUtils.isBlank(station.getLongitude()))
                return;
            if (nearType == 1) {
                from = "nearStation";
            } else {
                from = "driveHome";
            }
            lat = Double.parseDouble(station.getLatitude());
            lnt = Double.parseDouble(station.getLongitude());
        }

        final String finalFrom = from;

        popSingle = new PopupWindow(getActivity());
        View v = getLayoutInflater().inflate(R.layout.item_popupwindows_daohang, null);
        ll_popup = (LinearLayout) v.findViewById(R.id.ll_popup);
        popSingle.setWidth(LinearLayout.LayoutParams.FILL_PARENT);
        popSingle.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        //设置背景，如果没设置，默认是PopupWindow是不显示的
        popSingle.setBackgroundDrawable(new BitmapDrawable());
        //设置外部是否可以点击，设置后外部不可点击，要关闭的话只有点击cancel按钮
        popSingle.setFocusable(true);
        popSingle.setOutsideTouchable(false);
        popSingle.setContentView(v);

        RelativeLayout p = (RelativeLayout) v.findViewById(R.id.parent);
        LinearLayout baidumap = (LinearLayout) v.findViewById(R.id.baidumap);
        LinearLayout gaodemap = (LinearLayout) v.findViewById(R.id.gaodemap);
        TextView cancelbtn = (TextView) v.findViewById(R.id.cancelbtn);
        p.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                popSingle.dismiss();
                ll_popup.clearAnimation();
            }
        });
        cancelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                popSingle.dismiss();
                ll_popup.clearAnimation();
            }
        });


        // 百度地图
        baidumap.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Checks for the installed app by its package name before building the view
                // intent; otherwise it shows an install prompt.
                if (isAvilible(getActivity(), "com.baidu.BaiduMap")) {//传入指定应用包名
                    String addr = station.getAddress();
                    commPresenter.saveVoteLog(finalFrom);

                    String daohang = "baidumap://map/geocoder?address=" + ((nearType == 2 || nearType == 4) ? station.getName() : addr);
                    Uri uri = Uri.parse(daohang);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    getActivity().startActivity(intent);
                    popSingle.dismiss();
                    ll_popup.clearAnimation();
                } else {//未安装
                    Toast.makeText(getActivity(), "请先安装百度地图", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // 高德地图
        gaodemap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAvilible(getActivity(), "com.autonavi.minimap")) {//传入指定应用包名
                    String addr = station.getAddress();
                    commPresenter.saveVoteLog(finalFrom);

                    // This app's destination is passed through Uri.encode, while the other app's
                    // address is concatenated as it is.
                    Uri uri = Uri.parse("amapuri://route/plan/?dname=" + Uri.encode((nearType == 2 || nearType == 4) ? station.getName() : addr) + "&dev=0&t=0");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    getActivity().startActivity(intent);

                    popSingle.dismiss();
                    ll_popup.clearAnimation();
                } else {//未安装
                    Toast.makeText(getActivity(), "请先安装高德地图", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Collects every installed package name and checks the given name against them; with no
     * package info it returns false.
     */
    private boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //将包名逐一取出，存入 packageNames 中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }


    /**
     * Clears all overlays, including an earlier large marker. It then adds a small marker for
     * every station with usable coordinates (getLocation for types 2 and 4, parsed strings
     * otherwise) and skips nulls and blank entries. For example, with 3 stations where one has a
     * blank latitude, 2 markers are drawn and the camera fits those 2. Afterwards it zooms out by
     * 0.3 so edge markers are not on the border. An empty result leaves the camera where it is.
     */
    private void refreshMap(List<StationEntity> list) {
        List<LatLng> latlngList = new ArrayList<>();
        mBaiduMap.clear();
        for (StationEntity item : list) {
            if (item == null) continue;
            if (nearType == 2 || nearType == 4) { //加油站
                if (item.getLocation() == null) continue;
                lat = item.getLocation().getLat();
                lnt = item.getLocation().getLng();
            } else {
                if (StringUtils.isBlank(item.getLatitude()) || StringUtils.isBlank(item.getLongitude()))
                    continue;
                lat = Double.parseDouble(item.getLatitude());
                lnt = Double.parseDouble(item.getLongitude());
            }
            setNearMarker(lat, lnt, 0, item);
            latlngList.add(new LatLng(lat, lnt));
        }
        if (latlngList.size() != 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng ll : latlngList) {
                builder.include(ll);
            }
            LatLngBounds bounds = builder.build();
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngBounds(bounds);
            mBaiduMap.setMapStatus(u);
            u = MapStatusUpdateFactory.zoomBy(-0.3f);
            mBaiduMap.setMapStatus(u);
        }
    }

    /**
     * Callbacks from the implemented view interfaces that this screen does not use are left empty.
     */
    @Override
    public void getHighList(List<HighEntity> mData1) {

    }

    @Override
    public void getMsgList(MsgTypeEntityNew mData) {

    }

    @Override
    public void isperfect(IsPerfect data) {

    }

    @Override
    public void getNewInfomationList(List<NewInfomationEntity> mData) {

    }

    @Override
    public void getNewCarList(List<NewCarEntity> mData) {

    }

    @Override
    public void getHomeFloat(ImgEntity data) {

    }

    @Override
    public void getImgs(List<ImgEntity> data) {

    }
    @Override
    public void subSuccess() {

    }
    @Override
    public void getPositionResult(FaultPartQing data) {

    }

    @Override
    public void getFaultReasonList(List<FaultBean1> data) {

    }
    /**
     * Progress display is delegated to the dialog helpers of BaseFragment.
     */
    @Override
    public void showProgress(String str) {
        showProgressDialog(str);
    }

    @Override
    public void closeProgress() {
        closeProgressDialog();
    }

    @Override
    public void getMoreNearStationList(List<StationEntity> mData) {

    }

    @Override
    public void getAliOrderInfo(String data1) {

    }

    @Override
    public void getVIdeoList(List<VideoItem> data) {

    }

    @Override
    public void getHisVIdeoList(List<VideoItem> data) {

    }

    @Override
    public void getVideoDetail(VideoModel data) {

    }

    @Override
    public void getFittingsUserToken(FittingsUserTokenMode data) {

    }

    @Override
    public void getMyCarList(List<MyCarEntity> mData) {

    }

    @Override
    public void getMyAuditCarList(List<MyCarEntity> mData) {

    }

    @Override
    public void getCarAuditDetail(CarAuditEntity data) {

    }

    @Override
    public void getProjectList(List<ProjectEntity> mData) {

    }

    @Override
    public void getExhibitionList(List<ImgEntity> data) {

    }

    @Override
    public void getzhuanpan(ZhuanPanMode data) {

    }

    @Override
    public void getqueryRight(String data) {

    }

    @Override
    public void getOrderInfo(PayInfo data) {

    }

    @Override
    public void getRepairCardDetail(RepairCardEntity data) {

    }

    @Override
    public void getDetails(Object data) {

    }

    @Override
    public void backAction(Object data) {

    }

    @Override
    public void getSurImg(List<ImgEntity> data) {

    }

    @Override
    public void verifySuccess(MyCarEntity data) {

    }

    @Override
    public void loadSucc(List<VerifyModel> data) {

    }

    @Override
    public void loadFail() {

    }

    @Override
    public void uploadImageCard(Bitmap bitmap, AttachmentModel attachmentModel) {

    }

    @Override
    public void getCarNoDetail(AttachmentModel data) {

    }

    @Override
    public void showShare(ShareEntity str) {
    }

    @Override
    public void getUsertoken(UserTokenMode str) {
    }

    @Override
    public void getUsertokenH5(UserTokenForH5Mode str) {

    }

    @Override
    public void getUseCarList(List<UseCarEntity> mData) {

    }

    @Override
    public void getzhinengtong(List<MyZntBean> mData) {

    }

    @Override
    public void getSpinnerCode(List<CommCode> mData) {

    }

    @Override
    public void getCarOwnList(List<MyCarEntity> mData) {
    }

    @Override
    public void getCarDetail(MyCarEntity mData) {
    }

    @Override
    public void getCarTrain(CarTrainEntity mData) {

    }

    @Override
    public void getCarTrainDate(CarTrainEntity mData) {

    }

    @Override
    public void getCarTrainOil(String mData) {

    }

    @Override
    public void getFaultPartList(List<FaultPart> list) {

    }

    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> mData) {

    }

    @Override
    public void getLatLng(SearchAddr data) {

    }

    /**
     * Stores the list without redrawing; it is drawn on the next refreshMap that uses
     * stationEntityList.
     */
    @Override
    public void getGasStationList(List<StationEntity> mData) {
        stationEntityList = mData;
    }

    /**
     * Receives fixes from the location client registered in initMap.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            Log.v("hlocationzsj", location.getLocType() + "");
            // map view 销毁后不在处理新接收的位置
            if (location == null || bmapView == null)
                return;

            // Accuracy comes from the fix radius and direction from the fix heading, so the map's
            // location marker reflects both.
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())   // 设置定位数据的精度信息，单位：米
                    .direction(location.getDirection()) // 此处设置开发者获取到的方向信息，顺时针0-360
                    .latitude(location.getLatitude())    // 设置定位数据的纬度
                    .longitude(location.getLongitude()) // 设置定位数据的经度
                    .build();

            mBaiduMap.setMyLocationData(locationData);   // 设置定位数据

            navigateTo(location);   // 导航至定位位置，动画移动
        }
    }


    /**
     * Forwards resume to the map. When no city name has been stored yet and the page is visible,
     * it runs dingwei to fill it from the location singleton.
     */
    @Override
    public void onResume() {


        super.onResume();
        if (bmapView != null) {
            bmapView.onResume();
        }
        if (MyApplication.cityname.equals("") && isUser) {
            dingwei();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (bmapView != null)
            bmapView.onPause();//当前 View 的方法 onPause，再调用 MapView 的 onPause()。
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (bmapView != null && outState != null)
            bmapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // The map is destroyed with the fragment rather than with its view, matching the reuse of
        // parentView across view recreations.
        super.onDestroy();
        // 销毁地图
        if (bmapView != null)
            bmapView.onDestroy();

    }

    @Override
    public void onDestroyView() {
        // Unbinds the injected views and drops the EventBus registration; parentView itself is
        // kept for the next onCreateView.
        super.onDestroyView();
        Log.e("zsj", "第2页销毁");
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }


    /**
     * 页面传值
     *
     * @param myCarEntity
     */
    @Subscribe
    public void onEventMainThread(MyCarEntity myCarEntity) {
        this.myCarEntity = myCarEntity;
        if (null != stationListAdapter) {
            stationListAdapter.updateMyCarEntity(myCarEntity);
        }
    }

    /*搜索事件*/
    public void edittext() {

        et_sousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH // 按下的搜索键
                        ) {

                    if (nearType == 2) {
                        Toast.makeText(getContext(), "加油站暂不支持搜索", Toast.LENGTH_SHORT).show();
                    } else if (nearType == 4) {
                        Toast.makeText(getContext(), "加气站暂不支持搜索", Toast.LENGTH_SHORT).show();
                    } else {
                        if (!et_sousuo.getText().toString().isEmpty()) {
                            nearType = 1; // 1 附近服务站
                            carPresenter.getNearStationList(la, lo, nearType, servType, true, et_sousuo.getText().toString(), tv_city.getText().toString());
                        } else {
                            nearType = 1; // 1 附近服务站
                            carPresenter.getNearStationList(la, lo, nearType, servType, true, null, tv_city.getText().toString());
                        }
                    }


                }
                return false;
            }
        });
    }


    /*MVP获取站点返回数据*/
    public void listview() {
        islist = true;
        carPresenter.getNearStationList(la, lo, nearType, servType, true, null, tv_city.getText().toString());
    }

    public boolean islistview() {
        return islist;
    }

    /*车牌获取地图定位*/
    public void getcar(MyCarEntity mData) {

        if (mData != null) {
            Log.v("ZSJ", mData.getCarType());

            if (MyLocationListenner.newInstance().city != null) {
                MyApplication.cityname = MyLocationListenner.newInstance().city.replace("市", "");
                la = MyLocationListenner.newInstance().latitude;
                lo = MyLocationListenner.newInstance().longitude;
                tv_city.setText(MyApplication.cityname);
            }
            Log.v("dingweizs", MyApplication.cityname + "-" + la + "--" + lo);

            if (carEntity == null) {
                carEntity = mData;

                intcar(mData);
            } else if (carEntity.getCarVin().equals(mData.getCarVin())) {
                if (carPresenter != null) {
                    carPresenter.getNearStationList(la, lo, nearType, servType, true, null, tv_city.getText().toString());
                }
            } else {
                carEntity = mData;
                intcar(mData);
            }
        } else {
            if (MyLocationListenner.newInstance().city != null) {
                MyApplication.cityname = MyLocationListenner.newInstance().city.replace("市", "");
                la = MyLocationListenner.newInstance().latitude;
                lo = MyLocationListenner.newInstance().longitude;
                tv_city.setText(MyApplication.cityname);
            }
            Log.v("dingweizs", MyApplication.cityname + "-" + la + "--" + lo);
            if (carPresenter != null) {
                carPresenter.getNearStationList(la, lo, nearType, servType, true, null, tv_city.getText().toString());
            }
        }
    }


    /*根据车辆类型设置车系并搜索附近服务站*/
    public void intcar(MyCarEntity mData) {

        switch (mData.getCarType()) {
            case "K":
                ll_num_car = 1;
                tv_car_name.setText("豪沃重卡");
                servType = "K";
                nearType = 1; //  附近服务站
                carPresenter.getNearStationList(la, lo, 1, "K", true, null, tv_city.getText().toString());
                break;
            case "Q":
                ll_num_car = 2;
                tv_car_name.setText("豪沃轻卡");
                servType = "Q";
                nearType = 1; //  附近服务站
                carPresenter.getNearStationList(la, lo, 1, "Q", true, null, tv_city.getText().toString());
                break;
            case "S":
                ll_num_car = 3;
                tv_car_name.setText("汕德卡");
                servType = "S";
                nearType = 1; //  附近服务站
                carPresenter.getNearStationList(la, lo, 1, "S", true, null, tv_city.getText().toString());
                break;
            case "H":
                ll_num_car = 4;
                tv_car_name.setText("海西豪曼");
                servType = "H";
                nearType = 1; //  附近服务站
                carPresenter.getNearStationList(la, lo, 1, "H", true, null, tv_city.getText().toString());
                break;
            case "L":
                ll_num_car = 2;
                tv_car_name.setText("豪沃轻卡");
                servType = "Q";
                nearType = 1; //  附近服务站
                carPresenter.getNearStationList(la, lo, 1, "Q", true, null, tv_city.getText().toString());
                break;
            case "W":
                ll_num_car = 4;
                if (mData.getCarBrand().equals("豪沃")) {
                    if (mData.getwType().equals("Q") || mData.getwType().equals("L")) {
                        tv_car_name.setText("豪沃轻卡");
                        servType = "Q";
                    } else {
                        tv_car_name.setText("豪沃重卡");
                        servType = "K";
                    }
                } else {
                    tv_car_name.setText(mData.getCarBrand());
                    servType = "W";
                }

                nearType = 1; //  附近服务站
                carPresenter.getNearStationList(la, lo, 1, servType, true, null, tv_city.getText().toString());
                break;
        }

    }


    /**
     * Shows a non-cancelable dialog; the negative button is added only when its text is non-empty.
     */
    public void showNotMissDialog(String title, String msg, String PositiveBtn, View.OnClickListener PositiveBtnListener, String NegativeBtn, View.OnClickListener NegativeBtnListener) {
        IOSAlertDialog it = new IOSAlertDialog(getActivity()).builder().setTitle(title).setMsg(msg)
                .setPositiveButton(PositiveBtn, PositiveBtnListener);
        if (!TextUtils.isEmpty(NegativeBtn)) {
            it.setNegativeButton(NegativeBtn, NegativeBtnListener);
        }
        it.setCancelable(false);
        it.show();
    }

    /**
     * Same as showNotMissDialog but with the red dialog style.
     */
    public void showNotMissDialogRed(String title, String msg, String PositiveBtn, View.OnClickListener PositiveBtnListener, String NegativeBtn, View.OnClickListener NegativeBtnListener) {
        IOSAlertDialogRed it = new IOSAlertDialogRed(getActivity()).builder().setTitle(title).setMsg(msg)
                .setPositiveButton(PositiveBtn, PositiveBtnListener);
        if (!TextUtils.isEmpty(NegativeBtn)) {
            it.setNegativeButton(NegativeBtn, NegativeBtnListener);
        }
        it.setCancelable(false);
        it.show();
    }


    /*权限请求结果*/
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //requestCode即所声明的权限获取码，在checkSelfPermission时传入
        Log.v("zsjlogin", requestCode + "---");

        switch (requestCode) {
            case 0:
                if (MyLocationListenner.newInstance().province == null && MyLocationListenner.newInstance().city == null) {
                    BaiduMapHelper.startLocation(getActivity().getApplicationContext());
                }

                Thread daojishi = new Thread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(3000);
                            // 回到主线程刷新定位和界面
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    dingwei();
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                });
                daojishi.start();


                break;
            case 1:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (MyLocationListenner.newInstance().province == null && MyLocationListenner.newInstance().city == null) {
                        BaiduMapHelper.startLocation(getActivity().getApplicationContext());
                    }

                    Thread daojishi1 = new Thread(new Runnable() {
                        public void run() {
                            try {
                                Thread.sleep(3000);
                                // 回到主线程刷新定位和界面
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        dingwei();
                                    }
                                });
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    daojishi1.start();
                }


                break;
            default:
                break;
        }
    }

    /*获取当前定位*/
    public void dingwei() {
        if (MyLocationListenner.newInstance().province != null && MyLocationListenner.newInstance().city != null) {
            MyApplication.cityname = MyLocationListenner.newInstance().city.replace("市", "");
            if (tv_city != null) {
                tv_city.setText(MyApplication.cityname);
            }

            lo = MyLocationListenner.newInstance().longitude;
            la = MyLocationListenner.newInstance().latitude;

            Log.v("dingweizs", MyApplication.cityname);
            SharedPreferencesTool.newInstance().saveData("ACCESS_COARSE_LOCATION", "true");

            if ((2 == nearType || nearType == 4)) {
                String checkResult = ChechBoxUtil.getOne(gasRadios);
                if (StringUtils.isNotBlank(checkResult)) {
                    checkResult = checkResult.contains("中") ? checkResult.replace("中", "中国") : checkResult;
                    filterStationList(checkResult);
                } else {
                    carPresenter.getNearStationList(la, lo, nearType, servType, false, null, tv_city == null ? "" : tv_city.getText().toString());
                }
            } else {
                carPresenter.getNearStationList(la, lo, nearType, servType, false, null, tv_city == null ? "" : tv_city.getText().toString());
            }
        }
    }


    /**
     * Opens this app's details page in system settings; NEW_TASK allows starting it from a context
     * that is not an activity.
     */
    public static void toSelfSetting(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 100: the label is taken from MyApplication.cityname (the extra is only checked for
        // presence), and the city is geocoded with a new GeoCoder. Code 101: the picked brand sets
        // the label and servType, and service stations are queried with the current search text.
        switch (requestCode) {
            case 100: //选择城市
                if (data != null && data.getStringExtra("city") != null) {
                    tv_city.setText(MyApplication.cityname);
                    // 1、geocoder.setOnGetGeoCodeResultListener(this); 设置结果监听。
                    mcoder = GeoCoder.newInstance();

                    mcoder.setOnGetGeoCodeResultListener(listener);
                    // 2、调用geocoder.geocode(GeoCoderOption)等方法进行地理编码或逆地理编码。
                    mcoder.geocode(new GeoCodeOption().city(MyApplication.cityname)
                            // city不可为空(必填)，address可以为空，详情见GeocodeOption类说明
                            .address(MyApplication.cityname));
                }
                break;
            case 101://品牌选择
                if (data != null && data.getSerializableExtra("list") != null) {
                    SaleDeptCarEntity entity = (SaleDeptCarEntity) data.getSerializableExtra("list");
                    tv_car_name.setText(entity.getName());
                    servType = entity.getSaleDept(); //  附近服务站 S-汕德卡，K-豪沃重卡的客车代码
                    nearType = 1; //  附近服务站
                    carPresenter.getNearStationList(la, lo, 1, servType, true, et_sousuo.getText().toString(), tv_city.getText().toString());
                    Log.v("servType", servType);
                }
                break;
        }
    }

    /**
     * A successful geocode moves the map to the point, makes it the search centre and then filters
     * or re-queries like the relocate button; a failure is only logged.
     */
    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        // 地理编码查询结果回调函数
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                Log.v("-----", result.getLocation().latitude + "----" + result.getLocation().longitude);
                changeMapLocation(result.getLocation().latitude, result.getLocation().longitude);


                lo = result.getLocation().longitude;
                la = result.getLocation().latitude;

                if ((2 == nearType || nearType == 4)) {
                    String checkResult = ChechBoxUtil.getOne(gasRadios);
                    if (StringUtils.isNotBlank(checkResult)) {
                        checkResult = checkResult.contains("中") ? checkResult.replace("中", "中国") : checkResult;
                        filterStationList(checkResult);
                    } else {
                        carPresenter.getNearStationList(la, lo, nearType, servType, false, null, tv_city.getText().toString());
                    }
                } else {
                    carPresenter.getNearStationList(la, lo, nearType, servType, false, null, tv_city.getText().toString());
                }

            } else {
                Log.v("-----", "解析失败");
            }
        }

        // 反地理编码查询结果回调函数
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // A successful reverse geocode logs the address parts and destroys mcoder.
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                String str = result.getAddress();
                Log.v("-----", result.getAddressDetail().province + result.getAddressDetail().city + result.getAddressDetail().district);
                String cityname = result.getAddressDetail().province;


                mcoder.destroy();


            }

        }

    };


    /**
     * Animates the map to the given point at zoom 18, closer than the 16 used for the first
     * location fix.
     */
    private void changeMapLocation(double latitude, double longitude) {

        LatLng latlng = new LatLng(latitude, longitude);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latlng).zoom(18.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

    }
}
