/*
 * Fills the carno text view and the arrow image view of the project list row holder by id, failing
 * if the row lacks either one. reset sets both back to null.
 */
package appcan.jerei.zgzq.client.driver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class ProjectListAdapter$ViewHolder$$ViewInjector<T extends ProjectListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.carno, "field 'carno'");
        target.carno = finder.castView(view, R.id.carno, "field 'carno'");
      view = finder.findRequiredView(source, R.id.arrow, "field 'arrow'");
      target.arrow = finder.castView(view, R.id.arrow, "field 'arrow'");
    }

    @Override public void reset(T target) {
      target.carno = null;
      target.arrow = null;
    }
}
