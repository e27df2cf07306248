/*
 * Binds the activity's annotated fields to views found in source and routes clicks on three views
 * to the activity's onClick. Each lookup goes through findRequiredView and, for typed fields,
 * castView. The quoted description strings appear in the error raised when a view is absent or of
 * the wrong type. reset clears the same eight fields that inject sets.
 */
package appcan.jerei.zgzq.client.driver.ui.modify;

import android.view.View;
import android.widget.EditText;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrevan.widget.TemplateTitleBar;

public class BindNewCarAddInfoActivity$$ViewInjector<T extends appcan.jerei.zgzq.client.driver.ui.modify.BindNewCarAddInfoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, so a layout missing any of these
    // ids fails at inject time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.etPlateNumber, "field 'etPlateNumber'");
    target.etPlateNumber = finder.castView(view, R.id.etPlateNumber, "field 'etPlateNumber'");
    view = finder.findRequiredView(source, R.id.etMobile, "field 'etMobile'");
    target.etMobile = finder.castView(view, R.id.etMobile, "field 'etMobile'");
    view = finder.findRequiredView(source, R.id.flayoutIdcardFrontImagePanel, "field 'flayoutIdcardFrontImagePanel'");
    // The two panel fields are declared as plain View, so the found view is stored without
    // castView.
    target.flayoutIdcardFrontImagePanel = view;
    view = finder.findRequiredView(source, R.id.flayoutIdcardBackImagePanel, "field 'flayoutIdcardBackImagePanel'");
    target.flayoutIdcardBackImagePanel = view;
    view = finder.findRequiredView(source, R.id.tvIdcardName, "field 'tvIdcardName'");
    target.tvIdcardName = finder.castView(view, R.id.tvIdcardName, "field 'tvIdcardName'");
    view = finder.findRequiredView(source, R.id.tvIdcardNum, "field 'tvIdcardNum'");
    target.tvIdcardNum = finder.castView(view, R.id.tvIdcardNum, "field 'tvIdcardNum'");
    view = finder.findRequiredView(source, R.id.tvIdcardValidPeriod, "field 'tvIdcardValidPeriod'");
    target.tvIdcardValidPeriod = finder.castView(view, R.id.tvIdcardValidPeriod, "field 'tvIdcardValidPeriod'");
    // All three clickable views call the same target.onClick, which tells them apart by view id.
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap starts one action.
    view = finder.findRequiredView(source, R.id.llayoutUploadIdcardFront, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.llayoutUploadIdcardBack, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners set in inject stay attached to their views.
   */
  @Override public void reset(T target) {
    target.bar = null;
    target.etPlateNumber = null;
    target.etMobile = null;
    target.flayoutIdcardFrontImagePanel = null;
    target.flayoutIdcardBackImagePanel = null;
    target.tvIdcardName = null;
    target.tvIdcardNum = null;
    target.tvIdcardValidPeriod = null;
  }
}
