/*
 * Downloads a URL into a local file asynchronously with OkHttp, copying the response body into a
 * RandomAccessFile in 4096-byte chunks. Start, progress, success and failure are reported to a
 * DownloadListener through postToUiThread, so listener calls happen on the main thread. The
 * progress fields and saveFile belong to the instance, and each downloadFile call overwrites them.
 */
package com.ixsaro.fileDownload;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkHttp文件下载器
 */
public class OkHttpFileDownloader {

    private long currentLength;// 当前已下载长度
    private int progress;
    private long startByte;

    private final OkHttpClient mClient;
    private final Handler mUiHandler;
    private File saveFile;
    private long totalLength; // 文件总长度

    public OkHttpFileDownloader() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        // Bound to the main looper, so posted tasks run on the UI thread whichever thread posts
        // them.
        mUiHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 开始下载文件
     */
    public void downloadFile(String url, String savePath, final DownloadListener listener) {
        this.saveFile = new File(savePath);
        // Always zero here, so setLength truncates any existing file and totalLength equals the
        // reported content length.
        this.startByte = 0;

        Request request = new Request.Builder().url(url).build();

        // When downloadFile is called on the main thread, onStart runs inline before the request
        // is enqueued.
        postToUiThread(listener::onStart);

        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postToUiThread(() -> listener.onFailure("下载失败：" + e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                RandomAccessFile raf = null;
                ResponseBody body = null;

                try {
                    body = response.body();
                    // A non-2xx code or a null body is reported as a failure, and the finally
                    // block still closes the body.
                    if (!response.isSuccessful() || body == null) {
                        postToUiThread(() -> listener.onFailure("请求失败，响应码：" + response.code()));
                        return;
                    }

                    // contentLength is -1 when the server gives no length, so totalLength becomes
                    // -1 and progress stays 0.
                    totalLength = body.contentLength() + startByte;
                    is = body.byteStream();

                    // 创建目标目录
                    File parentDir = saveFile.getParentFile();
                    if (parentDir != null && !parentDir.exists()) {
                        parentDir.mkdirs();
                    }

                    // "rwd" mode writes each chunk's content synchronously to the storage device.
                    raf = new RandomAccessFile(saveFile, "rwd");
                    raf.setLength(startByte);
                    raf.seek(startByte);

                    byte[] buffer = new byte[4096];
                    int len;
                    currentLength = startByte;

                    while ((len = is.read(buffer)) != -1) {
                        raf.write(buffer, 0, len);
                        currentLength += len;

                        // 更新进度
                        // Without a length the percent stays 0; the listener still hears the bytes.
                        progress = totalLength > 0 ? (int) (currentLength * 100 / totalLength) : 0;
                        // The runnable reads the fields when it runs, so it may report values
                        // newer than at posting; with 2048 of 8192 bytes, progress is
                        // 2048*100/8192 = 25.
                        postToUiThread(() -> listener.onProgress(totalLength, currentLength, progress));
                    }

                    postToUiThread(() -> listener.onSuccess(saveFile));

                } catch (IOException e) {
                    postToUiThread(() -> listener.onFailure("文件写入失败：" + e.getMessage()));
                } finally {
                    try {
                        if (is != null) is.close();
                        if (raf != null) raf.close();
                        if (body != null) body.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 切换到主线程
     */
    private void postToUiThread(Runnable task) {
        // OkHttp callbacks arrive on worker threads, so they take the post branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mUiHandler.post(task);
        }
    }

    /**
     * 下载监听接口
     */
    public interface DownloadListener {
        void onStart(); // 下载开始
        void onProgress(long totalLength, long currentLength, int progress); // 下载进度
        void onSuccess(File savedFile); // 下载成功
        void onFailure(String errorMsg); // 下载失败
    }
}
