/*
 * Binds each view field of a RegisterActivity to the layout view with the matching id, and wires
 * clicks on eight of those views to the activity's single onViewClicked method, which tells them
 * apart by view id. inject must run after the activity's layout is set, because every lookup is
 * required and fails when a view is missing. reset clears all twenty fields again. Each click
 * listener holds the target activity, so the switch in onViewClicked is the only place the clicks
 * are distinguished.
 */
package appcan.jerei.zgzq.client.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter lets the same binder serve RegisterActivity or any subclass, since every
 * field is reached through target.
 */
public class RegisterActivity$$ViewInjector<T extends RegisterActivity> implements ButterKnife.Injector<T> {
  /**
   * Looks up views in source through finder, one field after another. Each description string
   * names the field, and the method when one is bound, and is used in the error raised if the view
   * is absent or of the wrong type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView returns the raw View, and castView then checks it against the field's
    // declared type. An id that points at, say, a TextView for an EditText field fails here rather
    // than at first use.
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    view = finder.findRequiredView(source, R.id.imgcode, "field 'imgcode'");
    target.imgcode = finder.castView(view, R.id.imgcode, "field 'imgcode'");
    view = finder.findRequiredView(source, R.id.codeImg, "field 'codeImg' and method 'onViewClicked'");
    target.codeImg = finder.castView(view, R.id.codeImg, "field 'codeImg'");
    // The debouncing listener ignores a repeat click that comes right after one already
    // dispatched, so a fast double tap normally reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.code, "field 'code'");
    target.code = finder.castView(view, R.id.code, "field 'code'");
    // The field name confirmCodeBtn differs from the id confirm_code_btn. The id, not the name,
    // drives both this lookup and the case in onViewClicked.
    view = finder.findRequiredView(source, R.id.confirm_code_btn, "field 'confirmCodeBtn' and method 'onViewClicked'");
    target.confirmCodeBtn = finder.castView(view, R.id.confirm_code_btn, "field 'confirmCodeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pwd, "field 'pwd'");
    target.pwd = finder.castView(view, R.id.pwd, "field 'pwd'");
    view = finder.findRequiredView(source, R.id.yaoqingcode, "field 'yaoqingcode'");
    target.yaoqingcode = finder.castView(view, R.id.yaoqingcode, "field 'yaoqingcode'");
    // The checkbox click also goes to onViewClicked, where the activity may undo the check the
    // widget has just toggled.
    view = finder.findRequiredView(source, R.id.isagree_registe, "field 'isagree_registe' and method 'onViewClicked'");
    target.isagree_registe = finder.castView(view, R.id.isagree_registe, "field 'isagree_registe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.isagree_privacy, "field 'isagree_privacy' and method 'onViewClicked'");
    target.isagree_privacy = finder.castView(view, R.id.isagree_privacy, "field 'isagree_privacy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onViewClicked'");
    target.xieyi = finder.castView(view, R.id.xieyi, "field 'xieyi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sub_btn, "field 'subBtn' and method 'onViewClicked'");
    target.subBtn = finder.castView(view, R.id.sub_btn, "field 'subBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.loginjumpbtn, "field 'loginjumpbtn' and method 'onViewClicked'");
    target.loginjumpbtn = finder.castView(view, R.id.loginjumpbtn, "field 'loginjumpbtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        target.onViewClicked(v);
      }
    });
    // Views from here on, except zc, get no listener here; the password eye icons get theirs in
    // the activity's onCreate.
    view = finder.findRequiredView(source, R.id.imgBanner, "field 'imgBanner'");
    target.imgBanner = finder.castView(view, R.id.imgBanner, "field 'imgBanner'");
    view = finder.findRequiredView(source, R.id.tvVersionName, "field 'tvVersionName'");
    target.tvVersionName = finder.castView(view, R.id.tvVersionName, "field 'tvVersionName'");
    view = finder.findRequiredView(source, R.id.zc, "field 'zc' and method 'onViewClicked'");
    target.zc = finder.castView(view, R.id.zc, "field 'zc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvUrl, "field 'tvUrl'");
    target.tvUrl = finder.castView(view, R.id.tvUrl, "field 'tvUrl'");
    view = finder.findRequiredView(source, R.id.theForm, "field 'theForm'");
    target.theForm = finder.castView(view, R.id.theForm, "field 'theForm'");
    view = finder.findRequiredView(source, R.id.confirmpwd, "field 'confirmpwd'");
    target.confirmpwd = finder.castView(view, R.id.confirmpwd, "field 'confirmpwd'");
    view = finder.findRequiredView(source, R.id.img_psw1, "field 'img_psw1'");
    target.img_psw1 = finder.castView(view, R.id.img_psw1, "field 'img_psw1'");
    view = finder.findRequiredView(source, R.id.img_psw2, "field 'img_psw2'");
    target.img_psw2 = finder.castView(view, R.id.img_psw2, "field 'img_psw2'");
  }

  /**
   * Sets every bound field to null so the activity no longer holds the views. After this, any
   * handler that reads a field such as mobile would see null.
   */
  @Override public void reset(T target) {
    target.mobile = null;
    target.imgcode = null;
    target.codeImg = null;
    target.code = null;
    target.confirmCodeBtn = null;
    target.pwd = null;
    target.yaoqingcode = null;
    target.isagree_registe = null;
    target.isagree_privacy = null;
    target.xieyi = null;
    target.subBtn = null;
    target.loginjumpbtn = null;
    target.imgBanner = null;
    target.tvVersionName = null;
    target.zc = null;
    target.tvUrl = null;
    target.theForm = null;
    target.confirmpwd = null;
    target.img_psw1 = null;
    target.img_psw2 = null;
  }
}
