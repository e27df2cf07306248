/*
 * Binds the HomeVideoFragment's view fields to views found in an inflated layout, wires their
 * click handling, and later clears those fields again. inject looks up each id with
 * findRequiredView, which fails when the layout has no view with that id. It then casts the view
 * to the field's declared type. videoLin1, videoLin2, morevideo and morehisvideo also get a
 * listener that forwards to the fragment's onClick. reset nulls the same eighteen fields that
 * inject assigned.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.common.RoundCornerImageView;
import appcan.jerei.zgzq.client.home.ui.view.HorizontalListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.melrevan.widget.TemplateTitleBar;
import com.youth.banner.Banner;

/**
 * The type bound limits the target to HomeVideoFragment or a subclass, so these package-level
 * fields can be assigned directly.
 */
public class HomeVideoFragment$$ViewInjector<T extends HomeVideoFragment> implements ButterKnife.Injector<T> {

  /**
   * source is the root view passed to ButterKnife.inject(this, v) in onCreateView. Each
   * description string names the field, and the method where there is one, so a missing or wrongly
   * typed view produces an error that says which binding failed.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // lookup and before view is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.<TemplateTitleBar>castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.hislist, "field 'hislist'");
    target.hislist = finder.<HorizontalListView>castView(view, R.id.hislist, "field 'hislist'");
    view = finder.findRequiredView(source, R.id.mainBanner, "field 'mainBanner'");
    target.mainBanner = finder.<Banner>castView(view, R.id.mainBanner, "field 'mainBanner'");
    view = finder.findRequiredView(source, R.id.videoImg1, "field 'videoImg1'");
    target.videoImg1 = finder.<RoundCornerImageView>castView(view, R.id.videoImg1, "field 'videoImg1'");
    view = finder.findRequiredView(source, R.id.videoTitle1, "field 'videoTitle1'");
    target.videoTitle1 = finder.<TextView>castView(view, R.id.videoTitle1, "field 'videoTitle1'");
    // The description also names onClick because this id binds both a field and the click handler.
    view = finder.findRequiredView(source, R.id.videoLin1, "field 'videoLin1' and method 'onClick'");
    target.videoLin1 = finder.<LinearLayout>castView(view, R.id.videoLin1, "field 'videoLin1'");
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not start
    // the same activity twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          // target is final so the anonymous listener can capture it. Passing the clicked view
          // lets onClick choose its branch by the view's id.
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.videoImg2, "field 'videoImg2'");
    target.videoImg2 = finder.<RoundCornerImageView>castView(view, R.id.videoImg2, "field 'videoImg2'");
    view = finder.findRequiredView(source, R.id.videoTitle2, "field 'videoTitle2'");
    target.videoTitle2 = finder.<TextView>castView(view, R.id.videoTitle2, "field 'videoTitle2'");
    view = finder.findRequiredView(source, R.id.videoLin2, "field 'videoLin2' and method 'onClick'");
    target.videoLin2 = finder.<LinearLayout>castView(view, R.id.videoLin2, "field 'videoLin2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.state1, "field 'state1'");
    target.state1 = finder.<TextView>castView(view, R.id.state1, "field 'state1'");
    view = finder.findRequiredView(source, R.id.state2, "field 'state2'");
    target.state2 = finder.<TextView>castView(view, R.id.state2, "field 'state2'");
    view = finder.findRequiredView(source, R.id.videoLin, "field 'videoLin'");
    target.videoLin = finder.<LinearLayout>castView(view, R.id.videoLin, "field 'videoLin'");
    view = finder.findRequiredView(source, R.id.historyVideoLin, "field 'historyVideoLin'");
    target.historyVideoLin = finder.<LinearLayout>castView(view, R.id.historyVideoLin, "field 'historyVideoLin'");
    view = finder.findRequiredView(source, R.id.novideoImg, "field 'novideoImg'");
    target.novideoImg = finder.<ImageView>castView(view, R.id.novideoImg, "field 'novideoImg'");
    view = finder.findRequiredView(source, R.id.nohisvideoImg, "field 'nohisvideoImg'");
    target.nohisvideoImg = finder.<ImageView>castView(view, R.id.nohisvideoImg, "field 'nohisvideoImg'");
    // Both "more" links share the same onClick as the two live tiles, and onClick tells them apart
    // by id.
    view = finder.findRequiredView(source, R.id.morevideo, "field 'morevideo' and method 'onClick'");
    target.morevideo = finder.<TextView>castView(view, R.id.morevideo, "field 'morevideo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.morehisvideo, "field 'morehisvideo' and method 'onClick'");
    target.morehisvideo = finder.<TextView>castView(view, R.id.morehisvideo, "field 'morehisvideo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.scroll = finder.<PullToRefreshScrollView>castView(view, R.id.scroll, "field 'scroll'");
  }

  /**
   * Runs through ButterKnife.reset in onDestroyView. After this, any later read of these fields
   * gets null instead of a stale view. The listeners set in inject stay attached to the views
   * themselves.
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
    target.scroll = null;
  }
}
