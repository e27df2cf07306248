package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for uCrop's OverlayView (the fork the code uses is not served): dims all but the crop and draws its frame and grid. */
public class OverlayView extends View {

    public static final int FREESTYLE_CROP_MODE_DISABLE = 0;
    public static final int FREESTYLE_CROP_MODE_ENABLE = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showFrame = true, showGrid = true;
    private int freestyleCropMode = FREESTYLE_CROP_MODE_DISABLE;
    GestureCropImageView image;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowCropFrame(boolean show) {
        showFrame = show;
        invalidate();
    }

    public void setShowCropGrid(boolean show) {
        showGrid = show;
        invalidate();
    }

    public void setFreestyleCropMode(int mode) {
        freestyleCropMode = mode;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF r = image == null ? null : image.cropRectInView();
        if (r == null) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x8C000000);
        canvas.drawRect(0, 0, getWidth(), r.top, paint);
        canvas.drawRect(0, r.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, r.top, r.left, r.bottom, paint);
        canvas.drawRect(r.right, r.top, getWidth(), r.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFFFFFFF);
        if (showGrid) {
            paint.setStrokeWidth(1);
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(r.left + r.width() * i / 3, r.top, r.left + r.width() * i / 3, r.bottom, paint);
                canvas.drawLine(r.left, r.top + r.height() * i / 3, r.right, r.top + r.height() * i / 3, paint);
            }
        }
        if (showFrame) {
            paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
            canvas.drawRect(r, paint);
        }
    }
}
