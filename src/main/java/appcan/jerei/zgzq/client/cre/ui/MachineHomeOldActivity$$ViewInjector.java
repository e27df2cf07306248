/*
 * Binds the views of MachineHomeOldActivity's layout to its fields and sends taps on the three tab
 * buttons and the more button to the activity's onClick. inject looks each id up through finder in
 * source, casts the view to the field's widget type and stores it; reset clears the same thirteen
 * fields. inject must run after the content view is set, as the activity does right after
 * setContentView, or the lookups fail.
 */
package appcan.jerei.zgzq.client.cre.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MachineHomeOldActivity$$ViewInjector<T extends MachineHomeOldActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for each clickable id, so one lookup serves both the field assignment and
        // the click listener that follows it.
        View view;
        // findRequiredView fails with the description string naming the field and method when the
        // id is absent, so a layout missing any of these ids stops injection at that point.
        view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.homebtn0, "field 'homebtn0' and method 'onClick'");
        target.homebtn0 = finder.castView(view, appcan.jerei.zgzq.client.R.id.homebtn0, "field 'homebtn0'");
        // The debouncing listener collapses a quick double tap into one call; onClick tells the
        // tabs apart by v.getId(), so all four clickable views share the same target method.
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
        // Views without click handling are found and cast in one expression; a widget of the wrong
        // type fails here with the field name in the message.
        target.menuGrid = finder.castView(finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.menuGrid, "field 'menuGrid'"), appcan.jerei.zgzq.client.R.id.menuGrid, "field 'menuGrid'");
        target.listvw = finder.castView(finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.listvw, "field 'listvw'"), appcan.jerei.zgzq.client.R.id.listvw, "field 'listvw'");
        // The field mainBanner is bound to the layout id banner, so field and id names differ
        // here.
        target.mainBanner = finder.castView(finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.banner, "field 'mainBanner'"), appcan.jerei.zgzq.client.R.id.banner, "field 'mainBanner'");
        target.bar = finder.castView(finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.bar, "field 'bar'"), appcan.jerei.zgzq.client.R.id.bar, "field 'bar'");
        target.mTextView = finder.castView(finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.mTextView, "field 'mTextView'"), appcan.jerei.zgzq.client.R.id.mTextView, "field 'mTextView'");
        target.delSearch = finder.castView(finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.del_search, "field 'delSearch'"), appcan.jerei.zgzq.client.R.id.del_search, "field 'delSearch'");
        target.surImg = finder.castView(finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.surImg, "field 'surImg'"), appcan.jerei.zgzq.client.R.id.surImg, "field 'surImg'");
        view = finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.morebtn, "field 'morebtn' and method 'onClick'");
        target.morebtn = finder.castView(view, appcan.jerei.zgzq.client.R.id.morebtn, "field 'morebtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.bottomLin = finder.castView(finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.bottomLin, "field 'bottomLin'"), appcan.jerei.zgzq.client.R.id.bottomLin, "field 'bottomLin'");
        target.sueLIn = finder.castView(finder.findRequiredView(source, appcan.jerei.zgzq.client.R.id.sueLIn, "field 'sueLIn'"), appcan.jerei.zgzq.client.R.id.sueLIn, "field 'sueLIn'");
    }
    /**
     * Drops every bound view reference so the activity no longer holds its views after unbinding;
     * the click listeners set in inject are left on the views.
     */
    @Override public void reset(T target) {
        target.homebtn0 = null;
        target.homebtn1 = null;
        target.homebtn2 = null;
        target.menuGrid = null;
        target.listvw = null;
        target.mainBanner = null;
        target.bar = null;
        target.mTextView = null;
        target.delSearch = null;
        target.surImg = null;
        target.morebtn = null;
        target.bottomLin = null;
        target.sueLIn = null;
    }
}
