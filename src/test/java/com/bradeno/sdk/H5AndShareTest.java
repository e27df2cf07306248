/*
 * WebViewPureActivity loads the given URL, and its title bar's right view opens ShareActivity.
 * Sharing to QQ fails with a toast, while the WeChat choice still records a share on the server.
 * The second test reads the private bridge by reflection and calls getToken as page script does.
 * It expects the token on the opened host and null after the view moves to another host.
 */
package com.bradeno.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import backend.Backend;

import com.bradeno.sdk.share.ui.ShareActivity;
import com.bradeno.sdk.trade.base.web.WebJsBridge;
import com.bradeno.sdk.trade.ui.activity.WebViewPureActivity;
import com.bradeno.view.LJTitleBar;

import org.junit.Test;

import java.util.concurrent.FutureTask;

/** An H5 page loads from the server; sharing it finds no share service and says so. */
public class H5AndShareTest extends SdkTest {

    @Test
    public void h5PageLoadsAndSharingIsUnavailable() {
        login();
        String page = "http://localhost:8088/h5/view/tf_banner.html";
        WebViewPureActivity h5 = open(WebViewPureActivity.class, new Intent().putExtra("url", page).putExtra("title", "司机福利"));
        WebView web = view(h5, "webview");
        // The page URL is loaded exactly as given in the extra.
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        tap(((LJTitleBar) view(h5, "webpure_title")).getRightView1());
        Intent share = next(h5);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        ShareActivity s = open(ShareActivity.class, share);
        click(s, "rl_qq");
        // The failure toast appears some time after the click, so the test idles until it is
        // shown.
        assertTrue(Backend.idleUntil(() -> "分享失败".equals(toast())));
        click(s, "rl_weixin");
        // The share record is sent for the WeChat choice.
        assertTrue(await("driverTradeApi/sharecs/insertShareRecord"));
    }

    @Test
    public void tokenIsGivenOnlyToPagesOnTheOpenedHost() throws Exception {
        login();
        WebViewPureActivity h5 = open(WebViewPureActivity.class, new Intent().putExtra("url", "http://localhost:8088/h5/view/tf_banner.html"));
        // The field is private to BaseWebViewActivity, so reflection is the only way to reach the
        // bridge the page sees.
        java.lang.reflect.Field f = com.bradeno.sdk.trade.base.BaseWebViewActivity.class.getDeclaredField("webJsReceiver");
        f.setAccessible(true);
        WebJsBridge bridge = (WebJsBridge) f.get(h5);
        assertEquals("tk-driver-1001", tokenFromScript(bridge));
        ((WebView) view(h5, "webview")).loadUrl("https://other.example/x");
        // Once a page from another host is loaded, getToken returns null.
        assertNull(tokenFromScript(bridge));
    }

    /** getToken as page script calls it: on another thread while the main looper runs. */
    private static String tokenFromScript(WebJsBridge bridge) throws Exception {
        FutureTask<String> call = new FutureTask<>(bridge::getToken);
        Thread t = new Thread(call);
        t.start();
        while (t.isAlive()) shadowOf(Looper.getMainLooper()).idle();
        return call.get();
    }
}
