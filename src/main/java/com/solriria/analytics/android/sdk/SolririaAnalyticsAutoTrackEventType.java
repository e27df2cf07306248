/*
 * Auto-track types are single-bit flags that combine with OR, e.g. APP_START | APP_CLICK = 5.
 */
package com.solriria.analytics.android.sdk;

public interface SolririaAnalyticsAutoTrackEventType {
    int TYPE_NONE = 0;

    /**
     * 激活
     */
    int APP_START = 1 << 0;

    /**
     * 退出
     */
    int APP_END = 1 << 1;

    /**
     * 点击
     */
    int APP_CLICK = 1 << 2;

    /**
     * 页面浏览
     */
    int APP_VIEW_SCREEN = 1 << 3;
}
