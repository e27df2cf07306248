/*
 * Binds PopStationActivity's title bar and station list views to its bar and carListview fields in
 * inject, failing if either id is missing from the source. reset clears both fields; no click
 * listeners are attached here.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class PopStationActivity$$ViewInjector<T extends appcan.jerei.zgzq.client.driver.ui.PopStationActivity> implements ButterKnife.Injector<T> {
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
