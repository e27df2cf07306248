/*
 * Lets the user drag this view inside its parent and treats a touch that never moves past the
 * system touch slop as a click. onInterceptTouchEvent claims every gesture, so children never get
 * touches. onTouchEvent records the start on down and moves the view on move. On up it calls
 * performClick only if no drag happened, and performClick reports to the listener.
 */
package appcan.jerei.zgzq.client.common.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可拖动的悬浮按钮容器：在父容器范围内拖动；轻点（移动不超过 touchSlop）时回调
 * OnVideoDragListener.onJoinRoom。
 */
public class DragViewGroup extends FrameLayout {
    private final int touchSlop;
    /**
     * Raw screen coordinates are used because the view itself moves during the drag, which would
     * shift coordinates taken relative to it.
     */
    private float downX, downY, startX, startY;
    /**
     * Once set, it stays true until the next down, so moving back inside the slop still drags.
     */
    private boolean dragging;
    private OnVideoDragListener listener;

    public DragViewGroup(Context context) {
        this(context, null);
    }

    public DragViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setOnVideoDragListener(OnVideoDragListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (listener != null) {
            listener.onJoinRoom("");
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                if (dragging || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    dragging = true;
                    View parent = (View) getParent();
                    // Example: in a parent 1080 px wide, a view 200 px wide gets maxX 880, so
                    // startX 800 plus dx 150 gives 950, clamped to 880. Without a parent only 0
                    // limits it.
                    float maxX = parent == null ? Float.MAX_VALUE : parent.getWidth() - getWidth();
                    float maxY = parent == null ? Float.MAX_VALUE : parent.getHeight() - getHeight();
                    setX(Math.max(0, Math.min(maxX, startX + dx)));
                    setY(Math.max(0, Math.min(maxY, startY + dy)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
