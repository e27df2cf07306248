/*
 * Binds the views of CarRepairCardActivity's layout to that activity's package-private fields, and
 * clears them again. inject looks up each view by resource id, casts it to the field's type, and
 * stores it on the target. For three buttons it also attaches a click listener that forwards to
 * the target's single onClick(View). reset sets the same seventeen fields back to null, so the
 * activity holds no views after unbinding.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.view.View;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrevan.widget.TemplateTitleBar;

/**
 * T is bounded by CarRepairCardActivity, so the same injector also serves subclasses whose fields
 * are inherited.
 */
public class CarRepairCardActivity$$ViewInjector<T extends CarRepairCardActivity> implements ButterKnife.Injector<T>{

    /**
     * Every lookup here is required. A layout missing any of these ids makes findRequiredView
     * throw, and the quoted text names the field in the error message.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
        // castView checks the view's type against the field. A layout that puts a different widget
        // under R.id.bar fails here rather than later at use.
        target.bar = (TemplateTitleBar) finder.castView(view, R.id.bar, "field 'bar'");
        view = finder.findRequiredView(source, R.id.vin, "field 'vin'");
        target.vin = (TextView) finder.castView(view, R.id.vin, "field 'vin'");
        view = finder.findRequiredView(source, R.id.company, "field 'company'");
        target.company = (TextView) finder.castView(view, R.id.company, "field 'company'");
        view = finder.findRequiredView(source, R.id.brand, "field 'brand'");
        target.brand = (TextView) finder.castView(view, R.id.brand, "field 'brand'");
        view = finder.findRequiredView(source, R.id.carplate, "field 'carplate'");
        target.carplate = (TextView) finder.castView(view, R.id.carplate, "field 'carplate'");
        // The description mentions "method 'onClick'" because this id has both a field binding and
        // a click binding.
        view = finder.findRequiredView(source, R.id.lookBtn, "field 'lookBtn' and method 'onClick'");
        target.lookBtn = (TextView) finder.castView(view, R.id.lookBtn, "field 'lookBtn'");
        // DebouncingOnClickListener is ButterKnife's listener that drops a repeated click arriving
        // before the previous one has been let through, which guards against double-tapping into
        // two screens or two downloads.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    // All three buttons forward to the same onClick, which tells them apart by
                    // v.getId().
                    target.onClick(p0);
                }
            });
        // The second button routed to onClick. The activity opens a separate file screen for it.
        view = finder.findRequiredView(source, R.id.lookBtn_car, "field 'lookBtn_car' and method 'onClick'");
        target.lookBtn_car = (TextView) finder.castView(view, R.id.lookBtn_car, "field 'lookBtn_car'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        // The third and last button routed to onClick. The activity starts a download for it.
        view = finder.findRequiredView(source, R.id.downBtn, "field 'downBtn' and method 'onClick'");
        target.downBtn = (TextView) finder.castView(view, R.id.downBtn, "field 'downBtn'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        // The fields from here to the end get no listeners. They are display-only text views that
        // getRepairCardDetail fills.
        view = finder.findRequiredView(source, R.id.carno, "field 'carno'");
        target.carno = (TextView) finder.castView(view, R.id.carno, "field 'carno'");
        view = finder.findRequiredView(source, R.id.qudongtype, "field 'qudongtype'");
        target.qudongtype = (TextView) finder.castView(view, R.id.qudongtype, "field 'qudongtype'");
        view = finder.findRequiredView(source, R.id.engineno, "field 'engineno'");
        target.engineno = (TextView) finder.castView(view, R.id.engineno, "field 'engineno'");
        view = finder.findRequiredView(source, R.id.carcompany, "field 'carcompany'");
        target.carcompany = (TextView) finder.castView(view, R.id.carcompany, "field 'carcompany'");
        view = finder.findRequiredView(source, R.id.enginecompany, "field 'enginecompany'");
        target.enginecompany = (TextView) finder.castView(view, R.id.enginecompany, "field 'enginecompany'");
        view = finder.findRequiredView(source, R.id.repairbegindate, "field 'repairbegindate'");
        target.repairbegindate = (TextView) finder.castView(view, R.id.repairbegindate, "field 'repairbegindate'");
        view = finder.findRequiredView(source, R.id.kehucompany, "field 'kehucompany'");
        target.kehucompany = (TextView) finder.castView(view, R.id.kehucompany, "field 'kehucompany'");
        view = finder.findRequiredView(source, R.id.tv_GUARANTEE, "field 'tv_GUARANTEE'");
        target.tv_GUARANTEE = (TextView) finder.castView(view, R.id.tv_GUARANTEE, "field 'tv_GUARANTEE'");
        view = finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'");
        target.tv_tel = (TextView) finder.castView(view, R.id.tv_tel, "field 'tv_tel'");
    }

    /**
     * Clears exactly the fields that inject set. The listeners stay on the views themselves, but
     * the activity no longer references them.
     */
    @Override public void reset(T target) {
        target.bar = null;
        target.vin = null;
        target.company = null;
        target.brand = null;
        target.carplate = null;
        target.lookBtn = null;
        target.lookBtn_car = null;
        target.downBtn = null;
        target.carno = null;
        target.qudongtype = null;
        target.engineno = null;
        target.carcompany = null;
        target.enginecompany = null;
        target.repairbegindate = null;
        target.kehucompany = null;
        target.tv_GUARANTEE = null;
        target.tv_tel = null;
    }
 
}
