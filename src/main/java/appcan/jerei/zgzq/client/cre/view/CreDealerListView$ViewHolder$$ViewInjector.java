/*
 * Binds the four views of a dealer-list item into a CreDealerListView.ViewHolder and clears them
 * again through ButterKnife's Injector contract. inject looks up each required view by resource id
 * in the source, casts it to the field's type and assigns it. reset nulls the same four fields.
 */
package appcan.jerei.zgzq.client.cre.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class CreDealerListView$ViewHolder$$ViewInjector<T extends CreDealerListView.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each field is looked up and then cast, so the source layout must contain a view under each of
   * the four ids. The widget types must match TextView or LinearLayout. The quoted string names
   * the field for ButterKnife's lookup and cast errors.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dealerName, "field 'dealerName'");
    target.dealerName = (TextView) finder.castView(view, R.id.dealerName, "field 'dealerName'");
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = (TextView) finder.castView(view, R.id.distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.addr, "field 'addr'");
    target.addr = (TextView) finder.castView(view, R.id.addr, "field 'addr'");
    view = finder.findRequiredView(source, R.id.callDealer, "field 'callDealer'");
    target.callDealer = (LinearLayout) finder.castView(view, R.id.callDealer, "field 'callDealer'");
  }

  /**
   * Nulling every bound field lets the holder stop referencing its item views.
   */
  @Override public void reset(T target) {
    target.dealerName = null;
    target.distance = null;
    target.addr = null;
    target.callDealer = null;
  }
}
