/*
 * Binds the two views of PopWorkActivity's layout, the title bar and the car list, onto the
 * activity's fields when ButterKnife injects it, and clears them again on reset.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

import com.melrevan.widget.NoScrollListview;
import com.melrevan.widget.TemplateTitleBar;

public class PopWorkActivity$$ViewInjector<T extends PopWorkActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.carListview, "field 'carListview'");
    target.carListview = finder.castView(view, R.id.carListview, "field 'carListview'");
  }

  /**
   * Nulls both fields so the activity holds no view references after reset.
   */
  @Override public void reset(T target) {
    target.bar = null;
    target.carListview = null;
  }
}
