/*
 * Loads an image URL into an ImageView through two cache levels. loadImage tries the memory cache
 * on the calling thread; otherwise it shows the placeholder and, on a two-thread pool, downloads
 * the file to the disk cache if absent, decodes it to the requested bounds, stores it in memory
 * and posts the result or a failure to the main thread. Download progress is posted to the
 * listener on the main thread too.
 */
package com.bradeno.imagefetcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 大图加载：内存缓存 + 磁盘缓存，下载时报告进度，完成后按需缩小显示。
 */
public class ImageFetcher {

    private final Context context;
    private final ImageCache imageCache;
    /**
     * All listener and ImageView calls go through this main-thread handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * At most two loads download or decode at once; the rest queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    /**
     * Placeholder resource id; 0 leaves the view's current image while loading.
     */
    private int loadingImage;

    ImageFetcher(Context context) {
        this.context = context.getApplicationContext();
        this.imageCache = new ImageCache(new File(this.context.getCacheDir(), "tfimage"));
    }

    public ImageCache getImageCache() {
        return imageCache;
    }

    /**
     * @param resId 加载时显示的图，0 为不显示
     */
    public void setLoadingImage(int resId) {
        loadingImage = resId;
    }

    /**
     * @param width  显示的最大宽度，-1 为屏幕宽度
     * @param height 显示的最大高度，-1 为屏幕高度
     */
    public void loadImage(final String url, final ImageView imageView, int width, int height,
                          final SimpleImageLoadListener listener) {
        // Any non-positive size, not only -1, means the full screen dimension.
        final int maxW = width > 0 ? width : context.getResources().getDisplayMetrics().widthPixels;
        final int maxH = height > 0 ? height : context.getResources().getDisplayMetrics().heightPixels;
        // The memory cache is keyed by URL alone, so a hit returns the bitmap at whatever size it
        // was first decoded.
        Bitmap cached = imageCache.getBitmapFromMemCache(url);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            if (listener != null) {
                listener.onImageLoadFinish(imageView, url, imageCache.diskFile(url).getPath(), cached.getWidth(), cached.getHeight());
            }
            return;
        }
        if (loadingImage != 0) {
            imageView.setImageResource(loadingImage);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final File file = imageCache.diskFile(url);
                Bitmap bitmap = null;
                try {
                    // A cached file is reused without any freshness check.
                    if (!file.exists()) {
                        download(url, file, listener);
                    }
                    // Reached with no file after a non-2xx reply or a failed rename, this gives
                    // null and so the failure callback.
                    bitmap = imageCache.getBitmapFromDiskCache(url, maxW, maxH);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Bitmap result = bitmap;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            imageView.setImageBitmap(result);
                            if (listener != null) {
                                listener.onImageLoadFinish(imageView, url, file.getPath(), result.getWidth(), result.getHeight());
                            }
                        } else if (listener != null) {
                            listener.onImageLoadFailed(imageView, url);
                        }
                    }
                });
            }
        });
    }

    private void download(final String url, File dest, final SimpleImageLoadListener listener) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        if (conn.getResponseCode() / 100 != 2) {
            conn.disconnect();
            return;
        }
        // Content length is -1 when unknown, which turns progress reports off.
        long total = conn.getContentLength();
        File tmp = null;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            // Writing to a temporary file in the cache directory means the final name appears only
            // once the download is complete.
            tmp = File.createTempFile(dest.getName(), ".tmp", dest.getParentFile());
            in = conn.getInputStream();
            out = new FileOutputStream(tmp);
            byte[] buf = new byte[8192];
            long done = 0;
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                done += n;
                if (listener != null && total > 0) {
                    // Percent done, e.g. 8192 of 40960 bytes gives 20; each read posts a callback,
                    // so one value can repeat.
                    final int progress = (int) (done * 100 / total);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadProgress(url, progress);
                        }
                    });
                }
            }
            out.close();
            tmp.renameTo(dest);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            conn.disconnect();
            if (tmp != null) {
                // Removes a partial file after a failure; after a successful rename nothing is
                // left at this path.
                tmp.delete();
            }
        }
    }

    /**
     * 内存缓存（按字节数限制大小）与磁盘缓存目录。
     */
    public static class ImageCache {

        private final File dir;
        /**
         * Sized by bitmap bytes, so the 8 MiB limit holds two 1000x750 images at 4 bytes per pixel
         * (3,000,000 bytes each).
         */
        private final LruCache<String, Bitmap> memory = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };

        ImageCache(File dir) {
            this.dir = dir;
            dir.mkdirs();
        }

        File diskFile(String url) {
            // Names the file from the URL's hex hash code and its length; different URLs matching
            // in both would share one file.
            return new File(dir, Integer.toHexString(url.hashCode()) + "_" + url.length());
        }

        public Bitmap getBitmapFromMemCache(String url) {
            return url == null ? null : memory.get(url);
        }

        /**
         * @param maxW 最大宽度，-1 为不限
         * @param maxH 最大高度，-1 为不限
         */
        public Bitmap getBitmapFromDiskCache(String url, int maxW, int maxH) {
            File file = diskFile(url);
            if (!file.exists()) return null;
            // Non-positive limits become Integer.MAX_VALUE, which leaves the image at its stored
            // size.
            Bitmap bitmap = BitmapHelper.getInstance().createFixLengthBitmapMax(file.getPath(),
                    maxW > 0 ? maxW : Integer.MAX_VALUE, maxH > 0 ? maxH : Integer.MAX_VALUE);
            if (bitmap != null) {
                memory.put(url, bitmap);
            }
            return bitmap;
        }
    }
}
