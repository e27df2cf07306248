/*
 * Image view zoomed by pinch and panned with one finger while zoomed; the hosting page forwards
 * touches to handleTouchEvent. scale holds the cumulative zoom and zoomMatrix the image transform,
 * which replaces the scale type's own layout from the first pinch on.
 */
package com.bradeno.sdk.trade.view;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指缩放、缩放后可拖动的图片
 */
public class ZoomImageView extends ImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix zoomMatrix = new Matrix();
    private float scale = 1f;
    private float lastX, lastY;
    private ScaleGestureDetector scaleDetector;

    public ZoomImageView(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Cumulative scale is clamped to 1..MAX_SCALE and the matrix scaled by the ratio:
                // at scale 3 with a detector factor of 2, target is 4 and the matrix scales by
                // 4/3.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                float factor = target / scale;
                scale = target;
                // Runs before postScale so the matrix first copies the transform the current scale
                // type produced; without it the first pinch would start from identity and the
                // image would jump.
                applyMatrix();
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(zoomMatrix);
                return true;
            }
        });
    }

    private void applyMatrix() {
        if (getScaleType() != ScaleType.MATRIX) {
            zoomMatrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
    }

    /**
     * 由所在页面转交的触摸：双指缩放，放大时单指拖动
     */
    public void handleTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            // When one of two fingers lifts, the drag origin moves to the finger that stays, so
            // the next move does not jump by the gap between them.
            int remaining = event.getActionIndex() == 0 ? 1 : 0;
            lastX = event.getX(remaining);
            lastY = event.getY(remaining);
        }
        // Panning only applies with one pointer while zoomed past 1; otherwise touches only feed
        // the detector.
        if (event.getPointerCount() == 1 && isScaled()) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Moves by the delta since the last event, on top of the zoom.
                    zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(zoomMatrix);
                    lastX = event.getX();
                    lastY = event.getY();
                    break;
                default:
                    break;
            }
        }
    }

    public boolean isScaled() {
        return scale > 1f;
    }
}
