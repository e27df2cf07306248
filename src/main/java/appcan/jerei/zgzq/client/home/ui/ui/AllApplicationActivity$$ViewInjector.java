/*
 * Binds the ten views that AllApplicationActivity uses from its inflated layout by resource id,
 * then clears them again. inject runs when the activity calls ButterKnife.inject, and reset sets
 * every bound field back to null.
 */
package appcan.jerei.zgzq.client.home.ui.ui;

import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

import com.melrevan.widget.NoScrollGridView;

/**
 * The type parameter lets this injector also serve subclasses of the activity, because it writes
 * only the fields that the subclasses inherit.
 */
public class AllApplicationActivity$$ViewInjector<T extends AllApplicationActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description if the id is missing from the
        // layout. castView then converts the view to the field's declared type, here
        // NoScrollGridView.
        target.exhibitionListView = finder.castView(finder.findRequiredView(source, R.id.exhibitionListView, "field 'exhibitionListView'"), R.id.exhibitionListView, "field 'exhibitionListView'");
        target.custListView = finder.castView(finder.findRequiredView(source, R.id.custListView, "field 'custListView'"), R.id.custListView, "field 'custListView'");
        target.saleListView = finder.castView(finder.findRequiredView(source, R.id.saleListView, "field 'saleListView'"), R.id.saleListView, "field 'saleListView'");
        target.serviceListView = finder.castView(finder.findRequiredView(source, R.id.serviceListView, "field 'serviceListView'"), R.id.serviceListView, "field 'serviceListView'");
        // edit is bound as a TextView. The activity uses it only as a click target that opens
        // SelectTabActivity.
        target.edit = finder.castView(finder.findRequiredView(source, R.id.edit, "field 'edit'"), R.id.edit, "field 'edit'");
        target.text1 = finder.castView(finder.findRequiredView(source, R.id.text1, "field 'text1'"), R.id.text1, "field 'text1'");
        target.text2 = finder.castView(finder.findRequiredView(source, R.id.text2, "field 'text2'"), R.id.text2, "field 'text2'");
        target.text3 = finder.castView(finder.findRequiredView(source, R.id.text3, "field 'text3'"), R.id.text3, "field 'text3'");
        target.text4 = finder.castView(finder.findRequiredView(source, R.id.text4, "field 'text4'"), R.id.text4, "field 'text4'");
        target.myListview = finder.castView(finder.findRequiredView(source, R.id.myListview, "field 'myListview'"), R.id.myListview, "field 'myListview'");
    }

    @Override
    public void reset(T target) {
        // Nulling the fields lets the target stop holding the view hierarchy. The activity must
        // not touch any of these ten fields after reset.
        target.exhibitionListView = null;
        target.custListView = null;
        target.saleListView = null;
        target.serviceListView = null;
        target.edit = null;
        target.text1 = null;
        target.text2 = null;
        target.text3 = null;
        target.text4 = null;
        target.myListview = null;
    }
}
