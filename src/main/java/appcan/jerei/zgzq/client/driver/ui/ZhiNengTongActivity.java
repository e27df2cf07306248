/*
 * Shows the live status of one vehicle, chosen by the vin extra, as a screen with four switchable
 * sections (vehicle state with a map, body check, consumption ranking, diagnosis) and a grid of
 * menu entries that open web pages. onCreate injects the views and builds the menu and map, then a
 * Timer posts a message to mHandler every 30 seconds, which asks carPresenter for fresh data. The
 * presenters answer through the view callbacks; getCarTrain fills the texts, moves the car marker
 * and relabels the menu for electric vehicles. Tabs handled in onClick and zhinengzhenduan swap
 * visible layouts, restyle the tab labels and request that section's data. Shared state lives in
 * vin, model, newmycarentity and evStatus, and onDestroy stops the timer, pending messages, the
 * map and both location sources.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.BuryingPoint;
import appcan.jerei.zgzq.client.common.GpsToBaidu;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.common.view.OnRecyclerItemClickListener;
import appcan.jerei.zgzq.client.driver.adapter.ZhiNengTongCarAdapter;
import appcan.jerei.zgzq.client.driver.adapter.ZhiNengTongDiagnosisAdapter;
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
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongCarMode;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongDtctypeMode;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongFaultMode;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongFaultTanMode;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongShi;
import appcan.jerei.zgzq.client.driver.entity.ZntGetMyRankdayMode;
import appcan.jerei.zgzq.client.driver.presenter.CarPresenter;
import appcan.jerei.zgzq.client.driver.presenter.ZhiNengTongPresenter;
import appcan.jerei.zgzq.client.driver.view.CarView;
import appcan.jerei.zgzq.client.driver.view.CircularProgressView;
import appcan.jerei.zgzq.client.driver.view.ZhiNengTongView;
import appcan.jerei.zgzq.client.home.ui.adapter.MenucarAdapter;
import appcan.jerei.zgzq.client.home.ui.entity.ModelItem;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.me.ui.MyCarBaoYangActivity;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;

import butterknife.ButterKnife;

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
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.zaltemex.constant.SystemConfig;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.base.view.AuthorityCheck;
import com.ixsaro.model.AttachmentModel;
import com.melrevan.widget.MapRelativelayout;
import com.melrevan.widget.NoScrollGridView;
import com.melrevan.widget.NoScrollListview;
import com.melrevan.widget.TemplateTitleBar;
import com.sh.zsh.code.baidumap_sdk.BaiduMapHelper;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 智能通
 */
public class ZhiNengTongActivity extends BaseActivity implements CarView, CommView,ZhiNengTongView {

    /**
     * Rows come from listcar, filled by getMyCarList(ZhiNengTongShi); a row click opens fault
     * details only when that row has defaults entries.
     */
    NoScrollListview carlistview;
    LinearLayout ll_state;  //车辆状态部分
    LinearLayout ll_monitor; //车身监测部分
    LinearLayout ll_ranking; //油耗排名部分
    TextView tv_state1;
    TextView tv_state2;
    TextView tv_monitor1;
    TextView tv_monitor2;
    TextView tv_ranking1;
    TextView tv_ranking2;
    ImageView iv_gu;
    TextView distance;
    TextView speed;
    TextView rewei;
    NoScrollGridView menuGrid;
    TemplateTitleBar bar;
    /**
     * Its lifecycle is forwarded in onResume, onPause and onDestroy, and initMap caches its
     * BaiduMap in mBaiduMap.
     */
    MapView bmapView;
    TextView todaydis;
    TextView youhao;
    TextView pingjun;
    TextView chejiano;    //车架号后四位
    ScrollView scrollView;
    TextView deviceno;
    MapRelativelayout map_container;
    TextView returndate;
    TextView locationaddr;
    TextView yunxingDate;//车辆运行状态

    TextView tv_car_name;

    LinearLayout ll_car_monitor;
    LinearLayout ll_state_car;
    CircularProgressView c_zrppyhrank;
    TextView tv_zrppyhrank;
    CircularProgressView c_day;
    TextView tv_day;
    CircularProgressView c_totaly;
    TextView tv_total;
    TextView tv_zrpyyh;
    TextView tv_zyzrpyyh;
    TextView tv_zyzrlc;
    TextView tv_zrlc;
    TextView tv_zyzlc;
    TextView tv_zlc;
    LinearLayout ll_car_ranking;
    LinearLayout ll_huan;
    LinearLayout ll_ceshi;

    ImageView iv_maintence;  //保养
    ImageView iv_dingwei; //定位

    TextView tv_you;

    TextView tv_fen;
    TextView tv_yi;
    TextView tv_yi_title;
    TextView tv_jia;

    RelativeLayout rl_car_diagnosis;
    TextView tv_diagnosis1;

    TextView tv_diagnosis2;

    LinearLayout ll_diagnosis;

    NoScrollListview diagnosislist;

    TextView tv1_1;//"SOC";
    TextView tv3_1; //平均电耗
    TextView tv3_2;//电耗(KWH/Km) 或 油耗(L/km)
    TextView tv_one;//电耗/里程 或 油耗/里程


    /**
     * Drives the 30-second refresh started in onCreate and is cancelled in onDestroy.
     */
    private Timer timer;

