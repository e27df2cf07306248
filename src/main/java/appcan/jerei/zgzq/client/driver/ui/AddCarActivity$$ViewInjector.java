/*
 * Binds the AddCarActivity widget fields to views found by id in source, and routes clicks on
 * verifyBtn and subBtn to the activity's onClick; reset clears those fields again. inject must run
 * after the layout is set, because findRequiredView fails when an id is absent, and the quoted
 * string names the field in that error.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrevan.widget.TemplateTitleBar;

public class AddCarActivity$$ViewInjector<T extends AddCarActivity> implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = (TemplateTitleBar) finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.noText, "field 'noText'");
    target.noText = (EditText) finder.castView(view, R.id.noText, "field 'noText'");
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = (ImageView) finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.vinText, "field 'vinText'");
    target.vinText = (EditText) finder.castView(view, R.id.vinText, "field 'vinText'");
    view = finder.findRequiredView(source, R.id.verifyBtn, "field 'verifyBtn' and method 'onClick'");
    target.verifyBtn = (Button) finder.castView(view, R.id.verifyBtn, "field 'verifyBtn'");
    // DebouncingOnClickListener drops a second click posted before the first is handled, so one
    // quick double tap does not start two verify requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.subBtn, "field 'subBtn' and method 'onClick'");
    target.subBtn = (TextView) finder.castView(view, R.id.subBtn, "field 'subBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void reset(T target) {
    // Nulling every bound field lets the views be released once the activity no longer holds them.
    target.bar = null;
    target.noText = null;
    target.icon = null;
    target.vinText = null;
    target.verifyBtn = null;
    target.subBtn = null;
  }
}
