/*
 * Singleton wrapper around one OkHttpClient. Each public method builds its request through build,
 * which adds query parameters and headers. Some also compress the body and mark it as gzip. The
 * request then either runs on the calling thread through execute, which returns a SyncResponse, or
 * is enqueued, with a CallHandle returned at once and results delivered to the listener. init
 * replaces the client, so requests made before init use OkHttp's default settings.
 */
package com.bradeno.net.core;

import android.content.Context;
import android.util.Log;

import com.bradeno.net.listener.DownLoadListener;
import com.bradeno.net.listener.UploadListener;
import com.bradeno.net.listener.WebCallbackListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;

/**
 * 基于 OkHttp 的请求管理：同步/异步的 get、post、json、表单上传和下载。
 * 异步回调在 OkHttp 的线程上执行：2xx 走 onSuccess，其余状态码走 onData（带状态码和原文），
 * 连接失败走 onFailure。
 */
public class HttpClientManager {

    private static final String TAG = "HttpClientManager";
    /**
     * Content type used for asyncPostJson bodies.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Default client until init swaps in a configured one; calls already created keep the client
     * they were made from.
     */
    private OkHttpClient client = new OkHttpClient();
    /**
     * Only controls logging of failed synchronous requests.
     */
    private boolean isDebug;

    private HttpClientManager() {
    }

    private static class Holder {
        private static final HttpClientManager INSTANCE = new HttpClientManager();
    }

