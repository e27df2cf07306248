/*
 * Binds CustomerServiceActivity's view fields to views in its layout by resource id, and clears
 * them again. inject looks up each id in source and fails if the view is missing. It then casts
 * the view to the field's type: two LinearLayouts, eight TextViews and one DragViewGroup. The
 * quoted field name is passed with each lookup to identify the field in error messages. reset sets
 * the same eleven fields to null so the target stops referring to those views.
 */
package appcan.jerei.zgzq.client.customer.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.group.DragViewGroup;

import butterknife.ButterKnife;

public class CustomerServiceActivity$$ViewInjector<T extends appcan.jerei.zgzq.client.customer.ui.CustomerServiceActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each lookup is followed by its cast.
    View view;
    view = finder.findRequiredView(source, R.id.img_phone, "field 'imgPhone'");
    target.imgPhone = (LinearLayout) finder.castView(view, R.id.img_phone, "field 'imgPhone'");
    view = finder.findRequiredView(source, R.id.tv_click_customer, "field 'tvCustomer'");
    target.tvCustomer = (LinearLayout) finder.castView(view, R.id.tv_click_customer, "field 'tvCustomer'");
    // The button ids run from 1 to 6, then 9 and 0. Each id goes to the field with the same digit,
    // and the activity's getButtonData labels those fields by value.
    view = finder.findRequiredView(source, R.id.tv_button1, "field 'tv_button1'");
    target.tv_button1 = (TextView) finder.castView(view, R.id.tv_button1, "field 'tv_button1'");
    view = finder.findRequiredView(source, R.id.tv_button2, "field 'tv_button2'");
    target.tv_button2 = (TextView) finder.castView(view, R.id.tv_button2, "field 'tv_button2'");
    view = finder.findRequiredView(source, R.id.tv_button3, "field 'tv_button3'");
    target.tv_button3 = (TextView) finder.castView(view, R.id.tv_button3, "field 'tv_button3'");
    view = finder.findRequiredView(source, R.id.tv_button4, "field 'tv_button4'");
    target.tv_button4 = (TextView) finder.castView(view, R.id.tv_button4, "field 'tv_button4'");
    view = finder.findRequiredView(source, R.id.tv_button5, "field 'tv_button5'");
    target.tv_button5 = (TextView) finder.castView(view, R.id.tv_button5, "field 'tv_button5'");
    view = finder.findRequiredView(source, R.id.tv_button6, "field 'tv_button6'");
    target.tv_button6 = (TextView) finder.castView(view, R.id.tv_button6, "field 'tv_button6'");
    view = finder.findRequiredView(source, R.id.tv_button9, "field 'tv_button9'");
    target.tv_button9 = (TextView) finder.castView(view, R.id.tv_button9, "field 'tv_button9'");
    view = finder.findRequiredView(source, R.id.tv_button0, "field 'tv_button0'");
    target.tv_button0 = (TextView) finder.castView(view, R.id.tv_button0, "field 'tv_button0'");
    view = finder.findRequiredView(source, R.id.NavigationView_FABtn, "field 'NavigationView_FABtn'");
    target.NavigationView_FABtn = (DragViewGroup) finder.castView(view, R.id.NavigationView_FABtn, "field 'NavigationView_FABtn'");
  }

  /**
   * Must clear every field that inject sets, so a new binding needs a line in both methods.
   */
  @Override
  public void reset(T target) {
    target.imgPhone = null;
    target.tvCustomer = null;
    target.tv_button1 = null;
    target.tv_button2 = null;
    target.tv_button3 = null;
    target.tv_button4 = null;
    target.tv_button5 = null;
    target.tv_button6 = null;
    target.tv_button9 = null;
    target.tv_button0 = null;
    target.NavigationView_FABtn = null;
  }
}
