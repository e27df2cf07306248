package com.bradeno.track.config;

import android.util.Pair;

import java.util.Map;

/**
 * HTTP请求接口，轨迹SDK使用该接口进行网络请求，应用层需实现
 *
 *
 */
public interface HttpRequest
{
    /**
     * 获取线上标注
     *
     * @param url 请求的URL
     * @param headers 请求的头部信息
     * @param version 版本号
     * @param cb 返回结果回调通知
     */
    void getMarkers(final String url, Map<String, String> headers, int version, final HttpCallback cb);

    /**
     * 报送打点数据
     *
     * @param url 请求的URL
     * @param version 版本号
     * @param record 要上报的数据(key:type val:value)
     * @param cb 返回结果回调通知
     */
    void postRecordWithSnapshot(final String url, int version, Map<String, Pair<String, String>> record, final HttpCallback cb);

    /**
     * 网络请求结果回调接口
     *
     *
     */
    public interface HttpCallback
    {
        /**
         * 结果回调
         *
         * @param success 请求是否成功
         * @param result 请求结果
         */
        void onResult(boolean success, String result);
    }
}
