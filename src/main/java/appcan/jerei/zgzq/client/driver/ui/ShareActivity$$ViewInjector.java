/*
 * Binds ShareActivity's title bar, hour label, layout and share button to the views found in the
 * source, and routes taps on the hour label and the share button to the activity's single onClick,
 * which tells them apart by view id. inject must run before those fields are read; reset later
 * nulls all four fields.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrevan.widget.TemplateTitleBar;

public class ShareActivity$$ViewInjector<T extends ShareActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.bar = (TemplateTitleBar) finder.castView(finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
        // The time view is looked up once and reused both for the field cast and for attaching its
        // click listener.
        view = finder.findRequiredView(source, R.id.time, "field 'time' and method 'onClick'");
        target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.userSexLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.userSexLayout, "field 'userSexLayout'"), R.id.userSexLayout, "field 'userSexLayout'");
        view = finder.findRequiredView(source, R.id.sharebtn, "field 'sharebtn' and method 'onClick'");
        target.sharebtn = (TextView) finder.castView(view, R.id.sharebtn, "field 'sharebtn'");
        // The debouncing listener passes the tapped view through, so the activity's switch on its
        // id takes the share branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void reset(T target) {
        target.bar = null;
        target.time = null;
        target.userSexLayout = null;
        target.sharebtn = null;
    }
}
