/*
 * Binds four HomeActivity layout views to its fields by id through ButterKnife's Finder, casting
 * each to the field's type; reset sets the same four fields back to null.
 */
package appcan.jerei.zgzq.client.home.ui;

import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.views.TwoStageGifImageView;

import butterknife.ButterKnife;

import com.melrevan.widget.TabRadioView;

public class HomeActivity$$ViewInjector<T extends HomeActivity> implements ButterKnife.Injector<T> {

    /**
     * Each id must exist in the source's layout, since findRequiredView fails on a missing view;
     * the quoted field names only label that error.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.viewPager = (ViewPager2) finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
        target.tabRadio = (TabRadioView) finder.castView(finder.findRequiredView(source, R.id.tabRadio, "field 'tabRadio'"), R.id.tabRadio, "field 'tabRadio'");
        target.draggableEdgeImageView = (TwoStageGifImageView) finder.castView(finder.findRequiredView(source, R.id.draggableEdgeImageView, "field 'draggableEdgeImageView'"), R.id.draggableEdgeImageView, "field 'draggableEdgeImageView'");
        target.tab = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.tab, "field 'tab'"), R.id.tab, "field 'tab'");
    }

    /**
     * Drops the view references, leaving all four of target's fields null.
     */
    @Override
    public void reset(T target) {
        target.viewPager = null;
        target.tabRadio = null;
        target.draggableEdgeImageView = null;
        target.tab = null;
    }
}
