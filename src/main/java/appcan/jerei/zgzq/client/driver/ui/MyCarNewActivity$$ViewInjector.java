/*
 * Binds the activity's layout views to its fields, sends clicks on the two tab buttons to the
 * activity's onClick, and clears those fields again on reset.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrevan.widget.TemplateTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyCarNewActivity$$ViewInjector<T extends MyCarNewActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with the quoted description when the id is absent from source, so every
   * listed view must exist in the inflated layout before inject runs.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.carListview, "field 'carListview'");
    target.carListview = (ListView) finder.castView(view, R.id.carListview, "field 'carListview'");
    view = finder.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
    target.btn1 = (RadioButton) finder.castView(view, R.id.btn1, "field 'btn1'");
    // DebouncingOnClickListener drops clicks that come too close together, so a burst of taps on a
    // tab makes fewer onClick calls and fewer list requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    // line1 and line2 are kept as plain View, so no cast is needed.
    target.line1 = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    view = finder.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
    target.btn2 = (RadioButton) finder.castView(view, R.id.btn2, "field 'btn2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    target.line2 = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = (TemplateTitleBar) finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.scroll = (SmartRefreshLayout) finder.castView(view, R.id.scroll, "field 'scroll'");
  }

  /**
   * Only the fields are nulled; the click listeners set in inject stay attached to btn1 and btn2.
   */
  @Override public void reset(T target) {
    target.carListview = null;
    target.btn1 = null;
    target.line1 = null;
    target.btn2 = null;
    target.line2 = null;
    target.bar = null;
    target.scroll = null;
  }
}
