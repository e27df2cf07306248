package appcan.jerei.zgzq.client.home.ui.common;

import android.content.Context;
import android.widget.ImageView;

import appcan.jerei.zgzq.client.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader for the discover cards: the image is cropped to the page and its corners
 * rounded.
 */
public class GlideImageLoaderZ extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        int radius = (int) (8 * context.getResources().getDisplayMetrics().density);
        Glide.with(context).load(path).transform(new CenterCrop(), new RoundedCorners(radius))
                .error(R.drawable.noimg_icon).into(imageView);
    }
}
