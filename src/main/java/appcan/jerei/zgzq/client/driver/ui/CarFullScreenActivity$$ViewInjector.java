/*
 * Binds eight views of the full-screen car map layout to the matching fields of a
 * CarFullScreenActivity and clears them again. The activity calls inject once its content view is
 * set, and it may call reset to drop the references.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;

/**
 * Generic over T, so any subclass of the activity reuses the same bindings.
 */
public class CarFullScreenActivity$$ViewInjector<T extends CarFullScreenActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup: each pair of lines finds a view by id and then
        // casts it to the field's declared type.
        View view;
        // The required-view lookup fails at once if the id is missing from the layout, so a
        // renamed id surfaces at inject time.
        view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
        target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
        view = finder.findRequiredView(source, R.id.havecarLin, "field 'havecarLin'");
        target.havecarLin = finder.castView(view, R.id.havecarLin, "field 'havecarLin'");
        view = finder.findRequiredView(source, R.id.nocarLin, "field 'nocarLin'");
        target.nocarLin = finder.castView(view, R.id.nocarLin, "field 'nocarLin'");
        view = finder.findRequiredView(source, R.id.carplate, "field 'carplate'");
        target.carplate = finder.castView(view, R.id.carplate, "field 'carplate'");
        view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
        target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
        view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
        target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
        view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
        target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
        view = finder.findRequiredView(source, R.id.caraddr, "field 'caraddr'");
        target.caraddr = finder.castView(view, R.id.caraddr, "field 'caraddr'");
    }

    /**
     * Nulls every bound field so the activity no longer holds its views.
     */
    @Override
    public void reset(T target) {
        target.bmapView = null;
        target.havecarLin = null;
        target.nocarLin = null;
        target.carplate = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.caraddr = null;
    }
}
