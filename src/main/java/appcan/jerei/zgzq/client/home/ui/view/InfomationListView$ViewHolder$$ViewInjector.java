/*
 * Binds the views of InfomationListView.ViewHolder for ButterKnife. ButterKnife.inject in the
 * holder's constructor finds this injector by its generated name. inject looks up each view by
 * resource id in the given source view, casts it to the field's type and assigns it. reset sets
 * the same fields back to null. The quoted field name in each call is only a description used in
 * the error message when a view is missing or has the wrong type.
 */
package appcan.jerei.zgzq.client.home.ui.view;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.common.RoundCornerImageView;

import butterknife.ButterKnife;

/**
 * The bound T extends ViewHolder, so the injector writes the holder's package-private fields
 * directly.
 */
public class InfomationListView$ViewHolder$$ViewInjector<T extends InfomationListView.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // img4 holds the single picture that the one-or-two-image layout shows.
        target.img4 = (RoundCornerImageView) finder.castView(finder.findRequiredView(source, R.id.img4, "field 'img4'"), R.id.img4, "field 'img4'");
        // These three image views show the first three images of an item that has at least three.
        target.iv_itme1 = (RoundCornerImageView) finder.castView(finder.findRequiredView(source, R.id.iv_itme1, "field 'iv_itme1'"), R.id.iv_itme1, "field 'iv_itme1'");
        target.iv_itme2 = (RoundCornerImageView) finder.castView(finder.findRequiredView(source, R.id.iv_itme2, "field 'iv_itme2'"), R.id.iv_itme2, "field 'iv_itme2'");
        target.iv_itme3 = (RoundCornerImageView) finder.castView(finder.findRequiredView(source, R.id.iv_itme3, "field 'iv_itme3'"), R.id.iv_itme3, "field 'iv_itme3'");
        // Title views, one per layout. The suffixes 1, 2 and 3 match ll_1, ll_2 and ll_3.
        target.tv_name1 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_name1, "field 'tv_name1'"), R.id.tv_name1, "field 'tv_name1'");
        target.tv_name2 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_name2, "field 'tv_name2'"), R.id.tv_name2, "field 'tv_name2'");
        target.tv_name3 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_name3, "field 'tv_name3'"), R.id.tv_name3, "field 'tv_name3'");
        target.tv_time1 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_time1, "field 'tv_time1'"), R.id.tv_time1, "field 'tv_time1'");
        target.tv_time2 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_time2, "field 'tv_time2'"), R.id.tv_time2, "field 'tv_time2'");
        target.tv_time3 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_time3, "field 'tv_time3'"), R.id.tv_time3, "field 'tv_time3'");
        // tv_liu views receive the view count and tv_zan views the praise count of each layout.
        target.tv_liu1 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_liu1, "field 'tv_liu1'"), R.id.tv_liu1, "field 'tv_liu1'");
        target.tv_liu2 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_liu2, "field 'tv_liu2'"), R.id.tv_liu2, "field 'tv_liu2'");
        target.tv_liu3 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_liu3, "field 'tv_liu3'"), R.id.tv_liu3, "field 'tv_liu3'");
        target.tv_zan1 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_zan1, "field 'tv_zan1'"), R.id.tv_zan1, "field 'tv_zan1'");
        target.tv_zan2 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_zan2, "field 'tv_zan2'"), R.id.tv_zan2, "field 'tv_zan2'");
        target.tv_zan3 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_zan3, "field 'tv_zan3'"), R.id.tv_zan3, "field 'tv_zan3'");
        // tv_ll2 is the divider that getView hides on the last row.
        target.tv_ll2 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_ll2, "field 'tv_ll2'"), R.id.tv_ll2, "field 'tv_ll2'");
        // The three alternative row layouts. getView shows exactly one of them per item.
        target.ll_1 = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_1, "field 'll_1'"), R.id.ll_1, "field 'll_1'");
        target.ll_2 = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_2, "field 'll_2'"), R.id.ll_2, "field 'll_2'");
        target.ll_3 = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_3, "field 'll_3'"), R.id.ll_3, "field 'll_3'");
        target.tv_ll1 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_ll1, "field 'tv_ll1'"), R.id.tv_ll1, "field 'tv_ll1'");
        target.tv_ll3 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_ll3, "field 'tv_ll3'"), R.id.tv_ll3, "field 'tv_ll3'");
        // Praise icons, one per layout, switched between liked and not-liked drawables.
        target.iv_dian1 = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_dian1, "field 'iv_dian1'"), R.id.iv_dian1, "field 'iv_dian1'");
        target.iv_dian2 = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_dian2, "field 'iv_dian2'"), R.id.iv_dian2, "field 'iv_dian2'");
        target.iv_dian3 = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_dian3, "field 'iv_dian3'"), R.id.iv_dian3, "field 'iv_dian3'");
    }

    @Override
    public void reset(T target) {
        target.img4 = null;
        target.iv_itme1 = null;
        target.iv_itme2 = null;
        target.iv_itme3 = null;
        target.tv_name1 = null;
        target.tv_name2 = null;
        target.tv_name3 = null;
        target.tv_time1 = null;
        target.tv_time2 = null;
        target.tv_time3 = null;
        target.tv_liu1 = null;
        target.tv_liu2 = null;
        target.tv_liu3 = null;
        target.tv_zan1 = null;
        target.tv_zan2 = null;
        target.tv_zan3 = null;
        target.tv_ll2 = null;
        target.ll_1 = null;
        target.ll_2 = null;
        target.ll_3 = null;
        target.tv_ll1 = null;
        target.tv_ll3 = null;
        target.iv_dian1 = null;
        target.iv_dian2 = null;
        target.iv_dian3 = null;
    }
}