    public static HttpClientManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * @param connectTimeout   连接超时（秒）
     * @param readWriteTimeout 读写超时（秒）
     * @param isRenew          连接失败时是否重试
     */
    public void init(Context context, boolean isDebug, long connectTimeout, long readWriteTimeout, boolean isRenew, boolean isDriver) {
        // Timeouts are in seconds, so a connectTimeout of 15 allows 15 s to connect; reading and
        // writing share one value.
        this.isDebug = isDebug;
        client = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readWriteTimeout, TimeUnit.SECONDS)
                .writeTimeout(readWriteTimeout, TimeUnit.SECONDS)
                .retryOnConnectionFailure(isRenew)
                .build();
    }

    /**
     * Blocks the calling thread until the whole body is read, so it must not run on Android's main
     * thread, where network access throws NetworkOnMainThreadException.
     */
    public SyncResponse get(String url, int tag, Map<String, String> headers, Map<String, String> urlParams) {
        return execute(tag, build(url, headers, urlParams).get().build());
    }

    public SyncResponse post(String url, int tag, Map<String, String> headers, Map<String, String> urlParams,
                             Map<String, String> bodyParams, boolean isGzip) {
        // bodyParams go out as a URL-encoded form. With isGzip, the form bytes are compressed and
        // Content-Encoding: gzip is added, while urlParams still go into the query string.
        return execute(tag, zipped(build(url, headers, urlParams).post(formBody(bodyParams, isGzip)), isGzip).build());
    }

    public CallHandle asyncGet(String url, int tag, Map<String, String> headers, Map<String, String> urlParams,
                               WebCallbackListener<String> listener) {
        // Returns at once; the listener then gets one of onSuccess, onData or onFailure on an
        // OkHttp thread.
        return enqueue(tag, build(url, headers, urlParams).get().build(), listener);
    }

    public CallHandle asyncPost(String url, int tag, Map<String, String> headers, Map<String, String> urlParams,
                                Map<String, String> bodyParams, WebCallbackListener<String> listener, boolean isGzip) {
        return enqueue(tag, zipped(build(url, headers, urlParams).post(formBody(bodyParams, isGzip)), isGzip).build(), listener);
    }

    public CallHandle asyncPostJson(String url, int tag, Map<String, String> headers, String json,
                                    WebCallbackListener<String> listener, boolean isGzip) {
        // A null json is sent as an empty body; this method takes no query parameters.
        RequestBody body = RequestBody.create(JSON, json == null ? "" : json);
        return enqueue(tag, zipped(build(url, headers, null).post(isGzip ? gzip(body) : body), isGzip).build(), listener);
    }

    public CallHandle asyncMultiPartUpload(String url, int tag, Map<String, String> headers, Map<String, String> urlParams,
                                           Map<String, String> bodyParams, List<FileEntity> files,
                                           final UploadListener<String> listener, boolean isGzip) {
        // Text fields are added first, in map order, then one part per file, named after the file
        // on disk; null field values become empty strings.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (bodyParams != null) {
            for (Map.Entry<String, String> e : bodyParams.entrySet()) {
                builder.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        if (files != null) {
            for (FileEntity f : files) {
                builder.addFormDataPart(f.getKey(), f.getFile().getName(),
                        RequestBody.create(MediaType.parse(f.getMimeType()), f.getFile()));
            }
        }
        final RequestBody body = builder.build();
        // 写出请求体时报告进度
        RequestBody counting = new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Serializes the whole multipart body into memory, then copies it to the network
                // in chunks of at most 8192 bytes so progress can be reported per chunk. For
                // example, 20000 bytes report 8192, 16384 and then 20000 with the done flag true.
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                // total comes from the buffer and not from contentLength, so progress always ends
                // at exactly total; an empty body reports no progress at all.
                long total = buffer.size();
                long written = 0;
                while (!buffer.exhausted()) {
                    long n = Math.min(8192, buffer.size());
                    sink.write(buffer, n);
                    written += n;
                    if (listener != null) listener.onProgress(written, total, written == total);
                }
            }
        };
        Call call = client.newCall(build(url, headers, urlParams).post(counting).build());
        final int t = tag;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (listener != null) listener.onFailure(t, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the null-listener check, so the response is always
                // consumed and closed.
                String text = response.body() == null ? "" : response.body().string();
                if (listener == null) return;
                if (response.isSuccessful()) {
                    listener.onSuccess(t, response.code(), text, response.headers());
                } else {
                    listener.onData(t, response.code(), text);
                }
            }
        });
        return new CallHandle(call);
    }

    /**
     * @param isRange 目标文件已有部分内容时，从已有长度处续传
     */
    public CallHandle asyncDownLoad(String url, int tag, final String destPath, Map<String, String> headers,
                                    Map<String, String> urlParams, final DownLoadListener listener, final boolean isRange) {
        final File dest = new File(destPath);
        // Resumes only when isRange is set and the file already has bytes; otherwise existing is 0
        // and no Range header is sent.
        final long existing = isRange && dest.exists() ? dest.length() : 0;
        Request.Builder rb = build(url, headers, urlParams).get();
        if (existing > 0) {
            // Asks for everything from byte existing onward, for example "bytes=1000-" for a file
            // that already holds 1000 bytes.
            rb.header("Range", "bytes=" + existing + "-");
        }
        Call call = client.newCall(rb.build());
        final int t = tag;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (listener != null) listener.onFailure(t, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx answer goes to onData with its text and leaves the file as it was.
                if (!response.isSuccessful()) {
                    String text = response.body() == null ? "" : response.body().string();
                    if (listener != null) listener.onData(t, response.code(), text);
                    return;
                }
                // Appends only when the server answered 206; a plain 200 to a range request
                // carries the whole file, so the stream opens without append and overwrites the
                // old content from the start.
                boolean append = existing > 0 && response.code() == 206;
                // Example: existing 1000 and a 206 body of 500 bytes give total 1500, with done
                // starting at 1000. When the server sends no length, contentLength is -1, so total
                // is -1, or existing minus 1 when appending.
                long total = response.body().contentLength() + (append ? existing : 0);
                long done = append ? existing : 0;
                File parent = dest.getParentFile();
                if (parent != null && !parent.exists()) parent.mkdirs();
                InputStream in = response.body().byteStream();
                OutputStream out = new FileOutputStream(dest, append);
                try {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        done += n;
                        // Progress during the copy always passes false; the single true call comes
                        // after both streams are closed, followed by onSuccess with the file.
                        if (listener != null) listener.onProgress(done, total, false);
                    }
                } finally {
                    out.close();
                    in.close();
                }
                if (listener != null) {
                    listener.onProgress(done, total, true);
                    listener.onSuccess(t, response.code(), dest);
                }
            }
        });
        return new CallHandle(call);
    }

    private Request.Builder build(String url, Map<String, String> headers, Map<String, String> urlParams) {
        // HttpUrl.parse returns null for anything that is not a well-formed http or https URL, so
        // such an address throws here before any request exists. Query parameters are appended
        // after any already in url, header replaces an earlier value of the same name, and entries
        // with a null name or value are skipped.
        HttpUrl.Builder ub = HttpUrl.parse(url).newBuilder();
        if (urlParams != null) {
            for (Map.Entry<String, String> e : urlParams.entrySet()) {
                ub.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        Request.Builder rb = new Request.Builder().url(ub.build());
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) rb.header(e.getKey(), e.getValue());
            }
        }
        return rb;
    }

    private RequestBody formBody(Map<String, String> bodyParams, boolean isGzip) {
        FormBody.Builder fb = new FormBody.Builder();
        if (bodyParams != null) {
            for (Map.Entry<String, String> e : bodyParams.entrySet()) {
                // Null form values are sent as empty strings.
                fb.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        RequestBody body = fb.build();
        return isGzip ? gzip(body) : body;
    }

    /**
     * 压缩请求体，服务端按 Content-Encoding: gzip 解开。
     */
    private RequestBody gzip(RequestBody body) {
        // Compresses the whole body in memory once, so the returned body has a fixed length and
        // can be written again; its content type is copied from the original.
        try {
            Buffer plain = new Buffer();
            body.writeTo(plain);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            GZIPOutputStream gz = new GZIPOutputStream(bos);
            gz.write(plain.readByteArray());
            gz.close();
            final byte[] zipped = bos.toByteArray();
            final MediaType type = body.contentType();
            return new RequestBody() {
                @Override
                public MediaType contentType() {
                    return type;
                }

                @Override
                public long contentLength() {
                    return zipped.length;
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    sink.write(zipped);
                }
            };
        } catch (IOException e) {
            // If the body cannot be written or compressed, the uncompressed body is returned
            // instead.
            return body;
        }
    }

    /**
     * A failed connection is reported as httpCode -1 together with the exception. Any HTTP answer,
     * including 4xx and 5xx, fills httpCode and data, with success true only for 2xx.
     */
    private SyncResponse execute(int tag, Request request) {
        SyncResponse sr = new SyncResponse();
        sr.setTag(tag);
        try {
            Response response = client.newCall(request).execute();
            sr.setHttpCode(response.code());
            sr.setData(response.body() == null ? null : response.body().string());
            sr.setSuccess(response.isSuccessful());
        } catch (IOException e) {
            if (isDebug) Log.e(TAG, "request failed: " + request.url(), e);
            sr.setHttpCode(-1);
            sr.setSuccess(false);
            sr.setException(e);
        }
        return sr;
    }

    /**
     * tag is passed back unchanged in every callback, so one listener can tell its requests apart.
     */
    private CallHandle enqueue(final int tag, Request request, final WebCallbackListener<String> listener) {
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (listener != null) listener.onFailure(tag, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                if (listener == null) return;
                if (response.isSuccessful()) {
                    listener.onSuccess(tag, response.code(), text, response.headers());
                } else {
                    listener.onData(tag, response.code(), text);
                }
            }
        });
        return new CallHandle(call);
    }

    /**
     * Only sets the header; the caller must also compress the body with gzip, as post, asyncPost
     * and asyncPostJson do.
     */
    private Request.Builder zipped(Request.Builder rb, boolean isGzip) {
        return isGzip ? rb.header("Content-Encoding", "gzip") : rb;
    }
}
