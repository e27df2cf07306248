/*
 * Shows one tab's page of vouchers. The integer type stored in its arguments picks both the row
 * style and the status string sent to the server. onCreateView binds views, creates the adapter
 * and paging helper, wires refresh and load-more, creates the presenter, and then loads the first
 * page. The status and the RecyclerUtils page info are shared state that every load reads. As the
 * VoucherView given to the presenter, the fragment receives rows in getDataList and passes them on
 * for pagination.
 */
package appcan.jerei.zgzq.client.vouchers.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.utils.RecyclerUtils;
import appcan.jerei.zgzq.client.vouchers.adapter.VoucherListAdapter;
import appcan.jerei.zgzq.client.vouchers.model.VouchersData;
import appcan.jerei.zgzq.client.vouchers.model.VouchersDetailData;
import appcan.jerei.zgzq.client.vouchers.presenter.VoucherPresenter;
import appcan.jerei.zgzq.client.vouchers.view.VoucherView;

import butterknife.ButterKnife;

import com.ixsaro.base.fragment.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class ToVouchersFragment extends BaseFragment implements VoucherView {
    RecyclerView recyclerView;
    SmartRefreshLayout srlRefresh;

    private RecyclerUtils recyclerUtils;
    VoucherListAdapter voucherListAdapter;
    VoucherPresenter voucherPresenter;
    String status;//状态
    private int type;

    public ToVouchersFragment( ) {

    }

    public static ToVouchersFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        ToVouchersFragment fragment = new ToVouchersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The current field value, 0 when nothing was set, is the default when the bundle has
            // no type entry.
            type = getArguments().getInt("type", this.type);
        }
    }

    private void initPresenter() {
        voucherPresenter = new VoucherPresenter(this);
    }

    private void initListener() {
        // Pull-to-refresh resets paging before loading, while load-more reuses the current page
        // info so the following page is requested.
        recyclerUtils.initRefreshListener(srlRefresh, refreshLayout -> {
            recyclerUtils.getPageInfo().reset();
            getData();
        });
        recyclerUtils.initLoadMoreListener(() -> getData());
    }

    private void getData() {
        voucherPresenter.upData(recyclerUtils.getPageInfo(), status);
    }

    private void initAdapter() {
        voucherListAdapter=new VoucherListAdapter(type);
        // recyclerUtils is created here, so this must run before initListener and any getData call
        // dereference it.
        recyclerUtils = RecyclerUtils.getInstance().initRecycler(getContext(), recyclerView, voucherListAdapter)
                .setLinearLayoutRecycler();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_to_vouchers, container, false);
        ButterKnife.inject(this, view);
        initAdapter();
        initListener();
        // The presenter must exist before the switch below calls getData.
        initPresenter();
        // Types 0, 1 and 2 set the matching status string and reset paging before the first load.
        // Any other type leaves status null and loads nothing.
        switch(type){
            case 0:
                recyclerUtils.getPageInfo().reset();
                status="待使用";
                getData();
                break;
            case 1:
                recyclerUtils.getPageInfo().reset();
                status="已核销";
                getData();
                break;
            case 2:
                recyclerUtils.getPageInfo().reset();
                status="已过期";
                getData();
                break;
            default:
                break;
        }
        return view;
    }
    @Override
    public void getDataList(List<VouchersData.ListBean> dataList) {
        // Hands each page of rows, with the same page info the requests used, to RecyclerUtils for
        // paginated display.
        recyclerUtils.setLoadPaginationData(dataList, recyclerUtils.getPageInfo());
    }

    @Override
    public void getDetailDataList(VouchersDetailData.DataBean dataList) {

    }
}
