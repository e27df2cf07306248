/*
 * ScrollView that never intercepts a touch landing inside one registered child's on-screen
 * rectangle, so that child handles its own gestures; other touches scroll normally.
 */
package appcan.jerei.zgzq.client.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 自定义ScrollView，触摸指定子View区域时不拦截事件。
 */
public class MapScrollView extends ScrollView {
    private View mNonScrollableView;

    public MapScrollView(Context context) {
        super(context);
    }

    public MapScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置不可滑动的子View。
     */
    public void setNonScrollableView(View view) {
        mNonScrollableView = view;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With no child registered, this falls straight through to normal ScrollView interception.
        if (mNonScrollableView != null) {
            int[] location = new int[2];
            mNonScrollableView.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            int right = x + mNonScrollableView.getWidth();
            int bottom = y + mNonScrollableView.getHeight();

            // Raw coordinates are screen-based, matching getLocationOnScreen, so the test holds
            // however far the content is scrolled; the bounds are inclusive on every side.
            float touchX = event.getRawX();
            float touchY = event.getRawY();

            if (touchX >= x && touchX <= right && touchY >= y && touchY <= bottom) {
                // 手指在该View内，ScrollView不拦截事件
                return false;
            }
        }
        return super.onInterceptTouchEvent(event);
    }
}
