/*
 * Binds a home-screen fragment's views to its fields. Each view id is looked up in the source
 * through a ButterKnife finder, cast to the field's declared type and stored on the target. Many
 * of those views also get a click listener that forwards to the target's one onClick(View) method.
 * The inject method must run once the views exist and before the target reads any of these fields.
 * The reset method clears the same fields again. Neither method keeps state of its own; both act
 * only on the target passed in.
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
import appcan.jerei.zgzq.client.home.ui.common.RoundCornerImageView;
import appcan.jerei.zgzq.client.home.ui.view.HorizontalListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.melrevan.widget.NoScrollGridView;
import com.melrevan.widget.NoScrollListview;
import com.youth.banner.Banner;

/**
 * The type bound limits the injector to HomeOwnNewFragment or a subclass, so every field written
 * below must exist on that class and be visible from this package, which means not private.
 */
public class HomeOwnNewFragment$$ViewInjector<T extends HomeOwnNewFragment>
		implements ButterKnife.Injector<T> {
	/**
	 * Fills the target's fields in the order written. The target is final so the anonymous
	 * listeners can capture it. A failed lookup or cast throws partway through: fields bound
	 * before that point stay set, while later fields stay unset and later listeners are never
	 * attached.
	 */
	@Override
	public void inject(final ButterKnife.Finder finder, final T target,
			Object source) {
		// One local is reused for every lookup. It only carries each found view from
		// findRequiredView to the cast and, where present, the listener that follows.
		View view;
		// findRequiredView throws with this description if R.id.surImg is not found in the source,
		// so the layout must contain every id requested here. The text names both the field and
		// onClick because this view is stored and also wired for clicks.
		view = finder.findRequiredView(source, R.id.surImg, "field 'surImg' and method 'onClick'");
		// castView checks the found view against RoundCornerImageView and reports the field name
		// if the type differs. Changing a view's class in the layout therefore means changing the
		// matching field type as well.
		target.surImg = finder.<RoundCornerImageView>castView(view, R.id.surImg, "field 'surImg'");
		// DebouncingOnClickListener shares one enabled flag across all its instances. A click
		// turns the flag off and posts a re-enable to the view. Until that post runs, a second
		// click on any debounced view here is ignored, even on a different button.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Every listener in this method calls the same onClick. The target can only tell
				// which view was tapped from v, for example by its id.
				target.onClick(v);
			}
		});
		// Views whose description has no onClick, like this banner, are only stored on the target;
		// nothing here attaches a listener to them.
		view = finder.findRequiredView(source, R.id.mainBanner, "field 'mainBanner'");
		target.mainBanner = finder.<Banner>castView(view, R.id.mainBanner, "field 'mainBanner'");
		view = finder.findRequiredView(source, R.id.ztListview, "field 'ztListview'");
		target.ztListview = finder.<HorizontalListView>castView(view, R.id.ztListview, "field 'ztListview'");
		// These three radio buttons are stored and wired to onClick. homebtn0 is bound much later,
		// after msgLin, so a missing homebtn0 id fails only after the fields in between are
		// already set.
		view = finder.findRequiredView(source, R.id.homebtn1, "field 'homebtn1' and method 'onClick'");
		target.homebtn1 = finder.<RadioButton>castView(view, R.id.homebtn1, "field 'homebtn1'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.homebtn2, "field 'homebtn2' and method 'onClick'");
		target.homebtn2 = finder.<RadioButton>castView(view, R.id.homebtn2, "field 'homebtn2'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.homebtn3, "field 'homebtn3' and method 'onClick'");
		target.homebtn3 = finder.<RadioButton>castView(view, R.id.homebtn3, "field 'homebtn3'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.bottomlistview, "field 'bottomlistview'");
		target.bottomlistview = finder.<NoScrollListview>castView(view, R.id.bottomlistview, "field 'bottomlistview'");
		view = finder.findRequiredView(source, R.id.saoma, "field 'saoma' and method 'onClick'");
		target.saoma = finder.<ImageView>castView(view, R.id.saoma, "field 'saoma'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.searchbtn, "field 'searchbtn' and method 'onClick'");
		target.searchbtn = finder.<TextView>castView(view, R.id.searchbtn, "field 'searchbtn'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// The description names the field homeContact rather than the underscore id home_contact,
		// so a failure message for this view refers to the field name.
		view = finder.findRequiredView(source, R.id.home_contact, "field 'homeContact' and method 'onClick'");
		target.homeContact = finder.<ImageView>castView(view, R.id.home_contact, "field 'homeContact'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// The map view is only stored. Nothing in this method forwards lifecycle calls to it or
		// attaches a listener.
		view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
		target.bmapView = finder.<MapView>castView(view, R.id.bmapView, "field 'bmapView'");
		view = finder.findRequiredView(source, R.id.carplate, "field 'carplate'");
		target.carplate = finder.<TextView>castView(view, R.id.carplate, "field 'carplate'");
		view = finder.findRequiredView(source, R.id.carvin, "field 'carvin'");
		target.carvin = finder.<TextView>castView(view, R.id.carvin, "field 'carvin'");
		view = finder.findRequiredView(source, R.id.carslin, "field 'carslin'");
		target.carslin = finder.<LinearLayout>castView(view, R.id.carslin, "field 'carslin'");
		view = finder.findRequiredView(source, R.id.menuGrid, "field 'menuGrid'");
		target.menuGrid = finder.<NoScrollGridView>castView(view, R.id.menuGrid, "field 'menuGrid'");
		view = finder.findRequiredView(source, R.id.moreBtn, "field 'moreBtn' and method 'onClick'");
		target.moreBtn = finder.<TextView>castView(view, R.id.moreBtn, "field 'moreBtn'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// The search for activity_main runs inside the source like every other lookup. The view
		// with this id must therefore sit within the fragment's inflated views for binding to
		// succeed.
		view = finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'");
		target.activityMain = finder.<RelativeLayout>castView(view, R.id.activity_main, "field 'activityMain'");
		view = finder.findRequiredView(source, R.id.msg_day, "field 'msgDay'");
		target.msgDay = finder.<TextView>castView(view, R.id.msg_day, "field 'msgDay'");
		view = finder.findRequiredView(source, R.id.msg_month, "field 'msgMonth'");
		target.msgMonth = finder.<TextView>castView(view, R.id.msg_month, "field 'msgMonth'");
		view = finder.findRequiredView(source, R.id.msgtitle1, "field 'msgtitle1'");
		target.msgtitle1 = finder.<TextView>castView(view, R.id.msgtitle1, "field 'msgtitle1'");
		// Both message rows, msgLin1 here and msgLin2 below, forward clicks. Their title text
		// views are stored without listeners.
		view = finder.findRequiredView(source, R.id.msgLin1, "field 'msgLin1' and method 'onClick'");
		target.msgLin1 = finder.<LinearLayout>castView(view, R.id.msgLin1, "field 'msgLin1'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.msgtitle2, "field 'msgtitle2'");
		target.msgtitle2 = finder.<TextView>castView(view, R.id.msgtitle2, "field 'msgtitle2'");
		view = finder.findRequiredView(source, R.id.msgLin2, "field 'msgLin2' and method 'onClick'");
		target.msgLin2 = finder.<LinearLayout>castView(view, R.id.msgLin2, "field 'msgLin2'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.msgLin, "field 'msgLin'");
		target.msgLin = finder.<LinearLayout>castView(view, R.id.msgLin, "field 'msgLin'");
		view = finder.findRequiredView(source, R.id.homebtn0, "field 'homebtn0' and method 'onClick'");
		target.homebtn0 = finder.<RadioButton>castView(view, R.id.homebtn0, "field 'homebtn0'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.carstate, "field 'carstate'");
		target.carstate = finder.<ImageView>castView(view, R.id.carstate, "field 'carstate'");
		view = finder.findRequiredView(source, R.id.ybLin, "field 'ybLin' and method 'onClick'");
		target.ybLin = finder.<LinearLayout>castView(view, R.id.ybLin, "field 'ybLin'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.kbkLin, "field 'kbkLin' and method 'onClick'");
		target.kbkLin = finder.<LinearLayout>castView(view, R.id.kbkLin, "field 'kbkLin'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.bxfwLin, "field 'bxfwLin' and method 'onClick'");
		target.bxfwLin = finder.<LinearLayout>castView(view, R.id.bxfwLin, "field 'bxfwLin'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.menuLin, "field 'menuLin'");
		target.menuLin = finder.<LinearLayout>castView(view, R.id.menuLin, "field 'menuLin'");
		view = finder.findRequiredView(source, R.id.bottomLin, "field 'bottomLin'");
		target.bottomLin = finder.<LinearLayout>castView(view, R.id.bottomLin, "field 'bottomLin'");
		view = finder.findRequiredView(source, R.id.carInfoLin, "field 'carInfoLin' and method 'onClick'");
		target.carInfoLin = finder.<LinearLayout>castView(view, R.id.carInfoLin, "field 'carInfoLin'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// carLin is cast to ImageView even though the other Lin fields here are layouts. The view
		// with this id in the layout must be an ImageView or the cast fails.
		view = finder.findRequiredView(source, R.id.carLin, "field 'carLin' and method 'onClick'");
		target.carLin = finder.<ImageView>castView(view, R.id.carLin, "field 'carLin'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.bannerLin, "field 'bannerLin'");
		target.bannerLin = finder.<FrameLayout>castView(view, R.id.bannerLin, "field 'bannerLin'");
		view = finder.findRequiredView(source, R.id.ybImg, "field 'ybImg'");
		target.ybImg = finder.<ImageView>castView(view, R.id.ybImg, "field 'ybImg'");
		view = finder.findRequiredView(source, R.id.kbkImg, "field 'kbkImg'");
		target.kbkImg = finder.<ImageView>castView(view, R.id.kbkImg, "field 'kbkImg'");
		view = finder.findRequiredView(source, R.id.bxfwImg, "field 'bxfwImg'");
		target.bxfwImg = finder.<ImageView>castView(view, R.id.bxfwImg, "field 'bxfwImg'");
		view = finder.findRequiredView(source, R.id.havecarLin, "field 'havecarLin'");
		target.havecarLin = finder.<LinearLayout>castView(view, R.id.havecarLin, "field 'havecarLin'");
		view = finder.findRequiredView(source, R.id.nocarLin, "field 'nocarLin' and method 'onClick'");
		target.nocarLin = finder.<LinearLayout>castView(view, R.id.nocarLin, "field 'nocarLin'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// locbtn is the only view that gets a listener but no field. The target keeps no reference
		// to it, and reset has nothing to clear for it.
		view = finder.findRequiredView(source, R.id.locbtn, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	/**
	 * Nulls each field that inject assigned, so the target no longer holds these views. The click
	 * listeners stay attached and still capture the target, so the views keep a reference to it
	 * until they are discarded. Calling reset before inject only writes nulls.
	 */
	@Override
	public void reset(T target) {
		// Keep this list in step with inject. A field bound there but missing here keeps pointing
		// at its view after reset.
		target.surImg = null;
		target.mainBanner = null;
		target.ztListview = null;
		target.homebtn1 = null;
		target.homebtn2 = null;
		target.homebtn3 = null;
		target.bottomlistview = null;
		target.saoma = null;
		target.searchbtn = null;
		target.homeContact = null;
		target.bmapView = null;
		target.carplate = null;
		target.carvin = null;
		target.carslin = null;
		target.menuGrid = null;
		target.moreBtn = null;
		target.activityMain = null;
		target.msgDay = null;
		target.msgMonth = null;
		target.msgtitle1 = null;
		target.msgLin1 = null;
		target.msgtitle2 = null;
		target.msgLin2 = null;
		target.msgLin = null;
		target.homebtn0 = null;
		target.carstate = null;
		target.ybLin = null;
		target.kbkLin = null;
		target.bxfwLin = null;
		target.menuLin = null;
		target.bottomLin = null;
		target.carInfoLin = null;
		target.carLin = null;
		target.bannerLin = null;
		target.ybImg = null;
		target.kbkImg = null;
		target.bxfwImg = null;
		target.havecarLin = null;
		target.nocarLin = null;
	}
}
