/*
 * Fills the three text-view fields of the audit car row holder from the row view by id, and nulls
 * them again on reset. A missing id or a view of another type makes inject fail rather than leave
 * a field null.
 */
package appcan.jerei.zgzq.client.driver.adapter;

import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class MyAuditCarListAdapter$ViewHolder$$ViewInjector<T extends appcan.jerei.zgzq.client.driver.adapter.MyAuditCarListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.carBrand = (TextView) finder.castView(finder.findRequiredView(source, R.id.carBrand, "field 'carBrand'"), R.id.carBrand, "field 'carBrand'");
        target.driveForm = (TextView) finder.castView(finder.findRequiredView(source, R.id.driveForm, "field 'driveForm'"), R.id.driveForm, "field 'driveForm'");
        target.carVin = (TextView) finder.castView(finder.findRequiredView(source, R.id.carVin, "field 'carVin'"), R.id.carVin, "field 'carVin'");
    }

    /**
     * Clears the same three fields that inject sets.
     */
    @Override
    public void reset(T target) {
        target.carBrand = null;
        target.driveForm = null;
        target.carVin = null;
    }
}
