/*
 * Wraps an OkHttp Call or nothing; a handle built with no call treats cancel as a no-op and
 * reports itself as already canceled.
 */
package com.bradeno.net.core;

import okhttp3.Call;

/**
 * 交给上层的请求句柄：可取消请求、判断是否已取消。没有请求时（如无网络）句柄不绑定任何请求。
 */
public class CallHandle {

    private Call call;

    public CallHandle() {
    }

    public CallHandle(Call call) {
        this.call = call;
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    public boolean isCanceled() {
        return call == null || call.isCanceled();
    }
}
