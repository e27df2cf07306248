/*
 * Binds the activity's layout views to its fields, connects img, renzhnegbtn, canclebtn and
 * bindBtn to the activity's single onClick handler, and clears those fields again on reset. inject
 * looks up each view by resource id in the source, casts it to the field's declared type and
 * stores it on the target. For the four clickable views it also attaches a listener that forwards
 * the clicked view to target.onClick. reset nulls every field that inject sets, so the target
 * keeps no view references afterwards.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrevan.widget.TemplateTitleBar;

public class AddCarInfoActivity$$ViewInjector<T extends appcan.jerei.zgzq.client.driver.ui.AddCarInfoActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup uses findRequiredView, which throws when the id is absent from the source. The
   * quoted description names the field in that error, so a layout missing any of these ids fails
   * here rather than leaving a null field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    // The description names both the field and the method, so a missing view's error shows that
    // the click binding depends on it too.
    view = finder.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    // The listener goes on the view that was just looked up and cast. DebouncingOnClickListener
    // drops further clicks that arrive before the current one is handled, so a fast double tap
    // calls onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          // All four listeners call the same target.onClick, which tells the views apart by their
          // id.
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.carno, "field 'carno'");
    target.carno = finder.castView(view, R.id.carno, "field 'carno'");
    view = finder.findRequiredView(source, R.id.cartype, "field 'cartype'");
    target.cartype = finder.castView(view, R.id.cartype, "field 'cartype'");
    view = finder.findRequiredView(source, R.id.owner, "field 'owner'");
    target.owner = finder.castView(view, R.id.owner, "field 'owner'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.usetype, "field 'usetype'");
    target.usetype = finder.castView(view, R.id.usetype, "field 'usetype'");
    view = finder.findRequiredView(source, R.id.model, "field 'model'");
    target.model = finder.castView(view, R.id.model, "field 'model'");
    view = finder.findRequiredView(source, R.id.cardaino, "field 'cardaino'");
    target.cardaino = finder.castView(view, R.id.cardaino, "field 'cardaino'");
    view = finder.findRequiredView(source, R.id.engineno, "field 'engineno'");
    target.engineno = finder.castView(view, R.id.engineno, "field 'engineno'");
    view = finder.findRequiredView(source, R.id.regisdate, "field 'regisdate'");
    target.regisdate = finder.castView(view, R.id.regisdate, "field 'regisdate'");
    view = finder.findRequiredView(source, R.id.senddate, "field 'senddate'");
    target.senddate = finder.castView(view, R.id.senddate, "field 'senddate'");
    view = finder.findRequiredView(source, R.id.renzhnegbtn, "field 'renzhnegbtn' and method 'onClick'");
    target.renzhnegbtn = finder.castView(view, R.id.renzhnegbtn, "field 'renzhnegbtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.imflin, "field 'imflin'");
    target.imflin = finder.castView(view, R.id.imflin, "field 'imflin'");
    view = finder.findRequiredView(source, R.id.canclebtn, "field 'canclebtn' and method 'onClick'");
    target.canclebtn = finder.castView(view, R.id.canclebtn, "field 'canclebtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.btnlin, "field 'btnlin'");
    target.btnlin = finder.castView(view, R.id.btnlin, "field 'btnlin'");
    view = finder.findRequiredView(source, R.id.bindBtn, "field 'bindBtn' and method 'onClick'");
    target.bindBtn = finder.castView(view, R.id.bindBtn, "field 'bindBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  /**
   * Nulls the same fields inject assigned, in the same order. The click listeners stay attached to
   * the views themselves.
   */
  @Override public void reset(T target) {
    target.bar = null;
    target.img = null;
    target.carno = null;
    target.cartype = null;
    target.owner = null;
    target.address = null;
    target.usetype = null;
    target.model = null;
    target.cardaino = null;
    target.engineno = null;
    target.regisdate = null;
    target.senddate = null;
    target.renzhnegbtn = null;
    target.imflin = null;
    target.canclebtn = null;
    target.btnlin = null;
    target.bindBtn = null;
  }
}
