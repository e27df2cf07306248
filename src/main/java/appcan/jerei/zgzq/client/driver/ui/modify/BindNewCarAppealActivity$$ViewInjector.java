/*
 * Binds the appeal screen's views by resource id into the activity's fields, casting each to its
 * field type. It routes taps on the upload and submit views to the activity's single onClick
 * through debounced listeners. reset clears the fields again.
 */
package appcan.jerei.zgzq.client.driver.ui.modify;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BindNewCarAppealActivity$$ViewInjector<T extends appcan.jerei.zgzq.client.driver.ui.modify.BindNewCarAppealActivity>
    implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the layout, so
    // every field below is non-null once inject returns.
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.etPlateNumber, "field 'etPlateNumber'");
    target.etPlateNumber = finder.castView(view, R.id.etPlateNumber, "field 'etPlateNumber'");
    view = finder.findRequiredView(source, R.id.etIdcardName, "field 'etIdcardName'");
    target.etIdcardName = finder.castView(view, R.id.etIdcardName, "field 'etIdcardName'");
    view = finder.findRequiredView(source, R.id.etMobile, "field 'etMobile'");
    target.etMobile = finder.castView(view, R.id.etMobile, "field 'etMobile'");
    view = finder.findRequiredView(source, R.id.etReason, "field 'etReason'");
    target.etReason = finder.castView(view, R.id.etReason, "field 'etReason'");
    view = finder.findRequiredView(source, R.id.tvInputNum, "field 'tvInputNum'");
    target.tvInputNum = finder.castView(view, R.id.tvInputNum, "field 'tvInputNum'");
    view = finder.findRequiredView(source, R.id.flayoutAttachImagePanel, "field 'flayoutAttachImagePanel'");
    // No cast is made here because the field is declared as a plain View.
    target.flayoutAttachImagePanel = view;
    // Only a listener is attached and no field is kept, so this view is reachable only through the
    // click callback.
    view = finder.findRequiredView(source, R.id.ivUploadAttach, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Both listeners call the same onClick, which tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only fields are nulled; the click listeners set in inject stay attached to their views.
   */
  @Override public void reset(T target) {
    target.bar = null;
    target.etPlateNumber = null;
    target.etIdcardName = null;
    target.etMobile = null;
    target.etReason = null;
    target.tvInputNum = null;
    target.flayoutAttachImagePanel = null;
  }
}
