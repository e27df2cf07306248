/*
 * Each scroll callback goes first to the caller's listener. When scrolling comes to rest with the
 * last row visible, the list then runs the reach-bottom callback that the package set. The base
 * class gets its real scroll listener once, in the constructor, and the overridden
 * setOnScrollListener only stores the caller's listener, so both keep working. setFooterText adds,
 * updates or removes a text footer that cannot be selected.
 */
package com.bradeno.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 可上拉加载的列表：滑到最后一项时通知所在的 LJRefreshLayout 加载下一页；
 * 没有更多时在列表底部显示提示文字。调用方设置的滚动监听照常收到回调。
 */
public class LJRefreshListView extends ListView {

    private OnScrollListener userScrollListener;
    private Runnable onReachBottom;
    private TextView footer;

    public LJRefreshListView(Context context) {
        this(context, null);
    }

    public LJRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Uses super because the override below only stores the listener; calling it here would
        // leave the list with no real scroll listener.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (userScrollListener != null) userScrollListener.onScrollStateChanged(view, scrollState);
                // Fires only once scrolling settles, not on each onScroll frame. getCount() > 0
                // stops an empty list (where 0 >= -1) from firing. Example: 20 rows with last
                // visible position 19 gives 19 >= 19, so it fires. getCount includes any footer,
                // so with a footer shown the footer itself must come into view.
                if (scrollState == SCROLL_STATE_IDLE && onReachBottom != null
                        && getCount() > 0 && getLastVisiblePosition() >= getCount() - 1) {
                    onReachBottom.run();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (userScrollListener != null) userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        userScrollListener = l;
    }

    void setOnReachBottom(Runnable r) {
        onReachBottom = r;
    }

    /**
     * 底部提示；text 为空时去掉。
     */
    void setFooterText(String text) {
        // Null or empty text removes the footer and forgets it, so the next non-empty text builds
        // a new one.
        if (text == null || text.length() == 0) {
            if (footer != null) {
                removeFooterView(footer);
                footer = null;
            }
            return;
        }
        if (footer == null) {
            footer = new TextView(getContext());
            footer.setGravity(Gravity.CENTER);
            footer.setPadding(0, 24, 0, 24);
            footer.setTextColor(0xFF68758E);
            // The false flag makes the footer unselectable, and the null data gives it no item
            // object.
            addFooterView(footer, null, false);
        }
        footer.setText(text);
        footer.setVisibility(View.VISIBLE);
    }
}
