/*
 * WebView subclass whose constructors all apply the same settings: JavaScript and DOM storage on,
 * and pages laid out at their viewport width, then zoomed out to fit the screen.
 */
package com.bradeno.baselib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * SDK 页面用的 WebView：打开 JavaScript、DOM 存储，页面按宽度适配。
 */
public class LJWebView extends WebView {

    public LJWebView(Context context) {
        super(context);
        init();
    }

    public LJWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LJWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
