/*
 * ButterKnife injector for ExhibitionAdapter.holder. inject finds the required R.id.img view in
 * the inflated row and casts it into the holder's img field, and reset clears that field.
 * findRequiredView fails at injection time if the layout lacks that ID.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class ExhibitionAdapter$holder$$ViewInjector<T extends appcan.jerei.zgzq.client.home.ui.adapter.ExhibitionAdapter.holder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = finder.<ImageView>castView(view, R.id.img, "field 'img'");
    }

    @Override
    public void reset(T target) {
        target.img = null;
    }
}
