/*
 * Binds the activity's view fields to their layout ids and wires six of those views to the
 * activity's single onClick handler. inject looks up each id in the source, casts the view to the
 * field's declared type and stores it on the target; reset later clears the same fifteen fields.
 * The activity calls inject right after setContentView, so every id must already exist in that
 * layout. onClick tells the six clicks apart only by view id.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrevan.form.layout.view.FormTimeView;
import com.melrevan.widget.NoScrollListview;
import com.melrevan.widget.TemplateTitleBar;

public class UserPerfectActivity$$ViewInjector<T extends UserPerfectActivity> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call fails with an exception carrying the field text from its last
   * argument when the id is absent. castView fails the same way when the found view is not the
   * field's type. A layout change therefore breaks inject instead of leaving a field null.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for the six clickable views, so each listener goes on the same view
    // instance that was stored in the field.
    View view;
    target.bar = finder.castView(finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
    target.userName = finder.castView(finder.findRequiredView(source, R.id.userName, "field 'userName'"), R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.userSex, "field 'userSex' and method 'onClick'");
    target.userSex = finder.castView(view, R.id.userSex, "field 'userSex'");
    // Every listener forwards the clicked view to target.onClick. DebouncingOnClickListener helps
    // keep a quick double tap, for example on save, from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.userSexLayout = finder.castView(finder.findRequiredView(source, R.id.userSexLayout, "field 'userSexLayout'"), R.id.userSexLayout, "field 'userSexLayout'");
    target.birthday = finder.castView(finder.findRequiredView(source, R.id.birthday, "field 'birthday'"), R.id.birthday, "field 'birthday'");
    view = finder.findRequiredView(source, R.id.addcar, "field 'addcar' and method 'onClick'");
    target.addcar = finder.castView(view, R.id.addcar, "field 'addcar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.carListview = finder.castView(finder.findRequiredView(source, R.id.carListview, "field 'carListview'"), R.id.carListview, "field 'carListview'");
    view = finder.findRequiredView(source, R.id.role, "field 'role' and method 'onClick'");
    target.role = finder.castView(view, R.id.role, "field 'role'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.roleLayout = finder.castView(finder.findRequiredView(source, R.id.roleLayout, "field 'roleLayout'"), R.id.roleLayout, "field 'roleLayout'");
    view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.theForm = finder.castView(finder.findRequiredView(source, R.id.theForm, "field 'theForm'"), R.id.theForm, "field 'theForm'");
    view = finder.findRequiredView(source, R.id.areaname, "field 'areaname' and method 'onClick'");
    target.areaname = finder.castView(view, R.id.areaname, "field 'areaname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.areaLin = finder.castView(finder.findRequiredView(source, R.id.areaLin, "field 'areaLin'"), R.id.areaLin, "field 'areaLin'");
    view = finder.findRequiredView(source, R.id.job, "field 'job' and method 'onClick'");
    target.job = finder.castView(view, R.id.job, "field 'job'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.jobLayout = finder.castView(finder.findRequiredView(source, R.id.jobLayout, "field 'jobLayout'"), R.id.jobLayout, "field 'jobLayout'");
  }

  /**
   * Sets all fifteen fields that inject filled back to null. The click listeners attached in
   * inject stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.bar = null;
    target.userName = null;
    target.userSex = null;
    target.userSexLayout = null;
    target.birthday = null;
    target.addcar = null;
    target.carListview = null;
    target.role = null;
    target.roleLayout = null;
    target.save = null;
    target.theForm = null;
    target.areaname = null;
    target.areaLin = null;
    target.job = null;
    target.jobLayout = null;
  }
}
