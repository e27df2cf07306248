/*
 * Binds the result-page views of the third step to the fragment and sends clicks on the feedback,
 * car-list and service-hotline views to its single onClick, which tells them apart by view id.
 * Three of the fields are filled by plain lookups, while tvFeedback is both stored and given a
 * listener.
 */
package appcan.jerei.zgzq.client.driver.ui.modify;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class NoLicenseBindCarStep3Fragment$$ViewInjector<T extends appcan.jerei.zgzq.client.driver.ui.modify.NoLicenseBindCarStep3Fragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.llayoutSuccess = finder.findRequiredView(source, R.id.llayoutSuccess, "field 'llayoutSuccess'");
        target.llayoutFail = finder.findRequiredView(source, R.id.llayoutFail, "field 'llayoutFail'");
        target.tvErrorMsg = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.tvErrorMsg, "field 'tvErrorMsg'"), R.id.tvErrorMsg, "field 'tvErrorMsg'");
        View view;
        // The feedback view is looked up once and reused for both the cast and the listener, so
        // its description names the field and the method.
        view = finder.findRequiredView(source, R.id.tvFeedback, "field 'tvFeedback' and method 'onClick'");
        target.tvFeedback = (android.widget.TextView) finder.castView((View) view, R.id.tvFeedback, "field 'tvFeedback'");
        ((View) view).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onClick(clickedView);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.tvOpenCarList, "method 'onClick'")).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onClick(clickedView);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.tvService400, "method 'onClick'")).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onClick(clickedView);
                    }
                });
    }

    /**
     * Clears the four fields; the listeners on the three clickable views stay in place.
     */
    @Override public void reset(T target) {
        target.llayoutSuccess = null;
        target.llayoutFail = null;
        target.tvErrorMsg = null;
        target.tvFeedback = null;
    }
}
