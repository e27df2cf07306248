/*
 * Binds the three views of the driver home screen onto the matching fields of a
 * MainDriverActivity. inject looks up each view by resource id through the ButterKnife finder,
 * which fails with the quoted field name when the view is absent, then casts it to the field's
 * type; reset clears the same fields back to null.
 */
package appcan.jerei.zgzq.client.home.ui;

import android.widget.LinearLayout;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

import com.melrevan.widget.NoScrollViewPager;
import com.melrevan.widget.TabRadioView;

public class MainDriverActivity$$ViewInjector<T extends MainDriverActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, T target, Object source) {
        target.viewPager = (NoScrollViewPager) finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
        target.tabRadio = (TabRadioView) finder.castView(finder.findRequiredView(source, R.id.tabRadio, "field 'tabRadio'"), R.id.tabRadio, "field 'tabRadio'");
        target.activityMain = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'"), R.id.activity_main, "field 'activityMain'");
    }

    /**
     * Must null exactly the fields set in inject, so adding a binding means adding it in both
     * methods.
     */
    @Override
    public void reset(T target) {
        target.viewPager = null;
        target.tabRadio = null;
        target.activityMain = null;
    }
}
