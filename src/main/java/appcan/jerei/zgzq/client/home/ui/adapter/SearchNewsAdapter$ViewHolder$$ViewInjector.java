/*
 * Fills SearchNewsAdapter.ViewHolder's fields when ButterKnife.inject is called with the holder
 * and a row view. inject looks up each required id in source, casts the view to the field's type
 * and assigns it, failing with the quoted field name when a view is missing. reset sets the same
 * four fields back to null.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class SearchNewsAdapter$ViewHolder$$ViewInjector<T extends appcan.jerei.zgzq.client.home.ui.adapter.SearchNewsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
      @Override
  public void inject(final ButterKnife.Finder finder, T target, Object source) {
      target.size_iv = (android.widget.ImageView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.size_iv, "field 'size_iv'"), R.id.size_iv, "field 'size_iv'");
      target.size = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.size, "field 'size'"), R.id.size, "field 'size'");
      target.title = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
      target.num = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.num, "field 'num'"), R.id.num, "field 'num'");
  }

  @Override public void reset(T target) {
      target.size_iv = null;
      target.size = null;
      target.title = null;
      target.num = null;
  }
}
