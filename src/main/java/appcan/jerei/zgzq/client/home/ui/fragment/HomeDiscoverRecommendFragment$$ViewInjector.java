/*
 * Wires HomeDiscoverRecommendFragment's nine view fields to their layout ids and routes clicks on
 * five of them to the fragment's onclick. inject looks up each id in source through the finder,
 * casts the view to the field's declared type and stores it on the target. reset only nulls those
 * same fields. The fragment calls inject after inflating and again on every resume, and calls
 * reset when its view is destroyed, so the fields are non-null only between those calls.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.view.RefreshableView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrevan.widget.NoScrollListview;
import com.youth.banner.Banner;

public class HomeDiscoverRecommendFragment$$ViewInjector<T extends HomeDiscoverRecommendFragment> implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView fails with the quoted description when the id is absent from source,
		// and castView checks the view against the field's type, so a layout missing one of these
		// ids stops injection at that point.
		target.refesh_layout = finder.castView(finder.findRequiredView(source, R.id.refesh_layout, "field 'refesh_layout'"), R.id.refesh_layout, "field 'refesh_layout'");
		target.bannerLin = finder.castView(finder.findRequiredView(source, R.id.bannerLin, "field 'bannerLin'"), R.id.bannerLin, "field 'bannerLin'");
		target.banner = finder.castView(finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");

		View view3;
		View view4;
		View view5;
		View view6;

		view3 = finder.findRequiredView(source, R.id.hot_models, "field 'hot_models' and method 'onclick'");
		target.hot_models = finder.castView(view3, R.id.hot_models, "field 'hot_models'");
		// Every listener forwards to the same target.onclick, which tells the views apart by
		// getId; the debouncing base class suppresses rapid repeat clicks, so a double tap opens
		// one screen.
		view3.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onclick(view);
			}
		});
		view4 = finder.findRequiredView(source, R.id.activity, "field 'activity' and method 'onclick'");
		target.activity = finder.castView(view4, R.id.activity, "field 'activity'");
		view4.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onclick(view);
			}
		});
		view5 = finder.findRequiredView(source, R.id.used_car, "field 'used_car' and method 'onclick'");
		target.used_car = finder.castView(view5, R.id.used_car, "field 'used_car'");
		view5.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onclick(view);
			}
		});
		view6 = finder.findRequiredView(source, R.id.repair, "field 'repair' and method 'onclick'");
		target.repair = finder.castView(view6, R.id.repair, "field 'repair'");
		view6.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onclick(view);
			}
		});
		target.listview = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");

		View view7;

		view7 = finder.findRequiredView(source, R.id.tv_bottomlistviewNew, "field 'tv_bottomlistviewNew' and method 'onclick'");
		target.tv_bottomlistviewNew = finder.castView(view7, R.id.tv_bottomlistviewNew, "field 'tv_bottomlistviewNew'");
		view7.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onclick(view);
			}
		});
	}

	@Override public void reset(T target) {
		// Only the fields are cleared; the listeners set in inject stay attached to the views and
		// still hold the target.
		target.refesh_layout = null;
		target.bannerLin = null;
		target.banner = null;
		target.hot_models = null;
		target.activity = null;
		target.used_car = null;
		target.repair = null;
		target.listview = null;
		target.tv_bottomlistviewNew = null;
	}
}
