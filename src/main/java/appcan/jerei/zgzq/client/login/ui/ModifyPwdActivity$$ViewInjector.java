/*
 * Binds the views of ModifyPwdActivity to its fields through ButterKnife. inject looks up each
 * view by id in the source, casts it to the field's type and stores it on the target, and wires
 * the SMS-code button to onViewClicked. reset clears those fields again, so the activity holds no
 * views after it runs.
 */
package appcan.jerei.zgzq.client.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.views.SlidingVerification;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrevan.widget.TemplateTitleBar;

public class ModifyPwdActivity$$ViewInjector<T extends ModifyPwdActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with the quoted description instead of returning null when an id is
   * missing from the inflated layout. castView fails the same way when the view's class doesn't
   * match the field type. The ids must therefore exist in activity_modify_pwd with the matching
   * widget types.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'titleBar'");
    target.titleBar = (TemplateTitleBar) finder.castView(view, R.id.bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.noText, "field 'noText'");
    target.noText = (TextView) finder.castView(view, R.id.noText, "field 'noText'");
    view = finder.findRequiredView(source, R.id.code, "field 'code'");
    target.code = (EditText) finder.castView(view, R.id.code, "field 'code'");
    view = finder.findRequiredView(source, R.id.sb_progress, "field 'sb_progress'");
    target.sb_progress = (SlidingVerification) finder.castView(view, R.id.sb_progress, "field 'sb_progress'");
    view = finder.findRequiredView(source, R.id.tv_top, "field 'tv_top'");
    target.tv_top = (TextView) finder.castView(view, R.id.tv_top, "field 'tv_top'");
    view = finder.findRequiredView(source, R.id.new_pwd, "field 'newPwd'");
    target.newPwd = (EditText) finder.castView(view, R.id.new_pwd, "field 'newPwd'");
    view = finder.findRequiredView(source, R.id.confirm_pwd, "field 'confirmPwd'");
    target.confirmPwd = (EditText) finder.castView(view, R.id.confirm_pwd, "field 'confirmPwd'");
    // The same view object is both stored in smsCodeBtn and given a debounced click listener. The
    // listener passes the clicked view to onViewClicked, which tells buttons apart by id.
    view = finder.findRequiredView(source, R.id.smsCodeBtn, "field 'smsCodeBtn' and method 'onViewClicked'");
    target.smsCodeBtn = (Button) finder.castView(view, R.id.smsCodeBtn, "field 'smsCodeBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.img_psw1, "field 'img_psw1'");
    target.img_psw1 = (ImageView) finder.castView(view, R.id.img_psw1, "field 'img_psw1'");
    view = finder.findRequiredView(source, R.id.img_psw2, "field 'img_psw2'");
    target.img_psw2 = (ImageView) finder.castView(view, R.id.img_psw2, "field 'img_psw2'");
  }

  /**
   * Every field that inject assigned is set back to null here, ten in all.
   */
  @Override public void reset(T target) {
    target.titleBar = null;
    target.noText = null;
    target.code = null;
    target.sb_progress = null;
    target.tv_top = null;
    target.newPwd = null;
    target.confirmPwd = null;
    target.smsCodeBtn = null;
    target.img_psw1 = null;
    target.img_psw2 = null;
  }
}
