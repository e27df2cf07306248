/*
 * Binds a VerifyResultSuccessActivity's title bar, five TextViews and back view to its fields. It
 * also attaches a click listener to the back view that calls target.onClick. reset clears all
 * seven fields again.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.view.View;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrevan.widget.TemplateTitleBar;

public class VerifyResultSuccessActivity$$ViewInjector<T extends appcan.jerei.zgzq.client.driver.ui.VerifyResultSuccessActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.serialno, "field 'serialno'");
    target.serialno = finder.castView(view, R.id.serialno, "field 'serialno'");
    view = finder.findRequiredView(source, R.id.serialname, "field 'serialname'");
    target.serialname = finder.castView(view, R.id.serialname, "field 'serialname'");
    view = finder.findRequiredView(source, R.id.sender, "field 'sender'");
    target.sender = finder.castView(view, R.id.sender, "field 'sender'");
    view = finder.findRequiredView(source, R.id.receiver, "field 'receiver'");
    target.receiver = finder.castView(view, R.id.receiver, "field 'receiver'");
    // The back view is both a field and a click target, so one lookup serves both uses. The
    // description names both uses, for the error message raised if the id is missing.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops clicks that come before it re-enables itself, so taps in
    // quick succession do not each call onClick.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View clickedView
          ) {
            target.onClick();
          }
        });
  }

  /**
   * Only nulls the references; the click listener set on the back view stays attached to it.
   */
  @Override public void reset(T target) {
    target.bar = null;
    target.num = null;
    target.serialno = null;
    target.serialname = null;
    target.sender = null;
    target.receiver = null;
    target.back = null;
  }
}
