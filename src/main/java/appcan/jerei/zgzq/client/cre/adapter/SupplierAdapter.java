/*
 * Shows suppliers in a BaseQuickAdapter list using item_supplier, filling each row with the
 * dealer's name and address. LoadMoreModule adds the library's load-more paging to this adapter.
 */
package appcan.jerei.zgzq.client.cre.adapter;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.cre.entity.SupplierModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

//供应商
public class SupplierAdapter extends BaseQuickAdapter<SupplierModel.DataBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    public SupplierAdapter() {
        super(R.layout.item_supplier);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierModel.DataBean.ListBean item) {
        helper.setText(R.id.dealerName, item.getDealerName())
                .setText(R.id.addr, item.getAddress());
    }
}
