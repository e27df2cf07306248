/*
 * ButterKnife injector that binds the four view fields of FaultPartListRecyclerAdapter.ViewHolder
 * to views in a pop_faultpart_item row, and clears them again on reset.
 */
package appcan.jerei.zgzq.client.driver.adapter;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class FaultPartListRecyclerAdapter$ViewHolder$$ViewInjector<T extends FaultPartListRecyclerAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required. A missing id, or a view of another widget type, stops injection with
   * an error that names the quoted field. So the row layout must keep all four ids with these
   * types.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.nameTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'"), R.id.name_tv, "field 'nameTv'");
    target.arrow = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.arrow, "field 'arrow'"), R.id.arrow, "field 'arrow'");
    target.mCheckBox = (CheckBox) finder.castView(finder.findRequiredView(source, R.id.chb, "field 'mCheckBox'"), R.id.chb, "field 'mCheckBox'");
    target.chbLin = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.chbLin, "field 'chbLin'"), R.id.chbLin, "field 'chbLin'");
  }

  /**
   * Nulls the same four fields, so the holder no longer refers to the row's views.
   */
  @Override public void reset(T target) {
    target.nameTv = null;
    target.arrow = null;
    target.mCheckBox = null;
    target.chbLin = null;
  }
}
