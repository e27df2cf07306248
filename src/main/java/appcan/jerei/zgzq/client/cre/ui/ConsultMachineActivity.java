/*
 * Collects a buyer's enquiry for one machine and submits it through CreMachinePresenter. onCreate
 * reads machineId, image and name from the launching intent, binds the views, tracks the
 * AmountView count in num and prefills name and phone from the logged-in user. setOnClick drives
 * the flow: the area picker fills province, city and district with their ids and clears any chosen
 * dealer, the supplier view opens SupplierActivity for request code 1 once all three area names
 * are set, and onActivityResult stores the returned dealer code and name. The OK button validates
 * the inputs and calls saveEnquiry, and success sends tracking data and finishes the activity.
 */
package appcan.jerei.zgzq.client.cre.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.hjq.toast.ToastUtils;
import com.zaltemex.tools.JRSystemUtils;
import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.TemplateTitleBar;

import java.util.HashMap;
import java.util.List;

/**
 * 咨询车型信息界面
 */

public class ConsultMachineActivity extends BaseActivity implements CreMachineView {

    /**
     * Set only from SupplierActivity's result and reset to empty whenever the area changes; an
     * empty value blocks submission.
     */
    String dealerCode;//经销商ID
    private String dealerName;//经销商名称
    TextView areaname;
    /**
     * Empty until the area picker reports a selection; the supplier button refuses to open while
     * any of them is empty.
     */
    String province = "", city = "", district = "";
    String mainname;
    ImageView master_img;
    EditText name_tv;
    EditText phone_tv;
    AmountView mAmountView;
    String mainImg = "";
    /**
     * Ids paired with the area names; they stay 0 until the picker fills them and are sent
     * together with the names to saveEnquiry.
     */
    int provinceId = 0;
    int cityId = 0;
    int districtId = 0;
    TemplateTitleBar bar;
    /**
     * Purchase quantity, starting at 1 and replaced on every AmountView change; it goes into the
     * enquiry and the tracking data.
     */
    int num = 1;
    int machineId = 0;
    CreMachinePresenter presenter;
    TextView name;
    TextView tag;
    TextView phone;
    TextView buyNum;
    TextView okBtn;
    TextView supplier;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_machine);
        // Has to follow setContentView so the injector finds the views in the inflated layout;
        // every view field is null before this call.
        ButterKnife.inject(this);
        TextColor.TextColorTong(this,true);
        Intent intent = getIntent();
        machineId = intent.getIntExtra("machineId", 0);
        mainImg = intent.getStringExtra("mainImg");
        mainname = intent.getStringExtra("mainname");
        name.setText(mainname);
        // If loading mainImg fails, Glide shows the home_car drawable instead.
        Glide.with(this).load(mainImg).error(R.drawable.home_car).into(master_img);
        mAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                num = amount;
            }
        });
        presenter = new CreMachinePresenter(this);
        // Prefills contact details only when a member is logged in; otherwise the fields keep what
        // the layout gives them.
        UserModel user=CommBiz.instance().loginMember();
        if (user!=null)
        {
            name_tv.setText(user.getRealName());
            phone_tv.setText(user.getUsern());
        }
    }

    public void setOnClick(View v) {
        switch (v.getId()) {
            case R.id.supplier:
                // All three area names are required here because they are passed to
                // SupplierActivity.
                if(TextUtils.isEmpty(province)||TextUtils.isEmpty(city)||TextUtils.isEmpty(district)){
                    ToastUtils.show("请先选择省市区后再选择经销商");
                }else {
                    Intent mIntent = new Intent(this, SupplierActivity.class);
                    mIntent.putExtra("province", province);
                    mIntent.putExtra("city", city);
                    mIntent.putExtra("district", district);
                    mIntent.putExtra("machineId", machineId);
                    // Request code 1 is the one onActivityResult matches to read the chosen
                    // dealer.
                    startActivityForResult(mIntent, 1);
                }
                break;
            case R.id.okBtn:
                String nameStr=name_tv.getText().toString();
                String phoneStr=phone_tv.getText().toString();
                String areaStr=areaname.getText().toString();
                // Checks run in order and stop at the first failure, showing its message and
                // leaving the form untouched.
                if(!Check_Edittext.isLegalName(nameStr)){
                    showMessage("请输入正确的名称");
                    return;
                }
                if(!Check_Edittext.isTelPhoneNumber(phoneStr)){
                    showMessage("请输入正确的手机号");
                    return;
                }
                if(nameStr ==null || "".equals(nameStr)){
                    showMessage("请输入您的名称");
                    return;
                }
                if(phoneStr ==null || "".equals(phoneStr)){
                    showMessage("请输入您的手机号");
                    return;
                }
                // The area text stays empty until a picker selection writes province + city +
                // district into it.
                if("".equals(areaStr)){
                    showMessage("请选择省市区");
                    return;
                }

                // The dealer must be picked after the area, since any new area clears dealerCode.
                if (TextUtils.isEmpty(dealerCode)){
                    showMessage("请选择经销商");
                    return;
                }
                // Sends the ids alongside the names, the quantity from num and the app version
                // name together with the chosen dealer.
                presenter.saveEnquiry(machineId, nameStr, phoneStr, province, provinceId, city, cityId, district, districtId, num, JRSystemUtils.getAppVersionName(this),dealerCode,dealerName);
                break;
            case R.id.areaname:
                // A new picker is built on every tap, and init runs before the listener is
                // attached.
                AddressPickerMachineInfo mAsb = new AddressPickerMachineInfo(this);
                mAsb.init();
                mAsb.setOnOptionsSelectListener(new AddressPickerMachineInfo.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(ProvinceBean province1, CityBean city1, CityBean district1) {
                        province = province1.getText();
                        provinceId = province1.getValue();
                        city = city1.getText();
                        cityId = city1.getValue();
                        district = district1.getText();
                        districtId = district1.getValue();
                        areaname.setText(province + city + district);
                        // Clearing the dealer and the supplier text on every area change makes the
                        // user pick a dealer again for the new area before submitting.
                        dealerCode="";
                        dealerName="";
                        supplier.setText("");
                    }
                });
                break;
        }
    }

    /**
     * This screen leaves the list, machine, station and share callbacks of CreMachineView empty;
     * only success acts.
     */
    @Override
    public void loadDealerInfo(List<CreDealer> dealers) {
    }

    @Override
    public void getDealerList(List<CreDealer> result) {
    }

    @Override
    public void loadMachineInfo(CreMachine dealers) {
    }

    /**
     * The mobile argument is unused; tracking data is built from the CreMachine read from the
     * launching intent under "cmmode" plus the form values, sent as the CloudConsultCarPrice
     * event, and then the screen closes.
     */
    @Override
    public void success(String mobile) {
        showMessage("提交成功");
        CreMachine cmmode = (CreMachine) getIntent().getSerializableExtra("cmmode");
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("member_id", "" + CommBiz.instance().loginMemberId());
        param.put("car_brand", cmmode.getBrand_name());
        param.put("car_series", cmmode.getStrain_name());
        param.put("car_model", cmmode.getName());
        param.put("car_type", cmmode.getCat_name());
        param.put("car_level", cmmode.getLevelName());
        param.put("driver_type", cmmode.getDriverTypeName());
        param.put("fuel_type", cmmode.getFuel_name());
        param.put("effluent_standard", cmmode.getEmossion_name());
        param.put("car_labels", cmmode.getHighlights_names());
        param.put("user_name", name_tv.getText().toString());
        param.put("user_mobile", phone_tv.getText().toString());
        // Both the address and the dealer-name keys take the supplier view's text, which holds the
        // dealer name set in onActivityResult.
        param.put("user_address", supplier.getText().toString());
        param.put("user_delear_name", supplier.getText().toString());
        // Quantity as text, e.g. num 3 becomes "3".
        param.put("car_purchase_nums", "" + num);
        BuryingPoint.putBuryingPoint("CloudConsultCarPrice", param);
        finish();
    }

    @Override
    public void loadStationInfo(CreStation dealers) {
    }
    @Override
    public void getSharePic(String picUrl) {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // Only RESULT_OK changes the dealer; any other result code keeps the previous
                // choice.
                if (resultCode == RESULT_OK) {
                    dealerCode=data.getStringExtra("data_return");
                    dealerName=data.getStringExtra("DealerName");
                    supplier.setText(dealerName);
                }
                break;
        }
    }

}
