/*
 * Draws a dashed line along the view's top or left edge. The constructor reads colour, width and
 * orientation by reflection from the host app's generated styleable class and keeps the field
 * defaults when that class or its attribute array cannot be found. onDraw then strokes a path with
 * a fixed dash pattern using that paint.
 */
package com.bradeno.sdk.party.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.bradeno.view.ViewUtil;

public class PartyDashedLineView extends View {

    public final static int VERTICAL = 0x00;

    public final static int HORIZONTAL = 0x01;

    private Path path;

    private int lineWidth = 2;

    private int lineColor = Color.GRAY;

    /**
     * Starts at 0, which equals VERTICAL, so the line is vertical when the styleable lookup fails;
     * when the lookup succeeds, an attribute left unset defaults to HORIZONTAL instead.
     */
    private int orientation;

    private Paint paint = new Paint();


    public PartyDashedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 通过反射读取宿主工程的 styleable 属性
        Class cls = ViewUtil.getClass("com.bradeno.uexdrivertrade.R$styleable");
        if (cls != null) {
            int[] ids = ViewUtil
                    .getStaticIntArrayField(cls, "PartyDashedLineView");
            if (ids != null) {
                TypedArray ta = context.obtainStyledAttributes(attrs, ids);
                paint.setStyle(Paint.Style.STROKE);
                // Without a colour attribute, this uses the common_gray_ef resource rather than
                // the Color.GRAY field default, which is kept only when the lookup fails.
                lineColor = ta.getColor(ViewUtil.getStaticIntField(cls, "PartyDashedLineView_PartyDashedLineColor"),
                        context.getResources().getColor(ViewUtil.getResColorID("common_gray_ef")));
                lineWidth = ta.getInteger(ViewUtil.getStaticIntField(cls, "PartyDashedLineView_PartyDashedLineWidth"), 2);
                orientation = ta.getInteger(ViewUtil.getStaticIntField(cls, "PartyDashedLineView_PartyDrientation"), HORIZONTAL);
                ta.recycle();
            }
        }
        // The width is treated as dp and multiplied by the density, so the default 2 becomes 6
        // pixels on a density-3 screen.
        paint.setStrokeWidth(lineWidth * getDensity());
        paint.setColor(lineColor);
        path = new Path();
    }




    private float getDensity() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return metrics.density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the dimension along the chosen orientation is read; the other one stays 0 and is
        // never used.
        int width = 0;
        int height = 0;
        if (orientation == VERTICAL){
            height = getHeight();
            //竖着的虚线
            path.moveTo(0, 0);
            path.lineTo(0, height);
        }else{
            width = getWidth();
            //横着的虚线
            path.moveTo(0, 0);
            path.lineTo(width, 0);
        }
        // Dashes and gaps are 5 pixels each, and the pattern starts 1 pixel in.
        PathEffect effects = new DashPathEffect(new float[] { 5, 5, 5, 5 }, 1);
        paint.setPathEffect(effects);
        canvas.drawPath(path, paint);
    }
}
