/*
 * Binds HotlineFragment's recyclerView field to the rc_view id in the given source and fails if
 * the view is missing; reset sets the field back to null.
 */
package appcan.jerei.zgzq.client.customer.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class HotlineFragment$$ViewInjector<T extends appcan.jerei.zgzq.client.customer.ui.HotlineFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rc_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.rc_view, "field 'recyclerView'");
  }

  @Override
  public void reset(T target) {
    target.recyclerView = null;
  }
}
