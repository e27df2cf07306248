/*
 * Shows one vehicle's details. Extras from the launching Intent start two presenter requests, and
 * the results come back through the CarView and CarZhiView callbacks, which fill the text views
 * and the runtime-monitor list. An optional web page is loaded in a BridgeWebView, and the page
 * can ask for the stored member id and token. onCreate must set the layout and inject the views
 * before init runs, because init writes to tv_vin and tv_car. init stores carBrand and evStatus,
 * and the callbacks read them later.
 */
package appcan.jerei.zgzq.client.driver.ui.modify;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.adapter.CarRuntimMonitorAdapter;
import appcan.jerei.zgzq.client.driver.biz.CarBiz;
import appcan.jerei.zgzq.client.driver.entity.CarAuditEntity;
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
import appcan.jerei.zgzq.client.driver.presenter.CarPresenter;
import appcan.jerei.zgzq.client.driver.presenter.CarZhiPresenter;
import appcan.jerei.zgzq.client.driver.view.CarView;
import appcan.jerei.zgzq.client.driver.view.CarZhiView;
import appcan.jerei.zgzq.client.driver.view.CustomTextView;
import appcan.jerei.zgzq.client.manager.CarManager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.zaltemex.application.JrApp;
import com.zaltemex.cache.SharedPreferencesTool;
import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRLogUtils;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.model.AttachmentModel;
import com.melrevan.widget.jsbridje.BridgeHandler;
import com.melrevan.widget.jsbridje.BridgeWebView;
import com.melrevan.widget.jsbridje.CallBackFunction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 车辆信息
 */
public class VehicleInformationNewActivity extends BaseActivity implements BridgeHandler, CarView, CarZhiView {
    /**
     * Used only as the tag for the debug log in the runtime-monitor success callback.
     */
    private String TAG = "VehicleInformationNewActivity";

    /**
     * Stays empty unless the "carBrand" extra is present; getCarDetail copies it into tvBrand.
     */
    String carBrand = "";
    /**
     * "0" picks the electric labels and "1" the gas labels. Any other value, including the empty
     * default, picks the fuel labels. The value is also passed to getParamsList to choose the
     * monitor rows.
     */
    String evStatus = "";


    /**
     * These fields stay null until ButterKnife.inject runs in onCreate. They are package-private
     * so the injector class can assign them.
     */
    @InjectView(R.id.tvTotalMileage)
    TextView tvTotalMileage; //总里程
    @InjectView(R.id.tvTotalEngineRunTime)
    TextView tvTotalEngineRunTime; //总发动机时间
    @InjectView(R.id.tvSimStatus)
    TextView tvSimStatus; //sim卡状态
    @InjectView(R.id.tvLastReport)
    TextView tvLastReport; //gps回传
    @InjectView(R.id.listCarRunTimeMonitor)
    RecyclerView listCarRunTimeMonitor; //工作时间
    @InjectView(R.id.bridgeWebView)
    BridgeWebView bridgeWebView;


    @InjectView(R.id.tv_car)
    TextView tv_car; //车
    @InjectView(R.id.tv_vin)
    TextView tv_vin; // VIN码
    /**
     * Falls back to "0" on several paths: an empty mileage value, a null detail object, or the
     * "暂无信息" (no information) string.
     */
    @InjectView(R.id.tv_canzlc)
    CustomTextView tv_canzlc;//总里程
    @InjectView(R.id.tv_canzyh)
    TextView tv_canzyh; //总油耗
    @InjectView(R.id.tv_yjlc)
    TextView tv_yjlc; //预警里程
    @InjectView(R.id.tv_pjyh)
    TextView tv_pjyh; // 平均油耗
    @InjectView(R.id.tv_gpsyue)
    TextView tv_gpsyue; // sim余额
    @InjectView(R.id.tvBrand)
    TextView tvBrand; // 品牌名称
    @InjectView(R.id.tv_px)
    TextView tv_px; //排量
    @InjectView(R.id.tv_cxh)
    TextView tv_cxh; //车系编号

    @InjectView(R.id.tv_ssdw)
    TextView tv_ssdw; //所属单位
    @InjectView(R.id.tv_cdxm)
    TextView tv_cdxm; //承担项目
    @InjectView(R.id.tv_sbh)
    TextView tv_sbh; //设备号
    @InjectView(R.id.tv_sjh)
    TextView tv_sjh; //sim卡号


