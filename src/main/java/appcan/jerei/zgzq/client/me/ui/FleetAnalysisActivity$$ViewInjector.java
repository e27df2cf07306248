/*
 * Binds the webView field of a FleetAnalysisActivity to the view with id R.id.webView in inject,
 * failing when that view is absent, and sets the field back to null in reset.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

import com.melrevan.widget.jsbridje.BridgeWebView;

public class FleetAnalysisActivity$$ViewInjector<T extends FleetAnalysisActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = (BridgeWebView) finder.castView(view, R.id.webView, "field 'webView'");
    }

    @Override
    public void reset(T target) {
        target.webView = null;
    }
}
