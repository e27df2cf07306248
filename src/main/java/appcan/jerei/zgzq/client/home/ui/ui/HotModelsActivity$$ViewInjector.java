/*
 * Binds the hot-models screen's views to its fields by resource id and routes clicks on the filter
 * toggle, the overlay row and the search button to the activity's single onClick method. inject
 * runs once after the layout is set, and reset clears every field it assigned.
 */
package appcan.jerei.zgzq.client.home.ui.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.view.WholeCarListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.tabs.TabLayout;

/**
 * Inject class for view binding.
 */
public class HotModelsActivity$$ViewInjector<T extends appcan.jerei.zgzq.client.home.ui.ui.HotModelsActivity> implements ButterKnife.Injector<T> {
    /**
     * Each view is fetched with findRequiredView, which fails with an error quoting the given
     * description if the id is missing from the layout, and is then cast to the field's type.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wholecarListview, "field 'listview'");
        target.listview = (WholeCarListView) finder.castView(view, R.id.wholecarListview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.searchContent, "field 'searchContent'");
        target.searchContent = (EditText) finder.castView(view, R.id.searchContent, "field 'searchContent'");
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'");
        target.tab_layout = (TabLayout) finder.castView(view, R.id.tab_layout, "field 'tab_layout'");
        view = finder.findRequiredView(source, R.id.sxLin, "field 'sxLin' and method 'onClick'");
        target.sxLin = (LinearLayout) finder.castView(view, R.id.sxLin, "field 'sxLin'");
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
        // one has been dispatched, so a quick double tap on this row calls onClick once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.xulin, "field 'xulin' and method 'onClick'");
        target.xulin = (LinearLayout) finder.castView(view, R.id.xulin, "field 'xulin'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.mTextView, "field 'mTextView' and method 'onClick'");
        target.mTextView = (TextView) finder.castView(view, R.id.mTextView, "field 'mTextView'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Clears the same six references that inject set, so the activity holds no views after
     * unbinding; the click listeners stay attached to the views themselves.
     */
    @Override public void reset(T target) {
        target.listview = null;
        target.searchContent = null;
        target.tab_layout = null;
        target.sxLin = null;
        target.xulin = null;
        target.mTextView = null;
    }
}
