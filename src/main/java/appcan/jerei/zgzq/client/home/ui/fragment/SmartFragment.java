/*
 * Shows the dashboard for one selected vehicle: a Baidu map with a rotated position marker, four
 * switchable panels (status, check list, rankings, diagnosis types) and a menu grid that opens web
 * pages. Presenters are built in onCreateView with this fragment as their view. Their results come
 * back through the CarView, CommView and ZhiNengTongView methods here, and getCarTrain stores the
 * vehicle entity in model, which the menu and several buttons read later. A Timer posts message 0
 * to mHandler every 30 seconds, and the handler re-requests getCarTrain on the handler's thread.
 * setUserVisibleHint posts message 1 or 2 to start or stop location updates. The current car and
 * its vin come from the Car JSON string, from getcar or from the picker's result, and vin must be
 * set before any presenter request. The root view is inflated once and reattached on later
 * onCreateView calls, with ButterKnife rebinding the fields each time.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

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
import java.util.Timer;
import java.util.TimerTask;

public class SmartFragment extends BaseFragment implements CarView, CommView, ZhiNengTongView {

    /**
     * This field and the other view fields below are filled by the generated injector. They are
     * null outside the span between onCreateView and onDestroyView.
     */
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
    /**
     * The menu grid's data. getCarTrain renames positions 1 and 4 in place, so the order that
     * initMenu adds entries in must be kept.
     */
    List<ModelItem> modelItemList = new ArrayList<>();
    TextureMapView bmapView;
    /**
     * Holds the map view after ButterKnife.reset has nulled bmapView, so onDestroy can still call
     * the map's onDestroy.
     */
    private TextureMapView retainedMapView;
    BaiduMap mBaiduMap;
    /**
     * Created along with the fragment. It is registered on the location client in initMap and
     * feeds positions into mBaiduMap.
     */
    MyLocationListener myLocationListener = new MyLocationListener();
    UserModel user;
    TextView todaydis;
    TextView youhao;
    TextView pingjun;
    TextView chejiano;
    ScrollView scrollView;
    TextView deviceno;
    TextView returndate;
    TextView locationaddr;
    TextView yunxingDate;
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
    CarPresenter carPresenter;
    CommPresenter commPresenter;
    ZhiNengTongPresenter zhiNengTongPresenter;
    LinearLayout ll_ceshi;
    LinearLayout ll_huan;
    ImageView iv_maintence;
    ImageView iv_dingwei;
    /**
     * Starts as an empty entity, and each non-null getCarTrain result replaces it. Menu entries
     * and tv_jia check model.getDEVICENO() and show a wait message while it is null.
     */
    CarTrainEntity model = new CarTrainEntity();
    private ZhiNengTongCarAdapter caradapter;
    /**
     * Counts getCarTrain callbacks, including null ones, and is sent back with every getCarTrain
     * request.
     */
    private int isshow = 0;
    /**
     * Lets the "no device" dialog show at most once per car selection. getCarTrain clears it when
     * it shows the dialog, and choosing a car sets it again.
     */
    private boolean isnotype = true;
    /**
     * Backs carlistview. The list's item click reads the tapped entry by position, so this list
     * must match the adapter's data.
     */
    private ArrayList<ZhiNengTongShi.PressBean> listcar = new ArrayList<>();
    /**
     * Records the active panel: 0 is status, 1 is check list, 2 is ranking and 3 is diagnosis.
     * getcar uses it to reload the visible panel for a new car.
     */
    public int type_button = 0;
    ZhiNengTongDiagnosisAdapter diagnosisAdapter;//故障诊断适配器
    private List<ZhiNengTongDtctypeMode> dlist = new ArrayList<>();
    /**
     * Read by every request and every intent extra. vin.length() in getCarTrain needs it to be
     * non-null.
     */
    String vin;//当前车架号
    private MyCarEntity myCarEntity;
    private MyCarEntity newmycarentity;
    /**
     * The root view is kept across onCreateView calls so the layout and the map are not inflated
     * again.
     */
    private View view;
    TextView tv_you;
    TextView tv_jia;
    TextView tv_gao;
    LocationClient mLocationClient;
    ImageView iv_gu;
    TextView tv_yi;
    TextView tv_yi_title;
    TextView tv_fen;
    /**
     * Mirrors getUserVisibleHint. It decides whether onCreateView starts polling, whether the map
     * starts locating, and whether inittanNo shows its dialog.
     */
    private boolean iskejian = false;
    TextView tv1_1;
    TextView tv3_1;
    TextView tv3_2;
    TextView tv_one;
    /**
     * Taken from the latest getCarTrain result and appended to the web URLs as EvStatus. The value
     * "1" switches labels and menu names to the electric wording.
     */
    private String evStatus="";
    /**
     * A Handler built with no Looper uses the looper of the thread that constructs the fragment.
     * Timer tasks therefore post here rather than touch views or presenters from the Timer thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Message 0 is the polling tick and re-requests car data for the current vin.
            if (msg.what == 0) {
                Log.v("zhinnengdev","001");
                carPresenter.getCarTrain(vin, isshow);
            } else if (msg.what == 1) {
                if (mLocationClient != null) {
                    mLocationClient.start();
                }
                if (mBaiduMap != null) {
                    mBaiduMap.setMyLocationEnabled(true);
                }
                // Also starts the shared BaiduMapHelper location. The last fix it obtains is read
                // through MyLocationListenner.newInstance() when a vehicle has no coordinates.
                BaiduMapHelper.startLocation(getActivity().getApplicationContext());
                // Polling starts here only if no timer exists, the views are bound and a car is
                // known. This avoids stacking a second timer on one that onCreateView or getcar
                // already started.
                if (timer == null && tv_car_name != null && vin != null) {
                    startPolling();
                }
            } else if (msg.what == 2) {
                // Message 2 is posted when the fragment becomes invisible. It stops both location
                // sources, but it does not cancel the polling timer.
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


    public SmartFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view != null) {
            // A view can have only one parent, and the container adds the returned view again. A
            // reused view must therefore be detached from its previous parent first.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_zhi_neng_tong_fragment, null);
        }
        // The fields are injected again on every call because onDestroyView's ButterKnife.reset
        // nulled them, even when the view itself is reused.
        ButterKnife.inject(this, view);
        TextViewHeight.gaodu(getActivity(), tv_gao);
        TextColor.TextColorTong(getActivity(), true);
        initMenu();
        // initMap must come after inject because it reads bmapView. The presenters are created
        // after it, so nothing here can receive a callback before the views exist.
        initMap();
        carPresenter = new CarPresenter(this);
        commPresenter = new CommPresenter(this);
        zhiNengTongPresenter = new ZhiNengTongPresenter(this);
        // Car is a JSON string that is not declared in this class. When it is non-empty it is
        // parsed into myCarEntity, which supplies the vin and nickname below.
        if (Car!=null&&!Car.equals("")) {
            myCarEntity = new Gson().fromJson(Car, MyCarEntity.class);
        }
        Log.e("dev", "第4页创建了");

        // This branch runs only if the fragment is already visible when its view is created.
        // Otherwise setUserVisibleHint's message 1 starts polling later.
        if (iskejian) {
            initM("车辆状态");//埋点
            AuthorityCheck authorityCheck = new AuthorityCheck(getActivity());
            authorityCheck.dingwei();
            if (myCarEntity != null) {
                Log.v("sss", new Gson().toJson(myCarEntity));
                vin = myCarEntity.getVIN();
                user = CommBiz.instance().loginMember();
                tv_car_name.setText(myCarEntity.getCarNickname());
                commPresenter.saveVoteLog("carInfo");
                isnotype = true;
                // Any older timer is cancelled before it is replaced, so only one polling timer
                // posts ticks at a time.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                // With a delay of 0 and a period of 30000 ms, the first request goes out at once
                // and later ones every 30 seconds, until onDestroyView cancels the timer.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Log.v("zhinnengdev","01");
                        Message message = new Message();
                        message.what = 0;
                        mHandler.sendMessage(message);
                    }
                }, 0, 30000);
            }
        }

        carlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A part opens the detail screen only when its defaults list is non-null and
                // non-empty. Taps on parts with no entries do nothing. Request code 101 is used
                // here.
                if (listcar.get(position).getDefaults() != null && listcar.get(position).getDefaults().size() != 0) {
                    Intent intent = new Intent(getActivity(), FaultDetailsActivity.class);
                    intent.putExtra("vin", vin);
                    // This passes newmycarentity, which is set only by getcar or by the picker's
                    // result. A car that came only from the Car string is not passed here.
                    intent.putExtra("myCarEntity", newmycarentity);
                    intent.putExtra("name", listcar.get(position).getEcuname());
                    startActivityForResult(intent, 101);
                }
            }
        });
        // The map sits inside scrollView. While a finger is down on the map's first child, the
        // scroll view is told not to intercept, so drags pan the map instead of scrolling the
        // page. On ACTION_UP interception is allowed again.
        bmapView.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                // Returning false leaves the event unconsumed, so the map still receives every
                // touch for its own panning and zooming.
                return false;
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bmapView != null) {
            // The map view needs the host's resume, pause, save and destroy calls forwarded to it.
            // The null checks cover calls that arrive after reset has cleared bmapView.
            bmapView.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (bmapView != null && outState != null) {
            bmapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("dev", "第4页销毁");
        // The timer is cancelled before the views are released, so no poll tick reaches a
        // presenter whose callbacks would write to null views. It is set to null so that message 1
        // can start a fresh one later.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Saved before ButterKnife.reset clears bmapView, because the map's onDestroy still has to
        // run in onDestroy.
        retainedMapView = bmapView;
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Prefers the currently bound map view and falls back to the one retained in
        // onDestroyView. The map is destroyed once, whichever of the two still holds it.
        TextureMapView mapView = bmapView != null ? bmapView : retainedMapView;
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bmapView != null) {
            bmapView.onPause();
        }
    }

    MenucarAdapter serviceAdapter;

    public void initMenu() {
        // Cleared first because this runs on every onCreateView. Without it the grid would gain a
        // duplicate set of eight entries each time the view is recreated.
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
        menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Entries are dispatched by their displayed name, not by position. After
                // getCarTrain renames positions 1 and 4, the electric names ("里程电耗", "电量管理") are
                // matched alongside the fuel names.
                if (modelItemList.get(position).getName().equals("车辆信息")) {
                    if (myCarEntity != null) {
                        Intent intent = new Intent(getActivity(), VehicleInformationActivity.class);
                        intent.putExtra("vin", vin);
                        intent.putExtra("evStatus",""+evStatus);
                        intent.putExtra("car", myCarEntity.getCarNickname());
                        startActivity(intent);
                    }
                } else if (modelItemList.get(position).getName().equals("月度报表")) {
                    // Web pages need a device number. Until getCarTrain delivers one, the tap only
                    // shows the wait message.
                    if (model != null && model.getDEVICENO() != null) {
                        Intent intent = new Intent(getActivity(), WebActivity2.class);
                        if (model != null && user != null) {
                            // The URL appends the device number straight to UrlH5.H5report, then
                            // adds the vin and EvStatus. For example, device "D123", vin "V9" and
                            // evStatus "1" give H5report + "D123&vin=V9&EvStatus=1".
                            intent.putExtra("url", UrlH5.H5report + model.getDEVICENO() + "&vin=" + vin +"&EvStatus="+evStatus);
                        }
                        startActivity(intent);
                    } else {
                        showMessage("请稍后...");
                    }

                } else if (modelItemList.get(position).getName().equals("里程油耗") ||
                        modelItemList.get(position).getName().equals("里程电耗")) {

                    if (model != null && model.getDEVICENO() != null) {
                        Intent intent = new Intent(getActivity(), WebActivity2.class);
                        // Unlike the other entries, this URL adds "deviceno=" itself before the
                        // device number.
                        intent.putExtra("url", UrlH5.H5mileage + "deviceno=" + model.getDEVICENO() + "&vin=" + vin +"&EvStatus="+evStatus);
                        startActivity(intent);
                    } else {
                        showMessage("请稍后...");
                    }
                } else if (modelItemList.get(position).getName().equals("驾驶分析")) {
                    if (model != null && model.getDEVICENO() != null) {
                        Intent intent = new Intent(getActivity(), WebActivity2.class);
                        if (model != null) {
                            intent.putExtra("url", UrlH5.H5analyze + model.getDEVICENO() + "&vin=" + vin +"&EvStatus="+evStatus);
                        }
                        startActivity(intent);
                    } else {
                        showMessage("请稍后...");
                    }

                } else if (modelItemList.get(position).getName().equals("微信分享")) {
                    startActivity(new Intent(getActivity(), ShareActivity.class));
                } else if (modelItemList.get(position).getName().equals("远程诊断")) {
                    showMessage("陆续开放中，敬请期待");
                } else if (modelItemList.get(position).getName().equals("加油管理") ||
                        modelItemList.get(position).getName().equals("电量管理")) {
                    if (model != null && model.getDEVICENO() != null) {
                        Intent intent = new Intent(getActivity(), WebActivity2.class);
                        if (model != null && user != null) {
                            intent.putExtra("url", UrlH5.H5gas + model.getDEVICENO() + "&vin=" + vin+"&EvStatus="+evStatus);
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
                    // When there is no device number yet, this entry does nothing. The other web
                    // entries show the wait message instead.
                    if (model != null && model.getDEVICENO() != null) {
                        Intent intent = new Intent(getActivity(), WebActivity2.class);
                        if (model != null && user != null) {
                            intent.putExtra("url", UrlH5.H5monitor + model.getDEVICENO() + "&vin=" + vin+"&EvStatus="+evStatus);
                        }
                        startActivity(intent);
                    }
                } else if (modelItemList.get(position).getName().equals("一键报修")) {
                    // This entry needs no device number and opens the repair form directly with
                    // the current car, which may still be null.
                    Intent intent = new Intent(getActivity(), RepairSubmit916Activity.class);
                    intent.putExtra("currentCar", myCarEntity);
                    intent.putExtra("isFirst", true);
                    startActivity(intent);
                }
            }
        });
    }

    private void initMap() {
        // Requires bmapView to be bound, which is why onCreateView calls this only after
        // ButterKnife.inject.
        mBaiduMap = bmapView.getMap();
        if (iskejian) {
            mBaiduMap.setMyLocationEnabled(true);
        }
        bmapView.showZoomControls(false);
        // 定位初始化
        mLocationClient = new LocationClient(getActivity());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        // bd09ll makes the client report Baidu coordinates. These can go to MyLocationData without
        // the wgs2bd conversion that vehicle positions need.
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(1 * 0); // 只定位一次
        option.setLocationNotify(false);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(myLocationListener);
        // When the fragment is not yet visible, the client is only configured here, and message 1
        // from setUserVisibleHint starts it.
        if (iskejian) {
            mLocationClient.start();
        }
    }

    private void setUserMapCenter(double la, double lo) {
        // Centers the map on the given Baidu coordinates at zoom level 18 without animation.
        // getCarTrain calls it on every poll, so the view snaps back to the vehicle each time.
        LatLng cenpt = new LatLng(la, lo);
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(cenpt).zoom(18)
                .build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    /**
     * Clearing the map first removes the previous marker and every other overlay, so each poll
     * leaves exactly one vehicle marker, rotated by f degrees.
     */
    private void setMarker(double la, double lo, float f) {
        LatLng point = new LatLng(la, lo);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.dadingwei);
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap)
                .rotate(f);

        mBaiduMap.clear();
        mBaiduMap.addOverlay(option);
    }


    @Override
    public void getCarDetail(MyCarEntity model) {

    }


    @Override
    public void getMyCarList(ZhiNengTongShi zhinnengtong) {
        // The fault count is shown as a number. A count of 0 picks the plain " 项异常" suffix, and
        // any other count picks the suffix that also asks for repair.
        tv_yi.setText(zhinnengtong.getFaultCount() + "");
        if (zhinnengtong.getFaultCount() == 0) {
            tv_yi_title.setText(" 项异常");
        } else {
            tv_yi_title.setText(" 项异常，请及时维修");
        }
        tv_fen.setText(zhinnengtong.getPoints() + "");
        // The old adapter is notified right after the clear, so it never reports stale rows
        // between the clear and the new adapter taking over.
        listcar.clear();
        if (caradapter != null) {
            caradapter.notifyDataSetChanged();
        }
        for (int i = 0; i < zhinnengtong.getPress().size(); i++) {
            listcar.add(zhinnengtong.getPress().get(i));
        }
        // A new adapter is built on every response, and the layout animation replays each time the
        // list is reloaded.
        caradapter = new ZhiNengTongCarAdapter(getActivity(), listcar);
        carlistview.setAdapter(caradapter);
        carlistview.startLayoutAnimation(); //开始动画
    }

    @Override
    public void getMyCarList(List<MyCarEntity> list) {

    }


    @Override
    public void getzhinengtongitem(ArrayList<ZhiNengTongShi.PressBean.DefaultsBean> zhinnegtong) {

    }

    @Override
    public void getstring(String zhinnegtong) {

    }

    @Override
    public void subSuccess() {

    }

    @Override
    public void getzhinengtongitem2(List<ZhiNengTongCarMode> zhinnegtong) {

    }

    @Override
    public void getzntReadTruckDefault(List<ZhiNengTongFaultMode> zhinnegtong) {

    }

    @Override
    public void getzhinengtong(List<MyZntBean> zhinnegtong) {

    }

    @Override
    public void getZhiNengTongFaultTanMode(ZhiNengTongFaultTanMode mode) {

    }

    @Override
    public void getzntGetTruckDtcType(final List<ZhiNengTongDtctypeMode> zhinnegtong) {
        // dlist now refers to the presenter's list, so the clear in the next diagnosis() call
        // empties that same list.
        dlist = zhinnegtong;
        diagnosisAdapter = new ZhiNengTongDiagnosisAdapter(getActivity(), dlist, vin);
        diagnosisAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(View view, int position) {

                // The tap reads the type from the captured response list by position and shows the
                // confirmation dialog before anything opens.
                inittan(zhinnegtong.get(position).getDtctype());
            }
        });
        diagnosislist.setAdapter(diagnosisAdapter);
        diagnosislist.startLayoutAnimation(); //开始动画
    }

    /**
     * 获取排名
     * @param model
     */
    @Override
    public void getZntGetMyRankdayMode(List<ZntGetMyRankdayMode> model) {
        // Only the first ranking entry is used. A null or empty response leaves the previously
        // shown values in place.
        if (model != null && model.size() != 0) {
            c_zrppyhrank.setProgress(model.get(0).getZrppyhrank());
            c_day.setProgress(model.get(0).getZrlcrank());
            c_totaly.setProgress(model.get(0).getZlcrank());
            // The same three rank values fill the circular progress views and their percent
            // labels. A rank of 37 sets progress 37 and shows "37%".
            tv_zrppyhrank.setText(model.get(0).getZrppyhrank() + "%");
            tv_day.setText(model.get(0).getZrlcrank() + "%");
            tv_total.setText(model.get(0).getZlcrank() + "%");
            tv_zyzrpyyh.setText("" + model.get(0).getZyzrpyyh());
            tv_zrpyyh.setText("" + model.get(0).getZrpyyh());
            tv_zyzrlc.setText("" + model.get(0).getZyzrlc());
            tv_zrlc.setText("" + model.get(0).getZrlc());
            tv_zyzlc.setText("" + model.get(0).getZyzlc());
            tv_zlc.setText("" + model.get(0).getZlc());
        }
    }

    private boolean isFirstLocate = true;

    private void navigateTo(BDLocation location) {
        // While this flag is set, each fix animates the map to the device and zooms to 16.
        // onReceiveLocation stores the same coordinates just before calling here, so the equality
        // check normally clears the flag on the first fix.
        if (isFirstLocate) {
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(ll);
            mBaiduMap.animateMapStatus(update);
            update = MapStatusUpdateFactory.zoomTo(16f);
            mBaiduMap.animateMapStatus(update);
            if (mBaiduMap.getLocationData() != null) {
                if (mBaiduMap.getLocationData().latitude == location.getLatitude()
                        && mBaiduMap.getLocationData().longitude == location.getLongitude()) {
                    isFirstLocate = false;
                }

            }
        }
        // This replaces the location data that the listener just set with data holding only
        // latitude and longitude, without the accuracy and direction the listener included.
        MyLocationData.Builder locationBuilder = new MyLocationData.Builder();
        locationBuilder.latitude(location.getLatitude());
        locationBuilder.longitude(location.getLongitude());
        MyLocationData locationData = locationBuilder.build();
        mBaiduMap.setMyLocationData(locationData);
    }

    @Override
    public void getSpinnerCode(List<CommCode> list) {
        // Only a null list is acted on. It blanks the run date and shows 0% fuel level, and a
        // non-null list changes nothing.
        if (list == null) {
            yunxingDate.setText("");
            rewei.setText("0%");
        }
    }

    /**
     * The single click target for the injector's listeners. The four panel cases each show one
     * panel, hide the other three, make their tab title 16dp bold with the others 13dp normal, and
     * show only their own underline view.
     */
    void onClick(View v) {
        switch (v.getId()) {
            //车辆状态
            case R.id.ll_state: {
                initM("车辆状态");//埋点
                type_button = 0;
                // Scrolls to the top so the newly shown panel starts at its beginning rather than
                // at the old panel's scroll offset.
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
                // The fault shortcut icon is visible only on the diagnosis panel. Each other panel
                // case hides it.
                iv_gu.setVisibility(View.GONE);
                break;
            }
            //整车体检
            case R.id.ll_monitor: {
                initM("整车体检");//埋点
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
                // Switching to the check panel reloads its list for the current vin, and the
                // ranking and diagnosis cases below do the same for their data.
                carmonitor();
                iv_gu.setVisibility(View.GONE);
                break;
            }
            //油耗排名
            case R.id.ll_ranking: {
                initM("油耗排名");//埋点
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
            }
            //智能诊断
            case R.id.ll_diagnosis: {
                initM("智能诊断");//埋点
                // Besides the page-view event, the diagnosis tab also sends the string resource
                // zhinengzhenduan through commPresenter.submsgdian, with no other arguments.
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
            }
            case R.id.ll_huan: {
                Intent intent = new Intent(getActivity(), PopCarActivity.class);
                intent.putExtra("key", "POP_CAR1");
                // POP_CAR is the request code, but onActivityResult matches on resultCode. The
                // picker must set POP_CAR as its result code for the chosen car to be applied.
                startActivityForResult(intent, POP_CAR);
                break;
            }
            case R.id.iv_maintence: {
                Intent intent = new Intent(getActivity(), MyCarBaoYangActivity.class);
                intent.putExtra("vin", vin);
                startActivity(intent);
                break;
            }
            case R.id.iv_dingwei: {
                Log.v("zhinnengdev","2");
                // Requests car data at once. The 30-second timer keeps running alongside.
                carPresenter.getCarTrain(vin, isshow);//主动调用
                break;
            }
            case R.id.tv_you: {
                Intent intent = new Intent(getActivity(), WebActivity202010.class);
                intent.putExtra("url", UrlH5.H5bible_index);
                intent.putExtra("title", "用车宝典");
                startActivity(intent);
                break;
            }
            case R.id.tv_jia: {
                if (model != null && model.getDEVICENO() != null) {
                    Intent intent = new Intent(getActivity(), WebActivity2.class);
                    if (model != null) {
                        // Unlike the menu's driving-analysis entry, this URL carries no EvStatus
                        // parameter.
                        intent.putExtra("url", UrlH5.H5analyze + model.getDEVICENO() + "&vin=" + vin);
                    }
                    startActivity(intent);
                } else {
                    showMessage("请稍后...");
                }
                break;
            }
            case R.id.iv_gu: {
                Intent intent = new Intent(getActivity(), ZhiNengTongFaultActivity.class);
                intent.putExtra("vin", vin);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    public static final int POP_CAR = 1030;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switching on resultCode: POP_CAR applies a chosen car, 101 reloads the check list after
        // the part detail screen, and 102 reloads the diagnosis types after the fault screen.
        switch (resultCode) {
            case POP_CAR:// 换车
                if (data != null) {
                    isnotype = true;
                    // The "en" extra must hold a MyCarEntity. Both fields point to it, and
                    // newmycarentity is what the part detail intent passes on.
                    myCarEntity = newmycarentity = (MyCarEntity) data.getSerializableExtra("en");
                    vin = newmycarentity.getVIN();
                    tv_car_name.setText(myCarEntity.getCarNickname());//主动调用
                    Log.v("zhinnengdev","3");
                    // Requests the new car's data at once rather than waiting for the next timer
                    // tick, which would also use the updated vin.
                    carPresenter.getCarTrain(myCarEntity.getVIN(), isshow);//主动调用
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


    //车辆状态
    @Override
    public void getCarTrain(CarTrainEntity model) {
        // Incremented before the null check, so every callback counts, including those with no
        // data.
        isshow++;
        if (model != null) {
            this.model = model;
            // Only the last four characters of the device number are shown. For example,
            // "8600123456" becomes "设备号：****3456". A null or shorter number triggers the no-device
            // dialog, once while isnotype is set.
            if (model.getDEVICENO() != null && model.getDEVICENO().length() >= 4) {
                deviceno.setText("设备号：****" + model.getDEVICENO().substring(model.getDEVICENO().length() - 4));
            } else if (isnotype) {
                isnotype = false;
                inittanNo();
            }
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
                // The string is parsed as a double and truncated toward zero, so "12.9" shows 12.
                // A value that is not numeric makes parseDouble throw NumberFormatException.
                double todaydisl = Double.parseDouble(model.getTODAYMILEAGE());
                int i = (new Double(todaydisl)).intValue();
                todaydis.setText(i + "");
            }
            if (model.getTODAYOILCONSUMPTION() != null) {
                double you = Double.parseDouble(model.getTODAYOILCONSUMPTION());
                int i = (new Double(you)).intValue();
                youhao.setText(i + "");
            }
            // The average consumption is shown as the raw string, with no parsing or unit.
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

            //获取油位
            if (model.getDEVICENO() != null && !model.getDEVICENO().equals("")) {
                // These two requests answer through getCarTrainOil and getCarTrainDate. They are
                // sent only for a non-empty device number.
                carPresenter.getOil(model.getDEVICENO());
                carPresenter.getRunDate(model.getDEVICENO());
            }
            // The marker angle is 360 minus the heading in XSFX, and an empty heading gives 0. For
            // example, a heading of 90 gives a rotation of 270.
            float rotate = TextUtils.isEmpty(model.getXSFX()) ? 0 : 360 - Float.parseFloat(model.getXSFX());
            if (model.getCURRENTLOCATIONLAT() != null && model.getCURRENTLOCATIONLNG() != null) {
                // The vehicle's coordinates are converted from WGS-84 to Baidu coordinates before
                // they are used. Index 0 of the result is latitude and index 1 is longitude.
                // Without coordinates, the phone's last fix from BaiduMapHelper's listener is
                // used.
                double doubles[] = GpsToBaidu.wgs2bd(Double.parseDouble(model.getCURRENTLOCATIONLAT()), Double.parseDouble(model.getCURRENTLOCATIONLNG()));
                setUserMapCenter(doubles[0], doubles[1]);
                setMarker(doubles[0], doubles[1], rotate);
            } else {
                double doubles[] = GpsToBaidu.wgs2bd(MyLocationListenner.newInstance().latitude, MyLocationListenner.newInstance().longitude);
                setUserMapCenter(doubles[0], doubles[1]);
                setMarker(doubles[0], doubles[1], rotate);
            }
            evStatus = model.getEvStatus();
            // Only the exact value "1" selects the electric labels, and any other value, including
            // null, selects the fuel labels. Menu positions 1 and 4 are renamed in place, which
            // relies on initMenu's order.
            if (model.getEvStatus() != null && model.getEvStatus().equals("1")) {
                tv1_1.setText("SOC");
                tv3_1.setText("平均电耗");
                tv3_2.setText("电耗(KWH/Km)");
                tv_one.setText("电耗/里程");
                tv_ranking1.setText("电耗排名");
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

    /**
     * Converts by shifting the polar form of (lon, lat) and adding 0.0065 to longitude and 0.006
     * to latitude. For (0, 0) the radius is 0, so the result is lat 0.006 and lon 0.0065.
     */
    private LatLng pianyi(double lat, double lon) {
        double x = lon, y = lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI);
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        LatLng llbd = new LatLng(bd_lat, bd_lon);
        return llbd;
    }

    /**
     * Works out to π × 3000 / 180, about 52.36. It scales the coordinates inside the sine and
     * cosine perturbation terms in bd_encrypt.
     */
    double x_pi = 3.14159265358979324 * 3000.0 / 180.0;

    /**
     * 百度地图：火星坐标系转百度坐标系
     */
    public LatLng bd_encrypt(double gg_lat, double gg_lon) {
        double x = gg_lon, y = gg_lat;
        // The radius gains 0.00002 × sin(lat × x_pi), and the angle gains 0.000003 × cos(lon ×
        // x_pi). The fixed 0.0065 and 0.006 offsets are then added to the rebuilt longitude and
        // latitude.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        LatLng llbd = new LatLng(bd_lat, bd_lon);
        return llbd;
    }


    //运行状态 时间
    @Override
    public void getCarTrainDate(CarTrainEntity model) {
        if (model != null) {
            // Shows column 13 of the run-date entity, and a null entity blanks the text.
            yunxingDate.setText(model.getColumn13());
        } else {
            yunxingDate.setText("");
        }
    }

    //油位
    @Override
    public void getCarTrainOil(String model) {
        // A null, empty or literal "null" string shows "0%". Any other string is shown as given
        // with a percent sign, so "45" gives "45%".
        if (model != null && !model.equals("") && !model.equals("null")) {
            rewei.setText(model + "%");
        } else {
            rewei.setText("0%");
        }
    }

    private Timer timer;

    /**
     * Overwrites timer without cancelling an old one. Its only caller, the handler's message 1,
     * checks that timer is null first.
     */
    private void startPolling() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 0;
                mHandler.sendMessage(message);
            }
        }, 0, 30000);
    }


    //车辆监控
    public void carmonitor() {
        // Requests the part list for the current vin. The list is made unfocusable and its
        // container focusable, so the loaded list does not take focus and pull the scroll view
        // down to it.
        zhiNengTongPresenter.getMyCarList(vin);
        if (carlistview != null) {
            carlistview.setFocusable(false);
        }
        if (ll_car_monitor != null) {
            ll_car_monitor.setFocusable(true);
            ll_car_monitor.setFocusableInTouchMode(true);
        }
    }

    //排名
    public void rankingCar() {
        // Rank results arrive in getZntGetMyRankdayMode.
        zhiNengTongPresenter.getzntGetMyRankYestday(vin);
    }

    @Override
    public void uploadImageCard(Bitmap bitmap, AttachmentModel attachmentModel) {

    }

    @Override
    public void getCarOwnList(List<MyCarEntity> list) {

    }

    @Override
    public void getLatLng(SearchAddr searchAddr) {

    }

    @Override
    public void verifySuccess(MyCarEntity carEntity) {

    }

    @Override
    public void getCarAuditDetail(CarAuditEntity model) {

    }

    @Override
    public void getProjectList(List<ProjectEntity> list) {

    }

    @Override
    public void getStationList(List<StationEntity> list) {

    }

    @Override
    public void getRepairCardDetail(RepairCardEntity repairCardEntity) {

    }

    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> list) {

    }

    @Override
    public void getCarNoDetail(AttachmentModel attachmentModel) {

    }

    @Override
    public void getFaultReasonList(List<FaultBean1> list) {

    }


    public void initFloat() {
        // Builds a full-screen dialog. The content view is set on the window after show(), so it
        // replaces the dialog's default layout. The size comes from the display's width and
        // height.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog); //先得到构造器
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.baoyang_layout, null);
        final ImageView iv_tui = (ImageView) view.findViewById(R.id.iv_tui);
        final TextView tv_go = (TextView) view.findViewById(R.id.tv_go);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();

        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        params.width = d.getWidth();
        params.height = d.getHeight();
        window.setAttributes(params);
        window.setContentView(view);
        alertDialog.setCancelable(false);
        iv_tui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        // Opening the reminder screen does not dismiss this dialog. Only iv_tui closes it, since
        // it is not cancelable.
        tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MaintenanceReminderActivity.class);
                startActivity(intent);
            }
        });

    }


    //定位监听
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            Log.v("hlocationdev", location.getLocType() + "");
            // map view 销毁后不在处理新接收的位置
            if (location == null || bmapView == null) {
                return;
            }
            // Builds the phone's location marker from the fix's radius, direction and coordinates.
            // It returns early once the views are unbound, so fixes that arrive after
            // onDestroyView are dropped.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            navigateTo(location);
        }

    }

    /**
     * Applies a car chosen elsewhere. The vin and both car fields are always updated. Polling is
     * restarted only if the views are bound and the car name is still blank, which means no car
     * has been shown since the view was bound.
     */
    public void getcar(MyCarEntity myCarEntitys) {
        Log.v("ssss", new Gson().toJson(myCarEntitys));
        myCarEntity = newmycarentity = myCarEntitys;
        vin = newmycarentity.getVIN();
        if (tv_car_name != null) {
            if (tv_car_name.getText().toString().isEmpty()) {
                user = CommBiz.instance().loginMember();
                tv_car_name.setText(myCarEntity.getCarNickname());
                commPresenter.saveVoteLog("carInfo");
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Log.v("zhinnengdev","1");
                        Message message = new Message();
                        message.what = 0;
                        mHandler.sendMessage(message);
                    }
                }, 0, 30000);
            }

        }

        // Reloads whichever panel is active for the new vin. Status (0) has no request here,
        // because its data comes from the getCarTrain polling.
        switch (type_button) {
            case 0:
                break;
            case 1:
                carmonitor();
                break;
            case 2:
                rankingCar();
                break;
            case 3:
                diagnosis(vin);
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can run before onCreateView, when mLocationClient, mBaiduMap and the views are
        // still null. Posting a message defers the work, and the handler checks each of them for
        // null.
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


    /**
     * Shows the diagnosis panel in the same way as its tab case in onClick. Unlike that case, it
     * logs no page view, sends no submsgdian and does not scroll to the top.
     */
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

    /**
     * Shows a non-cancelable notice before a diagnosis starts. OK logs an event with the member
     * id, vin and type, opens the fault screen with that type using request code 102, and then
     * dismisses the notice.
     */
    public void inittan(final String dtctype) {//控制正在诊断提示弹窗
        View outerView = LayoutInflater.from(getActivity()).inflate(R.layout.bindcar_layout_car, null);
        Button okbutton = (Button) outerView.findViewById(R.id.okbutton);
        TextView tv_type = (TextView) outerView.findViewById(R.id.tv_type);
        TextView tv_count = (TextView) outerView.findViewById(R.id.tv_count);
        tv_type.setVisibility(View.GONE);
        tv_count.setText("为保证诊断数据准确,请停车并确认钥匙开关处于上电状态");
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(outerView);
        alertDialog.setCancelable(false);
        alertDialog.show();
        okbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 记录诊断类型的点击
                HashMap data = new HashMap();
                data.put("member_id", "" + CommBiz.instance().loginMemberId());
                data.put("vin", "" + vin);
                data.put("diagnosis_type", "" + dtctype);
                BuryingPoint.putBuryingPoint("ZNTCarDiagnosis", data);
                Intent intent = new Intent(getActivity(), ZhiNengTongFaultActivity.class);
                intent.putExtra("vin", vin);
                intent.putExtra("dtctype", dtctype);
                startActivityForResult(intent, 102);
                alertDialog.dismiss();
            }
        });
    }

    public void inittanNo() {//无设备号时的提示弹窗
        // Shown only while the fragment is visible. If getCarTrain reports no device while hidden,
        // isnotype is already cleared, so the dialog does not appear for that car.
        if (iskejian) {
            View outerView = LayoutInflater.from(getActivity()).inflate(R.layout.bindcar_layout_car_no, null);
            Button okbutton = (Button) outerView.findViewById(R.id.okbutton);
            final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            alertDialog.setView(outerView);
            alertDialog.setCancelable(false);
            alertDialog.show();
            okbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
        }
    }

    public void diagnosis(String vin) {
        // Clears the old list and refreshes the adapter before requesting, so the previous car's
        // types disappear while the new ones load. getzntGetTruckDtcType later replaces dlist and
        // the adapter.
        dlist.clear();
        if (diagnosisAdapter != null) {
            diagnosisAdapter.notifyDataSetChanged();
        }
        zhiNengTongPresenter.getzntGetTruckDtcType(vin);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                // For request code 1, data is re-requested only if the first permission was
                // granted. An empty result array, as when the request is interrupted, is skipped.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {// 用户同意权限申请
                    if (carPresenter != null) {
                        Log.v("zhinnengdev","4");
                        carPresenter.getCarTrain(vin, isshow);
                    }
                }
            }
        }
    }

    /**
     * 显示不可取消的提示弹窗
     *
     * @param title  标题
     * @param msg    内容
     * @param posMsg 确定按钮文字
     * @param posLis 确定按钮点击事件
     * @param negMsg 取消按钮文字
     * @param negLis 取消按钮点击事件
     */
    public void showNotMissDialog(String title, String msg, String posMsg, View.OnClickListener posLis, String negMsg, View.OnClickListener negLis) {
        IOSAlertDialog iosAlertDialog = new IOSAlertDialog(getActivity()).builder().setTitle(title).setMsg(msg).
                setPositiveButton(posMsg, posLis);
        // The negative button is added only when its text is non-empty, so a null or empty negMsg
        // gives a dialog with one button. The dialog can never be cancelled by back or by tapping
        // outside.
        if (!TextUtils.isEmpty(negMsg)) {
            iosAlertDialog.setNegativeButton(negMsg, negLis);
        }
        iosAlertDialog.setCancelable(false);
        iosAlertDialog.show();
    }


    /**
     * 跳转到应用的详情页
     *
     * @param context
     */
    public static void toSelfSetting(Context context) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets this start the settings screen from a context that is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Opens this app's details page in system settings. The package name goes into a
        // "package:" URI built by Uri.fromParts.
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    /**
     * 显示不可取消的红色提示弹窗
     *
     * @param title  标题
     * @param msg    内容
     * @param posMsg 确定按钮文字
     * @param posLis 确定按钮点击事件
     * @param negMsg 取消按钮文字
     * @param negLis 取消按钮点击事件
     */
    public void showNotMissDialogRed(String title, String msg, String posMsg, View.OnClickListener posLis, String negMsg, View.OnClickListener negLis) {
        IOSAlertDialogRed iosAlertDialog = new IOSAlertDialogRed(getActivity()).builder().setTitle(title).setMsg(msg).
                setPositiveButton(posMsg, posLis);
        // Behaves like showNotMissDialog but uses the red dialog style. The negative button is
        // likewise added only for non-empty text.
        if (!TextUtils.isEmpty(negMsg)) {
            iosAlertDialog.setNegativeButton(negMsg, negLis);
        }
        iosAlertDialog.setCancelable(false);
        iosAlertDialog.show();
    }


    /**
     * Records a page-view event. The member id is turned into a string, so a missing id is logged
     * as the text "null" rather than being left out.
     */
    public void initM(String name) {
        // 记录页面浏览埋点
        HashMap data = new HashMap();
        data.put("member_id", "" + CommBiz.instance().loginMemberId());
        data.put("page_category", "" + name);
        BuryingPoint.putBuryingPoint("ViewZNTDetailPage", data);
    }

}