    @InjectView(R.id.tv_gpssj)
    TextView tv_gpssj; //GPS时间
    @InjectView(R.id.tv_address)
    TextView tv_address; //地址
    @InjectView(R.id.tv_yx_zt)
    TextView tv_yx_zt; //运行状态
    @InjectView(R.id.tv_gpssoftver)
    TextView tv_gpssoftver; //模块版本
    @InjectView(R.id.tv_fdjsj)
    TextView tv_fdjsj; // 发动机时间
    @InjectView(R.id.tv_day)
    TextView tv_day; // 日均公里


    @InjectView(R.id.tv_1)
    TextView tv_1; // 1km
    @InjectView(R.id.tv_2)
    TextView tv_2; // 1h
    @InjectView(R.id.tv_3)
    TextView tv_3; // L/km
    @InjectView(R.id.tv_4)
    TextView tv_4; // L/h
    @InjectView(R.id.tvTotalFuel)
    TextView tvTotalFuel; // 总油耗
    @InjectView(R.id.txt_tvTotalFuel_dw)
    TextView txt_tvTotalFuel_dw; //总油耗单位
    @InjectView(R.id.tv_tvTotalFuel_content)
    TextView tv_tvTotalFuel_content; // 车辆累计油/电/气耗
    @InjectView(R.id.txt_tvTotalFuel_all)
    TextView txt_tvTotalFuel_all; // 总电耗/总油耗/总气耗

    /**
     * Both presenters are created in init with this activity as their view, so their results
     * arrive through the callback methods below.
     */
    private CarZhiPresenter carZhiPresenter;
    private CarPresenter carPresenter;


    public void init() {
        carPresenter = new CarPresenter(this);
        this.carZhiPresenter = new CarZhiPresenter(this);
        // The vin extra drives both requests. Without it nothing is requested, and the views keep
        // their layout text.
        if (getIntent().getStringExtra("vin") != null) {
            carZhiPresenter.getMyCarList(getIntent().getStringExtra("vin"));
            tv_vin.setText("VIN码:" + getIntent().getStringExtra("vin"));
            //如果获取到VIN，那么根据VIN请求获取智能通车辆设备号
            carPresenter.getCarTrain(getIntent().getStringExtra("vin"));
        }
        if (getIntent().getStringExtra("car") != null) {
            tv_car.setText(getIntent().getStringExtra("car"));
        }
        if (getIntent().getStringExtra("carBrand") != null) {
            carBrand = getIntent().getStringExtra("carBrand");
        }
        if (getIntent().getStringExtra("evStatus") != null) {
            evStatus = getIntent().getStringExtra("evStatus");
        }
    }

    /**
     * Only the exact "暂无信息" (no information) string changes the screen, by resetting tv_canzlc to
     * "0". Any other string is ignored.
     */
    @Override
    public void getString(String str) {
        if (str.equals("暂无信息")) {
            tv_canzlc.setText("0");
        }
    }

    @Override
    public void getLatLng(SearchAddr data) {

    }

