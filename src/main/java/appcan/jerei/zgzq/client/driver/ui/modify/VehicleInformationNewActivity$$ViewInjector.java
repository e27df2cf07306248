/*
 * Binds each view field of VehicleInformationNewActivity to its view in the inflated layout, and
 * clears them again. inject looks up every resource id in source through the ButterKnife Finder,
 * casts the view to the field's declared type and assigns it straight to the target's field. reset
 * nulls the same 34 fields. inject has to run after the layout is set and before the activity
 * reads any of these fields; onCreate does this by calling setContentView and then
 * ButterKnife.inject(this).
 */
package appcan.jerei.zgzq.client.driver.ui.modify;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.view.CustomTextView;

import butterknife.ButterKnife;

import com.melrevan.widget.jsbridje.BridgeWebView;

/**
 * The type parameter lets one injector serve the activity and any subclass of it. Direct field
 * assignment works because the target fields are package-private and this class is in the same
 * package.
 */
public class VehicleInformationNewActivity$$ViewInjector<T extends VehicleInformationNewActivity> implements ButterKnife.Injector<T> {
  /**
   * For ButterKnife.inject(this) on an activity, source is the activity itself, and its content
   * view is searched by id.
   */
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails if the id is absent from the current layout, so every id here must
    // exist in activity_vehicle_information_new. castView then converts the view to the field
    // type, and the quoted field description is used in the error message if it cannot.
    target.tvTotalMileage = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvTotalMileage, "field 'tvTotalMileage'"), R.id.tvTotalMileage, "field 'tvTotalMileage'");
    target.tvTotalEngineRunTime = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvTotalEngineRunTime, "field 'tvTotalEngineRunTime'"), R.id.tvTotalEngineRunTime, "field 'tvTotalEngineRunTime'");
    target.tvSimStatus = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvSimStatus, "field 'tvSimStatus'"), R.id.tvSimStatus, "field 'tvSimStatus'");
    target.tvLastReport = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvLastReport, "field 'tvLastReport'"), R.id.tvLastReport, "field 'tvLastReport'");
    // The list and the web view are cast to their own widget types, so the layout must declare
    // these ids with those classes.
    target.listCarRunTimeMonitor = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.listCarRunTimeMonitor, "field 'listCarRunTimeMonitor'"), R.id.listCarRunTimeMonitor, "field 'listCarRunTimeMonitor'");
    target.bridgeWebView = (BridgeWebView) finder.castView(finder.findRequiredView(source, R.id.bridgeWebView, "field 'bridgeWebView'"), R.id.bridgeWebView, "field 'bridgeWebView'");
    target.tv_car = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_car, "field 'tv_car'"), R.id.tv_car, "field 'tv_car'");
    target.tv_vin = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_vin, "field 'tv_vin'"), R.id.tv_vin, "field 'tv_vin'");
    // tv_canzlc is the only field cast to CustomTextView, so the layout must use that class for
    // this id and not a plain TextView.
    target.tv_canzlc = (CustomTextView) finder.castView(finder.findRequiredView(source, R.id.tv_canzlc, "field 'tv_canzlc'"), R.id.tv_canzlc, "field 'tv_canzlc'");
    target.tv_canzyh = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_canzyh, "field 'tv_canzyh'"), R.id.tv_canzyh, "field 'tv_canzyh'");
    target.tv_yjlc = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_yjlc, "field 'tv_yjlc'"), R.id.tv_yjlc, "field 'tv_yjlc'");
    target.tv_pjyh = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_pjyh, "field 'tv_pjyh'"), R.id.tv_pjyh, "field 'tv_pjyh'");
    target.tv_gpsyue = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_gpsyue, "field 'tv_gpsyue'"), R.id.tv_gpsyue, "field 'tv_gpsyue'");
    target.tvBrand = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvBrand, "field 'tvBrand'"), R.id.tvBrand, "field 'tvBrand'");
    target.tv_px = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_px, "field 'tv_px'"), R.id.tv_px, "field 'tv_px'");
    target.tv_cxh = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_cxh, "field 'tv_cxh'"), R.id.tv_cxh, "field 'tv_cxh'");
    target.tv_ssdw = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_ssdw, "field 'tv_ssdw'"), R.id.tv_ssdw, "field 'tv_ssdw'");
    target.tv_cdxm = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_cdxm, "field 'tv_cdxm'"), R.id.tv_cdxm, "field 'tv_cdxm'");
    target.tv_sbh = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_sbh, "field 'tv_sbh'"), R.id.tv_sbh, "field 'tv_sbh'");
    target.tv_sjh = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_sjh, "field 'tv_sjh'"), R.id.tv_sjh, "field 'tv_sjh'");
    target.tv_gpssj = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_gpssj, "field 'tv_gpssj'"), R.id.tv_gpssj, "field 'tv_gpssj'");
    target.tv_address = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'"), R.id.tv_address, "field 'tv_address'");
    target.tv_yx_zt = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_yx_zt, "field 'tv_yx_zt'"), R.id.tv_yx_zt, "field 'tv_yx_zt'");
    target.tv_gpssoftver = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_gpssoftver, "field 'tv_gpssoftver'"), R.id.tv_gpssoftver, "field 'tv_gpssoftver'");
    target.tv_fdjsj = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_fdjsj, "field 'tv_fdjsj'"), R.id.tv_fdjsj, "field 'tv_fdjsj'");
    target.tv_day = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_day, "field 'tv_day'"), R.id.tv_day, "field 'tv_day'");
    target.tv_1 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_1, "field 'tv_1'"), R.id.tv_1, "field 'tv_1'");
    target.tv_2 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_2, "field 'tv_2'"), R.id.tv_2, "field 'tv_2'");
    target.tv_3 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_3, "field 'tv_3'"), R.id.tv_3, "field 'tv_3'");
    target.tv_4 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_4, "field 'tv_4'"), R.id.tv_4, "field 'tv_4'");
    target.tvTotalFuel = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvTotalFuel, "field 'tvTotalFuel'"), R.id.tvTotalFuel, "field 'tvTotalFuel'");
    target.txt_tvTotalFuel_dw = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_tvTotalFuel_dw, "field 'txt_tvTotalFuel_dw'"), R.id.txt_tvTotalFuel_dw, "field 'txt_tvTotalFuel_dw'");
    target.tv_tvTotalFuel_content = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_tvTotalFuel_content, "field 'tv_tvTotalFuel_content'"), R.id.tv_tvTotalFuel_content, "field 'tv_tvTotalFuel_content'");
    target.txt_tvTotalFuel_all = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_tvTotalFuel_all, "field 'txt_tvTotalFuel_all'"), R.id.txt_tvTotalFuel_all, "field 'txt_tvTotalFuel_all'");
  }

  /**
   * Sets back to null every field that inject assigned, so the activity no longer holds its views
   * once it is unbound. Any code that reads these fields afterwards gets null.
   */
  @Override
  public void reset(T target) {
    target.tvTotalMileage = null;
    target.tvTotalEngineRunTime = null;
    target.tvSimStatus = null;
    target.tvLastReport = null;
    target.listCarRunTimeMonitor = null;
    target.bridgeWebView = null;
    target.tv_car = null;
    target.tv_vin = null;
    target.tv_canzlc = null;
    target.tv_canzyh = null;
    target.tv_yjlc = null;
    target.tv_pjyh = null;
    target.tv_gpsyue = null;
    target.tvBrand = null;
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
    target.tvTotalFuel = null;
    target.txt_tvTotalFuel_dw = null;
    target.tv_tvTotalFuel_content = null;
    target.txt_tvTotalFuel_all = null;
  }
}
