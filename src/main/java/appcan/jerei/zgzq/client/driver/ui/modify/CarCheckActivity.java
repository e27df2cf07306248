/*
 * Shows a selected truck's status screen with two tab headers, a whole-vehicle check and a smart
 * diagnosis list, plus a map that marks the truck's last reported position. onCreate takes the
 * selected car from CarManager, creates three presenters with this activity as their view, and
 * clicks the diagnosis tab to start. Tab clicks in onClick set type_button and ask a presenter for
 * data. Results come back through the CarView, ZhiNengTongView and CommView callbacks, which fill
 * the views, adapters and map. State shared across these methods is vin, model and the two item
 * lists, and getcar swaps the car and reloads whichever tab type_button names.
 */
package appcan.jerei.zgzq.client.driver.ui.modify;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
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
import appcan.jerei.zgzq.client.driver.ui.ZhiNengTongFaultActivity;
import appcan.jerei.zgzq.client.driver.view.CarView;
import appcan.jerei.zgzq.client.driver.view.CircularProgressView;
import appcan.jerei.zgzq.client.driver.view.ZhiNengTongView;
import appcan.jerei.zgzq.client.home.ui.adapter.MenucarAdapter;
import appcan.jerei.zgzq.client.home.ui.common.DialogManager;
import appcan.jerei.zgzq.client.home.ui.entity.ModelItem;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.manager.CarManager;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;
import appcan.jerei.zgzq.client.utils.TextColor;
import appcan.jerei.zgzq.client.utils.TextViewHeight;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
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
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.base.view.AuthorityCheck;
import com.ixsaro.model.AttachmentModel;
import com.melrevan.widget.IOSAlertDialog;
import com.melrevan.widget.IOSAlertDialogRed;
import com.melrevan.widget.NoScrollGridView;
import com.melrevan.widget.NoScrollListview;
import com.melrevan.widget.TemplateTitleBar;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

public class CarCheckActivity extends BaseActivity implements CarView, CommView, ZhiNengTongView {
    TextView tvNormalNum;
    TextView tvFaultNum;
    TextView tvCarName;

    CircularProgressView cpvScore;
    NoScrollListview carlistview;
    LinearLayout ll_monitor;
    TextView tv_monitor1;
    ImageView ivMonitorMark;
    TextView tv_monitor2;
    TextView distance;
    TextView speed;
    NoScrollGridView menuGrid;
    TemplateTitleBar bar;
    TextureMapView bmapView;

    TextView todaydis;
    TextView youhao;
    TextView pingjun;
    TextView chejiano;
    ScrollView scrollView;
    TextView deviceno;
    TextView returndate;
    TextView locationaddr;
    TextView yunxingDate;
    LinearLayout ll_car_monitor;
    LinearLayout ll_state_car;
    CircularProgressView c_zrppyhrank;
    TextView tv_zrppyhrank;
    RelativeLayout rl_car_diagnosis;
    TextView tv_diagnosis1;
    ImageView ivDiagnosisMark;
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

    ImageView iv_dingwei;
    TextView tv_you;
    TextView tv_jia;
    TextView tv_gao;
    ImageView iv_gu;
    TextView tv_yi;
    TextView tv_yi_title;
    TextView tv_fen;
    List<ModelItem> modelItemList = new ArrayList<>();
    /**
     * Starts as an empty entity rather than null, so the tv_jia click can check getDEVICENO()
     * before any position data has arrived. getCarTrain replaces it only with a non-null reply.
     */
    CarTrainEntity model = new CarTrainEntity();
    private Timer timer;
    private MyCarEntity myCarEntity;
    String vin;
    UserModel user;
    MenucarAdapter serviceAdapter;
    CarPresenter carPresenter;
    CommPresenter commPresenter;
    ZhiNengTongPresenter zhiNengTongPresenter;
    /**
     * Counts getCarTrain replies. It is incremented on every reply and passed back with each
     * position request from iv_dingwei and from the permission result.
     */
    private int isshow = 0;

