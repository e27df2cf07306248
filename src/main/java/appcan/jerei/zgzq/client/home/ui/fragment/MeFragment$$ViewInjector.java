/*
 * Binds MeFragment's layout views to its fields and sends their clicks to its one onClick method.
 * inject looks up each view by resource id in source, casts it to the field's type and stores it
 * on the target. For each clickable view it also attaches a DebouncingOnClickListener that
 * forwards to target.onClick. reset sets the stored fields back to null, so inject has to run
 * before any field is read, and reset only after the view hierarchy is no longer used. The myPrize
 * and my_voucher views get only a listener, with no field to set or clear.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrevan.widget.CircleImageView;

/**
 * Generic over T, so the same injector works for MeFragment or a subclass of it. The fields and
 * onClick it touches must be reachable from this package, because the code assigns and calls them
 * directly.
 */
public class MeFragment$$ViewInjector<T extends appcan.jerei.zgzq.client.home.ui.fragment.MeFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView reports a missing id as an error that names the binding from the description
   * string. A layout without any one of these ids therefore fails here, not later as a null field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds each view that needs both a field and a listener, so one lookup feeds both the cast
    // and setOnClickListener.
    View view;
    // Views without a click handler are looked up and cast in one expression. castView reports a
    // type mismatch using the same id and description.
    target.headimg = (CircleImageView) finder.castView(finder.findRequiredView(source, R.id.headimg, "field 'headimg'"), R.id.headimg, "field 'headimg'");
    target.name = (TextView) finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    // The description names both the field and onClick, so an error for a missing tv_task says
    // which two bindings needed it.
    view = finder.findRequiredView(source, R.id.tv_task, "field 'tv_task' and method 'onClick'");
    target.tv_task = (TextView) finder.castView(view, R.id.tv_task, "field 'tv_task'");
    // DebouncingOnClickListener suppresses a second click that comes in quick succession, so a
    // fast double tap starts the target's action once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          // target is a final parameter so the anonymous listener can capture it. Every listener
          // calls the same onClick, which tells the views apart by getId().
          target.onClick(v);
        }
      });
    target.tel = (TextView) finder.castView(finder.findRequiredView(source, R.id.tel, "field 'tel'"), R.id.tel, "field 'tel'");
    view = finder.findRequiredView(source, R.id.set, "field 'set' and method 'onClick'");
    target.set = (ImageView) finder.castView(view, R.id.set, "field 'set'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.mycarlin, "field 'mycarlin' and method 'onClick'");
    target.mycarlin = (LinearLayout) finder.castView(view, R.id.mycarlin, "field 'mycarlin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.myshoucanglin, "field 'myshoucanglin' and method 'onClick'");
    target.myshoucanglin = (LinearLayout) finder.castView(view, R.id.myshoucanglin, "field 'myshoucanglin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.myOrderLin, "field 'myOrderLin' and method 'onClick'");
    target.myOrderLin = (LinearLayout) finder.castView(view, R.id.myOrderLin, "field 'myOrderLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.wdfwdLin, "field 'wdfwdLin' and method 'onClick'");
    target.wdfwdLin = (LinearLayout) finder.castView(view, R.id.wdfwdLin, "field 'wdfwdLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.wdjfLin, "field 'wdjfLin' and method 'onClick'");
    target.wdjfLin = (LinearLayout) finder.castView(view, R.id.wdjfLin, "field 'wdjfLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.suggestLin, "field 'suggestLin' and method 'onClick'");
    target.suggestLin = (LinearLayout) finder.castView(view, R.id.suggestLin, "field 'suggestLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.jcgxLin, "field 'jcgxLin' and method 'onClick'");
    target.jcgxLin = (LinearLayout) finder.castView(view, R.id.jcgxLin, "field 'jcgxLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.bzzxLin, "field 'bzzxLin' and method 'onClick'");
    target.bzzxLin = (LinearLayout) finder.castView(view, R.id.bzzxLin, "field 'bzzxLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.used_Car, "field 'used_Car' and method 'onClick'");
    target.used_Car = (LinearLayout) finder.castView(view, R.id.used_Car, "field 'used_Car'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    // The id is activity_main but the field is activityMain. The description string carries the
    // field name, so errors name the Java field.
    target.activityMain = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'"), R.id.activity_main, "field 'activityMain'");
    view = finder.findRequiredView(source, R.id.headLin, "field 'headLin' and method 'onClick'");
    target.headLin = (RelativeLayout) finder.castView(view, R.id.headLin, "field 'headLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.moneyLin, "field 'moneyLin' and method 'onClick'");
    target.moneyLin = (LinearLayout) finder.castView(view, R.id.moneyLin, "field 'moneyLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_xiao, "field 'll_xiao' and method 'onClick'");
    target.ll_xiao = (LinearLayout) finder.castView(view, R.id.ll_xiao, "field 'll_xiao'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.xuanchuanCode, "field 'xuanchuanCode' and method 'onClick'");
    target.xuanchuanCode = (LinearLayout) finder.castView(view, R.id.xuanchuanCode, "field 'xuanchuanCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    // iv_xiao only shows state. The switch's clicks are bound on ll_xiao, whose handler swaps this
    // image.
    target.iv_xiao = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_xiao, "field 'iv_xiao'"), R.id.iv_xiao, "field 'iv_xiao'");
    view = finder.findRequiredView(source, R.id.kefuLin, "field 'kefuLin' and method 'onClick'");
    target.kefuLin = (LinearLayout) finder.castView(view, R.id.kefuLin, "field 'kefuLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.aboutLin, "field 'aboutLin' and method 'onClick'");
    target.aboutLin = (LinearLayout) finder.castView(view, R.id.aboutLin, "field 'aboutLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_qiandao, "field 'tv_qiandao' and method 'onClick'");
    target.tv_qiandao = (TextView) finder.castView(view, R.id.tv_qiandao, "field 'tv_qiandao'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    target.tv_gao = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_gao, "field 'tv_gao'"), R.id.tv_gao, "field 'tv_gao'");
    target.tv_banben = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_banben, "field 'tv_banben'"), R.id.tv_banben, "field 'tv_banben'");
    target.iv_update = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_update, "field 'iv_update'"), R.id.iv_update, "field 'iv_update'");
    view = finder.findRequiredView(source, R.id.iv_message, "field 'iv_message' and method 'onClick'");
    target.iv_message = (ImageView) finder.castView(view, R.id.iv_message, "field 'iv_message'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.heavy_truck_recommender, "field 'heavy_truck_recommender' and method 'onClick'");
    target.heavy_truck_recommender = (LinearLayout) finder.castView(view, R.id.heavy_truck_recommender, "field 'heavy_truck_recommender'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    target.ly_zqtjg5 = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ly_zqtjg5, "field 'ly_zqtjg5'"), R.id.ly_zqtjg5, "field 'ly_zqtjg5'");
    // Bound for clicks only, so no target field is set. The lookup is still required, and a layout
    // without myPrize fails here.
    view = finder.findRequiredView(source, R.id.myPrize, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    // Same as myPrize: the listener forwards to onClick, which matches R.id.my_voucher.
    view = finder.findRequiredView(source, R.id.my_voucher, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
  }

  /**
   * Clears every field inject assigned, in the same order, so the fragment keeps no view
   * references after its view is torn down. The listeners stay attached to the views themselves,
   * and the two listener-only views have no field to clear.
   */
  @Override public void reset(T target) {
    target.headimg = null;
    target.name = null;
    target.tv_task = null;
    target.tel = null;
    target.set = null;
    target.mycarlin = null;
    target.myshoucanglin = null;
    target.myOrderLin = null;
    target.wdfwdLin = null;
    target.wdjfLin = null;
    target.suggestLin = null;
    target.jcgxLin = null;
    target.bzzxLin = null;
    target.used_Car = null;
    target.activityMain = null;
    target.headLin = null;
    target.moneyLin = null;
    target.ll_xiao = null;
    target.xuanchuanCode = null;
    target.iv_xiao = null;
    target.kefuLin = null;
    target.aboutLin = null;
    target.tv_qiandao = null;
    target.tv_gao = null;
    target.tv_banben = null;
    target.iv_update = null;
    target.iv_message = null;
    target.heavy_truck_recommender = null;
    target.ly_zqtjg5 = null;
  }
}
