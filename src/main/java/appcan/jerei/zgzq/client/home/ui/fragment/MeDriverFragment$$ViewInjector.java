/*
 * Binds the views of a MeDriverFragment to its fields and wires its click handlers, in the
 * generated-injector form that ButterKnife.inject calls. inject looks up each view by resource id
 * from the source and casts it to the field's type. Each clickable view gets a debouncing listener
 * that forwards to the target's single onClick(View), which then branches on the view id. reset
 * undoes only the field half by nulling every field that inject assigned; the listeners stay
 * attached to the views. The fragment is expected to pair the two calls, injecting when its view
 * is created and resetting when that view is destroyed.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.view.BadgeViewCircle;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrevan.widget.CircleImageView;

/**
 * T is bounded to MeDriverFragment, so the injector can write the fragment's package-private view
 * fields directly without reflection.
 */
public class MeDriverFragment$$ViewInjector<T extends appcan.jerei.zgzq.client.home.ui.fragment.MeDriverFragment> implements ButterKnife.Injector<T> {
    /**
     * Each step is a lookup by id then a cast or listener hookup. The last string argument is only
     * a description that ButterKnife puts into the error message when the id is missing or the
     * cast fails. Because every lookup is "required", one absent id in the inflated layout makes
     * the whole injection fail rather than leave that field null.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // findRequiredView searches the source, here the fragment's root view, and throws instead of
      // returning null when R.id.headimg is not found.
      view = finder.findRequiredView(source, R.id.headimg, "field 'headimg'");
      target.headimg = finder.castView(view, R.id.headimg, "field 'headimg'");
      view = finder.findRequiredView(source, R.id.name, "field 'name'");
      target.name = finder.castView(view, R.id.name, "field 'name'");
      view = finder.findRequiredView(source, R.id.tel, "field 'tel'");
      target.tel = finder.castView(view, R.id.tel, "field 'tel'");
      // The description names both the field and the method because this one view is assigned to
      // set and also gets the onClick listener below; views like bageView1 get only the field.
      view = finder.findRequiredView(source, R.id.set, "field 'set' and method 'onClick'");
      target.set = finder.castView(view, R.id.set, "field 'set'");
      // DebouncingOnClickListener suppresses a rapid second tap, so one fast double tap does not
      // start the same activity twice. All the listeners in this method call the same
      // target.onClick.
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
      view = finder.findRequiredView(source, R.id.mycarlin, "field 'mycarlin' and method 'onClick'");
      target.mycarlin = finder.castView(view, R.id.mycarlin, "field 'mycarlin'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
      view = finder.findRequiredView(source, R.id.myshoucanglin, "field 'myshoucanglin' and method 'onClick'");
      target.myshoucanglin = finder.castView(view, R.id.myshoucanglin, "field 'myshoucanglin'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
      view = finder.findRequiredView(source, R.id.myOrderLin, "field 'myOrderLin' and method 'onClick'");
      target.myOrderLin = finder.castView(view, R.id.myOrderLin, "field 'myOrderLin'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
      view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
      target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
      // Each bageViewN sits next to the clickable orderN frame that follows it. The badge is only
      // a field, and the fragment fills its count later, while the frame is what receives the tap.
      view = finder.findRequiredView(source, R.id.bageView1, "field 'bageView1'");
      target.bageView1 = finder.castView(view, R.id.bageView1, "field 'bageView1'");
      view = finder.findRequiredView(source, R.id.order1, "field 'order1' and method 'onClick'");
      target.order1 = finder.castView(view, R.id.order1, "field 'order1'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
      view = finder.findRequiredView(source, R.id.bageView2, "field 'bageView2'");
      target.bageView2 = finder.castView(view, R.id.bageView2, "field 'bageView2'");
      view = finder.findRequiredView(source, R.id.order2, "field 'order2' and method 'onClick'");
      target.order2 = finder.castView(view, R.id.order2, "field 'order2'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
      view = finder.findRequiredView(source, R.id.bageView3, "field 'bageView3'");
      target.bageView3 = finder.castView(view, R.id.bageView3, "field 'bageView3'");
      view = finder.findRequiredView(source, R.id.order3, "field 'order3' and method 'onClick'");
      target.order3 = finder.castView(view, R.id.order3, "field 'order3'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
      view = finder.findRequiredView(source, R.id.bageView4, "field 'bageView4'");
      target.bageView4 = finder.castView(view, R.id.bageView4, "field 'bageView4'");
      view = finder.findRequiredView(source, R.id.order4, "field 'order4' and method 'onClick'");
      target.order4 = finder.castView(view, R.id.order4, "field 'order4'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
      view = finder.findRequiredView(source, R.id.wdfwdLin, "field 'wdfwdLin' and method 'onClick'");
      target.wdfwdLin = finder.castView(view, R.id.wdfwdLin, "field 'wdfwdLin'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
      view = finder.findRequiredView(source, R.id.myscore, "field 'myscore'");
      target.myscore = finder.castView(view, R.id.myscore, "field 'myscore'");
      view = finder.findRequiredView(source, R.id.wdjfLin, "field 'wdjfLin' and method 'onClick'");
      target.wdjfLin = finder.castView(view, R.id.wdjfLin, "field 'wdjfLin'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
      view = finder.findRequiredView(source, R.id.suggestLin, "field 'suggestLin' and method 'onClick'");
      target.suggestLin = finder.castView(view, R.id.suggestLin, "field 'suggestLin'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
      view = finder.findRequiredView(source, R.id.versionname, "field 'versionname'");
      target.versionname = finder.castView(view, R.id.versionname, "field 'versionname'");
      view = finder.findRequiredView(source, R.id.jcgxLin, "field 'jcgxLin' and method 'onClick'");
      target.jcgxLin = finder.castView(view, R.id.jcgxLin, "field 'jcgxLin'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
      view = finder.findRequiredView(source, R.id.bzzxLin, "field 'bzzxLin' and method 'onClick'");
      target.bzzxLin = finder.castView(view, R.id.bzzxLin, "field 'bzzxLin'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
      // The binding goes by id, so R.id.activity_main lands in the field named activityMain even
      // though the two names are spelled differently.
      view = finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'");
      target.activityMain = finder.castView(view, R.id.activity_main, "field 'activityMain'");
      view = finder.findRequiredView(source, R.id.isver, "field 'isver'");
      target.isver = finder.castView(view, R.id.isver, "field 'isver'");
      // headLin, moneyLin and kefuLin are looked up only to attach listeners and have no field on
      // the target, which is why reset has nothing to clear for them.
      view = finder.findRequiredView(source, R.id.headLin, "method 'onClick'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
      view = finder.findRequiredView(source, R.id.moneyLin, "method 'onClick'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
      view = finder.findRequiredView(source, R.id.kefuLin, "method 'onClick'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
    }

    /**
     * Clears the same 25 fields inject assigned so the fragment no longer holds views of a
     * destroyed layout. A later inject call assigns them again.
     */
    @Override public void reset(T target) {
      target.headimg = null;
      target.name = null;
      target.tel = null;
      target.set = null;
      target.mycarlin = null;
      target.myshoucanglin = null;
      target.myOrderLin = null;
      target.imageView = null;
      target.bageView1 = null;
      target.order1 = null;
      target.bageView2 = null;
      target.order2 = null;
      target.bageView3 = null;
      target.order3 = null;
      target.bageView4 = null;
      target.order4 = null;
      target.wdfwdLin = null;
      target.myscore = null;
      target.wdjfLin = null;
      target.suggestLin = null;
      target.versionname = null;
      target.jcgxLin = null;
      target.bzzxLin = null;
      target.activityMain = null;
      target.isver = null;
    }
  }
