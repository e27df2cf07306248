/*
 * Shows the signed-in owner's cars on a full-screen Baidu map along with the device's own
 * position, plus today's trip figures for one selected car. The flow starts in onCreate, which
 * binds the views, creates a CarPresenter and starts location updates. While isFirstLocate is
 * still true, each location fix asks the presenter for the owned-car list. The getCarOwnList
 * callback then draws one marker per car, picks currentCar and asks for the car details and trip
 * data, and the getMyCarList and getCarTrain callbacks fill the plate and statistics views. A
 * Timer repeats the list request through mHandler, and a marker tap switches currentCar and
 * redraws every marker from carList.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.GpsToBaidu;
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
import appcan.jerei.zgzq.client.home.ui.view.HomeView;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntityNew;
import appcan.jerei.zgzq.client.me.entity.PayInfo;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.model.AttachmentModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements both presenter view interfaces, but only getMyCarList, getCarOwnList and getCarTrain
 * act on their results. The other callbacks are empty and the screen ignores them.
 */
public class CarFullScreenActivity extends BaseActivity implements HomeView, CarView, BaiduMap.OnMarkerClickListener {
    /**
     * The view fields are filled by the view injector during onCreate. bmapView is set back to
     * null in onDestroy, and the location listener checks that to stop working after teardown.
     */
    MapView bmapView;
    LinearLayout havecarLin;
    LinearLayout nocarLin;
    TextView carplate;
    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView caraddr;
    /**
     * Written only by getMyCarList, which stores the entry from the car details list that matches
     * currentCar.
     */
    MyCarEntity nowCar;
    /**
     * The selected car. It is set to the first owned car when nothing is selected yet, or to the
     * car behind a tapped marker, and getCarTrain shows data only while it is non-null.
     */
    MyCarEntity currentCar;
    CarPresenter carPresenter;
    // 定位相关
    LocationClient mLocationClient;
    /**
     * Made once at construction, so onDestroy can unregister the same instance it registered in
     * initMap.
     */
    MyLocationListener myLocationListener = new MyLocationListener();
    BaiduMap mBaiduMap;
    private Timer timer;//定时器
    /**
     * The most recent owned-car list. getCarOwnList replaces a null list with an empty one, so the
     * redraw loop in onMarkerClick can always iterate it.
     */
    private List<MyCarEntity> carList = new ArrayList<>();
    private List<MyCarEntity> itemlist = new ArrayList<>();

    /**
     * Built during field initialisation on the main thread, so the messages that the Timer thread
     * sends are handled on that thread before the presenter is called.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 0) {
                // The result comes back through getCarOwnList, which clears and redraws all
                // markers.
                carPresenter.getCarOwnList();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_full_screen);
        // Must come before initMap, because initMap reads bmapView.
        ButterKnife.inject(this);
        MyApplication.activityList.add(this);
        // The presenter gets this activity as its view and reports back through the callbacks
        // below.
        carPresenter = new CarPresenter(this);
        initMap();

        //Timer类，使用默认的构造方法，创建一个非守护线程
        timer = new Timer();
        //使用TimerTask类
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                //发送消息
                Message message = new Message();
                message.what = 0;
                mHandler.sendMessage(message);
            }
        }, 600000, 600000);//首次延迟10分钟执行，之后每隔10分钟执行一次
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer and removing pending what=0 messages stops any list refresh from
        // reaching a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
        mHandler.removeMessages(0);
        // The null check covers a client that was never created. Stopping it ends the
        // once-a-minute location callbacks.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myLocationListener);
            mLocationClient.stop();
        }
        mBaiduMap.setMyLocationEnabled(false);
        bmapView.onDestroy();
        // Nulling the view makes any location callback still in flight return early in
        // onReceiveLocation.
        bmapView = null;
        super.onDestroy();
    }

    private void initMap() {
        // Requires bmapView to be bound already, which onCreate ensures by injecting first.
        mBaiduMap = bmapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        // 不显示缩放控件
        bmapView.showZoomControls(false);
        try {
            // 定位初始化
            mLocationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 设置定位参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // 60000 ms, so onReceiveLocation runs about once a minute for as long as the client runs.
        option.setScanSpan(60000); // 定位间隔，大于等于1秒则定时定位
        option.setLocationNotify(false);
        mLocationClient.setLocOption(option);
        // 注册位置监听器
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.start();

        // Marker taps go to onMarkerClick, which reads the car stored in each marker's extra
        // bundle.
        mBaiduMap.setOnMarkerClickListener(this);
    }


    // 根据定位坐标 移动地图中心点
    private boolean isFirstLocate = true;

    /**
     * On the first locate it animates the camera to the fix and then zooms to level 16. After that
     * it replaces the map's location data with data carrying only latitude and longitude.
     */
    private void navigateTo(BDLocation location) {

        if (isFirstLocate) {
            // 更新地图状态(实现相机动画),传入百度经纬度
            MapStatusUpdate update = MapStatusUpdateFactory
                    .newLatLng(new LatLng(location.getLatitude(), location
                            .getLongitude()));
            // Centering and zooming are two separate animations issued one after the other.
            mBaiduMap.animateMapStatus(update);
            // 放大地图到一定级别
            update = MapStatusUpdateFactory.zoomTo(16f);
            mBaiduMap.animateMapStatus(update);
            // 记录已经定位成功
            if (mBaiduMap.getLocationData() != null
                    && mBaiduMap.getLocationData().latitude == location
                    .getLatitude()
                    && mBaiduMap.getLocationData().longitude == location
                    .getLongitude()) {
                isFirstLocate = false;
            }
        }

        // 设置定位数据,使箭头跟着地图走
        // 构造定位数据
        MyLocationData.Builder builder = new MyLocationData.Builder();
        builder.latitude(location.getLatitude());
        builder.longitude(location.getLongitude());
        // 构建示图地图定位对象
        MyLocationData data = builder.build();
        // 给百度地图对象设置定位数据,初始箭头跟着地图中心走
        mBaiduMap.setMyLocationData(data);
    }

