/*
 * Binds the fragment's list: inject looks up the required list view by id in the inflated view,
 * casts it and assigns it to the target field, and reset nulls that field.
 */
package appcan.jerei.zgzq.client.home.ui.view;

import android.view.View;
import android.widget.ListView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class CarSpinnerView$$ViewInjector<T extends appcan.jerei.zgzq.client.home.ui.view.CarSpinnerView> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.castView(finder.findRequiredView(source, R.id.spinnerListview, "field 'spinnerListview'"), R.id.spinnerListview, "field 'spinnerListview'");
    target.spinnerListview = (ListView) view;
  }

  @Override public void reset(T target) {
    target.spinnerListview = null;
  }
}
