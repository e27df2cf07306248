/*
 * Runs the car owner's home screen: a Baidu map of the user's cars, a stats panel for one selected
 * car, a service menu grid, banners and a three-tab article list. HomePresenter, CommPresenter and
 * CarPresenter are created in onCreateView and answer through the HomeView, CarView and CommView
 * callbacks in this class, which fill the bound views. A ten-minute timer posts to mHandler, which
 * calls getCarOwnList; that result redraws the markers and requests the car list and the selected
 * car's trip data, whose callbacks fill the panel. currentCar is the shared selection: the first
 * car by default, replaced when a marker is tapped. Bound views are null between onDestroyView and
 * the next onCreateView.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.BannerView;
import appcan.jerei.zgzq.client.common.GpsToBaidu;
import appcan.jerei.zgzq.client.common.PageRecyclerView;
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
import appcan.jerei.zgzq.client.driver.ui.RepairSubmitActivity;
import appcan.jerei.zgzq.client.driver.ui.SrtcActivity;
import appcan.jerei.zgzq.client.driver.ui.UserPerfectActivity;
import appcan.jerei.zgzq.client.driver.ui.VerifyTrueActivity;
import appcan.jerei.zgzq.client.driver.ui.modify.BindCarTools;
import appcan.jerei.zgzq.client.driver.view.CarView;
import appcan.jerei.zgzq.client.home.ui.adapter.ExhibitionAdapter;
import appcan.jerei.zgzq.client.home.ui.adapter.HighAdapter;
import appcan.jerei.zgzq.client.home.ui.adapter.MenuAdapter;
import appcan.jerei.zgzq.client.home.ui.adapter.NewCarAdapter;
import appcan.jerei.zgzq.client.home.ui.adapter.OwnerCarRecycerAdaper;
import appcan.jerei.zgzq.client.home.ui.adapter.UseCarAdapter;
import appcan.jerei.zgzq.client.home.ui.common.GlideImageLoader;
import appcan.jerei.zgzq.client.home.ui.common.ListDataSave;
import appcan.jerei.zgzq.client.home.ui.common.RoundCornerImageView;
import appcan.jerei.zgzq.client.home.ui.entity.FittingsUserTokenMode;
import appcan.jerei.zgzq.client.home.ui.entity.HighEntity;
import appcan.jerei.zgzq.client.home.ui.entity.IsPerfect;
import appcan.jerei.zgzq.client.home.ui.entity.ModelItem;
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
import appcan.jerei.zgzq.client.home.ui.ui.AllApplicationActivity;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.home.ui.view.HomeView;
import appcan.jerei.zgzq.client.home.ui.view.HorizontalListView;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntityNew;
import appcan.jerei.zgzq.client.me.entity.PayInfo;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;
import appcan.jerei.zgzq.client.me.ui.WebActivityLink;
import appcan.jerei.zgzq.client.me.ui.WebLinkActivity;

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
import com.bumptech.glide.Glide;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.db.litepal.DBHelper;
import com.ixsaro.base.fragment.BaseFragment;
import com.ixsaro.model.AttachmentModel;
import com.melrevan.widget.NoScrollGridView;
import com.melrevan.widget.NoScrollListview;
import com.melrevan.widget.cycleview.widget.CycleView;
import com.melrevan.widget.cycleview.widget.Images;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Fragment and callback target for three presenters and for map marker taps; callbacks with empty
 * bodies do nothing on this screen. The view fields below are package-visible because the
 * generated injector assigns them.
 */
public class HomeOwnFragment extends BaseFragment implements HomeView, CarView, BaiduMap.OnMarkerClickListener, CommView {

    /**
     * The inflated root is kept after the view is destroyed; onCreateView detaches and returns it
     * instead of inflating again, so the map and lists are not rebuilt.
     */
    private View view;
    ImageView saoma;
    TextView searchbtn;
    ImageView homeContact;
    MapView bmapView;
    NoScrollGridView menuGrid;
    RelativeLayout activityMain;
    ImageView carimg;
    TextView carno;
    TextView jiano;
    TextView state;
    TextView todaydis;
    TextView youhao;
    TextView pingjun;
    TextView distance;
    TextView speed;
    TextView rewei;
    FrameLayout carslin;
    BannerView bannerImage;
    LinearLayout renzhengLin;
    FrameLayout nocarlin;
    CycleView cycleView;
    ImageView bannerimg;
    RoundCornerImageView surImg;
    Banner mainBanner;
    HorizontalListView ztListview;
    RadioButton homebtn1;
    RadioButton homebtn2;
    RadioButton homebtn3;
    NoScrollListview bottomlistview;
    /**
     * Menu entries shown in menuGrid. initMenu replaces this list on every resume and the grid
     * click handler reads it by position, so it must stay the same list the adapter was given.
     */
    List<ModelItem> modelItemList = new ArrayList<ModelItem>();
    MenuAdapter serviceAdapter;
    private int previousSelectPosition = 0;
    /**
     * The car whose stats fill the panel; set to the first owned car when null and replaced in
     * onMarkerClick, so a choice survives later timer refreshes.
     */
    MyCarEntity currentCar;
    HomePresenter homePresenter;
    CommPresenter commPresenter;
    CarPresenter carPresenter;
    MyCarListAdapter carAdapter;
    /**
     * Latest result of getCarOwnList; onMarkerClick redraws the markers from it. It is a different
     * field from carlist further down, which holds getMyCarList results.
     */
    List<MyCarEntity> carList = new ArrayList<MyCarEntity>();
    List<MyCarEntity> itemlist = new ArrayList<MyCarEntity>();
    // 地图相关
    BaiduMap mBaiduMap;
    LocationClient mLocationClient;
    /**
     * One listener instance, registered in initMap and unregistered in onDestroy, so the same
     * object has to be passed to both calls.
     */
    MyLocationListener myLocationListener = new MyLocationListener();
    private List<LinearLayout> linearList = new ArrayList<>();
    private List<View> viewList;

