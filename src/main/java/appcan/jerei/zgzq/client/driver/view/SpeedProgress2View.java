/*
 * Draws a speedometer from three bitmaps: a background, a pointer and a centre cap. Each one is
 * scaled into the same square at the view's top-left, with a side of twice the radius.
 * onSizeChanged fixes the centre and radius. onDraw paints the background, then the pointer
 * rotated by the current progress, then the cap on top. setProgress clamps to 0..100, then either
 * animates mProgress over 400 ms or sets it at once, redrawing on each change.
 */
package appcan.jerei.zgzq.client.driver.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import appcan.jerei.zgzq.client.R;

public class SpeedProgress2View extends View {
    /**
     * Chooses in setProgress between animating to the new value and jumping to it; no code shown
     * sets it to anything but true.
     */
    private boolean isAnimation = true;
    /**
     * Current progress, kept within 0 to 100 by setProgress and read by the pointer rotation.
     */
    private int mProgress = 0;
    /** 指针可旋转的总角度 */
    private int totalDegree = 220;
    /** 仪表盘的半径 */
    private float radius;
    /** 绘制图片的画笔 */
    private Paint paint;
    private Bitmap pointerImage, bgImage, centerImage;
    /** 仪表盘中心点的坐标 */
    private float cx, cy;

    public SpeedProgress2View(Context context) {
        super(context);
        init();
    }

    public SpeedProgress2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpeedProgress2View(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three bitmaps are loaded once per instance, so each drawable must exist and be a bitmap
     * drawable.
     */
    private void init() {
        bgImage = loadBitmapFromResource(R.drawable.speed_panel_bg);
        pointerImage = loadBitmapFromResource(R.drawable.speed_point);
        centerImage = loadBitmapFromResource(R.drawable.speed_center);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 获取仪表盘中心点的x,y坐标
        calcConfig(w, h);
    }

    /**
     * 计算中心点坐标和半径
     */
    private void calcConfig(int w, int h) {
        // 中心点x坐标为宽度的一半
        cx = w / 2f;
        // 中心点y坐标为高度的一半
        cy = h / 2f;
        // The smaller half-size keeps the square inside the view. Rotation pivots on (radius, radius),
        // so the pointer turns about the square's centre whatever the view's shape. For example, a
        // 400x300 view gives pivot (150,150) for a square that spans 0..300.
        radius = Math.min(cx, cy);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before the first size change, or when either dimension is zero, the centre is still 0
        // and nothing is drawn.
        if (cx == 0 || cy == 0) {
            return;
        }
        drawDashboardBg(canvas);
        drawDashboardPointer(canvas);
        drawDashboardCenter(canvas);
    }

    /**
     * 绘制仪表盘背景
     */
    private void drawDashboardBg(Canvas canvas) {
        if (bgImage != null) {
            Rect src = new Rect(0, 0, bgImage.getWidth(), bgImage.getHeight());
            RectF dst = new RectF(0, 0, radius * 2, radius * 2);
            canvas.drawBitmap(bgImage, src, dst, paint);
        }
    }

    /**
     * 绘制仪表盘指针
     */
    private void drawDashboardPointer(Canvas canvas) {
        if (pointerImage == null) {
            return;
        }
        // 把当前画布的状态进行保存，先旋转画布
        // 旋转角度 = 当前进度 / 100 * 总角度 - 总角度的一半，以竖直向上为中间位置
        int rotateDegree = mProgress * totalDegree / 100;
        canvas.save();
        // With totalDegree 220, the pointer sweeps from -110 to +110 degrees about (radius,
        // radius). Progress 0 gives -110; 50 gives 110 - 110 = 0, upright; 100 gives +110.
        // Progress 33 gives 7260 / 100 = 72 by integer division, so -38.
        canvas.rotate(rotateDegree - totalDegree / 2, radius, radius);
        if (pointerImage != null) {
            Rect src = new Rect(0, 0, pointerImage.getWidth(), pointerImage.getHeight());
            RectF dst = new RectF(0, 0, radius * 2, radius * 2);
            canvas.drawBitmap(pointerImage, src, dst, paint);
        }
        // Restoring the canvas here keeps the centre cap, drawn next, unrotated.
        canvas.restore();
    }

    /**
     * 绘制仪表盘中心
     */
    private void drawDashboardCenter(Canvas canvas) {
        if (centerImage != null) {
            Rect src = new Rect(0, 0, centerImage.getWidth(), centerImage.getHeight());
            RectF dst = new RectF(0, 0, radius * 2, radius * 2);
            canvas.drawBitmap(centerImage, src, dst, paint);
        }
    }

    /**
     * 获取当前进度
     */
    public int getProgress() {
        return mProgress;
    }

    /**
     * 设置当前进度
     */
    public void setProgress(int progress) {
        // Out-of-range values are clamped, so 150 becomes 100 and -5 becomes 0.
        if (progress > 100) {
            progress = 100;
        }
        if (progress < 0) {
            progress = 0;
        }
        if (isAnimation) {
            // 设置动画
            ValueAnimator progressAnimator = ValueAnimator.ofInt(mProgress, progress);
            progressAnimator.setInterpolator(new LinearInterpolator());
            progressAnimator.setDuration(400);
            progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // Each frame stores the interpolated value and asks for a redraw; the linear
                    // interpolator spreads the change evenly over the 400 ms.
                    mProgress = (Integer) valueAnimator.getAnimatedValue();
                    invalidate();
                }
            });
            // 启动
            progressAnimator.start();
        } else {
            mProgress = progress;
            invalidate();
        }
    }

    private Bitmap loadBitmapFromResource(int resourceID) {
        // The cast only succeeds when the resource is a BitmapDrawable, so vector or shape
        // drawables cannot be used for these images.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) ContextCompat.getDrawable(getContext(), resourceID);
        return bitmapDrawable.getBitmap();
    }

}
