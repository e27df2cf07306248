/*
 * Assigns DriverActivity's pager, tab bar and root layout fields from the views with matching ids,
 * and sets all three back to null in reset.
 */
package appcan.jerei.zgzq.client.home.ui;

import android.widget.LinearLayout;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

import com.melrevan.widget.NoScrollViewPager;
import com.melrevan.widget.TabRadioView;

public class DriverActivity$$ViewInjector<T extends DriverActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is a required one: the finder finds the view in source and casts it. The field
   * description string names the field in the error if the lookup or cast fails.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.viewPager = (NoScrollViewPager) finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    target.tabRadio = (TabRadioView) finder.castView(finder.findRequiredView(source, R.id.tabRadio, "field 'tabRadio'"), R.id.tabRadio, "field 'tabRadio'");
    target.activityMain = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'"), R.id.activity_main, "field 'activityMain'");
  }

  @Override public void reset(T target) {
    target.viewPager = null;
    target.tabRadio = null;
    target.activityMain = null;
  }
}
