/*
 * Binds the six child views of one task-center row into a TaskCenterAdapter.ViewHolder by resource
 * id, and clears them again. The holder's constructor triggers inject through ButterKnife.inject,
 * so the fields are filled before getView reads them, and reset undoes the binding.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class TaskCenterAdapter$ViewHolder$$ViewInjector<T extends appcan.jerei.zgzq.client.home.ui.adapter.TaskCenterAdapter.ViewHolder> implements ButterKnife.Injector<T> {

  /**
   * Each id is looked up with findRequiredView, which fails with the quoted field name if the row
   * layout lacks it. castView then converts the view to the field's declared type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_branch, "field 'tv_branch'");
    target.tv_branch = finder.castView(view, R.id.tv_branch, "field 'tv_branch'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'");
    target.iv_icon = finder.castView(view, R.id.iv_icon, "field 'iv_icon'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tv_button'");
    target.tv_button = finder.castView(view, R.id.tv_button, "field 'tv_button'");
    view = finder.findRequiredView(source, R.id.rl_xian, "field 'rl_xian'");
    target.rl_xian = finder.castView(view, R.id.rl_xian, "field 'rl_xian'");
  }

  /**
   * Nulls every bound field so the holder no longer refers to the row's views.
   */
  @Override public void reset(T target) {
    target.tv_name = null;
    target.tv_branch = null;
    target.iv_icon = null;
    target.tv_count = null;
    target.tv_button = null;
    target.rl_xian = null;
  }
}
