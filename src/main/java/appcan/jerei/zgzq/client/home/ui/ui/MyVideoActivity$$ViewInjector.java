/*
 * Binds the bar and videoListView fields of a MyVideoActivity to their layout views by id, failing
 * if either is missing.
 */
package appcan.jerei.zgzq.client.home.ui.ui;


import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class MyVideoActivity$$ViewInjector<T extends appcan.jerei.zgzq.client.home.ui.ui.MyVideoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.bar = finder.castView(finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
    target.videoListView = finder.castView(finder.findRequiredView(source, R.id.videoListView, "field 'videoListView'"), R.id.videoListView, "field 'videoListView'");
  }

  /**
   * Nulls both bound fields so the target no longer holds the views.
   */
  @Override public void reset(T target) {
    target.bar = null;
    target.videoListView = null;
  }
}
