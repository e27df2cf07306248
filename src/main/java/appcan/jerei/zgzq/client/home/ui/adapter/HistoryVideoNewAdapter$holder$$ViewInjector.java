/*
 * ButterKnife injector for HistoryVideoNewAdapter.holder that fills eight views of a
 * video_item_new row: rounded cover, state, title, disc, hisdate, two count fields and itemlay.
 * Each lookup uses findRequiredView, so a missing ID fails at injection time with a message naming
 * the field. castView converts each view to its field's type, and reset nulls all eight fields.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.common.RoundCornerImageView;

import butterknife.ButterKnife;

public class HistoryVideoNewAdapter$holder$$ViewInjector<T extends HistoryVideoNewAdapter.holder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The view with the img ID must be a RoundCornerImageView, or the cast fails.
        view = finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = finder.<RoundCornerImageView>castView(view, R.id.img, "field 'img'");

        view = finder.findRequiredView(source, R.id.state, "field 'state'");
        target.state = finder.<TextView>castView(view, R.id.state, "field 'state'");

        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.<TextView>castView(view, R.id.title, "field 'title'");

        view = finder.findRequiredView(source, R.id.disc, "field 'disc'");
        target.disc = finder.<TextView>castView(view, R.id.disc, "field 'disc'");

        view = finder.findRequiredView(source, R.id.hisdate, "field 'hisdate'");
        target.hisdate = finder.<TextView>castView(view, R.id.hisdate, "field 'hisdate'");

        // num1 and num2 both receive TextViews, which the adapter fills with counts.
        view = finder.findRequiredView(source, R.id.num1, "field 'num1'");
        target.num1 = finder.<TextView>castView(view, R.id.num1, "field 'num1'");

        view = finder.findRequiredView(source, R.id.num2, "field 'num2'");
        target.num2 = finder.<TextView>castView(view, R.id.num2, "field 'num2'");

        view = finder.findRequiredView(source, R.id.itemlay, "field 'itemlay'");
        target.itemlay = finder.<LinearLayout>castView(view, R.id.itemlay, "field 'itemlay'");

    }

    /**
     * Clears every field set by inject, so the holder no longer references the row's views.
     */
    @Override
    public void reset(T target) {

        target.img = null;
        target.state = null;
        target.title = null;
        target.disc = null;
        target.hisdate = null;
        target.num1 = null;
        target.num2 = null;
        target.itemlay = null;
    }
}
