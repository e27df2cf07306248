/*
 * Drives a tabbed panel for one selected vehicle: a status page with map position and today's
 * figures, a check-up list, a ranking page and a diagnosis category list, plus a menu grid that
 * opens web pages or other screens. It implements three presenter view interfaces, so each request
 * goes out through carPresenter, zhiNengTongPresenter or commPresenter and its result comes back
 * in one of the overridden callbacks, which fills the bound views. A Timer posts message 0 to
 * mHandler every 30 seconds to request car data, and setUserVisibleHint posts messages 1 and 2 to
 * start and stop location. vin, model and myCarEntity hold the current car and are read by most
 * click paths, while type_button records the visible tab and decides what getcar reloads. Views
 * are bound in onCreateView and nulled in onDestroyView, so callbacks that arrive later can meet
 * null fields.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.AdapterView;
import android.widget.Button;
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
import appcan.jerei.zgzq.client.driver.ui.FaultDetailsActivity;
import appcan.jerei.zgzq.client.driver.ui.MaintenanceReminderActivity;
import appcan.jerei.zgzq.client.driver.ui.PopCarActivity;
import appcan.jerei.zgzq.client.driver.ui.RepairSubmit916Activity;
import appcan.jerei.zgzq.client.driver.ui.ShareActivity;
import appcan.jerei.zgzq.client.driver.ui.VehicleInformationActivity;
import appcan.jerei.zgzq.client.driver.ui.ZhiNengTongFaultActivity;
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
import appcan.jerei.zgzq.client.utils.TextColor;
import appcan.jerei.zgzq.client.utils.TextViewHeight;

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
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.zaltemex.constant.SystemConfig;
import com.ixsaro.base.fragment.BaseFragment;
import com.ixsaro.base.view.AuthorityCheck;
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
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

/**
 * 首页智能
 */
public class HomeSmartFragment extends BaseFragment implements CarView, CommView, ZhiNengTongView {

    NoScrollListview carlistview;


    LinearLayout ll_state;
    LinearLayout ll_monitor;
    LinearLayout ll_ranking;
    TextView tv_state1;
    TextView tv_state2;
    TextView tv_monitor1;
    TextView tv_monitor2;
    TextView tv_ranking1;
    TextView tv_ranking2;
    TextView distance;
    TextView speed;
    TextView rewei;
    NoScrollGridView menuGrid;
    MenucarAdapter serviceAdapter;
    /**
     * Backing list for menuGrid, filled by initMenu. getCarTrain renames entries 1 and 4 in place
     * and onItemClick matches on names, so the order set in initMenu matters.
     */
    List<ModelItem> modelItemList = new ArrayList<>();
    TextureMapView bmapView;
    /**
     * Keeps bmapView past onDestroyView, because ButterKnife.reset nulls bmapView there. This lets
     * onDestroy still call onDestroy on the map view.
     */
    private TextureMapView lastMapView;

    TextView todaydis;
    TextView youhao;
    TextView pingjun;
    TextView chejiano;

    BaiduMap mBaiduMap;
    LocationClient mLocationClient;
    ScrollView scrollView;
    TextView deviceno;
    TextView returndate;
    TextView locationaddr;
    /**
     * Registered on every LocationClient that initMap creates. It is unregistered from the old
     * client before a new one replaces it, and again in onDestroy.
     */
    MyLocationListener myLocationListener = new MyLocationListener();
    CarPresenter carPresenter;
    CommPresenter commPresenter;
    TextView yunxingDate;
    /**
     * Latest car data from getCarTrain. It starts as an empty entity, so click paths check
     * getDEVICENO() for null to tell whether data has arrived, and show a wait message if it has
     * not.
     */
    CarTrainEntity model = new CarTrainEntity();
    /**
     * VIN of the current car. It is set from myCarEntity in onCreateView, in getcar and in the
     * POP_CAR result, and is passed as it is to every presenter request and URL.
     */
    String vin;
    UserModel user;
    TextView tv_car_name;
    LinearLayout ll_car_monitor;
    LinearLayout ll_state_car;
    CircularProgressView c_zrppyhrank;
    TextView tv_zrppyhrank;
    RelativeLayout rl_car_diagnosis;
    TextView tv_diagnosis1;
    TextView tv_diagnosis2;
    LinearLayout ll_diagnosis;
    NoScrollListview diagnosislist;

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

    LinearLayout ll_ceshi;
    LinearLayout ll_huan;

    ImageView iv_maintence;
    ImageView iv_dingwei;
    TextView tv_you;
    TextView tv_jia;

    TextView tv_gao;
    ImageView iv_gu;
    TextView tv_yi;
    TextView tv_yi_title;
    TextView tv_fen;
    TextView tv1_1;
    TextView tv3_1;
    TextView tv3_2;
    TextView tv_one;

    /**
     * Sent with every getCarTrain request and increased by one on each getCarTrain result. It
     * stays 0 until the first result arrives, so requests can tell the first load from later ones.
     */
    private int isshow = 0;
    /**
     * Cached root view, kept after onDestroyView so a later onCreateView reuses the inflated
     * layout instead of inflating again.
     */
    private View view;

    /**
     * Lets inittanNo show the no-device dialog only once. getCarTrain sets it to false after
     * showing the dialog. onCreateView and a POP_CAR car change set it back to true.
     */
    private boolean isnotype = true;
    private ArrayList<ZhiNengTongShi.PressBean> listcar = new ArrayList<>();
    private ZhiNengTongCarAdapter caradapter;

