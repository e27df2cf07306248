/*
 * Generic callback that receives a single result of type T.
 */
package com.dortatra.android.sdk.real_name.bridge;

public interface ResultCallback<T> {
    void onResult(T result);
}
