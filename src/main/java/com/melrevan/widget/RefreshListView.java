/*
 * Builds a list inside a pull-to-refresh layout, with a centred empty-data text over it, and pages
 * its data through one RefreshListViewListener. A pull or setRefreshing(true) goes through
 * onRefresh to page 1, and scrolling to the end goes through loadMore to the next page. The caller
 * ends either one by calling setRefreshing(false), which runs onLoadFinished. The loading flag
 * lets only one request run at a time, and lastPage stops loadMore until the next refresh.
 */
package com.melrevan.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout + ListView: pull down to reload page 1, scroll to the end to load the next
 * page. A load that adds no rows marks the last page; the next refresh starts over.
 */
public class RefreshListView extends FrameLayout implements SwipeRefreshLayout.OnRefreshListener,
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    protected SwipeRefreshLayout refreshLayout;
    protected ListView listView;
    protected TextView nodataView;
    /**
     * Main-thread handler that setRefreshing uses to post the first request to a later pass of the
     * message loop.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int page = 1;
    private boolean loading;
    private boolean lastPage;
    /**
     * Adapter count, header and footer rows included, taken when loadMore asks for a page so
     * onLoadFinished can tell whether rows were added.
     */
    private int countBeforeLoad;

    public RefreshListView(Context context) {
        this(context, null);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        // createListView is called from this constructor, so a subclass override runs before the
        // subclass's own field initializers.
        listView = createListView(context);
        refreshLayout.addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        nodataView = new TextView(context);
        nodataView.setText("暂无数据");
        nodataView.setTextColor(0xFF999999);
        nodataView.setVisibility(GONE);
        // Added after refreshLayout, so the empty-data text is drawn above the list.
        addView(nodataView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(0xFFE3170D);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
    }

    protected ListView createListView(Context context) {
        return new ListView(context);
    }

    public ListView getListView() {
        return listView;
    }

    public void setAdapter(BaseAdapter adapter) {
        listView.setAdapter(adapter);
    }

    /**
     * true shows the indicator and (on the main thread, after the caller has finished setting
     * up) asks the listener for page 1; false ends a load and updates the list.
     */
    public void setRefreshing(final boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
        if (refreshing) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                }
            });
        } else {
            onLoadFinished();
        }
    }

    /** Pull-down: reload from page 1. */
    @Override
    public void onRefresh() {
        page = 1;
        lastPage = false;
        // Setting loading here keeps loadMore from asking for another page while page 1 is on its
        // way.
        loading = true;
        if (refreshListViewListener != null) {
            refreshListViewListener.onRefresh(true, page);
        }
    }

    /** Asks for the page after the last one loaded, unless a load runs or the last page came. */
    public void loadMore() {
        if (loading || lastPage || refreshListViewListener == null) {
            return;
        }
        loading = true;
        countBeforeLoad = listView.getAdapter() == null ? 0 : listView.getAdapter().getCount();
        page++;
        refreshListViewListener.onRefresh(false, page);
    }

    private void onLoadFinished() {
        int count = listView.getAdapter() == null ? 0 : listView.getAdapter().getCount();
        // Only a next-page load can mark the last page, since after onRefresh page is 1. For
        // example, 20 rows before asking for page 2 and still 20 after set lastPage and put page
        // back to 1, the last page that had rows.
        if (loading && page > 1 && count <= countBeforeLoad) {
            lastPage = true;
            page--;
        }
        loading = false;
        ListAdapter adapter = listView.getAdapter();
        // A list with header or footer views wraps its adapter, so the inner adapter is the one
        // notified.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        if (adapter instanceof BaseAdapter) {
            ((BaseAdapter) adapter).notifyDataSetChanged();
        }
        // Header and footer rows are taken off the count, so a list that holds only a header still
        // shows the empty-data text.
        int rows = count - listView.getHeaderViewsCount() - listView.getFooterViewsCount();
        nodataView.setVisibility(rows <= 0 ? VISIBLE : GONE);
        onRefreshComplete();
    }

    /**
     * Hook that runs at the end of every onLoadFinished; it is empty here and meant for
     * subclasses.
     */
    protected void onRefreshComplete() {
    }

    public int getPage() {
        return page;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The condition also holds when all rows fit on screen, and onScroll runs often, so
        // loadMore's flags keep this to one request.
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadMore();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (refreshListViewListener != null) {
            refreshListViewListener.onItemClick(parent, view, position, id);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (refreshListViewListener != null) {
            refreshListViewListener.onItemLongClick(parent, view, position, id);
        }
        // Returning true consumes the long press whether or not a listener is set.
        return true;
    }

    public interface RefreshListViewListener {
        void onRefresh(boolean isRefresh, int page);

        void onItemClick(AdapterView<?> parent, View view, int position, long id);

        void onItemLongClick(AdapterView<?> parent, View view, int position, long id);
    }

    RefreshListViewListener refreshListViewListener;

    /** Setting the listener starts the first load of page 1. */
    public void setRefreshListViewListener(RefreshListViewListener refreshListViewListener) {
        this.refreshListViewListener = refreshListViewListener;
        // The first load therefore waits on the listener; setting it again starts another refresh
        // of page 1.
        setRefreshing(true);
    }
}
