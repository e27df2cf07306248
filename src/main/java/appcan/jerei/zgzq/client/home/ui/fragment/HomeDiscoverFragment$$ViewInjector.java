/*
 * Binds the views of HomeDiscoverFragment from a layout root onto its fields and wires their click
 * handling. inject looks up each id through the Finder, casts the view to the field's declared
 * type and assigns it. The search button, message area and customer-service icon also get a
 * debouncing listener that forwards to the fragment's single onClick. reset clears the same ten
 * fields, so they stay null until inject runs again for that target.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class HomeDiscoverFragment$$ViewInjector<T extends appcan.jerei.zgzq.client.home.ui.fragment.HomeDiscoverFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView treats every id here as mandatory. The quoted string names the field, and
    // the handler where there is one, for the error raised when the layout lacks that id.
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.activity_main, "field 'activityMain'");
    target.activityMain = finder.castView(view, appcan.jerei.zgzq.client.R.id.activity_main, "field 'activityMain'");
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.bg, "field 'bg'");
    target.bg = finder.castView(view, appcan.jerei.zgzq.client.R.id.bg, "field 'bg'");
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.tv_gad, "field 'tv_gad'");
    target.tv_gad = finder.castView(view, appcan.jerei.zgzq.client.R.id.tv_gad, "field 'tv_gad'");
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.config, "field 'config'");
    target.config = finder.castView(view, appcan.jerei.zgzq.client.R.id.config, "field 'config'");
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, appcan.jerei.zgzq.client.R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.tab_layout, "field 'tab_layout'");
    target.tab_layout = finder.castView(view, appcan.jerei.zgzq.client.R.id.tab_layout, "field 'tab_layout'");
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.searchbtn, "field 'searchbtn' and method 'onClick'");
    target.searchbtn = finder.castView(view, appcan.jerei.zgzq.client.R.id.searchbtn, "field 'searchbtn'");
    // A debouncing listener drops clicks that arrive too soon after one already handled, so a fast
    // double tap opens one screen rather than two. All three listeners call the same onClick,
    // which tells the views apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.rl_message, "field 'rl_message' and method 'onClick'");
    target.rl_message = finder.castView(view, appcan.jerei.zgzq.client.R.id.rl_message, "field 'rl_message'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.custom_serve, "field 'custom_serve' and method 'onClick'");
    target.custom_serve = finder.castView(view, appcan.jerei.zgzq.client.R.id.custom_serve, "field 'custom_serve'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.message_count, "field 'message_count'");
    target.message_count = finder.castView(view, appcan.jerei.zgzq.client.R.id.message_count, "field 'message_count'");
  }

  /**
   * Nulls every view field so the fragment keeps no reference to a destroyed view hierarchy. The
   * listeners set in inject stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.activityMain = null;
    target.bg = null;
    target.tv_gad = null;
    target.config = null;
    target.viewpager = null;
    target.tab_layout = null;
    target.searchbtn = null;
    target.rl_message = null;
    target.custom_serve = null;
    target.message_count = null;
  }
}
