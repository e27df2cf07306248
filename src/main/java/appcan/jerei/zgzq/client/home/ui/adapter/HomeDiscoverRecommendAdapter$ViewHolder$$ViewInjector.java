/*
 * Binds the widgets of one HomeDiscoverRecommendAdapter row holder to the views of an inflated
 * row, and later clears them again. inject looks up each of the holder's twenty-nine fields by its
 * resource id in the source view and casts the result to the field's declared type; reset sets the
 * same twenty-nine fields back to null. ButterKnife.inject, called from the holder's constructor,
 * resolves to this injector, so every field is filled before getView first reads the holder.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;


import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

/**
 * The bound on T lets the same injector fill a HomeDiscoverRecommendAdapter.ViewHolder or any
 * subclass of it, because it only writes the fields that class declares.
 */
public class HomeDiscoverRecommendAdapter$ViewHolder$$ViewInjector<T extends HomeDiscoverRecommendAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    /**
     * Each lookup is independent of the others, so their order does not matter. findRequiredView
     * fails at once if the row layout has no view with that id, and the quoted field name goes
     * into the error message. For example, R.id.tv_zan1 is looked up and the view is stored in
     * target.tv_zan1 as a TextView.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // castView casts to the type of the field being assigned. So the view behind R.id.img4
        // must be a RoundCornerImageView or a subclass of it, or injection fails with the field
        // name in the error.
        target.img4 = finder.castView(finder.findRequiredView(source, R.id.img4, "field 'img4'"), R.id.img4, "field 'img4'");
        target.iv_itme1 = finder.castView(finder.findRequiredView(source, R.id.iv_itme1, "field 'iv_itme1'"), R.id.iv_itme1, "field 'iv_itme1'");
        target.iv_itme2 = finder.castView(finder.findRequiredView(source, R.id.iv_itme2, "field 'iv_itme2'"), R.id.iv_itme2, "field 'iv_itme2'");
        target.iv_itme3 = finder.castView(finder.findRequiredView(source, R.id.iv_itme3, "field 'iv_itme3'"), R.id.iv_itme3, "field 'iv_itme3'");
        target.tv_name1 = finder.castView(finder.findRequiredView(source, R.id.tv_name1, "field 'tv_name1'"), R.id.tv_name1, "field 'tv_name1'");
        target.tv_name2 = finder.castView(finder.findRequiredView(source, R.id.tv_name2, "field 'tv_name2'"), R.id.tv_name2, "field 'tv_name2'");
        target.tv_name3 = finder.castView(finder.findRequiredView(source, R.id.tv_name3, "field 'tv_name3'"), R.id.tv_name3, "field 'tv_name3'");
        target.tv_time1 = finder.castView(finder.findRequiredView(source, R.id.tv_time1, "field 'tv_time1'"), R.id.tv_time1, "field 'tv_time1'");
        target.tv_time2 = finder.castView(finder.findRequiredView(source, R.id.tv_time2, "field 'tv_time2'"), R.id.tv_time2, "field 'tv_time2'");
        target.tv_time3 = finder.castView(finder.findRequiredView(source, R.id.tv_time3, "field 'tv_time3'"), R.id.tv_time3, "field 'tv_time3'");
        target.tv_liu1 = finder.castView(finder.findRequiredView(source, R.id.tv_liu1, "field 'tv_liu1'"), R.id.tv_liu1, "field 'tv_liu1'");
        target.tv_liu2 = finder.castView(finder.findRequiredView(source, R.id.tv_liu2, "field 'tv_liu2'"), R.id.tv_liu2, "field 'tv_liu2'");
        target.tv_liu3 = finder.castView(finder.findRequiredView(source, R.id.tv_liu3, "field 'tv_liu3'"), R.id.tv_liu3, "field 'tv_liu3'");
        target.tv_zan1 = finder.castView(finder.findRequiredView(source, R.id.tv_zan1, "field 'tv_zan1'"), R.id.tv_zan1, "field 'tv_zan1'");
        target.tv_zan2 = finder.castView(finder.findRequiredView(source, R.id.tv_zan2, "field 'tv_zan2'"), R.id.tv_zan2, "field 'tv_zan2'");
        target.tv_zan3 = finder.castView(finder.findRequiredView(source, R.id.tv_zan3, "field 'tv_zan3'"), R.id.tv_zan3, "field 'tv_zan3'");
        target.ll_1 = finder.castView(finder.findRequiredView(source, R.id.ll_1, "field 'll_1'"), R.id.ll_1, "field 'll_1'");
        target.is_top1 = finder.castView(finder.findRequiredView(source, R.id.is_top1, "field 'is_top1'"), R.id.is_top1, "field 'is_top1'");
        // ll_2 is declared as a RelativeLayout, while ll_1 and ll_3 are LinearLayouts. The
        // layout's view with this id must therefore really be a RelativeLayout, or this cast
        // fails.
        target.ll_2 = finder.castView(finder.findRequiredView(source, R.id.ll_2, "field 'll_2'"), R.id.ll_2, "field 'll_2'");
        target.is_top = finder.castView(finder.findRequiredView(source, R.id.is_top, "field 'is_top'"), R.id.is_top, "field 'is_top'");
        target.ll_3 = finder.castView(finder.findRequiredView(source, R.id.ll_3, "field 'll_3'"), R.id.ll_3, "field 'll_3'");
        target.iv_dian1 = finder.castView(finder.findRequiredView(source, R.id.iv_dian1, "field 'iv_dian1'"), R.id.iv_dian1, "field 'iv_dian1'");
        target.iv_dian2 = finder.castView(finder.findRequiredView(source, R.id.iv_dian2, "field 'iv_dian2'"), R.id.iv_dian2, "field 'iv_dian2'");
        target.iv_dian3 = finder.castView(finder.findRequiredView(source, R.id.iv_dian3, "field 'iv_dian3'"), R.id.iv_dian3, "field 'iv_dian3'");
        target.rl_zan3 = finder.castView(finder.findRequiredView(source, R.id.rl_zan3, "field 'rl_zan3'"), R.id.rl_zan3, "field 'rl_zan3'");
        target.rl_zan2 = finder.castView(finder.findRequiredView(source, R.id.rl_zan2, "field 'rl_zan2'"), R.id.rl_zan2, "field 'rl_zan2'");
        target.rl_zan1 = finder.castView(finder.findRequiredView(source, R.id.rl_zan1, "field 'rl_zan1'"), R.id.rl_zan1, "field 'rl_zan1'");
        target.is_recommend = finder.castView(finder.findRequiredView(source, R.id.is_recommend, "field 'is_recommend'"), R.id.is_recommend, "field 'is_recommend'");
        target.is_recommend1 = finder.castView(finder.findRequiredView(source, R.id.is_recommend1, "field 'is_recommend1'"), R.id.is_recommend1, "field 'is_recommend1'");
    }

    /**
     * Drops every view reference the holder keeps, so a detached row's widgets can be released.
     * After this runs, getView would hit a NullPointerException if it used the same holder again,
     * so call it only once the row will no longer be bound.
     */
    @Override public void reset(T target) {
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
        target.ll_1 = null;
        target.is_top1 = null;
        target.ll_2 = null;
        target.is_top = null;
        target.ll_3 = null;
        target.iv_dian1 = null;
        target.iv_dian2 = null;
        target.iv_dian3 = null;
        target.rl_zan3 = null;
        target.rl_zan2 = null;
        target.rl_zan1 = null;
        target.is_recommend = null;
        target.is_recommend1 = null;
    }
}
