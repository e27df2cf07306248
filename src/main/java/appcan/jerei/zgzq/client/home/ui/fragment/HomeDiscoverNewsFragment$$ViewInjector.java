/*
 * Binds the eleven view fields of HomeDiscoverNewsFragment to views in an inflated layout and
 * clears them again. inject looks each resource id up in the source through the finder, casts the
 * result to the field's type and stores it on the target. reset nulls the same eleven fields so
 * the fragment stops holding those views.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeDiscoverNewsFragment$$ViewInjector<T extends HomeDiscoverNewsFragment> implements ButterKnife.Injector<T> {
  /**
   * Every lookup uses findRequiredView, so a layout without one of these ids fails during
   * injection instead of leaving a null field. The quoted string names the field in that failure
   * message, and castView reports a type mismatch the same way.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srl_refresh'");
    target.srl_refresh = (SmartRefreshLayout) finder.castView(view, R.id.srl_refresh, "field 'srl_refresh'");
    view = finder.findRequiredView(source, R.id.bannerLin, "field 'bannerLin'");
    target.bannerLin = (ConstraintLayout) finder.castView(view, R.id.bannerLin, "field 'bannerLin'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = (Banner) finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'");
    target.radio_group = (RadioGroup) finder.castView(view, R.id.radio_group, "field 'radio_group'");
    view = finder.findRequiredView(source, R.id.radio_new, "field 'radio_new'");
    target.radio_new = (RadioButton) finder.castView(view, R.id.radio_new, "field 'radio_new'");
    view = finder.findRequiredView(source, R.id.radio_top, "field 'radio_top'");
    target.radio_top = (RadioButton) finder.castView(view, R.id.radio_top, "field 'radio_top'");
    view = finder.findRequiredView(source, R.id.radio_hot, "field 'radio_hot'");
    target.radio_hot = (RadioButton) finder.castView(view, R.id.radio_hot, "field 'radio_hot'");
    view = finder.findRequiredView(source, R.id.radio_star, "field 'radio_star'");
    target.radio_star = (RadioButton) finder.castView(view, R.id.radio_star, "field 'radio_star'");
    view = finder.findRequiredView(source, R.id.radio_live, "field 'radio_live'");
    target.radio_live = (RadioButton) finder.castView(view, R.id.radio_live, "field 'radio_live'");
    view = finder.findRequiredView(source, R.id.recyclerView_live, "field 'recyclerView_live'");
    target.recyclerView_live = (RecyclerView) finder.castView(view, R.id.recyclerView_live, "field 'recyclerView_live'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = (RecyclerView) finder.castView(view, R.id.recycleView, "field 'recycleView'");
  }

  /**
   * Nulls every field that inject assigns. No view is looked up here, so it can run after the
   * source layout is gone.
   */
  @Override public void reset(T target) {
    target.srl_refresh = null;
    target.bannerLin = null;
    target.banner = null;
    target.radio_group = null;
    target.radio_new = null;
    target.radio_top = null;
    target.radio_hot = null;
    target.radio_star = null;
    target.radio_live = null;
    target.recyclerView_live = null;
    target.recycleView = null;
  }
}
