/*
 * Fills the five view fields of a CarNoListAdapter row holder from its row view by resource id,
 * and clears them again in reset. ButterKnife.inject in the holder's constructor runs inject with
 * the row view as source.
 */
package appcan.jerei.zgzq.client.driver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class CarNoListAdapter$ViewHolder$$ViewInjector<T extends CarNoListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the row, so every id here must exist in
    // car_no_item. castView then converts the view to the field's declared type and fails on a
    // mismatch.
    view = finder.findRequiredView(source, R.id.carno, "field 'carno'");
    target.carno = finder.castView(view, R.id.carno, "field 'carno'");
    view = finder.findRequiredView(source, R.id.xszImg, "field 'xszImg'");
    target.xszImg = finder.castView(view, R.id.xszImg, "field 'xszImg'");
    view = finder.findRequiredView(source, R.id.carType, "field 'carType'");
    target.carType = finder.castView(view, R.id.carType, "field 'carType'");
    view = finder.findRequiredView(source, R.id.vin, "field 'vin'");
    target.vin = finder.castView(view, R.id.vin, "field 'vin'");
    view = finder.findRequiredView(source, R.id.baoxiucarno, "field 'baoxiucarno'");
    target.baoxiucarno = finder.castView(view, R.id.baoxiucarno, "field 'baoxiucarno'");
  }

  /**
   * Nulls the same five fields so the holder stops referencing the row's views.
   */
  @Override public void reset(T target) {
    target.carno = null;
    target.xszImg = null;
    target.carType = null;
    target.vin = null;
    target.baoxiucarno = null;
  }
}
