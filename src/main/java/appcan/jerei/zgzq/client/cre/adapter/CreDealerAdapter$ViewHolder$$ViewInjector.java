/*
 * Binds the six view fields of a CreDealerAdapter view holder from a row view and clears them
 * again. inject looks up each view by its resource id inside the source, casts it to the field's
 * type and assigns it to the target. reset sets the same six fields back to null.
 */
package appcan.jerei.zgzq.client.cre.adapter;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class CreDealerAdapter$ViewHolder$$ViewInjector<T extends CreDealerAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the inflated row, and the description
    // string names the field in that error, so every id here must exist in the layout.
    view = finder.findRequiredView(source, R.id.dealerName, "field 'dealerName'");
    target.dealerName = finder.castView(view, R.id.dealerName, "field 'dealerName'");
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.addr, "field 'addr'");
    target.addr = finder.castView(view, R.id.addr, "field 'addr'");
    view = finder.findRequiredView(source, R.id.callDealer, "field 'callDealer'");
    target.callDealer = finder.castView(view, R.id.callDealer, "field 'callDealer'");
    view = finder.findRequiredView(source, R.id.navigation, "field 'navigation'");
    target.navigation = finder.castView(view, R.id.navigation, "field 'navigation'");
    view = finder.findRequiredView(source, R.id.telephone, "field 'telephone'");
    target.telephone = finder.castView(view, R.id.telephone, "field 'telephone'");
  }

  /**
   * Clearing all six fields lets the holder stop referencing the row's views after it is unbound.
   */
  @Override public void reset(T target) {
    target.dealerName = null;
    target.distance = null;
    target.addr = null;
    target.callDealer = null;
    target.navigation = null;
    target.telephone = null;
  }
}
