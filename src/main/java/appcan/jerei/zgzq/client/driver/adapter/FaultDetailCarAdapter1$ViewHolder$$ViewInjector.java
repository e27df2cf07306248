/*
 * Fills the seven view fields of a FaultDetailCarAdapter1 row holder from its row view by resource
 * id: five text views, an image and one linear layout. ButterKnife.inject in the holder's
 * constructor calls inject with the row view as source, and reset nulls the same fields.
 */
package appcan.jerei.zgzq.client.driver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class FaultDetailCarAdapter1$ViewHolder$$ViewInjector<T extends FaultDetailCarAdapter1.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must exist in fault_detail_car_item1, or findRequiredView throws. castView fails
    // when a view doesn't match the field's type.
    view = finder.findRequiredView(source, R.id.tv_car_name, "field 'tv_car_name'");
    target.tv_car_name = finder.castView(view, R.id.tv_car_name, "field 'tv_car_name'");
    view = finder.findRequiredView(source, R.id.iv_tan, "field 'iv_tan'");
    target.iv_tan = finder.castView(view, R.id.iv_tan, "field 'iv_tan'");
    view = finder.findRequiredView(source, R.id.ll_mai, "field 'll_mai'");
    target.ll_mai = finder.castView(view, R.id.ll_mai, "field 'll_mai'");
    view = finder.findRequiredView(source, R.id.tv_spn, "field 'tv_spn'");
    target.tv_spn = finder.castView(view, R.id.tv_spn, "field 'tv_spn'");
    view = finder.findRequiredView(source, R.id.tv_fmi, "field 'tv_fmi'");
    target.tv_fmi = finder.castView(view, R.id.tv_fmi, "field 'tv_fmi'");
    view = finder.findRequiredView(source, R.id.tv_dtcdesc, "field 'tv_dtcdesc'");
    target.tv_dtcdesc = finder.castView(view, R.id.tv_dtcdesc, "field 'tv_dtcdesc'");
    view = finder.findRequiredView(source, R.id.tv_wxjy, "field 'tv_wxjy'");
    target.tv_wxjy = finder.castView(view, R.id.tv_wxjy, "field 'tv_wxjy'");
  }

  /**
   * Clearing drops the holder's references to the row's views.
   */
  @Override public void reset(T target) {
    target.tv_car_name = null;
    target.iv_tan = null;
    target.ll_mai = null;
    target.tv_spn = null;
    target.tv_fmi = null;
    target.tv_dtcdesc = null;
    target.tv_wxjy = null;
  }
}
