/*
 * Binds the tv_name and tv_go TextViews of ZhiNengTongDiagnosisAdapter's row holder to the row's
 * views with those ids, throwing if either is absent, and nulls both on reset.
 */
package appcan.jerei.zgzq.client.driver.adapter;

import android.view.View;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class ZhiNengTongDiagnosisAdapter$ViewHolder$$ViewInjector<T extends ZhiNengTongDiagnosisAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_go, "field 'tv_go'");
    target.tv_go = finder.castView(view, R.id.tv_go, "field 'tv_go'");
  }

  @Override public void reset(T target) {
    target.tv_name = null;
    target.tv_go = null;
  }
}
