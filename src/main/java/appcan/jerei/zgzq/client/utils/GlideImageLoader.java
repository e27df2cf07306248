/*
 * Loads a remote image into an ImageView through Glide. The image is sized to the full screen
 * width, with a height derived from a width:height ratio, and its corners are then rounded. The
 * screen width is measured once and cached in a static field, filled lazily on the first load or
 * by an explicit init call. Each load requests an override of that size and applies a fit-center
 * step followed by rounded corners. Both source and transformed results are cached on disk. The
 * nested transformation supplies its own disk-cache key, so results for different radii are stored
 * apart.
 */
package appcan.jerei.zgzq.client.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;

import appcan.jerei.zgzq.client.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;

public class GlideImageLoader {
    /**
     * 0 means not yet measured. The value is shared by all callers and keeps the first measured
     * width unless init is called again.
     */
    private static int screenWidth = 0;

    public static void init(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // The width in pixels of the default display, in its orientation at the time of the call.
        screenWidth = displayMetrics.widthPixels;
    }

    /**
     * 按屏幕宽度和宽高比加载图片，并裁剪圆角
     */
    public static void loadImageWithRatioAndCorner(Context context, String imageUrl,
                                                   int ratioWidth, int ratioHeight, int cornerRadius,
                                                   ImageView imageView, int placeholderResId, int errorResId) {
        if (screenWidth == 0) {
            init(context);
        }

        int targetWidth = screenWidth;
        // Height follows the ratio against the cached screen width, not against the ImageView's
        // own size.
        int targetHeight = calculateTargetHeight(ratioWidth, ratioHeight);

        RequestOptions requestOptions = new RequestOptions()
                .override(targetWidth, targetHeight)
                .fitCenter()
                .transform(new MultiTransformation<>(new FitCenter(), new RoundedCornersTransformation(context, cornerRadius)))
                .placeholder(placeholderResId)
                .error(errorResId)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context)
                .load(imageUrl)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 默认方法，占位图和错误图使用应用图标
     */
    public static void loadImageWithRatioAndCorner(Context context, String imageUrl,
                                                   int ratioWidth, int ratioHeight, int cornerRadius,
                                                   ImageView imageView) {
        // Uses the launcher icon for both the placeholder and the error image.
        loadImageWithRatioAndCorner(context, imageUrl, ratioWidth, ratioHeight, cornerRadius, imageView, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
    }

    private static int calculateTargetHeight(int ratioWidth, int ratioHeight) {
        // A zero in either ratio term falls back to half the width; for example, 1080 px wide
        // gives 540.
        if (ratioWidth == 0 || ratioHeight == 0) {
            return screenWidth / 2;
        }
        // Integer math with multiply before divide: 1080 wide at 16:9 gives 1080*9/16 = 9720/16 =
        // 607 after truncation.
        return screenWidth * ratioHeight / ratioWidth;
    }

    // 自定义圆角变换类（适配PNG透明图+自带圆角占位图）
    public static class RoundedCornersTransformation extends BitmapTransformation {
        /**
         * The same radius applies on both axes, in bitmap pixels.
         */
        private final int cornerRadius;  // 圆角半径（px）

        public RoundedCornersTransformation(Context context, int cornerRadius) {
            this.cornerRadius = cornerRadius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform,
                                   int outWidth, int outHeight) {
            // The result keeps the incoming bitmap's dimensions, which the preceding FitCenter
            // step has already set.
            return roundCrop(pool, toTransform);
        }

        // 核心逻辑：裁剪View形状为圆角，适配PNG透明通道
        private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
            if (source == null) return null;

            // ARGB_8888 keeps an alpha channel, so the cut corners and transparent PNG areas can
            // stay transparent.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            // The shader maps the source 1:1 onto the canvas; the rectangle drawn never extends
            // past the source bounds.
            paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));

            // 绘制圆角矩形（仅View形状为圆角，PNG透明部分仍显示透明）
            RectF rectF = new RectF(0, 0, source.getWidth(), source.getHeight());
            // Only pixels inside the rounded rectangle are painted from the source; the corner
            // areas outside it are not drawn.
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

            return result;
        }

        public String getId() {
            return "RoundedCornersTransformation_" + cornerRadius;
        }

        @Override
        public void updateDiskCacheKey(java.security.MessageDigest messageDigest) {
            // Feeds the radius-specific id into Glide's key, so a 12 px and a 20 px version of the
            // same URL are cached separately. CHARSET is the key encoding inherited from Glide's
            // Key interface.
            messageDigest.update(getId().getBytes(CHARSET));
        }
    }
}
