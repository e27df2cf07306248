/*
 * Draws a half-circle gauge in code: a grey track arc with a gradient progress arc over it, and a
 * thinner inner arc crossed by 30 tick marks. A triangular pointer carries a gradient dot at its
 * tip, and a white disc sits at the centre. onMeasure makes the view square, and onSizeChanged
 * derives every radius and stroke width from the height. onDraw turns mProgress (0..100) into both
 * the arc sweep and the pointer angle. setProgress clamps that value, then animates it or sets it
 * directly, and redraws.
 */
package appcan.jerei.zgzq.client.driver.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class SpeedProgressView extends View {
    private Paint mBigArcPaint;
    private Paint mBigArcProgressPaint;
    private Paint mSmallArcPaint;
    private Paint mScalePaint;
    private Paint mPointerPaint;
    private Paint mArcCirclePaint;
    private Paint mCenterPaint;
    private boolean isAnimation = true;
    /**
     * Geometry in pixels, all set by calcConfig from the height; these stay 0 until the first size
     * change.
     */
    private int mCenterX, mCenterY;
    private int mBigArcRadius, mSmallArcRadius;
    private int mArcWidth;
    private int mCircleRadius;
    private int mProgress = 0;

    public SpeedProgressView(Context context) {
        super(context);
        init();
    }

    public SpeedProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Only colours, styles and caps are fixed here; stroke widths and the progress gradient depend
     * on size and are set later in calcConfig.
     */
    private void init() {
        mBigArcPaint = new Paint();
        mBigArcPaint.setColor(Color.parseColor("#509EA1A2"));
        mBigArcPaint.setStyle(Paint.Style.STROKE);
        mBigArcPaint.setAntiAlias(true);
        mBigArcPaint.setStrokeCap(Paint.Cap.ROUND);

        mBigArcProgressPaint = new Paint();
        mBigArcProgressPaint.setColor(Color.parseColor("#FF003594"));
        mBigArcProgressPaint.setStyle(Paint.Style.STROKE);
        mBigArcProgressPaint.setAntiAlias(true);
        mBigArcProgressPaint.setStrokeCap(Paint.Cap.ROUND);

        mSmallArcPaint = new Paint();
        mSmallArcPaint.setColor(Color.parseColor("#0F9EA1A2"));
        mSmallArcPaint.setStyle(Paint.Style.STROKE);
        mSmallArcPaint.setAntiAlias(true);
        mSmallArcPaint.setStrokeCap(Paint.Cap.ROUND);

        mScalePaint = new Paint();
        mScalePaint.setColor(Color.parseColor("#1F9EA1A2"));
        mScalePaint.setStrokeWidth(5);
        mScalePaint.setAntiAlias(true);

        mPointerPaint = new Paint();
        mPointerPaint.setColor(Color.parseColor("#FF003594"));
        mPointerPaint.setStyle(Paint.Style.FILL);
        mPointerPaint.setAntiAlias(true);

        mArcCirclePaint = new Paint();
        mArcCirclePaint.setColor(Color.parseColor("#FF336BF5"));
        mArcCirclePaint.setStyle(Paint.Style.FILL);
        mArcCirclePaint.setAntiAlias(true);

        mCenterPaint = new Paint();
        mCenterPaint.setColor(Color.WHITE);
        mCenterPaint.setStyle(Paint.Style.FILL);
        mCenterPaint.setAntiAlias(true);
        mCenterPaint.setShadowLayer(10, 0, 0, 0x11000000);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The smaller measured side becomes both width and height, so w equals h in calcConfig and
        // mCenterX lines up with the arcs' centre.
        int width = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        calcConfig(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 大圆弧
        RectF bigArcRect = new RectF(mArcWidth / 2, mArcWidth / 2,
                mArcWidth / 2 + 2 * mBigArcRadius, mArcWidth / 2 + 2 * mBigArcRadius);
        // Start 180 with sweep 180 draws the upper half of the circle, from left to right. The
        // progress arc over it sweeps progress * 180 / 100 degrees; for example, 50 gives 90,
        // which reaches the top.
        canvas.drawArc(bigArcRect, 180, 180, false, mBigArcPaint);

        // 大圆弧进度
        canvas.drawArc(bigArcRect, 180,  mProgress * 180 / 100, false, mBigArcProgressPaint);
        // 小圆弧
        RectF smallArcRect = new RectF(mArcWidth / 2 + mArcWidth, mArcWidth / 2 + mArcWidth, mArcWidth / 2 + mArcWidth + 2 * mSmallArcRadius, mArcWidth / 2 + mArcWidth + 2 * mSmallArcRadius);
        // The inner arc's box is inset one arc width further than the outer box, so both arcs
        // share the same centre.
        canvas.drawArc(smallArcRect, 180, 180, false, mSmallArcPaint);

        // 刻度线
        int degree = 180 / 30;
        // The 30 ticks are 6 degrees apart, covering 0 to 174 degrees. The angle is negated so the
        // ticks run over the upper half, because screen y grows downward.
        for (int i = 0; i < 30; i++) {
            double radians = -Math.toRadians(degree * i);
            // Each tick crosses the inner arc's stroke, running from half a width outside its
            // radius to half a width inside.
            int startX = (int) (mCenterX + (mSmallArcRadius + mArcWidth / 2) * Math.cos(radians));
            int startY = (int) (mCenterY + (mSmallArcRadius + mArcWidth / 2) * Math.sin(radians));
            int stopX = (int) (mCenterX + (mSmallArcRadius - mArcWidth / 2) * Math.cos(radians));
            int stopY = (int) (mCenterY + (mSmallArcRadius - mArcWidth / 2) * Math.sin(radians));
            canvas.drawLine(startX, startY, stopX, stopY, mScalePaint);
        }

        // The pointer is built upright at the top of the gauge as a triangle. Its apex is at y =
        // arcWidth, and its base, one arc width wide, is at 3 * arcWidth.
        Path path = new Path();
        path.reset();
        path.moveTo(mCenterX, mArcWidth);
        path.lineTo(mCenterX - mArcWidth / 2, mArcWidth * 3);
        path.lineTo(mCenterX + mArcWidth / 2, mArcWidth * 3);
        path.close();//默认封闭

        //保存画布
        canvas.save();
        //旋转画布
        canvas.rotate((mProgress * 180 / 100) - 90, mCenterX, mCenterY);
        // Rotating by progress * 180 / 100 - 90 about the centre turns the upright pointer: 0
        // gives -90 (pointing left), 50 gives 0 (up), 100 gives +90 (pointing right).
        canvas.drawPath(path, mPointerPaint);

        //画圆
        if (mArcWidth / 2 - 5 > 0) {
            // The dot sits on the big arc's centre line above the centre and turns with the
            // pointer. The guard above keeps its radius, arcWidth / 2 - 5, positive, which
            // RadialGradient requires.
            RadialGradient cicleShader = new RadialGradient(mCenterX, mArcWidth / 2, mArcWidth / 2 - 5,
                    new int[]{0xFF336BF5, 0xFFCFDBFB, 0xFFDAE3FB}, new float[]{0f, .9f, 1}, Shader.TileMode.CLAMP);
            mArcCirclePaint.setShader(cicleShader);
            canvas.drawCircle(mCenterX, mArcWidth / 2, mArcWidth / 2 - 5, mArcCirclePaint);
        }
        //恢复画布
        canvas.restore();

        // Drawn after restore, so the disc is unrotated and covers the pointer's pivot.
        canvas.drawCircle(mCenterX, mCenterY, mCircleRadius, mCenterPaint);
    }

    /**
     * For a 400 by 400 view: space is 40, the centre (200, 200), the big radius 180, the small
     * radius 140, the disc radius 80 and the arc width 40. The outer arc box then spans 20..380,
     * centred on 200.
     */
    private void calcConfig(int w, int h) {
        int space = h / 10;
        mCenterX = w / 2;
        mCenterY = 5 * space;
        mBigArcRadius = 5 * space - space / 2;
        mSmallArcRadius = 4 * space - space / 2;
        mCircleRadius = 2 * space;

        mArcWidth = space;
        mBigArcPaint.setStrokeWidth(space);
        mBigArcProgressPaint.setStrokeWidth(mArcWidth);
        // 圆弧渐变
        int[] colors = {0xFF0781F6, 0xFF003594};
        // The gradient runs horizontally from x 0 to twice the big radius, about the arc's width,
        // so the progress colour shifts from the first colour at the left end toward the second at
        // the right.
        LinearGradient bigArcShader = new LinearGradient(0, 0, mBigArcRadius * 2,
                0, colors, null, Shader.TileMode.CLAMP);
        mBigArcProgressPaint.setShader(bigArcShader);
        mSmallArcPaint.setStrokeWidth(mArcWidth);
    }

    /**
     * 获取当前进度
     *
     */
    public int getProgress() {
        return mProgress;
    }

    /**
     * 设置当前进度
     *
     */
    public void setProgress(int progress) {
        // Clamped to 0..100 before use, so the progress sweep never exceeds 180 degrees and the
        // pointer never passes horizontal.
        if (progress > 100) {
            progress = 100;
        }
        if (progress < 0) {
            progress = 0;
        }

        if (isAnimation) {
            //开启动画
            ValueAnimator progressAnimator = ValueAnimator.ofInt(mProgress, progress);
            progressAnimator.setInterpolator(new LinearInterpolator());
            progressAnimator.setDuration(400);
            progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    mProgress = (int) valueAnimator.getAnimatedValue();
                    invalidate();
                }
            });
            //启动
            progressAnimator.start();
        } else {
            mProgress = progress;
            invalidate();
        }
    }
}
