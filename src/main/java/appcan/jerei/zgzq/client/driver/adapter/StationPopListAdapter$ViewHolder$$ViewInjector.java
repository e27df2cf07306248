/*
 * Binds the two TextView fields of StationPopListAdapter's row holder to the views with ids name
 * and store in an inflated row, and nulls them on reset. ButterKnife.inject finds this injector by
 * its class name.
 */
package appcan.jerei.zgzq.client.driver.adapter;

import android.view.View;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class StationPopListAdapter$ViewHolder$$ViewInjector<T extends StationPopListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the row layout lacks the id, so the
    // layout and the holder fields must stay in step.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.store, "field 'store'");
    target.store = finder.castView(view, R.id.store, "field 'store'");
  }

  @Override public void reset(T target) {
    target.name = null;
    target.store = null;
  }
}
