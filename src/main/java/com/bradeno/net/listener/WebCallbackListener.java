/*
 * Callbacks for a request keyed by request code: a typed response with headers, a failure
 * exception, or raw text with its status code.
 */
package com.bradeno.net.listener;

import okhttp3.Headers;

/**
 * 网络请求监听
 */
public interface WebCallbackListener<T> {

    void onSuccess(int requestCode, int statusCode, T response, Headers headers);

    void onFailure(int requestCode, Exception error);

    void onData(int requestCode, int statusCode, String response);
}
