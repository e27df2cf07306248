/*
 * Binds the views of a UserInfo2Activity's layout to that activity's fields and routes clicks to
 * it. inject looks up each view by resource id through the Finder, casts it into the matching
 * field, and hooks five of the views to the activity's single setOnClick handler. reset clears the
 * same fields again. inject has to run after the activity's layout has been set, because every
 * lookup is required.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter lets the same injector work for UserInfo2Activity and any subclass, writing
 * straight into its package-visible fields.
 */
public class UserInfo2Activity$$ViewInjector<T extends appcan.jerei.zgzq.client.me.ui.UserInfo2Activity> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call fails if the id is absent from source, and the quoted description
   * names the field in that failure. castView then converts the view to the declared field type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.userHead, "field 'userHead'");
    target.userHead = finder.castView(view, R.id.userHead, "field 'userHead'");
    // The same view object is stored in the field and then given a listener, so the field and the
    // click source are always the same view.
    view = finder.findRequiredView(source, R.id.userHeadLayout, "field 'userHeadLayout' and method 'setOnClick'");
    target.userHeadLayout = finder.castView(view, R.id.userHeadLayout, "field 'userHeadLayout'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // setOnClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          // The five click bindings all call this one method with the clicked view, so the target
          // has to tell them apart by view id.
          target.setOnClick(clicked);
        }
      });
    // These views are bound to fields only and get no click listener here.
    view = finder.findRequiredView(source, R.id.account, "field 'account'");
    target.account = finder.castView(view, R.id.account, "field 'account'");
    view = finder.findRequiredView(source, R.id.userNameLayout, "field 'userNameLayout' and method 'setOnClick'");
    target.userNameLayout = finder.castView(view, R.id.userNameLayout, "field 'userNameLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.setOnClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.nickName, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.nickName, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.userSex, "field 'userSex'");
    target.userSex = finder.castView(view, R.id.userSex, "field 'userSex'");
    view = finder.findRequiredView(source, R.id.userSexLayout, "field 'userSexLayout' and method 'setOnClick'");
    target.userSexLayout = finder.castView(view, R.id.userSexLayout, "field 'userSexLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.setOnClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.goodsAddress, "field 'goodsAddress' and method 'setOnClick'");
    target.goodsAddress = finder.castView(view, R.id.goodsAddress, "field 'goodsAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.setOnClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.xuanchuanCode, "field 'xuanchuanCode' and method 'setOnClick'");
    target.xuanchuanCode = finder.castView(view, R.id.xuanchuanCode, "field 'xuanchuanCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.setOnClick(clicked);
        }
      });
    // The title bar, the three radio buttons and the grid are bound last, and the activity sets
    // them up after injection.
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.btn1, "field 'btn1'");
    target.btn1 = finder.castView(view, R.id.btn1, "field 'btn1'");
    view = finder.findRequiredView(source, R.id.btn2, "field 'btn2'");
    target.btn2 = finder.castView(view, R.id.btn2, "field 'btn2'");
    view = finder.findRequiredView(source, R.id.btn3, "field 'btn3'");
    target.btn3 = finder.castView(view, R.id.btn3, "field 'btn3'");
    view = finder.findRequiredView(source, R.id.rowGridView, "field 'rowGridView'");
    target.rowGridView = finder.castView(view, R.id.rowGridView, "field 'rowGridView'");
  }

  /**
   * Nulls exactly the fields that inject assigned. The click listeners stay attached to the views,
   * which still hold the target.
   */
  @Override public void reset(T target) {
    target.userHead = null;
    target.userHeadLayout = null;
    target.account = null;
    target.userNameLayout = null;
    target.nickName = null;
    target.userName = null;
    target.userSex = null;
    target.userSexLayout = null;
    target.goodsAddress = null;
    target.xuanchuanCode = null;
    target.bar = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.rowGridView = null;
  }
}
