/*
 * A floating, draggable view that plays a GIF resource once and snaps to the left or right screen
 * edge. Touch input moves the view using raw screen coordinates. Releasing a drag picks a dock
 * edge or a half-hidden position, then animates there with a pair of ValueAnimators. The state
 * flags decide both how the next drag is clamped and which position the auto-hide timer targets.
 * Each dock after a drag reloads the GIF, so it plays again and the main-thread handler restarts
 * the timer that slides the view half off-screen.
 */
package appcan.jerei.zgzq.client.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class TwoStageGifImageView extends AppCompatImageView {
    private static final String TAG = "TwoStageGifImageView";
    private static final int AUTO_HIDE_DELAY = 2500; // 自动隐藏延迟（毫秒）

    // 点击回调接口
    public interface OnGifClickListener {
        void onGifClick();
    }
    /**
     * Called from handleClick; while it is set, a tap on a half-hidden view does not bring it
     * back.
     */
    private OnGifClickListener onGifClickListener;

    /**
     * downX/downY are the raw finger position at ACTION_DOWN, and startX/startY are the view's
     * position at that moment. Each move sets the view to start plus the finger delta, so the view
     * does not drift.
     */
    private float downX, downY, startX, startY;
    private boolean isDragging = false;
    private int touchSlop;
    /**
     * Measured once at construction from the display's real size, which includes system bars;
     * later rotations do not update these values.
     */
    private int screenWidth, screenHeight;
    private int halfWidth, halfHeight;

    // 状态标志
    private boolean isFullyVisible = true;
    /**
     * isFullyVisible means free-floating. The other four flags record which edge state the view is
     * in, and the code sets at most one of them at a time.
     */
    private boolean isDockedToLeft = false;
    private boolean isDockedToRight = false;
    private boolean isHiddenHalfLeft = false;
    private boolean isHiddenHalfRight = false;

    // 动画持续时间
    private int animationDuration = 200;
    private final int minAnimationDuration = 150;
    private final int maxAnimationDuration = 400;
    /**
     * Fixed at half the screen width, for example 540 px on a 1080 px display. Drags shorter than
     * this dock by the view's centre; longer drags dock in the drag direction.
     */
    private final int dockThreshold;

    /**
     * Holds only the delayed auto-hide posts, so removeCallbacksAndMessages(null) on it clears
     * exactly those.
     */
    private Handler gifHandler;
    private GlideImageViewTarget gifTarget;

    // 用于控制当前动画的变量
    private ValueAnimator currentXAnimator = null;
    private ValueAnimator currentYAnimator = null;

    // 记录当前GIF资源ID，用于重新加载
    private int currentGifResId = 0;

    // 设置点击回调
    public void setOnGifClickListener(OnGifClickListener listener) {
        this.onGifClickListener = listener;
    }

    // 执行点击回调（不重写父类方法）
    private void performGifClick() {
        if (onGifClickListener != null) {
            onGifClickListener.onGifClick();
        }
    }

    public TwoStageGifImageView(Context context) {
        this(context, null);
    }

    public TwoStageGifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getRealSize fills the point with the full display size in pixels.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getRealSize(size);
        screenWidth = size.x;
        screenHeight = size.y;

        // Final field, so it is assigned here before init runs.
        dockThreshold = screenWidth / 2;
        init();
    }

    private void init() {
        // 启用点击
        setClickable(true);

        // A finger movement counts as a drag only past this system distance; smaller movements
        // still count as a tap on ACTION_UP.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        gifHandler = new Handler(Looper.getMainLooper());

        // The width is unknown until the first layout, so halfWidth is read here; after that,
        // onSizeChanged keeps it current.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                halfWidth = getWidth() / 2;
                halfHeight = getHeight() / 2;
                // Removed after the first call, so later layouts do not run it again.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    // 加载GIF
    public void loadGif(int gifResId) {
        this.currentGifResId = gifResId; // 记录当前GIF资源ID

        // 初始状态为停靠右侧
        if (isFullyVisible) {
            // Only changes the flags and does not move the view. The dock lambdas clear
            // isFullyVisible before they reload the GIF, so this branch affects the first load or
            // a load after the view was dragged free.
            isDockedToRight = true;
            isFullyVisible = false;
        }

        // A new target is made on each load; its ready callback is where the once-only playback
        // and the hide timer start.
        gifTarget = new GlideImageViewTarget(this) {
            @Override
            public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                super.onResourceReady(resource, transition);
                // Limits playback to one pass, which is why docking reloads the resource to play
                // it again.
                resource.setLoopCount(1);
                // 资源就绪后开始自动隐藏计时
                scheduleAutoHide();
            }
        };

        Glide.with(getContext())
                .asGif()
                .load(gifResId)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(gifTarget);
    }

    // 重新加载当前GIF（用于停靠后重新播放）
    private void reloadCurrentGif() {
        // Zero means no GIF has been loaded yet, so there is nothing to replay.
        if (currentGifResId != 0) {
            loadGif(currentGifResId);
        }
    }

    // 只启动自动隐藏计时
    private void scheduleAutoHide() {
        // Null after releaseResources until the view is attached again.
        if (gifHandler == null) {
            return;
        }

        // 取消之前的自动隐藏
        gifHandler.removeCallbacksAndMessages(null);

        // 只有在停靠状态下才执行半隐藏
        gifHandler.postDelayed(() -> {
            // The flags are read when the delay ends, not when the post is made, so a drag that
            // frees the view in between makes this post do nothing.
            if (isDockedToLeft) {
                hideHalfLeft();
            } else if (isDockedToRight) {
                hideHalfRight();
            }
        }, AUTO_HIDE_DELAY);
    }

    private void cancelAutoHide() {
        if (gifHandler != null) {
            gifHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Keeps isFullyVisible as it is; each caller sets it itself.
     */
    private void resetStates() {
        isDockedToLeft = false;
        isDockedToRight = false;
        isHiddenHalfLeft = false;
        isHiddenHalfRight = false;
    }

    private void resetAllStates() {
        isFullyVisible = true;
        isDockedToLeft = false;
        isDockedToRight = false;
        isHiddenHalfLeft = false;
        isHiddenHalfRight = false;
    }

    // 直接处理触摸与点击事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 处理按下事件，取消当前动画
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Stops any snap animation so the finger takes over from the view's current position,
            // and stops a pending half-hide from moving the view mid-touch.
            cancelCurrentAnimations();
            cancelAutoHide(); // 手指按下时取消自动隐藏
        }

        int action = event.getAction();
        // Raw coordinates are used because the view moves under the finger; view-relative
        // coordinates would shift with every setX.
        float currentX = event.getRawX();
        float currentY = event.getRawY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = currentX;
                downY = currentY;
                startX = getX();
                startY = getY();
                isDragging = false;
                break;

            case MotionEvent.ACTION_MOVE:
                float dx = currentX - downX;
                float dy = currentY - downY;

                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    isDragging = true;
                    float newX = startX + dx;
                    float newY = startY + dy;
                    // Keeps the whole view on screen vertically: with a 1920 px screen and a 200
                    // px view, y stays within 0 to 1720.
                    newY = Math.max(0, Math.min(newY, screenHeight - getHeight()));

                    // 处理不同停靠状态下的滑动逻辑
                    if (isHiddenHalfLeft) {
                        if (dx > 0) {
                            // From the half-hidden left position, the view can be pulled right
                            // only up to x = 0.
                            newX = Math.min(newX, 0);
                            setX(newX);
                            setY(newY);

                            // Within 10 px of the edge the view snaps to 0 and counts as fully
                            // visible, so releasing the drag goes down the free-floating path.
                            if (newX >= -10) {
                                setX(0);
                                resetAllStates();
                                // 只显示，不自动停靠
                            }
                            return true;
                        }
                    } else if (isHiddenHalfRight) {
                        if (dx < 0) {
                            // The mirror case for the right edge: a 200 px view on a 1080 px
                            // screen stops at x = 880.
                            newX = Math.max(newX, screenWidth - getWidth());
                            setX(newX);
                            setY(newY);

                            if (newX <= screenWidth - getWidth() + 10) {
                                setX(screenWidth - getWidth());
                                resetAllStates();
                                // 只显示，不自动停靠
                            }
                            return true;
                        }
                    } else if (isDockedToLeft) {
                        if (dx > 0) {
                            setX(newX);
                            setY(newY);
                            // 滑出完整显示状态
                            resetAllStates();
                            return true;
                        } else if (dx < 0) {
                            // Pushing further left goes no past -halfWidth, the same place
                            // hideHalfLeft animates to.
                            newX = Math.max(newX, -halfWidth);
                            setX(newX);
                            setY(newY);
                            return true;
                        }
                    } else if (isDockedToRight) {
                        if (dx < 0) {
                            setX(newX);
                            setY(newY);
                            // 滑出完整显示状态
                            resetAllStates();
                            return true;
                        } else if (dx > 0) {
                            // Right-edge equivalent: x stops at screenWidth - halfWidth.
                            newX = Math.min(newX, screenWidth - halfWidth);
                            setX(newX);
                            setY(newY);
                            return true;
                        }
                    }

                    // Reached when no edge rule returned, for example a mostly vertical move or a
                    // drag back toward an edge the view is not clamped at.
                    setX(newX);
                    setY(newY);

                    // Any real horizontal move out of an edge state makes the view free, so the
                    // release then picks an edge again.
                    if (!isFullyVisible && Math.abs(dx) > touchSlop) {
                        resetAllStates();
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                // Whether this was a drag or a tap depends on touch slop; a tap never moves the
                // view.
                if (isDragging) {
                    handleDragEndAndPlay();
                } else {
                    // 处理点击事件，直接调用我们的回调
                    handleClick();
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    handleDragEndAndPlay();
                }
                break;
        }
        // Every event is consumed, so this view keeps receiving the rest of the gesture after
        // ACTION_DOWN.
        return true;
    }

    private void handleDragEndAndPlay() {
        float currentX = getX();
        float centerX = currentX + halfWidth;

        // Measured from the view's position at ACTION_DOWN, not from the finger.
        float dragDistance = Math.abs(currentX - startX);
        float totalDragDirectionX = currentX - startX;

        if (isFullyVisible) {
            // 完整显示 -> 根据拖拽距离决定停靠方向
            if (dragDistance < dockThreshold) {
                // Short drag: the half of the screen holding the view's centre decides. With a
                // 1080 px screen and a 200 px view at x = 300, the centre is 400, so the view
                // docks left.
                if (centerX < screenWidth / 2) {
                    dockToLeftAndPlay();
                } else {
                    dockToRightAndPlay();
                }
            } else {
                // Long drag: the direction wins. A 600 px drag to the right docks right even if
                // the centre is still on the left.
                if (totalDragDirectionX > 0) {
                    dockToRightAndPlay();
                } else {
                    dockToLeftAndPlay();
                }
            }
        } else if (isDockedToLeft) {
            // Docked left and pushed more than a quarter of the width past the edge (x < -50 for a
            // 200 px view): the view half-hides. Otherwise it springs back to x = 0.
            if (currentX < -halfWidth/2) {
                hideHalfLeft();
            } else {
                dockToLeftAndPlay();
            }
        } else if (isDockedToRight) {
            // Same test mirrored: past x = 930 on a 1080 px screen with a 200 px view.
            if (currentX > screenWidth - getWidth() + halfWidth/2) {
                hideHalfRight();
            } else {
                dockToRightAndPlay();
            }
        }
    }

    /**
     * Runs its lambda only if the animation finishes without being cancelled. A new touch or a new
     * move cancels it, so the state is not set and the GIF is not replayed.
     */
    private void dockToLeftAndPlay() {
        animateMove(0, getY(), true, () -> {
            resetStates();
            isDockedToLeft = true;
            isFullyVisible = false;
            playAnimationAfterDock();
        });
    }

    private void dockToRightAndPlay() {
        animateMove(screenWidth - getWidth(), getY(), true, () -> {
            resetStates();
            isDockedToRight = true;
            isFullyVisible = false;
            playAnimationAfterDock();
        });
    }

    /**
     * The reload's ready callback also starts a new auto-hide countdown.
     */
    private void playAnimationAfterDock() {
        reloadCurrentGif(); // 重新播放GIF
    }

    /**
     * A tap leaves the view where it is; it only runs the callback and restarts the hide timer.
     */
    private void handleClick() {
        // 如果设置了点击回调，直接处理（不调用父类的performClick）
        if (onGifClickListener != null) {
            performGifClick();
            // 处理完点击后，如果处于停靠状态，启动自动隐藏计时
            if (isDockedToLeft) {
                scheduleAutoHide();
            } else if (isDockedToRight) {
                scheduleAutoHide();
            }
            return;
        }

        // 如果没有设置点击回调，则处理隐藏状态的恢复
        if (isHiddenHalfLeft || isHiddenHalfRight) {
            // Without a listener, a tap on a half-hidden view brings it back to its edge without
            // replaying the GIF.
            recoverFromHidden();
        } else if (isDockedToLeft || isDockedToRight) {
            scheduleAutoHide();
        }
    }

    /**
     * No timer is scheduled here; after returning from hidden, the view stays docked until another
     * tap or a GIF load.
     */
    private void recoverFromHidden() {
        cancelAutoHide();

        if (isHiddenHalfLeft) {
            dockToLeft();
        } else if (isHiddenHalfRight) {
            dockToRight();
        }
    }

    /**
     * Same as dockToLeftAndPlay but without the replay, used when coming back from the half-hidden
     * state.
     */
    private void dockToLeft() {
        animateMove(0, getY(), true, () -> {
            resetStates();
            isDockedToLeft = true;
            isFullyVisible = false;
        });
    }

    private void dockToRight() {
        animateMove(screenWidth - getWidth(), getY(), true, () -> {
            resetStates();
            isDockedToRight = true;
            isFullyVisible = false;
        });
    }

    /**
     * Moves to x = -halfWidth, so half of the view stays on screen as a handle to drag or tap.
     */
    private void hideHalfLeft() {
        animateMove(-halfWidth, getY(), true, () -> {
            resetStates();
            isHiddenHalfLeft = true;
            isFullyVisible = false;
        });
    }

    private void hideHalfRight() {
        // Half of the view goes past the right edge; with 1080 px and a 200 px view that is x =
        // 980.
        animateMove(screenWidth - halfWidth, getY(), true, () -> {
            resetStates();
            isHiddenHalfRight = true;
            isFullyVisible = false;
        });
    }

    /**
     * Duration grows with distance, at one millisecond per pixel, clamped to 150 to 400 ms. For
     * example 90 px takes 150 ms, 300 px takes 300 ms and 1000 px takes 400 ms.
     */
    private void animateMove(float targetX, float targetY, boolean animate, Runnable onComplete) {
        if (animate) {
            float currentX = getX();
            float currentY = getY();

            // 计算距离
            double distanceX = targetX - currentX;
            double distanceY = targetY - currentY;
            // Straight-line distance, so a diagonal move gets one duration shared by both axes.
            double distance = Math.sqrt(distanceX * distanceX + distanceY * distanceY);

            // 根据距离调整动画时长
            int duration = Math.max(minAnimationDuration,
                    Math.min(Math.round((float) distance), maxAnimationDuration));

            // 取消之前的动画
            cancelCurrentAnimations();

            // 创建新的动画
            currentXAnimator = ValueAnimator.ofFloat(currentX, targetX);
            currentYAnimator = ValueAnimator.ofFloat(currentY, targetY);

            // X and Y run as two animators with equal duration and interpolator, so they stay in
            // step.
            currentXAnimator.addUpdateListener(animation -> {
                setX((float) animation.getAnimatedValue());
            });

            currentYAnimator.addUpdateListener(animation -> {
                setY((float) animation.getAnimatedValue());
            });

            Animator.AnimatorListener listener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {}

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Both animators share this listener. The first one to end clears both fields,
                    // so the second one's end no longer matches and onComplete runs once. A
                    // cancelled animator was already removed from the field before cancel(), so
                    // its end does not run onComplete either.
                    if (animation == currentXAnimator || animation == currentYAnimator) {
                        currentXAnimator = null;
                        currentYAnimator = null;
                        if (onComplete != null) {
                            onComplete.run();
                        }
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {}

                @Override
                public void onAnimationRepeat(Animator animation) {}
            };

            currentXAnimator.addListener(listener);
            currentYAnimator.addListener(listener);

            currentXAnimator.setDuration(duration);
            currentYAnimator.setDuration(duration);

            // 使用减速插值器，让动画更自然
            currentXAnimator.setInterpolator(new DecelerateInterpolator(1.5f));
            currentYAnimator.setInterpolator(new DecelerateInterpolator(1.5f));

            currentXAnimator.start();
            currentYAnimator.start();

        } else {
            // 取消动画，直接设置位置
            cancelCurrentAnimations();
            // Not reached by any caller here, since all pass animate = true.
            setX(targetX);
            setY(targetY);
            if (onComplete != null) {
                onComplete.run();
            }
        }
    }

    /**
     * Only running animators are cancelled; a finished animator has already cleared the field
     * itself.
     */
    private void cancelCurrentAnimations() {
        if (currentXAnimator != null && currentXAnimator.isRunning()) {
            ValueAnimator xAnimator = currentXAnimator;
            // The field is cleared before cancel() because cancel() fires onAnimationEnd; with the
            // field still set, the completion lambda would run for an animation that was
            // interrupted.
            currentXAnimator = null;
            xAnimator.cancel();
        }
        if (currentYAnimator != null && currentYAnimator.isRunning()) {
            ValueAnimator yAnimator = currentYAnimator;
            currentYAnimator = null;
            yAnimator.cancel();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the edge and clamp positions correct if the view is resized after the first
        // layout.
        halfWidth = w / 2;
        halfHeight = h / 2;
    }

    /**
     * Safe to call twice, since every step checks for null first. onAttachedToWindow relies on the
     * null fields to rebuild.
     */
    public void releaseResources() {
        cancelAutoHide();
        cancelCurrentAnimations();

        if (gifHandler != null) {
            gifHandler.removeCallbacksAndMessages(null);
            gifHandler = null;
        }

        if (gifTarget != null) {
            // Clearing the target stops Glide's request and frees the drawable it set on the view.
            Glide.with(getContext().getApplicationContext()).clear(gifTarget);
            gifTarget = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recreated here because releaseResources, called on detach, sets it to null.
        if (gifHandler == null) {
            gifHandler = new Handler(Looper.getMainLooper());
        }
        // A null target means the view was released, so the last GIF is loaded again and replayed.
        if (gifTarget == null) {
            reloadCurrentGif();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseResources();
    }

    /**
     * Static, so the Glide target holds only the view it is given and no extra reference to an
     * outer instance.
     */
    private static class GlideImageViewTarget extends ImageViewTarget<GifDrawable> {
        public GlideImageViewTarget(AppCompatImageView target) {
            super(target);
        }

        @Override
        protected void setResource(GifDrawable resource) {
            // Called by the base class once the GIF is decoded; it shows the drawable on the view.
            view.setImageDrawable(resource);
        }
    }
}
