/*
 * Binds the views of a HomeSeverFragment layout to the fragment's fields and sends clicks on
 * selected views to its onclick method. inject looks up each id through the ButterKnife Finder
 * against the given source, casts the view to the field's type and stores it on the target. For
 * the clickable views it also attaches a debouncing listener that forwards to target.onclick.
 * reset sets the same fields back to null, so the fragment stops holding the views. inject must
 * run after the layout exists, and reset pairs with it when those views go away.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.views.MapScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.TextureMapView;

/**
 * T may be HomeSeverFragment or any subclass, so the same binding serves subclasses that inherit
 * these fields.
 */
public class HomeSeverFragment$$ViewInjector<T extends HomeSeverFragment> implements ButterKnife.Injector<T>{

    /**
     * Each findRequiredView throws, naming the quoted field, if the id is absent from source.
     * castView throws the same way when the found view is not of the field's type. A layout that
     * drops or retypes one of these ids therefore stops inject at that view, and every later field
     * stays unassigned.
     */
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.map_scrollView = finder.castView(finder.findRequiredView(source, R.id.map_scrollView, "field 'map_scrollView'"), R.id.map_scrollView, "field 'map_scrollView'");
        target.tv_gao = finder.castView(finder.findRequiredView(source, R.id.tv_gao, "field 'tv_gao'"), R.id.tv_gao, "field 'tv_gao'");
        // The raw View is assigned without castView, which works because the field's type accepts
        // a plain View.
        target.bg_v=finder.findRequiredView(source,R.id.bg_v,"field 'bg_v'");
        // The field mMapView is bound from the id bmapView. The description names the field, so a
        // failure message reads 'mMapView' rather than the id.
        target.mMapView = finder.castView(finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'"), R.id.bmapView, "field 'mMapView'");
        target.choose_car_rl = finder.castView(finder.findRequiredView(source, R.id.choose_car_rl, "field 'choose_car_rl'"), R.id.choose_car_rl, "field 'choose_car_rl'");
        // view is reused for each view that is both a field and a click target. The lookup then
        // happens once, and the same instance receives both the field assignment and the listener.
        View view;
        // The description mentions both the field and the method, so a missing id reports both
        // bindings that depend on it.
        view = finder.findRequiredView(source, R.id.show_car_ll, "field 'show_car_ll' and method 'onclick'");
        target.show_car_ll = finder.castView(view, R.id.show_car_ll, "field 'show_car_ll'");
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Every
        // clickable view here forwards to the one target.onclick, which must tell the views apart
        // by the view argument it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The listener captures target. It keeps calling the fragment's onclick for as
                // long as the view exists, whether or not reset has run, because reset removes no
                // listeners.
                target.onclick(view);
            }
            ;
        });
        target.car_name = finder.castView(finder.findRequiredView(source, R.id.car_name, "field 'car_name'"), R.id.car_name, "field 'car_name'");
        target.choose_car = finder.castView(finder.findRequiredView(source, R.id.choose_car, "field 'choose_car'"), R.id.choose_car, "field 'choose_car'");
        // station_rl is clickable as a whole, while its children below (name, distance, address,
        // tag, number) are bound only as fields.
        view = finder.findRequiredView(source, R.id.station_rl, "field 'station_rl' and method 'onclick'");
        target.station_rl = finder.castView(view, R.id.station_rl, "field 'station_rl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclick(view);
            }
            ;
        });
        target.station_name = finder.castView(finder.findRequiredView(source, R.id.station_name, "field 'station_name'"), R.id.station_name, "field 'station_name'");
        target.station_name2 = finder.castView(finder.findRequiredView(source, R.id.station_name2, "field 'station_name2'"), R.id.station_name2, "field 'station_name2'");
        target.station_distance_rl = finder.castView(finder.findRequiredView(source, R.id.station_distance_rl, "field 'station_distance_rl'"), R.id.station_distance_rl, "field 'station_distance_rl'");
        target.station_distance_tv = finder.castView(finder.findRequiredView(source, R.id.station_distance_tv, "field 'station_distance_tv'"), R.id.station_distance_tv, "field 'station_distance_tv'");
        target.station_address = finder.castView(finder.findRequiredView(source, R.id.station_address, "field 'station_address'"), R.id.station_address, "field 'station_address'");
        target.tag = finder.castView(finder.findRequiredView(source, R.id.tag, "field 'tag'"), R.id.tag, "field 'tag'");
        target.station_num = finder.castView(finder.findRequiredView(source, R.id.station_num, "field 'station_num'"), R.id.station_num, "field 'station_num'");
        // The phone and navigation views are separate click targets, so onclick receives them as
        // distinct views from station_rl.
        view = finder.findRequiredView(source, R.id.station_phone, "field 'station_phone' and method 'onclick'");
        target.station_phone = finder.castView(view, R.id.station_phone, "field 'station_phone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclick(view);
            }
            ;
        });
        view = finder.findRequiredView(source, R.id.station_navigation, "field 'station_navigation' and method 'onclick'");
        target.station_navigation = finder.castView(view, R.id.station_navigation, "field 'station_navigation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclick(view);
            }
            ;
        });
        // more, buy_car_more, buy_car_iv and near_station_rl follow the same pattern: one lookup,
        // one cast into the field, one listener to onclick.
        view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onclick'");
        target.more = finder.castView(view, R.id.more, "field 'more'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclick(view);
            }
            ;
        });
        view = finder.findRequiredView(source, R.id.buy_car_more, "field 'buy_car_more' and method 'onclick'");
        target.buy_car_more = finder.castView(view, R.id.buy_car_more, "field 'buy_car_more'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclick(view);
            }
            ;
        });
        view = finder.findRequiredView(source, R.id.buy_car_iv, "field 'buy_car_iv' and method 'onclick'");
        target.buy_car_iv = finder.castView(view, R.id.buy_car_iv, "field 'buy_car_iv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclick(view);
            }
            ;
        });
        view = finder.findRequiredView(source, R.id.near_station_rl, "field 'near_station_rl' and method 'onclick'");
        target.near_station_rl = finder.castView(view, R.id.near_station_rl, "field 'near_station_rl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclick(view);
            }
            ;
        });
        // money, insurance, used_car and model are each bound as three fields (base, _iv, _tv)
        // with no listener. Clicks on them are not routed by this class.
        target.money = finder.castView(finder.findRequiredView(source, R.id.money, "field 'money'"), R.id.money, "field 'money'");
        target.money_iv = finder.castView(finder.findRequiredView(source, R.id.money_iv, "field 'money_iv'"), R.id.money_iv, "field 'money_iv'");
        target.money_tv = finder.castView(finder.findRequiredView(source, R.id.money_tv, "field 'money_tv'"), R.id.money_tv, "field 'money_tv'");
        target.insurance = finder.castView(finder.findRequiredView(source, R.id.insurance, "field 'insurance'"), R.id.insurance, "field 'insurance'");
        target.insurance_iv = finder.castView(finder.findRequiredView(source, R.id.insurance_iv, "field 'insurance_iv'"), R.id.insurance_iv, "field 'insurance_iv'");
        target.insurance_tv = finder.castView(finder.findRequiredView(source, R.id.insurance_tv, "field 'insurance_tv'"), R.id.insurance_tv, "field 'insurance_tv'");
        target.used_car = finder.castView(finder.findRequiredView(source, R.id.used_car, "field 'used_car'"), R.id.used_car, "field 'used_car'");
        target.used_car_iv = finder.castView(finder.findRequiredView(source, R.id.used_car_iv, "field 'used_car_iv'"), R.id.used_car_iv, "field 'used_car_iv'");
        target.used_car_tv = finder.castView(finder.findRequiredView(source, R.id.used_car_tv, "field 'used_car_tv'"), R.id.used_car_tv, "field 'used_car_tv'");
        target.model = finder.castView(finder.findRequiredView(source, R.id.model, "field 'model'"), R.id.model, "field 'model'");
        target.model_iv = finder.castView(finder.findRequiredView(source, R.id.model_iv, "field 'model_iv'"), R.id.model_iv, "field 'model_iv'");
        target.model_tv = finder.castView(finder.findRequiredView(source, R.id.model_tv, "field 'model_tv'"), R.id.model_tv, "field 'model_tv'");
        // The ViewPager2 field serviceViewPager is bound from the id service_view_pager, and the
        // indicator background from service_indicator_bg. Both casts fail if the layout uses other
        // view types.
        target.serviceViewPager = finder.castView(finder.findRequiredView(source, R.id.service_view_pager, "field 'serviceViewPager'"), R.id.service_view_pager, "field 'serviceViewPager'");
        target.serviceIndicatorBg = finder.castView(finder.findRequiredView(source, R.id.service_indicator_bg, "field 'serviceIndicatorBg'"), R.id.service_indicator_bg, "field 'serviceIndicatorBg'");
        ((View) finder.findRequiredView(source, R.id.locbtn, "method 'onclick'")).setOnClickListener(new DebouncingOnClickListener() {
            // locbtn is bound only for its click and has no field. reset has nothing to clear for
            // it, and the fragment can reach it only through the view passed to onclick.
            @Override
            public void doClick(View view) {
                target.onclick(view);
            }
            ;
        });
    }

    /**
     * reset nulls the same fields inject set, in the same order. It does not touch the views
     * themselves or their listeners. Fragment code that runs after reset sees null in every one of
     * these fields and must not dereference them.
     */
    @Override public void reset(T target) {
        target.map_scrollView = null;
        target.tv_gao = null;
        target.bg_v=null;
        target.mMapView = null;
        target.choose_car_rl = null;
        target.show_car_ll = null;
        target.car_name = null;
        target.choose_car = null;
        target.station_rl = null;
        target.station_name = null;
        target.station_name2 = null;
        target.station_distance_rl = null;
        target.station_distance_tv = null;
        target.station_address = null;
        target.tag = null;
        target.station_num = null;
        target.station_phone = null;
        target.station_navigation = null;
        target.more = null;
        target.buy_car_more = null;
        target.buy_car_iv = null;
        target.near_station_rl = null;
        target.money = null;
        target.money_iv = null;
        target.money_tv = null;
        target.insurance = null;
        target.insurance_iv = null;
        target.insurance_tv = null;
        target.used_car = null;
        target.used_car_iv = null;
        target.used_car_tv = null;
        target.model = null;
        target.model_iv = null;
        target.model_tv = null;
        // The pager and indicator fields are cleared last, matching their order in inject.
        target.serviceViewPager = null;
        target.serviceIndicatorBg = null;
    }
}
