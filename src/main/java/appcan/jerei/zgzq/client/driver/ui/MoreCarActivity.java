/*
 * Shows all of the user's cars as markers on a Baidu map and a detail panel for one selected car.
 * onCreate sets up the map and a location client, then asks CarPresenter for the owner's car list;
 * getCarOwnList draws one marker per car, picks the first car as current and requests its details.
 * getCarTrain fills the detail labels and asks for an oil value, which getCarTrainOil shows.
 * Tapping a marker redraws all markers with that car enlarged, resets the labels if the car
 * changed, and requests the new car's details. currentCar and carList are the shared state tying
 * these callbacks together.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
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
import appcan.jerei.zgzq.client.home.ui.adapter.MenucarAdapter;
import appcan.jerei.zgzq.client.home.ui.entity.ModelItem;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.UserModel;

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
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.model.AttachmentModel;
import com.melrevan.widget.TemplateTitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Implements the presenter view interfaces so presenters can hand results back to this screen, and
 * listens for taps on map markers.
 */
public class MoreCarActivity extends BaseActivity implements CarView, CommView,BaiduMap.OnMarkerClickListener {

    @InjectView(R.id.bar)
    TemplateTitleBar bar;

    @InjectView(R.id.bmapView)
    MapView bmapView;
    @InjectView(R.id.locbtn)
    ImageView locbtn;
    @InjectView(R.id.carno)
    TextView carno;
    @InjectView(R.id.detailjump)
    ImageView detailjump;
    @InjectView(R.id.carnoLin)
    LinearLayout carnoLin;
    @InjectView(R.id.jiano)
    TextView jiano;
    @InjectView(R.id.state)
    TextView state;
    @InjectView(R.id.todaydis)
    TextView todaydis;
    @InjectView(R.id.youhao)
    TextView youhao;
    @InjectView(R.id.pingjun)
    TextView pingjun;
    @InjectView(R.id.distance)
    TextView distance;
    @InjectView(R.id.speed)
    TextView speed;
    @InjectView(R.id.rewei)
    TextView rewei;
    @InjectView(R.id.carinfo)
    LinearLayout carinfo;
    /**
     * carlist holds the list from getMyCarList, carList the list from getCarOwnList that marker
     * taps redraw from, and itemlist another reference to the owner list.
     */
    MenucarAdapter serviceAdapter;
    List<ModelItem> modelItemList = new ArrayList<>();
    String vin;
    private Timer timer;
    BaiduMap mBaiduMap;
    //定位
    MyLocationListener myLocationListener = new MyLocationListener();
    CommPresenter commPresenter;
    UserModel user;
    CarPresenter carPresenter;
    LocationClient mLocationClient;
    /**
     * Holds the last detail object passed to getCarTrain, which can be null.
     */
    CarTrainEntity model = new CarTrainEntity();

    private int isshow = 0;
    @InjectView(R.id.carstate)
    ImageView carstate;
    MyCarEntity nowCar;
    List<MyCarEntity> carlist = new ArrayList<>();
    List<MyCarEntity> carList = new ArrayList<>();
    List<MyCarEntity> itemlist = new ArrayList<>();

