/*
 * Binds the cancellation screen's views and click handlers into a CancellationActivity instance.
 * inject looks up each required view by id in source, casts it into the matching target field, and
 * attaches debouncing click listeners to smsCodeBtn and bindBtn that both forward to
 * target.onClick. reset nulls the view fields, so fields are only usable between the two calls.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.view.View;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CancellationActivity$$ViewInjector<T extends CancellationActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.nickName = finder.castView(finder.findRequiredView(source, R.id.nickName, "field 'nickName'"), R.id.nickName, "field 'nickName'");
    target.realName = finder.castView(finder.findRequiredView(source, R.id.realName, "field 'realName'"), R.id.realName, "field 'realName'");
    target.telephone = finder.castView(finder.findRequiredView(source, R.id.telephone, "field 'telephone'"), R.id.telephone, "field 'telephone'");
    target.verifyCodeTv = finder.castView(finder.findRequiredView(source, R.id.verifyCode, "field 'verifyCodeTv'"), R.id.verifyCode, "field 'verifyCodeTv'");
    View view;
    // smsCodeBtn is both stored in a field and given a listener, so the one looked-up view is
    // reused for both.
    view = finder.findRequiredView(source, R.id.smsCodeBtn, "field 'smsCodeBtn' and method 'onClick'");
    target.smsCodeBtn = finder.castView(view, R.id.smsCodeBtn, "field 'smsCodeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    // bindBtn only gets a listener; no field holds it, which is why reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.bindBtn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the field references are cleared here; the listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.nickName = null;
    target.realName = null;
    target.telephone = null;
    target.verifyCodeTv = null;
    target.smsCodeBtn = null;
    target.tv_title = null;
  }
}
