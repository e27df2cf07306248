/*
 * Builds a car owner's home screen. It shows the owner's vehicles as markers on a Baidu map, a
 * service menu grid, four tabbed article lists in one bottom list view, and an image banner.
 * onCreateView inflates the layout once, keeps it for reuse, creates the three presenters and
 * starts a ten-minute timer. Each timer tick goes through mHandler to carPresenter.getCarOwnList.
 * That result redraws the markers and chains getMyCarList and getCarTrain, whose callbacks fill
 * the header with the plate, state icon and masked VIN. Presenter results come back through the
 * HomeView, CarView and CommView callbacks, and onDestroyView must cancel the timer before the
 * injected views are reset.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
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
import appcan.jerei.zgzq.client.common.GpsToBaidu;
import appcan.jerei.zgzq.client.common.PageRecyclerView;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.cre.ui.MachineHomeActivity;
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
import appcan.jerei.zgzq.client.driver.ui.CarFullScreenActivity;
import appcan.jerei.zgzq.client.driver.ui.CarTrainActivity;
import appcan.jerei.zgzq.client.driver.ui.MyCarActivity;
import appcan.jerei.zgzq.client.driver.ui.PopCar916Activity;
import appcan.jerei.zgzq.client.driver.ui.RepairSubmit916Activity;
import appcan.jerei.zgzq.client.driver.ui.RepairSubmitActivity;
import appcan.jerei.zgzq.client.driver.ui.SrtcActivity;
import appcan.jerei.zgzq.client.driver.ui.VerifyTrueActivity;
import appcan.jerei.zgzq.client.driver.ui.modify.BindCarTools;
import appcan.jerei.zgzq.client.driver.view.CarView;
import appcan.jerei.zgzq.client.home.ui.InfomationActivity;
import appcan.jerei.zgzq.client.home.ui.adapter.ExhibitionAdapter;
import appcan.jerei.zgzq.client.home.ui.adapter.HighAdapter;
import appcan.jerei.zgzq.client.home.ui.adapter.MenuAdapter;
import appcan.jerei.zgzq.client.home.ui.adapter.NewCarAdapter;
import appcan.jerei.zgzq.client.home.ui.adapter.NewInfomationAdapter;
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
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntity;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntityNew;
import appcan.jerei.zgzq.client.me.entity.PayInfo;
import appcan.jerei.zgzq.client.me.ui.MyMessageActivity;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;
import appcan.jerei.zgzq.client.me.ui.WebActivityLink;
import appcan.jerei.zgzq.client.me.ui.WebLinkActivity;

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
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.db.litepal.DBHelper;
import com.ixsaro.base.fragment.BaseFragment;
import com.ixsaro.model.AttachmentModel;
import com.melrevan.widget.NoScrollGridView;
import com.melrevan.widget.NoScrollListview;
import com.melrevan.widget.cycleview.widget.Images;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Many HomeView, CarView and CommView callbacks have empty bodies in this class, so presenter
 * results sent to them change nothing on this screen. Only the list, banner, car, map and
 * perfect-check callbacks update views.
 */
@Deprecated
public class HomeOwnNewFragment extends BaseFragment implements HomeView, CarView, BaiduMap.OnMarkerClickListener, CommView {

    @InjectView(R.id.activity_main)
    RelativeLayout activityMain;
    @InjectView(R.id.msgDay)
    TextView msgDay;
    @InjectView(R.id.msgMonth)
    TextView msgMonth;
    @InjectView(R.id.msgtitle1)
    TextView msgtitle1;
    @InjectView(R.id.carvin)
    TextView carvin;
    @InjectView(R.id.carplate)
    TextView carplate;
    @InjectView(R.id.carstate)
    ImageView carstate;
    @InjectView(R.id.homebtn0)
    RadioButton homebtn0;
    @InjectView(R.id.homebtn1)
    RadioButton homebtn1;
    @InjectView(R.id.homebtn2)
    RadioButton homebtn2;
    @InjectView(R.id.homebtn3)
    RadioButton homebtn3;
    @InjectView(R.id.bottomlistview)
    NoScrollListview bottomlistview;
    @InjectView(R.id.moreBtn)
    TextView moreBtn;
    @InjectView(R.id.menuLin)
    LinearLayout menuLin;
    @InjectView(R.id.msgLin)
    LinearLayout msgLin;
    @InjectView(R.id.menuGrid)
    NoScrollGridView menuGrid;
    @InjectView(R.id.msgtitle2)
    TextView msgtitle2;
    @InjectView(R.id.msgLin1)
    LinearLayout msgLin1;
    @InjectView(R.id.msgLin2)
    LinearLayout msgLin2;
    @InjectView(R.id.carInfoLin)
    LinearLayout carInfoLin;
    @InjectView(R.id.bmapView)
    MapView bmapView;
    @InjectView(R.id.carslin)
    LinearLayout carslin;
    @InjectView(R.id.carLin)
    ImageView carLin;
    @InjectView(R.id.kbkLin)
    LinearLayout kbkLin;
    @InjectView(R.id.bxfwLin)
    LinearLayout bxfwLin;
    @InjectView(R.id.searchbtn)
    TextView searchbtn;
    @InjectView(R.id.saoma)
    ImageView saoma;
    @InjectView(R.id.ztListview)
    HorizontalListView ztListview;
    @InjectView(R.id.havecarLin)
    LinearLayout havecarLin;
    @InjectView(R.id.nocarLin)
    LinearLayout nocarLin;
    @InjectView(R.id.kbkImg)
    ImageView kbkImg;
    @InjectView(R.id.bxfwImg)
    ImageView bxfwImg;
    @InjectView(R.id.ybImg)
    ImageView ybImg;
    @InjectView(R.id.ybLin)
    LinearLayout ybLin;
    @InjectView(R.id.home_contact)
    ImageView homeContact;
    @InjectView(R.id.bannerLin)
    FrameLayout bannerLin;
    @InjectView(R.id.surImg)
    RoundCornerImageView surImg;
    @InjectView(R.id.mainBanner)
    Banner mainBanner;
    @InjectView(R.id.bottomLin)
    LinearLayout bottomLin;

