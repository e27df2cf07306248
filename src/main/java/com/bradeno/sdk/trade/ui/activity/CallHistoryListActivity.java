/*
 * Shows the paged call history in a pull-to-refresh list fed by CallHistoryPresenter, ten entries
 * per page. onCreate builds the title, views and adapter, then initRefreshLayout registers the
 * refresh listener; each refresh or load-more asks the presenter for the page at pageOffset, and
 * the presenter answers through the CallHistoryView callbacks. pageOffset and loadingMore are the
 * shared paging state: a refresh resets the offset, a full page advances it, and loadingMore
 * decides whether results replace or extend the list. An empty first page swaps in an empty-state
 * footer and hides the clear action, and a successful clear resets paging and refreshes.
 */
package com.bradeno.sdk.trade.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.baselib.utils.DensityUtils;
import com.bradeno.sdk.trade.adapter.CallHistoryAdapter;
import com.bradeno.sdk.trade.model.entity.GoodsInfo;
import com.bradeno.sdk.trade.model.entity.HistoryCallEntity;
import com.bradeno.sdk.trade.ui.mvp.presenter.CallHistoryPresenter;
import com.bradeno.sdk.trade.ui.mvp.view.CallHistoryView;
import com.bradeno.view.LJEmptyView;
import com.bradeno.view.LJRefreshLayout;
import com.bradeno.view.LJRefreshListView;
import com.bradeno.view.LJTitleBar;

import java.util.List;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * 历史致电
 */

public class CallHistoryListActivity extends CallBaseActivity implements CallHistoryView {

