/*
 * Binds the result screen's views and click handlers to a layout. inject looks up each required
 * view by id, casts the text views and stores them in the target's fields. It sends clicks on the
 * feedback, car list and service views to target.onClick. reset clears the stored fields.
 */
package appcan.jerei.zgzq.client.driver.ui.modify;

import android.view.View;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BindNewCarStep3Fragment$$ViewInjector<T extends appcan.jerei.zgzq.client.driver.ui.modify.BindNewCarStep3Fragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is missing from source, so the layout must contain
        // every id used here.
        target.llayoutSuccess = finder.findRequiredView(source, R.id.llayoutSuccess, "field 'llayoutSuccess'");
        target.tvSuccessMsg = finder.castView(finder.findRequiredView(source, R.id.tvSuccessMsg, "field 'tvSuccessMsg'"), R.id.tvSuccessMsg, "field 'tvSuccessMsg'");
        target.llayoutFail = finder.findRequiredView(source, R.id.llayoutFail, "field 'llayoutFail'");
        target.tvErrorMsg = finder.castView(finder.findRequiredView(source, R.id.tvErrorMsg, "field 'tvErrorMsg'"), R.id.tvErrorMsg, "field 'tvErrorMsg'");
        View view;
        view = finder.findRequiredView(source, R.id.tvFeedback, "field 'tvFeedback' and method 'onClick'");
        target.tvFeedback = finder.castView(view, R.id.tvFeedback, "field 'tvFeedback'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onClick(clickedView);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tvOpenCarList, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onClick(clickedView);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tvService400, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the five fields set in inject are cleared; the click listeners stay attached to the
        // views.
        target.llayoutSuccess = null;
        target.tvSuccessMsg = null;
        target.llayoutFail = null;
        target.tvErrorMsg = null;
        target.tvFeedback = null;
    }
}
