/*
 * Binds the fields of the station list row holder to the views with matching ids inside a row, and
 * clears them again. inject looks up each id with findRequiredView, which fails when the row lacks
 * that view, then casts the view to the field's declared type with castView. reset sets the same
 * fields back to null. The holder's constructor calls ButterKnife.inject, which finds this class
 * by its name and runs inject on the holder and its row view.
 */
package appcan.jerei.zgzq.client.driver.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

/**
 * The type bound keeps target a NearStationListAdapter holder, so this class can assign its
 * package-private fields from within the same package.
 */
public class NearStationListAdapter$ViewHolder$$ViewInjector<T extends NearStationListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    /**
     * Each pair of lines fetches a view from source, which is the row passed to
     * ButterKnife.inject, and assigns it. The quoted text only names the field in the error raised
     * when a view is missing or has the wrong type. Every id must exist in the inflated row
     * layout, or binding the holder fails.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.name2, "field 'name2'");
        target.name2 = finder.castView(view, R.id.name2, "field 'name2'");
        view = finder.findRequiredView(source, R.id.addr, "field 'addr'");
        target.addr = finder.castView(view, R.id.addr, "field 'addr'");

        view = finder.findRequiredView(source, R.id.tv_address_baidu, "field 'tv_address_baidu'");
        target.tv_address_baidu = finder.castView(view, R.id.tv_address_baidu, "field 'tv_address_baidu'");

        view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
        target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
        view = finder.findRequiredView(source, R.id.servmobile, "field 'servmobile'");
        target.servmobile = finder.castView(view, R.id.servmobile, "field 'servmobile'");

        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.name_baidu, "field 'name_baidu'");
        target.name_baidu = finder.castView(view, R.id.name_baidu, "field 'name_baidu'");
        view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
        target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        // The field goAddr is bound to the id go_addr_llayout, so here the id and the field name
        // differ.
        view = finder.findRequiredView(source, R.id.go_addr_llayout, "field 'goAddr'");
        target.goAddr = finder.castView(view, R.id.go_addr_llayout, "field 'goAddr'");
        view = finder.findRequiredView(source, R.id.tag, "field 'tag'");
        target.tag = finder.castView(view, R.id.tag, "field 'tag'");
        view = finder.findRequiredView(source, R.id.ll_tel, "field 'll_tel'");
        target.ll_tel = finder.castView(view, R.id.ll_tel, "field 'll_tel'");
        view = finder.findRequiredView(source, R.id.ll_zong, "field 'll_zong'");
        target.ll_zong = finder.castView(view, R.id.ll_zong, "field 'll_zong'");
        view = finder.findRequiredView(source, R.id.ll_name, "field 'll_name'");
        target.ll_name = finder.castView(view, R.id.ll_name, "field 'll_name'");
        view = finder.findRequiredView(source, R.id.rl_yin, "field 'rl_yin'");
        target.rl_yin = finder.castView(view, R.id.rl_yin, "field 'rl_yin'");
        view = finder.findRequiredView(source, R.id.splitline, "field 'splitline'");
        // splitline is declared as a plain View, so the found view is stored without a cast.
        target.splitline = view;
        view = finder.findRequiredView(source, R.id.ll_car, "field 'll_car'");
        target.ll_car = finder.castView(view, R.id.ll_car, "field 'll_car'");
        view = finder.findRequiredView(source, R.id.ll_kong, "field 'll_kong'");
        target.ll_kong = finder.castView(view, R.id.ll_kong, "field 'll_kong'");
        view = finder.findRequiredView(source, R.id.ll_baidu, "field 'll_baidu'");
        target.ll_baidu = finder.castView(view, R.id.ll_baidu, "field 'll_baidu'");
        view = finder.findRequiredView(source, R.id.ll_car_new, "field 'll_car_new'");
        target.ll_car_new = finder.castView(view, R.id.ll_car_new, "field 'll_car_new'");
        view = finder.findRequiredView(source, R.id.baidu_daohang, "field 'baidu_daohang'");
        target.baidu_daohang = finder.castView(view, R.id.baidu_daohang, "field 'baidu_daohang'");
    }

    /**
     * Nulls exactly the fields that inject fills. A field added to inject needs a matching line
     * here so that all of the row's views are released together.
     */
    @Override public void reset(T target) {
        target.name = null;
        target.name2 = null;
        target.addr = null;
        target.tv_address_baidu=null;
        target.mobile = null;
        target.servmobile = null;
        target.tv_name = null;
        target.name_baidu=null;
        target.tv_count = null;
        target.tv_time = null;
        target.goAddr = null;
        target.tag = null;
        target.ll_tel = null;
        target.ll_zong = null;
        target.ll_name = null;
        target.rl_yin = null;
        target.splitline = null;
        target.ll_car=null;
        target.ll_kong=null;
        target.ll_baidu=null;
        target.ll_car_new=null;
        target.baidu_daohang=null;
    }
}
