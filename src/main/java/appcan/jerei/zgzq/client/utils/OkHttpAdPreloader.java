/*
 * Downloads ad media over HTTP into an app-specific cache folder and reports the local path
 * through PreloadCallback. preloadAd names the file after the MD5 of the URL and returns an
 * existing file at once. Otherwise it enqueues an OkHttp call that streams the body into a ".tmp"
 * file and renames it when the copy completes. downloadTasks, keyed by URL, is shared by
 * preloadAd, the OkHttp callbacks and cancelPreload: it skips duplicate downloads and lets an
 * in-flight call be cancelled. getCachedAdPath must build names the same way as preloadAd to find
 * its files, and cleanExpiredCache prunes the folder by age.
 */
package appcan.jerei.zgzq.client.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpAdPreloader {
    private static final String TAG = "AdPreloader";
    private final OkHttpClient okHttpClient;
    private final String cacheDir; // 广告缓存目录
    // 正在下载的任务（用于取消）
    private final Map<String, Call> downloadTasks = new ConcurrentHashMap<>();


    /**
     * For a download, these methods run on OkHttp's background thread, but on a cache hit
     * onSuccess runs on the caller's thread, so implementations cannot assume they are on the UI
     * thread.
     */
    public interface PreloadCallback {
        void onSuccess(String localPath); // 预加载成功，返回本地缓存路径
        void onFailure(String errorMsg);  // 预加载失败
        void onProgress(int progress);    // 预加载进度（0-100）
    }

    public OkHttpAdPreloader(Context context) {
        // 配置 OkHttp 超时
        this.okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        // 初始化缓存目录（私有目录，不用申请权限）
        File externalDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        // Files live under the app's external Movies folder in ad_cache; mkdirs also creates any
        // missing parent folders so later FileOutputStream calls find the directory.
        this.cacheDir = new File(externalDir, "ad_cache").getAbsolutePath();
        File dir = new File(cacheDir);
        if (!dir.exists()) dir.mkdirs();
    }

    /**
     * 预加载广告
     * @param adUrl 广告远程 URL
     * @param callback 预加载结果回调
     */
    public void preloadAd(String adUrl, PreloadCallback callback) {
        // 1. 生成唯一缓存文件名（用 URL 的 MD5 哈希，避免文件名冲突）
        String fileName = md5(adUrl) + ".mp4"; // 根据广告类型改后缀（如 .gif/.jpg）
        // The name is 32 hex characters plus ".mp4"; getCachedAdPath rebuilds exactly this path,
        // so both must change together.
        String localPath = cacheDir + File.separator + fileName;
        File localFile = new File(localPath);

        // 2. 检查本地缓存是否存在，存在就直接返回
        if (localFile.exists() && localFile.length() > 0) {
            // A zero-length file is treated as missing and is downloaded again.
            callback.onSuccess(localPath);
            return;
        }

        // 3. 检查是否正在下载（避免重复下载）
        if (downloadTasks.containsKey(adUrl)) {
            Log.d(TAG, "广告正在下载中：" + adUrl);
            // A second request for a URL that is already downloading returns without ever invoking
            // its callback; only the first caller hears the outcome.
            return;
        }

        // 4. 构建请求
        Request request = new Request.Builder()
                .url(adUrl)
                .addHeader("User-Agent", "AdPreloader/1.0") // 可选：请求头
                .build();

        // 5. 发起异步下载
        Call call = okHttpClient.newCall(request);
        // The call is registered before enqueue, so a call that finishes very quickly still finds
        // and removes its own entry.
        downloadTasks.put(adUrl, call);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The two-argument remove deletes the entry only while it still maps to this call.
                // A newer call for the same URL therefore stays registered. Cancellation through
                // cancelPreload also arrives here as an IOException.
                downloadTasks.remove(adUrl, call);
                callback.onFailure("下载失败：" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                downloadTasks.remove(adUrl, call);
                if (!response.isSuccessful() || response.body() == null) {
                    // Closing the response releases the connection before the failure is reported.
                    response.close();
                    callback.onFailure("服务器错误：" + response.code());
                    return;
                }

                // 6. 保存广告到本地
                byte[] buffer = new byte[4096];
                // contentLength is -1 when the server gives no length, and that disables progress
                // reporting below.
                long total = response.body().contentLength();
                long downloaded = 0;
                // 先写到临时文件，避免下载中断导致文件损坏
                File tempFile = new File(localPath + ".tmp");
                FileOutputStream fos = new FileOutputStream(tempFile);
                try {

                int read;
                while ((read = response.body().byteStream().read(buffer)) != -1) {
                    fos.write(buffer, 0, read);
                    downloaded += read;
                    // 回调进度（如果知道总大小）
                    if (total > 0) {
                        // For example, a total of 2,000,000 bytes with 500,000 read gives
                        // 500,000*100/2,000,000 = 25; long arithmetic keeps the product from
                        // overflowing.
                        int progress = (int) (downloaded * 100 / total);
                        callback.onProgress(progress);
                    }
                }
                fos.flush();
                } finally {
                    // The body and the file stream are closed whether the copy finishes or throws;
                    // on an exception the .tmp file stays behind and localFile is never created.
                    response.body().close();
                    fos.close();
                }

                // 7. 下载完成，重命名临时文件为正式文件
                if (tempFile.renameTo(localFile)) {
                    callback.onSuccess(localPath);
                } else {
                    tempFile.delete();
                    callback.onFailure("缓存文件生成失败");
                }
            }
        });
    }

    /**
     * 取消预加载
     * @param adUrl 广告 URL
     */
    public void cancelPreload(String adUrl) {
        Call call = downloadTasks.get(adUrl);
        if (call != null && !call.isCanceled()) {
            // Cancelling makes the enqueued call's onFailure run, which forwards the failure to
            // the PreloadCallback.
            call.cancel();
            downloadTasks.remove(adUrl);
            Log.d(TAG, "已取消预加载：" + adUrl);
        }
    }

    /**
     * 获取本地缓存的广告路径（用于展示时判断）
     * @param adUrl 广告 URL
     * @return 本地路径（未缓存返回 null）
     */
    public String getCachedAdPath(String adUrl) {
        String fileName = md5(adUrl) + ".mp4";
        File file = new File(cacheDir + File.separator + fileName);
        // An empty file also yields null, matching the cache-hit rule in preloadAd.
        return (file.exists() && file.length() > 0) ? file.getAbsolutePath() : null;
    }

    /**
     * 清理过期缓存（可选，避免占用过多存储）
     */
    public void cleanExpiredCache() {
        File dir = new File(cacheDir);
        File[] files = dir.listFiles();
        if (files == null) return;
        // 24*60*60*1000 = 86,400,000 ms; every file older than that by lastModified is deleted,
        // including leftover .tmp files.
        long expireTime = System.currentTimeMillis() - 24 * 60 * 60 * 1000; // 24小时
        for (File file : files) {
            if (file.lastModified() < expireTime) {
                if (file.delete()) {
                    Log.d(TAG, "清理过期广告缓存：" + file.getName());
                }
            }
        }
    }

    /**
     * 工具方法：字符串转 MD5（避免文件名冲突）
     */
    private String md5(String url) {
        try {
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset; each digest byte becomes two lowercase
            // hex digits, so 0x0a becomes "0a".
            byte[] hash = digest.digest(url.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // The fallback name is the decimal String hashCode, which may begin with '-'.
            return String.valueOf(url.hashCode());
        }
    }
}