    List<UseCarEntity> usecarList;
    List<HighEntity> highList;
    List<NewCarEntity> newcarList;
    private ListDataSave dataSave;
    OwnerCarRecycerAdaper itadapter;
    private List<String> dataList = null;
    private PageRecyclerView.PageAdapter myAdapter = null;
    private int[] imgs = {R.drawable.home_banner};
    /**
     * Read only by the surImg click, which opens a page only when this is non-null.
     */
    ImgEntity surImgEn;
    /**
     * Replaced by every startTimer call and cancelled in onDestroyView; with the cached root, each
     * reuse in onCreateView starts a fresh timer.
     */
    private Timer timer;
    String vin;
    String tabname;
    /**
     * The getMyCarList entry whose getCarVin matches currentCar's VIN; used for the car detail
     * link and passed to the repair screen.
     */
    MyCarEntity nowCar;
    CarTrainEntity model = new CarTrainEntity();
    /**
     * Created with the fragment, so work posted from the Timer's background thread runs on the
     * thread that built the fragment. Message 0 is the only case handled; any other what value is
     * ignored.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    carPresenter.getCarOwnList();
                    break;
            }
        }

    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuse path. A View may have only one parent, so the cached root is removed from its old
        // container before it is returned. onDestroyView nulled the bound fields and cancelled the
        // timer, so both are set up again here.
        if (view != null) {
            ViewGroup v = (ViewGroup) view.getParent();
            if (v != null) {
                v.removeView(view);
            }
            ButterKnife.inject(this, view);
            startTimer();
            return view;
        }
        // First creation; the layout is inflated with no parent, and the container argument is not
        // used.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_owncar, null);
        ButterKnife.inject(this, view);
        // Order matters below: initMap needs bmapView from injection, and carPresenter must exist
        // before startTimer, whose first tick has zero delay.
        commHiddenKeyboard();
        initMap();
        // Checking the first tab up front makes the article click handler and moreBtn treat the
        // list as the new-car tab before any result arrives.
        homebtn1.setChecked(true);
        homePresenter = new HomePresenter(this);
        commPresenter = new CommPresenter(this);
        // New-car articles are requested first, and the used-car and expert lists come through
        // their cache methods, so switching tabs has data to show.
        homePresenter.getNewCarList();
        homePresenter.getNewCarList();
        homePresenter.getUseCarListCache();
        homePresenter.getHighListCache();
        carPresenter = new CarPresenter(this);
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // Sizes the banner placeholder to full width and 0.65 of the screen width in height; for
        // example, a 1080-pixel-wide screen gives (int)(1080 * 0.65) = 702 pixels. The params
        // object is read from bannerImage but applied to bannerimg.
        ViewGroup.LayoutParams para = bannerImage.getLayoutParams();
        para.width = ViewGroup.LayoutParams.MATCH_PARENT;
        para.height = (int) (width * 0.65);
        bannerimg.setLayoutParams(para);
        startTimer();
        bottomlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Disabled on tap so a second tap cannot open a second page; onResume enables it
                // again when the user comes back.
                bottomlistview.setEnabled(false);
                // The checked tab decides which list the position indexes, which holds because
                // each tab callback replaces the adapter only while its tab is checked. When that
                // tab's list is null or empty, the page starts with no url extra.
                if (homebtn1.isChecked()) {
                    Intent intent = new Intent(getActivity(), WebActivity2.class);
                    if (newcarList != null && newcarList.size() > 0) {
                        intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/machine/news_car_detail.jsp?id=" + newcarList.get(position).getNewsid());
                    }
                    startActivity(intent);
                } else if (homebtn2.isChecked()) {
                    Intent intent = new Intent(getActivity(), WebActivity2.class);
                    if (usecarList != null && usecarList.size() > 0) {
                        intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "/nativeuse/baodian/baodian_detail.jsp?aid=" + usecarList.get(position).getUseId());
                    }
                    startActivity(intent);
                } else if (homebtn3.isChecked()) {
                    Intent intent = new Intent(getActivity(), WebActivity2.class);
                    if (highList != null && highList.size() > 0) {
                        intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/master/question_detail.jsp?back=1&topicId=" + highList.get(position).getTopicId());
                    }
                    startActivity(intent);
                }
            }
        });
        return view;
    }

    /**
     * Schedules an immediate tick and then one every 1000 * 60 * 10 = 600000 ms, ten minutes. The
     * TimerTask runs on the Timer's own thread, so it only posts message 0, and the presenter and
     * map work happens in mHandler.
     */
    private void startTimer() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 0;
                mHandler.sendMessage(message);
            }
        }, 0, 1000 * 60 * 10);
    }

    /**
     * Turns on the location layer, hides the zoom buttons, and starts a Baidu location client that
     * reports to myLocationListener. The listener must be registered before start so that the
     * first fix is not lost. Marker taps go to onMarkerClick.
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
        option.setOpenGps(true);// 打开gps
        // bd09ll is Baidu's own latitude/longitude system, so fixes can go onto the map without
        // conversion; car positions, by contrast, pass through GpsToBaidu before drawing.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // The scan span is in milliseconds: 60000 asks for one fix per minute.
        option.setScanSpan(60000);
        option.setLocationNotify(false);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.start();
        mBaiduMap.setOnMarkerClickListener(this);
    }

    /**
     * With at least one image, the carousel is shown and the static image hidden; otherwise the
     * bundled banner drawable is loaded into bannerimg. Either branch gives the visible view full
     * width and 0.65 of the screen width in height. A null list takes the fallback branch.
     */
    public void initImg(List<ImgEntity> info) {
        if (info != null && info.size() > 0) {
            bannerimg.setVisibility(View.GONE);
            cycleView.setVisibility(View.VISIBLE);
            List<Images> imglist = new ArrayList<Images>();
            for (int i = 0; i < info.size(); i++) {
                // Each Images entry pairs the position with the image string; for example, the
                // third image gets index 2.
                imglist.add(new Images(i, info.get(i).getImg()));
            }
            WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            ViewGroup.LayoutParams para = bannerImage.getLayoutParams();
            para.width = ViewGroup.LayoutParams.MATCH_PARENT;
            para.height = (int) (width * 0.65);
            cycleView.setLayoutParams(para);
        } else {
            bannerimg.setVisibility(View.VISIBLE);
            cycleView.setVisibility(View.GONE);
            Glide.with(getActivity())
                    .load(R.drawable.home_banner)
                    .into(bannerimg);
            WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            ViewGroup.LayoutParams para = bannerImage.getLayoutParams();
            para.width = ViewGroup.LayoutParams.MATCH_PARENT;
            para.height = (int) (width * 0.65);
            bannerimg.setLayoutParams(para);
        }
    }

    private void setUserMapCenter(double wd, double jd) {
        LatLng llStart = new LatLng(wd, jd);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(llStart).zoom(18).build());
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }

    /**
     * Adds a marker rotated by direction (each caller in this file passes 0) and stores the car
     * under key "info" in the marker's extra bundle; onMarkerClick reads that key back to learn
     * which car was tapped. The four setMarker methods differ only in the icon resource: run or
     * stop, normal or large.
     */
    private void setMarkerrun(double wd, double jd, float direction, MyCarEntity info) {
        LatLng circle = new LatLng(wd, jd);
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.run_icon);
        //在地图上添加Marker，并显示
        MarkerOptions option = new MarkerOptions().position(circle).icon(mCurrentMarker).rotate(direction);
        Marker marker = (Marker) mBaiduMap.addOverlay(option);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        marker.setExtraInfo(bundle);
    }

    /**
     * Large running icon, drawn for the car that matches currentCar.
     */
    private void setMarkerrunbig(double wd, double jd, float direction, MyCarEntity info) {
        LatLng circle = new LatLng(wd, jd);
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.run_icon2);
        //在地图上添加Marker，并显示
        MarkerOptions option = new MarkerOptions().position(circle).icon(mCurrentMarker).rotate(direction);
        Marker marker = (Marker) mBaiduMap.addOverlay(option);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        marker.setExtraInfo(bundle);
    }

    /**
     * Normal stopped icon, drawn for cars whose status is "停车" or "离线" and whose position strings
     * are non-empty.
     */
    private void setMarkerstop(double wd, double jd, float direction, MyCarEntity info) {
        LatLng circle = new LatLng(wd, jd);
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.stop_icon);
        //在地图上添加Marker，并显示
        MarkerOptions option = new MarkerOptions().position(circle).icon(mCurrentMarker).rotate(direction);
        Marker marker = (Marker) mBaiduMap.addOverlay(option);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        marker.setExtraInfo(bundle);
    }

    /**
     * Large stopped icon; onMarkerClick also puts this same drawable on the tapped marker before
     * it clears and redraws the map.
     */
    private void setMarkerstopbig(double wd, double jd, float direction, MyCarEntity info) {
        LatLng circle = new LatLng(wd, jd);
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.stop_icon2);
        //在地图上添加Marker，并显示
        MarkerOptions option = new MarkerOptions().position(circle).icon(mCurrentMarker).rotate(direction);
        Marker marker = (Marker) mBaiduMap.addOverlay(option);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        marker.setExtraInfo(bundle);
    }

    /**
     * Centres the map and zooms it to 16 only while isFirstLocate is set, so later fixes move the
     * location dot without pulling the view away from the car markers. The flag clears once the
     * map's stored location data has exactly this fix's coordinates; onReceiveLocation stores
     * those same coordinates just before calling here.
     */
    private void navigateTo(BDLocation location) {
        if (isFirstLocate) {
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(ll);
            mBaiduMap.animateMapStatus(update);
            update = MapStatusUpdateFactory.zoomTo(16f);
            mBaiduMap.animateMapStatus(update);
            if (mBaiduMap.getLocationData() != null
                    && mBaiduMap.getLocationData().latitude == location.getLatitude() && mBaiduMap.getLocationData().longitude == location.getLongitude()) {
                isFirstLocate = false;
            }
        }
        // Rebuilds the location data from latitude and longitude alone, which replaces the
        // accuracy and direction the caller set a moment earlier.
        MyLocationData.Builder locationBuilder = new MyLocationData.Builder();
        locationBuilder.latitude(location.getLatitude());
        locationBuilder.longitude(location.getLongitude());
        MyLocationData locationData = locationBuilder.build();
        mBaiduMap.setMyLocationData(locationData);
    }

    /**
     * True until navigateTo has centred on a fix that the map also holds as its location data.
     */
    private boolean isFirstLocate = true;

    /**
     * Runs on first show and on every return: it enables the article list again after its click
     * handler disabled it, rebuilds the menu from the saved list, and refreshes the top banner and
     * the exhibition strip.
     */
    @Override
    public void onResume() {
        super.onResume();
        bottomlistview.setEnabled(true);
        initMenu();
        homePresenter.getSurImg();
        homePresenter.getExhibitionList();
    }

    /**
     * The saved menu is keyed by the logged-in user name, and the eight default entries are used
     * when it is empty. "更多" is appended after loading, so it is always the last cell. Taps are
     * dispatched by comparing the cell's name with the literals below, so a saved name that
     * matches none of them does nothing when tapped.
     */
    public void initMenu() {
        modelItemList.clear();
        // A new ListDataSave is created on every call, so a change of logged-in user picks up that
        // user's own list.
        dataSave = new ListDataSave(getActivity(), MyApplication.getUserName());
        modelItemList = dataSave.getDataList(MyApplication.getUserName());
        if (modelItemList.size() == 0) {
            modelItemList.add(new ModelItem(R.drawable.pjscicon, "配件商城"));
            modelItemList.add(new ModelItem(R.drawable.pjfwicon, "配件防伪"));
            modelItemList.add(new ModelItem(R.drawable.bxfwicon, "报修服务"));
            modelItemList.add(new ModelItem(R.drawable.znticon, "智能通"));
            modelItemList.add(new ModelItem(R.drawable.gszzicon, "高手支招"));
            modelItemList.add(new ModelItem(R.drawable.zcjzicon, "重汽云展"));
            modelItemList.add(new ModelItem(R.drawable.kbkicon, "口碑客"));
            modelItemList.add(new ModelItem(R.drawable.wydkicon, "我要贷款"));
        }
        modelItemList.add(new ModelItem(R.drawable.moreicon, "更多"));
        serviceAdapter = new MenuAdapter(getActivity(), modelItemList);
        menuGrid.setAdapter(serviceAdapter);
        /** 点击Grid的监听*/
        menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The repair entry and the "智能通" entry record tabname, log their code, then branch
                // on MyApplication.getIsperfect(): 0 opens the screen directly, 1 shows the
                // bind-car dialog with no cancel button, 2 shows it with one, and any other value
                // does nothing. isperfect later reads tabname to pick a screen.
                if (modelItemList.get(position).getName().equals("报修服务")) {
                    tabname = "报修服务";
                    commPresenter.submsg("1001001003", "");
                    if (MyApplication.getIsperfect() == 0) {
                        Intent intent = new Intent(getActivity(), RepairSubmitActivity.class);
                        intent.putExtra("currentCar", MyApplication.getCar());
                        startActivity(intent);
                    } else if (MyApplication.getIsperfect() == 1) {
                        initCar(false);
                    } else if (MyApplication.getIsperfect() == 2) {
                        initCar(true);
                    }
                } else if (modelItemList.get(position).getName().equals("智能通")) {
                    tabname = "智能通";
                    commPresenter.submsg("1001001005", "");
                    if (MyApplication.getIsperfect() == 0) {
                        startActivity(new Intent(getActivity(), SrtcActivity.class));
                    } else if (MyApplication.getIsperfect() == 1) {
                        initCar(false);
                    } else if (MyApplication.getIsperfect() == 2) {
                        initCar(true);
                    }
                } else if (modelItemList.get(position).getName().equals("配件商城")) {
                    // Entries that open a page log their code through commPresenter.submsg first;
                    // entries not yet available only show a message, and "更多" opens the full
                    // application list without logging.
                    commPresenter.submsg("1001001001", "");
                    Intent intent = new Intent(getActivity(), WebActivity2.class);
                    intent.putExtra("url", UrlH5.H5parts_list);
                    startActivity(intent);
                } else if (modelItemList.get(position).getName().equals("重汽云展")) {
                    commPresenter.submsg("1001001007", "");
                    Intent intent = new Intent(getActivity(), WebActivity2.class);
                    intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/machine/choose_index.jsp");
                    startActivity(intent);
                } else if (modelItemList.get(position).getName().equals("更多")) {
                    startActivity(new Intent(getActivity(), AllApplicationActivity.class));
                } else if (modelItemList.get(position).getName().equals("配件防伪")) {
                    commPresenter.submsg("1001001002", "");
                    startActivity(new Intent(getActivity(), VerifyTrueActivity.class));
                } else if (modelItemList.get(position).getName().equals("货车地图")) {
                    showMessage("陆续开放中，敬请期待");
                } else if (modelItemList.get(position).getName().equals("我要加气")) {
                    commPresenter.submsg("1001001024", "");
                    // Uses the current location only when both coordinates are non-zero; otherwise
                    // fixed fallback coordinates are sent. The query puts longitude first, then
                    // latitude.
                    if (MyLocationListenner.newInstance().latitude != 0 && MyLocationListenner.newInstance().longitude != 0) {
                        Intent intent = new Intent(getActivity(), WebLinkActivity.class);
                        intent.putExtra("url", "https://map.careland.com.cn/mobile/gas/?xy=" + MyLocationListenner.newInstance().longitude + "," + MyLocationListenner.newInstance().latitude);
                        intent.putExtra("title", "我要加气");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), WebLinkActivity.class);
                        intent.putExtra("url", "https://map.careland.com.cn/mobile/gas/?xy=116.98,36.67");
                        intent.putExtra("title", "我要加气");
                        startActivity(intent);
                    }

                } else if (modelItemList.get(position).getName().equals("不停车")) {
                    showMessage("陆续开放中，敬请期待");
                } else if (modelItemList.get(position).getName().equals("服务预约")) {
                    showMessage("陆续开放中，敬请期待");
                } else if (modelItemList.get(position).getName().equals("远程诊断")) {
                    showMessage("陆续开放中，敬请期待");
                } else if (modelItemList.get(position).getName().equals("用车宝典")) {
                    commPresenter.submsg("1001001012", "");
                    Intent intent = new Intent(getActivity(), WebActivity2.class);
                    intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "/nativeuse/baodian/baodian_index.jsp");
                    startActivity(intent);
                } else if (modelItemList.get(position).getName().equals("典型案例")) {
                    commPresenter.submsg("1001001010", "");
                    Intent intent = new Intent(getActivity(), WebActivity2.class);
                    intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "/nativeuse/news/modelcase.jsp");
                    startActivity(intent);
                } else if (modelItemList.get(position).getName().equals("高手支招")) {
                    commPresenter.submsg("1001001026", "");
                    Intent intent = new Intent(getActivity(), WebActivity2.class);
                    intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/master/master_index.jsp");
                    startActivity(intent);
                } else if (modelItemList.get(position).getName().equals("品牌商城")) {
                    Intent intent = new Intent(getActivity(), WebActivity2.class);
                    intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/brand_part/brand_list.jsp");
                    startActivity(intent);
                } else if (modelItemList.get(position).getName().equals("会员社区")) {
                    showMessage("陆续开放中，敬请期待");

                } else if (modelItemList.get(position).getName().equals("我要配货")) {
                    showMessage("陆续开放中，敬请期待");
                } else if (modelItemList.get(position).getName().equals("附近服务站")) {
                    commPresenter.submsg("1001001004", "");
                    Intent intent = new Intent(getActivity(), WebActivity202010.class);
                    intent.putExtra("url", UrlH5.H5service_station);
                    startActivity(intent);
                } else if (modelItemList.get(position).getName().equals("快速找配件")) {
                    showMessage("陆续开放中，敬请期待");
                } else if (modelItemList.get(position).getName().equals("专用车家族")) {
                    commPresenter.submsg("1001001009", "");
                    Intent intent = new Intent(getActivity(), WebActivity2.class);
                    intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/special_car/car_index.jsp");
                    startActivity(intent);
                } else if (modelItemList.get(position).getName().equals("个性定制")) {
                    showMessage("陆续开放中，敬请期待");
                } else if (modelItemList.get(position).getName().equals("订单查询")) {
                    commPresenter.submsg("1001001011", "");
                    Intent intent = new Intent(getActivity(), WebActivity2.class);
                    intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/machine/machine_order_search.jsp");
                    startActivity(intent);
                } else if (modelItemList.get(position).getName().equals("口碑客")) {
                    commPresenter.submsg("1001001008", "");
                    Intent intent = new Intent(getActivity(), WebActivity2.class);
                    intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "/nativeuse/machine/recommend_parts.jsp");
                    startActivity(intent);
                } else if (modelItemList.get(position).getName().equals("我要贷款")) {
                    Intent intent = new Intent(getActivity(), WebActivity2.class);
                    intent.putExtra("url", UrlH5.H5finance_list);
                    startActivity(intent);
                } else if (modelItemList.get(position).getName().equals("二手交易")) {
                    showMessage("陆续开放中，敬请期待");
                }
            }
        });

    }

    /**
     * Order matters: the timer is cancelled and any queued message 0 is removed before the fields
     * are nulled, so no pending tick starts getCarOwnList against views that are about to become
     * null. The cached root itself is kept for reuse.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        timer.cancel();
        mHandler.removeMessages(0);
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myLocationListener);
            mLocationClient.stop();
        }
    }

    /**
     * Single handler for every id the injector wires, switching on the view id. Each tab button
     * first reads its list from the local database: with stored rows it sets the adapter at once
     * and requests the cache refresh, otherwise it requests the non-cache load and lets the tab
     * callback fill the list.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.saoma:
                commPresenter.submsg("1001001002", "");
                startActivity(new Intent(getActivity(), VerifyTrueActivity.class));
                break;
            case R.id.searchbtn:
                Intent intent = new Intent(getActivity(), WebActivity2.class);
                intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/relative_part/parts_search.jsp");
                intent.putExtra("no", "1001001022");
                startActivity(intent);
                break;
            case R.id.home_contact:
                initCantact();
                break;
            // Until getMyCarList has matched a car, nowCar is null and the detail page opens
            // without a car_id parameter.
            case R.id.carnoLin:
                Intent intent1 = new Intent(getActivity(), WebActivity2.class);
                if (nowCar != null) {
                    intent1.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/znt/car_detail.jsp?car_id=" + nowCar.getId());
                } else {
                    intent1.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/znt/car_detail.jsp");
                }
                startActivity(intent1);
                break;
            case R.id.renzhengLin:
                startActivity(new Intent(getActivity(), UserPerfectActivity.class));
                break;
            case R.id.surImg:
                // The front-end base URL is prefixed, so surImgEn.getUrl() is expected to be a
                // relative path.
                if (surImgEn != null) {
                    Intent intent2 = new Intent(getActivity(), WebActivity2.class);
                    intent2.putExtra("url", SystemConfig.getFullUrlFrontH5() + surImgEn.getUrl());
                    startActivity(intent2);
                }
                break;
            case R.id.homebtn1:
                newcarList = DBHelper.newInstance().findList(NewCarEntity.class);
                if (newcarList.size() > 0) {
                    NewCarAdapter newCarAdapter = new NewCarAdapter(getActivity(), newcarList);
                    bottomlistview.setAdapter(newCarAdapter);
                    homePresenter.getNewCarListCache();
                } else {
                    homePresenter.getNewCarList();
                }
                break;
            case R.id.homebtn2:
                usecarList = DBHelper.newInstance().findList(UseCarEntity.class);
                if (usecarList.size() > 0) {
                    UseCarAdapter useCarAdapter = new UseCarAdapter(getActivity(), usecarList);
                    bottomlistview.setAdapter(useCarAdapter);
                    homePresenter.getUseCarListCache();
                } else {
                    homePresenter.getUseCarList();
                }
                break;
            case R.id.homebtn3:
                highList = DBHelper.newInstance().findList(HighEntity.class);
                if (highList.size() > 0) {
                    HighAdapter highAdapter = new HighAdapter(getActivity(), highList);
                    bottomlistview.setAdapter(highAdapter);
                    homePresenter.getHighListCache();
                } else {
                    homePresenter.getHighList();
                }
                break;
            case R.id.moreBtn:
                // Opens the full listing for whichever tab is checked; if none is checked, nothing
                // happens.
                if (homebtn1.isChecked()) {
                    commPresenter.submsg("1001001007", "");
                    Intent intent3 = new Intent(getActivity(), WebActivity2.class);
                    intent3.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/machine/choose_index.jsp");
                    startActivity(intent3);
                } else if (homebtn2.isChecked()) {
                    commPresenter.submsg("1001001012", "");
                    Intent intent3 = new Intent(getActivity(), WebActivity2.class);
                    intent3.putExtra("url", SystemConfig.getFullUrlFrontH5() + "/nativeuse/baodian/baodian_index.jsp");
                    startActivity(intent3);
                } else if (homebtn3.isChecked()) {
                    commPresenter.submsg("1001001026", "");
                    Intent intent3 = new Intent(getActivity(), WebActivity2.class);
                    intent3.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/master/master_index.jsp");
                    startActivity(intent3);
                }
                break;
        }
    }

    /**
     * Receives location fixes from the client and returns early once the view is torn down, when
     * bmapView is null after reset. Accuracy, direction and position go into the location dot
     * before navigateTo runs.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            Log.v("hlocation", location.getLocType() + "");
            if (location == null || bmapView == null) {
                return;
            }
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locationData);
            navigateTo(location);
        }
    }

    public void commHiddenKeyboard() {
        activityMain.setFocusable(true);
        activityMain.setFocusableInTouchMode(true);
        activityMain.requestFocus(); //强动焦点，防止EditText当搜索框时被弹出
    }

    @Override
    public void getUseCarList(List<UseCarEntity> list) {
        this.usecarList = list;
        if (homebtn2.isChecked()) {
            UseCarAdapter useCarAdapter = new UseCarAdapter(getActivity(), list);
            bottomlistview.setAdapter(useCarAdapter);
        }
    }

    @Override
    public void getHisVIdeoList(List<VideoItem> list) {
    }


    @Override
    public void getVIdeoList(List<VideoItem> list) {

    }

    @Override
    public void getVideoDetail(VideoModel model) {

    }

    @Override
    public void getSpinnerCode(List<CommCode> list) {

    }

    @Override
    public void uploadImageCard(Bitmap bitmap, AttachmentModel info) {

    }

    @Override
    public void backAction(Object obj) {

    }

    /**
     * Same pattern as getUseCarList, for the expert tab homebtn3.
     */
    @Override
    public void getHighList(List<HighEntity> list) {
        this.highList = list;
        if (homebtn3.isChecked()) {
            HighAdapter highAdapter = new HighAdapter(getActivity(), list);
            bottomlistview.setAdapter(highAdapter);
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
    public void getFaultReasonList(List<FaultBean1> info) {

    }

    @Override
    public void getLatLng(SearchAddr info) {
    }

    /**
     * When is_show_win is "1", the bind-car dialog is shown, with its cancel button unless
     * is_show_txt is "0". Otherwise it opens the screen for the last tabname that was set, and the
     * repair screen receives nowCar. A null info does nothing.
     */
    @Override
    public void isperfect(IsPerfect info) {
        if (info != null) {
            if (info.getIs_show_win().equals("1")) {
                if (info.getIs_show_txt().equals("0")) {
                    initCar(false);
                } else {
                    initCar(true);
                }
            } else {
                if (tabname.equals("报修服务")) {
                    Intent intent = new Intent(getActivity(), RepairSubmitActivity.class);
                    intent.putExtra("currentCar", nowCar);
                    startActivity(intent);
                } else if (tabname.equals("智能通")) {
                    startActivity(new Intent(getActivity(), SrtcActivity.class));
                } else if (tabname.equals("配件商城")) {
                    Intent intent = new Intent(getActivity(), WebActivity2.class);
                    intent.putExtra("url", UrlH5.H5parts_list);
                    intent.putExtra("no", "1001001001");
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Unlike the other two tab callbacks, this one checks homebtn1 and always replaces the
     * adapter, so a new-car result switches the list back to the first tab.
     */
    @Override
    public void getNewCarList(List<NewCarEntity> list) {
        homebtn1.setChecked(true);
        this.newcarList = list;
        NewCarAdapter newCarAdapter = new NewCarAdapter(getActivity(), list);
        bottomlistview.setAdapter(newCarAdapter);
    }

    @Override
    public void getMsgList(MsgTypeEntityNew info) {

    }

    @Override
    public void getDetails(Object info) {

    }

    @Override
    public void getProjectList(List<ProjectEntity> list) {

    }

    @Override
    public void getNewInfomationList(List<NewInfomationEntity> list) {

    }

    @Override
    public void getHomeFloat(ImgEntity info) {

    }

    @Override
    public void getUsertoken(UserTokenMode info) {

    }

    @Override
    public void getUsertokenH5(UserTokenForH5Mode info) {

    }

    @Override
    public void getFittingsUserToken(FittingsUserTokenMode info) {

    }

    @Override
    public void getOrderInfo(PayInfo info) {

    }

    @Override
    public void getAliOrderInfo(String obj) {

    }

    @Override
    public void verifySuccess(MyCarEntity info) {

    }

    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> list) {

    }

    @Override
    public void getCarAuditDetail(CarAuditEntity info) {

    }

    @Override
    public void getStationList(List<StationEntity> list) {

    }

    @Override
    public void getqueryRight(String info) {

    }

    @Override
    public void getzhinengtong(List<MyZntBean> list) {

    }

    @Override
    public void getzhuanpan(ZhuanPanMode info) {

    }

    @Override
    public void loadSucc(List<VerifyModel> list) {

    }

    @Override
    public void showShare(ShareEntity info) {

    }

    /**
     * Builds a dialog from isperfect_layout, and iscancle only controls whether the cancel button
     * is visible. Confirm opens the bind-car page through BindCarTools and then dismisses; cancel
     * and the close icon only dismiss.
     */
    public void initCar(boolean iscancle) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.isperfect_layout, null);
        final TextView verifyBtn = (TextView) v.findViewById(R.id.perfectbtn);
        final TextView canclecar = (TextView) v.findViewById(R.id.canclebtn);
        ImageView closeBtn = (ImageView) v.findViewById(R.id.closeBtn);
        if (iscancle) {
            canclecar.setVisibility(View.VISIBLE);
        } else {
            canclecar.setVisibility(View.GONE);
        }
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .create();
        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        dialog.setView(v);
        dialog.show();
        verifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindCarTools.openBindCarPage(getActivity());
                dialog.dismiss();
            }
        });
        canclecar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Offers a phone choice and an online-chat choice in a cancelable dialog. ACTION_DIAL only
     * opens the dialer with the number filled in and does not place the call, so no call
     * permission is needed.
     */
    public void initCantact() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.contact_layout, null);
        final LinearLayout telLin = (LinearLayout) v.findViewById(R.id.telLin);
        final LinearLayout onlineLin = (LinearLayout) v.findViewById(R.id.onlineLin);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .create();
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        dialog.setView(v);
        dialog.setCancelable(true);
        dialog.show();
        telLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:4000-123-456");
                intent.setData(data);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        onlineLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), WebActivity2.class);
                // With a logged-in user, the chat address carries the mobile number as UID and the
                // real name, falling back to the nickname when the real name is null or empty;
                // Uri.encode percent-encodes the name for the query. Without a user, the bare page
                // opens.
                UserModel user = CommBiz.instance().loginMember();
                if (user != null) {
                    String name = user.getRealName();
                    if (name != null && !name.equals("")) {
                        i.putExtra("url", "https://im.example:30000/IM/MobileNew/index.html?UID=" + user.getMobile() + "&NAME=" + Uri.encode(user.getRealName()));
                    } else {
                        i.putExtra("url", "https://im.example:30000/IM/MobileNew/index.html?UID=" + user.getMobile() + "&NAME=" + Uri.encode(user.getNickName()));
                    }
                } else {
                    i.putExtra("url", "https://im.example:30000/IM/MobileNew/index.html");
                }
                startActivity(i);
                dialog.dismiss();
            }
        });
    }

    /**
     * Hides the exhibition strip; the null check covers a failure reported after the view's fields
     * were reset.
     */
    @Override
    public void loadFail() {
        if (ztListview != null) {
            ztListview.setVisibility(View.GONE);
        }
    }

    @Override
    public void getImgs(List<ImgEntity> info) {
        initImg(info);
    }

    /**
     * Shows the top banner at full width and 0.20 of the screen width in height, for example
     * (int)(1080 * 0.20) = 216 pixels, and hides it when the list is null or empty. Only
     * getBannerUrl values go to the banner; click targets are read back from info.
     */
    @Override
    public void getSurImg(final List<ImgEntity> info) {
        if (info != null && info.size() > 0) {
            mainBanner.setVisibility(View.VISIBLE);
            WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            ViewGroup.LayoutParams para = mainBanner.getLayoutParams();
            para.width = ViewGroup.LayoutParams.MATCH_PARENT;
            para.height = (int) (width * 0.20);
            mainBanner.setLayoutParams(para);
            List<String> list = new ArrayList<String>();
            for (int i = 0; i < info.size(); i++) {
                list.add(info.get(i).getBannerUrl());
            }
            mainBanner.setBannerStyle(0);
            // Images load through GlideImageLoader, and autoplay moves to the next slide every
            // 5000 ms.
            mainBanner.setImages(list).setImageLoader(new GlideImageLoader()).isAutoPlay(true).setDelayTime(5000).setIndicatorGravity(7).setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The click position is treated as one-based: position 1 reads info.get(0).
                    String url = info.get(position - 1).getUrl();
                    // Links are routed three ways. An address starting with the front-end base
                    // opens as is in WebActivity2. One that does not start with "http" is treated
                    // as relative and gets the base prefixed, so "a/b.jsp" becomes base +
                    // "a/b.jsp". Any other absolute address opens in WebActivityLink. A null or
                    // empty URL does nothing.
                    if (url != null && !url.equals("")) {
                        if (url.startsWith(SystemConfig.getFullUrlFrontH5())) {
                            Intent intent2 = new Intent(getActivity(), WebActivity2.class);
                            intent2.putExtra("url", url);
                            startActivity(intent2);
                        } else {
                            if (!url.startsWith("http")) {
                                Intent i = new Intent(getActivity(), WebActivity2.class);
                                i.putExtra("url", SystemConfig.getFullUrlFrontH5() + url);
                                startActivity(i);
                            } else {
                                Intent intent2 = new Intent(getActivity(), WebActivityLink.class);
                                intent2.putExtra("url", url);
                                startActivity(intent2);
                            }
                        }
                    }
                }
            }).start();
        } else {
            mainBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Fills and shows the horizontal exhibition strip, or hides it when the list is null or empty;
     * a tap opens that entry's URL in WebLinkActivity only when the URL is non-empty.
     */
    @Override
    public void getExhibitionList(final List<ImgEntity> info) {
        if (info != null && info.size() > 0) {
            ExhibitionAdapter exhibitionAdapter = new ExhibitionAdapter(getActivity(), info);
            ztListview.setAdapter(exhibitionAdapter);
            ztListview.setVisibility(View.VISIBLE);
            ztListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (info.get(position).getUrl() != null && !info.get(position).getUrl().equals("")) {
                        Intent intent2 = new Intent(getActivity(), WebLinkActivity.class);
                        intent2.putExtra("url", info.get(position).getUrl());
                        startActivity(intent2);
                    }
                }
            });
        } else {
            ztListview.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the getMyCarList result; it is a different field from carList, which holds
     * getCarOwnList results.
     */
    List<MyCarEntity> carlist = new ArrayList<MyCarEntity>();

    /**
     * Finds the entry whose getCarVin equals currentCar's VIN and makes it nowCar, the app-wide
     * car and the source of carno's nickname. With no match, nowCar and carno keep their earlier
     * values; if several entries match, the last one wins.
     */
    @Override
    public void getMyCarList(List<MyCarEntity> list) {
        this.carlist = list;
        if (carlist != null && carlist.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (currentCar != null && currentCar.getVIN().equals(list.get(i).getCarVin())) {
                    carno.setText(list.get(i).getCarNickname());
                    nowCar = list.get(i);
                    MyApplication.setCar(list.get(i));
                }
            }
        }
    }

    @Override
    public void getCarNoDetail(AttachmentModel model) {

    }

    @Override
    public void getCarDetail(MyCarEntity info) {

    }

    @Override
    public void getRepairCardDetail(RepairCardEntity info) {

    }

    /**
     * Entry point of each timer tick. For a non-empty list it stores the car count app-wide, keeps
     * currentCar or picks the first car, and requests the car list and the selected car's trip
     * data. It then redraws one marker per car with a usable position and fits the map to them. A
     * null or empty list only sets the count to 0 and leaves the map as it was.
     */
    @Override
    public void getCarOwnList(final List<MyCarEntity> list) {
        this.carList = list;
        List<LatLng> llList = new ArrayList<LatLng>();
        if (carList != null && carList.size() > 0) {
            MyApplication.setOwnercarnum(carList.size());
            itemlist = list;
            if (currentCar != null) {
                carPresenter.getMyCarList(0);
                carPresenter.getCarTrain(currentCar.getVIN(), 1);
            } else {
                currentCar = list.get(0);
                carPresenter.getMyCarList(0);
                carPresenter.getCarTrain(list.get(0).getVIN(), 1);
            }
            // Removes every overlay, so the markers from the previous tick are not stacked under
            // the new ones.
            mBaiduMap.clear();
            for (int i = 0; i < list.size(); i++) {
                // The selected car gets the large icon here.
                if (currentCar.getVIN().equals(list.get(i).getVIN())) {
                    if (list.get(i).getZT().equals("运行")) {
                        // Positions pass through GpsToBaidu.wgs2bd before drawing; xy[0] is used
                        // as latitude and xy[1] as longitude, both for the marker and for the
                        // bounds list.
                        double[] xy = GpsToBaidu.wgs2bd(Double.parseDouble(list.get(i).getWD()), Double.parseDouble(list.get(i).getJD()));
                        setMarkerrunbig(xy[0], xy[1], 0, list.get(i));
                        llList.add(new LatLng(xy[0], xy[1]));
                    } else if ((list.get(i).getZT().equals("停车") || list.get(i).getZT().equals("离线")) && list.get(i).getWD() != null && !list.get(i).getWD().equals("") && list.get(i).getJD() != null && !list.get(i).getJD().equals("")) {
                        double[] xy = GpsToBaidu.wgs2bd(Double.parseDouble(list.get(i).getWD()), Double.parseDouble(list.get(i).getJD()));
                        setMarkerstopbig(xy[0], xy[1], 0, list.get(i));
                        llList.add(new LatLng(xy[0], xy[1]));
                    }
                } else {
                    if (list.get(i).getZT().equals("运行")) {
                        double[] xy = GpsToBaidu.wgs2bd(Double.parseDouble(list.get(i).getWD()), Double.parseDouble(list.get(i).getJD()));
                        setMarkerrun(xy[0], xy[1], 0, list.get(i));
                        llList.add(new LatLng(xy[0], xy[1]));
                    } else if ((list.get(i).getZT().equals("停车") || list.get(i).getZT().equals("离线")) && list.get(i).getWD() != null && !list.get(i).getWD().equals("") && list.get(i).getJD() != null && !list.get(i).getJD().equals("")) {
                        double[] xy = GpsToBaidu.wgs2bd(Double.parseDouble(list.get(i).getWD()), Double.parseDouble(list.get(i).getJD()));
                        setMarkerstop(xy[0], xy[1], 0, list.get(i));
                        llList.add(new LatLng(xy[0], xy[1]));
                    }
                }
            }
            //创建LatLngBounds的构造器
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            //遍历所有的经纬度将其添加到范围构造器中
            List<LatLng> points = llList;
            // Each collected marker position widens the bounds, so the fitted view covers every
            // drawn car.
            for (LatLng latLng : points) {
                builder.include(latLng);
            }
            //根据已经添加的经纬度生成范围对象
            LatLngBounds bounds = builder.build();
            //移动地图，所有marker自适应显示
            MapStatusUpdate u2 = MapStatusUpdateFactory.newLatLngBounds(bounds);
            mBaiduMap.setMapStatus(u2);
            // After the view is fitted to the bounds, the map is zoomed out by a further 0.8 of a
            // level.
            MapStatusUpdate mapstatus = MapStatusUpdateFactory.zoomBy(-0.8f);
            mBaiduMap.setMapStatus(mapstatus);
        } else {
            MyApplication.setOwnercarnum(0);
        }
    }

    @Override
    public void getCarTrainDate(CarTrainEntity info) {

    }

    /**
     * The oil value string goes straight into rewei.
     */
    @Override
    public void getCarTrainOil(String liag) {
        rewei.setText(liag);
    }

    /**
     * Stores the trip data and, when a car is selected, fills the stats panel. Numeric strings are
     * parsed and truncated toward zero, so "123.9" shows as 123; a null or non-numeric field
     * throws at its parse. Finally the oil value is requested by device number.
     */
    @Override
    public void getCarTrain(CarTrainEntity info) {
        this.model = info;
        if (info != null) {
            if (currentCar != null) {
                // Only the last four VIN characters are shown; for example, a VIN ending in "ABCD"
                // shows "车架号：****ABCD". A VIN shorter than four characters leaves jiano unchanged.
                if (currentCar.getVIN().length() >= 4) {
                    jiano.setText("车架号：****" + currentCar.getVIN().substring(currentCar.getVIN().length() - 4));
                }
                state.setText(currentCar.getZT());
                double km = Double.parseDouble(info.getTODAYMILEAGE());
                int todayMil = new Double(km).intValue();
                todaydis.setText(todayMil + "");
                double youhaokm = Double.parseDouble(info.getTODAYOILCONSUMPTION());
                int hao = new Double(youhaokm).intValue();
                youhao.setText(hao + "");
                double pingjunkm = Double.parseDouble(info.getTODAYAVGOILCONSUMPTION());
                int pingjunhao = new Double(pingjunkm).intValue();
                pingjun.setText(pingjunhao + "");
                double distancekm = Double.parseDouble(info.getCURRENTMILEAGE());
                int distanceInt = new Double(distancekm).intValue();
                distance.setText(distanceInt + "km");
                double speedkm = Double.parseDouble(info.getCURRENTSPEED());
                int speedInt = new Double(speedkm).intValue();
                speed.setText(speedInt + "km/h");
                carPresenter.getOil(info.getDEVICENO());
            }
        }
    }

    /**
     * Switches the car area to its no-car layout; the null checks cover a call that arrives after
     * the fields were reset.
     */
    @Override
    public void subSuccess() {
        if (nocarlin != null) {
            nocarlin.setVisibility(View.VISIBLE);
        }
        if (carslin != null) {
            carslin.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the large stopped icon on the tapped marker, then reads its "info" bundle. With a
     * bundle, it makes that car currentCar app-wide, clears the map, redraws the markers from
     * carList, and requests the car list and that car's trip data so their callbacks refill the
     * panel. A marker with no bundle only gets the new icon. Returning true marks the tap as
     * handled.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        BitmapDescriptor anotherMarker = BitmapDescriptorFactory
                .fromResource(R.drawable.stop_icon2);
        marker.setIcon(anotherMarker);
        marker.getIcon().getBitmap().recycle();
        Bundle extraInfo = marker.getExtraInfo();
        if (extraInfo != null) {
            MyCarEntity info = (MyCarEntity) extraInfo.getSerializable("info");
            currentCar = info;
            MyApplication.setCar(currentCar);
            mBaiduMap.clear();
            new ArrayList<>();
            for (MyCarEntity m : carList) {
                if (currentCar.getVIN() == m.getVIN()) {
                    if (m.getZT() != null && m.getZT().equals("运行")) {
                        double[] xy = GpsToBaidu.wgs2bd(Double.parseDouble(m.getWD()), Double.parseDouble(m.getJD()));
                        setMarkerrunbig(xy[0], xy[1], 0, m);
                    } else if (((m.getZT() != null && m.getZT().equals("停车")) ||
                            (m.getZT() != null && m.getZT().equals("离线"))) && m.getWD() != null && !m.getWD().equals("") && m.getJD() != null && !m.getJD().equals("")) {
                        double[] xy = GpsToBaidu.wgs2bd(Double.parseDouble(m.getWD()), Double.parseDouble(m.getJD()));
                        setMarkerstopbig(xy[0], xy[1], 0, m);
                    }
                } else {
                    if (m.getZT() != null && m.getZT().equals("运行")) {
                        double[] xy = GpsToBaidu.wgs2bd(Double.parseDouble(m.getWD()), Double.parseDouble(m.getJD()));
                        setMarkerrun(xy[0], xy[1], 0, m);
                    } else if (((m.getZT() != null && m.getZT().equals("停车")) ||
                            (m.getZT() != null && m.getZT().equals("离线"))) && m.getWD() != null && !m.getWD().equals("") && m.getJD() != null && !m.getJD().equals("")) {
                        double[] xy = GpsToBaidu.wgs2bd(Double.parseDouble(m.getWD()), Double.parseDouble(m.getJD()));
                        setMarkerstop(xy[0], xy[1], 0, m);
                    }
                }
            }
            // When the tapped car's VIN differs from the text shown in carno, the panel shows
            // placeholders until the requested data arrives.
            if (!info.getVIN().equals(carno.getText().toString())) {
                carno.setText("--");
                jiano.setText("车架号：****");
                state.setText("");
                todaydis.setText("--");
                youhao.setText("--");
                pingjun.setText("--");
                distance.setText("km");
                speed.setText("km/h");
                rewei.setText("");
            }
            carPresenter.getMyCarList(0);
            carPresenter.getCarTrain(info.getVIN(), 1);
        }

        return true;
    }

}
