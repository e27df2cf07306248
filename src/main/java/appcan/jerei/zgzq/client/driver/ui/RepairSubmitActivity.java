/*
 * Collects a driver's repair or in-station booking request and sends it through CarPresenter.
 * onCreate fills a RepairEntity with defaults from the current location, the logged-in user, the
 * car passed in the intent and a platform-assigned station. Taps are routed through onClick, which
 * either opens pickers whose answers return in onActivityResult by request code, or offers small
 * choice dialogs. Submitting validates the form by service type, copies inputs and joined image
 * paths into the same entity, and disables the button until the presenter calls subSuccess or
 * getCarTrainOil.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.driver.entity.CarAuditEntity;
import appcan.jerei.zgzq.client.driver.entity.CarTrainEntity;
import appcan.jerei.zgzq.client.driver.entity.CommCode;
import appcan.jerei.zgzq.client.driver.entity.FaultBean1;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.entity.MyZntBean;
import appcan.jerei.zgzq.client.driver.entity.ProjectEntity;
import appcan.jerei.zgzq.client.driver.entity.RepairCardEntity;
import appcan.jerei.zgzq.client.driver.entity.RepairEntity;
import appcan.jerei.zgzq.client.driver.entity.SaleDeptCarEntity;
import appcan.jerei.zgzq.client.driver.entity.SearchAddr;
import appcan.jerei.zgzq.client.driver.entity.StationEntity;
import appcan.jerei.zgzq.client.driver.presenter.CarPresenter;
import appcan.jerei.zgzq.client.driver.view.CarView;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.fileupload.uploadimage.UploadImageViewOld;
import com.ixsaro.model.AttachmentModel;
import com.ixsaro.model.CommAttachmentDetail;
import com.melrevan.form.layout.view.FormTimeView;
import com.melrevan.widget.TemplateTitleBar;
import com.sh.zsh.code.baidumap_sdk.BaiduMapHelper;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Implements the callbacks of both presenters, but only subSuccess and getCarTrainOil act on this
 * screen.
 */
public class RepairSubmitActivity extends BaseActivity implements CarView, CommView {


    @InjectView(R.id.bar)
    TemplateTitleBar bar;
    @InjectView(R.id.carName)
    TextView carName;
    @InjectView(R.id.vin)
    TextView vin;
    @InjectView(R.id.carno)
    TextView carno;
    @InjectView(R.id.contactname)
    EditText contactname;
    @InjectView(R.id.phone)
    EditText phone;
    @InjectView(R.id.addr)
    TextView addr;
    @InjectView(R.id.servstation)
    TextView servstation;
    @InjectView(R.id.servtype)
    TextView servtype;
    @InjectView(R.id.content)
    EditText  content;
    @InjectView(R.id.subBtn)
    TextView subBtn;
    @InjectView(R.id.faultLin)
    LinearLayout faultLin;
    @InjectView(R.id.inTime)
    FormTimeView inTime;
    @InjectView(R.id.servProject)
    TextView servProject;
    @InjectView(R.id.remark)
    EditText  remark;
    @InjectView(R.id.yuyueLin)
    LinearLayout  yuyueLin;
    @InjectView(R.id.num)
    TextView      num;
    @InjectView(R.id.isuse)
    TextView      isuse;
    @InjectView(R.id.upLoadImage)
    UploadImageViewOld upLoadImage;
    /**
     * Single request object built up across onCreate, the dialog choices and onActivityResult,
     * then passed to repairSubmit. Its type field decides which inputs are validated and which
     * text becomes the content.
     */
    private RepairEntity repairEntity;
    /**
     * Last known or picked location, seeded from the location listener in onCreate and replaced by
     * the map picker's result. These values are passed back to the map picker on the next address
     * tap.
     */
    private String address;
    private String prov;
    private double lat;
    private double longi;
    CarPresenter carPresenter;
    CommPresenter commpresenter;

