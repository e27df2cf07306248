/*
 * Binds the views of a PopStation916Activity, or a subclass, to its fields. inject looks up each
 * required view id in the source and casts it into the matching target field. It also gives
 * search_img and showMoreTv a debouncing click listener that forwards to target.onClick. reset
 * sets every bound field back to null.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PopStation916Activity$$ViewInjector<T extends appcan.jerei.zgzq.client.driver.ui.PopStation916Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source, and the description string
    // names the field in that failure; castView then converts the view to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.carListview, "field 'carListview'");
    target.carListview = finder.castView(view, R.id.carListview, "field 'carListview'");
    view = finder.findRequiredView(source, R.id.search_img, "field 'searchImg' and method 'onClick'");
    target.searchImg = finder.castView(view, R.id.search_img, "field 'searchImg'");
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still being
    // handled, so one tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.searchbtn, "field 'searchbtn'");
    target.searchbtn = finder.castView(view, R.id.searchbtn, "field 'searchbtn'");
    // This binding shares the same onClick as search_img; the activity tells the two apart by the
    // clicked view's id.
    view = finder.findRequiredView(source, R.id.showMoreTv, "field 'showMoreTv' and method 'onClick'");
    target.showMoreTv = finder.castView(view, R.id.showMoreTv, "field 'showMoreTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_wu, "field 'tv_wu'");
    target.tv_wu = finder.castView(view, R.id.tv_wu, "field 'tv_wu'");
  }

  @Override public void reset(T target) {
    target.bar = null;
    target.carListview = null;
    target.searchImg = null;
    target.searchbtn = null;
    target.showMoreTv = null;
    target.tv_wu = null;
  }
}
