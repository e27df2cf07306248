/*
 * Binds the layout views of BindNewCarActivity to its package-private fields and clears them
 * again. inject must run after the content view is set, because each lookup uses findRequiredView,
 * which fails when the id is missing. reset nulls each field that inject set.
 */
package appcan.jerei.zgzq.client.driver.ui.modify;

import android.view.View;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

import com.melrevan.widget.TemplateTitleBar;

public class BindNewCarActivity$$ViewInjector<T extends appcan.jerei.zgzq.client.driver.ui.modify.BindNewCarActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = (TemplateTitleBar) finder.castView(view, R.id.bar, "field 'bar'");
    // The step containers stay plain Views, because the activity later looks up the number text
    // and status icon inside each one.
    view = finder.findRequiredView(source, R.id.flayoutStep1, "field 'flayoutStep1'");
    target.flayoutStep1 = view;
    view = finder.findRequiredView(source, R.id.tvStep1Name, "field 'tvStep1Name'");
    target.tvStep1Name = (TextView) finder.castView(view, R.id.tvStep1Name, "field 'tvStep1Name'");
    view = finder.findRequiredView(source, R.id.flayoutStep2, "field 'flayoutStep2'");
    target.flayoutStep2 = view;
    view = finder.findRequiredView(source, R.id.tvStep2Name, "field 'tvStep2Name'");
    target.tvStep2Name = (TextView) finder.castView(view, R.id.tvStep2Name, "field 'tvStep2Name'");
    view = finder.findRequiredView(source, R.id.flayoutStep3, "field 'flayoutStep3'");
    target.flayoutStep3 = view;
    view = finder.findRequiredView(source, R.id.tvStep3Name, "field 'tvStep3Name'");
    target.tvStep3Name = (TextView) finder.castView(view, R.id.tvStep3Name, "field 'tvStep3Name'");
  }

  /**
   * This clears the same seven fields that inject assigns, so both lists must change together when
   * a view is added.
   */
  @Override public void reset(T target) {
    target.bar = null;
    target.flayoutStep1 = null;
    target.tvStep1Name = null;
    target.flayoutStep2 = null;
    target.tvStep2Name = null;
    target.flayoutStep3 = null;
    target.tvStep3Name = null;
  }
}