    /**
     * 标记选中的运行车辆（大图标）
     */
    private void setMarkerrunbig(double latitude, double longitude,
                                 float rotate, MyCarEntity car) {
        LatLng latLng = new LatLng(latitude, longitude);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                .fromResource(R.drawable.run_icon2);
        MarkerOptions options = new MarkerOptions().position(latLng)
                .icon(bitmapDescriptor).rotate(rotate);
        // 添加覆盖物
        Marker marker = (Marker) mBaiduMap.addOverlay(options);
        Bundle bundle = new Bundle();
        // The key must stay "info", because onMarkerClick reads the car back with the same key.
        bundle.putSerializable("info", car);
        marker.setExtraInfo(bundle);
    }

    /**
     * 标记选中的停车/离线车辆（大图标）
     */
    private void setMarkerstopbig(double latitude, double longitude,
                                  float rotate, MyCarEntity car) {
        LatLng latLng = new LatLng(latitude, longitude);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                .fromResource(R.drawable.stop_icon2);
        MarkerOptions options = new MarkerOptions().position(latLng)
                .icon(bitmapDescriptor).rotate(rotate);
        // 添加覆盖物
        Marker marker = (Marker) mBaiduMap.addOverlay(options);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", car);
        marker.setExtraInfo(bundle);
    }

    /**
     * 标记运行车辆
     */
    private void setMarkerrun(double latitude, double longitude,
                              float rotate, MyCarEntity car) {
        LatLng latLng = new LatLng(latitude, longitude);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                .fromResource(R.drawable.run_icon);
        MarkerOptions options = new MarkerOptions().position(latLng)
                .icon(bitmapDescriptor).rotate(rotate);
        // 添加覆盖物
        Marker marker = (Marker) mBaiduMap.addOverlay(options);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", car);
        marker.setExtraInfo(bundle);
    }

    /**
     * Small parked or offline icon, used for cars that are not selected.
     */
    private void setMarkerstop(double latitude, double longitude,
                               float rotate, MyCarEntity car) {
        LatLng latLng = new LatLng(latitude, longitude);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                .fromResource(R.drawable.stop_icon);
        MarkerOptions options = new MarkerOptions().position(latLng)
                .icon(bitmapDescriptor).rotate(rotate);
        // 添加覆盖物
        Marker marker = (Marker) mBaiduMap.addOverlay(options);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", car);
        marker.setExtraInfo(bundle);
    }

    @Override
    public void loadSucc(List<VerifyModel> listdatas) {

    }

    @Override
    public void loadFail() {
    }

