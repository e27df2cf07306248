/*
 * Connects a PayActivity to six views of its layout and releases them again. inject looks up each
 * view by id, casts it and stores it in its field. It also gives wxpay and alipay click listeners
 * that call target.onClick with the clicked view. reset nulls the six fields and leaves those
 * listeners on the views.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.view.View;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrevan.widget.TemplateTitleBar;

public class PayActivity$$ViewInjector<T extends PayActivity> implements ButterKnife.Injector<T> {
  @Override public void reset(T target) {
    target.titleBarView = null;
    target.totalPrice = null;
    target.payText = null;
    target.wxpay = null;
    target.alipay = null;
    target.payNow = null;
  }

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.titleBarView = (TemplateTitleBar) finder.castView(finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'"), R.id.titleBarView, "field 'titleBarView'");
    target.totalPrice = (TextView) finder.castView(finder.findRequiredView(source, R.id.totalPrice, "field 'totalPrice'"), R.id.totalPrice, "field 'totalPrice'");
    target.payText = (TextView) finder.castView(finder.findRequiredView(source, R.id.payText, "field 'payText'"), R.id.payText, "field 'payText'");
    // One local holds each clickable view so the same instance is both stored in the field and
    // given the listener.
    View view;
    view = finder.findRequiredView(source, R.id.wxpay, "field 'wxpay' and method 'onClick'");
    target.wxpay = (TextView) finder.castView(view, R.id.wxpay, "field 'wxpay'");
    // ButterKnife's debouncing listener drops a click that follows another too closely, so one tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.alipay, "field 'alipay' and method 'onClick'");
    target.alipay = (TextView) finder.castView(view, R.id.alipay, "field 'alipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payNow = (TextView) finder.castView(finder.findRequiredView(source, R.id.payNow, "field 'payNow'"), R.id.payNow, "field 'payNow'");
  }
}
