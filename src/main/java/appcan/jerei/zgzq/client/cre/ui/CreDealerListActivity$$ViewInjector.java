/*
 * Binds CreDealerListActivity's list, title bar, city row, city label, search box, search button
 * and refresh layout to its fields, and sends clicks on the city row and the search button to its
 * onClick. Every lookup is required, so inject must run after the layout is set; reset nulls the
 * same seven fields.
 */
package appcan.jerei.zgzq.client.cre.ui;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CreDealerListActivity$$ViewInjector<T extends appcan.jerei.zgzq.client.cre.ui.CreDealerListActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.bar = finder.castView(finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
        // The description names both the field and the handler, so a missing city row is reported
        // against both.
        view = finder.findRequiredView(source, R.id.lin_city, "field 'linCity' and method 'onClick'");
        target.linCity = finder.castView(view, R.id.lin_city, "field 'linCity'");
        // Both clickable views share one handler that switches on the view id; the debouncing
        // wrapper keeps a fast double tap from calling onClick twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                                                  android.view.View v
                    ) {
                        target.onClick(v
                        );
                    }
                });
        target.txt_city = finder.castView(finder.findRequiredView(source, R.id.txt_city, "field 'txt_city'"), R.id.txt_city, "field 'txt_city'");
        target.ed_search = finder.castView(finder.findRequiredView(source, R.id.ed_search, "field 'ed_search'"), R.id.ed_search, "field 'ed_search'");
        view = finder.findRequiredView(source, R.id.txt_search, "field 'txt_search' and method 'onClick'");
        target.txt_search = finder.castView(view, R.id.txt_search, "field 'txt_search'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                                                  android.view.View v
                    ) {
                        target.onClick(v
                        );
                    }
                });
        // The layout id is srl_Refresh while the field is srlRefresh; a rename must change both.
        target.srlRefresh = finder.castView(finder.findRequiredView(source, R.id.srl_Refresh, "field 'srlRefresh'"), R.id.srl_Refresh, "field 'srlRefresh'");
    }

    /**
     * Nulls exactly the fields inject assigned.
     */
    @Override public void reset(T target) {
        target.recyclerView = null;
        target.bar = null;
        target.linCity = null;
        target.txt_city = null;
        target.ed_search = null;
        target.txt_search = null;
        target.srlRefresh = null;
    }
}
