/*
 * Binds the ViewHolder fields of BrandModelListAdapter to the views of one inflated row, and
 * clears them again. ButterKnife.inject, called from the ViewHolder constructor, reaches inject
 * here with the row view as source. Each line looks up one id, casts the view to the field's type
 * and assigns it straight to the holder's field, which is why those fields can't be private. reset
 * sets the same fields back to null. Every id listed is required, so the row layout must contain
 * all of them with matching view types.
 */
package appcan.jerei.zgzq.client.cre.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.common.RoundCornerImageView;

import butterknife.ButterKnife;

// ButterKnife finds this injector by its class name
public class BrandModelListAdapter$ViewHolder$$ViewInjector<T extends BrandModelListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    /**
     * Finds each view by id under source and stores it on target. findRequiredView stops with an
     * error naming the field when an id is missing from the layout, and castView does the same
     * when the view found has another type, so a layout change shows up at bind time rather than
     * as a later null field. The order of the lookups doesn't change the result.
     */
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.moreTV = (TextView) finder.castView(finder.findRequiredView(source, R.id.moreTV, "field 'moreTV'"), R.id.moreTV, "field 'moreTV'");
        target.brand_name = (TextView) finder.castView(finder.findRequiredView(source, R.id.brand_name, "field 'brand_name'"), R.id.brand_name, "field 'brand_name'");
        target.hot_tv21 = (TextView) finder.castView(finder.findRequiredView(source, R.id.hot_tv21, "field 'hot_tv21'"), R.id.hot_tv21, "field 'hot_tv21'");
        target.img = (ImageView) finder.castView(finder.findRequiredView(source, R.id.img, "field 'img'"), R.id.img, "field 'img'");
        target.img21 = (ImageView) finder.castView(finder.findRequiredView(source, R.id.img21, "field 'img21'"), R.id.img21, "field 'img21'");
        target.img22 = (ImageView) finder.castView(finder.findRequiredView(source, R.id.img22, "field 'img22'"), R.id.img22, "field 'img22'");
        target.name = (TextView) finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
        target.name21 = (TextView) finder.castView(finder.findRequiredView(source, R.id.name21, "field 'name21'"), R.id.name21, "field 'name21'");
        target.tag21 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tag21, "field 'tag21'"), R.id.tag21, "field 'tag21'");
        target.name22 = (TextView) finder.castView(finder.findRequiredView(source, R.id.name22, "field 'name22'"), R.id.name22, "field 'name22'");
        target.tag22 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tag22, "field 'tag22'"), R.id.tag22, "field 'tag22'");
        // lin1 and lin2 are the blocks the adapter shows or hides to choose a layout by model
        // count.
        target.lin2 = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.lin2, "field 'lin2'"), R.id.lin2, "field 'lin2'");
        target.tv_guo1 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_guo1, "field 'tv_guo1'"), R.id.tv_guo1, "field 'tv_guo1'");
        target.tv_guo2 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_guo2, "field 'tv_guo2'"), R.id.tv_guo2, "field 'tv_guo2'");
        target.tag01 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tag01, "field 'tag01'"), R.id.tag01, "field 'tag01'");
        target.tag02 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tag02, "field 'tag02'"), R.id.tag02, "field 'tag02'");
        target.tv_guo0 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_guo0, "field 'tv_guo0'"), R.id.tv_guo0, "field 'tv_guo0'");
        target.tag12 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tag12, "field 'tag12'"), R.id.tag12, "field 'tag12'");
        target.tag23 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tag23, "field 'tag23'"), R.id.tag23, "field 'tag23'");
        target.info22 = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.info22, "field 'info22'"), R.id.info22, "field 'info22'");
        target.info21 = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.info21, "field 'info21'"), R.id.info21, "field 'info21'");
        target.lin1 = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.lin1, "field 'lin1'"), R.id.lin1, "field 'lin1'");
        target.title_lin = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.title_lin, "field 'title_lin'"), R.id.title_lin, "field 'title_lin'");
        // iv_zhan must be a RoundCornerImageView in the layout, not a plain ImageView, or the cast
        // fails.
        target.iv_zhan = (RoundCornerImageView) finder.castView(finder.findRequiredView(source, R.id.iv_zhan, "field 'iv_zhan'"), R.id.iv_zhan, "field 'iv_zhan'");
        target.statusLin1 = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.statusLin1, "field 'statusLin1'"), R.id.statusLin1, "field 'statusLin1'");
        target.statusLin2 = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.statusLin2, "field 'statusLin2'"), R.id.statusLin2, "field 'statusLin2'");
    }

    /**
     * Drops every reference set in inject, so the holder no longer keeps the row's views. A field
     * added to inject needs a matching null here.
     */
    @Override
    public void reset(T target) {
        target.moreTV = null;
        target.brand_name = null;
        target.hot_tv21 = null;
        target.img = null;
        target.img21 = null;
        target.img22 = null;
        target.name = null;
        target.name21 = null;
        target.tag21 = null;
        target.name22 = null;
        target.tag22 = null;
        target.lin2 = null;
        target.tv_guo1 = null;
        target.tv_guo2 = null;
        target.tag01 = null;
        target.tag02 = null;
        target.tv_guo0 = null;
        target.tag12 = null;
        target.tag23 = null;
        target.info22 = null;
        target.info21 = null;
        target.lin1 = null;
        target.title_lin = null;
        target.iv_zhan = null;
        target.statusLin1 = null;
        target.statusLin2 = null;
    }
}
