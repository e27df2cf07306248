/*
 * Binds the verification screen's views to the fields of a VerifyTrueActivity and wires its
 * clickable views to that activity's single onClick handler. inject is called once the activity's
 * layout is in place, and reset releases the same fields afterwards. Between the two calls, the
 * target's thirteen view fields hold the found views; after reset they are null again.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class VerifyTrueActivity$$ViewInjector<T extends VerifyTrueActivity> implements ButterKnife.Injector<T> {
  /**
   * Each required view is looked up by id and cast to the field's declared type. The description
   * string is what ButterKnife's error message shows if the id is missing from the layout or the
   * type does not match, so a layout change that drops any of these ids makes injection fail right
   * here. The one local view variable is reused, so each listener has to be attached before the
   * next lookup overwrites it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.rab_peijain, "field 'rabPeijain' and method 'onClick'");
    target.rabPeijain = finder.castView(view, R.id.rab_peijain, "field 'rabPeijain'");
    // The debouncing listener drops clicks that arrive too close together, so a double tap does
    // not start two scanners or two submissions. All six listeners forward to the same
    // target.onClick, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rab_youpin, "field 'rabYoupin' and method 'onClick'");
    target.rabYoupin = finder.castView(view, R.id.rab_youpin, "field 'rabYoupin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.mingno, "field 'mingno'");
    target.mingno = finder.castView(view, R.id.mingno, "field 'mingno'");
    view = finder.findRequiredView(source, R.id.sm_youpinno, "field 'smYoupinno' and method 'onClick'");
    target.smYoupinno = finder.castView(view, R.id.sm_youpinno, "field 'smYoupinno'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.anno, "field 'anno'");
    target.anno = finder.castView(view, R.id.anno, "field 'anno'");
    view = finder.findRequiredView(source, R.id.youpinLin, "field 'youpinLin'");
    target.youpinLin = finder.castView(view, R.id.youpinLin, "field 'youpinLin'");
    view = finder.findRequiredView(source, R.id.peijianno, "field 'peijianno'");
    target.peijianno = finder.castView(view, R.id.peijianno, "field 'peijianno'");
    view = finder.findRequiredView(source, R.id.sm_peijianno, "field 'smPeijianno' and method 'onClick'");
    target.smPeijianno = finder.castView(view, R.id.sm_peijianno, "field 'smPeijianno'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.boxno, "field 'boxno'");
    target.boxno = finder.castView(view, R.id.boxno, "field 'boxno'");
    view = finder.findRequiredView(source, R.id.sm_boxno, "field 'smBoxno' and method 'onClick'");
    target.smBoxno = finder.castView(view, R.id.sm_boxno, "field 'smBoxno'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.peijianLin, "field 'peijianLin'");
    target.peijianLin = finder.castView(view, R.id.peijianLin, "field 'peijianLin'");
    view = finder.findRequiredView(source, R.id.sub, "field 'sub' and method 'onClick'");
    target.sub = finder.castView(view, R.id.sub, "field 'sub'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Clears all thirteen fields that inject set, so the activity keeps no reference to the views
   * once they are released. Listeners on those views are not removed here.
   */
  @Override public void reset(T target) {
    target.bar = null;
    target.rabPeijain = null;
    target.rabYoupin = null;
    target.mingno = null;
    target.smYoupinno = null;
    target.anno = null;
    target.youpinLin = null;
    target.peijianno = null;
    target.smPeijianno = null;
    target.boxno = null;
    target.smBoxno = null;
    target.peijianLin = null;
    target.sub = null;
  }
}