    /**
     * Guards the no-device dialog so it shows at most once while this flag stays false. onCreate
     * sets it to true when a selected car exists.
     */
    private boolean isnotype = true;
    /**
     * Passed to FaultDetailsActivity from the car list click. Only getcar assigns it, so it stays
     * null until getcar runs.
     */
    private MyCarEntity newmycarentity;
    private ZhiNengTongCarAdapter caradapter;
    /**
     * Backs the car list adapter, and holds the rows that list clicks index into. getMyCarList
     * refills it.
     */
    private ArrayList<ZhiNengTongShi.PressBean> listcar = new ArrayList<>();
    LocationClient mLocationClient;

    /**
     * Records which panel is open: onClick sets 1 for monitor and 3 for diagnosis. getcar reads it
     * to choose what to reload, and the default 0 reloads nothing.
     */
    public int type_button = 0;
    ZhiNengTongDiagnosisAdapter diagnosisAdapter;

    /**
     * Holds the diagnosis types last received. diagnosis clears it before each new request.
     */
    private List<ZhiNengTongDtctypeMode> dlist = new ArrayList<>();

    private String evStatus = "";
    /**
     * Stays true until a location fix has been written into the map's location data. Until then,
     * navigateTo recentres and zooms the map on each fix.
     */
    private boolean isFirstLocate = true;
    BaiduMap mBaiduMap;