    MenucarAdapter serviceAdapter;
    /**
     * Entry order matters: getCarTrain renames positions 1 and 4 for electric vehicles, and the
     * grid click handler matches entries by their current name, so moving an entry changes which
     * one gets renamed.
     */
    List<ModelItem> modelItemList = new ArrayList<>();

    BaiduMap mBaiduMap;
    LocationClient mLocationClient;

    MyLocationListener myLocationListener = new MyLocationListener();

    private String evStatus = "";//EvStatus为"1"时是电动车，显示电耗相关指标

    CarPresenter carPresenter;
    CommPresenter commPresenter;
    ZhiNengTongPresenter zhiNengTongPresenter;
    private List<ZhiNengTongDtctypeMode> dlist = new ArrayList<ZhiNengTongDtctypeMode>();//故障类型
    ZhiNengTongDiagnosisAdapter diagnosisAdapter;//故障类型adapter

    /**
     * Starts as an empty entity and is replaced only by non-null results in getCarTrain, so the
     * model == null checks never trigger and the menu guards in practice wait on getDEVICENO().
     */
    CarTrainEntity model = new CarTrainEntity();
    /**
     * Used as the request code for the car picker, but onActivityResult switches on the result
     * code, so this case fires only when the returning activity sets 1040 as its result.
     */
    public static final int POP_CAR = 1040;
    String vin;
    UserModel user;
    /**
     * Incremented once per getCarTrain callback, null results included, and passed back into every
     * carPresenter.getCarTrain request; it is 0 for the very first request.
     */
    private int isshow = 0;

    /**
     * Holds the press list from the latest getMyCarList result; row positions in carlistview index
     * straight into it.
     */
    private ArrayList<ZhiNengTongShi.PressBean> listcar = new ArrayList<>();
    private ZhiNengTongCarAdapter caradapter;
    /**
     * Makes the no-device dialog from inittanNo appear at most once per car: getCarTrain clears it
     * when it shows the dialog, and onCreate and a new car pick set it back to true.
     */
    private boolean isnotype = true;
    private Handler handler = new Handler() {
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhi_neng_tong);
        // Must run before initMenu, initMap and every other use of the view fields, which are all
        // null until injection fills them.
        ButterKnife.inject(this);
        MyApplication.activityList.add(this);
        // Without a title extra the screen opens on the vehicle-state tab and logs that page view
        // here; with one, zhinengzhenduan at the end of onCreate switches to diagnosis and logs
        // its own view.
        if(getIntent().getStringExtra("title")==null) {
            initM("车辆状态");
        }
        AuthorityCheck authorityCheck = new AuthorityCheck(this);
        authorityCheck.dingwei();

        BaiduMapHelper.startLocation(getApplicationContext());
        initMenu();
        initMap();
        carPresenter = new CarPresenter(this);
        commPresenter = new CommPresenter(this);
        vin = getIntent().getStringExtra("vin");
        zhiNengTongPresenter = new ZhiNengTongPresenter(this);
        user = CommBiz.instance().loginMember();
        tv_car_name.setText(getIntent().getStringExtra("car"));

