/*
 * The screen loads one car's review record by id and shows its nickname, VIN, brand, state and
 * review text. It shows a progress dialog until the request answers. The rebind button starts the
 * binding screen with the same brand extra and closes this one.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.biz.CarBiz;
import appcan.jerei.zgzq.client.driver.entity.CarAuditEntity;
import appcan.jerei.zgzq.client.driver.ui.modify.BindNewCarActivity;

import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.TemplateTitleBar;
import com.zaltemex.netowrk.listen.RequestCall;

/**
 * The review of a car binding (extra "carid"): the car, its review state and the reviewer's
 * reason. "重新认证" binds it again under the brand picked before (extra "saleDept").
 */
public class CarAuditDetailActivity extends BaseActivity {
    TemplateTitleBar bar;
    TextView carno;
    TextView vin;
    TextView carType;
    TextView faultState;
    TextView reason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_audit_detail);
        // The screen registers itself in the application-wide activity list shared by other
        // screens.
        MyApplication.activityList.add(this);
        bar = (TemplateTitleBar) findViewById(R.id.bar);
        carno = (TextView) findViewById(R.id.carno);
        vin = (TextView) findViewById(R.id.vin);
        carType = (TextView) findViewById(R.id.carType);
        faultState = (TextView) findViewById(R.id.faultState);
        reason = (TextView) findViewById(R.id.reason);
        bar.setTitleText("审核详情");
        findViewById(R.id.subbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CarAuditDetailActivity.this, BindNewCarActivity.class);
                // saleDept is forwarded exactly as received, including null when this screen was
                // started without it.
                intent.putExtra("saleDept", getIntent().getStringExtra("saleDept"));
                startActivity(intent);
                // Finishing here means back from the binding screen does not return to this
                // detail.
                finish();
            }
        });
        showProgressDialog("正在查询");
        // A missing carid extra falls back to 0, and the request is still sent with 0.
        CarBiz.instance().getCarAuditDetail(getIntent().getIntExtra("carid", 0), new RequestCall<CarAuditEntity>() {
            @Override
            public void success(CarAuditEntity entity) {
                closeProgressDialog();
                // A null entity closes the dialog but leaves every field blank, with no message.
                if (entity != null) show(entity);
            }

            @Override
            public void failed(String msg, int code) {
                closeProgressDialog();
                // On failure, the server's message is shown and the fields stay blank.
                showMessage(msg);
            }
        });
    }

    private void show(CarAuditEntity entity) {
        carno.setText(entity.getCar_nickname());
        vin.setText(entity.getCar_vin());
        carType.setText(entity.getCar_brand());
        // -1 rejected, 2 approved, anything else still under review (as in the car lists)
        faultState.setText(entity.getCheck_status() == 2 ? "审核通过" : entity.getCheck_status() == -1 ? "审核未通过" : "审核中");
        // The reviewer's text is shown whatever the state, so it may be empty for an approved car.
        reason.setText(entity.getCheck_content());
    }
}
