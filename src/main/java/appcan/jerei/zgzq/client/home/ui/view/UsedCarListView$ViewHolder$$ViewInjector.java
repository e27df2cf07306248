/*
 * Binds the seven views of a used-car list row to the fields of UsedCarListView.ViewHolder, and
 * clears them again. inject finds each view by its resource id in the source and casts it to the
 * field's type. findRequiredView is given the field's description to use when a required view is
 * missing. reset sets every field back to null so the holder no longer refers to the row's views.
 */
package appcan.jerei.zgzq.client.home.ui.view;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class UsedCarListView$ViewHolder$$ViewInjector<T extends UsedCarListView.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must exist in the row layout the holder is built from, and each view's class must
    // fit its field's type.
    view = finder.findRequiredView(source, R.id.userdcarimg, "field 'userdcarimg'");
    target.userdcarimg = finder.castView(view, R.id.userdcarimg, "field 'userdcarimg'");
    view = finder.findRequiredView(source, R.id.brand_name, "field 'brand_name'");
    target.brand_name = finder.castView(view, R.id.brand_name, "field 'brand_name'");
    view = finder.findRequiredView(source, R.id.cat_name, "field 'cat_name'");
    target.cat_name = finder.castView(view, R.id.cat_name, "field 'cat_name'");
    view = finder.findRequiredView(source, R.id.emission_name, "field 'emission_name'");
    target.emission_name = finder.castView(view, R.id.emission_name, "field 'emission_name'");
    view = finder.findRequiredView(source, R.id.factory_yea, "field 'factory_yea'");
    target.factory_yea = finder.castView(view, R.id.factory_yea, "field 'factory_yea'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.iv_praise, "field 'iv_praise'");
    target.iv_praise = finder.castView(view, R.id.iv_praise, "field 'iv_praise'");
  }

  @Override public void reset(T target) {
    target.userdcarimg = null;
    target.brand_name = null;
    target.cat_name = null;
    target.emission_name = null;
    target.factory_yea = null;
    target.tv_price = null;
    target.iv_praise = null;
  }
}
