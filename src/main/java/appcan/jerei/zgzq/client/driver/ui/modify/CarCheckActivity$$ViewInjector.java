/*
 * Binds the views of the car check layout to CarCheckActivity's fields, and sends clicks on seven
 * of them to the activity's single onClick handler. inject looks up each view by resource id in
 * source, casts it to the field's type and stores it in target. It works in a fixed order, so the
 * first missing or mis-typed view stops it. reset is the counterpart: it nulls every field that
 * inject assigned, so a destroyed activity no longer holds its views. The activity calls
 * ButterKnife.inject(this) in onCreate and ButterKnife.reset(this) in onDestroy, so the fields are
 * usable only between those two calls.
 */
package appcan.jerei.zgzq.client.driver.ui.modify;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.view.CircularProgressView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.TextureMapView;
import com.melrevan.widget.NoScrollGridView;
import com.melrevan.widget.NoScrollListview;
import com.melrevan.widget.TemplateTitleBar;

/**
 * T is bounded by CarCheckActivity, so the injector can write the activity's package-private view
 * fields and call its package-private onClick directly.
 */
public class CarCheckActivity$$ViewInjector<T extends CarCheckActivity> implements ButterKnife.Injector<T> {

    /**
     * source is the object the views are looked up in, and finder decides how to search it. Each
     * description string names the field, and for clickable views the method too, so a lookup or
     * cast failure says which binding broke.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused for every lookup. Each step overwrites it, and it is then used
        // for the cast and, for clickable views, for the listener.
        View view;
        // findRequiredView fails rather than returning null when the id is absent from the layout.
        // Every field assigned here is therefore non-null after inject returns.
        view = finder.findRequiredView(source, R.id.tvNormalNum, "field 'tvNormalNum'");
        // castView checks the view against the field's declared type. A layout element of another
        // class fails here instead of with a later ClassCastException.
        target.tvNormalNum = (TextView) finder.castView(view, R.id.tvNormalNum, "field 'tvNormalNum'");
        view = finder.findRequiredView(source, R.id.tvFaultNum, "field 'tvFaultNum'");
        target.tvFaultNum = (TextView) finder.castView(view, R.id.tvFaultNum, "field 'tvFaultNum'");
        view = finder.findRequiredView(source, R.id.tvCarName, "field 'tvCarName'");
        target.tvCarName = (TextView) finder.castView(view, R.id.tvCarName, "field 'tvCarName'");
        view = finder.findRequiredView(source, R.id.cpvScore, "field 'cpvScore'");
        target.cpvScore = (CircularProgressView) finder.castView(view, R.id.cpvScore, "field 'cpvScore'");
        view = finder.findRequiredView(source, R.id.carlistview, "field 'carlistview'");
        target.carlistview = (NoScrollListview) finder.castView(view, R.id.carlistview, "field 'carlistview'");
        // The description mentions both the field and onClick, because this view feeds both
        // bindings.
        view = finder.findRequiredView(source, R.id.ll_monitor, "field 'll_monitor' and method 'onClick'");
        target.ll_monitor = (LinearLayout) finder.castView(view, R.id.ll_monitor, "field 'll_monitor'");
        // The listener is set on the found view itself, not on the field. The field holds the same
        // object after the cast, so either reference would work.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is captured as a final parameter. Every click is forwarded with the
                // clicked view, and onClick dispatches on view.getId(). Each of the seven
                // clickable views shares this same handler.
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_monitor1, "field 'tv_monitor1'");
        target.tv_monitor1 = (TextView) finder.castView(view, R.id.tv_monitor1, "field 'tv_monitor1'");
        view = finder.findRequiredView(source, R.id.ivMonitorMark, "field 'ivMonitorMark'");
        target.ivMonitorMark = (ImageView) finder.castView(view, R.id.ivMonitorMark, "field 'ivMonitorMark'");
        view = finder.findRequiredView(source, R.id.tv_monitor2, "field 'tv_monitor2'");
        target.tv_monitor2 = (TextView) finder.castView(view, R.id.tv_monitor2, "field 'tv_monitor2'");
        view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
        target.distance = (TextView) finder.castView(view, R.id.distance, "field 'distance'");
        view = finder.findRequiredView(source, R.id.speed, "field 'speed'");
        target.speed = (TextView) finder.castView(view, R.id.speed, "field 'speed'");
        view = finder.findRequiredView(source, R.id.menuGrid, "field 'menuGrid'");
        target.menuGrid = (NoScrollGridView) finder.castView(view, R.id.menuGrid, "field 'menuGrid'");
        view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
        target.bar = (TemplateTitleBar) finder.castView(view, R.id.bar, "field 'bar'");
        view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
        target.bmapView = (TextureMapView) finder.castView(view, R.id.bmapView, "field 'bmapView'");
        view = finder.findRequiredView(source, R.id.todaydis, "field 'todaydis'");
        target.todaydis = (TextView) finder.castView(view, R.id.todaydis, "field 'todaydis'");
        view = finder.findRequiredView(source, R.id.youhao, "field 'youhao'");
        target.youhao = (TextView) finder.castView(view, R.id.youhao, "field 'youhao'");
        view = finder.findRequiredView(source, R.id.pingjun, "field 'pingjun'");
        target.pingjun = (TextView) finder.castView(view, R.id.pingjun, "field 'pingjun'");
        view = finder.findRequiredView(source, R.id.chejiano, "field 'chejiano'");
        target.chejiano = (TextView) finder.castView(view, R.id.chejiano, "field 'chejiano'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.deviceno, "field 'deviceno'");
        target.deviceno = (TextView) finder.castView(view, R.id.deviceno, "field 'deviceno'");
        view = finder.findRequiredView(source, R.id.returndate, "field 'returndate'");
        target.returndate = (TextView) finder.castView(view, R.id.returndate, "field 'returndate'");
        view = finder.findRequiredView(source, R.id.locationaddr, "field 'locationaddr'");
        target.locationaddr = (TextView) finder.castView(view, R.id.locationaddr, "field 'locationaddr'");
        view = finder.findRequiredView(source, R.id.yunxingDate, "field 'yunxingDate'");
        target.yunxingDate = (TextView) finder.castView(view, R.id.yunxingDate, "field 'yunxingDate'");
        view = finder.findRequiredView(source, R.id.ll_car_monitor, "field 'll_car_monitor'");
        target.ll_car_monitor = (LinearLayout) finder.castView(view, R.id.ll_car_monitor, "field 'll_car_monitor'");
        view = finder.findRequiredView(source, R.id.ll_state_car, "field 'll_state_car'");
        target.ll_state_car = (LinearLayout) finder.castView(view, R.id.ll_state_car, "field 'll_state_car'");
        view = finder.findRequiredView(source, R.id.c_zrppyhrank, "field 'c_zrppyhrank'");
        target.c_zrppyhrank = (CircularProgressView) finder.castView(view, R.id.c_zrppyhrank, "field 'c_zrppyhrank'");
        view = finder.findRequiredView(source, R.id.tv_zrppyhrank, "field 'tv_zrppyhrank'");
        target.tv_zrppyhrank = (TextView) finder.castView(view, R.id.tv_zrppyhrank, "field 'tv_zrppyhrank'");
        view = finder.findRequiredView(source, R.id.rl_car_diagnosis, "field 'rl_car_diagnosis'");
        target.rl_car_diagnosis = (RelativeLayout) finder.castView(view, R.id.rl_car_diagnosis, "field 'rl_car_diagnosis'");
        view = finder.findRequiredView(source, R.id.tv_diagnosis1, "field 'tv_diagnosis1'");
        target.tv_diagnosis1 = (TextView) finder.castView(view, R.id.tv_diagnosis1, "field 'tv_diagnosis1'");
        view = finder.findRequiredView(source, R.id.ivDiagnosisMark, "field 'ivDiagnosisMark'");
        target.ivDiagnosisMark = (ImageView) finder.castView(view, R.id.ivDiagnosisMark, "field 'ivDiagnosisMark'");
        view = finder.findRequiredView(source, R.id.tv_diagnosis2, "field 'tv_diagnosis2'");
        target.tv_diagnosis2 = (TextView) finder.castView(view, R.id.tv_diagnosis2, "field 'tv_diagnosis2'");
        // Second tab header. onCreate calls performClick on it, so this listener is what opens the
        // diagnosis tab when the screen starts.
        view = finder.findRequiredView(source, R.id.ll_diagnosis, "field 'll_diagnosis' and method 'onClick'");
        target.ll_diagnosis = (LinearLayout) finder.castView(view, R.id.ll_diagnosis, "field 'll_diagnosis'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.diagnosislist, "field 'diagnosislist'");
        target.diagnosislist = (NoScrollListview) finder.castView(view, R.id.diagnosislist, "field 'diagnosislist'");
        view = finder.findRequiredView(source, R.id.c_day, "field 'c_day'");
        target.c_day = (CircularProgressView) finder.castView(view, R.id.c_day, "field 'c_day'");
        view = finder.findRequiredView(source, R.id.tv_day, "field 'tv_day'");
        target.tv_day = (TextView) finder.castView(view, R.id.tv_day, "field 'tv_day'");
        // The layout id c_total binds the field c_totaly. Both the castView call and reset use
        // that field name, so any rename must change all three places.
        view = finder.findRequiredView(source, R.id.c_total, "field 'c_totaly'");
        target.c_totaly = (CircularProgressView) finder.castView(view, R.id.c_total, "field 'c_totaly'");
        view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
        target.tv_total = (TextView) finder.castView(view, R.id.tv_total, "field 'tv_total'");
        view = finder.findRequiredView(source, R.id.tv_zrpyyh, "field 'tv_zrpyyh'");
        target.tv_zrpyyh = (TextView) finder.castView(view, R.id.tv_zrpyyh, "field 'tv_zrpyyh'");
        view = finder.findRequiredView(source, R.id.tv_zyzrpyyh, "field 'tv_zyzrpyyh'");
        target.tv_zyzrpyyh = (TextView) finder.castView(view, R.id.tv_zyzrpyyh, "field 'tv_zyzrpyyh'");
        view = finder.findRequiredView(source, R.id.tv_zyzrlc, "field 'tv_zyzrlc'");
        target.tv_zyzrlc = (TextView) finder.castView(view, R.id.tv_zyzrlc, "field 'tv_zyzrlc'");
        view = finder.findRequiredView(source, R.id.tv_zrlc, "field 'tv_zrlc'");
        target.tv_zrlc = (TextView) finder.castView(view, R.id.tv_zrlc, "field 'tv_zrlc'");
        view = finder.findRequiredView(source, R.id.tv_zyzlc, "field 'tv_zyzlc'");
        target.tv_zyzlc = (TextView) finder.castView(view, R.id.tv_zyzlc, "field 'tv_zyzlc'");
        view = finder.findRequiredView(source, R.id.tv_zlc, "field 'tv_zlc'");
        target.tv_zlc = (TextView) finder.castView(view, R.id.tv_zlc, "field 'tv_zlc'");
        view = finder.findRequiredView(source, R.id.ll_car_ranking, "field 'll_car_ranking'");
        target.ll_car_ranking = (LinearLayout) finder.castView(view, R.id.ll_car_ranking, "field 'll_car_ranking'");
        // Clicking this view makes onClick open the fault details screen with no extras.
        view = finder.findRequiredView(source, R.id.ll_ceshi, "field 'll_ceshi' and method 'onClick'");
        target.ll_ceshi = (LinearLayout) finder.castView(view, R.id.ll_ceshi, "field 'll_ceshi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Clicking this view makes onClick request the car's latest position data through the car
        // presenter.
        view = finder.findRequiredView(source, R.id.iv_dingwei, "field 'iv_dingwei' and method 'onClick'");
        target.iv_dingwei = (ImageView) finder.castView(view, R.id.iv_dingwei, "field 'iv_dingwei'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Clicking this view makes onClick open a web page whose address comes from UrlH5.
        view = finder.findRequiredView(source, R.id.tv_you, "field 'tv_you' and method 'onClick'");
        target.tv_you = (TextView) finder.castView(view, R.id.tv_you, "field 'tv_you'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Clicking this view makes onClick open a web page. It proceeds only once a device number
        // is known.
        view = finder.findRequiredView(source, R.id.tv_jia, "field 'tv_jia' and method 'onClick'");
        target.tv_jia = (TextView) finder.castView(view, R.id.tv_jia, "field 'tv_jia'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_gao gets no click binding. onCreate passes it to TextViewHeight.gaodu instead.
        view = finder.findRequiredView(source, R.id.tv_gao, "field 'tv_gao'");
        target.tv_gao = (TextView) finder.castView(view, R.id.tv_gao, "field 'tv_gao'");
        // Clicking this view makes onClick open ZhiNengTongFaultActivity for the current vin. The
        // diagnosis tab shows this view, and the monitor tab hides it.
        view = finder.findRequiredView(source, R.id.iv_gu, "field 'iv_gu' and method 'onClick'");
        target.iv_gu = (ImageView) finder.castView(view, R.id.iv_gu, "field 'iv_gu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The next three views are filled by getMyCarList: the fault count, the wording that
        // depends on that count, and the score.
        view = finder.findRequiredView(source, R.id.tv_yi, "field 'tv_yi'");
        target.tv_yi = (TextView) finder.castView(view, R.id.tv_yi, "field 'tv_yi'");
        view = finder.findRequiredView(source, R.id.tv_yi_title, "field 'tv_yi_title'");
        target.tv_yi_title = (TextView) finder.castView(view, R.id.tv_yi_title, "field 'tv_yi_title'");
        view = finder.findRequiredView(source, R.id.tv_fen, "field 'tv_fen'");
        target.tv_fen = (TextView) finder.castView(view, R.id.tv_fen, "field 'tv_fen'");
    }

    /**
     * reset clears exactly the fields that inject set, in the same order. It leaves the click
     * listeners on the views themselves.
     */
    @Override
    public void reset(T target) {

        // After reset, any callback that reaches a field without a null check throws
        // NullPointerException. Several activity methods test bmapView, carlistview or
        // ll_car_monitor against null for this reason.
        target.tvNormalNum = null;

        target.tvFaultNum = null;

        target.tvCarName = null;

        target.cpvScore = null;

        target.carlistview = null;

        target.ll_monitor = null;

        target.tv_monitor1 = null;

        target.ivMonitorMark = null;

        target.tv_monitor2 = null;

        target.distance = null;

        target.speed = null;

        target.menuGrid = null;

        target.bar = null;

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

        target.ll_car_monitor = null;

        target.ll_state_car = null;

        target.c_zrppyhrank = null;

        target.tv_zrppyhrank = null;

        target.rl_car_diagnosis = null;

        target.tv_diagnosis1 = null;

        target.ivDiagnosisMark = null;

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

        target.iv_dingwei = null;

        target.tv_you = null;

        target.tv_jia = null;

        target.tv_gao = null;

        target.iv_gu = null;

        target.tv_yi = null;

        target.tv_yi_title = null;

        target.tv_fen = null;

    }
}
