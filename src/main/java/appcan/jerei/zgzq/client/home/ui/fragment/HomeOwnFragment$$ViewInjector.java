/*
 * Binds HomeOwnFragment's views and click handlers through ButterKnife's injector contract. inject
 * looks up each view id in the given source, casts it to the field's declared widget type and
 * stores it on the fragment. For ten ids it also routes clicks to the fragment's single
 * onClick(View), which switches on the view id. reset nulls every bound field, so the fragment
 * keeps no view references after its view is torn down. The fragment calls inject after every
 * inflate or reuse of its root and calls reset in onDestroyView, so no field here may be read
 * before inject has run.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.BannerView;
import appcan.jerei.zgzq.client.home.ui.common.RoundCornerImageView;
import appcan.jerei.zgzq.client.home.ui.view.HorizontalListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.melrevan.widget.NoScrollGridView;
import com.melrevan.widget.NoScrollListview;
import com.melrevan.widget.cycleview.widget.CycleView;
import com.youth.banner.Banner;

/**
 * The type parameter lets this injector bind HomeOwnFragment or any subclass of it; the fields are
 * written directly, so they must stay non-private in the fragment.
 */
public class HomeOwnFragment$$ViewInjector<T extends HomeOwnFragment> implements ButterKnife.Injector<T> {
    /**
     * Steps run top to bottom and reuse one scratch variable for each lookup; a failed lookup or
     * cast throws, which leaves the earlier fields set and the later ones null.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing from the layout, and the description
        // string only feeds that exception's message, naming the field and the method that needed
        // the view.
        view = finder.findRequiredView(source, R.id.saoma, "field 'saoma' and method 'onClick'");
        // castView checks the found view against the field's type, so a layout change that swaps
        // this widget's class fails here at bind time rather than later at use.
        target.saoma = (ImageView) finder.castView(view, R.id.saoma, "field 'saoma'");
        // Each listener captures target, hence the final parameter, and forwards to
        // target.onClick; the debouncing base class suppresses repeat clicks in quick succession,
        // so one tap does not start two screens.
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
              target.onClick(clicked);
            }
          });
        view = finder.findRequiredView(source, R.id.searchbtn, "field 'searchbtn' and method 'onClick'");
        target.searchbtn = (TextView) finder.castView(view, R.id.searchbtn, "field 'searchbtn'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
              target.onClick(clicked);
            }
          });
        view = finder.findRequiredView(source, R.id.home_contact, "field 'homeContact' and method 'onClick'");
        target.homeContact = (ImageView) finder.castView(view, R.id.home_contact, "field 'homeContact'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
              target.onClick(clicked);
            }
          });
        // From here on, a description without "and method 'onClick'" marks a field-only binding:
        // the view is stored and no listener is set on it.
        view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
        target.bmapView = (MapView) finder.castView(view, R.id.bmapView, "field 'bmapView'");
        view = finder.findRequiredView(source, R.id.menuGrid, "field 'menuGrid'");
        target.menuGrid = (NoScrollGridView) finder.castView(view, R.id.menuGrid, "field 'menuGrid'");
        view = finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'");
        target.activityMain = (RelativeLayout) finder.castView(view, R.id.activity_main, "field 'activityMain'");
        view = finder.findRequiredView(source, R.id.carimg, "field 'carimg'");
        target.carimg = (ImageView) finder.castView(view, R.id.carimg, "field 'carimg'");
        view = finder.findRequiredView(source, R.id.carno, "field 'carno'");
        target.carno = (TextView) finder.castView(view, R.id.carno, "field 'carno'");
        view = finder.findRequiredView(source, R.id.jiano, "field 'jiano'");
        target.jiano = (TextView) finder.castView(view, R.id.jiano, "field 'jiano'");
        view = finder.findRequiredView(source, R.id.state, "field 'state'");
        target.state = (TextView) finder.castView(view, R.id.state, "field 'state'");
        view = finder.findRequiredView(source, R.id.todaydis, "field 'todaydis'");
        target.todaydis = (TextView) finder.castView(view, R.id.todaydis, "field 'todaydis'");
        view = finder.findRequiredView(source, R.id.youhao, "field 'youhao'");
        target.youhao = (TextView) finder.castView(view, R.id.youhao, "field 'youhao'");
        view = finder.findRequiredView(source, R.id.pingjun, "field 'pingjun'");
        target.pingjun = (TextView) finder.castView(view, R.id.pingjun, "field 'pingjun'");
        view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
        target.distance = (TextView) finder.castView(view, R.id.distance, "field 'distance'");
        view = finder.findRequiredView(source, R.id.speed, "field 'speed'");
        target.speed = (TextView) finder.castView(view, R.id.speed, "field 'speed'");
        view = finder.findRequiredView(source, R.id.rewei, "field 'rewei'");
        target.rewei = (TextView) finder.castView(view, R.id.rewei, "field 'rewei'");
        view = finder.findRequiredView(source, R.id.carslin, "field 'carslin'");
        target.carslin = (FrameLayout) finder.castView(view, R.id.carslin, "field 'carslin'");
        view = finder.findRequiredView(source, R.id.bannerImage, "field 'bannerImage'");
        target.bannerImage = (BannerView) finder.castView(view, R.id.bannerImage, "field 'bannerImage'");
        view = finder.findRequiredView(source, R.id.renzhengLin, "field 'renzhengLin' and method 'onClick'");
        target.renzhengLin = (LinearLayout) finder.castView(view, R.id.renzhengLin, "field 'renzhengLin'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
              target.onClick(clicked);
            }
          });
        view = finder.findRequiredView(source, R.id.nocarlin, "field 'nocarlin'");
        target.nocarlin = (FrameLayout) finder.castView(view, R.id.nocarlin, "field 'nocarlin'");
        view = finder.findRequiredView(source, R.id.cycleView, "field 'cycleView'");
        target.cycleView = (CycleView) finder.castView(view, R.id.cycleView, "field 'cycleView'");
        view = finder.findRequiredView(source, R.id.bannerimg, "field 'bannerimg'");
        target.bannerimg = (ImageView) finder.castView(view, R.id.bannerimg, "field 'bannerimg'");
        view = finder.findRequiredView(source, R.id.surImg, "field 'surImg' and method 'onClick'");
        target.surImg = (RoundCornerImageView) finder.castView(view, R.id.surImg, "field 'surImg'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
              target.onClick(clicked);
            }
          });
        view = finder.findRequiredView(source, R.id.mainBanner, "field 'mainBanner'");
        target.mainBanner = (Banner) finder.castView(view, R.id.mainBanner, "field 'mainBanner'");
        view = finder.findRequiredView(source, R.id.ztListview, "field 'ztListview'");
        target.ztListview = (HorizontalListView) finder.castView(view, R.id.ztListview, "field 'ztListview'");
        view = finder.findRequiredView(source, R.id.homebtn1, "field 'homebtn1' and method 'onClick'");
        target.homebtn1 = (RadioButton) finder.castView(view, R.id.homebtn1, "field 'homebtn1'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
              target.onClick(clicked);
            }
          });
        view = finder.findRequiredView(source, R.id.homebtn2, "field 'homebtn2' and method 'onClick'");
        target.homebtn2 = (RadioButton) finder.castView(view, R.id.homebtn2, "field 'homebtn2'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
              target.onClick(clicked);
            }
          });
        view = finder.findRequiredView(source, R.id.homebtn3, "field 'homebtn3' and method 'onClick'");
        target.homebtn3 = (RadioButton) finder.castView(view, R.id.homebtn3, "field 'homebtn3'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
              target.onClick(clicked);
            }
          });
        view = finder.findRequiredView(source, R.id.bottomlistview, "field 'bottomlistview'");
        target.bottomlistview = (NoScrollListview) finder.castView(view, R.id.bottomlistview, "field 'bottomlistview'");
        // carnoLin and moreBtn only get a click listener; no field holds them, so reset has
        // nothing to clear for these two ids.
        view = finder.findRequiredView(source, R.id.carnoLin, "method 'onClick'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
              target.onClick(clicked);
            }
          });
        view = finder.findRequiredView(source, R.id.moreBtn, "method 'onClick'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
              target.onClick(clicked);
            }
          });
    }

    /**
     * Clears the 29 fields that inject assigned. Listeners stay on the views; because the fragment
     * reuses its cached root, the next inject sets new listeners on the same views.
     */
    @Override public void reset(T target) {
        target.saoma = null;
        target.searchbtn = null;
        target.homeContact = null;
        target.bmapView = null;
        target.menuGrid = null;
        target.activityMain = null;
        target.carimg = null;
        target.carno = null;
        target.jiano = null;
        target.state = null;
        target.todaydis = null;
        target.youhao = null;
        target.pingjun = null;
        target.distance = null;
        target.speed = null;
        target.rewei = null;
        target.carslin = null;
        target.bannerImage = null;
        target.renzhengLin = null;
        target.nocarlin = null;
        target.cycleView = null;
        target.bannerimg = null;
        target.surImg = null;
        target.mainBanner = null;
        target.ztListview = null;
        target.homebtn1 = null;
        target.homebtn2 = null;
        target.homebtn3 = null;
        target.bottomlistview = null;
    }
}
