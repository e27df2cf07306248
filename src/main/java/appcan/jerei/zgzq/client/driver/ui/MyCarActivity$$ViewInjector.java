/*
 * Binds the views of MyCarActivity's layout to its fields and routes clicks on three of them to
 * its onClick method. inject looks up each id in the source, casts the view to the field's type
 * and stores it, attaching a debouncing click listener to addbtn, btn1 and btn2. reset sets every
 * bound field back to null so the activity holds no views once unbound.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyCarActivity$$ViewInjector<T extends MyCarActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception naming the field when the id is absent, so
        // every one of these ids must exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.carListview, "field 'carListview'");
        target.carListview = finder.castView(view, R.id.carListview, "field 'carListview'");
        view = finder.findRequiredView(source, R.id.addbtn, "field 'addbtn' and method 'onClick'");
        target.addbtn = finder.castView(view, R.id.addbtn, "field 'addbtn'");
        // The debouncing listener ignores repeat clicks that arrive before it re-enables itself,
        // so a quick double tap reaches onClick once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
        target.btn1 = finder.castView(view, R.id.btn1, "field 'btn1'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
        // line1 and line2 are declared as plain View, so the found view is stored without a cast.
        target.line1 = view;
        view = finder.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
        target.btn2 = finder.castView(view, R.id.btn2, "field 'btn2'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
        target.line2 = view;
    }

    @Override public void reset(T target) {
        target.carListview = null;
        target.addbtn = null;
        target.btn1 = null;
        target.line1 = null;
        target.btn2 = null;
        target.line2 = null;
    }
}
