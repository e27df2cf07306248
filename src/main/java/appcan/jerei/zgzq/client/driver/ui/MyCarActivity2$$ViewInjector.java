/*
 * Binds MyCarActivity2's views from its layout and wires their clicks for ButterKnife. inject
 * looks up each required view by id, casts it to its field's type and stores it on the target. The
 * add button and both radio buttons also get a debouncing click listener that forwards to
 * target.onClick. reset nulls every injected field, so the activity no longer holds references to
 * the views.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrevan.widget.NoScrollListview;

public class MyCarActivity2$$ViewInjector<T extends MyCarActivity2> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description if the id is absent from the layout, so a
    // missing view shows up at injection time rather than as a later null.
    target.carListview = (NoScrollListview) finder.castView(finder.findRequiredView(source, R.id.carListview, "field 'carListview'"), R.id.carListview, "field 'carListview'");
    View view;
    view = finder.findRequiredView(source, R.id.addbtn, "field 'addbtn' and method 'onClick'");
    target.addbtn = (TextView) finder.castView(view, R.id.addbtn, "field 'addbtn'");
    // All three listeners route to the same onClick, which tells the views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
    target.btn1 = (RadioButton) finder.castView(view, R.id.btn1, "field 'btn1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clicked) {
        target.onClick(clicked);
      }
    });
    target.line1 = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    view = finder.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
    target.btn2 = (RadioButton) finder.castView(view, R.id.btn2, "field 'btn2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clicked) {
        target.onClick(clicked);
      }
    });
    target.line2 = finder.findRequiredView(source, R.id.line2, "field 'line2'");
  }

  @Override
  public void reset(T target) {
    target.carListview = null;
    target.addbtn = null;
    target.btn1 = null;
    target.line1 = null;
    target.btn2 = null;
    target.line2 = null;
  }
}