    /**
     * Visible tab: 0 for ll_state, 1 for ll_monitor, 2 for ll_ranking, 3 for ll_diagnosis. onClick
     * and shishijiankong set it, and getcar reads it to choose what to reload.
     */
    public int type_button = 0;

    ZhiNengTongDiagnosisAdapter diagnosisAdapter;
    private List<ZhiNengTongDtctypeMode> dlist = new ArrayList<>();
    private MyCarEntity myCarEntity;
    /**
     * Used both as the request code for PopCarActivity and as a case in onActivityResult. That
     * switch is on resultCode, so the branch runs only when the picker returns 1030 as its result
     * code.
     */
    public static final int POP_CAR = 1030;
    /**
     * Car handed to FaultDetailsActivity. Only getcar and the POP_CAR result set it, so it stays
     * null when the car came only from the Car string parsed in onCreateView.
     */
    private MyCarEntity newmycarentity;
    ZhiNengTongPresenter zhiNengTongPresenter;
    /**
     * Mirrors getUserVisibleHint(). onCreateView and initMap start location, the page log and the
     * refresh timer only while it is true.
     */
    private boolean iskejian = false;

    /**
     * EvStatus from the latest car data. It is appended to the menu URLs and passed to
     * VehicleInformationActivity; "1" makes getCarTrain switch labels to the electric wording.
     */
    private String evStatus = "";


    /**
     * Runs on each view creation, but inflates only the first time and otherwise reattaches the
     * cached view. Binding, the menu, the map and all three presenters are set up again on every
     * call, so this method must stay idempotent. The timer task only posts a message, because
     * Timer runs tasks on its own thread and views and presenters are used on the handler's
     * thread.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //避免多次从xml中加载布局文件
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            //避免多次加载布局发生已有 ParentView 错误
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_smart, null);
        }
        // Must come before any bound field is used below. It fills the view fields and attaches
        // the click listeners that lead to onClick.
        ButterKnife.inject(this, view);
        TextViewHeight.gaodu(getActivity(), tv_gao);
        TextColor.TextColorTong(getActivity(), true);
        initMenu();
        initMap();
        carPresenter = new CarPresenter(this);
        commPresenter = new CommPresenter(this);
        zhiNengTongPresenter = new ZhiNengTongPresenter(this);
        // Car is parsed as JSON into MyCarEntity. A null or empty string leaves myCarEntity as it
        // was.
        if (Car != null && !Car.equals("")) {
            myCarEntity = new Gson().fromJson(Car, MyCarEntity.class);
        }
        Log.e("zsj", "第4页创建了");

        // When the page is not visible yet, none of this runs here. getcar can start the timer
        // later once a car is handed in.
        if (iskejian) {
            initM("车辆状态");
            AuthorityCheck authorityCheck = new AuthorityCheck(getActivity());
            authorityCheck.dingwei();

            if (myCarEntity != null) {
                Log.v("sss", new Gson().toJson(myCarEntity));
                vin = myCarEntity.getVIN();
                user = CommBiz.instance().loginMember();
                tv_car_name.setText(myCarEntity.getCarNickname());
                commPresenter.saveVoteLog("carInfo");
                isnotype = true;
                timer = new Timer();
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        Log.v("zhinnengzsj", "01");
                        Message message = new Message();
                        message.what = 0;
                        mHandler.sendMessage(message);
                    }
                };

                // Delay 0 and period 30000 ms: the first refresh is posted at once and then every
                // 30 seconds, until onDestroyView cancels the timer.
                timer.schedule(timerTask, 0, 30000);
            }
        }


        // Opens fault details only for a check-up row whose defaults list has entries; a null or
        // empty list ignores the tap. onActivityResult branches on resultCode, so a returned 101
        // reloads the check-up list.
        carlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listcar.get(position).getDefaults() != null && listcar.get(position).getDefaults().size() != 0) {
                    Intent intent = new Intent(getActivity(), FaultDetailsActivity.class);
                    intent.putExtra("vin", vin);
                    intent.putExtra("myCarEntity", newmycarentity);
                    intent.putExtra("name", listcar.get(position).getEcuname());
                    startActivityForResult(intent, 101);
                }
            }
        });


        // The map's first child receives the touches. While a finger is down the ScrollView is
        // told not to intercept, so dragging pans the map instead of scrolling the page, and
        // ACTION_UP hands scrolling back. Returning false leaves the event to the map.
        bmapView.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                if (action == MotionEvent.ACTION_UP) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });


        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        //在fragment执行onResume时执行bmapView.onResume()，实现地图生命周期管理
        if (bmapView != null) {
            // bmapView is null between onDestroyView and the next onCreateView, hence the check.
            bmapView.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在fragment执行onSaveInstanceState时执行bmapView.onSaveInstanceState(outState)，实现地图生命周期管理
        if (bmapView != null && outState != null) {
            bmapView.onSaveInstanceState(outState);
        }
    }

    /**
     * Stops polling and saves the map view into lastMapView before reset clears bmapView. The
     * order matters: after ButterKnife.reset, bmapView is already null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("zsj", "第4页销毁");
        if (timer != null) {
            timer.cancel();
        }
        lastMapView = bmapView;
        ButterKnife.reset(this);
    }

    /**
     * The listener is unregistered before stop, so no late location result reaches a fragment that
     * is being destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //在fragment执行onDestroy时执行bmapView.onDestroy()，实现地图生命周期管理
        if (lastMapView != null) {
            lastMapView.onDestroy();
        }
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myLocationListener);
            mLocationClient.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //在fragment执行onPause时执行bmapView.onPause()，实现地图生命周期管理
        if (bmapView != null) {
            bmapView.onPause();
        }
    }


    /**
     * Shared handler for every debounced view. Each tab case logs the page, sets type_button,
     * scrolls to the top and shows one content panel. It gives that tab's title 16dp bold and the
     * others 13dp normal, shows only that tab's second label, then loads the tab's data.
     */
    void onClick(View v) {
        switch (v.getId()) {
            // Requests car data right away instead of waiting for the next timer tick; the result
            // lands in getCarTrain.
            case R.id.iv_dingwei:
                Log.v("zhinnengzsj", "2");
                carPresenter.getCarTrain(vin, isshow);
                break;
            case R.id.iv_gu:
                Intent intent = new Intent(getActivity(), ZhiNengTongFaultActivity.class);
                intent.putExtra("vin", vin);
                startActivity(intent);
                break;
            case R.id.iv_maintence:
                //我的保养
                Intent intent2 = new Intent(getActivity(), MyCarBaoYangActivity.class);
                intent2.putExtra("vin", vin);
                startActivity(intent2);
                break;
            // Diagnosis is the only tab that shows iv_gu. shishijiankong repeats the same view
            // changes without logging or scrolling.
            case R.id.ll_diagnosis:
                initM("智能诊断");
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
            // The chosen car comes back through onActivityResult under POP_CAR.
            case R.id.ll_huan:
                Intent intent1 = new Intent(getActivity(), PopCarActivity.class);
                intent1.putExtra("key", "POP_CAR1");
                startActivityForResult(intent1, POP_CAR);
                break;
            case R.id.ll_monitor:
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
                carmonitor();
                iv_gu.setVisibility(View.GONE);
                break;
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
            // Unlike the other tabs, the status tab requests nothing here. Its data comes from the
            // timer's periodic getCarTrain calls.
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
            // Needs a device number in model, meaning car data has arrived; until then only a wait
            // message is shown.
            case R.id.tv_jia:
                if (model != null && model.getDEVICENO() != null) {
                    Intent intent3 = new Intent(getActivity(), WebActivity2.class);
                    if (model != null) {
                        intent3.putExtra("url", UrlH5.H5analyze + model.getDEVICENO() + "&vin=" + vin);
                    }
                    startActivity(intent3);
                } else {
                    showMessage("请稍后...");
                }
                break;
            case R.id.tv_you:
                //用车宝典
                Intent intent4 = new Intent(getActivity(), WebActivity202010.class);
                intent4.putExtra("url", UrlH5.H5bible_index);
                intent4.putExtra("title", "用车宝典");
                startActivity(intent4);
                break;
        }
    }