    /**
     * Order matters here. setContentView and ButterKnife.inject must run before bmapView, tv_gao
     * or any other bound view is used. Presenters are created before the closing performClick,
     * because that click immediately calls commPresenter and zhiNengTongPresenter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smart_car_check);
        ButterKnife.inject(this);
        mBaiduMap = bmapView.getMap();
        TextViewHeight.gaodu(activity, tv_gao);
        TextColor.TextColorTong(activity, true);
        carPresenter = new CarPresenter(this);
        commPresenter = new CommPresenter(this);
        zhiNengTongPresenter = new ZhiNengTongPresenter(this);

        // Without a selected car, vin and user stay null, and later presenter requests are made
        // with a null vin.
        myCarEntity = CarManager.getInstance().getSelectedCar();
        initM("车辆状态");

        // Runs the location permission check. A grant reported back with request code 1 triggers
        // onRequestPermissionsResult to fetch position data.
        new AuthorityCheck(activity).dingwei();//定位
        if (myCarEntity != null) {
            vin = myCarEntity.getVIN();
            user = CommBiz.instance().loginMember();
            tvCarName.setText(myCarEntity.getCarNickname());
            commPresenter.saveVoteLog("carInfo");
            isnotype = true;
        }

        // Car list rows with no default entries are not clickable. Other rows open
        // FaultDetailsActivity with request code 101, passing vin, newmycarentity and the row's
        // ECU name.
        carlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listcar.get(position).getDefaults() == null || listcar.get(position).getDefaults().size() == 0) {
                    return;
                }
                Intent mintent = new Intent(activity, FaultDetailsActivity.class);
                mintent.putExtra("vin", vin);
                mintent.putExtra("myCarEntity", newmycarentity);
                mintent.putExtra("name", listcar.get(position).getEcuname());
                startActivityForResult(mintent, 101);
            }
        });
        // The map sits inside scrollView. While a finger is down on the map's first child, the
        // scroll view is told not to steal the gesture, so dragging the map does not scroll the
        // page.
        bmapView.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // let the scroll view intercept again only once the finger leaves the map
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                // Returning false leaves the touch unconsumed, so the map still receives it and
                // can pan.
                return false;
            }
        });

        // Starts the screen on the diagnosis tab through the bound click listener. This sets
        // type_button to 3, requests diagnosis types and shows the parking-and-power reminder
        // dialog.
        ll_diagnosis.performClick();
    }

    /**
     * This and the onPause, onSaveInstanceState and onDestroy overrides forward each lifecycle
     * call to the map view. The null checks skip this once reset has cleared the field.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (bmapView != null) {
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
    public void onDestroy() {
        super.onDestroy();
        if (bmapView != null) {
            bmapView.onDestroy();
        }
        // Runs after bmapView.onDestroy, because reset nulls bmapView and the call above would
        // otherwise be skipped.
        ButterKnife.reset(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bmapView != null) {
            bmapView.onPause();
        }
    }

    /**
     * Single handler for all seven views bound in the injector, chosen by view id. The two tab
     * cases also record an analytics page view through initM.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_ceshi:
                startActivity(new Intent(activity, FaultDetailsActivity.class));
                break;
            case R.id.iv_dingwei://定位
                // Asks for the car's position data again. The reply arrives in getCarTrain, which
                // recentres the map and redraws the marker.
                carPresenter.getCarTrain(vin, isshow);
                break;
            case R.id.tv_you://用车宝典
                Intent myintentyou = new Intent(activity, WebActivity202010.class);
                myintentyou.putExtra("url", UrlH5.H5bible_index);
                myintentyou.putExtra("title", "用车宝典");
                startActivity(myintentyou);
                break;
            case R.id.tv_jia:
                // model.getDEVICENO() is null until a position reply carries a device number.
                // Until then, the click only shows a message instead of opening the page.
                if (model != null && model.getDEVICENO() != null) {
                    Intent myintent = new Intent(activity, WebActivity2.class);
                    if (model != null) {
                        myintent.putExtra("url", UrlH5.H5analyze + model.getDEVICENO() + "&vin=" + vin);
                    }
                    startActivity(myintent);
                } else {
                    showMessage("请稍后...");
                }

                break;
            case R.id.iv_gu:
                Intent mIntent = new Intent(activity, ZhiNengTongFaultActivity.class);
                mIntent.putExtra("vin", vin);
                startActivity(mIntent);
                break;
            // Monitor tab: shows only the monitor panel, highlights the monitor header, clears the
            // diagnosis header and loads the car check list. The scroll resets to the top.
            case R.id.ll_monitor:
                initM("整车体检");
                type_button = 1;
                scrollView.scrollTo(0, 0);
                ll_car_monitor.setVisibility(View.VISIBLE);
                ll_state_car.setVisibility(View.GONE);
                ll_car_ranking.setVisibility(View.GONE);
                rl_car_diagnosis.setVisibility(View.GONE);

                tv_monitor2.setVisibility(View.GONE);
                tv_diagnosis2.setVisibility(View.GONE);
                tv_monitor1.setBackgroundResource(R.drawable.shape_blue_003594);
                tv_monitor1.setTextColor(Color.parseColor("#FFFFFF"));
                ivMonitorMark.setVisibility(View.VISIBLE);
                // A transparent background clears the selected-tab highlight.
                tv_diagnosis1.setBackgroundColor(Color.TRANSPARENT);
                tv_diagnosis1.setTextColor(Color.parseColor("#86909C"));
                ivDiagnosisMark.setVisibility(View.GONE);
                carmonitor();
                iv_gu.setVisibility(View.GONE);
                break;
            // Diagnosis tab: the mirror of the monitor case. It shows only the diagnosis panel and
            // highlights its header.
            case R.id.ll_diagnosis:
                initM("智能诊断");
                // Sends the diagnosis string resource to CommPresenter.submsgdian with two null
                // arguments. The result is not read here.
                commPresenter.submsgdian(getResources().getString(R.string.zhinengzhenduan), null, null);
                type_button = 3;
                scrollView.scrollTo(0, 0);
                ll_car_monitor.setVisibility(View.GONE);
                ll_state_car.setVisibility(View.GONE);
                ll_car_ranking.setVisibility(View.GONE);
                rl_car_diagnosis.setVisibility(View.VISIBLE);

                tv_monitor2.setVisibility(View.GONE);
                tv_diagnosis2.setVisibility(View.GONE);
                tv_monitor1.setBackgroundColor(Color.TRANSPARENT);
                tv_monitor1.setTextColor(Color.parseColor("#86909C"));
                ivMonitorMark.setVisibility(View.GONE);
                tv_diagnosis1.setBackgroundResource(R.drawable.shape_blue_003594);
                tv_diagnosis1.setTextColor(Color.parseColor("#FFFFFF"));
                ivDiagnosisMark.setVisibility(View.VISIBLE);
                diagnosis(vin);
                iv_gu.setVisibility(View.VISIBLE);
                // Shows the reminder dialog every time this tab is opened, including the automatic
                // open from onCreate.
                inittan(null);
                break;
        }
    }

    /**
     * The result code, not the request code, chooses what to refresh. 101 reloads the car check
     * list, 102 reloads the diagnosis types, and any other code refreshes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 101) {
            carmonitor();
        } else if (resultCode == 102) {
            diagnosis(vin);
        }
    }

    /**
     * Turns each location fix into map location data and passes it to navigateTo. navigateTo
     * writes the same latitude and longitude again.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            Log.v("hlocationzsj", "" + location.getLocType());
            // Drops the fix while there is no location, or once reset has cleared bmapView.
            if (location == null || bmapView == null) {
                return;
            }

            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            navigateTo(location);
        }
    }

    /**
     * Fills the position card from one reply and moves the map. A null reply changes nothing
     * except the isshow count.
     */
    @Override
    public void getCarTrain(CarTrainEntity training) {
        isshow++;
        if (training != null) {
            model = training;

            // Shows only the last four characters of the device number. For example, a device
            // number ending in 1234 is shown as four asterisks followed by 1234. A device number
            // that is null or shorter than four characters leads instead to the one-time no-device
            // dialog.
            if (model != null && model.getDEVICENO() != null && model.getDEVICENO().length() >= 4) {
                deviceno.setText("设备号：****" + model.getDEVICENO().substring(model.getDEVICENO().length() - 4));
            } else {
                if (isnotype) {
                    isnotype = false;
                    inittanNo();
                }
            }
            // vin is masked the same way, and a vin shorter than four characters leaves the text
            // unchanged.
            if (vin.length() >= 4) {
                chejiano.setText("车架号：****" + vin.substring(vin.length() - 4));
            }
            if (model.getRETURNDATE() != null) {
                returndate.setText("更新于：" + model.getRETURNDATE());
            } else {
                returndate.setText("");
            }
            if (model.getCURRENTLOCATIONINFO() != null) {
                locationaddr.setText(model.getCURRENTLOCATIONINFO());
            } else {
                locationaddr.setText("");
            }
            // The mileage is truncated toward zero for this field, so "12.7" shows as 12. A
            // non-numeric string makes Double.parseDouble throw NumberFormatException.
            if (model.getTODAYMILEAGE() != null) {
                double dis = Double.parseDouble(model.getTODAYMILEAGE());
                int mdis = (new Double(dis)).intValue();
                todaydis.setText(mdis + "");
            }
            if (model.getTODAYOILCONSUMPTION() != null) {
                double kg = Double.parseDouble(model.getTODAYOILCONSUMPTION());
                int mkg = (new Double(kg)).intValue();
                youhao.setText(mkg + "");

            }
            pingjun.setText(model.getTODAYAVGOILCONSUMPTION());
            // distance shows the raw mileage string plus a km suffix, so it keeps the decimals
            // that todaydis drops.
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
            // Fuel and running-date requests need a non-empty device number. Their results arrive
            // in getCarTrainOil and getCarTrainDate.
            if (model.getDEVICENO() != null && !model.getDEVICENO().equals("")) {
                carPresenter.getOil(model.getDEVICENO());
                carPresenter.getRunDate(model.getDEVICENO());
            }
            // A missing heading counts as 0. The marker angle is 360 minus the heading, so a
            // heading of 90 rotates the marker by 270.
            float heading = model.getXSFX() != null ? Float.parseFloat(model.getXSFX()) : 0f;
            if (model.getCURRENTLOCATIONLAT() != null && model.getCURRENTLOCATIONLNG() != null) {
                // The reported latitude and longitude are parsed and passed through
                // GpsToBaidu.wgs2bd. Its result is used as latitude at index 0 and longitude at
                // index 1, both for the map centre and for the marker.
                double[] wgs2bd = GpsToBaidu.wgs2bd(Double.parseDouble(model.getCURRENTLOCATIONLAT()), Double.parseDouble(model.getCURRENTLOCATIONLNG()));
                setUserMapCenter(wgs2bd[0], wgs2bd[1]);
                setMarker(wgs2bd[0], wgs2bd[1], 360 - heading);
            } else {
                // Without reported coordinates, the map uses the latitude and longitude fields
                // read from MyLocationListenner.newInstance() instead.
                double[] wgs2bd = GpsToBaidu.wgs2bd(MyLocationListenner.newInstance().latitude, MyLocationListenner.newInstance().longitude);
                setUserMapCenter(wgs2bd[0], wgs2bd[1]);
                setMarker(wgs2bd[0], wgs2bd[1], 360 - heading);
            }
        }
    }

