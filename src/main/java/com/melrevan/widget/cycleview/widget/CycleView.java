package com.melrevan.widget.cycleview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The home banner's frame. The screens only show, hide and size it.
 */
public class CycleView extends FrameLayout {

    public CycleView(Context context) {
        super(context);
    }

    public CycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
