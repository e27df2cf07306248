/*
 * Animates a view open or shut by driving its layout height with a 500 ms ValueAnimator. expand
 * measures the height the view needs at its parent's width, makes the view visible at height 0 and
 * grows it to that height plus 60 px. collapse shrinks the view from its current height to 0, then
 * hides it with GONE and puts the starting height back into its layout params.
 */
package appcan.jerei.zgzq.client.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public class CloseUtils {

    /**
     * The parent must already be laid out, because its current width is used as the exact
     * measuring width.
     */
    public static void expand(View view) {
        // 1. 测量视图的实际高度
        // 宽度以父容器为准，高度不限制以获取其所需的完整高度
        int widthSpec = View.MeasureSpec.makeMeasureSpec(
                ((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY

        );
        int heightSpec = View.MeasureSpec.makeMeasureSpec(
                0, View.MeasureSpec.UNSPECIFIED
        );
        view.measure(widthSpec, heightSpec);
        // The view ends 60 px taller than measured; for example, a measured 200 px animates to 260
        // px.
        final int targetHeight = view.getMeasuredHeight() + 60;

        // 2. 强制将视图高度设为 0 并变为可见（如果之前是 GONE）
        // 这里的 0px 是为了从“消失”状态开始平滑滑出
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);

        // 3. 定义动画
        ValueAnimator animator = ValueAnimator.ofInt(0, targetHeight);
        animator.setDuration(500); // 设置动画时长
        // Each frame writes a fixed pixel height, so after the animation the view keeps that
        // height rather than wrapping its content.
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = value;
            view.setLayoutParams(params);
        });

        animator.start();
    }


    public static void collapse(View view) {
        // 1. 获取当前视图的高度
        final int initialHeight = view.getHeight();

        // 2. 定义从当前高度到 0 的属性动画
        ValueAnimator animator = ValueAnimator.ofInt(initialHeight, 0);
        animator.setDuration(500); // 动画时长 500ms
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = value;
            view.setLayoutParams(params);
        });

        // 3. 添加监听器：动画结束后设置为 GONE
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 收缩完成后彻底隐藏，确保不占用位置且不拦截触摸事件
                view.setVisibility(View.GONE);
                // 重置高度为最初测算的高度
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // The pixel height is restored only after the view is GONE, so it takes no space;
                // a later expand measures again anyway.
                params.height = initialHeight;
                view.setLayoutParams(params);
            }
        });

        animator.start();
    }
}
