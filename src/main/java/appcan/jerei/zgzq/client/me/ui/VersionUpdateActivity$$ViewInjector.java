/*
 * Binds seven VersionUpdateActivity fields to views from its layout and sends taps on the update
 * and ignore buttons to the activity's onClick. inject runs once the layout is present. reset
 * nulls every bound field again, so the activity stops holding the views.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrevan.widget.TemplateTitleBar;

public class VersionUpdateActivity$$ViewInjector<T extends VersionUpdateActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is missing from source, so
    // all seven views must exist in the layout. castView then casts each view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.versionname, "field 'versionname'");
    target.versionname = finder.castView(view, R.id.versionname, "field 'versionname'");
    // The layout id updatetitle fills the field named title, so the id and the field name differ
    // here.
    view = finder.findRequiredView(source, R.id.updatetitle, "field 'title'");
    target.title = finder.castView(view, R.id.updatetitle, "field 'title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.updatebtn, "field 'updatebtn' and method 'onClick'");
    target.updatebtn = finder.castView(view, R.id.updatebtn, "field 'updatebtn'");
    // Both buttons forward to the same target.onClick, which tells them apart by view id. The
    // debouncing listener drops rapid repeat taps.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.ignorebtn, "field 'ignorebtn' and method 'onClick'");
    target.ignorebtn = finder.castView(view, R.id.ignorebtn, "field 'ignorebtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.updateLin, "field 'updateLin'");
    target.updateLin = finder.castView(view, R.id.updateLin, "field 'updateLin'");
  }

  /**
   * Clears exactly the seven fields that inject set.
   */
  @Override public void reset(T target) {
    target.bar = null;
    target.versionname = null;
    target.title = null;
    target.content = null;
    target.updatebtn = null;
    target.ignorebtn = null;
    target.updateLin = null;
  }
}
