/*
 * Binds the layout views of HomeSmartFragment to its fields and attaches click handlers, following
 * ButterKnife's Injector contract. inject looks up each view id in source through the finder,
 * casts the view to the field's declared type and assigns it on target. Eleven of the views also
 * get a debounced click listener that forwards to target.onClick, so one switch on the view id
 * handles all of them. reset sets the same fields back to null once the fragment's view is gone.
 * inject must run before any bound field is read, and after reset every bound field is null until
 * inject runs again.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.view.View;

import appcan.jerei.zgzq.client.R;

/**
 * The bound on T lets this injector serve HomeSmartFragment or a subclass. Fields are assigned
 * directly on target, so they must stay non-private in the fragment and in this package.
 */
public class HomeSmartFragment$$ViewInjector<T extends appcan.jerei.zgzq.client.home.ui.fragment.HomeSmartFragment>
		implements butterknife.ButterKnife.Injector<T> {

	/**
	 * finder decides how views are found, and source is the object searched; the fragment passes
	 * its inflated root view. Every lookup is required: findRequiredView throws, naming the field
	 * from the description, when the id is not in the tree. castView throws when the view is not
	 * of the field's type. A layout edit that drops or retypes one of these views therefore fails
	 * here at runtime, not at compile time.
	 */
	@Override
	public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

		// Lookup and cast run in one expression. The description string is used only in the
		// exception message.
		target.carlistview = finder.castView(finder.findRequiredView(source, R.id.carlistview, "field 'carlistview'"), R.id.carlistview, "field 'carlistview'");

		// A view that is both a field and a click source is kept in a local, so the same instance
		// gets assigned and gets the listener. The description names both uses for the error
		// message.
		View view_state = finder.findRequiredView(source, R.id.ll_state, "field 'll_state' and method 'onClick'");
		target.ll_state = finder.castView(view_state, R.id.ll_state, "field 'll_state'");

		// DebouncingOnClickListener ignores clicks that come in quick succession before the
		// previous one has been handled. doClick passes the clicked view on, and onClick tells the
		// sources apart by id.
		view_state.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

			@Override
			public void doClick(android.view.View v) {
				// target is a captured final reference, so this listener keeps calling the
				// fragment even after reset has nulled its fields. onClick must cope with that.
				target.onClick(v);
			}
		});
		// ll_monitor, ll_ranking and ll_diagnosis repeat the ll_state pattern. Each is a tab
		// header whose click onClick maps to a tab index.
		View view_monitor = finder.findRequiredView(source, R.id.ll_monitor, "field 'll_monitor' and method 'onClick'");
		target.ll_monitor = finder.castView(view_monitor, R.id.ll_monitor, "field 'll_monitor'");

		view_monitor.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

			@Override
			public void doClick(android.view.View v) {
				target.onClick(v);
			}
		});
		View view_ranking = finder.findRequiredView(source, R.id.ll_ranking, "field 'll_ranking' and method 'onClick'");
		target.ll_ranking = finder.castView(view_ranking, R.id.ll_ranking, "field 'll_ranking'");

		view_ranking.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

			@Override
			public void doClick(android.view.View v) {
				target.onClick(v);
			}
		});
		target.tv_state1 = finder.castView(finder.findRequiredView(source, R.id.tv_state1, "field 'tv_state1'"), R.id.tv_state1, "field 'tv_state1'");

		target.tv_state2 = finder.castView(finder.findRequiredView(source, R.id.tv_state2, "field 'tv_state2'"), R.id.tv_state2, "field 'tv_state2'");

		target.tv_monitor1 = finder.castView(finder.findRequiredView(source, R.id.tv_monitor1, "field 'tv_monitor1'"), R.id.tv_monitor1, "field 'tv_monitor1'");

		target.tv_monitor2 = finder.castView(finder.findRequiredView(source, R.id.tv_monitor2, "field 'tv_monitor2'"), R.id.tv_monitor2, "field 'tv_monitor2'");

		target.tv_ranking1 = finder.castView(finder.findRequiredView(source, R.id.tv_ranking1, "field 'tv_ranking1'"), R.id.tv_ranking1, "field 'tv_ranking1'");

		target.tv_ranking2 = finder.castView(finder.findRequiredView(source, R.id.tv_ranking2, "field 'tv_ranking2'"), R.id.tv_ranking2, "field 'tv_ranking2'");

		target.distance = finder.castView(finder.findRequiredView(source, R.id.distance, "field 'distance'"), R.id.distance, "field 'distance'");

		target.speed = finder.castView(finder.findRequiredView(source, R.id.speed, "field 'speed'"), R.id.speed, "field 'speed'");

		target.rewei = finder.castView(finder.findRequiredView(source, R.id.rewei, "field 'rewei'"), R.id.rewei, "field 'rewei'");

		target.menuGrid = finder.castView(finder.findRequiredView(source, R.id.menuGrid, "field 'menuGrid'"), R.id.menuGrid, "field 'menuGrid'");

		// bmapView must really be a TextureMapView in the layout. The fragment calls getChildAt(0)
		// on it and forwards lifecycle calls to it.
		target.bmapView = finder.castView(finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'"), R.id.bmapView, "field 'bmapView'");

		target.todaydis = finder.castView(finder.findRequiredView(source, R.id.todaydis, "field 'todaydis'"), R.id.todaydis, "field 'todaydis'");

		target.youhao = finder.castView(finder.findRequiredView(source, R.id.youhao, "field 'youhao'"), R.id.youhao, "field 'youhao'");

		target.pingjun = finder.castView(finder.findRequiredView(source, R.id.pingjun, "field 'pingjun'"), R.id.pingjun, "field 'pingjun'");

		target.chejiano = finder.castView(finder.findRequiredView(source, R.id.chejiano, "field 'chejiano'"), R.id.chejiano, "field 'chejiano'");

		target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");

		target.deviceno = finder.castView(finder.findRequiredView(source, R.id.deviceno, "field 'deviceno'"), R.id.deviceno, "field 'deviceno'");

		target.returndate = finder.castView(finder.findRequiredView(source, R.id.returndate, "field 'returndate'"), R.id.returndate, "field 'returndate'");

		target.locationaddr = finder.castView(finder.findRequiredView(source, R.id.locationaddr, "field 'locationaddr'"), R.id.locationaddr, "field 'locationaddr'");

		target.yunxingDate = finder.castView(finder.findRequiredView(source, R.id.yunxingDate, "field 'yunxingDate'"), R.id.yunxingDate, "field 'yunxingDate'");

		target.tv_car_name = finder.castView(finder.findRequiredView(source, R.id.tv_car_name, "field 'tv_car_name'"), R.id.tv_car_name, "field 'tv_car_name'");

		target.ll_car_monitor = finder.castView(finder.findRequiredView(source, R.id.ll_car_monitor, "field 'll_car_monitor'"), R.id.ll_car_monitor, "field 'll_car_monitor'");

		target.ll_state_car = finder.castView(finder.findRequiredView(source, R.id.ll_state_car, "field 'll_state_car'"), R.id.ll_state_car, "field 'll_state_car'");

		target.c_zrppyhrank = finder.castView(finder.findRequiredView(source, R.id.c_zrppyhrank, "field 'c_zrppyhrank'"), R.id.c_zrppyhrank, "field 'c_zrppyhrank'");

		target.tv_zrppyhrank = finder.castView(finder.findRequiredView(source, R.id.tv_zrppyhrank, "field 'tv_zrppyhrank'"), R.id.tv_zrppyhrank, "field 'tv_zrppyhrank'");

		target.rl_car_diagnosis = finder.castView(finder.findRequiredView(source, R.id.rl_car_diagnosis, "field 'rl_car_diagnosis'"), R.id.rl_car_diagnosis, "field 'rl_car_diagnosis'");

		target.tv_diagnosis1 = finder.castView(finder.findRequiredView(source, R.id.tv_diagnosis1, "field 'tv_diagnosis1'"), R.id.tv_diagnosis1, "field 'tv_diagnosis1'");

		target.tv_diagnosis2 = finder.castView(finder.findRequiredView(source, R.id.tv_diagnosis2, "field 'tv_diagnosis2'"), R.id.tv_diagnosis2, "field 'tv_diagnosis2'");

		View view_diagnosis = finder.findRequiredView(source, R.id.ll_diagnosis, "field 'll_diagnosis' and method 'onClick'");
		target.ll_diagnosis = finder.castView(view_diagnosis, R.id.ll_diagnosis, "field 'll_diagnosis'");

		view_diagnosis.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

			@Override
			public void doClick(android.view.View v) {
				target.onClick(v);
			}
		});

		target.diagnosislist = finder.castView(finder.findRequiredView(source, R.id.diagnosislist, "field 'diagnosislist'"), R.id.diagnosislist, "field 'diagnosislist'");

		target.c_day = finder.castView(finder.findRequiredView(source, R.id.c_day, "field 'c_day'"), R.id.c_day, "field 'c_day'");

		target.tv_day = finder.castView(finder.findRequiredView(source, R.id.tv_day, "field 'tv_day'"), R.id.tv_day, "field 'tv_day'");

		// The field c_totaly is filled from the id c_total and the description uses the field
		// name. Renaming either side must keep this pairing.
		target.c_totaly = finder.castView(finder.findRequiredView(source, R.id.c_total, "field 'c_totaly'"), R.id.c_total, "field 'c_totaly'");

		target.tv_total = finder.castView(finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'"), R.id.tv_total, "field 'tv_total'");

		target.tv_zrpyyh = finder.castView(finder.findRequiredView(source, R.id.tv_zrpyyh, "field 'tv_zrpyyh'"), R.id.tv_zrpyyh, "field 'tv_zrpyyh'");

		target.tv_zyzrpyyh = finder.castView(finder.findRequiredView(source, R.id.tv_zyzrpyyh, "field 'tv_zyzrpyyh'"), R.id.tv_zyzrpyyh, "field 'tv_zyzrpyyh'");

		target.tv_zyzrlc = finder.castView(finder.findRequiredView(source, R.id.tv_zyzrlc, "field 'tv_zyzrlc'"), R.id.tv_zyzrlc, "field 'tv_zyzrlc'");

		target.tv_zrlc = finder.castView(finder.findRequiredView(source, R.id.tv_zrlc, "field 'tv_zrlc'"), R.id.tv_zrlc, "field 'tv_zrlc'");

		target.tv_zyzlc = finder.castView(finder.findRequiredView(source, R.id.tv_zyzlc, "field 'tv_zyzlc'"), R.id.tv_zyzlc, "field 'tv_zyzlc'");

		target.tv_zlc = finder.castView(finder.findRequiredView(source, R.id.tv_zlc, "field 'tv_zlc'"), R.id.tv_zlc, "field 'tv_zlc'");

		target.ll_car_ranking = finder.castView(finder.findRequiredView(source, R.id.ll_car_ranking, "field 'll_car_ranking'"), R.id.ll_car_ranking, "field 'll_car_ranking'");

		View view_ceshi = finder.findRequiredView(source, R.id.ll_ceshi, "field 'll_ceshi' and method 'onClick'");
		target.ll_ceshi = finder.castView(view_ceshi, R.id.ll_ceshi, "field 'll_ceshi'");

		view_ceshi.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

			@Override
			public void doClick(android.view.View v) {
				target.onClick(v);
			}
		});
		View view_huan = finder.findRequiredView(source, R.id.ll_huan, "field 'll_huan' and method 'onClick'");
		target.ll_huan = finder.castView(view_huan, R.id.ll_huan, "field 'll_huan'");

		view_huan.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

			@Override
			public void doClick(android.view.View v) {
				target.onClick(v);
			}
		});
		// iv_maintence, iv_dingwei, tv_you, tv_jia and iv_gu are image and text views rather than
		// layouts. They get the same debounced forwarding to onClick.
		View view_maintence = finder.findRequiredView(source, R.id.iv_maintence, "field 'iv_maintence' and method 'onClick'");
		target.iv_maintence = finder.castView(view_maintence, R.id.iv_maintence, "field 'iv_maintence'");

		view_maintence.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

			@Override
			public void doClick(android.view.View v) {
				target.onClick(v);
			}
		});
		View view_dingwei = finder.findRequiredView(source, R.id.iv_dingwei, "field 'iv_dingwei' and method 'onClick'");
		target.iv_dingwei = finder.castView(view_dingwei, R.id.iv_dingwei, "field 'iv_dingwei'");

		view_dingwei.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

			@Override
			public void doClick(android.view.View v) {
				target.onClick(v);
			}
		});
		View view_you = finder.findRequiredView(source, R.id.tv_you, "field 'tv_you' and method 'onClick'");
		target.tv_you = finder.castView(view_you, R.id.tv_you, "field 'tv_you'");

		view_you.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

			@Override
			public void doClick(android.view.View v) {
				target.onClick(v);
			}
		});
		View view_jia = finder.findRequiredView(source, R.id.tv_jia, "field 'tv_jia' and method 'onClick'");
		target.tv_jia = finder.castView(view_jia, R.id.tv_jia, "field 'tv_jia'");

		view_jia.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

			@Override
			public void doClick(android.view.View v) {
				target.onClick(v);
			}
		});
		// tv_gao has no listener. The fragment passes it to TextViewHeight.gaodu right after
		// inject, so it must be bound by then.
		target.tv_gao = finder.castView(finder.findRequiredView(source, R.id.tv_gao, "field 'tv_gao'"), R.id.tv_gao, "field 'tv_gao'");

		View view_gu = finder.findRequiredView(source, R.id.iv_gu, "field 'iv_gu' and method 'onClick'");
		target.iv_gu = finder.castView(view_gu, R.id.iv_gu, "field 'iv_gu'");

		view_gu.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

			@Override
			public void doClick(android.view.View v) {
				target.onClick(v);
			}
		});
		target.tv_yi = finder.castView(finder.findRequiredView(source, R.id.tv_yi, "field 'tv_yi'"), R.id.tv_yi, "field 'tv_yi'");

		target.tv_yi_title = finder.castView(finder.findRequiredView(source, R.id.tv_yi_title, "field 'tv_yi_title'"), R.id.tv_yi_title, "field 'tv_yi_title'");

		target.tv_fen = finder.castView(finder.findRequiredView(source, R.id.tv_fen, "field 'tv_fen'"), R.id.tv_fen, "field 'tv_fen'");

		target.tv1_1 = finder.castView(finder.findRequiredView(source, R.id.tv1_1, "field 'tv1_1'"), R.id.tv1_1, "field 'tv1_1'");

		target.tv3_1 = finder.castView(finder.findRequiredView(source, R.id.tv3_1, "field 'tv3_1'"), R.id.tv3_1, "field 'tv3_1'");

		target.tv3_2 = finder.castView(finder.findRequiredView(source, R.id.tv3_2, "field 'tv3_2'"), R.id.tv3_2, "field 'tv3_2'");

		target.tv_one = finder.castView(finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'"), R.id.tv_one, "field 'tv_one'");

	}

	/**
	 * Clears every field assigned in inject, in the same order, so the fragment stops holding the
	 * destroyed view tree. Listeners stay on the views themselves. Any code that runs afterwards,
	 * such as a late presenter callback or a timer message, finds these fields null and must check
	 * them.
	 */
	@Override
	public void reset(T target) {

		target.carlistview = null;
		target.ll_state = null;
		target.ll_monitor = null;
		target.ll_ranking = null;
		target.tv_state1 = null;
		target.tv_state2 = null;
		target.tv_monitor1 = null;
		target.tv_monitor2 = null;
		target.tv_ranking1 = null;
		target.tv_ranking2 = null;
		target.distance = null;
		target.speed = null;
		target.rewei = null;
		target.menuGrid = null;
		target.bmapView = null;
		target.todaydis = null;
		target.youhao = null;
		target.pingjun = null;
		target.chejiano = null;
		target.scrollView = null;
		target.deviceno = null;
		target.returndate = null;
		target.locationaddr = null;
		target.yunxingDate = null;
		target.tv_car_name = null;
		target.ll_car_monitor = null;
		target.ll_state_car = null;
		target.c_zrppyhrank = null;
		target.tv_zrppyhrank = null;
		target.rl_car_diagnosis = null;
		target.tv_diagnosis1 = null;
		target.tv_diagnosis2 = null;
		target.ll_diagnosis = null;
		target.diagnosislist = null;
		target.c_day = null;
		target.tv_day = null;
		target.c_totaly = null;
		target.tv_total = null;
		target.tv_zrpyyh = null;
		target.tv_zyzrpyyh = null;
		target.tv_zyzrlc = null;
		target.tv_zrlc = null;
		target.tv_zyzlc = null;
		target.tv_zlc = null;
		target.ll_car_ranking = null;
		target.ll_ceshi = null;
		target.ll_huan = null;
		target.iv_maintence = null;
		target.iv_dingwei = null;
		target.tv_you = null;
		target.tv_jia = null;
		target.tv_gao = null;
		target.iv_gu = null;
		target.tv_yi = null;
		target.tv_yi_title = null;
		target.tv_fen = null;
		target.tv1_1 = null;
		target.tv3_1 = null;
		target.tv3_2 = null;
		target.tv_one = null;

	}
}
