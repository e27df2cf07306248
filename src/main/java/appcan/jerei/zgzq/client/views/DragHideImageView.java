/*
 * Floating image the user drags around; on release it either snaps fully to the nearer side or
 * tucks half of itself past a side edge. onTouchEvent moves the view by the raw finger offset,
 * then checkEdgeAndHide picks a target and animateMove animates X. The isHiddenLeft and
 * isHiddenRight flags mark a tucked state, so the next tap slides the view back instead of
 * clicking. A one-shot layout listener measures half the width before the first edge check, and a
 * main-thread handler can repeat that check after a delay. It can also play a Glide-loaded GIF
 * resource.
 */
package appcan.jerei.zgzq.client.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zaltemex.tools.JRLogUtils;

public class DragHideImageView extends AppCompatImageView {

    private String TAG = "DragHideImageView";

    private float downX, downY;
    private float startX, startY;
    private boolean isDragging = false;
    private boolean isHiddenLeft = false;
    private boolean isHiddenRight = false;

    private int screenWidth;
    private int screenHeight;
    private int halfWidth;
    private int touchSlop;
    private ValueAnimator moveAnimator;
    /**
     * Pixel distance from the view's centre to a screen side below which a wide view is tucked
     * away.
     */
    private final int hideThreshold = 150;

    // GIF相关
    private GlideImageViewTarget gifTarget;
    private Handler gifHandler;
    private long gifDuration = 0;
    private Handler hideHandler;
    // 自动隐藏延迟时间（毫秒）
    private long autoHideDelay = 2000;

    public DragHideImageView(Context context) {
        this(context, null);
    }

    public DragHideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        hideHandler = new Handler(Looper.getMainLooper());
        gifHandler = new Handler(Looper.getMainLooper());
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        // getRealSize includes the system bar areas, so the limits below use the full physical
        // display size.
        wm.getDefaultDisplay().getRealSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // 布局完成后检查贴边
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // halfWidth stays zero until this runs, and checkEdgeAndHide needs it to locate
                // the view's centre; removing the listener makes the initial check happen once.
                halfWidth = getWidth() / 2;
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                checkEdgeAndHide(); // 初始化贴边隐藏
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getRawX();
        float y = event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x; downY = y;
                if (moveAnimator != null) moveAnimator.cancel();
                startX = getX(); startY = getY();
                isDragging = false;
                break;

            case MotionEvent.ACTION_MOVE:
                float dx = x - downX, dy = y - downY;
                // Either axis passing the slop starts a drag; once set, isDragging stays true for
                // the rest of the gesture even if the finger comes back.
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    isDragging = true;
                    float newX = startX + dx;
                    float newY = startY + dy;

                    // 限制纵向范围
                    newY = Math.max(0, Math.min(newY, screenHeight - getHeight()));

                    setX(newX);
                    setY(newY);
                }
                break;

            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    checkEdgeAndHide();
                } else {
                    JRLogUtils.d(TAG, "!isDragging ACTION_UP isHiddenLeft:");

                    // A tap on a tucked view only brings it back; a tap on a fully visible one
                    // counts as a click.
                    if (isHiddenLeft | isHiddenRight) {
                        recoverFromEdge();
                    } else {
                        performClick();
                    }
                }
                break;
        }
        return true;
    }

    private void checkEdgeAndHide() {
        float currentX = getX();

        float leftEdge = currentX + halfWidth;// 左距离
        float rightEdge = screenWidth - (currentX + halfWidth); // 右距离


        // A view narrower than half the screen is never tucked; it snaps fully to the side its
        // centre is nearer, e.g. on a 1080 px screen a centre at 500 goes left.
        if(getWidth() < screenWidth /2){
            if(currentX + halfWidth < screenWidth / 2){
                attachToLeft();
            }else{
                attachToRight();
            }
            return;
        }
        // Wide view: with screen 1080 and width 600, x = -200 puts the centre 100 px from the
        // left, under 150, so it tucks to x = -300; a centre farther than 150 from both sides
        // stays where it was dropped.
        if (leftEdge < hideThreshold) {
            hideToLeft();
        } else if (rightEdge < hideThreshold) {
            hideToRight();
        } else {
            isHiddenLeft = false;
            isHiddenRight = false;
        }
    }

    private void attachToLeft() {
        float targetX = 0;
        animateMove(targetX, getY());
        isHiddenLeft = false;
        isHiddenRight = false;
    }

    private void attachToRight() {
        float targetX = screenWidth - getWidth();
        animateMove(targetX, getY());
        isHiddenLeft = false;
        isHiddenRight = false;
    }


    private void hideToLeft() {
        // Shifting left by half the width leaves the right half showing; the flags change at once,
        // before the animation ends.
        animateMove(-halfWidth, getY());
        isHiddenLeft = true;
        isHiddenRight = false;
    }

    private void hideToRight() {
        animateMove(screenWidth - halfWidth, getY());
        isHiddenRight = true;
        isHiddenLeft = false;

    }

    private void recoverFromEdge() {
        if (isHiddenLeft) {
            animateMove(0, getY());
        } else if (isHiddenRight) {
            animateMove(screenWidth - getWidth(), getY());
        }
        isHiddenLeft = false;
        isHiddenRight = false;
    }

    private void animateMove(float targetX, float targetY) {
        if (moveAnimator != null) moveAnimator.cancel();
        // Only one move animation runs at a time, and the field keeps it so a new touch can cancel
        // it; each frame sets X from the animated value and pins Y to the target.
        ValueAnimator animator = ValueAnimator.ofFloat(getX(), targetX);
        moveAnimator = animator;
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            setX((float) animation.getAnimatedValue());
            setY(targetY);
        });
        animator.start();
    }
    /**
     * 启动自动隐藏计时
     */
    public void startAutoHide() {
        cancelAutoHide(); // 防止重复触发
        // After autoHideDelay milliseconds the same edge check as a drag release runs on the main
        // thread.
        hideHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkEdgeAndHide(); // 触发贴边隐藏
            }
        }, autoHideDelay);
    }

    /**
     * 取消自动隐藏计时
     */
    public void cancelAutoHide() {
        hideHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void loadGif(int gifResId) {
        stopGif(); // 停止现有GIF

        // The loop count is set after the superclass callback has put the drawable into the view,
        // limiting each new GIF to two loops.
        gifTarget = new GlideImageViewTarget(this) {
            @Override
            public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                super.onResourceReady(resource, transition);
                resource.setLoopCount(2);
            }
        };

        Glide.with(getContext())
                .asGif()
                .load(gifResId)
                .into(gifTarget);
    }

    private void stopGif() {
        gifHandler.removeCallbacksAndMessages(null);
        if (gifTarget != null) {
            // The drawable is read back from the view; only a GifDrawable is stopped, and dropping
            // the target makes a later stop do nothing.
            Drawable drawable = gifTarget.getCurrentDrawable();
            if (drawable instanceof GifDrawable) {
                ((GifDrawable) drawable).stop();
            }
            gifTarget = null;
        }
    }

    private static class GlideImageViewTarget extends ImageViewTarget<GifDrawable> {
        public GlideImageViewTarget(AppCompatImageView view) {
            super(view);
        }

        @Override
        protected void setResource(GifDrawable resource) {
            ((AppCompatImageView) view).setImageDrawable(resource);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the delayed edge check and the GIF once the view leaves the window.
        cancelAutoHide();
        stopGif();
        gifHandler.removeCallbacksAndMessages(null); // 清除所有回调
    }
}
