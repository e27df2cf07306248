/*
 * Binds five view fields of WebActivity2, including a BridgeWebView and the tv_gaodu TextView, to
 * views found by resource id in the given source. The reset method nulls them again.
 */
package appcan.jerei.zgzq.client.me.ui;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class WebActivity2$$ViewInjector<T extends appcan.jerei.zgzq.client.me.ui.WebActivity2> implements butterknife.ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup is required, so a layout lacking any of the five ids makes inject throw.
    // castView checks each found view against its field's type before assignment.
    target.mFrameLayout = (android.widget.FrameLayout) finder.castView((android.view.View) finder.findRequiredView(source, R.id.mFrameLayout, "field 'mFrameLayout'"), R.id.mFrameLayout, "field 'mFrameLayout'");
    target.weebView = (com.melrevan.widget.jsbridje.BridgeWebView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.weebView, "field 'weebView'"), R.id.weebView, "field 'weebView'");
    target.theForm = (android.widget.LinearLayout) finder.castView((android.view.View) finder.findRequiredView(source, R.id.theForm, "field 'theForm'"), R.id.theForm, "field 'theForm'");
    target.tv_gaodu = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_gaodu, "field 'tv_gaodu'"), R.id.tv_gaodu, "field 'tv_gaodu'");
    target.bar = (com.melrevan.widget.TemplateTitleBar) finder.castView((android.view.View) finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
  }

  /**
   * Reset mirrors inject field for field, so a field added to one must also be added to the other.
   */
  @Override public void reset(T target) {
    target.mFrameLayout = null;
    target.weebView = null;
    target.theForm = null;
    target.tv_gaodu = null;
    target.bar = null;
  }
}
