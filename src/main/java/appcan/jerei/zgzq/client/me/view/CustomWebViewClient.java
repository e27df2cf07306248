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
     * Once any load error is reported this stays true for the life of the client, so later pages
     * never get the JS interface linked.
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
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        mLastLoadFailed = true;
    }
}
