package appcan.jerei.zgzq.client.home.ui.common;

import android.content.Context;
import android.widget.ImageView;

import appcan.jerei.zgzq.client.R;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader: loads each banner entry (a URL or a resource) with Glide, filling the
 * page.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context).load(path).error(R.drawable.noimg_icon).into(imageView);
    }
}
