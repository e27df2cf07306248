/*
 * Binds the views of a VehicleInformationActivity to its fields, and clears them again, through
 * ButterKnife's Injector contract. inject looks up each of 23 view ids in the source with
 * findRequiredView. It then casts each view to the field's declared type with castView and stores
 * it on the target. reset sets the same 23 fields back to null. ButterKnife.inject on the activity
 * runs inject, so the fields can be used only after that call and before any reset.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.view.View;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.view.CustomTextView;

import butterknife.ButterKnife;

public class VehicleInformationActivity$$ViewInjector<T extends appcan.jerei.zgzq.client.driver.ui.VehicleInformationActivity> implements ButterKnife.Injector<T> {
  /**
   * Each id is required: findRequiredView throws when the view is absent from the source, and puts
   * the quoted description in its message. A layout that lacks any one of these ids therefore
   * fails the whole injection instead of leaving one field null. The single local view is reused
   * for every lookup; only the assignment to the target keeps each reference.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_car, "field 'tv_car'");
    // castView returns the type that the receiving field expects, so the same call yields a
    // TextView here and a CustomTextView for tv_canzlc below. A view of an unrelated type under
    // this id makes the cast fail.
    target.tv_car = finder.castView(view, R.id.tv_car, "field 'tv_car'");
    view = finder.findRequiredView(source, R.id.tv_vin, "field 'tv_vin'");
    target.tv_vin = finder.castView(view, R.id.tv_vin, "field 'tv_vin'");
    view = finder.findRequiredView(source, R.id.tv_canzlc, "field 'tv_canzlc'");
    // tv_canzlc is declared as a CustomTextView on the activity, so this cast checks the view in
    // the layout against that narrower type.
    target.tv_canzlc = finder.castView(view, R.id.tv_canzlc, "field 'tv_canzlc'");
    view = finder.findRequiredView(source, R.id.tv_canzyh, "field 'tv_canzyh'");
    target.tv_canzyh = finder.castView(view, R.id.tv_canzyh, "field 'tv_canzyh'");
    view = finder.findRequiredView(source, R.id.tv_yjlc, "field 'tv_yjlc'");
    target.tv_yjlc = finder.castView(view, R.id.tv_yjlc, "field 'tv_yjlc'");
    view = finder.findRequiredView(source, R.id.tv_pjyh, "field 'tv_pjyh'");
    target.tv_pjyh = finder.castView(view, R.id.tv_pjyh, "field 'tv_pjyh'");
    view = finder.findRequiredView(source, R.id.tv_gpsyue, "field 'tv_gpsyue'");
    target.tv_gpsyue = finder.castView(view, R.id.tv_gpsyue, "field 'tv_gpsyue'");
    view = finder.findRequiredView(source, R.id.tv_px, "field 'tv_px'");
    target.tv_px = finder.castView(view, R.id.tv_px, "field 'tv_px'");
    view = finder.findRequiredView(source, R.id.tv_cxh, "field 'tv_cxh'");
    target.tv_cxh = finder.castView(view, R.id.tv_cxh, "field 'tv_cxh'");
    view = finder.findRequiredView(source, R.id.tv_ssdw, "field 'tv_ssdw'");
    target.tv_ssdw = finder.castView(view, R.id.tv_ssdw, "field 'tv_ssdw'");
    view = finder.findRequiredView(source, R.id.tv_cdxm, "field 'tv_cdxm'");
    target.tv_cdxm = finder.castView(view, R.id.tv_cdxm, "field 'tv_cdxm'");
    view = finder.findRequiredView(source, R.id.tv_sbh, "field 'tv_sbh'");
    target.tv_sbh = finder.castView(view, R.id.tv_sbh, "field 'tv_sbh'");
    view = finder.findRequiredView(source, R.id.tv_sjh, "field 'tv_sjh'");
    target.tv_sjh = finder.castView(view, R.id.tv_sjh, "field 'tv_sjh'");
    view = finder.findRequiredView(source, R.id.tv_gpssj, "field 'tv_gpssj'");
    target.tv_gpssj = finder.castView(view, R.id.tv_gpssj, "field 'tv_gpssj'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_yx_zt, "field 'tv_yx_zt'");
    target.tv_yx_zt = finder.castView(view, R.id.tv_yx_zt, "field 'tv_yx_zt'");
    view = finder.findRequiredView(source, R.id.tv_gpssoftver, "field 'tv_gpssoftver'");
    target.tv_gpssoftver = finder.castView(view, R.id.tv_gpssoftver, "field 'tv_gpssoftver'");
    view = finder.findRequiredView(source, R.id.tv_fdjsj, "field 'tv_fdjsj'");
    target.tv_fdjsj = finder.castView(view, R.id.tv_fdjsj, "field 'tv_fdjsj'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tv_day'");
    target.tv_day = finder.castView(view, R.id.tv_day, "field 'tv_day'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv_1'");
    target.tv_1 = finder.castView(view, R.id.tv_1, "field 'tv_1'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv_2'");
    target.tv_2 = finder.castView(view, R.id.tv_2, "field 'tv_2'");
    view = finder.findRequiredView(source, R.id.tv_3, "field 'tv_3'");
    target.tv_3 = finder.castView(view, R.id.tv_3, "field 'tv_3'");
    view = finder.findRequiredView(source, R.id.tv_4, "field 'tv_4'");
    target.tv_4 = finder.castView(view, R.id.tv_4, "field 'tv_4'");
  }

  /**
   * Drops every reference that inject stored, in the same order, so the activity no longer holds
   * its views. The fields read as null after this until inject runs again.
   */
  @Override public void reset(T target) {
    target.tv_car = null;
    target.tv_vin = null;
    target.tv_canzlc = null;
    target.tv_canzyh = null;
    target.tv_yjlc = null;
    target.tv_pjyh = null;
    target.tv_gpsyue = null;
    target.tv_px = null;
    target.tv_cxh = null;
    target.tv_ssdw = null;
    target.tv_cdxm = null;
    target.tv_sbh = null;
    target.tv_sjh = null;
    target.tv_gpssj = null;
    target.tv_address = null;
    target.tv_yx_zt = null;
    target.tv_gpssoftver = null;
    target.tv_fdjsj = null;
    target.tv_day = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
  }
}
