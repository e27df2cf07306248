/*
 * Binds the five views HomeMsgFragment uses from a layout source and clears them again. inject
 * looks up each id with findRequiredView, which fails with the given field description when the
 * view is missing, then casts it to the field's type. reset sets the same five fields back to
 * null, so the fragment stops holding views once its view is destroyed.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class HomeMsgFragment$$ViewInjector<T extends HomeMsgFragment> implements ButterKnife.Injector<T> {
  /**
   * Each lookup reuses the local view before casting, so every field gets the view found for its
   * own id.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, appcan.jerei.zgzq.client.R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.msgListView, "field 'msgListView'");
    target.msgListView = finder.castView(view, appcan.jerei.zgzq.client.R.id.msgListView, "field 'msgListView'");
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.scroll, "field 'scroll'");
    target.scroll = finder.castView(view, appcan.jerei.zgzq.client.R.id.scroll, "field 'scroll'");
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.nodata, "field 'nodata'");
    target.nodata = finder.castView(view, appcan.jerei.zgzq.client.R.id.nodata, "field 'nodata'");
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.tv_gao, "field 'tv_gao'");
    target.tv_gao = finder.castView(view, appcan.jerei.zgzq.client.R.id.tv_gao, "field 'tv_gao'");
  }

  @Override public void reset(T target) {
    target.bar = null;
    target.msgListView = null;
    target.scroll = null;
    target.nodata = null;
    target.tv_gao = null;
  }
}
