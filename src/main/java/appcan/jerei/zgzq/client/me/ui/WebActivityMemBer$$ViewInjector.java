/*
 * Binds WebActivityMemBer's weebView, bar, tv_gaodu and fullscreenContainer to their layout views
 * by id, and reset sets them back to null. inject must run before the activity uses these fields.
 * Every lookup is required, so a missing id or a view of the wrong type fails in inject with a
 * message naming the field.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.view.View;

public class WebActivityMemBer$$ViewInjector<T extends appcan.jerei.zgzq.client.me.ui.WebActivityMemBer> implements butterknife.ButterKnife.Injector<T> {
  @Override public void inject(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.weebView, "field 'weebView'");
    target.weebView = finder.castView(view, appcan.jerei.zgzq.client.R.id.weebView, "field 'weebView'");
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, appcan.jerei.zgzq.client.R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.tv_gaodu, "field 'tv_gaodu'");
    target.tv_gaodu = finder.castView(view, appcan.jerei.zgzq.client.R.id.tv_gaodu, "field 'tv_gaodu'");
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.fullscreenContainer, "field 'fullscreenContainer'");
    target.fullscreenContainer = finder.castView(view, appcan.jerei.zgzq.client.R.id.fullscreenContainer, "field 'fullscreenContainer'");
  }

  /**
   * Releases all four view references taken by inject.
   */
  @Override public void reset(T target) {
    target.weebView = null;
    target.bar = null;
    target.tv_gaodu = null;
    target.fullscreenContainer = null;
  }
}