    /**
     * Branches on resultCode, not requestCode. 101 reloads the check-up list, 102 reloads the
     * diagnosis list, and POP_CAR switches to the car in the "en" extra. Any other result code,
     * including a cancel, does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 101:
                carmonitor();
                break;
            case 102:
                diagnosis(vin);
                break;
            case POP_CAR:
                // Choosing a car sets isnotype to true so the no-device dialog can show again for
                // it. It then fetches the new car's data at once instead of waiting for the timer.
                if (data != null) {
                    isnotype = true;
                    MyCarEntity en = (MyCarEntity) data.getSerializableExtra("en");
                    myCarEntity = en;
                    newmycarentity = myCarEntity;
                    vin = myCarEntity.getVIN();
                    tv_car_name.setText(myCarEntity.getCarNickname());
                    Log.v("zhinnengzsj", "3");
                    carPresenter.getCarTrain(myCarEntity.getVIN(), isshow);
                }

                break;
        }

    }

    //坐标偏移换算
    private LatLng pianyi(double lat, double lon) {

        // Shifts the point in polar form: the radius and angle get small sine and cosine terms of
        // the input, then fixed offsets are added. Example: input (0, 0) gives z = 0 and theta =
        // 0.000003, so the result is lat 0.006, lon 0.0065.
        double x = lon, y = lat;
        double z = sqrt(x * x + y * y) + 0.00002 * sin(y * Math.PI);
        double theta = atan2(y, x) + 0.000003 * cos(x * Math.PI);
        double lon2 = z * cos(theta) + 0.0065;
        double lat2 = z * sin(theta) + 0.006;
        return new LatLng(lat2, lon2);

    }

    /**
     * PI multiplied by 3000/180, used as the factor inside the sine and cosine terms of
     * bd_encrypt.
     */
    double x_pi = 3.14159265358979324 * 3000.0 / 180.0;

    //坐标偏移换算为百度坐标
    public LatLng bd_encrypt(double gg_lat, double gg_lon) {
        // Same polar shift as pianyi, with x_pi inside the trigonometric terms. For input (0, 0),
        // sin gives 0 and cos gives 1, so z = 0, theta = 0.000003, and the result is lat 0.006,
        // lon 0.0065.
        double x = gg_lon, y = gg_lat;
        double z = sqrt(x * x + y * y) + 0.00002 * sin(y * x_pi);
        double theta = atan2(y, x) + 0.000003 * cos(x * x_pi);
        double bd_lon = z * cos(theta) + 0.0065;
        double bd_lat = z * sin(theta) + 0.006;
        return new LatLng(bd_lat, bd_lon);
    }


