package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/** Stand-in for youth Banner 1.x's ImageLoaderInterface: makes a page's view and shows an image in it. */
public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T view);

    T createImageView(Context context);
}
