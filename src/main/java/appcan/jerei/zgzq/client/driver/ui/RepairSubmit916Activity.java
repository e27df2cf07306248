/*
 * Runs a vehicle repair and maintenance-booking form. It gathers the car, contact, fault parts,
 * location, service station and photos into one RepairEntity and submits it through
 * CarExpPresenter.repairSubmit. The location has three sources that overwrite each other in the
 * shared fields (lat, longi, province, city, district and the entity): the phone fix read from
 * MyLocationListenner, the car's reported position delivered to getzhinengtong, and a point picked
 * in MapViewActivity. Child pickers return through onActivityResult under request codes 1001
 * (car), 1002 (station), 1003 (map), 1005 (project) and 1007 (fault part). Submitting checks page
 * age, validates fields in a fixed order, confirms in a dialog and then sends; the outcome arrives
 * in subSuccess or getCarTrainOil.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.BuryingPoint;
import appcan.jerei.zgzq.client.common.ChechBoxUtil;
import appcan.jerei.zgzq.client.driver.entity.CarAuditEntity;
import appcan.jerei.zgzq.client.driver.entity.CarTrainEntity;
import appcan.jerei.zgzq.client.driver.entity.CommCode;
import appcan.jerei.zgzq.client.driver.entity.FaultBean1;
import appcan.jerei.zgzq.client.driver.entity.FaultPart;
import appcan.jerei.zgzq.client.driver.entity.FaultPartQing;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.entity.MyZntBean;
import appcan.jerei.zgzq.client.driver.entity.ProjectEntity;
import appcan.jerei.zgzq.client.driver.entity.RepairCardEntity;
import appcan.jerei.zgzq.client.driver.entity.RepairEntity;
import appcan.jerei.zgzq.client.driver.entity.SaleDeptCarEntity;
import appcan.jerei.zgzq.client.driver.entity.SearchAddr;
import appcan.jerei.zgzq.client.driver.entity.StationEntity;
import appcan.jerei.zgzq.client.driver.presenter.CarExpPresenter;
import appcan.jerei.zgzq.client.driver.view.CarExpView;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.utils.TextColor;
import appcan.jerei.zgzq.client.utils.ValidatorUtil;
import appcan.jerei.zgzq.client.views.NoteBottomSheetDialog;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.tools.JRDateUtils;
import com.zaltemex.tools.JRLogUtils;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.base.view.AuthorityCheck;
import com.ixsaro.fileupload.uploadimage.UploadImageViewOld;
import com.ixsaro.model.AttachmentModel;
import com.ixsaro.model.CommAttachmentDetail;
import com.melrevan.widget.TemplateTitleBar;
import com.google.gson.Gson;
import com.sh.zsh.code.baidumap_sdk.BaiduMapHelper;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Implements the presenter view callbacks so CommPresenter and CarExpPresenter can report back to
 * this screen. Of the callbacks overridden here, only subSuccess, getCarTrainOil,
 * getCarAuditDetail and getzhinengtong have bodies; the rest are empty.
 */
public class RepairSubmit916Activity extends BaseActivity implements CommView, CarExpView {

    /**
     * Log tag, used when the guarantee-card remark sheet is opened.
     */
    private String TAG = RepairSubmit916Activity.class.getSimpleName();

    @InjectView(R.id.systeTemplateTitleBar)
    TemplateTitleBar bar;
    @InjectView(R.id.vin)
    TextView vin;
    @InjectView(R.id.carno)
    TextView carno;
    @InjectView(R.id.remarkdetail)
    TextView remarkdetail;
    @InjectView(R.id.trankcardremark)
    TextView cardRemark;
    @InjectView(R.id.carName)
    TextView carName;
    @InjectView(R.id.faultpart)
    TextView faultpart;
    @InjectView(R.id.inTime)
    TextView inTime;
    @InjectView(R.id.contactname)
    EditText contactname;
    @InjectView(R.id.addr)
    TextView addr;
    @InjectView(R.id.servStation)
    TextView servstation;
    @InjectView(R.id.stationDilog)
    TextView stationDilog;
    @InjectView(R.id.content)
    EditText content;
    @InjectView(R.id.remark)
    EditText remark;
    @InjectView(R.id.num)
    TextView num;
    @InjectView(R.id.phone)
    EditText phone;
    /**
     * Photo picker. It is capped at five images in onCreate, its paths are joined into imgs on
     * submit, and its own activity results reach it through the default branch of
     * onActivityResult.
     */
    @InjectView(R.id.upImg)
    UploadImageViewOld upLoadImage;
    @InjectView(R.id.subBtn)
    TextView subBtn;

    @InjectView(R.id.radio3)
    CheckBox radio3;
    @InjectView(R.id.radio4)
    CheckBox radio4;

    @InjectView(R.id.radio5)
    CheckBox radio5;
    @InjectView(R.id.radio6)
    CheckBox radio6;

    @InjectView(R.id.radio10)
    CheckBox radio10;
    @InjectView(R.id.radio11)
    CheckBox radio11;

    @InjectView(R.id.radio1)
    CheckBox radio1;
    @InjectView(R.id.radio2)
    CheckBox radio2;
    @InjectView(R.id.yuyueLin)
    LinearLayout yuyueLin;
    @InjectView(R.id.editCarName)
    TextView editCarName;
    @InjectView(R.id.contactLin)
    LinearLayout contactLin;
    @InjectView(R.id.phoneLin)
    LinearLayout phoneLin;
    @InjectView(R.id.faultLin)
    LinearLayout faultLin;
    @InjectView(R.id.servProject)
    TextView servProject;
    @InjectView(R.id.rl_pai)
    RelativeLayout rl_pai;
    @InjectView(R.id.tv_pai)
    TextView tv_pai;
    @InjectView(R.id.tv_pai_name)
    TextView tv_pai_name;
    @InjectView(R.id.rl_zi)
    RelativeLayout rl_zi;
    @InjectView(R.id.tv_zi)
    TextView tv_zi;
    @InjectView(R.id.tv_zi_name)
    TextView tv_zi_name;

    @InjectView(R.id.iv_quan)
    ImageView iv_quan;
    @InjectView(R.id.et_count)
    EditText et_count;
    @InjectView(R.id.yardstick)
    TextView tv_faultpart;
    @InjectView(R.id.bug_desc_tv)
    LinearLayout bug_desc_tv;
    @InjectView(R.id.remark_ll)
    LinearLayout ll_remark;
    @InjectView(R.id.brandType)
    TextView tv_carBrand;



    /**
     * Each of these four two-checkbox groups acts as a single-choice group in changeRadios.
     * onCreate selects index 0 of every group as the default.
     */
    @InjectViews({R.id.radio1, R.id.radio2})
    List<CheckBox> servtypeRadioList;
    @InjectViews({R.id.radio3, R.id.radio4})
    List<CheckBox> servstationRadioList;
    @InjectViews({R.id.radio5, R.id.radio6})
    List<CheckBox> isuseRadioList;
    @InjectViews({R.id.radio10, R.id.radio11})
    List<CheckBox> servProjectRadioList;

    List<CheckBox> checkBoxList;

    CommPresenter commpresenter;
    /**
     * The single request object. Handlers fill it step by step and it is submitted whole after the
     * confirm dialog; expected_no and one_position_code on it drive the submit checks.
     */
    private RepairEntity repairEntity;
    CarExpPresenter carPresenter;
    /**
     * Null when the screen opens without a "currentCar" extra; the fault-part picker, qingkong and
     * the submit timeout dialog all null-check it.
     */
    MyCarEntity currentCar;

    private myreceiver recevier;

    /**
     * Station picked for this report. Null means platform assignment or no pick yet, and
     * openStationDilog shows its first-use panel in that case.
     */
    private StationEntity stationEn;

    /**
     * Page-open time with seconds and milliseconds cleared. At submit it is the baseline for the
     * minimum booking lead time.
     */
    private Date dates;

    /**
     * Page-open timestamp. toDate parses it with the pattern "yyyy-MM-dd HH:mm:ss", friendly_time
     * checks it for the ten-minute limit, getzhinengtong compares it with the car's report time,
     * and it is sent as current_date.
     */
    private String startTime;
    private String endTime;

    GeoCoder mcoder;
    private String province;
    private String city;
    private String district;
    /**
     * The phone's own position, kept apart from the entity's latitude and longitude, which may
     * hold the car's reported position or a map pick. It is sent as current_position,
     * current_latitude and current_longitude.
     */
    private double current_longitude;
    private double current_latitude;
    private String current_position;
    /**
     * Service item for bookings: 7 for radio10 (the default) and 6 for radio11. It is copied into
     * the entity only when the type is 2.
     */
    private int Book_item = 7;

