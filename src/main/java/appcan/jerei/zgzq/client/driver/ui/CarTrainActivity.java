/*
 * Shows one vehicle's live telemetry on a Baidu map above a grid of feature tiles. onCreate binds
 * the views, builds the menu, starts the phone's location client and schedules a timer. Every 30
 * seconds the timer posts a message to a main-thread handler, and the handler asks CarPresenter
 * for the vehicle identified by vin. The getCarTrain callback stores the result in model, fills
 * the text fields, asks for fuel and run time, and recenters the map on a rotated marker. Tile
 * taps open WebActivity2 with URLs built from vin, the stored device number and the user's
 * nickname. onDestroy stops the timer, pending messages and location updates.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.GpsToBaidu;
import appcan.jerei.zgzq.client.common.UrlH5;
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
import appcan.jerei.zgzq.client.driver.presenter.CarPresenter;
import appcan.jerei.zgzq.client.driver.view.CarView;
import appcan.jerei.zgzq.client.home.ui.adapter.MenucarAdapter;
import appcan.jerei.zgzq.client.home.ui.entity.ModelItem;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;

import butterknife.ButterKnife;
import butterknife.InjectView;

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
import com.ixsaro.model.AttachmentModel;
import com.melrevan.widget.NoScrollGridView;
import com.melrevan.widget.TemplateTitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 车辆信息
 */
public class CarTrainActivity extends BaseActivity implements CarView, CommView {
    /**
     * 距离
     */
    @InjectView(R.id.distance)
    TextView distance;
    /**
     * 速度
     */
    @InjectView(R.id.speed)
    TextView speed;

    /**
     * 燃油状态
     */
    @InjectView(R.id.rewei)
    TextView rewei;
    /**
     * Filled by initMenu, and taps are dispatched by the tapped tile's label text.
     */
    @InjectView(R.id.menuGrid)
    NoScrollGridView menuGrid;
    @InjectView(R.id.bar)
    TemplateTitleBar bar;

    /**
     * 地图
     */
    @InjectView(R.id.bmapView)
    MapView bmapView;
    /**
     * Today's mileage, shown as the parsed value truncated to a whole number.
     */
    @InjectView(R.id.todaydis)
    TextView todaydis;

    @InjectView(R.id.youhao)
    TextView youhao;

    @InjectView(R.id.pingjun)
    TextView pingjun;

    /**
     * Shows only the last four characters of vin behind a mask; deviceno below does the same for
     * the device number.
     */
    @InjectView(R.id.chejiano)
    TextView chejiano;

    @InjectView(R.id.deviceno)
    TextView deviceno;

    @InjectView(R.id.returndate)
    TextView returndate;

    @InjectView(R.id.locationaddr)
    TextView locationaddr;

    @InjectView(R.id.yunxingDate)
    TextView yunxingDate;
    //----------------地图定位
    BaiduMap mBaiduMap;
    /**
     * Created in initMap. onDestroy unregisters the listener and stops this client, so it must be
     * set by then.
     */
    LocationClient mLocationClient;

    //------------------数据实体
    List<ModelItem> modelItemList = new ArrayList<ModelItem>();
    MenucarAdapter serviceAdapter;
    /**
     * Kept in a field so that onDestroy can unregister the same instance that initMap registered.
     */
    MyLocationListener myLocationListener = new MyLocationListener();


    CarPresenter carPresenter;
    CommPresenter commPresenter;


    /**
     * Read from the "vin" intent extra. Every timed request and several menu URLs use it.
     */
    String vin;
    UserModel user;
    /**
     * Starts as an empty entity and is replaced by each non-null getCarTrain result. Menu tiles
     * read its device number from here.
     */
    CarTrainEntity model = new CarTrainEntity();