    /**
     * Maps one MyCarZhiBean onto the screen. Mileage, fuel labels, engine hours and SIM fields get
     * derived values, and the rest are copied as they are.
     */
    @Override
    public void getCarDetail(MyCarZhiBean carDetail) {
        if (carDetail != null) {
            if (carDetail.getCanzlc() != null && !carDetail.getCanzlc().equals("")) {
                // Drops the last two characters. For example, "12345km" becomes "12345", and a
                // one-character value such as "5" gives Math.max(0, -1) = 0, which is an empty
                // string.
                String canzlc = carDetail.getCanzlc().substring(0, Math.max(0, carDetail.getCanzlc().length() - 2));
                tv_canzlc.setText(canzlc);
                tvTotalMileage.setText(canzlc); //总里程
            } else {
                tv_canzlc.setText("0");
                tvTotalMileage.setText("0"); //总里程
            }

            // All three branches show the same getCanzyh value, with null shown as "0". Only the
            // unit and the two labels differ.
            if("0".equals(evStatus)){ //电车
                tvTotalFuel.setText(carDetail.getCanzyh() != null ? carDetail.getCanzyh() : "0");
                txt_tvTotalFuel_dw.setText("kw");
                txt_tvTotalFuel_all.setText("总电耗");
                tv_tvTotalFuel_content.setText("车辆累计电耗");
            }else if("1".equals(evStatus)){ //气车
                tvTotalFuel.setText(carDetail.getCanzyh() != null ? carDetail.getCanzyh() : "0");
                txt_tvTotalFuel_dw.setText("kg");
                txt_tvTotalFuel_all.setText("总气耗");
                tv_tvTotalFuel_content.setText("车辆累计气耗");
            }else{
                tvTotalFuel.setText(carDetail.getCanzyh() != null ? carDetail.getCanzyh() : "0");
                txt_tvTotalFuel_dw.setText("L");
                txt_tvTotalFuel_all.setText("总油耗");
                tv_tvTotalFuel_content.setText("车辆累计油耗");
            }
            // For example, getFdjsj "2.5" days × 24 gives 60.0 hours. If the value is null or not
            // a number, the exception is swallowed and the previous text stays. String.format
            // without a locale uses the device's default decimal separator.
            try {
                // 发动机时间（天）* 24 转为小时，精确到0.1，不显示单位
                double allHours = Double.parseDouble(carDetail.getFdjsj()) * 24;
                tvTotalEngineRunTime.setText(String.format("%.1f", allHours));  // 总发动机时间
            } catch (Exception e) {

            }
            // The value is expected in the form "status@balance", for example "active @ 12.3",
            // which shows status "active" and balance "12.3".
            if (!TextUtils.isEmpty(carDetail.getGpsyue())) {
                String[] gpsyueArr = carDetail.getGpsyue().split("@");
                tvSimStatus.setText(gpsyueArr[0].trim());
                tv_gpsyue.setText(gpsyueArr[1].trim());
            } else {
                // An empty or null value shows "未激活" (not activated) and clears the balance.
                tvSimStatus.setText("未激活");
                tv_gpsyue.setText("");
            }

            // String concatenation prints a null time as the text "null".
            tvLastReport.setText("最后回传时间：" + carDetail.getGpssj());  // gps回传
            tvBrand.setText(carBrand);   // 品牌
            // Unlike tvTotalFuel above, this view gets the raw value, with no "0" substituted for
            // null.
            tv_canzyh.setText(carDetail.getCanzyh());
            tv_yjlc.setText(carDetail.getYjlc());
            tv_pjyh.setText(carDetail.getPjyh());
            tv_px.setText(carDetail.getPx());  //排量
            tv_cxh.setText(carDetail.getFdjxh());  // 车系编号

            tv_ssdw.setText(carDetail.getSsdw());
            tv_cdxm.setText(carDetail.getCdxm());
            tv_sbh.setText(carDetail.getSbh());
            tv_sjh.setText(carDetail.getSjh());

            tv_gpssj.setText(carDetail.getGpssj());
            tv_address.setText(carDetail.getAddress());
            tv_yx_zt.setText(carDetail.getYx_zt());
            tv_gpssoftver.setText(carDetail.getGpssoftver());
            tv_fdjsj.setText(carDetail.getFdjsj());
            tv_day.setText(carDetail.getCanzlcEarth());

        } else {
            // With no detail object, only tv_canzlc is reset, and every other view keeps its
            // previous text.
            tv_canzlc.setText("0");
        }

    }

    /**
     * This callback and the other empty ones below do nothing, so results of these kinds leave the
     * screen unchanged.
     */
    @Override
    public void getCarNoDetail(AttachmentModel carStyle) {

    }

    @Override
    public void getCarDetail(MyCarEntity car) {

    }

    @Override
    public void getMyCarList(List<MyCarEntity> list) {

    }

    @Override
    public void verifySuccess(MyCarEntity car) {

    }

    @Override
    public void getProjectList(List<ProjectEntity> projectList) {

    }

    @Override
    public void getStationList(List<StationEntity> stationList) {

    }

    @Override
    public void getSpinnerCode(List<CommCode> codeList) {

    }

    @Override
    public void uploadImageCard(Bitmap bm, AttachmentModel attachmentModel) {

    }

    @Override
    public void subSuccess() {

    }

    @Override
    public void urlHandler(String bizType, CallBackFunction function) {

    }

    @Override
    public void getFaultReasonList(List<FaultBean1> list) {

    }

    @Override
    public void getzhinengtong(List<MyZntBean> list) {

    }

