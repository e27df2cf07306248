/*
 * Binds each view field of CarEnergyConsumeAnalysisActivity to its view in the inflated layout,
 * and clears those fields again later. ButterKnife.inject passes the activity in as both target
 * and source. Each lookup goes through the Finder, which finds the id and casts the view to the
 * field's type. Seven views also get a debouncing click listener, and each one forwards to the
 * activity's single onClick, which branches on the view id. reset nulls exactly the fields that
 * inject sets, so the two lists must be kept in step whenever a binding is added or removed.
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
import com.melrevan.widget.jsbridje.BridgeWebView;

@SuppressWarnings("unchecked")
public class CarEnergyConsumeAnalysisActivity$$ViewInjector<T extends  CarEnergyConsumeAnalysisActivity> implements ButterKnife.Injector<T> {
	@Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The description string is passed to both calls and only feeds their error messages.
        // Editing it changes no behaviour, but it should keep naming the field it belongs to.
        target.tvNormalNum = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvNormalNum, "field 'tvNormalNum'"), R.id.tvNormalNum, "field 'tvNormalNum'");
        target.tvFaultNum = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvFaultNum, "field 'tvFaultNum'"), R.id.tvFaultNum, "field 'tvFaultNum'");
        target.tvCarName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvCarName, "field 'tvCarName'"), R.id.tvCarName, "field 'tvCarName'");
        // castView checks the found view against the declared type before assigning it. A layout
        // element of a different class fails here at injection, not later at first use.
        target.carlistview = (NoScrollListview) finder.castView(finder.findRequiredView(source, R.id.carlistview, "field 'carlistview'"), R.id.carlistview, "field 'carlistview'");
        // view is reused by every binding that also needs a listener. The same found view is both
        // cast into the field and given the listener, so it is looked up once.
        View view;
        // The description mentions both the field and the method, so a missing view is reported as
        // breaking both.
        view = finder.findRequiredView(source, R.id.ll_ranking, "field 'll_ranking' and method 'onClick'");
        target.ll_ranking = (LinearLayout) finder.castView(view, R.id.ll_ranking, "field 'll_ranking'");
        // DebouncingOnClickListener drops a click that arrives before an earlier debounced click
        // has been handled. A rapid double tap on any of these views therefore runs target.onClick
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                // target is final so the anonymous listener can capture it. Every listener calls
                // the same onClick, and the view id is the only thing that tells the cases apart.
                target.onClick(v);
            }
        });
        target.tv_ranking1 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_ranking1, "field 'tv_ranking1'"), R.id.tv_ranking1, "field 'tv_ranking1'");
        target.tv_ranking2 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_ranking2, "field 'tv_ranking2'"), R.id.tv_ranking2, "field 'tv_ranking2'");
        target.distance = (TextView) finder.castView(finder.findRequiredView(source, R.id.distance, "field 'distance'"), R.id.distance, "field 'distance'");
        target.speed = (TextView) finder.castView(finder.findRequiredView(source, R.id.speed, "field 'speed'"), R.id.speed, "field 'speed'");
        target.menuGrid = (NoScrollGridView) finder.castView(finder.findRequiredView(source, R.id.menuGrid, "field 'menuGrid'"), R.id.menuGrid, "field 'menuGrid'");
        target.bridgeWebView = (BridgeWebView) finder.castView(finder.findRequiredView(source, R.id.bridgeWebView, "field 'bridgeWebView'"), R.id.bridgeWebView, "field 'bridgeWebView'");
        target.bar = (TemplateTitleBar) finder.castView(finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
        // The activity reaches into this map view's child at index 0 right after injection to
        // attach a touch listener, so the map must be bound before onCreate continues.
        target.bmapView = (TextureMapView) finder.castView(finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'"), R.id.bmapView, "field 'bmapView'");
        target.todaydis = (TextView) finder.castView(finder.findRequiredView(source, R.id.todaydis, "field 'todaydis'"), R.id.todaydis, "field 'todaydis'");
        target.youhao = (TextView) finder.castView(finder.findRequiredView(source, R.id.youhao, "field 'youhao'"), R.id.youhao, "field 'youhao'");
        target.pingjun = (TextView) finder.castView(finder.findRequiredView(source, R.id.pingjun, "field 'pingjun'"), R.id.pingjun, "field 'pingjun'");
        target.chejiano = (TextView) finder.castView(finder.findRequiredView(source, R.id.chejiano, "field 'chejiano'"), R.id.chejiano, "field 'chejiano'");
        // The activity's map touch handler toggles interception on this scroll view, so both
        // fields must be bound by the time that handler first fires.
        target.scrollView = (ScrollView) finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
        target.deviceno = (TextView) finder.castView(finder.findRequiredView(source, R.id.deviceno, "field 'deviceno'"), R.id.deviceno, "field 'deviceno'");
        target.returndate = (TextView) finder.castView(finder.findRequiredView(source, R.id.returndate, "field 'returndate'"), R.id.returndate, "field 'returndate'");
        target.locationaddr = (TextView) finder.castView(finder.findRequiredView(source, R.id.locationaddr, "field 'locationaddr'"), R.id.locationaddr, "field 'locationaddr'");
        target.yunxingDate = (TextView) finder.castView(finder.findRequiredView(source, R.id.yunxingDate, "field 'yunxingDate'"), R.id.yunxingDate, "field 'yunxingDate'");
        target.ll_car_monitor = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_car_monitor, "field 'll_car_monitor'"), R.id.ll_car_monitor, "field 'll_car_monitor'");
        target.ll_state_car = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_state_car, "field 'll_state_car'"), R.id.ll_state_car, "field 'll_state_car'");
        target.c_zrppyhrank = (CircularProgressView) finder.castView(finder.findRequiredView(source, R.id.c_zrppyhrank, "field 'c_zrppyhrank'"), R.id.c_zrppyhrank, "field 'c_zrppyhrank'");
        target.tv_zrppyhrank = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_zrppyhrank, "field 'tv_zrppyhrank'"), R.id.tv_zrppyhrank, "field 'tv_zrppyhrank'");
        target.rl_car_diagnosis = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_car_diagnosis, "field 'rl_car_diagnosis'"), R.id.rl_car_diagnosis, "field 'rl_car_diagnosis'");
        target.diagnosislist = (NoScrollListview) finder.castView(finder.findRequiredView(source, R.id.diagnosislist, "field 'diagnosislist'"), R.id.diagnosislist, "field 'diagnosislist'");
        target.c_day = (CircularProgressView) finder.castView(finder.findRequiredView(source, R.id.c_day, "field 'c_day'"), R.id.c_day, "field 'c_day'");
        target.tv_day = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_day, "field 'tv_day'"), R.id.tv_day, "field 'tv_day'");
        // The field c_totaly is bound to the id c_total, so the two names differ here. A rename on
        // either side must keep this pairing, or findRequiredView will throw.
        target.c_totaly = (CircularProgressView) finder.castView(finder.findRequiredView(source, R.id.c_total, "field 'c_totaly'"), R.id.c_total, "field 'c_totaly'");
        target.tv_total = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'"), R.id.tv_total, "field 'tv_total'");
        target.tv_zrpyyh = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_zrpyyh, "field 'tv_zrpyyh'"), R.id.tv_zrpyyh, "field 'tv_zrpyyh'");
        target.tv_zyzrpyyh = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_zyzrpyyh, "field 'tv_zyzrpyyh'"), R.id.tv_zyzrpyyh, "field 'tv_zyzrpyyh'");
        target.tv_zyzrlc = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_zyzrlc, "field 'tv_zyzrlc'"), R.id.tv_zyzrlc, "field 'tv_zyzrlc'");
        target.tv_zrlc = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_zrlc, "field 'tv_zrlc'"), R.id.tv_zrlc, "field 'tv_zrlc'");
        target.tv_zyzlc = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_zyzlc, "field 'tv_zyzlc'"), R.id.tv_zyzlc, "field 'tv_zyzlc'");
        target.tv_zlc = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_zlc, "field 'tv_zlc'"), R.id.tv_zlc, "field 'tv_zlc'");
        target.ll_car_ranking = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_car_ranking, "field 'll_car_ranking'"), R.id.ll_car_ranking, "field 'll_car_ranking'");
        // Bound the same way as ll_ranking: the view is found once, cast into its field, and given
        // a listener that forwards to onClick.
        view = finder.findRequiredView(source, R.id.ll_ceshi, "field 'll_ceshi' and method 'onClick'");
        target.ll_ceshi = (LinearLayout) finder.castView(view, R.id.ll_ceshi, "field 'll_ceshi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_dingwei, "field 'iv_dingwei' and method 'onClick'");
        target.iv_dingwei = (ImageView) finder.castView(view, R.id.iv_dingwei, "field 'iv_dingwei'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_you, "field 'tv_you' and method 'onClick'");
        target.tv_you = (TextView) finder.castView(view, R.id.tv_you, "field 'tv_you'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_jia, "field 'tv_jia' and method 'onClick'");
        target.tv_jia = (TextView) finder.castView(view, R.id.tv_jia, "field 'tv_jia'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        // tv_gao gets no listener. The activity passes it to TextViewHeight.gaodu right after
        // injection, so it must exist in the layout like every other required view.
        target.tv_gao = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_gao, "field 'tv_gao'"), R.id.tv_gao, "field 'tv_gao'");
        view = finder.findRequiredView(source, R.id.iv_gu, "field 'iv_gu' and method 'onClick'");
        target.iv_gu = (ImageView) finder.castView(view, R.id.iv_gu, "field 'iv_gu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        target.tv_yi = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_yi, "field 'tv_yi'"), R.id.tv_yi, "field 'tv_yi'");
        target.tv_yi_title = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_yi_title, "field 'tv_yi_title'"), R.id.tv_yi_title, "field 'tv_yi_title'");
        target.tv_fen = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_fen, "field 'tv_fen'"), R.id.tv_fen, "field 'tv_fen'");
        target.tv3_1 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv3_1, "field 'tv3_1'"), R.id.tv3_1, "field 'tv3_1'");
        target.tv3_2 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv3_2, "field 'tv3_2'"), R.id.tv3_2, "field 'tv3_2'");
        target.tvAvgConsumption = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvAvgConsumption, "field 'tvAvgConsumption'"), R.id.tvAvgConsumption, "field 'tvAvgConsumption'");
        target.tv_one = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'"), R.id.tv_one, "field 'tv_one'");
        // ivRankTip gets only a listener and no field. It therefore does not appear in reset, and
        // onClick reaches it only through its id.
        view = finder.findRequiredView(source, R.id.ivRankTip, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void reset(T target) {
        target.tvNormalNum = null;
        target.tvFaultNum = null;
        target.tvCarName = null;
        target.carlistview = null;
        target.ll_ranking = null;
        target.tv_ranking1 = null;
        target.tv_ranking2 = null;
        target.distance = null;
        target.speed = null;
        target.menuGrid = null;
        target.bridgeWebView = null;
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
        target.tv3_1 = null;
        target.tv3_2 = null;
        target.tvAvgConsumption = null;
        target.tv_one = null;
    }
}
