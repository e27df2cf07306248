/*
 * Downloads one URL with OkHttp into a file named by the caller, under a Download folder of the
 * app's external files directory, or of the internal files directory when there is no external
 * one. The listener is attached by chaining setListener before download. onPrepare runs at once on
 * the calling thread. Success and failure are posted to the main thread, because OkHttp calls back
 * on its own thread.
 */
package appcan.jerei.zgzq.client.common;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载文件到应用 files 目录下的 Download 目录（外部存储，没有时用内部存储），
 * 在主线程回调 onPrepare / onSuccess(文件路径) / onFailed。
 */
public class AndroidDownloadManager {

    private final Context context;
    private final String url;
    private final String name;
    /**
     * May stay null; each callback checks it at the moment it runs, so it can be set or cleared
     * later.
     */
    private AndroidDownloadManagerListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AndroidDownloadManager(Context context, String url, String name) {
        this.context = context;
        this.url = url;
        this.name = name;
    }

    public AndroidDownloadManager setListener(AndroidDownloadManagerListener listener) {
        this.listener = listener;
        return this;
    }

    public void download() {
        if (listener != null) {
            listener.onPrepare();
        }
        File root = context.getExternalFilesDir(null);
        File dir = new File(root == null ? context.getFilesDir() : root, Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        // An existing file with the same name is truncated and overwritten by the stream below.
        final File target = new File(dir, name);
        Request request;
        try {
            // A malformed URL makes the builder throw; that is reported through onFailed instead
            // of escaping download.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            failed(e);
            return;
        }
        // A new client is built for each download, and enqueue runs the call off the calling
        // thread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // A non-2xx status, for example 404, is turned into an IOException so it
                        // reaches onFailed like a network error.
                        throw new IOException("HTTP " + response.code());
                    }
                    InputStream in = response.body().byteStream();
                    FileOutputStream out = new FileOutputStream(target);
                    try {
                        // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                        }
                    } finally {
                        out.close();
                    }
                    in.close();
                    // Success is posted only after the output file is closed, so the path handed
                    // over points at a complete file.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onSuccess(target.getAbsolutePath());
                            }
                        }
                    });
                } catch (IOException e) {
                    failed(e);
                } finally {
                    // Closed on both the success and the failure path, which releases the
                    // connection.
                    response.close();
                }
            }
        });
    }

    /**
     * Posts to the main looper, so onFailed runs on the UI thread wherever the failure happened.
     */
    private void failed(final Throwable e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFailed(e);
                }
            }
        });
    }
}
