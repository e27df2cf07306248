/*
 * Binds CarDetailActivity's title bar, eight text fields and three action buttons from the layout.
 * Clicks on the three buttons go to the activity's single onClick, which switches on the view id.
 * Every lookup uses findRequiredView, so a layout missing any of these ids fails at inject time
 * with the quoted description. reset nulls every bound field so the activity no longer references
 * the views.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.view.View;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrevan.widget.TemplateTitleBar;

public class CarDetailActivity$$ViewInjector<T extends CarDetailActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.bar = (TemplateTitleBar)finder.castView((View)finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
    target.carno = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.carno, "field 'carno'"), R.id.carno, "field 'carno'");
    target.qudongtype = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.qudongtype, "field 'qudongtype'"), R.id.qudongtype, "field 'qudongtype'");
    target.engineno = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.engineno, "field 'engineno'"), R.id.engineno, "field 'engineno'");
    target.carcompany = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.carcompany, "field 'carcompany'"), R.id.carcompany, "field 'carcompany'");
    target.enginecompany = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.enginecompany, "field 'enginecompany'"), R.id.enginecompany, "field 'enginecompany'");
    target.repairbegindate = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.repairbegindate, "field 'repairbegindate'"), R.id.repairbegindate, "field 'repairbegindate'");
    target.kehucompany = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.kehucompany, "field 'kehucompany'"), R.id.kehucompany, "field 'kehucompany'");
    target.tvIdentityType = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvIdentityType, "field 'tvIdentityType'"), R.id.tvIdentityType, "field 'tvIdentityType'");
    // The view is kept in a local so it can be both cast into the field and given the click
    // listener; the description names the field and the method because both depend on this id.
    View view = (View)finder.findRequiredView(source, R.id.defaultBtn, "field 'defaultBtn' and method 'onClick'");
    target.defaultBtn = (TextView)finder.castView(view, R.id.defaultBtn, "field 'defaultBtn'");
    // DebouncingOnClickListener drops a repeat click that comes before the previous one has been
    // handled, which helps keep a fast double tap from opening two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.unbindBtn, "field 'unbindBtn' and method 'onClick'");
    target.unbindBtn = (TextView)finder.castView(view, R.id.unbindBtn, "field 'unbindBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.btnChangeIdentity, "field 'btnChangeIdentity' and method 'onClick'");
    target.btnChangeIdentity = (TextView)finder.castView(view, R.id.btnChangeIdentity, "field 'btnChangeIdentity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in inject stay on their views.
   */
  @Override
  public void reset(T target) {
    target.bar = null;
    target.carno = null;
    target.qudongtype = null;
    target.engineno = null;
    target.carcompany = null;
    target.enginecompany = null;
    target.repairbegindate = null;
    target.kehucompany = null;
    target.tvIdentityType = null;
    target.defaultBtn = null;
    target.unbindBtn = null;
    target.btnChangeIdentity = null;
  }
}
