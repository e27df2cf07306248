/*
 * Shows one vehicle's details, keyed by the vin and car name passed in the starting Intent.
 * onCreate binds the views with ButterKnife, registers the activity in MyApplication.activityList,
 * then runs init. init creates a CarZhiPresenter with this activity as its CarZhiView and asks it
 * for the vehicle's data by vin. The presenter answers through getCarDetail, which fills the text
 * fields, or through getString, which only handles the no-data message. The intent's evStatus
 * extra picks the labels and units of the consumption rows.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.os.Bundle;
import android.widget.TextView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.entity.MyCarZhiBean;
import appcan.jerei.zgzq.client.driver.presenter.CarZhiPresenter;
import appcan.jerei.zgzq.client.driver.view.CarZhiView;
import appcan.jerei.zgzq.client.driver.view.CustomTextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixsaro.base.activity.BaseActivity;

/**
 * 车辆信息界面
 */
public class VehicleInformationActivity extends BaseActivity implements CarZhiView {

    @InjectView(R.id.tv_car)
    TextView tv_car;
    @InjectView(R.id.tv_vin)
    TextView tv_vin;

    @InjectView(R.id.tv_canzlc)
    CustomTextView tv_canzlc;//行驶里程

    @InjectView(R.id.tv_canzyh)
    TextView tv_canzyh;
    @InjectView(R.id.tv_yjlc)
    TextView tv_yjlc;
    @InjectView(R.id.tv_pjyh)
    TextView tv_pjyh;
    @InjectView(R.id.tv_gpsyue)
    TextView tv_gpsyue;
    @InjectView(R.id.tv_px)
    TextView tv_px;

    @InjectView(R.id.tv_cxh)
    TextView tv_cxh;//车型号
    @InjectView(R.id.tv_ssdw)
    TextView tv_ssdw;//所属单位
    @InjectView(R.id.tv_cdxm)
    TextView tv_cdxm;
    @InjectView(R.id.tv_sbh)
    TextView tv_sbh;//设备号
    @InjectView(R.id.tv_sjh)
    TextView tv_sjh;//手机号
    @InjectView(R.id.tv_gpssj)
    TextView tv_gpssj;//最后定位时间
    @InjectView(R.id.tv_address)
    TextView tv_address;//所在位置
    @InjectView(R.id.tv_yx_zt)
    TextView tv_yx_zt;//车辆运行状态
    @InjectView(R.id.tv_gpssoftver)
    TextView tv_gpssoftver;//设备版本
    @InjectView(R.id.tv_fdjsj)
    TextView tv_fdjsj;//发动机时间
    @InjectView(R.id.tv_day)
    TextView tv_day;

    @InjectView(R.id.tv_1)
    TextView tv_1;
    @InjectView(R.id.tv_2)
    TextView tv_2;
    @InjectView(R.id.tv_3)
    TextView tv_3;
    @InjectView(R.id.tv_4)
    TextView tv_4;

    private CarZhiPresenter carZhiPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_information);
        // Must run before init and before the label code below, because both call setText on
        // injected fields that are null until now.
        ButterKnife.inject(this);
        MyApplication.activityList.add(this);
        init();

        // evStatus 为 "1" 时按电动车显示电耗，否则按油耗显示
        if (getIntent().getStringExtra("evStatus") != null && getIntent().getStringExtra("evStatus").equals("1")) {
            tv_1.setText("电量总消耗");
            tv_2.setText("KWH");
            tv_3.setText("总平均电耗");
            tv_4.setText("KWH/100Km");
        } else {
            tv_1.setText("燃油总消耗");
            tv_2.setText("L");
            tv_3.setText("总平均油耗");
            tv_4.setText("L/100km");
        }
    }


    @Override
    public void getCarDetail(MyCarZhiBean data) {
        if (data != null) {
            if (data.getCanzlc() != null && !data.getCanzlc().equals("")) {
                // Drops the last two characters of the mileage string and keeps the rest, for
                // example "123456" becomes "1234". Math.max keeps the end index at zero for a
                // one-character value, so "7" becomes an empty string instead of throwing.
                String num = data.getCanzlc().substring(0,Math.max(0, data.getCanzlc().length()-2));
                tv_canzlc.setText(num);
            } else {
                // A null or empty mileage shows 0, the same fallback used when data itself is null
                // or when getString reports no information.
                tv_canzlc.setText("0");
            }
            tv_canzyh.setText(data.getCanzyh());

            tv_yjlc.setText(data.getYjlc());
            tv_pjyh.setText(data.getPjyh());
            tv_gpsyue.setText(data.getGpsyue());
            tv_px.setText(data.getPx());
            tv_cxh.setText(data.getCxh());
            tv_ssdw.setText(data.getSsdw());
            tv_cdxm.setText(data.getCdxm());
            tv_sbh.setText(data.getSbh());
            tv_sjh.setText(data.getSjh());
            tv_gpssj.setText(data.getGpssj());
            tv_address.setText(data.getAddress());
            tv_yx_zt.setText(data.getYx_zt());
            tv_gpssoftver.setText(data.getGpssoftver());
            tv_fdjsj.setText(data.getFdjsj());
            tv_day.setText(data.getCanzlcEarth());
        } else {
            tv_canzlc.setText("0");
        }

    }

    @Override
    public void getString(String value) {
        // Only the exact text 暂无信息 is acted on, and it resets the mileage to 0; any other message
        // leaves the screen unchanged.
        if (value.equals("暂无信息")) {
            tv_canzlc.setText("0");
        }
    }


    /**
     * 初始化
     */
    public void init() {

        carZhiPresenter = new CarZhiPresenter(this);

        // Without a vin extra no request is made, so neither callback fires and the fields keep
        // their layout text.
        if (getIntent().getStringExtra("vin") != null) {
            carZhiPresenter.getMyCarList(getIntent().getStringExtra("vin"));
            tv_vin.setText("VIN码:" + getIntent().getStringExtra("vin"));
        }

        if (getIntent().getStringExtra("car") != null) {
            tv_car.setText(getIntent().getStringExtra("car"));
        }
    }

}
