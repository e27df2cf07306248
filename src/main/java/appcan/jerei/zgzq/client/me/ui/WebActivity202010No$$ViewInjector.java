/*
 * Binds the three views WebActivity202010No uses, found by id in the given source, into its
 * fields, and clears those fields again on reset.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class WebActivity202010No$$ViewInjector<T extends WebActivity202010No> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name when a view is missing, so layout ids
        // and fields must stay in step.
        view = finder.findRequiredView(source, R.id.weebView, "field 'weebView'");
        target.weebView = finder.castView(view, R.id.weebView, "field 'weebView'");

        view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
        target.bar = finder.castView(view, R.id.bar, "field 'bar'");

        view = finder.findRequiredView(source, R.id.tv_gaodu, "field 'tv_gaodu'");
        target.tv_gaodu = finder.castView(view, R.id.tv_gaodu, "field 'tv_gaodu'");
    }

    @Override public void reset(T target) {
        target.weebView = null;
        target.bar = null;
        target.tv_gaodu = null;
    }
}
