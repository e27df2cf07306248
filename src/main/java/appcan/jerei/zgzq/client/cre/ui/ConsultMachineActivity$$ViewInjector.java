/*
 * Binds the views of ConsultMachineActivity's layout to its fields and sends clicks on the area,
 * OK and supplier views to its single setOnClick handler. inject looks up each required view by id
 * in source, casts it to the field's type and stores it, while reset nulls the same twelve fields
 * so the activity stops holding the views. inject has to run before the activity touches any of
 * these fields, and ConsultMachineActivity calls it through ButterKnife.inject right after
 * setContentView.
 */
package appcan.jerei.zgzq.client.cre.ui;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ConsultMachineActivity$$ViewInjector<T extends appcan.jerei.zgzq.client.cre.ui.ConsultMachineActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view local keeps the looked-up view so the same instance both fills the field and
        // gets the listener; the description string is only used in the error ButterKnife raises
        // when the id is not in the layout.
        view = finder.findRequiredView(source, R.id.areaname, "field 'areaname' and method 'setOnClick'");
        target.areaname = finder.castView(view, R.id.areaname, "field 'areaname'");
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
        // main loop, so a quick double tap calls setOnClick once; setOnClick then branches on
        // v.getId().
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                                                  android.view.View v
                    ) {
                        target.setOnClick(v
                        );
                    }
                });
        // Views without a click handler are looked up and cast in one expression; a missing id or
        // a view of the wrong type makes inject fail here.
        target.master_img = finder.castView(finder.findRequiredView(source, R.id.master_img, "field 'master_img'"), R.id.master_img, "field 'master_img'");
        target.name_tv = finder.castView(finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'"), R.id.name_tv, "field 'name_tv'");
        target.phone_tv = finder.castView(finder.findRequiredView(source, R.id.phone_tv, "field 'phone_tv'"), R.id.phone_tv, "field 'phone_tv'");
        target.mAmountView = finder.castView(finder.findRequiredView(source, R.id.amount_view, "field 'mAmountView'"), R.id.amount_view, "field 'mAmountView'");
        target.bar = finder.castView(finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
        target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
        target.tag = finder.castView(finder.findRequiredView(source, R.id.tag, "field 'tag'"), R.id.tag, "field 'tag'");
        target.phone = finder.castView(finder.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'");
        target.buyNum = finder.castView(finder.findRequiredView(source, R.id.buyNum, "field 'buyNum'"), R.id.buyNum, "field 'buyNum'");
        // Same pattern as areaname: the OK button reaches setOnClick, which validates the form and
        // submits the enquiry.
        view = finder.findRequiredView(source, R.id.okBtn, "field 'okBtn' and method 'setOnClick'");
        target.okBtn = finder.castView(view, R.id.okBtn, "field 'okBtn'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                                                  android.view.View v
                    ) {
                        target.setOnClick(v
                        );
                    }
                });
        view = finder.findRequiredView(source, R.id.supplier, "field 'supplier' and method 'setOnClick'");
        target.supplier = finder.castView(view, R.id.supplier, "field 'supplier'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                                                  android.view.View v
                    ) {
                        target.setOnClick(v
                        );
                    }
                });
    }

    /**
     * Clears exactly the fields inject assigned; the listeners stay attached to the views
     * themselves.
     */
    @Override public void reset(T target) {
        target.areaname = null;
        target.master_img = null;
        target.name_tv = null;
        target.phone_tv = null;
        target.mAmountView = null;
        target.bar = null;
        target.name = null;
        target.tag = null;
        target.phone = null;
        target.buyNum = null;
        target.okBtn = null;
        target.supplier = null;
    }
}