    @Override
    public void getCarAuditDetail(CarAuditEntity carAuditEntity) {
    }

    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> list) {
    }

    @Override
    public void getRepairCardDetail(RepairCardEntity entity) {
    }


    /**
     * H5调用App提供的接口方法
     *
     * @param handlerName                 接口名
     * @param data                        网页回传的数据
     * @param webViewFunction             执行H5方法的回调接口
     */
    @Override
    public void handler(String handlerName, String data, CallBackFunction webViewFunction) {
        // contains matches any handler name that includes "askToken". The reply goes to the page
        // through a separate "returnToken" call, not through webViewFunction.
        if (handlerName.contains("askToken")) {
            Map<String, String> borMap = new HashMap<>();
            // The "" + prefix turns a missing stored value into the text "null" instead of a null
            // map entry.
            borMap.put("memberId", "" + SharedPreferencesTool.newInstance().getStringData("myId"));
            borMap.put("token", "" + SharedPreferencesTool.newInstance().getStringData("token"));
            // The page receives {"memberId": ..., "token": ...} as a JSON string, and its reply
            // callback is ignored.
            JSONObject jsonObject = new JSONObject(borMap);
            bridgeWebView.callHandler("returnToken", jsonObject.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                }
            });

        }

    }

    /**
     * 根据车辆vin或者车牌车架号获取当前车辆的train
     *
     * @param carTrain
     */
    @Override
    public void getCarTrain(CarTrainEntity carTrain) {
        //设备号不为空才走
        if (carTrain != null && !TextUtils.isEmpty(carTrain.getDEVICENO())) {
            // The device number comes from carTrain, but the VIN comes from CarManager's selected
            // car, not from the Intent extra.
            CarBiz.instance().getCarRuntimeMonitor(carTrain.getDEVICENO(), CarManager.getInstance().getSelectedCar().getVIN(), new RequestCall<CarPerformanceEntity>() {
                @Override
                public void success(CarPerformanceEntity res) {
                    if (res != null) {
                        // A new layout manager and adapter are set on each success, which replaces
                        // any earlier list.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                        listCarRunTimeMonitor.setLayoutManager(layoutManager);
                        // evStatus chooses which parameter list is shown. getParamsList is called
                        // a second time only to log the same list as JSON.
                        CarRuntimMonitorAdapter mAdapter = new CarRuntimMonitorAdapter(res.getParamsList(evStatus));
                        JRLogUtils.d(TAG, "CarPerformanceEntity :" + new Gson().toJson(res.getParamsList(evStatus)));
                        listCarRunTimeMonitor.setAdapter(mAdapter);
                    }
                }

                // Failures are ignored, so the list stays empty.
                @Override
                public void failed(String err, int code) {

                }
            });
        }
    }

    @Override
    public void getCarTrainDate(CarTrainEntity carTrain) {

    }

    @Override
    public void getCarOwnList(List<MyCarEntity> carEntityList) {

    }

    @Override
    public void getCarTrainOil(String car) {

    }

    /**
     * The two-argument overload does nothing; only the three-argument handler answers the page.
     */
    @Override
    public void handler(String handlerName, CallBackFunction webViewFunction) {

    }

    /**
     * The order matters here. setContentView must come before inject so the ids can be found, and
     * inject must come before init because init writes to tv_vin and tv_car.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_information_new);
        ButterKnife.inject(this);
        MyApplication.activityList.add(this);
        init();

        // The web view is configured and loaded only when a non-empty "url" extra is given;
        // otherwise it stays blank.
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            configWebView();

            //同步Cookie
            JrApp.getContext().syncCookie(bridgeWebView, url);

            //在UA后追加App标识
            bridgeWebView.getSettings().setUserAgentString(bridgeWebView.getSettings().getUserAgentString() + "isInApp");
            //注册供H5调用的接口，H5调用后会触发handler()
            bridgeWebView.registerHandler("askToken", this);

            // Loading comes last so the cookie, the user-agent suffix and the "askToken" handler
            // are all in place for the first page load.
            bridgeWebView.loadUrl(url);
        }

    }


    /**
     * Sets the web view height to the full screen height in pixels, for example 1920 on a
     * 1080×1920 display. The cast requires the web view's parent to be a LinearLayout.
     */
    private void configWebView() {
        int height = getResources().getDisplayMetrics().heightPixels;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bridgeWebView.getLayoutParams();
        layoutParams.height = height;
        bridgeWebView.setLayoutParams(layoutParams);
    }
}