    private String province;
    private String city;
    private String district;


    private myreceiver recevier;
    private IntentFilter intentFilter;
    private int isClick = 0;

    /**
     * Listens for the "subpic" broadcast and shows how many more pictures may be added, counted
     * against the cap of five set in onCreate. For example, with two pictures picked it shows 3.
     */
    public class myreceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("subpic")) {
                num.setText((5 - (upLoadImage.getPicnum())) + "");
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_submit);
        // Views must be injected before anything below reads or writes the view fields.
        ButterKnife.inject(this);
        MyApplication.activityList.add(this);

        repairEntity = new RepairEntity();
        // Caps the upload widget at five pictures. The receiver's counter subtracts from the same
        // literal, so both must change together.
        upLoadImage.setAddedPicNums(5);
        BaiduMapHelper.startLocation(getApplicationContext());

        // Location values are read from the listener's shared instance right after starting
        // location, so they are whatever it holds at this moment. The null checks below cover the
        // case where it holds no place yet.
        address = MyLocationListenner.newInstance().addr;
        prov = MyLocationListenner.newInstance().county;
        lat = MyLocationListenner.newInstance().latitude;
        longi = MyLocationListenner.newInstance().longitude;
        province = MyLocationListenner.newInstance().province;
        city = MyLocationListenner.newInstance().city;
        district = MyLocationListenner.newInstance().district;
        carPresenter = new CarPresenter(this);
        commpresenter = new CommPresenter(this);

        final StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();


        // The address is shown and stored only when province, city and district are all present.
        // Otherwise the text stays empty with a hint, and that empty text is what both the address
        // tap and the submit checks reject.
        if (province != null && city != null && district != null) {
            addr.setText(MyLocationListenner.newInstance().addr);

                //        当前地址

                repairEntity.setAddress(address);
                repairEntity.setLatitude(lat);
                repairEntity.setLongitude(longi);
                repairEntity.setProvince_name(province);
                repairEntity.setCity_name(city);
                repairEntity.setArea_name(district);
        }else{
            addr.setHint("定位失败，请开启定位权限");
        }

        //        联系人

        if (MyApplication.user != null) {
            contactname.setText(MyApplication.user.getRealName());
            phone.setText(MyApplication.user.getUsern());
        }

        //    服务站
        servstation.setText("平台指派");
        // Default station: tid 0 with the platform-assigned label. Picking a car resets tid to 0
        // and the label to empty; picking a station replaces both.
        repairEntity.setExpected_tid(0);
        repairEntity.setExpected_no("平台指派");

            //    填写具体信息时间
        final SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
        final Date curDate = new Date(System.currentTimeMillis());
        // Booking time starts at the moment the screen opens, in yyyy-MM-dd HH:mm:ss form. On
        // submit the value is read back from the time view, so a user edit takes its place.
        inTime.setText(formatter.format(curDate));


        recevier = new myreceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction("subpic");
        // Registered here and unregistered in onDestroy. The two calls must stay paired, or the
        // receiver outlives the activity or unregistering throws.
        registerReceiver(recevier, intentFilter);

        // A car passed as currentCar fills the car section the same way a pick from the car list
        // does, except that the station choice is left as it is.
        MyCarEntity carEntity = (MyCarEntity) getIntent().getSerializableExtra("currentCar");
        if(carEntity!=null){
            carName.setText(carEntity.getCarNickname().trim());
            vin.setText(carEntity.getCarVin().trim());
            carno.setText(carEntity.getGuaranteeNo().trim());
            repairEntity.setCar_nickname(carEntity.getCarNickname());
            repairEntity.setVin_no(carEntity.getCarVin());
            repairEntity.setGuarante_no(carEntity.getGuaranteeNo());
            repairEntity.setCar_type(carEntity.getCarType());
        }
        // The help icon opens WebActivity202010 on the H5 help-centre base URL with "3" appended.
        bar.setMoreImgAction(R.drawable.helpicon,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RepairSubmitActivity.this, WebActivity202010.class);
                intent.putExtra("url", UrlH5.H5memberhelp_center + "3");
                startActivity(intent);
            }
        });

    }

    @Override
    public void getCarTrainOil(String msg) {
        showMessage(msg);
        subBtn.setEnabled(true);
        subBtn.setBackgroundResource(R.drawable.login_text_shape);
    }

    @Override
    public void subSuccess() {
        showAlertDialog("温馨提示", "提交成功", "好的", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null, null, false);
    }

    /**
     * The remaining callbacks below are left empty on this screen.
     */
    @Override
    public void getCarTrainDate(CarTrainEntity carTrainEntity) {

    }

    @Override
    public void getCarTrain(CarTrainEntity carTrainEntity) {

    }

    @Override
    public void getProjectList(List<ProjectEntity> list) {

    }

    @Override
    public void getStationList(List<StationEntity> list) {

    }

    @Override
    public void getMyCarList(List<MyCarEntity> list) {

    }

    @Override
    public void getCarOwnList(List<MyCarEntity> list) {

    }

    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> list) {

    }

    @Override
    public void getCarDetail(MyCarEntity myCarEntity) {

    }

    @Override
    public void uploadImageCard(Bitmap carNo, AttachmentModel card) {

    }

    @Override
    public void getCarNoDetail(AttachmentModel card) {

    }

    @Override
    public void verifySuccess(MyCarEntity entity) {

    }

    @Override
    public void getCarAuditDetail(CarAuditEntity carAuditEntity) {

    }

    @Override
    public void getRepairCardDetail(RepairCardEntity repairCardEntity) {

    }

    @Override
    public void getSpinnerCode(List<CommCode> list) {

    }

    @Override
    public void getFaultReasonList(List<FaultBean1> list) {

    }

    @Override
    public void getzhinengtong(List<MyZntBean> list) {

    }

    @Override
    public void getLatLng(SearchAddr searchAddr) {

    }

    @Override
    protected void onDestroy() {
        // Releases what onCreate started: the picture-count receiver and location updates.
        super.onDestroy();
        unregisterReceiver(recevier);
        BaiduMapHelper.stopLocation();

    }


    /**
     * Single click handler for every view the injector wired, branching on the view id. Ids not
     * listed here do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.carName://车辆
                // Car picker; its answer arrives in onActivityResult under request code 1001.
                Intent i = new Intent(RepairSubmitActivity.this, PopCarActivity.class);
                startActivityForResult(i, 1001);
                break;
            case R.id.addr://联系人地址
                // An empty address means neither location nor a map pick has filled it, so the
                // user is asked to enable location instead of opening the map.
                if (addr.getText().toString().equals("")) {
                    showMessage("请先开启定位");
                } else {
                    Intent intent = new Intent(RepairSubmitActivity.this, MapViewActivity.class);
                    // The map screen reads these exact keys. Its result uses different ones
                    // (provin, provincename and so on), which are handled under 1003.
                    intent.putExtra("addr", address);
                    intent.putExtra("provinc", prov);
                    intent.putExtra("latitude", lat);
                    intent.putExtra("logitude", longi);
                    intent.putExtra("province",province);
                    intent.putExtra("city",city);
                    intent.putExtra("district",district);
                    startActivityForResult(intent, 1003);
                }
                break;

            case R.id.servstation://服务站
                Intent s_intent1 = new Intent(RepairSubmitActivity.this, PopStationActivity.class);
                // Coordinates and car type go as strings; for example, latitude 36.5 becomes
                // "36.5". The answer returns under request code 1002.
                s_intent1.putExtra("lat", repairEntity.getLatitude() + "");
                s_intent1.putExtra("lng", repairEntity.getLongitude() + "");
                s_intent1.putExtra("type", repairEntity.getCar_type() + "");
                startActivityForResult(s_intent1, 1002);
                break;

            case R.id.servtype://服务类型
                // Index 0 sets entity type 1 and shows the fault section; index 1 sets type 2 and
                // shows the booking section. The submit checks and the source of the content text
                // both depend on this type.
                final String[] mItems = new String[]{"报修", "预约站内"};
                AlertDialog.Builder builder1 = new AlertDialog.Builder(RepairSubmitActivity.this);
                builder1.setItems(mItems, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        servtype.setText(mItems[which]);
                        if (which == 0) {
                            faultLin.setVisibility(View.VISIBLE);
                            yuyueLin.setVisibility(View.GONE);
                            subBtn.setVisibility(View.VISIBLE);
                            repairEntity.setType(1);
                        } else {
                            faultLin.setVisibility(View.GONE);
                            yuyueLin.setVisibility(View.VISIBLE);
                            subBtn.setVisibility(View.VISIBLE);
                            repairEntity.setType(2);//1 报修 2 预约
                        }

                    }
                });
                builder1.show();
                break;
            case R.id.servProject://预约项目
                Intent s_intent = new Intent(RepairSubmitActivity.this, PopProjectActivity.class);
                startActivityForResult(s_intent, 1005);
                break;


            case R.id.isuse://车辆是否能正常使用
                // Choice 0 stores is_use 1 and choice 1 stores 0, so the entity keeps a number
                // rather than the label.
                final String[] eds = new String[]{"是", "否"};
                AlertDialog.Builder builder = new AlertDialog.Builder(RepairSubmitActivity.this);
                builder.setItems(eds, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isuse.setText(eds[which]);
                        if (which == 0) {
                            repairEntity.setIs_use(1);
                        } else {
                            repairEntity.setIs_use(0);
                        }

                    }
                });
                builder.show();
                break;

            case R.id.subBtn://提交订单
                // Checks run in order and return at the first failure, so only one message shows
                // per tap and nothing is submitted.
                if (carName.getText().toString().equals("")) {
                    showMessage("我的车辆必填");
                    return;
                }
                if (contactname.getText().toString().equals("")) {
                    showMessage("联系人必填");
                    return;
                }
                if (phone.getText().toString().equals("")) {
                    showMessage("联系电话必填");
                    return;
                }

                if (servtype.getText().toString().equals("")) {
                    showMessage("服务模式必填");
                    return;
                }
                // Fault text rules apply only to type 1: the text must be non-empty and at least
                // five characters. A four-character text gets its own message, while five passes.
                if (repairEntity.getType() == 1 && content.getText().toString().equals("")) {
                    showMessage("故障描述必填");
                    return;
                }
                if (repairEntity.getType() == 1 && !(content.getText().toString().equals("")) && content.getText().toString().length() < 5) {
                    showMessage("故障描述最少输入5个字");
                    return;
                }
                // Type 2 instead requires a booking project, chosen through the picker returning
                // under 1005.
                if (repairEntity.getType() == 2 && servProject.getText().toString().equals("")) {
                    showMessage("预约服务项目必填");
                    return;
                }
                // Beyond empty text, the contains check rejects an address whose text carries the
                // location-failure wording.
                if (addr.getText().toString().equals("") || addr.getText().toString().contains("定位失败")) {
                    showMessage("定位失败，请开启定位权限和GPS");
                    return;
                }


                //处理订单
                List<CommAttachmentDetail> images = upLoadImage.getImageList();
                // Image paths are joined with commas and no trailing comma. Paths a, b, c give
                // "a,b,c", and no images give an empty string.
                StringBuffer imgUrl = new StringBuffer();
                for (int i1 = 0; i1 < images.size(); i1++) {
                    if (i1 != images.size() - 1) {
                        imgUrl.append(images.get(i1).getRealPath() + ",");

                    } else {
                        imgUrl.append(images.get(i1).getRealPath());
                    }
                }
                repairEntity.setImgs(imgUrl.toString());
                repairEntity.setLink_man(contactname.getText().toString());
                repairEntity.setLink_phone(phone.getText().toString());
                repairEntity.setBook_time(inTime.getTimeString());
                // The address is taken from the visible text, which holds either the located
                // address or the map pick.
                repairEntity.setAddress(addr.getText().toString());
                // The same content field carries the fault description for repairs and the remark
                // for bookings.
                if(repairEntity.getType()==1){
                    repairEntity.setContent(content.getText().toString());
                }else{
                    repairEntity.setContent(remark.getText().toString());
                }
                // Disabled until the presenter answers, so repeated taps cannot resubmit;
                // getCarTrainOil turns it back on. Only type 2 swaps the background here.
                subBtn.setEnabled(false);
                if (repairEntity.getType()== 2) {
                    subBtn.setBackgroundResource(R.drawable.login_text_shape2);
                }
                carPresenter.repairSubmit(repairEntity);

                break;
            case R.id.phoneLin:
                // Tapping the phone row focuses the input and puts the cursor after the existing
                // text.
                phone.requestFocus();
                phone.setSelection(phone.getText().length());
                break;
            case R.id.contactLin:
                contactname.requestFocus();
                contactname.setSelection(contactname.getText().length());
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1001://获取当前车辆
                if (data != null) {
                    MyCarEntity carEntity = (MyCarEntity) data.getSerializableExtra("en");
                    carName.setText(carEntity.getCarNickname().trim());
                    vin.setText(carEntity.getCarVin().trim());
                    carno.setText(carEntity.getGuaranteeNo().trim());
                    repairEntity.setCar_nickname(carEntity.getCarNickname());
                    repairEntity.setVin_no(carEntity.getCarVin());
                    repairEntity.setGuarante_no(carEntity.getGuaranteeNo());
                    repairEntity.setCar_type(carEntity.getCarType());
                    // Changing car clears the station, which was picked with the previous car's
                    // type passed to the station list.
                    servstation.setText("");
                    repairEntity.setExpected_tid(0);
                    repairEntity.setExpected_no("");
                }
                break;
            case 1002://服务站
                if (data != null) {
                    StationEntity stationEntity = (StationEntity) data.getSerializableExtra("en");//获取到服务站信息需要绑定服务站
                    servstation.setText(stationEntity.getName().trim());
                    // The station's id and number replace the default tid 0, so the request names
                    // this station.
                    repairEntity.setExpected_tid(stationEntity.getId());
                    repairEntity.setExpected_no(stationEntity.getNo());
                }
                break;
            case 1005://预约项目
                if (data != null) {
                    ProjectEntity projectEntity = (ProjectEntity) data.getSerializableExtra("en");
                    servProject.setText(projectEntity.getName().trim());
                    repairEntity.setBook_item(projectEntity.getId());
                }
                break;
            case 1003://选择地址
                if (data != null) {
                    // The map result updates both the local location fields, which feed the next
                    // map launch, and the entity's address fields.
                    address = data.getStringExtra("addr");
                    prov = data.getStringExtra("provin");
                    lat = data.getDoubleExtra("latitude", 0);
                    longi = data.getDoubleExtra("longitude", 0);
                    province = data.getStringExtra("provincename");
                    city = data.getStringExtra("cityname");
                    district = data.getStringExtra("districtname");
                    addr.setText(address);
                    repairEntity.setAddress(address);
                    repairEntity.setLatitude(lat);
                    repairEntity.setLongitude(longi);
                    repairEntity.setProvince_name(province);
                    repairEntity.setCity_name(city);
                    repairEntity.setArea_name(district);
                }
                break;
            default:
                // Remaining results are passed on, so the upload widget can handle its own picture
                // requests.
                super.onActivityResult(requestCode, resultCode, data);
                upLoadImage.onActivityResult(requestCode, resultCode, data);
                break;

        }
    }

}
