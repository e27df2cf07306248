/*
 * Binds the views of UserInfoActivity's layout to its fields by resource id, and wires four of
 * them to its setOnClick handler. inject looks up each id in source through the ButterKnife
 * finder, which fails when a required view is absent. It then casts the view to the field's
 * declared type; the description strings name the field and method for that failure message. reset
 * clears every field that inject sets, so after unbinding the activity no longer refers to its
 * views.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class UserInfoActivity$$ViewInjector<T extends appcan.jerei.zgzq.client.me.ui.UserInfoActivity> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is attached to the view just found
    // before view is reassigned, so a handler always sits on the same id as its field.
    View view;
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.userHead, "field 'userHead'");
    target.userHead = finder.castView(view, appcan.jerei.zgzq.client.R.id.userHead, "field 'userHead'");
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.userHeadLayout, "field 'userHeadLayout' and method 'setOnClick'");
    target.userHeadLayout = finder.castView(view, appcan.jerei.zgzq.client.R.id.userHeadLayout, "field 'userHeadLayout'");
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession. doClick
    // forwards the clicked view so that setOnClick can switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.setOnClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.account, "field 'account'");
    target.account = finder.castView(view, appcan.jerei.zgzq.client.R.id.account, "field 'account'");
    // userNameLayout is wired to the same handler, but setOnClick has no case for its id, so its
    // clicks end in the default branch.
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.userNameLayout, "field 'userNameLayout' and method 'setOnClick'");
    target.userNameLayout = finder.castView(view, appcan.jerei.zgzq.client.R.id.userNameLayout, "field 'userNameLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.setOnClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.nickName, "field 'nickName'");
    target.nickName = finder.castView(view, appcan.jerei.zgzq.client.R.id.nickName, "field 'nickName'");
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, appcan.jerei.zgzq.client.R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.userSex, "field 'userSex'");
    target.userSex = finder.castView(view, appcan.jerei.zgzq.client.R.id.userSex, "field 'userSex'");
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.userSexLayout, "field 'userSexLayout' and method 'setOnClick'");
    target.userSexLayout = finder.castView(view, appcan.jerei.zgzq.client.R.id.userSexLayout, "field 'userSexLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.setOnClick(clickedView);
        }
      });
    // goodsAddress and xuanchuanCode are the click targets themselves rather than wrapping
    // layouts; the handler opens a web page for each.
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.goodsAddress, "field 'goodsAddress' and method 'setOnClick'");
    target.goodsAddress = finder.castView(view, appcan.jerei.zgzq.client.R.id.goodsAddress, "field 'goodsAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.setOnClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.xuanchuanCode, "field 'xuanchuanCode' and method 'setOnClick'");
    target.xuanchuanCode = finder.castView(view, appcan.jerei.zgzq.client.R.id.xuanchuanCode, "field 'xuanchuanCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.setOnClick(clickedView);
        }
      });
    // The title bar is bound without a listener here; its save action is set in onCreate.
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, appcan.jerei.zgzq.client.R.id.bar, "field 'bar'");
  }

  /**
   * Nulls the same eleven fields that inject assigned, so any field added to inject must also be
   * cleared here.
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
  }
}
