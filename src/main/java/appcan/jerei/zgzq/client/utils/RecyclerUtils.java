/*
 * Ties a RecyclerView, a BaseQuickAdapter and an optional SmartRefreshLayout together and feeds
 * them either plain or paged data. Calls chain on one instance. initRecycler stores the context,
 * view and adapter, and it must run before setGridLayoutRecycler or setLinearLayoutRecycler, which
 * attach a layout manager and the adapter. initRefreshListener and initLoadMoreListener hook up
 * pull-to-refresh and the adapter's load-more module. The caller's data handlers then end in
 * setLoadData or setLoadPaginationData, which stop the refresh animation, replace or append items,
 * and update the load-more state and the PageInfo.
 */
package appcan.jerei.zgzq.client.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.prize.model.PageInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RecyclerUtils {

    private Context mContext;
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter mAdapter;
    private PageInfo mPageInfo;
    private SmartRefreshLayout mRefresh;

    /**
     * Each call builds a new instance, so state belongs to each caller and is not shared between
     * screens.
     */
    public static RecyclerUtils getInstance() {
        return new RecyclerUtils();
    }

    public RecyclerUtils initRecycler(Context context, RecyclerView recycler, BaseQuickAdapter adapter) {
        mContext = context;
        mRecyclerView = recycler;
        mAdapter = adapter;
        // 实例化分页参数
        mPageInfo = new PageInfo();
        return this;
    }

    /**
     * 默认放置 Grid 类型的 RecyclerView（适用场景：多列列表）
     * span 列数
     */
    public RecyclerUtils setGridLayoutRecycler(int span) {
        return setGridLayoutRecycler(span, true); // 默认允许垂直滚动
    }

    /**
     * 放置 Grid 类型的 RecyclerView（适用场景：多列列表）
     * span 列数
     * scrollSign 是否支持竖向滑动（true：支持；false：不支持）
     */
    public RecyclerUtils setGridLayoutRecycler(int span, Boolean scrollSign) {
        GridLayoutManager manager = new GridLayoutManager(mContext, span) {
            @Override
            public boolean canScrollVertically() {
                // Returning false stops the grid from scrolling vertically by itself; the captured
                // value is read every time RecyclerView asks.
                return scrollSign;
            }
        };
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Fixed size tells RecyclerView that adapter changes do not alter its own dimensions, so
        // it need not re-measure itself on each change.
        mRecyclerView.setHasFixedSize(true);

// 自定义 ViewHolder 复用池
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        // Only view type 0 gets room for 50 cached holders; other view types keep the pool's
        // default limit.
        pool.setMaxRecycledViews(0, 50); // 设置 ViewType 0 的最大缓存数量为 50
        mRecyclerView.setRecycledViewPool(pool);

// 禁用过度滚动（可选）
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        manager.setAutoMeasureEnabled(false);
        // The adapter is attached after the layout manager has been set.
        mRecyclerView.setAdapter(mAdapter);
        return this;
    }

    /**
     * 线性放置 RecyclerView（默认：纵向滚动，不反转）
     */
    public RecyclerUtils setLinearLayoutRecycler() {
        return setLinearLayoutRecycler(RecyclerView.VERTICAL, false); // 默认纵向、不反转
    }

    /**
     * 线性放置 RecyclerView（默认：不反转）
     * orientation 滚动方向
     */
    public RecyclerUtils setLinearLayoutRecycler(int orientation) {
        return setLinearLayoutRecycler(orientation, false); // 默认不反转
    }

    /**
     * 线性放置 RecyclerView
     * orientation 滚动方向
     * reverseLayout true: 最新->最老, false: 最老->最新
     */
    public RecyclerUtils setLinearLayoutRecycler(int orientation, boolean reverseLayout) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, orientation, reverseLayout);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        return this;
    }

    /**
     * 给 RecyclerView 添加分隔线
     */
    public RecyclerUtils addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
        return this;
    }

    /**
     * 获取分页相关参数
     */
    public PageInfo getPageInfo() {
        // Creates a PageInfo lazily when initRecycler has not been called.
        if (mPageInfo == null) {
            mPageInfo = new PageInfo();
        }
        return mPageInfo;
    }

    /**
     * 给 SmartRefreshLayout 设置监听事件
     */
    public void initRefreshListener(SmartRefreshLayout refresh, OnRefreshListener listener) {
        if (refresh != null) {
            mRefresh = refresh;
            mRefresh.setOnRefreshListener(refreshLayout -> {
                // 刷新时关闭加载更多，1秒后隐藏刷新图标
                mAdapter.getLoadMoreModule().setEnableLoadMore(false);
                // The indicator hides after 1000 ms even if no data has arrived; the data setters
                // may finish it sooner.
                refresh.finishRefresh(1000);
                if (listener != null) {
                    listener.onRefresh(refreshLayout);
                }
            });
            // The layout's own load-more is disabled, so paging goes only through the adapter's
            // load-more module.
            mRefresh.setEnableLoadMore(false);
        }
    }

    /**
     * 给 Adapter 设置加载更多事件
     */
    public void initLoadMoreListener(OnLoadMoreListener listener) {
        // Does nothing if no adapter was supplied through initRecycler.
        if (mAdapter != null) {
            // 加载更多监听
            mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                if (listener != null) {
                    listener.onLoadMore();
                }
            });
            // 滑动到底部时自动加载更多
            mAdapter.getLoadMoreModule().setAutoLoadMore(true);
            // 数据未占满一页时不启用加载更多
            mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        }
    }

    /**
     * 设置加载数据（适用场景：无分页数据）
     */
    public void setLoadData(Collection loadData) {
        if (mRefresh != null) {
            // The refresh animation is stopped on every data arrival, whether the data is full or
            // empty.
            mRefresh.finishRefresh();
        }
        if (loadData != null && loadData.size() > 0) {
            if (mAdapter != null) {
                // 直接设置 list
                mAdapter.setList(loadData);
            }
        } else {
            if (mAdapter != null) {
                // Null or empty input clears the list, and notifyDataSetChanged redraws it.
                mAdapter.setList(new ArrayList());
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 适用场景：有分页数据，使用 PageInfo 中的参数进行赋值
     */
    public void setLoadPaginationData(Collection loadData, PageInfo pageInfo) {
        if (mRefresh != null) {
            mRefresh.finishRefresh();
        }
        if (loadData != null && loadData.size() > 0) {
            // The first page replaces the list, for example on a refresh; later pages are appended
            // through addLoadData.
            if (pageInfo.isFirstPage()) {
                // 初始化或首页刷新，直接代替
                mAdapter.setList(loadData);
            } else {
                // 之后加载，使用新增
                addLoadData(loadData);
            }

            // PageInfo judges from this batch's size whether the last page has been reached.
            if (pageInfo.isTailPage(loadData.size())) {
                 /*
                  * 已经加载全部数据
                  * isFirstPage 为 true 时仅隐藏加载更多视图；如果为 false，则显示‘没有更多数据了’
                  */
                mAdapter.getLoadMoreModule().loadMoreEnd(pageInfo.isFirstPage());
            } else {
                // 还有更多数据，完成本次加载并重新开启加载更多
                mAdapter.getLoadMoreModule().loadMoreComplete();
                // Re-enables the load-more that the refresh handler switched off.
                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
            }

            // The adapter's total item count, not this batch, is compared with the page size; for
            // example, with a page size of 10, a first page of 10 items advances the page number.
            if (mAdapter.getItemCount() >= pageInfo.getPageSize()) {
                /*
                 * Adapter 的条数大于等于分页数量时，页码加一
                 */
                pageInfo.nextPage();
            }
        } else {
            if (pageInfo.isFirstPage()) {
                // 首页查询到空数据，清空数据并显示 EmptyView
                mAdapter.getData().clear();
                setEmptyView();
            } else {
                // 如果是后续加载到空数据，不清空原数据，关闭加载更多
                mAdapter.getLoadMoreModule().loadMoreComplete();
                // Further load-more stays off until something enables it again, such as a later
                // non-tail page.
                mAdapter.getLoadMoreModule().setEnableLoadMore(false);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置 RecyclerView EmptyView
     */
    private void setEmptyView() {
        // The parent is passed only for layout params and the view is not attached (false); the
        // adapter shows it when it has no data.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty_tip);
        mAdapter.setEmptyView(emptyView);
    }


    /**
     * 遍历已展示的数据
     */
    private void getAllLoadedData() {
        List loadedData = mAdapter.getData();
        for (Object obj : loadedData) {
        }
    }
    /**
     * 追加加载数据
     */
    public void addLoadData(Collection loadData) {
        // Appends after the adapter's existing items.
        mAdapter.addData(loadData);
    }
}
