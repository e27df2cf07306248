/*
 * Binds the view with id webview, note the lowercase id, to WebViewActivity's webView field, and
 * fails naming 'webView' if the view is absent or not castable. reset nulls it.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.view.View;

public class WebViewActivity$$ViewInjector<T extends appcan.jerei.zgzq.client.me.ui.WebViewActivity> implements butterknife.ButterKnife.Injector<T> {
  @Override public void inject(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, appcan.jerei.zgzq.client.R.id.webview, "field 'webView'");
  }

  @Override public void reset(T target) {
    target.webView = null;
  }
}
