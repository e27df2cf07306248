/*
 * Binds views of the fragment's inflated layout to fields of HomeNear917Fragment and routes their
 * clicks back to the fragment, as a ButterKnife injector. inject finds each id in the given
 * source, casts it to the field's declared type and stores it on the target. For clickable ids it
 * also attaches a listener that calls either target.onClick(View) or
 * target.changeRadios(CheckBox). It then groups seven check boxes into the lists radios and
 * gasRadios. reset nulls every field inject assigned, so inject must run first, once the layout
 * holding these ids exists.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.TextureMapView;

/**
 * T extends HomeNear917Fragment, so the same injector serves the fragment or a subclass. It writes
 * the fields directly, so they must be visible from this package.
 */
@SuppressWarnings("all")
public class HomeNear917Fragment$$ViewInjector<T extends appcan.jerei.zgzq.client.home.ui.fragment.HomeNear917Fragment> implements ButterKnife.Injector<T> {
  /**
   * Every lookup uses findRequiredView, so a missing id raises an error instead of leaving a null
   * field. The description string, such as "field 'btn1' and method 'onClick'", goes into that
   * error so it names what was being bound.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    // A single local is reused for each id that needs both a field and a listener, so one lookup
    // serves both the cast and the setOnClickListener call.
    View view;
    view = finder.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
    // castView checks the found view against the field type and raises an error naming the field
    // if it is another class. For example, it fails if btn1 is a plain TextView in the layout
    // rather than a RadioButton.
    target.btn1 = (RadioButton) finder.castView(view, R.id.btn1, "field 'btn1'");
    // DebouncingOnClickListener filters rapid repeat clicks and forwards only the accepted ones to
    // doClick. The same pattern repeats for every clickable id below.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          // The raw View is passed on, so onClick must tell its sources apart by the view's id.
          // These are btn1 to btn3, rl_city, the three show, hide and more layouts, iv_1 to iv_4,
          // the car layouts, rl_4 and locbtn.
          target.onClick(v);
        }
      });
    // line1 is stored as a plain View with no cast, so any view class works for it in the layout.
    // The same holds for line2 and line3.
    target.line1 = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    // fab needs no listener, so the lookup is nested directly inside castView instead of going
    // through the shared local.
    target.fab = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.fab, "field 'fab'"), R.id.fab, "field 'fab'");
    view = finder.findRequiredView(source, R.id.rl_city, "field 'rl_city' and method 'onClick'");
    target.rl_city = (RelativeLayout) finder.castView(view, R.id.rl_city, "field 'rl_city'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
    target.btn2 = (RadioButton) finder.castView(view, R.id.btn2, "field 'btn2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    target.line2 = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    view = finder.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'onClick'");
    target.btn3 = (RadioButton) finder.castView(view, R.id.btn3, "field 'btn3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    target.line3 = finder.findRequiredView(source, R.id.line3, "field 'line3'");
    // The id show_llayout binds to the field showLLayout, so id and field names differ. Renaming
    // either side means updating the R.id reference and the description string here together;
    // hide_llayout and more_llayout follow the same rule.
    view = finder.findRequiredView(source, R.id.show_llayout, "field 'showLLayout' and method 'onClick'");
    target.showLLayout = (LinearLayout) finder.castView(view, R.id.show_llayout, "field 'showLLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.hide_llayout, "field 'hideLLayout' and method 'onClick'");
    target.hideLLayout = (LinearLayout) finder.castView(view, R.id.hide_llayout, "field 'hideLLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.more_llayout, "field 'moreLLayout' and method 'onClick'");
    target.moreLLayout = (LinearLayout) finder.castView(view, R.id.more_llayout, "field 'moreLLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // iv_1 to iv_4 are ImageViews that each get a field and forward to onClick. Their clicks reach
    // the fragment through the same method as the buttons and layouts.
    view = finder.findRequiredView(source, R.id.iv_1, "field 'iv_1' and method 'onClick'");
    target.iv_1 = (ImageView) finder.castView(view, R.id.iv_1, "field 'iv_1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_2, "field 'iv_2' and method 'onClick'");
    target.iv_2 = (ImageView) finder.castView(view, R.id.iv_2, "field 'iv_2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_3, "field 'iv_3' and method 'onClick'");
    target.iv_3 = (ImageView) finder.castView(view, R.id.iv_3, "field 'iv_3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_4, "field 'iv_4' and method 'onClick'");
    target.iv_4 = (ImageView) finder.castView(view, R.id.iv_4, "field 'iv_4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // rl_car_no, ll_car_duo and the ll_car1 to ll_car4 layouts follow the same pattern: one
    // lookup, one cast, one onClick listener each.
    view = finder.findRequiredView(source, R.id.rl_car_no, "field 'rl_car_no' and method 'onClick'");
    target.rl_car_no = (RelativeLayout) finder.castView(view, R.id.rl_car_no, "field 'rl_car_no'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_car_duo, "field 'll_car_duo' and method 'onClick'");
    target.ll_car_duo = (LinearLayout) finder.castView(view, R.id.ll_car_duo, "field 'll_car_duo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_car1, "field 'll_car1' and method 'onClick'");
    target.ll_car1 = (LinearLayout) finder.castView(view, R.id.ll_car1, "field 'll_car1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll__car2, "field 'll__car2' and method 'onClick'");
    target.ll__car2 = (LinearLayout) finder.castView(view, R.id.ll__car2, "field 'll__car2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // The id ll_car_3 binds to the field ll_car3, and ll_car_4 binds to ll_car4. ll__car2 keeps
    // its id's double underscore in the field name, and the description strings always use the
    // field names.
    view = finder.findRequiredView(source, R.id.ll_car_3, "field 'll_car3' and method 'onClick'");
    target.ll_car3 = (LinearLayout) finder.castView(view, R.id.ll_car_3, "field 'll_car3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_car_4, "field 'll_car4' and method 'onClick'");
    target.ll_car4 = (LinearLayout) finder.castView(view, R.id.ll_car_4, "field 'll_car4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // The car name image and text views through recyclerView are bound without listeners, each
    // lookup nested inside castView. Because each lookup is independent, their order, such as
    // tv_car_name3 before tv_car_name1, has no effect on the result.
    target.iv_car_name1 = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_car_name1, "field 'iv_car_name1'"), R.id.iv_car_name1, "field 'iv_car_name1'");
    target.iv_car_name2 = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_car_name2, "field 'iv_car_name2'"), R.id.iv_car_name2, "field 'iv_car_name2'");
    target.iv_car_name3 = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_car_name3, "field 'iv_car_name3'"), R.id.iv_car_name3, "field 'iv_car_name3'");
    target.iv_car_name4 = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_car_name4, "field 'iv_car_name4'"), R.id.iv_car_name4, "field 'iv_car_name4'");
    target.tv_car_name3 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_car_name3, "field 'tv_car_name3'"), R.id.tv_car_name3, "field 'tv_car_name3'");
    target.tv_car_name1 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_car_name1, "field 'tv_car_name1'"), R.id.tv_car_name1, "field 'tv_car_name1'");
    target.tv_car_name2 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_car_name2, "field 'tv_car_name2'"), R.id.tv_car_name2, "field 'tv_car_name2'");
    target.tv_car_name4 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_car_name4, "field 'tv_car_name4'"), R.id.tv_car_name4, "field 'tv_car_name4'");
    target.tv_gao = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_gao, "field 'tv_gao'"), R.id.tv_gao, "field 'tv_gao'");
    target.tv_city = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'"), R.id.tv_city, "field 'tv_city'");
    target.searchbtn = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.searchbtn, "field 'searchbtn'"), R.id.searchbtn, "field 'searchbtn'");
    target.ll_car = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_car, "field 'll_car'"), R.id.ll_car, "field 'll_car'");
    target.et_sousuo = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_sousuo, "field 'et_sousuo'"), R.id.et_sousuo, "field 'et_sousuo'");
    // Only the reference to the TextureMapView is stored here; nothing in this injector starts or
    // configures the map.
    target.bmapView = (TextureMapView) finder.castView(finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'"), R.id.bmapView, "field 'bmapView'");
    target.tv_nodata = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'"), R.id.tv_nodata, "field 'tv_nodata'");
    target.tv_car_name = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_car_name, "field 'tv_car_name'"), R.id.tv_car_name, "field 'tv_car_name'");
    // The id is the lowercase recyclerview, while the field is recyclerView. No adapter or layout
    // manager is set here.
    target.recyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'"), R.id.recyclerview, "field 'recyclerView'");
    // Lookups run in order, so an error stops injection at that point. For example, if bmapView is
    // missing, the fields bound above it are already set, while rl_4, the listeners below it and
    // both lists are not.
    view = finder.findRequiredView(source, R.id.rl_4, "field 'rl_4' and method 'onClick'");
    target.rl_4 = (RelativeLayout) finder.castView(view, R.id.rl_4, "field 'rl_4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // locbtn is looked up only for its listener, so its description names just the method. No
    // field holds it, so the fragment can reach it only through its own lookup.
    view = finder.findRequiredView(source, R.id.locbtn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // radio1 through radio8 route clicks to changeRadios instead of onClick, passing the clicked
    // view as a CheckBox.
    view = finder.findRequiredView(source, R.id.radio1, "method 'changeRadios'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          // castParam casts the clicked View to the CheckBox parameter of changeRadios. If the
          // view is not a CheckBox, it raises an error naming doClick and changeRadios, so each
          // radio id must be a CheckBox in the layout.
          target.changeRadios((android.widget.CheckBox) finder.<android.widget.CheckBox>castParam(v, "doClick", 0, "changeRadios", 0));
        }
      });
    view = finder.findRequiredView(source, R.id.radio2, "method 'changeRadios'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.changeRadios((android.widget.CheckBox) finder.<android.widget.CheckBox>castParam(v, "doClick", 0, "changeRadios", 0));
        }
      });
    view = finder.findRequiredView(source, R.id.radio3, "method 'changeRadios'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.changeRadios((android.widget.CheckBox) finder.<android.widget.CheckBox>castParam(v, "doClick", 0, "changeRadios", 0));
        }
      });
    view = finder.findRequiredView(source, R.id.radio4, "method 'changeRadios'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.changeRadios((android.widget.CheckBox) finder.<android.widget.CheckBox>castParam(v, "doClick", 0, "changeRadios", 0));
        }
      });
    view = finder.findRequiredView(source, R.id.radio5, "method 'changeRadios'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.changeRadios((android.widget.CheckBox) finder.<android.widget.CheckBox>castParam(v, "doClick", 0, "changeRadios", 0));
        }
      });
    view = finder.findRequiredView(source, R.id.radio6, "method 'changeRadios'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.changeRadios((android.widget.CheckBox) finder.<android.widget.CheckBox>castParam(v, "doClick", 0, "changeRadios", 0));
        }
      });
    view = finder.findRequiredView(source, R.id.radio7, "method 'changeRadios'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.changeRadios((android.widget.CheckBox) finder.<android.widget.CheckBox>castParam(v, "doClick", 0, "changeRadios", 0));
        }
      });
    // radio8 gets the changeRadios listener but is put in neither list below. Code that walks
    // radios or gasRadios therefore never sees it.
    view = finder.findRequiredView(source, R.id.radio8, "method 'changeRadios'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.changeRadios((android.widget.CheckBox) finder.<android.widget.CheckBox>castParam(v, "doClick", 0, "changeRadios", 0));
        }
      });
    // These ids are looked up a second time and cast directly to CheckBox without castView, so a
    // wrong type surfaces as a plain ClassCastException. The order sets the indexes: radio1 is
    // index 0, radio2 is 1 and radio3 is 2.
    target.radios = Finder.listOf(
      (CheckBox) finder.findRequiredView(source, R.id.radio1, "field 'radios'"), 
      (CheckBox) finder.findRequiredView(source, R.id.radio2, "field 'radios'"), 
      (CheckBox) finder.findRequiredView(source, R.id.radio3, "field 'radios'")
    );
    // gasRadios holds radio4 to radio7 at indexes 0 to 3 and shares no view with radios.
    target.gasRadios = Finder.listOf(
      (CheckBox) finder.findRequiredView(source, R.id.radio4, "field 'gasRadios'"), 
      (CheckBox) finder.findRequiredView(source, R.id.radio5, "field 'gasRadios'"), 
      (CheckBox) finder.findRequiredView(source, R.id.radio6, "field 'gasRadios'"), 
      (CheckBox) finder.findRequiredView(source, R.id.radio7, "field 'gasRadios'")
    );
  }

  /**
   * reset clears each field inject assigned, including both lists, so the fragment no longer
   * references these views afterwards. The listeners set in inject stay on the views and still
   * reference target. Calling reset before inject only writes nulls over fields that are already
   * null.
   */
  @Override public void reset(T target) {
    target.btn1 = null;
    target.line1 = null;
    target.fab = null;
    target.rl_city = null;
    target.btn2 = null;
    target.line2 = null;
    target.btn3 = null;
    target.line3 = null;
    target.showLLayout = null;
    target.hideLLayout = null;
    target.moreLLayout = null;
    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;
    target.iv_4 = null;
    target.rl_car_no = null;
    target.ll_car_duo = null;
    target.ll_car1 = null;
    target.ll__car2 = null;
    target.ll_car3 = null;
    target.ll_car4 = null;
    target.iv_car_name1 = null;
    target.iv_car_name2 = null;
    target.iv_car_name3 = null;
    target.iv_car_name4 = null;
    target.tv_car_name3 = null;
    target.tv_car_name1 = null;
    target.tv_car_name2 = null;
    target.tv_car_name4 = null;
    target.tv_gao = null;
    target.tv_city = null;
    target.searchbtn = null;
    target.ll_car = null;
    target.et_sousuo = null;
    target.bmapView = null;
    target.tv_nodata = null;
    target.tv_car_name = null;
    target.recyclerView = null;
    target.rl_4 = null;
    // The lists are dropped as whole objects; the CheckBoxes they held are not touched.
    target.radios = null;
    target.gasRadios = null;
  }
}
