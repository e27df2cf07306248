/*
 * Fades a view in to visible or out to gone over 300 ms with alpha animations.
 */
package appcan.jerei.zgzq.client.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 视图的淡入显示、淡出隐藏动画。
 */
public class AnimationUtils {
    private static final long DURATION = 300;

    public static void visibleAnimator(final View view) {
        // Setting alpha to 0 before making the view visible stops it flashing at full opacity for
        // a frame.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(DURATION).start();
    }

    public static void invisibleAnimator(final View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).setDuration(DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Alpha goes back to 1 after hiding, so a later plain setVisibility(VISIBLE) shows
                // the view opaque.
                view.setVisibility(View.GONE);
                view.setAlpha(1f);
            }
        });
        animator.start();
    }
}
