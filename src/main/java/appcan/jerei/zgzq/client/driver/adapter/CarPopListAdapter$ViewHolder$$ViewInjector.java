/*
 * Fills the four text fields of a CarPopListAdapter row holder from its row view by resource id
 * when ButterKnife.inject runs in the holder's constructor; reset clears them.
 */
package appcan.jerei.zgzq.client.driver.adapter;

import android.view.View;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class CarPopListAdapter$ViewHolder$$ViewInjector<T extends CarPopListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must exist in pop_car_item, or findRequiredView throws. castView fails if the view
    // is not a TextView.
    view = finder.findRequiredView(source, R.id.carno, "field 'carno'");
    target.carno = finder.castView(view, R.id.carno, "field 'carno'");
    view = finder.findRequiredView(source, R.id.carType, "field 'carType'");
    target.carType = finder.castView(view, R.id.carType, "field 'carType'");
    view = finder.findRequiredView(source, R.id.vin, "field 'vin'");
    target.vin = finder.castView(view, R.id.vin, "field 'vin'");
    view = finder.findRequiredView(source, R.id.baoxiucarno, "field 'baoxiucarno'");
    target.baoxiucarno = finder.castView(view, R.id.baoxiucarno, "field 'baoxiucarno'");
  }

  @Override public void reset(T target) {
    target.carno = null;
    target.carType = null;
    target.vin = null;
    target.baoxiucarno = null;
  }
}
