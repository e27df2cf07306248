/*
 * Binds PrizeActivity's views by resource id. inject looks up each required view and casts it into
 * the matching field. Clicks on the search icon and both filter fields are routed to
 * onViewClicked, and reset clears those fields again. Lookup goes through the Finder, which
 * receives the source object passed to inject.
 */
package appcan.jerei.zgzq.client.prize.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.views.ClickableEditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PrizeActivity$$ViewInjector<T extends appcan.jerei.zgzq.client.prize.ui.PrizeActivity> implements ButterKnife.Injector<T> {
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
		target.ivSearch = (ImageView) finder.castView(view, R.id.iv_search, "field 'ivSearch'");
		// DebouncingOnClickListener passes clicks on to doClick. doClick forwards the clicked
		// view, so onViewClicked can switch on its id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(android.view.View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		// etName, rlvPrize and srlRefresh get no listener. The name box is only read when a query
		// is built.
		target.etName = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
		view = finder.findRequiredView(source, R.id.et_prize_type, "field 'etPrizeType' and method 'onViewClicked'");
		// Field and cast types must agree: etPrizeType is declared as ClickableEditText, so the
		// cast goes to that type rather than to EditText.
		target.etPrizeType = (ClickableEditText) finder.castView(view, R.id.et_prize_type, "field 'etPrizeType'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(android.view.View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.et_prize_status, "field 'etPrizeStatus' and method 'onViewClicked'");
		target.etPrizeStatus = (ClickableEditText) finder.castView(view, R.id.et_prize_status, "field 'etPrizeStatus'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(android.view.View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		target.rlvPrize = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rlv_prize, "field 'rlvPrize'"), R.id.rlv_prize, "field 'rlvPrize'");
		target.srlRefresh = (SmartRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.srl_Refresh, "field 'srlRefresh'"), R.id.srl_Refresh, "field 'srlRefresh'");
	}

	/**
	 * Drops every view reference that inject set, so after reset the target holds none of the
	 * bound views.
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
