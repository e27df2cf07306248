/*
 * Binds the three view fields of WebActivity to views looked up by resource id, and clears them
 * again on reset.
 */
package appcan.jerei.zgzq.client.me.ui;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class WebActivity$$ViewInjector<T extends appcan.jerei.zgzq.client.me.ui.WebActivity> implements butterknife.ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is absent from source, so the layout must contain
    // mFrameLayout, mWebView and bar; castView checks the view's type.
    target.mFrameLayout = (android.widget.FrameLayout) finder.castView((android.view.View) finder.findRequiredView(source, R.id.mFrameLayout, "field 'mFrameLayout'"), R.id.mFrameLayout, "field 'mFrameLayout'");
    target.mWebView = (android.webkit.WebView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'"), R.id.mWebView, "field 'mWebView'");
    target.bar = (com.melrevan.widget.TemplateTitleBar) finder.castView((android.view.View) finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
  }

  /**
   * Nulls each field that inject set.
   */
  @Override public void reset(T target) {
    target.mFrameLayout = null;
    target.mWebView = null;
    target.bar = null;
  }
}
