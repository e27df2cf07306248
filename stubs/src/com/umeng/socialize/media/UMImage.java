package com.umeng.socialize.media;

import android.content.Context;

/** Stand-in for Umeng share's UMImage (the share service is not to be had): an image by address or resource. */
public class UMImage {

    private final String url;
    private final int resId;

    public UMImage(Context context, String url) {
        this.url = url;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.resId = resId;
    }
}