    /**
     * Delayed fallback posted four seconds after a car is set and after each service-type change.
     * If nothing has filled the address by then, it takes the phone fix.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Non-empty text means getzhinengtong or a map pick already set the address, so the
            // handler leaves it alone. Only an empty label is filled here, and the
            // reported-position flags are cleared because the phone fix is used instead.
            if (addr.getText().toString().isEmpty()) {
                isZnt = 0;
                zntEn = null;
                if (province == null || city == null || district == null) {
                    // Only the hint changes, so the label text stays empty; submit then stops at
                    // the location checks because the entity latitude is still 0.
                    addr.setHint("定位失败，请开启定位权限");

                } else {
                    addr.setText(MyLocationListenner.newInstance().addr);
                    address = MyLocationListenner.newInstance().addr;
                    prov = MyLocationListenner.newInstance().county;
                    lat = MyLocationListenner.newInstance().latitude;
                    longi = MyLocationListenner.newInstance().longitude;
                    province = MyLocationListenner.newInstance().province;
                    city = MyLocationListenner.newInstance().city;
                    district = MyLocationListenner.newInstance().district;
                    repairEntity.setAddress(address);
                    repairEntity.setLatitude(lat);
                    repairEntity.setLongitude(longi);
                    repairEntity.setProvince_name(province);
                    repairEntity.setCity_name(city);
                    repairEntity.setArea_name(district);
                    current_position = address;
                    current_longitude = longi;
                    current_latitude = lat;

                }
            }


            super.handleMessage(msg);
        }
    };

    /**
     * prov holds either the listener's county or a province+city+district join, and it is passed
     * to the map screen as "provinc". lat and longi are the last chosen coordinates.
     */
    private String prov;
    private double lat;
    private double longi;
    private String address;
    /**
     * 1 while the address comes from the car's reported position (zntEn), 0 while it comes from
     * the phone or a map pick. It is sent as is_znt_position.
     */
    private int isZnt = 0;
    MyZntBean zntEn;

    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        //地图地址回调，如果想获取坐标的返回信息，可以使用该监听
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                //详细地址获取失败
            } else {
                //详细地址获取成功
                String s = result.getAddress();
                Log.v("-----", result.getAddressDetail().province + result.getAddressDetail().city + result.getAddressDetail().district);
                String ss = result.getAddressDetail().province;

                repairEntity.setProvince_name(result.getAddressDetail().province);
                repairEntity.setCity_name(result.getAddressDetail().city);
                repairEntity.setArea_name(result.getAddressDetail().district);

                province = result.getAddressDetail().province;
                city = result.getAddressDetail().city;
                district = result.getAddressDetail().district;

                prov = province + city + district;

                mcoder.destroy();

            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are injected before any of them is touched, and repairEntity is created before the
        // default changeRadios calls below, which write into it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_submit_916);
        ButterKnife.inject(this);
        TextColor.TextColorTong(this, true);
        MyApplication.activityList.add(this);
        repairEntity = new RepairEntity();
        // The limit of 5 must match the 5 used by myreceiver to show the remaining count.
        upLoadImage.setAddedPicNums(5);
        new AuthorityCheck(this).dingwei();  //检查权限
        // One-off snapshot of the location listener. It may still be 0 or null if no fix has
        // arrived yet; the delayed handler, the reported-position callback and submit all retry
        // later.
        address = MyLocationListenner.newInstance().addr;
        prov = MyLocationListenner.newInstance().county;

        lat = MyLocationListenner.newInstance().latitude;
        longi = MyLocationListenner.newInstance().longitude;
        province = MyLocationListenner.newInstance().province;
        city = MyLocationListenner.newInstance().city;
        district = MyLocationListenner.newInstance().district;
        current_position = address;
        current_longitude = longi;
        current_latitude = lat;

        carPresenter = new CarExpPresenter(this);

        commpresenter = new CommPresenter(this);

        commpresenter.submsgdian("102002");

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();


        // Start of the ten-minute window checked by friendly_time on submit.
        startTime = JRDateUtils.getTime();


        // Prefills contact name and phone from the logged-in member when there is one; both fields
        // stay editable.
        UserModel user = CommBiz.instance().loginMember();

        if (user != null) {
            contactname.setText(user.getRealName());
            phone.setText(user.getUsern());
        }

        // Selects index 0 of each group: platform assignment, repair type 1, is_use 1 and
        // Book_item 7. currentCar is still null here, so the qingkong call made for radio1 does
        // nothing yet.
        changeRadios(servstationRadioList.get(0));
        changeRadios(servtypeRadioList.get(0));
        changeRadios(isuseRadioList.get(0));
        changeRadios(servProjectRadioList.get(0));
        // Without a "StationEntity" extra, platform assignment is used; expected_no holds the 平台指派
        // marker, which passes the submit check for a chosen station. With the extra, the passed
        // station is pre-selected and the zi panel is styled as active.
        if (getIntent().getSerializableExtra("StationEntity") == null) {
            this.radio4.setChecked(false);
            radio3.setChecked(true);
            servstation.setText("平台指派");
            repairEntity.setExpected_tid(0);
            repairEntity.setExpected_no("平台指派");
            repairEntity.setIsDistance("0");
            stationEn = null;
        } else {
            repairEntity.setExpected_tid(1);
            newrepair(rl_zi, rl_pai, tv_zi, tv_zi_name, tv_pai, tv_pai_name);
            stationEn = (StationEntity) getIntent().getSerializableExtra("StationEntity");
            servstation.setText(stationEn.getName().trim());
            tv_zi_name.setText("示例品牌" + stationEn.getName().trim() + "特约服务站");
            repairEntity.setExpected_tid(stationEn.getId());
            repairEntity.setExpected_no(stationEn.getNo());
            repairEntity.setIs_auto_dispatch(stationEn.getIsAutoDispatch());
            this.radio4.setChecked(true);
            radio3.setChecked(false);
        }


        //获取当前时间
        Calendar calendar = Calendar.getInstance();//获取一个日历的实例
        // Clearing seconds makes dates compare on whole minutes, like the "yyyy-MM-dd HH:mm" label
        // it is checked against.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        dates = calendar.getTime();
        //获得 repairTime 小时后的时间
        Calendar calendarlater = Calendar.getInstance();
        // SystemConfig.repairTime is in hours and is converted to whole minutes: "2" gives 120 and
        // "0.5" gives 30, with any fraction of a minute truncated by the int cast.
        calendarlater.add(Calendar.MINUTE, (int) (Double.valueOf(SystemConfig.repairTime) * 60));//分钟.
        calendarlater.set(Calendar.SECOND, 0);
        calendarlater.set(Calendar.MILLISECOND, 0);
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The default booking time is the earliest allowed one, so an untouched label passes the
        // lead-time check.
        inTime.setText(format1.format(calendarlater.getTime()));

        inTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 时间选择器
                //获得 repairTime 小时后的时间
                Calendar calendar = Calendar.getInstance();
                // The lower bound is recomputed each time the picker opens, so it moves with the
                // clock.
                calendar.add(Calendar.MINUTE, (int) (Double.valueOf(SystemConfig.repairTime) * 60));
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                Calendar calendarlater = Calendar.getInstance();
                // Upper bound: 20 days from now. It matches the message in the time_info dialog.
                calendarlater.add(Calendar.DATE, 20);

                TimePickerBuilder timePickerBuilder = new TimePickerBuilder(RepairSubmit916Activity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        String time1 = format1.format(date);

                        // The range is checked again after selection. With repairTime "2" and now
                        // 10:05, picking 11:30 is earlier than 12:05, so a toast is shown and the
                        // label keeps its old value.
                        if (date.compareTo(calendar.getTime()) < 0) {
                            RepairSubmit916Activity.this.setToastMessage("预约时间至少晚于当前时间" + SystemConfig.repairTime + "小时", 0);
                            return;
                        } else if (date.after(calendarlater.getTime())) {
                            RepairSubmit916Activity.this.setToastMessage("预约时间不能选择超过当前时间20天以后", 0);
                            return;
                        }

                        // Only times inside the range reach the label, and submit reads the
                        // booking time from this label.
                        inTime.setText(time1);
                    }
                });
                //type 共6个选项，分别代表：年月日时分秒。
                //如果把其中的某个值设置为false，在选择器上该单位将会被隐藏。

                timePickerBuilder.setType(new boolean[]{true, true, true, true, true, false})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setRangDate(calendar, calendarlater)
                        .setLabel("年", "月", "日", "时", "分", "秒")//各个单位的单位名称
                        .isCyclic(false)
                        .build()
                        .show();
            }
        });


        // Listens for the "subpic" broadcast to refresh the remaining-photo counter. onDestroy
        // unregisters it, and the two must stay paired.
        recevier = new myreceiver();//实例化BroadCast过滤字段
        IntentFilter filters = new IntentFilter();
        filters.addAction("subpic");
        registerReceiver(recevier, filters);


        currentCar = (MyCarEntity) getIntent().getSerializableExtra("currentCar");
        //当前车辆信息
        if (currentCar != null) {
            // Type "L" cars cannot book (radio2 hidden), so only repair type 1 is offered to them.
            if (currentCar.getCarType().equals("L")) {
                radio2.setVisibility(View.GONE);
            } else {
                radio2.setVisibility(View.VISIBLE);
            }
            carName.setText(currentCar.getCarNickname().trim());
            if (currentCar.getCarType().equals("Q") || currentCar.getCarType().equals("L")) {
                tv_carBrand.setText("轻卡 " + this.currentCar.getCarBrand().trim());
            }
            if (currentCar.getCarType().equals("K")) {
                tv_carBrand.setText("卡车 " + this.currentCar.getCarBrand().trim());
            }
            if (currentCar.getCarType().equals("S")) {
                tv_carBrand.setText("商用车 " + this.currentCar.getCarBrand().trim());
            }
            // A "W" car whose wType is "Q" triggers inittanNo, which asks the user to change car
            // or leave.
            if (currentCar.getCarType().equals("W")) {
                if (this.currentCar.getwType().equals("Q") || this.currentCar.getCarType().equals("L")) {
                    tv_carBrand.setText("轻卡 " + this.currentCar.getCarBrand().trim());
                    inittanNo();

                } else {
                    tv_carBrand.setText("卡车 " + this.currentCar.getCarBrand().trim());
                }
            }
            if (currentCar.getCarType().equals("H")) {
                tv_carBrand.setText("海西 " + this.currentCar.getCarBrand().trim());
            }

            vin.setText(currentCar.getCarVin().trim());
            carno.setText(currentCar.getGuaranteeNo().trim());
            // The remark link is shown only when the guarantee card has a remark, and
            // NoteBottomSheetDialog shows this same text.
            if (currentCar.getGuaranteeRemark() == null || currentCar.getGuaranteeRemark().equals("")) {
                cardRemark.setText("");
                remarkdetail.setVisibility(View.GONE);
            } else {
                cardRemark.setText(currentCar.getGuaranteeRemark());
                remarkdetail.setVisibility(View.VISIBLE);
            }
            repairEntity.setCar_nickname(currentCar.getCarNickname());
            repairEntity.setVin_no(currentCar.getCarVin());
            repairEntity.setGuarante_no(currentCar.getGuaranteeNo());
            repairEntity.setCar_type(currentCar.getCarType());
            // Starts both address sources for the car. The reported-position request usually
            // answers through getzhinengtong, and the four-second message fills the phone fix if
            // the label is still empty by then.
            handler.sendEmptyMessageDelayed(0, 4 * 1000);
            carPresenter.getZntCarDetail(currentCar.getCarVin());
        }


        // A fault description passed in as "dtcdesc" prefills the description box.
        if (getIntent().getStringExtra("dtcdesc") != null) {
            content.setText(getIntent().getStringExtra("dtcdesc"));
        }

    }

    @Override
    protected void onResume() {
        // Restarting location on every resume lets the listener snapshot refresh before the next
        // submit or delayed fill.
        super.onResume();
        //去定位当前的位置用
        BaiduMapHelper.startLocation(getApplicationContext());
    }


    /**
     * A single handler serves all eight checkboxes. Each case unchecks its whole group through
     * ChechBoxUtil.unCheck and checks the tapped box, which makes each pair behave like a radio
     * group, then writes the matching field into repairEntity.
     */
    @OnClick({R.id.radio1, R.id.radio2, R.id.radio3, R.id.radio4, R.id.radio5, R.id.radio6,
            R.id.radio10, R.id.radio11})
    void changeRadios(CheckBox currentRadio) {
        switch (currentRadio.getId()) {
            // Type 1 is a repair. The description is required, the address label is locked to the
            // detected or reported position, and qingkong requests a fresh position and drops any
            // hand-picked station.
            case R.id.radio1:
                ChechBoxUtil.unCheck(servtypeRadioList);
                currentRadio.setChecked(true);
                content.setVisibility(View.VISIBLE);
                bug_desc_tv.setVisibility(View.VISIBLE);

                yuyueLin.setVisibility(View.GONE);

                repairEntity.setType(1);

                tv_faultpart.setText("故障地址");


                addr.setEnabled(false);

                qingkong();


                break;
            // Type 2 is a booking. The description is hidden, the booking panel is shown and the
            // address label opens the map picker.
            case R.id.radio2:
                ChechBoxUtil.unCheck(servtypeRadioList);
                currentRadio.setChecked(true);

                content.setVisibility(View.GONE);
                bug_desc_tv.setVisibility(View.GONE);

                yuyueLin.setVisibility(View.VISIBLE);

                repairEntity.setType(2);
                tv_faultpart.setText("预约地点");
                addr.setEnabled(true);
                qingkong();

                break;
            case R.id.radio3:
                ChechBoxUtil.unCheck(servstationRadioList);
                currentRadio.setChecked(true);
                // Platform assignment sets expected_tid 0 and the 平台指派 marker, so the submit check
                // for an empty expected_no passes without a station pick.
                servstation.setText("平台指派");
                repairEntity.setExpected_tid(0);
                repairEntity.setExpected_no("平台指派");
                repairEntity.setIsDistance("0");
                stationEn = null;
                break;
            case R.id.radio4:
                ChechBoxUtil.unCheck(servstationRadioList);
                currentRadio.setChecked(true);

                // expected_no is cleared before the picker opens, so if the user backs out without
                // choosing, onActivityResult or the submit check asks for a station again.
                servstation.setText("");
                repairEntity.setExpected_tid(1);
                repairEntity.setExpected_no("");
                // The station search is keyed by the fault part codes, so a part must be chosen
                // first. When it is missing, expected_tid is already 1 and expected_no is empty, so
                // submit stops at "choose a station" until one is picked.
                if (StringUtils.isBlank(repairEntity.getOne_position_code())) {
                    showMessage("请选择故障部位");
                    return;
                }

                // Coordinates go over as strings, so a missing fix arrives as "0.0". The
                // fault-part codes are included because the station search is filtered by them.
                Intent it = new Intent(RepairSubmit916Activity.this, PopStation916Activity.class);
                it.putExtra("lat", "" + repairEntity.getLatitude());
                it.putExtra("lng", "" + repairEntity.getLongitude());
                it.putExtra("serviceType", "" + repairEntity.getType());
                it.putExtra("oneCode", repairEntity.getOne_position_code());
                it.putExtra("twoCode", repairEntity.getTwo_position_code());
                it.putExtra("vin", repairEntity.getVin_no());
                it.putExtra("carType", repairEntity.getCar_type());
                it.putExtra("province", repairEntity.getProvince_name());
                it.putExtra("city", repairEntity.getCity_name());
                it.putExtra("area", repairEntity.getArea_name());
                it.putExtra("addr", repairEntity.getAddress());
                // The result comes back under request code 1002.
                startActivityForResult(it, 1002);

                break;

            case R.id.radio5:
                ChechBoxUtil.unCheck(isuseRadioList);
                currentRadio.setChecked(true);
                // is_use is 1 for radio5 and 0 for radio6, and subSuccess reports it as
                // is_normal_drive true or false.
                repairEntity.setIs_use(1);
                break;
            case R.id.radio6:
                ChechBoxUtil.unCheck(isuseRadioList);
                currentRadio.setChecked(true);
                repairEntity.setIs_use(0);
                break;
            case R.id.radio10:
                ChechBoxUtil.unCheck(servProjectRadioList);
                currentRadio.setChecked(true);
                // Only the Book_item field changes here; it is copied into the entity at submit
                // time for bookings.
                Book_item = 7;
                break;
            case R.id.radio11:
                ChechBoxUtil.unCheck(servProjectRadioList);
                currentRadio.setChecked(true);
                Book_item = 6;
                break;
            default:
                break;
        }
    }

    /**
     * Shared click handler for the form rows, the submit button and the station choice panels.
     */
    @OnClick({R.id.addr, R.id.subBtn, R.id.stationDilog,
            R.id.editCarName, R.id.contactLin, R.id.phoneLin, R.id.faultpart, R.id.iv_Dilog,
            R.id.servProject, R.id.rl_zi, R.id.rl_pai, R.id.remarkdetail, R.id.time_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.subBtn:

                // Location is restarted so a later tap sees a newer fix; the reads below use
                // whatever the listener holds at this moment.
                BaiduMapHelper.startLocation(getApplicationContext());
                endTime = JRDateUtils.getTime();
                // Fills the address from the phone fix only when the entity has no latitude, no
                // reported position is in use, and the listener has a real fix. For example,
                // entity latitude 0.0 with isZnt 0 and a listener latitude of 36.1 copies the
                // listener's address and coordinates.
                if ((repairEntity.getLatitude() == 0.0 || repairEntity.getLatitude() == Double.MIN_VALUE)
                        && isZnt == 0
                        && MyLocationListenner.newInstance().latitude != 0.0 && MyLocationListenner.newInstance().latitude != Double.MIN_VALUE) {
                    addr.setText(MyLocationListenner.newInstance().addr);
                    address = MyLocationListenner.newInstance().addr;
                    prov = MyLocationListenner.newInstance().county;
                    lat = MyLocationListenner.newInstance().latitude;
                    longi = MyLocationListenner.newInstance().longitude;
                    province = MyLocationListenner.newInstance().province;
                    city = MyLocationListenner.newInstance().city;
                    district = MyLocationListenner.newInstance().district;
                    repairEntity.setAddress(address);
                    repairEntity.setLatitude(lat);
                    repairEntity.setLongitude(longi);
                    repairEntity.setProvince_name(province);
                    repairEntity.setCity_name(city);
                    repairEntity.setArea_name(district);
                    current_position = address;
                    current_longitude = longi;
                    current_latitude = lat;

                }

                // The phone position is filled on its own, even when a reported or map-picked
                // address is in use. For example, while the car's reported position is shown,
                // current_latitude is still 0 and is filled here.
                if ((this.current_latitude == 0.0 || this.current_latitude == Double.MIN_VALUE)
                        && MyLocationListenner.newInstance().latitude != 0.0 && MyLocationListenner.newInstance().latitude != Double.MIN_VALUE) {
                    this.current_latitude = MyLocationListenner.newInstance().latitude;
                    this.current_longitude = MyLocationListenner.newInstance().longitude;
                    this.current_position = MyLocationListenner.newInstance().addr;

                }

                // friendly_time gives whole minutes since startTime only for the same calendar day
                // and under one hour; otherwise it returns "" or "Unknown".
                String time = friendly_time(startTime);
                // Spaces are removed before the length check, so "ab c d" counts as 4 characters.
                String countSub = content.getText().toString().replaceAll(" ", "");


                // 超过一小时或跨天时 friendly_time 不返回分钟数，同样按超时处理
                if (time.isEmpty() || !TextUtils.isDigitsOnly(time) || Long.parseLong(time) > 10) {
                    // After a timeout, confirming resets the station choice and closes the page,
                    // so the user has to open it again to submit.
                    showAlertDialog("温馨提示", "您进入页面已经超过10分钟，请重新提交", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String tima = JRDateUtils.getTime();
                            startTime = tima;
                            if (currentCar != null) {
                                carPresenter.getZntCarDetail(currentCar.getCarVin());
                            }
                            servstation.setText("");
                            tv_zi_name.setText("");
                            repairEntity.setExpected_tid(0);
                            repairEntity.setExpected_no("");
                            repairEntity.setIsDistance("0");
                            repairEntity.setIs_auto_dispatch(0);
                            RepairSubmit916Activity.this.finish();
                        }
                    }, null, null, false);

                } else {

                    // Checks run in a fixed order and only the first failure is shown, so the
                    // fault part is demanded before location, description, booking time and
                    // station.
                    if (carName.getText().toString().equals("")) {
                        showMessage("我的车辆必填");
                    } else if (!ValidatorUtil.isValidName(contactname.getText().toString())) {
                        showMessage("请输入正确联系人");
                    } else if (contactname.getText().toString().equals("")) {
                        showMessage("联系人必填");
                    } else if (!ValidatorUtil.isValidPhone(phone.getText().toString())) {
                        showMessage("请输入正确手机号");
                    } else if (phone.getText().toString().equals("")) {
                        showMessage("联系电话必填");
                    } else if (StringUtils.isBlank(repairEntity.getOne_position_code())) {
                        showMessage("故障部位必填");
                    } else if (repairEntity.getLatitude() == 0.0 || repairEntity.getLatitude() == Double.MIN_VALUE) {
                        showMessage("定位失败，请开启定位权限和GPS");
                    } else if (this.current_latitude == 0.0 || this.current_latitude == Double.MIN_VALUE) {
                        showMessage("定位失败，请开启定位权限和GPS");
                    } else if (repairEntity.getType() == 1 && countSub.equals("")) {
                        showMessage("故障描述必填");
                    } else if (repairEntity.getType() == 1 && !countSub.equals("") && countSub.length() < 5) {
                        showMessage("故障描述最少输入5个字");
                    } else if (repairEntity.getType() == 2 && JRDateUtils.subtractDate(dates, JRDateUtils.string2Date(inTime.getText().toString(), "yyyy-MM-dd HH:mm")) < Double.valueOf(SystemConfig.repairTime) * 60 * 60 * 1000) {
                        showMessage("预约时间至少晚于当前时间" + SystemConfig.repairTime + "小时");
                    } else if (addr.getText().toString().contains("定位失败")) {
                        showMessage("定位失败，请开启定位权限和GPS");
                    } else if (repairEntity.getExpected_no().equals("")) {
                        showMessage("请选择您要去的服务站");
                    } else {

                        // Paths are joined with commas and no trailing comma: three images a, b, c
                        // give "a,b,c", and no images give "".
                        List<CommAttachmentDetail> listImgPath = upLoadImage.getImageList();
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < listImgPath.size(); i++) {
                            if (i != listImgPath.size() - 1) {
                                sb.append(listImgPath.get(i).getRealPath());
                                sb.append(",");
                            } else {
                                sb.append(listImgPath.get(i).getRealPath());
                            }
                        }

                        repairEntity.setApp_version(getVerName(RepairSubmit916Activity.this));
                        repairEntity.setImgs(sb.toString());
                        repairEntity.setLink_man(contactname.getText().toString());
                        repairEntity.setLink_phone(phone.getText().toString());
                        if (repairEntity.getType() == 2) {
                            // The label has minute precision, so ":00" is added: "10:30" becomes
                            // "10:30:00".
                            repairEntity.setBook_time(inTime.getText() + ":00");
                            repairEntity.setBook_item(Book_item);
                            // The booking note is optional and overrides content only when it is
                            // non-empty.
                            if (!et_count.getText().toString().isEmpty()) {
                                repairEntity.setContent(et_count.getText().toString());
                            }
                        }

                        /*
                            填写的故障地址
                         */
                        repairEntity.setAddress(addr.getText().toString());

                        if (repairEntity.getType() == 1) {
                            repairEntity.setContent(content.getText().toString());
                        }

                        // The phone's own position always goes with the report, next to the chosen
                        // fault address.
                        repairEntity.setCurrent_position(current_position);
                        repairEntity.setCurrent_latitude(current_latitude);
                        repairEntity.setCurrent_longitude(current_longitude);

                        // The button stays disabled from here on. It is re-enabled by the dialog's
                        // cancel button, by a failed permission check or by the failure callback
                        // getCarTrainOil, so a second tap cannot submit twice.
                        subBtn.setEnabled(false);
                        if (repairEntity.getType() == 2) {
                            // Only bookings switch the button to the disabled look; repairs keep
                            // the normal background while disabled.
                            subBtn.setBackgroundResource(R.drawable.login_text_shape2);
                        }
                        // Reported-position details are attached whenever zntEn is held, and
                        // is_znt_position records whether it became the fault address.
                        repairEntity.setIs_znt_position(isZnt);
                        repairEntity.setCurrent_date(startTime);
                        if (zntEn != null) {
                            repairEntity.setZnt_position(zntEn.getCURRENT_LOCATION_INFO());
                            repairEntity.setZnt_latitude(zntEn.getCURRENT_LOCATION_LAT());
                            repairEntity.setZnt_longitude(zntEn.getCURRENT_LOCATION_LNG());
                            repairEntity.setZnt_ret_date(zntEn.getRETURN_DATE());
                        }

                        // The request is sent only after confirmation, and only if the check made
                        // by AuthorityCheck.dingwei passes; otherwise the button is restored.
                        showAlertDialog("温馨提示", "确定要提交吗", "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //提交具体报修保养信息
                                Gson gs = new Gson();
                                String json = gs.toJson(repairEntity);
                                Log.v("zsj", json);
                                // 上传之前点位
                                if (new AuthorityCheck(RepairSubmit916Activity.this).dingwei()) {
                                    carPresenter.repairSubmit(repairEntity);
                                } else {
                                    subBtn.setEnabled(true);
                                    subBtn.setBackgroundResource(R.drawable.login_text_shape);
                                }
                            }
                        }, "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                subBtn.setEnabled(true);
                            }
                        }, false);

                    }

                }

                break;

            case R.id.addr:
                // An empty label means no position has been set yet, so the map would have no
                // starting point.
                if (addr.getText().toString().equals("")) {
                    showMessage("请先开启定位");

                } else {
                    Intent i = new Intent(this, MapViewActivity.class);
                    i.putExtra("addr", this.address);
                    i.putExtra("provinc", this.prov);
                    // The entity's coordinates are preferred when both are positive, so the map
                    // opens at an earlier pick or the reported position rather than the stale
                    // phone snapshot.
                    if (repairEntity != null && repairEntity.getLatitude() > 0 && repairEntity.getLongitude() > 0) {
                        this.lat = repairEntity.getLatitude();
                        this.longi = repairEntity.getLongitude();
                    }
                    i.putExtra("latitude", this.lat);//纬度
                    i.putExtra("logitude", this.longi);//经度
                    i.putExtra("province", province);
                    i.putExtra("city", city);
                    i.putExtra("district", district);
                    // The picked point comes back under request code 1003.
                    this.startActivityForResult(i, 1003);
                }
                break;
            case R.id.stationDilog:
                // Shows details of the chosen station, or the first-use panel when stationEn is
                // null.
                openStationDilog(stationEn);
                break;
            case R.id.contactLin:
                // Tapping the row puts the cursor at the end of the existing text.
                contactname.requestFocus();
                contactname.setSelection(contactname.getText().length());


                break;
            case R.id.phoneLin:
                phone.requestFocus();
                phone.setSelection(phone.getText().length());
                break;
            case R.id.editCarName:
                // The chosen car comes back under request code 1001.
                Intent intent = new Intent(this, PopCarActivity.class);
                this.startActivityForResult(intent, 1001);
                break;
            case R.id.faultpart:
                // "Q" and "L" cars use a different fault-part picker. Both pickers receive the
                // current selection when it is non-empty and return under 1007.
                if (currentCar != null && currentCar.getCarType() != null && (currentCar.getCarType().equals("Q") || currentCar.getCarType().equals("L"))) {
                    Intent it1 = new Intent(this, PopFaultPartQingActivity.class);
                    if (partList != null && !partList.isEmpty()) {
                        it1.putExtra("partList", (Serializable) partList);
                    }
                    if (partMap != null && !partMap.isEmpty()) {
                        it1.putExtra("partMap", (Serializable) partMap);
                    }
                    it1.putExtra("vin", vin.getText().toString());
                    it1.putExtra("car_type", currentCar.getCarType());
                    startActivityForResult(it1, 1007);
                } else {
                    Intent it2 = new Intent(this, PopFaultPartActivity.class);
                    if (partList != null && !partList.isEmpty()) {
                        it2.putExtra("partList", (Serializable) partList);
                    }
                    if (partMap != null && !partMap.isEmpty()) {
                        it2.putExtra("partMap", (Serializable) partMap);
                    }
                    it2.putExtra("vin", vin.getText().toString());
                    if (currentCar != null) {
                        it2.putExtra("car_type", currentCar.getCarType());
                    }
                    startActivityForResult(it2, 1007);
                }


                break;
            case R.id.servProject:
                Intent intents = new Intent(this, PopProjectActivity.class);
                this.startActivityForResult(intents, 1005);
                break;
            case R.id.iv_Dilog:
                // Explains platform assignment; the dialog has no action beyond closing.
                showAlertDialog("", "尊敬的客户：您没有选择期望的服务站，我们将根据您提供的车辆故障地点指派就近的服务站为您服务。", "确定", null, "", null);

                break;
            case R.id.rl_zi:
                // The station is cleared before the fault-part check, so when no part is chosen
                // the station stays blank and submit keeps asking for one.
                this.repairEntity.setExpected_tid(1);
                this.repairEntity.setExpected_no("");
                if (StringUtils.isBlank(repairEntity.getOne_position_code())) {
                    showMessage("请选择故障部位");
                    return;
                }

                newrepair(rl_zi, rl_pai, tv_zi, tv_zi_name, tv_pai, tv_pai_name);
                // This icon shows that platform assignment is no longer active.
                iv_quan.setImageResource(R.mipmap.icon_unselect_repair);

                Intent it = new Intent(RepairSubmit916Activity.this, PopStation916Activity.class);
                it.putExtra("lat", "" + repairEntity.getLatitude());
                it.putExtra("lng", "" + repairEntity.getLongitude());
                it.putExtra("serviceType", "" + repairEntity.getType());
                it.putExtra("oneCode", repairEntity.getOne_position_code());
                it.putExtra("twoCode", repairEntity.getTwo_position_code());
                it.putExtra("vin", repairEntity.getVin_no());
                it.putExtra("carType", repairEntity.getCar_type());
                it.putExtra("province", repairEntity.getProvince_name());
                it.putExtra("city", repairEntity.getCity_name());
                it.putExtra("area", repairEntity.getArea_name());
                it.putExtra("addr", repairEntity.getAddress());
                startActivityForResult(it, 1002);


                break;

            case R.id.rl_pai:
                // Switches to platform assignment; the same marker as radio3 lets the station
                // check pass.
                newrepair(rl_pai, rl_zi, tv_pai, tv_pai_name, tv_zi, tv_zi_name);
                iv_quan.setImageResource(R.mipmap.icon_select_repair);
                repairEntity.setExpected_tid(0);
                repairEntity.setExpected_no("平台指派");
                repairEntity.setIsDistance("0");
                stationEn = null;
                tv_zi_name.setText("请您选择要去的服务站");
                break;
            case R.id.remarkdetail:
                // Logs the remark before showing it in a bottom sheet.
                JRLogUtils.d(TAG, "remarkdetail :" + cardRemark.getText().toString());
                new NoteBottomSheetDialog(RepairSubmit916Activity.this, cardRemark.getText().toString()).show();
                break;
            case R.id.time_info:
                // The hint text uses the same repairTime and 20-day bounds that the time picker
                // enforces.
                showAlertDialog("", "请预约未来" + SystemConfig.repairTime + "小时至20天之内的时间前往服务站", "确定", null, "", null);
                break;
            default:
                break;
        }
    }


    /**
     * Receives the "subpic" broadcast and shows how many of the five photo slots are left: with 2
     * photos picked the counter shows "3".
     */
    public class myreceiver extends BroadcastReceiver {   //实现BroadcastReceiver抽象类

        @Override

        public void onReceive(Context context, Intent intent) {

            if ("subpic".equals(intent.getAction())) {
                num.setText("" + (5 - upLoadImage.getPicnum()));
            }

        }

    }


    /**
     * Success callback from the submit request. Only repairs (type 1) send the CommitRepairOrder
     * tracking event; both types then show a dialog that closes the page.
     */
    @Override
    public void subSuccess() {
        if (repairEntity.getType() == 1) {
            // Values are read from the entity and the visible labels at this point, so they match
            // what was just submitted.
            HashMap params = new HashMap<>();
            params.put("member_id", CommBiz.instance().loginMemberId() + "");
            params.put("vin", repairEntity.getVin_no());
            params.put("car_number", repairEntity.getCar_nickname());
            params.put("car_brand", tv_carBrand.getText().toString());
            if (!cardRemark.getText().toString().isEmpty()) {
                params.put("guarantee_card_remark", cardRemark.getText().toString());
            }
            params.put("contact_name", repairEntity.getLink_man());
            params.put("contact_mobile", repairEntity.getLink_phone());
            params.put("service_model", "报修");
            params.put("car_break_address", addr.getText().toString());
            params.put("car_break_position", faultpart.getText().toString());
            params.put("car_break_describe", content.getText().toString());
            // The is_use flag is reported as the text "true" or "false".
            if (repairEntity.getIs_use() == 1) {
                params.put("is_normal_drive", "true");
            } else {
                params.put("is_normal_drive", "false");
            }
            // The station name is added only when the zi label has text.
            if (!tv_zi_name.getText().toString().isEmpty()) {
                params.put("intention_service_site", tv_zi_name.getText().toString());
            }
            BuryingPoint.putBuryingPoint("CommitRepairOrder", params);

        }
        showAlertDialog("温馨提示", "提交成功", "好的", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RepairSubmit916Activity.this.finish();
            }
        }, null, null, false);
    }

    @Override
    public void getCarDetail(MyCarEntity myCarEntity) {

    }

    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> saleDeptCarEntities) {

    }

    @Override
    public void verifySuccess(MyCarEntity myCarEntity) {

    }

    @Override
    public void getStationList(List<StationEntity> stationEntities) {

    }

    @Override
    public void getGasStationList(List<StationEntity> stationEntities) {

    }

    @Override
    public void getMoreNearStationList(List<StationEntity> stationEntities) {

    }

    @Override
    public void getCarTrain(CarTrainEntity carTrainEntity) {

    }

    @Override
    public void getCarTrainDate(CarTrainEntity carTrainEntity) {

    }

    /**
     * Used as the submit failure callback. It shows the server message, and confirming re-enables
     * the submit button and restores its look.
     */
    @Override
    public void getCarTrainOil(String s) {

        showAlertDialog("提交失败", s, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RepairSubmit916Activity.this.subBtn.setEnabled(true);
                RepairSubmit916Activity.this.subBtn.setBackgroundResource(R.drawable.login_text_shape);

            }
        }, null, null, false);

    }

    @Override
    public void getRepairCardDetail(RepairCardEntity repairCardEntity) {

    }

    @Override
    public void getCarNoDetail(AttachmentModel carNoEntity) {

    }

    @Override
    public void getSpinnerCode(List<CommCode> spinnerEntities) {

    }

    @Override
    public void getCarOwnList(List<MyCarEntity> myCarEntities) {

    }

    @Override
    public void getMyCarList(List<MyCarEntity> myCarEntities) {

    }

    @Override
    public void getFaultReasonList(List<FaultBean1> faultEntities) {

    }

    @Override
    public void getFaultPartList(List<FaultPart> faultEntities) {

    }

    @Override
    public void getMyAuditCarList(List<MyCarEntity> myCarEntities) {

    }

    @Override
    public void uploadImageCard(Bitmap bitmap, AttachmentModel attachment) {

    }

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance. The full pattern
     * parses startTime and report times, and the date-only one compares calendar days.
     */
    private static final ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };
    private static final ThreadLocal<SimpleDateFormat> dateFormater2 = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };
    /**
     * The fault-part selection returned by the last picker. Both are sent back to the picker on
     * the next open and cleared when the car changes.
     */
    private Map<String, List<FaultPart>> partMap;
    private List<FaultPart> partList;


    /**
     * Full-screen station dialog. With no station it shows the first-use panel; otherwise it fills
     * name, level, distance, company, address, business, score and up to two phone numbers, each
     * of which opens the dialer after a confirm.
     */
    private void openStationDilog(StationEntity stationEn) {

        //实例化一个builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog);

        View view = LayoutInflater.from(this).inflate(R.layout.isfloat_station, null);

        final Dialog dialog = builder.create();

        // The window is configured after show(), so the custom view replaces the content
        // AlertDialog installs when it is first shown.
        dialog.show();
        Window window = dialog.getWindow();//获取window对象
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        //窗口铺满屏幕
        wl.height = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = getWindowManager().getDefaultDisplay().getWidth();
        window.setAttributes(wl);
        window.setContentView(view);
        // Back does not close it; only the close button does.
        dialog.setCancelable(false);

        LinearLayout normalLin = (LinearLayout) view.findViewById(R.id.normalLin);
        LinearLayout firstLin = (LinearLayout) view.findViewById(R.id.firstLin);
        ImageView iv_close = (ImageView) view.findViewById(R.id.closeBtn);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        if (stationEn == null) {
            normalLin.setVisibility(View.GONE);
            firstLin.setVisibility(View.VISIBLE);

        } else {
            TextView name = (TextView) view.findViewById(R.id.name);
            name.setText(stationEn.getName() + " " + stationEn.getServer_level());
            TextView store = (TextView) view.findViewById(R.id.store);
            // Distance is rounded to two decimals: 3.14159 becomes 314.159 × 100 rounded to 314,
            // then 3.14, shown as "3.14km".
            store.setText((Math.round(stationEn.getDistance() * 100.0) / 100.0) + "km");
            TextView company = (TextView) view.findViewById(R.id.company);
            company.setText(stationEn.getbName());
            TextView addr = (TextView) view.findViewById(R.id.addr);
            addr.setText("详细地址：" + stationEn.getAddress());
            TextView brand = (TextView) view.findViewById(R.id.brand);
            brand.setText("主营业务：" + stationEn.getMainWork());

            TextView score = (TextView) view.findViewById(R.id.score);
            LinearLayout scoreLin = (LinearLayout) view.findViewById(R.id.scoreLin);
            // A score of exactly 0.0 is treated as no score and its row is hidden.
            if (stationEn.getGeneralScore() != 0.0) {
                scoreLin.setVisibility(View.VISIBLE);
                score.setText(stationEn.getGeneralScore() + "");
            } else {
                scoreLin.setVisibility(View.GONE);
                score.setText("");
            }

            TextView mobile = (TextView) view.findViewById(R.id.mobile);
            TextView servmobile = (TextView) view.findViewById(R.id.servmobile);
            if (stationEn.getMobile() == null || stationEn.getMobile().equals("")) {
                mobile.setText("");
            } else {
                // Only the first space-separated number is shown. "123 456" shows "123"; a string
                // of only spaces splits into an empty array, so the length check leaves the field
                // blank.
                String[] mobiles = stationEn.getMobile().split(" ");
                if (mobiles.length > 0) {
                    mobile.setText(mobiles[0]);
                } else {
                    mobile.setText("");
                }
            }

            if (stationEn.getTelephone() == null || stationEn.getTelephone().equals("")) {
                servmobile.setText("");
            } else {
                String[] mobiles = stationEn.getTelephone().split(" ");
                if (mobiles.length > 0) {
                    servmobile.setText(mobiles[0]);
                } else {
                    servmobile.setText("");
                }
            }


            mobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    showAlertDialog("温馨提示", "是否拨打电话", "确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View vv) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel://" + mobile.getText().toString());
                            intent.setData(data);
                            RepairSubmit916Activity.this.startActivity(intent);
                        }
                    }, "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View vv) {

                        }
                    });
                }
            });
            servmobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAlertDialog("温馨提示", "是否拨打电话", "确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View vv) {

                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel://" + servmobile.getText().toString());
                            intent.setData(data);
                            RepairSubmit916Activity.this.startActivity(intent);
                        }
                    }, "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View vv) {

                        }
                    });
                }
            });

        }
    }

    /**
     * For the codes handled here, resultCode is ignored and a null Intent is treated as nothing
     * chosen. Unknown codes fall through to the superclass and the photo picker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 1002:
                // A returned station fills both labels and all four station fields. Without one,
                // the station is cleared and expected_no is left empty, so submit asks for a
                // station.
                if (data != null && data.getSerializableExtra("en") != null) {
                    stationEn = (StationEntity) data.getSerializableExtra("en");
                    servstation.setText(stationEn.getName().trim());
                    tv_zi_name.setText(stationEn.getName().trim());
                    repairEntity.setExpected_tid(stationEn.getId());
                    repairEntity.setExpected_no(stationEn.getNo());
                    repairEntity.setIsDistance(stationEn.getIsDistance());
                    repairEntity.setIs_auto_dispatch(stationEn.getIsAutoDispatch());
                } else {
                    repairEntity.setExpected_tid(0);
                    repairEntity.setExpected_no("");
                    repairEntity.setIsDistance("0");
                    repairEntity.setIs_auto_dispatch(0);
                    tv_zi_name.setText("请选择您要去的服务站");
                }
                break;
            case 1003:
                // The map pick replaces the fault address and coordinates, while the phone
                // position in current_* is unchanged.
                if (data != null) {
                    address = data.getStringExtra("addr");
                    prov = data.getStringExtra("provin");
                    lat = data.getDoubleExtra("latitude", 0);//纬度
                    longi = data.getDoubleExtra("longitude", 0);//经度
                    province = data.getStringExtra("provincename");
                    city = data.getStringExtra("cityname");
                    district = data.getStringExtra("districtname");
                    // The label shows the district prefix plus the address, and this text is what
                    // submit sends as the address.
                    addr.setText(prov + address);
                    repairEntity.setAddress(address);
                    repairEntity.setLatitude(lat);
                    repairEntity.setLongitude(longi);

                    repairEntity.setProvince_name(province);
                    repairEntity.setCity_name(city);
                    repairEntity.setArea_name(district);

                    // The station search takes the coordinates, so a hand-picked station is
                    // dropped after the address moves; platform assignment is kept.
                    if (!repairEntity.getExpected_no().equals("平台指派")) {
                        tv_zi_name.setText("请您选择要去的服务站");
                        repairEntity.setExpected_tid(1);
                        repairEntity.setExpected_no("");
                        repairEntity.setIsDistance("0");
                    }
                }

                break;
            case 1001:
                //从我的车辆选择传过来的车的信息
                if (data != null) {
                    // A new car requests its reported position at once, and getzhinengtong may
                    // then replace the address.
                    currentCar = (MyCarEntity) data.getSerializableExtra("en");
                    carPresenter.getZntCarDetail(currentCar.getCarVin());
                    carName.setText(currentCar.getCarNickname().trim());
                    if (currentCar.getCarType().equals("Q") || currentCar.getCarType().equals("L")) {
                        tv_carBrand.setText("轻卡 " + currentCar.getCarBrand().trim());
                    }
                    if (currentCar.getCarType().equals("K")) {
                        tv_carBrand.setText("卡车 " + currentCar.getCarBrand().trim());
                    }
                    if (currentCar.getCarType().equals("S")) {
                        tv_carBrand.setText("商用车 " + currentCar.getCarBrand().trim());
                    }
                    if (currentCar.getCarType().equals("H")) {
                        tv_carBrand.setText("海西 " + this.currentCar.getCarBrand().trim());
                    }
                    if (currentCar.getCarType().equals("W")) {
                        if (this.currentCar.getwType().equals("Q") || this.currentCar.getCarType().equals("L")) {
                            tv_carBrand.setText("轻卡 " + this.currentCar.getCarBrand().trim());
                            inittanNo();

                        } else {
                            tv_carBrand.setText("卡车 " + this.currentCar.getCarBrand().trim());
                        }
                    }


                    vin.setText(currentCar.getCarVin().trim());
                    carno.setText(currentCar.getGuaranteeNo().trim());

                    if (currentCar.getGuaranteeRemark() == null || currentCar.getGuaranteeRemark().equals("")) {
                        cardRemark.setText("");
                        remarkdetail.setVisibility(View.GONE);
                    } else {
                        cardRemark.setText(currentCar.getGuaranteeRemark());
                        remarkdetail.setVisibility(View.VISIBLE);
                    }

                    // Resets to repair type 1; with currentCar now set, qingkong also schedules
                    // the delayed address fill.
                    changeRadios(servtypeRadioList.get(0));

                    if (currentCar.getCarType().equals("L")) {
                        radio2.setVisibility(View.GONE);
                    } else {

                        radio2.setVisibility(View.VISIBLE);


                    }


                    // Fault parts chosen for the previous car are dropped, and one_position_code
                    // is emptied, so submit and the station search require a new pick.
                    if (partList != null) {
                        partList.clear();
                    }
                    if (partMap != null) {
                        partMap.clear();
                    }
                    faultpart.setText("");
                    repairEntity.setOne_position_code("");

                    repairEntity.setCar_nickname(currentCar.getCarNickname());
                    repairEntity.setVin_no(currentCar.getCarVin());
                    repairEntity.setGuarante_no(currentCar.getGuaranteeNo());
                    repairEntity.setCar_type(currentCar.getCarType());

                    // Station choice returns to platform assignment with the zi panel unselected.
                    servstation.setText("");
                    tv_zi_name.setText("请您选择要去的服务站");
                    repairEntity.setExpected_tid(0);
                    repairEntity.setExpected_no("平台指派");
                    repairEntity.setIsDistance("0");
                    newrepair(rl_pai, rl_zi, tv_pai, tv_pai_name, tv_zi, tv_zi_name);
                    iv_quan.setImageResource(R.drawable.bxqd_new_on);

                    stationEn = null;
                } else {
                    if (currentCar != null && currentCar.getCarType().equals("W")) {
                        if (this.currentCar.getwType().equals("Q") || this.currentCar.getCarType().equals("L")) {
                            inittanNo();

                        }
                    }
                }
                break;
            case 1005:
                if (data != null) {
                    // The chosen project's id is written straight into book_item.
                    ProjectEntity projectEntity = (ProjectEntity) data.getSerializableExtra("en");
                    servProject.setText(projectEntity.getName().trim());
                    repairEntity.setBook_item(projectEntity.getId());
                }
                break;
            case 1007:
                if (data != null) {
                    // Codes and names are gathered from the flat list first, then from every list
                    // in the map, skipping null entries. For example, a list of [01 Engine] and a
                    // map holding [02 Brake] give codes "01,02" and names "Engine,Brake"; the
                    // order of map values follows the map's iteration order.
                    partList = (List<FaultPart>) data.getSerializableExtra("partList");

                    partMap = (Map<String, List<FaultPart>>) data.getSerializableExtra("partMap");

                    List<String> codeList = new ArrayList<>();
                    List<String> nameList = new ArrayList<>();
                    if (partList != null && !partList.isEmpty()) {
                        for (FaultPart faultPart : partList) {
                            if (faultPart == null) {
                                continue;
                            }
                            codeList.add(faultPart.getCode());
                            nameList.add(faultPart.getName());
                        }
                    }

                    if (partMap != null && !partMap.isEmpty()) {
                        Collection<List<FaultPart>> values = partMap.values();
                        for (List<FaultPart> value : values) {
                            if (value == null || value.isEmpty()) {
                                continue;
                            }
                            for (FaultPart faultPart : value) {
                                if (faultPart == null) {
                                    continue;
                                }
                                codeList.add(faultPart.getCode());
                                nameList.add(faultPart.getName());
                            }
                        }
                    }

                    String codes = TextUtils.join(",", codeList);
                    String names = TextUtils.join(",", nameList);

                    faultpart.setText(names);

                    // For "Q"/"L" cars, if no codes were collected the joined names are sent
                    // instead; other cars send the codes even when empty, which fails the
                    // fault-part check.
                    if (currentCar != null && ("Q".equals(currentCar.getCarType()) ||
                            "L".equals(currentCar.getCarType()))) {
                        if (!appcan.jerei.zgzq.client.utils.StringUtils.isEmpty(codes)) {
                            repairEntity.setOne_position_code(codes);
                        } else {
                            repairEntity.setOne_position_code(names);
                        }
                    } else {
                        repairEntity.setOne_position_code(codes);
                    }
                    // Only one level of part code is used on this screen, so the second-level code
                    // is always sent empty.
                    repairEntity.setTwo_position_code("");
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                // The photo picker receives every result not handled above, since it starts its
                // own activities.
                upLoadImage.onActivityResult(requestCode, resultCode, data);
                break;

        }
    }


    /**
     * Returns "" for null input, "Unknown" when the text does not parse, and otherwise a minute
     * count only for a same-day time under an hour old. For example, 10:00:00 checked at 10:07:30
     * gives "7", 20 seconds gives "1" (the minimum), and 61 minutes gives "".
     */
    public static String friendly_time(String time) {
        String ftime = "";
        if (time == null) {
            return ftime;
        }
        Date time1 = toDate(time);
        if (time1 == null) {
            return "Unknown";
        }
        Calendar cal = Calendar.getInstance();
        // 今天
        if (dateFormater2.get().format(cal.getTime()).equals(dateFormater2.get().format(time1))) {
            // Integer division truncates: 59 minutes 59 seconds still gives hour 0.
            int hour = (int) ((cal.getTimeInMillis() - time1.getTime()) / 3600000);
            if (hour == 0)
                ftime = Math.max((cal.getTimeInMillis() - time1.getTime()) / 60000, 1) + "";
        }
        return ftime;
    }

    /**
     * Minutes from timea to timeb, both in "yyyy-MM-dd HH:mm:ss". If either fails to parse, both
     * times stay 0 and the result is 0.
     */
    private static int getGapMinutes(String timea, String timeb) {
        long begin_time = 0;
        long end_time = 0;
        try {
            SimpleDateFormat parttern = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date begin_date = parttern.parse(timea);
            Date end_date = parttern.parse(timeb);
            begin_time = begin_date.getTime();
            end_time = end_date.getTime();
        } catch (Exception e) {
        }
        // For example, 10:00:00 to 10:25:40 gives 25 (25.67 truncated).
        int betweenMinute = (int) ((end_time - begin_time) / (60 * 1000));//转化minute
        Log.v("间隔", "" + betweenMinute);
        return betweenMinute;
    }

    /**
     * Returns null when the text does not match "yyyy-MM-dd HH:mm:ss", which friendly_time reports
     * as "Unknown".
     */
    public static Date toDate(String sdate) {
        try {
            return dateFormater.get().parse(sdate);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Drops any reported position and falls back to the phone fix, or to the failure hint when any
     * of province, city or district is null.
     */
    @Override
    public void getCarAuditDetail(CarAuditEntity carAuditEntity) {

        isZnt = 0;
        zntEn = null;
        if (province == null || city == null || district == null) {
            addr.setHint("定位失败，请开启定位权限");
        } else {
            addr.setText(MyLocationListenner.newInstance().addr);
            address = MyLocationListenner.newInstance().addr;
            prov = MyLocationListenner.newInstance().county;
            lat = MyLocationListenner.newInstance().latitude;
            longi = MyLocationListenner.newInstance().longitude;
            province = MyLocationListenner.newInstance().province;
            city = MyLocationListenner.newInstance().city;
            district = MyLocationListenner.newInstance().district;
            repairEntity.setAddress(address);
            repairEntity.setLatitude(lat);
            repairEntity.setLongitude(longi);
            repairEntity.setProvince_name(province);
            repairEntity.setCity_name(city);
            repairEntity.setArea_name(district);
            current_position = address;
            current_longitude = longi;
            current_latitude = lat;
        }
    }


    @Override
    public void getPositionResult(FaultPartQing faultPartQing) {

    }

    @Override
    public void getLatLng(SearchAddr searchIn) {

    }

    @Override
    public void getProjectList(List<ProjectEntity> projectEntityList) {

    }

    /**
     * Returns the app's version name, or "" if the package lookup fails; it is sent with every
     * submit as app_version.
     */
    public static String getVerName(Context context) {
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Removes the pending four-second address message so it cannot run against this screen's
        // views after destroy.
        handler.removeCallbacksAndMessages(null);
        //移除和定位相关的内容
        BaiduMapHelper.stopLocation();
        unregisterReceiver(recevier);
    }

    /**
     * Handles the car's reported position. A missing list or a blank RETURN_DATE falls back to the
     * phone fix; otherwise the report is used only if it is recent enough, else the phone fix is
     * used.
     */
    @Override
    public void getzhinengtong(List<MyZntBean> myZntBeanList) {
        if (myZntBeanList == null || myZntBeanList.size() == 0 ||
                myZntBeanList.get(0).getRETURN_DATE() == null ||
                myZntBeanList.get(0).getRETURN_DATE().equals("")) {
            zntEn = null;
            isZnt = 0;
            if (province == null || city == null || district == null) {
                // The failure text is put into the label itself, so the submit check for 定位失败 in
                // the address blocks sending.
                addr.setText("定位失败，请开启定位权限");
            } else {
                addr.setText(MyLocationListenner.newInstance().addr);
                address = MyLocationListenner.newInstance().addr;
                prov = MyLocationListenner.newInstance().county;
                lat = MyLocationListenner.newInstance().latitude;
                longi = MyLocationListenner.newInstance().longitude;
                province = MyLocationListenner.newInstance().province;
                city = MyLocationListenner.newInstance().city;
                district = MyLocationListenner.newInstance().district;
                repairEntity.setAddress(address);
                repairEntity.setLatitude(lat);
                repairEntity.setLongitude(longi);
                repairEntity.setProvince_name(province);
                repairEntity.setCity_name(city);
                repairEntity.setArea_name(district);
                current_position = address;
                current_longitude = longi;
                current_latitude = lat;
            }
        } else {
            zntEn = myZntBeanList.get(0);
            //判断是否过期
            Log.v("111111", currentCar.getOnemap() + "");
            // The report is used when it is at most getOnemap() minutes older than startTime. A
            // report at 10:00:00 with the page opened at 10:25:00 gives 25: with onemap 30 it is
            // used, with 20 it is not.
            if (getGapMinutes(zntEn.getRETURN_DATE(), startTime) <= currentCar.getOnemap()) {

                addr.setText(zntEn.getCURRENT_LOCATION_INFO());
                // The reported address can be changed through the map only for bookings; for
                // repairs it is locked.
                if (repairEntity.getType() == 2) {

                    addr.setEnabled(true);
                } else {

                    addr.setEnabled(false);
                }
                address = zntEn.getCURRENT_LOCATION_INFO();
                repairEntity.setAddress(zntEn.getCURRENT_LOCATION_INFO());
                repairEntity.setLatitude(zntEn.getCURRENT_LOCATION_LAT());
                repairEntity.setLongitude(zntEn.getCURRENT_LOCATION_LNG());
                isZnt = 1;
                repairEntity.setProvince_name(zntEn.getCURRENT_LOCATION_PROVINCE());
                repairEntity.setCity_name(zntEn.getCURRENT_LOCATION_CITY());
                // The report gives no district, so it is blanked and prov ends up as
                // province+city.
                repairEntity.setArea_name("");
                province = zntEn.getCURRENT_LOCATION_PROVINCE();
                city = zntEn.getCURRENT_LOCATION_CITY();
                district = "";
                prov = province + city + district;
            } else {
                // A stale report is still kept in zntEn and sent with the submit, but isZnt is 0
                // and the phone fix becomes the address.
                isZnt = 0;
                if (province == null || city == null || district == null) {
                    addr.setText("定位失败，请开启定位权限");

                } else {
                    addr.setText(MyLocationListenner.newInstance().addr);
                    address = MyLocationListenner.newInstance().addr;
                    prov = MyLocationListenner.newInstance().county;
                    lat = MyLocationListenner.newInstance().latitude;
                    longi = MyLocationListenner.newInstance().longitude;
                    province = MyLocationListenner.newInstance().province;
                    city = MyLocationListenner.newInstance().city;
                    district = MyLocationListenner.newInstance().district;
                    repairEntity.setAddress(address);
                    repairEntity.setLatitude(lat);
                    repairEntity.setLongitude(longi);
                    repairEntity.setProvince_name(province);
                    repairEntity.setCity_name(city);
                    repairEntity.setArea_name(district);
                    current_position = address;
                    current_longitude = longi;
                    current_latitude = lat;

                }
            }
        }
    }

    /**
     * Styles the first panel as selected and the second as unselected, resetting the unselected
     * panel's text colours.
     */
    public void newrepair(RelativeLayout rl_select, RelativeLayout
            rl_bselect, TextView tv_select, TextView tv_select_text, TextView tv_bselect, TextView tv_bselect_text) {
        rl_select.setBackgroundResource(R.drawable.bg_repair_blue);

        rl_bselect.setBackgroundResource(R.drawable.bt_repair_submit_hui);

        tv_bselect.setTextColor(getResources().getColor(R.color.grey_333));
        tv_bselect_text.setTextColor(getResources().getColor(R.color.text_hui));

    }

    /**
     * Runs on every service-type change once a car with a VIN is set. It asks again for the
     * reported position, schedules the four-second fallback, and drops a hand-picked station
     * (keeping platform assignment) because the address may change.
     */
    public void qingkong() {

        if (currentCar != null && currentCar.getCarVin() != null) {
            handler.sendEmptyMessageDelayed(0, 4 * 1000);
            carPresenter.getZntCarDetail(currentCar.getCarVin());
            if (!repairEntity.getExpected_no().equals("平台指派")) {
                tv_zi_name.setText("请您选择要去的服务站");
                repairEntity.setExpected_tid(1);
                repairEntity.setExpected_no("");
                repairEntity.setIsDistance("0");
            }
        }

    }

    /**
     * Blocking prompt for a "W" car with wType "Q": "更换" opens the car picker under 1001, and "取消"
     * closes the page.
     */
    public void inittanNo() {
        showAlertDialog("温馨提醒", "该轻卡车型暂不支持报修", "更换", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RepairSubmit916Activity.this, PopCarActivity.class);
                RepairSubmit916Activity.this.startActivityForResult(intent, 1001);
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RepairSubmit916Activity.this.finish();
            }
        }, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first requested permission is checked. When it is granted and the listener has
        // no fix yet, location is started so a position is ready before submit.
        if (grantResults != null && grantResults.length > 0 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.v("zhinnengzsj", "4");
                if (MyLocationListenner.newInstance().latitude == 0.0 || MyLocationListenner.newInstance().latitude == Double.MIN_VALUE) {
                    //进入页面之前去获取点位
                    BaiduMapHelper.startLocation(getApplicationContext());
                }
            }
        }

    }
}
