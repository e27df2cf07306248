/*
 * Looks up the title bar and list view of PopFaultReasonActivity by resource id and assigns them
 * to its fields, failing if either is absent; reset sets both fields back to null.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class PopFaultReasonActivity$$ViewInjector<T extends PopFaultReasonActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.carListview, "field 'carListview'");
    target.carListview = finder.castView(view, R.id.carListview, "field 'carListview'");
  }

  @Override public void reset(T target) {
    target.bar = null;
    target.carListview = null;
  }
}
