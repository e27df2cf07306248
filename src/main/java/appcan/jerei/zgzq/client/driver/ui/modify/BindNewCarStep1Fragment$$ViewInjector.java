/*
 * Binds the step-one fragment's views for ButterKnife. inject looks up each required view by id in
 * the source and, where the field is narrower than View, casts it. It stores each view on the
 * target and attaches the target's onClick to the next-step view through a debouncing listener.
 * reset later clears the same fields.
 */
package appcan.jerei.zgzq.client.driver.ui.modify;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter lets this injector fill BindNewCarStep1Fragment or any subclass of it. The
 * fragment reaches it through ButterKnife.inject(this, contentView).
 */
public class BindNewCarStep1Fragment$$ViewInjector<T extends BindNewCarStep1Fragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent. Every id
    // here must therefore exist in the inflated layout, or injection stops at the first missing
    // one.
    view = finder.findRequiredView(source, R.id.rgUserType, "field 'rgUserType'");
    target.rgUserType = finder.castView(view, R.id.rgUserType, "field 'rgUserType'");
    view = finder.findRequiredView(source, R.id.rbDriver, "field 'rbDriver'");
    target.rbDriver = finder.castView(view, R.id.rbDriver, "field 'rbDriver'");
    view = finder.findRequiredView(source, R.id.rbCarOwner, "field 'rbCarOwner'");
    target.rbCarOwner = finder.castView(view, R.id.rbCarOwner, "field 'rbCarOwner'");
    view = finder.findRequiredView(source, R.id.rbFriends, "field 'rbFriends'");
    target.rbFriends = finder.castView(view, R.id.rbFriends, "field 'rbFriends'");
    view = finder.findRequiredView(source, R.id.ivIdentityTipIcon, "field 'ivIdentityTipIcon'");
    target.ivIdentityTipIcon = finder.castView(view, R.id.ivIdentityTipIcon, "field 'ivIdentityTipIcon'");
    view = finder.findRequiredView(source, R.id.tvIdentityTip, "field 'tvIdentityTip'");
    target.tvIdentityTip = finder.castView(view, R.id.tvIdentityTip, "field 'tvIdentityTip'");
    // The four tip layouts are declared as plain View fields, so they are assigned without a cast.
    view = finder.findRequiredView(source, R.id.llayoutTipVehicleLicense, "field 'llayoutTipVehicleLicense'");
    target.llayoutTipVehicleLicense = view;
    view = finder.findRequiredView(source, R.id.llayoutTipDriverLicense, "field 'llayoutTipDriverLicense'");
    target.llayoutTipDriverLicense = view;
    view = finder.findRequiredView(source, R.id.llayoutTipInvoice, "field 'llayoutTipInvoice'");
    target.llayoutTipInvoice = view;
    view = finder.findRequiredView(source, R.id.llayoutTipIdcard, "field 'llayoutTipIdcard'");
    target.llayoutTipIdcard = view;
    view = finder.findRequiredView(source, R.id.car_license_label, "field 'car_license_label'");
    target.car_license_label = finder.castView(view, R.id.car_license_label, "field 'car_license_label'");
    view = finder.findRequiredView(source, R.id.driver_license_label, "field 'driver_license_label'");
    target.driver_license_label = finder.castView(view, R.id.driver_license_label, "field 'driver_license_label'");
    view = finder.findRequiredView(source, R.id.invoice_label, "field 'invoice_label'");
    target.invoice_label = finder.castView(view, R.id.invoice_label, "field 'invoice_label'");
    view = finder.findRequiredView(source, R.id.idcard_label, "field 'idcard_label'");
    target.idcard_label = finder.castView(view, R.id.idcard_label, "field 'idcard_label'");
    // The description names a method rather than a field because this view is never stored on the
    // target; it only receives the click listener.
    view = finder.findRequiredView(source, R.id.tvNextStep, "method 'onClick'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // call onClick twice and open the next step twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the fields are nulled. The listener set on the next-step view stays attached to that
   * view.
   */
  @Override public void reset(T target) {
    target.rgUserType = null;
    target.rbDriver = null;
    target.rbCarOwner = null;
    target.rbFriends = null;
    target.ivIdentityTipIcon = null;
    target.tvIdentityTip = null;
    target.llayoutTipVehicleLicense = null;
    target.llayoutTipDriverLicense = null;
    target.llayoutTipInvoice = null;
    target.llayoutTipIdcard = null;
    target.car_license_label = null;
    target.driver_license_label = null;
    target.invoice_label = null;
    target.idcard_label = null;
  }
}
