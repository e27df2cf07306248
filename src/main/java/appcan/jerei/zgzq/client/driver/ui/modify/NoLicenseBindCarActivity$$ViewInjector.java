/*
 * Binds the title bar and three step indicators of NoLicenseBindCarActivity to its layout. inject
 * finds each required view by id, casting the title bar and name labels to their types. reset
 * clears all seven fields.
 */
package appcan.jerei.zgzq.client.driver.ui.modify;

import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

import com.melrevan.widget.TemplateTitleBar;

public class NoLicenseBindCarActivity$$ViewInjector<T extends appcan.jerei.zgzq.client.driver.ui.modify.NoLicenseBindCarActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.bar = finder.castView(finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
        // Step containers are stored as plain views; setStepStatus looks up their number and
        // status children later.
        target.flayoutStep1 = finder.findRequiredView(source, R.id.flayoutStep1, "field 'flayoutStep1'");
        target.tvStep1Name = finder.castView(finder.findRequiredView(source, R.id.tvStep1Name, "field 'tvStep1Name'"), R.id.tvStep1Name, "field 'tvStep1Name'");
        target.flayoutStep2 = finder.findRequiredView(source, R.id.flayoutStep2, "field 'flayoutStep2'");
        target.tvStep2Name = finder.castView(finder.findRequiredView(source, R.id.tvStep2Name, "field 'tvStep2Name'"), R.id.tvStep2Name, "field 'tvStep2Name'");
        target.flayoutStep3 = finder.findRequiredView(source, R.id.flayoutStep3, "field 'flayoutStep3'");
        target.tvStep3Name = finder.castView(finder.findRequiredView(source, R.id.tvStep3Name, "field 'tvStep3Name'"), R.id.tvStep3Name, "field 'tvStep3Name'");
    }

    @Override
    public void reset(T target) {
        // Only the fields are cleared; the views themselves are left unchanged.
        target.bar = null;
        target.flayoutStep1 = null;
        target.tvStep1Name = null;
        target.flayoutStep2 = null;
        target.tvStep2Name = null;
        target.flayoutStep3 = null;
        target.tvStep3Name = null;
    }
}
