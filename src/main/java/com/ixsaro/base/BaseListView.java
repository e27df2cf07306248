package com.ixsaro.base;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The list base under its older name: the same as BaseListView2 (page_index and page_size,
 * the total read from count).
 */
public abstract class BaseListView<T> extends BaseListView2<T> {

    public BaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
