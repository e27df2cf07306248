/*
 * ButterKnife injector for FaultZhiNengTongHistoryAdapter.ViewHolder. It reads the same ten ids
 * from fault_zhi_neng_tong_item as the FaultZhiNengTongAdapter injector, because both adapters
 * inflate that layout. inject binds eight TextViews and two LinearLayouts, and reset nulls the
 * same ten fields. The holder constructor calls inject once for each newly inflated row.
 */
package appcan.jerei.zgzq.client.driver.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class FaultZhiNengTongHistoryAdapter$ViewHolder$$ViewInjector<T extends FaultZhiNengTongHistoryAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required: an id missing from the row, or a view of another widget type, stops
   * injection with an error naming the quoted field.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.tv_time = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'");
    target.tv_spn = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_spn, "field 'tv_spn'"), R.id.tv_spn, "field 'tv_spn'");
    target.tv_fmi = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_fmi, "field 'tv_fmi'"), R.id.tv_fmi, "field 'tv_fmi'");
    target.tv_dtc = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_dtc, "field 'tv_dtc'"), R.id.tv_dtc, "field 'tv_dtc'");
    target.tv_dtcdesc = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_dtcdesc, "field 'tv_dtcdesc'"), R.id.tv_dtcdesc, "field 'tv_dtcdesc'");
    target.tv_type = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'"), R.id.tv_type, "field 'tv_type'");
    target.tv_wxjy = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_wxjy, "field 'tv_wxjy'"), R.id.tv_wxjy, "field 'tv_wxjy'");
    target.tv_name = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    // These LinearLayouts are the blocks the history adapter collapses when the description or
    // advice is empty, so they are bound apart from the text views.
    target.ll_dtcdesc = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_dtcdesc, "field 'll_dtcdesc'"), R.id.ll_dtcdesc, "field 'll_dtcdesc'");
    target.ll_wxjy = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_wxjy, "field 'll_wxjy'"), R.id.ll_wxjy, "field 'll_wxjy'");
  }

  /**
   * Clears all ten references so the holder releases the row's views.
   */
  @Override public void reset(T target) {
    target.tv_time = null;
    target.tv_spn = null;
    target.tv_fmi = null;
    target.tv_dtc = null;
    target.tv_dtcdesc = null;
    target.tv_type = null;
    target.tv_wxjy = null;
    target.tv_name = null;
    target.ll_dtcdesc = null;
    target.ll_wxjy = null;
  }
}
