/*
 * Binds MaintenanceReminderItemActivity's item list and its tv_mai text view through ButterKnife's
 * Finder, raising an error naming the field if either id is absent from the layout; reset nulls
 * both again, leaving the click listener on tv_mai in place.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.view.View;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

import com.melrevan.widget.NoScrollListview;

public class MaintenanceReminderItemActivity$$ViewInjector<T extends appcan.jerei.zgzq.client.driver.ui.MaintenanceReminderItemActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lisvtview_no, "field 'lisvtview_no'");
    target.lisvtview_no = finder.castView(view, R.id.lisvtview_no, "field 'lisvtview_no'");
    view = finder.findRequiredView(source, R.id.tv_mai, "field 'tv_mai'");
    target.tv_mai = finder.castView(view, R.id.tv_mai, "field 'tv_mai'");
  }

  @Override public void reset(T target) {
    target.lisvtview_no = null;
    target.tv_mai = null;
  }
}