    /**
     * Order matters: the layout must be set and injected before initMap reads bmapView, and the
     * presenters must exist before getCarOwnList is requested.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_car);
        ButterKnife.inject(this);
        // Registers this activity in the application-wide list kept by MyApplication.
        MyApplication.activityList.add(MoreCarActivity.this);
        initMap();
        carPresenter = new CarPresenter(this);
        commPresenter = new CommPresenter(this);
        vin = getIntent().getStringExtra("vin");
        user = CommBiz.instance().loginMember();
        // Starts the flow; the owner list comes back through getCarOwnList(List) below, which then
        // triggers the other requests.
        carPresenter.getCarOwnList();
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // Enables the blue own-location layer on the map and hides the zoom buttons before wiring
        // the location client.
        mBaiduMap = bmapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        bmapView.showZoomControls(false);
        try {
            // If construction throws, the exception is only printed and mLocationClient stays null
            // when the option calls below run.
            mLocationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll gives fixes in Baidu's own coordinate system, so they can go to the map without
        // conversion.
        option.setCoorType("bd09ll");
        // Scan span is in milliseconds: 1000 * 60 = 60000, one fix per minute.
        option.setScanSpan(1000 * 60);
        option.setLocationNotify(false);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.start();

        // Routes marker taps to onMarkerClick in this class.
        mBaiduMap.setOnMarkerClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Detaches the listener before stopping the client so no fix arrives for a destroyed map;
        // the null check covers a client that was never created.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myLocationListener);
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    //设置百度地图中心位置
    private void setUserMapCenter(double lat, double lon) {
        //定义地图状态
        LatLng latLng = new LatLng(lat, lon);
        // Centres on the given point at zoom level 18 in one non-animated update.
        MapStatus mMapStatus = new MapStatus.Builder().target(latLng).zoom(18).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    private void setMarker(double lat, double lon, float ang) {
        LatLng latLng = new LatLng(lat, lon);
        BitmapDescriptor currentMarker = BitmapDescriptorFactory.fromResource(R.drawable.loc_icon);
        OverlayOptions option = new MarkerOptions()
                .position(latLng)
                .icon(currentMarker)
                .rotate(ang);
        // clear removes every overlay, including all car markers, so afterwards only this one
        // marker is shown.
        mBaiduMap.clear();
        mBaiduMap.addOverlay(option);
    }

    //标注的点击监听
    @Override
    public boolean onMarkerClick(final Marker marker) {
        // Captured before any change so the code below can tell whether the tapped car differs
        // from the one already shown.
        String carnoold=carno.getText().toString();
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.stop_icon2));
        marker.getIcon().getBitmap().recycle();
        // Only markers made by the setMarkerrun or setMarkerstop family carry an extra-info
        // bundle; a marker without one is consumed without any change to the panel.
        Bundle b = marker.getExtraInfo();
        if (b != null) {
            currentCar = (MyCarEntity) b.getSerializable("info");
            // The whole map is cleared and every car redrawn, so the previously enlarged marker
            // goes back to normal size.
            mBaiduMap.clear();
            List<LatLng> lats = new ArrayList<>();
            for (int i = 0; i < carList.size(); i++) {
                // Matches by object identity or equal VIN, so the selection is found whether the
                // bundle hands back the same instance or a copy.
                if (currentCar == carList.get(i) || (currentCar.getVIN() != null && currentCar.getVIN().equals(carList.get(i).getVIN()))) {
                            // A "运行" car gets the run icon; a "停车" or "离线" car with non-empty
                            // getWD and getJD gets the stop icon; any other status draws no
                            // marker.
                            if(carList.get(i).getZT()!=null&&carList.get(i).getZT().equals("运行")) {
                                double[] d = GpsToBaidu.wgs2bd(Double.parseDouble(carList.get(i).getWD()), Double.parseDouble(carList.get(i).getJD()));
                                setMarkerrunbig(d[0], d[1], 0.0f, carList.get(i));
                            }else if((carList.get(i).getZT()!=null&&carList.get(i).getZT().equals("停车"))||(carList.get(i).getZT()!=null&&carList.get(i).getZT().equals("离线"))){
                                if(carList.get(i).getWD() != null && !carList.get(i).getWD().equals("") && carList.get(i).getJD() != null && !carList.get(i).getJD().equals("")) {
                                    double[] d = GpsToBaidu.wgs2bd(Double.parseDouble(carList.get(i).getWD()), Double.parseDouble(carList.get(i).getJD()));
                                    setMarkerstopbig(d[0], d[1], 0.0f, carList.get(i));
                                }
                            }
                } else {
                            if(carList.get(i).getZT()!=null&&carList.get(i).getZT().equals("运行")) {
                                double[] d = GpsToBaidu.wgs2bd(Double.parseDouble(carList.get(i).getWD()), Double.parseDouble(carList.get(i).getJD()));
                                setMarkerrun(d[0], d[1], 0.0f, carList.get(i));
                            }else if((carList.get(i).getZT()!=null&&carList.get(i).getZT().equals("停车"))||(carList.get(i).getZT()!=null&&carList.get(i).getZT().equals("离线"))){
                                if(carList.get(i).getWD() != null && !carList.get(i).getWD().equals("") && carList.get(i).getJD() != null && !carList.get(i).getJD().equals("")) {
                                    double[] d = GpsToBaidu.wgs2bd(Double.parseDouble(carList.get(i).getWD()), Double.parseDouble(carList.get(i).getJD()));
                                    setMarkerstop(d[0], d[1], 0.0f, carList.get(i));
                                }
                            }
                }
                // Header text and state icon follow currentCar; a status outside the three known
                // values keeps the previous icon.
                carno.setText(currentCar.getCarNickname());
                if (currentCar.getZT() != null && currentCar.getZT().equals("运行")) {
                    carstate.setImageResource(R.drawable.car_run);
                } else if ((currentCar.getZT() != null && currentCar.getZT().equals("停车"))||(currentCar.getZT() != null && currentCar.getZT().equals("离线"))) {
                    carstate.setImageResource(R.drawable.car_offline);
                }
            }
            // When the selected car changed, the detail labels fall back to placeholders until
            // getCarTrain delivers the new car's values, so stale numbers are not shown under a
            // new name.
            if(!carnoold.equals(carno.getText().toString())){
                jiano.setText("车架号：****");
                state.setText("");
                todaydis.setText("--");
                youhao.setText("--");
                pingjun.setText("--");
                distance.setText("km");
                speed.setText("km/h");
                rewei.setText("");
            }
            // Requests details using getVINnew, whose result arrives in getCarTrain.
            carPresenter.getCarTrain(currentCar.getVINnew(), 1);
        }
        // Returning true marks the tap as handled by this listener.
        return true;
    }

    /**
     * While isFirstLocate is set, each fix pans the camera to the user and zooms to 16. The flag
     * clears only once the map's stored location data has the same latitude and longitude as this
     * fix.
     */
    private void navigateTo(BDLocation location) {
        if (isFirstLocate) {
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(ll);
            mBaiduMap.animateMapStatus(update);
            update = MapStatusUpdateFactory.zoomTo(16f);
            mBaiduMap.animateMapStatus(update);
            if (mBaiduMap.getLocationData() != null) {
                if ((mBaiduMap.getLocationData().latitude) == (location.getLatitude()) && (mBaiduMap.getLocationData().longitude) == (location.getLongitude())) {
                    isFirstLocate = false;
                }
            }
        }
        // Rewrites the location data with only latitude and longitude, replacing the accuracy and
        // direction that onReceiveLocation set just before.
        MyLocationData.Builder locationBuilder = new MyLocationData.Builder();
        locationBuilder.latitude(location.getLatitude());
        locationBuilder.longitude(location.getLongitude());
        MyLocationData locationData = locationBuilder.build();
        mBaiduMap.setMyLocationData(locationData);
    }

