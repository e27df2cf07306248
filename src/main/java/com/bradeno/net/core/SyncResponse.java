/*
 * Result holder filled by HttpClientManager.execute and returned from get and post; fields keep
 * Java's defaults (0, false, null) until a setter writes them.
 */
package com.bradeno.net.core;

/**
 * 同步请求的结果：httpCode 为 HTTP 状态码（无网络时为 -1），data 为返回的文本，exception 为失败原因。
 */
public class SyncResponse {

    /**
     * The caller's tag, passed back unchanged so several synchronous requests can be told apart.
     */
    private int tag;
    private boolean success;
    /**
     * Set to -1 by execute when no HTTP answer arrived; otherwise the status code, even for
     * errors.
     */
    private int httpCode;
    /**
     * Null when the response has no body.
     */
    private String data;
    /**
     * Set only on a connection failure; it stays null after any HTTP answer.
     */
    private Exception exception;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
