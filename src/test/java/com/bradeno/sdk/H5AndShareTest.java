package com.bradeno.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import backend.Backend;

import com.bradeno.sdk.share.ui.ShareActivity;
import com.bradeno.sdk.trade.ui.activity.WebViewPureActivity;
import com.bradeno.view.LJTitleBar;

import org.junit.Test;

/** An H5 page loads from the server; sharing it finds no share service and says so. */
public class H5AndShareTest extends SdkTest {

    @Test
    public void h5PageLoadsAndSharingIsUnavailable() {
        login();
        String page = "http://localhost:8088/h5/view/tf_banner.html";
        WebViewPureActivity h5 = open(WebViewPureActivity.class, new Intent().putExtra("url", page).putExtra("title", "司机福利"));
        WebView web = view(h5, "webview");
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        tap(((LJTitleBar) view(h5, "webpure_title")).getRightView1());
        Intent share = next(h5);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        ShareActivity s = open(ShareActivity.class, share);
        click(s, "rl_qq");
        assertTrue(Backend.idleUntil(() -> "分享失败".equals(toast())));
        click(s, "rl_weixin");
        assertTrue(await("driverTradeApi/sharecs/insertShareRecord"));
    }
}
