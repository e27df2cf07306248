/*
 * Callbacks for a download keyed by request code: the saved file on success, an exception on
 * failure, raw text with its status, and byte progress with a done flag.
 */
package com.bradeno.net.listener;

import java.io.File;

/**
 * 下载监听
 */
public interface DownLoadListener {

    void onSuccess(int requestCode, int statusCode, File file);

    void onFailure(int requestCode, Exception error);

    void onData(int requestCode, int statusCode, String response);

    void onProgress(long currentBytes, long totalBytes, boolean done);
}