    @Override
    public void subSuccess() {
    }

    @Override
    public void getImgs(List<ImgEntity> data) {

    }

    @Override
    public void getExhibitionList(List<ImgEntity> data) {

    }

    @Override
    public void getNewInfomationList(List<NewInfomationEntity> data) {

    }

    @Override
    public void getNewCarList(List<NewCarEntity> data) {

    }

    @Override
    public void getHighList(List<HighEntity> data) {

    }

    @Override
    public void getUseCarList(List<UseCarEntity> data) {

    }

    @Override
    public void getzhuanpan(ZhuanPanMode zm) {

    }

    @Override
    public void getLatLng(SearchAddr searchAddr) {

    }

    @Override
    public void getStationList(List<StationEntity> listdatas) {

    }

    @Override
    public void getOrderInfo(PayInfo payinfo) {

    }

    @Override
    public void getUsertoken(UserTokenMode um) {

    }

    @Override
    public void getUsertokenH5(UserTokenForH5Mode um) {

    }

    @Override
    public void getFittingsUserToken(FittingsUserTokenMode um) {

    }

    @Override
    public void getSurImg(List<ImgEntity> data) {

    }

    @Override
    public void getHomeFloat(ImgEntity img) {

    }

    @Override
    public void showShare(ShareEntity share) {

    }

    @Override
    public void isperfect(IsPerfect isPerfect) {

    }

    @Override
    public void getAliOrderInfo(String alipayinfo) {

    }

    @Override
    public void getSpinnerCode(List<CommCode> codes) {

    }

    @Override
    public void getFaultReasonList(List<FaultBean1> listdatas) {

    }

    @Override
    public void uploadImageCard(Bitmap bitmap, AttachmentModel att) {

    }

    @Override
    public void getCarNoDetail(AttachmentModel att) {

    }

    /**
     * Looks for the entry whose getCarVin equals currentCar.getVIN(). On a match it shows that
     * car's nickname as the plate text and stores the car locally and in MyApplication. A null or
     * empty list, or no match, leaves everything unchanged, and with duplicates the last match
     * wins.
     */
    @Override
    public void getMyCarList(List<MyCarEntity> listdatas) {
        if (listdatas != null && listdatas.size() > 0) {
            for (MyCarEntity car : listdatas) {
                if (currentCar != null && currentCar.getVIN().equals(car.getCarVin())) {
                    carplate.setText(car.getCarNickname());
                    nowCar = car;
                    MyApplication.setCar(car);
                }
            }
        }

    }

