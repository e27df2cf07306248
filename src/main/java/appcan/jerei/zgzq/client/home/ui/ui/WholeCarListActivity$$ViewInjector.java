/*
 * Binds the activity's views once its layout is set. inject looks up each required view by
 * resource id, casts it to the field's type and stores it on the target. For the four clickable
 * ids it also attaches a debounced listener that forwards the click to the target's single
 * onClick(View) method. reset clears the stored view fields. The description strings passed to the
 * finder name the field or method in the error it raises when a required view is missing from the
 * layout.
 */
package appcan.jerei.zgzq.client.home.ui.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.view.ExpandTabView;
import appcan.jerei.zgzq.client.home.ui.view.WholeCarListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.tabs.TabLayout;

/**
 * Generic over T so the same injector also serves subclasses of the activity. The fields it writes
 * must not be private, or this class in the same package could not assign them.
 */
public class WholeCarListActivity$$ViewInjector<T extends WholeCarListActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.wholecarListview = (WholeCarListView) finder.castView(finder.findRequiredView(source, R.id.wholecarListview, "field 'wholecarListview'"), R.id.wholecarListview, "field 'wholecarListview'");
        target.searchContent = (EditText) finder.castView(finder.findRequiredView(source, R.id.searchContent, "field 'searchContent'"), R.id.searchContent, "field 'searchContent'");
        View view;
        view = finder.findRequiredView(source, R.id.sxLin, "field 'sxLin' and method 'onClick'");
        target.sxLin = (LinearLayout) finder.castView(view, R.id.sxLin, "field 'sxLin'");
        // DebouncingOnClickListener drops a click that arrives while another debounced click is
        // still being handled, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        target.expandtabView1 = (ExpandTabView) finder.castView(finder.findRequiredView(source, R.id.expandtab_view1, "field 'expandtabView1'"), R.id.expandtab_view1, "field 'expandtabView1'");
        target.tab_layout = (TabLayout) finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'"), R.id.tab_layout, "field 'tab_layout'");
        View view1;
        view1 = finder.findRequiredView(source, R.id.xulin, "field 'xulin' and method 'onClick'");
        target.xulin = (LinearLayout) finder.castView(view1, R.id.xulin, "field 'xulin'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        View view2;
        view2 = finder.findRequiredView(source, R.id.mTextView, "field 'mTextView' and method 'onClick'");
        target.mTextView = (TextView) finder.castView(view2, R.id.mTextView, "field 'mTextView'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        View view3;
        // The back view is looked up only to wire its click; no field receives it, so reset has
        // nothing to clear for it.
        view3 = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the view fields are cleared; the click listeners stay attached to the views
        // themselves.
        target.wholecarListview = null;
        target.searchContent = null;
        target.sxLin = null;
        target.expandtabView1 = null;
        target.tab_layout = null;
        target.xulin = null;
        target.mTextView = null;
    }
}
