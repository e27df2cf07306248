/*
 * Binds VerifyActivity's title bar, ID number field, two image upload views and submit button by
 * resource id, and routes submit clicks to the activity's no-argument onClick. Each lookup fails
 * if the view is missing from the layout, and reset nulls the same five fields.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class VerifyActivity$$ViewInjector<T extends appcan.jerei.zgzq.client.me.ui.VerifyActivity> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, appcan.jerei.zgzq.client.R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.cardno, "field 'cardno'");
    target.cardno = finder.castView(view, appcan.jerei.zgzq.client.R.id.cardno, "field 'cardno'");
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.correctImageView, "field 'correctImageView'");
    target.correctImageView = finder.castView(view, appcan.jerei.zgzq.client.R.id.correctImageView, "field 'correctImageView'");
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.incorrectImageView, "field 'incorrectImageView'");
    target.incorrectImageView = finder.castView(view, appcan.jerei.zgzq.client.R.id.incorrectImageView, "field 'incorrectImageView'");
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.sub, "field 'sub' and method 'onClick'");
    target.sub = finder.castView(view, appcan.jerei.zgzq.client.R.id.sub, "field 'sub'");
    // The clicked view is not passed on because onClick takes no arguments; debouncing ignores
    // rapid repeat taps on the submit button.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick();
        }
      });
  }

  @Override public void reset(T target) {
    target.bar = null;
    target.cardno = null;
    target.correctImageView = null;
    target.incorrectImageView = null;
    target.sub = null;
  }
}
