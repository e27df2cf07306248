/*
 * Shows one vehicle's faults in two tabs, unresolved and resolved, each with its own list and
 * empty-state image, and offers report, buy-parts and follow-up actions on unresolved rows.
 * onCreate binds the views, creates the presenter with this activity as its view, and init
 * requests both lists with the launching intent's "vin" extra. getzhinengtongitem and
 * getzhinengtongitem2 install fresh adapters and record row counts, and onclick and those
 * callbacks share num1, num2 and istype to decide which empty image shows. Re-check and both
 * clear-result dialogs finish with result code 101.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.common.view.OnRecyclerItemClickListener;
import appcan.jerei.zgzq.client.driver.adapter.FaultDetailCarAdapter;
import appcan.jerei.zgzq.client.driver.adapter.FaultDetailCarAdapter1;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongCarMode;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongDtctypeMode;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongFaultMode;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongFaultTanMode;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongShi;
import appcan.jerei.zgzq.client.driver.entity.ZntGetMyRankdayMode;
import appcan.jerei.zgzq.client.driver.presenter.ZhiNengTongPresenter;
import appcan.jerei.zgzq.client.driver.view.ZhiNengTongView;
import appcan.jerei.zgzq.client.home.ui.common.DialogManager;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.NoScrollListview;
import com.melrevan.widget.spinner.OptionDialog;
import com.melrevan.widget.spinner.OptionModel;

import java.util.ArrayList;
import java.util.List;

public class FaultDetailsActivity extends BaseActivity implements OptionDialog.SelectedCall, ZhiNengTongView {
    @InjectView(R.id.ll_Unresolved)
    LinearLayout ll_Unresolved;
    @InjectView(R.id.ll_resolved)
    LinearLayout ll_resolved;
    @InjectView(R.id.tv_resolved)
    TextView tv_resolved;
    @InjectView(R.id.tv_Unresolved)
    TextView tv_Unresolved;
    @InjectView(R.id.iv_zanwu1)
    ImageView zanwutupian1;
    @InjectView(R.id.iv_zanwu2)
    ImageView zanwutupian2;
    @InjectView(R.id.scroll)
    PullToRefreshScrollView scroll;
    @InjectView(R.id.lisvtview_wei)
    NoScrollListview lisvtview_wei;
    @InjectView(R.id.lisvtview_yi)
    NoScrollListview lisvtview_yi;

    private FaultDetailCarAdapter adapter1;
    private FaultDetailCarAdapter1 adapter2;
    private ArrayList<ZhiNengTongCarMode> listcar1 = new ArrayList<>();
    private ArrayList<ZhiNengTongCarMode> listcar2 = new ArrayList<>();
    /**
     * Inner ScrollView of the pull-to-refresh wrapper, taken once in onCreate; onclick scrolls it
     * back to the top on every tab switch.
     */
    private ScrollView scrollView1;
    ZhiNengTongPresenter zhiNengTongPresenter;
    /**
     * Menu entries for optionDialog, added in init; their values 1 and 2 are what selectedCall
     * acts on.
     */
    List<OptionModel> optionModels = new ArrayList<>();
    /**
     * num1 and num2 hold the row count of the last result for each list, with 0 meaning empty.
     * istype starts true, becomes true on ll_Unresolved and false on ll_resolved. Results that
     * arrive later change zanwutupian1 only while istype is true, and zanwutupian2 only while it
     * is false.
     */
    private int num1 = 0, num2 = 0;
    private boolean istype = true;
    /**
     * Built once in init and shared by every unresolved row's iv_tan button, so the chosen option
     * does not know which row opened it.
     */
    OptionDialog optionDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must precede ButterKnife.inject, which looks the ids up in that layout;
        // scroll is only usable after both.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fault_details);
        ButterKnife.inject(this);
        MyApplication.activityList.add(this);
        // Pulling down reloads nothing: the listener just ends the refresh state at once.
        scroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                scroll.onRefreshComplete();
            }
        });
        scrollView1 = scroll.getRefreshableView();
        // The presenter has to exist before init, since data1 and data2 call it straight away.
        zhiNengTongPresenter = new ZhiNengTongPresenter(this);
        init();
    }

    @OnClick({R.id.ll_Unresolved, R.id.ll_resolved})
    public void onclick(View v) {
        // Either tab scrolls to the top, shows its own list and label and hides the other's; the
        // other label goes INVISIBLE, keeping its space, while the other list goes GONE. Example:
        // tapping unresolved while num1 is 0 shows zanwutupian1 and hides zanwutupian2.
        switch (v.getId()) {
            case R.id.ll_Unresolved://未处理故障
                scrollView1.smoothScrollTo(0, 0);
                lisvtview_yi.setVisibility(View.GONE);
                lisvtview_wei.setVisibility(View.VISIBLE);
                tv_resolved.setVisibility(View.INVISIBLE);
                tv_Unresolved.setVisibility(View.VISIBLE);
                if (num1 == 0) {
                    zanwutupian1.setVisibility(View.VISIBLE);
                } else {
                    zanwutupian1.setVisibility(View.GONE);
                }
                zanwutupian2.setVisibility(View.GONE);
                istype = true;
                break;
            case R.id.ll_resolved://已处理故障
                istype = false;
                scrollView1.smoothScrollTo(0, 0);
                lisvtview_yi.setVisibility(View.VISIBLE);
                lisvtview_wei.setVisibility(View.GONE);
                tv_Unresolved.setVisibility(View.INVISIBLE);
                tv_resolved.setVisibility(View.VISIBLE);
                if (num2 == 0) {
                    zanwutupian2.setVisibility(View.VISIBLE);
                } else {
                    zanwutupian2.setVisibility(View.GONE);
                }
                zanwutupian1.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Each list request has its own callback that touches only its own count, adapter and image,
     * so neither result depends on the other having arrived.
     */
    public void init() {
        data1();
        data2();
        optionModels.add(new OptionModel("清除故障", 1));
        optionModels.add(new OptionModel("重新检测", 2));
        optionDialog = new OptionDialog(this);
        optionDialog.createLoadingDialog(this, optionModels);
    }

    public void data1() {
        listcar1.clear();
        // Both extras are read from the launching intent on each call; a missing one is passed on
        // as null.
        zhiNengTongPresenter.getzhinengtongitem(getIntent().getStringExtra("vin"), getIntent().getStringExtra("name"));
    }

    public void data2() {
        listcar2.clear();
        zhiNengTongPresenter.getzhinengtongitem2(getIntent().getStringExtra("vin"));
    }


    @Override
    public void selectedCall(OptionModel optionModel) {
        // The cast unboxes the value stored in init; a value other than 1 or 2 does nothing.
        int types = (Integer) optionModel.getValue();
        if (types == 1) {//清除故障
            // Clears by vin for the whole vehicle, not for one row.
            zhiNengTongPresenter.getclearFault(getIntent().getStringExtra("vin"));
        }
        if (types == 2) {//重新检测
            // Hands the launching intent back with code 101, the same code both dialogs in inittan
            // use, so the caller cannot tell re-check from clear by the code alone.
            setResult(101, getIntent());
            finish();
        }
    }

    @Override
    public void getzhinengtongitem(ArrayList<ZhiNengTongShi.PressBean.DefaultsBean> zhinnegtong) {
        Log.v("zsjlog", zhinnegtong.size() + "---" + new Gson().toJson(zhinnegtong));
        // Example: 3 rows sets num1 to 3 and hides zanwutupian1, but only if the unresolved tab is
        // current; otherwise the image is left for onclick to set from num1.
        if (zhinnegtong.size() == 0) {
            num1 = 0;
            if (istype) {
                zanwutupian1.setVisibility(View.VISIBLE);
            }
        } else {
            num1 = zhinnegtong.size();
            if (istype) {
                zanwutupian1.setVisibility(View.GONE);
            }
        }
        // A new adapter is built on every result, replacing the previous one along with its row
        // listener.
        adapter1 = new FaultDetailCarAdapter(this, zhinnegtong, getIntent().getStringExtra("name"));
        lisvtview_wei.setAdapter(adapter1);
        adapter1.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(View v, int position) {
                // v is the control tapped inside the row and position indexes the list this
                // callback received.
                switch (v.getId()) {
                    case R.id.ll_bao://报修
                        Intent intent1 = new Intent(FaultDetailsActivity.this, RepairSubmit916Activity.class);
                        // Forwards the caller's "myCarEntity" extra unchanged along with the
                        // tapped fault's description.
                        intent1.putExtra("currentCar", getIntent().getSerializableExtra("myCarEntity"));
                        intent1.putExtra("dtcdesc", zhinnegtong.get(position).getDtcdesc());
                        intent1.putExtra("isFirst", true);
                        startActivity(intent1);
                        break;
                    case R.id.ll_mai://我要买配件
                        Intent intent = new Intent(FaultDetailsActivity.this, WebActivity2.class);
                        intent.putExtra("url", UrlH5.H5parts_list);
                        startActivity(intent);
                        break;
                    case R.id.iv_tan://弹出
                        optionDialog.show();
                        break;
                }
            }
        });
    }

    @Override
    public void getzhinengtongitem2(List<ZhiNengTongCarMode> zhinnegtong) {
        // Unlike the unresolved callback, the adapter is installed before the count is updated;
        // the outcome is the same.
        adapter2 = new FaultDetailCarAdapter1(this, zhinnegtong);
        lisvtview_yi.setAdapter(adapter2);
        Log.v("zsjlog", zhinnegtong.size() + "---" + new Gson().toJson(zhinnegtong));
        // Example: an empty list sets num2 to 0 and shows zanwutupian2 only while the resolved tab
        // is current.
        if (zhinnegtong.size() == 0) {
            num2 = 0;
            if (!istype) {
                zanwutupian2.setVisibility(View.VISIBLE);
            }
        } else {
            num2 = zhinnegtong.size();
            if (!istype) {
                zanwutupian2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getstring(String str) {
        // Only the exact text 操作成功 counts as success; any other message is treated as failure.
        if (str.equals("操作成功")) {
            inittan("清除成功");
        } else {
            inittan("清除失败");
        }

    }

    /**
     * This and the following ZhiNengTongView callbacks are left empty on this screen.
     */
    @Override
    public void getzntReadTruckDefault(List<ZhiNengTongFaultMode> mode) {

    }

    @Override
    public void getzntGetTruckDtcType(List<ZhiNengTongDtctypeMode> mode) {

    }

    @Override
    public void getZntGetMyRankdayMode(List<ZntGetMyRankdayMode> zntGetMyRankdayMode) {

    }

    @Override
    public void getZhiNengTongFaultTanMode(ZhiNengTongFaultTanMode zhiNengTongFaultTanMode) {

    }

    @Override
    public void getMyCarList(ZhiNengTongShi zhiNengTongShi) {

    }

    /**
     * Picks the dialog by exact text, so callers must pass 清除成功 to get the first one; any other
     * text gets the second. Confirming either returns the launching intent with code 101 and
     * closes the screen.
     */
    public void inittan(String tupianstring) {
        if (tupianstring.equals("清除成功")) {
            DialogManager.showSmartDialog(this, "为保证诊断数据准确,请钥匙下电15秒后再启动车辆", new DialogManager.OnSmartListener() {
                @Override
                public void onConfirm() {
                    Intent intent = getIntent();
                    setResult(101, intent);
                    finish();
                }
            });

        } else {
            DialogManager.showSmartDialog(this, "为保证诊断数据准确,请停车并确认钥匙开关处于上电状态", new DialogManager.OnSmartListener() {
                @Override
                public void onConfirm() {
                    Intent intent = getIntent();
                    setResult(101, intent);
                    finish();
                }
            });
        }
    }
}
