/*
 * Binds SetActivity's settings views to its fields and sends their clicks to SetActivity.onClick.
 * inject looks up each view by id in source through the ButterKnife Finder and casts it to the
 * field's type. For tappable rows it also attaches a DebouncingOnClickListener that forwards the
 * clicked view, so the activity's single switch on the view id handles every row. reset only
 * clears the fields. inject must run after the activity's layout is set, because every lookup is
 * required.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrevan.widget.TemplateTitleBar;

/**
 * The type parameter lets this binder serve SetActivity or any subclass of it. Every field it
 * writes is declared in SetActivity with no access modifier, so this class can assign it from the
 * same package.
 */
public class SetActivity$$ViewInjector<T extends appcan.jerei.zgzq.client.me.ui.SetActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup here goes through findRequiredView. If the layout lacks one of these ids, inject
   * throws with the quoted description naming the field or method. It never leaves a null field
   * behind.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each row so that the same instance is both assigned to the field and
    // given the click listener.
    View view;
    target.bar = (TemplateTitleBar) finder.castView(finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
    // The description names both the field and the click binding, because this one lookup serves
    // both of them.
    view = finder.findRequiredView(source, R.id.personLin, "field 'personLin' and method 'onClick'");
    target.personLin = (LinearLayout) finder.castView(view, R.id.personLin, "field 'personLin'");
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap does not open two screens. doClick passes the real view so that onClick can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.realNameAuthLin, "field 'realNameAuthLin' and method 'onClick'");
    target.realNameAuthLin = (LinearLayout) finder.castView(view, R.id.realNameAuthLin, "field 'realNameAuthLin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // real_name_auth only displays text, so it gets a field but no listener. The activity fills it
    // in after each member-info response.
    target.real_name_auth = (TextView) finder.castView(finder.findRequiredView(source, R.id.real_name_auth, "field 'real_name_auth'"), R.id.real_name_auth, "field 'real_name_auth'");
    view = finder.findRequiredView(source, R.id.ll_ge, "field 'll_ge' and method 'onClick'");
    target.ll_ge = (LinearLayout) finder.castView(view, R.id.ll_ge, "field 'll_ge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sdk, "field 'll_sdk' and method 'onClick'");
    target.ll_sdk = (LinearLayout) finder.castView(view, R.id.ll_sdk, "field 'll_sdk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.accountLin, "field 'accountLin' and method 'onClick'");
    target.accountLin = (LinearLayout) finder.castView(view, R.id.accountLin, "field 'accountLin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tongyongLin, "field 'tongyongLin' and method 'onClick'");
    target.tongyongLin = (LinearLayout) finder.castView(view, R.id.tongyongLin, "field 'tongyongLin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.aboutLin, "field 'aboutLin' and method 'onClick'");
    target.aboutLin = (LinearLayout) finder.castView(view, R.id.aboutLin, "field 'aboutLin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.feedbackLin, "field 'feedbackLin' and method 'onClick'");
    target.feedbackLin = (LinearLayout) finder.castView(view, R.id.feedbackLin, "field 'feedbackLin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.exitLogin, "field 'exitLogin' and method 'onClick'");
    target.exitLogin = (TextView) finder.castView(view, R.id.exitLogin, "field 'exitLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id set_ll_address is stored in the field llAddress. onClick matches on
    // R.id.set_ll_address, not on the field name, so renaming either one must keep the id intact.
    view = finder.findRequiredView(source, R.id.set_ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = (LinearLayout) finder.castView(view, R.id.set_ll_address, "field 'llAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_update, "field 'll_update' and method 'onClick'");
    target.ll_update = (LinearLayout) finder.castView(view, R.id.ll_update, "field 'll_update'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // update_iv and txt_version are display-only. update_iv is made visible when a newer version
    // is found, and txt_version receives the installed version text.
    target.update_iv = (ImageView) finder.castView(finder.findRequiredView(source, R.id.update_iv, "field 'update_iv'"), R.id.update_iv, "field 'update_iv'");
    target.txt_version = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_version, "field 'txt_version'"), R.id.txt_version, "field 'txt_version'");
    // xieyi, zc and instructions have click handling but no field. Nothing in the activity can
    // reference these views, and reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.xieyi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.zc, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.instructions, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls the 15 view fields so the activity stops holding references to them. The click listeners
   * attached in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.bar = null;
    target.personLin = null;
    target.realNameAuthLin = null;
    target.real_name_auth = null;
    target.ll_ge = null;
    target.ll_sdk = null;
    target.accountLin = null;
    target.tongyongLin = null;
    target.aboutLin = null;
    target.feedbackLin = null;
    target.exitLogin = null;
    target.llAddress = null;
    target.ll_update = null;
    target.update_iv = null;
    target.txt_version = null;
  }
}
