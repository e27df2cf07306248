/*
 * Callbacks for an upload keyed by request code: a typed response with headers on success, an
 * exception on failure, raw text with its status code, and progress.
 */
package com.bradeno.net.listener;

import okhttp3.Headers;

/**
 * 上传监听
 */
public interface UploadListener<T> {

    void onSuccess(int requestCode, int statusCode, T response, Headers headers);

    void onFailure(int requestCode, Exception error);

    void onData(int requestCode, int statusCode, String response);

    void onProgress(long currentBytes, long totalBytes, boolean done);
}
