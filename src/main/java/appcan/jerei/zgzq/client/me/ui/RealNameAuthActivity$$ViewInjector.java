/*
 * Binds the real-name screen's views to fields of a RealNameAuthActivity and wires its click
 * targets, using ButterKnife's Finder to look each view up by resource id in the source. inject
 * must run after the layout is set, because every lookup is required. reset later drops the field
 * references. Six views get debounced listeners that all forward to the single target.onClick,
 * which tells them apart by view id: both camera buttons, both delete buttons, the example link
 * and the submit button.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RealNameAuthActivity$$ViewInjector<T extends RealNameAuthActivity> implements ButterKnife.Injector<T> {

    /**
     * Each step finds a required view and casts it into the matching field. The quoted description
     * only feeds the error ButterKnife raises when the id is absent from the layout, so a missing
     * or mistyped view fails here rather than later as a null field.
     */
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
        target.bar = finder.castView(view, R.id.bar, "field 'bar'");
        view = finder.findRequiredView(source, R.id.idcard_front, "field 'idcard_front'");
        target.idcard_front = finder.castView(view, R.id.idcard_front, "field 'idcard_front'");
        view = finder.findRequiredView(source, R.id.idcard_front_camera, "field 'idcard_front_camera' and method 'onClick'");
        target.idcard_front_camera = finder.castView(view, R.id.idcard_front_camera, "field 'idcard_front_camera'");
        // DebouncingOnClickListener ignores a click that follows another before the main thread
        // re-enables it, so rapid repeat taps run onClick once; the same pattern repeats for each
        // clickable view below.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.front_delete, "field 'front_delete' and method 'onClick'");
        target.front_delete = finder.castView(view, R.id.front_delete, "field 'front_delete'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.idcard_back, "field 'idcard_back'");
        target.idcard_back = finder.castView(view, R.id.idcard_back, "field 'idcard_back'");
        view = finder.findRequiredView(source, R.id.idcard_back_camera, "field 'idcard_back_camera' and method 'onClick'");
        target.idcard_back_camera = finder.castView(view, R.id.idcard_back_camera, "field 'idcard_back_camera'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.back_delete, "field 'back_delete' and method 'onClick'");
        target.back_delete = finder.castView(view, R.id.back_delete, "field 'back_delete'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        // The three text fields get no listener; the activity fills them from recognition results
        // and reads two of them back in submit.
        view = finder.findRequiredView(source, R.id.tvIdcardName, "field 'tvIdcardName'");
        target.tvIdcardName = finder.castView(view, R.id.tvIdcardName, "field 'tvIdcardName'");
        view = finder.findRequiredView(source, R.id.tvIdcardNum, "field 'tvIdcardNum'");
        target.tvIdcardNum = finder.castView(view, R.id.tvIdcardNum, "field 'tvIdcardNum'");
        view = finder.findRequiredView(source, R.id.tvIdcardValidPeriod, "field 'tvIdcardValidPeriod'");
        target.tvIdcardValidPeriod = finder.castView(view, R.id.tvIdcardValidPeriod, "field 'tvIdcardValidPeriod'");
        // The example link and the submit button are looked up only to attach listeners; they have
        // no fields, so reset has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.example, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
    }

    /**
     * Nulls the ten bound fields so the activity holds no view references after unbinding; the
     * listeners set on the views are left in place.
     */
    public void reset(T target) {
        target.bar = null;
        target.idcard_front = null;
        target.idcard_front_camera = null;
        target.front_delete = null;
        target.idcard_back = null;
        target.idcard_back_camera = null;
        target.back_delete = null;
        target.tvIdcardName = null;
        target.tvIdcardNum = null;
        target.tvIdcardValidPeriod = null;
    }
}
