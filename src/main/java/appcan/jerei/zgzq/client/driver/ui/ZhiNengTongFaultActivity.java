/*
 * Shows a vehicle's faults in one of two modes, chosen by the launching intent. With a "dtctype"
 * extra it loads fault data for the "vin" and offers a clear button; without it, it loads the
 * fault history and hides that button. ZhiNengTongPresenter answers through the ZhiNengTongView
 * callbacks: getzntReadTruckDefault and getzhinengtongitem2 fill the list or swap it for the
 * empty-state image, and getZhiNengTongFaultTanMode reports the clear result. The clear result
 * appears in a dialog whose button returns result code 102 to the caller and closes the screen.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.adapter.FaultZhiNengTongAdapter;
import appcan.jerei.zgzq.client.driver.adapter.FaultZhiNengTongHistoryAdapter;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongCarMode;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongDtctypeMode;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongFaultMode;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongFaultTanMode;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongShi;
import appcan.jerei.zgzq.client.driver.entity.ZntGetMyRankdayMode;
import appcan.jerei.zgzq.client.driver.presenter.ZhiNengTongPresenter;
import appcan.jerei.zgzq.client.driver.view.ZhiNengTongView;
import appcan.jerei.zgzq.client.manager.MenuManager;

import butterknife.ButterKnife;

import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.NoScrollListview;
import com.melrevan.widget.TemplateTitleBar;

import java.util.ArrayList;
import java.util.List;

public class ZhiNengTongFaultActivity extends BaseActivity implements ZhiNengTongView {
    ZhiNengTongPresenter zhiNengTongPresenter;

    NoScrollListview lisvtview;
    private FaultZhiNengTongAdapter fadapter;
    private FaultZhiNengTongHistoryAdapter historyAdapter;

    TemplateTitleBar bar;
    ImageView iv_zanwu1;
    TextView tv_eliminate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhi_neng_tong_fault);
        ButterKnife.inject(this);
        MyApplication.activityList.add(this);
        zhiNengTongPresenter = new ZhiNengTongPresenter(this);
        // The mode is decided once here. Only a non-null "dtctype" extra selects the
        // read-and-clear mode, and an empty string still counts as present.
        if (getIntent().getStringExtra("dtctype") != null) {
            bar.setTitleText("故障数据");
            zhiNengTongPresenter.getzntReadTruckDefault(getIntent().getStringExtra("vin"), getIntent().getStringExtra("dtctype"));
        } else {
            bar.setTitleText("历史故障");
            // Hiding the clear button in history mode also keeps its handler from running with a
            // null dtctype.
            tv_eliminate.setVisibility(View.GONE);
            zhiNengTongPresenter.getzhinengtongitem2(getIntent().getStringExtra("vin"));
        }
        tv_eliminate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuManager.getInstance();
                // The clear request is sent only when MenuManager.checkMenu returns true for the
                // clear-fault menu name; otherwise the click does nothing here.
                if (MenuManager.checkMenu(ZhiNengTongFaultActivity.this, "清除故障码")) {

                    zhiNengTongPresenter.getzntClearTruckDefault(getIntent().getStringExtra("vin"), getIntent().getStringExtra("dtctype"));
                }
            }
        });
    }

    @Override
    public void getMyCarList(ZhiNengTongShi zhiNengTongShi) {

    }

    @Override
    public void getzhinengtongitem(ArrayList<ZhiNengTongShi.PressBean.DefaultsBean> arrayList) {

    }

    @Override
    public void getzhinengtongitem2(List<ZhiNengTongCarMode> arrayList) {
        // A null or empty history list replaces the list with the empty-state image.
        if (arrayList != null && arrayList.size() != 0) {
            historyAdapter = new FaultZhiNengTongHistoryAdapter(this, arrayList);
            lisvtview.setAdapter(historyAdapter);
            lisvtview.setVisibility(View.VISIBLE);
            iv_zanwu1.setVisibility(View.GONE);
        } else {
            lisvtview.setVisibility(View.GONE);
            iv_zanwu1.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getstring(String string) {

    }

    @Override
    public void getzntReadTruckDefault(List<ZhiNengTongFaultMode> arrayList) {
        if (arrayList != null && arrayList.size() != 0) {
            // A result of exactly one row whose Column1 is "No Trouble" or "ER" counts as no fault
            // list, so the image shows and Column2 is displayed as a message. With two rows, both
            // go to the adapter even if the first row holds one of those values.
            if (arrayList.size() == 1 && arrayList.get(0).getColumn1() != null && (arrayList.get(0).getColumn1().equals("No Trouble") || arrayList.get(0).getColumn1().equals("ER"))) {
                lisvtview.setVisibility(View.GONE);
                iv_zanwu1.setVisibility(View.VISIBLE);
                tv_eliminate.setVisibility(View.VISIBLE);
                showMessage(arrayList.get(0).getColumn2());
            } else {
                // The adapter also receives dtctype from the intent.
                fadapter = new FaultZhiNengTongAdapter(this, arrayList, getIntent().getStringExtra("dtctype"));
                lisvtview.setAdapter(fadapter);
                lisvtview.setVisibility(View.VISIBLE);
                iv_zanwu1.setVisibility(View.GONE);
                tv_eliminate.setVisibility(View.VISIBLE);
            }
        } else {
            // The clear button is made visible in all three branches, because this callback
            // answers the read that is issued only in dtctype mode.
            lisvtview.setVisibility(View.GONE);
            iv_zanwu1.setVisibility(View.VISIBLE);
            tv_eliminate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getzntGetTruckDtcType(List<ZhiNengTongDtctypeMode> arrayList) {

    }

    @Override
    public void getZhiNengTongFaultTanMode(ZhiNengTongFaultTanMode mode) {
        // Status "Y" gives the success title; any other status gives the failure title, and both
        // show the mode's message.
        if (mode.getStatus().equals("Y")) {
            inittan("清除成功", mode.getMessage());
        } else {
            inittan("清除失败", mode.getMessage());
        }
    }

    @Override
    public void getZntGetMyRankdayMode(List<ZntGetMyRankdayMode> arrayList) {

    }

    /**
     * Builds a non-cancelable dialog from the bindcar_layout_car layout with the given title and
     * text. Because back and outside touches are disabled, okbutton is the only way to close it.
     */
    public void inittan(String title, String contant) {
        View vdanl = LayoutInflater.from(ZhiNengTongFaultActivity.this).inflate(R.layout.bindcar_layout_car, null);
        Button okbutton = (Button) vdanl.findViewById(R.id.okbutton);
        TextView tv_type = (TextView) vdanl.findViewById(R.id.tv_type);
        TextView tv_count = (TextView) vdanl.findViewById(R.id.tv_count);
        tv_type.setText(title);
        tv_count.setText(contant);
        final androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(ZhiNengTongFaultActivity.this).create();
        // The transparent window background lets the inflated layout's own shape show instead of
        // the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(vdanl);
        alertDialog.setCancelable(false);
        alertDialog.show();
        //确认
        okbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = getIntent();
                // Returns the launching intent to the caller with result code 102, then dismisses
                // the dialog before finishing so the dialog window is not left on a finished
                // activity.
                setResult(102, intent);
                alertDialog.dismiss();
                finish();
            }
        });
    }
}