    //定位监听
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(final BDLocation location) {
            // Ignores empty fixes and fixes that arrive after the map view reference is gone.
            if (location == null || MoreCarActivity.this.bmapView == null) {
                return;
            }
            Log.v("hlocationzsj", location.getLocType() + "");
            MyLocationData.Builder locationBuilder = new MyLocationData.Builder();
            // Fills radius, direction and position so the location layer draws the accuracy circle
            // and heading, then hands off to navigateTo for camera movement.
            locationBuilder.accuracy(location.getRadius());
            locationBuilder.direction(location.getDirection());
            locationBuilder.latitude(location.getLatitude());
            locationBuilder.longitude(location.getLongitude());
            MyLocationData locationData = locationBuilder.build();
            mBaiduMap.setMyLocationData(locationData);
            navigateTo(location);
        }
    }
    /**
     * Starts true so the first fixes move the camera to the user; navigateTo clears it.
     */
    private boolean isFirstLocate = true;//第一次定位的时候移动到用户的地方

    @Override
    public void getMyCarList(List<MyCarEntity> list) {
        // Looks for the entry whose getCarVin equals currentCar's VIN. On a match it updates the
        // header, keeps the entry as nowCar and stores it in MyApplication; with several matches
        // the last one wins.
        carlist = list;
        for (final MyCarEntity item1 : carlist) {
            if (currentCar != null && currentCar.getVIN().equals(item1.getCarVin())) {
                carno.setText(item1.getCarNickname());
                if (currentCar.getZT() != null && currentCar.getZT().equals("运行")) {
                    carstate.setImageResource(R.drawable.car_run);
                } else if ((currentCar.getZT() != null && currentCar.getZT().equals("停车"))|| (currentCar.getZT() != null && currentCar.getZT().equals("离线"))) {
                    carstate.setImageResource(R.drawable.car_offline);
                }
                nowCar = item1;
                MyApplication.setCar(item1);
            }
        }
    }

    /**
     * This and the other empty callbacks below accept presenter results that this screen does not
     * display.
     */
    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> list) {

    }

    @Override
    public void getStationList(List<StationEntity> list) {

    }

    @Override
    public void getProjectList(List<ProjectEntity> list) {

    }

    @Override
    public void getCarDetail(MyCarEntity myCarEntity) {

    }

    @Override
    public void getRepairCardDetail(final RepairCardEntity repairCard) {

    }

    @Override
    public void uploadImageCard(Bitmap bp, AttachmentModel stationModel) {

    }

    @Override
    public void getCarNoDetail(AttachmentModel stationModel) {

    }

    @Override
    public void getFaultReasonList(List<FaultBean1> faultBeans) {

    }

    @Override
    public void verifySuccess(MyCarEntity myCarEntity) {

    }

    @Override
    public void subSuccess() {

    }

    @Override
    public void getCarAuditDetail(CarAuditEntity carAuditEntity) {

    }

    @Override
    public void getSpinnerCode(List<CommCode> list) {

    }

    @Override
    public void getCarOwnList(final List<MyCarEntity> list) {
        // Stored so later marker taps can redraw every car from the same list.
        carList = list;
        List<LatLng> lats = new ArrayList<>();
        if (list != null && list.size() > 0) {
            // Records how many cars the owner has; a null or empty list records 0 and draws
            // nothing.
            MyApplication.setOwnercarnum(list.size());
            itemlist = list;
            // A car already selected keeps its selection; otherwise the first car becomes current.
            if (currentCar != null) {
                carPresenter.getMyCarList(0);
                carPresenter.getCarTrain(currentCar.getVIN(), 1);
            } else {
                currentCar = list.get(0);
                // Copies getVINnew into the VIN field so later VIN comparisons in onMarkerClick,
                // getMyCarList and getCarTrain see a value.
                currentCar.setVIN(list.get(0).getVINnew());
                carPresenter.getMyCarList(0);
                carPresenter.getCarTrain(list.get(0).getVINnew(), 1);
            }
            // Clears old overlays before drawing, so a repeated callback does not stack duplicate
            // markers.
            mBaiduMap.clear();
            for (int i = 0; i < list.size(); i++) {
                // Index 0 gets the large icon to match the default selection of list.get(0). Each
                // drawn marker's point goes into lats for the camera fit.
                if (i == 0) {
                    if("运行".equals(list.get(i).getZT())){
                        double[] d = GpsToBaidu.wgs2bd(Double.parseDouble(list.get(i).getWD()),Double.parseDouble(list.get(i).getJD()));
                        setMarkerrunbig(d[0], d[1], 0.0f,list.get(i));
                        lats.add(new LatLng(d[0], d[1]));
                    }else if("停车".equals(list.get(i).getZT())||"离线".equals(list.get(i).getZT())){
                        if(list.get(i).getWD() != null && !list.get(i).getWD().equals("") && list.get(i).getJD() != null && !list.get(i).getJD().equals("")) {
                            double[] d = GpsToBaidu.wgs2bd(Double.parseDouble(list.get(i).getWD()),Double.parseDouble(list.get(i).getJD()));
                            setMarkerstopbig(d[0], d[1], 0.0f,list.get(i));
                            lats.add(new LatLng(d[0], d[1]));
                        }
                    }
                }else {
                    if("运行".equals(list.get(i).getZT())){
                        double[] d = GpsToBaidu.wgs2bd(Double.parseDouble(list.get(i).getWD()),Double.parseDouble(list.get(i).getJD()));
                        setMarkerrun(d[0], d[1], 0.0f,list.get(i));
                        lats.add(new LatLng(d[0], d[1]));
                    }else if("停车".equals(list.get(i).getZT())||"离线".equals(list.get(i).getZT())){
                        if(list.get(i).getWD() != null && !list.get(i).getWD().equals("") && list.get(i).getJD() != null && !list.get(i).getJD().equals("")) {
                            double[] d = GpsToBaidu.wgs2bd(Double.parseDouble(list.get(i).getWD()),Double.parseDouble(list.get(i).getJD()));
                            setMarkerstop(d[0], d[1], 0.0f,list.get(i));
                            lats.add(new LatLng(d[0], d[1]));
                        }
                    }
                }

            }
            // The fit waits for the map to finish loading. It builds bounds around every drawn
            // point, then zooms out by 0.8 of a level so edge markers are not on the border. For
            // example, cars at (36.0, 120.0) and (36.5, 120.4) give a box with those corners, and
            // the view is then widened.
            mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();

                    for (LatLng latLng : lats) {
                        builder.include(latLng);
                    }
                    MapStatusUpdate newstatus = MapStatusUpdateFactory.newLatLngBounds(builder.build()
                    );
                    mBaiduMap.setMapStatus(newstatus);
                    MapStatusUpdate update2 = MapStatusUpdateFactory.zoomBy(-0.8f);
                    mBaiduMap.setMapStatus(update2);
                }
            });
        }else {
            MyApplication.setOwnercarnum(0);
        }

    }

    /**
     * The four setMarker variants differ only in the drawable: run or stop, normal or large. Each
     * stores the car under the key "info", which onMarkerClick reads back.
     */
    private void setMarkerrun(double lat, double lon, float ang, MyCarEntity item) {
        LatLng latLng = new LatLng(lat, lon);
        BitmapDescriptor currentMarker = BitmapDescriptorFactory.fromResource(R.drawable.run_icon);
        OverlayOptions option = new MarkerOptions()
                .position(latLng)
                .icon(currentMarker)
                .rotate(ang);
        Marker marker = (Marker) mBaiduMap.addOverlay(option);
        Bundle b = new Bundle();
        b.putSerializable("info", item);
        marker.setExtraInfo(b);
    }
    private void setMarkerrunbig(double lat, double lon, float ang, MyCarEntity item) {
        LatLng latLng = new LatLng(lat, lon);
        BitmapDescriptor currentMarker = BitmapDescriptorFactory.fromResource(R.drawable.run_icon2);
        OverlayOptions option = new MarkerOptions()
                .position(latLng)
                .icon(currentMarker)
                .rotate(ang);
        Marker marker = (Marker) mBaiduMap.addOverlay(option);
        Bundle b = new Bundle();
        b.putSerializable("info", item);
        marker.setExtraInfo(b);
    }
    private void setMarkerstop(double lat, double lon, float ang, MyCarEntity item) {
        LatLng latLng = new LatLng(lat, lon);
        BitmapDescriptor currentMarker = BitmapDescriptorFactory.fromResource(R.drawable.stop_icon);
        OverlayOptions option = new MarkerOptions()
                .position(latLng)
                .icon(currentMarker)
                .rotate(ang);
        Marker marker = (Marker) mBaiduMap.addOverlay(option);
        Bundle b = new Bundle();
        b.putSerializable("info", item);
        marker.setExtraInfo(b);
    }
    private void setMarkerstopbig(double lat, double lon, float ang, MyCarEntity item) {
        LatLng latLng = new LatLng(lat, lon);
        BitmapDescriptor currentMarker = BitmapDescriptorFactory.fromResource(R.drawable.stop_icon2);
        OverlayOptions option = new MarkerOptions()
                .position(latLng)
                .icon(currentMarker)
                .rotate(ang);
        Marker marker = (Marker) mBaiduMap.addOverlay(option);
        Bundle b = new Bundle();
        b.putSerializable("info", item);
        marker.setExtraInfo(b);
    }

    /**
     * The car whose details fill the panel. It is set from the owner list or a marker tap and read
     * by every detail request.
     */
    MyCarEntity currentCar;

    @Override
    public void getCarTrainDate(CarTrainEntity dto) {
    }

    @Override
    public void getCarTrain(final CarTrainEntity dto) {
        // Stored before the null check, so a null result also replaces the previous model.
        model = dto;
        if (dto != null) {
            if (currentCar != null) {
                // Falls back to getVINnew when VIN is null or empty, so the substring below has a
                // value to work on.
                if (currentCar.getVIN() == null || currentCar.getVIN().equals("")) {
                    currentCar.setVIN(currentCar.getVINnew());
                }
                // Shows only the last four characters; for a 17-character VIN ending in 5678 the
                // label reads "车架号：****5678". A VIN shorter than 4 keeps the previous text.
                if (currentCar.getVIN().length() >= 4) {
                    jiano.setText("车架号：****" + currentCar.getVIN().substring(currentCar.getVIN().length() - 4));
                }
                state.setText(currentCar.getZT());
                todaydis.setText(dto.getTODAYMILEAGE());
                // A null or empty consumption or speed field leaves its label unset; a present one
                // must be a numeric string, since Double.parseDouble throws on text. intValue drops
                // the fraction, so "12.9" shows as 12 and a speed of "63.7" as "63km/h".
                if (!TextUtils.isEmpty(dto.getTODAYOILCONSUMPTION())) {
                    double a = Double.parseDouble(dto.getTODAYOILCONSUMPTION());
                    Double b = a;
                    int c = b.intValue();
                    youhao.setText(c + "");
                }
                if (!TextUtils.isEmpty(dto.getTODAYAVGOILCONSUMPTION())) {
                    double aa = Double.parseDouble(dto.getTODAYAVGOILCONSUMPTION());
                    Double bb = aa;
                    int cc = bb.intValue();
                    pingjun.setText(cc + "");
                }
                distance.setText(dto.getCURRENTMILEAGE());
                if (!TextUtils.isEmpty(dto.getCURRENTSPEED())) {
                    double az = Double.parseDouble(dto.getCURRENTSPEED());
                    Double bz = az;
                    int cz = bz.intValue();
                    speed.setText(cz + "km/h");
                }
                // The oil request uses this detail's DEVICENO, and its answer lands in
                // getCarTrainOil.
                carPresenter.getOil(dto.getDEVICENO());//再请求接口获取油位百分比
            }
        }
    }

    /**
     * Shifts a point by perturbing its radius and angle about the origin, then adding 0.006
     * latitude and 0.0065 longitude. Here the perturbation terms use Math.PI. For (0, 0): z = 0,
     * theta = 0.000003, so the result is (0.006, 0.0065).
     */
    private LatLng pianyi(double lat, double lon) {//转换为百度坐标
        double x = lon, y = lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI);
        double lon1 = z * Math.cos(theta) + 0.0065;
        double lat1 = z * Math.sin(theta) + 0.006;
        return new LatLng(lat1, lon1);
    }

    // 转换为百度坐标
    double x_pi = 3.14159265358979324 * 3000.0 / 180.0;

    /**
     * Same shape as pianyi but with x_pi inside sin and cos, so results differ except at special
     * points. At (0, 0) it also returns (0.006, 0.0065).
     */
    public LatLng bd_encrypt(double lat, double lon) {
        double x = lon, y = lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double lon1 = z * Math.cos(theta) + 0.0065;
        double lat1 = z * Math.sin(theta) + 0.006;
        return new LatLng(lat1, lon1);
    }

    @Override
    public void getCarTrainOil(String datetime) {
        // A null or empty value shows "0%"; otherwise the text gets a percent sign, so "45"
        // becomes "45%".
        if (datetime != null && !datetime.equals("")) {
            rewei.setText(datetime + "%");
        } else {
            rewei.setText("0%");
        }
    }

    @Override
    public void getLatLng(SearchAddr datetime) {

    }

    @Override
    public void getzhinengtong(List<MyZntBean> list) {
    }
}
