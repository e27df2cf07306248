/*
 * Binds five views of WebActivity2Tong (mFrameLayout, weebView, theForm, bar and tv_gaodu) to the
 * fields of the same name, and reset clears them. The fields are set in the order listed. Each
 * lookup is required, so if an id is absent or its view cannot be cast to the field's type, inject
 * fails with an error quoting the field name.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.view.View;

public class WebActivity2Tong$$ViewInjector<T extends appcan.jerei.zgzq.client.me.ui.WebActivity2Tong> implements butterknife.ButterKnife.Injector<T> {
  @Override public void inject(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.mFrameLayout, "field 'mFrameLayout'");
    target.mFrameLayout = finder.castView(view, appcan.jerei.zgzq.client.R.id.mFrameLayout, "field 'mFrameLayout'");
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.weebView, "field 'weebView'");
    target.weebView = finder.castView(view, appcan.jerei.zgzq.client.R.id.weebView, "field 'weebView'");
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.theForm, "field 'theForm'");
    target.theForm = finder.castView(view, appcan.jerei.zgzq.client.R.id.theForm, "field 'theForm'");
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, appcan.jerei.zgzq.client.R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.tv_gaodu, "field 'tv_gaodu'");
    target.tv_gaodu = finder.castView(view, appcan.jerei.zgzq.client.R.id.tv_gaodu, "field 'tv_gaodu'");
  }

  /**
   * Clears all five fields set by inject, including tv_gaodu, so no view stays referenced after
   * unbinding.
   */
  @Override public void reset(T target) {
    target.mFrameLayout = null;
    target.weebView = null;
    target.theForm = null;
    target.bar = null;
    target.tv_gaodu = null;
  }
}
