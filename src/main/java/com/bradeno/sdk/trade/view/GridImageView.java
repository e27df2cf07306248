/*
 * Draws one Drawable scaled and centred inside a box of given size, using a Matrix instead of
 * ImageView. The box size comes from setViewSize and the mode from setScaleType, and both are read
 * only when setImageDrawable builds the matrix. CENTER_CROP fills the box and crops the overflow;
 * CENTER_INSIDE fits the whole image, shrinking it only when needed. onDraw applies the matrix and
 * draws the drawable at its intrinsic size, and the attach, detach and replace steps keep the
 * drawable's callback and visibility in line with the view.
 */
package com.bradeno.sdk.trade.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class GridImageView extends View {

    public static final int CENTER_CROP = 0;
    public static final int CENTER_INSIDE = 1;

    private Drawable imageDrawable;
    private int imageWidth;
    private int imageHeight;

    /**
     * Set only through setViewSize, never from measurement, so they stay 0 until that call.
     */
    private int viewWidth;
    private int viewHeight;

    // 图片显示在view中的方式
    private int scaleType = CENTER_CROP;

    // 设置图片的matrix
    private Matrix imageMatrix = new Matrix();

    private Context context;

    public GridImageView(Context context) {
        super(context);
        this.context = context;
    }

    public GridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public GridImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Takes effect only on the next setImageDrawable call, since the matrix is built there.
     */
    public void setScaleType(int type) {
        scaleType = type;
    }

    /**
     * 设置view的宽高
     *
     * @param viewWidth  view的宽度
     * @param viewHeight view高
     */
    public void setViewSize(int viewWidth, int viewHeight) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    public Drawable getDrawable() {
        return imageDrawable;
    }

    /**
     * Sets a Drawable as the content of the ImageView.
     *
     * @param drawable The Drawable to use as the contents of the ImageView.
     */
    public void setImageDrawable(Drawable drawable) {
        // Expects a non-null drawable, because its intrinsic size is read right after the swap;
        // setViewSize should be called first.
        replaceDrawable(drawable);
        imageWidth = drawable.getIntrinsicWidth();
        imageHeight = drawable.getIntrinsicHeight();
        // Bounds stay at the intrinsic size; all scaling and offset come from the matrix applied
        // in onDraw.
        imageDrawable.setBounds(0, 0, imageWidth, imageHeight);

        float dx = 0;
        float dy = 0;

        //根据浏览的方式设置, 值为0或1
        switch (scaleType) {
            case CENTER_CROP: {
                float scale;
                // Compares aspect ratios by cross-multiplying instead of dividing. Example: a
                // 200×100 image in a 100×100 box gives 20000 > 10000, so scale = 100 / 100 = 1 and
                // dx = (100 - 200) / 2 = -50, which crops 50 px from each side.
                if (imageWidth * viewHeight > viewWidth * imageHeight) {
                    // 图片的宽高比大于view的宽高比
                    scale = (float) viewHeight / (float) imageHeight;
                    dx = (viewWidth - imageWidth * scale) * 0.5f;
                } else {
                    // 图片宽高比小于等于view的宽高比
                    scale = (float) viewWidth / (float) imageWidth;
                    dy = (viewHeight - imageHeight * scale) * 0.5f;
                }

                // 重置
                imageMatrix.reset();
                imageMatrix.setScale(scale, scale);
                // The offset is rounded to whole pixels before translating.
                imageMatrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
                break;
            }
            case CENTER_INSIDE: {
                float scale;
                //如果两个条件其一不成立，说明图片实际宽高其中一个超限了，需要进行缩放，
                //因此根据bound宽高与图片实际宽高的比值进行缩放
                if (imageWidth <= viewWidth && imageHeight <= viewHeight) {
                    scale = 1.0f;
                } else {
                    // 图片实际宽高的比例值必定有一个比对应bound的宽或高大，需要缩放
                    scale = Math.min((float) viewWidth / (float) imageWidth,
                            (float) viewHeight / (float) imageHeight);
                }

                // 居中显示
                dx = (int) ((viewWidth - imageWidth * scale) * 0.5f + 0.5f);
                dy = (int) ((viewHeight - imageHeight * scale) * 0.5f + 0.5f);

                // 重置
                imageMatrix.reset();

                // 缩放图片
                imageMatrix.setScale(scale, scale);
                imageMatrix.postTranslate(dx, dy);
                break;
            }
        }
        // Any scaleType other than the two constants leaves the matrix as it was; the redraw still
        // happens.
        invalidate();
    }

    /**
     * Sets a Bitmap as the content of this ImageView.
     *
     * @param bitmap The bitmap to set
     */
    public void setImageBitmap(Bitmap bitmap) {
        setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (imageMatrix != null) {
            canvas.concat(imageMatrix);
        }
        if (imageDrawable != null) {
            imageDrawable.draw(canvas);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (imageDrawable != null) {
            imageDrawable.setVisible(getVisibility() == VISIBLE, false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (imageDrawable != null) {
            imageDrawable.setVisible(false, false);
        }
    }

    /**
     * Detaches the old drawable's callback and cancels its scheduled frames before the swap, then
     * hooks the new one to this view so its invalidations redraw here, copies the view's drawable
     * state and resets its level.
     */
    private void replaceDrawable(Drawable newDrawable) {
        if (imageDrawable != null) {
            imageDrawable.setCallback(null);
            unscheduleDrawable(imageDrawable);
        }
        imageDrawable = newDrawable;

        if (newDrawable != null) {
            newDrawable.setCallback(this);
            if (newDrawable.isStateful()) {
                newDrawable.setState(getDrawableState());
            }
            newDrawable.setLevel(0);
        }
    }
}
