/*
 * Binds and unbinds the views of MainOwnerNoNearActivity for ButterKnife. inject looks up each
 * required view by id in the source, casts it to the field's type and stores it on the target.
 * reset clears the same three fields.
 */
package appcan.jerei.zgzq.client;

import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.melrevan.widget.NoScrollViewPager;
import com.melrevan.widget.TabRadioView;

public class MainOwnerNoNearActivity$$ViewInjector<T extends MainOwnerNoNearActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.viewPager = (NoScrollViewPager) finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    target.tabRadio = (TabRadioView) finder.castView(finder.findRequiredView(source, R.id.tabRadio, "field 'tabRadio'"), R.id.tabRadio, "field 'tabRadio'");
    target.activityMain = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'"), R.id.activity_main, "field 'activityMain'");
  }

    /**
     * Nulls each field that inject set, so the target drops its view references.
     */
    @Override public void reset(T target) {
    target.viewPager = null;
    target.tabRadio = null;
    target.activityMain = null;
  }
}
