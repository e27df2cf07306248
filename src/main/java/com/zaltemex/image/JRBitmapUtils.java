package com.zaltemex.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.zaltemex.application.JrApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Shrinking, scaling, stamping and saving pictures before they are uploaded. */
public class JRBitmapUtils {

    /** Shrinks the picture to a JPEG of at most 100 KB. */
    public static Bitmap compressByBitmapSize(Bitmap bitmap) {
        return compress(bitmap, 100 * 1024);
    }

    /** Shrinks a photo to a JPEG of at most 1 MB. */
    public static Bitmap compressByBitmapSizeM(Bitmap bitmap) {
        return compress(bitmap, 1024 * 1024);
    }

    /** Shrinks the picture to a JPEG of at most 200 KB. */
    public static Bitmap compressByBitmapSizeTwo(Bitmap bitmap) {
        return compress(bitmap, 200 * 1024);
    }

    /** Lowers the JPEG quality, then halves the size, until the picture fits in maxBytes. */
    private static Bitmap compress(Bitmap bitmap, int maxBytes) {
        if (bitmap == null) {
            return null;
        }
        Bitmap current = bitmap;
        while (true) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int quality = 100;
            current.compress(Bitmap.CompressFormat.JPEG, quality, out);
            while (out.size() > maxBytes && quality > 10) {
                quality -= 10;
                out.reset();
                current.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            if (out.size() <= maxBytes || current.getWidth() < 64 || current.getHeight() < 64) {
                byte[] bytes = out.toByteArray();
                Bitmap result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                return result == null ? current : result;
            }
            current = zoomImage(current, current.getWidth() / 2.0, current.getHeight() / 2.0);
        }
    }

    /** Scales the picture to the width and height given. */
    public static Bitmap zoomImage(Bitmap bitmap, double newWidth, double newHeight) {
        Matrix matrix = new Matrix();
        matrix.postScale((float) (newWidth / bitmap.getWidth()), (float) (newHeight / bitmap.getHeight()));
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * A copy of the picture with the text (e.g. the time it was taken) in its lower left corner and
     * the mark, if any, in its lower right corner.
     */
    public static Bitmap watermarkBitmap(Bitmap src, Bitmap mark, String text) {
        if (src == null) {
            return null;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);
        int margin = Math.max(4, w / 50);
        if (mark != null) {
            canvas.drawBitmap(mark, w - mark.getWidth() - margin, h - mark.getHeight() - margin, null);
        }
        if (text != null && !text.isEmpty()) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextSize(Math.max(12, w / 25f));
            paint.setShadowLayer(2, 1, 1, Color.BLACK);
            canvas.drawText(text, margin, h - margin, paint);
        }
        return result;
    }

    /** Saves the picture under the name (".png" saves a PNG, else a JPEG) in the app's cache folder. */
    public static File saveFile(Bitmap bitmap, String name) {
        Context context = JrApp.getContext();
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File file = new File(dir, name);
        Bitmap.CompressFormat format = name.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
