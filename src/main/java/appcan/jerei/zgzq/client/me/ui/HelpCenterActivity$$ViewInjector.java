/*
 * Binds HelpCenterActivity's title bar and two row layouts from the given source by id, and routes
 * clicks on both rows to the activity's onClick. findRequiredView fails with the quoted field
 * description if a view is missing, and the debouncing listener drops rapid repeat taps. reset
 * clears the three fields so the target holds no views after unbinding.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.view.View;
import android.widget.LinearLayout;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrevan.widget.TemplateTitleBar;

public class HelpCenterActivity$$ViewInjector<T extends HelpCenterActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.bar = (TemplateTitleBar) finder.castView(finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
        // One lookup serves both the field and the click listener for the row.
        View view = finder.findRequiredView(source, R.id.bookLin, "field 'bookLin' and method 'onClick'");
        target.bookLin = (LinearLayout) finder.castView(view, R.id.bookLin, "field 'bookLin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view2 = finder.findRequiredView(source, R.id.updateLin, "field 'updateLin' and method 'onClick'");
        target.updateLin = (LinearLayout) finder.castView(view2, R.id.updateLin, "field 'updateLin'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void reset(T target) {
        target.bar = null;
        target.bookLin = null;
        target.updateLin = null;
    }
}
