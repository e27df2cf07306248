/*
 * Binds VendorActivity's search field to edit_vendor and its result list to re_view, and each
 * lookup fails if its view is missing. reset sets both fields back to null.
 */
package appcan.jerei.zgzq.client.customer.ui;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class VendorActivity$$ViewInjector<T extends appcan.jerei.zgzq.client.customer.ui.VendorActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_vendor, "field 'editText'");
    target.editText = (EditText) finder.castView(view, R.id.edit_vendor, "field 'editText'");
    view = finder.findRequiredView(source, R.id.re_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.re_view, "field 'recyclerView'");
  }

  @Override
  public void reset(T target) {
    target.editText = null;
    target.recyclerView = null;
  }
}
