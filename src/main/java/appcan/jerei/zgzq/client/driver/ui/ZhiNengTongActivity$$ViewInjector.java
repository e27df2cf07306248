/*
 * Binds ZhiNengTongActivity's view fields to the views with matching ids in the source passed to
 * inject, and sends clicks on a subset of them to the activity's single onClick method. inject
 * finds each view through the Finder, casts it to the field's declared type and stores it,
 * attaching a click listener where the description mentions method 'onClick'. reset sets every
 * bound field back to null. The activity calls inject from onCreate before any other use of these
 * fields, so initMenu, initMap and the presenters' callbacks all see populated views.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Assigns the target's fields directly, so those fields in ZhiNengTongActivity must stay visible
 * to this package (not private), and every field named here must exist with a type the found view
 * can be cast to.
 */
public class ZhiNengTongActivity$$ViewInjector<T extends ZhiNengTongActivity> implements ButterKnife.Injector<T> {
    /**
     * Runs top to bottom once per inject call, reusing the single local view for each lookup; the
     * first id that is missing or of the wrong type throws, and fields after it stay unassigned.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception instead of returning null when the id is absent
        // from the layout; the quoted text names the field so that failure points at the right
        // binding.
        view = finder.findRequiredView(source, R.id.carlistview, "field 'carlistview'");
        // castView casts to the declared field type, here NoScrollListview, and reports the id and
        // field text if the cast fails.
        target.carlistview = finder.castView(view, R.id.carlistview, "field 'carlistview'");
        // The description mentions both the field and the click method because this view serves
        // both roles, so an error names both bindings.
        view = finder.findRequiredView(source, R.id.ll_state, "field 'll_state' and method 'onClick'");
        target.ll_state = finder.castView(view, R.id.ll_state, "field 'll_state'");
        // DebouncingOnClickListener drops further clicks until the current one has been handled on
        // the main thread, so a quick double tap on this tab reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                // Each listener passes the clicked view itself, and the activity's onClick tells
                // the sources apart by view.getId().
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_monitor, "field 'll_monitor' and method 'onClick'");
        target.ll_monitor = finder.castView(view, R.id.ll_monitor, "field 'll_monitor'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_ranking, "field 'll_ranking' and method 'onClick'");
        target.ll_ranking = finder.castView(view, R.id.ll_ranking, "field 'll_ranking'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The tab label and underline pairs bound from here (tv_state1/2, tv_monitor1/2,
        // tv_ranking1/2, and tv_diagnosis1/2 further down) are restyled together whenever a tab is
        // chosen in the activity.
        view = finder.findRequiredView(source, R.id.tv_state1, "field 'tv_state1'");
        target.tv_state1 = finder.castView(view, R.id.tv_state1, "field 'tv_state1'");
        view = finder.findRequiredView(source, R.id.tv_state2, "field 'tv_state2'");
        target.tv_state2 = finder.castView(view, R.id.tv_state2, "field 'tv_state2'");
        view = finder.findRequiredView(source, R.id.tv_monitor1, "field 'tv_monitor1'");
        target.tv_monitor1 = finder.castView(view, R.id.tv_monitor1, "field 'tv_monitor1'");
        view = finder.findRequiredView(source, R.id.tv_monitor2, "field 'tv_monitor2'");
        target.tv_monitor2 = finder.castView(view, R.id.tv_monitor2, "field 'tv_monitor2'");
        view = finder.findRequiredView(source, R.id.tv_ranking1, "field 'tv_ranking1'");
        target.tv_ranking1 = finder.castView(view, R.id.tv_ranking1, "field 'tv_ranking1'");
        view = finder.findRequiredView(source, R.id.tv_ranking2, "field 'tv_ranking2'");
        target.tv_ranking2 = finder.castView(view, R.id.tv_ranking2, "field 'tv_ranking2'");
        // iv_gu also gets a click listener; the activity keeps it hidden on every tab except the
        // diagnosis one.
        view = finder.findRequiredView(source, R.id.iv_gu, "field 'iv_gu' and method 'onClick'");
        target.iv_gu = finder.castView(view, R.id.iv_gu, "field 'iv_gu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
        target.distance = finder.castView(view, R.id.distance, "field 'distance'");
        view = finder.findRequiredView(source, R.id.speed, "field 'speed'");
        target.speed = finder.castView(view, R.id.speed, "field 'speed'");
        view = finder.findRequiredView(source, R.id.rewei, "field 'rewei'");
        target.rewei = finder.castView(view, R.id.rewei, "field 'rewei'");
        // menuGrid must be bound before the activity's initMenu sets its adapter and item
        // listener.
        view = finder.findRequiredView(source, R.id.menuGrid, "field 'menuGrid'");
        target.menuGrid = finder.castView(view, R.id.menuGrid, "field 'menuGrid'");
        view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
        target.bar = finder.castView(view, R.id.bar, "field 'bar'");
        // The activity reads bmapView.getMap() in initMap and forwards lifecycle calls to it, all
        // of which rely on this binding having succeeded.
        view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
        target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
        view = finder.findRequiredView(source, R.id.todaydis, "field 'todaydis'");
        target.todaydis = finder.castView(view, R.id.todaydis, "field 'todaydis'");
        view = finder.findRequiredView(source, R.id.youhao, "field 'youhao'");
        target.youhao = finder.castView(view, R.id.youhao, "field 'youhao'");
        view = finder.findRequiredView(source, R.id.pingjun, "field 'pingjun'");
        target.pingjun = finder.castView(view, R.id.pingjun, "field 'pingjun'");
        view = finder.findRequiredView(source, R.id.chejiano, "field 'chejiano'");
        target.chejiano = finder.castView(view, R.id.chejiano, "field 'chejiano'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.deviceno, "field 'deviceno'");
        target.deviceno = finder.castView(view, R.id.deviceno, "field 'deviceno'");
        // map_container is cast to MapRelativelayout; onCreate later hands it the scrollView bound
        // a few lines above.
        view = finder.findRequiredView(source, R.id.map_container, "field 'map_container'");
        target.map_container = finder.castView(view, R.id.map_container, "field 'map_container'");
        view = finder.findRequiredView(source, R.id.returndate, "field 'returndate'");
        target.returndate = finder.castView(view, R.id.returndate, "field 'returndate'");
        view = finder.findRequiredView(source, R.id.locationaddr, "field 'locationaddr'");
        target.locationaddr = finder.castView(view, R.id.locationaddr, "field 'locationaddr'");
        view = finder.findRequiredView(source, R.id.yunxingDate, "field 'yunxingDate'");
        target.yunxingDate = finder.castView(view, R.id.yunxingDate, "field 'yunxingDate'");
        view = finder.findRequiredView(source, R.id.tv_car_name, "field 'tv_car_name'");
        target.tv_car_name = finder.castView(view, R.id.tv_car_name, "field 'tv_car_name'");
        view = finder.findRequiredView(source, R.id.ll_car_monitor, "field 'll_car_monitor'");
        target.ll_car_monitor = finder.castView(view, R.id.ll_car_monitor, "field 'll_car_monitor'");
        view = finder.findRequiredView(source, R.id.ll_state_car, "field 'll_state_car'");
        target.ll_state_car = finder.castView(view, R.id.ll_state_car, "field 'll_state_car'");
        view = finder.findRequiredView(source, R.id.c_zrppyhrank, "field 'c_zrppyhrank'");
        target.c_zrppyhrank = finder.castView(view, R.id.c_zrppyhrank, "field 'c_zrppyhrank'");
        view = finder.findRequiredView(source, R.id.tv_zrppyhrank, "field 'tv_zrppyhrank'");
        target.tv_zrppyhrank = finder.castView(view, R.id.tv_zrppyhrank, "field 'tv_zrppyhrank'");
        view = finder.findRequiredView(source, R.id.c_day, "field 'c_day'");
        target.c_day = finder.castView(view, R.id.c_day, "field 'c_day'");
        view = finder.findRequiredView(source, R.id.tv_day, "field 'tv_day'");
        target.tv_day = finder.castView(view, R.id.tv_day, "field 'tv_day'");
        // The layout id is c_total while the field is c_totaly, so the description text uses the
        // field name; renaming either one means changing both this lookup and the reset line.
        view = finder.findRequiredView(source, R.id.c_total, "field 'c_totaly'");
        target.c_totaly = finder.castView(view, R.id.c_total, "field 'c_totaly'");
        view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
        target.tv_total = finder.castView(view, R.id.tv_total, "field 'tv_total'");
        view = finder.findRequiredView(source, R.id.tv_zrpyyh, "field 'tv_zrpyyh'");
        target.tv_zrpyyh = finder.castView(view, R.id.tv_zrpyyh, "field 'tv_zrpyyh'");
        view = finder.findRequiredView(source, R.id.tv_zyzrpyyh, "field 'tv_zyzrpyyh'");
        target.tv_zyzrpyyh = finder.castView(view, R.id.tv_zyzrpyyh, "field 'tv_zyzrpyyh'");
        view = finder.findRequiredView(source, R.id.tv_zyzrlc, "field 'tv_zyzrlc'");
        target.tv_zyzrlc = finder.castView(view, R.id.tv_zyzrlc, "field 'tv_zyzrlc'");
        view = finder.findRequiredView(source, R.id.tv_zrlc, "field 'tv_zrlc'");
        target.tv_zrlc = finder.castView(view, R.id.tv_zrlc, "field 'tv_zrlc'");
        view = finder.findRequiredView(source, R.id.tv_zyzlc, "field 'tv_zyzlc'");
        target.tv_zyzlc = finder.castView(view, R.id.tv_zyzlc, "field 'tv_zyzlc'");
        view = finder.findRequiredView(source, R.id.tv_zlc, "field 'tv_zlc'");
        target.tv_zlc = finder.castView(view, R.id.tv_zlc, "field 'tv_zlc'");
        view = finder.findRequiredView(source, R.id.ll_car_ranking, "field 'll_car_ranking'");
        target.ll_car_ranking = finder.castView(view, R.id.ll_car_ranking, "field 'll_car_ranking'");
        // ll_huan opens the car picker in the activity, whose result comes back through
        // onActivityResult.
        view = finder.findRequiredView(source, R.id.ll_huan, "field 'll_huan' and method 'onClick'");
        target.ll_huan = finder.castView(view, R.id.ll_huan, "field 'll_huan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_ceshi, "field 'll_ceshi' and method 'onClick'");
        target.ll_ceshi = finder.castView(view, R.id.ll_ceshi, "field 'll_ceshi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // iv_maintence and iv_dingwei below are image views used as buttons, each wired to the
        // same onClick.
        view = finder.findRequiredView(source, R.id.iv_maintence, "field 'iv_maintence' and method 'onClick'");
        target.iv_maintence = finder.castView(view, R.id.iv_maintence, "field 'iv_maintence'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_dingwei, "field 'iv_dingwei' and method 'onClick'");
        target.iv_dingwei = finder.castView(view, R.id.iv_dingwei, "field 'iv_dingwei'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_you is a TextView that also acts as a button, opening a web page from the activity's
        // onClick.
        view = finder.findRequiredView(source, R.id.tv_you, "field 'tv_you' and method 'onClick'");
        target.tv_you = finder.castView(view, R.id.tv_you, "field 'tv_you'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_fen, "field 'tv_fen'");
        target.tv_fen = finder.castView(view, R.id.tv_fen, "field 'tv_fen'");
        view = finder.findRequiredView(source, R.id.tv_yi, "field 'tv_yi'");
        target.tv_yi = finder.castView(view, R.id.tv_yi, "field 'tv_yi'");
        view = finder.findRequiredView(source, R.id.tv_yi_title, "field 'tv_yi_title'");
        target.tv_yi_title = finder.castView(view, R.id.tv_yi_title, "field 'tv_yi_title'");
        // tv_jia is clickable as well; tv_fen, tv_yi and tv_yi_title above are display-only and
        // get no listener.
        view = finder.findRequiredView(source, R.id.tv_jia, "field 'tv_jia' and method 'onClick'");
        target.tv_jia = finder.castView(view, R.id.tv_jia, "field 'tv_jia'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_car_diagnosis, "field 'rl_car_diagnosis'");
        target.rl_car_diagnosis = finder.castView(view, R.id.rl_car_diagnosis, "field 'rl_car_diagnosis'");
        view = finder.findRequiredView(source, R.id.tv_diagnosis1, "field 'tv_diagnosis1'");
        target.tv_diagnosis1 = finder.castView(view, R.id.tv_diagnosis1, "field 'tv_diagnosis1'");
        view = finder.findRequiredView(source, R.id.tv_diagnosis2, "field 'tv_diagnosis2'");
        target.tv_diagnosis2 = finder.castView(view, R.id.tv_diagnosis2, "field 'tv_diagnosis2'");
        // ll_diagnosis is the diagnosis tab; its click runs the activity's zhinengzhenduan through
        // onClick.
        view = finder.findRequiredView(source, R.id.ll_diagnosis, "field 'll_diagnosis' and method 'onClick'");
        target.ll_diagnosis = finder.castView(view, R.id.ll_diagnosis, "field 'll_diagnosis'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // diagnosislist receives a new adapter each time the activity gets diagnosis types from
        // its presenter.
        view = finder.findRequiredView(source, R.id.diagnosislist, "field 'diagnosislist'");
        target.diagnosislist = finder.castView(view, R.id.diagnosislist, "field 'diagnosislist'");
        view = finder.findRequiredView(source, R.id.tv1_1, "field 'tv1_1'");
        target.tv1_1 = finder.castView(view, R.id.tv1_1, "field 'tv1_1'");
        view = finder.findRequiredView(source, R.id.tv3_1, "field 'tv3_1'");
        target.tv3_1 = finder.castView(view, R.id.tv3_1, "field 'tv3_1'");
        view = finder.findRequiredView(source, R.id.tv3_2, "field 'tv3_2'");
        target.tv3_2 = finder.castView(view, R.id.tv3_2, "field 'tv3_2'");
        // tv1_1, tv3_1, tv3_2 and tv_one hold labels that the activity switches between fuel and
        // electric wording.
        view = finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'");
        target.tv_one = finder.castView(view, R.id.tv_one, "field 'tv_one'");
    }

    /**
     * Clears each bound field so the activity stops holding these views; the click listeners set
     * in inject remain attached to the views themselves.
     */
    @Override public void reset(T target) {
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
        target.iv_gu = null;
        target.distance = null;
        target.speed = null;
        target.rewei = null;
        target.menuGrid = null;
        target.bar = null;
        target.bmapView = null;
        target.todaydis = null;
        target.youhao = null;
        target.pingjun = null;
        target.chejiano = null;
        target.scrollView = null;
        target.deviceno = null;
        target.map_container = null;
        target.returndate = null;
        target.locationaddr = null;
        target.yunxingDate = null;
        target.tv_car_name = null;
        target.ll_car_monitor = null;
        target.ll_state_car = null;
        target.c_zrppyhrank = null;
        target.tv_zrppyhrank = null;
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
        target.ll_huan = null;
        target.ll_ceshi = null;
        target.iv_maintence = null;
        target.iv_dingwei = null;
        target.tv_you = null;
        target.tv_fen = null;
        target.tv_yi = null;
        target.tv_yi_title = null;
        target.tv_jia = null;
        target.rl_car_diagnosis = null;
        target.tv_diagnosis1 = null;
        target.tv_diagnosis2 = null;
        target.ll_diagnosis = null;
        target.diagnosislist = null;
        target.tv1_1 = null;
        target.tv3_1 = null;
        target.tv3_2 = null;
        target.tv_one = null;
    }
}
