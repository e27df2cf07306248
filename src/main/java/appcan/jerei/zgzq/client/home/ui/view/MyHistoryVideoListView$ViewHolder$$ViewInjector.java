/*
 * Binds a history video row's views to its ViewHolder: inject finds img and name by resource id in
 * the source, casts them to their declared types and assigns them, and reset clears both fields so
 * the holder no longer refers to the row views.
 */
package appcan.jerei.zgzq.client.home.ui.view;

import android.view.View;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.common.RoundCornerImageView;

import butterknife.ButterKnife;

public class MyHistoryVideoListView$ViewHolder$$ViewInjector<T extends appcan.jerei.zgzq.client.home.ui.view.MyHistoryVideoListView.ViewHolder> implements ButterKnife.Injector<T> {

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
