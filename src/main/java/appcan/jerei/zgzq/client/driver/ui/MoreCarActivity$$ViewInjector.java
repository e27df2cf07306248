/*
 * Binds the views of MoreCarActivity's layout to its fields and clears them again. inject looks up
 * each required view by resource id, casts it to the field's type and assigns it to the target
 * activity. reset sets the same fields back to null. Each field handled in inject is also nulled
 * in reset, so adding a bound field means editing both methods together.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.melrevan.widget.TemplateTitleBar;

/**
 * Injector for MoreCarActivity or a subclass; the field names written here must match the
 * package-visible fields declared on the activity.
 */
public class MoreCarActivity$$ViewInjector<T extends MoreCarActivity> implements ButterKnife.Injector<T> {
    /**
     * Each lookup goes through findRequiredView, which throws when the id is absent from source,
     * so a layout missing any of these ids fails at injection instead of leaving a null field. The
     * quoted text only labels that error message.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView converts the found View to the target field's declared type, such as
        // TemplateTitleBar or MapView, and a view of the wrong class fails here.
        view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
        target.bar = finder.castView(view, R.id.bar, "field 'bar'");
        view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
        target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
        view = finder.findRequiredView(source, R.id.locbtn, "field 'locbtn'");
        target.locbtn = finder.castView(view, R.id.locbtn, "field 'locbtn'");
        view = finder.findRequiredView(source, R.id.carno, "field 'carno'");
        target.carno = finder.castView(view, R.id.carno, "field 'carno'");
        view = finder.findRequiredView(source, R.id.detailjump, "field 'detailjump'");
        target.detailjump = finder.castView(view, R.id.detailjump, "field 'detailjump'");
        view = finder.findRequiredView(source, R.id.carnoLin, "field 'carnoLin'");
        target.carnoLin = finder.castView(view, R.id.carnoLin, "field 'carnoLin'");
        view = finder.findRequiredView(source, R.id.jiano, "field 'jiano'");
        target.jiano = finder.castView(view, R.id.jiano, "field 'jiano'");
        view = finder.findRequiredView(source, R.id.state, "field 'state'");
        target.state = finder.castView(view, R.id.state, "field 'state'");
        view = finder.findRequiredView(source, R.id.todaydis, "field 'todaydis'");
        target.todaydis = finder.castView(view, R.id.todaydis, "field 'todaydis'");
        view = finder.findRequiredView(source, R.id.youhao, "field 'youhao'");
        target.youhao = finder.castView(view, R.id.youhao, "field 'youhao'");
        view = finder.findRequiredView(source, R.id.pingjun, "field 'pingjun'");
        target.pingjun = finder.castView(view, R.id.pingjun, "field 'pingjun'");
        view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
        target.distance = finder.castView(view, R.id.distance, "field 'distance'");
        view = finder.findRequiredView(source, R.id.speed, "field 'speed'");
        target.speed = finder.castView(view, R.id.speed, "field 'speed'");
        view = finder.findRequiredView(source, R.id.rewei, "field 'rewei'");
        target.rewei = finder.castView(view, R.id.rewei, "field 'rewei'");
        view = finder.findRequiredView(source, R.id.carinfo, "field 'carinfo'");
        target.carinfo = finder.castView(view, R.id.carinfo, "field 'carinfo'");
        view = finder.findRequiredView(source, R.id.carstate, "field 'carstate'");
        target.carstate = finder.castView(view, R.id.carstate, "field 'carstate'");
    }

    /**
     * Drops every reference taken in inject so the activity no longer holds its views once it is
     * reset.
     */
    @Override public void reset(T target) {
        target.bar = null;
        target.bmapView = null;
        target.locbtn = null;
        target.carno = null;
        target.detailjump = null;
        target.carnoLin = null;
        target.jiano = null;
        target.state = null;
        target.todaydis = null;
        target.youhao = null;
        target.pingjun = null;
        target.distance = null;
        target.speed = null;
        target.rewei = null;
        target.carinfo = null;
        target.carstate = null;
    }
}
