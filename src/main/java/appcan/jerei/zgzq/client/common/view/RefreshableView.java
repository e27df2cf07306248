/*
 * Pull-to-refresh wrapper whose first child is a text header, hidden by a negative top padding
 * equal to the header's height. onInterceptTouchEvent takes a gesture only when it moves down past
 * the touch slop, the content is at its top and no refresh is running. onTouchEvent then slides
 * the header by half the finger's distance and decides on release. refreshing stays true from the
 * refresh callback until finishRefresh, which blocks new pulls.
 */
package appcan.jerei.zgzq.client.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新容器：内容已滚到顶部时向下拉，松手时下拉超过头部高度则回调 RefreshListener.onRefresh，
 * 刷新完成后由 finishRefresh 收起头部。
 */
public class RefreshableView extends LinearLayout {
    private static final int HEADER_HEIGHT_DP = 60;

    private final TextView header;
    private final int headerHeight;
    private final int touchSlop;
    private RefreshListener refreshListener;
    private float downY;
    private boolean pulling;
    private boolean refreshing;

    public RefreshableView(Context context) {
        this(context, null);
    }

    public RefreshableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60 dp in pixels, e.g. 180 px at density 3.
        headerHeight = (int) (HEADER_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setText("下拉刷新");
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        // The negative padding lifts everything by one header height, so only the content shows.
        setPadding(0, -headerHeight, 0, 0);
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void finishRefresh() {
        refreshing = false;
        header.setText("下拉刷新");
        setPadding(0, -headerHeight, 0, 0);
    }

    private boolean contentAtTop() {
        // The header is added first, so content placed in this view is child 1; with no content
        // the view counts as being at the top.
        View content = getChildCount() > 1 ? getChildAt(1) : null;
        return content == null || !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
            pulling = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && !refreshing
                && ev.getRawY() - downY > touchSlop && contentAtTop()) {
            pulling = true;
        }
        // Once set, pulling stays true for the rest of the gesture, so the later events go to
        // onTouchEvent.
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pulling) {
            return super.onTouchEvent(event);
        }
        // Example with headerHeight 180: a 300 px pull gives 150 and a top padding of -30, so
        // releasing changes nothing. A 400 px pull gives 200, which is above 180, so releasing
        // refreshes.
        float distance = (event.getRawY() - downY) / 2;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The top padding runs from -headerHeight (header hidden) through 0 (header fully
                // shown) and is capped at headerHeight, a gap of one extra header.
                setPadding(0, (int) Math.min(distance - headerHeight, headerHeight), 0, 0);
                header.setText(distance > headerHeight ? "释放立即刷新" : "下拉刷新");
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                if (distance > headerHeight && refreshListener != null) {
                    refreshing = true;
                    header.setText("正在刷新...");
                    setPadding(0, 0, 0, 0);
                    refreshListener.onRefresh(this);
                } else {
                    finishRefresh();
                }
                return true;
            default:
                return true;
        }
    }

    public interface RefreshListener {
        void onRefresh(RefreshableView view);
    }
}
