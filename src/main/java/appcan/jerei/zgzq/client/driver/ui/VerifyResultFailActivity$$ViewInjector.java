/*
 * Wires the back view of a VerifyResultFailActivity to its onClick method through a
 * DebouncingOnClickListener, which ignores repeated clicks that arrive before it re-enables
 * itself. No fields are bound, so reset has nothing to clear.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class VerifyResultFailActivity$$ViewInjector<T extends appcan.jerei.zgzq.client.driver.ui.VerifyResultFailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View clickedView
          ) {
            target.onClick();
          }
        });
  }

  @Override public void reset(T target) {
  }
}
