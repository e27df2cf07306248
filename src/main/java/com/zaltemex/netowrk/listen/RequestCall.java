package com.zaltemex.netowrk.listen;

/**
 * The caller's side of a request: called on the main thread with the object the
 * {@link HandleResponse} put into the result, or with the failure message and code.
 */
public interface RequestCall<T> {

    void success(T result);

    void failed(String msg, int code);
}
