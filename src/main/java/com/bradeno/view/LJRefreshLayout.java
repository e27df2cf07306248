/*
 * Extends SwipeRefreshLayout so that pull-to-refresh and reaching the list bottom both go to one
 * OnViewRefreshListener, with isLoadMore telling them apart. bindList finds every nested
 * LJRefreshListView and gives it a bottom callback and the footer text. It runs after inflation
 * and again whenever load-more settings change. The loadingMore flag blocks repeat load-more calls
 * until setRefreshing(false) or a settings change clears it.
 */
package com.bradeno.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新、上拉加载的容器：下拉回调 onRefresh(false)，里面的 LJRefreshListView 滑到底且允许加载更多时
 * 回调 onRefresh(true)。setLoadingMoreEnabled(false, text) 关闭加载更多并在列表底部显示 text。
 */
public class LJRefreshLayout extends SwipeRefreshLayout {

    public interface OnViewRefreshListener {
        void onRefresh(boolean isLoadMore);
    }

    private OnViewRefreshListener listener;
    private boolean loadingMoreEnabled = true;
    private boolean loadingMore;
    private String footerText = "";

    public LJRefreshLayout(Context context) {
        this(context, null);
    }

    public LJRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calls super directly because the public setOnRefreshListener here takes the project's
        // own listener type and only stores it.
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) listener.onRefresh(false);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindList(this);
    }

    private void bindList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof LJRefreshListView) {
                final LJRefreshListView list = (LJRefreshListView) child;
                list.setOnReachBottom(new Runnable() {
                    @Override
                    public void run() {
                        // Skips while load-more is off, already loading, or a pull refresh is
                        // running, so reaching the bottom again before the caller finishes gives
                        // no second call.
                        if (loadingMoreEnabled && !loadingMore && !isRefreshing() && listener != null) {
                            loadingMore = true;
                            listener.onRefresh(true);
                        }
                    }
                });
                list.setFooterText(footerText);
            } else if (child instanceof ViewGroup) {
                bindList((ViewGroup) child);
            }
        }
    }

    public void setOnRefreshListener(OnViewRefreshListener l) {
        listener = l;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Captured before super changes the state, so the callback fires only when refreshing
        // turns on, not when it was already on.
        boolean starts = refreshing && !isRefreshing();
        super.setRefreshing(refreshing);
        if (!refreshing) {
            loadingMore = false;
        } else if (starts && listener != null) {
            // 显示下拉动画并开始加载（setRefreshingNoLoading 则不显示动画）
            listener.onRefresh(false);
        }
    }

    /**
     * 不显示下拉动画，直接开始第一次加载。
     */
    public void setRefreshingNoLoading() {
        if (listener != null) listener.onRefresh(false);
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        // Turning load-more off without text keeps the current footer text; turning it on clears
        // the text.
        setLoadingMoreEnabled(enabled, enabled ? "" : footerText);
    }

    public void setLoadingMoreEnabled(boolean enabled, String text) {
        loadingMoreEnabled = enabled;
        loadingMore = false;
        footerText = text == null ? "" : text;
        bindList(this);
    }
}
