/*
 * Binds the views of the CarTrainActivity layout to the activity's fields and releases them again.
 * inject looks up each of the 14 views by its resource id in source and stores it in the matching
 * field. reset sets the same 14 fields back to null.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.view.View;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.melrevan.widget.NoScrollGridView;
import com.melrevan.widget.TemplateTitleBar;

public class CarTrainActivity$$ViewInjector<T extends CarTrainActivity> implements ButterKnife.Injector<T> {
  /**
   * Each pair of calls works the same way. findRequiredView fails when the id is absent from
   * source, and the quoted text names the field in that error. castView then casts the view to the
   * field's declared type. It can only run after the layout exists, which is why CarTrainActivity
   * calls ButterKnife.inject after setContentView.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.speed, "field 'speed'");
    target.speed = finder.castView(view, R.id.speed, "field 'speed'");
    view = finder.findRequiredView(source, R.id.rewei, "field 'rewei'");
    target.rewei = finder.castView(view, R.id.rewei, "field 'rewei'");
    view = finder.findRequiredView(source, R.id.menuGrid, "field 'menuGrid'");
    target.menuGrid = finder.castView(view, R.id.menuGrid, "field 'menuGrid'");
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
    target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
    view = finder.findRequiredView(source, R.id.todaydis, "field 'todaydis'");
    target.todaydis = finder.castView(view, R.id.todaydis, "field 'todaydis'");
    view = finder.findRequiredView(source, R.id.youhao, "field 'youhao'");
    target.youhao = finder.castView(view, R.id.youhao, "field 'youhao'");
    view = finder.findRequiredView(source, R.id.pingjun, "field 'pingjun'");
    target.pingjun = finder.castView(view, R.id.pingjun, "field 'pingjun'");
    view = finder.findRequiredView(source, R.id.chejiano, "field 'chejiano'");
    target.chejiano = finder.castView(view, R.id.chejiano, "field 'chejiano'");
    view = finder.findRequiredView(source, R.id.deviceno, "field 'deviceno'");
    target.deviceno = finder.castView(view, R.id.deviceno, "field 'deviceno'");
    view = finder.findRequiredView(source, R.id.returndate, "field 'returndate'");
    target.returndate = finder.castView(view, R.id.returndate, "field 'returndate'");
    view = finder.findRequiredView(source, R.id.locationaddr, "field 'locationaddr'");
    target.locationaddr = finder.castView(view, R.id.locationaddr, "field 'locationaddr'");
    view = finder.findRequiredView(source, R.id.yunxingDate, "field 'yunxingDate'");
    target.yunxingDate = finder.castView(view, R.id.yunxingDate, "field 'yunxingDate'");
  }

  /**
   * Clears exactly the fields that inject fills, so the two lists must change together. A field
   * added to inject but not here would keep its view after reset.
   */
  @Override public void reset(T target) {
    target.distance = null;
    target.speed = null;
    target.rewei = null;
    target.menuGrid = null;
    target.bar = null;
    target.bmapView = null;
    target.todaydis = null;
    target.youhao = null;
    target.pingjun = null;
    target.chejiano = null;
    target.deviceno = null;
    target.returndate = null;
    target.locationaddr = null;
    target.yunxingDate = null;
  }
}
