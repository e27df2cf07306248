package appcan.jerei.zgzq.client;

import butterknife.ButterKnife;

import com.melrevan.widget.jsbridje.BridgeWebView;

/**
 * Binds the WebViewFragment page's web view by id. The target field must not be private so it
 * can be assigned from here.
 */
public class WebViewFragment$$ViewInjector<T extends WebViewFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is missing from fragment_web_view.
        target.weebView = (BridgeWebView) finder.castView(finder.findRequiredView(source, R.id.weebView, "field 'weebView'"), R.id.weebView, "field 'weebView'");
    }

    @Override
    public void reset(T target) {
        target.weebView = null;
    }
}
