/*
 * Binds the views of ForgetPwdActivity20201020 to its fields and sends taps on three of them to
 * its onViewClicked. inject looks up each view by resource id through the ButterKnife Finder,
 * casts it to the field's type and stores it on the target. Because findRequiredView is used, a
 * layout missing any of these ids is reported instead of leaving a field null. The image code,
 * submit button and SMS button also get a DebouncingOnClickListener that passes on the clicked
 * view, so the activity tells them apart by id. reset nulls the same twelve fields, so inject must
 * run before any field is read.
 */
package appcan.jerei.zgzq.client.login.ui;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ForgetPwdActivity20201020$$ViewInjector<T extends appcan.jerei.zgzq.client.login.ui.ForgetPwdActivity20201020> implements ButterKnife.Injector<T>{

  /**
   * Each lookup is followed by a cast to the field's declared type, so an id bound to a view of
   * the wrong class fails here rather than later in the activity.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.noText, "field 'noText'");
    target.noText = finder.castView(view, R.id.noText, "field 'noText'");
    view = finder.findRequiredView(source, R.id.imgcode, "field 'imgcode'");
    target.imgcode = finder.castView(view, R.id.imgcode, "field 'imgcode'");
    // The description names both the field and the click method, so a failure message points at
    // both bindings made for this id.
    view = finder.findRequiredView(source, R.id.codeImg, "field 'codeImg' and method 'onViewClicked'");
    target.codeImg = finder.castView(view, R.id.codeImg, "field 'codeImg'");
    // DebouncingOnClickListener drops a click that follows too soon after one it has just passed
    // on, so a quick double tap does not send two requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.code, "field 'code'");
    target.code = finder.castView(view, R.id.code, "field 'code'");
    view = finder.findRequiredView(source, R.id.new_pwd, "field 'newPwd'");
    target.newPwd = finder.castView(view, R.id.new_pwd, "field 'newPwd'");
    view = finder.findRequiredView(source, R.id.confirm_pwd, "field 'confirmPwd'");
    target.confirmPwd = finder.castView(view, R.id.confirm_pwd, "field 'confirmPwd'");
    view = finder.findRequiredView(source, R.id.subBtn, "field 'subBtn' and method 'onViewClicked'");
    target.subBtn = finder.castView(view, R.id.subBtn, "field 'subBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.smsCodeBtn, "field 'smsCodeBtn' and method 'onViewClicked'");
    target.smsCodeBtn = finder.castView(view, R.id.smsCodeBtn, "field 'smsCodeBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.img_psw1, "field 'img_psw1'");
    target.img_psw1 = finder.castView(view, R.id.img_psw1, "field 'img_psw1'");
    view = finder.findRequiredView(source, R.id.img_psw2, "field 'img_psw2'");
    target.img_psw2 = finder.castView(view, R.id.img_psw2, "field 'img_psw2'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_back, "field 'title_back'");
    target.title_back = finder.castView(view, R.id.title_back, "field 'title_back'");
  }

  /**
   * Only the field references are cleared; the click listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.noText = null;
    target.imgcode = null;
    target.codeImg = null;
    target.code = null;
    target.newPwd = null;
    target.confirmPwd = null;
    target.subBtn = null;
    target.smsCodeBtn = null;
    target.img_psw1 = null;
    target.img_psw2 = null;
    target.title = null;
    target.title_back = null;
  }
}
