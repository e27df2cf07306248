/*
 * Plain mutable holder for one statistics record, with a getter and setter per field and a
 * toString for logging.
 */
package com.bradeno.statistic.store;

/**
 * 一条统计记录：一次 HTTP 请求（地址、方法、状态码、耗时、返回摘要）或一次操作计时（extra 为
 * "track_action"，remark 为操作名）。
 */
public class InfoEntity {

    private String url;
    /**
     * Stays 0 when never set, as int fields default to 0.
     */
    private int httpCode;
    private long startTime;
    /**
     * Stored as given; its unit is whatever the code filling the record uses, and the same holds
     * for startTime.
     */
    private long duration;
    private String requestMethod;
    private String remark;
    private String extra;
    private String networkType;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    @Override
    public String toString() {
        // Lists url, method, code, start, duration, extra and remark; networkType is left out.
        return "InfoEntity{url=" + url + ", method=" + requestMethod + ", httpCode=" + httpCode
                + ", startTime=" + startTime + ", duration=" + duration + ", extra=" + extra
                + ", remark=" + remark + "}";
    }
}
