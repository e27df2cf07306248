/*
 * Binds the seven views of a vehicle model list row to the fields of WholeCarListView.ViewHolder,
 * and clears them again. inject finds each view by its resource id in the source and casts it to
 * the field's type, so each id must exist in the row layout. reset sets every field back to null
 * so the holder no longer refers to the row's views.
 */
package appcan.jerei.zgzq.client.home.ui.view;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class WholeCarListView$ViewHolder$$ViewInjector<T extends WholeCarListView.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wholecarimg, "field 'wholecarimg'");
    target.wholecarimg = finder.castView(view, R.id.wholecarimg, "field 'wholecarimg'");
    view = finder.findRequiredView(source, R.id.wholecarname, "field 'wholecarname'");
    target.wholecarname = finder.castView(view, R.id.wholecarname, "field 'wholecarname'");
    view = finder.findRequiredView(source, R.id.emissionName, "field 'emissionName'");
    target.emissionName = finder.castView(view, R.id.emissionName, "field 'emissionName'");
    view = finder.findRequiredView(source, R.id.fuelName, "field 'fuelName'");
    target.fuelName = finder.castView(view, R.id.fuelName, "field 'fuelName'");
    view = finder.findRequiredView(source, R.id.is_top, "field 'is_top'");
    target.is_top = finder.castView(view, R.id.is_top, "field 'is_top'");
    view = finder.findRequiredView(source, R.id.backimg, "field 'backimg'");
    target.backimg = finder.castView(view, R.id.backimg, "field 'backimg'");
    view = finder.findRequiredView(source, R.id.statusLin, "field 'statusLin'");
    target.statusLin = finder.castView(view, R.id.statusLin, "field 'statusLin'");
  }

  @Override public void reset(T target) {
    target.wholecarimg = null;
    target.wholecarname = null;
    target.emissionName = null;
    target.fuelName = null;
    target.is_top = null;
    target.backimg = null;
    target.statusLin = null;
  }
}
