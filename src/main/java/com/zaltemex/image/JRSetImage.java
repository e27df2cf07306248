package com.zaltemex.image;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

/** Shows a picture from the network in an image view. */
public class JRSetImage {

    /** Loads the url into the view, showing the placeholder (0 for none) until it comes. */
    public static void setNetWorkImage(Context context, String url, ImageView imageView, int placeholder) {
        setNetWorkListViewImage(context, url, imageView, placeholder, placeholder);
    }

    /** For list rows: an empty url shows the placeholder alone. */
    public static void setNetWorkListViewImage(Context context, String url, ImageView imageView, int placeholder) {
        setNetWorkListViewImage(context, url, imageView, placeholder, placeholder);
    }

    /** For list rows: the placeholder while it loads or when the url is empty, the error picture when it fails. */
    public static void setNetWorkListViewImage(Context context, String url, ImageView imageView, int placeholder, int error) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(context).clear(imageView);
            if (placeholder != 0) {
                imageView.setImageResource(placeholder);
            }
            return;
        }
        RequestOptions options = new RequestOptions();
        if (placeholder != 0) {
            options = options.placeholder(placeholder);
        }
        if (error != 0) {
            options = options.error(error);
        }
        RequestBuilder<?> request = Glide.with(context).load(url).apply(options);
        request.into(imageView);
    }
}
