/*
 * Exposes methods that page script can call to set the title, close the page, show or hide
 * loading, open links, place a call and read the login token. Script calls arrive off the main
 * thread, so each UI action is posted to the handler given at construction. These calls return at
 * once and the action runs later. The bridge holds the activity, web view, progress dialog, title
 * bar and the address the page was opened with.
 */
package com.bradeno.sdk.trade.base.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import com.bradeno.baselib.utils.BradenoCommUtil;
import com.bradeno.baselib.view.LJWebView;
import com.bradeno.sdk.common.DispatchActivity;
import com.bradeno.view.LJH5TitleBar;
import com.bradeno.view.LJProgressDialog;

/**
 * 页面脚本可调用的方法（window.tf56）。脚本线程上的调用经 handler 回到主线程。
 */
public class WebJsBridge {

    private Activity activity;
    private Handler handler;
    private LJWebView webView;
    private LJProgressDialog progressDialog;
    /**
     * The address the page was opened with; getToken compares its host with that of the current
     * page.
     */
    private String url;
    private LJH5TitleBar titleBar;

    public WebJsBridge(Activity activity, Handler handler, LJWebView webView, LJProgressDialog progressDialog,
            String url, LJH5TitleBar titleBar) {
        this.activity = activity;
        this.handler = handler;
        this.webView = webView;
        this.progressDialog = progressDialog;
        this.url = url;
        this.titleBar = titleBar;
    }

    /** 设置页面标题 */
    @JavascriptInterface
    public void setTitle(final String title) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The title bar is optional; without one the title call is ignored.
                if (titleBar != null) {
                    titleBar.setTitle(title);
                }
            }
        });
    }

    /** 关闭页面 */
    @JavascriptInterface
    public void closePage() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }

    @JavascriptInterface
    public void showLoading(final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                progressDialog.showDialog(activity, msg);
            }
        });
    }

    @JavascriptInterface
    public void hideLoading() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismissDialog();
            }
        });
    }

    /** 打开链接或 lujing:// 页面 */
    @JavascriptInterface
    public void openUrl(final String link) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Every link goes through DispatchActivity in the url extra; the bridge itself
                // does not look at the scheme.
                Intent intent = new Intent(activity, DispatchActivity.class);
                intent.putExtra("url", link);
                activity.startActivity(intent);
            }
        });
    }

    /** 拨打电话 */
    @JavascriptInterface
    public void callPhone(final String tel) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                BradenoCommUtil.callPhone(activity, tel);
            }
        });
    }

    /** 当前登录令牌，只给与打开地址同一主机的页面；当前页地址在主线程上读取 */
    @JavascriptInterface
    public String getToken() {
        // The current page address is read on the handler's thread through a FutureTask and waited
        // for below. This needs getToken to be called from a thread other than the handler's, as
        // script calls are.
        FutureTask<String> page = new FutureTask<String>(new Callable<String>() {
            @Override
            public String call() {
                return webView.getUrl();
            }
        });
        handler.post(page);
        try {
            // Hosts must be equal: a page that has navigated to another host, or whose address
            // cannot be read, gets null.
            if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(page.get()).getHost())) {
                return BradenoCommUtil.getToken();
            }
        } catch (Exception e) {
        }
        // Reached on a host mismatch and on any exception, including an interrupted wait.
        return null;
    }

    public String getUrl() {
        return url;
    }

    public LJWebView getWebView() {
        return webView;
    }
}
