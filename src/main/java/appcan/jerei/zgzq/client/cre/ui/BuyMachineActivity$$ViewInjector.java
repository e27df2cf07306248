/*
 * Binds BuyMachineActivity's view fields to views found by resource id in the given source, and
 * clears them again. inject looks up each required view, casts it to the field's type and stores
 * it on the target. areaname, okBtn and supplier also get a debouncing click listener that routes
 * each click to target.setOnClick, which tells them apart by view id. reset nulls the same
 * thirteen fields, so the activity stops holding the views.
 */
package appcan.jerei.zgzq.client.cre.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.view.AmountView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrevan.widget.TemplateTitleBar;

public class BuyMachineActivity$$ViewInjector<T extends BuyMachineActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds a view that also needs a listener, so a single lookup can both be cast into a
        // field and receive a click handler.
        View view;
        // The description names both the field and the method, so a failed lookup message covers
        // both uses.
        view = finder.findRequiredView(source, R.id.areaname, "field 'areaname' and method 'setOnClick'");
        target.areaname = finder.castView(view, R.id.areaname, "field 'areaname'");
        // The debouncing listener ignores a click that comes right after one it has just handled,
        // so a quick double tap runs setOnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setOnClick(clickedView);
            }
        });
        // Fields without a click handler are looked up and cast in one expression; castView fails
        // if the view is not of the field's type.
        target.master_img = finder.castView(finder.findRequiredView(source, R.id.master_img, "field 'master_img'"), R.id.master_img, "field 'master_img'");
        target.name_tv = finder.castView(finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'"), R.id.name_tv, "field 'name_tv'");
        target.phone_tv = finder.castView(finder.findRequiredView(source, R.id.phone_tv, "field 'phone_tv'"), R.id.phone_tv, "field 'phone_tv'");
        target.custName_tv = finder.castView(finder.findRequiredView(source, R.id.custName_tv, "field 'custName_tv'"), R.id.custName_tv, "field 'custName_tv'");
        target.custTel_tv = finder.castView(finder.findRequiredView(source, R.id.custTel_tv, "field 'custTel_tv'"), R.id.custTel_tv, "field 'custTel_tv'");
        target.mAmountView = finder.castView(finder.findRequiredView(source, R.id.amount_view, "field 'mAmountView'"), R.id.amount_view, "field 'mAmountView'");
        target.bar = finder.castView(finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
        target.vehName = finder.castView(finder.findRequiredView(source, R.id.vehName, "field 'vehName'"), R.id.vehName, "field 'vehName'");
        target.area = finder.castView(finder.findRequiredView(source, R.id.area, "field 'area'"), R.id.area, "field 'area'");
        target.buyNum = finder.castView(finder.findRequiredView(source, R.id.buyNum, "field 'buyNum'"), R.id.buyNum, "field 'buyNum'");
        // The confirm button gets the same shared handler as the area text.
        view = finder.findRequiredView(source, R.id.okBtn, "field 'okBtn' and method 'setOnClick'");
        target.okBtn = finder.castView(view, R.id.okBtn, "field 'okBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setOnClick(clickedView);
            }
        });
        // The dealer field also routes to setOnClick, where its id opens the dealer picker.
        view = finder.findRequiredView(source, R.id.supplier, "field 'supplier' and method 'setOnClick'");
        target.supplier = finder.castView(view, R.id.supplier, "field 'supplier'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setOnClick(clickedView);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the fields are cleared; the listeners set in inject stay attached to the views
        // themselves.
        target.areaname = null;
        target.master_img = null;
        target.name_tv = null;
        target.phone_tv = null;
        target.custName_tv = null;
        target.custTel_tv = null;
        target.mAmountView = null;
        target.bar = null;
        target.vehName = null;
        target.area = null;
        target.buyNum = null;
        target.okBtn = null;
        target.supplier = null;
    }
}
