/*
 * Binds the title bar and the message list of HomeMsgOldFragment. Each field is required and is
 * cast to its declared type, and reset sets both fields back to null once the fragment's view is
 * gone.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class HomeMsgOldFragment$$ViewInjector<T extends HomeMsgOldFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, appcan.jerei.zgzq.client.R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.msgListView, "field 'msgListView'");
    target.msgListView = finder.castView(view, appcan.jerei.zgzq.client.R.id.msgListView, "field 'msgListView'");
  }

  @Override public void reset(T target) {
    target.bar = null;
    target.msgListView = null;
  }
}