        // A car passed in is used directly; otherwise it is requested by id and a later
        // getCarDetail call stores it, leaving newmycarentity null until then, so fault rows and
        // the one-tap repair entry do not open meanwhile.
        if (getIntent().getSerializableExtra("currentCar") != null) {
            newmycarentity = (MyCarEntity) getIntent().getSerializableExtra("currentCar");
        } else {
            carPresenter.getCarItem(getIntent().getStringExtra("id"));
        }
        commPresenter.saveVoteLog("carInfo");
        isnotype = true;
        timer = new Timer();
        // Delay 0 and period 30000 ms: the first refresh is requested at once, then one every 30
        // seconds until onDestroy cancels the timer.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The task runs on the timer's own thread, so it only posts a message; mHandler,
                // built on the main thread with the activity, makes the presenter call there.
                Message msg = new Message();
                msg.what = 0;
                mHandler.sendMessage(msg);
            }
        }, 0, 30000);
        map_container.setScrollView(scrollView);
        carlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (newmycarentity != null) {
                    // Rows whose defaults list is null or empty ignore the click, so only rows
                    // with listed items lead to details.
                    if (listcar.get(position).getDefaults() == null || listcar.get(position).getDefaults().size() == 0)
                        return;
                    Intent intent = new Intent(ZhiNengTongActivity.this, FaultDetailsActivity.class);
                    intent.putExtra("vin", vin);
                    intent.putExtra("myCarEntity", newmycarentity);
                    intent.putExtra("name", listcar.get(position).getEcuname());
                    // Request code 101; onActivityResult reloads the body check when the result
                    // code is 101.
                    startActivityForResult(intent, 101);

                }
            }
        });
        if(getIntent().getStringExtra("title")!=null) {
            zhinengzhenduan();
        }
    }

    public void initMenu() {
        // Clearing first keeps repeated calls from duplicating entries in the grid.
        modelItemList.clear();
        modelItemList.add(new ModelItem(R.drawable.cheliangxinxi_new, "车辆信息"));
        modelItemList.add(new ModelItem(R.drawable.lichengyouhao_new, "里程油耗"));
        modelItemList.add(new ModelItem(R.drawable.guijihuifang_new, "轨迹回放"));
        modelItemList.add(new ModelItem(R.drawable.jiashifenxi_new, "驾驶分析"));
        modelItemList.add(new ModelItem(R.drawable.jiayouguanli_new, "加油管理"));
        modelItemList.add(new ModelItem(R.drawable.yunxingjiankong_new, "运行监控"));
        modelItemList.add(new ModelItem(R.drawable.yuedubaobiao_new, "月度报表"));
        modelItemList.add(new ModelItem(R.drawable.yijianbaoxiu_new_to, "一键报修"));

        serviceAdapter = new MenucarAdapter(this, modelItemList);
        menuGrid.setAdapter(serviceAdapter);
        menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items are matched by display name, so the alternate names set in getCarTrain for
                // electric vehicles are tested alongside the originals.
                if (modelItemList.get(position).getName().equals("车辆信息")) {
                    //车辆信息
                    Intent intent = new Intent(ZhiNengTongActivity.this, VehicleInformationActivity.class);
                    intent.putExtra("vin", vin);
                    intent.putExtra("evStatus", evStatus + "");
                    intent.putExtra("car", getIntent().getStringExtra("car"));
                    startActivity(intent);
                } else if (modelItemList.get(position).getName().equals("月度报表")) {//月度报表
                    // Web entries need the device number from the last getCarTrain; before it
                    // arrives they show a wait message and open nothing.
                    if (model == null || model.getDEVICENO() == null) {
                        showMessage("请稍后...");
                        return;
                    }
                    Intent intent = new Intent(ZhiNengTongActivity.this, WebActivity2.class);
                    if (model != null && user != null)
                        intent.putExtra("url", UrlH5.H5report + model.getDEVICENO() + "&vin=" + vin + "&EvStatus=" + evStatus);
                    startActivity(intent);
                } else if (modelItemList.get(position).getName().equals("里程油耗") || modelItemList.get(position).getName().equals("里程电耗")) {//里程
                    if (model == null || model.getDEVICENO() == null) {
                        showMessage("请稍后...");
                        return;
                    }
                    Intent intent = new Intent(ZhiNengTongActivity.this, WebActivity2.class);
                    // Unlike the other entries, this URL adds the deviceno= key itself before the
                    // device number.
                    intent.putExtra("url", UrlH5.H5mileage + "deviceno=" + model.getDEVICENO() + "&vin=" + vin + "&EvStatus=" + evStatus);
                    startActivity(intent);
                } else if (modelItemList.get(position).getName().equals("驾驶分析")) {
                    if (model == null || model.getDEVICENO() == null) {
                        showMessage("请稍后...");
                        return;
                    }
                    Intent intent = new Intent(ZhiNengTongActivity.this, WebActivity2.class);
                    if (model != null)
                        intent.putExtra("url", UrlH5.H5analyze + model.getDEVICENO() + "&vin=" + vin + "&EvStatus=" + evStatus);
                    startActivity(intent);
                } else if (modelItemList.get(position).getName().equals("微信分享")) {
                    startActivity(new Intent(ZhiNengTongActivity.this, ShareActivity.class));
                } else if (modelItemList.get(position).getName().equals("远程诊断")) {
                    showMessage("陆续开放中，敬请期待");
                } else if (modelItemList.get(position).getName().equals("加油管理") || modelItemList.get(position).getName().equals("电量管理")) {//加油管理
                    if (model == null || model.getDEVICENO() == null) {
                        showMessage("请稍后...");
                        return;
                    }
                    Intent intent = new Intent(ZhiNengTongActivity.this, WebActivity2.class);
                    if (model != null && user != null)
                        intent.putExtra("url", UrlH5.H5gas + model.getDEVICENO() + "&vin=" + vin + "&EvStatus=" + evStatus);
                    startActivity(intent);
                } else if (modelItemList.get(position).getName().equals("轨迹回放")) {//轨迹回放

                    if (model == null || model.getDEVICENO() == null) {
                        showMessage("请稍后...");
                        return;
                    }
                    Intent intent = new Intent(ZhiNengTongActivity.this, WebActivity2.class);
                    intent.putExtra("url", UrlH5.H5track_list + model.getDEVICENO() + "&vin=" + vin + "&EvStatus=" + evStatus);
                    startActivity(intent);
                } else if (modelItemList.get(position).getName().equals("胎压展示")) {
                    if (model == null || model.getDEVICENO() == null) {
                        showMessage("请稍后...");
                        return;
                    }
                    Intent intent = new Intent(ZhiNengTongActivity.this, WebActivity2.class);
                    if (model != null)
                        intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/znt/press.jsp?deviceno=" + model.getDEVICENO());
                    startActivity(intent);
                } else if (modelItemList.get(position).getName().equals("运行监控")) {
                    // This entry returns without any message while the device number is missing.
                    if (model == null || model.getDEVICENO() == null) {
                        return;
                    }
                    Intent intent = new Intent(ZhiNengTongActivity.this, WebActivity2.class);
                    if (model != null && user != null)
                        intent.putExtra("url", UrlH5.H5monitor + model.getDEVICENO() + "&vin=" + vin + "&EvStatus=" + evStatus);
                    startActivity(intent);

                } else if (modelItemList.get(position).getName().equals("一键报修")) {
                    // Repair needs the full car object, which comes from the currentCar extra,
                    // getCarDetail or the car picker.
                    if(newmycarentity!=null){
                        Intent intent=new Intent(ZhiNengTongActivity.this,RepairSubmit916Activity.class);
                        intent.putExtra("currentCar",newmycarentity);
                        intent.putExtra("isFirst",true);
                        startActivity(intent);
                    }else{
                        showMessage("车辆信息为空不能报修");
                    }

                }
            }
        });
    }

    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // Each refresh passes the current isshow count; the result arrives in getCarTrain.
                carPresenter.getCarTrain(vin,isshow);
            }
        }
    };

    /**
     * 初始化地图
     */
    private void initMap() {
        // Relies on bmapView already being injected, which is why onCreate calls this after
        // ButterKnife.inject.
        mBaiduMap = bmapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        // 不显示缩放控件
        bmapView.showZoomControls(false);
        try {
            mLocationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(60000);   //定位间隔时间 60 秒
        option.setLocationNotify(false);
        mLocationClient.setLocOption(option);
        // Registering before start ensures the first fix reaches onReceiveLocation.
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.start();


    }

    /**
     * Stays true until navigateTo sees the map's location data match a fix, limiting the automatic
     * recentring on the phone's position to the first fixes.
     */
    private boolean isFirstLocate = true;

    private void navigateTo(BDLocation location) {
        // Only while isFirstLocate is set does a fix move the camera, first centring on it and
        // then zooming to level 16.
        if (isFirstLocate) {
            LatLng ll = new LatLng(location.getLatitude(),
                    location.getLongitude());
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
            mBaiduMap.animateMapStatus(u);
            u = MapStatusUpdateFactory.zoomTo(16f);

            mBaiduMap.animateMapStatus(u);

            if (mBaiduMap.getLocationData() != null) {
                // onReceiveLocation stores this same fix just before calling here, so the exact
                // comparison normally holds on the first call and recentring happens only once.
                if (mBaiduMap.getLocationData().latitude == location.getLatitude() && mBaiduMap.getLocationData().longitude == location.getLongitude()) {
                    isFirstLocate = false;
                }
            }

        }
        // Replaces the data set in onReceiveLocation with one carrying only latitude and
        // longitude, so the accuracy and direction set there do not remain on the map.
        MyLocationData.Builder builder = new MyLocationData.Builder();
        builder.latitude(location.getLatitude());
        builder.longitude(location.getLongitude());
        MyLocationData data = builder.build();
        mBaiduMap.setMyLocationData(data);
    }

    /**
     * Receives phone location fixes every 60 seconds, per initMap's scan span, and shows them as
     * the map's own-location layer, separate from the car marker added by setMarker.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || bmapView == null)
                return;
            Log.v("hlocationzsj", location.getLocType() + "");

            // Direction and radius come straight from the fix; navigateTo then overwrites this
            // data with a position-only entry.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            navigateTo(location);
        }
    }

    /**
     * Jumps without animation to zoom 18, so every getCarTrain refresh recentres on the car even
     * if the user has panned or the first-fix zoom to 16 ran earlier.
     */
    private void setUserMapCenter(double a, double b) {
        LatLng cenpt = new LatLng(a, b);
        // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(cenpt).zoom(18).build());
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }

    private void setMarker(double a, double b, float h) {
        //定义Maker坐标点
        LatLng point = new LatLng(a, b);
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.dadingwei);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap).rotate(h);
        //在地图上添加Marker，并显示
        mBaiduMap.clear();
        mBaiduMap.addOverlay(option);
    }

    private MyCarEntity newmycarentity;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on resultCode rather than requestCode, so each branch depends on the result
        // code the child activity sets.
        switch (resultCode) {
            case POP_CAR:
                if (data != null) {
                    MyCarEntity entity = (MyCarEntity) data.getSerializableExtra("en");
                    // The picked car replaces the current one, and vin follows it so the timer and
                    // every later request use the new car.
                    newmycarentity = entity;

                    vin = entity.getVIN();
                    tv_car_name.setText(entity.getCarNickname());
                    // Re-enables the one-time no-device dialog for the newly picked car before its
                    // data is requested.
                    isnotype = true;
                    carPresenter.getCarTrain(entity.getVIN(),isshow);
                }
                break;
            case 101:
                carmonitor();
                break;
            case 102:
                diagnosis(vin);
                break;
            default:
                break;
        }
    }

    //====智能通==========================================================================================================
    @Override
    public void getMyCarList(ZhiNengTongShi listt) {
        // Shows the fault count and score; a count of 0 picks the plain title, any other count the
        // one asking for repair.
        tv_yi.setText(listt.getFaultCount() + "");
        if(listt.getFaultCount() == 0){
            tv_yi_title.setText(" 项异常");
        }else {
            tv_yi_title.setText(" 项异常，请及时维修");
        }
        tv_fen.setText(listt.getPoints() + "");
        // listcar is refilled in place and a new adapter is created each time, so row positions
        // always match the latest press list.
        listcar.clear();
        for (int i = 0; i < listt.getPress().size(); i++) {
            listcar.add(listt.getPress().get(i));
        }
        caradapter = new ZhiNengTongCarAdapter(ZhiNengTongActivity.this, listcar);
        carlistview.setAdapter(caradapter);
        carlistview.startLayoutAnimation();
    }

    /**
     * These callbacks from the implemented view interfaces are left empty, so any results they
     * deliver are ignored on this screen.
     */
    @Override
    public void getCarAuditDetail(CarAuditEntity entity) {

    }

    @Override
    public void subSuccess() {

    }

    @Override
    public void getCarNoDetail(AttachmentModel entity) {

    }

    @Override
    public void getRepairCardDetail(RepairCardEntity repairCardEntity) {

    }

    @Override
    public void getProjectList(List<ProjectEntity> projectEntityList) {

    }

    @Override
    public void getMyCarList(List<MyCarEntity> carEntityList) {

    }

    @Override
    public void getstring(String carEntityList) {

    }

    @Override
    public void getLatLng(SearchAddr searchAddr) {


    }

    @Override
    public void uploadImageCard(Bitmap bitmap, AttachmentModel attachmentModel) {

    }

    @Override
    public void verifySuccess(MyCarEntity carEntity) {

    }

    @Override
    public void getCarOwnList(List<MyCarEntity> carEntityList) {

    }

    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> saleDeptCarEntityList) {

    }

    @Override
    public void getStationList(List<StationEntity> stationEntityList) {

    }

    @Override
    public void getFaultReasonList(List<FaultBean1> faultBeanList) {

    }

    @Override
    public void getzhinengtong(List<MyZntBean> faultBeanList) {

    }

    @Override
    public void getzhinengtongitem2(List<ZhiNengTongCarMode> faultBeanList) {

    }

    @Override
    public void getzhinengtongitem(ArrayList<ZhiNengTongShi.PressBean.DefaultsBean> faultBeanList) {

    }
    @Override
    public void getZhiNengTongFaultTanMode(ZhiNengTongFaultTanMode mode) {

    }

    @Override
    public void getzntReadTruckDefault(List<ZhiNengTongFaultMode> faultModeList) {

    }

    @Override
    public void getCarDetail(MyCarEntity entity) {
        // Stores the car fetched by id in onCreate; fault rows and the repair entry check this
        // field before opening.
        newmycarentity = entity;
    }

    @Override
    public void getSpinnerCode(List<CommCode> commCodeList) {
        // Only a null list has an effect, resetting the run state text and the oil gauge to 0%; a
        // non-null list changes nothing.
        if (commCodeList == null) {
            yunxingDate.setText("");
            rewei.setText("0%");
        }
    }

    void onClick(View view) {
        Intent intent;
        // Every clickable view bound by the injector lands here and is told apart by id; ids
        // without a case fall through to default.
        switch (view.getId()) {
            case R.id.tv_you:
                intent = new Intent(ZhiNengTongActivity.this, WebActivity202010.class);
                intent.putExtra("url", UrlH5.H5bible_index);
                intent.putExtra("title", "用车宝典");
                startActivity(intent);
                break;
            case R.id.iv_gu:
                intent = new Intent(ZhiNengTongActivity.this, ZhiNengTongFaultActivity.class);
                intent.putExtra("vin", vin);
                startActivity(intent);
                break;
            case R.id.iv_maintence:
                intent = new Intent(ZhiNengTongActivity.this, MyCarBaoYangActivity.class);
                intent.putExtra("vin", vin);
                startActivity(intent);
                break;
            case R.id.iv_dingwei:
                // Requests fresh data right away, outside the 30-second timer cycle; the result
                // recentres the map on the car.
                carPresenter.getCarTrain(vin,isshow);
                break;
            case R.id.ll_state:
                // Each tab case logs the page view, scrolls to the top, shows only its own layout,
                // enlarges and bolds its label to 16 sp while the others go back to 13 sp normal,
                // and shows only its own underline.
                initM("车辆状态");
                scrollView.scrollTo(0, 0);
                ll_car_monitor.setVisibility(View.GONE);
                ll_state_car.setVisibility(View.VISIBLE);
                ll_car_ranking.setVisibility(View.GONE);
                rl_car_diagnosis.setVisibility(View.GONE);
                tv_state2.setVisibility(View.VISIBLE);
                tv_state1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tv_monitor1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv_ranking1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv_diagnosis1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv_monitor2.setVisibility(View.INVISIBLE);
                tv_ranking2.setVisibility(View.INVISIBLE);
                tv_diagnosis2.setVisibility(View.INVISIBLE);
                tv_state1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_monitor1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_ranking1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_diagnosis1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                iv_gu.setVisibility(View.GONE);
                break;
            case R.id.ll_monitor:
                initM("整车体检");
                scrollView.scrollTo(0, 0);
                ll_car_monitor.setVisibility(View.VISIBLE);
                ll_state_car.setVisibility(View.GONE);
                ll_car_ranking.setVisibility(View.GONE);
                rl_car_diagnosis.setVisibility(View.GONE);
                tv_state2.setVisibility(View.INVISIBLE);
                tv_monitor2.setVisibility(View.VISIBLE);
                tv_ranking2.setVisibility(View.INVISIBLE);
                tv_diagnosis2.setVisibility(View.INVISIBLE);
                tv_state1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv_monitor1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tv_ranking1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv_diagnosis1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv_state1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_monitor1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_ranking1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_diagnosis1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // Switching to this tab reloads the body-check list every time rather than reusing
                // the previous result.
                carmonitor();
                iv_gu.setVisibility(View.GONE);
                break;
            case R.id.ll_ranking:
                initM("油耗排名");
                scrollView.scrollTo(0, 0);
                ll_car_ranking.setVisibility(View.VISIBLE);
                ll_car_monitor.setVisibility(View.GONE);
                ll_state_car.setVisibility(View.GONE);
                rl_car_diagnosis.setVisibility(View.GONE);
                tv_state2.setVisibility(View.INVISIBLE);
                tv_state1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv_monitor1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv_ranking1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tv_diagnosis1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv_monitor2.setVisibility(View.INVISIBLE);
                tv_ranking2.setVisibility(View.VISIBLE);
                tv_diagnosis2.setVisibility(View.INVISIBLE);
                tv_state1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_monitor1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_ranking1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_diagnosis1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // Reloads the ranking figures on each visit; the reply arrives in
                // getZntGetMyRankdayMode.
                rankingCar();
                iv_gu.setVisibility(View.GONE);
                break;
            case R.id.tv_jia:
                // Same device-number guard as the menu entries; this URL carries the vin but no
                // EvStatus.
                if (model == null || model.getDEVICENO() == null) {
                    showMessage("请稍后...");
                    return;
                }
                intent = new Intent(ZhiNengTongActivity.this, WebActivity2.class);
                if (model != null)
                    intent.putExtra("url", UrlH5.H5analyze + model.getDEVICENO() + "&vin=" + vin);
                startActivity(intent);
                break;
            case R.id.ll_diagnosis:
                zhinengzhenduan();
                break;
            case R.id.ll_huan:
                Intent car = new Intent(ZhiNengTongActivity.this, PopCarActivity.class);
                // The picker returns the chosen car in the en extra with result code POP_CAR,
                // handled in onActivityResult.
                car.putExtra("key", "POP_CAR2");
                startActivityForResult(car, POP_CAR);
                break;
            default:
                break;
        }
    }

    /**
     * Shared by the diagnosis tab click and by onCreate when a title extra is present, so both
     * paths get the same layout, styling and data load.
     */
    public void zhinengzhenduan() {
        initM("智能诊断");
        // Passes the zhinengzhenduan string resource and two nulls to commPresenter.submsgdian
        // each time the diagnosis section opens.
        commPresenter.submsgdian(getResources().getString(R.string.zhinengzhenduan),null,null);
        scrollView.scrollTo(0, 0);
        ll_car_monitor.setVisibility(View.GONE);
        ll_state_car.setVisibility(View.GONE);
        ll_car_ranking.setVisibility(View.GONE);
        rl_car_diagnosis.setVisibility(View.VISIBLE);
        tv_state2.setVisibility(View.INVISIBLE);
        tv_state1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv_diagnosis1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv_ranking1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv_monitor1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv_monitor2.setVisibility(View.INVISIBLE);
        tv_ranking2.setVisibility(View.INVISIBLE);
        tv_diagnosis2.setVisibility(View.VISIBLE);
        tv_state1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_monitor1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_ranking1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_diagnosis1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        diagnosis(vin);
        // The iv_gu shortcut is shown only on this tab; every other tab hides it.
        iv_gu.setVisibility(View.VISIBLE);
    }

    @Override
    public void getCarTrain(CarTrainEntity entity) {
        // Counted before the null check, so a null result still advances isshow for the next
        // request.
        isshow++;
        if (entity != null) {
            model = entity;
            if (entity.getDEVICENO() != null && entity.getDEVICENO().length() >= 4) {
                // Only the last four characters are shown; device 860123456789 displays as
                // ****6789. A null or shorter value leaves the previous text and triggers the
                // no-device dialog once.
                deviceno.setText("设备号：****" + entity.getDEVICENO().substring(entity.getDEVICENO().length() - 4));
            }else{
                if(isnotype){
                    isnotype=false;
                    inittanNo();
                }
            }
            // The vin is masked the same way, for example ****4321.
            if (vin.length() >= 4)
                chejiano.setText("车架号：****" + vin.substring(vin.length() - 4));
            if (entity.getRETURNDATE() != null) {
                String time = entity.getRETURNDATE();

                returndate.setText("车况数据更新于：" + time);
            } else {
                returndate.setText("");
            }
            if (entity.getCURRENTLOCATIONINFO() != null) {
                locationaddr.setText("车辆位置：" + entity.getCURRENTLOCATIONINFO());
            } else {
                locationaddr.setText("");
            }

            if (entity.getTODAYMILEAGE() != null) {
               // Parsed as a double and truncated toward zero, so 12.7 km shows as 12; a value
               // that isn't a number throws NumberFormatException.
               double totaldis = Double.parseDouble(entity.getTODAYMILEAGE());
                int z = new Double(totaldis).intValue();
                todaydis.setText(z+"");   //今日里程
            }
            if (entity.getTODAYOILCONSUMPTION() != null) {
                double totaldis = Double.parseDouble(entity.getTODAYOILCONSUMPTION());
                int z = new Double(totaldis).intValue();
                youhao.setText(z+"");
            }
            // Shown as received with no parsing or unit, unlike today's mileage and consumption
            // above.
            pingjun.setText(entity.getTODAYAVGOILCONSUMPTION()); //平均油耗
            if (entity.getTODAYMILEAGE() != null) {
                distance.setText(entity.getTODAYMILEAGE() + "km");
            } else {
                distance.setText("0 km");
            }
            if (entity.getCURRENTSPEED() != null) {
                speed.setText(entity.getCURRENTSPEED() + "km/h");
            } else {
                speed.setText("0km/h");
            }
            // The oil level and run state for the same device are requested again on every
            // refresh.
            carPresenter.getOil(entity.getDEVICENO());
            carPresenter.getRunDate(entity.getDEVICENO());

            // The XSFX direction is subtracted from 360 before rotating the marker: 90 becomes
            // 270, and a missing value gives 0.
            float h = entity.getXSFX() == null ? 0 : 360 - Float.parseFloat(entity.getXSFX());
            if (entity.getCURRENTLOCATIONLAT() != null && entity.getCURRENTLOCATIONLNG() != null) {
                // The reported LAT/LNG pair passes through GpsToBaidu.wgs2bd, and the returned [0]
                // and [1] are used as latitude and longitude for both the centre and the marker.
                double[] bd = GpsToBaidu.wgs2bd(Double.parseDouble(entity.getCURRENTLOCATIONLAT()), Double.parseDouble(entity.getCURRENTLOCATIONLNG()));
                setUserMapCenter(bd[0], bd[1]);
                setMarker(bd[0], bd[1], h);
            } else {
                // Without car coordinates, the position held by MyLocationListenner.newInstance()
                // goes through the same conversion, so the marker then stands on that position.
                double[] bd = GpsToBaidu.wgs2bd(MyLocationListenner.newInstance().latitude, MyLocationListenner.newInstance().longitude);
                setUserMapCenter(bd[0], bd[1]);
                setMarker(bd[0], bd[1], h);
            }
            // Stored as received, so a null EvStatus later appears as the text null in menu URLs
            // and in the evStatus extra.
            evStatus = entity.getEvStatus();
            if (entity.getEvStatus() != null && entity.getEvStatus().equals("1")) {
                tv1_1.setText("SOC");
                tv3_1.setText("平均电耗");
                tv3_2.setText("电耗(KWH/Km)");
                tv_one.setText("电耗/里程");
                tv_ranking1.setText("电耗排名");
                // Positions 1 and 4 are the mileage and fuel entries built in initMenu;
                // notifyDataSetChanged redraws the grid with the new names.
                modelItemList.get(1).setName("里程电耗");
                modelItemList.get(4).setName("电量管理");
                serviceAdapter.notifyDataSetChanged();
            } else {
                tv1_1.setText("燃油液位");
                tv3_1.setText("平均油耗");
                tv3_2.setText("油耗(L/km)");
                tv_one.setText("油耗/里程");
                tv_ranking1.setText("油耗排名");
                modelItemList.get(1).setName("里程油耗");
                modelItemList.get(4).setName("加油管理");
                serviceAdapter.notifyDataSetChanged();
            }
        }
    }

    double x_pi = 3.14159265358979324 * 3000.0 / 180.0;

    // 坐标偏移，公式同 bd_encrypt，但以 π 代替 x_pi
    private LatLng pianyi(double lat, double lng) {
        LatLng lLatlng;
        double x = lng, y = lat;

        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI);
        lng = z * Math.cos(theta) + 0.0065;
        lat = z * Math.sin(theta) + 0.006;
        lLatlng = new LatLng(lat, lng);

        return lLatlng;
    }

    /**
     * 百度坐标加密
     */
    public LatLng bd_encrypt(double gg_lat, double gg_lon) {
        double x = gg_lon, y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new LatLng(bd_lat, bd_lng);
    }

    @Override
    public void getCarTrainDate(CarTrainEntity entity) {
        if (entity != null) {
            // The run state text is taken from column13 of the returned entity.
            yunxingDate.setText(entity.getColumn13());
        } else {
            yunxingDate.setText("");
        }
    }

    @Override
    public void getCarTrainOil(String entity) {
        // Null, empty and the literal text null are all treated as missing and shown as 0%; 45
        // becomes 45%.
        if (entity != null && !entity.equals("") && !entity.equals("null")) {
            rewei.setText(entity + "%");
        } else {
            rewei.setText("0%");
        }
    }

    public void carmonitor() {
        zhiNengTongPresenter.getMyCarList(vin);
        // Keeping the list unfocusable and the container focusable stops a freshly filled list
        // from taking focus and making the ScrollView jump to it.
        carlistview.setFocusable(false);
        ll_car_monitor.setFocusable(true);
        ll_car_monitor.setFocusableInTouchMode(true);
    }

    public void rankingCar() {
        // Asks for yesterday's ranking for the current vin.
        zhiNengTongPresenter.getzntGetMyRankYestday(vin);
    }

    public void initFloat() {//浮动框
        AlertDialog.Builder builderInner;
        builderInner = new AlertDialog.Builder(this, R.style.Dialog);//创建对话框
        final LayoutInflater inflaterInner = LayoutInflater.from(this);
        View viewInner = inflaterInner.inflate(R.layout.baoyang_layout,null);

        final ImageView clickTextViewInner = (ImageView) viewInner.findViewById(R.id.iv_tui);
        final TextView pic = (TextView) viewInner.findViewById(R.id.tv_go);
        final Dialog dialogInner = builderInner.create();
        dialogInner.show();
        Window window = dialogInner.getWindow();
        WindowManager.LayoutParams p = dialogInner.getWindow().getAttributes();
        Display d = getWindowManager().getDefaultDisplay();    //为获取屏幕宽、高
        p.width = d.getWidth(); //设置dialog的宽为屏幕的宽
        p.height = d.getHeight(); //设置dialog的高为屏幕的高
        window.setAttributes(p);
        window.setContentView(viewInner);
        dialogInner.setCancelable(false);
        clickTextViewInner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogInner.dismiss();
            }
        });
        pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(ZhiNengTongActivity.this,MaintenanceReminderActivity.class);
                intent.putExtra("vin",vin);
                startActivity(intent);
            }
        });
    }

    //诊断====================
    public void diagnosis(String vin) {
        // Empties the shared list and redraws any existing adapter first, so old diagnosis rows
        // disappear while the new request is pending.
        dlist.clear();
        if(diagnosisAdapter!=null)
            diagnosisAdapter.notifyDataSetChanged();
        zhiNengTongPresenter.getzntGetTruckDtcType(vin);

    }

    @Override
    public void getzntGetTruckDtcType(final List<ZhiNengTongDtctypeMode> zhinnegtong) {
        // The returned list replaces dlist itself and gets a new adapter, so an earlier adapter
        // keeps pointing at the old list.
        dlist = zhinnegtong;
        diagnosisAdapter = new ZhiNengTongDiagnosisAdapter(this, dlist, vin);
        diagnosisAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(View view, int position) {
                // The dialog receives the tapped row's dtctype, which later travels to the fault
                // screen.
                inittan(zhinnegtong.get(position).getDtctype());
            }
        });
        diagnosislist.setAdapter(diagnosisAdapter);
        diagnosislist.startLayoutAnimation();
    }

    @Override
    public void getZntGetMyRankdayMode(List<ZntGetMyRankdayMode> listt) {
        // Only the first record is used; a null or empty result returns early and leaves the
        // previous figures on screen.
        if (listt == null || listt.size() == 0)
            return;
        // The three rings take the same rank values that are shown beside them with a % sign.
        c_zrppyhrank.setProgress(listt.get(0).getZrppyhrank());
        c_day.setProgress(listt.get(0).getZrlcrank());
        c_totaly.setProgress(listt.get(0).getZlcrank());
        tv_zrppyhrank.setText(listt.get(0).getZrppyhrank() + "%");
        tv_day.setText(listt.get(0).getZrlcrank() + "%");
        tv_total.setText(listt.get(0).getZlcrank() + "%");
        tv_zyzrpyyh.setText(listt.get(0).getZyzrpyyh() + "");
        tv_zrpyyh.setText(listt.get(0).getZrpyyh() + "");
        tv_zyzrlc.setText(listt.get(0).getZyzrlc() + "");
        tv_zrlc.setText(listt.get(0).getZrlc() + "");
        tv_zyzlc.setText(listt.get(0).getZyzlc() + "");
        tv_zlc.setText(listt.get(0).getZlc() + "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bmapView != null) {
            // The map view needs these pause and resume calls to follow the activity.
            bmapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bmapView != null) {
            bmapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops new refresh messages, and removing what 0 drops any already
        // queued, so no getCarTrain request is made after destroy.
        timer.cancel();
        mHandler.removeMessages(0);
        // The map and location sources are shut down only after the timer, so a refresh in flight
        // cannot reach a destroyed map through this path.
        bmapView.onDestroy();
        mLocationClient.stop();
        BaiduMapHelper.stopLocation();
    }

    /**
     * Asks the driver to park and switch the key on before a diagnosis of type po; only the OK
     * button closes it because the dialog is not cancelable.
     */
    public void inittan(String po) {
        View views = LayoutInflater.from(this).inflate(R.layout.bindcar_layout_car, null);
        final Button btn = (Button) views.findViewById(R.id.okbutton);
        final TextView tip = (TextView) views.findViewById(R.id.tv_type);
        final TextView context = (TextView) views.findViewById(R.id.tv_count);
        tip.setVisibility(View.GONE);
        final String id = po;
        context.setText("为保证诊断数据准确,请停车并确认钥匙开关处于上电状态");
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // The transparent window background lets the inflated layout's own background show.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(views);
        alertDialog.setCancelable(false);
        alertDialog.show();
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("member_id", "" + CommBiz.instance().loginMemberId());
                map.put("vin", "" + vin);
                map.put("diagnosis_type", "" + id);
                // Logs the diagnosis start with member id, vin and type before leaving the screen.
                BuryingPoint.putBuryingPoint("ZNTCarDiagnosis", map);
                Intent intent = new Intent(ZhiNengTongActivity.this, ZhiNengTongFaultActivity.class);
                intent.putExtra("vin", vin);
                intent.putExtra("dtctype", id);
                // Request code 102; a result code of 102 makes onActivityResult reload the
                // diagnosis types for the current vin.
                startActivityForResult(intent, 102);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Shown from getCarTrain when the device number is missing or too short; it only informs, and
     * its button just closes it.
     */
    public void inittanNo() {
        View views = LayoutInflater.from(this).inflate(R.layout.bindcar_layout_car_no, null);
        final Button btn = (Button) views.findViewById(R.id.okbutton);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(views);
        alertDialog.setCancelable(false);
        alertDialog.show();
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }
    /**
     * Records a page view for the given section name; the empty-string prefix turns a null member
     * id into the text null instead of failing.
     */
    public void initM(String id){
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("member_id",""+CommBiz.instance().loginMemberId());
        map.put("page_category",""+id);
        BuryingPoint.putBuryingPoint("ViewZNTDetailPage", map);
    }

}
