/*
 * Callback with three hooks for a finished load, download progress and a failure; each body is
 * empty, so a subclass overrides only the hooks it needs.
 */
package com.bradeno.imagefetcher;

import android.widget.ImageView;

/**
 * 图片加载回调，默认什么都不做，按需覆写。
 */
public class SimpleImageLoadListener {

    public void onImageLoadFinish(ImageView imageView, String url, String localPath, int width, int height) {
    }

    public void onDownloadProgress(String url, int progress) {
    }

    public void onImageLoadFailed(ImageView imageView, String url) {
    }
}
