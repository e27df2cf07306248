/*
 * Binds three fields of the activity to views in its inflated layout through ButterKnife's Finder.
 * Inject looks each id up and casts it to the field's type, and reset nulls the same fields.
 */
package appcan.jerei.zgzq.client.home.ui;

import android.view.View;
import android.widget.LinearLayout;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

import com.melrevan.widget.NoScrollViewPager;
import com.melrevan.widget.TabRadioView;

public class MainOwnerActivity$$ViewInjector<T extends MainOwnerActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, naming the field, when the layout lacks the id. castView then
        // checks the widget type, so swapping a widget class in the layout surfaces here.
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = (NoScrollViewPager) finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.tabRadio, "field 'tabRadio'");
        target.tabRadio = (TabRadioView) finder.castView(view, R.id.tabRadio, "field 'tabRadio'");
        view = finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'");
        target.activityMain = (LinearLayout) finder.castView(view, R.id.activity_main, "field 'activityMain'");
    }

    @Override
    public void reset(T target) {
        // After reset these fields stay null until inject runs again.
        target.viewPager = null;
        target.tabRadio = null;
        target.activityMain = null;
    }
}
