/*
 * Shows service stations near the user on a Baidu map and lets the user start driving navigation
 * to a tapped station in an installed map app. onCreateView inflates or reuses the root view,
 * binds the views, creates the presenters, starts the location client through initMap and requests
 * stations for the coordinates held by MyLocationListenner. CarPresenter answers through
 * getStationList, which clears the map, adds one marker per located station and fits the camera
 * around them. Location fixes arrive in MyLocationListener, which moves the location dot and,
 * through navigateTo, centres the map once. Tapping a marker builds and shows a bottom popup whose
 * buttons launch navigation.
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
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.driver.adapter.MyCarListAdapter;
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
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.presenter.HomePresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.home.ui.view.HomeView;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntityNew;
import appcan.jerei.zgzq.client.me.entity.PayInfo;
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
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.ixsaro.base.fragment.BaseFragment;
import com.ixsaro.model.AttachmentModel;
import com.melrevan.widget.TemplateTitleBar;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Implements several presenter view interfaces, but most callbacks are empty. Only the progress,
 * message and station-list callbacks act.
 */
public class HomeNearFragment extends BaseFragment implements HomeView, CarView, BaiduMap.OnMarkerClickListener, CommView {
    MapView bmapView;
    RelativeLayout activityMain;
    TemplateTitleBar bar;
    TextView stationnum;

    /**
     * Cached across onCreateView calls, so the same hierarchy, including its map, is returned when
     * the fragment's view is created again.
     */
    View view;

    List<MyCarEntity> carList = new ArrayList<>();

    MyCarListAdapter carAdapter;
    HomePresenter homePresenter;
    List<MyCarEntity> itemlist = new ArrayList<>();
    CarTrainEntity model = new CarTrainEntity();

