/*
 * Pages a grid child inside a pull-to-refresh layout. A user pull starts page 1 through onRefresh,
 * and reaching the end of the grid in onScroll asks for the next page. The caller's
 * setRefreshing(false) closes the load. The flags loading and lastPage, and the item count taken
 * before a load, decide whether the end of the grid may ask again.
 */
package com.melrevan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout around a grid: pulling down asks for page 1, scrolling to the end of the
 * grid asks for the next page. A load that adds no items ends the paging until the next refresh.
 */
public class RefreshLayoutGrid extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener,
        AbsListView.OnScrollListener {

    /** The page last asked for; RefreshListViewGrid resets it to 1 on a refresh. */
    private int page = 1;
    private OnLoadListener onLoadListener;
    private AbsListView grid;
    private boolean loading;
    private boolean lastPage;
    private int countBeforeLoad;

    public RefreshLayoutGrid(Context context) {
        this(context, null);
    }

    public RefreshLayoutGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout listens to its own pull gesture, so onRefresh runs when the user pulls down.
        setOnRefreshListener(this);
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Each AbsListView child gets this as its scroll listener; with several, grid ends as the
        // last one.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AbsListView) {
                grid = (AbsListView) child;
                grid.setOnScrollListener(this);
            }
        }
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        if (refreshing) {
            lastPage = false;
        } else if (loading) {
            loading = false;
            // A next-page load that left the count unchanged marks the last page. For example, 40
            // items before and 40 after asking for page 3 set lastPage and put page back to 2.
            if (page > 1 && grid != null && grid.getCount() <= countBeforeLoad) {
                lastPage = true;
                page--;
            }
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        lastPage = false;
        if (onLoadListener != null) {
            onLoadListener.onRefresh(page);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The end is reached when the last visible position reaches the item count; loading,
        // lastPage and a running refresh each block a new request.
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                && !loading && !lastPage && !isRefreshing() && onLoadListener != null) {
            loading = true;
            countBeforeLoad = totalItemCount;
            page++;
            onLoadListener.onLoad(page);
        }
    }

    public interface OnLoadListener {
        void onRefresh(int page);

        void onLoad(int page);
    }
}
