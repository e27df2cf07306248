/*
 * Binds GointoActivity's login and register buttons to its fields and sends taps on both to its
 * onClick, which tells them apart by id. Each tap passes through a DebouncingOnClickListener, so a
 * quick double tap does not open two screens. findRequiredView reports a layout that lacks either
 * id, and reset clears both fields.
 */
package appcan.jerei.zgzq.client.login.ui;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class GointoActivity$$ViewInjector<T extends appcan.jerei.zgzq.client.login.ui.GointoActivity> implements ButterKnife.Injector<T>{

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = finder.castView(view, R.id.loginBtn, "field 'loginBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.registerBtn, "field 'registerBtn' and method 'onClick'");
    target.registerBtn = finder.castView(view, R.id.registerBtn, "field 'registerBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
  }

  /**
   * Only the two button references are dropped; the listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.loginBtn = null;
    target.registerBtn = null;
  }
}
