/*
 * Shows a paged list of purchased packages, fetched through SignedOrderPresenter, which calls back
 * into showHistoryList or showHistoryError. pageOffset is the starting index for the next request.
 * A pull-down resets it to 0 and sets loadingMore false so results replace the list; a pull-up
 * keeps it and appends. A full page of 10 advances the offset and keeps load-more on, while a
 * shorter page turns load-more off.
 */
package com.bradeno.sdk.trade.ui.hongbaobusiness.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.sdk.trade.adapter.SignedHistoryAdapter;
import com.bradeno.sdk.trade.base.BaseRefreshActivity;
import com.bradeno.sdk.trade.model.entity.VipHistoryEntity;
import com.bradeno.sdk.trade.ui.hongbaobusiness.presenter.SignedOrderPresenter;
import com.bradeno.sdk.trade.ui.hongbaobusiness.view.SignedHistoryView;
import com.bradeno.view.LJEmptyView;
import com.bradeno.view.LJRefreshLayout;
import com.bradeno.view.LJRefreshListView;

import java.util.List;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * 红包签约司机购买套餐历史列表
 */

public class TradeSignedHistoryListActivity extends BaseRefreshActivity implements View.OnClickListener, SignedHistoryView {

	// 购买套餐
	private static final int REQUEST_SELECT = 1002;

	/**
	 * Start index for the next presenter request; it grows by 10 per full page, giving 0, 10, 20
	 * and so on.
	 */
	private int pageOffset = 0;
	private View listContainer;
	private LJRefreshListView listView;
	private LJEmptyView emptyView;
	private SignedHistoryAdapter adapter;
	private SignedOrderPresenter presenter;

	private Button bookingButton;
	/**
	 * True only while the latest request came from a pull-up; showHistoryList uses it to choose
	 * appending over replacing.
	 */
	private boolean loadingMore = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(EUExUtil.getResLayoutID("trade_activity_signedhistory_list"));
		initTitle();
		initView();
		initData();
		initListener();
		// 初始化加载
		showProgressView(refreshLayout);
		setupRefresh();
		// The first load starts at offset 0 with loadingMore false, so its results replace the
		// adapter's empty contents.
		loadPage(pageOffset);
	}

	@Override
	protected void initTitle() {
		super.initTitle();
	}

	@Override
	protected void initView() {
		super.initView();
		listContainer = findView(EUExUtil.getResIdID("view_list"));
		refreshLayout = (LJRefreshLayout) listContainer.findViewById(EUExUtil.getResIdID("lj_swipe_refresh_layout"));
		listView = (LJRefreshListView) listContainer.findViewById(EUExUtil.getResIdID("lj_refresh_view"));
		listView.setDividerHeight(0);
		bookingButton = (Button) findView(EUExUtil.getResIdID("btn_history_booking"));
	}

	@Override
	protected void initData() {
		super.initData();
		presenter = new SignedOrderPresenter(this);
		// The adapter starts with null data and is filled through replaceAll or addAll.
		adapter = new SignedHistoryAdapter(this, null);
		// The empty view is built once and added as a list footer by showEmpty. Each result
		// removes it again first, so it is never added twice.
		emptyView = new LJEmptyView(this);
		emptyView.setMsg("没有已购买的套餐");
		emptyView.setImage(EUExUtil.getResDrawableID("common_tip"));
		listView.setAdapter(adapter);
	}

	@Override
	protected void initListener() {
		super.initListener();
		bookingButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == EUExUtil.getResIdID("btn_history_booking")) {
			/**
			 * 订购套餐
			 */
			if (!AppUtil.clickFilter()) {
				// When clickFilter returns true the click is dropped, so a quick double tap
				// doesn't open the selection screen twice.
				startActivityForResult(new Intent(this, TradeSignedSelectActivity.class), REQUEST_SELECT);
			}
		}
	}

	@Override
	public void showHistoryList(List<VipHistoryEntity> historyEntities) {
		dismissProgressView();
		refreshLayout.setRefreshing(false);
		// The footer is removed first so that a later non-empty page doesn't keep showing the
		// empty message.
		if (emptyView != null) {
			listView.removeFooterView(emptyView);
		}

		if (historyEntities != null) {
			int historySize = historyEntities.size();
			// An empty result counts as "no history" only on the first page. An empty later page
			// falls to the else branch, where its size of 0 turns load-more off and appends
			// nothing.
			if (historySize == 0 && pageOffset == 0) {
				// 没有历史记录
				showEmpty();
			} else {
				// Example: at offset 10 with 10 rows returned, the offset becomes 20 and load-more
				// stays on. With 7 rows, load-more turns off with the end message and the offset
				// stays at 10.
				if (historySize == 10) {
					// 10条历史记录是满页, 允许加载更多; 小于10条没有更多数据了
					refreshLayout.setLoadingMoreEnabled(true, "");
					pageOffset += 10;
				} else {
					refreshLayout.setLoadingMoreEnabled(false, "已无更多购买的套餐");
				}
				if (!loadingMore) {
					// 获取第一页的数据
					adapter.replaceAll(historyEntities);
				} else {
					// 获取下一页的数据
					adapter.addAll(historyEntities);
				}
			}

		} else {
			// A null result on the first page shows the empty view; on a later page it only ends
			// load-more.
			if (pageOffset == 0) {
				// 没有历史记录
				showEmpty();
			} else {
				refreshLayout.setLoadingMoreEnabled(false, "已无更多购买的套餐");
			}
		}
	}

	@Override
	public void showHistoryError(String error) {
		dismissProgressView();
		refreshLayout.setRefreshing(false);
		// On error the existing rows stay, and the empty view appears only when the adapter holds
		// nothing.
		if (adapter.isEmpty()) {
			listView.removeFooterView(emptyView);
			showEmpty();
		}
	}

	/**
	 * 显示无数据
	 */
	private void showEmpty() {
		// Besides adding the footer, this clears any adapter rows and turns load-more off.
		listView.addFooterView(emptyView);
		adapter.clear();
		refreshLayout.setLoadingMoreEnabled(false);
	}

	/**
	 * 下拉刷新/加载更多
	 */
	private void setupRefresh() {
		refreshLayout.setOnRefreshListener(isPullUpToRefresh -> {
			// A false flag means pull-down refresh, which restarts from index 0.
			if (!isPullUpToRefresh) {
				pageOffset = 0;
			}
			loadingMore = isPullUpToRefresh;
			loadPage(pageOffset);
		});
	}

	/**
	 * 加载数据
	 *
	 * @param index 起始位置
	 */
	private void loadPage(int index) {
		presenter.loadHistory(index);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any returned data, whatever the request or result code, resets the offset to the first
		// page before refreshing.
		if (data != null) {
			pageOffset = 0;
			refreshLayout.setRefreshing(true);
		}
	}
}
