/*
 * Binds the views of the step-one identity layout to the fragment's package-private fields and
 * sends clicks on the next-step button to the fragment's onClick. inject must run on an inflated
 * layout, because every lookup is required and fails when the id is absent from the given source.
 * reset later clears the same ten fields.
 */
package appcan.jerei.zgzq.client.driver.ui.modify;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class NoLicenseBindCarStep1Fragment$$ViewInjector<T extends appcan.jerei.zgzq.client.driver.ui.modify.NoLicenseBindCarStep1Fragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Each required lookup is given a description such as field 'rgUserType', which
        // ButterKnife puts in the error it raises when the id is missing. castView then checks the
        // found view against the field's widget type.
        target.rgUserType = (android.widget.RadioGroup) finder.castView(finder.findRequiredView(source, R.id.rgUserType, "field 'rgUserType'"), R.id.rgUserType, "field 'rgUserType'");
        target.rbDriver = (android.widget.RadioButton) finder.castView(finder.findRequiredView(source, R.id.rbDriver, "field 'rbDriver'"), R.id.rbDriver, "field 'rbDriver'");
        target.rbCarOwner = (android.widget.RadioButton) finder.castView(finder.findRequiredView(source, R.id.rbCarOwner, "field 'rbCarOwner'"), R.id.rbCarOwner, "field 'rbCarOwner'");
        target.rbFriends = (android.widget.RadioButton) finder.castView(finder.findRequiredView(source, R.id.rbFriends, "field 'rbFriends'"), R.id.rbFriends, "field 'rbFriends'");
        target.ivIdentityTipIcon = (android.widget.ImageView) finder.castView(finder.findRequiredView(source, R.id.ivIdentityTipIcon, "field 'ivIdentityTipIcon'"), R.id.ivIdentityTipIcon, "field 'ivIdentityTipIcon'");
        target.tvIdentityTip = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.tvIdentityTip, "field 'tvIdentityTip'"), R.id.tvIdentityTip, "field 'tvIdentityTip'");
        // The four tip containers are kept as plain View, so no cast is needed; the fragment only
        // changes their visibility.
        target.llayoutTipDriverLicense = finder.findRequiredView(source, R.id.llayoutTipDriverLicense, "field 'llayoutTipDriverLicense'");
        target.llayoutTipInvoice = finder.findRequiredView(source, R.id.llayoutTipInvoice, "field 'llayoutTipInvoice'");
        target.llayoutTipIdcard = finder.findRequiredView(source, R.id.llayoutTipIdcard, "field 'llayoutTipIdcard'");
        target.llayoutTipVinPlate = finder.findRequiredView(source, R.id.llayoutTipVinPlate, "field 'llayoutTipVinPlate'");
        View view;
        // The next-step button is not stored in a field. It only gets a debouncing listener, which
        // drops taps that come too close together before forwarding to target.onClick.
        view = finder.findRequiredView(source, R.id.tvNextStep, "method 'onClick'");
        ((View) view).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onClick(clickedView);
                    }
                });
    }

    /**
     * Only the fields are nulled; the click listener set in inject stays on the button view.
     */
    @Override public void reset(T target) {
        target.rgUserType = null;
        target.rbDriver = null;
        target.rbCarOwner = null;
        target.rbFriends = null;
        target.ivIdentityTipIcon = null;
        target.tvIdentityTip = null;
        target.llayoutTipDriverLicense = null;
        target.llayoutTipInvoice = null;
        target.llayoutTipIdcard = null;
        target.llayoutTipVinPlate = null;
    }
}
