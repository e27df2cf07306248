/*
 * ButterKnife injector that binds carno and arrow of FaultReasonListAdapter.ViewHolder from a
 * pop_fault_item row and clears both on reset.
 */
package appcan.jerei.zgzq.client.driver.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class FaultReasonListAdapter$ViewHolder$$ViewInjector<T extends FaultReasonListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.carno = (TextView) finder.castView(finder.findRequiredView(source, R.id.carno, "field 'carno'"), R.id.carno, "field 'carno'");
    // arrow is cast to ImageView here, so this layout's arrow id must be an ImageView, while the
    // part-list injector expects a LinearLayout under the same id.
    target.arrow = (ImageView) finder.castView(finder.findRequiredView(source, R.id.arrow, "field 'arrow'"), R.id.arrow, "field 'arrow'");
  }

  @Override public void reset(T target) {
    target.carno = null;
    target.arrow = null;
  }
}
