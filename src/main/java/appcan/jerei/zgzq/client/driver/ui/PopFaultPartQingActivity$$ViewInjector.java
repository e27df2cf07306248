/*
 * Binds the title bar, submit button and list of PopFaultPartQingActivity to its fields by
 * resource id; findRequiredView fails during inject if any of the three views is absent from the
 * layout.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class PopFaultPartQingActivity$$ViewInjector<T extends PopFaultPartQingActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.subBtn, "field 'subBtn'");
    target.subBtn = finder.castView(view, R.id.subBtn, "field 'subBtn'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * Nulls all three view fields, so the activity keeps no view references after reset.
   */
  @Override public void reset(T target) {
    target.bar = null;
    target.subBtn = null;
    target.recyclerView = null;
  }
}