    private LatLng pianyi(double wgLat, double wgLon) {
        double x = wgLon, y = wgLat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI);
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;

        return new LatLng(bd_lat, bd_lon);
    }

    /**
     * Pi scaled by 3000/180. This is the angular factor that bd_encrypt feeds to sin and cos.
     */
    double x_pi = 3.14159265358979324 * 3000.0 / 180.0;

    /**
     * Shifts a point in polar form, then adds fixed offsets. The radius grows by
     * 0.00002·sin(lat·x_pi), the angle by 0.000003·cos(lon·x_pi), and then 0.0065 is added to
     * longitude and 0.006 to latitude. Example: with lat 0 and lon 0, z is 0, so the result is
     * latitude 0.006 and longitude 0.0065.
     */
    public LatLng bd_encrypt(double gg_lat, double gg_lon) {
        double x = gg_lon, y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new LatLng(bd_lat, bd_lon);
    }

    private void navigateTo(BDLocation location) {
        // Each of the two animations is queued separately: first a move to the fix, then zoom
        // level 16.
        if (isFirstLocate) {
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(ll);
            mBaiduMap.animateMapStatus(update);
            update = MapStatusUpdateFactory.zoomTo(16f);
            mBaiduMap.animateMapStatus(update);
            // The flag clears only when the map already holds exactly this fix. MyLocationListener
            // sets that data just before calling here, so the flag clears on the first fix it
            // delivers.
            if (mBaiduMap.getLocationData() != null) {
                if (mBaiduMap.getLocationData().latitude
                        == location.getLatitude() &&
                        mBaiduMap.getLocationData().longitude
                                == location.getLongitude()) {
                    isFirstLocate = false;
                }
            }
        }
        // Rewrites the location data with latitude and longitude only. This replaces the accuracy
        // and direction set by the caller.
        MyLocationData.Builder locationBuilder = new MyLocationData.Builder();
        locationBuilder.latitude(location.getLatitude());
        locationBuilder.longitude(location.getLongitude());
        MyLocationData locationData = locationBuilder.build();
        mBaiduMap.setMyLocationData(locationData);
    }


    // centre the map on the given point
    private void setUserMapCenter(double lat, double lng) {
        // Centres at zoom 18 in one jump, without animation.
        LatLng xy = new LatLng(lat, lng);
        MapStatusUpdate mapStatusUpdate =
                MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                        .target(xy).zoom(18).build());
        mBaiduMap.setMapStatus(mapStatusUpdate);

    }

    // replace all overlays with a single rotated car marker
    private void setMarker(double lat, double lng, float angle) {
        LatLng xy = new LatLng(lat, lng);
        BitmapDescriptor icon = BitmapDescriptorFactory
                .fromResource(R.drawable.dadingwei);
        MarkerOptions ooA = new MarkerOptions().position(xy).icon(icon)
                .rotate(angle);

        // clear() removes every overlay, so repeated position replies leave a single marker on the
        // map.
        mBaiduMap.clear();
        mBaiduMap.addOverlay(ooA);

    }

    @Override
    public void getCarTrainOil(String remainingFuel) {
    }

    /**
     * Shows the running date from column 13 of the reply. A null reply empties the field.
     */
    @Override
    public void getCarTrainDate(CarTrainEntity s) {
        if (s != null) {
            yunxingDate.setText(s.getColumn13());
        } else {
            yunxingDate.setText("");
        }

    }

    /**
     * Requests the car check list, whose rows arrive in getMyCarList. Focus moves from the list to
     * its panel, apparently so the list does not pull the scroll position down when it fills.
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
     * Only getcar calls this, when type_button is 2. The ranking reply arrives in
     * getZntGetMyRankdayMode.
     */
    public void rankingCar() {
        zhiNengTongPresenter.getzntGetMyRankYestday(vin);
    }

    /**
     * Fills the score card and rebuilds the car list. A new adapter is created on each reply.
     */
    @Override
    public void getMyCarList(ZhiNengTongShi glist) {
        tv_yi.setText(glist.getFaultCount() + "项");
        // The suffix text after the count depends on whether the count is zero.
        if (glist.getFaultCount() == 0) {
            tv_yi_title.setText(" 异常");
        } else {
            tv_yi_title.setText(" 异常，请及时维修");
        }
        tv_fen.setText(glist.getPoints() + "");
        cpvScore.setProgress(glist.getPoints());
        // The list is emptied and the old adapter is told so before the refill. This keeps the
        // adapter from showing stale rows while the new one is built.
        listcar.clear();
        if (caradapter != null) {
            caradapter.notifyDataSetChanged();
        }
        for (int m = 0; m < glist.getPress().size(); m++) {
            listcar.add(glist.getPress().get(m));
        }
        caradapter = new ZhiNengTongCarAdapter(activity, listcar);
        carlistview.setAdapter(caradapter);
        carlistview.startLayoutAnimation();
        // Normal count is the list size minus the fault count. For example, 10 rows with 3 faults
        // show 7 normal and 3 faulty.
        int fc = glist.getFaultCount();
        int nc = glist.getPress().size() - fc;
        tvNormalNum.setText(nc + "");
        tvFaultNum.setText(fc + "");

    }

    @Override
    public void getzhinengtongitem(ArrayList<ZhiNengTongShi.PressBean.DefaultsBean> itemlist) {

    }

    /**
     * Replaces dlist with the received list and builds a new adapter on it.
     */
    @Override
    public void getzntGetTruckDtcType(final List<ZhiNengTongDtctypeMode> zhinnegtong) {
        dlist = zhinnegtong;
        diagnosisAdapter = new ZhiNengTongDiagnosisAdapter(activity, dlist, vin);
        diagnosisAdapter.setOnRecyclerItemClickListener(
                new OnRecyclerItemClickListener() {
                    @Override
                    public void onRecyclerItemClick(View view, int position) {
                        HashMap<String, String> maps = new HashMap<>();
                        maps.put("member_id", "" + CommBiz.instance().loginMemberId());
                        maps.put("vin", "" + vin);
                        // The clicked position indexes the received list to get the diagnosis
                        // type. That type is both logged to analytics and passed on.
                        maps.put("diagnosis_type", "" + zhinnegtong.get(position).getDtctype());
                        BuryingPoint.putBuryingPoint("ZNTCarDiagnosis", maps);
                        Intent mintent = new Intent(activity, ZhiNengTongFaultActivity.class);
                        mintent.putExtra("vin", vin);
                        mintent.putExtra("dtctype", zhinnegtong.get(position).getDtctype());
                        // Request code 102 is used here, but onActivityResult reloads diagnosis
                        // types only when the opened screen returns result code 102.
                        startActivityForResult(mintent, 102);
                    }
                }
        );
        diagnosislist.setAdapter(diagnosisAdapter);
        diagnosislist.startLayoutAnimation();
    }

    @Override
    public void getzntReadTruckDefault(List<ZhiNengTongFaultMode> mlist) {

    }

    @Override
    public void getzhinengtong(List<MyZntBean> mlist) {

    }

    @Override
    public void getzhinengtongitem2(List<ZhiNengTongCarMode> glist) {


    }

    /**
     * Only the first entry is used. A null or empty list leaves every ranking view unchanged.
     */
    @Override
    public void getZntGetMyRankdayMode(List<ZntGetMyRankdayMode> mlist) {
        if (mlist != null && mlist.size() != 0) {
            // The three ranks drive the circular progress views, and they also appear as
            // percentages. For example, a rank of 85 shows "85%".
            c_zrppyhrank.setProgress(mlist.get(0).getZrppyhrank());
            c_day.setProgress(mlist.get(0).getZrlcrank());
            c_totaly.setProgress(mlist.get(0).getZlcrank());
            tv_zrppyhrank.setText(mlist.get(0).getZrppyhrank() + "%");
            tv_day.setText(mlist.get(0).getZrlcrank() + "%");
            tv_total.setText(mlist.get(0).getZlcrank() + "%");
            tv_zyzrpyyh.setText(mlist.get(0).getZyzrpyyh() + "");
            tv_zrpyyh.setText(mlist.get(0).getZrpyyh() + "");
            tv_zyzrlc.setText(mlist.get(0).getZyzrlc() + "");
            tv_zrlc.setText(mlist.get(0).getZrlc() + "");
            tv_zyzlc.setText(mlist.get(0).getZyzlc() + "");
            tv_zlc.setText(mlist.get(0).getZlc() + "");
        }
    }

    @Override
    public void subSuccess() {

    }

    @Override
    public void getstring(String s) {

    }

    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> list) {

    }

    @Override
    public void getRepairCardDetail(RepairCardEntity repairCardEntity) {

    }

    @Override
    public void getCarNoDetail(AttachmentModel attachmentModel) {

    }

    @Override
    public void getProjectList(List<ProjectEntity> list) {

    }

    @Override
    public void uploadImageCard(Bitmap bitmap, AttachmentModel attachmentModel) {

    }

    @Override
    public void getMyCarList(List<MyCarEntity> list) {

    }

    @Override
    public void getCarDetail(MyCarEntity myCarEntity) {

    }

    /**
     * Only a null list acts, and it clears the running date. A non-null list is ignored.
     */
    @Override
    public void getSpinnerCode(List<CommCode> list) {
        if (list == null) {
            yunxingDate.setText("");
        }
    }

    @Override
    public void getStationList(List<StationEntity> list) {

    }

    @Override
    public void getFaultReasonList(List<FaultBean1> list) {

    }

    @Override
    public void verifySuccess(MyCarEntity myCarEntity) {

    }

    @Override
    public void getLatLng(SearchAddr addr) {

    }

    @Override
    public void getCarOwnList(List<MyCarEntity> carEntities) {

    }

    @Override
    public void getCarAuditDetail(CarAuditEntity carAuditEntity) {

    }

    @Override
    public void getZhiNengTongFaultTanMode(ZhiNengTongFaultTanMode mode) {

    }

    /**
     * Builds a full-screen dialog that cannot be dismissed with back. The close icon dismisses it,
     * and the other button starts MaintenanceReminderActivity while leaving the dialog open.
     */
    public void initFloat() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Dialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.baoyang_layout, null);
        final ImageView iv_tui = (ImageView) view.findViewById(R.id.iv_tui);
        final TextView tv_go = (TextView) view.findViewById(R.id.tv_go);
        final Dialog dialog = builder.create();
        dialog.show();
        // Size and content are set after show(), once the dialog's window exists. Width and height
        // copy the default display's size.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        Display d = activity.getWindowManager().getDefaultDisplay();
        params.width = d.getWidth();
        params.height = d.getHeight();
        window.setAttributes(params);
        window.setContentView(view);
        dialog.setCancelable(false);
        iv_tui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mintent = new Intent(activity, MaintenanceReminderActivity.class);
                startActivity(mintent);
            }
        });
    }


    /**
     * Switches the screen to another car and reloads the open panel. type_button 0 reloads
     * nothing. getentity must be non-null, since getVIN is called on it.
     */
    public void getcar(MyCarEntity getentity) {
        myCarEntity = getentity;
        newmycarentity = getentity;
        vin = getentity.getVIN();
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

    public void inittan(String cardycode) {
        DialogManager.showSmartDialog(CarCheckActivity.this, "为保证诊断数据准确,请停车并确认钥匙开关处于上电状态", null);
    }

    public void inittanNo() {
        DialogManager.showSmartDialog(CarCheckActivity.this, "该车暂无智能通设备", null);
    }


    /**
     * Clears dlist and notifies the current adapter, so old rows disappear before the new
     * request's reply arrives in getzntGetTruckDtcType.
     */
    public void diagnosis(final String vin) {
        dlist.clear();
        if (diagnosisAdapter != null) {
            diagnosisAdapter.notifyDataSetChanged();
        }
        zhiNengTongPresenter.getzntGetTruckDtcType(vin);
    }

    /**
     * Only request code 1 is handled. It fetches position data when the first result is a grant,
     * and an empty result array is treated as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (carPresenter != null) {
                    carPresenter.getCarTrain(vin, isshow);
                }
            }
        }
    }

    /**
     * The negative button is added only when its text is non-empty, so null or "" gives a
     * single-button dialog. Both dialog variants ignore back presses.
     */
    @Override
    public void showNotMissDialogRed(String title, String msg, String positiveButtonTxt, View.OnClickListener positiveListener, String negativeButtonTxt, View.OnClickListener negativeListener) {
        IOSAlertDialogRed dialog = new IOSAlertDialogRed(activity).builder().setTitle(title).setMsg(msg)
                .setPositiveButton(positiveButtonTxt, positiveListener);
        if (!TextUtils.isEmpty(negativeButtonTxt)) {
            dialog.setNegativeButton(negativeButtonTxt, negativeListener);
        }
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void showNotMissDialog(String title, String msg, String positiveButtonTxt, View.OnClickListener positiveListener, String negativeButtonTxt, View.OnClickListener negativeListener) {
        IOSAlertDialog dialog = new IOSAlertDialog(activity).builder().setTitle(title).setMsg(msg)
                .setPositiveButton(positiveButtonTxt, positiveListener);
        if (!TextUtils.isEmpty(negativeButtonTxt)) {
            dialog.setNegativeButton(negativeButtonTxt, negativeListener);
        }
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Opens this app's page in the system settings. FLAG_ACTIVITY_NEW_TASK lets a context that is
     * not an Activity start it.
     */
    public static void toSelfSetting(Context context) {
        Intent mIntent = new Intent();
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        mIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(mIntent);
    }

    /**
     * Logs a ViewZNTDetailPage analytics event with the member id and page category. The string
     * concatenation turns a null value into the text "null".
     */
    public void initM(String category) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("member_id", "" + CommBiz.instance().loginMemberId());
        maps.put("page_category", "" + category);
        BuryingPoint.putBuryingPoint("ViewZNTDetailPage", maps);
    }
}