    private Timer timer;
    // timer
    private int isshow = 0;
    /**
     * Created in a field initializer of the activity, so messages are handled on the main thread.
     * The timer thread only posts what 0, and the presenter call happens here on the UI thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    carPresenter.getCarTrain(vin, isshow);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.inject so the ids resolve. inject must come
        // before initMenu and initMap, which use menuGrid and bmapView.
        setContentView(R.layout.activity_mycar_train);
        ButterKnife.inject(this);
        MyApplication.activityList.add(this);
        initMenu();
        initMap();
        carPresenter = new CarPresenter(this);
        commPresenter = new CommPresenter(this);
        // vin is set before the timer starts because every fetch passes it. The first fetch goes
        // through the main message queue, so it runs after onCreate returns at the earliest.
        vin = getIntent().getStringExtra("vin");
        user = CommBiz.instance().loginMember();
        commPresenter.saveVoteLog("carInfo");

        // A delay of 0 and a period of 30000 ms fetch immediately and then every 30 seconds until
        // onDestroy.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                Message message = new Message();
                message.what = 0;
                mHandler.sendMessage(message);
            }
        }, 0, 30000);
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before the queued messages are removed, so no new message can be
        // posted after the removal.
        timer.cancel();
        mHandler.removeMessages(0);
        mLocationClient.unRegisterLocationListener(myLocationListener);
        mLocationClient.stop();
        super.onDestroy();
    }

    // 初始化菜单
    public void initMenu() {
        // Clearing first keeps a repeated call from adding duplicate tiles. The adapter is given
        // this same list.
        modelItemList.clear();
        modelItemList.add(new ModelItem(R.drawable.chart1, "车辆信息"));
        modelItemList.add(new ModelItem(R.drawable.chart2, "月度报表"));
        modelItemList.add(new ModelItem(R.drawable.chart3, "里程油耗"));
        modelItemList.add(new ModelItem(R.drawable.chart4, "驾驶分析"));
        modelItemList.add(new ModelItem(R.drawable.chart5, "微信分享"));
        modelItemList.add(new ModelItem(R.drawable.chart6, "远程诊断"));
        modelItemList.add(new ModelItem(R.drawable.chart7, "加油管理"));
        modelItemList.add(new ModelItem(R.drawable.chart8, "轨迹回放"));
        modelItemList.add(new ModelItem(R.drawable.chart9, "胎压展示"));
        modelItemList.add(new ModelItem(R.drawable.chart10, "运行监控"));

        serviceAdapter = new MenucarAdapter(CarTrainActivity.this,modelItemList);
        menuGrid.setAdapter(serviceAdapter);
        menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each branch matches the tile's label text. A label renamed in the list must be
                // renamed here as well, or tapping that tile does nothing.
                if (modelItemList.get(position).getName().equals("车辆信息")) {
                    Intent intent = new Intent(CarTrainActivity.this, WebActivity2.class);
                    intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/znt/info.jsp?vin=" + vin + "&nickname=" + user.getNickName());
                    startActivity(intent);
                } else if (modelItemList.get(position).getName().equals("月度报表")) {
                    // Tiles that need a device number wait until a getCarTrain callback has stored
                    // a model whose device number is set. Until then they show a wait message.
                    if (model != null && model.getDEVICENO() != null) {
                        Intent intent = new Intent(CarTrainActivity.this, WebActivity2.class);
                        if (model != null && user != null) {
                            intent.putExtra("url", UrlH5.H5report + model.getDEVICENO() + "&vin=" + vin + "&nickname=" + user.getNickName());
                        }
                        startActivity(intent);
                    } else {
                        showMessage("请稍后...");
                    }

                } else if (modelItemList.get(position).getName().equals("里程油耗")) {
                    Intent intent = new Intent(CarTrainActivity.this, WebActivity2.class);
                    intent.putExtra("url", UrlH5.H5mileage + "vin=" + vin);
                    startActivity(intent);
                } else if (modelItemList.get(position).getName().equals("驾驶分析")) {
                    if (model != null && model.getDEVICENO() != null) {
                        Intent intent = new Intent(CarTrainActivity.this, WebActivity2.class);
                        if (model != null) {
                            intent.putExtra("url", UrlH5.H5analyze + model.getDEVICENO() + "&vin=" + vin);
                        }
                        startActivity(intent);
                    } else {
                        showMessage("请稍后...");
                    }


                } else if (modelItemList.get(position).getName().equals("微信分享")) {
                    // The share tile opens a native screen and passes no extras.
                    startActivity(new Intent(CarTrainActivity.this, ShareActivity.class));


                } else if (modelItemList.get(position).getName().equals("远程诊断")) {
                    // Remote diagnosis only shows a not-yet-available notice.
                    showMessage("陆续开放中，敬请期待");


                } else if (modelItemList.get(position).getName().equals("加油管理")) {
                    if (model != null && model.getDEVICENO() != null) {
                        Intent intent = new Intent(CarTrainActivity.this, WebActivity2.class);
                        if (model != null && user != null) {
                            intent.putExtra("url", UrlH5.H5gas + model.getDEVICENO() + "&vin=" + vin + "&nickname=" + user.getNickName());
                        }
                        startActivity(intent);
                    } else {
                        showMessage("请稍后...");
                    }

                } else if (modelItemList.get(position).getName().equals("轨迹回放")) {
                    if (model != null && model.getDEVICENO() != null) {
                        Intent intent = new Intent(CarTrainActivity.this, WebActivity2.class);
                        intent.putExtra("url", UrlH5.H5track_list + model.getDEVICENO() + "&vin=" + vin + "&nickname=" + user.getNickName());
                        startActivity(intent);
                    } else {
                        showMessage("请稍后...");
                    }

                } else if (modelItemList.get(position).getName().equals("胎压展示")) {
                    if (model != null && model.getDEVICENO() != null) {
                        Intent intent = new Intent(CarTrainActivity.this, WebActivity2.class);
                        if (model != null) {
                            intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/znt/press.jsp?deviceno=" + model.getDEVICENO());
                        }
                        startActivity(intent);
                    } else {
                        showMessage("请稍后...");
                    }


                } else if (modelItemList.get(position).getName().equals("运行监控")) {
                    // This branch has no else, so the monitor tile does nothing until a device
                    // number is known.
                    if (model != null && model.getDEVICENO() != null) {
                        Intent intent = new Intent(CarTrainActivity.this, WebActivity2.class);
                        if (model != null && user != null) {
                            intent.putExtra("url", UrlH5.H5monitor + model.getDEVICENO() + "&vin=" + vin + "&nickname=" + user.getNickName());
                        }
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * 地图初始化
     */
    private void initMap() {
        // Enables the own-location layer, which shows the dot set by the location listener and by
        // navigateTo.
        mBaiduMap = bmapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        bmapView.showZoomControls(false);
        try {
            mLocationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocationClientOption option = new LocationClientOption();
        // 打开gps
        option.setOpenGps(true);
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a location fix every 60000 ms, in bd09ll coordinates, and these values go
        // straight into the map's own-location data.
        option.setScanSpan(60000);
        option.setLocationNotify(false);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.start();
    }

    /**
     * 定位到用户坐标
     *
     * @param latitude
     * @param longitude
     */
    private void setUserMapCenter(double latitude, double longitude) {
        LatLng cenpt = new LatLng(latitude, longitude);
        // Zoom 18 centered on the given point. Each 30-second refresh calls this again, so it
        // overrides any panning the user has done.
        MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(18).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    private void setMarker(double latitude, double longitude, float angle) {
        // The map is cleared of all overlays before the marker is added, so only one vehicle
        // marker remains and each refresh replaces it. Any other overlay placed on this map is
        // removed too.
        LatLng point = new LatLng(latitude, longitude);
        // 构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.loc_icon);
        // 构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions().position(point)
                .icon(bitmap).rotate(angle);
        // 在地图上添加Marker，并显示
        mBaiduMap.clear();
        mBaiduMap.addOverlay(option);
    }


    /**
     * Stays true until a fix matches the map's stored location data. While it is true, each fix
     * moves and zooms the camera.
     */
    private boolean isFirstLocate = true;

    /**
     * 显示定位图标
     *
     * @param location
     */
    private void navigateTo(BDLocation location) {
        // On the first fixes the camera pans to the phone's position and zooms to 16.
        if (isFirstLocate) {
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(ll);
            mBaiduMap.animateMapStatus(update);
            update = MapStatusUpdateFactory.zoomTo(16f);
            mBaiduMap.animateMapStatus(update);
            // The listener sets the location data just before calling this method. So once the map
            // reports the same coordinates, the flag drops, and later fixes only move the dot, not
            // the camera.
            if (mBaiduMap.getLocationData() != null
                    && mBaiduMap.getLocationData().latitude == location.getLatitude()
                    && mBaiduMap.getLocationData().longitude == location.getLongitude()) {
                isFirstLocate = false;
            }
        }
        // Runs on every call. It replaces the data the listener just set, this time with latitude
        // and longitude only, without accuracy or direction.
        MyLocationData.Builder locationBuilder = new MyLocationData.Builder();
        locationBuilder.latitude(location.getLatitude());
        locationBuilder.longitude(location.getLongitude());
        MyLocationData locationData = locationBuilder.build();
        mBaiduMap.setMyLocationData(locationData);
    }

    @Override
    public void getCarTrain(CarTrainEntity car) {
        // Incremented even when car is null, so it counts callbacks, not successful results.
        isshow++;
        if (car != null) {
            model = car;
            // A device number ABC12345 shows as four asterisks then 2345. One shorter than four
            // characters leaves the label as it was.
            if (car.getDEVICENO().length() >= 4) {
                deviceno.setText("设备号：****" + car.getDEVICENO().substring(car.getDEVICENO().length() - 4));
            }
            // The vin is masked the same way. A vin under four characters leaves the label
            // unchanged.
            if (vin.length() >= 4) {
                chejiano.setText("车架号：****" + vin.substring(vin.length() - 4));
            }
            returndate.setText("最后回传时间：" + car.getRETURNDATE());
            locationaddr.setText("车辆位置：" + car.getCURRENTLOCATIONINFO());

            // 今日里程与油耗
            double double_today_mileage = Double.parseDouble(car.getTODAYMILEAGE());
            // intValue truncates toward zero, so "12.9" shows 12 and "-0.5" shows 0.
            Double today_mileage_integer = new Double(double_today_mileage);
            int iInstance = today_mileage_integer.intValue();
            todaydis.setText("" + iInstance);

            // A null or empty TODAYOILCONSUMPTION leaves youhao unset; a present one must parse,
            // and 8.7 shows 8.
            if (!TextUtils.isEmpty(car.getTODAYOILCONSUMPTION())) {
                double double_today_oil = Double.parseDouble(car.getTODAYOILCONSUMPTION());
                Double today_oil_integer = new Double(double_today_oil);
                int oil = today_oil_integer.intValue();
                youhao.setText("" + oil);
            }

            // The average consumption is shown as the raw string received, unparsed.
            pingjun.setText(car.getTODAYAVGOILCONSUMPTION());
            // 车辆信息
            distance.setText("" + car.getCURRENTMILEAGE());
            // The speed string gets a unit suffix, so "45" shows as 45km/h.
            speed.setText(car.getCURRENTSPEED() + "km/h");

            // 燃油
            carPresenter.getOil(car.getDEVICENO());

            // 运行时间
            carPresenter.getRunDate(car.getDEVICENO());

            // 定位
            bd_encrypt(Double.parseDouble(car.getCURRENTLOCATIONLAT()), Double.parseDouble(car.getCURRENTLOCATIONLNG()));
            pianyi(Double.parseDouble(car.getCURRENTLOCATIONLAT()), Double.parseDouble(car.getCURRENTLOCATIONLNG()));

            // 设置中心
            double[] bb = GpsToBaidu.wgs2bd(Double.parseDouble(car.getCURRENTLOCATIONLAT()), Double.parseDouble(car.getCURRENTLOCATIONLNG()));
            // The map center and marker both use the GpsToBaidu.wgs2bd result, read as bb[0]
            // latitude and bb[1] longitude. The marker is rotated by 360 minus XSFX, so an XSFX of
            // 90 gives 270.
            setUserMapCenter(bb[0], bb[1]);
            // 方向
            setMarker(bb[0], bb[1], (float) 360 - Float.parseFloat(car.getXSFX()));
        }
    }

    /**
     * 高德固定偏移
     *
     * @param lat
     * @param lng
     * @return LatLng
     */
    private LatLng pianyi(double lat, double lng) {
        // Writes the point in polar form with longitude as x and latitude as y. It nudges the
        // radius by 0.00002·sin(y·x_pi) and the angle by 0.000003·cos(x·x_pi), then adds 0.0065 to
        // longitude and 0.006 to latitude. This local x_pi shadows the field below. The result
        // comes back as a new LatLng.
        double x_pi = 3.14159265358979324;
        double x = lng;
        double y = lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        lng = z * Math.cos(theta) + 0.0065;
        lat = z * Math.sin(theta) + 0.006;
        return new LatLng(lat, lng);
    }

    /**
     * Read by bd_encrypt. pianyi declares its own local value instead.
     */
    double x_pi = 52.35987755982988;

    /**
     * 高德经纬度转换百度坐标
     *
     * @param lat
     * @param lng
     * @return LatLng
     */
    public LatLng bd_encrypt(double lat, double lng) {
        // Uses the same formula as pianyi, but with the field x_pi. For (0, 0): z = 0 +
        // 0.00002·sin 0 = 0, and theta = atan2(0, 0) + 0.000003·cos 0 = 0.000003. That gives lng =
        // 0.0065 and lat = 0.006.
        double x = lng;
        double y = lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        lng = z * Math.cos(theta) + 0.0065;
        lat = z * Math.sin(theta) + 0.006;
        return new LatLng(lat, lng);
    }

    @Override
    public void getCarTrainOil(String oil) {
        // The fuel value gets a percent sign, so "63" shows as 63%.
        rewei.setText(oil + "%");
    }

    /**
     * This and the other empty overrides exist only to satisfy the CarView and CommView
     * interfaces. This screen ignores those results.
     */
    @Override
    public void getMyCarList(List<MyCarEntity> myCarList) {
    }

    @Override
    public void getStationList(List<StationEntity> stationList) {
    }

    @Override
    public void verifySuccess(MyCarEntity myCar) {
    }

    @Override
    public void getCarOwnList(List<MyCarEntity> carList) {

    }

    @Override
    public void getCarAuditDetail(CarAuditEntity car) {

    }

    @Override
    public void getCarDetail(MyCarEntity car) {

    }

    @Override
    public void subSuccess() {

    }

    @Override
    public void getCarTrainDate(CarTrainEntity car) {
        // A null result leaves the run-time label as it was.
        if (car != null) {
            // Shows the entity's column13 after the run-time label.
            yunxingDate.setText("运行时间：" + car.getColumn13());
        }
    }



    @Override
    public void getzhinengtong(List<MyZntBean> list) {

    }

    @Override
    public void getProjectList(List<ProjectEntity> projectList) {

    }

    @Override
    public void getSpinnerCode(List<CommCode> spinnerCodes) {

    }

    @Override
    public void getCarNoDetail(AttachmentModel attachments) {

    }

    @Override
    public void getLatLng(SearchAddr searchAddr) {

    }

    @Override
    public void getRepairCardDetail(RepairCardEntity repairCard) {

    }

    @Override
    public void getFaultReasonList(List<FaultBean1> faultBean1List) {

    }

    @Override
    public void uploadImageCard(Bitmap photoBitmap, AttachmentModel apps) {

    }

    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> brandNameList) {

    }

    /**
     * 定位监听
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            Log.v("hlocationzsj", location.getLocType() + "");
            // Skips fixes that arrive without a location or after the map view is gone.
            if (location == null || bmapView == null) {
                return;
            }
            // Builds own-location data with the fix's accuracy radius and direction, so the dot
            // shows both until navigateTo replaces it.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius()).direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // navigateTo handles the first-fix camera move and sets the dot again.
            navigateTo(location);
        }
    }
}
