/*
 * Binds the result screen's title bar and four text views to RealNameResultActivity fields by
 * resource id, failing through ButterKnife if any view is missing, and nulls them again in reset.
 * No listeners are attached here.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class RealNameResultActivity$$ViewInjector<T extends RealNameResultActivity> implements ButterKnife.Injector<T> {

    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
        target.bar = finder.castView(view, R.id.bar, "field 'bar'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        // Field names differ from the ids here: idcard_type feeds idCardType, idcard_num feeds
        // idCardNum and idcard_time feeds idCardTime, so renaming either side means updating this
        // mapping.
        view = finder.findRequiredView(source, R.id.idcard_type, "field 'idCardType'");
        target.idCardType = finder.castView(view, R.id.idcard_type, "field 'idCardType'");
        view = finder.findRequiredView(source, R.id.idcard_num, "field 'idCardNum'");
        target.idCardNum = finder.castView(view, R.id.idcard_num, "field 'idCardNum'");
        view = finder.findRequiredView(source, R.id.idcard_time, "field 'idCardTime'");
        target.idCardTime = finder.castView(view, R.id.idcard_time, "field 'idCardTime'");
    }

    public void reset(T target) {
        target.bar = null;
        target.name = null;
        target.idCardType = null;
        target.idCardNum = null;
        target.idCardTime = null;
    }
}
