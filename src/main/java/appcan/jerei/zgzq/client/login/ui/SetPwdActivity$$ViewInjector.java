/*
 * Binds the views of SetPwdActivity through ButterKnife. inject finds each required view by id,
 * casts it into its field and sends clicks on the submit view to onViewClicked. reset clears the
 * four fields.
 */
package appcan.jerei.zgzq.client.login.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrevan.widget.TemplateTitleBar;

public class SetPwdActivity$$ViewInjector<T extends SetPwdActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = (TemplateTitleBar) finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.pwd, "field 'pwd'");
    target.pwd = (EditText) finder.castView(view, R.id.pwd, "field 'pwd'");
    view = finder.findRequiredView(source, R.id.confirmpwd, "field 'confirmpwd'");
    target.confirmpwd = (EditText) finder.castView(view, R.id.confirmpwd, "field 'confirmpwd'");
    // subBtn is bound as a TextView and given a debounced listener, which passes the clicked view
    // to onViewClicked.
    view = finder.findRequiredView(source, R.id.subBtn, "field 'subBtn' and method 'onViewClicked'");
    target.subBtn = (TextView) finder.castView(view, R.id.subBtn, "field 'subBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
  }

  @Override public void reset(T target) {
    target.bar = null;
    target.pwd = null;
    target.confirmpwd = null;
    target.subBtn = null;
  }
}
