/*
 * Binds the view with id exhibitionListView from the source into the target's exhibitionListView
 * field on inject, requiring it to exist, and sets that field back to null on reset.
 */
package appcan.jerei.zgzq.client.home.ui.ui;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class BuyCarActivity$$ViewInjector<T extends BuyCarActivity> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.exhibitionListView = finder.castView(finder.findRequiredView(source, R.id.exhibitionListView, "field 'exhibitionListView'"), R.id.exhibitionListView, "field 'exhibitionListView'");
  }

  @Override
  public void reset(T target) {
    target.exhibitionListView = null;
  }
}
