/*
 * Lists suppliers for a region and a machine and hands the one the user picks back to the calling
 * screen. onCreate binds the list, sets up the adapter and paging helper, then reads province,
 * city, district and machineId from the intent. It asks the SupplierPresenter for the current
 * page, 10 items at a time. getSupplierList passes each page to the paging helper, and tapping a
 * row returns that row's dealer code and name as the result before finishing.
 */
package appcan.jerei.zgzq.client.cre.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.cre.adapter.SupplierAdapter;
import appcan.jerei.zgzq.client.cre.entity.SupplierModel;
import appcan.jerei.zgzq.client.cre.presenter.SupplierPresenter;
import appcan.jerei.zgzq.client.cre.view.SupplierView;
import appcan.jerei.zgzq.client.utils.RecyclerUtils;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixsaro.base.activity.BaseActivity;

public class SupplierActivity extends BaseActivity implements SupplierView {
    RecyclerView rlvPrize;
    private SupplierAdapter adapter;
    private SupplierPresenter presenter;
    private int machineId;
    private String province;
    private String city;
    private String district;

    private RecyclerUtils recyclerUtils;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier);
        ButterKnife.inject(this);
        // Must run before the request below, which reads the page number from the recyclerUtils
        // created here.
        initAdapter();
        presenter = new SupplierPresenter(this);
        if (getIntent() != null) {
            province = getIntent().getStringExtra("province");
            city = getIntent().getStringExtra("city");
            district = getIntent().getStringExtra("district");
            // Falls back to 0 when the intent carries no machineId extra.
            machineId = getIntent().getIntExtra("machineId",0);
            // Page size is fixed at 10; the page number comes from the paging helper's current
            // page info.
            presenter.getSupplierList(province, city, district,machineId,10, recyclerUtils.getPageInfo().getPage());
        }
        initListener();
    }

    private void initAdapter() {
        adapter = new SupplierAdapter();
        recyclerUtils = RecyclerUtils.getInstance().initRecycler(this,rlvPrize,adapter).setLinearLayoutRecycler();
    }

    @Override
    public void getSupplierList(SupplierModel.DataBean data) {
        // The paging helper receives the page together with its own page info, which decides how
        // the rows are merged into the list.
        recyclerUtils.setLoadPaginationData(data.getList(),recyclerUtils.getPageInfo());
    }

    @Override
    public void getSupplierListFail(String msg) {

    }

    private void initListener() {
     adapter.setOnItemClickListener(new OnItemClickListener() {
         @Override
         public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                 // The position indexes the adapter's current data, so the cast must match the row
                 // type that SupplierAdapter holds.
                 SupplierModel.DataBean.ListBean item = (SupplierModel.DataBean.ListBean) adapter.getData().get(position);
                 Intent intent = new Intent();
                 intent.putExtra("data_return", item.getDealerCode());
                 intent.putExtra("DealerName",item.getDealerName());
                 // The caller receives RESULT_OK with the dealer code under data_return and the
                 // name under DealerName; finish closes this screen so that result is delivered.
                 setResult(RESULT_OK, intent);
                 finish();
         }
     });
    }
}
