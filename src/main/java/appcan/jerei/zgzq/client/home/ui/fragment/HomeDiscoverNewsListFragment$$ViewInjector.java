/*
 * Binds the fragment's listview field to the required view with id listview, found in the given
 * source, when inject runs, and sets that field back to null when reset runs.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

import com.melrevan.widget.NoScrollListview;

public class HomeDiscoverNewsListFragment$$ViewInjector<T extends appcan.jerei.zgzq.client.home.ui.fragment.HomeDiscoverNewsListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void reset(T target) {
    target.listview = null;
  }
}
