/*
 * Binds the video fragment's layout views to its package-visible fields and wires the clickable
 * ones to its single onClick handler. The fragment calls inject once its layout is inflated, and
 * inject looks up every view by resource id on the supplied source and casts it to the field's
 * type. Four of the views also get a click listener that forwards to the fragment. reset runs when
 * the fragment's view is torn down and clears the same fields that inject filled, so the two must
 * list the same views.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.view.RefreshableView;
import appcan.jerei.zgzq.client.home.ui.common.RoundCornerImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrevan.widget.NoScrollListview;
import com.melrevan.widget.TemplateTitleBar;
import com.youth.banner.Banner;

/**
 * The target type is bounded by HomeVideoNewFragment, so the injector can assign to its fields
 * directly; those fields have no access modifier and sit in the same package.
 */
public class HomeVideoNewFragment$$ViewInjector<T extends HomeVideoNewFragment> implements ButterKnife.Injector<T> {
  /**
   * Each binding is two steps that share the single local view. The first step finds the required
   * view by id, and the quoted description is what the library reports if that id is absent from
   * the inflated layout. The second step casts the view to the field's type, and a mismatch is
   * reported against the same field name.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This lookup comes first, so a layout without R.id.bar fails before any other field is
    // assigned.
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = (TemplateTitleBar) finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.hislist, "field 'hislist'");
    target.hislist = (NoScrollListview) finder.castView(view, R.id.hislist, "field 'hislist'");
    view = finder.findRequiredView(source, R.id.mainBanner, "field 'mainBanner'");
    target.mainBanner = (Banner) finder.castView(view, R.id.mainBanner, "field 'mainBanner'");
    view = finder.findRequiredView(source, R.id.videoImg1, "field 'videoImg1'");
    target.videoImg1 = (RoundCornerImageView) finder.castView(view, R.id.videoImg1, "field 'videoImg1'");
    view = finder.findRequiredView(source, R.id.videoTitle1, "field 'videoTitle1'");
    target.videoTitle1 = (TextView) finder.castView(view, R.id.videoTitle1, "field 'videoTitle1'");
    // The description names both the field and the onClick method because this view is used twice,
    // once as a field and once as a click source.
    view = finder.findRequiredView(source, R.id.videoLin1, "field 'videoLin1' and method 'onClick'");
    target.videoLin1 = (LinearLayout) finder.castView(view, R.id.videoLin1, "field 'videoLin1'");
    // The listener is attached to the found view rather than to the field, but both refer to the
    // same object. DebouncingOnClickListener drops a repeat tap that arrives while an earlier one
    // is still being handled, and the click is then routed to target.onClick with the tapped view.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.videoImg2, "field 'videoImg2'");
    target.videoImg2 = (RoundCornerImageView) finder.castView(view, R.id.videoImg2, "field 'videoImg2'");
    view = finder.findRequiredView(source, R.id.videoTitle2, "field 'videoTitle2'");
    target.videoTitle2 = (TextView) finder.castView(view, R.id.videoTitle2, "field 'videoTitle2'");
    view = finder.findRequiredView(source, R.id.videoLin2, "field 'videoLin2' and method 'onClick'");
    target.videoLin2 = (LinearLayout) finder.castView(view, R.id.videoLin2, "field 'videoLin2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.state1, "field 'state1'");
    target.state1 = (TextView) finder.castView(view, R.id.state1, "field 'state1'");
    view = finder.findRequiredView(source, R.id.state2, "field 'state2'");
    target.state2 = (TextView) finder.castView(view, R.id.state2, "field 'state2'");
    view = finder.findRequiredView(source, R.id.videoLin, "field 'videoLin'");
    target.videoLin = (LinearLayout) finder.castView(view, R.id.videoLin, "field 'videoLin'");
    view = finder.findRequiredView(source, R.id.historyVideoLin, "field 'historyVideoLin'");
    target.historyVideoLin = (LinearLayout) finder.castView(view, R.id.historyVideoLin, "field 'historyVideoLin'");
    view = finder.findRequiredView(source, R.id.novideoImg, "field 'novideoImg'");
    target.novideoImg = (ImageView) finder.castView(view, R.id.novideoImg, "field 'novideoImg'");
    view = finder.findRequiredView(source, R.id.nohisvideoImg, "field 'nohisvideoImg'");
    target.nohisvideoImg = (ImageView) finder.castView(view, R.id.nohisvideoImg, "field 'nohisvideoImg'");
    view = finder.findRequiredView(source, R.id.morevideo, "field 'morevideo' and method 'onClick'");
    target.morevideo = (LinearLayout) finder.castView(view, R.id.morevideo, "field 'morevideo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.morehisvideo, "field 'morehisvideo' and method 'onClick'");
    target.morehisvideo = (LinearLayout) finder.castView(view, R.id.morehisvideo, "field 'morehisvideo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_gao, "field 'tv_gao'");
    target.tv_gao = (TextView) finder.castView(view, R.id.tv_gao, "field 'tv_gao'");
    // The id and the field name differ here (mall_machine_linear binds to mallMachineLinear), so
    // renaming either side means editing both strings.
    view = finder.findRequiredView(source, R.id.mall_machine_linear, "field 'mallMachineLinear'");
    target.mallMachineLinear = (RefreshableView) finder.castView(view, R.id.mall_machine_linear, "field 'mallMachineLinear'");
    view = finder.findRequiredView(source, R.id.test_gridview, "field 'test_gridview'");
    target.test_gridview = (GridView) finder.castView(view, R.id.test_gridview, "field 'test_gridview'");
    view = finder.findRequiredView(source, R.id.horizontal_scrollview, "field 'horizontal_scrollview'");
    target.horizontal_scrollview = (HorizontalScrollView) finder.castView(view, R.id.horizontal_scrollview, "field 'horizontal_scrollview'");
  }

  /**
   * Nulls exactly the 21 fields that inject assigned, and in the same order. It leaves the click
   * listeners on the views themselves untouched, and a later inject rebinds everything.
   */
  @Override public void reset(T target) {
    target.bar = null;
    target.hislist = null;
    target.mainBanner = null;
    target.videoImg1 = null;
    target.videoTitle1 = null;
    target.videoLin1 = null;
    target.videoImg2 = null;
    target.videoTitle2 = null;
    target.videoLin2 = null;
    target.state1 = null;
    target.state2 = null;
    target.videoLin = null;
    target.historyVideoLin = null;
    target.novideoImg = null;
    target.nohisvideoImg = null;
    target.morevideo = null;
    target.morehisvideo = null;
    target.tv_gao = null;
    target.mallMachineLinear = null;
    target.test_gridview = null;
    target.horizontal_scrollview = null;
  }
}
