/*
 * Keeps one lazily created ImageFetcher for the whole process. The holder class builds the
 * singleton on the first getInstance call, and getImageFetcher creates the fetcher on its own
 * first call.
 */
package com.bradeno.imagefetcher;

import android.content.Context;

/**
 * 全局共用一个 ImageFetcher。
 */
public class TfImageFetcher {

    private ImageFetcher imageFetcher;

    private TfImageFetcher() {
    }

    private static class Holder {
        static final TfImageFetcher INSTANCE = new TfImageFetcher();
    }

    public static TfImageFetcher getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Synchronized so that two threads making the first call at once still share one fetcher; only
     * the first call's context is used, and later contexts are ignored.
     */
    public synchronized ImageFetcher getImageFetcher(Context context) {
        if (imageFetcher == null) {
            imageFetcher = new ImageFetcher(context);
        }
        return imageFetcher;
    }
}
