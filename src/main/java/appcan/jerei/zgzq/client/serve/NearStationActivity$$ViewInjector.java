/*
 * Binds the views of NearStationActivity's layout to its fields and wires their clicks to the
 * activity's handlers. inject works through the layout id by id: it looks each view up through the
 * Finder, casts it to the field's type and stores it on the target. For clickable views it also
 * attaches a debouncing listener that forwards to onClick or changeRadios. The CheckBoxes radio1
 * to radio7 are also gathered into two lists. reset later drops the stored references, so inject
 * must run before any field or handler is used, and reset only after the activity stops touching
 * its views.
 */
package appcan.jerei.zgzq.client.serve;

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
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.TextureMapView;

/**
 * The generic bound lets one injector serve NearStationActivity and its subclasses. Every field
 * and handler it touches must be reachable from this package, because they are assigned and called
 * directly rather than through reflection.
 */
public class NearStationActivity$$ViewInjector<T extends NearStationActivity> implements ButterKnife.Injector<T> {
    /**
     * source is whatever the finder searches, such as the activity or a root view. Every lookup is
     * required, so a layout lacking any of these ids aborts injection with an exception carrying
     * the description string. Fields assigned before the failing lookup stay set, since nothing
     * here rolls them back.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The reused local view holds the found instance, so the same object receives both the
        // field assignment and the click listener.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // DebouncingOnClickListener ignores a click that arrives before the previous click has
        // been released on the main thread, so a rapid double tap reaches onClick once. All these
        // listeners funnel into the single onClick, which gets the clicked view and has to branch
        // on it itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
        // btn1, btn2 and btn3 follow the same find, cast and listen sequence as back; each is
        // paired with a line view bound just after it.
        view = finder.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
        target.btn1 = finder.castView(view, R.id.btn1, "field 'btn1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
        // line1 is assigned straight from findRequiredView without an explicit castView call, and
        // it gets no click listener; line2 and line3 below are bound the same way.
        target.line1 = finder.findRequiredView(source, R.id.line1, "field 'line1'");
        // Views bound without a listener, such as fab, are reachable from the activity, but
        // clicking them does nothing unless the activity attaches its own handler.
        target.fab = finder.castView(finder.findRequiredView(source, R.id.fab, "field 'fab'"), R.id.fab, "field 'fab'");
        view = finder.findRequiredView(source, R.id.rl_city, "field 'rl_city' and method 'onClick'");
        target.rl_city = finder.castView(view, R.id.rl_city, "field 'rl_city'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
        view = finder.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
        target.btn2 = finder.castView(view, R.id.btn2, "field 'btn2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
        target.line2 = finder.findRequiredView(source, R.id.line2, "field 'line2'");
        view = finder.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'onClick'");
        target.btn3 = finder.castView(view, R.id.btn3, "field 'btn3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
        target.line3 = finder.findRequiredView(source, R.id.line3, "field 'line3'");
        // Field names need not match ids. For example, show_llayout feeds showLLayout, and the
        // same holds for hide_llayout, more_llayout, recyclerview, ll_car_3 and ll_car_4 further
        // down. Searching the code for an id constant will therefore not always find the field
        // name.
        view = finder.findRequiredView(source, R.id.show_llayout, "field 'showLLayout' and method 'onClick'");
        target.showLLayout = finder.castView(view, R.id.show_llayout, "field 'showLLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
        view = finder.findRequiredView(source, R.id.hide_llayout, "field 'hideLLayout' and method 'onClick'");
        target.hideLLayout = finder.castView(view, R.id.hide_llayout, "field 'hideLLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
        view = finder.findRequiredView(source, R.id.more_llayout, "field 'moreLLayout' and method 'onClick'");
        target.moreLLayout = finder.castView(view, R.id.more_llayout, "field 'moreLLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
        // The four station-type buttons service_rb, gas_rb, eletc_rb and natural_gas_rb each route
        // to the shared onClick; no grouping or mutual exclusion between them is set up here.
        view = finder.findRequiredView(source, R.id.service_rb, "field 'service_rb' and method 'onClick'");
        target.service_rb = finder.castView(view, R.id.service_rb, "field 'service_rb'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
        view = finder.findRequiredView(source, R.id.gas_rb, "field 'gas_rb' and method 'onClick'");
        target.gas_rb = finder.castView(view, R.id.gas_rb, "field 'gas_rb'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
        view = finder.findRequiredView(source, R.id.eletc_rb, "field 'eletc_rb' and method 'onClick'");
        target.eletc_rb = finder.castView(view, R.id.eletc_rb, "field 'eletc_rb'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
        view = finder.findRequiredView(source, R.id.natural_gas_rb, "field 'natural_gas_rb' and method 'onClick'");
        target.natural_gas_rb = finder.castView(view, R.id.natural_gas_rb, "field 'natural_gas_rb'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
        target.station_type = finder.castView(finder.findRequiredView(source, R.id.station_type, "field 'station_type'"), R.id.station_type, "field 'station_type'");
        view = finder.findRequiredView(source, R.id.iv_4, "field 'iv_4' and method 'onClick'");
        target.iv_4 = finder.castView(view, R.id.iv_4, "field 'iv_4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
        // rl_car_no and the car containers ll_car_duo, ll_car1, ll__car2, ll_car3 and ll_car4 all
        // route to the same onClick, so which car slot was chosen is decided inside the activity.
        view = finder.findRequiredView(source, R.id.rl_car_no, "field 'rl_car_no' and method 'onClick'");
        target.rl_car_no = finder.castView(view, R.id.rl_car_no, "field 'rl_car_no'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
        view = finder.findRequiredView(source, R.id.ll_car_duo, "field 'll_car_duo' and method 'onClick'");
        target.ll_car_duo = finder.castView(view, R.id.ll_car_duo, "field 'll_car_duo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
        view = finder.findRequiredView(source, R.id.ll_car1, "field 'll_car1' and method 'onClick'");
        target.ll_car1 = finder.castView(view, R.id.ll_car1, "field 'll_car1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
        // The double underscore appears in both the id and the field name of ll__car2, unlike its
        // siblings.
        view = finder.findRequiredView(source, R.id.ll__car2, "field 'll__car2' and method 'onClick'");
        target.ll__car2 = finder.castView(view, R.id.ll__car2, "field 'll__car2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
        view = finder.findRequiredView(source, R.id.ll_car_3, "field 'll_car3' and method 'onClick'");
        target.ll_car3 = finder.castView(view, R.id.ll_car_3, "field 'll_car3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
        view = finder.findRequiredView(source, R.id.ll_car_4, "field 'll_car4' and method 'onClick'");
        target.ll_car4 = finder.castView(view, R.id.ll_car_4, "field 'll_car4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
        // The eight image and text views for the four car slots are bound without listeners. The
        // order of these assignments has no effect, because each lookup is independent of the
        // others.
        target.iv_car_name1 = finder.castView(finder.findRequiredView(source, R.id.iv_car_name1, "field 'iv_car_name1'"), R.id.iv_car_name1, "field 'iv_car_name1'");
        target.iv_car_name2 = finder.castView(finder.findRequiredView(source, R.id.iv_car_name2, "field 'iv_car_name2'"), R.id.iv_car_name2, "field 'iv_car_name2'");
        target.iv_car_name3 = finder.castView(finder.findRequiredView(source, R.id.iv_car_name3, "field 'iv_car_name3'"), R.id.iv_car_name3, "field 'iv_car_name3'");
        target.iv_car_name4 = finder.castView(finder.findRequiredView(source, R.id.iv_car_name4, "field 'iv_car_name4'"), R.id.iv_car_name4, "field 'iv_car_name4'");
        target.tv_car_name3 = finder.castView(finder.findRequiredView(source, R.id.tv_car_name3, "field 'tv_car_name3'"), R.id.tv_car_name3, "field 'tv_car_name3'");
        target.tv_car_name1 = finder.castView(finder.findRequiredView(source, R.id.tv_car_name1, "field 'tv_car_name1'"), R.id.tv_car_name1, "field 'tv_car_name1'");
        target.tv_car_name2 = finder.castView(finder.findRequiredView(source, R.id.tv_car_name2, "field 'tv_car_name2'"), R.id.tv_car_name2, "field 'tv_car_name2'");
        target.tv_car_name4 = finder.castView(finder.findRequiredView(source, R.id.tv_car_name4, "field 'tv_car_name4'"), R.id.tv_car_name4, "field 'tv_car_name4'");
        target.tv_gao = finder.castView(finder.findRequiredView(source, R.id.tv_gao, "field 'tv_gao'"), R.id.tv_gao, "field 'tv_gao'");
        target.tv_city = finder.castView(finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'"), R.id.tv_city, "field 'tv_city'");
        target.searchbtn = finder.castView(finder.findRequiredView(source, R.id.searchbtn, "field 'searchbtn'"), R.id.searchbtn, "field 'searchbtn'");
        target.ll_car = finder.castView(finder.findRequiredView(source, R.id.ll_car, "field 'll_car'"), R.id.ll_car, "field 'll_car'");
        target.et_sousuo = finder.castView(finder.findRequiredView(source, R.id.et_sousuo, "field 'et_sousuo'"), R.id.et_sousuo, "field 'et_sousuo'");
        // search and searchbtn are separate views: search routes its clicks to onClick, while
        // searchbtn and the et_sousuo text field above are bound without listeners.
        view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
        target.search = finder.castView(view, R.id.search, "field 'search'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
        // bmapView only has its reference stored; nothing in this class calls into it or forwards
        // lifecycle events to it.
        target.bmapView = finder.castView(finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'"), R.id.bmapView, "field 'bmapView'");
        target.tv_nodata = finder.castView(finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'"), R.id.tv_nodata, "field 'tv_nodata'");
        target.iv_car_name = finder.castView(finder.findRequiredView(source, R.id.iv_car_name, "field 'iv_car_name'"), R.id.iv_car_name, "field 'iv_car_name'");
        target.tv_car_name = finder.castView(finder.findRequiredView(source, R.id.tv_car_name, "field 'tv_car_name'"), R.id.tv_car_name, "field 'tv_car_name'");
        // recyclerView is bound from the id recyclerview, and only the reference is stored: no
        // adapter or layout manager is set here.
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'"), R.id.recyclerview, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.rl_4, "field 'rl_4' and method 'onClick'");
        target.rl_4 = finder.castView(view, R.id.rl_4, "field 'rl_4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
        // locbtn gets a listener but no field, so the activity can react to its clicks without
        // holding the view.
        view = finder.findRequiredView(source, R.id.locbtn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
        // The eight radio CheckBoxes go to changeRadios instead of onClick. castParam converts the
        // clicked View to CheckBox first, and throws with a message naming doClick and
        // changeRadios if the view is of another type.
        view = finder.findRequiredView(source, R.id.radio1, "method 'changeRadios'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View clickedView) {
            // The indices 0 and 0 mean the first parameter of doClick is passed in as the first
            // parameter of changeRadios.
            target.changeRadios(finder.<CheckBox>castParam(clickedView, "doClick", 0, "changeRadios", 0));
          }
        });
        view = finder.findRequiredView(source, R.id.radio2, "method 'changeRadios'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View clickedView) {
            target.changeRadios(finder.<CheckBox>castParam(clickedView, "doClick", 0, "changeRadios", 0));
          }
        });
        view = finder.findRequiredView(source, R.id.radio3, "method 'changeRadios'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View clickedView) {
            target.changeRadios(finder.<CheckBox>castParam(clickedView, "doClick", 0, "changeRadios", 0));
          }
        });
        view = finder.findRequiredView(source, R.id.radio4, "method 'changeRadios'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View clickedView) {
            target.changeRadios(finder.<CheckBox>castParam(clickedView, "doClick", 0, "changeRadios", 0));
          }
        });
        view = finder.findRequiredView(source, R.id.radio5, "method 'changeRadios'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View clickedView) {
            target.changeRadios(finder.<CheckBox>castParam(clickedView, "doClick", 0, "changeRadios", 0));
          }
        });
        view = finder.findRequiredView(source, R.id.radio6, "method 'changeRadios'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View clickedView) {
            target.changeRadios(finder.<CheckBox>castParam(clickedView, "doClick", 0, "changeRadios", 0));
          }
        });
        view = finder.findRequiredView(source, R.id.radio7, "method 'changeRadios'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View clickedView) {
            target.changeRadios(finder.<CheckBox>castParam(clickedView, "doClick", 0, "changeRadios", 0));
          }
        });
        view = finder.findRequiredView(source, R.id.radio8, "method 'changeRadios'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View clickedView) {
            target.changeRadios(finder.<CheckBox>castParam(clickedView, "doClick", 0, "changeRadios", 0));
          }
        });
        // radio1 to radio3 are looked up a second time and collected, in that order, into radios.
        // radio4 to radio7 go into gasRadios below. radio8 is wired to changeRadios but belongs to
        // neither list.
        target.radios = ButterKnife.Finder.listOf(
          finder.<CheckBox>findRequiredView(source, R.id.radio1, "field 'radios'"), 
          finder.<CheckBox>findRequiredView(source, R.id.radio2, "field 'radios'"), 
          finder.<CheckBox>findRequiredView(source, R.id.radio3, "field 'radios'")
        );
        // The gas CheckBoxes are collected in the order radio4, radio5, radio6, radio7, so index 0
        // of gasRadios is radio4 and index 3 is radio7.
        target.gasRadios = ButterKnife.Finder.listOf(
          finder.<CheckBox>findRequiredView(source, R.id.radio4, "field 'gasRadios'"), 
          finder.<CheckBox>findRequiredView(source, R.id.radio5, "field 'gasRadios'"), 
          finder.<CheckBox>findRequiredView(source, R.id.radio6, "field 'gasRadios'"), 
          finder.<CheckBox>findRequiredView(source, R.id.radio7, "field 'gasRadios'")
        );
      }

      /**
       * Nulls every field that inject assigned, including both lists. The click listeners
       * installed by inject stay on the views and still capture the target. locbtn and radio8 were
       * never stored in a field, so there is nothing to clear for them.
       */
      @Override public void reset(T target) {
        target.back = null;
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
        target.service_rb = null;
        target.gas_rb = null;
        target.eletc_rb = null;
        target.natural_gas_rb = null;
        target.station_type = null;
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
        target.search = null;
        target.bmapView = null;
        target.tv_nodata = null;
        target.iv_car_name = null;
        target.tv_car_name = null;
        target.recyclerView = null;
        target.rl_4 = null;
        // Nulling the lists drops only the target's references to them; the CheckBoxes stay in the
        // layout with their changeRadios listeners attached.
        target.radios = null;
        target.gasRadios = null;
      }
}
