/*
 * Binds the four views that PopCarActivity reads from its layout onto its package-visible fields
 * by resource id, and clears them again on reset. inject must run after the layout is set and
 * before the activity touches bar, carListview, mTextView or delSearch.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.widget.EditText;
import android.widget.ImageView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

import com.melrevan.widget.NoScrollListview;
import com.melrevan.widget.TemplateTitleBar;

public class PopCarActivity$$ViewInjector<T extends PopCarActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup goes through findRequiredView, so a layout without one of these ids makes
        // injection fail instead of leaving a null field; castView then checks the view against
        // the field type.
        target.bar = (TemplateTitleBar) finder.castView(finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
        target.carListview = (NoScrollListview) finder.castView(finder.findRequiredView(source, R.id.carListview, "field 'carListview'"), R.id.carListview, "field 'carListview'");
        target.mTextView = (EditText) finder.castView(finder.findRequiredView(source, R.id.mTextView, "field 'mTextView'"), R.id.mTextView, "field 'mTextView'");
        target.delSearch = (ImageView) finder.castView(finder.findRequiredView(source, R.id.del_search, "field 'delSearch'"), R.id.del_search, "field 'delSearch'");
    }

    @Override
    public void reset(T target) {
        // Drops every reference that inject set, so the target no longer holds its views.
        target.bar = null;
        target.carListview = null;
        target.mTextView = null;
        target.delSearch = null;
    }

}
