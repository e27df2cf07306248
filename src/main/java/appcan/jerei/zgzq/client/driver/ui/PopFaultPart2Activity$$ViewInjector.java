/*
 * Binds the six view fields of PopFaultPart2Activity to views in its layout, and clears them
 * again, in the form ButterKnife expects of an injector. inject has to run after the layout is
 * set, because every lookup is required. reset sets each bound field back to null.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

import com.melrevan.widget.TemplateTitleBar;

public class PopFaultPart2Activity$$ViewInjector<T extends PopFaultPart2Activity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent from the layout, and castView fails when
        // the view is not of the field's type. The quoted field name labels either error.
        target.bar = (TemplateTitleBar) finder.castView(finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
        target.subBtn = (TextView) finder.castView(finder.findRequiredView(source, R.id.subBtn, "field 'subBtn'"), R.id.subBtn, "field 'subBtn'");
        target.searchTxt = (EditText) finder.castView(finder.findRequiredView(source, R.id.searchTxt, "field 'searchTxt'"), R.id.searchTxt, "field 'searchTxt'");
        target.searchbtn = (ImageView) finder.castView(finder.findRequiredView(source, R.id.searchbtn, "field 'searchbtn'"), R.id.searchbtn, "field 'searchbtn'");
        target.searchLin = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.searchLin, "field 'searchLin'"), R.id.searchLin, "field 'searchLin'");
        target.recyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void reset(T target) {
        target.bar = null;
        target.subBtn = null;
        target.searchTxt = null;
        target.searchbtn = null;
        target.searchLin = null;
        target.recyclerView = null;
    }
}
