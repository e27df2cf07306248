/*
 * Binds the fragment's recycler and refresh-layout fields to views found by id in the given
 * source, and clears them again on reset.
 */
package appcan.jerei.zgzq.client.vouchers.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ToVouchersFragment$$ViewInjector<T extends ToVouchersFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, so the layout must contain both
        // rlv_voucher and srl_Refresh.
        view = finder.findRequiredView(source, R.id.rlv_voucher, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.rlv_voucher, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.srl_Refresh, "field 'srlRefresh'");
        target.srlRefresh = (SmartRefreshLayout) finder.castView(view, R.id.srl_Refresh, "field 'srlRefresh'");
    }

    @Override
    public void reset(T target) {
        // Nulling the fields drops the fragment's view references once the binding is released.
        target.recyclerView = null;
        target.srlRefresh = null;
    }
}
