/*
 * Binds the img and name views of a row to WholeCarsListView.ViewHolder by resource id, with
 * findRequiredView for each, and reset sets both fields back to null.
 */
package appcan.jerei.zgzq.client.home.ui.view;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class WholeCarsListView$ViewHolder$$ViewInjector<T extends WholeCarsListView.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
  }

  @Override public void reset(T target) {
    target.img = null;
    target.name = null;
  }
}
