/*
 * Shows the dashboard for the currently selected vehicle: a Baidu map with the vehicle marker,
 * gauges for speed, fuel or battery and urea, daily figures, four tabbed panels (status,
 * inspection, ranking, diagnosis) and a grid of report shortcuts. Everything starts from
 * updateCarInfo, which stores the car in myCarEntity and vin, records it in CarManager and asks
 * carPresenter for track data. The getCarTrain callback keeps the answer in model, fills the text
 * fields, moves the marker, and then starts the runtime-monitor, run-date and current-state
 * requests for the device number. A Timer started on creation or resume posts message 0 to
 * mHandler every 30 seconds to repeat the track request, and onPause cancels it. Visibility
 * changes post messages 1 and 2 to mHandler, which start and stop location tracking.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.BuryingPoint;
import appcan.jerei.zgzq.client.common.GpsToBaidu;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.common.view.OnRecyclerItemClickListener;
import appcan.jerei.zgzq.client.customer.ui.CustomerServiceActivity;
import appcan.jerei.zgzq.client.driver.adapter.ZhiNengTongCarAdapter;
import appcan.jerei.zgzq.client.driver.adapter.ZhiNengTongDiagnosisAdapter;
import appcan.jerei.zgzq.client.driver.biz.CarBiz;
import appcan.jerei.zgzq.client.driver.entity.CarAuditEntity;
import appcan.jerei.zgzq.client.driver.entity.CarCurrentStateEntity;
import appcan.jerei.zgzq.client.driver.entity.CarPerformanceEntity;
import appcan.jerei.zgzq.client.driver.entity.CarTrainEntity;
import appcan.jerei.zgzq.client.driver.entity.CommCode;
import appcan.jerei.zgzq.client.driver.entity.FaultBean1;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.entity.MyCarZhiBean;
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
import appcan.jerei.zgzq.client.driver.presenter.CarZhiPresenter;
import appcan.jerei.zgzq.client.driver.presenter.ZhiNengTongPresenter;
import appcan.jerei.zgzq.client.driver.ui.FaultDetailsActivity;
import appcan.jerei.zgzq.client.driver.ui.MaintenanceReminderActivity;
import appcan.jerei.zgzq.client.driver.ui.PopCarActivity;
import appcan.jerei.zgzq.client.driver.ui.RepairSubmit916Activity;
import appcan.jerei.zgzq.client.driver.ui.ShareActivity;
import appcan.jerei.zgzq.client.driver.ui.VehicleInformationActivity;
import appcan.jerei.zgzq.client.driver.ui.ZhiNengTongFaultActivity;
import appcan.jerei.zgzq.client.driver.ui.modify.CarCheckActivity;
import appcan.jerei.zgzq.client.driver.ui.modify.CarEnergyConsumeAnalysisActivity;
import appcan.jerei.zgzq.client.driver.ui.modify.UserManualActivity;
import appcan.jerei.zgzq.client.driver.ui.modify.VehicleInformationNewActivity;
import appcan.jerei.zgzq.client.driver.view.CarView;
import appcan.jerei.zgzq.client.driver.view.CarZhiView;
import appcan.jerei.zgzq.client.driver.view.CircularProgressView;
import appcan.jerei.zgzq.client.driver.view.SpeedProgress2View;
import appcan.jerei.zgzq.client.driver.view.SpeedProgressView;
import appcan.jerei.zgzq.client.driver.view.ZhiNengTongView;
import appcan.jerei.zgzq.client.event.BindCarEvent;
import appcan.jerei.zgzq.client.home.ui.adapter.MenucarAdapter;
import appcan.jerei.zgzq.client.home.ui.common.DialogManager;
import appcan.jerei.zgzq.client.home.ui.entity.ModelItem;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.manager.CarManager;
import appcan.jerei.zgzq.client.manager.MenuManager;
import appcan.jerei.zgzq.client.me.entity.FleetAnalysisEntity;
import appcan.jerei.zgzq.client.me.presenter.FleetAnalysisPresenter;
import appcan.jerei.zgzq.client.me.ui.FleetAnalysisActivity;
import appcan.jerei.zgzq.client.me.ui.NewMyMessageActivity;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;
import appcan.jerei.zgzq.client.me.view.FleetAnalysisView;
import appcan.jerei.zgzq.client.utils.CustomMapDialog;
import appcan.jerei.zgzq.client.utils.TextColor;
import appcan.jerei.zgzq.client.utils.TextViewHeight;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.animation.ScaleAnimation;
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
import com.bumptech.glide.Glide;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRLogUtils;
import com.ixsaro.base.fragment.BaseFragment;
import com.ixsaro.model.AttachmentModel;
import com.melrevan.widget.IOSAlertDialog;
import com.melrevan.widget.IOSAlertDialogRed;
import com.melrevan.widget.NoScrollGridView;
import com.melrevan.widget.NoScrollListview;
import com.google.gson.Gson;
import com.sh.zsh.code.baidumap_sdk.BaiduMapHelper;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for five presenters (car, comm, smart-diagnosis, car detail and fleet
 * analysis); each interface callback below receives that presenter's results and writes them into
 * this screen's widgets.
 */
