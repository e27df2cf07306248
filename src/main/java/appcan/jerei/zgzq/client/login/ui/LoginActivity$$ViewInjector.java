/*
 * Binds the views of a LoginActivity's layout to its fields and sends clicks on eight of them to
 * its single onViewClicked(View) handler. inject looks each id up in source through the Finder,
 * casts the result to the field's declared type and, for the clickable views, attaches a
 * DebouncingOnClickListener. reset nulls the same eighteen fields. inject must run after the
 * layout is in place on source, because every lookup is required.
 */
package appcan.jerei.zgzq.client.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginActivity$$ViewInjector<T extends appcan.jerei.zgzq.client.login.ui.LoginActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the object the ids are searched in. The one local view variable is reused for each
   * lookup, and each lookup's result is stored in a target field before the next lookup runs.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent. The quoted
    // description is what its error names, and castView reports a type mismatch against the field
    // the same way.
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    view = finder.findRequiredView(source, R.id.pwdradiobutton, "field 'pwdradiobutton' and method 'onViewClicked'");
    target.pwdradiobutton = finder.castView(view, R.id.pwdradiobutton, "field 'pwdradiobutton'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // dispatched, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          // Every clickable view calls the same handler, which tells them apart only by v.getId().
          // An id bound here without a matching case there reaches the handler's default branch.
          target.onViewClicked(
            v
          );
        }
      });
    view = finder.findRequiredView(source, R.id.msgradiobutton, "field 'msgradiobutton' and method 'onViewClicked'");
    target.msgradiobutton = finder.castView(view, R.id.msgradiobutton, "field 'msgradiobutton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onViewClicked(
            v
          );
        }
      });
    view = finder.findRequiredView(source, R.id.pwd, "field 'pwd'");
    target.pwd = finder.castView(view, R.id.pwd, "field 'pwd'");
    view = finder.findRequiredView(source, R.id.pwdLin, "field 'pwdLin'");
    target.pwdLin = finder.castView(view, R.id.pwdLin, "field 'pwdLin'");
    view = finder.findRequiredView(source, R.id.imgcode, "field 'imgcode'");
    target.imgcode = finder.castView(view, R.id.imgcode, "field 'imgcode'");
    view = finder.findRequiredView(source, R.id.codeImg, "field 'codeImg' and method 'onViewClicked'");
    target.codeImg = finder.castView(view, R.id.codeImg, "field 'codeImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onViewClicked(
            v
          );
        }
      });
    view = finder.findRequiredView(source, R.id.code, "field 'code'");
    target.code = finder.castView(view, R.id.code, "field 'code'");
    view = finder.findRequiredView(source, R.id.confirm_code_btn, "field 'confirmCodeBtn' and method 'onViewClicked'");
    target.confirmCodeBtn = finder.castView(view, R.id.confirm_code_btn, "field 'confirmCodeBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onViewClicked(
            v
          );
        }
      });
    view = finder.findRequiredView(source, R.id.msgLin, "field 'msgLin'");
    target.msgLin = finder.castView(view, R.id.msgLin, "field 'msgLin'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onViewClicked(
            v
          );
        }
      });
    // wxloginBtn and forgetPwd have no case in onViewClicked, so their clicks reach the default
    // branch and change nothing.
    view = finder.findRequiredView(source, R.id.wxloginBtn, "field 'wxloginBtn' and method 'onViewClicked'");
    target.wxloginBtn = finder.castView(view, R.id.wxloginBtn, "field 'wxloginBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onViewClicked(
            v
          );
        }
      });
    view = finder.findRequiredView(source, R.id.registerbtn, "field 'registerbtn' and method 'onViewClicked'");
    target.registerbtn = finder.castView(view, R.id.registerbtn, "field 'registerbtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onViewClicked(
            v
          );
        }
      });
    view = finder.findRequiredView(source, R.id.forgetPwd, "field 'forgetPwd' and method 'onViewClicked'");
    target.forgetPwd = finder.castView(view, R.id.forgetPwd, "field 'forgetPwd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onViewClicked(
            v
          );
        }
      });
    view = finder.findRequiredView(source, R.id.loginLin, "field 'loginLin'");
    target.loginLin = finder.castView(view, R.id.loginLin, "field 'loginLin'");
    view = finder.findRequiredView(source, R.id.theForm, "field 'theForm'");
    target.theForm = finder.castView(view, R.id.theForm, "field 'theForm'");
    // pwdLine is declared as a plain View, so the found view is assigned directly without
    // castView.
    view = finder.findRequiredView(source, R.id.pwdLine, "field 'pwdLine'");
    target.pwdLine = view;
  }

  /**
   * Clears every field assigned in inject so the target no longer holds references to the views.
   * The click listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.imageView = null;
    target.mobile = null;
    target.pwdradiobutton = null;
    target.msgradiobutton = null;
    target.pwd = null;
    target.pwdLin = null;
    target.imgcode = null;
    target.codeImg = null;
    target.code = null;
    target.confirmCodeBtn = null;
    target.msgLin = null;
    target.loginBtn = null;
    target.wxloginBtn = null;
    target.registerbtn = null;
    target.forgetPwd = null;
    target.loginLin = null;
    target.theForm = null;
    target.pwdLine = null;
  }
}
