/*
 * Singleton decoder that shrinks an image file to fit within a maximum width and height, keeping
 * its aspect ratio.
 */
package com.bradeno.imagefetcher;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 按最大宽高缩小解码图片，保持比例。
 */
public class BitmapHelper {

    private BitmapHelper() {
    }

    private static class Holder {
        static final BitmapHelper INSTANCE = new BitmapHelper();
    }

    public static BitmapHelper getInstance() {
        return Holder.INSTANCE;
    }

    public Bitmap createFixLengthBitmapMax(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // The first pass reads only the dimensions, allocating no pixels; unknown sizes fall back
        // to a full decode.
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return BitmapFactory.decodeFile(path);
        }
        int sample = 1;
        // Doubles the sample while half the next size still reaches a limit: 4000x3000 with limits
        // 900x900 stops at 4, decoding about 1000x750. Both limits must be positive.
        while (bounds.outWidth / (sample * 2) >= maxWidth || bounds.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) return null;
        // Exact scaling finishes the fit: 900/1000 and 900/750 give 0.9, so 900x675; results
        // already inside the limits stay as decoded.
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                    Math.max(1, (int) (bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) bitmap.recycle();
            return scaled;
        }
        return bitmap;
    }
}
