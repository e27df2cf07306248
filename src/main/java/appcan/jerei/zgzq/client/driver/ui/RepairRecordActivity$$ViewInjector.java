/*
 * Binds RepairRecordActivity's title bar and repair record list view from its layout onto the
 * activity's fields during ButterKnife injection. Each lookup is required, so a missing id makes
 * injection fail.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.view.View;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.view.RepairRecordListView;

import butterknife.ButterKnife;

import com.melrevan.widget.TemplateTitleBar;

public class RepairRecordActivity$$ViewInjector<T extends RepairRecordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.recordListview, "field 'recordListview'");
    target.recordListview = finder.castView(view, R.id.recordListview, "field 'recordListview'");
  }

  /**
   * Drops both view references so the detached activity no longer points at them.
   */
  @Override public void reset(T target) {
    target.bar = null;
    target.recordListview = null;
  }
}
