/*
 * Binds each view field of the maintenance reminder row holder to the view with the same id inside
 * a source view, and clears those fields again. The holder's constructor calls ButterKnife.inject
 * with the inflated row, and that call runs inject here, which fills all eight fields before
 * getView uses them. reset nulls the same eight fields so the holder stops referring to the row's
 * views.
 */
package appcan.jerei.zgzq.client.driver.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.view.HorizontalProgressBarWithNumber;

import butterknife.ButterKnife;

/**
 * T is bounded by the holder type, so every field written below must exist on ViewHolder with a
 * matching view type.
 */
public class MaintenanceReminderAdapter$ViewHolder$$ViewInjector<T extends appcan.jerei.zgzq.client.driver.adapter.MaintenanceReminderAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    /**
     * Each lookup goes through findRequiredView, which fails with the quoted field description
     * when the id is absent from source, and castView, which fails when the view found is not of
     * the field's type. A missing id in the row layout therefore throws while the holder is built,
     * rather than leaving a null field.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.tv_car_name = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_car_name, "field 'tv_car_name'"), R.id.tv_car_name, "field 'tv_car_name'");
        target.last_maintenance_mileage = (TextView) finder.castView(finder.findRequiredView(source, R.id.last_maintenance_mileage, "field 'last_maintenance_mileage'"), R.id.last_maintenance_mileage, "field 'last_maintenance_mileage'");
        target.tv_last_maintenance_time = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_last_maintenance_time, "field 'tv_last_maintenance_time'"), R.id.tv_last_maintenance_time, "field 'tv_last_maintenance_time'");
        target.tv_nextOprange = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_nextOprange, "field 'tv_nextOprange'"), R.id.tv_nextOprange, "field 'tv_nextOprange'");
        target.tv_nextOpdate = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_nextOpdate, "field 'tv_nextOpdate'"), R.id.tv_nextOpdate, "field 'tv_nextOpdate'");
        target.tv_next_maintenance_time = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_next_maintenance_time, "field 'tv_next_maintenance_time'"), R.id.tv_next_maintenance_time, "field 'tv_next_maintenance_time'");
        target.hpbwn = (HorizontalProgressBarWithNumber) finder.castView(finder.findRequiredView(source, R.id.hpbwn, "field 'hpbwn'"), R.id.hpbwn, "field 'hpbwn'");
        target.image = (ImageView) finder.castView(finder.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'");
    }

    /**
     * Nulls exactly the fields that inject sets. A field added to inject needs a matching line
     * here.
     */
    @Override
    public void reset(T target) {
        target.tv_car_name = null;
        target.last_maintenance_mileage = null;
        target.tv_last_maintenance_time = null;
        target.tv_nextOprange = null;
        target.tv_nextOpdate = null;
        target.tv_next_maintenance_time = null;
        target.hpbwn = null;
        target.image = null;
    }
}