    LocationClient mLocationClient;
    /**
     * A single instance lives with the fragment, so the listener registered in initMap is the same
     * object that onDestroyView unregisters.
     */
    MyLocationListener myLocationListener = new MyLocationListener();
    BaiduMap mBaiduMap;
    CommPresenter commPresenter;
    private Timer timer;
    /**
     * Replaced on every marker tap by initSingle, then read by gotoPicPicker and the popup's click
     * handlers.
     */
    private LinearLayout ll_popup;
    /**
     * Inflated separately and used only as the window anchor passed to showAtLocation.
     */
    private View parentView;
    private PopupWindow popSingle = null;
    CarPresenter carPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused view may still be attached to its old parent. It is detached first because a
        // view can have only one parent, so adding it to the new container would otherwise fail.
        if (view != null) {
            ViewGroup p = (ViewGroup) view.getParent();
            if (p != null) {
                p.removeView(view);
            }
        } else {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_near_new, null);
        }
        parentView = getLayoutInflater().inflate(R.layout.fragment_home_near, null);
        // Binding must follow inflation and come before initMap, which reads bmapView.
        ButterKnife.inject(this, view);

        homePresenter = new HomePresenter(this);
        commPresenter = new CommPresenter(this);
        commPresenter.submsg("1001001004", "");
        initMap();
        carPresenter = new CarPresenter(this);

        // The first request uses the latitude and longitude stored on the object returned by
        // MyLocationListenner.newInstance(), not a fix from this fragment's own location client.
        carPresenter.getNearStationList(MyLocationListenner.newInstance().latitude, MyLocationListenner.newInstance().longitude);

        return view;
    }

    /**
     * setMyLocationEnabled(true) is required for setMyLocationData to draw the location dot. The
     * client's fixes go to myLocationListener, and marker taps go to this fragment.
     */
    private void initMap() {
        mBaiduMap = bmapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        bmapView.showZoomControls(false);
        try {
            mLocationClient = new LocationClient(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // Requests a fix every 60000 ms, which is once a minute. Each fix is delivered to
        // onReceiveLocation.
        option.setScanSpan(60000);
        option.setLocationNotify(false);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.start();
        mBaiduMap.setOnMarkerClickListener(this);
    }

    private void setUserMapCenter(double mlat, double mlon) {
        LatLng cenpt = new LatLng(mlat, mlon);
        //设置地图中心点以及缩放级别
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(cenpt).zoom(18).build());
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    private void setMarkerrun(double mlat, double mlon) {

        //定义Maker坐标点
        LatLng point = new LatLng(mlat, mlon);
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.location_icon);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        Marker marker = (Marker) mBaiduMap.addOverlay(option);
    }

    /**
     * Adds a station marker, rotated by fx degrees (getStationList passes 0), and stores the
     * entity under key "info" in the marker's extras, where onMarkerClick reads it back.
     */
    private void setMarkerrunbig(double mlat, double mlon, float fx, StationEntity en) {

        //定义Maker坐标点
        LatLng point = new LatLng(mlat, mlon);
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.near_locationicon);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap)
                .rotate(fx);
        //在地图上添加Marker，并显示
        Marker marker = (Marker) mBaiduMap.addOverlay(option);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", en);
        marker.setExtraInfo(bundle);
    }

    /**
     * locbtn re-requests stations for the stored coordinates, and the result redraws the markers
     * through getStationList. sattionLin opens WebActivity202010 with the station page URL under
     * the "url" extra.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.locbtn:
                carPresenter.getNearStationList(MyLocationListenner.newInstance().latitude, MyLocationListenner.newInstance().longitude);
                break;
            case R.id.sattionLin:

                Intent intent = new Intent(getActivity(), WebActivity202010.class);
                intent.putExtra("url", UrlH5.H5service_station);
                startActivity(intent);
                break;
        }
    }

    /**
     * Set to false by the first call to navigateTo whose fix matches the map's stored location
     * data. After that, later fixes only move the dot.
     */
    private boolean isFirstLocate = true;

    /**
     * Example: a first fix at 36.1, 120.3 is stored by onReceiveLocation, and the map then
     * animates to it and zooms to level 16. The stored data equals the fix, so isFirstLocate
     * clears and the minute-by-minute updates that follow no longer move the camera.
     */
    private void navigateTo(BDLocation location) {
        if (isFirstLocate) {
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(
                    location.getLatitude(), location.getLongitude()));
            mBaiduMap.animateMapStatus(u);
            u = MapStatusUpdateFactory.zoomTo(16f);
            mBaiduMap.animateMapStatus(u);
            if (mBaiduMap.getLocationData() != null) {
                if (mBaiduMap.getLocationData().latitude == location.getLatitude()) {
                    if (mBaiduMap.getLocationData().longitude == location.getLongitude()) {
                        isFirstLocate = false;
                    }
                }

            }


        }
        // Rebuilds location data from latitude and longitude alone, replacing the accuracy and
        // direction that onReceiveLocation just set.
        MyLocationData.Builder locationBuilder = new MyLocationData.Builder();
        locationBuilder.latitude(location.getLatitude());
        locationBuilder.longitude(location.getLongitude());
        MyLocationData locationData = locationBuilder.build();
        mBaiduMap.setMyLocationData(locationData);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The client is stopped before super so that no fix reaches views that are being destroyed.
     * ButterKnife.reset then nulls bmapView, which onReceiveLocation checks before touching the
     * map.
     */
    @Override
    public void onDestroyView() {
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myLocationListener);
            mLocationClient.stop();
        }
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * An inner class, so its callback can reach the enclosing fragment's mBaiduMap, bmapView and
     * navigateTo.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            Log.v("hlocationzsj", location.getLocType() + "");
            // Returns when bmapView is null, which skips fixes that arrive after reset has cleared
            // the views.
            if (location == null || bmapView == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            navigateTo(location);
        }
    }

    @Override
    public void showProgress(String msg) {
        showProgressDialog(msg);
    }

    @Override
    public void closeProgress() {
        closeProgressDialog();
    }

    @Override
    public void showMessage(String msg) {
        // Also used by the popup buttons to tell the user a map app is missing.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loadSucc(List<VerifyModel> models) {

    }

    @Override
    public void loadFail() {

    }

    @Override
    public void uploadImageCard(Bitmap bitmap, AttachmentModel res) {

    }

    @Override
    public void getImgs(List<ImgEntity> list) {

    }

    @Override
    public void getLatLng(SearchAddr addr) {

    }

    @Override
    public void showShare(ShareEntity shareEntity) {

    }

    @Override
    public void getUsertoken(UserTokenMode model) {

    }

    @Override
    public void getUseCarList(List<UseCarEntity> models) {

    }

    @Override
    public void getHighList(List<HighEntity> models) {

    }

    @Override
    public void getNewCarList(List<NewCarEntity> models) {

    }

    @Override
    public void getNewInfomationList(List<NewInfomationEntity> models) {

    }

    @Override
    public void getVIdeoList(List<VideoItem> models) {

    }

    @Override
    public void getMsgList(MsgTypeEntityNew res) {

    }

    @Override
    public void getOrderInfo(PayInfo res) {

    }

    @Override
    public void getAliOrderInfo(String res) {

    }

    @Override
    public void isperfect(IsPerfect res) {

    }

    @Override
    public void getzhuanpan(ZhuanPanMode res) {

    }

    @Override
    public void getzhinengtong(List<MyZntBean> res) {

    }

    @Override
    public void getqueryRight(String res) {

    }

    @Override
    public void getUsertokenH5(UserTokenForH5Mode res) {

    }

    @Override
    public void getCarAuditDetail(CarAuditEntity model) {

    }

    @Override
    public void getCarDetail(MyCarEntity model) {

    }

    @Override
    public void getHomeFloat(ImgEntity entity) {

    }

    @Override
    public void getMyCarList(List<MyCarEntity> models) {

    }

    @Override
    public void getDetails(Object model) {

    }

    @Override
    public void getExhibitionList(List<ImgEntity> models) {

    }

    @Override
    public void getVideoDetail(VideoModel model) {

    }

    @Override
    public void getHisVIdeoList(List<VideoItem> models) {

    }

    @Override
    public void getFittingsUserToken(FittingsUserTokenMode res) {

    }

    /**
     * Example: with three stations, one of which has an empty latitude, the counter shows 3, but
     * only two markers are drawn and only two points feed the bounds. The camera fits those bounds
     * and then widens the view by 0.8 zoom levels.
     */
    @Override
    public void getStationList(List<StationEntity> stationList) {
        if (stationList != null) {
            stationnum.setText(stationList.size() + "");
        }
        if (stationList == null) {
            return;
        }
        List<LatLng> latLngList = new ArrayList<>();
        // Removes every overlay, including markers from an earlier request, so repeated locbtn
        // taps do not stack markers.
        mBaiduMap.clear();
        for (StationEntity entity : stationList) {
            if (entity.getLatitude() != null && !entity.getLatitude().equals("")) {

                if (entity.getLongitude() != null && !entity.getLongitude().equals("")) {

                    // A non-empty latitude or longitude must parse as a double, or parseDouble
                    // throws NumberFormatException and the remaining stations are skipped.
                    setMarkerrunbig(Double.parseDouble(entity.getLatitude()), Double.parseDouble(entity.getLongitude()), 0f, entity);
                    LatLng latLng = new LatLng(Double.parseDouble(entity.getLatitude()), Double.parseDouble(entity.getLongitude()));
                    latLngList.add(latLng);
                }
            }
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : latLngList) {
            builder.include(latLng);
        }
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build());
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        mMapStatusUpdate = MapStatusUpdateFactory.zoomBy(-0.8f);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    @Override
    public void getSurImg(List<ImgEntity> imgEntityList) {

    }

    @Override
    public void getCarOwnList(List<MyCarEntity> myCarEntityList) {

    }

    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> nameList) {

    }

    @Override
    public void subSuccess() {

    }

    @Override
    public void getCarNoDetail(AttachmentModel model) {

    }

    @Override
    public void verifySuccess(MyCarEntity carEntity) {

    }

    @Override
    public void getRepairCardDetail(RepairCardEntity fjs) {

    }

    @Override
    public void getFaultReasonList(List<FaultBean1> faultBean1List) {

    }

    @Override
    public void getProjectList(List<ProjectEntity> projectEntityList) {

    }

    @Override
    public void getSpinnerCode(List<CommCode> spinnerList) {

    }

    @Override
    public void backAction(Object obj) {
    }

    @Override
    public void getCarTrain(CarTrainEntity res) {

    }

    @Override
    public void getCarTrainOil(String res) {

    }

    @Override
    public void getCarTrainDate(CarTrainEntity model) {

    }

    /**
     * Only markers carrying extras, meaning those from setMarkerrunbig, open the popup. Returning
     * true marks the tap as handled.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        Bundle bundle = marker.getExtraInfo();
        if (bundle != null) {
            StationEntity info = (StationEntity) bundle.getSerializable("info");
            // initSingle must run before gotoPicPicker, because it creates the popSingle and
            // ll_popup that gotoPicPicker uses.
            initSingle(info);
            gotoPicPicker();
        }
        return true;
    }

    /**
     * Builds a new popup on each tap, and its buttons capture the final en for that station.
     * Tapping the parent area or cancel dismisses the popup and stops the slide-in animation.
     */
    private void initSingle(final StationEntity en) {

        popSingle = new PopupWindow(getActivity());
        View view = getLayoutInflater().inflate(R.layout.item_popupwindows_daohang, null);
        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);

        popSingle.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popSingle.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popSingle.setBackgroundDrawable(new BitmapDrawable());
        popSingle.setFocusable(true);
        popSingle.setOutsideTouchable(false);
        popSingle.setContentView(view);


        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        LinearLayout baidumapbtn = (LinearLayout) view.findViewById(R.id.baidumap);
        LinearLayout gaodemapbtn = (LinearLayout) view.findViewById(R.id.gaodemap);
        TextView cancel = (TextView) view.findViewById(R.id.cancelbtn);

        parent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popSingle.dismiss();
                ll_popup.clearAnimation();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popSingle.dismiss();
                ll_popup.clearAnimation();
            }
        });
        //百度导航
        baidumapbtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Checks that the app is installed before firing its URI scheme, because
                // startActivity throws when no activity handles the intent. When the app is
                // missing, it shows a toast and keeps the popup open.
                if (isAvilible(getActivity(), "com.baidu.BaiduMap")) {
                    // The address is URI-encoded so that spaces or separators in it cannot break
                    // the query. Latitude and longitude are inserted as their raw strings.
                    String url = "baidumap://map/direction?destination=latlng:" + en.getLatitude() + "," + en.getLongitude() + "|name:" + Uri.encode(en.getAddress()) + "&mode=driving";
                    Uri uri = Uri.parse(url);
                    getActivity().startActivity(new Intent(
                            "android.intent.action.VIEW", uri));
                    popSingle.dismiss();
                    ll_popup.clearAnimation();

                } else {
                    showMessage("请先安装百度地图");
                }


            }
        });
        //高德导航
        gaodemapbtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isAvilible(getActivity(), "com.autonavi.minimap")) {
                    // Same pattern for the second app: dlat and dlon give the destination, and
                    // dname carries the encoded address.
                    String url = "amapuri://route/plan/?dlat=" + en.getLatitude() + "&dlon=" + en.getLongitude() + "&dname=" + Uri.encode(en.getAddress()) + "&dev=0&t=0";
                    Uri uri = Uri.parse(url);
                    getActivity().startActivity(new Intent(
                            "android.intent.action.VIEW", uri));

                    popSingle.dismiss();
                    ll_popup.clearAnimation();
                } else {
                    showMessage("请先安装高德地图");
                }
            }
        });


    }

    //dialog底部显示方法
    public void gotoPicPicker() {
        // Starts the slide-in animation on the popup content and shows the popup at the bottom of
        // the window that holds parentView, with zero offsets.
        ll_popup.startAnimation(AnimationUtils.loadAnimation(getActivity(),
                R.anim.activity_translate_in));
        popSingle.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 检查手机上是否安装了指定的软件
     *
     * @param packageName：应用包名
     */
    private boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            // Copies every installed package name into a list, and contains then compares the
            // target name against each entry. When getInstalledPackages returns null the list
            // stays empty, so the method returns false.
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }
}
