/*
 * Looks up the six views of the new audit car row by id in the source view and stores them in the
 * holder: four text views, a status icon and a more icon. reset nulls them again. Each lookup
 * fails with the quoted field name if the id is missing or the view has a different type.
 */
package appcan.jerei.zgzq.client.driver.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class MyAuditCarNewListAdapter$ViewHolder$$ViewInjector<T extends appcan.jerei.zgzq.client.driver.adapter.MyAuditCarNewListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.carBrand = (TextView) finder.castView(finder.findRequiredView(source, R.id.carBrand, "field 'carBrand'"), R.id.carBrand, "field 'carBrand'");
        target.driveForm = (TextView) finder.castView(finder.findRequiredView(source, R.id.driveForm, "field 'driveForm'"), R.id.driveForm, "field 'driveForm'");
        target.carVin = (TextView) finder.castView(finder.findRequiredView(source, R.id.carVin, "field 'carVin'"), R.id.carVin, "field 'carVin'");
        target.auditdate = (TextView) finder.castView(finder.findRequiredView(source, R.id.auditdate, "field 'auditdate'"), R.id.auditdate, "field 'auditdate'");
        target.sattus = (ImageView) finder.castView(finder.findRequiredView(source, R.id.sattus, "field 'sattus'"), R.id.sattus, "field 'sattus'");
        target.more = (ImageView) finder.castView(finder.findRequiredView(source, R.id.more, "field 'more'"), R.id.more, "field 'more'");
    }

    /**
     * Releases all six references set by inject, so the holder no longer keeps the row's views.
     */
    @Override
    public void reset(T target) {
        target.carBrand = null;
        target.driveForm = null;
        target.carVin = null;
        target.auditdate = null;
        target.sattus = null;
        target.more = null;
    }
}
