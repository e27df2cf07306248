/*
 * Binds MaintenanceReminderActivity's pull-to-refresh container and reminder list through
 * ButterKnife's Finder, raising an error naming the field if either id is missing from the layout.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.melrevan.widget.NoScrollListview;

public class MaintenanceReminderActivity$$ViewInjector<T extends appcan.jerei.zgzq.client.driver.ui.MaintenanceReminderActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
    view = finder.findRequiredView(source, R.id.lisvtview_no, "field 'lisvtview_no'");
    target.lisvtview_no = finder.castView(view, R.id.lisvtview_no, "field 'lisvtview_no'");
  }

  /**
   * Clears the same two fields inject set, releasing the activity's hold on those views.
   */
  @Override public void reset(T target) {
    target.scroll = null;
    target.lisvtview_no = null;
  }
}