    /**
     * Redraws the whole map from the owned-car list, shows either the car panel or the no-car
     * panel, and records the owned-car count in MyApplication.
     */
    @Override
    public void getCarOwnList(List<MyCarEntity> listdatas) {
        carList = listdatas != null ? listdatas : new ArrayList<MyCarEntity>();
        List<LatLng> pointList = new ArrayList<LatLng>();
        if (listdatas != null && listdatas.size() > 0) {
            MyApplication.setOwnercarnum(listdatas.size());
            havecarLin.setVisibility(View.VISIBLE);
            nocarLin.setVisibility(View.GONE);
            itemlist = listdatas;
            // An existing selection is kept across timer refreshes. Only the first load falls back
            // to the first car in the list.
            if (currentCar != null) {
                carPresenter.getMyCarList(0);
                // Each request answers through getMyCarList or getCarTrain. The kept car passes
                // getVIN(), while the first car passes getVINnew().
                carPresenter.getCarTrain(currentCar.getVIN(), 1);
            } else {
                currentCar = listdatas.get(0);
                carPresenter.getMyCarList(0);
                carPresenter.getCarTrain(listdatas.get(0).getVINnew(), 1);
            }
            // Removes all overlays before drawing, so each periodic refresh replaces the markers
            // instead of stacking them.
            mBaiduMap.clear();
            for (int i = 0; i < listdatas.size(); i++) {
                // Index 0 always gets the large icon, whichever car is selected.
                if (i == 0) {//第一辆车特殊样式
                    // WD is passed as latitude and JD as longitude. Non-numeric text makes
                    // Double.parseDouble throw NumberFormatException.
                    if ("运行".equals(listdatas.get(i).getZT()) && listdatas.get(i).getWD() != null && !listdatas.get(i).getWD().equals("") && listdatas.get(i).getJD() != null && !listdatas.get(i).getJD().equals("")) {
                        double wd = Double.parseDouble(listdatas.get(i).getWD());
                        double jd = Double.parseDouble(listdatas.get(i).getJD());
                        setMarkerrunbig(wd, jd, 0, listdatas.get(i));
                        pointList.add(new LatLng(wd, jd));
                    } else if ("停车".equals(listdatas.get(i).getZT()) || "离线".equals(listdatas.get(i).getZT())) {
                        if (listdatas.get(i).getWD() != null && !listdatas.get(i).getWD().equals("") && listdatas.get(i).getJD() != null && !listdatas.get(i).getJD().equals("")) {
                            double wd = Double.parseDouble(listdatas.get(i).getWD());
                            double jd = Double.parseDouble(listdatas.get(i).getJD());
                            setMarkerstopbig(wd, jd, 0, listdatas.get(i));
                            pointList.add(new LatLng(wd, jd));
                        }
                    }
                } else {
                    if ("运行".equals(listdatas.get(i).getZT()) && listdatas.get(i).getWD() != null && !listdatas.get(i).getWD().equals("") && listdatas.get(i).getJD() != null && !listdatas.get(i).getJD().equals("")) {
                        double wd = Double.parseDouble(listdatas.get(i).getWD());
                        double jd = Double.parseDouble(listdatas.get(i).getJD());
                        setMarkerrun(wd, jd, 0, listdatas.get(i));
                        pointList.add(new LatLng(wd, jd));
                    } else if ("停车".equals(listdatas.get(i).getZT()) || "离线".equals(listdatas.get(i).getZT())) {
                        if (listdatas.get(i).getWD() != null && !listdatas.get(i).getWD().equals("") && listdatas.get(i).getJD() != null && !listdatas.get(i).getJD().equals("")) {
                            double wd = Double.parseDouble(listdatas.get(i).getWD());
                            double jd = Double.parseDouble(listdatas.get(i).getJD());
                            GpsToBaidu.wgs2bd(wd, jd);
                            setMarkerstop(wd, jd, 0, listdatas.get(i));
                            pointList.add(new LatLng(wd, jd));
                        }
                    }
                }
            }
            //地图自适应缩放
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            //要移动的点
            for (LatLng point : pointList) {
                builder.include(point);
            }
            LatLngBounds bounds = builder.build();
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngBounds(bounds);
            mBaiduMap.setMapStatus(u);
            MapStatusUpdate status = MapStatusUpdateFactory.zoomBy(0);
            mBaiduMap.setMapStatus(status);
        } else {
            // With a null or empty list, the owned-car count becomes 0 and only the no-car panel
            // is shown.
            MyApplication.setOwnercarnum(0);
            havecarLin.setVisibility(View.GONE);
            nocarLin.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void getMsgList(MsgTypeEntityNew str) {

    }

    @Override
    public void getqueryRight(String str) {

    }

    @Override
    public void getCarTrain(CarTrainEntity t) {
        // Fills the address and today's mileage, fuel and average-fuel views only when data
        // arrived, a car is selected and its VIN has at least 4 characters. For example, a
        // 3-character VIN leaves the old text in place.
        if (t != null && currentCar != null && currentCar.getVIN().length() >= 4) {
            caraddr.setText(t.getCURRENTLOCATIONINFO());
            tv1.setText(t.getTODAYMILEAGE());
            tv2.setText(t.getTODAYOILCONSUMPTION());
            tv3.setText(t.getTODAYAVGOILCONSUMPTION());
        }
    }

    @Override
    public void getCarTrainDate(CarTrainEntity t) {

    }

    @Override
    public void getCarTrainOil(String str) {

    }

    @Override
    public void verifySuccess(MyCarEntity car) {

    }

    @Override
    public void getVIdeoList(List<VideoItem> listdatas) {

    }

    @Override
    public void getCarDetail(MyCarEntity car) {

    }

    @Override
    public void getCarAuditDetail(CarAuditEntity car) {

    }

    @Override
    public void getRepairCardDetail(RepairCardEntity car) {

    }

    @Override
    public void getProjectList(List<ProjectEntity> listdatas) {

    }

    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> listdatas) {

    }

    @Override
    public void getzhinengtong(List<MyZntBean> listdatas) {

    }

    @Override
    public void getHisVIdeoList(List<VideoItem> listdatas) {
    }

    @Override
    public void getVideoDetail(VideoModel videoModel) {
    }

    /**
     * Receives each location fix from the client registered in initMap.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || bmapView == null) {
                return;
            }
            // Logs the location type code of each fix.
            Log.v("hlocationzsj", location.getLocType() + "");
            // Shows the blue location dot with accuracy radius and heading.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            // 设置定位数据
            mBaiduMap.setMyLocationData(locData);
            // Nothing in onCreate fetches the car list, so the first fix triggers the initial load
            // and the timer takes over once isFirstLocate is false.
            if (isFirstLocate) {
                carPresenter.getCarOwnList();
            }
            // Must follow setMyLocationData above, because navigateTo's equality check reads the
            // data that was just set.
            navigateTo(location);
        }
    }


    /**
     * Swaps the tapped marker to the large stop icon, then reads the car from its bundle, makes it
     * the selection, and redraws all markers from carList.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.stop_icon2));
//回收bitmap
        marker.getIcon().getBitmap().recycle();
//取出标记附带的车辆信息
        Bundle bundle = marker.getExtraInfo();
        // A marker without a bundle only gets the icon change, and the tap is still consumed.
        if (bundle != null) {
            MyCarEntity car = (MyCarEntity) bundle.getSerializable("info");
            currentCar = car;
            // Stored in MyApplication as well, so other screens share the selection.
            MyApplication.setCar(car);
            // Everything is redrawn from carList. Unlike getCarOwnList, the camera is not refitted
            // to the markers.
            mBaiduMap.clear();
            List<LatLng> pointList = new ArrayList<LatLng>();
            for (int i = 0; i < carList.size(); i++) {
                // Entries whose getVIN() compares equal with == to the selected car's VIN get the
                // large icon, and all others get the small one.
                if (currentCar.getVIN() == carList.get(i).getVIN()) {//选中车辆样式
                    if ("运行".equals(carList.get(i).getZT()) && carList.get(i).getWD() != null && !carList.get(i).getWD().equals("") && carList.get(i).getJD() != null && !carList.get(i).getJD().equals("")) {
                        double wd = Double.parseDouble(carList.get(i).getWD());
                        double jd = Double.parseDouble(carList.get(i).getJD());
                        setMarkerrunbig(wd, jd, 0, carList.get(i));
                    } else if ((carList.get(i).getZT() != null && carList.get(i).getZT().equals("停车") || (carList.get(i).getZT() != null && carList.get(i).getZT().equals("离线")))) {
                        if (carList.get(i).getWD() != null && !carList.get(i).getWD().equals("") && carList.get(i).getJD() != null && !carList.get(i).getJD().equals("")) {
                            double wd = Double.parseDouble(carList.get(i).getWD());
                            double jd = Double.parseDouble(carList.get(i).getJD());
                            setMarkerstopbig(wd, jd, 0, carList.get(i));
                        }
                    }
                } else {
                    if ("运行".equals(carList.get(i).getZT()) && carList.get(i).getWD() != null && !carList.get(i).getWD().equals("") && carList.get(i).getJD() != null && !carList.get(i).getJD().equals("")) {
                        double wd = Double.parseDouble(carList.get(i).getWD());
                        double jd = Double.parseDouble(carList.get(i).getJD());
                        setMarkerrun(wd, jd, 0, carList.get(i));
                    } else if ((carList.get(i).getZT() != null && carList.get(i).getZT().equals("停车") || (carList.get(i).getZT() != null && carList.get(i).getZT().equals("离线")))) {
                        if (carList.get(i).getWD() != null && !carList.get(i).getWD().equals("") && carList.get(i).getJD() != null && !carList.get(i).getJD().equals("")) {
                            double wd = Double.parseDouble(carList.get(i).getWD());
                            double jd = Double.parseDouble(carList.get(i).getJD());
                            setMarkerstop(wd, jd, 0, carList.get(i));
                        }
                    }
                }
            }
            // Refreshes the plate text and today's trip figures for the newly selected car through
            // getMyCarList and getCarTrain.
            carPresenter.getMyCarList(0);
            carPresenter.getCarTrain(car.getVIN(), 1);
        }
        // Returning true marks the tap as handled by this listener.
        return true;

    }
}
