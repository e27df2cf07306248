/*
 * Binds the supplier screen's list: inject finds the required rlv_prize view in the source, casts
 * it to RecyclerView and stores it on the target, and reset sets that field back to null.
 */
package appcan.jerei.zgzq.client.cre.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class SupplierActivity$$ViewInjector<T extends SupplierActivity> implements ButterKnife.Injector<T> {
    public SupplierActivity$$ViewInjector() {
    }

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.rlvPrize = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rlv_prize, "field 'rlvPrize'"), R.id.rlv_prize, "field 'rlvPrize'");
    }

    @Override
    public void reset(T target) {
        target.rlvPrize = null;
    }
}
