/*
 * Binds the activity's grid: inject finds the required view by id in the source, casts it to the
 * grid type and stores it in the target field, and reset sets that field back to null.
 */
package appcan.jerei.zgzq.client.home.ui.ui;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

import com.melrevan.widget.NoScrollGridView;

public class YangCarActivity$$ViewInjector<T extends appcan.jerei.zgzq.client.home.ui.ui.YangCarActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.castView(finder.findRequiredView(source, R.id.exhibitionListView, "field 'exhibitionListView'"), R.id.exhibitionListView, "field 'exhibitionListView'");
    target.exhibitionListView = (NoScrollGridView) view;
  }

  @Override public void reset(T target) {
    target.exhibitionListView = null;
  }
}
