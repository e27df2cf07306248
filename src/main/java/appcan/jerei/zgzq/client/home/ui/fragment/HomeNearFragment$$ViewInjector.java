/*
 * Binds the fragment's views from an inflated layout by resource id and sends clicks on two views
 * to the fragment's single onClick handler. inject must run once the view hierarchy exists. reset
 * clears the bound fields when the fragment is torn down, so the fragment no longer holds those
 * views.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class HomeNearFragment$$ViewInjector<T extends appcan.jerei.zgzq.client.home.ui.fragment.HomeNearFragment> implements ButterKnife.Injector<T> {
    /**
     * Each findRequiredView call fails if its id is missing from source, and its string names the
     * field or method for that error message. castView then casts the view to the type of the
     * field it is assigned to.
     */
    @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
        target.bmapView = (com.baidu.mapapi.map.MapView) finder.castView(view, R.id.bmapView, "field 'bmapView'");
        view = finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'");
        target.activityMain = (android.widget.RelativeLayout) finder.castView(view, R.id.activity_main, "field 'activityMain'");
        view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
        target.bar = (com.melrevan.widget.TemplateTitleBar) finder.castView(view, R.id.bar, "field 'bar'");
        view = finder.findRequiredView(source, R.id.stationnum, "field 'stationnum'");
        target.stationnum = (android.widget.TextView) finder.castView(view, R.id.stationnum, "field 'stationnum'");
        // locbtn and sattionLin both call target.onClick, which tells them apart by view id. The
        // debouncing listener drops rapid repeat taps, so a double tap does not send two requests.
        view = finder.findRequiredView(source, R.id.locbtn, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clicked
                    ) {
                        target.onClick(clicked);
                    }
                });
        view = finder.findRequiredView(source, R.id.sattionLin, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clicked
                    ) {
                        target.onClick(clicked);
                    }
                });
    }

    /**
     * Only the four view fields are cleared here; the click listeners set in inject are left on
     * their views.
     */
    @Override public void reset(T target) {
        target.bmapView = null;
        target.activityMain = null;
        target.bar = null;
        target.stationnum = null;
    }
}
