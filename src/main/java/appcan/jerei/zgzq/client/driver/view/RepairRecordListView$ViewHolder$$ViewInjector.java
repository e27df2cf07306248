/*
 * Binds the row holder of the repair-record list to its views. inject looks up each of the seven
 * ids in the source, casts the found view to the field's type and stores it on the target. reset
 * sets those same fields back to null. ButterKnife.inject in the holder's constructor is what
 * reaches inject here.
 */
package appcan.jerei.zgzq.client.driver.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class RepairRecordListView$ViewHolder$$ViewInjector<T extends RepairRecordListView.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent from the
    // inflated row, so every id bound here must exist in the row layout.
    view = finder.findRequiredView(source, R.id.item, "field 'item'");
    target.item = (LinearLayout) finder.castView(view, R.id.item, "field 'item'");
    view = finder.findRequiredView(source, R.id.orderno, "field 'orderno'");
    target.orderno = (TextView) finder.castView(view, R.id.orderno, "field 'orderno'");
    view = finder.findRequiredView(source, R.id.detalmsg, "field 'detalmsg'");
    target.detalmsg = (TextView) finder.castView(view, R.id.detalmsg, "field 'detalmsg'");
    view = finder.findRequiredView(source, R.id.carLin, "field 'carLin'");
    target.carLin = (LinearLayout) finder.castView(view, R.id.carLin, "field 'carLin'");
    view = finder.findRequiredView(source, R.id.carno, "field 'carno'");
    target.carno = (TextView) finder.castView(view, R.id.carno, "field 'carno'");
    view = finder.findRequiredView(source, R.id.faultState, "field 'faultState'");
    target.faultState = (TextView) finder.castView(view, R.id.faultState, "field 'faultState'");
    view = finder.findRequiredView(source, R.id.repairdate, "field 'repairdate'");
    target.repairdate = (TextView) finder.castView(view, R.id.repairdate, "field 'repairdate'");
  }

  /**
   * Clears each field that inject set, so the holder no longer keeps the row's views.
   */
  @Override public void reset(T target) {
    target.item = null;
    target.orderno = null;
    target.detalmsg = null;
    target.carLin = null;
    target.carno = null;
    target.faultState = null;
    target.repairdate = null;
  }
}
