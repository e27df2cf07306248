/*
 * Binds a video list row's views to MyVideoListView.ViewHolder: inject finds img and name by
 * resource id in the source, casts each to RoundCornerImageView or TextView and stores it in the
 * holder, and reset sets both fields back to null.
 */
package appcan.jerei.zgzq.client.home.ui.view;

import android.view.View;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.common.RoundCornerImageView;

import butterknife.ButterKnife;

public class MyVideoListView$ViewHolder$$ViewInjector<T extends appcan.jerei.zgzq.client.home.ui.view.MyVideoListView.ViewHolder> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = finder.<RoundCornerImageView>castView(view, R.id.img, "field 'img'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.<TextView>castView(view, R.id.name, "field 'name'");
    }

    @Override public void reset(T target) {
        target.img = null;
        target.name = null;
    }
}
