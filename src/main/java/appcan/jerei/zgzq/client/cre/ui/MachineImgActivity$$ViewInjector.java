/*
 * Binds the views of MachineImgActivity's layout to its fields and sends taps on its four tab
 * buttons, homebtn0 to homebtn3, to the activity's onClick. inject finds each id in source, casts
 * it to the field's widget type and stores it; reset nulls the same seven fields. It must run
 * after the content view is set, as the activity's onCreate does.
 */
package appcan.jerei.zgzq.client.cre.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MachineImgActivity$$ViewInjector<T extends MachineImgActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // view holds each clickable tab across its lookup, field assignment and listener setup.
        View view;
        target.bar = finder.castView(finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.bar, "field 'bar'"), appcan.jerei.zgzq.client.R.id.bar, "field 'bar'");
        view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.homebtn0, "field 'homebtn0' and method 'onClick'");
        target.homebtn0 = finder.castView(view, appcan.jerei.zgzq.client.R.id.homebtn0, "field 'homebtn0'");
        // All four tabs get the same kind of debouncing listener that forwards to onClick, where
        // v.getId() picks the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.homebtn1, "field 'homebtn1' and method 'onClick'");
        target.homebtn1 = finder.castView(view, appcan.jerei.zgzq.client.R.id.homebtn1, "field 'homebtn1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.homebtn2, "field 'homebtn2' and method 'onClick'");
        target.homebtn2 = finder.castView(view, appcan.jerei.zgzq.client.R.id.homebtn2, "field 'homebtn2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.homebtn3, "field 'homebtn3' and method 'onClick'");
        target.homebtn3 = finder.castView(view, appcan.jerei.zgzq.client.R.id.homebtn3, "field 'homebtn3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The grid and list get no click binding; a missing id or a wrong widget type fails here
        // with the field name in the message.
        target.imgGrid = finder.castView(finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.imgGrid, "field 'imgGrid'"), appcan.jerei.zgzq.client.R.id.imgGrid, "field 'imgGrid'");
        target.list_view = finder.castView(finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.list_view, "field 'list_view'"), appcan.jerei.zgzq.client.R.id.list_view, "field 'list_view'");
    }
    /**
     * Clears each bound field; the click listeners stay on the views.
     */
    @Override public void reset(T target) {
        target.bar = null;
        target.homebtn0 = null;
        target.homebtn1 = null;
        target.homebtn2 = null;
        target.homebtn3 = null;
        target.imgGrid = null;
        target.list_view = null;
    }
}
