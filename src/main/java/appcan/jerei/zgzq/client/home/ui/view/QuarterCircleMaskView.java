/*
 * Draws a translucent mask: a filled shape whose top edge is a horizontal line just below the
 * middle and whose lower edge is a half-oval arc, with optional centred white text below that
 * line. Colour and text come from XML attributes in init or from the setters, which update the
 * state and call invalidate so that onDraw repaints with the new values.
 */
package appcan.jerei.zgzq.client.home.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import appcan.jerei.zgzq.client.R;

/**
 * 自定义四分之一圆蒙层控件
 */
public class QuarterCircleMaskView extends View {
    private Paint paint;
    private Paint textPaint;
    private String maskText = "";
    private int maskColor = 0x80000000; // 默认半透明黑色
    private Path path;
    private RectF rectF;

    public QuarterCircleMaskView(Context context) {
        super(context);
        init(null);
    }

    public QuarterCircleMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public QuarterCircleMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // 获取自定义属性
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.QuarterCircleMaskView);
            maskText = a.getString(R.styleable.QuarterCircleMaskView_maskText);
            maskColor = a.getColor(R.styleable.QuarterCircleMaskView_maskColor, 0x80000000);
            // getString returns null when the attribute is absent, so the text falls back to empty
            // and onDraw skips drawing it.
            if (maskText == null) maskText = "";
            a.recycle();
        }

        // 初始化绘制工具
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(maskColor);
        paint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE); // 文字白色，可改为自定义属性
        // The size is 24 raw pixels, not scaled by density.
        textPaint.setTextSize(24f); // 文字大小，可改为自定义属性
        textPaint.setTextAlign(Paint.Align.CENTER);

        path = new Path();
        rectF = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        path.reset();
        float w = getWidth();
        float h = getHeight();
        float centerX = w / 2f;

        // 蒙层顶部的水平线位置：控件中线下移10dp，不超过控件底部
        float rectBottom = h / 2f + dp(10f);
        // Clamps the line to the bottom edge: with h=30 px at density 2, 15+20=35 is cut to 30.
        float arcBottom = rectBottom > h ? h : rectBottom;

        // 从水平线两端连到下方的半圆弧，形成蒙层区域
        path.moveTo(0, arcBottom);
        path.lineTo(w, arcBottom);

        RectF arcRect = new RectF(4, dp(16f), w - 4, w);
        // With forceMoveTo false, a straight segment joins the line's right end to the arc start
        // at the oval's right middle. The 180° sweep runs clockwise through the oval's bottom to
        // its left middle, and close returns to (0, arcBottom). For w=200 at density 2 the oval
        // spans y 32 to 200, so its sides sit at y=116.
        path.arcTo(arcRect, 0, 180, false);
        path.close();

        canvas.drawPath(path, paint);
        // ========== 文字居中计算 ==========
        if (!maskText.isEmpty()) {
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // 公式：文字y坐标 = (弧线底部 + 控件底部)/2 - 文字高度的一半
            float textY = (arcBottom + h) / 2f - (fontMetrics.bottom + fontMetrics.top) / 2f;

            canvas.drawText(maskText, centerX, textY, textPaint);
        }
    }

    /**
     * dp 转 px 工具方法
     */
    private float dp(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    /**
     * 设置蒙层文本
     */
    public void setMaskText(String text) {
        this.maskText = text;
        invalidate(); // 刷新绘制
    }

    /**
     * 设置蒙层颜色
     */
    public void setMaskColor(int color) {
        this.maskColor = color;
        paint.setColor(color);
        invalidate(); // 刷新绘制
    }

    /**
     * 获取当前文本
     */
    public String getMaskText() {
        return maskText;
    }

    /**
     * 获取当前蒙层颜色
     */
    public int getMaskColor() {
        return maskColor;
    }
}
