/*
 * GridView that measures tall enough to show every row, so it sizes to its content instead of
 * scrolling inside itself.
 */
package com.bradeno.sdk.trade.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // 以最大高度测量，使所有条目完整展开
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

        // The width spec passes through unchanged; MAX_VALUE >> 2 fits within the size bits of a
        // MeasureSpec.
        super.onMeasure(widthMeasureSpec, expandSpec);

    }

}