    /**
     * Holds the menu grid entries. initMenu replaces this list on every resume, and the grid click
     * handler finds the tapped entry by its name string, not by its position.
     */
    List<ModelItem> modelItemList = new ArrayList<>();
    MenuAdapter serviceAdapter;
    BaiduMap mBaiduMap;
    LocationClient mLocationClient;
    HomePresenter homePresenter;
    private View view;
    /**
     * Created once when the fragment is constructed. Because of that, onDestroy can unregister the
     * same instance that initMap registered.
     */
    MyLocationListener myLocationListener = new MyLocationListener();
    List<NewInfomationEntity> infoList;
    List<NewCarEntity> newcarList;
    List<UseCarEntity> usecarList;
    List<HighEntity> highList;
    /**
     * Holds the latest getMyCarList result. It is separate from carList, which holds the
     * getCarOwnList result that onMarkerClick walks when it redraws markers.
     */
    List<MyCarEntity> carlist = new ArrayList<>();
    CarTrainEntity model = new CarTrainEntity();
    /**
     * Holds the car the header and map focus on. getCarOwnList sets it to the first car only while
     * it is still null, and each marker click replaces it, so a timer refresh keeps the user's
     * choice.
     */
    MyCarEntity currentCar;
    /**
     * Holds the getMyCarList entry whose getCarVin equals currentCar's VIN. carInfoLin and the
     * repair route in isperfect read it, and it stays null until such a match arrives.
     */
    MyCarEntity nowCar;
    /**
     * Set only when getMyCarList returns exactly one car. With it, the repair entry points can
     * open the submit page directly instead of a car picker.
     */
    MyCarEntity oneFirstCar;
    List<MyCarEntity> carList = new ArrayList<>();
    List<MyCarEntity> itemlist = new ArrayList<>();
    String vin;
    OwnerCarRecycerAdaper itadapter;
    CarPresenter carPresenter;
    MyCarListAdapter carAdapter;
    CommPresenter commPresenter;
    ImgEntity surImgEn;
    List<MsgTypeEntity> msgList;
    private ListDataSave dataSave;
    private List<LinearLayout> linearList = new ArrayList<LinearLayout>();
    private List<String> dataList = null;
    private PageRecyclerView.PageAdapter myAdapter = null;
    int indicatorIndex = 0;
    int indexNum = 0;
    private int[] imgs = {R.drawable.home_banner};
    private List<View> viewList;
    private int previousSelectPosition = 0;
    /**
     * Records which menu entry was last tapped ("报修服务" or "智能通"). isperfect reads it later to
     * decide where to go when no dialog is needed.
     */
    String tabname;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreations. On reuse it is detached from its old
        // parent first, because a view that still has a parent cannot be added to a new container.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            // Injection is repeated because onDestroyView called ButterKnife.reset, which cleared
            // the view fields even though the cached view itself survives.
            ButterKnife.inject(this, view);
            // onDestroyView cancelled the previous timer, and a cancelled Timer cannot be
            // scheduled again, so a fresh one is started for the reused view.
            startRefreshTimer();
            return view;
        }
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_owncar_new, null);
        ButterKnife.inject(this, view);
        // Moves focus to the root layout so no input field takes focus when the screen first
        // appears.
        commHiddenKeyboard();
        initMap();
        homebtn0.setChecked(true);
        // The presenters are created only on the first inflation. onResume and the click handlers
        // rely on homePresenter, commPresenter and carPresenter existing, so this must run before
        // the first resume.
        homePresenter = new HomePresenter(this);
        commPresenter = new CommPresenter(this);
        // Starts the first loads. The information list request is also repeated in onResume, and
        // its callback forces tab 0 to be selected.
        homePresenter.getNewInfomationList();
        homePresenter.getNewCarListCache();
        homePresenter.getUseCarListCache();
        homePresenter.getHighListCache();
        carPresenter = new CarPresenter(this);
        // The first tick fires immediately, so the car list and map markers load as soon as the
        // view is created.
        startRefreshTimer();
        bottomlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The list is disabled right away so a second tap cannot start another page while
                // one is opening. onResume turns it back on.
                bottomlistview.setEnabled(false);
                if (homebtn1.isChecked()) {
                    Intent intent = new Intent(getActivity(), WebActivity2.class);
                    // When this tab's list is null or empty, the web page still starts but with no
                    // url extra. Position is used as an index into the list of the currently
                    // checked tab.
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
                } else if (homebtn0.isChecked()) {
                    if (infoList != null && infoList.size() > 0) {
                        // A type of 1 opens the news detail page built from UrlH5.H5news_detail
                        // plus the item id. Any other type opens the item's video url in
                        // WebActivityLink.
                        if (infoList.get(position).getType() == 1) {
                            Intent intent = new Intent(getActivity(), WebActivity2.class);
                            intent.putExtra("url", UrlH5.H5news_detail + infoList.get(position).getInfoId());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), WebActivityLink.class);
                            intent.putExtra("url", infoList.get(position).getVideo_url());
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        // The margins are derived from screen width. The width is scaled by 16/750, then divided
        // by 1.5, and each layout block takes that value or a fraction of it.
        WindowManager wm = (WindowManager) getActivity().getSystemService(getActivity().WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int witdh = outMetrics.widthPixels;
        // Worked example for a 1080-pixel-wide screen: 1080*16/750 is 23 by integer division, and
        // 23/1.5 truncates to 15. So carslin gets 15, bannerLin gets 7 on each side, menuLin sides
        // get (int)(15*1.2)=18, tops get (int)(15/1.2)=12, and kbkLin and bxfwLin get a left
        // margin of 10.
        int margen = witdh * 16 / 750;
        margen = (int) (margen / 1.5);
        LinearLayout.LayoutParams carsParams = (LinearLayout.LayoutParams) carslin.getLayoutParams();
        carsParams.leftMargin = margen;
        carsParams.rightMargin = margen;
        carsParams.topMargin = margen;
        carslin.setLayoutParams(carsParams);
        LinearLayout.LayoutParams bannerParams = (LinearLayout.LayoutParams) bannerLin.getLayoutParams();
        bannerParams.leftMargin = margen / 2;
        bannerParams.rightMargin = margen / 2;
        bannerLin.setLayoutParams(bannerParams);
        LinearLayout.LayoutParams msgParams = (LinearLayout.LayoutParams) msgLin.getLayoutParams();
        msgParams.leftMargin = margen;
        msgParams.rightMargin = margen;
        msgLin.setLayoutParams(msgParams);
        LinearLayout.LayoutParams menuParams = (LinearLayout.LayoutParams) menuGrid.getLayoutParams();
        menuParams.leftMargin = margen;
        menuParams.rightMargin = margen;
        menuParams.topMargin = margen / 2;
        menuGrid.setLayoutParams(menuParams);
        LinearLayout.LayoutParams menuLinParams = (LinearLayout.LayoutParams) menuLin.getLayoutParams();
        // The chained assignment gives both side margins the same value, 1.2 times the base
        // margin.
        menuLinParams.rightMargin = menuLinParams.leftMargin = (int) (margen * 1.2);
        menuLinParams.topMargin = (int) (margen / 1.2);
        menuLin.setLayoutParams(menuLinParams);
        LinearLayout.LayoutParams bottomLinParams = (LinearLayout.LayoutParams) bottomLin.getLayoutParams();
        bottomLinParams.leftMargin = margen;
        bottomLinParams.rightMargin = margen;
        bottomLinParams.topMargin = (int) (margen / 1.2);
        bottomLinParams.bottomMargin = margen;
        bottomLin.setLayoutParams(bottomLinParams);
        LinearLayout.LayoutParams kbkLinParams = (LinearLayout.LayoutParams) kbkLin.getLayoutParams();
        kbkLinParams.leftMargin = (int) (margen / 1.5);
        kbkLin.setLayoutParams(kbkLinParams);
        LinearLayout.LayoutParams bxfwLinParams = (LinearLayout.LayoutParams) bxfwLin.getLayoutParams();
        bxfwLinParams.leftMargin = (int) (margen / 1.5);
        bxfwLin.setLayoutParams(bxfwLinParams);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer and any queued refresh message are stopped before the views are reset.
        // Otherwise a tick could run getCarOwnList and its callback would write to view fields
        // that are now null.
        timer.cancel();
        mHandler.removeMessages(0);
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The location client lives with the fragment, not with its view, so it is stopped only
        // here. It is stopped only if initMap managed to create it.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myLocationListener);
            mLocationClient.stop();
        }
    }

    private void startRefreshTimer() {
        // A new Timer is created on every call because onDestroyView cancels the old one.
        timer = new Timer();
        // The task runs with no delay and then every 600000 ms (600 s, ten minutes). It runs on
        // the timer's own thread and only posts a message, so the real work happens on mHandler's
        // thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // what = 0 is the only value mHandler acts on, and onDestroyView removes exactly
                // this value.
                Message message = new Message();
                message.what = 0;
                mHandler.sendMessage(message);
            }
        }, 0, 600000);
    }

    private void initMap() {
        // 地图初始化
        mBaiduMap = bmapView.getMap();
        // Turns on the map's own-location layer, which setMyLocationData in navigateTo and in the
        // listener then feeds.
        mBaiduMap.setMyLocationEnabled(true);
        //去掉缩放控件
        bmapView.showZoomControls(false);
        //定位初始化
        try {
            // If this constructor throws, the exception is only printed and mLocationClient stays
            // null for the calls that follow.
            mLocationClient = new LocationClient(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

        //通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps

        // "bd09ll" asks for Baidu's coordinate system. The own-location fix can therefore go
        // straight to the map, while car coordinates are first passed through GpsToBaidu.wgs2bd.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a fix every 60 * 1000 ms, so onReceiveLocation is called about once a minute.
        option.setScanSpan(60 * 1000);
        option.setLocationNotify(false);

        //设置locationClientOption
        mLocationClient.setLocOption(option);

        //注册LocationListener监听器
        mLocationClient.registerLocationListener(myLocationListener);

        //开始定位
        mLocationClient.start();
        // Marker taps go to onMarkerClick, which reads back the car stored in each marker's extra
        // bundle.
        mBaiduMap.setOnMarkerClickListener(this);
    }

    /**
     * Centers the map on the given point as a LatLng at zoom level 18. It uses setMapStatus, which
     * jumps at once rather than animating.
     */
    private void setUserMapCenter(double x, double y) {
        com.baidu.mapapi.model.LatLng cenpt = new com.baidu.mapapi.model.LatLng(x,
                y);
        MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(18).build();
        // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(mMapStatus);
        // 改变地图状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    /**
     * Draws a car marker. This method and the three after it differ only in the drawable used:
     * small or big, running or stopped. Every caller here passes 0 for the rotation.
     */
    private void setMarkerrun(double x, double y, float z, MyCarEntity info) {
        // 定义Maker坐标点
        com.baidu.mapapi.model.LatLng point = new com.baidu.mapapi.model.LatLng(x, y);
        // 构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.run_icon);
        // 构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions().position(point)
                .icon(bitmap).rotate(z);
        // 在地图上添加Marker，并显示
        Marker ma = (Marker) mBaiduMap.addOverlay(option);
        // The car is stored under "info" so onMarkerClick can recover it from the tapped marker.
        // putSerializable requires MyCarEntity to be Serializable.
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        ma.setExtraInfo(bundle);

    }

    /**
     * Big running icon. getCarOwnList uses it for the first car in the list, and onMarkerClick
     * uses it for the selected car.
     */
    private void setMarkerrunbig(double x, double y, float z, MyCarEntity info) {
        // 定义Maker坐标点
        com.baidu.mapapi.model.LatLng point = new com.baidu.mapapi.model.LatLng(x, y);
        // 构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.run_icon2);
        // 构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions().position(point)
                .icon(bitmap).rotate(z);
        // 在地图上添加Marker，并显示
        Marker ma = (Marker) mBaiduMap.addOverlay(option);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        ma.setExtraInfo(bundle);

    }

    /**
     * Small stopped icon, used for cars reported as "停车" or "离线" that have non-empty coordinate
     * strings.
     */
    private void setMarkerstop(double x, double y, float z, MyCarEntity info) {
        // 定义Maker坐标点
        com.baidu.mapapi.model.LatLng point = new com.baidu.mapapi.model.LatLng(x, y);
        // 构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.stop_icon);
        // 构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions().position(point)
                .icon(bitmap).rotate(z);
        // 在地图上添加Marker，并显示
        Marker ma = (Marker) mBaiduMap.addOverlay(option);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        ma.setExtraInfo(bundle);

    }

    /**
     * Big stopped icon, the selected or first-car counterpart of setMarkerstop.
     */
    private void setMarkerstopbig(double x, double y, float z, MyCarEntity info) {
        // 定义Maker坐标点
        com.baidu.mapapi.model.LatLng point = new com.baidu.mapapi.model.LatLng(x, y);
        // 构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.stop_icon2);
        // 构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions().position(point)
                .icon(bitmap).rotate(z);
        // 在地图上添加Marker，并显示
        Marker ma = (Marker) mBaiduMap.addOverlay(option);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        ma.setExtraInfo(bundle);

    }


    /**
     * 首次定位时将地图移动到当前位置，并更新定位点
     *
     * @param location 当前定位结果
     */
    private void navigateTo(BDLocation location) {
        // Until the first fix is confirmed, each fix moves the camera to the location and then
        // animates a zoom to 16. The flag clears only once the map's stored location data equals
        // this fix.
        if (isFirstLocate) {
            LatLng ll = new LatLng(location.getLatitude(),
                    location.getLongitude());
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(ll);
            mBaiduMap.animateMapStatus(update);
            update = MapStatusUpdateFactory.zoomTo(16f);
            mBaiduMap.animateMapStatus(update);
            // The listener calls setMyLocationData with the same coordinates just before calling
            // this method, so on that path the comparison normally holds and the camera follows
            // only the first fix.
            if (null != mBaiduMap.getLocationData()) {
                if (mBaiduMap.getLocationData().latitude == location.getLatitude()
                        && mBaiduMap.getLocationData().longitude == location
                        .getLongitude()) {
                    // 首次定位完成
                    isFirstLocate = false;
                }
            }
        }
        // The location data is set again here with only latitude and longitude. This is the last
        // write before the method returns.
        MyLocationData.Builder locationBuilder = new MyLocationData.Builder();
        locationBuilder.latitude(location.getLatitude());
        locationBuilder.longitude(location.getLongitude());
        MyLocationData locationData = locationBuilder.build();
        mBaiduMap.setMyLocationData(locationData);
    }

    /**
     * Starts true, so the first fix received moves the camera.
     */
    private boolean isFirstLocate = true;

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the list that the item click disabled. It then reloads the menu, messages,
        // banner and information list each time the screen returns to the front.
        bottomlistview.setEnabled(true);
        initMenu();
        homePresenter.getMsgList();
        homePresenter.getSurImg();
        homePresenter.getNewInfomationList();
    }

    public void initMenu() {
        modelItemList.clear();
        // The saved menu is stored per user, with MyApplication.getUserName() as both the store
        // name and the key. Each user therefore keeps their own entry order.
        dataSave = new ListDataSave(getActivity(), MyApplication.getUserName());
        modelItemList = dataSave.getDataList(MyApplication.getUserName());
        // With no saved menu, eight default entries are used. Either way, the next line appends
        // "更多", so the grid always ends with that entry.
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
        menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dispatch is by name, so an entry whose name matches none of these branches does
                // nothing when tapped. Entries that appear only in a saved menu are handled as
                // long as their names match.
                if (modelItemList.get(position).getName().equals("报修服务")) {
                    tabname = "报修服务";
                    commPresenter.submsg("1001001003", "");
                    // getIsperfect selects the flow. 0 goes straight on, 1 shows the bind dialog
                    // without a cancel button, and 2 shows it with one. Any other value does
                    // nothing.
                    if (MyApplication.getIsperfect() == 0) {
                        Intent intent1;
                        // oneFirstCar is set only when the user has exactly one car. In that case
                        // the submit page opens with that car; otherwise the picker page opens
                        // first.
                        if (oneFirstCar != null) {
                            intent1 = new Intent(getActivity(), RepairSubmit916Activity.class);
                            intent1.putExtra("currentCar", oneFirstCar);
                        } else {
                            intent1 = new Intent(getActivity(), PopCar916Activity.class);
                        }
                        intent1.putExtra("isFirst", true);
                        startActivity(intent1);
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
                    commPresenter.submsg("1001001001", "");
                    Intent intent = new Intent(getActivity(), WebActivity2.class);
                    intent.putExtra("url", UrlH5.H5parts_list);
                    startActivity(intent);
                } else if (modelItemList.get(position).getName().equals("重汽云展")) {
                    startActivity(new Intent(getActivity(), MachineHomeActivity.class));
                } else if (modelItemList.get(position).getName().equals("更多")) {
                    startActivity(new Intent(getActivity(), AllApplicationActivity.class));
                } else if (modelItemList.get(position).getName().equals("配件防伪")) {
                    commPresenter.submsg("1001001002", "");
                    startActivity(new Intent(getActivity(), VerifyTrueActivity.class));
                } else if (modelItemList.get(position).getName().equals("货车地图")) {
                    showMessage("陆续开放中，敬请期待");
                } else if (modelItemList.get(position).getName().equals("我要加气")) {
                    commPresenter.submsg("1001001024", "");
                    // A shared location is used only when both coordinates are non-zero, so a zero
                    // value in either is treated as no fix. The url places longitude before
                    // latitude.
                    if (MyLocationListenner.newInstance().latitude != 0 && MyLocationListenner.newInstance().longitude != 0) {
                        Intent intent4 = new Intent(getActivity(), WebLinkActivity.class);
                        intent4.putExtra("url", "https://map.careland.com.cn/mobile/gas/?xy=" + MyLocationListenner.newInstance().longitude + "," + MyLocationListenner.newInstance().latitude);
                        intent4.putExtra("title", "我要加气");
                        startActivity(intent4);
                    } else {
                        // Without a fix, the page opens with a fixed coordinate pair written
                        // directly in the url.
                        Intent intent4 = new Intent(getActivity(), WebLinkActivity.class);
                        intent4.putExtra("url", "https://map.careland.com.cn/mobile/gas/?xy=116.98,36.67");
                        intent4.putExtra("title", "我要加气");
                        startActivity(intent4);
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
                    Intent intent1 = new Intent(getActivity(), WebActivity2.class);
                    intent1.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/brand_part/brand_list.jsp");
                    startActivity(intent1);
                } else if (modelItemList.get(position).getName().equals("会员社区")) {
                    showMessage("陆续开放中，敬请期待");
                } else if (modelItemList.get(position).getName().equals("我要配货")) {
                    showMessage("陆续开放中，敬请期待");
                } else if (modelItemList.get(position).getName().equals("附近服务站")) {
                    commPresenter.submsg("1001001004", "");
                    Intent intent6 = new Intent(getActivity(), WebActivity202010.class);
                    intent6.putExtra("url", UrlH5.H5service_station);
                    startActivity(intent6);
                } else if (modelItemList.get(position).getName().equals("快速找配件")) {
                    commPresenter.submsg("1001001028", "");
                    Intent intent5 = new Intent(getActivity(), WebActivity2.class);
                    intent5.putExtra("url", UrlH5.H5partsAgents);
                    startActivity(intent5);
                } else if (modelItemList.get(position).getName().equals("专用车家族")) {
                    commPresenter.submsg("1001001009", "");
                    Intent intent6 = new Intent(getActivity(), WebActivity2.class);
                    intent6.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/special_car/car_index.jsp");
                    startActivity(intent6);
                } else if (modelItemList.get(position).getName().equals("个性定制")) {
                    showMessage("陆续开放中，敬请期待");
                } else if (modelItemList.get(position).getName().equals("订单查询")) {
                    commPresenter.submsg("1001001011", "");
                    Intent intent8 = new Intent(getActivity(), WebActivity2.class);
                    intent8.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/machine/machine_order_search.jsp");
                    startActivity(intent8);
                } else if (modelItemList.get(position).getName().equals("口碑客")) {
                    commPresenter.submsg("1001001008", "");
                    Intent intent9 = new Intent(getActivity(), WebActivity2.class);
                    intent9.putExtra("url", SystemConfig.getFullUrlFrontH5() + "/nativeuse/machine/recommend_parts.jsp");
                    startActivity(intent9);
                } else if (modelItemList.get(position).getName().equals("我要贷款")) {
                    Intent intent10 = new Intent(getActivity(), WebActivity2.class);
                    intent10.putExtra("url", UrlH5.H5finance_list);
                    startActivity(intent10);
                } else if (modelItemList.get(position).getName().equals("二手交易")) {
                    showMessage("陆续开放中，敬请期待");
                }
            }
        });
    }

    /**
     * Handles the clicks of all views named below by id. Ids not listed fall through to default
     * and are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            // Does nothing until getMyCarList has matched the current car into nowCar.
            case R.id.carInfoLin:
                if (nowCar == null) {
                    break;
                }
                Intent intent1 = new Intent(getActivity(), WebActivity2.class);
                intent1.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/znt/car_detail.jsp?car_id=" + nowCar.getId());
                startActivity(intent1);
                break;
            // The selected tab gets text size 16 and fake bold, and the other three get 14 and
            // normal weight. The same pattern repeats for each tab.
            case R.id.homebtn3:
                homebtn0.setTextSize(14);
                homebtn1.setTextSize(14);
                homebtn2.setTextSize(14);
                homebtn3.setTextSize(16);
                homebtn3.getPaint().setFakeBoldText(true);
                homebtn0.getPaint().setFakeBoldText(false);
                homebtn1.getPaint().setFakeBoldText(false);
                homebtn2.getPaint().setFakeBoldText(false);
                // Cache first: rows found in the local database are shown at once and a cache
                // refresh is requested. Only with an empty table is a network fetch made. findList
                // must return a non-null list here.
                highList = DBHelper.newInstance().findList(HighEntity.class);
                if (highList.size() > 0) {
                    HighAdapter adapter = new HighAdapter(getActivity(), highList);
                    bottomlistview.setAdapter(adapter);
                    homePresenter.getHighListCache();
                } else {
                    homePresenter.getHighList();
                }
                break;
            case R.id.homebtn2:
                homebtn0.setTextSize(14);
                homebtn1.setTextSize(14);
                homebtn2.setTextSize(16);
                homebtn3.setTextSize(14);
                homebtn2.getPaint().setFakeBoldText(true);
                homebtn0.getPaint().setFakeBoldText(false);
                homebtn1.getPaint().setFakeBoldText(false);
                homebtn3.getPaint().setFakeBoldText(false);
                usecarList = DBHelper.newInstance().findList(UseCarEntity.class);
                if (usecarList.size() > 0) {
                    UseCarAdapter adapter = new UseCarAdapter(getActivity(), usecarList);
                    bottomlistview.setAdapter(adapter);
                    homePresenter.getUseCarListCache();
                } else {
                    // Unlike the other tabs, this one also sets an adapter over the empty list
                    // before fetching, so the previous tab's rows are cleared at once.
                    UseCarAdapter adapter = new UseCarAdapter(getActivity(), usecarList);
                    bottomlistview.setAdapter(adapter);
                    homePresenter.getUseCarList();
                }
                break;
            case R.id.homebtn1:

                homebtn0.setTextSize(14);
                homebtn1.setTextSize(16);
                homebtn2.setTextSize(14);
                homebtn3.setTextSize(14);
                homebtn1.getPaint().setFakeBoldText(true);
                homebtn0.getPaint().setFakeBoldText(false);
                homebtn2.getPaint().setFakeBoldText(false);
                homebtn3.getPaint().setFakeBoldText(false);
                newcarList = DBHelper.newInstance().findList(NewCarEntity.class);
                if (newcarList.size() > 0) {
                    NewCarAdapter adapter = new NewCarAdapter(getActivity(), newcarList);
                    bottomlistview.setAdapter(adapter);
                    homePresenter.getNewCarListCache();
                } else {
                    homePresenter.getNewCarList();
                }
                break;
            case R.id.homebtn0:
                homebtn0.setTextSize(16);
                homebtn1.setTextSize(14);
                homebtn2.setTextSize(14);
                homebtn3.setTextSize(14);
                homebtn0.getPaint().setFakeBoldText(true);
                homebtn1.getPaint().setFakeBoldText(false);
                homebtn2.getPaint().setFakeBoldText(false);
                homebtn3.getPaint().setFakeBoldText(false);
                // The information tab has no local cache path; it always asks the presenter, and
                // the callback sets the adapter.
                homePresenter.getNewInfomationList();
                break;
            case R.id.locbtn:
                startActivity(new Intent(getActivity(), CarFullScreenActivity.class));
                break;
            case R.id.searchbtn:
                Intent intent = new Intent(getActivity(), WebActivity2.class);
                intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/relative_part/parts_search.jsp");
                intent.putExtra("no", "1001001022");
                startActivity(intent);
                break;
            // The "more" link follows whichever tab is checked. Each branch opens that tab's index
            // page, and tab 0 opens InfomationActivity.
            case R.id.moreBtn:
                if (homebtn1.isChecked()) {
                    commPresenter.submsg("1001001007", "");
                    Intent intent11 = new Intent(getActivity(), WebActivity2.class);
                    intent11.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/machine/choose_index.jsp");
                    startActivity(intent11);
                } else if (homebtn2.isChecked()) {
                    commPresenter.submsg("1001001012", "");
                    Intent intent2 = new Intent(getActivity(), WebActivity2.class);
                    intent2.putExtra("url", SystemConfig.getFullUrlFrontH5() + "/nativeuse/baodian/baodian_index.jsp");
                    startActivity(intent2);
                } else if (homebtn3.isChecked()) {
                    commPresenter.submsg("1001001026", "");
                    Intent intent3 = new Intent(getActivity(), WebActivity2.class);
                    intent3.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/master/master_index.jsp");
                    startActivity(intent3);
                } else if (homebtn0.isChecked()) {
                    startActivity(new Intent(getActivity(), InfomationActivity.class));
                }
                break;
            case R.id.kbkLin:
                commPresenter.submsg("1001001008", "");
                Intent intent12 = new Intent(getActivity(), WebActivity2.class);
                intent12.putExtra("url", SystemConfig.getFullUrlFrontH5() + "/nativeuse/machine/recommend_parts.jsp");
                startActivity(intent12);
                break;
            case R.id.ybLin:
                Intent intent2 = new Intent(getActivity(), WebActivity2.class);
                intent2.putExtra("url", UrlH5.H5monthReport);
                startActivity(intent2);
                break;
            // Same flow as the "报修服务" menu entry, chosen by MyApplication.getIsperfect(), but it
            // does not set tabname.
            case R.id.bxfwLin:
                commPresenter.submsg("1001001003", "");
                if (MyApplication.getIsperfect() == 0) {
                    Intent intent13;
                    if (oneFirstCar != null) {
                        intent13 = new Intent(getActivity(), RepairSubmit916Activity.class);
                        intent13.putExtra("currentCar", oneFirstCar);
                    } else {
                        intent13 = new Intent(getActivity(), PopCar916Activity.class);
                    }
                    intent13.putExtra("isFirst", true);
                    startActivity(intent13);
                } else if (MyApplication.getIsperfect() == 1) {
                    initCar(false);
                } else if (MyApplication.getIsperfect() == 2) {
                    initCar(true);
                }
                break;
            case R.id.saoma:
                commPresenter.submsg("1001001002", "");
                startActivity(new Intent(getActivity(), VerifyTrueActivity.class));
                break;
            case R.id.carLin:
                // Passes the selected car's VIN to the track page. This uses currentCar, not
                // nowCar, so it depends on getCarOwnList having picked a car.
                Intent intent14 = new Intent(getActivity(), CarTrainActivity.class);
                intent14.putExtra("vin", currentCar.getVIN());
                getActivity().startActivity(intent14);
                break;
            case R.id.msgLin1:
                if (msgList != null && msgList.size() > 0) {
                    Intent intent3 = new Intent(getActivity(), MyMessageActivity.class);
                    intent3.putExtra("linktype", msgList.get(0).getLink_type());
                    startActivity(intent3);
                }
                break;
            case R.id.msgLin2:
                if (msgList != null && msgList.size() > 0) {
                    // The second message row opens only when there are exactly two messages, and
                    // it uses the link type of the second one.
                    if (msgList.size() == 2) {
                        Intent intent3 = new Intent(getActivity(), MyMessageActivity.class);
                        intent3.putExtra("linktype", msgList.get(1).getLink_type());
                        startActivity(intent3);
                    }
                }
                break;
            case R.id.home_contact:
                initCantact();
                break;
            case R.id.surImg:
                // Opens the stored image's relative url under the H5 prefix. It does nothing until
                // surImgEn has been set.
                if (surImgEn != null) {
                    Intent intent8 = new Intent(getActivity(), WebActivity2.class);
                    intent8.putExtra("url", SystemConfig.getFullUrlFrontH5() + surImgEn.getUrl());
                    startActivity(intent8);
                }
                break;
            case R.id.nocarLin:
                startActivity(new Intent(getActivity(), MyCarActivity.class));
                break;
            default:
                break;
        }
    }

    public void commHiddenKeyboard() {
        activityMain.setFocusable(true);
        activityMain.setFocusableInTouchMode(true);
        activityMain.requestFocus();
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
    public void loadFail() {
        if (ztListview != null) {
            ztListview.setVisibility(View.GONE);
        }
    }

    /**
     * When the result says to show the window, a "1", the bind dialog appears, with a cancel
     * button unless getIs_show_txt is "0". Otherwise the action recorded in tabname goes ahead.
     */
    @Override
    public void isperfect(IsPerfect isperfect) {
        if (isperfect != null) {
            if (isperfect.getIs_show_win().equals("1")) {
                if (isperfect.getIs_show_txt().equals("0")) {
                    initCar(false);
                } else {
                    initCar(true);
                }
            } else {
                // tabname must be set before this callback runs. The repair route passes nowCar,
                // which may still be null if no car has matched yet.
                if (tabname.equals("报修服务")) {
                    Intent intent = new Intent(getActivity(), RepairSubmitActivity.class);
                    intent.putExtra("currentCar", nowCar);
                    startActivity(intent);
                } else if (tabname.equals("智能通")) {
                    startActivity(new Intent(getActivity(), SrtcActivity.class));
                } else if (tabname.equals("配件商城")) {
                    Intent intent1 = new Intent(getActivity(), WebActivity2.class);
                    intent1.putExtra("url", UrlH5.H5parts_list);
                    intent1.putExtra("no", "1001001001");
                    startActivity(intent1);
                }
            }
        }
    }

    /**
     * Shows a dialog asking the user to bind a car. cancel controls whether the cancel button is
     * visible, and the close icon is always there.
     */
    public void initCar(boolean cancel) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.isperfect_layout, null);
        TextView perfectBtn = (TextView) view.findViewById(R.id.perfectbtn);
        TextView canclebtn = (TextView) view.findViewById(R.id.canclebtn);
        ImageView closebtn = (ImageView) view.findViewById(R.id.closeBtn);
        if (cancel) {
            canclebtn.setVisibility(View.VISIBLE);
        } else {
            canclebtn.setVisibility(View.GONE);
        }
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        // A transparent window background lets the inflated layout supply the dialog's visible
        // shape instead of the default frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setView(view);
        dialog.show();
        perfectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the bind page first and then dismisses the dialog. Both the cancel and
                // close buttons only dismiss it.
                BindCarTools.openBindCarPage(getActivity());
                dialog.dismiss();
            }
        });
        canclebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        closebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows a contact chooser with two rows. One opens the phone dialer with a fixed number, the
     * other opens an online chat page in WebActivity2. Tapping outside closes it.
     */
    public void initCantact() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.contact_layout, null);
        LinearLayout telLin = (LinearLayout) view.findViewById(R.id.telLin);
        LinearLayout onlineLin = (LinearLayout) view.findViewById(R.id.onlineLin);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setView(view);
        dialog.setCancelable(true);
        dialog.show();
        telLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only fills the dialer with the number, so the user still places the
                // call themselves.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "4000-000-000");
                intent.setData(data);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        onlineLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebActivity2.class);

                UserModel model1 = CommBiz.instance().loginMember();
                if (model1 != null) {
                    // The chat url carries the logged-in member's mobile and a url-encoded name,
                    // preferring the real name when it is non-empty and otherwise using the
                    // nickname. With no logged-in member, the url has no parameters.
                    if (model1.getRealName() != null && !model1.getRealName().equals("")) {
                        intent.putExtra("url", "https://cc.example:30000/IM/MobileNew/index.html?UID=" + model1.getMobile() + "&NAME=" + Uri.encode(model1.getRealName()));
                    } else {
                        intent.putExtra("url", "https://cc.example:30000/IM/MobileNew/index.html?UID=" + model1.getMobile() + "&NAME=" + Uri.encode(model1.getNickName()));
                    }
                } else {
                    intent.putExtra("url", "https://cc.example:30000/IM/MobileNew/index.html");
                }
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void getSurImg(final List<ImgEntity> info) {
        if (info != null && info.size() > 0) {
            bannerLin.setVisibility(View.VISIBLE);
            WindowManager wm = (WindowManager) getActivity().getSystemService(getActivity().WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            int witdh = outMetrics.widthPixels;
            ViewGroup.LayoutParams params = mainBanner.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The height is 30% of screen width, for example 1080 * 0.30 = 324 pixels, keeping the
            // banner's aspect ratio the same across screens.
            params.height = (int) (witdh * 0.30);
            mainBanner.setLayoutParams(params);
            List<String> urls = new ArrayList<>();
            for (int i = 0; i < info.size(); i++) {
                urls.add(info.get(i).getBannerUrl());
            }
            // 设置样式，里面有很多种样式可以自己都看看效果
            mainBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                    // 设置图片集合
                    .setImages(urls)
                    // 设置图片加载器，图片加载器在下方
                    .setImageLoader(new GlideImageLoader())
                    // 设置轮播间隔时间
                    .isAutoPlay(true)
                    .setDelayTime(5000)
                    // 设置指示器的指示点位置（右边、中间、左边）
                    .setIndicatorGravity(BannerConfig.CENTER)
                    .setOnBannerClickListener(new OnBannerClickListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // The click position is treated as 1-based: position 1 maps to info
                            // index 0. An image with a null or empty url opens nothing.
                            String url = info.get(position - 1).getUrl();
                            if (url != null && !url.equals("")) {
                                // Routing by url form. A url that already starts with the H5
                                // prefix opens as is. One not starting with "http" is treated as
                                // relative and gets the prefix, so "nativeuse/x.jsp" becomes
                                // prefix plus "nativeuse/x.jsp". Other absolute urls go to
                                // WebActivityLink.
                                if (url.startsWith(SystemConfig.getFullUrlFrontH5())) {
                                    Intent intent = new Intent(getActivity(), WebActivity2.class);
                                    intent.putExtra("url", url);
                                    startActivity(intent);
                                } else if (!url.startsWith("http")) {
                                    Intent intent = new Intent(getActivity(), WebActivity2.class);
                                    intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + url);
                                    startActivity(intent);
                                } else {
                                    Intent intent6 = new Intent(getActivity(), WebActivityLink.class);
                                    intent6.putExtra("url", url);
                                    startActivity(intent6);
                                }
                            }
                        }
                    }).start();

            // Clips the banner to a rectangle inset 18 pixels on every side with an 18-pixel
            // corner radius. For a 1080 by 324 view, the rectangle runs from (18,18) to
            // (1062,306).
            mainBanner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(18, 18, view.getWidth() - 18, view.getHeight() - 18, 18);
                }
            });
            mainBanner.setClipToOutline(true);

            List<Images> imagesList = new ArrayList<>();
            for (int i = 0; i < info.size(); i++) {
                imagesList.add(new Images(i, info.get(i).getBannerUrl()));
            }
        } else {
            bannerLin.setVisibility(View.GONE);
        }
    }

    @Override
    public void getImgs(List<ImgEntity> info) {

    }

    /**
     * Fills the horizontal exhibition list, or hides it when the result is empty. Items with a
     * null or empty url do nothing when tapped.
     */
    @Override
    public void getExhibitionList(final List<ImgEntity> info) {
        if (info != null && info.size() > 0) {
            ExhibitionAdapter adapter = new ExhibitionAdapter(getActivity(), info);
            ztListview.setAdapter(adapter);
            ztListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (info.get(position).getUrl() != null && !info.get(position).getUrl().equals("")) {
                        Intent intent6 = new Intent(getActivity(), WebLinkActivity.class);
                        intent6.putExtra("url", info.get(position).getUrl());
                        startActivity(intent6);
                    }
                }
            });
        } else {
            ztListview.setVisibility(View.GONE);
        }
    }

    /**
     * The list is always stored, but the adapter is set only if its tab is still checked. A late
     * response therefore cannot overwrite the rows of a tab the user has since switched to. The
     * two callbacks below follow the same rule.
     */
    @Override
    public void getUseCarList(List<UseCarEntity> useCarList) {
        this.usecarList = useCarList;
        if (homebtn2.isChecked()) {
            UseCarAdapter adapter = new UseCarAdapter(getActivity(), usecarList);
            bottomlistview.setAdapter(adapter);
        }
    }

    @Override
    public void getHighList(List<HighEntity> highList) {
        this.highList = highList;
        if (homebtn3.isChecked()) {
            HighAdapter adapter = new HighAdapter(getActivity(), highList);
            bottomlistview.setAdapter(adapter);
        }
    }

    @Override
    public void getNewCarList(List<NewCarEntity> newcarList) {
        this.newcarList = newcarList;
        if (homebtn1.isChecked()) {
            NewCarAdapter adapter = new NewCarAdapter(getActivity(), newcarList);
            bottomlistview.setAdapter(adapter);
        }
    }

    /**
     * Unlike the other list callbacks, this one forces tab 0 to be checked and styled. Because
     * onResume requests this list, every return to the screen switches back to the first tab.
     */
    @Override
    public void getNewInfomationList(List<NewInfomationEntity> infoList) {
        homebtn0.setChecked(true);
        homebtn0.setTextSize(16);
        homebtn1.setTextSize(14);
        homebtn2.setTextSize(14);
        homebtn3.setTextSize(14);
        homebtn0.getPaint().setFakeBoldText(true);
        this.infoList = infoList;
        NewInfomationAdapter adapter = new NewInfomationAdapter(getActivity(), infoList);
        bottomlistview.setAdapter(adapter);
    }

    @Override
    public void getMsgList(MsgTypeEntityNew mten) {

    }

    /**
     * Parses text in "yyyy-MM-dd HH:mm:ss" form. Any exception during parsing is swallowed and the
     * method returns null, so callers must handle a null result.
     */
    public Date getDate(String info) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date bDate = null;
        try {
            bDate = formatter.parse(info);
        } catch (Exception ex) {
        }
        return bDate;
    }

    /**
     * Replaced by startRefreshTimer on every view creation and cancelled in onDestroyView.
     */
    private Timer timer;

    // 定时刷新车辆列表
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 0 triggers a refresh. It runs on the thread whose looper this
            // no-argument Handler was bound to when the fragment was constructed.
            if (msg.what == 0) {
                carPresenter.getCarOwnList();
            }
        }
    };

    @Override
    public void backAction(Object msg) {

    }

    @Override
    public void getStationList(List<StationEntity> stationList) {

    }

    @Override
    public void getDetails(Object details) {

    }

    @Override
    public void getCarDetail(MyCarEntity model) {

    }

    @Override
    public void getCarTrainOil(String oil) {

    }

    @Override
    public void getCarTrainDate(CarTrainEntity model) {

    }

    @Override
    public void getCarAuditDetail(CarAuditEntity model) {

    }

    @Override
    public void getRepairCardDetail(RepairCardEntity model) {

    }

    /**
     * Called with the owner's car list on every timer refresh. It records the count in
     * MyApplication, switches between the has-car and no-car layouts, redraws all markers, and
     * fits the map around them.
     */
    @Override
    public void getCarOwnList(List<MyCarEntity> modellist) {
        this.carList = modellist;
        List<LatLng> markerPoints = new ArrayList<>();
        if (modellist != null && modellist.size() > 0) {//判断是否有车
            MyApplication.setOwnercarnum(modellist.size());
            havecarLin.setVisibility(View.VISIBLE);
            nocarLin.setVisibility(View.GONE);
            itemlist = modellist;
            // The chosen car survives refreshes, and only the first non-empty result picks index
            // 0. Both branches then ask for the detailed car list and the track data of that car.
            if (currentCar != null) {
                carPresenter.getMyCarList(0);
                carPresenter.getCarTrain(currentCar.getVIN(), 1);
            } else {
                currentCar = modellist.get(0);
                carPresenter.getMyCarList(0);
                carPresenter.getCarTrain(modellist.get(0).getVIN(), 1);
            }
            // All overlays are removed before redrawing, so markers from the previous refresh
            // never pile up.
            mBaiduMap.clear();
            for (int i = 0; i < modellist.size(); i++) {//按车辆状态添加标记，第一辆车用大图标
                // The first car in the list always gets a big icon, whichever car is currently
                // selected. Every other car gets a small one.
                if (i == 0) {
                    // getZT must be non-null for every car here. Running cars are plotted without
                    // the empty check used for stopped ones, so their getWD and getJD strings must
                    // parse as doubles.
                    if (modellist.get(i).getZT().equals("运行")) {
                        double[] ds = GpsToBaidu.wgs2bd(Double.parseDouble(modellist.get(i).getWD()), Double.parseDouble(modellist.get(i).getJD()));
                        setMarkerrunbig(ds[0], ds[1], 0, modellist.get(i));
                        markerPoints.add(new LatLng(ds[0], ds[1]));
                    } else if (modellist.get(i).getZT().equals("停车") || modellist.get(i).getZT().equals("离线")) {
                        // Stopped or offline cars are plotted only when both coordinate strings
                        // are non-empty. Cars with any other status get no marker and do not count
                        // toward the map bounds.
                        if (modellist.get(i).getWD() != null && !modellist.get(i).getWD().equals("") && modellist.get(i).getJD() != null && !modellist.get(i).getJD().equals("")) {
                            double[] ds = GpsToBaidu.wgs2bd(Double.parseDouble(modellist.get(i).getWD()), Double.parseDouble(modellist.get(i).getJD()));
                            setMarkerstopbig(ds[0], ds[1], 0, modellist.get(i));
                            markerPoints.add(new LatLng(ds[0], ds[1]));
                        }
                    }
                } else {
                    if (modellist.get(i).getZT().equals("运行")) {
                        double[] ds = GpsToBaidu.wgs2bd(Double.parseDouble(modellist.get(i).getWD()), Double.parseDouble(modellist.get(i).getJD()));
                        setMarkerrun(ds[0], ds[1], 0, modellist.get(i));
                        markerPoints.add(new LatLng(ds[0], ds[1]));
                    } else if (modellist.get(i).getZT().equals("停车") || modellist.get(i).getZT().equals("离线")) {
                        if (modellist.get(i).getWD() != null && !modellist.get(i).getWD().equals("") && modellist.get(i).getJD() != null && !modellist.get(i).getJD().equals("")) {
                            double[] ds = GpsToBaidu.wgs2bd(Double.parseDouble(modellist.get(i).getWD()), Double.parseDouble(modellist.get(i).getJD()));
                            setMarkerstop(ds[0], ds[1], 0, modellist.get(i));
                            markerPoints.add(new LatLng(ds[0], ds[1]));
                        }
                    }
                }
            }
            // Builds the smallest box that contains every plotted point and moves the camera to
            // fit it.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng latLng : markerPoints) {
                builder.include(latLng);
            }
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngBounds(builder.build());
            mBaiduMap.setMapStatus(msu);
            // A zoom by 0 leaves the zoom level where the bounds fit put it.
            MapStatusUpdate update = MapStatusUpdateFactory.zoomBy(0);
            mBaiduMap.setMapStatus(update);
        } else {
            // With a null or empty list, the owner count becomes 0 and the no-car layout shows.
            // The markers from earlier refreshes are not cleared.
            MyApplication.setOwnercarnum(0);
            havecarLin.setVisibility(View.GONE);
            nocarLin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getMyCarList(List<MyCarEntity> modellist) {
        this.carlist = modellist;
        if (modellist != null && modellist.size() > 0) {
            // Set only for a single-car result. A later result with more cars leaves the earlier
            // value in place.
            if (modellist.size() == 1) {
                oneFirstCar = modellist.get(0);
            }
            for (MyCarEntity entity : modellist) {
                if (currentCar != null && currentCar.getVIN().equals(entity.getCarVin())) {
                    carplate.setText(entity.getCarNickname());
                    // The state icon follows currentCar's status, not the matched entry's. A
                    // status other than the three handled leaves the previous icon.
                    if (currentCar.getZT() != null && currentCar.getZT().equals("运行")) {
                        carstate.setImageResource(R.drawable.car_run);
                    } else if (currentCar.getZT() != null && currentCar.getZT().equals("停车") || currentCar.getZT() != null && currentCar.getZT().equals("离线")) {
                        carstate.setImageResource(R.drawable.car_offline);
                    }
                    nowCar = entity;
                    MyApplication.setCar(entity);

                }
            }
        }
    }

    @Override
    public void getCarNoDetail(AttachmentModel model) {

    }

    @Override
    public void getProjectList(List<ProjectEntity> list) {

    }

    @Override
    public void getFaultReasonList(List<FaultBean1> list) {

    }

    @Override
    public void getSpinnerCode(List<CommCode> list) {

    }

    @Override
    public void uploadImageCard(Bitmap bitmap, AttachmentModel model) {

    }

    /**
     * Stores the track data and shows the current car's VIN masked to its last four characters.
     * Nothing is shown if either the model or currentCar is null.
     */
    @Override
    public void getCarTrain(CarTrainEntity model) {
        this.model = model;
        if (model != null && currentCar != null) {
            // Worked example: a 17-character VIN gives substring(13), so the text becomes "****"
            // followed by the characters at positions 13 to 16. A VIN shorter than four characters
            // leaves the text unchanged.
            if (currentCar.getVIN().length() >= 4) {
                carvin.setText("****" + currentCar.getVIN().substring(currentCar.getVIN().length() - 4));
            }
        }
    }

    @Override
    public void verifySuccess(MyCarEntity info) {

    }

    @Override
    public void getUsertoken(UserTokenMode info) {

    }

    /**
     * Switches to the no-car layout. A later timer refresh that returns cars switches it back.
     */
    @Override
    public void subSuccess() {
        havecarLin.setVisibility(View.GONE);
        nocarLin.setVisibility(View.VISIBLE);
    }

    /**
     * Makes the tapped car the current one. It then redraws every marker with the new selection in
     * the big icon and refreshes the header through the car presenter.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.setIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.stop_icon2));
        marker.getIcon().getBitmap().recycle();//清理bitmap内存
        Bundle extraInfo = marker.getExtraInfo();
        if (extraInfo != null) {
            // The car comes from the "info" bundle that the setMarker helpers attached, so markers
            // added without a bundle are skipped by the null check.
            MyCarEntity info = (MyCarEntity) extraInfo.getSerializable("info");
            currentCar = info;
            MyApplication.setCar(info);
            // The map is cleared and redrawn from carList, the last getCarOwnList result. Unlike
            // getCarOwnList, this path does not refit the camera.
            mBaiduMap.clear();
            List<LatLng> markerPoints = new ArrayList<>();
            // Cars for which the getVIN comparison with currentCar holds get the big icons; all
            // others get small ones. The status null checks here make this loop tolerate a missing
            // getZT.
            for (MyCarEntity entity : carList) {
                if (currentCar.getVIN() == entity.getVIN()) {
                    if (entity.getZT() != null && entity.getZT().equals("运行")) {
                        double[] ds = GpsToBaidu.wgs2bd(Double.parseDouble(entity.getWD()), Double.parseDouble(entity.getJD()));
                        setMarkerrunbig(ds[0], ds[1], 0, entity);
                    } else if (entity.getZT() != null && entity.getZT().equals("停车") || entity.getZT() != null && entity.getZT().equals("离线")) {
                        if (entity.getWD() != null && !entity.getWD().equals("") && entity.getJD() != null && !entity.getJD().equals("")) {
                            double[] ds = GpsToBaidu.wgs2bd(Double.parseDouble(entity.getWD()), Double.parseDouble(entity.getJD()));
                            setMarkerstopbig(ds[0], ds[1], 0, entity);
                        }
                    }
                } else {
                    if (entity.getZT() != null && entity.getZT().equals("运行")) {
                        double[] ds = GpsToBaidu.wgs2bd(Double.parseDouble(entity.getWD()), Double.parseDouble(entity.getJD()));
                        setMarkerrun(ds[0], ds[1], 0, entity);
                    } else if (entity.getZT() != null && entity.getZT().equals("停车") || entity.getZT() != null && entity.getZT().equals("离线")) {
                        if (entity.getWD() != null && !entity.getWD().equals("") && entity.getJD() != null && !entity.getJD().equals("")) {
                            double[] ds = GpsToBaidu.wgs2bd(Double.parseDouble(entity.getWD()), Double.parseDouble(entity.getJD()));
                            setMarkerstop(ds[0], ds[1], 0, entity);
                        }
                    }
                }
            }
            // These requests lead to getMyCarList and getCarTrain, which update the plate, state
            // icon, nowCar and masked VIN for the tapped car.
            carPresenter.getMyCarList(0);
            carPresenter.getCarTrain(info.getVIN(), 1);
        }
        // Returning true marks the tap as handled by this listener.
        return true;
    }

    @Override
    public void getVIdeoList(List<VideoItem> list) {

    }

    @Override
    public void getzhinengtong(List<MyZntBean> list) {

    }

    @Override
    public void loadSucc(List<VerifyModel> list) {

    }

    @Override
    public void getAliOrderInfo(String info) {

    }

    @Override
    public void showShare(ShareEntity info) {

    }

    @Override
    public void getLatLng(SearchAddr searchAddr) {

    }

    @Override
    public void getFittingsUserToken(FittingsUserTokenMode info) {

    }

    @Override
    public void getHomeFloat(ImgEntity info) {

    }

    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> list) {

    }

    @Override
    public void getUsertokenH5(UserTokenForH5Mode info) {

    }

    @Override
    public void getOrderInfo(PayInfo info) {

    }

    @Override
    public void getHisVIdeoList(List<VideoItem> list) {

    }

    @Override
    public void getqueryRight(String content) {

    }

    @Override
    public void getzhuanpan(ZhuanPanMode model) {

    }

    @Override
    public void getVideoDetail(VideoModel model) {

    }

    public class MyLocationListener implements BDLocationListener {

        /**
         * Receives fixes from mLocationClient, at the interval set in initMap. Once
         * ButterKnife.reset has cleared bmapView, fixes are ignored.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || bmapView == null) {
                return;
            }
            Log.v("hlocationzsj", location.getLocType() + "");
            // Unlike the data set in navigateTo, this carries the fix's accuracy radius and
            // direction as well as its position.
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locationData);
            // navigateTo runs after the map already holds this fix, which is what lets its
            // first-fix comparison succeed.
            navigateTo(location);
        }

    }
}
