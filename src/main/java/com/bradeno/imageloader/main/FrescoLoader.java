/*
 * Puts images into any ImageView from a web address, a local file or a resource. A web load shows
 * the placeholder first. A pool of three worker threads then reads the cached file, or downloads
 * it, and decodes it. The result is posted back to the main thread, which shows the bitmap or the
 * fail image and calls the listener. The requested map ties each view to the web address it last
 * asked for, so only the newest request may paint that view; local-file and resource loads clear
 * the view's entry. init must run before any web load, because the cache path needs the context.
 */
package com.bradeno.imageloader.main;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * SDK 的图片加载：网络图先显示占位图，下载到磁盘缓存目录（init 配置的目录名）后解码显示，
 * 失败时显示失败图；本地文件、资源图直接显示。视图可以是任何 ImageView（包括 SimpleDraweeView）。
 */
public class FrescoLoader {

    /**
     * Called once per load with the source string and whether an image was obtained; web results
     * arrive on the main thread, while local-file and resource results arrive on the caller's
     * thread.
     */
    public interface LoadListener {
        void onLoaded(String uri, boolean success);
    }

    private Context context;
    private FrescoConfig config = new FrescoConfig();
    /**
     * Web results are posted here because an Android view may only be changed on the thread that
     * created it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * At most three downloads or decodes run at once; further requests wait in the pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    /** The address each view was last asked to show, so a late download does not overwrite a newer one. */
    private final Map<ImageView, String> requested = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());

    private FrescoLoader() {
    }

    private static class Holder {
        static final FrescoLoader INSTANCE = new FrescoLoader();
    }

    public static FrescoLoader getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Stores the application context, so the singleton never holds on to a passed activity; a null
     * config keeps the current one.
     */
    public void init(Context context, FrescoConfig config) {
        this.context = context.getApplicationContext();
        if (config != null) {
            this.config = config;
        }
    }

    public void loadImageFromWeb(final ImageView view, final String url, final LoadListener listener) {
        if (view == null) return;
        // The placeholder is set before the empty-address check, so an empty address first shows
        // the placeholder and then the fail image, if one is set.
        if (config.placeholder != null) {
            view.setImageDrawable(config.placeholder);
        }
        // An empty address is reported at once, on the calling thread, as a failure; removing the
        // entry also stops an earlier download for this view from painting it later.
        if (TextUtils.isEmpty(url)) {
            requested.remove(view);
            showResult(view, null, url, listener);
            return;
        }
        // Recorded before the task is queued, so a later call for the same view replaces the
        // address and the check on the main thread drops this result.
        requested.put(view, url);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    // A cached file is reused with no network call. When the server answered with
                    // a non-2xx code, download leaves no file, decodeFile returns null and the
                    // load ends as a failure.
                    File file = cacheFile(url);
                    if (!file.exists()) {
                        download(url, file);
                    }
                    bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Bitmap result = bitmap;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 视图已被复用去显示别的地址时不再覆盖
                        if (url.equals(requested.get(view))) {
                            // If the view's entry has been removed, the lookup gives null, which
                            // never equals url, so nothing is painted.
                            showResult(view, result, url, listener);
                        }
                    }
                });
            }
        });
    }

    /**
     * Decodes synchronously on the calling thread. An empty path is a failure that never touches
     * the file system. Clearing the entry keeps a pending web download from replacing this image.
     */
    public void loadImageFromLocalFile(ImageView view, String path, LoadListener listener) {
        if (view == null) return;
        requested.remove(view);
        Bitmap bitmap = TextUtils.isEmpty(path) ? null : BitmapFactory.decodeFile(path);
        showResult(view, bitmap, path, listener);
    }

    public void loadImageFromResource(ImageView view, int resId, LoadListener listener) {
        if (view == null) return;
        requested.remove(view);
        view.setImageResource(resId);
        // A resource id of 0 is reported as a failure; the listener receives the id in decimal as
        // its source string.
        if (listener != null) listener.onLoaded(String.valueOf(resId), resId != 0);
    }

    public void setImageResource(ImageView view, Resources resources, int resId) {
        if (view != null) {
            view.setImageDrawable(resources.getDrawable(resId));
        }
    }

    /**
     * Shared last step: a null bitmap shows the fail image when one is set; otherwise the view
     * keeps what it had, such as the placeholder.
     */
    private void showResult(ImageView view, Bitmap bitmap, String uri, LoadListener listener) {
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else if (config.failImage != null) {
            view.setImageDrawable(config.failImage);
        }
        if (listener != null) listener.onLoaded(uri, bitmap != null);
    }

    private File cacheFile(String url) {
        File dir = new File(context.getCacheDir(), config.diskDirName);
        dir.mkdirs();
        // The name is the hex hash code, an underscore and the address length. For example, an
        // address of 20 characters whose hashCode is 255 maps to "ff_20". mkdirs runs on every
        // call and simply returns false when the directory exists.
        return new File(dir, Integer.toHexString(url.hashCode()) + "_" + url.length());
    }

    private void download(String url, File dest) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        // The integer division maps 200 through 299 to 2; any other status returns without
        // creating the file.
        if (conn.getResponseCode() / 100 != 2) {
            conn.disconnect();
            return;
        }
        // The body is written to a temp file in the same directory and renamed at the end, so dest
        // appears only after the whole body was read; a failed read never leaves a partial file
        // that a later load would take as cached.
        File tmp = File.createTempFile(dest.getName(), ".tmp", dest.getParentFile());
        try {
            InputStream in = conn.getInputStream();
            try {
                FileOutputStream out = new FileOutputStream(tmp);
                try {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            tmp.renameTo(dest);
        } finally {
            conn.disconnect();
            // After a successful rename, the temp name no longer exists, so this only removes what
            // a failed copy left behind.
            tmp.delete();
        }
    }
}