    //初始化地图
    private void initMap() {
        // Runs on every onCreateView, so mBaiduMap and the client are rebuilt each time.
        mBaiduMap = bmapView.getMap();
        if (iskejian) {
            mBaiduMap.setMyLocationEnabled(true);
        }

        bmapView.showZoomControls(false);
        // Stops and unregisters the previous client first, so repeated calls do not leave two
        // clients reporting to myLocationListener. When not visible, mHandler message 1 starts the
        // new client later.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myLocationListener);
            mLocationClient.stop();
        }
        mLocationClient = new LocationClient(getActivity());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//打开gps
        option.setCoorType("bd09ll"); //返回的定位结果是百度经纬度
        option.setScanSpan(0); //只定位一次
        option.setLocationNotify(false);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(myLocationListener);
        if (iskejian) {
            mLocationClient.start();
        }
    }

    //用户地图中心
    private void setUserMapCenter(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);
        //定义地图状态 调整中心点  缩放至18倍
        MapStatus mapStatus = new MapStatus.Builder()
                .target(latLng)
                .zoom(18)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        //改变地图状态
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }

    //默认位置图标
    private void setMarker(double latitude, double longitude, float xsfx) {
        //定义坐标点
        LatLng point = new LatLng(latitude, longitude);
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.dadingwei);
        //构建MarkerOption 用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap)
                .rotate(xsfx);
        // Clearing first removes the previous marker and every other overlay, so only one position
        // marker is left after each refresh.
        mBaiduMap.clear();
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
    }


    /**
     * Result for carmonitor. A fault count of 0 picks the shorter suffix for the count, and the
     * score goes to tv_fen.
     */
    @Override
    public void getMyCarList(ZhiNengTongShi zhinengtong) {

        tv_yi.setText(zhinengtong.getFaultCount() + "");
        if (zhinengtong.getFaultCount() == 0) {
            tv_yi_title.setText(" 项异常");
        } else {
            tv_yi_title.setText(" 项异常，请及时维修");
        }
        tv_fen.setText(zhinengtong.getPoints() + "");

        // The list is emptied and the old adapter notified before refilling, so the adapter still
        // attached never reads a list that no longer matches. A new adapter is then built over the
        // refilled list.
        listcar.clear();
        if (caradapter != null) {
            caradapter.notifyDataSetChanged();
        }
        for (int i = 0; i < zhinengtong.getPress().size(); i++) {
            listcar.add(zhinengtong.getPress().get(i));
        }
        caradapter = new ZhiNengTongCarAdapter(getActivity(), listcar);
        carlistview.setAdapter(caradapter);
        carlistview.startLayoutAnimation();
    }

    /**
     * The empty overrides here and below are required by the three view interfaces; this fragment
     * ignores those results.
     */
    @Override
    public void getzhinengtongitem2(List<ZhiNengTongCarMode> mBaseList) {

    }

    @Override
    public void getzhinengtong(List<MyZntBean> mBaseList) {


    }

    @Override
    public void getzhinengtongitem(ArrayList<ZhiNengTongShi.PressBean.DefaultsBean> list) {
    }


    /**
     * Shows a non-cancelable dialog sized to the full display, built from baoyang_layout. iv_tui
     * closes it. tv_go opens the maintenance reminder screen and leaves the dialog open.
     */
    public void initFloat() {
        AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity(), R.style.Dialog);
        LayoutInflater inflater2 = LayoutInflater.from(getActivity());
        View layout = inflater2.inflate(R.layout.baoyang_layout, null);
        ImageView iv_tui = (ImageView) layout.findViewById(R.id.iv_tui);
        TextView tv_go = (TextView) layout.findViewById(R.id.tv_go);
        Dialog hidebuilder = builder2.create();
        hidebuilder.show();
        Window window2 = hidebuilder.getWindow();
        WindowManager.LayoutParams params2 = hidebuilder.getWindow().getAttributes();
        Display d = getActivity().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高    
        params2.width = d.getWidth();
        params2.height = d.getHeight();
        window2.setAttributes(params2);
        window2.setContentView(layout);
        hidebuilder.setCancelable(false);
        iv_tui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidebuilder.dismiss();
            }
        });
        tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MaintenanceReminderActivity.class);
                startActivity(intent);
            }
        });
    }

    //定位监听
    public class MyLocationListener implements BDLocationListener {

        /**
         * The location type is logged for every result, but the map is updated only while bmapView
         * is bound.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                Log.v("hlocationzsj", location.getLocType() + "");
            }


            // After onDestroyView reset, bmapView is null and results are only logged.
            if (location != null && bmapView != null) {


                MyLocationData locationData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .direction(location.getDirection()).latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                mBaiduMap.setMyLocationData(locationData);
                navigateTo(location);
            }
        }

    }

    /**
     * Cleared once navigateTo has centered the map and never set back, so later location results
     * only move the dot.
     */
    private boolean isFirstLocate = true;

    //地图界面显示到我的位置
    private void navigateTo(BDLocation location) {
        // onReceiveLocation stores the same coordinates just before calling this. The equality
        // check therefore normally passes on the first call, so the camera centers and zooms to 16
        // once.
        if (isFirstLocate) {
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
            mBaiduMap.animateMapStatus(update);
            update = MapStatusUpdateFactory.zoomTo(16f);
            mBaiduMap.animateMapStatus(update);
            if (mBaiduMap.getLocationData() != null) {
                if (mBaiduMap.getLocationData().latitude == location.getLatitude() && mBaiduMap.getLocationData().longitude == location.getLongitude())
                    isFirstLocate = false;
            }
        }
        // Overwrites the data just set by onReceiveLocation with one that carries only latitude
        // and longitude.
        MyLocationData.Builder builder = new MyLocationData.Builder();
        builder.latitude(location.getLatitude());
        builder.longitude(location.getLongitude());
        MyLocationData data = builder.build();
        mBaiduMap.setMyLocationData(data);
    }

    /**
     * Only a null list changes anything: the run date is cleared and the fuel level shows 0%.
     */
    @Override
    public void getSpinnerCode(List<CommCode> list) {
        if (list == null) {
            yunxingDate.setText("");
            rewei.setText("0%");
        }
    }

    /**
     * Requests the check-up data, which comes back in getMyCarList. The list is made unfocusable
     * and its container focusable in touch mode, so the container rather than the list holds focus
     * once rows fill in.
     */
    public void carmonitor() {

        zhiNengTongPresenter.getMyCarList(vin);
        if (carlistview != null) {
            carlistview.setFocusable(false);
        }
        if (ll_car_monitor != null) {
            ll_car_monitor.setFocusable(true);
            ll_car_monitor.setFocusableInTouchMode(true);
        }
    }

    /**
     * The result arrives in getZntGetMyRankdayMode.
     */
    public void rankingCar() {
        zhiNengTongPresenter.getzntGetMyRankYestday(vin);
    }

    /**
     * Switches to the diagnosis tab with the same view changes as the ll_diagnosis click. It does
     * not log the page, send submsgdian or scroll to the top.
     */
    public void shishijiankong() {
        type_button = 3;
        ll_car_monitor.setVisibility(View.GONE);
        ll_state_car.setVisibility(View.GONE);
        ll_car_ranking.setVisibility(View.GONE);
        rl_car_diagnosis.setVisibility(View.VISIBLE);
        tv_state2.setVisibility(View.INVISIBLE);
        tv_monitor2.setVisibility(View.INVISIBLE);
        tv_ranking2.setVisibility(View.INVISIBLE);
        tv_diagnosis2.setVisibility(View.VISIBLE);
        tv_state1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        tv_monitor1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        tv_ranking1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        tv_diagnosis1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        tv_state1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_monitor1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_ranking1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_diagnosis1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        diagnosis(vin);
        iv_gu.setVisibility(View.VISIBLE);
    }

    /**
     * Asks the user to confirm before a diagnosis of the given dtctype. Confirming logs a tracking
     * event with member id, vin and type, opens the fault screen with request code 102 and closes
     * the dialog. It cannot be cancelled, so the button is the only way out.
     */
    public void inittan(final String dtctype) {

        View vi = null;
        TextView tv_count, tv_type;
        vi = LayoutInflater.from(getActivity()).inflate(R.layout.bindcar_layout_car, null);

        Button btn = (Button) vi.findViewById(R.id.okbutton);
        tv_type = (TextView) vi.findViewById(R.id.tv_type);
        tv_count = (TextView) vi.findViewById(R.id.tv_count);
        tv_type.setVisibility(View.GONE);
        tv_count.setText("为保证诊断数据准确,请停车并确认钥匙开关处于上电状态");

        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        // A transparent window background lets only the inflated layout's own shape show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setView(vi);
        dialog.setCancelable(false);
        dialog.show();
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> lmap = new HashMap<>();
                lmap.put("member_id", "" + CommBiz.instance().loginMemberId());
                lmap.put("vin", "" + vin);
                lmap.put("diagnosis_type", "" + dtctype);
                BuryingPoint.putBuryingPoint("ZNTCarDiagnosis", lmap);
                Intent intent = new Intent(getActivity(), ZhiNengTongFaultActivity.class);
                intent.putExtra("vin", vin);
                intent.putExtra("dtctype", dtctype);
                startActivityForResult(intent, 102);
                dialog.dismiss();
            }
        });

    }

    /**
     * getCarTrain calls this when the device number is null or shorter than four characters. It
     * shows only while the page is visible, and its button just closes it.
     */
    public void inittanNo() {
        if (iskejian) {
            View vi = null;
            vi = LayoutInflater.from(getActivity()).inflate(R.layout.bindcar_layout_car_no, null);

            Button btn = (Button) vi.findViewById(R.id.okbutton);

            final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setView(vi);
            dialog.setCancelable(false);
            dialog.show();
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

        }
    }


    /**
     * Cleared first, because onCreateView calls this on every view creation and would otherwise
     * add the items again. getCarTrain renames indexes 1 and 4 for electric cars.
     */
    public void initMenu() {

        modelItemList.clear();
        modelItemList.add(new ModelItem(R.drawable.cheliangxinxi_new, "车辆信息"));
        modelItemList.add(new ModelItem(R.drawable.lichengyouhao_new, "里程油耗"));
        modelItemList.add(new ModelItem(R.drawable.guijihuifang_new, "轨迹回放"));
        modelItemList.add(new ModelItem(R.drawable.jiashifenxi_new, "驾驶分析"));
        modelItemList.add(new ModelItem(R.drawable.jiayouguanli_new, "加油管理"));
        modelItemList.add(new ModelItem(R.drawable.yunxingjiankong_new, "运行监控"));
        modelItemList.add(new ModelItem(R.drawable.yuedubaobiao_new, "月度报表"));
        modelItemList.add(new ModelItem(R.drawable.yijianbaoxiu_new_to, "一键报修"));

        serviceAdapter = new MenucarAdapter(getActivity(), modelItemList);
        menuGrid.setAdapter(serviceAdapter);
        // Dispatches on the item's display name, not its position, so each renamed label needs its
        // own equals check. Most web entries need a device number in model and otherwise show a
        // wait message.
        menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (modelItemList.get(position).getName().equals("车辆信息")) {
                    if (myCarEntity != null) {
                        Intent intent = new Intent(getActivity(), VehicleInformationActivity.class);
                        intent.putExtra("vin", vin);
                        intent.putExtra("evStatus", evStatus + "");
                        intent.putExtra("car", myCarEntity.getCarNickname());
                        startActivity(intent);
                    }

                } else if (modelItemList.get(position).getName().equals("月度报表")) {
                    if (model != null && model.getDEVICENO() != null) {
                        Intent intent = new Intent(getActivity(), WebActivity2.class);
                        if (model != null && user != null) {
                            intent.putExtra("url", UrlH5.H5report + model.getDEVICENO() + "&vin=" + vin + "&EvStatus=" + evStatus);
                        }
                        startActivity(intent);
                    } else {
                        showMessage("请稍后...");
                    }
                } else if (modelItemList.get(position).getName().equals("里程油耗") || modelItemList.get(position).getName
                        ().equals("里程电耗")) {

                    if (model != null && model.getDEVICENO() != null) {
                        Intent intent = new Intent(getActivity(), WebActivity2.class);
                        // H5mileage is followed by the parameter name here, while the other
                        // prefixes are followed directly by the device number. Each prefix must
                        // end to match.
                        intent.putExtra("url", UrlH5.H5mileage + "deviceno=" + model.getDEVICENO() + "&vin=" + vin + "&EvStatus=" + evStatus);
                        startActivity(intent);
                    } else {
                        showMessage("请稍后...");
                    }

                } else if (modelItemList.get(position).getName().equals("驾驶分析")) {
                    if (model != null && model.getDEVICENO() != null) {
                        Intent intent = new Intent(getActivity(), WebActivity2.class);
                        if (model != null) {
                            intent.putExtra("url", UrlH5.H5analyze + model.getDEVICENO() + "&vin=" + vin + "&EvStatus=" + evStatus);
                        }
                        startActivity(intent);
                    } else {
                        showMessage("请稍后...");
                    }
                } else if (modelItemList.get(position).getName().equals("微信分享")) {
                    Intent intent = new Intent(getActivity(), ShareActivity.class);
                    startActivity(intent);
                } else if (modelItemList.get(position).getName().equals("远程诊断")) {
                    showMessage("陆续开放中，敬请期待");
                } else if (modelItemList.get(position).getName().equals("加油管理") || modelItemList.get(position).getName
                        ().equals("电量管理")) {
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
                    if (model != null && model.getDEVICENO() != null) {
                        Intent intent = new Intent(getActivity(), WebActivity2.class);
                        intent.putExtra("url", UrlH5.H5track_list + model.getDEVICENO() + "&vin=" + vin + "&EvStatus=" + evStatus);
                        startActivity(intent);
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
                    Intent intent = new Intent(getActivity(), RepairSubmit916Activity.class);
                    intent.putExtra("currentCar", myCarEntity);
                    intent.putExtra("isFirst", true);
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * Empties the list and refreshes the old adapter so stale rows disappear at once. It then
     * requests the categories; getzntGetTruckDtcType builds a new adapter on the result.
     */
    public void diagnosis(String vin) {
        dlist.clear();
        if (diagnosisAdapter != null) {
            diagnosisAdapter.notifyDataSetChanged();
        }
        zhiNengTongPresenter.getzntGetTruckDtcType(vin);
    }


    /**
     * Request code 1 with the first permission granted triggers an immediate car data request.
     * Denials, empty results and other codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (carPresenter != null) {
                    Log.v("zhinnengzsj", "4");
                    carPresenter.getCarTrain(vin, isshow);
                }
            }
        }
    }


    /**
     * 显示提示对话框，取消按钮文字为空时不显示取消按钮
     **/
    public void showNotMissDialog(String title, String msg, String rightMsg, View.OnClickListener onClickListener1, String leftMsg, View.OnClickListener onClickListener2) {
        // The positive button is always added. With setCancelable(false), a button is the only way
        // to close the dialog.
        IOSAlertDialog iosAlertDialog = new IOSAlertDialog(getActivity())
                .builder()
                .setTitle(title)
                .setMsg(msg)
                .setPositiveButton(rightMsg, onClickListener1);
        if (!TextUtils.isEmpty(leftMsg)) {
            iosAlertDialog.setNegativeButton(leftMsg, onClickListener2);

        }
        iosAlertDialog.setCancelable(false);
        iosAlertDialog.show();

    }

    /**
     * 显示红色样式的提示对话框，取消按钮文字为空时不显示取消按钮
     **/
    public void showNotMissDialogRed(String title, String msg, String rightMsg, View.OnClickListener onClickListener1, String leftMsg, View.OnClickListener onClickListener2) {
        IOSAlertDialogRed iosAlertDialog = new IOSAlertDialogRed(getActivity())
                .builder()
                .setTitle(title)
                .setMsg(msg)
                .setPositiveButton(rightMsg, onClickListener1);
        if (!TextUtils.isEmpty(leftMsg)) {
            iosAlertDialog.setNegativeButton(leftMsg, onClickListener2);

        }
        iosAlertDialog.setCancelable(false);
        iosAlertDialog.show();

    }

    @Override
    public void getstring(String string) {

    }


    //打开应用设置页面
    public static void toSelfSetting(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets any Context start this, not only an Activity. The package
        // URI picks this app's details page.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }


    @Override
    public void getzntReadTruckDefault(List<ZhiNengTongFaultMode> faultZhiNengTong) {

    }

    /**
     * Logs a page-view event with the member id and the page name. Each tab switch and the visible
     * onCreateView call it.
     */
    public void initM(String type) {
        HashMap<String, String> lmap = new HashMap<>();
        lmap.put("member_id", "" + CommBiz.instance().loginMemberId());
        lmap.put("page_category", "" + type);
        BuryingPoint.putBuryingPoint("ViewZNTDetailPage", lmap);
    }

    /**
     * Latest polling timer, created in onCreateView or getcar and cancelled in onDestroyView.
     */
    private Timer timer;

    //0:刷新车辆数据 1:开启定位 2:停止定位
    private Handler mHandler = new Handler() {
        // Bound to the Looper of the thread that created the fragment, so timer ticks from the
        // Timer thread reach the presenter on that thread. Messages 1 and 2 start and stop both
        // this client and the helper's location.
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                Log.v("zhinnengzsj", "001");
                carPresenter.getCarTrain(vin, isshow);
            } else if (msg.what == 1) {
                if (mLocationClient != null) {
                    mLocationClient.start();
                }
                if (mBaiduMap != null) {
                    mBaiduMap.setMyLocationEnabled(true);
                }
                BaiduMapHelper.startLocation(getActivity().getApplicationContext());
            } else if (msg.what == 2) {
                if (mLocationClient != null) {
                    mLocationClient.stop();
                }
                if (mBaiduMap != null) {
                    mBaiduMap.setMyLocationEnabled(false);
                }
                BaiduMapHelper.stopLocation();
            }
        }
    };


    /**
     * Lets another component set the current car. While the car name label is empty it loads the
     * user, logs the view and starts the 30-second polling. Once the label holds a name, later
     * calls skip that and do not start a second timer.
     */
    public void getcar(MyCarEntity myCarEntity) {

        Log.v("ssss", new Gson().toJson(myCarEntity));
        this.myCarEntity = myCarEntity;
        newmycarentity = this.myCarEntity;
        vin = this.myCarEntity.getVIN();
        if (tv_car_name != null && tv_car_name.getText().toString().isEmpty()) {
            user = CommBiz.instance().loginMember();
            tv_car_name.setText(this.myCarEntity.getCarNickname());
            commPresenter.saveVoteLog("carInfo");
            timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    Log.v("zhinnengzsj", "1");
                    Message message = new Message();
                    message.what = 0;
                    mHandler.sendMessage(message);
                }
            };
            timer.schedule(timerTask, 0, 30000);
        }

        // Reloads only the visible tab. Tab 0 has no case because the timer already refreshes it.
        switch (type_button) {
            case 1:
                carmonitor();
                break;
            case 2:
                rankingCar();
                break;
            case 3:
                diagnosis(vin);
                break;
        }
    }

    @Override
    public void getZhiNengTongFaultTanMode(ZhiNengTongFaultTanMode zhinengtong) {

    }

    /**
     * Result of each car data request; isshow counts the results. Nothing is shown when model is
     * null or the views are unbound, since deviceno is null after reset.
     */
    @Override
    public void getCarTrain(CarTrainEntity model) {
        isshow++;
        if (model != null && deviceno != null) {
            this.model = model;
            // Only the last four characters of the device number are shown. A null number or one
            // shorter than four is taken as no device, and the dialog shows once per isnotype.
            if (model.getDEVICENO() != null && model.getDEVICENO().length() >= 4) {
                deviceno.setText("设备号：****" + model.getDEVICENO().substring(model.getDEVICENO().length() - 4));
            } else {
                if (isnotype) {
                    isnotype = false;
                    inittanNo();
                }

            }
            // The VIN is masked the same way: a VIN ending in 12345678 shows as ****5678.
            if (vin.length() >= 4) {
                chejiano.setText("车架号：****" + vin.substring(vin.length() - 4));
            }
            if (model.getRETURNDATE() != null) {
                returndate.setText("车况数据更新于：" + model.getRETURNDATE());
            } else {
                returndate.setText("");
            }
            if (model.getCURRENTLOCATIONINFO() != null) {
                locationaddr.setText("车辆位置：" + model.getCURRENTLOCATIONINFO());
            } else {
                locationaddr.setText("");
            }
            if (model.getTODAYMILEAGE() != null) {
                // Today's mileage comes as a string and is cut toward zero, so "12.9" shows 12. A
                // non-numeric string throws NumberFormatException.
                Double d = Double.parseDouble(model.getTODAYMILEAGE());
                int trip = d.intValue();
                todaydis.setText(trip + "");
            }

            if (model.getTODAYOILCONSUMPTION() != null) {
                Double d = Double.parseDouble(model.getTODAYOILCONSUMPTION());
                int oil = d.intValue();
                youhao.setText(oil + "");
            }

            pingjun.setText(model.getTODAYAVGOILCONSUMPTION());

            if (model.getTODAYMILEAGE() != null) {
                distance.setText(model.getTODAYMILEAGE() + "km");
            } else {
                distance.setText("0 km");
            }

            if (model.getCURRENTSPEED() != null) {
                speed.setText(model.getCURRENTSPEED() + "km/h");
            } else {
                speed.setText("0km/h");
            }

            // Fuel level and run date are fetched separately; they come back in getCarTrainOil and
            // getCarTrainDate.
            if (model.getDEVICENO() != null && !model.getDEVICENO().equals("")) {
                carPresenter.getOil(model.getDEVICENO());
                carPresenter.getRunDate(model.getDEVICENO());
            }
            if (model.getCURRENTLOCATIONLAT() != null && model.getCURRENTLOCATIONLNG() != null) {
                // The reported position goes through wgs2bd before display. The marker is rotated
                // by 360 minus XSFX, e.g. 90 gives 270. A null XSFX gives 0.
                double[] d = GpsToBaidu.wgs2bd(Double.parseDouble(model.getCURRENTLOCATIONLAT()), Double.parseDouble(model.getCURRENTLOCATIONLNG()));
                setUserMapCenter(d[0], d[1]);
                setMarker(d[0], d[1], model.getXSFX() != null ? 360 - Float.parseFloat(model.getXSFX()) : 0);
            } else {
                // Without a reported position, the last location held by the shared
                // MyLocationListenner instance is converted and shown instead.
                double[] d = GpsToBaidu.wgs2bd(MyLocationListenner.newInstance().latitude, MyLocationListenner.newInstance().longitude);
                setUserMapCenter(d[0], d[1]);
                setMarker(d[0], d[1], model.getXSFX() != null ? 360 - Float.parseFloat(model.getXSFX()) : 0);
            }
            evStatus = model.getEvStatus();
            //电动车显示电耗相关文字，否则显示油耗相关文字
            if (model.getEvStatus() != null && model.getEvStatus().equals("1")) {
                tv1_1.setText("SOC");
                tv3_1.setText("平均电耗");
                tv3_2.setText("电耗(KWH/Km)");
                tv_one.setText("电耗/里程");
                tv_ranking1.setText("电耗排名");
                // Indexes 1 and 4 are the mileage and fuel entries from initMenu. Renaming them
                // changes which onItemClick branch matches, so the adapter is notified to redraw
                // the labels.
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

    @Override
    public void getCarAuditDetail(CarAuditEntity result) {

    }

    @Override
    public void getCarDetail(MyCarEntity result) {

    }

    @Override
    public void getMyCarList(List<MyCarEntity> list) {

    }

    @Override
    public void getCarOwnList(List<MyCarEntity> list) {

    }

    @Override
    public void getStationList(List<StationEntity> list) {

    }

    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> list) {

    }

    @Override
    public void getProjectList(List<ProjectEntity> projectEntityList) {

    }

    @Override
    public void getRepairCardDetail(RepairCardEntity result) {

    }

    @Override
    public void getCarNoDetail(AttachmentModel result) {

    }

    @Override
    public void getLatLng(SearchAddr addr) {

    }

    /**
     * Shows column13 of the result in yunxingDate; a null result clears it.
     */
    @Override
    public void getCarTrainDate(CarTrainEntity model) {
        if (model != null) {
            yunxingDate.setText(model.getColumn13());
        } else {
            yunxingDate.setText("");
        }
    }

    @Override
    public void getCarTrainOil(String column3) {
        // Null, empty and the literal "null" count as missing. For example "45" shows 45%, and a
        // missing value shows 0%.
        if (column3 != null && !column3.equals("") && !column3.equals("null")) {
            rewei.setText(column3 + "%");
        } else {
            rewei.setText("0%");
        }
    }

    @Override
    public void verifySuccess(MyCarEntity car) {

    }

    @Override
    public void uploadImageCard(Bitmap photo, AttachmentModel model) {

    }

    @Override
    public void getFaultReasonList(List<FaultBean1> list) {

    }


    /**
     * Replaces dlist with the returned list and builds a new adapter around it. The row listener
     * reads mBaseList by position, the same list the adapter shows, and opens the confirmation for
     * that row's type.
     */
    @Override
    public void getzntGetTruckDtcType(List<ZhiNengTongDtctypeMode> mBaseList) {

        dlist = mBaseList;
        diagnosisAdapter = new ZhiNengTongDiagnosisAdapter(getActivity(), dlist, vin);
        diagnosisAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(View view, int position) {
                inittan(mBaseList.get(position).getDtctype());
            }
        });
        diagnosislist.setAdapter(diagnosisAdapter);
        diagnosislist.startLayoutAnimation();
    }

    @Override
    public void subSuccess() {

    }

    /**
     * Only the first entry is used; a null or empty list leaves the ranking views as they were.
     * Each of the three rank values drives a circular progress and a percent label, so 80 shows
     * 80%.
     */
    @Override
    public void getZntGetMyRankdayMode(List<ZntGetMyRankdayMode> mBaseList) {

        if (mBaseList != null && mBaseList.size() != 0) {
            c_zrppyhrank.setProgress(mBaseList.get(0).getZrppyhrank());
            c_day.setProgress(mBaseList.get(0).getZrlcrank());
            c_totaly.setProgress(mBaseList.get(0).getZlcrank());

            tv_zrppyhrank.setText(mBaseList.get(0).getZrppyhrank() + "%");
            tv_day.setText(mBaseList.get(0).getZrlcrank() + "%");
            tv_total.setText(mBaseList.get(0).getZlcrank() + "%");

            tv_zyzrpyyh.setText(mBaseList.get(0).getZyzrpyyh() + "");
            tv_zrpyyh.setText(mBaseList.get(0).getZrpyyh() + "");
            tv_zyzrlc.setText(mBaseList.get(0).getZyzrlc() + "");
            tv_zrlc.setText(mBaseList.get(0).getZrlc() + "");
            tv_zyzlc.setText(mBaseList.get(0).getZyzlc() + "");
            tv_zlc.setText(mBaseList.get(0).getZlc() + "");
        }
    }


    /**
     * Runs whenever visibility changes, possibly before onCreateView. It only posts messages, and
     * the handler skips the client and map while they are still null. iskejian keeps the value for
     * onCreateView and initMap.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        iskejian = getUserVisibleHint();
        if (!iskejian) {
            Message message = new Message();
            message.what = 2;
            mHandler.sendMessage(message);
        } else {
            Message message = new Message();
            message.what = 1;
            mHandler.sendMessage(message);
        }
    }
}
