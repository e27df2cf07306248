/*
 * Fills SrtcActivity's three tappable rows and its title bar from the views found in the source,
 * and forwards taps on each row to the activity's single onClick, which branches on the view id.
 * Each row view is fetched once and used both for its field and for its listener; the title bar
 * gets no listener here. reset nulls the four fields but leaves the listeners attached to the
 * views.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.view.View;
import android.widget.LinearLayout;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrevan.widget.TemplateTitleBar;

public class SrtcActivity$$ViewInjector<T extends SrtcActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails the injection when no view with this id exists, so the layout
        // must contain every id used here.
        view = finder.findRequiredView(source, R.id.jieshaoLin, "field 'jieshaoLin' and method 'onClick'");
        target.jieshaoLin = (LinearLayout) finder.castView(view, R.id.jieshaoLin, "field 'jieshaoLin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.driverLin, "field 'driverLin' and method 'onClick'");
        target.driverLin = (LinearLayout) finder.castView(view, R.id.driverLin, "field 'driverLin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.managerLin, "field 'managerLin' and method 'onClick'");
        target.managerLin = (LinearLayout) finder.castView(view, R.id.managerLin, "field 'managerLin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.bar = (TemplateTitleBar) finder.castView(finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
    }

    @Override
    public void reset(T target) {
        target.jieshaoLin = null;
        target.driverLin = null;
        target.managerLin = null;
        target.bar = null;
    }
}
