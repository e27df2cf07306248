/*
 * Binds the repair submit screen's views to fields of a RepairSubmitActivity and wires its click
 * handlers. inject looks up each view by id in the given source, casts it to the field's type and
 * stores it on the target. For clickable views it also installs a debouncing listener that
 * forwards to the target's single onClick(View), which branches on the view id. reset clears the
 * same fields again, so inject must run before any field is read, and reset only once the views
 * are no longer used.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsaro.fileupload.uploadimage.UploadImageViewOld;
import com.melrevan.form.layout.view.FormTimeView;
import com.melrevan.widget.TemplateTitleBar;

/**
 * The type parameter accepts RepairSubmitActivity or any subclass. Only package-visible fields and
 * the onClick method are touched.
 */
public class RepairSubmitActivity$$ViewInjector<T extends RepairSubmitActivity> implements ButterKnife.Injector<T> {
  /**
   * finder abstracts how source is searched. Every lookup here is required, so a layout lacking
   * any of these ids makes the finder throw with the quoted description rather than leave a null
   * field. A view of the wrong type fails in castView the same way.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.bar = (TemplateTitleBar) finder.castView(finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
    View view;
    // The view is kept in a local so one lookup serves both the field and the listener. The
    // description names both uses, so a failure message says what needed the view.
    view = finder.findRequiredView(source, R.id.carName, "field 'carName' and method 'onClick'");
    target.carName = (TextView) finder.castView(view, R.id.carName, "field 'carName'");
    // DebouncingOnClickListener ignores taps that follow a handled tap within a short window, so a
    // quick double tap on a field that opens a screen or dialog starts it once. Every clickable
    // view here ends up in the same target.onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    target.vin = (TextView) finder.castView(finder.findRequiredView(source, R.id.vin, "field 'vin'"), R.id.vin, "field 'vin'");
    target.carno = (TextView) finder.castView(finder.findRequiredView(source, R.id.carno, "field 'carno'"), R.id.carno, "field 'carno'");
    target.contactname = (EditText) finder.castView(finder.findRequiredView(source, R.id.contactname, "field 'contactname'"), R.id.contactname, "field 'contactname'");
    target.phone = (EditText) finder.castView(finder.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.addr, "field 'addr' and method 'onClick'");
    target.addr = (TextView) finder.castView(view, R.id.addr, "field 'addr'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.servstation, "field 'servstation' and method 'onClick'");
    target.servstation = (TextView) finder.castView(view, R.id.servstation, "field 'servstation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.servtype, "field 'servtype' and method 'onClick'");
    target.servtype = (TextView) finder.castView(view, R.id.servtype, "field 'servtype'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    target.content = (EditText) finder.castView(finder.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'");
    target.num = (TextView) finder.castView(finder.findRequiredView(source, R.id.num, "field 'num'"), R.id.num, "field 'num'");
    target.upLoadImage = (UploadImageViewOld) finder.castView(finder.findRequiredView(source, R.id.upLoadImage, "field 'upLoadImage'"), R.id.upLoadImage, "field 'upLoadImage'");
    view = finder.findRequiredView(source, R.id.subBtn, "field 'subBtn' and method 'onClick'");
    target.subBtn = (TextView) finder.castView(view, R.id.subBtn, "field 'subBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    target.faultLin = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.faultLin, "field 'faultLin'"), R.id.faultLin, "field 'faultLin'");
    target.inTime = (FormTimeView) finder.castView(finder.findRequiredView(source, R.id.inTime, "field 'inTime'"), R.id.inTime, "field 'inTime'");
    view = finder.findRequiredView(source, R.id.servProject, "field 'servProject' and method 'onClick'");
    target.servProject = (TextView) finder.castView(view, R.id.servProject, "field 'servProject'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    target.remark = (EditText) finder.castView(finder.findRequiredView(source, R.id.remark, "field 'remark'"), R.id.remark, "field 'remark'");
    target.yuyueLin = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.yuyueLin, "field 'yuyueLin'"), R.id.yuyueLin, "field 'yuyueLin'");
    view = finder.findRequiredView(source, R.id.isuse, "field 'isuse' and method 'onClick'");
    target.isuse = (TextView) finder.castView(view, R.id.isuse, "field 'isuse'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // phoneLin and contactLin get only a listener and no field, which is why reset does not touch
    // them. Their taps move focus into the phone and contact name inputs.
    view = finder.findRequiredView(source, R.id.phoneLin, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.contactLin, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
  }

  /**
   * Nulls every field that inject assigned, so the activity stops referring to the views.
   * Listeners already set on the views are left in place.
   */
  @Override public void reset(T target) {
    target.bar = null;
    target.carName = null;
    target.vin = null;
    target.carno = null;
    target.contactname = null;
    target.phone = null;
    target.addr = null;
    target.servstation = null;
    target.servtype = null;
    target.content = null;
    target.num = null;
    target.upLoadImage = null;
    target.subBtn = null;
    target.faultLin = null;
    target.inTime = null;
    target.servProject = null;
    target.remark = null;
    target.yuyueLin = null;
    target.isuse = null;
  }
}
