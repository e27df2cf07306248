/*
 * Static Glide helpers: a plain load into an ImageView and a center-cropped, rounded load with
 * placeholder and error images.
 */
package appcan.jerei.zgzq.client.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 图片加载。
 */
public class GlideUtils {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 居中裁剪并加圆角 radius（像素，外加 margin）加载，带占位图与错误图。
     */
    public static void loadRoundCropImage(Context context, String url, ImageView imageView, int radius, int margin,
                                          int placeholderResId, int errorResId) {
        // CenterCrop runs before RoundedCorners, so the corners are cut from the already cropped
        // image. Math.max keeps the radius at least 1, since RoundedCorners rejects a radius of 0
        // or less; radius 0 with margin 0 gives 1.
        Glide.with(context).load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Math.max(1, radius + margin)))
                        .placeholder(placeholderResId).error(errorResId))
                .into(imageView);
    }
}
