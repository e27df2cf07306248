package com.ixsaro.base.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * com.ixsaro.base.BaseListView2 under the view package, where the video lists import it.
 */
public abstract class BaseListView2<T> extends com.ixsaro.base.BaseListView2<T> {

    public BaseListView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