    private LJTitleBar titleBar;
    private LJRefreshListView historyListView;
    private LJEmptyView emptyView;
    private CallHistoryPresenter historyPresenter;
    private CallHistoryAdapter historyAdapter;
    /**
     * Offset of the next page to request; it grows by 10 after each full page and goes back to 0
     * on refresh or clear.
     */
    private int pageOffset = 0;
    /**
     * True while the pending load appends a page, false when it replaces the list.
     */
    private boolean loadingMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(EUExUtil.getResLayoutID("trade_callhistory_list"));
        initTitle();
        initView();
        initData();
        initListener();
        // Needs refreshLayout, so it must follow initView; the first load callback dismisses it.
        showProgressView(refreshLayout);
        // Registered last, because the loads it starts reach views and the presenter set up above.
        initRefreshLayout();
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        titleBar = (LJTitleBar) findView(EUExUtil.getResIdID("lj_title"));
        titleBar.getTitleView().setTextColor(getResources().getColor(EUExUtil.getResColorID("color_20304b")));
        titleBar.getRightTextView().setTextColor(getResources().getColor(EUExUtil.getResColorID("color_20304b")));
        titleBar.getRightTextView().setText("清空");
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlertDialog(null, "确定要清空吗？", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // clickFilter guards against repeated taps; when it returns true the tap
                        // is ignored.
                        if(!AppUtil.clickFilter()){
                            showProgressDialog("清空中...");
                            historyPresenter.clearHistory();
                        }
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, false);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // refreshLayout is inherited and is assigned here for the later calls in onCreate and in
        // the load callbacks.
        refreshLayout = (LJRefreshLayout) findView(EUExUtil.getResIdID("lj_swipe_refresh_layout"));
        historyListView = (LJRefreshListView) findView(EUExUtil.getResIdID("lj_refresh_view"));
        historyListView.setDividerHeight(DensityUtils.dip2px(this, 10));
    }

    @Override
    protected void initData() {
        super.initData();
        historyPresenter = new CallHistoryPresenter(this);
        // The adapter starts with no data; rows arrive through onHistoryLoaded.
        historyAdapter = new CallHistoryAdapter(this, null, this);
        emptyView = new LJEmptyView(this);
        emptyView.setMsg("无通话记录，继续找货吧！");
        emptyView.setImage(EUExUtil.getResDrawableID("common_nocall"));
        emptyView.setText("继续找货");
        TextView textViewRefresh = emptyView.getTextViewRefresh();
        textViewRefresh.setGravity(Gravity.CENTER);
        ((LinearLayout.LayoutParams) textViewRefresh.getLayoutParams()).height = DensityUtils.dip2px(this, 48);
        textViewRefresh.setTextSize(16);
        textViewRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty-state button simply closes the history page.
                CallHistoryListActivity.this.finish();
            }
        });
        historyListView.setAdapter(historyAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!AppUtil.clickFilter()) {
                    // ListView positions include header views, so they are subtracted before
                    // indexing the adapter; with one header, tapping position 3 reads item 2.
                    position -= historyListView.getHeaderViewsCount();
                    // Taps on headers or footers, including the empty-state footer, fall outside
                    // the adapter range and are ignored.
                    if (position >= 0 && position < historyAdapter.getCount()) {
                        GoodsInfo goodsInfo = historyAdapter.getItem(position);
                        if (goodsInfo != null) {
                            openGoodsDetail(goodsInfo);
                        }
                    }
                }
            }
        });
    }

    private void openGoodsDetail(GoodsInfo goodsInfo) {
        Intent intent = new Intent();
        intent.setClass(this, GoodsDetailActivity.class);
        intent.putExtra("goodsSourceId", goodsInfo.getGoodssourceid());
        intent.putExtra("onlyCode", goodsInfo.getOnlycode());
        intent.putExtra("fromPartyId", goodsInfo.getFrompartyid());
        startActivity(intent);
    }

    @Override
    public void onHistoryLoaded(List<HistoryCallEntity> historyCallEntities) {
        dismissProgressView();
        refreshLayout.setRefreshing(false);
        titleBar.setRightTextVisibility(true);
        // The empty footer is removed first so each response starts from the plain list, and the
        // divider is restored because showEmptyState set it to 0.
        if (emptyView != null) {
            historyListView.removeFooterView(emptyView);
            historyListView.setDividerHeight(DensityUtils.dip2px(this, 10));
        }
        // A null list counts as no data: on the first page it shows the empty state, on later
        // pages it stops load-more.
        if (historyCallEntities == null) {
            if (pageOffset == 0) {
                showEmptyState();
            } else {
                refreshLayout.setLoadingMoreEnabled(false, "已无更多的通话记录");
            }
        } else {
            int size = historyCallEntities.size();
            // An empty page past the first falls through to the else branch, which turns off
            // load-more and appends nothing.
            if (size == 0 && pageOffset == 0) {
                showEmptyState();
            } else {
                // Exactly 10 entries means a full page, so more may follow and the offset advances
                // (0, 10, 20 while pages stay full); a shorter page ends paging.
                if (size == 10) {
                    refreshLayout.setLoadingMoreEnabled(true, "");
                    pageOffset += 10;
                } else {
                    refreshLayout.setLoadingMoreEnabled(false, "已无更多的通话记录");
                }
                // loadingMore, set by the refresh listener, picks replace for a refresh and append
                // for a following page.
                if (!loadingMore) {
                    historyAdapter.replaceAll(historyCallEntities);
                } else {
                    historyAdapter.addAll(historyCallEntities);
                }
            }
        }
    }

    @Override
    public void onHistoryLoadFailed(String message) {
        dismissProgressView();
        refreshLayout.setRefreshing(false);
        // Only a first page with nothing shown gets the empty state; otherwise the rows already
        // shown stay and the message is shown as a toast.
        if (historyAdapter.isEmpty() && pageOffset == 0) {
            historyListView.removeFooterView(emptyView);
            showEmptyState();
        } else {
            showToast(message);
        }
    }

    @Override
    public void onProgressStart(String message) {
        showProgressDialog(message);
    }

    @Override
    public void onProgressEnd() {
        dismissProgressDialog();
    }

    @Override
    public void onClearSucceeded(String message) {
        onProgressEnd();
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
        // Paging is reset so the next load starts at offset 0 and replaces the list.
        pageOffset = 0;
        loadingMore = false;
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void onClearFailed(String message) {
        onProgressEnd();
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
    }
    
    /**
     * Puts the empty footer in place of rows: divider at 0, adapter cleared, load-more off and the
     * clear action hidden because nothing is left to clear.
     */
    private void showEmptyState() {
        historyListView.addFooterView(emptyView);
        historyListView.setDividerHeight(0);
        historyAdapter.clear();
        refreshLayout.setLoadingMoreEnabled(false);
        titleBar.setRightTextVisibility(false);
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new LJRefreshLayout.OnViewRefreshListener() {
            @Override
            public void onRefresh(boolean loadMore) {
                // Pull-to-refresh starts again at offset 0; load-more keeps the offset the last
                // full page advanced to.
                if (!loadMore) {
                    pageOffset = 0;
                }
                loadingMore = loadMore;
                loadHistoryPage(pageOffset);
            }
        });
        refreshLayout.setRefreshingNoLoading();
    }

    private void loadHistoryPage(int pageOffset) {
        historyPresenter.loadHistory(pageOffset);
    }
}