public class HomeSmartNewFragment extends BaseFragment implements FragmentVisibilityListener, CarView, CommView, ZhiNengTongView , CarZhiView,
        FleetAnalysisView {
    /**
     * Log tag passed to JRLogUtils throughout the class.
     */
    private String TAG = "HomeSmartNewFragment";

    /**
     * View
     **/
    private View view;
    private boolean isViewCreated = false;
    /**
     * Map widget whose lifecycle calls (resume, pause, save state, destroy) are forwarded from
     * this fragment's own lifecycle methods.
     */
    TextureMapView bmapView;
    BaiduMap mBaiduMap;
    /**
     * One-shot location client set up in initMap; it is started by mHandler's message 1 and
     * stopped by message 2 and by onDestroyView.
     */
    LocationClient mLocationClient;
    NoScrollListview carlistview, diagnosislist;
    NoScrollGridView menuGrid;
    TextView tv_yi, tv_fen, tv_you, tv_jia, tv_gao, tv_one, tv_day, tv_total, tv_zrppyhrank, tv_zyzrpyyh, tv_zrpyyh, tv_zyzrlc, tv_zrlc, tv_zyzlc, tv_zlc, tv_yi_title, deviceno, locationaddr, chejiano, todaydis, youhao, distance, pingjun, returndate, tv_dingwei, tv_car_name, yunxingDate;
    //车辆状态
    LinearLayout ll_state_car, ll_state, ll_huan;
    //整车体检
    LinearLayout ll_car_monitor, ll_monitor;
    //油耗排名
    LinearLayout ll_car_ranking, ll_ranking;
    //故障
    LinearLayout ll_diagnosis, ll_ceshi;
    RelativeLayout rl_car_diagnosis;
    TextView tv_state1, tv_monitor1, tv_ranking1, tv_diagnosis1, tv_state2, tv_monitor2, tv_ranking2, tv_diagnosis2;
    /**
     * Recreated on every getMyCarList(ZhiNengTongShi) result and always backed by listcar.
     */
    private ZhiNengTongCarAdapter caradapter;
    ZhiNengTongDiagnosisAdapter diagnosisAdapter;
    ImageView iv_maintence;//保养提醒
    CircularProgressView c_zrppyhrank;
    CircularProgressView  c_day;
    CircularProgressView  c_totaly;
    /**
     * Rows for the diagnosis list; diagnosis() empties it before a request and
     * getzntGetTruckDtcType replaces the reference with the returned list.
     */
    private List<ZhiNengTongDtctypeMode> dlist = new ArrayList<>();
    //故障
    ImageView iv_gu;
    TextView tv3_1, tv3_2;

    /**
     * Holds the same reference as myCarEntity (set in updateCarInfo) and is sent to
     * FaultDetailsActivity when a car-list row is tapped.
     */
    private MyCarEntity newmycarentity;


    CircularProgressView cpvOils, cpvUrea, cpvOilsNoImage, cpvUreaNoImage;
    TextView tvOils, tvUrea, tvOilsStatus, tvTipOils;
    TextView tvOilsNoImage, tvUreaNoImage, tvOlisStatusNoImage, tvTipOilsNoImage;
    View flayoutUrea, flayoutUreaNoImage;
    /**
     * Backing list for carlistview; it is cleared and refilled with the "press" entries of each
     * inspection result, and the row click listener indexes into it by position.
     */
    private ArrayList<ZhiNengTongShi.PressBean> listcar = new ArrayList<>();

    /**
     * Others
     **/
    TextView speed;
    SpeedProgressView spvSpeed;
    SpeedProgress2View spvSpeedNoImage;
    TextView speedNoImage;
    TextView distanceNoImage;
    CarPresenter carPresenter;
    CarZhiPresenter carZhiPresenter;
    CommPresenter commPresenter;
    UserModel user;
    String vin;
    ZhiNengTongPresenter zhiNengTongPresenter;
    List<ModelItem> modelItemList = new ArrayList<>();
    MenucarAdapter serviceAdapter;
    /**
     * Request code for the car picker; onActivityResult matches it against the result code, so the
     * picker has to finish with 1030 for the new car to be applied.
     */
    public static final int POP_CAR = 1030;
    ScrollView scrollView;
    LinearLayout llayoutTopPanel, llayoutQuickRepairSubmit, llayoutUserManual, llayoutCustomerService;//顶部面板、一键报修、用户手册、客服
    RelativeLayout rlayoutTopCarAndImagePanel, rlayoutTopCarNoImagePanel;//顶部面板有图片、顶部面板没有图片
    ImageView ivCarImage, ivCarBrandLogo, ivFleetImage;
    TextView tvCarInfo, tvCarInfoNoImage;//车辆信息(有图、无图)
    TextView vStatusBar;
    TextView tvTotalOperatingDurationDay, tvTotalOperatingDurationHour, tvToalAvgEnergyConsumption, tvMonthAvgMileage;
    TextView tvDailyAverageOil, tvDailyAverageOilNoImage, tvUnitDailyAverageOil, tvUnitDailyAverageOilNoImage, tvTipDailyAverageOil, tvTipDailyAverageOilNoImage;
    TextView tvUnitToalAvgEnergyConsumption, tvTipToalAvgEnergyConsumption;//总平均能耗/油耗的单位与标题
    /**
     * Countdown that disables the refresh button for a minute; kept in a field so onDestroyView
     * can cancel it before its ticks reach a destroyed view.
     */
    private CountDownTimer mCountDownTimer;
    LinearLayout llayoutCarCheck, llayoutCarCheckNoImage;//车辆体检
    /**
     * Periodic refresh timer; it is null whenever the fragment is paused, which is the signal
     * onResume uses to start a new one.
     */
    private Timer timer;

    FleetAnalysisPresenter fleetAnalysisPresenter;//车队分析

    /**
     * Created with the fragment and registered with mLocationClient in initMap.
     */
    MyLocationListener myLocationListener = new MyLocationListener();

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in a field, so a second onCreateView on the same fragment
        // instance reuses it instead of inflating again.
        if (view != null) {
            // An Android view cannot be added to two parents, so the cached view is detached from
            // the container it was attached to last time before being returned again.
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
            // Bindings are re-injected because onDestroyView calls ButterKnife.reset, which clears
            // them.
            ButterKnife.inject(this, view);
        } else {
            // Inflated without a parent; the framework attaches the returned view to the container
            // itself.
            view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_smart_new, null);
            ButterKnife.inject(this, view);
            // Zero placeholders are written only on the first inflate; a reused view keeps the
            // values it showed before.
            resetUiShow();
        }
        TextViewHeight.gaodu(getActivity(), tv_gao);
        TextViewHeight.gaodu(getActivity(), vStatusBar);
        TextColor.TextColorTong(getActivity(), true);
        // Menu and map are set up on every view creation; initMenu clears its list first, so
        // repeated calls do not duplicate the grid entries.
        initMenu();
        initMap();
        // Presenters are rebuilt each time the view is created, so callbacks always target this
        // fragment with its current widgets.
        carPresenter = new CarPresenter(this, true);
        commPresenter = new CommPresenter(this);
        zhiNengTongPresenter = new ZhiNengTongPresenter(this);
        carZhiPresenter = new CarZhiPresenter(this);
        fleetAnalysisPresenter = new FleetAnalysisPresenter(this);//车队分析
        // Records a page-view event for the default "vehicle status" tab; the tab handlers in
        // onClick send the same event with their own tab name.
        initM("车辆状态");
        // On a first creation myCarEntity is still null and the bind prompt is shown; onResume
        // then takes the selected car from CarManager and calls updateCarInfo.
        if (myCarEntity != null) {
            this.updateCarInfo(myCarEntity);
            commPresenter.saveVoteLog("carInfo");
            user = CommBiz.instance().loginMember();

            // Fires immediately and then every 30,000 ms. TimerTask.run executes on the timer's
            // own thread, so it only posts message 0 to mHandler, whose handler touches the
            // presenters and views.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = 0;
                    mHandler.sendMessage(msg);
                }
            }, 0, 30000);

        } else {
            tv_car_name.setText("请绑车");
        }

        carlistview.setOnItemClickListener((parent,view,position,id)-> {
            // A row opens the fault details only when its entry carries a non-empty defaults list;
            // other rows ignore the tap. The activity is started with request code 101.
            if (listcar.get(position).getDefaults() != null && listcar.get(position).getDefaults().size() != 0) {
                Intent intent = new Intent(getActivity(), FaultDetailsActivity.class);
                intent.putExtra("vin", vin);
                intent.putExtra("myCarEntity", newmycarentity);
                intent.putExtra("name", listcar.get(position).getEcuname());
                startActivityForResult(intent, 101);
            }
        });

        //地图滑动监听
        bmapView.getChildAt(0).setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                scrollView.requestDisallowInterceptTouchEvent(false);
            } else {
                scrollView.requestDisallowInterceptTouchEvent(true);
            }
            // Returning false leaves the event unconsumed, so the map itself still receives and
            // handles the gesture.
            return false;
        });

        isViewCreated = true;
        return view;
    }

    @Override
    public void onResume () {
        super.onResume();
        JRLogUtils.d(TAG, "onResume");
        if(bmapView!=null) {
            // Baidu's TextureMapView needs its onResume forwarded from the host for rendering to
            // continue.
            bmapView.onResume();
        }
        // onPause cancels and nulls the timer, so a paused and resumed screen with a bound car
        // gets a fresh 30-second refresh loop here.
        if (timer == null && myCarEntity != null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = 0;
                    mHandler.sendMessage(msg);
                }
            }, 0, 30000);
        }
        // Resynchronises with the car held by CarManager, which another screen may have changed
        // while this one was paused.
        List<MyCarEntity> currentCar = CarManager.getInstance().getCurrentCar();
        if (currentCar != null && currentCar.size() != 0) {
            MyCarEntity selectedCarEntity = CarManager.getInstance().getSelectedCar();
            // The car is reloaded when nothing is shown yet, when there is no selected car, or
            // when the selected car's VIN differs from the displayed one. For example, a selection
            // changed elsewhere from VIN A to VIN B triggers a reload on return.
            if (myCarEntity == null || selectedCarEntity == null || !myCarEntity.getVIN().equals(selectedCarEntity.getVIN())) {
                // Posting defers updateCarInfo to a later pass of the UI message queue, after
                // onResume has returned.
                bmapView.post(new Runnable() {
                    @Override
                    public void run() {
                        HomeSmartNewFragment.this.updateCarInfo(selectedCarEntity);
                    }
                });
            }
        } else {
            // With no cars in CarManager, the panels are zeroed and the title asks the user to
            // bind a car.
            resetUiShow();
            tv_car_name.setText("请绑车");
        }
    }

    @Override
    public void onSaveInstanceState (Bundle outState) {
        super.onSaveInstanceState(outState);
        if(bmapView!=null && outState!=null) {
            // Lets the map store its own state in the same bundle as the fragment.
            bmapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView () {
        super.onDestroyView();
        Log.e("zsj", "第4页销毁");
        // Clears the injected view references.
        ButterKnife.reset(this);
        isViewCreated = false;
        // The countdown's onTick and onFinish write to tv_dingwei, so it is cancelled together
        // with the view.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        if (mLocationClient != null) {
            // Stops location updates, which would otherwise keep arriving through
            // myLocationListener after the view is gone.
            mLocationClient.stop();
        }
    }

    @Override
    public void onDestroy () {
        super.onDestroy();
        if(bmapView!=null) {
            // The map is destroyed here rather than in onDestroyView because the cached view, and
            // the map inside it, is reused across view recreations until the fragment itself goes
            // away.
            bmapView.onDestroy();
        }
    }

    @Override
    public void onPause () {
        super.onPause();
        if(bmapView!=null) {
            bmapView.onPause();
        }
        // A cancelled Timer cannot be scheduled again, so onResume creates a new one.
        if (timer != null) {
            timer.cancel();// 退出计时器
            timer = null;
        }
    }

    /**
     * Builds the four-item shortcut grid. Each entry pairs an icon with a label, and the label is
     * the key the click handler dispatches on.
     */
    public void initMenu () {
        modelItemList.clear();
        modelItemList.add(new ModelItem(R.drawable.smart_icon4, "能耗分析"));
        modelItemList.add(new ModelItem(R.drawable.smart_icon5, "驾驶分析"));
        modelItemList.add(new ModelItem(R.drawable.smart_icon6, "轨迹回放"));
        modelItemList.add(new ModelItem(R.drawable.smart_icon7, "运营月报"));
        serviceAdapter = new MenucarAdapter(getActivity(), modelItemList);
        menuGrid.setAdapter(serviceAdapter);
        menuGrid.setOnItemClickListener((parent, view, position, id) -> {
            JRLogUtils.d(TAG, "menuGrid onItemClick :" + modelItemList.get(position).getName());
            // MenuManager.checkMenu gates every entry by its label; when it returns false the tap
            // does nothing further here.
            boolean check = MenuManager.getInstance().checkMenu(HomeSmartNewFragment.this.getActivity(), modelItemList.get(position).getName());
            if (!check) {
                return;
            }
            // Branches compare the tapped label with fixed strings, so a label changed in the list
            // above must be changed in the matching branch as well.
            if (modelItemList.get(position).getName().equals("车辆信息")) {
                if (myCarEntity != null) {
                    Intent intent = new Intent(getActivity(), VehicleInformationActivity.class);
                    intent.putExtra("vin", vin);
                    intent.putExtra("evStatus", "" + evStatus);
                    intent.putExtra("car", myCarEntity.getCarNickname());
                    startActivity(intent);
                }


            } else if (modelItemList.get(position).getName().equals("运营月报")) {
                check = MenuManager.getInstance().checkMenu(HomeSmartNewFragment.this.getActivity(), "运营月报");
                if (!check) {
                    return;
                }
                // Report pages need the device number from the latest track response; until
                // getCarTrain has filled model, the user sees a "please wait" message.
                if (model != null && model.getDEVICENO() != null) {
                    Intent intent = new Intent(getActivity(), WebActivity2.class);
                    // The URL is built from the report base plus query values. For device D1, VIN
                    // V1, evStatus "2" and nickname N it becomes base +
                    // "D1&vin=V1&EvStatus=2&carNickname=N". evStatus stays empty until the
                    // current-state request succeeds.
                    intent.putExtra("url", UrlH5.H5report + model.getDEVICENO() + "&vin=" + vin + "&EvStatus=" + evStatus+"&carNickname="+myCarEntity.getCarNickname());
                    startActivity(intent);
                    // Each shortcut reports its own code through submsgdian: 103003 to 103006 in
                    // this grid, and 103001, 103002, 103007 and 103008 for the panel buttons.
                    commPresenter.submsgdian("103006");//运营月报
                } else {
                    showMessage("请稍后...");
                }
            } else if (modelItemList.get(position).getName().equals("能耗分析")) {
                // The energy-analysis page opens as soon as a car is bound; the report URL extra
                // is added only once a device number is known.
                if (myCarEntity != null) {
                    Intent intent = new Intent(getActivity(), CarEnergyConsumeAnalysisActivity.class);
                    intent.putExtra("vin", vin);
                    intent.putExtra("evStatus", "" + evStatus);
                    intent.putExtra("car", myCarEntity.getCarNickname());
                    if (model != null && model.getDEVICENO() != null) {
                        intent.putExtra("url", UrlH5.H5mileage + "deviceno=" + model.getDEVICENO() + "&vin=" + vin+ "&EvStatus=" + evStatus+"&carNickname="+myCarEntity.getCarNickname());
                    }
                    startActivity(intent);
                    commPresenter.submsgdian("103003");//能耗分析
                }
            } else if (modelItemList.get(position).getName().equals("里程油耗") || modelItemList.get(position).getName().equals("里程电耗")) {
                Intent intent = new Intent(getActivity(), WebActivity2.class);
                intent.putExtra("url", UrlH5.H5mileage + "deviceno=" + model.getDEVICENO() + "&vin=" + vin + "&EvStatus=" + evStatus);
                startActivity(intent);
            } else if (modelItemList.get(position).getName().equals("驾驶分析")) {
                // Driving analysis has the same device-number requirement as the monthly report
                // and shows the same waiting message without it.
                if (model != null && model.getDEVICENO() != null) {
                    Intent intent = new Intent(getActivity(), WebActivity2.class);
                    intent.putExtra("url", UrlH5.H5analyze +  model.getDEVICENO()+"&vin="+vin + "&EvStatus=" + evStatus + "&carNickname="+ myCarEntity.getCarNickname());
                    startActivity(intent);
                    commPresenter.submsgdian("103004");//驾驶分析
                } else {
                    showMessage("请稍后...");
                }
            } else if (modelItemList.get(position).getName().equals("微信分享")) {
                startActivity(new Intent(getActivity(), ShareActivity.class));
            } else if (modelItemList.get(position).getName().equals("远程诊断")) {
                showMessage("陆续开放中，敬请期待");
            } else if (modelItemList.get(position).getName().equals("加油管理") || modelItemList.get(position).getName().equals("电量管理")) {
                if (model != null && model.getDEVICENO() != null) {
                    Intent intent = new Intent(getActivity(), WebActivity2.class);
                    if (model != null && user != null) {
                        intent.putExtra("url", UrlH5.H5gas + model.getDEVICENO() + "&vin=" + vin + "&EvStatus=" + evStatus);
                    }
                    startActivity(intent);
                } else {
                    showMessage("请稍后...");
                }
            } else if (modelItemList.get(position).getName().equals("轨迹回放")) {
                // Track playback sends only device, VIN and evStatus, without the nickname.
                if (model != null && model.getDEVICENO() != null) {
                    Intent intent = new Intent(getActivity(), WebActivity2.class);
                    intent.putExtra("url", UrlH5.H5track_list + model.getDEVICENO() + "&vin=" + vin + "&EvStatus=" + evStatus);
                    startActivity(intent);
                    commPresenter.submsgdian("103005");//轨迹回放
                } else {
                    showMessage("请稍后...");
                }
            } else if (modelItemList.get(position).getName().equals("胎压展示")) {
                if (model != null && model.getDEVICENO() != null) {
                    Intent intent = new Intent(getActivity(), WebActivity2.class);
                    if (model != null) {
                        intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse/znt/press.jsp?deviceno=" + model.getDEVICENO());
                    }
                    startActivity(intent);
                } else {
                    showMessage("请稍后...");
                }
            } else if (modelItemList.get(position).getName().equals("运行监控")) {
                if (model != null && model.getDEVICENO() != null) {
                    Intent intent = new Intent(getActivity(), WebActivity2.class);
                    if (model != null && user != null) {
                        intent.putExtra("url", UrlH5.H5monitor + model.getDEVICENO() + "&vin=" + vin + "&EvStatus=" + evStatus);
                    }
                    startActivity(intent);
                }
            } else if (modelItemList.get(position).getName().equals("一键报修")) {
                // Quick repair passes the current car and marks the launch as the first entry
                // through the "isFirst" extra.
                Intent intent = new Intent(getActivity(), RepairSubmit916Activity.class);
                intent.putExtra("currentCar", myCarEntity);
                intent.putExtra("isFirst", true);
                startActivity(intent);
            }
        });
    }

    /**
     * Configures the map and a location client that takes a single fix (scan span 0) in bd09ll
     * coordinates, the coordinate system Baidu maps draw in.
     */
    private void initMap () {
        mBaiduMap = bmapView.getMap();
        if (iskejian) {
            mBaiduMap.setMyLocationEnabled(true);
        }
        bmapView.showZoomControls(false);
        // The client is created from the activity and receives fixes through myLocationListener;
        // mHandler starts it when the page becomes visible.
        mLocationClient = new LocationClient(getActivity());
        mLocationClient.registerLocationListener(myLocationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(0);// 只定位一次
        option.setLocationNotify(false);//位置提醒服务
        mLocationClient.setLocOption(option);

        // Runs once, when the map is set up, and hides every direct ImageView child of the map
        // view.
        hideBaiduLogo(bmapView);

        // Leaves the my-location layer switched off with no data; mHandler's message 1 switches it
        // back on when the page is shown.
        hideLocationPointOnly();
    }
    private void hideLocationPointOnly () {
        mBaiduMap.setMyLocationEnabled(false);
        mBaiduMap.setMyLocationData(null);
    }
    private void hideBaiduLogo (TextureMapView mapView) {
        if (mapView == null) return;
        int count = mapView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = mapView.getChildAt(i);
            if (child instanceof ImageView) {
                child.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Steps the zoom level by flag and applies it only inside 4..21. For example, at zoom 21 a +1
     * gives 22, which is rejected and the map stays as it is; at 10 a -1 animates to 9.
     */
    private void changeZoom (int flag) {
        float zoom = mBaiduMap.getMapStatus().zoom + flag;
        if (zoom >= 4 && zoom <= 21) {
            MapStatusUpdate update = MapStatusUpdateFactory.zoomTo(zoom);
            mBaiduMap.animateMapStatus(update);
        }
    }

    //设置地图中心点
    private void setUserMapCenter (double latitude, double longitude) {
        // Centres the map on the point at a fixed zoom of 18, applied at once without animation.
        LatLng point = new LatLng(latitude, longitude);
        //地图状态构造器
        MapStatus.Builder builder = new MapStatus.Builder();
        //设置 地图中心点
        builder.target(point)
                .zoom(18);//设置 地图缩放级别
        //使用地图状态构造器生成 地图状态
        MapStatus newMapStatus = builder.build();
        //地图状态更新工厂 生成描述地图状态将要发生的变化
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(newMapStatus);
        //改变地图状态
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }

    //设置初始点
    private void setMarker (double latitude, double longitude, float rotation) {
        // Draws the vehicle marker with the given rotation. mBaiduMap.clear() first removes every
        // overlay, so only one marker is ever on the map.
        LatLng latLng = new LatLng(latitude, longitude);
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.dadingwei);
        // 构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions().position(latLng).icon(bitmap).rotate(rotation);
        // 在地图上添加Marker，并显示
        mBaiduMap.clear();
        Marker ma = (Marker) mBaiduMap.addOverlay(option);
        // A one-time pulse from 1.0 to 1.2 scale over 500 ms marks the refreshed position.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setRepeatCount(0);
        ma.setAnimation(scaleAnimation);
        ma.startAnimation();
    }
    /**
     * 启动倒计时
     */
    private void startRefreshCountdown() {
        // The refresh button is greyed out and disabled for 60 seconds. Because it is disabled, a
        // second tap cannot start a second countdown while one is running.
        tv_dingwei.setEnabled(false);
        tv_dingwei.setAlpha(0.6f);
        tv_dingwei.setTextColor(Color.GRAY);
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division of the remaining milliseconds gives whole seconds, e.g. 59,400
                // ms shows "59s".
                tv_dingwei.setText(millisUntilFinished / 1000 + "s");
            }
            @Override
            public void onFinish() {
                // When the countdown ends, the label, enabled state, opacity and dark text colour
                // return to normal.
                tv_dingwei.setText("刷新");
                tv_dingwei.setEnabled(true);
                tv_dingwei.setAlpha(1.0f);
                tv_dingwei.setTextColor(Color.parseColor("#333333"));
            }
        }.start();
    }
    @Override
    public void getMyCarList(ZhiNengTongShi p) {
        tv_yi.setText(p.getFaultCount() + "项");
        if (p.getFaultCount() == 0) {
            tv_yi_title.setText(" 异常");
        } else {
            tv_yi_title.setText(" 异常，请及时维修");
        }
        tv_fen.setText("" + p.getPoints());
        // The old adapter is told the list is empty before the rows are copied in and a new
        // adapter is created over the same listcar list.
        listcar.clear();
        if (caradapter != null)
            caradapter.notifyDataSetChanged();
        for (int i = 0; i < p.getPress().size(); i++) {
            listcar.add(p.getPress().get(i));
        }
        caradapter = new ZhiNengTongCarAdapter(getActivity(), listcar);
        carlistview.setAdapter(caradapter);
        // Replays the list's layout animation for the new rows.
        carlistview.startLayoutAnimation();
    }

    @Override
    public void getzntReadTruckDefault(List<ZhiNengTongFaultMode> list) {

    }

    @Override
    public void getzntGetTruckDtcType(List<ZhiNengTongDtctypeMode> list) {
        dlist = list;
        diagnosisAdapter = new ZhiNengTongDiagnosisAdapter(getActivity(), dlist, vin);
        diagnosisAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(View view, int position) {
                DialogManager.showSmartDialog(getActivity(), "请停车并确认钥匙开关处于上电状态", null);
            }
        });
        diagnosislist.setAdapter(diagnosisAdapter);
        diagnosislist.startLayoutAnimation();
    }

    @Override
    public void getstring(String result) {

    }

    @Override
    public void getzhinengtong(List<MyZntBean> list) {

    }

    @Override
    public void getZntGetMyRankdayMode(List<ZntGetMyRankdayMode> list) {
        // Only the first ranking entry is used. An empty or null list returns early, so the
        // previous figures stay on screen.
        if (list == null || list.size() == 0) {
            return;
        }
        // The three rings show percentile ranks. For example, a rank value of 75 fills three
        // quarters of the ring and the label reads "75%".
        c_zrppyhrank.setProgress(list.get(0).getZrppyhrank());
        c_day.setProgress(list.get(0).getZrlcrank());
        c_totaly.setProgress(list.get(0).getZlcrank());

        tv_zrppyhrank.setText(list.get(0).getZrppyhrank() + "%");
        tv_day.setText(list.get(0).getZrlcrank() + "%");
        tv_total.setText(list.get(0).getZlcrank() + "%");


        tv_zyzrpyyh.setText( "" + list.get(0).getZyzrpyyh());
        tv_zrpyyh.setText( "" + list.get(0).getZrpyyh());
        tv_zyzrlc.setText( "" + list.get(0).getZyzrlc());
        tv_zrlc.setText( "" + list.get(0).getZrlc());
        tv_zyzlc.setText( "" + list.get(0).getZyzlc());
        tv_zlc.setText( "" + list.get(0).getZlc());
    }

    @Override
    public void subSuccess() {

    }

    @Override
    public void getLatLng(SearchAddr addr) {

    }

    @Override
    public void getCarDetail(MyCarZhiBean bean) {

        // Empty strings from the server show as "0". The hour field is fixed at "24", and a null
        // bean puts "-" in all four fields.
        if(bean != null) {
            tvTotalOperatingDurationDay.setText(TextUtils.isEmpty(bean.getFdjsj()) ? "0" : bean.getFdjsj());
            tvTotalOperatingDurationHour.setText("24");
            tvToalAvgEnergyConsumption.setText(TextUtils.isEmpty(bean.getPjyh()) ? "0" : bean.getPjyh() + "");
            tvMonthAvgMileage.setText(!TextUtils.isEmpty(bean.getYjlc()) ?  (bean.getYjlc() + "") : "0");
        } else {
            tvToalAvgEnergyConsumption.setText("-");
            tvMonthAvgMileage.setText("-");
            tvTotalOperatingDurationDay.setText("-");
            tvTotalOperatingDurationHour.setText("-");
        }
    }

    @Override
    public void getZhiNengTongFaultTanMode(ZhiNengTongFaultTanMode dataBean) {

    }

    @Override
    public void getCarOwnList(List<MyCarEntity> list) {

    }

    @Override
    public void getCarAuditDetail(CarAuditEntity auditEntity) {

    }

    @Override
    public void verifySuccess(MyCarEntity myCarEntity) {

    }

    @Override
    public void getRepairCardDetail(RepairCardEntity entity) {
        
    }

    @Override
    public void getCarNoDetail(AttachmentModel car) {

    }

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
    public void getFaultReasonList(List<FaultBean1> list) {

    }

    @Override
    public void uploadImageCard(Bitmap bitmap, AttachmentModel s) {

    }

    @Override
    public void getFleetAnalysis(FleetAnalysisEntity.DataBean data) {
        // Fleet analysis opens directly for registered users; others go through the same
        // MenuManager gate as the menu. Code 103007 is reported in either case.
        if(data.isRegister()){
            gotoFleetAnalysis(data.getUrl());
        }else{
            boolean check = MenuManager.getInstance().checkMenu(getActivity(), "车队分析");
            if (check) {
                gotoFleetAnalysis(data.getUrl());
            }
        }
        commPresenter.submsgdian("103007");
    }

    @Override
    public void getFleetAnalysisFail(String msg) {

    }

    public void gotoFleetAnalysis(String url) {
        // An empty URL means there is nothing to open, so the tap is silently ignored.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(getActivity(), FleetAnalysisActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Receives fixes from mLocationClient and moves the map's my-location layer to them.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation (BDLocation location) {
            Log.v("hlocationzsj", "" + location.getLocType());
            // Also skips fixes that arrive after bmapView has been cleared by ButterKnife.reset.
            if (location == null || bmapView == null)
                return;
            // The first location data carries accuracy radius and heading as well as the
            // coordinates.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // navigateTo then stores a second location data object holding only latitude and
            // longitude.
            navigateTo(location);
        }

    }


    /**
     * While true, each fix also moves the camera.
     */
    private boolean isFirstLocate = true;

    private void navigateTo (BDLocation location) {

        // On the first fix, the camera pans to the position and then zooms to 16.
        if (isFirstLocate) {
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(ll);
            mBaiduMap.animateMapStatus(update);
            update = MapStatusUpdateFactory.zoomTo(16f);
            mBaiduMap.animateMapStatus(update);
            // The flag is cleared only when the map's stored location equals this fix exactly.
            // onReceiveLocation has just stored these same coordinates, so in that path the first
            // fix ends the camera moves.
            if (mBaiduMap.getLocationData() != null
                    && mBaiduMap.getLocationData().latitude == location.getLatitude()
                    && mBaiduMap.getLocationData().longitude == location.getLongitude()) {
                isFirstLocate = false;
            }

        }

        MyLocationData.Builder b = new MyLocationData.Builder();
        b.latitude(location.getLatitude());
        b.longitude(location.getLongitude());
        MyLocationData locData = b.build();
        mBaiduMap.setMyLocationData(locData);
    }

    @Override
    public void getMyCarList(List<MyCarEntity> list) {
        if (list != null && list.size() > 0) {
            JRLogUtils.d("HomeSmartNewFragment", "getMyCarList");
            this.updateCarInfo(list.get(0));
        }
    }

    public void getcar(MyCarEntity myCarEntity) {

    }

    @Override
    public void getzhinengtongitem(ArrayList<ZhiNengTongShi.PressBean.DefaultsBean> pt) {

    }

    /**
     * Dispatches three message codes on the looper of the thread that constructs the fragment: 0
     * repeats the track request, 1 starts location tracking and 2 stops it. Timer ticks and
     * visibility changes go through it rather than touching the map and presenters directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // 定时刷新当前选中车辆的数据
                MyCarEntity selectedCar = CarManager.getInstance().getSelectedCar();
                // A tick only refreshes if the car selected in CarManager is still the one this
                // screen shows; otherwise it is skipped until the next tick.
                if (selectedCar != null && vin.equals(selectedCar.getCarVin())) {
                    carPresenter.getCarTrain(vin, isshow);
                }
            } else if (msg.what == 1) {
                if (mLocationClient != null) {
                    mLocationClient.start();
                }
                if (mBaiduMap != null) {
                    mBaiduMap.setMyLocationEnabled(true);
                }
                // Location is started in two places, the local client and BaiduMapHelper; the
                // application context passed here outlives the activity.
                BaiduMapHelper.startLocation(getActivity().getApplicationContext());
            } else if (msg.what == 2) {
                if (mLocationClient != null) {
                    mLocationClient.stop();
                }
                if (mBaiduMap != null) {
                    mBaiduMap.setMyLocationEnabled(false);
                }
                // Stops both location sources started by message 1.
                BaiduMapHelper.stopLocation();
            }
        }
    };

    @Override
    public void getzhinengtongitem2(List<ZhiNengTongCarMode> list) {

    }

    @Override
    public void getString(String result) {

    }

    @Override
    public void getSpinnerCode(List<CommCode> list) {
        // Only a null code list clears the run-status line; any non-null list leaves it as it is.
        if (list == null) {
            yunxingDate.setText("");
        }
    }

    /**
     * Handles taps on the panel widgets and selects the action by view id.
     */
    void onClick(View view) {
        boolean check = false;
        switch (view.getId()) {
            case R.id.iv_del:
                changeZoom(-1);
                break;
            case R.id.iv_add:
                changeZoom(1);
                break;
            case R.id.tvCarInfoNoImage:
            case R.id.tvCarInfo:
                // Vehicle information is gated by the same menu check as the grid, then opens only
                // once a car is bound.
                check = MenuManager.getInstance().checkMenu(getActivity(), "车辆信息");
                if (!check) {
                    return;
                }
                if (myCarEntity != null) {
                    Intent intent = new Intent(getActivity(), VehicleInformationNewActivity.class);
                    intent.putExtra("vin", vin);
                    intent.putExtra("evStatus", "" + evStatus);
                    intent.putExtra("car", myCarEntity.getCarNickname());
                    intent.putExtra("carBrand", myCarEntity.getCarBrand());
                    // The monitoring URL is attached only when a device number is known and user
                    // has been loaded.
                    if (model != null && model.getDEVICENO() != null && model != null && user != null) {
                        intent.putExtra("url", UrlH5.H5monitor + model.getDEVICENO() + "&vin=" + vin + "&EvStatus=" + evStatus);
                    }
                    startActivity(intent);
                    commPresenter.submsgdian("103001");
                }
                break;
            case R.id.llayoutCarCheck:
            case R.id.llayoutCarCheckNoImage:
                check = MenuManager.getInstance().checkMenu(getActivity(), "智能诊断");
                if (check) {
                    startActivity(new Intent(getActivity(), CarCheckActivity.class));
                    commPresenter.submsgdian("103002");
                }
                break;
            case R.id.llayoutQuickRepairSubmit:
                check = MenuManager.getInstance().checkMenu(getActivity(), "一键报修");
                // Quick repair here passes only the current car, without the "isFirst" extra that
                // the grid entry sets.
                if (check) {
                    Intent intent = new Intent(getActivity(), RepairSubmit916Activity.class);
                    intent.putExtra("currentCar", myCarEntity);
                    startActivity(intent);
                }
                break;
            case R.id.llayoutCustomerService://客服
                startActivity(new Intent(getActivity(), CustomerServiceActivity.class));
                break;
            case R.id.llayoutUserManual:
                // The user manual receives the whole car entity, and code 103008 is reported.
                if (myCarEntity != null) {
                    Intent intent = new Intent(getActivity(), UserManualActivity.class);
                    intent.putExtra("title", "用户手册");
                    intent.putExtra("car", myCarEntity);
                    startActivity(intent);
                    commPresenter.submsgdian("103008");//用户手册
                }
                break;
            case R.id.iv_maintence:
                startActivity(new Intent(getActivity(), NewMyMessageActivity.class));
                break;
            case R.id.ll_ceshi:
                Intent intent = new Intent(getActivity(), FaultDetailsActivity.class);
                startActivity(intent);
                break;
            //整车体检
            case R.id.ll_monitor:
                // Each tab case follows the same pattern. It records the page view, sets
                // type_button (0 status, 1 inspection, 2 ranking, 3 diagnosis), scrolls to the
                // top, shows only its own panel, enlarges and bolds its own title (16dp against
                // 13dp), shows its own underline and hides the fault icon.
                initM("整车体检");
                type_button = 1;
                scrollView.scrollTo(0, 0);
                ll_car_monitor.setVisibility(View.VISIBLE);
                ll_state_car.setVisibility(View.GONE);
                ll_car_ranking.setVisibility(View.GONE);
                rl_car_diagnosis.setVisibility(View.GONE);
                tv_state1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                tv_monitor1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tv_ranking1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                tv_diagnosis1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                tv_state2.setVisibility(View.INVISIBLE);
                tv_monitor2.setVisibility(View.VISIBLE);
                tv_ranking2.setVisibility(View.INVISIBLE);
                tv_diagnosis2.setVisibility(View.INVISIBLE);
                tv_state1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_monitor1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_ranking1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_diagnosis1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // The inspection tab reloads its data on every selection.
                carmonitor();
                iv_gu.setVisibility(View.GONE);
                break;
            //油耗排名
            case R.id.ll_ranking:
                initM("油耗排名");
                type_button = 2;
                scrollView.scrollTo(0, 0);
                ll_car_ranking.setVisibility(View.VISIBLE);
                ll_car_monitor.setVisibility(View.GONE);
                ll_state_car.setVisibility(View.GONE);
                rl_car_diagnosis.setVisibility(View.GONE);
                tv_state1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                tv_monitor1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                tv_ranking1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tv_diagnosis1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                tv_state2.setVisibility(View.INVISIBLE);
                tv_monitor2.setVisibility(View.INVISIBLE);
                tv_ranking2.setVisibility(View.VISIBLE);
                tv_diagnosis2.setVisibility(View.INVISIBLE);
                tv_state1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_monitor1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_ranking1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_diagnosis1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rankingCar();
                iv_gu.setVisibility(View.GONE);
                break;
            //车辆状态
            case R.id.ll_state:
                initM("车辆状态");
                type_button = 0;
                scrollView.scrollTo(0, 0);
                ll_car_monitor.setVisibility(View.GONE);
                ll_state_car.setVisibility(View.VISIBLE);
                ll_car_ranking.setVisibility(View.GONE);
                rl_car_diagnosis.setVisibility(View.GONE);
                tv_state2.setVisibility(View.VISIBLE);
                tv_state1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tv_monitor1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                tv_ranking1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                tv_diagnosis1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                tv_monitor2.setVisibility(View.INVISIBLE);
                tv_ranking2.setVisibility(View.INVISIBLE);
                tv_diagnosis2.setVisibility(View.INVISIBLE);
                tv_state1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_monitor1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_ranking1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_diagnosis1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                iv_gu.setVisibility(View.GONE);
                break;
            //智能诊断
            case R.id.ll_diagnosis:
                this.initM("智能诊断");
                // The diagnosis tab also sends a tracking entry using the label from string
                // resources, then loads categories for the current VIN and shows the fault icon.
                commPresenter.submsgdian(getResources().getString(R.string.zhinengzhenduan), null, null);
                type_button = 3;
                scrollView.scrollTo(0, 0);
                ll_car_monitor.setVisibility(View.GONE);
                ll_state_car.setVisibility(View.GONE);
                ll_car_ranking.setVisibility(View.GONE);
                rl_car_diagnosis.setVisibility(View.VISIBLE);
                tv_state1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                tv_diagnosis1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tv_ranking1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                tv_monitor1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                tv_state2.setVisibility(View.INVISIBLE);
                tv_monitor2.setVisibility(View.INVISIBLE);
                tv_ranking2.setVisibility(View.INVISIBLE);
                tv_diagnosis2.setVisibility(View.VISIBLE);
                tv_state1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_monitor1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_ranking1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_diagnosis1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                diagnosis(vin);
                iv_gu.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_you:
                Intent intentH5 = new Intent(getActivity(), WebActivity202010.class);
                intentH5.putExtra("url", UrlH5.H5bible_index);
                intentH5.putExtra("title", "用车宝典");
                startActivity(intentH5);
                break;
            case R.id.tv_jia:
                // Same requirement as the grid's driving-analysis entry, but the URL carries only
                // device and VIN.
                if (model != null && model.getDEVICENO() != null) {
                    Intent intents = new Intent(getActivity(), WebActivity2.class);
                    if (model != null) {
                        intents.putExtra("url", UrlH5.H5analyze + model.getDEVICENO() + "&vin=" + vin);
                    }
                    startActivity(intents);
                } else {
                    showMessage("请稍后...");
                }
                break;
            case R.id.tv_dingwei:
                // A manual refresh repeats the track request and then locks the button for the
                // one-minute countdown.
                carPresenter.getCarTrain(vin, isshow);
                // 启动倒计时
                startRefreshCountdown();
                break;
            case R.id.iv_gu:
                Intent intents = new Intent(getActivity(), ZhiNengTongFaultActivity.class);
                intents.putExtra("vin", vin);
                startActivity(intents);
                break;
            case R.id.ll_huan:
                Intent intent2 = new Intent(getActivity(), PopCarActivity.class);
                intent2.putExtra("key", "POP_CAR1");
                // Opens the car picker. Its answer is applied in onActivityResult under the
                // POP_CAR result code.
                startActivityForResult(intent2, POP_CAR);
                break;
            case R.id.ivFleetImage:
                fleetAnalysisPresenter.getFleetAnalysis();
                break;
            case R.id.ivLocationInfo:
                // The dialog receives the latest track entity; before any response this is the
                // empty entity model starts with.
                new CustomMapDialog(getActivity(), model);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 按返回码刷新对应模块
        switch (resultCode) {
            case 101:
                carmonitor();
                break;
            case 102:
                diagnosis(vin);
                break;
            case POP_CAR:
                if (data != null) {
                    MyCarEntity carEntity = (MyCarEntity) data.getSerializableExtra("en");
                    JRLogUtils.d(TAG, "onActivityResult " + POP_CAR + " MyCarEntity:" + new Gson().toJson(carEntity));
                    this.updateCarInfo(carEntity);
                }
                break;
        }
    }

    /**
     * Counts track responses and is passed with every later track request.
     */
    private int isshow = 0;
    /**
     * The car currently shown. Set only by updateCarInfo; many handlers check it for null before
     * acting.
     */
    private MyCarEntity myCarEntity;
    /**
     * Lets the missing-device dialog appear at most once per car; updateCarInfo sets it back to
     * true.
     */
    private boolean isnotype = true;

    @Override
    public void getCarTrain(CarTrainEntity model) {
        isshow++;
        JRLogUtils.d(TAG, "getCarTrain :" + new Gson().toJson(model));
        if (model != null) {
            this.model = model;
            // Only the last four characters of the device number are shown. For example,
            // "123456789" is shown as "****6789".
            if (model.getDEVICENO() != null && model.getDEVICENO().length() >= 4) {
                deviceno.setText("设备号：****" + (model.getDEVICENO().substring(model.getDEVICENO().length() - 4)));
            } else {
                // A missing or short device number shows the smart-dialog once per car, and only
                // while the page is visible.
                if (isnotype) {
                    isnotype = false;
                    if (iskejian) {
                        DialogManager.showSmartDialog(getActivity(), "", null);
                    }
                }
            }
            // The frame number is masked the same way. A VIN under four characters leaves the
            // previous text in place.
            if (vin.length() >= 4) {
                chejiano.setText("车架号：****" + vin.substring(vin.length() - 4));
            }
            if (model.getRETURNDATE() != null) {
                // Keeps characters 5 to 15 of the return time, e.g. "MM-dd HH:mm" from a
                // "yyyy-MM-dd HH:mm:ss" value, so the value must be at least 16 characters long.
                // It is stored separately so getCarTrainDate can rebuild the same line.
                carRunStatusReturnTime = "更新于 " + model.getRETURNDATE().substring(5, 16);
                yunxingDate.setText(carRunStatus + " " + carRunStatusReturnTime);
            } else {
                carRunStatusReturnTime = "";
                yunxingDate.setText(carRunStatus + " " + carRunStatusReturnTime);
            }
            if (model.getCURRENTLOCATIONINFO() != null) {
                locationaddr.setText(model.getCURRENTLOCATIONINFO());
            } else {
                locationaddr.setText("");
            }
            if (model.getTODAYMILEAGE() != null) {
                // Mileage and consumption strings are parsed as doubles and truncated toward zero,
                // e.g. "123.9" shows as 123.
                double tolm = Double.parseDouble(model.getTODAYMILEAGE());
                int lm = new Double(tolm).intValue();
                todaydis.setText("" + lm);
            }
            if (model.getTODAYAVGOILCONSUMPTION() != null) {
                double tolm = Double.parseDouble(model.getTODAYAVGOILCONSUMPTION());
                int lm = new Double(tolm).intValue();
                youhao.setText("" + lm);
                tvDailyAverageOil.setText("" + lm);
                tvDailyAverageOilNoImage.setText("" + lm);
            }
            // The average-consumption label shows the raw string, unlike the truncated figures
            // above.
            pingjun.setText(model.getTODAYAVGOILCONSUMPTION());
            if (model.getTODAYMILEAGE() != null) {
                distance.setText(model.getTODAYMILEAGE());
                distanceNoImage.setText(model.getTODAYMILEAGE());
            } else {
                distance.setText("0");
                distanceNoImage.setText("0");

            }
            // Runtime gauges, run status and fuel type all depend on the device number, so they
            // are requested only when one is present.
            if (model.getDEVICENO() != null && !model.getDEVICENO().equals("")) {
                getCarRuntimeMonitor(model.getDEVICENO());
                carPresenter.getRunDate(model.getDEVICENO());
                getCarCurrentState(model.getDEVICENO(), CarManager.getInstance().getSelectedCar().getVIN());
            }
            if (model.getCURRENTLOCATIONLAT() != null && model.getCURRENTLOCATIONLNG() != null) {
                // The server's WGS-84 coordinates are converted for the Baidu map; the returned
                // array holds latitude first, then longitude.
                double[] latLng = GpsToBaidu.wgs2bd(Double.parseDouble(model.getCURRENTLOCATIONLAT()), Double.parseDouble(model.getCURRENTLOCATIONLNG()));
                setUserMapCenter(latLng[0], latLng[1]);
                // The marker is rotated by 360 minus the reported heading, e.g. 90 becomes 270.
                // A missing XSFX leaves the marker unrotated.
                setMarker(latLng[0], latLng[1], TextUtils.isEmpty(model.getXSFX()) ? 0 : 360 - Float.parseFloat(model.getXSFX()));
            } else {
                // Without a reported position, the marker is placed at the coordinates held by the
                // MyLocationListenner singleton.
                double[] latLng = GpsToBaidu.wgs2bd(MyLocationListenner.newInstance().latitude, MyLocationListenner.newInstance().longitude);
                setUserMapCenter(latLng[0], latLng[1]);
                setMarker(latLng[0], latLng[1], TextUtils.isEmpty(model.getXSFX()) ? 0 : 360 - Float.parseFloat(model.getXSFX()));
            }

            // Refreshes the menu grid after the track data (and with it the device number the
            // entries rely on) has changed.
            serviceAdapter.notifyDataSetChanged();
        }


    }

    private LatLng pianyi (double lat, double lon) {

        double x = lon, y = lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI);
        double Tempgg = z * Math.cos(theta) + 0.0065;
        double Tempgs = z * Math.sin(theta) + 0.006;
        return new LatLng(Tempgs, Tempgg);
    }

    double x_pi = 3.14159265358979324 * 3000.0 / 180.0;

    public LatLng bd_encrypt (double lat, double lon) {

        double x = lon, y = lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double Tempgg = z * Math.cos(theta) + 0.0065;
        double Tempgs = z * Math.sin(theta) + 0.006;
        return new LatLng(Tempgs, Tempgg);
    }


    /**
     * 智能体检   车辆运行状态
     */
    private String carRunStatus="";
    private String carRunStatusReturnTime="";

    @Override
    public void getCarTrainDate(CarTrainEntity s) {
        // Column 13 of the run-date response supplies the status text; a null response blanks the
        // whole line.
        if(s!=null){
            carRunStatus = s.getColumn13();
            yunxingDate.setText(carRunStatus +" "+ carRunStatusReturnTime);
        }else{
            yunxingDate.setText("");
        }
    }

    /**
     * 车辆油量   油  尿素
     * @param result
     */
    @Override
    public void getCarTrainOil(String result) {
        // One result string drives both the fuel and urea gauges on both panels. Empty, "null" or
        // null zeroes the rings; otherwise "55.8" shows "55.8%" and fills the ring to 55.
        if(result==null||result.equals("")||result.equals("null")){
            cpvOils.setProgress(0);
            cpvUrea.setProgress(0);

            cpvOilsNoImage.setProgress(0);
            cpvUreaNoImage.setProgress(0);
        }else {
            tvOils.setText(result + "%");
            tvUrea.setText(result + "%");

            cpvOils.setProgress((int) Double.parseDouble(result));
            cpvUrea.setProgress((int) Double.parseDouble(result));

            tvOilsNoImage.setText(result + "%");
            tvUreaNoImage.setText(result + "%");

            cpvOilsNoImage.setProgress((int) Double.parseDouble(result));
            cpvUreaNoImage.setProgress((int) Double.parseDouble(result));
        }

    }

    public void carmonitor() {
        // Requests the inspection data for the current VIN, which arrives in
        // getMyCarList(ZhiNengTongShi).
        zhiNengTongPresenter.getMyCarList(vin);
        // Focus moves from the list to the panel container, so the list does not take focus when
        // its rows are refilled.
        if (carlistview != null)
            carlistview.setFocusable(false);
        if (ll_car_monitor != null) {
            ll_car_monitor.setFocusable(true);
            ll_car_monitor.setFocusableInTouchMode(true);
        }
    }

    public void rankingCar() {
        // Asks for yesterday's ranking for the current VIN.
        zhiNengTongPresenter.getzntGetMyRankYestday(vin);
    }

    public void initFloat() {
        // Shows a full-screen maintenance prompt sized to the display. It cannot be cancelled with
        // back: the close icon dismisses it, and the go button opens the reminder screen without
        // dismissing.
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.Dialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.baoyang_layout, null);
        ImageView iv_tui = (ImageView) view.findViewById(R.id.iv_tui);
        TextView tv_go = (TextView) view.findViewById(R.id.tv_go);
        final Dialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        params.width = display.getWidth();
        params.height = display.getHeight();
        window.setAttributes(params);
        window.setContentView(view);
        alertDialog.setCancelable(false);
        iv_tui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                alertDialog.dismiss();
            }
        });
        tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                Intent intent = new Intent(getActivity(), MaintenanceReminderActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void setUserVisibleHint (boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back through getUserVisibleHint and stored in iskejian, which initMap
        // and getCarTrain consult.
        iskejian = getUserVisibleHint();
        // Location is stopped or started by message so the work runs through mHandler's queue; the
        // handler's null checks cover calls made before the view and map exist.
        if (!iskejian) {
            Message msg = new Message();
            msg.what = 2;
            mHandler.sendMessage(msg);
        } else {
            Message msg = new Message();
            msg.what = 1;
            mHandler.sendMessage(msg);
        }
    }

    private boolean iskejian = false;
    private String evStatus = "";

    //实时监控
    public void shishijiankong() {
        type_button = 3;
        ll_car_monitor.setVisibility(View.GONE);
        ll_state_car.setVisibility(View.GONE);
        ll_car_ranking.setVisibility(View.GONE);
        rl_car_diagnosis.setVisibility(View.VISIBLE);
        tv_state1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        tv_diagnosis1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        tv_ranking1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        tv_monitor1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        tv_state2.setVisibility(View.INVISIBLE);
        tv_monitor2.setVisibility(View.INVISIBLE);
        tv_ranking2.setVisibility(View.INVISIBLE);
        tv_diagnosis2.setVisibility(View.VISIBLE);
        tv_state1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_monitor1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_ranking1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_diagnosis1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        diagnosis(vin);
        iv_gu.setVisibility(View.VISIBLE);
    }

    public void diagnosis(String deviceno) {
        // The list is emptied and the adapter notified before the request, so old categories
        // vanish while new ones load. The callers here pass the VIN as the argument.
        dlist.clear();
        if (diagnosisAdapter != null)
            diagnosisAdapter.notifyDataSetChanged();
        zhiNengTongPresenter.getzntGetTruckDtcType(deviceno);
    }

    @Override
    public void onRequestPermissionsResult (int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Only request code 1 is handled; when the first permission is granted, the track
                // request is repeated for the current VIN.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (carPresenter != null) {
                        carPresenter.getCarTrain(vin, isshow);
                    }
                }
                break;
        }
    }

    public void showNotMissDialog(String title, String msg, String yes, View.OnClickListener yesOnClickListener, String clean, View.OnClickListener cleanOnClickListener) {
        // The negative button is added only when its label is non-empty, giving a one-button
        // dialog otherwise; either form requires a button tap to close.
        IOSAlertDialog nDialog = new IOSAlertDialog(getActivity()).builder().setTitle(title).setMsg(msg).setPositiveButton(yes, yesOnClickListener);
        if (!TextUtils.isEmpty(clean))
            nDialog.setNegativeButton(clean, cleanOnClickListener);
        nDialog.setCancelable(false);
        nDialog.show();
    }

    public static void toSelfSetting (Context context) {
        // Opens this app's system settings page. FLAG_ACTIVITY_NEW_TASK lets a non-activity
        // context start it.
        Intent mIntent = new Intent();
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        mIntent.setData(uri);
        context.startActivity(mIntent);
    }

    public void showNotMissDialogRed(String title, String msg, String yes, View.OnClickListener yesOnClickListener, String clean, View.OnClickListener cleanOnClickListener) {
        // Same construction as showNotMissDialog, using the red-styled dialog.
        IOSAlertDialogRed nDialog = new IOSAlertDialogRed(getActivity()).builder().setTitle(title).setMsg(msg).setPositiveButton(yes, yesOnClickListener);
        if (!TextUtils.isEmpty(clean)) {
            nDialog.setNegativeButton(clean, cleanOnClickListener);
        }
        nDialog.setCancelable(false);
        nDialog.show();
    }

    /**
     * Records which tab is open (0 to 3, as set in onClick and shishijiankong).
     */
    public int type_button = 0;

    public void initM(String value) {
        // Sends the "ViewZNTDetailPage" event with the logged-in member id and the tab name as
        // page category.
        HashMap<String, String> extralprops = new HashMap<>();
        extralprops.put("member_id", CommBiz.instance().loginMemberId() + "");
        extralprops.put("page_category", value + "");
        BuryingPoint.putBuryingPoint("ViewZNTDetailPage", extralprops);
    }

    @Override
    public void onFragmentVisible() {
        JRLogUtils.d(TAG, "onFragmentVisible");
    }

    @Override
    public void onFragmentInvisible() {
        JRLogUtils.d(TAG, "onFragmentInvisible");
    }

    /**
     * Delivered on the main thread, so updateCarInfo can touch views directly. A failed bind is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindCarEvent (BindCarEvent event) {
        if (event.isSuccess()) {
            this.updateCarInfo(event.getCarEntity());
        }
    }

    public void updateCarInfo (MyCarEntity car) {
        // A null car asks the presenter for the car list instead, and getMyCarList(List) then
        // calls back here with the first entry.
        if (car != null) {
            isnotype = true;
            this.myCarEntity = car;
            // The car is stored in CarManager before any request, so onResume, the refresh handler
            // and the state requests all see it as selected.
            CarManager.getInstance().setSelectedCar(car);
            this.showCarPanelWithCarInfo(car);
            this.newmycarentity = myCarEntity;
            // vin must be set before the track request, because getCarTrain and the later
            // callbacks read this field.
            vin = myCarEntity.getVIN();
            JRLogUtils.d(TAG, "updateCarInfo vin:" + vin);
            carPresenter.getCarTrain(myCarEntity.getVIN(), isshow);
            carZhiPresenter.getMyCarList(myCarEntity.getVIN());

            // The reset blanks tv_car_name, which is why the nickname is written after it.
            resetUiShow();

            tv_car_name.setText(myCarEntity.getCarNickname());
        } else {
           carPresenter.getMyCarList();
        }
    }

    /**
     * Puts both panel variants (with and without a car photo) into their zero state and clears
     * both halves of the run-status line. The urea ring is hidden until getCarCurrentState shows
     * it for fuel vehicles.
     */
    private void resetUiShow () {
        tv_car_name.setText("");
        speed.setText("0");
        spvSpeed.setProgress(0);
        tvOils.setText("0%");
        tvUrea.setText("0%");
        cpvOils.setProgress(0);
        cpvUrea.setProgress(0);
        flayoutUrea.setVisibility(View.GONE);
        distance.setText("0");
        tvDailyAverageOil.setText("0");

        speedNoImage.setText("0");
        spvSpeedNoImage.setProgress(0);
        tvOilsNoImage.setText("0%");
        tvUreaNoImage.setText("0%");
        cpvOilsNoImage.setProgress(0);
        cpvUreaNoImage.setProgress(0);
        flayoutUreaNoImage.setVisibility(View.GONE);
        distanceNoImage.setText("0");
        tvDailyAverageOilNoImage.setText("0");
        tvToalAvgEnergyConsumption.setText("-");
        tvMonthAvgMileage.setText("-");
        tvTotalOperatingDurationDay.setText("-");
        tvTotalOperatingDurationHour.setText("-");

        carRunStatus = "";
        carRunStatusReturnTime = "";
        yunxingDate.setText("");
    }

    /**
     * 有无照片
     *
     * @param myCarEntity
     */
    private void showCarPanelWithCarInfo (MyCarEntity myCarEntity) {
        // A non-empty image URL selects the photo panel and background; otherwise the photo-less
        // panel is shown. Both variants are always filled, so switching between them needs no
        // reload.
        if (!TextUtils.isEmpty(myCarEntity.getImageUrl())) {
            llayoutTopPanel.setBackgroundResource(R.drawable.smart_home_topbg);
            rlayoutTopCarAndImagePanel.setVisibility(View.VISIBLE);
            rlayoutTopCarNoImagePanel.setVisibility(View.GONE);

            Glide.with(getActivity()).load(myCarEntity.getImageUrl()).into(ivCarImage);
        } else {
            llayoutTopPanel.setBackgroundResource(R.drawable.smart_home_topbg_nocar);
            rlayoutTopCarAndImagePanel.setVisibility(View.GONE);
            rlayoutTopCarNoImagePanel.setVisibility(View.VISIBLE);
        }

        // The brand logo falls back to the bundled car logo, both while loading and when the car
        // has no icon URL.
        if (!TextUtils.isEmpty(myCarEntity.getBrandicon())) {
            Glide.with(getActivity())
                    .load(myCarEntity.getBrandicon())
                    .placeholder(R.drawable.smart_topbar_car_logo)
                    .into(ivCarBrandLogo);
        } else {
            Glide.with(getActivity())
                    .load(R.drawable.smart_topbar_car_logo)
                    .into(ivCarBrandLogo);
        }

    }

    /**
     * Starts as an empty entity, so menu taps before the first track response find a non-null
     * model with no device number and show the waiting message.
     */
    CarTrainEntity model = new CarTrainEntity();

    @Override
    public void getCarDetail(MyCarEntity model) {


    }

    private void getCarCurrentState (String deviceNo, String vin) {
        // Fetches the fuel type, which sets evStatus and relabels the gauges and units. "0"
        // selects electric (kWh and SOC), "1" gas (kg and gas level), and anything else, including
        // a missing type that becomes "null", selects fuel with the urea ring shown. A failure
        // leaves the labels as they were.
        CarBiz.instance().getCurrentState(deviceNo, vin, new RequestCall<CarCurrentStateEntity>() {

            @Override
            public void success(CarCurrentStateEntity data) {
                evStatus = data.getFuelType() + "";
                if ("0".equals(evStatus)) {
                    // 纯电动
                    tv3_1.setText("平均电耗");
                    tv3_2.setText("电耗(kwh/100Km)");
                    tv_one.setText("电耗/里程");
                    tv_ranking1.setText("电耗排名");
                    flayoutUrea.setVisibility(View.GONE);
                    cpvOils.setBackColor("#2618535D");
                    cpvOils.setProgColor("#18535D");
                    tvOils.setTextColor(Color.parseColor("#18535D"));
                    tvTipOils.setTextColor(Color.parseColor("#18535D"));
                    tvTipOils.setText("SOC");
                    // Only the electric case shows the battery charge status; the other cases hide
                    // that label.
                    tvOilsStatus.setText(data.getBatteryModeChargeStatus());
                    tvUnitDailyAverageOil.setText("kwh/100Km");
                    tvTipDailyAverageOil.setText("当日平均电耗");

                    flayoutUreaNoImage.setVisibility(View.GONE);
                    cpvOilsNoImage.setBackColor("#2618535D");
                    cpvOilsNoImage.setProgColor("#18535D");
                    tvOilsNoImage.setTextColor(Color.parseColor("#18535D"));
                    tvTipOilsNoImage.setTextColor(Color.parseColor("#18535D"));
                    tvTipOilsNoImage.setText("SOC");
                    tvOlisStatusNoImage.setText(data.getBatteryModeChargeStatus());
                    tvUnitDailyAverageOilNoImage.setText("kwh/100Km");
                    tvTipDailyAverageOilNoImage.setText("当日平均电耗");

                    tvUnitToalAvgEnergyConsumption.setText("kwh/100Km");
                    tvTipToalAvgEnergyConsumption.setText("总平均电耗");
                } else if ("1".equals(evStatus)) {
                    // 燃气
                    tv3_1.setText("平均气耗");
                    tv3_2.setText("气耗(kg/100Km)");
                    tv_one.setText("气耗/里程");
                    tv_ranking1.setText("能耗排名");
                    flayoutUrea.setVisibility(View.GONE);
                    cpvOils.setBackColor("#2618535D");
                    cpvOils.setProgColor("#18535D");
                    tvOils.setTextColor(Color.parseColor("#18535D"));
                    tvTipOils.setTextColor(Color.parseColor("#18535D"));
                    tvTipOils.setText("燃气液位");
                    tvOilsStatus.setVisibility(View.GONE);
                    tvUnitDailyAverageOil.setText("kg/100Km");
                    tvTipDailyAverageOil.setText("当日平均气耗");

                    flayoutUreaNoImage.setVisibility(View.GONE);
                    cpvOilsNoImage.setBackColor("#2618535D");
                    cpvOilsNoImage.setProgColor("#18535D");
                    tvOilsNoImage.setTextColor(Color.parseColor("#18535D"));
                    tvTipOilsNoImage.setTextColor(Color.parseColor("#18535D"));
                    tvTipOilsNoImage.setText("燃气液位");
                    tvOlisStatusNoImage.setVisibility(View.GONE);
                    tvUnitDailyAverageOilNoImage.setText("kg/100Km");
                    tvTipDailyAverageOilNoImage.setText("当日平均气耗");

                    tvUnitToalAvgEnergyConsumption.setText("kg/100Km");
                    tvTipToalAvgEnergyConsumption.setText("总平均气耗");
                } else {
                    tv3_1.setText("平均油耗");
                    tv3_2.setText("油耗(L/100Km)");
                    tv_one.setText("油耗/里程");
                    tv_ranking1.setText("油耗排名");
                    flayoutUrea.setVisibility(View.VISIBLE);
                    cpvOils.setBackColor("#26AD8C66");
                    cpvOils.setProgColor("#AD8C66");
                    tvOils.setTextColor(Color.parseColor("#AD8C66"));
                    tvTipOils.setTextColor(Color.parseColor("#AD8C66"));
                    tvTipOils.setText("燃油液位");
                    tvOilsStatus.setVisibility(View.GONE);
                    tvUnitDailyAverageOil.setText("L/100Km");
                    tvTipDailyAverageOil.setText("当日平均油耗");

                    flayoutUreaNoImage.setVisibility(View.VISIBLE);
                    cpvOilsNoImage.setBackColor("#26AD8C66");
                    cpvOilsNoImage.setProgColor("#AD8C66");
                    tvOilsNoImage.setTextColor(Color.parseColor("#AD8C66"));
                    tvTipOilsNoImage.setTextColor(Color.parseColor("#AD8C66"));
                    tvTipOilsNoImage.setText("燃油液位");
                    tvOlisStatusNoImage.setVisibility(View.GONE);
                    tvUnitDailyAverageOilNoImage.setText("L/100Km");
                    tvTipDailyAverageOilNoImage.setText("当日平均油耗");

                    tvUnitToalAvgEnergyConsumption.setText("L/100Km");
                    tvTipToalAvgEnergyConsumption.setText("总平均油耗");
                }

            }

            @Override
            public void failed(String message, int code) {

            }

        });
    }

    private void getCarRuntimeMonitor (String deviceNo) {
        JRLogUtils.d(TAG, "getCarRuntimeMonitor :" + new Gson().toJson(CarManager.getInstance().getSelectedCar()));
        // Uses the selected car's VIN when CarManager has one, and this screen's vin field
        // otherwise.
        CarBiz.instance().getCarRuntimeMonitor(deviceNo, CarManager.getInstance().getSelectedCar() == null ? vin : CarManager.getInstance().getSelectedCar().getCarVin(), new RequestCall<CarPerformanceEntity>() {

            @Override
            public void success(CarPerformanceEntity carPerformanceEntity) {
                if (carPerformanceEntity != null) {
                    JRLogUtils.d(TAG, "getCarRuntimeMonitor :" + new Gson().toJson(carPerformanceEntity));
                    double tempSpeed = carPerformanceEntity.getSpeed();
                    speed.setText(tempSpeed + "");
                    // The cast applies to the speed before the arithmetic, so the ring is filled
                    // on a 160 scale with the fraction dropped. For example, 80.7 becomes 80, and
                    // 80 * 100 / 160 = 50.
                    spvSpeed.setProgress((int) tempSpeed * 100 / 160);
                    tvOils.setText(carPerformanceEntity.getFuelLevel() + "%");
                    tvUrea.setText(carPerformanceEntity.getUreaLevel() + "%");
                    // Fuel and urea levels are cast to whole percentages for the rings, while the
                    // labels keep the full value, e.g. 42.6 shows "42.6%" with a ring at 42.
                    cpvOils.setProgress((int) carPerformanceEntity.getFuelLevel());
                    cpvUrea.setProgress((int) carPerformanceEntity.getUreaLevel());


                    speedNoImage.setText(tempSpeed + "");
                    spvSpeedNoImage.setProgress((int) tempSpeed * 100 / 160);
                    tvOilsNoImage.setText(carPerformanceEntity.getFuelLevel() + "%");
                    tvUreaNoImage.setText(carPerformanceEntity.getUreaLevel() + "%");
                    cpvOilsNoImage.setProgress((int) carPerformanceEntity.getFuelLevel());
                    cpvUreaNoImage.setProgress((int) carPerformanceEntity.getUreaLevel());
                } else {
                    // A null entity zeroes the speed text and the four rings.
                    speed.setText("0");
                    cpvOils.setProgress(0);
                    cpvUrea.setProgress(0);

                    speedNoImage.setText("0");
                    cpvOilsNoImage.setProgress(0);
                    cpvUreaNoImage.setProgress(0);
                }
            }

            @Override
            public void failed(String message, int code) {
                // A failed request zeroes the speed and rings the same way; the percentage labels
                // keep their last text.
                speed.setText("0");
                cpvOils.setProgress(0);
                cpvUrea.setProgress(0);

                speedNoImage.setText("0");
                cpvOilsNoImage.setProgress(0);
                cpvUreaNoImage.setProgress(0);
            }

        });

    }
}
