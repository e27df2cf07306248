package appcan.jerei.zgzq.client.me.view;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Links the JS interface of a CustomActionWebView once a page has loaded without error
 */

public class CustomWebViewClient extends WebViewClient {
    /**
     * Set when a load error is reported and cleared when the next page starts loading, so only
     * the failed page skips linking the JS interface.
     */
    private boolean mLastLoadFailed = false;

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (!mLastLoadFailed) {
            // Assumes the client is only attached to a CustomActionWebView; any other WebView
            // fails this cast.
            CustomActionWebView customActionWebView = (CustomActionWebView) view;
            customActionWebView.linkJSInterface();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        mLastLoadFailed = false;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        mLastLoadFailed = true;
    }
}
