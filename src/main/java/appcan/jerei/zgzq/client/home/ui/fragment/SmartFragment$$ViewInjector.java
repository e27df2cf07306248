/*
 * Binds each view that SmartFragment needs from its inflated layout to the matching field, and
 * routes taps on eleven of those views to the fragment's single onClick method.
 * SmartFragment.onCreateView calls ButterKnife.inject(this, view), which runs inject with the
 * layout root as source. Every lookup is required, so a layout that lacks any listed id makes
 * ButterKnife throw. The message names the field, using the description strings passed here.
 * SmartFragment.onDestroyView calls ButterKnife.reset, which runs reset and nulls every field that
 * inject set. inject must run again before the fragment touches any of these views.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The generic bound on T lets this injector fill any SmartFragment subclass, because it writes
 * only to fields declared on SmartFragment. Those fields are package-private, so this class has to
 * stay in the same package.
 */
public class SmartFragment$$ViewInjector<T extends appcan.jerei.zgzq.client.home.ui.fragment.SmartFragment> implements ButterKnife.Injector<T> {
  /**
   * Each binding finds the view by id under source and then casts it to the declared type of the
   * target field. castView fails with the same field description if the layout holds a different
   * widget type under that id. target is final so the anonymous click listeners below can capture
   * it.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The result is assigned straight to the field with no null check, because findRequiredView
    // never returns null. It throws instead.
    target.carlistview = finder.castView(finder.findRequiredView(source, R.id.carlistview, "field 'carlistview'"), R.id.carlistview, "field 'carlistview'");
    // This local is reused for every view that gets both a field and a click listener. The same
    // object is stored and wired, so the listener sits on exactly the view the field holds.
    View view;
    // The description names the field and the onClick method, so a missing id reports both
    // bindings that depend on it.
    view = finder.findRequiredView(source, R.id.ll_state, "field 'll_state' and method 'onClick'");
    target.ll_state = finder.castView(view, R.id.ll_state, "field 'll_state'");
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled. A fast double tap therefore calls onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          // Every clickable view forwards to the same onClick. That method tells the views apart
          // by switching on v.getId(), so a new clickable view needs both a binding here and a
          // case there.
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_monitor, "field 'll_monitor' and method 'onClick'");
    target.ll_monitor = finder.castView(view, R.id.ll_monitor, "field 'll_monitor'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_ranking, "field 'll_ranking' and method 'onClick'");
    target.ll_ranking = finder.castView(view, R.id.ll_ranking, "field 'll_ranking'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // Views from here on in this run are bound without a listener. They are only read or updated
    // by the fragment's data callbacks and by the tab switching in onClick.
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
    // The map view is bound like any other field. The fragment later reaches into its first child
    // to coordinate touches with scrollView, and it forwards lifecycle calls to it.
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
    // The diagnosis tab is clickable. Its field is also used to show or hide the tab header in
    // SmartFragment.
    view = finder.findRequiredView(source, R.id.ll_diagnosis, "field 'll_diagnosis' and method 'onClick'");
    target.ll_diagnosis = finder.castView(view, R.id.ll_diagnosis, "field 'll_diagnosis'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    target.diagnosislist = finder.castView(finder.findRequiredView(source, R.id.diagnosislist, "field 'diagnosislist'"), R.id.diagnosislist, "field 'diagnosislist'");
    target.c_day = finder.castView(finder.findRequiredView(source, R.id.c_day, "field 'c_day'"), R.id.c_day, "field 'c_day'");
    target.tv_day = finder.castView(finder.findRequiredView(source, R.id.tv_day, "field 'tv_day'"), R.id.tv_day, "field 'tv_day'");
    // The field c_totaly is filled from the id c_total, and its description string uses the field
    // name. A failure message therefore mentions c_totaly even though the layout id is c_total.
    target.c_totaly = finder.castView(finder.findRequiredView(source, R.id.c_total, "field 'c_totaly'"), R.id.c_total, "field 'c_totaly'");
    target.tv_total = finder.castView(finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'"), R.id.tv_total, "field 'tv_total'");
    target.tv_zrpyyh = finder.castView(finder.findRequiredView(source, R.id.tv_zrpyyh, "field 'tv_zrpyyh'"), R.id.tv_zrpyyh, "field 'tv_zrpyyh'");
    target.tv_zyzrpyyh = finder.castView(finder.findRequiredView(source, R.id.tv_zyzrpyyh, "field 'tv_zyzrpyyh'"), R.id.tv_zyzrpyyh, "field 'tv_zyzrpyyh'");
    target.tv_zyzrlc = finder.castView(finder.findRequiredView(source, R.id.tv_zyzrlc, "field 'tv_zyzrlc'"), R.id.tv_zyzrlc, "field 'tv_zyzrlc'");
    target.tv_zrlc = finder.castView(finder.findRequiredView(source, R.id.tv_zrlc, "field 'tv_zrlc'"), R.id.tv_zrlc, "field 'tv_zrlc'");
    target.tv_zyzlc = finder.castView(finder.findRequiredView(source, R.id.tv_zyzlc, "field 'tv_zyzlc'"), R.id.tv_zyzlc, "field 'tv_zyzlc'");
    target.tv_zlc = finder.castView(finder.findRequiredView(source, R.id.tv_zlc, "field 'tv_zlc'"), R.id.tv_zlc, "field 'tv_zlc'");
    target.ll_car_ranking = finder.castView(finder.findRequiredView(source, R.id.ll_car_ranking, "field 'll_car_ranking'"), R.id.ll_car_ranking, "field 'll_car_ranking'");
    // ll_ceshi gets the shared listener, but SmartFragment.onClick has no case for its id. A tap
    // on it reaches that switch's default branch, which does nothing.
    view = finder.findRequiredView(source, R.id.ll_ceshi, "field 'll_ceshi' and method 'onClick'");
    target.ll_ceshi = finder.castView(view, R.id.ll_ceshi, "field 'll_ceshi'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // Tapping ll_huan makes onClick start the car picker for a result.
    view = finder.findRequiredView(source, R.id.ll_huan, "field 'll_huan' and method 'onClick'");
    target.ll_huan = finder.castView(view, R.id.ll_huan, "field 'll_huan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_maintence, "field 'iv_maintence' and method 'onClick'");
    target.iv_maintence = finder.castView(view, R.id.iv_maintence, "field 'iv_maintence'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // Tapping iv_dingwei makes onClick request fresh car data at once, without waiting for the
    // 30-second poll.
    view = finder.findRequiredView(source, R.id.iv_dingwei, "field 'iv_dingwei' and method 'onClick'");
    target.iv_dingwei = finder.castView(view, R.id.iv_dingwei, "field 'iv_dingwei'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_you, "field 'tv_you' and method 'onClick'");
    target.tv_you = finder.castView(view, R.id.tv_you, "field 'tv_you'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_jia, "field 'tv_jia' and method 'onClick'");
    target.tv_jia = finder.castView(view, R.id.tv_jia, "field 'tv_jia'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // tv_gao has no listener. onCreateView passes it to TextViewHeight.gaodu right after
    // injection.
    target.tv_gao = finder.castView(finder.findRequiredView(source, R.id.tv_gao, "field 'tv_gao'"), R.id.tv_gao, "field 'tv_gao'");
    // iv_gu is clickable, but onClick shows it only while the diagnosis tab is active.
    view = finder.findRequiredView(source, R.id.iv_gu, "field 'iv_gu' and method 'onClick'");
    target.iv_gu = finder.castView(view, R.id.iv_gu, "field 'iv_gu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    target.tv_yi = finder.castView(finder.findRequiredView(source, R.id.tv_yi, "field 'tv_yi'"), R.id.tv_yi, "field 'tv_yi'");
    target.tv_yi_title = finder.castView(finder.findRequiredView(source, R.id.tv_yi_title, "field 'tv_yi_title'"), R.id.tv_yi_title, "field 'tv_yi_title'");
    target.tv_fen = finder.castView(finder.findRequiredView(source, R.id.tv_fen, "field 'tv_fen'"), R.id.tv_fen, "field 'tv_fen'");
    target.tv1_1 = finder.castView(finder.findRequiredView(source, R.id.tv1_1, "field 'tv1_1'"), R.id.tv1_1, "field 'tv1_1'");
    target.tv3_1 = finder.castView(finder.findRequiredView(source, R.id.tv3_1, "field 'tv3_1'"), R.id.tv3_1, "field 'tv3_1'");
    target.tv3_2 = finder.castView(finder.findRequiredView(source, R.id.tv3_2, "field 'tv3_2'"), R.id.tv3_2, "field 'tv3_2'");
    // tv_one is the last field that inject sets. reset clears the same fields in the same order,
    // so a field added to one method must be added to the other.
    target.tv_one = finder.castView(finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'"), R.id.tv_one, "field 'tv_one'");
  }

  /**
   * reset drops the fragment's references so the detached view hierarchy is not held through these
   * fields. It does not remove the click listeners, which stay on the views themselves.
   */
  @Override public void reset(T target) {
    // After this, any fragment code that reads a view field must check for null or run only
    // between inject and reset. The location listener's bmapView null check relies on this.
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
    // When reset finishes, every field that inject assigned is null again, including bmapView.
    // SmartFragment copies bmapView into retainedMapView before calling reset so that onDestroy
    // can still reach the map.
    target.tv_one = null;
  }
}
