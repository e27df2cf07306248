/*
 * Collects a purchase recommendation form for one machine and submits it through
 * CreMachinePresenter. onCreate reads the machine id, image and name from the launching intent and
 * prefills the user's name and phone from the logged-in member. The area picker sets the province,
 * city and district names and ids and clears any chosen dealer. The dealer button opens
 * SupplierActivity for a result that fills dealerCode and dealerName. The confirm button validates
 * the form in order and submits it; success shows a message, records a tracking event built from
 * the intent's machine and the form, and closes the screen.
 */
package appcan.jerei.zgzq.client.cre.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.AddressPickerMachineInfo;
import appcan.jerei.zgzq.client.common.BuryingPoint;
import appcan.jerei.zgzq.client.common.view.AmountView;
import appcan.jerei.zgzq.client.cre.entity.CreDealer;
import appcan.jerei.zgzq.client.cre.entity.CreMachine;
import appcan.jerei.zgzq.client.cre.entity.CreStation;
import appcan.jerei.zgzq.client.cre.presenter.CreMachinePresenter;
import appcan.jerei.zgzq.client.cre.view.CreMachineView;
import appcan.jerei.zgzq.client.driver.entity.CityBean;
import appcan.jerei.zgzq.client.driver.entity.ProvinceBean;
import appcan.jerei.zgzq.client.home.ui.view.Check_Edittext;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.utils.TextColor;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zaltemex.tools.JRSystemUtils;
import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.TemplateTitleBar;

import java.util.HashMap;
import java.util.List;

public class BuyMachineActivity extends BaseActivity implements CreMachineView {

    //省市区
    TextView areaname;
    /**
     * Empty until the area picker runs; the dealer button refuses to open while any of these three
     * is empty.
     */
    String province = "";
    String city = "";
    String district = "";

    ImageView master_img;

    EditText name_tv;

    EditText phone_tv;

    EditText custName_tv;

    EditText custTel_tv;


    CreMachinePresenter presenter;

    String mainImg = "";
    /**
     * Picker ids, 0 until a region is chosen; they are sent together with the names on submit.
     */
    int provinceId = 0;
    int cityId = 0;
    int districtId = 0;
    /**
     * Purchase quantity; starts at 1 and follows AmountView through the listener set in onCreate.
     */
    int num = 1;

    AmountView mAmountView;

    TemplateTitleBar bar;

