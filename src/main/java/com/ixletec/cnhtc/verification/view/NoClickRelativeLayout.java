/*
 * onTouchEvent returns false, so a touch that no child takes is passed back up unhandled instead
 * of being consumed here. Children still get their events through normal dispatch.
 */
package com.ixletec.cnhtc.verification.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 一键登录页上的自定义视图容器：自身不消费触摸，空白处的点击落到下面的授权页控件上，
 * 只有它的可点击子控件响应点击。
 */
public class NoClickRelativeLayout extends RelativeLayout {

    public NoClickRelativeLayout(Context context) {
        super(context);
    }

    public NoClickRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
