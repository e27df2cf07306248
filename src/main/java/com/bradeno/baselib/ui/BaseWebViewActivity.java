/*
 * Subclasses call setWebView once their layout is in place and may call doMethonNow from any
 * thread. onDestroy releases the WebView.
 */
package com.bradeno.baselib.ui;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bradeno.baselib.view.LJWebView;

/**
 * 带 WebView 的页面基类。setWebView 找到布局里的 LJWebView、在本页内打开链接并加载 url；
 * doMethonNow 在页面里执行一段 JS（如 "shareCallBack()"）。mHandler 给 JS 桥回到主线程用。
 */
public class BaseWebViewActivity extends BaseActivity {

    protected LJWebView webView;
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * @param url       要加载的地址
     * @param webViewId 布局里 LJWebView 的 id
     */
    public void setWebView(String url, int webViewId) {
        // Must run after setContentView. An id missing from the layout gives null, and the next
        // call throws NullPointerException. The cast fails if the view is not an LJWebView.
        webView = (LJWebView) findViewById(webViewId);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String u) {
                // Loading the link here and returning true keeps every navigation inside this
                // WebView.
                view.loadUrl(u);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(url);
    }

    public void doMethonNow(final String method) {
        // Posted to the main looper because WebView calls must run on the UI thread. The null
        // check covers a call made before setWebView.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.loadUrl("javascript:" + method);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
