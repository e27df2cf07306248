/*
 * Binds the my-car row holder's four text views and its clickable row layout to the views with
 * matching ids in the source view. A lookup fails with the quoted field name on a missing id or a
 * wrong view type. reset nulls all five fields again.
 */
package appcan.jerei.zgzq.client.driver.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class MyCarListAdapter$ViewHolder$$ViewInjector<T extends appcan.jerei.zgzq.client.driver.adapter.MyCarListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.carno = (TextView) finder.castView(finder.findRequiredView(source, R.id.carno, "field 'carno'"), R.id.carno, "field 'carno'");
        target.detalmsg = (TextView) finder.castView(finder.findRequiredView(source, R.id.detalmsg, "field 'detalmsg'"), R.id.detalmsg, "field 'detalmsg'");
        target.carType = (TextView) finder.castView(finder.findRequiredView(source, R.id.carType, "field 'carType'"), R.id.carType, "field 'carType'");
        target.vin = (TextView) finder.castView(finder.findRequiredView(source, R.id.vin, "field 'vin'"), R.id.vin, "field 'vin'");
        target.carLin = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.carLin, "field 'carLin'"), R.id.carLin, "field 'carLin'");
    }

    /**
     * Drops the five view references that inject assigned, including the clickable carLin layout.
     */
    @Override
    public void reset(T target) {
        target.carno = null;
        target.detalmsg = null;
        target.carType = null;
        target.vin = null;
        target.carLin = null;
    }
}
