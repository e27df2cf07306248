/*
 * Binds every view field of NewHomeCarAdapter.ViewHolder to its child view in an inflated
 * newtoushi_item row, and clears those fields again. ButterKnife.inject, called from the
 * ViewHolder constructor, reaches inject. For each field, inject first finds the view by resource
 * id and then casts it to the field's declared type. reset is the reverse step and sets all 28
 * fields back to null. The quoted string passed with each id names the field, so a failed lookup
 * or cast reports which field it was. Each field named here must exist in ViewHolder, or this
 * class does not compile.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class NewHomeCarAdapter$ViewHolder$$ViewInjector<T extends NewHomeCarAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws rather than returning null when the id is absent from source, so a
   * layout missing any of these ids fails when the holder is built instead of later in getView.
   * castView likewise throws when the found view is not of the field's type, for example if img4
   * in the layout is not a RoundCornerImageView. Each field is bound on its own, so the order of
   * the lookups does not change the result.
   */
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // view is only a scratch variable: each findRequiredView result is kept just until the
    // castView on the next line stores it on target.
    view = finder.findRequiredView(source, R.id.img4, "field 'img4'");
    target.img4 = finder.castView(view, R.id.img4, "field 'img4'");
    view = finder.findRequiredView(source, R.id.iv_itme1, "field 'iv_itme1'");
    target.iv_itme1 = finder.castView(view, R.id.iv_itme1, "field 'iv_itme1'");
    view = finder.findRequiredView(source, R.id.iv_itme2, "field 'iv_itme2'");
    target.iv_itme2 = finder.castView(view, R.id.iv_itme2, "field 'iv_itme2'");
    view = finder.findRequiredView(source, R.id.iv_itme3, "field 'iv_itme3'");
    target.iv_itme3 = finder.castView(view, R.id.iv_itme3, "field 'iv_itme3'");
    view = finder.findRequiredView(source, R.id.tv_name1, "field 'tv_name1'");
    target.tv_name1 = finder.castView(view, R.id.tv_name1, "field 'tv_name1'");
    view = finder.findRequiredView(source, R.id.tv_name2, "field 'tv_name2'");
    target.tv_name2 = finder.castView(view, R.id.tv_name2, "field 'tv_name2'");
    view = finder.findRequiredView(source, R.id.tv_name3, "field 'tv_name3'");
    target.tv_name3 = finder.castView(view, R.id.tv_name3, "field 'tv_name3'");
    view = finder.findRequiredView(source, R.id.tv_time1, "field 'tv_time1'");
    target.tv_time1 = finder.castView(view, R.id.tv_time1, "field 'tv_time1'");
    view = finder.findRequiredView(source, R.id.tv_time2, "field 'tv_time2'");
    target.tv_time2 = finder.castView(view, R.id.tv_time2, "field 'tv_time2'");
    view = finder.findRequiredView(source, R.id.tv_time3, "field 'tv_time3'");
    target.tv_time3 = finder.castView(view, R.id.tv_time3, "field 'tv_time3'");
    view = finder.findRequiredView(source, R.id.tv_liu1, "field 'tv_liu1'");
    target.tv_liu1 = finder.castView(view, R.id.tv_liu1, "field 'tv_liu1'");
    view = finder.findRequiredView(source, R.id.tv_liu2, "field 'tv_liu2'");
    target.tv_liu2 = finder.castView(view, R.id.tv_liu2, "field 'tv_liu2'");
    view = finder.findRequiredView(source, R.id.tv_liu3, "field 'tv_liu3'");
    target.tv_liu3 = finder.castView(view, R.id.tv_liu3, "field 'tv_liu3'");
    view = finder.findRequiredView(source, R.id.tv_zan1, "field 'tv_zan1'");
    target.tv_zan1 = finder.castView(view, R.id.tv_zan1, "field 'tv_zan1'");
    view = finder.findRequiredView(source, R.id.tv_zan2, "field 'tv_zan2'");
    target.tv_zan2 = finder.castView(view, R.id.tv_zan2, "field 'tv_zan2'");
    view = finder.findRequiredView(source, R.id.tv_zan3, "field 'tv_zan3'");
    target.tv_zan3 = finder.castView(view, R.id.tv_zan3, "field 'tv_zan3'");
    // tv_ll2 is bound before ll_1 and tv_ll1, and rl_zan3 before rl_zan1, following the order in
    // which ViewHolder declares its fields.
    view = finder.findRequiredView(source, R.id.tv_ll2, "field 'tv_ll2'");
    target.tv_ll2 = finder.castView(view, R.id.tv_ll2, "field 'tv_ll2'");
    view = finder.findRequiredView(source, R.id.ll_1, "field 'll_1'");
    target.ll_1 = finder.castView(view, R.id.ll_1, "field 'll_1'");
    view = finder.findRequiredView(source, R.id.ll_2, "field 'll_2'");
    target.ll_2 = finder.castView(view, R.id.ll_2, "field 'll_2'");
    view = finder.findRequiredView(source, R.id.ll_3, "field 'll_3'");
    target.ll_3 = finder.castView(view, R.id.ll_3, "field 'll_3'");
    view = finder.findRequiredView(source, R.id.tv_ll1, "field 'tv_ll1'");
    target.tv_ll1 = finder.castView(view, R.id.tv_ll1, "field 'tv_ll1'");
    view = finder.findRequiredView(source, R.id.tv_ll3, "field 'tv_ll3'");
    target.tv_ll3 = finder.castView(view, R.id.tv_ll3, "field 'tv_ll3'");
    view = finder.findRequiredView(source, R.id.iv_dian1, "field 'iv_dian1'");
    target.iv_dian1 = finder.castView(view, R.id.iv_dian1, "field 'iv_dian1'");
    view = finder.findRequiredView(source, R.id.iv_dian2, "field 'iv_dian2'");
    target.iv_dian2 = finder.castView(view, R.id.iv_dian2, "field 'iv_dian2'");
    view = finder.findRequiredView(source, R.id.iv_dian3, "field 'iv_dian3'");
    target.iv_dian3 = finder.castView(view, R.id.iv_dian3, "field 'iv_dian3'");
    view = finder.findRequiredView(source, R.id.rl_zan3, "field 'rl_zan3'");
    target.rl_zan3 = finder.castView(view, R.id.rl_zan3, "field 'rl_zan3'");
    view = finder.findRequiredView(source, R.id.rl_zan2, "field 'rl_zan2'");
    target.rl_zan2 = finder.castView(view, R.id.rl_zan2, "field 'rl_zan2'");
    view = finder.findRequiredView(source, R.id.rl_zan1, "field 'rl_zan1'");
    target.rl_zan1 = finder.castView(view, R.id.rl_zan1, "field 'rl_zan1'");
  }

  /**
   * Nulls every field that inject bound, so the holder no longer references the row's views; code
   * that reads the holder after this gets null until inject runs again.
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
    target.tv_ll2 = null;
    target.ll_1 = null;
    target.ll_2 = null;
    target.ll_3 = null;
    target.tv_ll1 = null;
    target.tv_ll3 = null;
    target.iv_dian1 = null;
    target.iv_dian2 = null;
    target.iv_dian3 = null;
    target.rl_zan3 = null;
    target.rl_zan2 = null;
    target.rl_zan1 = null;
  }
}
