/*
 * Binds the widgets of HomeDriverFragment's layout to the fragment's fields and routes their
 * clicks to the fragment's single onClick method. inject finds each view by its resource id inside
 * source, casts it to the field's declared type and stores it on target. For the clickable views
 * it also attaches a debouncing listener that forwards to target.onClick(v), which then switches
 * on v.getId(). reset undoes only the field half of that work: it nulls every field inject
 * assigned, and the fragment reaches it through ButterKnife.reset in onDestroyView. The two
 * methods must stay in step, or a field keeps a view from a destroyed layout.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.view.View;
import android.widget.Button;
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

import com.melrevan.widget.NoScrollGridView;
import com.melrevan.widget.NoScrollListview;
import com.melrevan.widget.cycleview.widget.CycleView;
import com.youth.banner.Banner;

/**
 * Writes the fragment's fields directly from another class, so those widget fields must stay
 * non-private and in this package. The type parameter also lets the injector accept any subclass
 * of HomeDriverFragment.
 */
public class HomeDriverFragment$$ViewInjector<T extends HomeDriverFragment> implements ButterKnife.Injector<T> {
    /**
     * finder hides how views are looked up in source; for a fragment, source is the inflated root
     * view. Each findRequiredView call throws at once, with the quoted description, if the id is
     * missing from the layout. A renamed or removed id in fragment_home_driver therefore fails
     * here, not later as a null field. castView fails the same way when the view found is not the
     * field's declared type. Bindings run top to bottom, and any failure stops the remaining ones.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener captures target rather than view, so
        // reassigning view after attaching a listener does not change what that listener calls.
        View view;
        view = finder.findRequiredView(source, R.id.bannerImage, "field 'bannerImage'");
        target.bannerImage = (BannerView) finder.castView(view, R.id.bannerImage, "field 'bannerImage'");
        view = finder.findRequiredView(source, R.id.carInfoText, "field 'carInfoText'");
        target.carInfoText = (TextView) finder.castView(view, R.id.carInfoText, "field 'carInfoText'");
        // The description names both the field and the method because this id has a click binding
        // as well as a field. The same view object then receives the listener just below.
        view = finder.findRequiredView(source, R.id.openbtn, "field 'openbtn' and method 'onClick'");
        target.openbtn = (TextView) finder.castView(view, R.id.openbtn, "field 'openbtn'");
        // DebouncingOnClickListener ignores further clicks until the current click has been handed
        // back to the main thread. A fast double tap on openbtn therefore reaches target.onClick
        // only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        // Every click binding in this method funnels into the same onClick. The
                        // fragment tells the clicks apart only by v.getId(), so each listener
                        // passes along the clicked view unchanged.
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.carInfoLin, "field 'carInfoLin'");
        target.carInfoLin = (LinearLayout) finder.castView(view, R.id.carInfoLin, "field 'carInfoLin'");
        view = finder.findRequiredView(source, R.id.closebtn, "field 'closebtn' and method 'onClick'");
        target.closebtn = (TextView) finder.castView(view, R.id.closebtn, "field 'closebtn'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.carimg, "field 'carimg'");
        target.carimg = (ImageView) finder.castView(view, R.id.carimg, "field 'carimg'");
        view = finder.findRequiredView(source, R.id.carno, "field 'carno'");
        target.carno = (TextView) finder.castView(view, R.id.carno, "field 'carno'");
        view = finder.findRequiredView(source, R.id.jiano, "field 'jiano'");
        target.jiano = (TextView) finder.castView(view, R.id.jiano, "field 'jiano'");
        view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
        target.more = (TextView) finder.castView(view, R.id.more, "field 'more'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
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
        view = finder.findRequiredView(source, R.id.closeLin, "field 'closeLin'");
        target.closeLin = (LinearLayout) finder.castView(view, R.id.closeLin, "field 'closeLin'");
        view = finder.findRequiredView(source, R.id.menuGrid, "field 'menuGrid'");
        target.menuGrid = (NoScrollGridView) finder.castView(view, R.id.menuGrid, "field 'menuGrid'");
        // The field name differs from the resource id here (activity_main against activityMain).
        // Only the id is used for the lookup; the field name appears only in the error text.
        view = finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'");
        target.activityMain = (RelativeLayout) finder.castView(view, R.id.activity_main, "field 'activityMain'");
        view = finder.findRequiredView(source, R.id.closelinear, "field 'closelinear'");
        target.closelinear = (LinearLayout) finder.castView(view, R.id.closelinear, "field 'closelinear'");
        view = finder.findRequiredView(source, R.id.saoma, "field 'saoma' and method 'onClick'");
        target.saoma = (ImageView) finder.castView(view, R.id.saoma, "field 'saoma'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        // The id home_contact is bound to the field homeContact, and taps on it reach the contact
        // case in the fragment's onClick.
        view = finder.findRequiredView(source, R.id.home_contact, "field 'homeContact' and method 'onClick'");
        target.homeContact = (ImageView) finder.castView(view, R.id.home_contact, "field 'homeContact'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        // renzhengLin is a layout, not a button, but it still gets a click binding. The fragment
        // shows this layout only when the car list comes back empty.
        view = finder.findRequiredView(source, R.id.renzhengLin, "field 'renzhengLin' and method 'onClick'");
        target.renzhengLin = (LinearLayout) finder.castView(view, R.id.renzhengLin, "field 'renzhengLin'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.searchbtn, "field 'searchbtn' and method 'onClick'");
        target.searchbtn = (TextView) finder.castView(view, R.id.searchbtn, "field 'searchbtn'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.cycleView, "field 'cycleView'");
        target.cycleView = (CycleView) finder.castView(view, R.id.cycleView, "field 'cycleView'");
        view = finder.findRequiredView(source, R.id.bannerimg, "field 'bannerimg'");
        target.bannerimg = (ImageView) finder.castView(view, R.id.bannerimg, "field 'bannerimg'");
        view = finder.findRequiredView(source, R.id.surImg, "field 'surImg' and method 'onClick'");
        // The cast requires the layout to declare RoundCornerImageView, or a subclass of it, at
        // this id; a plain ImageView there fails in castView.
        target.surImg = (RoundCornerImageView) finder.castView(view, R.id.surImg, "field 'surImg'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.mainBanner, "field 'mainBanner'");
        target.mainBanner = (Banner) finder.castView(view, R.id.mainBanner, "field 'mainBanner'");
        view = finder.findRequiredView(source, R.id.ztListview, "field 'ztListview'");
        target.ztListview = (HorizontalListView) finder.castView(view, R.id.ztListview, "field 'ztListview'");
        // Each of the three radio buttons gets its own click binding. onClick reloads the bottom
        // list for the tapped button, while the list's row handler reads isChecked to know which
        // data is on screen.
        view = finder.findRequiredView(source, R.id.homebtn1, "field 'homebtn1' and method 'onClick'");
        target.homebtn1 = (RadioButton) finder.castView(view, R.id.homebtn1, "field 'homebtn1'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.homebtn2, "field 'homebtn2' and method 'onClick'");
        target.homebtn2 = (RadioButton) finder.castView(view, R.id.homebtn2, "field 'homebtn2'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.homebtn3, "field 'homebtn3' and method 'onClick'");
        target.homebtn3 = (RadioButton) finder.castView(view, R.id.homebtn3, "field 'homebtn3'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.bottomlistview, "field 'bottomlistview'");
        target.bottomlistview = (NoScrollListview) finder.castView(view, R.id.bottomlistview, "field 'bottomlistview'");
        view = finder.findRequiredView(source, R.id.moreBtn, "field 'moreBtn' and method 'onClick'");
        target.moreBtn = (Button) finder.castView(view, R.id.moreBtn, "field 'moreBtn'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        // carnoLin has a click binding but no field. It is looked up only to attach the listener,
        // so reset has nothing to clear for it, and the listener stays on the view until the view
        // itself is dropped.
        view = finder.findRequiredView(source, R.id.carnoLin, "method 'onClick'");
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
     * Clears every field set in inject, so the fragment no longer holds views from a destroyed
     * layout. Listeners are not removed, because they live on the views themselves. Until inject
     * runs again, any fragment code that touches these fields gets a NullPointerException.
     */
    @Override public void reset(T target) {
        target.bannerImage = null;
        target.carInfoText = null;
        target.openbtn = null;
        target.carInfoLin = null;
        target.closebtn = null;
        target.carimg = null;
        target.carno = null;
        target.jiano = null;
        target.more = null;
        target.state = null;
        target.todaydis = null;
        target.youhao = null;
        target.pingjun = null;
        target.distance = null;
        target.speed = null;
        target.rewei = null;
        target.closeLin = null;
        target.menuGrid = null;
        target.activityMain = null;
        target.closelinear = null;
        target.saoma = null;
        target.homeContact = null;
        target.renzhengLin = null;
        target.searchbtn = null;
        target.cycleView = null;
        target.bannerimg = null;
        target.surImg = null;
        target.mainBanner = null;
        target.ztListview = null;
        target.homebtn1 = null;
        target.homebtn2 = null;
        target.homebtn3 = null;
        target.bottomlistview = null;
        target.moreBtn = null;
    }
}
