/*
 * A FrameLayout that wraps a pull-to-refresh RefreshLayoutGrid around a header/footer grid, plus a
 * "no data" panel. It sends refresh and load-more callbacks, as well as item clicks and long
 * clicks, to one RefreshListViewListener. Registering that listener starts a refresh.
 * setRefreshing applies a state change on the UI thread after a 500 ms delay. Turning refresh on
 * asks the listener for page 1. Turning it off refreshes the adapter and shows or hides the
 * no-data panel by item count.
 */
package com.melrevan.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.sh.zsh.jr_ui_library.R;

import java.util.Timer;
import java.util.TimerTask;

/** RefreshLayoutGrid + GridView = RefreshListViewGrid 实现上拉加载更多 下拉刷新功能！ */
public class RefreshListViewGrid extends FrameLayout
        implements RefreshLayoutGrid.OnLoadListener,
                AdapterView.OnItemClickListener,
                AdapterView.OnItemLongClickListener {

    RefreshLayoutGrid refreshLayout;
    GridViewWithHeaderAndFooter listView;
    LinearLayout nodataTextView;

    public RefreshListViewGrid(Context context) {
        super(context);
    }

    public RefreshListViewGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the inflated children directly to this FrameLayout, so
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.widget_refresh_gridview, this);
        refreshLayout = (RefreshLayoutGrid) findViewById(R.id.refesh_layout);
        listView =
                (GridViewWithHeaderAndFooter) findViewById(R.id.refreshLayout_listview);
        nodataTextView = (LinearLayout) findViewById(R.id.no_data);
        // Must come after the lookups above, because it registers listeners on refreshLayout and
        // listView.
        initVidget();
    }

    private void initVidget() {
        refreshLayout.setOnLoadListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        // A default spinner colour; setColorSchemeColors(int) replaces it from a colour resource.
        refreshLayout.setColorSchemeColors(Color.rgb(0xE3, 0x17, 0x0D));
    }

    private RefreshLayoutGrid getRefreshLayout() {
        return refreshLayout;
    }

    public GridView getListView() {
        return listView;
    }

    public void setRefreshing(final boolean refreshing) {
        // The task runs on the Timer's own thread, so every view change is posted through
        // runOnUiThread. The cast needs the context to be an Activity.
        final Timer timer = new Timer();
        timer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        // Cancelling ends the Timer thread after this single run.
                        timer.cancel();
                        ((Activity) getContext())
                                .runOnUiThread(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                // 改变刷新状态
                                                refreshLayout.setRefreshing(refreshing);
                                                // A refresh always restarts at page 1. The listener
                                                // is told first, then refreshLayout's page
                                                // counter is reset to 1.
                                                if (refreshing) {
                                                    // 进入刷新状态时候请求数据
                                                    onRefresh(1);
                                                    // 传入 页数
                                                    refreshLayout.setPage(1);
                                                } else {
                                                    // The false branch is the end of a load: the adapter
                                                    // redraws and the empty-state panel follows its new
                                                    // count.
                                                    notifyDataSetChanged();
                                                }
                                            }
                                        });
                    }
                },
                500);
    }

    /**
     * colorId is a colour resource id, resolved here into a colour value.
     */
    public void setColorSchemeColors(int colorId) {
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), colorId));
    }

    public void setAdapter(BaseAdapter adapter) {
        listView.setAdapter(adapter);
    }

    /**
     * 下拉刷新的时候调用
     */
    @Override
    public void onRefresh(int page) {
        // A pull-down refresh reaches the listener with isRefresh = true, together with the page
        // number from refreshLayout.
        if (refreshListViewListener != null) {
            refreshListViewListener.onRefresh(true, page);
        }
    }

    /**
     * 如果要加载更多的时候调用
     */
    @Override
    public void onLoad(int page) {
        // A load-more reaches the same listener method with isRefresh = false, so one callback
        // handles both cases.
        if (refreshListViewListener != null) {
            refreshListViewListener.onRefresh(false, page);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (refreshListViewListener != null) {
            refreshListViewListener.onItemClick(parent, view, position, id);
        }
    }

    @Override
    public boolean onItemLongClick(
            AdapterView<?> parent, View view, int position, long id) {
        if (refreshListViewListener != null) {
            refreshListViewListener.onItemLongClick(parent, view, position, id);
        }
        // Returning true marks the long click as handled, even when no listener is set.
        return true;
    }

    public interface RefreshListViewListener {
        /**
         * isRefresh is true for a refresh that starts over and false for loading a further page.
         */
        void onRefresh(boolean isRefresh, int page);

        void onItemClick(AdapterView<?> parent, View view, int position, long id);

        void onItemLongClick(AdapterView<?> parent, View view, int position, long id);
    }

    RefreshListViewListener refreshListViewListener;

    public void setRefreshListViewListener(
            RefreshListViewListener refreshListViewListener) {
        this.refreshListViewListener = refreshListViewListener;
        // Registering starts a refresh at once, so the listener gets onRefresh(true, 1) about 500
        // ms later.
        setRefreshing(true);
    }

    /**
     * 自定义的方法，当访问数据完成的时候，调用更新Adapter数据的方法
     */
    private void notifyDataSetChanged() {
        try {
            // When the grid has wrapped the adapter in a HeaderViewListAdapter, this cast throws
            // and the catch below unwraps it instead.
            BaseAdapter adapter = (BaseAdapter) listView.getAdapter();
            adapter.notifyDataSetChanged();
            if (listView.getAdapter().getCount() == 0) {
                // 在没有数据的情况下显示文字提示
                nodataTextView.setVisibility(View.VISIBLE);
            } else {
                nodataTextView.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
            try {
                // The fallback path for a grid with headers or footers. The wrapped BaseAdapter is
                // notified here.
                HeaderViewListAdapter wrapperAdapter =
                        (HeaderViewListAdapter) listView.getAdapter();
                BaseAdapter adapter = (BaseAdapter) wrapperAdapter.getWrappedAdapter();
                adapter.notifyDataSetChanged();

                // This count comes from the wrapper, so header and footer views are part of the
                // total.
                if (listView.getAdapter().getCount() == 0) {
                    // 在没有数据的情况下显示文字提示
                    nodataTextView.setVisibility(View.VISIBLE);
                } else {
                    nodataTextView.setVisibility(View.GONE);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
