/*
 * A RelativeLayout that clips its children to a rectangle with rounded top corners and square
 * bottom corners.
 */
package com.melrevan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.sh.zsh.jr_ui_library.R;

public class RoundRelativeLayout extends RelativeLayout {

    private Path path; // 路径
    private float radius = 7; // 圆角的弧度

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundRelativeLayout);
            radius = ta.getDimension(R.styleable.RoundRelativeLayout_radius, 7);
            ta.recycle();
        }
        // Created once and reset on every draw, so no new Path is allocated per frame.
        path = new Path();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        path.reset();
        // Each corner takes an x and a y radius. The first two pairs round the top-left and
        // top-right corners by 20 px on both axes, and the last two leave the bottom corners
        // square.
        float[] rids={20,20,20,20,0,0,0,0};//左上，右上，右下，左下
        // Measured again on every draw, so the clip follows any resize.
        RectF rectF = new RectF(0,0,getMeasuredWidth(),getMeasuredHeight());
        path.addRoundRect(rectF,rids, Path.Direction.CW);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // The clip is set before super.dispatchDraw, so it limits only the child views. The
        // layout's own background is drawn earlier and is not clipped.
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
    }
}
