/*
 * Binds the manual screen's title bar to the activity and sends clicks on the maintenance and
 * warranty-card rows to the activity's onClick, which tells them apart by view id.
 */
package appcan.jerei.zgzq.client.driver.ui.modify;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

import com.melrevan.widget.TemplateTitleBar;

public class UserManualActivity$$ViewInjector<T extends appcan.jerei.zgzq.client.driver.ui.modify.UserManualActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.bar = (TemplateTitleBar) finder.castView(finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
        View view;
        // The same local variable is reused for both rows. Neither row is stored in a field, so
        // reset only clears bar.
        view = finder.findRequiredView(source, R.id.llayoutMaintenance, "method 'onClick'");
        ((View) view).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    // Debounced, so taps in quick succession reach onClick once.
                    @Override
                    public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onClick(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.llayoutWarrantyCard, "method 'onClick'");
        ((View) view).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onClick(clickedView);
                    }
                });
    }

    @Override
    public void reset(T target) {
        target.bar = null;
    }
}
