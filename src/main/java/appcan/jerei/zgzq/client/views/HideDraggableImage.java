/*
 * Floating image that rests half hidden past a side edge, opens fully while pressed and can be
 * dragged around. The touch listener opens the view on press and moves it once the finger passes
 * the touch slop. On release it either sends the view back to a half-hidden edge through
 * resetToEdge, or clicks and restarts the auto-hide timer. All X movement goes through
 * startXAnimator, so only one animation runs at a time. A main-thread handler runs hideHalf after
 * autoHideDelay, and a post after the first layout captures the sizes and hides the view at its
 * nearer edge.
 */
package appcan.jerei.zgzq.client.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.zaltemex.tools.JRLogUtils;

public class HideDraggableImage extends AppCompatImageView {

    private int screenWidth;
    private int screenHeight;

    private float lastX;
    private float lastY;

    private float downX;
    private float downY;

    private float halfHideOffset;
    private Handler hideHandler;
    private long autoHideDelay = 2000;

    private int viewWidth;
    private int viewHeight;

    private boolean isDragging = false;
    private boolean isHide = false;
    private int touchSlop;
    private ObjectAnimator xAnimator;


    public HideDraggableImage(Context context) {
        super(context);
        init();
    }

    public HideDraggableImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAutoHide();
    }

    private void init() {
        hideHandler = new Handler(Looper.getMainLooper());
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        setOnTouchListener(touchListener);

        // Posted so that getWidth and getHeight are read after layout; until it runs, the sizes
        // and halfHideOffset are zero.
        post(() -> {
            viewWidth = getWidth();
            viewHeight = getHeight();
            halfHideOffset = viewWidth / 2f;  // 直接用 viewWidth / 2
            resetToEdge(true);
        });
    }

    private OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    lastX = getX();
                    lastY = getY();
                    isDragging = false;

                    showFull();           // 按下时完整显示
                    cancelAutoHide();     // 停止自动隐藏计时
                    JRLogUtils.d("HideDraggableImage","isHide :" + isHide);

                    return true;

                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;

                    if (!isDragging) {
                        // Compares the squared distance with the squared slop, so the slop is a
                        // radius around the press point rather than a per-axis limit.
                        if (dx * dx + dy * dy < touchSlop * touchSlop) {
                            return true;
                        }
                        isDragging = true;
                        cancelXAnimator();
                        // Rebasing on the current position makes the first drag frame keep the
                        // view where the open animation left it, avoiding a jump of dx.
                        lastX = getX() - dx;
                        lastY = getY() - dy;
                    }

                    float newX = lastX + dx;
                    float newY = lastY + dy;

                    // 限制y方向不越界
                    newY = Math.max(0, Math.min(newY, screenHeight - viewHeight));

                    setX(newX);
                    setY(newY);

                    // Moves within the touch slop are ignored above, so a tap with slight
                    // jitter still clicks.
                    isDragging = true;
                    return true;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (isDragging) {
                        resetToEdge(false);
                    } else {
                        // A cancelled gesture without a drag skips the click but still restarts
                        // the timer.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            performClick();
                        }
                        startAutoHide(); // 点击后继续自动隐藏计时
                    }
                    isDragging = false;
                    return true;
            }
            return true;
        }
    };


    /**
     * 吸边隐藏
     */
    public void resetToEdge(boolean immediate) {
        isHide = true;
        float x = getX();
        float targetX;

        // Compares the centre's distance to each side: on a 1080 px screen with a 200 px view, x =
        // 400 gives 500 against 580 and goes left to -100, while x = 500 goes right to 980.
        if (x + viewWidth / 2 <= screenWidth - (x + viewWidth / 2)) {
            // 靠左，露出一半
            targetX = -halfHideOffset;
        } else {
            // 靠右，露出一半
            targetX = screenWidth - viewWidth + halfHideOffset;
        }

        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "x", x, targetX);
        animator.setDuration(immediate ? 0 : 300);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        startXAnimator(animator);

        // The immediate path, used at start-up, skips the timer and hands over to hideHalf, which
        // cancels this animator and starts its own 300 ms one.
        if (immediate) {
            hideHalfImmediately();
        } else {
            // After a drag, the timer later calls hideHalf, which picks its side from the left
            // edge rather than the centre.
            startAutoHide();
        }
    }

    /**
     * 展开完整显示
     */
    public void showFull() {
        isHide = false;
        float x = getX();
        // The side is chosen by the left edge: below half the screen the view opens at x = 0,
        // otherwise it ends flush with the right side.
        float targetX = (x < screenWidth / 2) ? 0 : screenWidth - viewWidth;

        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "x", x, targetX);
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        startXAnimator(animator);
    }

    public void hideHalf() {
        isHide = true;
        float currentX = getX();
        float targetX;

        // A left edge past the screen middle tucks the view right with its left half visible;
        // otherwise it tucks left with its right half visible.
        if (currentX > screenWidth / 2) {
            targetX = screenWidth - viewWidth + halfHideOffset;
        } else {
            targetX = -halfHideOffset;
        }

        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "x", currentX, targetX);
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        startXAnimator(animator);
    }

    public void hideHalfImmediately() {
        cancelAutoHide();
        hideHalf();
    }

    public void startAutoHide() {
        cancelAutoHide();
        // Any earlier pending hide is cleared first, so only the most recent call's delay counts.
        hideHandler.postDelayed(this::hideHalf, autoHideDelay);
    }

    public void cancelAutoHide() {
        hideHandler.removeCallbacksAndMessages(null);
    }

    private void startXAnimator(ObjectAnimator animator) {
        cancelXAnimator();
        xAnimator = animator;
        animator.start();
    }

    private void cancelXAnimator() {
        if (xAnimator != null) {
            xAnimator.cancel();
            xAnimator = null;
        }
    }

    /**
     * Takes effect from the next startAutoHide; a hide that is already posted keeps its old delay.
     */
    public void setAutoHideDelay(long delayMillis) {
        this.autoHideDelay = delayMillis;
    }
}