    TextView vehName;
    TextView area;
    TextView buyNum;//购买数量
    TextView okBtn;//确定按钮
    TextView supplier;
    /**
     * Read from the intent, 0 when the extra is absent; passed on to SupplierActivity and to the
     * submit call.
     */
    int machineId = 0;
    String machineName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_machine);
        ButterKnife.inject(this);
        TextColor.TextColorTong(this,true);

        Intent intent = getIntent();
        machineId = intent.getIntExtra("machineId", 0);
        mainImg = intent.getStringExtra("mainImg");
        machineName = intent.getStringExtra("machineName");
        // Glide shows the home_car drawable when loading mainImg fails.
        Glide.with(this).load(mainImg).error(R.drawable.home_car).into(master_img);
        vehName.setText(machineName);
        mAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {

            @Override
            public void onAmountChange(View view, int amount) {
                // Only the latest amount is kept; it is read on submit and in the tracking event.
                num = amount;
            }
        });
        presenter = new CreMachinePresenter(this);

        // With no logged-in member, both fields stay empty and must be typed in.
        UserModel model = CommBiz.instance().loginMember();
        if(model!=null){
            name_tv.setText(model.getRealName());
            phone_tv.setText(model.getUsern());
        }

    }


    public void setOnClick(View view){
        switch (view.getId()){
            case R.id.areaname:
                // A new picker is built on every tap of the area field.
                AddressPickerMachineInfo picker = new AddressPickerMachineInfo(this);
                picker.init();
                picker.setOnOptionsSelectListener(new AddressPickerMachineInfo.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(ProvinceBean provinceBean, CityBean cityBean, CityBean districtBean) {
                        province = provinceBean.getText();
                        provinceId = provinceBean.getValue();
                        city = cityBean.getText();
                        cityId = cityBean.getValue();
                        district = districtBean.getText();
                        districtId = districtBean.getValue();
                        areaname.setText(province + city + district);
                        //清空经销商
                        dealerCode = "";
                        dealerName = "";
                        supplier.setText("");
                    }
                });
                break;
            case R.id.supplier:
                // Dealers are listed per region, so SupplierActivity needs all three names;
                // otherwise a toast asks for the area first.
                if(!TextUtils.isEmpty(province)&&!TextUtils.isEmpty(city)&&!TextUtils.isEmpty(district)){
                    Intent intent = new Intent(BuyMachineActivity.this,SupplierActivity.class);
                    intent.putExtra("province",province);
                    intent.putExtra("city",city);
                    intent.putExtra("district",district);
                    intent.putExtra("machineId", machineId);
                    // Request code 1 is matched in onActivityResult.
                    startActivityForResult(intent,1);

                }else{
                    Toast.makeText(BuyMachineActivity.this,"请先选择省市区后再选择经销商",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.okBtn:
                String name = name_tv.getText().toString();
                String phone = phone_tv.getText().toString();
                String custName = custName_tv.getText().toString();
                String custTel = custTel_tv.getText().toString();
                // Only used for the empty check below; province, city and district themselves are
                // what get submitted.
                String provinceName = areaname.getText().toString();


                // Validation stops at the first failing check and shows its message, so no request
                // goes out until every check passes.
                if (!Check_Edittext.isLegalName(name)) {
                    showMessage("请输入您正确的名称");
                    return;
                }
                if (!Check_Edittext.isTelPhoneNumber(phone)) {
                    showMessage("请输入您正确的手机号");
                    return;
                }
                if (name == null || "".equals(name)) {
                    showMessage("请输入您的名称");
                    return;
                }

                if (phone == null || "".equals(phone)) {
                    showMessage("请输入您的手机号");
                    return;
                }
                if (custName == null || "".equals(custName)) {
                    showMessage("请输入客户名称");
                    return;
                }
                if (custTel == null || "".equals(custTel)) {
                    showMessage("请输入客户手机号");
                    return;
                }


                if (!Check_Edittext.isLegalName(custName)) {
                    showMessage("请输入正确的客户名称\"");
                    return;
                }
                if (!Check_Edittext.isTelPhoneNumber(custTel)) {
                    showMessage("请输入正确的客户手机号");
                    return;
                }

                if ("".equals(provinceName)) {
                    showMessage("请选择省市区");
                    return;
                }

                // dealerCode is null before any dealer is picked and empty after an area change,
                // and TextUtils.isEmpty rejects both.
                if(TextUtils.isEmpty(dealerCode)){
                    showMessage("请选择经销商");
                    return;
                }




                // The region is sent both as names and as picker ids, plus the current quantity
                // and the app version name.
                presenter.saveBuyMachine(machineId, name, phone,custName, custTel, province, provinceId, city, cityId,
                        district, districtId, num, JRSystemUtils.getAppVersionName(this), dealerCode,dealerName);
                break;
        }
    }

    /**
     * 显示消息 弹出
     *
     * @param msg
     */
    @Override
    public void showMessage(String msg) {
        // Defers to BaseActivity's handling.
        super.showMessage(msg);
    }

    @Override
    public void loadStationInfo(CreStation station) {

    }

    @Override
    public void loadMachineInfo(CreMachine machine) {

    }

    @Override
    public void loadDealerInfo(List<CreDealer> lst) {

    }

    @Override
    public void getDealerList(List<CreDealer> lst) {

    }

    @Override
    public void getSharePic(String picUrl) {

    }

    @Override
    public void success(String msg) {
        showMessage("提交成功");

        // The launching intent must carry a CreMachine under cmmode, which is separate from the
        // extras read in onCreate; otherwise the getter calls below fail.
        CreMachine machine = (CreMachine)getIntent().getSerializableExtra("cmmode");
        HashMap<String,String> map=new HashMap<>();
        map.put("member_id",CommBiz.instance().loginMemberId()+"");
        map.put("car_brand",machine.getBrand_name());//品牌
        map.put("car_series",machine.getStrain_name());//车系
        map.put("car_model",machine.getName());//车型
        map.put("car_type",machine.getCat_name());//类型
        map.put("car_level",machine.getLevelName());//级别
        map.put("driver_type",machine.getDriverTypeName());//驱动方式
        map.put("fuel_type",machine.getFuel_name());//燃料种类
        map.put("effluent_standard", machine.getEmossion_name()); //排放标准
        map.put("car_labels", machine.getHighlights_names()); //亮点标签
        map.put("user_name",name_tv.getText().toString());//用户名称
        map.put("user_mobile",phone_tv.getText().toString()); //用户手机
        map.put("user_address",custName_tv.getText().toString()); //客户名称
        map.put("user_delear_name", custTel_tv.getText().toString());//客户电话
        // Region names are joined with slashes, so province A, city B and district C give A/B/C.
        map.put("recommended_name",province+"/"+city+"/"+district);//推荐人地址
        // Sends the dealer name as shown on the dealer field.
        map.put("recommended_mobile",supplier.getText().toString()); //经销商
        map.put("car_purchase_nums",num+"");//车辆总数
        // The event is recorded before finish closes the screen.
        BuryingPoint.putBuryingPoint("CloudRecommendPurchaseCar",map);
        finish();
    }

    /**
     * Set only from the SupplierActivity result and cleared by the area picker.
     */
    String dealerCode;
    private String dealerName;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result for request 1 with RESULT_OK is taken, so a cancelled pick keeps the
        // previous dealer.
        if(requestCode ==1&&resultCode == RESULT_OK){
            // data_return carries the dealer code that submit checks, and DealerName is the text
            // shown on the dealer field.
            dealerCode = data.getStringExtra("data_return");
            dealerName =  data.getStringExtra("DealerName");
            supplier.setText(dealerName);
        }
    }
}
