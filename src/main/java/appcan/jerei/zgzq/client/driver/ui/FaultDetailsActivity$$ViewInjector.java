/*
 * Binds the nine views FaultDetailsActivity needs and hooks its two tab containers to its onclick
 * handler. For each id, ButterKnife's Finder looks the view up in source, raising an error built
 * from the quoted description if it is missing, then casts it to the field's declared type. inject
 * therefore has to run after the layout is set, and reset clears the same nine fields so the
 * activity stops referring to its views.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.melrevan.widget.NoScrollListview;

public class FaultDetailsActivity$$ViewInjector<T extends appcan.jerei.zgzq.client.driver.ui.FaultDetailsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_Unresolved, "field 'll_Unresolved' and method 'onclick'");
    target.ll_Unresolved = finder.castView(view, R.id.ll_Unresolved, "field 'll_Unresolved'");
    // Both tab containers share one handler, and onclick tells them apart by view id. The
    // debouncing listener drops a tap that arrives before the previous one has been handled, so a
    // double tap does not switch tabs twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onclick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_resolved, "field 'll_resolved' and method 'onclick'");
    target.ll_resolved = finder.castView(view, R.id.ll_resolved, "field 'll_resolved'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onclick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_resolved, "field 'tv_resolved'");
    target.tv_resolved = finder.castView(view, R.id.tv_resolved, "field 'tv_resolved'");
    view = finder.findRequiredView(source, R.id.tv_Unresolved, "field 'tv_Unresolved'");
    target.tv_Unresolved = finder.castView(view, R.id.tv_Unresolved, "field 'tv_Unresolved'");
    // The field names differ from the ids here: iv_zanwu1 lands in zanwutupian1 and iv_zanwu2 in
    // zanwutupian2.
    view = finder.findRequiredView(source, R.id.iv_zanwu1, "field 'zanwutupian1'");
    target.zanwutupian1 = finder.castView(view, R.id.iv_zanwu1, "field 'zanwutupian1'");
    view = finder.findRequiredView(source, R.id.iv_zanwu2, "field 'zanwutupian2'");
    target.zanwutupian2 = finder.castView(view, R.id.iv_zanwu2, "field 'zanwutupian2'");
    view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
    view = finder.findRequiredView(source, R.id.lisvtview_wei, "field 'lisvtview_wei'");
    target.lisvtview_wei = finder.castView(view, R.id.lisvtview_wei, "field 'lisvtview_wei'");
    view = finder.findRequiredView(source, R.id.lisvtview_yi, "field 'lisvtview_yi'");
    target.lisvtview_yi = finder.castView(view, R.id.lisvtview_yi, "field 'lisvtview_yi'");
  }

  /**
   * Nulls exactly the fields inject sets; the click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.ll_Unresolved = null;
    target.ll_resolved = null;
    target.tv_resolved = null;
    target.tv_Unresolved = null;
    target.zanwutupian1 = null;
    target.zanwutupian2 = null;
    target.scroll = null;
    target.lisvtview_wei = null;
    target.lisvtview_yi = null;
  }
}
