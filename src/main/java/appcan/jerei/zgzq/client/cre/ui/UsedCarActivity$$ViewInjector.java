/*
 * Binds the views of UsedCarActivity's layout into the activity's fields and routes clicks on four
 * of them to the activity's onClick method. inject looks up each id through the Finder, casts the
 * view to the field's type and assigns it. reset nulls the same nine fields. inject has to run
 * after the activity's layout is set, because every lookup is required.
 */
package appcan.jerei.zgzq.client.cre.ui;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class UsedCarActivity$$ViewInjector<T extends appcan.jerei.zgzq.client.cre.ui.UsedCarActivity> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call fails with its description string when the id is absent from
   * source, so a missing view stops injection at that point instead of leaving a null field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'mainBanner'");
    target.mainBanner = finder.castView(view, R.id.banner, "field 'mainBanner'");
    view = finder.findRequiredView(source, R.id.iv_zhan, "field 'iv_zhan'");
    target.iv_zhan = finder.castView(view, R.id.iv_zhan, "field 'iv_zhan'");
    view = finder.findRequiredView(source, R.id.tv_car, "field 'tv_car' and method 'onClick'");
    target.tv_car = finder.castView(view, R.id.tv_car, "field 'tv_car'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession. It then hands
    // the clicked view to the activity's shared onClick, which tells the buttons apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_qiugou, "field 'tv_qiugou' and method 'onClick'");
    target.tv_qiugou = finder.castView(view, R.id.tv_qiugou, "field 'tv_qiugou'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_piliang, "field 'tv_piliang' and method 'onClick'");
    target.tv_piliang = finder.castView(view, R.id.tv_piliang, "field 'tv_piliang'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.menuGrid, "field 'menuGrid'");
    target.menuGrid = finder.castView(view, R.id.menuGrid, "field 'menuGrid'");
    view = finder.findRequiredView(source, R.id.usedcarListview, "field 'usedcarListview'");
    target.usedcarListview = finder.castView(view, R.id.usedcarListview, "field 'usedcarListview'");
    view = finder.findRequiredView(source, R.id.tv_car_name, "field 'tv_car_name'");
    target.tv_car_name = finder.castView(view, R.id.tv_car_name, "field 'tv_car_name'");
    // mTextView is the fourth view wired to onClick; the activity shows it only while the search
    // field has focus.
    view = finder.findRequiredView(source, R.id.mTextView, "field 'mTextView' and method 'onClick'");
    target.mTextView = finder.castView(view, R.id.mTextView, "field 'mTextView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  /**
   * Clears only the field references; the click listeners set in inject stay attached to the
   * views.
   */
  @Override public void reset(T target) {
    target.mainBanner = null;
    target.iv_zhan = null;
    target.tv_car = null;
    target.tv_qiugou = null;
    target.tv_piliang = null;
    target.menuGrid = null;
    target.usedcarListview = null;
    target.tv_car_name = null;
    target.mTextView = null;
  }
}
