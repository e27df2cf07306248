package com.melrevan.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * RefreshListViewGrid without pull-to-refresh: it loads page 1 when its listener is set and
 * further pages as the grid is scrolled to its end.
 */
public class NoRefreshListViewGrid extends RefreshListViewGrid {

    public NoRefreshListViewGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout.setEnabled(false);
    }
}
