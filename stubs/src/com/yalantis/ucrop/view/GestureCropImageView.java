package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for uCrop's GestureCropImageView (the fork the code uses is not served). It shows the
 * image whole and crops the largest centred part of the target aspect ratio (0: the image's own);
 * it turns the image by postRotate. Pinch and pan are not offered.
 */
public class GestureCropImageView extends ImageView {

    private Bitmap bitmap;
    private Uri outputUri;
    private float targetAspectRatio;
    private boolean scaleEnabled = true, rotateEnabled = true;
    OverlayView overlay;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /** Loads the image to crop; the crop is written to output. */
    public void setImageUri(Uri input, Uri output, boolean useCustomBitmap) throws Exception {
        outputUri = output;
        try (InputStream in = getContext().getContentResolver().openInputStream(input)) {
            Bitmap b = BitmapFactory.decodeStream(in);
            if (b == null) {
                throw new IllegalArgumentException("not an image: " + input);
            }
            show(b);
        }
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setRotateEnabled(boolean enabled) {
        rotateEnabled = enabled;
    }

    public void setTargetAspectRatio(float ratio) {
        targetAspectRatio = ratio;
        changed();
    }

    public void postRotate(float degrees) {
        if (bitmap != null) {
            Matrix m = new Matrix();
            m.postRotate(degrees);
            show(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true));
        }
    }

    /** The whole image is always shown inside the view, so there is nothing to move back. */
    public void setImageToWrapCropBounds() {
        changed();
    }

    /** Writes the crop to the output and reports it on the main thread. */
    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, final BitmapCropCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            if (bitmap == null || outputUri == null) {
                throw new IllegalStateException("no image to crop");
            }
            final Rect r = cropRect();
            Bitmap crop = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
            try (OutputStream out = "file".equals(outputUri.getScheme()) ? new FileOutputStream(outputUri.getPath())
                    : getContext().getContentResolver().openOutputStream(outputUri)) {
                crop.compress(format, quality, out);
            }
            main.post(() -> callback.onBitmapCropped(outputUri, r.left, r.top, r.width(), r.height()));
        } catch (final Exception e) {
            main.post(() -> callback.onCropFailure(e));
        }
    }

    /** The part of the image that is cropped, in the image's pixels. */
    Rect cropRect() {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        if (targetAspectRatio <= 0) {
            return new Rect(0, 0, w, h);
        }
        int cw = w, ch = Math.round(w / targetAspectRatio);
        if (ch > h) {
            ch = h;
            cw = Math.round(h * targetAspectRatio);
        }
        int left = (w - cw) / 2, top = (h - ch) / 2;
        return new Rect(left, top, left + cw, top + ch);
    }

    /** The cropped part as it shows in this view, or null without an image. */
    RectF cropRectInView() {
        if (bitmap == null) {
            return null;
        }
        RectF r = new RectF(cropRect());
        getImageMatrix().mapRect(r);
        r.offset(getPaddingLeft(), getPaddingTop());
        return r;
    }

    private void show(Bitmap b) {
        bitmap = b;
        setImageBitmap(b);
        changed();
    }

    private void changed() {
        if (overlay != null) {
            overlay.invalidate();
        }
    }
}
