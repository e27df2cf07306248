/*
 * Binds PrizeActivity's view fields to views found by id in a source, through ButterKnife's
 * Injector contract, and sends clicks on the search icon and the two filter fields to the
 * activity's single onViewClicked handler. inject must run after the layout is set so every id can
 * be found, and reset clears the same six fields.
 */
package appcan.jerei.zgzq.client.prize.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.views.ClickableEditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PrizeActivity$$ViewInjector<T extends PrizeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout missing
    // any of these views fails here rather than leaving a null field behind.
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = (ImageView) finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    // The debouncing listener drops clicks that arrive in quick succession; all three click
    // targets pass the clicked view along so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = (EditText) finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_prize_type, "field 'etPrizeType' and method 'onViewClicked'");
    target.etPrizeType = (ClickableEditText) finder.castView(view, R.id.et_prize_type, "field 'etPrizeType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.et_prize_status, "field 'etPrizeStatus' and method 'onViewClicked'");
    target.etPrizeStatus = (ClickableEditText) finder.castView(view, R.id.et_prize_status, "field 'etPrizeStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rlv_prize, "field 'rlvPrize'");
    target.rlvPrize = (RecyclerView) finder.castView(view, R.id.rlv_prize, "field 'rlvPrize'");
    view = finder.findRequiredView(source, R.id.srl_Refresh, "field 'srlRefresh'");
    target.srlRefresh = (SmartRefreshLayout) finder.castView(view, R.id.srl_Refresh, "field 'srlRefresh'");
  }

  /**
   * Nulls every field that inject set, so the activity holds no view references after unbinding.
   */
  @Override public void reset(T target) {
    target.ivSearch = null;
    target.etName = null;
    target.etPrizeType = null;
    target.etPrizeStatus = null;
    target.rlvPrize = null;
    target.srlRefresh = null;
  }
}
