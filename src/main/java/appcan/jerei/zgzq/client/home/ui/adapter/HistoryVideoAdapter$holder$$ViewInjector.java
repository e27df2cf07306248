/*
 * ButterKnife injector for HistoryVideoAdapter.holder that fills img, title, state and itemlay
 * from a video_item row. Each lookup is required, so a missing ID fails at injection time, and
 * reset nulls all four fields.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class HistoryVideoAdapter$holder$$ViewInjector<T extends appcan.jerei.zgzq.client.home.ui.adapter.HistoryVideoAdapter.holder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = finder.<ImageView>castView(view, R.id.img, "field 'img'");

        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.<TextView>castView(view, R.id.title, "field 'title'");

        view = finder.findRequiredView(source, R.id.state, "field 'state'");
        target.state = finder.<TextView>castView(view, R.id.state, "field 'state'");

        // The view with the itemlay ID must be a LinearLayout, or the cast fails.
        view = finder.findRequiredView(source, R.id.itemlay, "field 'itemlay'");
        target.itemlay = finder.<LinearLayout>castView(view, R.id.itemlay, "field 'itemlay'");
    }

    /**
     * Drops the holder's references to the row views.
     */
    @Override
    public void reset(T target) {
        target.img = null;
        target.title = null;
        target.state = null;
        target.itemlay = null;
    }
}
